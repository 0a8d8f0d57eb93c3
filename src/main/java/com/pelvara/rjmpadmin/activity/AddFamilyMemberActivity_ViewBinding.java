/*
 * Binds AddFamilyMemberActivity's views to its fields and routes user actions to its handler
 * methods. The constructor finds each view by id under the given root, stores it on the activity
 * and, for interactive views, keeps the view in a private field and attaches a listener that calls
 * the matching method. Most handlers are click handlers, and cbEligible alone gets a
 * checked-change handler. unbind runs this backwards: it clears the activity's fields, detaches
 * every listener, and leaves the binding unusable for further calls.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * Connects AddFamilyMemberActivity's fields, its click handlers and cbEligible's checked-change
 * handler to its layout. unbind reverses all of it.
 */
public class AddFamilyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private AddFamilyMemberActivity target;

  /**
   * Each private View field below keeps a view that received a listener, so unbind can detach it
   * without going through the activity's fields, which it has already nulled.
   */
  private View llLeftView;

  private View tvRelationView;

  private View tvBloodGroupView;

  private View tvEducationView;

  private View tvBirthPlaceView;

  private View tvNanihalGotraView;

  private View tvGotraView;

  private View btnAddView;

  private View btnCancelView;

  private View btnCallView;

  private View llEditView;

  private View llBirthDateView;

  private View llBirthTimeView;

  /**
   * Stored as a plain View, so unbind casts it back to CompoundButton to remove the checked-change
   * listener.
   */
  private View cbEligibleView;

  public AddFamilyMemberActivity_ViewBinding(AddFamilyMemberActivity target) {
    // Searches from the decor view, so the activity must have called setContentView before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyMemberActivity_ViewBinding(final AddFamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The listener calls the activity through the final target captured here, not through
    // this.target, so it keeps working until it is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.etFamilyMember = Utils.findRequiredViewAsType(source, R.id.etFamilyMember, "field 'etFamilyMember'", EditText.class);
    // Tapping tvRelation calls onClickRelation; the view is bound both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tvRelation, "field 'tvRelation' and method 'onClickRelation'");
    target.tvRelation = Utils.castView(view, R.id.tvRelation, "field 'tvRelation'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRelation(p0);
      }
    });
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.etBusinessType = Utils.findRequiredViewAsType(source, R.id.etBusinessType, "field 'etBusinessType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBloodGroup, "field 'tvBloodGroup' and method 'onClickBloodGroup'");
    target.tvBloodGroup = Utils.castView(view, R.id.tvBloodGroup, "field 'tvBloodGroup'", TextView.class);
    tvBloodGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBloodGroup(p0);
      }
    });
    // tvBirthDate gets no listener of its own; taps on the date row are handled through
    // llBirthDate below.
    target.tvBirthDate = Utils.findRequiredViewAsType(source, R.id.tvBirthDate, "field 'tvBirthDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onClickEducation'");
    target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEducation(p0);
      }
    });
    // cbEligible is bound for a checked-change event instead of a click.
    view = Utils.findRequiredView(source, R.id.cbEligible, "field 'cbEligible' and method 'onEligibleSelected'");
    target.cbEligible = Utils.castView(view, R.id.cbEligible, "field 'cbEligible'", CheckBox.class);
    cbEligibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEligibleSelected(p0, p1);
      }
    });
    // tvBirthTime has no listener here; the surrounding llBirthTime row handles the tap.
    target.tvBirthTime = Utils.findRequiredViewAsType(source, R.id.tvBirthTime, "field 'tvBirthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBirthPlace, "field 'tvBirthPlace' and method 'onClickBirthPlace'");
    target.tvBirthPlace = Utils.castView(view, R.id.tvBirthPlace, "field 'tvBirthPlace'", TextView.class);
    tvBirthPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthPlace(p0);
      }
    });
    // tvNanihalGotra's clicks go to onClickNahinalGotra, as the description text also states.
    view = Utils.findRequiredView(source, R.id.tvNanihalGotra, "field 'tvNanihalGotra' and method 'onClickNahinalGotra'");
    target.tvNanihalGotra = Utils.castView(view, R.id.tvNanihalGotra, "field 'tvNanihalGotra'", TextView.class);
    tvNanihalGotraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNahinalGotra(p0);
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
    // btnAdd, btnCancel and btnCall below follow the same pattern: each is stored as a field and
    // its click goes to the method of the matching name.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onClickCall'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCall(p0);
      }
    });
    // ivImage is bound only as a field; taps on the edit area go through llEdit instead.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onClickEdit'");
    target.llEdit = Utils.castView(view, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit(p0);
      }
    });
    // llEligiblePart and ivRight receive no listeners, so nothing for them is kept in the private
    // fields.
    target.llEligiblePart = Utils.findRequiredViewAsType(source, R.id.llEligiblePart, "field 'llEligiblePart'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The whole birth-date row is the click target, so tapping anywhere on it calls
    // onClickBirthDate.
    view = Utils.findRequiredView(source, R.id.llBirthDate, "field 'llBirthDate' and method 'onClickBirthDate'");
    target.llBirthDate = Utils.castView(view, R.id.llBirthDate, "field 'llBirthDate'", LinearLayout.class);
    llBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthTime, "field 'llBirthTime' and method 'onClickBirthTime'");
    target.llBirthTime = Utils.castView(view, R.id.llBirthTime, "field 'llBirthTime'", LinearLayout.class);
    llBirthTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthTime(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyMemberActivity target = this.target;
    // Throws IllegalStateException when called a second time, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means code that touches a view after unbind gets null instead
    // of a view from a discarded layout.
    target.toolbar = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.etFamilyMember = null;
    target.tvRelation = null;
    target.etMobileNumber = null;
    target.etBusinessType = null;
    target.tvBloodGroup = null;
    target.tvBirthDate = null;
    target.tvEducation = null;
    target.cbEligible = null;
    target.tvBirthTime = null;
    target.tvBirthPlace = null;
    target.tvNanihalGotra = null;
    target.tvGotra = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnCall = null;
    target.ivImage = null;
    target.llEdit = null;
    target.llEligiblePart = null;
    target.ivRight = null;
    target.llBirthDate = null;
    target.llBirthTime = null;

    // Each listener was an anonymous class holding the activity, so detaching it lets the activity
    // be released even if a view lives on.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    tvBloodGroupView.setOnClickListener(null);
    tvBloodGroupView = null;
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvBirthPlaceView.setOnClickListener(null);
    tvBirthPlaceView = null;
    tvNanihalGotraView.setOnClickListener(null);
    tvNanihalGotraView = null;
    tvGotraView.setOnClickListener(null);
    tvGotraView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llBirthDateView.setOnClickListener(null);
    llBirthDateView = null;
    llBirthTimeView.setOnClickListener(null);
    llBirthTimeView = null;
    ((CompoundButton) cbEligibleView).setOnCheckedChangeListener(null);
    cbEligibleView = null;
  }
}
