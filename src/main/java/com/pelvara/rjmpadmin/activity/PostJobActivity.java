/*
 * Creates, edits or deletes a job posting: a title, rich-text detail, email and mobile number sent
 * to the server as JSON with type "j". Without a "PASS_TO_FRAGMENT" extra the screen is in post
 * mode. With one, init fills the fields from that FindJobsModel, shows the delete button and
 * relabels the post button, and onClickPostJob later reads that label to choose between the add
 * and update endpoints. Both submit paths first pass checkValidation, and each successful call
 * shows the server message in a dialog whose callback leaves the screen.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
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
import com.pelvara.rjmpadmin.helper.ValidationHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.FindJobsModel;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.knife.KnifeText;
import com.google.gson.JsonObject;

public class PostJobActivity extends AppCompatActivity {
    //Widgets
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
    @BindView(R.id.knifeText)
    KnifeText knifeText;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.btnPostJob)
    Button btnPostJob;
    @BindView(R.id.etEmailAddress)
    EditText etEmailAddress;
    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;

    //Variables
    FindJobsModel findJobsModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_job);
        try {
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_post_job);
            // Delete stays hidden for a new posting; init makes it visible only when an existing
            // job is passed in.
            llRight.setVisibility(View.INVISIBLE);
            ivRight.setImageResource(R.drawable.ic_action_delete);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    protected void init() {
        try {
            if (getIntent().hasExtra("PASS_TO_FRAGMENT")) {
                findJobsModel = (FindJobsModel) getIntent().getSerializableExtra("PASS_TO_FRAGMENT");
                llRight.setVisibility(View.VISIBLE);
                // Empty fields of an existing job are hidden rather than shown blank, so they go
                // to the server as empty strings; for example a job with no email hides
                // etEmailAddress and sends "" for email.
                if (findJobsModel.getTitle().isEmpty())
                    etTitle.setVisibility(View.GONE);
                else
                    etTitle.setText(findJobsModel.getTitle());
                if (findJobsModel.getEmail().isEmpty())
                    etEmailAddress.setVisibility(View.GONE);
                else
                    etEmailAddress.setText(findJobsModel.getEmail());
                if (findJobsModel.getDetail().isEmpty())
                    knifeText.setVisibility(View.GONE);
                else
                    knifeText.fromHtml(findJobsModel.getDetail());
                if (findJobsModel.getMobile().isEmpty())
                    etMobileNumber.setVisibility(View.GONE);
                else
                    etMobileNumber.setText(Html.fromHtml(findJobsModel.getMobile()));
                // Both labels change to the update string, and onClickPostJob compares the button
                // text with that string to take the update path.
                tvTitle.setText(R.string.str_update_job);
                btnPostJob.setText(R.string.str_update_job);
            }
        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * Each style button toggles its style: it applies the style when contains reports it absent
     * and removes it when present, while clear strips all formats.
     */
    @OnClick({R.id.bold, R.id.italic, R.id.underline, R.id.bullet, R.id.clear})
    protected void onClickTools(View view) {
        // Format codes: 1 bold, 2 italic, 3 underline, 5 bullet
        switch (view.getId()) {
            case R.id.bold:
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

    @OnClick(R.id.btnPostJob)
    protected void onClickPostJob(View view) {
        if (checkValidation()) {
            // The mode comes from the button label, compared case-insensitively with the localized
            // post-job and update-job strings; a label matching neither does nothing.
            if (btnPostJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_post_job))) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "j");
                jsonObject.addProperty("title", etTitle.getText().toString());
                // Detail is sent as HTML from the editor, so bold, italic, underline and bullets
                // are kept.
                jsonObject.addProperty("detail", knifeText.toHtml());
                jsonObject.addProperty("email", etEmailAddress.getText().toString());
                jsonObject.addProperty("mobile", etMobileNumber.getText().toString());
                new ApiCallingHelper().callPostApi(this, "AdminJobNews/addJobNews", jsonObject, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String message) {
                        ToastHelper.displayDialog(PostJobActivity.this, message, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The screen is left from the dialog's callback, so the server
                                // message is shown before the activity ends.
                                onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure dialog has no callback, so the screen stays open with the
                        // entered values for another try.
                        ToastHelper.displayDialog(PostJobActivity.this, error, null);
                    }
                });
            } else if (btnPostJob.getText().toString().equalsIgnoreCase(getResources().getString(R.string.str_update_job))) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("type", "j");
                jsonObject.addProperty("title", etTitle.getText().toString());
                jsonObject.addProperty("detail", knifeText.toHtml());
                jsonObject.addProperty("email", etEmailAddress.getText().toString());
                jsonObject.addProperty("mobile", etMobileNumber.getText().toString());
                // Appends the id of the passed-in job; findJobsModel is set only when the extra
                // exists, and that is also the only case that sets the update label.
                new ApiCallingHelper().callPostApi(this, "AdminJobNews/updateJobNews/" + findJobsModel.getId(), jsonObject, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String response, String message) {
                        ToastHelper.displayDialog(PostJobActivity.this, message, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                onBackPressed();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastHelper.displayDialog(PostJobActivity.this, error, null);
                    }
                });
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one message. The title is
     * required, email and mobile are each validated only when non-empty, at least one of them must
     * be present, and the description must not be empty. For example an empty email with a filled
     * mobile passes both contact checks.
     */
    private boolean checkValidation() {
        if (etTitle.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_title);
            return false;
        } else if (!etEmailAddress.getText().toString().isEmpty() && ValidationHelper.isInvalidEmail(etEmailAddress.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_email_address);
            return false;
        } else if (!etMobileNumber.getText().toString().isEmpty() && ValidationHelper.isInvalidMobileNumber(etMobileNumber.getText().toString())) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_valid_mobile_number);
            return false;
        } else if (etEmailAddress.getText().toString().isEmpty() && etMobileNumber.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_enter_email_address_or_mobile_number);
            return false;
        } else if (knifeText.getText().toString().isEmpty()) {
            ToastHelper.displayDialog(this, R.string.str_please_enter_description);
            return false;
        } else
            return true;
    }

    /**
     * Delete asks for confirmation first; only the Ok button calls callDeleteApi.
     */
    @OnClick(R.id.llRight)
    protected void onClickRight(View view) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(R.string.str_are_you_sure_to_want_to_delete);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                callDeleteApi();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alert.create().show();
    }

    private void callDeleteApi() {
        // Deletion is a GET on a path ending in the job id. It uses findJobsModel, which is set
        // whenever the delete button is visible.
        new ApiCallingHelper().callGetApi(this, "JobNews/deleteJob/" + findJobsModel.getId(), new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                ToastHelper.displayDialog(PostJobActivity.this, message, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                ToastHelper.displayDialog(PostJobActivity.this, error, null);
            }
        });
    }

    @OnClick({R.id.llLeft})
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    /**
     * The back key, the left toolbar button and each successful server dialog all leave the screen
     * through here.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }
}
