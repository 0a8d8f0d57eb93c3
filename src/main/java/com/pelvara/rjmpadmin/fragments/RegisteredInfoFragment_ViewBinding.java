/*
 * Connects a fragment's layout to that fragment's view fields and click handlers, and later undoes
 * the connection. The constructor looks up each view by resource id under the given root, casts it
 * and stores it on the fragment. For eleven of those views it also keeps its own reference and
 * installs a debouncing click listener that calls the matching handler on the fragment. unbind()
 * clears every fragment field, removes those listeners and drops its own references, so it may be
 * called only once per instance.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RegisteredInfoFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind() sets it to null and uses that null to
     * detect a second call.
     */
    private RegisteredInfoFragment target;

    /**
     * The clickable views are held here as well as on the fragment, so unbind() can remove their
     * listeners after the fragment's fields have already been nulled.
     */
    private View cityClickView;
    private View societyClickView;
    private View gotraClickView;
    private View nativeClickView;
    private View editClickView;
    private View saveClickView;
    private View sendEmailClickView;
    private View callPhoneOneClickView;
    private View callPhoneTwoClickView;
    private View callOneClickView;
    private View callTwoClickView;

    /**
     * source must be the root view that contains every id below; a missing id or a view of another
     * type makes the lookup throw, and any fields assigned before that point stay set.
     */
    public RegisteredInfoFragment_ViewBinding(final RegisteredInfoFragment target, View source) {
        this.target = target;

        // Views that only need a field are found and cast in one call; the quoted text appears
        // only in the exception message if the lookup fails.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.cvData = Utils.findRequiredViewAsType(source, R.id.cvData, "field 'cvData'", CardView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etFatherName = Utils.findRequiredViewAsType(source, R.id.etFatherName, "field 'etFatherName'", EditText.class);
        target.etSurname = Utils.findRequiredViewAsType(source, R.id.etSurname, "field 'etSurname'", EditText.class);
        target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
        target.etAddressOne = Utils.findRequiredViewAsType(source, R.id.etAddressOne, "field 'etAddressOne'", EditText.class);
        target.etAddressTwo = Utils.findRequiredViewAsType(source, R.id.etAddressTwo, "field 'etAddressTwo'", EditText.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.etArea, "field 'etArea'", EditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
        target.etLandLineOne = Utils.findRequiredViewAsType(source, R.id.etLandLineOne, "field 'etLandLineOne'", EditText.class);
        target.etLandLineTwo = Utils.findRequiredViewAsType(source, R.id.etLandLineTwo, "field 'etLandLineTwo'", EditText.class);
        target.etMobileNumberOne = Utils.findRequiredViewAsType(source, R.id.etMobileNumberOne, "field 'etMobileNumberOne'", EditText.class);
        target.etMobileNumberTwo = Utils.findRequiredViewAsType(source, R.id.etMobileNumberTwo, "field 'etMobileNumberTwo'", EditText.class);
        // One local is reused for each clickable view so that the same found instance gets the
        // field, the kept reference and the listener.
        View view;
        // The description names both the field and the handler, so a missing view reports which
        // handler it would have served.
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClickCity'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        // Kept so the listener set below can be cleared in unbind().
        cityClickView = view;
        // DebouncingOnClickListener swallows a rapid repeat click, so the handler runs once per
        // burst rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through; handlers that take no argument, such as the
                // society and gotra ones, get nothing.
                target.onClickCity(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSociety, "field 'tvSociety' and method 'onClickSociety'");
        target.tvSociety = Utils.castView(view, R.id.tvSociety, "field 'tvSociety'", TextView.class);
        societyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Unlike the city handler, this one is called without the clicked view.
                target.onClickSociety();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGotra, "field 'tvGotra' and method 'onClickGotra'");
        target.tvGotra = Utils.castView(view, R.id.tvGotra, "field 'tvGotra'", TextView.class);
        gotraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGotra();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNative, "field 'tvNative' and method 'onClickNative'");
        target.tvNative = Utils.castView(view, R.id.tvNative, "field 'tvNative'", TextView.class);
        nativeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickNative(clicked);
            }
        });
        // The edit trigger is a LinearLayout rather than a button, so the whole row area receives
        // the click.
        view = Utils.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onClickEdit'");
        target.llEdit = Utils.castView(view, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        editClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEdit(clicked);
            }
        });
        // Save, email and the four call buttons below follow the same pattern: field, kept
        // reference, then a listener that forwards the clicked view to the handler.
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSave'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSave(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendEmail, "field 'btnSendEmail' and method 'onClickSendEmail'");
        target.btnSendEmail = Utils.castView(view, R.id.btnSendEmail, "field 'btnSendEmail'", Button.class);
        sendEmailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSendEmail(clicked);
            }
        });
        // The phone and call buttons are bound to four separate handlers, so each number's button
        // can act on its own.
        view = Utils.findRequiredView(source, R.id.btnCallPhoneOne, "field 'btnCallPhoneOne' and method 'onClickCallPhoneOne'");
        target.btnCallPhoneOne = Utils.castView(view, R.id.btnCallPhoneOne, "field 'btnCallPhoneOne'", Button.class);
        callPhoneOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCallPhoneOne(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCallPhoneTwo, "field 'btnCallPhoneTwo' and method 'onClickCallPhoneTwo'");
        target.btnCallPhoneTwo = Utils.castView(view, R.id.btnCallPhoneTwo, "field 'btnCallPhoneTwo'", Button.class);
        callPhoneTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCallPhoneTwo(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCallOne, "field 'btnCallOne' and method 'onClickCallOne'");
        target.btnCallOne = Utils.castView(view, R.id.btnCallOne, "field 'btnCallOne'", Button.class);
        callOneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCallOne(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCallTwo, "field 'btnCallTwo' and method 'onClickCallTwo'");
        target.btnCallTwo = Utils.castView(view, R.id.btnCallTwo, "field 'btnCallTwo'", Button.class);
        callTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCallTwo(clicked);
            }
        });
    }

    /**
     * Must run before the fragment's views are discarded; after this, touching any bound field on
     * the fragment gives null.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be cleared first while the fields below are still
        // reached through the copy.
        RegisteredInfoFragment target = this.target;
        // A second call, or a call after a failed constructor left target unset, ends here rather
        // than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so if a later step throws, a retry still reports the
        // bindings as already cleared.
        this.target = null;

        // Nulling each view field stops the fragment from holding on to views of a layout that is
        // no longer shown.
        target.ivImage = null;
        target.tvProfileName = null;
        target.llProfile = null;
        target.cvData = null;
        target.etName = null;
        target.etFatherName = null;
        target.etSurname = null;
        target.etEmailAddress = null;
        target.etAddressOne = null;
        target.etAddressTwo = null;
        target.etArea = null;
        target.etPincode = null;
        target.etLandLineOne = null;
        target.etLandLineTwo = null;
        target.etMobileNumberOne = null;
        target.etMobileNumberTwo = null;
        target.tvCity = null;
        target.tvSociety = null;
        target.tvGotra = null;
        target.tvNative = null;
        target.llEdit = null;
        target.btnSave = null;
        target.btnSendEmail = null;
        target.btnCallPhoneOne = null;
        target.btnCallPhoneTwo = null;
        target.btnCallOne = null;
        target.btnCallTwo = null;

        // Each listener is an anonymous class that refers to the fragment, so removing it stops
        // the view from holding the fragment after unbind; the kept references are then dropped
        // too.
        cityClickView.setOnClickListener(null);
        cityClickView = null;
        societyClickView.setOnClickListener(null);
        societyClickView = null;
        gotraClickView.setOnClickListener(null);
        gotraClickView = null;
        nativeClickView.setOnClickListener(null);
        nativeClickView = null;
        editClickView.setOnClickListener(null);
        editClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        sendEmailClickView.setOnClickListener(null);
        sendEmailClickView = null;
        callPhoneOneClickView.setOnClickListener(null);
        callPhoneOneClickView = null;
        callPhoneTwoClickView.setOnClickListener(null);
        callPhoneTwoClickView = null;
        callOneClickView.setOnClickListener(null);
        callOneClickView = null;
        // The last clickable view is released the same way; any view added to the constructor's
        // click wiring needs a matching pair of lines here.
        callTwoClickView.setOnClickListener(null);
        callTwoClickView = null;
    }
}
