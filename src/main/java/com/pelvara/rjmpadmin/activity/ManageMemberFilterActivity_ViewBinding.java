/*
 * Connects ManageMemberFilterActivity's annotated fields to views in its layout and routes clicks
 * on six views to its handler methods; unbind reverses both. The constructor looks up each view by
 * id under a root view and assigns it to the activity's package-visible field. For each clickable
 * view it keeps the view and attaches a DebouncingOnClickListener that calls the matching method.
 * unbind may run once: it clears the activity fields, detaches the listeners and drops the kept
 * views.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class ManageMemberFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ManageMemberFilterActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners. Each is named after
   * the view it was bound from.
   */
  private View llLeftView;

  private View tvSocietyView;

  private View tvGotraView;

  private View tvNativeView;

  private View tvCityView;

  private View btnSearchView;

  /**
   * Uses the window's decor view as the search root, so every id must be inside the activity's
   * view hierarchy. The content view therefore has to be set before this is constructed.
   */
  public ManageMemberFilterActivity_ViewBinding(ManageMemberFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageMemberFilterActivity_ViewBinding(final ManageMemberFilterActivity target, View source) {
    this.target = target;

    View view;
    // When an id is absent or of another type, findRequiredViewAsType throws with the quoted
    // description in its message, so a layout change that drops or retypes a view stops binding
    // here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // A clickable view is looked up once as a plain View and then cast, so the same instance both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one has
    // been handled, so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
    target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rbSingle, "field 'rbSingle'", RadioButton.class);
    target.rbMarried = Utils.findRequiredViewAsType(source, R.id.rbMarried, "field 'rbMarried'", RadioButton.class);
    target.rbElligibleForMarriage = Utils.findRequiredViewAsType(source, R.id.rbElligibleForMarriage, "field 'rbElligibleForMarriage'", RadioButton.class);
    target.rbMainMember = Utils.findRequiredViewAsType(source, R.id.rbMainMember, "field 'rbMainMember'", RadioButton.class);
    target.rbAllMember = Utils.findRequiredViewAsType(source, R.id.rbAllMember, "field 'rbAllMember'", RadioButton.class);
    target.etRegisteredNo = Utils.findRequiredViewAsType(source, R.id.etRegisteredNo, "field 'etRegisteredNo'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.etAge, "field 'etAge'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSociety, "field 'tvSociety' and method 'onClickSociety'");
    target.tvSociety = Utils.castView(view, R.id.tvSociety, "field 'tvSociety'", TextView.class);
    tvSocietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSociety(p0);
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
    view = Utils.findRequiredView(source, R.id.tvNative, "field 'tvNative' and method 'onClickNative'");
    target.tvNative = Utils.castView(view, R.id.tvNative, "field 'tvNative'", TextView.class);
    tvNativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNative(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickCity'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCity(p0);
      }
    });
    // Search has no field. The view is kept only for its listener, and the clicked view is not
    // forwarded because onClickSearch takes no argument.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onClickSearch'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    ManageMemberFilterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; activity code must not use
    // them after unbind.
    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbSingle = null;
    target.rbMarried = null;
    target.rbElligibleForMarriage = null;
    target.rbMainMember = null;
    target.rbAllMember = null;
    target.etRegisteredNo = null;
    target.etEmailAddress = null;
    target.etAge = null;
    target.etName = null;
    target.etArea = null;
    target.etMobileNumber = null;
    target.etSurname = null;
    target.etAddress = null;
    target.tvSociety = null;
    target.tvGotra = null;
    target.tvNative = null;
    target.tvCity = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, each of
    // which captures the activity as target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSocietyView.setOnClickListener(null);
    tvSocietyView = null;
    tvGotraView.setOnClickListener(null);
    tvGotraView = null;
    tvNativeView.setOnClickListener(null);
    tvNativeView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
