/*
 * Binds four TextViews and two Buttons of RegisterReferenceFragment from an inflated layout and
 * attaches click listeners that forward to the fragment's call handlers. unbind clears the fields,
 * detaches the listeners and refuses to run twice.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RegisterReferenceFragment_ViewBinding implements Unbinder {
  private RegisterReferenceFragment target;

  /**
   * Holds the btnAhmedabadCall view so unbind can remove its listener after the fragment's field
   * is nulled.
   */
  private View view7f0a0051;

  /**
   * Holds the btnCityCall view for the same listener removal in unbind.
   */
  private View view7f0a0059;

  @UiThread
  public RegisterReferenceFragment_ViewBinding(final RegisterReferenceFragment target, View source) {
    this.target = target;

    // Reused for each button, since each button is both stored in the fragment and given a
    // listener.
    View view;
    target.tvRefNameInAhm = Utils.findRequiredViewAsType(source, R.id.tvRefNameInAhm, "field 'tvRefNameInAhm'", TextView.class);
    target.tvRefNumberInAhm = Utils.findRequiredViewAsType(source, R.id.tvRefNumberInAhm, "field 'tvRefNumberInAhm'", TextView.class);
    target.tvRefNameInYourCity = Utils.findRequiredViewAsType(source, R.id.tvRefNameInYourCity, "field 'tvRefNameInYourCity'", TextView.class);
    target.tvRefNumberInYourCity = Utils.findRequiredViewAsType(source, R.id.tvRefNumberInYourCity, "field 'tvRefNumberInYourCity'", TextView.class);
    // The message names both the field and the click method, because a missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btnAhmedabadCall, "field 'btnAhmedabadCall' and method 'onClickAhmedabadCall'");
    target.btnAhmedabadCall = Utils.castView(view, R.id.btnAhmedabadCall, "field 'btnAhmedabadCall'", Button.class);
    view7f0a0051 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap starts one call flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAhmedabadCall();
      }
    });
    // Same two-step lookup, cast and listener setup for the city button.
    view = Utils.findRequiredView(source, R.id.btnCityCall, "field 'btnCityCall' and method 'onClickCityCall'");
    target.btnCityCall = Utils.castView(view, R.id.btnCityCall, "field 'btnCityCall'", Button.class);
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCityCall();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterReferenceFragment target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefNameInAhm = null;
    target.tvRefNumberInAhm = null;
    target.tvRefNameInYourCity = null;
    target.tvRefNumberInYourCity = null;
    target.btnAhmedabadCall = null;
    target.btnCityCall = null;

    // Detaching the listeners stops taps on the old views from reaching the fragment once its
    // fields are null.
    view7f0a0051.setOnClickListener(null);
    view7f0a0051 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
  }
}
