/*
 * Connects RequestListFragment's three @BindView fields to views in an inflated layout. The
 * constructor finds each view by id, with its expected type, and stores it in the fragment.
 * unbind() clears them and may run only once.
 */
package com.pelvara.rjmpadmin.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class RequestListFragment_ViewBinding implements Unbinder {
    private RequestListFragment target;

    public RequestListFragment_ViewBinding(RequestListFragment target, View source) {
        this.target = target;

        // Each lookup names its field so that a missing or wrongly typed view reports which
        // binding failed.
        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestListFragment target = this.target;
        // Clearing target first makes a second unbind() call throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerFilter = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
