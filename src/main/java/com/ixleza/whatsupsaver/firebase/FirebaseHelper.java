/*
 * Lazily created singleton for the app's Firebase access: getRemoteConfig hands back the library's
 * shared Remote Config instance on each call, and logEvent puts id, name and content type into the
 * standard item parameters and logs them under the given event name.
 */
package com.ixleza.whatsupsaver.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixleza.whatsupsaver.App;

/**
 * One place for the app's Firebase services: remote config and analytics.
 */
public class FirebaseHelper {
    private static FirebaseHelper instance;

    /**
     * Synchronized so that two first callers can't each create an instance.
     */
    public static synchronized FirebaseHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public void logEvent(String id, String name, String contentType, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        FirebaseAnalytics.getInstance(App.getInstance()).logEvent(event, bundle);
    }
}
