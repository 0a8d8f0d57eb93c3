/*
 * Fills an AnalyticsMemberAdapter row holder with the row's container and its name and count
 * texts, looked up by id in the inflated row view. unbind() sets the three fields back to null and
 * throws if called a second time.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class AnalyticsMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnalyticsMemberAdapter.MyViewHolder target;

  @UiThread
  public AnalyticsMemberAdapter$MyViewHolder_ViewBinding(AnalyticsMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // llParent must exist in the row layout as a LinearLayout, since it is the view that receives
    // row clicks.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvNativeName = Utils.findRequiredViewAsType(source, R.id.tvNativeName, "field 'tvNativeName'", TextView.class);
    target.tvNativeCount = Utils.findRequiredViewAsType(source, R.id.tvNativeCount, "field 'tvNativeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalyticsMemberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvNativeName = null;
    target.tvNativeCount = null;
  }
}
