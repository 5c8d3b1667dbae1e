/*
 * Supplies the ProfessionalInfoViewModel key string through one shared factory object that
 * delegates to KeyModule.provide().
 */
package org.evlazo.academy.presentation.setting.professional_Info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if KeyModule.provide() returns null, which its constant string literal never does.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfessionalInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create() first reads it, and JVM class
   * initialization builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
