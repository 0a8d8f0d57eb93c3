/*
 * Binds ProfessionalDetailsFragment to its inflated layout. The constructor looks up each view by
 * id and assigns it to the fragment's package-private field, checking its type. For the six
 * clickable views it also attaches a debouncing click listener that calls the matching handler on
 * the fragment. Those six views are kept, so unbind() can detach the listeners after clearing the
 * fragment's fields; a second unbind() throws.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class ProfessionalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null in unbind, which marks the bindings as cleared.
   */
  private ProfessionalDetailsFragment target;

  /**
   * This and the five fields below are kept only so that unbind can remove each click listener.
   */
  private View btnCallPhoneOneClickTarget;

  private View btnCallPhoneTwoClickTarget;

  private View btnCallOneClickTarget;

  private View btnCallTwoClickTarget;

  private View tvCityClickTarget;

  private View btnSaveClickTarget;

  /**
   * source must contain every id used here. findRequiredView throws if an id is missing, and its
   * message uses the description string, which names the field and method.
   */
  public ProfessionalDetailsFragment_ViewBinding(final ProfessionalDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; these eleven fields
    // have no click handler.
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.etOccupation, "field 'etOccupation'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etOccupationDetails = Utils.findRequiredViewAsType(source, R.id.etOccupationDetails, "field 'etOccupationDetails'", EditText.class);
    target.etAddressOne = Utils.findRequiredViewAsType(source, R.id.etAddressOne, "field 'etAddressOne'", EditText.class);
    target.etAddressTwo = Utils.findRequiredViewAsType(source, R.id.etAddressTwo, "field 'etAddressTwo'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
    target.etLandLineOne = Utils.findRequiredViewAsType(source, R.id.etLandLineOne, "field 'etLandLineOne'", EditText.class);
    target.etLandLineTwo = Utils.findRequiredViewAsType(source, R.id.etLandLineTwo, "field 'etLandLineTwo'", EditText.class);
    target.etMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.etMobileNumberOne, "field 'etMobileNumberOne'", EditText.class);
    target.etMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.etMobileNumberTwo, "field 'etMobileNumberTwo'", EditText.class);
    // Views that have both a field and a click method are found once, then cast and given a
    // listener; the local variable view is reused for each one.
    view = Utils.findRequiredView(source, R.id.btnCallPhoneOne, "field 'btnCallPhoneOne' and method 'onClickCallPhoneOne'");
    target.btnCallPhoneOne = Utils.castView(view, R.id.btnCallPhoneOne, "field 'btnCallPhoneOne'", Button.class);
    btnCallPhoneOneClickTarget = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallPhoneOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallPhoneTwo, "field 'btnCallPhoneTwo' and method 'onClickCallPhoneTwo'");
    target.btnCallPhoneTwo = Utils.castView(view, R.id.btnCallPhoneTwo, "field 'btnCallPhoneTwo'", Button.class);
    btnCallPhoneTwoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallPhoneTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallOne, "field 'btnCallOne' and method 'onClickCallOne'");
    target.btnCallOne = Utils.castView(view, R.id.btnCallOne, "field 'btnCallOne'", Button.class);
    btnCallOneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallOne(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallTwo, "field 'btnCallTwo' and method 'onClickCallTwo'");
    target.btnCallTwo = Utils.castView(view, R.id.btnCallTwo, "field 'btnCallTwo'", Button.class);
    btnCallTwoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallTwo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickCity'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickCity takes no arguments, so the clicked view is not passed on here.
        target.onClickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed here is the save button itself.
        target.onClickSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionalDetailsFragment target = this.target;
    // target is read and cleared first, so a repeated unbind fails fast instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to the old view hierarchy.
    target.etOccupation = null;
    target.etName = null;
    target.etOccupationDetails = null;
    target.etAddressOne = null;
    target.etAddressTwo = null;
    target.etArea = null;
    target.etPincode = null;
    target.etLandLineOne = null;
    target.etLandLineTwo = null;
    target.etMobileNumberOne = null;
    target.etMobileNumberTwo = null;
    target.btnCallPhoneOne = null;
    target.btnCallPhoneTwo = null;
    target.btnCallOne = null;
    target.btnCallTwo = null;
    target.tvCity = null;
    target.btnSave = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    btnCallPhoneOneClickTarget.setOnClickListener(null);
    btnCallPhoneOneClickTarget = null;
    btnCallPhoneTwoClickTarget.setOnClickListener(null);
    btnCallPhoneTwoClickTarget = null;
    btnCallOneClickTarget.setOnClickListener(null);
    btnCallOneClickTarget = null;
    btnCallTwoClickTarget.setOnClickListener(null);
    btnCallTwoClickTarget = null;
    tvCityClickTarget.setOnClickListener(null);
    tvCityClickTarget = null;
    btnSaveClickTarget.setOnClickListener(null);
    btnSaveClickTarget = null;
  }
}
