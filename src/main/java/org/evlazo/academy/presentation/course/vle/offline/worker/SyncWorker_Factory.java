/*
 * Builds SyncWorker instances from an app context and parameters, adding a CourseRepository drawn
 * from the injected provider.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.CourseRepository;

public final class SyncWorker_Factory {
  private final Provider<CourseRepository> courseRepositoryProvider;

  public SyncWorker_Factory(Provider<CourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  /**
   * Draws the repository at call time, so the provider is consulted once for each worker built.
   */
  public SyncWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, courseRepositoryProvider.get());
  }

  public static SyncWorker_Factory create(
      Provider<CourseRepository> courseRepositoryProvider) {
    return new SyncWorker_Factory(courseRepositoryProvider);
  }

  /**
   * Takes the repository directly. Because get routes through here, both paths build the worker
   * the same way.
   */
  public static SyncWorker newInstance(Context appContext, WorkerParameters params,
      CourseRepository courseRepository) {
    return new SyncWorker(appContext, params, courseRepository);
  }
}
