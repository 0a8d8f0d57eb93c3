/*
 * Attaches AboutUsActivity's views to its fields and wires two click handlers. The constructor
 * looks up each view under the given root view, stores it in the matching field of the activity,
 * and keeps the two clickable views so their listeners can be removed later. unbind empties those
 * fields, removes both listeners and marks the binding as spent.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.views.knife.KnifeText;

/**
 * Binds AboutUsActivity's views and routes llLeft and btnSave clicks to onClickLeft and
 * onClickSave.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * Kept only so that unbind can detach the click listener; the activity's own field is emptied
   * separately.
   */
  private View llLeftView;

  private View btnSaveView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener swallows a click that arrives straight after another one, so a
    // quick double tap reaches onClickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.knifeText = Utils.findRequiredViewAsType(source, R.id.knifeText, "field 'knifeText'", KnifeText.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.knifeText = null;
    target.btnSave = null;

    // The listeners capture the activity, so they are removed here; otherwise a view that outlives
    // the screen would keep the activity reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
