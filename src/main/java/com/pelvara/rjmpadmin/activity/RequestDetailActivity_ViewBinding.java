/*
 * Connects RequestDetailActivity's @BindView fields and @OnClick methods to the inflated layout,
 * and undoes that in unbind. The constructor finds each required view under source and assigns it
 * to the activity. It attaches debounced listeners on llLeft, btnAccept, btnReject and
 * btnViewHistory that call onClickLeft, onClickAccept, onClickReject and onClickViewHistory. Only
 * onClickLeft receives the clicked view, while the other three take no arguments. unbind may run
 * only once, and it clears both the activity's view fields and the listeners.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;
import com.google.android.material.tabs.TabLayout;

public class RequestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a second call is detected.
   */
  private RequestDetailActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can detach them.
   */
  private View llLeftView;

  private View btnAcceptView;

  private View btnRejectView;

  private View btnViewHistoryView;

  /**
   * Searches the whole window decor view, so the activity's layout must already be set.
   */
  public RequestDetailActivity_ViewBinding(RequestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestDetailActivity_ViewBinding(final RequestDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field, and binding stops at that point.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btnAccept is both a field and a click target, so it is found once, cast, stored and given a
    // listener, all from the same view object.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClickAccept'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so a double tap runs onClickAccept
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReject, "field 'btnReject' and method 'onClickReject'");
    target.btnReject = Utils.castView(view, R.id.btnReject, "field 'btnReject'", Button.class);
    btnRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReject();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewHistory, "field 'btnViewHistory' and method 'onClickViewHistory'");
    target.btnViewHistory = Utils.castView(view, R.id.btnViewHistory, "field 'btnViewHistory'", Button.class);
    btnViewHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewHistory();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy first, then the field is cleared, so a repeated unbind throws instead of clearing
    // the fields twice.
    RequestDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.llDelete = null;
    target.tvRight = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnAccept = null;
    target.btnReject = null;
    target.btnViewHistory = null;

    // Listeners are detached from the views held here so that later taps no longer reach the
    // activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
    btnViewHistoryView.setOnClickListener(null);
    btnViewHistoryView = null;
  }
}
