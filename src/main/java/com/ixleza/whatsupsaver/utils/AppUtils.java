/*
 * Static helpers for a connectivity check and analytics logging; sendEvent logs through the same
 * Analytics instance as FirebaseHelper, but with action and label parameters instead of the item
 * ones.
 */
package com.ixleza.whatsupsaver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixleza.whatsupsaver.App;
import com.ixleza.whatsupsaver.core.analytics.AnalyticsEvent;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as unavailable.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Logs the event under its category, with its action and label.
     */
    public static void sendEvent(AnalyticsEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("action", event.action);
        bundle.putString("label", event.label);
        // E.g. category About us, action open and label menu log an event named About us with
        // action=open and label=menu.
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(event.category, bundle);
    }
}
