/*
 * Sets AboutFragment's package-visible presenter field from a Provider<AboutPresenter>; each call
 * asks the provider again, and a null fragment is rejected with a NullPointerException.
 */
package com.ixleza.whatsupsaver.ui.main.about;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutFragmentMembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutFragmentMembersInjector(Provider<AboutPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutPresenter> presenterProvider) {
    return new AboutFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
