package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. The published values come
 * from the properties file that the system property remote.config names; every fetch reads it
 * anew, and fails when none is named or it can't be read. Only the members the app calls.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /**
     * Developer mode is always off here.
     */
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo(new FirebaseRemoteConfigSettings(false));
    private Properties fetched;
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /**
     * Ignores the cache expiration and reads the file that remote.config names, failing without
     * one; the real class fetches from the Remote Config backend, throttled by that expiration.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty("remote.config");
        if (path == null) {
            return Tasks.forException(new IOException("no remote config: the property remote.config names none"));
        }
        Properties values = new Properties();
        try (Reader in = new FileReader(path)) {
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; false when there are none to activate. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key, "false").trim());
    }

    public String getString(String key) {
        return active.getProperty(key, "").trim();
    }
}
