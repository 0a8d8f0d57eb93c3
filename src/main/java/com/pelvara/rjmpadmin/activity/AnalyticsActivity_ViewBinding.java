/*
 * Wires AnalyticsActivity's view fields and its six click handlers to the layout, and clears them
 * again in unbind. Each lookup is required, so a missing id throws with a message naming the field
 * or method. Views given listeners are remembered here so unbind can detach them, while the count
 * TextViews only receive field assignments. unbind works once and throws if called again.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class AnalyticsActivity_ViewBinding implements Unbinder {
    private AnalyticsActivity target;

    /**
     * Listener-bearing views are kept only for unbind; the four tiles have no activity field, so
     * this is the only reference to them here.
     */
    private View view7f0a00f3;
    private View view7f0a00fd;
    private View view7f0a00fc;
    private View view7f0a00f1;
    private View view7f0a00f6;

    public AnalyticsActivity_ViewBinding(AnalyticsActivity target) {
        // Searches from the window's decor view, which holds the layout once setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public AnalyticsActivity_ViewBinding(final AnalyticsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        // llLeft is both a field and a click source, so it is looked up once, cast, and then given
        // its listener.
        view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
        target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
        view7f0a00f3 = view;
        // Debouncing drops repeat clicks until the main thread re-enables them, so a double tap on
        // a tile opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft(p0);
            }
        });
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // llRight is bound as a field only; it gets no click handler on this screen.
        target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
        target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tvTotalMember, "field 'tvTotalMember'", TextView.class);
        target.tvTotalFamilyMember = Utils.findRequiredViewAsType(source, R.id.tvTotalFamilyMember, "field 'tvTotalFamilyMember'", TextView.class);
        target.tvTotalJob = Utils.findRequiredViewAsType(source, R.id.tvTotalJob, "field 'tvTotalJob'", TextView.class);
        target.tvTotalNews = Utils.findRequiredViewAsType(source, R.id.tvTotalNews, "field 'tvTotalNews'", TextView.class);
        target.tvTotalMarriageElligible = Utils.findRequiredViewAsType(source, R.id.tvTotalMarriageElligible, "field 'tvTotalMarriageElligible'", TextView.class);
        target.tvTotalMarriageElligibleMale = Utils.findRequiredViewAsType(source, R.id.tvTotalMarriageElligibleMale, "field 'tvTotalMarriageElligibleMale'", TextView.class);
        target.tvTotalMarriageElligibleFemale = Utils.findRequiredViewAsType(source, R.id.tvTotalMarriageElligibleFemale, "field 'tvTotalMarriageElligibleFemale'", TextView.class);
        // onClickTotalMember and onClickTotalFamilyMember take no view, so the clicked view p0 is
        // dropped when forwarding.
        view = Utils.findRequiredView(source, R.id.llTotalMember, "method 'onClickTotalMember'");
        view7f0a00fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTotalMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.llTotalFamilyMember, "method 'onClickTotalFamilyMember'");
        view7f0a00fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTotalFamilyMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.llJobs, "method 'onClickJobs'");
        view7f0a00f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickJobs(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llNews, "method 'onClickNews'");
        view7f0a00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNews(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnalyticsActivity target = this.target;
        // Guards against a second unbind; target is cleared right after so the guard trips on the
        // next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.llLeft = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.llRight = null;
        target.tvTotalMember = null;
        target.tvTotalFamilyMember = null;
        target.tvTotalJob = null;
        target.tvTotalNews = null;
        target.tvTotalMarriageElligible = null;
        target.tvTotalMarriageElligibleMale = null;
        target.tvTotalMarriageElligibleFemale = null;

        // Removing the listeners stops the views from reaching the activity through the forwarding
        // handlers.
        view7f0a00f3.setOnClickListener(null);
        view7f0a00f3 = null;
        view7f0a00fd.setOnClickListener(null);
        view7f0a00fd = null;
        view7f0a00fc.setOnClickListener(null);
        view7f0a00fc = null;
        view7f0a00f1.setOnClickListener(null);
        view7f0a00f1 = null;
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
    }
}
