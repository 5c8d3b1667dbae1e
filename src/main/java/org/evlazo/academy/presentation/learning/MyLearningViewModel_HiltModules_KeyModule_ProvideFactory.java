/*
 * Presents the KeyModule class-name string as a Factory. A single lazily created instance is held
 * in InstanceHolder and returned by create(). get() and the static provide() both read the string
 * from KeyModule.provide().
 */
package org.evlazo.academy.presentation.learning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MyLearningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyLearningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // checkNotNullFromProvides rejects a null result with an exception. The literal from KeyModule
  // is never null, so the string is returned as is.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyLearningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyLearningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLearningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
