/*
 * Connects SettingsActivity's toolbar fields to views by id and attaches debounced click
 * listeners. The back arrow goes to onClickLeft, and the about, help and contact rows go to
 * onClick. unbind clears the fields and removes all four listeners. ButterKnife.bind(this) in the
 * activity builds it through the one-argument constructor, which searches the window's decor view.
 * Each lookup is required, so a missing id or a wrong view type fails at binding time.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View llLeftView;

  private View llAboutUsView;

  private View llHelpView;

  private View llContactUsView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeft(clickedView);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // The three row views are found only to attach listeners. SettingsActivity has no fields for
    // them, so nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Help and contact use the same onClick as about; SettingsActivity tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.llHelp, "method 'onClick'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llContactUs, "method 'onClick'");
    llContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;

    // Removing each listener drops the anonymous classes' references to the activity. Only the
    // views kept above need this.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
  }
}
