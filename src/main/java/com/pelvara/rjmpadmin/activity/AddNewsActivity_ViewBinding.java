/*
 * Connects AddNewsActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id, stores it in the activity's
 * fields, and attaches a listener that forwards clicks to the matching activity method. Views that
 * carry a listener are also kept here so unbind can detach them. Every lookup is required, so a
 * layout lacking any of these ids fails binding with an exception naming the field or method.
 * unbind may run once; after that this object holds no views.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.views.knife.KnifeText;

public class AddNewsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddNewsActivity target;

    /**
     * One field per view that received a click listener, held only so unbind can remove the
     * listener; views bound without a handler need no such field.
     */
    private View view7f0a00f3;
    private View view7f0a00fa;
    private View view7f0a0050;
    private View view7f0a004b;
    private View view7f0a00d2;
    private View view7f0a01c7;
    private View view7f0a0062;
    private View view7f0a006e;

    public AddNewsActivity_ViewBinding(AddNewsActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already be
        // set, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewsActivity_ViewBinding(final AddNewsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws IllegalStateException with this description when the id is
        // missing; castView then checks the widget class, so a wrong type also fails here.
        view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
        target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
        view7f0a00f3 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread re-enables them, so a quick double tap reaches the handler once; this matters
        // most for onClickAddNews, which starts a network request on each call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft(p0);
            }
        });
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llRight, "field 'llRight' and method 'onClickRight'");
        target.llRight = Utils.castView(view, R.id.llRight, "field 'llRight'", LinearLayout.class);
        view7f0a00fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.knifeText = Utils.findRequiredViewAsType(source, R.id.knifeText, "field 'knifeText'", KnifeText.class);
        view = Utils.findRequiredView(source, R.id.btnAddNews, "field 'btnAddNews' and method 'onClickAddNews'");
        target.btnAddNews = Utils.castView(view, R.id.btnAddNews, "field 'btnAddNews'", Button.class);
        view7f0a0050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddNews(p0);
            }
        });
        // The five formatting buttons get no activity field; each only forwards to onClickTools,
        // which dispatches on the view id.
        view = Utils.findRequiredView(source, R.id.bold, "method 'onClickTools'");
        view7f0a004b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTools(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.italic, "method 'onClickTools'");
        view7f0a00d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTools(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.underline, "method 'onClickTools'");
        view7f0a01c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTools(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bullet, "method 'onClickTools'");
        view7f0a0062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTools(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClickTools'");
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTools(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields and the listeners drops the references between the
        // activity, its views and the forwarding handlers.
        target.toolbar = null;
        target.llLeft = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.llRight = null;
        target.ivRight = null;
        target.etTitle = null;
        target.knifeText = null;
        target.btnAddNews = null;

        view7f0a00f3.setOnClickListener(null);
        view7f0a00f3 = null;
        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a0050.setOnClickListener(null);
        view7f0a0050 = null;
        view7f0a004b.setOnClickListener(null);
        view7f0a004b = null;
        view7f0a00d2.setOnClickListener(null);
        view7f0a00d2 = null;
        view7f0a01c7.setOnClickListener(null);
        view7f0a01c7 = null;
        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
    }
}
