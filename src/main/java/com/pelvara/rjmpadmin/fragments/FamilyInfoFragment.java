/*
 * Lists the family members of the member whose id is held in ApplicationLoader, and lets the admin
 * view, edit, add or delete them. onCreateView binds the views and sets up a RecyclerView over
 * familyInfoModels. The list is then loaded from three places: onCreateView if the page is already
 * visible, setUserVisibleHint when it becomes visible, and onResume after a return from
 * AddFamilyMemberActivity. The adapter reports row taps back by position through the
 * OnFamilyInfoItemClickListener methods. A delete posts to the server and reloads the list from
 * the success dialog's callback.
 */
package com.pelvara.rjmpadmin.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.AddFamilyMemberActivity;
import com.pelvara.rjmpadmin.adapters.FamilyInfoAdapter;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnFamilyInfoItemClickListener;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.FamilyInfoModel;
import com.pelvara.rjmpadmin.utils.EqualSpacingItemDecoration;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FamilyInfoFragment extends Fragment implements OnFamilyInfoItemClickListener
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    private Context context;

    private View view;

    /**
     * Created in onCreateView and handed to the adapter there; every change to it below is
     * followed by notifyDataSetChanged.
     */
    ArrayList<FamilyInfoModel> familyInfoModels;
    FamilyInfoAdapter familyInfoAdapter;

    /**
     * Set true before each launch of AddFamilyMemberActivity, so the next onResume reloads the
     * list once to pick up changes made there; it is then reset so ordinary resumes do not reload.
     */
    boolean isResumeStatus = false;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_family_info, container, false);
        try
        {
            ButterKnife.bind(this, view);
            // The fragment instance is kept across configuration changes, so fields like
            // isResumeStatus survive. onCreateView still runs again, though, and builds a new list
            // and adapter.
            setRetainInstance(true);


            familyInfoModels = new ArrayList<>();
            familyInfoAdapter = new FamilyInfoAdapter(context, familyInfoModels, this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            EqualSpacingItemDecoration itemSpace = new EqualSpacingItemDecoration(20);
            recyclerView.addItemDecoration(itemSpace);
            recyclerView.setAdapter(familyInfoAdapter);

            // The page shown first is loaded here, since the pager may mark it visible before its
            // view and list exist.
            if (getUserVisibleHint()) {
                callGetFamilyMember();
            }
        }
        catch (Exception e)
        {
            LogHelper.e("oncreateviewex", e.getMessage());
        }

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A page that stays visible, as after a recreation, was loaded by onCreateView.
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // A load happens only on a change from hidden to visible, after the view exists. For
        // example, false then true loads, while true then true does not. A hint set before
        // onCreateView leaves the load to onCreateView.
        if (isVisibleToUser && !wasVisible && view != null) {
            // refresh your list
            callGetFamilyMember();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading before clearing the flag means only one reload happens per return.
        if (isResumeStatus) {
            callGetFamilyMember();
            isResumeStatus = false;
        }
    }

    @Override
    public void onItemClick(int position)
    {
        // The flag is set even when the position check below fails, so the next resume still
        // reloads.
        isResumeStatus = true;
        // Positions at or past the end are ignored; with three rows, position 3 opens nothing.
        if (position < familyInfoModels.size())
            Utility.callActivity(context, AddFamilyMemberActivity.class, "PASS_TO_FRAGMENT", familyInfoModels.get(position), "IS_EDIT", "false");
    }

    @Override
    public void onInfoClick(int position)
    {

    }

    @Override
    public void onEditClick(int position)
    {
        isResumeStatus = true;
        if (position < familyInfoModels.size())
            Utility.callActivity(context, AddFamilyMemberActivity.class, "PASS_TO_FRAGMENT", familyInfoModels.get(position), "IS_EDIT", "IS_EDIT");
    }

    @Override
    public void onDeleteClick(int position)
    {
        // Nothing is deleted unless Yes is tapped; No only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_delete);
        builder.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
                // The row is read when Yes is tapped, not when the dialog opened, so position
                // refers to the list as it is at that moment; past its end it is ignored.
                if (position < familyInfoModels.size())
                    callDeleteFamilyMember(familyInfoModels.get(position).getId());
            }
        });
        builder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.btnAdd)
    protected void onClickAdd(View view)
    {
        isResumeStatus = true;
        Utility.callActivity(context, AddFamilyMemberActivity.class);
    }

    /**
     * Any exception thrown while starting the request is caught and only logged, and nothing
     * loads.
     */
    protected void callGetFamilyMember()
    {
        try
        {
            // Old rows vanish at once while the request runs. The response then fills the list
            // anew, so two loads that overlap do not show the rows twice.
            familyInfoModels.clear();
            familyInfoAdapter.notifyDataSetChanged();

            // The member id is read from ApplicationLoader on each call; for id 42 the path is
            // "AdminMember/getFamily/42".
            new ApiCallingHelper().callGetApi(context, "AdminMember/getFamily/" + ApplicationLoader.getInstance().getMemberId(), new ApiCallingInterface()
            {
                @Override
                public void onSuccess(String response, String msg)
                {
                    try
                    {
                        JSONObject responseObj = new JSONObject(response);
                        familyInfoModels.clear();
                        // With no "data" key the list stays empty, and the adapter is still
                        // notified below.
                        if (responseObj.has("data"))
                        {
                            JSONArray dataArray = responseObj.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++)
                            {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // Every key is required: a missing key or a wrong type throws a
                                // JSONException, which ends the loop in the catch below and is
                                // only logged.
                                FamilyInfoModel familyInfoModel = new FamilyInfoModel(jsonObject.getInt("memberdetailid"), jsonObject.getString("name"), jsonObject.getString("relation"), jsonObject.getString("dob"), jsonObject.getString("sasuralgothra"),
                                        jsonObject.getString("mobile"), jsonObject.getString("BusinessDetail"), jsonObject.getString("bloodgroup"), jsonObject.getString("occupation"), jsonObject.getString("birthtime"),
                                        jsonObject.getString("birthplace"), jsonObject.getBoolean("IsMarriageEligible"),jsonObject.getString("imgpath"),jsonObject.getString("photo"),jsonObject.getString("BirthPlaceLatitude"),jsonObject.getString("BirthPlaceLongitude"),
                                        jsonObject.getString("BirthPlaceTimeZone"), jsonObject.getString("NanihalGotra"));

                                familyInfoModels.add(familyInfoModel);
                            }

                        }

                        familyInfoAdapter.notifyDataSetChanged();
                    }
                    catch (Exception e)
                    {
                        LogHelper.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String error)
                {
                    // The list was already cleared before the request, so it stays empty behind
                    // this dialog.
                    ToastHelper.displayDialog(context, error, null);
                }
            });
        }
        catch (Exception e)
        {
            LogHelper.e("initex", e.getMessage());
        }
    }

    /**
     * memberId is the row's id from FamilyInfoModel. The body carries only the logged-in admin's
     * username as LoginName.
     */
    protected void callDeleteFamilyMember(int memberId)
    {
        try
        {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("LoginName", LoginHelper.getInstance().getUserData().getUserName());

            new ApiCallingHelper().callPostApi(context, "AdminMember/deleteFamilyMembernew/" + memberId, jsonObject, new ApiCallingInterface()
            {
                @Override
                public void onSuccess(String response, String msg)
                {
                    try
                    {
                        JSONObject responseObj = new JSONObject(response);
                        // Only status 1 shows the message and leads to a reload; any other status
                        // shows nothing.
                        if (responseObj.getInt("status") == 1)
                        {
                            ToastHelper.displayDialog(context, msg, new OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(int position)
                                {
                                    // The reload runs from the dialog's callback, so the list
                                    // refreshes only after the user responds to the message.
                                    callGetFamilyMember();
                                }
                            });
                        }
                    }
                    catch (Exception e)
                    {
                        LogHelper.e(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String error)
                {
                    ToastHelper.displayDialog(context, error, null);
                }
            }, false);
        }
        catch (Exception e)
        {
            LogHelper.e("initex", e.getMessage());
        }
    }
}
