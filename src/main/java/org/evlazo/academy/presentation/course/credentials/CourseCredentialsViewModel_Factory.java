/*
 * Builds a CourseCredentialsViewModel for Dagger by keeping one javax.inject.Provider per
 * constructor dependency and resolving them only when get() is called. The constructor, or the
 * static create(), stores the six providers. get() pulls one value from each provider and hands
 * all six to newInstance(), which passes them to the view model constructor in the same positional
 * order. newInstance() can also be called directly with ready-made dependencies, skipping the
 * providers entirely.
 */
package org.evlazo.academy.presentation.course.credentials;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.CheckDownloadCredentialFileStatus;
import org.evlazo.academy.domain.interactors.DownloadCredentialFile;
import org.evlazo.academy.domain.interactors.GetRecommendedCourses;
import org.evlazo.academy.domain.interactors.achievements.GetCredentialDetails;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;

/**
 * Holds no state beyond the six final provider references, so one factory can serve any number of
 * get() calls.
 */
public final class CourseCredentialsViewModel_Factory implements Factory<CourseCredentialsViewModel> {
  /**
   * Providers are stored instead of resolved values so nothing is built until get() runs. Whether
   * two view models share a dependency depends on how each provider is bound, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite its name this holds a GetCourseDetail provider, and its value fills the second
   * constructor argument.
   */
  private final Provider<GetCourseDetail> getCourseStructureProvider;

  private final Provider<GetRecommendedCourses> getRecommendedCoursesProvider;

  private final Provider<GetCredentialDetails> getCertificateDetailsProvider;

  private final Provider<DownloadCredentialFile> downloadCredentialFileProvider;

  private final Provider<CheckDownloadCredentialFileStatus> checkCredentialFileStatusProvider;

  /**
   * Stores the providers without null checks, so a null provider only surfaces as a
   * NullPointerException on the first get().
   */
  public CourseCredentialsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetRecommendedCourses> getRecommendedCoursesProvider,
      Provider<GetCredentialDetails> getCertificateDetailsProvider,
      Provider<DownloadCredentialFile> downloadCredentialFileProvider,
      Provider<CheckDownloadCredentialFileStatus> checkCredentialFileStatusProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
    this.getRecommendedCoursesProvider = getRecommendedCoursesProvider;
    this.getCertificateDetailsProvider = getCertificateDetailsProvider;
    this.downloadCredentialFileProvider = downloadCredentialFileProvider;
    this.checkCredentialFileStatusProvider = checkCredentialFileStatusProvider;
  }

  @Override
  public CourseCredentialsViewModel get() {
    // Each call resolves all six providers once, in argument order, and builds a fresh view model.
    // The six dependency types are all distinct, so passing them in the wrong order would not
    // compile.
    return newInstance(savedStateHandleProvider.get(), getCourseStructureProvider.get(), getRecommendedCoursesProvider.get(), getCertificateDetailsProvider.get(), downloadCredentialFileProvider.get(), checkCredentialFileStatusProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Unlike the key factory, it returns a new
   * factory on every call rather than a shared instance.
   */
  public static CourseCredentialsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetRecommendedCourses> getRecommendedCoursesProvider,
      Provider<GetCredentialDetails> getCertificateDetailsProvider,
      Provider<DownloadCredentialFile> downloadCredentialFileProvider,
      Provider<CheckDownloadCredentialFileStatus> checkCredentialFileStatusProvider) {
    return new CourseCredentialsViewModel_Factory(savedStateHandleProvider, getCourseStructureProvider, getRecommendedCoursesProvider, getCertificateDetailsProvider, downloadCredentialFileProvider, checkCredentialFileStatusProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, so the arguments must match
   * the view model constructor one for one.
   */
  public static CourseCredentialsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCourseDetail getCourseStructure, GetRecommendedCourses getRecommendedCourses,
      GetCredentialDetails getCertificateDetails, DownloadCredentialFile downloadCredentialFile,
      CheckDownloadCredentialFileStatus checkCredentialFileStatus) {
    return new CourseCredentialsViewModel(savedStateHandle, getCourseStructure, getRecommendedCourses, getCertificateDetails, downloadCredentialFile, checkCredentialFileStatus);
  }
}
