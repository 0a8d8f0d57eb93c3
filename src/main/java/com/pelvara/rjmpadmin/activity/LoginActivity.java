/*
 * Admin login screen: it checks that both fields are filled, posts the user name and password to
 * the login endpoint through ApiCallingHelper, and on success stores the reply's data object
 * through LoginHelper before opening MainActivity. onCreate must bind the views first, because
 * onClickLogin reads the two EditText fields that binding fills in. A failure never leaves the
 * screen; it only shows the message passed to onFailure as a toast.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.api.WebFields;
import com.pelvara.rjmpadmin.api.WebLinks;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.utils.Utility;

import org.json.JSONObject;

/**
 * Admin login. A refused login shows the server's message; a good one keeps the admin's data and
 * opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        try {
            // Binding fills toolbar, tvTitle, etUserName and etPassword and hooks btnLogin to
            // onClickLogin; any exception here, including a missing view, is only logged, so the
            // screen stays open with those fields unset.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_login);
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    @OnClick(R.id.btnLogin)
    protected void onClickLogin(View view) {
        // The user name is trimmed both for this check and when sent, so a name of only spaces
        // counts as empty; the password is checked and sent exactly as typed, spaces included.
        if (etUserName.getText().toString().trim().isEmpty()) {
            ToastHelper.displayInfo(R.string.str_enter_user_name);
        } else if (etPassword.getText().toString().isEmpty()) {
            ToastHelper.displayInfo(R.string.str_enter_password);
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WebFields.USERNAME, etUserName.getText().toString().trim());
            jsonObject.addProperty(WebFields.PASSWORD, etPassword.getText().toString());
            // This overload shows a please-wait dialog that cannot be cancelled until the reply
            // arrives.
            new ApiCallingHelper().callPostApi(this, WebLinks.LOGIN, jsonObject, new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        // response is the whole reply text, and only its data object is kept, as a
                        // string. If data is absent or is not an object, getJSONObject throws, the
                        // catch below only logs it, and the admin stays on this screen with no
                        // message.
                        LoginHelper.getInstance().setUserData(new JSONObject(response).getJSONObject(WebFields.DATA).toString());
                        Utility.callNewActivity(LoginActivity.this, MainActivity.class);
                    } catch (Exception ex) {
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastHelper.displayInfo(message);
                }
            });
        }
    }
}
