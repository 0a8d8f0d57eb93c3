/*
 * Shows a form with old, new and confirm-new password fields and sends a change-password request
 * for the logged-in user when the button is tapped. onCreateView inflates and binds the form. The
 * click handler runs the validation first and posts a JSON body to "AdminLogin/changePassword"
 * only if every check passes. On success the server's message is shown and all three fields are
 * cleared. On failure the error text is shown and the typed values stay.
 */
package com.pelvara.rjmpadmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.google.gson.JsonObject;

public class ChangePasswordFragment extends Fragment
{
    /**
     * Set by ButterKnife.bind in onCreateView and set back to null by the binding's unbind, so
     * these are null outside that span.
     */
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    EditText etConfirmNewPassword;

    /**
     * Saved in onAttach, which Android calls before onCreateView, and later handed to the API
     * helper for the request.
     */
    private Context context;

    private View view;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // A binding failure is only logged; the inflated view is returned either way.
        try
        {
            ButterKnife.bind(ChangePasswordFragment.this, view);
        }
        catch (Exception e)
        {
            LogHelper.e("oncreateviewex", e.getMessage());
        }

        return view;
    }

    /**
     * Checks run in a fixed order: old, new, confirm, then match, and only the first failing one
     * shows its message. For example, old "x", new "abc", confirm "abd" passes all three emptiness
     * checks and stops at the match. Text is neither trimmed nor case-folded, so a field of spaces
     * counts as filled.
     */
    private boolean checkValidation()
    {
        if (etOldPassword.getText().toString().isEmpty())
        {
            ToastHelper.displayInfo(R.string.str_enter_old_password);
            return false;
        }
        else if (etNewPassword.getText().toString().isEmpty())
        {
            ToastHelper.displayInfo(R.string.str_enter_new_password);
            return false;
        }
        else if (etConfirmNewPassword.getText().toString().isEmpty())
        {
            ToastHelper.displayInfo(R.string.str_enter_confirm_new_password);
            return false;
        }
        else if (!etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString()))
        {
            ToastHelper.displayInfo(R.string.str_both_must_be_same);
            return false;
        }

        return true;
    }

    @OnClick(R.id.btnChangePassword)
    protected void onClick(View view)
    {
        if (checkValidation())
        {
            JsonObject jsonObject = new JsonObject();
            // The confirm field is never sent; it only serves the match check. The username comes
            // from LoginHelper's stored user data.
            jsonObject.addProperty("username", LoginHelper.getInstance().getUserData().getUserName());
            jsonObject.addProperty("password", etOldPassword.getText().toString());
            jsonObject.addProperty("newpassword", etNewPassword.getText().toString());

            new ApiCallingHelper().callPostApi(context, "AdminLogin/changePassword", jsonObject, new ApiCallingInterface()
            {
                @Override
                public void onSuccess(String result, String msg)
                {
                    // Clearing all three fields leaves the form empty, ready for another change.
                    ToastHelper.displayInfo(msg);
                    etOldPassword.setText("");
                    etNewPassword.setText("");
                    etConfirmNewPassword.setText("");
                }

                @Override
                public void onFailure(String error)
                {
                    ToastHelper.displayInfo(error);
                }
            });
        }
    }
}
