/*
 * Connects the six dashboard tiles to DashboardFragment. The constructor looks up each tile by id
 * in the inflated view and keeps a reference to it. It gives each tile a debouncing click listener
 * that forwards the tapped view to the fragment's onClick. unbind detaches all six listeners,
 * drops the references and throws if it is called a second time.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class DashboardFragment_ViewBinding implements Unbinder
{
    private DashboardFragment target;

    /**
     * One field per tile, in the order they are bound below, so unbind can detach each listener.
     */
    private View view7f0a00e3;
    private View view7f0a00f5;
    private View view7f0a00f2;
    private View view7f0a00ef;
    private View view7f0a00fb;
    private View view7f0a00e4;

    @UiThread
    public DashboardFragment_ViewBinding(final DashboardFragment target, View source)
    {
        this.target = target;

        // One local is reused for every lookup, and each result is copied into its own field
        // before the next lookup overwrites it.
        View view;
        // Throws if the layout lacks the id; the quoted string names the method in that error.
        view = Utils.findRequiredView(source, R.id.llAddMember, "method 'onClick'");
        view7f0a00e3 = view;
        // All six listeners call the same onClick with the tapped view, and the fragment tells the
        // tiles apart by id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llManageMember, "method 'onClick'");
        view7f0a00f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLatestNews, "method 'onClick'");
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFindJobs, "method 'onClick'");
        view7f0a00ef = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSettings, "method 'onClick'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAnalytics, "method 'onClick'");
        view7f0a00e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Nulling target before detaching makes a second call fail at the null check instead of
        // touching the fields again.
        DashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener holds the fragment, so clearing them drops those references
        // along with the tiles.
        view7f0a00e3.setOnClickListener(null);
        view7f0a00e3 = null;
        view7f0a00f5.setOnClickListener(null);
        view7f0a00f5 = null;
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
        view7f0a00ef.setOnClickListener(null);
        view7f0a00ef = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
        view7f0a00e4.setOnClickListener(null);
        view7f0a00e4 = null;
    }
}
