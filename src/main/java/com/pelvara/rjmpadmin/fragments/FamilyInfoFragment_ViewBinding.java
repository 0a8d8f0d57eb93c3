/*
 * Binds FamilyInfoFragment's list and add button. The constructor finds the RecyclerView and the
 * button, stores both in the fragment and forwards debounced button clicks to onClickAdd. unbind
 * clears both fields and the listener, and it fails if it is called twice.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class FamilyInfoFragment_ViewBinding implements Unbinder
{
    private FamilyInfoFragment target;

    private View view7f0a004e;

    @UiThread
    public FamilyInfoFragment_ViewBinding(final FamilyInfoFragment target, View source)
    {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click method, so the error text names both.
        // castView then requires the view to be a Button.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClickAdd'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        view7f0a004e = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickAdd(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FamilyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnAdd = null;

        // Detaching the listener drops its hold on the fragment.
        view7f0a004e.setOnClickListener(null);
        view7f0a004e = null;
    }
}
