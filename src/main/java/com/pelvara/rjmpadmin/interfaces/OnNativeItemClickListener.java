/*
 * Hands over the tapped pick-list entry itself rather than its position.
 */
package com.pelvara.rjmpadmin.interfaces;

import com.pelvara.rjmpadmin.models.NativeModel;

public interface OnNativeItemClickListener {
    void onNativeClick(NativeModel nativeModel);
}
