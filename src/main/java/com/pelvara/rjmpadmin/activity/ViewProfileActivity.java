/*
 * Shows one member's profile in three swipeable tabs (registered info, professional details,
 * family info) and lets the admin edit the current tab or delete the member. init builds a single
 * ViewPagerModel list that both the activity and PagerAdapter read, so positionForFragment indexes
 * the same fragment instances the pager shows. Page-change callbacks update that position, toggle
 * the right-hand edit button and reset the newly selected page. Edit clicks, activity results and
 * permission results are then routed to the fragment at that position, and deleting runs through a
 * confirmation dialog, a server call and a success dialog before the screen closes with RESULT_OK.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.pelvara.rjmpadmin.fragments.FamilyInfoFragment;
import com.pelvara.rjmpadmin.fragments.ProfessionalDetailsFragment;
import com.pelvara.rjmpadmin.fragments.RegisteredInfoFragment;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.ToastHelper;
import com.pelvara.rjmpadmin.interfaces.OnItemClickListener;
import com.pelvara.rjmpadmin.models.ViewPagerModel;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ViewProfileActivity extends AppCompatActivity {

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

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /******************** Variables ********************/
    ArrayList<ViewPagerModel> viewPagerModels;

    /**
     * Kept as a field so init can read each page title when it builds the custom tab views.
     */
    PagerAdapter pagerAdapter;

    /**
     * Index into viewPagerModels of the page shown, 0 to 2; it starts at 0 to match the pager's
     * first page and is read by onClickRight, onActivityResult and onRequestPermissionsResult.
     */
    int positionForFragment = 0;


    /**
     * Oncreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        // Any exception from binding or init is logged by its message and not rethrown, so the
        // activity stays open with whatever setup ran before the failure.
        try {
            ButterKnife.bind(ViewProfileActivity.this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.str_view_profile);
            // The edit button starts visible because page 0 is editable.
            llRight.setVisibility(View.VISIBLE);
            ivLeft.setImageResource(R.drawable.ic_action_white_back);
            init();
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }

    }


    /**
     * Initialize
     */
    protected void init() {
        try {
            viewPagerModels = new ArrayList<>();
            //Registered Info
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_registered_info), new RegisteredInfoFragment()));

            //Professional Details
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_professional_details), new ProfessionalDetailsFragment()));

            //Family Info
            viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_family_info), new FamilyInfoFragment()));
            // Runs before the adapter is built, so whatever it changes in the list is what the
            // adapter and the later casts see.
            ViewPagerModel.takeRestored(viewPagerModels, getSupportFragmentManager().getFragments());


            // With three pages a limit of 2 keeps every page attached: from page 0, pages 1 and 2
            // are both within two steps, and from page 2, pages 0 and 1 are.
            viewPager.setOffscreenPageLimit(2);
            // The adapter receives this same list object, so adapter positions and
            // positionForFragment refer to the same entries.
            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), viewPagerModels);
            viewPager.setAdapter(pagerAdapter);

            // This creates one tab per adapter page; the custom views below are set afterwards
            // because setupWithViewPager repopulates the tabs from the adapter.
            tabLayout.setupWithViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // During a swipe this fires repeatedly, with position being the page at the
                    // left edge. positionForFragment can briefly name the page to the left of the
                    // target. Only onPageSelected resets a page, so a drag keeps an unsaved edit.
                    positionForFragment = position;
                    // Uses the same visibility rule as onPageSelected so the edit button follows
                    // the page while a drag is in progress.
                    switch (positionForFragment) {
                        case 0:
                            llRight.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            llRight.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            llRight.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    positionForFragment = position;
                    // The casts depend on the order init added the pages; only pages 0 and 1 are
                    // reset, and the family page has neither an edit button nor a reset.
                    switch (positionForFragment) {
                        case 0:
                            llRight.setVisibility(View.VISIBLE);
                            ((RegisteredInfoFragment) viewPagerModels.get(positionForFragment).getFragment()).reset();
                            break;
                        case 1:
                            llRight.setVisibility(View.VISIBLE);
                            ((ProfessionalDetailsFragment) viewPagerModels.get(positionForFragment).getFragment()).reset();
                            break;
                        case 2:
                            llRight.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Runs on every page change; tabLayout serves only as a view attached to the
                    // window.
                    Utility.hideKeyboard(ViewProfileActivity.this, tabLayout);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Each tab gets its own inflated view, created with a null parent because the tab
            // attaches it; getTabAt(0) to getTabAt(2) rely on the adapter having three pages.
            View v = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            TextView text = v.findViewById(R.id.tvText);
            text.setText(pagerAdapter.getPageTitle(0));
            tabLayout.getTabAt(0).setCustomView(v);

            View v1 = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            TextView text1 = v1.findViewById(R.id.tvText);
            text1.setText(pagerAdapter.getPageTitle(1));
            tabLayout.getTabAt(1).setCustomView(v1);

            View v2 = LayoutInflater.from(this).inflate(R.layout.tab_view_profile, null);
            TextView text2 = v2.findViewById(R.id.tvText);
            text2.setText(pagerAdapter.getPageTitle(2));
            tabLayout.getTabAt(2).setCustomView(v2);


        } catch (Exception ex) {
            LogHelper.e("initex", ex.getMessage());
        }
    }

    /**
     * Initialize View pager
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the activity's list by reference, not a copy.
         */
        ArrayList<ViewPagerModel> viewPagerModels;

        public PagerAdapter(FragmentManager fm, ArrayList<ViewPagerModel> viewPagerModels) {
            super(fm);
            this.viewPagerModels = viewPagerModels;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance from the list instead of creating one, so the pager
            // shows the same object the activity casts and calls.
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
     * Asks for confirmation first; only the positive button starts the delete request.
     */
    @OnClick(R.id.llDelete)
    protected void onClickDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ViewProfileActivity.this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(R.string.str_are_you_sure_to_want_to_delete);
        builder.setPositiveButton(R.string.str_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The member id comes from the app-wide ApplicationLoader instance, not from this
                // activity's intent.
                callDeleteMember(ApplicationLoader.getInstance().getMemberId());
            }
        });
        builder.setNegativeButton(R.string.str_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void callDeleteMember(int id) {
        // The id is appended to the path, so id 42 requests "AdminMember/deleteMember/42".
        new ApiCallingHelper().callGetApi(ViewProfileActivity.this, "AdminMember/deleteMember/" + id, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                ToastHelper.displayDialog(ViewProfileActivity.this, message, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // RESULT_OK is set only after the user acknowledges the success dialog,
                        // and it must be set before onBackPressed closes the screen.
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                // With no listener passed, acknowledging the failure message leaves the profile
                // screen open.
                ToastHelper.displayDialog(ViewProfileActivity.this, message, null);
            }
        });
    }

    @OnClick(R.id.llRight)
    protected void onClickRight(View view) {
        // Page 2 has no branch, matching its hidden button; the instanceof checks make a list
        // whose entries differ from init's order do nothing instead of throwing.
        if (positionForFragment == 0) {
            if (viewPagerModels.get(positionForFragment).getFragment() instanceof RegisteredInfoFragment) {
                ((RegisteredInfoFragment) viewPagerModels.get(positionForFragment).getFragment()).onClickEdit();
            }
        } else if (positionForFragment == 1) {
            if (viewPagerModels.get(positionForFragment).getFragment() instanceof ProfessionalDetailsFragment) {
                ((ProfessionalDetailsFragment) viewPagerModels.get(positionForFragment).getFragment()).setEditMode();
            }
        }

    }


    @OnClick(R.id.llLeft)
    protected void onClickLeft(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the system back action and the toolbar's left button end here.
        Utility.killActivity(ViewProfileActivity.this);
    }

    /**
     * On Result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment on the current page receives the result; a result arriving while page
        // 1 is shown goes only to ProfessionalDetailsFragment.
        if (viewPagerModels.get(positionForFragment).getFragment() instanceof RegisteredInfoFragment) {
            ((RegisteredInfoFragment) viewPagerModels.get(positionForFragment).getFragment()).onActivityResult(requestCode, resultCode, data);
        }

        if (viewPagerModels.get(positionForFragment).getFragment() instanceof ProfessionalDetailsFragment) {
            ((ProfessionalDetailsFragment) viewPagerModels.get(positionForFragment).getFragment()).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results use the same current-page routing as activity results.
        if (viewPagerModels.get(positionForFragment).getFragment() instanceof RegisteredInfoFragment) {
            ((RegisteredInfoFragment) viewPagerModels.get(positionForFragment).getFragment()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (viewPagerModels.get(positionForFragment).getFragment() instanceof ProfessionalDetailsFragment) {
            ((ProfessionalDetailsFragment) viewPagerModels.get(positionForFragment).getFragment()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
