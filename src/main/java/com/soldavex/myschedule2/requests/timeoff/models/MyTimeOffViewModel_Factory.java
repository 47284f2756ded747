/*
 * Builds MyTimeOffViewModel instances for Dagger from one stored provider of MyTimeOffRepository.
 * Each get() call asks that provider for a repository and hands it to newInstance, which calls the
 * constructor, so every call yields a new view model. Whether the repository is shared is decided
 * by its own binding.
 */
package com.soldavex.myschedule2.requests.timeoff.models;

import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyTimeOffViewModel_Factory implements Factory<MyTimeOffViewModel> {
  private final Provider<MyTimeOffRepository> myTimeOffRepositoryProvider;

  private MyTimeOffViewModel_Factory(Provider<MyTimeOffRepository> myTimeOffRepositoryProvider) {
    this.myTimeOffRepositoryProvider = myTimeOffRepositoryProvider;
  }

  @Override
  public MyTimeOffViewModel get() {
    return newInstance(myTimeOffRepositoryProvider.get());
  }

  public static MyTimeOffViewModel_Factory create(
      Provider<MyTimeOffRepository> myTimeOffRepositoryProvider) {
    return new MyTimeOffViewModel_Factory(myTimeOffRepositoryProvider);
  }

  public static MyTimeOffViewModel newInstance(MyTimeOffRepository myTimeOffRepository) {
    return new MyTimeOffViewModel(myTimeOffRepository);
  }
}
