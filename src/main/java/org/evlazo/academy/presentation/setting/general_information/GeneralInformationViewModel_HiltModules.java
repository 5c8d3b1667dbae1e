/*
 * Registers GeneralInformationViewModel with Hilt through two Dagger modules. BindsModule places
 * the instance into a ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to a string set. The two literals must stay identical, or the set
 * entry and the map key will not refer to the same view model.
 */
package org.evlazo.academy.presentation.setting.general_information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeneralInformationViewModel_HiltModules {
  private GeneralInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel")
    public abstract ViewModel binds(GeneralInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the key string, so collecting the set does not construct the view model or
     * its six dependencies.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel";
    }
  }
}
