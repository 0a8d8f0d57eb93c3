/*
 * Hosts three pages (dashboard, request list and change password) in a ViewPager tied to a
 * TabLayout. init() builds one ViewPagerModel per page, holding a title and a fragment instance,
 * and gives ViewPagerModel.takeRestored the fragments the support manager already holds. It then
 * hands the same list to PagerAdapter, which serves titles and fragments by position. The list is
 * also kept in viewPagerModels so that onActivityResult can forward results to every page's
 * fragment.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.fragments.ChangePasswordFragment;
import com.pelvara.rjmpadmin.fragments.DashboardFragment;
import com.pelvara.rjmpadmin.fragments.RequestListFragment;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.models.ViewPagerModel;

import java.util.ArrayList;

/**
 * The main screen: the admin's pages in tabs.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolBar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    ArrayList<ViewPagerModel> viewPagerModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // init() runs only after binding succeeds, because it uses viewPager and tabLayout.
            ButterKnife.bind(MainActivity.this);
            setSupportActionBar(toolbar);
            tvTitle.setText(R.string.app_name);
            init();
        } catch (Exception ex) {
            LogHelper.e("oncreateex", ex.getMessage());
        }
    }

    protected void init() {
        viewPagerModels = new ArrayList<>();
        viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_dashboard), new DashboardFragment()));
        viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_request_list), new RequestListFragment()));
        viewPagerModels.add(new ViewPagerModel(getResources().getString(R.string.str_change_password), new ChangePasswordFragment()));
        // Runs after all three models exist and before the adapter is set, with the fragments the
        // support manager already holds after a recreation; on a first start that list is empty.
        ViewPagerModel.takeRestored(viewPagerModels, getSupportFragmentManager().getFragments());

        // With three pages the limit is 2, so every page stays created alongside the one on
        // screen; adding a page raises the limit with it.
        viewPager.setOffscreenPageLimit(viewPagerModels.size() - 1);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), viewPagerModels));
        // setupWithViewPager takes the tab labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Reads from the list it is given, not from the activity field; init() passes the same list,
     * so both see the same fragments.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<ViewPagerModel> viewPagerModels;

        public PagerAdapter(FragmentManager fm, ArrayList<ViewPagerModel> viewPagerModels) {
            super(fm);
            this.viewPagerModels = viewPagerModels;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the single fragment instance stored in the model; the adapter never creates
            // new ones.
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
     * Results of screens started on this activity (such as the request detail, code 1000) go on
     * to the fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page's fragment gets every result, whichever page started the screen, so each
        // fragment must check requestCode itself.
        for (ViewPagerModel viewPagerModel : viewPagerModels) {
            viewPagerModel.getFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
