/*
 * Declares the factory type that builds a SyncScormWorker from a context and worker parameters.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncScormWorker_AssistedFactory extends WorkerAssistedFactory<SyncScormWorker> {
}
