/*
 * Shows the status history of one member as a list, fetched from the admin API when the screen
 * opens. The member id comes from ApplicationLoader. onCreate binds the views and sets up the
 * toolbar, then init builds one list and one adapter that share it. callGetStatusHistory then
 * refills that list in its success callback and calls setList, which chooses between the list and
 * the no-data text. The back arrow and the system back key both close the screen through
 * Utility.killActivity.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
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
import com.pelvara.rjmpadmin.adapters.RequestHistoryAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.RequestHistoryModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnItemClickListener only so that it can pass itself to the adapter; onItemClick is
 * empty.
 */
public class RequestHistoryActivity extends AppCompatActivity implements OnItemClickListener {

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

  RequestHistoryAdapter requestHistoryAdapter;
  /**
   * This same list is held by requestHistoryAdapter, so changes to it show on screen only after
   * notifyDataSetChanged.
   */
  ArrayList<RequestHistoryModel> requestHistoryModels;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_request_history);
    // Any exception during binding or setup is logged under one tag and the screen stays open,
    // possibly only partly set up.
    try {
      ButterKnife.bind(this);
      setSupportActionBar(toolbar);
      tvTitle.setText(R.string.str_request_history);
      // INVISIBLE hides the right-hand toolbar slot but keeps its space in the layout, unlike
      // GONE.
      llRight.setVisibility(View.INVISIBLE);
      ivLeft.setImageResource(R.drawable.ic_action_white_back);
      // init has to run before callGetStatusHistory, because the response callback clears
      // requestHistoryModels and notifies requestHistoryAdapter, and both are created in init.
      init();
      callGetStatusHistory();
    } catch (Exception ex) {
      LogHelper.e("oncreateex", ex.getMessage());
    }
  }

  protected void init() {
    try {
      requestHistoryModels = new ArrayList<>();
      // The list and adapter are created once here. callGetStatusHistory refills this same list
      // instance rather than assigning a new one.
      requestHistoryAdapter = new RequestHistoryAdapter(this, requestHistoryModels, this);
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(linearLayoutManager);
      recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
      recyclerView.setAdapter(requestHistoryAdapter);
    } catch (Exception ex) {
      LogHelper.e("initex", ex.getMessage());
    }
  }

  /**
   * hasRows decides which of tvNoData and recyclerView is visible, and the other is hidden. The
   * adapter is then redrawn in full from the shared list. The success callback calls this once,
   * after parsing.
   */
  public void setList(boolean hasRows) {
    if (hasRows) {
      tvNoData.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    } else {
      tvNoData.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
    requestHistoryAdapter.notifyDataSetChanged();
  }

  /**
   * Loads the status history of the requested member.
   **/
  private void callGetStatusHistory() {
    ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
    // The endpoint path is the fixed prefix plus the member id as text, with no encoding. This
    // activity is passed as the context.
    apiCallingHelper.callGetApi(this, "AdminMember/getMemberStatusHistory/" + ApplicationLoader.getInstance().getRequestMemberId(), new ApiCallingInterface() {
      @Override
      public void onSuccess(String response, String message) {
        try {
          JSONObject resObject = new JSONObject(response);
          JSONArray dataArray = resObject.getJSONArray("data");
          // Clearing happens only after "data" parses, so a response without a "data" array leaves
          // the old rows in place. Clearing before the loop stops a repeated load from adding the
          // same rows twice.
          requestHistoryModels.clear();
          for (int i = 0; i < dataArray.length(); i++) {
            JSONObject itemObject = dataArray.getJSONObject(i);
            // Each item must have an int "memberid" and string "Status" and "Comment". If the
            // third item has no "Comment", getString throws, and the list keeps the first two
            // rows. The catch logs the error, and setList(true) still shows those two rows.
            RequestHistoryModel requestHistoryModel = new RequestHistoryModel(itemObject.getInt("memberid"),
                itemObject.getString("Status"), itemObject.getString("Comment"));
            requestHistoryModels.add(requestHistoryModel);
          }
        } catch (Exception ex) {
          LogHelper.e(ex.getMessage());
        }
        // Runs after the try/catch, so the visibility update and redraw happen even when parsing
        // failed part way.
        setList(requestHistoryModels.size() > 0 ? true : false);
      }

      @Override
      public void onFailure(String message) {
        // Failure only shows a toast. The list and its visibility stay as they were.
        ToastHelper.displayInfo(message);
      }
    });
  }

  @Override
  public void onItemClick(int pos) {
  }

  @OnClick({R.id.llLeft})
  protected void onClickLeft(View view) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Closes through Utility.killActivity instead of super.onBackPressed, so the back arrow and
    // the back key take the same path.
    Utility.killActivity(this);
  }
}
