/*
 * Connects the fragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in the source view and assigns the typed result to the matching
 * field of the target. unbind nulls the same fields and drops the target, and it may be called
 * only once.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RegisterRegisteredInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RegisterRegisteredInfoFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or belongs to a view of
   * another type, and its message names the quoted field. The layout must therefore contain all
   * twenty ids with matching widget classes.
   */
  public RegisterRegisteredInfoFragment_ViewBinding(RegisterRegisteredInfoFragment target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.cvData = Utils.findRequiredViewAsType(source, R.id.cvData, "field 'cvData'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvSurname = Utils.findRequiredViewAsType(source, R.id.tvSurname, "field 'tvSurname'", TextView.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, R.id.tvEmailAddress, "field 'tvEmailAddress'", TextView.class);
    target.tvAddressOne = Utils.findRequiredViewAsType(source, R.id.tvAddressOne, "field 'tvAddressOne'", TextView.class);
    target.tvAddressTwo = Utils.findRequiredViewAsType(source, R.id.tvAddressTwo, "field 'tvAddressTwo'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tvPincode, "field 'tvPincode'", TextView.class);
    target.tvLandLineOne = Utils.findRequiredViewAsType(source, R.id.tvLandLineOne, "field 'tvLandLineOne'", TextView.class);
    target.tvLandLineTwo = Utils.findRequiredViewAsType(source, R.id.tvLandLineTwo, "field 'tvLandLineTwo'", TextView.class);
    target.tvMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberOne, "field 'tvMobileNumberOne'", TextView.class);
    target.tvMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.tvMobileNumberTwo, "field 'tvMobileNumberTwo'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvSociety = Utils.findRequiredViewAsType(source, R.id.tvSociety, "field 'tvSociety'", TextView.class);
    target.tvGotra = Utils.findRequiredViewAsType(source, R.id.tvGotra, "field 'tvGotra'", TextView.class);
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tvNative, "field 'tvNative'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterRegisteredInfoFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer refers to the fragment once unbinding begins.
    this.target = null;

    // Nulling each field lets the old views be garbage-collected once the fragment's view is gone.
    // Any later use of these fields in the fragment will hit null.
    target.ivImage = null;
    target.tvProfileName = null;
    target.llProfile = null;
    target.cvData = null;
    target.tvName = null;
    target.tvFatherName = null;
    target.tvSurname = null;
    target.tvEmailAddress = null;
    target.tvAddressOne = null;
    target.tvAddressTwo = null;
    target.tvArea = null;
    target.tvPincode = null;
    target.tvLandLineOne = null;
    target.tvLandLineTwo = null;
    target.tvMobileNumberOne = null;
    target.tvMobileNumberTwo = null;
    target.tvCity = null;
    target.tvSociety = null;
    target.tvGotra = null;
    target.tvNative = null;
  }
}
