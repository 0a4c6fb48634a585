/*
 * Creates the injector component once, when the process starts, around a single Navigator, and
 * keeps the running App in a static field for helpers that have no context, such as analytics
 * logging.
 */
package com.ixleza.whatsupsaver;

import android.app.Application;

import com.ixleza.whatsupsaver.core.navigation.Navigator;

/**
 * The application: creates the component that injects the activities and fragments, and keeps
 * itself for the helpers that need a context.
 */
public class App extends Application {
    private static App instance;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = new DaggerAppComponent(new Navigator());
    }

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        return component;
    }
}
