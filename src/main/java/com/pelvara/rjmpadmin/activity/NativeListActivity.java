/*
 * Shows a pick list of names (native places, cities, gotras, societies or education entries,
 * chosen by the "native" intent extra) fetched from the server, lets the user filter it through
 * the search bar, and returns the picked or newly typed name to the caller as a "native" result
 * extra. onCreate binds the views, wires the search listeners, builds the empty list and adapter
 * in init, then starts the fetch. The fetch callback refills the shared nativeModels list that the
 * adapter was given and refreshes the screen through setList. A tap on the leading add-new row
 * opens a text dialog instead of returning at once, and back closes an open search before leaving
 * the screen.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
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

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.NativeListAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnNativeItemClickListener;
import com.pelvara.rjmpadmin.models.NativeModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.pelvara.rjmpadmin.views.OtherLibrary.SearchingView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own row-click listener and search listener, so the adapter and SearchingView
 * report straight back to the methods below.
 */
public class NativeListActivity extends AppCompatActivity implements OnNativeItemClickListener, SearchingView.OnQueryTextListener, SearchingView.SearchViewListener {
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
    @BindView(R.id.searchingView)
    SearchingView searchingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    //Variables
    EditText editText = null;
    NativeListAdapter nativeListAdapter;
    /**
     * Backing list created in init and handed to the adapter; the fetch callback clears and
     * refills this same list and then notifies the adapter, and once data arrives index 0 holds
     * the add-new entry.
     */
    ArrayList<NativeModel> nativeModels;
    /**
     * Localized list name chosen in callGetNative and reused in the add-new dialog title; it stays
     * empty if the extra matches no case.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_list);
        try {
            // Binding has to happen before any widget field is used, because every annotated field
            // is null until then.
            ButterKnife.bind(this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_native_list);
            searchingView.setCursorDrawable(R.drawable.color_cursor_white);
            searchingView.setOnQueryTextListener(this);
            searchingView.setOnSearchViewListener(this);
            searchingView.setOpenSearchStartup(false);
            llRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.ic_action_search);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            // init must run before callGetNative, because the response callback writes into
            // nativeModels and notifies nativeListAdapter, both of which init creates.
            init();
            callGetNative();
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    /**
     * Opens the search bar; typing in it then reaches onQueryTextChange.
     */
    @OnClick({R.id.llRight})
    protected void onClickRight(View view) {
        searchingView.showSearch(true);
    }

    @OnClick({R.id.llLeft})
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    protected void init() {
        try {
            nativeModels = new ArrayList<>();
            nativeListAdapter = new NativeListAdapter(this, nativeModels, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new EqualSpacingItemDecoration(10));
            recyclerView.setAdapter(nativeListAdapter);
        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * Does nothing and returns true, because filtering already follows every keystroke in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each text change goes to the adapter's filter, so the rows shown while searching depend
        // on what the adapter keeps for that text.
        nativeListAdapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onSearchViewShown() {

    }

    @Override
    public void onSearchViewClosed() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar and only leaves the screen when search is already
        // closed; the left toolbar button takes the same path.
        if (searchingView.isSearchOpen())
            searchingView.closeSearch();
        else
            Utility.killActivity(this);
    }

    /**
     * Switches between the empty-state text and the list, then always notifies the adapter so the
     * rows match nativeModels in either case.
     */
    public void setList(boolean isAdd) {
        if (isAdd) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        nativeListAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the endpoint and title from the "native" extra; for example "city" selects
     * AdminMember/getListType/citylist and the city-list title, while an unmatched value keeps the
     * native-list URL set above and leaves title empty.
     */
    private void callGetNative() {
        String url = "AdminMember/getListType/nativelist";
        switch (getIntent().getStringExtra("native")) {
            case "native":
                url = "AdminMember/getListType/nativelist";
                title = getResources().getString(R.string.str_native_list);
                tvTitle.setText(title);
                break;
            case "city":
                url = "AdminMember/getListType/citylist";
                title = getResources().getString(R.string.str_city_list);
                tvTitle.setText(title);
                break;
            case "gotra":
                url = "AdminMember/getListType/gotralist";
                title = getResources().getString(R.string.str_gotra_list);
                tvTitle.setText(title);
                break;
            case "society":
                url = "AdminMember/getListType/societylist";
                title = getResources().getString(R.string.str_society_list);
                tvTitle.setText(title);
                break;
            case "education":
                url = "AdminMember/getListType/educationlist";
                title = getResources().getString(R.string.str_education_list);
                tvTitle.setText(title);
                break;
        }

        new ApiCallingHelper().callGetApi(this, url, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a response shaped as data.Name holding an array of strings; any
                    // other shape throws here before the list is cleared, so the previous rows
                    // stay.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("Name");
                    nativeModels.clear();
                    // The add-new row goes in first and is flagged with setAddition so
                    // onNativeClick can tell it apart from real names.
                    NativeModel nativeModel = new NativeModel(getResources().getString(R.string.str_add_new));
                    nativeModel.setAddition(true);
                    nativeModels.add(nativeModel);
                    for (int i = 0; i < jsonArray.length(); i++)
                        nativeModels.add(new NativeModel(jsonArray.getString(i)));
                } catch (Exception ex) {
                    LogHelper.e(ex.getMessage());
                }
                // This runs even after a parse error. A successful parse always adds the add-new
                // row, so three names give four entries and the list is shown. A failed first load
                // leaves the list empty and shows the no-data text.
                setList(nativeModels.size() > 0 ? true : false);
            }

            @Override
            public void onFailure(String error) {
                // On failure only a toast appears; neither the list nor the empty-state visibility
                // is changed.
                ToastHelper.displayInfo(error);
            }
        });
    }

    @Override
    public void onNativeClick(NativeModel nativeModel) {
        // The add-new row opens the entry dialog, and any other row ends the screen with its name
        // as the result.
        if (nativeModel.isAddition()) {
            showDialog();
        } else {
            // The picked name goes back under the same "native" key that chose the list type, with
            // RESULT_OK.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("native", nativeModel.getTitle());
            setResult(RESULT_OK, returnIntent);
            Utility.killActivity(this);
        }
    }

    /**
     * The AllCaps filter forces typed text to upper case, and editText is kept in a field so the
     * positive-button listener can read it.
     */
    private void showDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_edittext, null);
        alert.setView(view);
        editText = view.findViewById(R.id.etText);
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        alert.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (editText != null) {
                    // An empty entry only closes the dialog and keeps this screen open; non-empty
                    // text is returned like a picked row.
                    if (editText.getText().toString().isEmpty()) {
                    } else {
                        String text = editText.getText().toString();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("native", text);
                        setResult(RESULT_OK, returnIntent);
                        Utility.killActivity(NativeListActivity.this);
                    }
                }
            }
        });
        // The title joins the add-new-to text with the list name from callGetNative, for example
        // followed by the city-list string.
        alert.setTitle(getResources().getString(R.string.str_add_new_to) + " " + title);
        alert.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alert.create().show();
    }
}
