/*
 * Shows a paged list of news entries from the AdminJobNews/getJobNewslist endpoint with type "n",
 * twenty rows per request. Each onResume empties the list and requests page one. Scrolling near
 * the end raises currentPage and, one second later, requests the next page. Each request body is
 * stored in pageRequest, and a callback whose body has been superseded does nothing. Accepted
 * answers append rows, update the loading footer and the last-page flag, and switch between the
 * list and the empty label; a row tap or the plus button leads to AddNewsActivity.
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
import com.pelvara.rjmpadmin.adapters.LatestNewsAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.LatestNewsModel;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.PaginationScrollListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes itself to the adapter as the row click listener, so onItemClick gets adapter positions.
 */
public class LatestNewsActivity extends AppCompatActivity implements OnItemClickListener
{
    /**
     * ButterKnife.bind in onCreate assigns these fields, so they are not private.
     */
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
     * Holds "Totalrecords" from the first page's answer; it is zero until then and is compared
     * with the number of rows held.
     */
    private int TOTAL_PAGES = 0;
    /**
     * Raised by a scroll-triggered request and lowered when its answer or failure arrives; the
     * listener reads it through isLoading().
     */
    private boolean isLoading = false;
    /**
     * True once the rows held reach the stored total; a reload or any new scroll request clears
     * it.
     */
    private boolean isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * The next page to request; pages count from PAGE_START, so the first body carries pageNumber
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
     * Rows are added to latestNewsModels, and each change is followed by
     * latestNewsAdapter.notifyDataSetChanged().
     */
    LatestNewsAdapter latestNewsAdapter;
    ArrayList<LatestNewsModel> latestNewsModels;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_news);

        try
        {
            // Binding needs the layout set just above; a missing view throws, and the catch logs
            // that.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_latest_news);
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
     * Builds the empty list and the adapter and attaches the paging listener; it runs from
     * onCreate, so both exist before onResume uses them.
     */
    protected void init()
    {
        try
        {
            latestNewsModels = new ArrayList<>();
            latestNewsAdapter = new LatestNewsAdapter(this, latestNewsModels, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(latestNewsAdapter);

            // The listener shares the layout manager, calls loadMoreItems, and reads the three
            // getters below, each of which only returns a field.
            recyclerView.addOnScrollListener(new PaginationScrollListener(mLayoutManager)
            {
                @Override
                protected void loadMoreItems()
                {
                    // The state changes now and the request goes out later: after page 2 is shown,
                    // the delayed body carries pageNumber 3.
                    isLoading = true;
                    isLastPage = false;
                    currentPage += 1;
                    // If onResume reloads within the delay, pageRequest is a new object, so the
                    // delayed call is skipped and the reset page number stays at 1.
                    final JsonObject lastRequest = pageRequest;

                    // request the next page after a one second delay, unless the list was
                    // reloaded meanwhile
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (lastRequest == pageRequest)
                                callGetLatestNews();
                        }
                    }, 1000);
                }

                @Override
                public int getTotalPageCount()
                {
                    // Returns the stored "Totalrecords" value, which is zero before the first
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
     * With no rows held, the empty label replaces the list; otherwise the list is shown.
     */
    private void setList()
    {
        if (latestNewsModels.size() > 0)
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
        latestNewsModels.clear();
        // Tells the adapter about the clear right away, so old rows vanish while page one loads.
        latestNewsAdapter.notifyDataSetChanged();

        // This runs on every resume, including a return from AddNewsActivity, so the list is
        // rebuilt from page one; the new pageRequest makes answers and delayed requests from
        // before the reset be ignored.
        callGetLatestNews();
    }

    /**
     * Sends one request for currentPage; both callbacks compare their own body with pageRequest
     * and do nothing if a newer request has been made since.
     */
    private void callGetLatestNews()
    {
        JsonObject object = new JsonObject();
        // This screen sends type "n"; JobListActivity sends "j" to the same endpoint.
        object.addProperty("type", "n");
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
                    // Cleared before parsing, so even a bad answer lets a later scroll request
                    // again.
                    isLoading = false;
                    JSONObject resobj = new JSONObject(data);
                    // If "data" is absent, no rows are added and the footer and isLastPage keep
                    // their state, but the list is still refreshed.
                    if (resobj.has("data"))
                    {
                        JSONObject resData = resobj.getJSONObject("data");
                        // A missing key makes getJSONArray, getInt or getString throw
                        // JSONException; the catch logs it, and rows appended before the failure
                        // remain.
                        JSONArray jsonArray = resData.getJSONArray("JobNews");

                        // The footer is taken off before appending and is put back below only if
                        // more rows remain.
                        latestNewsAdapter.removeLoadingFooter();

                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonNews = jsonArray.getJSONObject(i);
                            // Unlike the job rows, no "mobile" value is read; the last argument is
                            // always an empty string here.
                            LatestNewsModel latestNewsModel = new LatestNewsModel(
                                    jsonNews.getInt("Id"),
                                    jsonNews.getString("title"),
                                    jsonNews.getString("detail"),
                                    jsonNews.getString("email"),
                                    ""
                            );

                            latestNewsModels.add(latestNewsModel);
                        }

                        // Only page one sets the total, and later pages reuse it.
                        if (currentPage == PAGE_START)
                            TOTAL_PAGES = resData.getInt("Totalrecords");

                        // For example, with Totalrecords 30, page 1 leaves 20 rows; 30 > 20 and 1
                        // <= 30, so the footer is added. Page 2 brings the count to 30, the test
                        // fails, and isLastPage is set.
                        if (TOTAL_PAGES > latestNewsModels.size())
                        {
                            // The else branch is reached only if currentPage has passed the stored
                            // total while fewer rows than that total are held.
                            if (currentPage <= TOTAL_PAGES)
                                latestNewsAdapter.addLoadingFooter();
                            else
                            {
                                isLastPage = true;
                                latestNewsAdapter.removeLoadingFooter();
                            }
                        }
                        else
                        {
                            isLastPage = true;
                            latestNewsAdapter.removeLoadingFooter();
                        }
                    }
                    // This runs whether or not "data" came back, so rows and footer changes show
                    // together.
                    latestNewsAdapter.notifyDataSetChanged();
                    Log.e("onres product", TOTAL_PAGES + " " + isLastPage + " " + latestNewsModels.size());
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
                // After a failed later page, the footer stays and the next scroll asks for that
                // page again.
                isLoading = false;
                // Only pages after the first are stepped back; a failed page 2 returns currentPage
                // to 1.
                if (currentPage > PAGE_START)
                    currentPage -= 1;
                // The failure text is shown to the user in a dialog.
                ToastHelper.displayDialog(LatestNewsActivity.this, data, null);
            }
        };

        // Later pages call the callPostApi overload with an extra false, and page one uses the
        // shorter one.
        if (currentPage == PAGE_START)
            new ApiCallingHelper().callPostApi(this, "AdminJobNews/getJobNewslist", object, apiCallingInterface);
        else
            new ApiCallingHelper().callPostApi(this, "AdminJobNews/getJobNewslist", object, apiCallingInterface, false);
    }

    @Override
    public void onItemClick(int position)
    {
        // position indexes latestNewsModels. The tapped model reaches AddNewsActivity under
        // "PASS_TO_FRAGMENT", while the plus button opens it without one.
        LatestNewsModel latestNewsModel = latestNewsModels.get(position);
        Utility.callActivity(this, AddNewsActivity.class, "PASS_TO_FRAGMENT", latestNewsModel);
    }

    @OnClick(R.id.llRight)
    protected void onClickRight(View v)
    {
        Utility.callActivity(this, AddNewsActivity.class);
    }

    @OnClick(R.id.llLeft)
    protected void onClickLeft(View v)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Back handling goes to Utility.killActivity instead of the default, and the toolbar's
        // left button routes here too.
        Utility.killActivity(this);
    }
}
