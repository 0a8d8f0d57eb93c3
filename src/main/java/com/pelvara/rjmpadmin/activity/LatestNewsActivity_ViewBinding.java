/*
 * Connects LatestNewsActivity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id under the given root, which defaults to the window's decor view, and
 * stores it in the activity's field. It also wires llLeft and llRight to onClickLeft and
 * onClickRight. unbind reverses this exactly once, clearing the fields and the two listeners, and
 * throws if it is called again.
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

public class LatestNewsActivity_ViewBinding implements Unbinder {
  private LatestNewsActivity target;

  /**
   * Keeps the llLeft view so unbind can drop its listener; view7f0a00fa plays the same part for
   * llRight.
   */
  private View view7f0a00f3;

  private View view7f0a00fa;

  public LatestNewsActivity_ViewBinding(LatestNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LatestNewsActivity_ViewBinding(final LatestNewsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredViewAsType throw; the quoted text
    // only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    view7f0a00f3 = view;
    // ButterKnife's DebouncingOnClickListener drops a rapid repeat click before calling the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClickRight'");
    target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestNewsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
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

    // Clearing the listeners means the two views no longer hold the activity through them.
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
  }
}
