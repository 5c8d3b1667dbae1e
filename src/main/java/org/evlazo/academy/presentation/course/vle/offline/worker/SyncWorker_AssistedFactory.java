/*
 * Declares the factory type that builds a SyncWorker from a context and worker parameters.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {
}
