/*
 * Supplies FakeProgressRepository objects to Dagger, building a fresh one with no dependencies on
 * every get() call.
 */
package org.evlazo.academy.presentation.progress.data_progress.repo;

import dagger.internal.Factory;

public final class FakeProgressRepository_Factory implements Factory<FakeProgressRepository> {
  @Override
  public FakeProgressRepository get() {
    return newInstance();
  }

  public static FakeProgressRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FakeProgressRepository newInstance() {
    return new FakeProgressRepository();
  }

  /**
   * The JVM initializes this holder class only when create() first reads INSTANCE, so the one
   * shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final FakeProgressRepository_Factory INSTANCE = new FakeProgressRepository_Factory();
  }
}
