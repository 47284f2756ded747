/*
 * Fills a MyProductsSearchResultsFragment's exception handler and analytics repository. create
 * stores one provider for each, and injectMembers reads the handler provider and then the
 * analytics provider, passing each value to its static setter, which assigns the fragment field
 * directly.
 */
package com.soldavex.myproducts.view;

import com.soldavex.core.analytics.AnalyticsRepository;
import com.soldavex.core.exceptions.ExceptionHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class MyProductsSearchResultsFragment_MembersInjector implements MembersInjector<MyProductsSearchResultsFragment> {
  /**
   * Read again on each injectMembers call, so the fragment gets whatever the provider returns at
   * that moment.
   */
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private MyProductsSearchResultsFragment_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static MembersInjector<MyProductsSearchResultsFragment> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MyProductsSearchResultsFragment_MembersInjector(exceptionHandlerProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(MyProductsSearchResultsFragment instance) {
    // Both setters are static and public, so code holding ready-made values can fill the fields
    // without providers.
    injectExceptionHandler(instance, exceptionHandlerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsSearchResultsFragment.exceptionHandler")
  public static void injectExceptionHandler(MyProductsSearchResultsFragment instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }

  @InjectedFieldSignature("com.soldavex.myproducts.view.MyProductsSearchResultsFragment.analyticsRepository")
  public static void injectAnalyticsRepository(MyProductsSearchResultsFragment instance,
      AnalyticsRepository analyticsRepository) {
    // Direct assignment requires analyticsRepository to be non-private in the fragment; the
    // annotation records which field this is.
    instance.analyticsRepository = analyticsRepository;
  }
}
