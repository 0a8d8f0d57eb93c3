/*
 * Lets an admin write a news item with a title and a rich-text body, then create, update or delete
 * it on the server. When the intent carries a LatestNewsModel under "PASS_TO_FRAGMENT", init fills
 * the form, shows the delete button and relabels the screen for updating; otherwise the screen
 * stays in add mode. The submit button's label is what later picks the add or update endpoint, so
 * init must run before any click. Each server reply is shown in a dialog: a success closes the
 * screen once the dialog is dismissed, and a failure leaves it open.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.LatestNewsModel;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.knife.KnifeText;
import com.google.gson.JsonObject;

public class AddNewsActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.knifeText)
    KnifeText knifeText;
    @BindView(R.id.btnAddNews)
    Button btnAddNews;

    /**
     * Stays null in add mode and is set only from the intent extra in init; the update and delete
     * calls read its id, and in the shown flow they are reachable only after init has set it.
     */
    LatestNewsModel latestNewsModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_news);
        try {
            // Binding must come first: every view field is null until ButterKnife.bind runs, so
            // the toolbar and title calls below depend on it.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_add_news);
            // The delete action starts hidden but keeps its space (INVISIBLE, not GONE); init
            // makes it visible only for an existing item.
            llRight.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.drawable.ic_action_delete);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            // Runs after the add-mode defaults so that, for an existing item, init can overwrite
            // the title, the button label and the delete visibility.
            init();
        } catch (Exception e) {
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    protected void init() {
        try {
            // The extra's presence alone selects edit mode; the body is loaded as HTML, the same
            // form toHtml produces on submit.
            if (getIntent().hasExtra("PASS_TO_FRAGMENT")) {
                latestNewsModel = (LatestNewsModel) getIntent().getSerializableExtra("PASS_TO_FRAGMENT");
                llRight.setVisibility(View.VISIBLE);
                etTitle.setText(latestNewsModel.getTitle());
                knifeText.fromHtml(latestNewsModel.getDetail());
                tvTitle.setText(R.string.str_update_news);
                // This label acts as the mode flag: onClickAddNews compares it with the update
                // string to choose the update endpoint.
                btnAddNews.setText(R.string.str_update_news);

            }
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    /**
     * All five formatting buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.bold,R.id.italic,R.id.underline,R.id.bullet,R.id.clear})
    protected void onClickTools(View view){
        // Format codes: 1 bold, 2 italic, 3 underline, 5 bullet
        switch (view.getId()){
            case R.id.bold:
                // Each style button passes the opposite of what contains reports for its code, so
                // a style reported present is switched off and one reported absent is switched on.
                knifeText.bold(!knifeText.contains(1));
                break;
            case R.id.italic:
                knifeText.italic(!knifeText.contains(2));
                break;
            case R.id.underline:
                knifeText.underline(!knifeText.contains(3));
                break;
            case R.id.bullet:
                knifeText.bullet(!knifeText.contains(5));
                break;
            case R.id.clear:
                knifeText.clearFormats();
                break;
        }
    }

    @OnClick(R.id.btnAddNews)
    protected void onClickAddNews(View view){
        if (checkValidation()){
            // A case-insensitive match against the two string resources decides the request; if
            // the label matches neither, nothing is sent.
            if(btnAddNews.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_add_news))) {
                JsonObject jsonObject = new JsonObject();
                // Add and update send the same body: type "n", the raw title text and the editor
                // content serialized as HTML.
                jsonObject.addProperty("type", "n");
                jsonObject.addProperty("title", etTitle.getText().toString());
                jsonObject.addProperty("detail", knifeText.toHtml());
                new ApiCallingHelper().callPostApi(this, "AdminJobNews/addJobNews", jsonObject, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String message) {
                        ToastHelper.displayDialog(AddNewsActivity.this, message, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // Closing waits until the user dismisses the success dialog; the
                                // failure dialog has no listener, so the form stays open for
                                // another try.
                                onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastHelper.displayDialog(AddNewsActivity.this, message, null);
                    }
                });
            }else if(btnAddNews.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_update_news))){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "n");
                jsonObject.addProperty("title", etTitle.getText().toString());
                jsonObject.addProperty("detail", knifeText.toHtml());
                // The item id is appended to the path; for example an item with id 42 posts to
                // AdminJobNews/updateJobNews/42.
                new ApiCallingHelper().callPostApi(this, "AdminJobNews/updateJobNews/" + latestNewsModel.getId(), jsonObject, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String message) {
                        ToastHelper.displayDialog(AddNewsActivity.this, message, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastHelper.displayDialog(AddNewsActivity.this, message, null);
                    }
                });

            }
        }
    }

    private boolean checkValidation() {
        // The title is checked first, so with both fields empty only the title prompt appears;
        // text made only of spaces counts as filled because isEmpty does not trim.
        if (etTitle.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_title);
            return false;
        } else if (knifeText.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_description);
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.llRight)
    protected void onClickRight(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_delete);
        // Ok dismisses the dialog before starting the request; Cancel only dismisses, so the item
        // is kept.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callDeleteApi();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void callDeleteApi(){
        // Deletion is a GET with the item id in the path; its success dialog then closes the
        // screen just as after add or update.
        new ApiCallingHelper().callGetApi(this, "JobNews/deleteJob/" + latestNewsModel.getId(), new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                ToastHelper.displayDialog(AddNewsActivity.this, message, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.displayDialog(AddNewsActivity.this, message, null);
            }
        });
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view){
        onBackPressed();
    }

    /**
     * Both the system back key and the toolbar's left button end here, handing the close to
     * Utility.killActivity instead of the default back behavior.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }
}
