/*
 * Declares one inject method per page; DaggerAppComponent fills each page's presenter through that
 * page's members injector.
 */
package com.ixleza.whatsupsaver;

import com.ixleza.whatsupsaver.ui.main.MainActivity;
import com.ixleza.whatsupsaver.ui.main.about.AboutFragment;

/**
 * Injects the presenters into the pages.
 */
public interface AppComponent {
    void inject(MainActivity activity);

    void inject(AboutFragment fragment);
}
