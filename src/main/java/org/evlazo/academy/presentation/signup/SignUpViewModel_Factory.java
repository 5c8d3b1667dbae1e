/*
 * Creates SignUpViewModel instances for Dagger from seven providers. They cover the auth manager,
 * profile lookup, the helpful-tips visibility getter and setter, the logged-in check, the
 * onboarded status and the user status setter. The constructor and create() only store the
 * providers. Each get() call resolves all seven at that moment and passes them to newInstance,
 * which calls the view model constructor, so every call yields a new SignUpViewModel.
 */
package org.evlazo.academy.presentation.signup;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.auth.AuthManagerImpl;
import org.evlazo.academy.data.local.CheckUserLoggedInStatus;
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.SetUserStatus;
import org.evlazo.academy.domain.interactors.user.GetUserOnboardedStatus;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Typed to the concrete AuthManagerImpl class, so the binding that feeds this provider must
   * supply that exact class.
   */
  private final Provider<AuthManagerImpl> authManagerProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  /**
   * The getter and setter providers for the helpful-tips visibility are kept separately. The view
   * model receives them as adjacent third and fourth arguments.
   */
  private final Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider;

  private final Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider;

  private final Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider;

  private final Provider<GetUserOnboardedStatus> getUserOnboardedStatusProvider;

  private final Provider<SetUserStatus> setUserStatusProvider;

  public SignUpViewModel_Factory(Provider<AuthManagerImpl> authManagerProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider,
      Provider<GetUserOnboardedStatus> getUserOnboardedStatusProvider,
      Provider<SetUserStatus> setUserStatusProvider) {
    this.authManagerProvider = authManagerProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getHelpfulTipsVisibilityProvider = getHelpfulTipsVisibilityProvider;
    this.setHelpfulTipsVisibilityProvider = setHelpfulTipsVisibilityProvider;
    this.checkUserLoggedInStatusProvider = checkUserLoggedInStatusProvider;
    this.getUserOnboardedStatusProvider = getUserOnboardedStatusProvider;
    this.setUserStatusProvider = setUserStatusProvider;
  }

  /**
   * Java evaluates these arguments left to right, so the providers are asked in field order, from
   * authManager through setUserStatus. This matters if any provider has side effects or shares
   * scoped state.
   */
  @Override
  public SignUpViewModel get() {
    return newInstance(authManagerProvider.get(), getUserProfileProvider.get(), getHelpfulTipsVisibilityProvider.get(), setHelpfulTipsVisibilityProvider.get(), checkUserLoggedInStatusProvider.get(), getUserOnboardedStatusProvider.get(), setUserStatusProvider.get());
  }

  /**
   * Static entry point that wraps all seven providers without resolving any of them. The parameter
   * order matches the constructor.
   */
  public static SignUpViewModel_Factory create(Provider<AuthManagerImpl> authManagerProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<CheckUserLoggedInStatus> checkUserLoggedInStatusProvider,
      Provider<GetUserOnboardedStatus> getUserOnboardedStatusProvider,
      Provider<SetUserStatus> setUserStatusProvider) {
    return new SignUpViewModel_Factory(authManagerProvider, getUserProfileProvider, getHelpfulTipsVisibilityProvider, setHelpfulTipsVisibilityProvider, checkUserLoggedInStatusProvider, getUserOnboardedStatusProvider, setUserStatusProvider);
  }

  /**
   * Arguments are positional and must follow SignUpViewModel's constructor order exactly. Adding
   * or removing a dependency means changing the fields, the constructor, create(), get() and this
   * method together.
   */
  public static SignUpViewModel newInstance(AuthManagerImpl authManager,
      GetUserProfile getUserProfile, GetHelpfulTipsVisibility getHelpfulTipsVisibility,
      SetHelpfulTipsVisibility setHelpfulTipsVisibility,
      CheckUserLoggedInStatus checkUserLoggedInStatus, GetUserOnboardedStatus getUserOnboardedStatus,
      SetUserStatus setUserStatus) {
    return new SignUpViewModel(authManager, getUserProfile, getHelpfulTipsVisibility, setHelpfulTipsVisibility, checkUserLoggedInStatus, getUserOnboardedStatus, setUserStatus);
  }
}
