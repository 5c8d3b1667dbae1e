/*
 * Implements the SyncScormWorker factory by forwarding each create call to a
 * SyncScormWorker_Factory, which supplies the repository itself. The two static helpers wrap one
 * instance in a provider for the dependency graph.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncScormWorker_AssistedFactory_Impl implements SyncScormWorker_AssistedFactory {
  private final SyncScormWorker_Factory delegateFactory;

  SyncScormWorker_AssistedFactory_Impl(SyncScormWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncScormWorker create(Context context, WorkerParameters workerParams) {
    // The caller passes only the context and parameters. The delegate asks its provider for the
    // CourseRepository on every call.
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Both helpers build one instance and differ only in the provider type they return, so every get
   * on the result yields that same factory.
   */
  public static Provider<SyncScormWorker_AssistedFactory> create(
      SyncScormWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncScormWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncScormWorker_AssistedFactory> createFactoryProvider(
      SyncScormWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncScormWorker_AssistedFactory_Impl(delegateFactory));
  }
}
