/*
 * Shows one membership request across three tabbed fragments and lets an admin accept or reject
 * it. onCreate binds views, sets up the toolbar and calls init, which builds the title and
 * fragment list, feeds it to a pager adapter and labels each tab. The member id, mobile number and
 * status come from ApplicationLoader's shared instance. Accept needs one confirmation, while
 * reject needs a confirmation and then a comment dialog. Both paths end in callApiAcceptReject,
 * whose success path sets RESULT_OK and closes the screen. positionForFragment tracks the current
 * page so that activity and permission results can be forwarded to that page's fragment.
 */
package com.pelvara.rjmpadmin.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.fragments.RegisterProfessionalDetailsFragment;
import com.pelvara.rjmpadmin.fragments.RegisterReferenceFragment;
import com.pelvara.rjmpadmin.fragments.RegisterRegisteredInfoFragment;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.ViewPagerModel;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

public class RequestDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnReject)
    Button btnReject;

    PagerAdapter pagerAdapter;

    /**
     * Titles and fragment instances in tab order. The adapter and the result forwarding below both
     * read this same list, so its order fixes which fragment each tab shows.
     */
    ArrayList<ViewPagerModel> viewPagerModels;

    /**
     * Index of the page that results are forwarded to. It starts at 0, the first tab, and the
     * page-change listener in init updates it.
     */
    int positionForFragment = 0;

    int id = 0;

    Calendar calenderBirthDate;

    /**
     * Current date and time fields, filled once in init from calenderBirthDate.
     */
    int year, month, day, hour, minute;
    @BindView(R.id.btnViewHistory)
    Button btnViewHistory;
    /**
     * Comment box of the most recently opened reject dialog, read by that dialog's positive
     * button. It is null until the dialog is first opened.
     */
    EditText editText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_detail);

        // Any exception during binding or init is only logged, so the activity stays open with
        // whatever setup finished before the failure.
        try {
            // ButterKnife.bind creates RequestDetailActivity_ViewBinding, which fills the
            // @BindView fields and attaches the @OnClick handlers. It must follow setContentView
            // because it searches the window's view tree.
            ButterKnife.bind(this);

            setSupportActionBar(toolbar);

            tvTitle.setText("RJMP - " + getResources().getString(R.string.str_request_detail));
            tvTitle.setSelected(true);
            // INVISIBLE keeps these views' space in the layout, unlike GONE.
            llRight.setVisibility(View.INVISIBLE);
            llDelete.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);

            init();

        } catch (Exception e) {
            LogHelper.e("oncreateex", e.getMessage());
        }
    }

    protected void init() {
        try {
            // The list is rebuilt with new fragment instances on every call to init.
            viewPagerModels = new ArrayList<>();
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_registered_info), new RegisterRegisteredInfoFragment()));
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_professional_details), new RegisterProfessionalDetailsFragment()));
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_reference), new RegisterReferenceFragment()));
            // Called after all three models are added and before the adapter is created, passing
            // the fragments the manager already holds. The adapter below serves whatever fragment
            // each model holds once this returns.
            ViewPagerModel.takeRestored(viewPagerModels, getSupportFragmentManager().getFragments());

            // With three pages, a limit of 2 keeps every page alive. From page 0 the others are 1
            // and 2 away, so no page is torn down while swiping between tabs.
            viewPager.setOffscreenPageLimit(2);
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), viewPagerModels);
            viewPager.setAdapter(pagerAdapter);

            // setupWithViewPager creates one tab per adapter page, titled by getPageTitle. It must
            // run before the getTabAt calls below, which would otherwise return null.
            tabLayout.setupWithViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled reports the leftmost visible page. While swiping from tab 0
                    // to tab 1, this still holds 0 until the scroll settles.
                    positionForFragment = position;
                }

                @Override
                public void onPageSelected(int position) {
                    positionForFragment = position;
                    // Hides the soft keyboard whenever a new page becomes selected.
                    Utility.hideKeyboard(RequestDetailActivity.this, tabLayout);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Each tab gets a tab_view_profile view showing its page title. The calls to
            // getTabAt(0) through getTabAt(2) rely on exactly three pages, matching the three
            // models added above.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            ((TextView) view.findViewById(R.id.tvText)).setText(pagerAdapter.getPageTitle(0));
            tabLayout.getTabAt(0).setCustomView(view);

            view = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            ((TextView) view.findViewById(R.id.tvText)).setText(pagerAdapter.getPageTitle(1));
            tabLayout.getTabAt(1).setCustomView(view);

            view = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            ((TextView) view.findViewById(R.id.tvText)).setText(pagerAdapter.getPageTitle(2));
            tabLayout.getTabAt(2).setCustomView(view);

            // Snapshot taken when init runs. For example, running init at 14:05 leaves hour 14 and
            // minute 5, while month counts from 0 as Calendar does.
            calenderBirthDate = Calendar.getInstance();
            year = calenderBirthDate.get(Calendar.YEAR);
            month = calenderBirthDate.get(Calendar.MONTH);
            day = calenderBirthDate.get(Calendar.DAY_OF_MONTH);
            hour = calenderBirthDate.get(Calendar.HOUR_OF_DAY);
            minute = calenderBirthDate.get(Calendar.MINUTE);

            // A request whose status is already Rejected, in any letter case, loses its reject
            // button, while accept stays available.
            if (ApplicationLoader.getInstance().getRequestStatus().equalsIgnoreCase("Rejected"))
                btnReject.setVisibility(View.GONE);

        } catch (Exception e) {
            LogHelper.e("initex", e.getMessage());
        }
    }

    /**
     * Asks for confirmation, then sends status Accepted with an empty comment. Choosing No only
     * closes the dialog and sends nothing.
     */
    @OnClick(R.id.btnAccept)
    protected void onClickAccept() {
        new AlertDialog.Builder(RequestDetailActivity.this)
                .setMessage(R.string.str_are_you_sure_to_want_to_accept)
                .setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callApiAcceptReject(ApplicationLoader.getInstance().getRequestMemberId(), "Accepted", ApplicationLoader.getInstance().getRequestMobileNumber(), "");
                    }
                })
                .setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Rejecting takes two steps: this confirmation, then openRejectCommentDialog, which collects
     * the text sent as the comment.
     */
    @OnClick(R.id.btnReject)
    protected void onClickReject() {
        new AlertDialog.Builder(RequestDetailActivity.this)
                .setMessage(R.string.str_are_you_sure_to_want_to_reject)
                .setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openRejectCommentDialog();
                    }

                })
                .setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Builds a dialog around the dialog_edittext_comment layout with a custom title view. Its
     * etText field is kept in editText so the positive button's listener can read it after the
     * builder returns.
     */
    private void openRejectCommentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_edittext_comment, null);
        builder.setView(dialogView);

        TextView textView = (TextView) inflater.inflate(R.layout.dialog_title, null);
        textView.setText(R.string.str_enter_comment);
        builder.setCustomTitle(textView);

        editText = dialogView.findViewById(R.id.etText);

        builder.setPositiveButton(R.string.str_yes,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the text is checked. An empty comment therefore shows a
                // toast and sends nothing, and the user must start again from the reject button. A
                // comment of only spaces is not empty, so it is sent unchanged.
                dialog.dismiss();
                if (editText != null) {
                    if (!editText.getText().toString().isEmpty()) {
                        RequestDetailActivity.this.callApiAcceptReject(ApplicationLoader.getInstance().getRequestMemberId(), "Rejected", ApplicationLoader.getInstance().getRequestMobileNumber(), editText.getText().toString());

                    } else {
                        ToastHelper.displayInfo("Please Enter Comment");
                    }
                }
            }
        });
        builder.setTitle("Enter Comment");
        builder.setNegativeButton(R.string.str_no,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the member's new status to AdminMember/updateMemberStatus. The id parameter, not the
     * activity's id field, is sent as MemberId. For acceptance the body carries Status Accepted
     * and an empty Comment.
     */
    private void callApiAcceptReject(int id, String status, String mobileNo, String comment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("MemberId", id);
        jsonObject.addProperty("Status", status);
        jsonObject.addProperty("MobileNo", mobileNo);
        jsonObject.addProperty("Comment", comment);

        // Both outcomes show the server's message in a dialog, but only the success path closes
        // the screen.
        new ApiCallingHelper().callPostApi(RequestDetailActivity.this, "AdminMember/updateMemberStatus", jsonObject, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                ToastHelper.displayDialog(RequestDetailActivity.this, message, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The result is set before the screen closes so that the launching
                        // activity receives RESULT_OK. This happens when the success dialog is
                        // acknowledged, not as soon as the response arrives.
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // The failure is shown, and the screen stays open.
                ToastHelper.displayDialog(RequestDetailActivity.this, message, null);
            }
        });
    }

    /**
     * Only the target class is passed to Utility.callActivity from here.
     */
    @OnClick(R.id.btnViewHistory)
    protected void onClickViewHistory() {
        Utility.callActivity(RequestDetailActivity.this, RequestHistoryActivity.class);
    }

    /**
     * getItem returns the fragment already held by the model at that position, so the pager and
     * the forwarding code below refer to the same instances. The page count and titles come from
     * the same list.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<ViewPagerModel> viewPagerModels;

        public PagerAdapter(FragmentManager fragmentManager, ArrayList<ViewPagerModel> viewPagerModels) {
            super(fragmentManager);
            this.viewPagerModels = viewPagerModels;
        }

        @Override
        public Fragment getItem(int position) {
            return viewPagerModels.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return viewPagerModels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return viewPagerModels.get(position).getTitle();
        }
    }

    /**
     * The toolbar's left area acts as back and goes through the overridden onBackPressed below.
     */
    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    /**
     * Both the system back action and the toolbar back go through Utility.killActivity instead of
     * the default behaviour.
     */
    @Override
    public void onBackPressed() {
        Utility.killActivity(this);
    }

    /**
     * Only the registered-info and professional-details fragments receive forwarded activity
     * results. When the current page is the reference tab, at index 2, the result goes no further
     * than this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the fragment on the current page
        if (viewPagerModels.get(positionForFragment).getFragment() instanceof RegisterRegisteredInfoFragment) {
            ((RegisterRegisteredInfoFragment) viewPagerModels.get(positionForFragment).getFragment()).onActivityResult(requestCode, resultCode, data);
        } else if (viewPagerModels.get(positionForFragment).getFragment() instanceof RegisterProfessionalDetailsFragment) {
            ((RegisterProfessionalDetailsFragment) viewPagerModels.get(positionForFragment).getFragment()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Unlike activity results, permission results go to the current page's fragment whatever its
     * type, using positionForFragment as tracked by the page listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        viewPagerModels.get(positionForFragment).getFragment().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
