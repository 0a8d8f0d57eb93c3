/*
 * Connects ManageMemberListActivity to its layout: it looks up each view by id, stores it in the
 * activity's field, and forwards clicks on llLeft and llRight to onClickLeft and onClickRight. The
 * click views are also kept here so unbind() can detach their listeners and clear the fields, and
 * unbind() may run only once.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class ManageMemberListActivity_ViewBinding implements Unbinder {
  private ManageMemberListActivity target;

  /**
   * view2131362035 holds the llLeft view and view2131362042 the llRight view, so unbind() can
   * remove their listeners.
   */
  private View view2131362035;

  private View view2131362042;

  public ManageMemberListActivity_ViewBinding(ManageMemberListActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ManageMemberListActivity_ViewBinding(final ManageMemberListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not in the layout, naming
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    view2131362035 = view;
    // DebouncingOnClickListener ignores repeated clicks arriving before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLeft(clicked);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClickRight'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageMemberListActivity target = this.target;
    // A second unbind() fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.tvNoData = null;

    // Detaching the listeners releases the anonymous classes that keep a reference to the
    // activity.
    view2131362035.setOnClickListener(null);
    view2131362035 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
