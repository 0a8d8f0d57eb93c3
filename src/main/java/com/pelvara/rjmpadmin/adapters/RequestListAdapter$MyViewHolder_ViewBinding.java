/*
 * Binds the row views of a RequestListAdapter.MyViewHolder by looking up each layout id in the row
 * view and writing it into the holder's fields, then clears those fields again on unbind. The
 * holder's constructor creates this binding through ButterKnife.bind, so all ten views must exist
 * in the row layout with the matching types.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RequestListAdapter.MyViewHolder target;

  public RequestListAdapter$MyViewHolder_ViewBinding(RequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a binding that finishes leaves no view field null.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tvNative, "field 'tvNative'", TextView.class);
    target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tvRegNo, "field 'tvRegNo'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
  }

  @Override
  public void unbind() {
    RequestListAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.ivImage = null;
    target.llData = null;
    target.tvName = null;
    target.tvNative = null;
    target.tvRegNo = null;
    target.tvArea = null;
    target.tvStatus = null;
    target.btnAccept = null;
    target.btnReject = null;
  }
}
