/*
 * Attaches a FamilyInfoAdapter row holder to its inflated row, filling the container, the name and
 * relation texts, and the three action texts by id. Each lookup throws, naming the field, when the
 * id is missing or has another view type, so the row layout must contain all six. unbind() clears
 * them and refuses a second call.
 */
package com.pelvara.rjmpadmin.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class FamilyInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FamilyInfoAdapter.MyViewHolder target;

  /**
   * Looks up the row, its name and relation, and its view, edit and delete texts by id.
   */
  @UiThread
  public FamilyInfoAdapter$MyViewHolder_ViewBinding(FamilyInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyInfoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the null check above.
    this.target = null;

    // Only the holder's fields are cleared; the listeners that onBindViewHolder set on these views
    // stay on the views.
    target.llParent = null;
    target.tvName = null;
    target.tvRelation = null;
    target.tvView = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
