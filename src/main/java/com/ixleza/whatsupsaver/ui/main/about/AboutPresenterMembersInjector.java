/*
 * Sets AboutPresenter's public navigator field from a Provider<Navigator>; each call asks the
 * provider again, and a null presenter is rejected with a NullPointerException.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import com.ixleza.whatsupsaver.core.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutPresenterMembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public AboutPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AboutPresenter> create(Provider<Navigator> navigatorProvider) {
    return new AboutPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }
}
