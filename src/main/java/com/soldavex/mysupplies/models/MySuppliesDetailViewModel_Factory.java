/*
 * Builds MySuppliesDetailViewModel instances for Dagger. create wraps a repository provider in a
 * factory, and each get call pulls a repository from that provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.soldavex.mysupplies.models;

import com.soldavex.mysupplies.repository.MySuppliesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MySuppliesDetailViewModel_Factory implements Factory<MySuppliesDetailViewModel> {
  private final Provider<MySuppliesRepository> mySuppliesRepositoryProvider;

  private MySuppliesDetailViewModel_Factory(
      Provider<MySuppliesRepository> mySuppliesRepositoryProvider) {
    this.mySuppliesRepositoryProvider = mySuppliesRepositoryProvider;
  }

  @Override
  public MySuppliesDetailViewModel get() {
    // The provider is asked anew on every call, so whether two view models share a repository
    // depends on the provider's binding.
    return newInstance(mySuppliesRepositoryProvider.get());
  }

  public static MySuppliesDetailViewModel_Factory create(
      Provider<MySuppliesRepository> mySuppliesRepositoryProvider) {
    return new MySuppliesDetailViewModel_Factory(mySuppliesRepositoryProvider);
  }

  public static MySuppliesDetailViewModel newInstance(MySuppliesRepository mySuppliesRepository) {
    return new MySuppliesDetailViewModel(mySuppliesRepository);
  }
}
