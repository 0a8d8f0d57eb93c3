/*
 * Wires PostJobActivity's views and click handlers to its layout, and later releases them. The
 * constructor looks up each required view under the source tree and stores typed references in the
 * activity's fields. It attaches debounced click listeners that call onClickLeft, onClickRight,
 * onClickPostJob or onClickTools, and the five formatting buttons all share onClickTools. Views
 * that carry listeners are also kept in this object's own fields so unbind can detach them. unbind
 * may be called only once after construction, and afterwards the activity's bound fields are null.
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

public class PostJobActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PostJobActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners. Each is
   * assigned once in the constructor.
   */
  private View llLeft2131362035;

  private View llRight2131362042;

  private View btnPostJob2131361883;

  private View bold2131361867;

  private View italic2131362002;

  private View underline2131362247;

  private View bullet2131361890;

  private View clear2131361902;

  /**
   * Uses the activity's whole window decor view as the search root, so the content view must
   * already be set before this runs, or every required lookup fails.
   */
  public PostJobActivity_ViewBinding(PostJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostJobActivity_ViewBinding(final PostJobActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent from source, using
    // the quoted description in the message. Construction stops at the first missing view, so
    // later fields and listeners are never set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'onClickLeft'");
    // castView checks that the found view is a LinearLayout. The same view object also receives
    // the click listener below, so it is looked up only once.
    target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    llLeft2131362035 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs onClickLeft
    // once rather than twice.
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
    llRight2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.etEmailAddress, "field 'etEmailAddress'", EditText.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.knifeText = Utils.findRequiredViewAsType(source, R.id.knifeText, "field 'knifeText'", KnifeText.class);
    view = Utils.findRequiredView(source, R.id.btnPostJob, "field 'btnPostJob' and method 'onClickPostJob'");
    target.btnPostJob = Utils.castView(view, R.id.btnPostJob, "field 'btnPostJob'", Button.class);
    btnPostJob2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostJob(p0);
      }
    });
    // bold, italic, underline, bullet and clear get only a listener, not an activity field. Each
    // one passes its own view as p0, so a single handler can serve all five buttons.
    view = Utils.findRequiredView(source, R.id.bold, "method 'onClickTools'");
    bold2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.italic, "method 'onClickTools'");
    italic2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.underline, "method 'onClickTools'");
    underline2131362247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bullet, "method 'onClickTools'");
    bullet2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClickTools'");
    clear2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local first so it can be cleared before the rest runs. A repeated
    // call then finds null and throws.
    PostJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these view fields sees null.
    target.toolbar = null;
    target.llLeft = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.ivRight = null;
    target.etTitle = null;
    target.etEmailAddress = null;
    target.etMobileNumber = null;
    target.knifeText = null;
    target.btnPostJob = null;

    // Listeners are removed from the held views so no later click reaches the activity. The
    // holders are then nulled.
    llLeft2131362035.setOnClickListener(null);
    llLeft2131362035 = null;
    llRight2131362042.setOnClickListener(null);
    llRight2131362042 = null;
    btnPostJob2131361883.setOnClickListener(null);
    btnPostJob2131361883 = null;
    bold2131361867.setOnClickListener(null);
    bold2131361867 = null;
    italic2131362002.setOnClickListener(null);
    italic2131362002 = null;
    underline2131362247.setOnClickListener(null);
    underline2131362247 = null;
    bullet2131361890.setOnClickListener(null);
    bullet2131361890 = null;
    clear2131361902.setOnClickListener(null);
    clear2131361902 = null;
  }
}
