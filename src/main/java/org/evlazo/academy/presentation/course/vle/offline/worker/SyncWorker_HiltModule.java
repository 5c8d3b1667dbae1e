/*
 * Adds the SyncWorker factory to the string-keyed map of worker factories under the worker's fully
 * qualified class name.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  /**
   * A mismatch between this key and the SyncWorker class name would leave that name without a
   * factory in the map.
   */
  @Binds
  @IntoMap
  @StringKey("org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
