/*
 * Launch screen that gates entry on connectivity and a server version check. With no connection it
 * shows a retry/exit dialog, and retry runs checkVersion again. Otherwise it posts a version
 * request. If the returned "data" equals 1.10, it waits 3000 ms and then opens MainActivity if
 * LoginHelper reports a login, else LoginActivity. Any other version shows an update dialog. The
 * back key cancels the delayed navigation if it is still pending.
 */
package com.pelvara.rjmpadmin.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;
import com.pelvara.rjmpadmin.helper.ConnectivityHelper;
import com.pelvara.rjmpadmin.helper.LogHelper;
import com.pelvara.rjmpadmin.helper.LoginHelper;
import com.pelvara.rjmpadmin.utils.Utility;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

  /**
   * Stays null until the version matches, which is why onBackPressed checks it before removing the
   * callback.
   */
  Handler handler = null;

  /**
   * Chooses the next screen when it runs, not when posted, so the login state is read after the
   * delay.
   */
  Runnable splashRunnable = new Runnable() {
    @Override
    public void run() {
      if (LoginHelper.getInstance().isLoggedIn()) {
        Utility.callNewActivity(SplashScreenActivity.this, MainActivity.class);
      } else {
        Utility.callNewActivity(SplashScreenActivity.this, LoginActivity.class);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window flags are added before super.onCreate and only on KitKat or later. They let the
    // layout extend past the window bounds and make the navigation bar translucent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    checkVersion();
  }

  /**
   * Checks the app version against the server before continuing.
   **/
  private void checkVersion() {
    if (ConnectivityHelper.isNotConnectedToInternet()) {
      openNoInternetDialog();
    } else {
      JsonObject jsonObject = new JsonObject();
      // The request body has a single "type" property with this fixed value.
      jsonObject.addProperty("type", "AnroidAdminApp");
      ApiCallingHelper apiCallingHelper = new ApiCallingHelper();
      apiCallingHelper.callPostApi(SplashScreenActivity.this, "AdminLogin/getVersion", jsonObject, new ApiCallingInterface() {
        @Override
        public void onSuccess(String stringBody, String message) {
          try {
            JSONObject jsonObject = new JSONObject(stringBody);
            // Double.parseDouble("1.10") gives 1.1, so a server value of 1.1 matches and
            // continues, while 1.2 or 1.0 opens the update dialog. If "data" is missing or not
            // numeric, getDouble throws, the catch only logs, and no navigation or dialog follows.
            if (jsonObject.getDouble("data") == Double.parseDouble("1.10")) {
              handler = new Handler();
              handler.postDelayed(splashRunnable, 3000);
            } else {
              openUpdateDialog();
            }
          } catch (Exception ex) {
            LogHelper.e(ex.getMessage());
          }
        }

        @Override
        public void onFailure(String failureLogMessage) {
          LogHelper.e(failureLogMessage);
        }
      }, false);
    }
  }

  /**
   * Asks the user to update the app from the store.
   **/
  private void openUpdateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Not cancelable, so the user must choose Update or Exit.
    builder.setCancelable(false);
    builder.setMessage("New Update is available on Play store, Would you like to Update app?");
    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
          // Tries the market: scheme first. If no activity handles it, ActivityNotFoundException
          // falls back to the store's web page. The splash then finishes either way.
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        finish();
      }
    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Shows a dialog offering to retry the connection or exit.
   **/
  private void openNoInternetDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("No Connection Available..");
    builder.setCancelable(false);
    // Retry calls checkVersion again, which can show this same dialog again if there is still no
    // connection.
    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        checkVersion();
      }
    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public void onBackPressed() {
    if (handler != null) {
      // Removes the pending runnable so that leaving the splash does not open the next screen
      // after the delay.
      handler.removeCallbacks(splashRunnable);
    }
    super.onBackPressed();
  }
}
