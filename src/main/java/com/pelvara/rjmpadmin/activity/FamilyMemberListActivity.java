/*
 * Lists the family members of the member id held by ApplicationLoader, opens
 * AddFamilyMemberActivity to add, view or edit one, and deletes one after confirmation. onResume
 * reloads the list from the server, so it refreshes whenever the screen comes back, for example
 * after the add or edit screen closes. familyInfoModels is shared with FamilyInfoAdapter by
 * reference: it is cleared and refilled in place, and the adapter is notified afterwards. A delete
 * sends a GET request and, on status 1, reloads the list once its message dialog is answered.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.FamilyInfoAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnFamilyInfoItemClickListener;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.FamilyInfoModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnFamilyInfoItemClickListener so the adapter can report row, edit, delete and info
 * taps by position.
 */
public class FamilyMemberListActivity extends AppCompatActivity implements  OnFamilyInfoItemClickListener {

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

    @BindView(R.id.btnAdd)
    Button btnAdd;

    FamilyInfoAdapter familyInfoAdapter;
    /**
     * Created once in init; later loads clear and refill this same instance, since the adapter
     * keeps the reference.
     */
    ArrayList<FamilyInfoModel> familyInfoModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member_list);

        try {
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_family_information);
            llRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            // init only sets up the empty list; the data comes from onResume, which runs after
            // onCreate.
            init();
        }catch (Exception ex){
            LogHelper.e("oncreateex",ex.getMessage());
        }
    }

    protected void init(){
        try{

            familyInfoModels = new ArrayList<>();
            familyInfoAdapter = new FamilyInfoAdapter(this,familyInfoModels,this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            int spacingInPixels = 20;
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels));
            recyclerView.setAdapter(familyInfoAdapter);

        }catch (Exception ex){
            LogHelper.e("initex",ex.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first, so the list reflects the server again after
        // returning from AddFamilyMemberActivity.
        callGetFamilyMember();
    }

    @OnClick(R.id.btnAdd)
            protected void onClickAdd(View view){
        // Opens the form with no model attached, unlike the view and edit paths below.
        Utility.callActivity(this, AddFamilyMemberActivity.class);
    }

    @Override
    public void onInfoClick(int pos) {

    }

    @Override
    public void onItemClick(int pos) {
        // Positions outside the current list are ignored, for example a tap that arrives while
        // callGetFamilyMember has emptied the list.
        if(pos<familyInfoModels.size()){
            // Passes the selected model under "PASS_TO_FRAGMENT" with "IS_EDIT" set to "false";
            // onEditClick differs only in passing "IS_EDIT" as that value.
            Utility.callActivity(this,AddFamilyMemberActivity.class,"PASS_TO_FRAGMENT",familyInfoModels.get(pos),"IS_EDIT","false");
        }
    }

    @Override
    public void onEditClick(int pos) {
        if(pos<familyInfoModels.size()){
            Utility.callActivity(this,AddFamilyMemberActivity.class,"PASS_TO_FRAGMENT",familyInfoModels.get(pos),"IS_EDIT","IS_EDIT");
        }
    }

    @Override
    public void onDeleteClick(final int pos) {
        // Nothing is deleted until Yes is pressed; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_delete);

        builder.setPositiveButton(R.string.str_yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // The model at pos is read when Yes is pressed, so its id comes from the
                        // list as it stands at that moment.
                        callDeleteFamilyMember(familyInfoModels.get(pos).getId());
                    }
                });

        builder.setNegativeButton(R.string.str_no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }

    private void callGetFamilyMember(){
        // Clearing and notifying before the request empties the screen while the request is in
        // flight, and it stops a reload from appending to the old rows.
        familyInfoModels.clear();
        familyInfoAdapter.notifyDataSetChanged();
        // The member id is read from ApplicationLoader on each call.
        new ApiCallingHelper().callGetApi(this, "AdminMember/getFamily/"+ApplicationLoader.getInstance().getMemberId(), new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    FamilyInfoModel familyInfoModel;
                    // A response without "data" leaves the list empty but still notifies the
                    // adapter.
                    if(jsonObject.has("data")){
                        JSONArray jsonArray= jsonObject.getJSONArray("data");

                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getInt, getString and getBoolean throw when a key is absent, so each
                            // entry needs all 18 keys; the catch below logs the exception, and
                            // rows parsed before it stay in the list.
                            familyInfoModel = new FamilyInfoModel(jsonObject1.getInt("memberdetailid")
                                    ,jsonObject1.getString("name")
                                    ,jsonObject1.getString("relation")
                                    ,jsonObject1.getString("dob")
                                    ,jsonObject1.getString("sasuralgothra")
                                    ,jsonObject1.getString("mobile")
                                    ,jsonObject1.getString("BusinessDetail")
                                    ,jsonObject1.getString("bloodgroup")
                                    ,jsonObject1.getString("occupation")
                                    ,jsonObject1.getString("birthtime")
                                    ,jsonObject1.getString("birthplace")
                                    ,jsonObject1.getBoolean("IsMarriageEligible")
                                    , jsonObject1.getString("imgpath"),
                                    jsonObject1.getString("photo"),
                                    jsonObject1.getString("BirthPlaceLatitude"),
                                    jsonObject1.getString("BirthPlaceLongitude"),
                                    jsonObject1.getString("BirthPlaceTimeZone"),
                                    jsonObject1.getString("NanihalGotra")
                            );
                            familyInfoModels.add(familyInfoModel);
                        }
                    }
                    familyInfoAdapter.notifyDataSetChanged();
                }catch (Exception ex){
                    LogHelper.e(ex.getMessage());
                }

            }

            @Override
            public void onFailure(String message) {
                ToastHelper.displayDialog(FamilyMemberListActivity.this,message,null);
            }
        });

    }

    /**
     * Sends the delete as a GET request with the id in the path; the trailing false is handed to
     * ApiCallingHelper as given.
     */
    protected void callDeleteFamilyMember(int id){
        try {
            new ApiCallingHelper().callGetApi(this, "AdminMember/deleteFamilyMembernew/"+id, new ApiCallingInterface() {
                @Override
                public void onSuccess(String response, String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only status 1 gives feedback; any other status ends silently and leaves
                        // the list unchanged.
                        if(jsonObject.getInt("status")==1){
                            // The list is reloaded from the dialog's callback, so the deleted row
                            // stays visible until the message is acknowledged.
                            ToastHelper.displayDialog(FamilyMemberListActivity.this, message, new OnItemClickListener() {
                                @Override
                                public void onItemClick(int pos) {
                                    callGetFamilyMember();
                                }
                            });
                        }
                    }catch (Exception ex){
                        LogHelper.e(ex.getMessage());
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastHelper.displayDialog(FamilyMemberListActivity.this,message,null);
                }
            },false);

        }catch (Exception ex){
            LogHelper.e("initex",ex.getMessage());
        }
    }
}
