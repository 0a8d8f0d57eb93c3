/*
 * Shows a paged list of job entries fetched from the AdminJobNews/getJobNewslist endpoint with
 * type "j", twenty rows per request. onResume clears the list and asks for page one. The scroll
 * listener set up in init raises currentPage and, after a one second delay, asks for the next
 * page. callGetFindJobs builds the request body and records it in pageRequest, and its callbacks
 * drop any answer whose body is no longer the latest one. Each accepted answer appends rows, sets
 * the footer and the last-page flag, and switches between the list and the empty label through
 * setList; tapping a row or the plus button hands off to PostJobActivity.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.FindJobsAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.FindJobsModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.PaginationScrollListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself to the adapter as the row click listener, so onItemClick receives adapter
 * positions.
 */
public class JobListActivity extends AppCompatActivity implements OnItemClickListener
{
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
     * Set when a scroll asks for a further page, and cleared when that answer or its failure
     * arrives; the scroll listener reads it back through isLoading().
     */
    private boolean isLoading = false;
    /**
     * Becomes true once the rows held reach the stored total. It is cleared on reload and by every
     * scroll-triggered request.
     */
    private boolean isLastPage = false;
    /**
     * Holds the "Totalrecords" value read from the first page's answer, which is then compared
     * with the number of rows held; it is zero until that answer arrives.
     */
    private int TOTAL_PAGES = 0;
    private static final int PAGE_START = 1;
    /**
     * The page to request next; pages count from PAGE_START, so the first request sends pageNumber
     * 1.
     */
    private int currentPage = PAGE_START;
    /**
     * Sent as pageSize on every request.
     */
    private final int LIMIT = 20;
    /**
     * The body of the page request sent last; answers to earlier ones are dropped, as the list has
     * been reloaded since.
     */
    private JsonObject pageRequest;

    /**
     * Rows are appended to findJobsModels, and each change is followed by
     * findJobsAdapter.notifyDataSetChanged().
     */
    FindJobsAdapter findJobsAdapter;
    ArrayList<FindJobsModel> findJobsModels;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);

        try
        {
            // bind must come after setContentView because it looks up the annotated views in the
            // inflated layout; a missing view makes it throw, and the catch below logs that.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_find_jobs);
            // The right slot is shown as a plus button, and its click goes to onClickRight.
            llRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_action_plus_white);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);

            init();
        }
        catch (Exception ex)
        {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    /**
     * Creates the empty list and the adapter and attaches the paging scroll listener; this must
     * happen in onCreate, before onResume clears the list and calls the adapter.
     */
    protected void init()
    {
        try
        {
            findJobsModels = new ArrayList<>();
            findJobsAdapter = new FindJobsAdapter(this, findJobsModels, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            // Gives the rows an even gap through EqualSpacingItemDecoration.
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
            recyclerView.setAdapter(findJobsAdapter);

            // PaginationScrollListener is handed the same layout manager; it calls loadMoreItems
            // and reads the three state methods below, each of which only exposes a field of this
            // activity.
            recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager)
            {
                @Override
                protected void loadMoreItems()
                {
                    // The flags and currentPage change at once, before the delayed request: after
                    // page 1, the body built a second later carries pageNumber 2.
                    isLoading = true;
                    isLastPage = false;
                    currentPage += 1;
                    // Snapshot of the latest body. If onResume reloads during the delay,
                    // pageRequest is replaced, the delayed call is skipped, and the reset page
                    // number is left alone.
                    final JsonObject lastRequest = pageRequest;

                    // request the next page after a one second delay, unless the list was
                    // reloaded meanwhile
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (lastRequest == pageRequest)
                                callGetFindJobs();
                        }
                    }, 1000);
                }

                @Override
                public int getTotalPageCount()
                {
                    // Returns the value stored from "Totalrecords", which is zero before the first
                    // answer.
                    return TOTAL_PAGES;
                }

                @Override
                public boolean isLastPage()
                {
                    return isLastPage;
                }

                @Override
                public boolean isLoading()
                {
                    return isLoading;
                }
            });
        }
        catch (Exception ex)
        {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * Shows the empty label in place of the list when no rows are held, for example after a first
     * page with no entries; otherwise it shows the list.
     */
    private void setList()
    {
        if (findJobsModels.size() > 0)
        {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else
        {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // reset the paging state so the list is loaded again from the first page
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 0;
        currentPage = PAGE_START;
        findJobsModels.clear();
        // The adapter is told about the clear at once, so the old rows leave the screen while page
        // one loads.
        findJobsAdapter.notifyDataSetChanged();

        // This runs on every resume, so coming back from PostJobActivity reloads from page one;
        // the call replaces pageRequest, so answers and delayed requests still pending from before
        // the reset are dropped.
        callGetFindJobs();
    }

    /**
     * Sends one request for currentPage and builds callbacks tied to this exact body object; the
     * identity check against pageRequest at the top of each callback lets only the most recent
     * request change state.
     */
    private void callGetFindJobs()
    {
        JsonObject object = new JsonObject();
        // This screen sends type "j"; LatestNewsActivity sends "n" to the same endpoint.
        object.addProperty("type", "j");
        object.addProperty("pageNumber", currentPage);
        object.addProperty("pageSize", LIMIT);
        pageRequest = object;

        ApiCallingInterface apiCallingInterface = new ApiCallingInterface()
        {
            @Override
            public void onSuccess(String data, String message)
            {
                if (object != pageRequest)
                    return;
                try
                {
                    // isLoading is cleared before parsing, so an answer that fails to parse still
                    // lets a later scroll ask again.
                    isLoading = false;
                    JSONObject resobj = new JSONObject(data);
                    // Without a "data" object no rows are added, the footer and isLastPage stay as
                    // they were, and the list is still refreshed below.
                    if (resobj.has("data"))
                    {
                        JSONObject resData = resobj.getJSONObject("data");
                        // getJSONArray, getInt and getString throw JSONException when a key is
                        // missing. The catch below then logs it, and any rows appended before the
                        // failure are kept.
                        JSONArray jsonArray = resData.getJSONArray("JobNews");

                        // The footer is removed before rows are appended and is re-added further
                        // down only when more remain.
                        findJobsAdapter.removeLoadingFooter();

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonJobs = jsonArray.getJSONObject(i);
                            // The last constructor argument is always an empty string for rows
                            // built here.
                            FindJobsModel findJobsModel = new FindJobsModel(
                                    jsonJobs.getInt("Id"),
                                    jsonJobs.getString("title"),
                                    jsonJobs.getString("detail"),
                                    jsonJobs.getString("email"),
                                    jsonJobs.getString("mobile"),
                                    ""
                            );

                            findJobsModels.add(findJobsModel);
                        }

                        // The total is read only from the first page, and later pages keep that
                        // value.
                        if (currentPage == PAGE_START)
                            TOTAL_PAGES = resData.getInt("Totalrecords");

                        // For example, with Totalrecords 45, page 1 leaves 20 rows; 45 > 20 and 1
                        // <= 45, so the footer is added. After page 3 there are 45 rows, the test
                        // fails, and isLastPage is set.
                        if (TOTAL_PAGES > findJobsModels.size())
                        {
                            // The else branch runs only when currentPage exceeds the stored total
                            // while fewer rows than that total are held.
                            if (currentPage <= TOTAL_PAGES)
                                findJobsAdapter.addLoadingFooter();
                            else
                            {
                                isLastPage = true;
                                findJobsAdapter.removeLoadingFooter();
                            }
                        }
                        else
                        {
                            isLastPage = true;
                            findJobsAdapter.removeLoadingFooter();
                        }
                    }
                    // This runs whether or not "data" was present, so the new rows and footer
                    // changes appear in one refresh.
                    findJobsAdapter.notifyDataSetChanged();
                    Log.e("onres product", TOTAL_PAGES + " " + isLastPage + " " + findJobsModels.size());
                    setList();
                }
                catch (Exception ex)
                {
                    LogHelper.e(ex.getMessage());
                }
            }

            @Override
            public void onFailure(String data)
            {
                if (object != pageRequest)
                    return;
                // After a failed next-page request, the next scroll asks for the same page again.
                isLoading = false;
                // Page one has nothing to step back to, so only later pages are undone; a failed
                // page 3 leaves currentPage at 2.
                if (currentPage > PAGE_START)
                    currentPage -= 1;
                // The failure text is shown in a dialog.
                ToastHelper.displayDialog(JobListActivity.this, data, null);
            }
        };

        // Page one uses the four-argument callPostApi, and later pages pass an extra false.
        if (currentPage == PAGE_START)
            new ApiCallingHelper().callPostApi(this, "AdminJobNews/getJobNewslist", object, apiCallingInterface);
        else
            new ApiCallingHelper().callPostApi(this, "AdminJobNews/getJobNewslist", object, apiCallingInterface, false);
    }

    @Override
    public void onItemClick(int position)
    {
        // position indexes findJobsModels as the adapter reports it. The tapped model goes to
        // PostJobActivity under "PASS_TO_FRAGMENT", while the plus button opens that screen with
        // no model.
        FindJobsModel findJobsModel = findJobsModels.get(position);
        Utility.callActivity(this, PostJobActivity.class, "PASS_TO_FRAGMENT", findJobsModel);
    }

    @OnClick(R.id.llRight)
    protected void onClickRight(View v)
    {
        Utility.callActivity(this, PostJobActivity.class);
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View v)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling with Utility.killActivity; the toolbar's left button
        // also ends up here through onClickLeft.
        Utility.killActivity(this);
    }
}
