/*
 * Provides DownloadCredentialImpl to Dagger: get takes an Android DownloadManager from its
 * provider and passes it to newInstance, which calls the constructor. create only wraps the
 * provider.
 */
package org.evlazo.academy.data.repository;

import android.app.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadCredentialImpl_Factory implements Factory<DownloadCredentialImpl> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadCredentialImpl_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadCredentialImpl get() {
    // A new instance is built on each call; whether the DownloadManager is reused depends on the
    // provider's scope.
    return newInstance(downloadManagerProvider.get());
  }

  public static DownloadCredentialImpl_Factory create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadCredentialImpl_Factory(downloadManagerProvider);
  }

  public static DownloadCredentialImpl newInstance(DownloadManager downloadManager) {
    return new DownloadCredentialImpl(downloadManager);
  }
}
