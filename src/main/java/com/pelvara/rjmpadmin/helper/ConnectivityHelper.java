/*
 * Asks the system ConnectivityManager, through the application context, for the active network. A
 * missing manager, no active network, or a network that is not connected all count as not
 * connected.
 */
package com.pelvara.rjmpadmin.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvara.rjmpadmin.ApplicationLoader;

public class ConnectivityHelper {
    /**
     * True when no network is connected: the splash opens its no-connection dialog on true.
     */
    public static boolean isNotConnectedToInternet() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationLoader.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
