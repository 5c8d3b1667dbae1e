/*
 * Builds GetUnitBlocks objects for Dagger: the factory stores a Provider of UnitXBlockDao given at
 * construction, and each get() asks that provider for a DAO and passes it to newInstance, which
 * calls the constructor.
 */
package org.evlazo.academy.domain.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.dao.UnitXBlockDao;

public final class GetUnitBlocks_Factory implements Factory<GetUnitBlocks> {
  private final Provider<UnitXBlockDao> unitXBlockDaoProvider;

  public GetUnitBlocks_Factory(Provider<UnitXBlockDao> unitXBlockDaoProvider) {
    this.unitXBlockDaoProvider = unitXBlockDaoProvider;
  }

  @Override
  public GetUnitBlocks get() {
    // The DAO is looked up on every call rather than kept, so whether GetUnitBlocks instances
    // share one DAO depends on how the provider's binding is scoped.
    return newInstance(unitXBlockDaoProvider.get());
  }

  public static GetUnitBlocks_Factory create(
      Provider<UnitXBlockDao> unitXBlockDaoProvider) {
    return new GetUnitBlocks_Factory(unitXBlockDaoProvider);
  }

  public static GetUnitBlocks newInstance(UnitXBlockDao unitXBlockDao) {
    return new GetUnitBlocks(unitXBlockDao);
  }
}
