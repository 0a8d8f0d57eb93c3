/*
 * Wires the change-password layout to its fragment. The constructor finds the three EditText views
 * and the button in the inflated view and stores them in the fragment's fields. It routes button
 * clicks to the fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder
{
    private ChangePasswordFragment target;

    /**
     * Kept only so unbind can detach the button's listener.
     */
    private View view7f0a0058;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted string names the
        // field in that error.
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
        target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onClick'");
        view7f0a0058 = view;
        // The debouncing listener drops taps that arrive before the current one has been handled,
        // so a quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChangePasswordFragment target = this.target;
        // Clearing target first marks the binding as used, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etConfirmNewPassword = null;

        view7f0a0058.setOnClickListener(null);
        view7f0a0058 = null;
    }
}
