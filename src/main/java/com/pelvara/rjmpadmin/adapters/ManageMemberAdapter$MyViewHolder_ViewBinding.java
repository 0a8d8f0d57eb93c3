/*
 * Connects one member-row holder to the views of its inflated row. The constructor looks up seven
 * child views by id and stores each in the matching holder field. unbind reverses this by nulling
 * those fields. Construction must happen on the UI thread, with the row as source.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class ManageMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ManageMemberAdapter.MyViewHolder target;

  @UiThread
  public ManageMemberAdapter$MyViewHolder_ViewBinding(ManageMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the row has no view with that id or
    // the view is not of the given class. A layout missing any of these seven ids therefore fails
    // at construction.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tvNative, "field 'tvNative'", TextView.class);
    target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tvRegNo, "field 'tvRegNo'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageMemberAdapter.MyViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvNative = null;
    target.tvRegNo = null;
    target.tvArea = null;
    target.tvCity = null;
  }
}
