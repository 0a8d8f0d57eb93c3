/*
 * Shows a paged, filterable list of members fetched from the server and opens a member's profile
 * or a filter screen from it. Filter values are read from the ApplicationLoader singleton into
 * fields, and refresh() turns the non-empty ones plus the page number into a POST body. The scroll
 * listener advances currentPage and calls refresh() again, while each answer appends rows to the
 * list shared with the adapter. Returning from the profile or filter screen with RESULT_OK clears
 * the list and starts again from page 1. Answers to any request other than the last one sent are
 * ignored.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.ManageMemberAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnManageMemberItemClickListener;
import com.pelvara.rjmpadmin.models.ManageMemberModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.PaginationScrollListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives row clicks from ManageMemberAdapter as its OnManageMemberItemClickListener.
 */
public class ManageMemberListActivity extends AppCompatActivity implements OnManageMemberItemClickListener {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * The same list instance is handed to the adapter in init(), so rows are added to or cleared
     * from it and then announced with notifyDataSetChanged() rather than replaced.
     */
    ArrayList<ManageMemberModel> manageMemberModels;
    ManageMemberAdapter manageMemberAdapter;

    /**
     * Current search filters, copied from ApplicationLoader; an empty string means the filter is
     * left out of the request.
     */
    private String registeredNo = "";
    private String emailid = "";
    private String age = "";
    private String name = "";
    private String area = "";
    private String maritalStatus = "";
    private String gender = "";
    private String society = "";
    private String gotra = "";
    private String nativeData = "";
    private String mobile = "";
    private String surname = "";
    private String address = "";
    private String city = "";
    private String searchType = "";
    private boolean eligibleForMarriage = false;

    /**
     * INDEX SHOULD START FROM 1.
     */
    private static final int PAGE_START = 1;

    /**
     * isLoading and isLastPage are polled by PaginationScrollListener to decide whether a scroll
     * may trigger loadMoreItems().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Holds the Totalrecords value from the first page's answer and is kept unchanged for the
     * later pages.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    /**
     * Sent as pageSize, so each page holds at most 20 members.
     */
    private final int LIMIT = 20;

    /**
     * The body of the page request sent last; answers to earlier ones are dropped, as the list has
     * been reloaded since.
     */
    private JsonObject pageRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_member_list);

        try {
            //binding with butterknife
            ButterKnife.bind(this);

            //activity custom toolbar setup
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_member_list);
            llRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_action_filter);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);

            //Initialize the activity
            init();
        } catch (Exception e) {
            // A failure during binding or setup is only logged, leaving the screen up but possibly
            // empty.
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    /**
     * Perform initialization of all fields.
     */
    protected void init() {
        try {

            // Clears every filter before the stored values are read below, so a getter that throws
            // leaves the rest at their defaults.
            registeredNo = "";
            emailid = "";
            age = "";
            name = "";
            area = "";
            maritalStatus = "";
            gender = "";
            society = "";
            gotra = "";
            nativeData = "";
            eligibleForMarriage = false;
            mobile = "";
            surname = "";
            address = "";
            city = "";
            searchType = "";

            manageMemberModels = new ArrayList<>();

            // Passes this activity twice: as the context and as the click listener that gets
            // onItemClick.
            manageMemberAdapter = new ManageMemberAdapter(this, manageMemberModels, this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Adds an even gap of 10 between rows.
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
            recyclerView.setAdapter(manageMemberAdapter);

            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {

                    // Blocks further triggers until onSuccess or onFailure clears it. currentPage
                    // is advanced before refresh() so the request asks for the next page.
                    isLoading = true;
                    // Sets isLastPage back to false; the answer decides it again once the page
                    // arrives.
                    isLastPage = false;
                    currentPage += 1;
                    // Keeps the body of the request that was current when this scroll happened,
                    // for the identity check after the delay.
                    final JsonObject lastRequest = pageRequest;


                    // load the next page after a short delay, unless the list was reloaded
                    // meanwhile
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageRequest is replaced when onActivityResult reloads, so a scroll
                            // from the old list does not fetch a page of the new one.
                            if (lastRequest == pageRequest) {
                                refresh();
                            }
                        }
                    }, 1000);
                }

                @Override
                public int getTotalPageCount() {
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage() {
                    return isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }
            });


            // Paging starts over: page 1, nothing loading and no known total.
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 0;
            currentPage = PAGE_START;

            // Loads the filters last stored in ApplicationLoader, so the first request uses them.
            registeredNo = ApplicationLoader.getInstance().getRegisteredNo();
            emailid = ApplicationLoader.getInstance().getEmailid();
            age = ApplicationLoader.getInstance().getAge();
            name = ApplicationLoader.getInstance().getName();
            area = ApplicationLoader.getInstance().getArea();
            maritalStatus = ApplicationLoader.getInstance().getMaritalStatus();
            gender = ApplicationLoader.getInstance().getGender();
            society = ApplicationLoader.getInstance().getSociety();
            gotra = ApplicationLoader.getInstance().getGotra();
            nativeData = ApplicationLoader.getInstance().getNativeData();
            eligibleForMarriage = ApplicationLoader.getInstance().isEligibleForMarriage();
            mobile = ApplicationLoader.getInstance().getMobile();
            surname = ApplicationLoader.getInstance().getSurname();
            address = ApplicationLoader.getInstance().getAddress();
            city = ApplicationLoader.getInstance().getCity();
            searchType = ApplicationLoader.getInstance().getSearchType();

            //refresh member details from server
            refresh();
        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    /**
     * Set ManageMemberModel list to recyclerView
     */
    private void setList() {
        // Shows tvNoData instead of the list while no rows are loaded.
        if (manageMemberModels.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Load ManageMemberModel from server
     */
    private void refresh() {
        // Builds a new body on every call; its identity marks which answer is current.
        JsonObject object = new JsonObject();
        if (!gender.isEmpty()) {
            object.addProperty("gender", gender);
        }
        if (!registeredNo.isEmpty()) {
            object.addProperty("regNo", registeredNo);
        }
        if (!emailid.isEmpty()) {
            object.addProperty("email", emailid);
        }
        if (!age.isEmpty()) {
            object.addProperty("age", age);
        }
        if (!society.isEmpty()) {
            object.addProperty("society", society);
        }
        if (!nativeData.isEmpty()) {
            object.addProperty("native", nativeData);
        }
        if (!gotra.isEmpty()) {
            object.addProperty("gotra", gotra);
        }
        if (!maritalStatus.isEmpty()) {
            object.addProperty("maritalstatus", maritalStatus);
        }
        if (!name.isEmpty()) {
            object.addProperty("name", name);
        }
        if (!area.isEmpty()) {
            object.addProperty("area", area);
        }
        // Sent only when true, as the string "true"; false is never sent.
        if (eligibleForMarriage) {
            object.addProperty("IsMarriageEligible", String.valueOf(eligibleForMarriage));
        }
        if (!mobile.isEmpty()) {
            object.addProperty("mobile", mobile);
        }
        if (!surname.isEmpty()) {
            object.addProperty("Surname", surname);
        }
        if (!address.isEmpty()) {
            object.addProperty("Address", address);
        }
        if (!city.isEmpty()) {
            object.addProperty("city", city);
        }
        if (!searchType.isEmpty()) {
            object.addProperty("SearchType", searchType);
        }
        // Example: page 3 with the gender filter set sends gender plus pageNumber 3 and pageSize
        // 20.
        object.addProperty("pageNumber", currentPage);
        object.addProperty("pageSize", LIMIT);
        // Recorded before the call so that onSuccess and onFailure can tell whether this is still
        // the latest request.
        pageRequest = object;

        ApiCallingInterface apiCallingInterface = new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                // Drops an answer to an older request; comparing references works because each
                // refresh() call creates its own object.
                if (object != pageRequest) {
                    return;
                }
                try {
                    // Cleared before parsing, so a JSON error below still lets the next scroll try
                    // again.
                    isLoading = false;

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("data")) {

                        JSONObject obj = jsonObject.getJSONObject("data");

                        // A missing MemberSearchResult array throws JSONException, which is caught
                        // and logged with nothing added.
                        JSONArray jArray = obj.getJSONArray("MemberSearchResult");
                        ManageMemberModel model;
                        JSONObject object1;

                        // Takes the footer off before the new rows are appended; it is added back
                        // below if more remain.
                        manageMemberAdapter.removeLoadingFooter();

                        for (int i = 0; i < jArray.length(); i++) {
                            object1 = jArray.getJSONObject(i);

                            // The server's gothra key feeds the model's gotra position; the sixth
                            // argument is always passed as an empty string.
                            model = new ManageMemberModel(object1.getInt("memberid"),
                                    object1.getInt("memberdetailid"),
                                    object1.getString("regNo"),
                                    object1.getString("name"),
                                    object1.getString("gothra"),
                                    "",
                                    object1.getString("native"),
                                    object1.getString("mobile"),
                                    object1.getString("occupation"),
                                    object1.getString("area"),
                                    object1.getString("city"));

                            // photo is optional in the answer; without it the model keeps whatever
                            // its constructor sets.
                            if (object1.has("photo")) {
                                model.setPhoto(object1.getString("photo"));
                            }
                            manageMemberModels.add(model);
                        }

                        // The total is read only from the first page's answer and reused for the
                        // later pages.
                        if (currentPage == PAGE_START) {
                            TOTAL_PAGES = obj.getInt("Totalrecords");
                        }

                        // Example with Totalrecords 45: page 1 loads 20, so 45 > 20 and the footer
                        // is added; after page 3 the list holds 45, so isLastPage becomes true and
                        // the footer is removed.
                        if(TOTAL_PAGES > manageMemberModels.size()){
                            if (currentPage <= TOTAL_PAGES) {
                                manageMemberAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                                manageMemberAdapter.removeLoadingFooter();
                            }
                        }else{
                            isLastPage = true;
                            manageMemberAdapter.removeLoadingFooter();
                        }

                    }
                    // Runs even when the answer has no data key, so the list and the empty view
                    // always reflect the current rows.
                    manageMemberAdapter.notifyDataSetChanged();
                    setList();
                } catch (Exception e) {
                    LogHelper.e("error", e.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                if (object != pageRequest) {
                    return;
                }
                // The next scroll asks for the failed page again.
                isLoading = false;
                if (currentPage > PAGE_START) {
                    currentPage -= 1;
                }
                // Shows the server message in a dialog, with null passed as the callback.
                ToastHelper.displayDialog(ManageMemberListActivity.this, message, null);
            }
        };

        // Page 1 uses the four-argument call; later pages pass an extra false argument.
        if (currentPage == PAGE_START) {
            new ApiCallingHelper().callPostApi(this, "AdminMember/SearchMembernew", object, apiCallingInterface);
        } else {
            new ApiCallingHelper().callPostApi(this, "AdminMember/SearchMembernew", object, apiCallingInterface, false);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The chosen member's id is handed to ViewProfileActivity through ApplicationLoader, not
        // through the intent.
        ApplicationLoader.getInstance().setMemberId(manageMemberModels.get(position).getMemberId());
        Utility.callActivityForResult(this, ViewProfileActivity.class, 100);
    }

    @Override
    public void onDeleteClick(int position) {
    }

    @OnClick(R.id.llRight)
    protected void onClickRight(View v) {
        // Request code 1000 makes onActivityResult re-read the filters when this screen returns.
        Utility.callActivityForResult(this, ManageMemberFilterSecondActivity.class, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, keeps the current list and filters.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //Reload member list from the first page
                    manageMemberModels.clear();
                    manageMemberAdapter.notifyDataSetChanged();
                    isLoading = false;
                    isLastPage = false;
                    TOTAL_PAGES = 0;
                    currentPage = PAGE_START;
                    refresh();
                    break;
                case 1000:
                    //Filter Member with specific parametes
                    manageMemberModels.clear();
                    manageMemberAdapter.notifyDataSetChanged();
                    isLoading = false;
                    isLastPage = false;
                    TOTAL_PAGES = 0;
                    currentPage = PAGE_START;

                    // Picks up the filter values stored in ApplicationLoader, then reloads from
                    // page 1 with them.
                    registeredNo = ApplicationLoader.getInstance().getRegisteredNo();
                    emailid = ApplicationLoader.getInstance().getEmailid();
                    age = ApplicationLoader.getInstance().getAge();
                    name = ApplicationLoader.getInstance().getName();
                    area = ApplicationLoader.getInstance().getArea();
                    maritalStatus = ApplicationLoader.getInstance().getMaritalStatus();
                    gender = ApplicationLoader.getInstance().getGender();
                    society = ApplicationLoader.getInstance().getSociety();
                    gotra = ApplicationLoader.getInstance().getGotra();
                    nativeData = ApplicationLoader.getInstance().getNativeData();
                    eligibleForMarriage = ApplicationLoader.getInstance().isEligibleForMarriage();
                    mobile = ApplicationLoader.getInstance().getMobile();
                    surname = ApplicationLoader.getInstance().getSurname();
                    address = ApplicationLoader.getInstance().getAddress();
                    city = ApplicationLoader.getInstance().getCity();
                    searchType = ApplicationLoader.getInstance().getSearchType();

                    refresh();
                    break;
            }
        }
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back from the toolbar arrow and the system back key both end this screen through
        // Utility.killActivity.
        Utility.killActivity(this);
    }
}
