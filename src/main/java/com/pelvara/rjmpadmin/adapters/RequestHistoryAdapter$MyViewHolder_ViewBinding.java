/*
 * Fills the status, comment and parent-layout fields of a request-history row holder from the
 * inflated row, and nulls them on unbind. A missing or wrongly typed view makes the constructor
 * throw. A second unbind throws because the target has already been cleared.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RequestHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RequestHistoryAdapter.MyViewHolder target;

  @UiThread
  public RequestHistoryAdapter$MyViewHolder_ViewBinding(RequestHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestHistoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvStatus = null;
    target.tvComment = null;
  }
}
