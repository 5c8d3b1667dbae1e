/*
 * Registers the SyncScormWorker factory in a string-keyed map of worker factories under the
 * worker's fully qualified class name.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncScormWorker_HiltModule {
  /**
   * If this key differs from the worker's class name, a lookup by that name finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncScormWorker_AssistedFactory factory);
}
