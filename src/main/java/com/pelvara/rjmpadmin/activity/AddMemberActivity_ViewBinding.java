/*
 * Binds AddMemberActivity's form to its fields and routes taps to its handler methods. The
 * constructor finds each view under the given root, writes it into the activity's field, and for
 * the tappable views keeps a private reference and sets a listener that calls the named method.
 * Most views are plain EditText inputs bound without listeners. unbind clears all of the
 * activity's fields, detaches every listener set here, and refuses to run a second time.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

/**
 * Connects AddMemberActivity's fields and its click handlers to its layout (tvCity is an EditText).
 * unbind reverses all of it.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is the check that makes a repeated unbind throw.
   */
  private AddMemberActivity target;

  /**
   * The private View fields keep each view that got a listener, so unbind can detach it after the
   * activity's fields have already been nulled.
   */
  private View ivImageView;

  private View llLeftView;

  private View tvBirthDateView;

  private View tvGotraView;

  private View tvNativeView;

  private View tvSocietyView;

  private View tvCityView;

  private View tvBusinessCityView;

  private View btnAddMemberView;

  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Tapping the image calls onClickEdit; the picture view itself is the click target.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClickEdit'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    // The text inputs from here on are fields only; their contents are read by the activity, and
    // no listener is set on them.
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", EditText.class);
    target.etAddressOne = Utils.findRequiredViewAsType(source, R.id.etAddressOne, "field 'etAddressOne'", EditText.class);
    target.etAddressTwo = Utils.findRequiredViewAsType(source, R.id.etAddressTwo, "field 'etAddressTwo'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
    target.etResidingPlaceSince = Utils.findRequiredViewAsType(source, R.id.etResidingPlaceSince, "field 'etResidingPlaceSince'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
    target.etLandLineOne = Utils.findRequiredViewAsType(source, R.id.etLandLineOne, "field 'etLandLineOne'", EditText.class);
    target.etLandLineTwo = Utils.findRequiredViewAsType(source, R.id.etLandLineTwo, "field 'etLandLineTwo'", EditText.class);
    target.etMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.etMobileNumberOne, "field 'etMobileNumberOne'", EditText.class);
    target.etMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.etMobileNumberTwo, "field 'etMobileNumberTwo'", EditText.class);
    target.etWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.etWebsiteUrl, "field 'etWebsiteUrl'", EditText.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.etBusinessName, "field 'etBusinessName'", EditText.class);
    target.etOccupation = Utils.findRequiredViewAsType(source, R.id.etOccupation, "field 'etOccupation'", EditText.class);
    target.etOccupationDetails = Utils.findRequiredViewAsType(source, R.id.etOccupationDetails, "field 'etOccupationDetails'", EditText.class);
    target.etBusinessAddressOne = Utils.findRequiredViewAsType(source, R.id.etBusinessAddressOne, "field 'etBusinessAddressOne'", EditText.class);
    target.etBusinessAddressTwo = Utils.findRequiredViewAsType(source, R.id.etBusinessAddressTwo, "field 'etBusinessAddressTwo'", EditText.class);
    target.etBusinessArea = Utils.findRequiredViewAsType(source, R.id.etBusinessArea, "field 'etBusinessArea'", EditText.class);
    target.etBusinessPincode = Utils.findRequiredViewAsType(source, R.id.etBusinessPincode, "field 'etBusinessPincode'", EditText.class);
    target.etBusinessFax = Utils.findRequiredViewAsType(source, R.id.etBusinessFax, "field 'etBusinessFax'", EditText.class);
    target.etBusinessLandLineOne = Utils.findRequiredViewAsType(source, R.id.etBusinessLandLineOne, "field 'etBusinessLandLineOne'", EditText.class);
    target.etBusinessLandLineTwo = Utils.findRequiredViewAsType(source, R.id.etBusinessLandLineTwo, "field 'etBusinessLandLineTwo'", EditText.class);
    target.etBusinessMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.etBusinessMobileNumberOne, "field 'etBusinessMobileNumberOne'", EditText.class);
    target.etBusinessMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.etBusinessMobileNumberTwo, "field 'etBusinessMobileNumberTwo'", EditText.class);
    target.etBusinessEmailAddress = Utils.findRequiredViewAsType(source, R.id.etBusinessEmailAddress, "field 'etBusinessEmailAddress'", EditText.class);
    target.etBusinessWebsiteUrl = Utils.findRequiredViewAsType(source, R.id.etBusinessWebsiteUrl, "field 'etBusinessWebsiteUrl'", EditText.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    // llLeft's click goes to onClickLeft, with repeated quick taps reduced to one by
    // DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    // tvBirthDate is itself the click target here, and taps on it call onClickBirthDate.
    view = Utils.findRequiredView(source, R.id.tvBirthDate, "field 'tvBirthDate' and method 'onClickBirthDate'");
    target.tvBirthDate = Utils.castView(view, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGotra, "field 'tvGotra' and method 'onClickGotra'");
    target.tvGotra = Utils.castView(view, R.id.tvGotra, "field 'tvGotra'", TextView.class);
    tvGotraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotra(p0);
      }
    });
    // tvNative, tvSociety, tvCity and tvBusinessCity each route their clicks to the method of the
    // matching name.
    view = Utils.findRequiredView(source, R.id.tvNative, "field 'tvNative' and method 'onClickNative'");
    target.tvNative = Utils.castView(view, R.id.tvNative, "field 'tvNative'", TextView.class);
    tvNativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNative(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSociety, "field 'tvSociety' and method 'onClickSociety'");
    target.tvSociety = Utils.castView(view, R.id.tvSociety, "field 'tvSociety'", TextView.class);
    tvSocietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSociety(p0);
      }
    });
    // tvCity is cast to EditText, unlike the other tv-named fields, so the field must be declared
    // with a type that accepts an EditText; a click on it still calls onClickCity.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickCity'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", EditText.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBusinessCity, "field 'tvBusinessCity' and method 'onClickBusinessCity'");
    target.tvBusinessCity = Utils.castView(view, R.id.tvBusinessCity, "field 'tvBusinessCity'", TextView.class);
    tvBusinessCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusinessCity(p0);
      }
    });
    // btnAddMember is bound for its click only: no activity field receives it, so only the private
    // reference keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btnAddMember, "method 'onClickAddMember'");
    btnAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddMember(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btnAddMember has no entry in this list, because it never became a field of the activity.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.etSurname = null;
    target.etName = null;
    target.etFatherName = null;
    target.etAddressOne = null;
    target.etAddressTwo = null;
    target.etArea = null;
    target.etPincode = null;
    target.etResidingPlaceSince = null;
    target.etEmailAddress = null;
    target.etLandLineOne = null;
    target.etLandLineTwo = null;
    target.etMobileNumberOne = null;
    target.etMobileNumberTwo = null;
    target.etWebsiteUrl = null;
    target.etBusinessName = null;
    target.etOccupation = null;
    target.etOccupationDetails = null;
    target.etBusinessAddressOne = null;
    target.etBusinessAddressTwo = null;
    target.etBusinessArea = null;
    target.etBusinessPincode = null;
    target.etBusinessFax = null;
    target.etBusinessLandLineOne = null;
    target.etBusinessLandLineTwo = null;
    target.etBusinessMobileNumberOne = null;
    target.etBusinessMobileNumberTwo = null;
    target.etBusinessEmailAddress = null;
    target.etBusinessWebsiteUrl = null;
    target.ivLeft = null;
    target.llRight = null;
    target.llLeft = null;
    target.tvBirthDate = null;
    target.tvGotra = null;
    target.tvNative = null;
    target.tvSociety = null;
    // Clearing the fields makes any later use of a view fail with null instead of touching views
    // from a destroyed screen.
    target.tvCity = null;
    target.tvBusinessCity = null;

    // The anonymous listeners capture the activity, so removing them lets the activity be released
    // even if a view is still held elsewhere.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    tvGotraView.setOnClickListener(null);
    tvGotraView = null;
    tvNativeView.setOnClickListener(null);
    tvNativeView = null;
    tvSocietyView.setOnClickListener(null);
    tvSocietyView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvBusinessCityView.setOnClickListener(null);
    tvBusinessCityView = null;
    // The button's listener is removed through the private reference, the only place that still
    // holds the button.
    btnAddMemberView.setOnClickListener(null);
    btnAddMemberView = null;
  }
}
