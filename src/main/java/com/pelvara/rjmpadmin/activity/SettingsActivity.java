/*
 * Settings screen with a toolbar and three rows: about, help and contact. Each row opens
 * AboutUsActivity with a "Type" value and a "title" value picked by the row id in onClick. The
 * back arrow and the system back key both close the screen through Utility.killActivity. init is
 * called from onCreate but does nothing.
 */
package com.pelvara.rjmpadmin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.utils.Utility;

public class SettingsActivity extends AppCompatActivity {

  @BindView(R.id.toolBar)
  Toolbar toolbar;

  @BindView(R.id.llLeft)
  LinearLayout llLeft;
  @BindView(R.id.ivLeft)
  ImageView ivLeft;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.llRight)
  LinearLayout llRight;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Exceptions during binding or toolbar setup are logged and the screen stays open.
    try {
      ButterKnife.bind(this);
      setSupportActionBar(toolbar);
      tvTitle.setText(R.string.str_settings);
      llRight.setVisibility(View.INVISIBLE);
      ivLeft.setImageResource(R.drawable.ic_action_white_back);
      init();
    } catch (Exception ex) {
      LogHelper.e("oncreateex", ex.getMessage());
    }
  }

  /**
   * Empty; onCreate calls it after the toolbar is set up.
   */
  protected void init() {
  }

  /**
   * One handler for all three rows, told apart by view id; ids outside the switch do nothing.
   */
  @OnClick({R.id.llAboutUs, R.id.llContactUs, R.id.llHelp})
  protected void onClick(View view) {

    switch (view.getId()) {
      case R.id.llAboutUs:
        Utility.callActivity(SettingsActivity.this, AboutUsActivity.class, "Type", "About", "title", getResources().getString(R.string.str_about_us));
        break;
      case R.id.llHelp:
        // Unlike the other two rows, Help passes the str_help resource text as its "Type" value
        // rather than a fixed literal, so that value comes from the string resources.
        Utility.callActivity(SettingsActivity.this, AboutUsActivity.class, "Type", getResources().getString(R.string.str_help), "title", getResources().getString(R.string.str_help));
        break;
      case R.id.llContactUs:
        Utility.callActivity(SettingsActivity.this, AboutUsActivity.class, "Type", "Contact", "title", getResources().getString(R.string.str_contact_us));
        break;
    }
  }

  @OnClick({R.id.llLeft})
  protected void onClickLeft(View view) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    Utility.killActivity(this);
  }
}
