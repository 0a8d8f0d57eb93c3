/*
 * Attaches a FindJobsAdapter row holder to its inflated row by finding the container, title,
 * detail, email and mobile views by id. A missing id or a view of the wrong type throws at holder
 * creation, naming the field. unbind() nulls the five fields and throws if the binding was already
 * cleared.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class FindJobsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FindJobsAdapter.MyViewHolder target;

  @UiThread
  public FindJobsAdapter$MyViewHolder_ViewBinding(FindJobsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Only job rows are bound this way; the loading footer uses PaginationViewHolder and never
    // reaches this class.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    FindJobsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvEmail = null;
    target.tvMobile = null;
  }
}
