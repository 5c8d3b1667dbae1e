/*
 * Dagger factory for HomeRepositoryImpl: get reads a HomeDataStore from its provider and hands it
 * to newInstance, which calls the constructor. create just wraps the provider.
 */
package org.evlazo.academy.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.HomeDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<HomeDataStore> homeDataStoreProvider;

  public HomeRepositoryImpl_Factory(Provider<HomeDataStore> homeDataStoreProvider) {
    this.homeDataStoreProvider = homeDataStoreProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // Nothing is cached here, so each call yields a new repository around whatever data store the
    // provider returns.
    return newInstance(homeDataStoreProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<HomeDataStore> homeDataStoreProvider) {
    return new HomeRepositoryImpl_Factory(homeDataStoreProvider);
  }

  public static HomeRepositoryImpl newInstance(HomeDataStore homeDataStore) {
    return new HomeRepositoryImpl(homeDataStore);
  }
}
