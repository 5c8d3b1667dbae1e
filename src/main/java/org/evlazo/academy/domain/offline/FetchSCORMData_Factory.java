/*
 * Supplies FetchSCORMData instances through Dagger's Factory interface: create() returns one
 * shared factory held by InstanceHolder, and each get() builds a new FetchSCORMData that needs no
 * dependencies.
 */
package org.evlazo.academy.domain.offline;

import dagger.internal.Factory;

public final class FetchSCORMData_Factory implements Factory<FetchSCORMData> {
  @Override
  public FetchSCORMData get() {
    return newInstance();
  }

  public static FetchSCORMData_Factory create() {
    // InstanceHolder is only initialized when create() first touches it, so the shared factory
    // exists only once something asks for it.
    return InstanceHolder.INSTANCE;
  }

  public static FetchSCORMData newInstance() {
    return new FetchSCORMData();
  }

  private static final class InstanceHolder {
    private static final FetchSCORMData_Factory INSTANCE = new FetchSCORMData_Factory();
  }
}
