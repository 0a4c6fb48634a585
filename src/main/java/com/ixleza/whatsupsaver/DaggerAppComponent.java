/*
 * Builds, once in the constructor, a members injector for MainActivity and one for AboutFragment;
 * each inject call only runs the matching injector on the page passed in. The presenter factories
 * and presenter injectors all draw on one Navigator provider, so every presenter ends up with the
 * Navigator that App created.
 */
package com.ixleza.whatsupsaver;

import com.ixleza.whatsupsaver.core.navigation.Navigator;
import com.ixleza.whatsupsaver.ui.main.MainActivity;
import com.ixleza.whatsupsaver.ui.main.MainActivityMembersInjector;
import com.ixleza.whatsupsaver.ui.main.MainPresenterFactory;
import com.ixleza.whatsupsaver.ui.main.MainPresenterMembersInjector;
import com.ixleza.whatsupsaver.ui.main.about.AboutFragment;
import com.ixleza.whatsupsaver.ui.main.about.AboutFragmentMembersInjector;
import com.ixleza.whatsupsaver.ui.main.about.AboutPresenterFactory;
import com.ixleza.whatsupsaver.ui.main.about.AboutPresenterMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * AppComponent, written by hand in the form Dagger generates, from the checked-in factories and
 * injectors. Every presenter gets the one Navigator.
 */
public final class DaggerAppComponent implements AppComponent {
  private final MembersInjector<MainActivity> mainActivityMembersInjector;
  private final MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  public DaggerAppComponent(Navigator navigator) {
    // InstanceFactory returns the same object on every get(), never a new one.
    Provider<Navigator> navigatorProvider = InstanceFactory.create(navigator);
    // Nested from the inside out: the presenter's own injector goes into its factory, and the
    // factory into the page injector, so injecting a page obtains its presenter from that factory.
    this.mainActivityMembersInjector = MainActivityMembersInjector.create(MainPresenterFactory.create(
        MainPresenterMembersInjector.create(navigatorProvider), navigatorProvider));
    this.aboutFragmentMembersInjector = AboutFragmentMembersInjector.create(AboutPresenterFactory.create(
        AboutPresenterMembersInjector.create(navigatorProvider), navigatorProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AboutFragment fragment) {
    aboutFragmentMembersInjector.injectMembers(fragment);
  }
}
