/*
 * Shows member requests filtered by status (Pending, Rejected or Reapplied) in a paged list and
 * lets an admin accept or reject each one. A spinner selection or a result from the detail screen
 * resets the paging fields and calls refresh(), which posts one page request to
 * AdminMember/SearchMembernew. Scrolling asks for the next page after a one-second delay. The
 * pageRequest field marks the newest request, so answers to requests made before a reset are
 * ignored. Accept and reject confirm in a dialog, post to AdminMember/updateMemberStatus, and drop
 * the row at statusPosition once the result dialog is acknowledged.
 */
package com.pelvara.rjmpadmin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.RequestDetailActivity;
import com.pelvara.rjmpadmin.adapters.RequestListAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.interfaces.OnRequestClickListener;
import com.pelvara.rjmpadmin.models.RequestListModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.PaginationScrollListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestListFragment extends Fragment implements OnRequestClickListener {

    @BindView(R.id.spinnerFilter)
    Spinner spinnerFilter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Saved in onAttach and used for adapters, dialogs, API calls and as the activity that starts
     * the detail screen.
     */
    private Context context;
    private View view;

    RequestListAdapter requestListAdapter;
    ArrayList<RequestListModel> requestListModels;

    /**
     * Read by the pagination listener; set when a later page is scheduled and cleared when its
     * answer or failure arrives.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Taken from the "Totalrecords" field of the first page's answer, so it holds a record count
     * that is compared with the list size.
     */
    private int TOTAL_PAGES = 0;
    /**
     * One-based page number sent as "pageNumber"; it starts at PAGE_START, rises on each scroll
     * load and falls back after a failed later page.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;

    /**
     * Page size sent as "pageSize"; with 120 records, pages 1 and 2 bring 50 rows each and page 3
     * brings 20.
     */
    private final int LIMIT = 50;
    /**
     * Built only while null, so the same filter list is reused when the view is created again.
     */
    List<String> filterList = null;
    /**
     * Current status filter, sent as "Status" and passed to the adapter; it is replaced by the
     * spinner's selection.
     */
    String filterString = "Pending";
    /**
     * The body of the page request sent last; answers to earlier ones are dropped, as the list has
     * been reset since.
     */
    private JsonObject pageRequest;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before binding so that ButterKnife can find spinnerFilter,
        // recyclerView and tvNoData in it; a failure in binding or init is only logged, and the
        // view is still returned.
        view = inflater.inflate(R.layout.fragment_request_list, container, false);
        try {
            ButterKnife.bind(this, view);
            init();
        } catch (Exception ex) {
            LogHelper.e("oncreateviewex", ex.getMessage());
        }
        return view;
    }

    /**
     * Wires the filter spinner and the paged list; it loads no data itself, because loading starts
     * from the spinner's selection callback.
     */
    protected void init() {
        try {
            spinnerFilter.setOnItemSelectedListener(onItemSelectedListener);
            if (filterList == null) {
                filterList = new ArrayList<>();
                filterList.add("Pending");
                filterList.add("Rejected");
                filterList.add("Reapplied");
            }
            // The spinner gets its adapter after the listener is set, so the selection the spinner
            // reports for the first item clears the list and requests the first page.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, filterList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerFilter.setAdapter(dataAdapter);

            // The adapter holds this same list instance, so later adds, clears and removes only
            // need notifyDataSetChanged.
            requestListModels = new ArrayList<>();
            requestListAdapter = new RequestListAdapter(context, requestListModels, this);
            requestListAdapter.setFilterString(filterString);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
            recyclerView.setAdapter(requestListAdapter);
            recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    isLastPage = false;
                    currentPage += 1;
                    // Captures the request that was current when scrolling asked for more, so that
                    // a filter change or reload during the delay cancels this load.
                    final JsonObject lastRequest = pageRequest;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // skipped if the list was reloaded (e.g. for another filter) meanwhile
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

        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Resets every paging field before loading, so the new filter starts again at page 1
            // with an empty list.
            filterString = filterList.get(position);
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 0;
            currentPage = PAGE_START;
            requestListModels.clear();
            requestListAdapter.setFilterString(filterString);
            requestListAdapter.notifyDataSetChanged();
            // Shows the no-data text until the first page arrives, since the list was just
            // cleared.
            setList();
            // Replaces pageRequest, so late answers to requests made under the old filter are
            // dropped.
            refresh();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Shows the list when it has rows and the no-data text when it is empty; it is called after
     * each change to requestListModels.
     */
    private void setList() {
        if (requestListModels.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the request for currentPage and filterString and stores it in pageRequest before
     * posting. Both callbacks compare their own request with pageRequest, so only the latest
     * request changes the list.
     */
    private void refresh() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("IsActive", false);
        jsonObject.addProperty("pageNumber", currentPage);
        jsonObject.addProperty("pageSize", LIMIT);
        jsonObject.addProperty("Status", filterString);
        pageRequest = jsonObject;

        // The first page and later pages use different callPostApi overloads; later pages pass an
        // extra false argument.
        ApiCallingInterface apiCallingInterface = new ApiCallingInterface() {
            @Override
            public void onSuccess(String jsonResponse, String message) {
                if (jsonObject != pageRequest) {
                    return;
                }
                try {
                    isLoading = false;
                    JSONObject object = new JSONObject(jsonResponse);
                    if (object.has("data")) {
                        JSONObject dataObject = object.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("MemberSearchResult");
                        // The footer is removed before new rows are appended, so it can be added
                        // again after them if more records remain.
                        requestListAdapter.removeLoadingFooter();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            RequestListModel requestListModel;
                            // The sixth argument is always passed as an empty string, and "photo"
                            // is optional, while every other key read here must be present; a
                            // missing key throws, and the catch below only logs it.
                            requestListModel = new RequestListModel(jsonObject1.getInt("memberid"),
                                    jsonObject1.getInt("memberdetailid"),
                                    jsonObject1.getString("regNo"),
                                    jsonObject1.getString("name"),
                                    jsonObject1.getString("gothra"),
                                    "",
                                    jsonObject1.getString("native"),
                                    jsonObject1.getString("mobile"),
                                    jsonObject1.getString("occupation"), jsonObject1.getString("area")
                                    , jsonObject1.getString("city"), jsonObject1.getString("status"));
                            if (jsonObject1.has("photo")) {
                                requestListModel.setPhoto(jsonObject1.getString("photo"));
                            }
                            requestListModels.add(requestListModel);
                        }
                        // The total is read only from the first page, so later pages keep the
                        // value from that page.
                        if (currentPage == PAGE_START)
                            TOTAL_PAGES = dataObject.getInt("Totalrecords");
                        // For example, with 120 records, page 1 leaves 50 rows, so 120 > 50 and
                        // page 1 <= 120 add the footer. After page 3 the list holds 120 rows, the
                        // test fails, and isLastPage stops further loading.
                        if (TOTAL_PAGES > requestListModels.size()) {
                            if (currentPage <= TOTAL_PAGES) {
                                requestListAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                                requestListAdapter.removeLoadingFooter();
                            }
                        } else {
                            isLastPage = true;
                            requestListAdapter.removeLoadingFooter();
                        }
                    }
                    // Runs even when the answer has no "data" object; in that case isLoading has
                    // been cleared but no rows are added.
                    requestListAdapter.notifyDataSetChanged();
                    setList();
                } catch (Exception ex) {
                    LogHelper.e("error", ex.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (jsonObject != pageRequest) {
                    return;
                }
                // The next scroll asks for the failed page again.
                isLoading = false;
                // Page 1 is never stepped below PAGE_START, so a failed first load retries page 1
                // on the next reload.
                if (currentPage > PAGE_START) {
                    currentPage -= 1;
                }
                ToastHelper.displayDialog(context, error, null);
            }
        };
        if (currentPage == PAGE_START) {
            new ApiCallingHelper()
                    .callPostApi(context, "AdminMember/SearchMembernew", jsonObject, apiCallingInterface);
        } else {
            new ApiCallingHelper()
                    .callPostApi(context,
                            "AdminMember/SearchMembernew", jsonObject, apiCallingInterface, false);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The chosen row's id, mobile and status are left in the ApplicationLoader instance for
        // RequestDetailActivity, which is started with request code 1000.
        ApplicationLoader.getInstance().setRequestMemberId(requestListModels.get(position).getMemberId());
        ApplicationLoader.getInstance().setRequestMobileNumber(requestListModels.get(position).getMobile());
        ApplicationLoader.getInstance().setRequestStatus(requestListModels.get(position).getStatus());
        Utility.callActivityForResult((AppCompatActivity) context, new Intent(context, RequestDetailActivity.class), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 1000 reloads the list; it resets paging the same way a filter
        // change does and requests page 1 again.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            requestListModels.clear();
            requestListAdapter.notifyDataSetChanged();
            isLoading = false;
            isLastPage = false;
            TOTAL_PAGES = 0;
            currentPage = PAGE_START;
            setList();
            refresh();
        }
    }

    /**
     * Row index of the last accept or reject click; the reject dialog and the removal after a
     * successful update both use it.
     */
    int statusPosition = 0;

    @Override
    public void onAcceptClick(final int position) {
        statusPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_accept).setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Uses the click's own position for the API call, while removal after success uses
                // statusPosition, which this click also set.
                callApiAcceptReject(requestListModels.get(position).getMemberId(),
                        "Accepted", requestListModels.get(position).getMobile(), "");
            }
        }).setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).create().show();
    }

    @Override
    public void onRejectClick(int position) {
        statusPosition = position;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_reject).setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Confirming opens a second dialog for the reason; the API call is made only from
                // there.
                openRejectCommentDialog();
            }
        }).setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).create().show();
    }

    /**
     * Holds the comment field of the most recent reject dialog, so the positive button reads the
     * text typed there.
     */
    EditText editText = null;

    private void openRejectCommentDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = getLayoutInflater();
        final View convertView = inflater.inflate(R.layout.dialog_edittext_comment, null);
        builder.setView(convertView);
        TextView title = (TextView) inflater.inflate(R.layout.dialog_title, null);
        title.setText(R.string.str_enter_comment);
        builder.setCustomTitle(title);
        editText = convertView.findViewById(R.id.etText);
        builder.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The dialog closes before the text is checked, so an empty comment shows a
                // message and sends nothing; the admin has to reject again.
                dialog.dismiss();
                if (editText != null) {
                    if (!editText.getText().toString().isEmpty()) {
                        callApiAcceptReject(requestListModels.get(statusPosition).getMemberId(),
                                "Rejected", requestListModels.get(statusPosition).getMobile(), editText.getText().toString());
                    } else {
                        ToastHelper.displayInfo("Please Enter Comment");
                    }
                }
            }
        });
        // Called after setCustomTitle, which already set the dialog's title view.
        builder.setTitle("Enter Comment");

        // Set the negative button
        builder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts the new status with the member's id, mobile number and comment; accept sends an empty
     * comment.
     */
    private void callApiAcceptReject(int memberId, final String status, String mobileNo, String comment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", memberId);
        jsonObject.addProperty("Status", status);
        jsonObject.addProperty("MobileNo", mobileNo);
        jsonObject.addProperty("Comment", comment);
        new ApiCallingHelper()
                .callPostApi(context, "AdminMember/updateMemberStatus", jsonObject, new ApiCallingInterface() {
                    @Override
                    public void onSuccess(String jsonResponse, String message) {
                        // The row is removed only when the admin acknowledges the server's message
                        // dialog, and the index used is statusPosition at that moment.
                        ToastHelper.displayDialog(context, message, new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                requestListModels.remove(statusPosition);
                                requestListAdapter.notifyDataSetChanged();
                                setList();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed update is only logged; the row stays in the list and no dialog
                        // is shown.
                        LogHelper.e(error);
                    }
                });
    }
}
