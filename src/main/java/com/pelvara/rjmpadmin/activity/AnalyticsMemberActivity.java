/*
 * Shows, for one city picked from a spinner, a list of native-place names with member counts. The
 * "title" intent extra sets both the heading and the CountType sent to the server, so onCreate and
 * callAnalyticsMember must agree on its two accepted values. init first loads the city names into
 * filterList with a GET request and attaches them to the spinner. Each spinner selection then
 * posts the chosen city and refills analyticsMemberModels, which the RecyclerView adapter shares
 * by reference.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.AnalyticsMemberAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.AnalyticsMemberModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passed to AnalyticsMemberAdapter as its row click callback.
 */
public class AnalyticsMemberActivity extends AppCompatActivity implements OnItemClickListener {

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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;

    AnalyticsMemberAdapter analyticsMemberAdapter;
    /**
     * Created once in init and afterwards only cleared and refilled, because the adapter holds
     * this same list instance; replacing it would leave the adapter on the old list.
     */
    List<AnalyticsMemberModel> analyticsMemberModels;
    ArrayAdapter<String> dataAdapter;
    /**
     * Holds the city names in the same order as the spinner entries, since the spinner adapter
     * wraps this list, so a selected position indexes straight into it.
     */
    List<String> filterList=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics_member);

        try {
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            // The comparison ignores case, so "totalmember" also matches; any other value leaves
            // the layout's default title.
            if(getIntent().getStringExtra("title").equalsIgnoreCase("TotalMember")){
                tvTitle.setText("Total Member");
            }else if(getIntent().getStringExtra("title").equalsIgnoreCase("TotalFamilyMember")){
                tvTitle.setText("Total Family Member");
            }
            // INVISIBLE, unlike GONE, still reserves the right slot's space in the layout.
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        }catch (Exception ex){
            LogHelper.e("oncreateex",ex.getMessage());
        }
    }

    protected void init(){
        try{

            analyticsMemberModels = new ArrayList<>();
            analyticsMemberAdapter = new AnalyticsMemberAdapter(this,analyticsMemberModels,this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            int spacingInPixels = 10;
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels));
            recyclerView.setAdapter(analyticsMemberAdapter);

            // The listener is attached before any spinner adapter exists, so selections start only
            // after the city list arrives and the adapter is set below.
            spinnerFilter.setOnItemSelectedListener(onItemSelectedListener);
            filterList = new ArrayList<>();

            // The request is asynchronous, so init returns before filterList is filled.
            new ApiCallingHelper().callGetApi(this, "AdminMember/getListType/citylist", new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The response must hold data.Name as an array; otherwise these calls
                        // throw, the catch logs it, and the spinner never gets an adapter.
                        JSONArray jsonArray = jsonObject1.getJSONArray("Name");
                        for(int i=0;i<jsonArray.length();i++){
                            filterList.add(jsonArray.getString(i));
                        }
                        // Built on filterList itself, so spinner positions map one to one onto
                        // list indexes. Setting the adapter normally makes Android report the
                        // first item as selected, which starts the first count request without a
                        // tap.
                        dataAdapter = new ArrayAdapter<String>(AnalyticsMemberActivity.this,
                                android.R.layout.simple_spinner_item, filterList);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        spinnerFilter.setAdapter(dataAdapter);

                    }catch (Exception ex){
                        LogHelper.e(ex.getMessage());
                    }

                }

                @Override
                public void onFailure(String message) {
                    ToastHelper.displayDialog(AnalyticsMemberActivity.this,message,null);
                }
            });

        }catch (Exception ex){
            LogHelper.e("initex",ex.getMessage());
        }
    }

    /**
     * Every selection, including that initial one, sends a new request for the selected city's
     * counts.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            callAnalyticsMember(filterList.get(position));

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Builds {"CityName": cityname, "CountType": ...}; for example, title "TotalFamilyMember" with
     * city X gives CountType "AllMember". Any other title sends no CountType at all.
     */
    private void callAnalyticsMember(String cityname){
        JsonObject object= new JsonObject();
        object.addProperty("CityName",cityname);

        if(getIntent().getStringExtra("title").equalsIgnoreCase("TotalMember")){
            object.addProperty("CountType","MainMember");
        }else if(getIntent().getStringExtra("title").equalsIgnoreCase("TotalFamilyMember")){
            object.addProperty("CountType","AllMember");
        }
        new ApiCallingHelper().callPostApi(this, "AdminMember/getNativeCountByCity", object, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The list is cleared only after the "data" array has been read, so a response
                    // without it leaves the previous city's rows in place.
                    analyticsMemberModels.clear();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Each entry needs a NativeName string and an integer NativeCount; getInt
                        // throws on a missing or non-numeric value, and the catch logs it.
                        AnalyticsMemberModel analyticsMemberModel = new AnalyticsMemberModel(jsonObject1.getString("NativeName"),jsonObject1.getInt("NativeCount"));
                        analyticsMemberModels.add(analyticsMemberModel);
                    }
                    analyticsMemberAdapter.notifyDataSetChanged();

                }catch (Exception ex){
                    LogHelper.e(ex.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {

                // When the dialog reports its click, this screen closes, so a failed count request
                // ends the activity.
                ToastHelper.displayDialog(AnalyticsMemberActivity.this,message,new OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        onBackPressed();

                    }
                });
            }
        });
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    /**
     * The system back key and the left toolbar area both end here, which hands the close to
     * Utility.killActivity instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }

    @Override
    public void onItemClick(int pos) {

    }
}
