/*
 * Builds IsCourseOffline objects for Dagger: the factory keeps a Provider of
 * OfflineCourseDetailDao, and each get() takes a DAO from it and hands it to newInstance, which
 * simply calls the IsCourseOffline constructor.
 */
package org.evlazo.academy.domain.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao;

public final class IsCourseOffline_Factory implements Factory<IsCourseOffline> {
  private final Provider<OfflineCourseDetailDao> courseDaoProvider;

  public IsCourseOffline_Factory(Provider<OfflineCourseDetailDao> courseDaoProvider) {
    this.courseDaoProvider = courseDaoProvider;
  }

  @Override
  public IsCourseOffline get() {
    // Each call makes a new IsCourseOffline; any sharing of the DAO between those instances comes
    // from the provider's binding scope, not from this factory.
    return newInstance(courseDaoProvider.get());
  }

  public static IsCourseOffline_Factory create(
      Provider<OfflineCourseDetailDao> courseDaoProvider) {
    return new IsCourseOffline_Factory(courseDaoProvider);
  }

  public static IsCourseOffline newInstance(OfflineCourseDetailDao courseDao) {
    return new IsCourseOffline(courseDao);
  }
}
