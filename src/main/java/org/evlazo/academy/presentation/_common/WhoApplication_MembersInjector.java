/*
 * Injects a HiltWorkerFactory into a WhoApplication: injectMembers takes one from the stored
 * Provider and passes it to the static injectWorkerFactory, which writes the instance's
 * workerFactory field directly.
 */
package org.evlazo.academy.presentation._common;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhoApplication_MembersInjector implements MembersInjector<WhoApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public WhoApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<WhoApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new WhoApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(WhoApplication instance) {
    // A factory is fetched on every injection; whether repeated calls see the same object depends
    // on the provider's binding scope.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(WhoApplication instance,
      HiltWorkerFactory workerFactory) {
    // A plain field write, so workerFactory must not be private and must be reachable from this
    // package.
    instance.workerFactory = workerFactory;
  }
}
