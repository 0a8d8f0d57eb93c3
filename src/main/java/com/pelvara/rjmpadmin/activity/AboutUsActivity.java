/*
 * Shows one server-held HTML page in a rich-text editor and saves the edited page back. onCreate
 * binds the views and sets the title, then callGetPage posts the "Type" extra to GET_HTML_PAGE and
 * loads the page's HTML into knifeText. The save button posts the same "Type" together with
 * knifeText.toHtml() to UPDATE_HTML_PAGE. The "Type" extra is read from the launching intent for
 * both calls, so loading and saving always address the same page.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelvara.rjmpadmin.helper.JsonHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.knife.KnifeText;

import org.json.JSONObject;

/**
 * One settings page (About, Help or Contact, from the "Type" extra; "title" is shown in the
 * toolbar): loaded from the server, edited as rich text and saved back.
 */
public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.knifeText)
    KnifeText knifeText;
    @BindView(R.id.btnSave)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // under the window's decor view.
        setContentView(R.layout.activity_about_us);
        // Any failure while binding or starting the load is only logged, so the screen stays open
        // with whatever views were set up.
        try {
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(getIntent().getStringExtra("title"));
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            // Runs after bind, because the response handler writes into knifeText.
            callGetPage();
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    /**
     * Builds a request body holding only the "Type" extra and posts it. On success the page HTML
     * is taken from the response's DATA object. On failure the error is shown in a dialog and the
     * editor keeps its current content.
     */
    private void callGetPage() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(WebFields.Type, getIntent().getStringExtra("Type"));
        new ApiCallingHelper().callPostApi(this, WebLinks.GET_HTML_PAGE, jsonObject, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                try {
                    // getJSONObject throws when the response has no DATA object; the catch below
                    // then logs the error and the editor is left unfilled.
                    JSONObject data = new JSONObject(response).getJSONObject(WebFields.DATA);
                    knifeText.fromHtml(JsonHelper.getString(data, WebFields.PAGE_HTML));
                } catch (Exception ex) {
                    LogHelper.e(ex.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                // A null listener means closing the dialog does nothing further, so the user stays
                // on this screen.
                ToastHelper.displayDialog(AboutUsActivity.this, error, null);
            }
        });
    }

    /**
     * Sends the editor's current content as HTML with the same "Type" used for loading. If the
     * user saves before the load has finished, whatever the editor holds at that moment is what
     * gets sent.
     */
    @OnClick(R.id.btnSave)
    protected void onClickSave(View view) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(WebFields.Type, getIntent().getStringExtra("Type"));
        jsonObject.addProperty(WebFields.PAGE_HTML, knifeText.toHtml());
        new ApiCallingHelper().callPostApi(this, WebLinks.UPDATE_HTML_PAGE, jsonObject, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                // The server's message is shown, and the dialog's listener closes the screen once
                // the user responds to it.
                ToastHelper.displayDialog(AboutUsActivity.this, message, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                // On failure the dialog has no listener, so the screen stays open and the edits
                // are kept for another try.
                ToastHelper.displayDialog(AboutUsActivity.this, error, null);
            }
        });
    }

    /**
     * The toolbar's back area and the system back button take the same route.
     */
    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    /**
     * Back presses go to Utility.killActivity instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }
}
