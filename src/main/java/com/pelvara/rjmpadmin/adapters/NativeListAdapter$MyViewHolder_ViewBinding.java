/*
 * Fills the three view fields of a native-list row holder from its inflated row, and clears them
 * on unbind. Each lookup throws if the id is missing or the view has another type. unbind works
 * once; a second call throws because the target reference is already null.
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

public class NativeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NativeListAdapter.MyViewHolder target;

  @UiThread
  public NativeListAdapter$MyViewHolder_ViewBinding(NativeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
  }

  @Override
  public void unbind() {
    NativeListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvTitle = null;
    target.ivPlus = null;
  }
}
