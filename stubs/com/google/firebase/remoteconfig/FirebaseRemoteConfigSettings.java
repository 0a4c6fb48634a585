package com.google.firebase.remoteconfig;

/** Stand-in (see FirebaseRemoteConfig): developer mode, off unless set. */
public class FirebaseRemoteConfigSettings {
    private final boolean developerModeEnabled;

    FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public boolean isDeveloperModeEnabled() {
        // Fixed at construction; no builder sets it.
        return developerModeEnabled;
    }
}
