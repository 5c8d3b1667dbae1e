/*
 * Builds SyncScormWorker instances from a runtime context and parameters, plus a CourseRepository
 * taken from an injected provider.
 */
package org.evlazo.academy.presentation.course.vle.offline.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.evlazo.academy.domain.repository.CourseRepository;

public final class SyncScormWorker_Factory {
  private final Provider<CourseRepository> courseRepositoryProvider;

  public SyncScormWorker_Factory(Provider<CourseRepository> courseRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  /**
   * Reads the provider at call time rather than at construction, so each worker gets whatever the
   * provider yields at that moment.
   */
  public SyncScormWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, courseRepositoryProvider.get());
  }

  public static SyncScormWorker_Factory create(
      Provider<CourseRepository> courseRepositoryProvider) {
    return new SyncScormWorker_Factory(courseRepositoryProvider);
  }

  /**
   * Static path that takes the repository directly, for callers that already hold one.
   */
  public static SyncScormWorker newInstance(Context context, WorkerParameters workerParams,
      CourseRepository courseRepository) {
    return new SyncScormWorker(context, workerParams, courseRepository);
  }
}
