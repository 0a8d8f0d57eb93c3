/*
 * A lazily created singleton over one private preferences file. setUserData stores the raw login
 * JSON text, and isLoggedIn only checks that the key exists. getUserData parses the stored text on
 * every call and takes the user name field from it.
 */
package com.pelvara.rjmpadmin.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.api.WebFields;
import com.pelvara.rjmpadmin.models.UserModel;

import org.json.JSONObject;

/**
 * Keeps the logged-in admin's data (the login answer's "data") in the app's preferences, so the
 * login lasts across restarts.
 */
public class LoginHelper {
    private static final String PREFERENCES = "login", USER_DATA = "userData";

    private static LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return ApplicationLoader.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setUserData(String userData) {
        preferences().edit().putString(USER_DATA, userData).apply();
    }

    public boolean isLoggedIn() {
        return preferences().contains(USER_DATA);
    }

    public UserModel getUserData() {
        try {
            // With nothing stored, "{}" is parsed and gives an empty name; stored text that cannot
            // be parsed falls to the catch and also gives an empty name.
            return new UserModel(JsonHelper.getString(new JSONObject(preferences().getString(USER_DATA, "{}")), WebFields.USER_NAME));
        } catch (Exception e) {
            LogHelper.e(e.getMessage());
            return new UserModel("");
        }
    }
}
