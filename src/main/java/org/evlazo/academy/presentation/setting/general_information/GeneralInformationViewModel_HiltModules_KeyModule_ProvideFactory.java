/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the general information view model's key name after a non-null check. create hands back one
 * shared factory, because the factory holds no fields.
 */
package org.evlazo.academy.presentation.setting.general_information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance from the holder, so repeated create calls do not allocate.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null result from the @Provides method fail at once instead
    // of placing null into the key set.
    return Preconditions.checkNotNullFromProvides(GeneralInformationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds the single instance; the JVM creates it the first time create reads INSTANCE and
   * does so once across threads.
   */
  private static final class InstanceHolder {
    private static final GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
