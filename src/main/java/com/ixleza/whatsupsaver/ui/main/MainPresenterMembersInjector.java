/*
 * Sets MainPresenter's public navigator field from a Provider<Navigator>; each call asks the
 * provider again, and a null presenter is rejected with a NullPointerException.
 */
package com.ixleza.whatsupsaver.ui.main;

import com.ixleza.whatsupsaver.core.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public MainPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<Navigator> navigatorProvider) {
    return new MainPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
