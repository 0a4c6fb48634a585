package com.google.firebase.remoteconfig;

/** Stand-in (see FirebaseRemoteConfig): the settings the config runs with. */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    /**
     * Settings are fixed at construction; nothing updates them.
     */
    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
