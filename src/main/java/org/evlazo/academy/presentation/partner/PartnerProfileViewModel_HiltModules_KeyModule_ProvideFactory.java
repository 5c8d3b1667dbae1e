/*
 * Exposes KeyModule.provide() as a Dagger factory, shared through one lazily created instance.
 */
package org.evlazo.academy.presentation.partner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the JVM's class-initialisation rules create
    // the single instance once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check always passes, since KeyModule returns a string literal.
    return Preconditions.checkNotNullFromProvides(PartnerProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
