/*
 * Builds IsCourseUnitOffline objects for Dagger: the stored Provider of OfflineCourseDetailDao is
 * asked for a DAO on each get(), and newInstance passes it to the constructor. It has the same
 * shape as IsCourseOffline_Factory and takes the same DAO type.
 */
package org.evlazo.academy.domain.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao;

public final class IsCourseUnitOffline_Factory implements Factory<IsCourseUnitOffline> {
  private final Provider<OfflineCourseDetailDao> courseDaoProvider;

  public IsCourseUnitOffline_Factory(Provider<OfflineCourseDetailDao> courseDaoProvider) {
    this.courseDaoProvider = courseDaoProvider;
  }

  @Override
  public IsCourseUnitOffline get() {
    return newInstance(courseDaoProvider.get());
  }

  public static IsCourseUnitOffline_Factory create(
      Provider<OfflineCourseDetailDao> courseDaoProvider) {
    return new IsCourseUnitOffline_Factory(courseDaoProvider);
  }

  public static IsCourseUnitOffline newInstance(OfflineCourseDetailDao courseDao) {
    // newInstance is static so callers that already hold a DAO can build the object without going
    // through a Provider.
    return new IsCourseUnitOffline(courseDao);
  }
}
