/*
 * Supplies MySuppliesViewModel objects to Dagger. The factory holds only a repository provider,
 * resolves it when get is called, and hands the result to newInstance.
 */
package com.soldavex.mysupplies.models;

import com.soldavex.mysupplies.repository.MySuppliesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MySuppliesViewModel_Factory implements Factory<MySuppliesViewModel> {
  private final Provider<MySuppliesRepository> mySuppliesRepositoryProvider;

  private MySuppliesViewModel_Factory(Provider<MySuppliesRepository> mySuppliesRepositoryProvider) {
    this.mySuppliesRepositoryProvider = mySuppliesRepositoryProvider;
  }

  @Override
  public MySuppliesViewModel get() {
    return newInstance(mySuppliesRepositoryProvider.get());
  }

  public static MySuppliesViewModel_Factory create(
      Provider<MySuppliesRepository> mySuppliesRepositoryProvider) {
    return new MySuppliesViewModel_Factory(mySuppliesRepositoryProvider);
  }

  /**
   * This is static, so a caller that already holds a repository can build the view model without a
   * factory or provider.
   */
  public static MySuppliesViewModel newInstance(MySuppliesRepository mySuppliesRepository) {
    return new MySuppliesViewModel(mySuppliesRepository);
  }
}
