/*
 * Builds a new AboutPresenter on each get: it constructs one with a Navigator from
 * navigatorProvider and passes it through presenterMembersInjector before returning it. The null
 * checks on both providers run only when Java assertions are enabled.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import com.ixleza.whatsupsaver.core.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> presenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;

  public AboutPresenterFactory(
      MembersInjector<AboutPresenter> presenterMembersInjector, Provider<Navigator> navigatorProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> presenterMembersInjector, Provider<Navigator> navigatorProvider) {
    return new AboutPresenterFactory(presenterMembersInjector, navigatorProvider);
  }

  @Override
  public AboutPresenter get() {
    // The Navigator is set by the constructor and may be set again by the members injector.
    return MembersInjectors.injectMembers(presenterMembersInjector, new AboutPresenter(navigatorProvider.get()));
  }
}
