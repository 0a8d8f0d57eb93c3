/*
 * Connects FamilyMemberListActivity's annotated fields to its layout views and routes taps on
 * llLeft and btnAdd to onClickLeft and onClickAdd. Both clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then nulls every bound field, and calling it twice
 * throws.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

public class FamilyMemberListActivity_ViewBinding implements Unbinder {
  private FamilyMemberListActivity target;

  private View llLeftView;

  private View btnAddView;

  public FamilyMemberListActivity_ViewBinding(FamilyMemberListActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyMemberListActivity_ViewBinding(final FamilyMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    // findRequiredView and the lookups after it throw when an id is absent, and the message names
    // the field and method.
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debouncing folds quick repeat taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The add button gets the same debouncing, so a quick double tap calls onClickAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.recyclerView = null;
    target.btnAdd = null;

    // The listeners are removed so the views stop holding callbacks that reference the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
