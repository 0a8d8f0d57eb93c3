/*
 * Connects the twelve TextView fields of RegisterProfessionalDetailsFragment to views found in an
 * inflated layout, and sets them back to null on unbind.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RegisterProfessionalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark bindings that were already
   * cleared.
   */
  private RegisterProfessionalDetailsFragment target;

  @UiThread
  public RegisterProfessionalDetailsFragment_ViewBinding(
      RegisterProfessionalDetailsFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent or its view is not a TextView, naming the quoted field in the
    // message.
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tvOccupation, "field 'tvOccupation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvOccupationDetails = Utils.findRequiredViewAsType(source, R.id.tvOccupationDetails, "field 'tvOccupationDetails'", TextView.class);
    target.tvAddressOne = Utils.findRequiredViewAsType(source, R.id.tvAddressOne, "field 'tvAddressOne'", TextView.class);
    target.tvAddressTwo = Utils.findRequiredViewAsType(source, R.id.tvAddressTwo, "field 'tvAddressTwo'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tvPincode, "field 'tvPincode'", TextView.class);
    target.tvLandLineOne = Utils.findRequiredViewAsType(source, R.id.tvLandLineOne, "field 'tvLandLineOne'", TextView.class);
    target.tvLandLineTwo = Utils.findRequiredViewAsType(source, R.id.tvLandLineTwo, "field 'tvLandLineTwo'", TextView.class);
    target.tvMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberOne, "field 'tvMobileNumberOne'", TextView.class);
    target.tvMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberTwo, "field 'tvMobileNumberTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterProfessionalDetailsFragment target = this.target;
    // A second unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old views be collected; fragment code that reads these
    // fields afterwards gets a NullPointerException.
    target.tvOccupation = null;
    target.tvName = null;
    target.tvOccupationDetails = null;
    target.tvAddressOne = null;
    target.tvAddressTwo = null;
    target.tvArea = null;
    target.tvCity = null;
    target.tvPincode = null;
    target.tvLandLineOne = null;
    target.tvLandLineTwo = null;
    target.tvMobileNumberOne = null;
    target.tvMobileNumberTwo = null;
  }
}
