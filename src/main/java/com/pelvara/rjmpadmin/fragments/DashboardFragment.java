/*
 * Shows the admin dashboard, a set of six tiles that each open another screen. ButterKnife routes
 * taps on all of them to one onClick. onClick switches on the tapped view's id and starts the
 * matching activity through Utility.callActivity, using the Context saved in onAttach. Before it
 * opens member management, it clears the shared search filter held in the ApplicationLoader
 * singleton.
 */
package com.pelvara.rjmpadmin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.AddMemberActivity;
import com.pelvara.rjmpadmin.activity.AnalyticsActivity;
import com.pelvara.rjmpadmin.activity.JobListActivity;
import com.pelvara.rjmpadmin.activity.LatestNewsActivity;
import com.pelvara.rjmpadmin.activity.ManageMemberFilterActivity;
import com.pelvara.rjmpadmin.activity.SettingsActivity;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.utils.Utility;

public class DashboardFragment extends Fragment
{
    /**
     * Saved in onAttach; every activity launch below starts from it.
     */
    private Context context;

    private View view;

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
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // If binding fails, it is only logged and the view is still returned, but the tiles then
        // have no click listeners.
        try
        {
            ButterKnife.bind(this, view);
        }
        catch (Exception e)
        {
            LogHelper.e("oncreateviewex", e.getMessage());
        }

        return view;
    }

    /**
     * There is no default branch, so an id that is not listed does nothing.
     */
    @OnClick({R.id.llAddMember, R.id.llManageMember, R.id.llLatestNews, R.id.llFindJobs, R.id.llSettings, R.id.llAnalytics})
    protected void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.llAddMember:
                Utility.callActivity(context, AddMemberActivity.class);
                break;
            case R.id.llManageMember:
                // reset the member search filter before opening it
                ApplicationLoader.getInstance().setEmailid("");
                ApplicationLoader.getInstance().setRegisteredNo("");
                ApplicationLoader.getInstance().setAge("");
                ApplicationLoader.getInstance().setName("");
                ApplicationLoader.getInstance().setArea("");
                ApplicationLoader.getInstance().setMaritalStatus("");
                ApplicationLoader.getInstance().setSociety("");
                ApplicationLoader.getInstance().setGotra("");
                ApplicationLoader.getInstance().setNativeData("");
                ApplicationLoader.getInstance().setMobile("");
                ApplicationLoader.getInstance().setSurname("");
                ApplicationLoader.getInstance().setAddress("");
                ApplicationLoader.getInstance().setCity("");
                ApplicationLoader.getInstance().setSearchType("");
                ApplicationLoader.getInstance().setGender("");
                ApplicationLoader.getInstance().setEligibleForMarriage(false);
                // The launch comes after the reset, so the new screen sees only the cleared
                // values.
                Utility.callActivity(context, ManageMemberFilterActivity.class);
                break;
            case R.id.llLatestNews:
                Utility.callActivity(context, LatestNewsActivity.class);
                break;
            case R.id.llFindJobs:
                Utility.callActivity(context, JobListActivity.class);
                break;
            case R.id.llSettings:
                Utility.callActivity(context, SettingsActivity.class);
                break;
            case R.id.llAnalytics:
                Utility.callActivity(context, AnalyticsActivity.class);
                break;
        }
    }
}
