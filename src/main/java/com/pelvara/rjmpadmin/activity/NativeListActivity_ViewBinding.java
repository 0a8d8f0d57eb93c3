/*
 * Connects NativeListActivity's annotated fields and click methods to views in its layout for
 * ButterKnife. The constructor looks up each view by id and assigns it to the matching field, and
 * it attaches click listeners to llLeft and llRight that call onClickLeft and onClickRight. unbind
 * reverses this once.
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
import com.pelvara.rjmpadmin.views.OtherLibrary.SearchingView;

public class NativeListActivity_ViewBinding implements Unbinder {
  private NativeListActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after it
   * clears the target's fields.
   */
  private View llLeftView;

  private View llRightView;

  public NativeListActivity_ViewBinding(NativeListActivity target) {
    // Searches the window's decor view, so the ids resolve only after setContentView has run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NativeListActivity_ViewBinding(final NativeListActivity target, View source) {
    this.target = target;

    // Each required lookup carries a description that names the field in the error raised when the
    // view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables clicks, so a
    // quick double tap on back reaches onClickLeft once.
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
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.searchingView = Utils.findRequiredViewAsType(source, R.id.searchingView, "field 'searchingView'", SearchingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    NativeListActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivRight = null;
    target.searchingView = null;
    target.recyclerView = null;
    target.tvNoData = null;

    // Listeners are removed through the saved views, because the target no longer references them
    // once its fields are nulled above.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
