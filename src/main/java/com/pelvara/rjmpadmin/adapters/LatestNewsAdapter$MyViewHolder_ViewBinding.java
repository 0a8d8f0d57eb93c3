/*
 * Attaches a LatestNewsAdapter row holder to its inflated row by finding the container, title,
 * detail and email views by id. A missing id or a view of another type throws at holder creation,
 * naming the field. unbind() nulls the four fields once, and a second call throws.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class LatestNewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LatestNewsAdapter.MyViewHolder target;

  @UiThread
  public LatestNewsAdapter$MyViewHolder_ViewBinding(LatestNewsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Unlike the job row, this row has no mobile view, so only these four ids are required in the
    // layout.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestNewsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvEmail = null;
  }
}
