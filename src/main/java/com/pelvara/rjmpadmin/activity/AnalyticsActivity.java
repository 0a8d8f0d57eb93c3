/*
 * Shows dashboard counts fetched from the server and links to screens for members, jobs and news.
 * onCreate binds views and sets up the toolbar, then init issues one GET whose "data" object fills
 * each count view whose key is present. The two member tiles open AnalyticsMemberActivity with a
 * "title" extra naming the count, while the job and news tiles open their list screens and finish
 * this one.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pelvara.rjmpadmin.utils.Utility;

import org.json.JSONObject;

public class AnalyticsActivity extends AppCompatActivity {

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
    @BindView(R.id.tvTotalMember)
    TextView tvTotalMember;
    @BindView(R.id.tvTotalFamilyMember)
    TextView tvTotalFamilyMember;
    @BindView(R.id.tvTotalJob)
    TextView tvTotalJob;
    @BindView(R.id.tvTotalNews)
    TextView tvTotalNews;
    @BindView(R.id.tvTotalMarriageElligible)
    TextView tvTotalMarriageElligible;
    @BindView(R.id.tvTotalMarriageElligibleMale)
    TextView tvTotalMarriageElligibleMale;
    @BindView(R.id.tvTotalMarriageElligibleFemale)
    TextView tvTotalMarriageElligibleFemale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_analytics);
        try {
            // Binding comes before the toolbar and text calls because the view fields are null
            // until it runs.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_analytics);
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        } catch (Exception e) {
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    protected void init() {
        try {
            // The request starts on each creation of the screen, so counts are fetched anew every
            // time it is opened.
            new ApiCallingHelper().callGetApi(this, "AdminMember/getAnalyticsdetail", new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        // Each key is optional: a missing key leaves that view with its layout
                        // text. getInt throws if a value is not numeric, and the shared catch then
                        // skips every later field; for example a bad TotalJob leaves TotalNews and
                        // all three marriage counts unset.
                        if(jsonObject.has("TotalMember")){
                            tvTotalMember.setText(String.valueOf(jsonObject.getInt("TotalMember")));
                        }
                        if(jsonObject.has("TotalFamilyMember")){
                            tvTotalFamilyMember.setText(String.valueOf(jsonObject.getInt("TotalFamilyMember")));
                        }
                        if(jsonObject.has("TotalJob")){
                            tvTotalJob.setText(String.valueOf(jsonObject.getInt("TotalJob")));
                        }
                        if(jsonObject.has("TotalNews")){
                            tvTotalNews.setText(String.valueOf(jsonObject.getInt("TotalNews")));
                        }
                        // The server keys read TotalMarrige... while the views are named
                        // tvTotalMarriageElligible...; only the key strings have to match the
                        // response.
                        if(jsonObject.has("TotalMarrigeEligible")){
                            tvTotalMarriageElligible.setText(String.valueOf(jsonObject.getInt("TotalMarrigeEligible")));
                        }
                        if(jsonObject.has("TotalMarrigeEligibleMale")){
                            tvTotalMarriageElligibleMale.setText(String.valueOf(jsonObject.getInt("TotalMarrigeEligibleMale")));
                        }
                        if(jsonObject.has("TotalMarrigeEligibleFemale")){
                            tvTotalMarriageElligibleFemale.setText(String.valueOf(jsonObject.getInt("TotalMarrigeEligibleFemale")));
                        }
                    }catch (Exception e){
                        // A malformed response is only logged; the screen stays up with whatever
                        // counts were already set.
                        LogHelper.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    // A failed request shows a short message and leaves every count at its layout
                    // default.
                    ToastHelper.displayInfo(message);
                }
            });
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    @OnClick(R.id.llTotalMember)
    protected void onClickTotalMember(){
        // Passes under "title" the same key as the count shown on this tile.
        Utility.callActivity(this,AnalyticsMemberActivity.class,"title","TotalMember");
    }

    @OnClick(R.id.llTotalFamilyMember)
    protected void onClickTotalFamilyMember(){
        Utility.callActivity(this,AnalyticsMemberActivity.class,"title","TotalFamilyMember");
    }

    @OnClick(R.id.llJobs)
    protected void onClickJobs(View view) {
        Utility.callActivity(this, JobListActivity.class);
        // finish removes this screen, so it is not left beneath the job list.
        finish();
    }

    @OnClick(R.id.llNews)
    protected void onClickNews(View view){
        Utility.callActivity(this, LatestNewsActivity.class);
        finish();
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The back key and the left toolbar button both close through Utility.killActivity rather
        // than the default back handling.
        Utility.killActivity(this);
    }
}
