/*
 * Connects a LoginActivity to its layout: it looks up the toolbar, the title and the two input
 * views by id, assigns them to the activity's fields, and routes clicks on the login button to
 * onClickLogin. The binding holds the activity and the button until unbind() releases both, and
 * unbind() can run only once.
 */
package com.pelvara.rjmpadmin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvara.rjmpadmin.R;

/**
 * Binds LoginActivity's fields and its login button. unbind() clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, views are searched from the window's decor view, so setContentView must
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The button is kept in viewLogin only so that unbind() can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClickLogin'");
    viewLogin = view;
    // The debouncing listener drops any tap that comes before the main thread has moved on from
    // the previous click, so a quick double tap fires onClickLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.etPassword = null;

    // Removing the listener stops the button from calling back into an activity whose fields are
    // now null.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
