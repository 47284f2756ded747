/*
 * Supplies Context by taking the Application from its provider on each get() and passing it to the
 * ApplicationModule object's provideContext, which returns that same instance.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideContextFactory implements Factory<android.content.Context> {
  private final Provider<android.app.Application> applicationProvider;

  private ApplicationModule_ProvideContextFactory(Provider<android.app.Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public android.content.Context get() {
    // Nothing is cached; every call reads the provider again.
    return provideContext(applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(Provider<android.app.Application> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(applicationProvider);
  }

  public static android.content.Context provideContext(android.app.Application application) {
    // A null from the module method throws here instead of reaching a consumer.
    return Preconditions.checkNotNullFromProvides(com.soldavex.partnernet.dagger.module.ApplicationModule.INSTANCE.provideContext(application));
  }
}
