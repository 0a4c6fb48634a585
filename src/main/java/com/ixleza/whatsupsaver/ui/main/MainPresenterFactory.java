/*
 * Builds a new MainPresenter on each get: it constructs one with a Navigator from
 * navigatorProvider and then passes it through presenterMembersInjector before returning it. Both
 * providers are checked for null only when Java assertions are enabled.
 */
package com.ixleza.whatsupsaver.ui.main;

import com.ixleza.whatsupsaver.core.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> presenterMembersInjector;
  private final Provider<Navigator> navigatorProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> presenterMembersInjector, Provider<Navigator> navigatorProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> presenterMembersInjector, Provider<Navigator> navigatorProvider) {
    return new MainPresenterFactory(presenterMembersInjector, navigatorProvider);
  }

  @Override
  public MainPresenter get() {
    // The presenter gets a Navigator from the constructor, and the members injector may then set
    // the public navigator field again.
    return MembersInjectors.injectMembers(presenterMembersInjector, new MainPresenter(navigatorProvider.get()));
  }
}
