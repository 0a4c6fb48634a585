/*
 * Base for activities; getApp casts getApplication() to App, through which subclasses reach the
 * injector component.
 */
package com.ixleza.whatsupsaver.ui.base;

import android.support.v7.app.AppCompatActivity;

import com.ixleza.whatsupsaver.App;

public class BaseActivity extends AppCompatActivity {

    protected App getApp() {
        return (App) getApplication();
    }
}
