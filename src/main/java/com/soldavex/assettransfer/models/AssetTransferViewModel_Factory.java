/*
 * Dagger factory for AssetTransferViewModel. create wraps the repository Provider, and each get
 * asks that provider for a repository and passes it to newInstance, so every call yields a new
 * view model.
 */
package com.soldavex.assettransfer.models;

import com.soldavex.core.features.myfacility.repository.MyFacilityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** Builds AssetTransferViewModel from the MyFacility repository the application provides. */
public final class AssetTransferViewModel_Factory implements Factory<AssetTransferViewModel> {
  private final Provider<MyFacilityRepository> repositoryProvider;

  /**
   * Private, so callers obtain instances through create.
   */
  private AssetTransferViewModel_Factory(Provider<MyFacilityRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssetTransferViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AssetTransferViewModel_Factory create(Provider<MyFacilityRepository> repositoryProvider) {
    return new AssetTransferViewModel_Factory(repositoryProvider);
  }

  public static AssetTransferViewModel newInstance(MyFacilityRepository repository) {
    return new AssetTransferViewModel(repository);
  }
}
