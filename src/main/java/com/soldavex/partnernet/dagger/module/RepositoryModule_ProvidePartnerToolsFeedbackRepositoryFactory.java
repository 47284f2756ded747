/*
 * Builds a PartnerToolsFeedbackRepository by resolving the feedback Salesforce service and the
 * UserProfileRepository and passing them to
 * RepositoryModule.providePartnerToolsFeedbackRepository. The factory holds only providers until
 * get() runs, and resolves both on every call. It goes through the static method, which throws on
 * a null result.
 */
package com.soldavex.partnernet.dagger.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class RepositoryModule_ProvidePartnerToolsFeedbackRepositoryFactory implements Factory<com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository> {
  private final com.soldavex.partnernet.dagger.module.RepositoryModule module;

  private final Provider<com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService> partnerToolsFeedbackSalesforceServiceProvider;

  /**
   * UserProfileRepository provider; it is resolved on each get(), after the feedback service, and
   * given to the module as its second argument.
   */
  private final Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Private; instances are made only through create(), with the providers stored for later
   * resolution.
   */
  private RepositoryModule_ProvidePartnerToolsFeedbackRepositoryFactory(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService> partnerToolsFeedbackSalesforceServiceProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.partnerToolsFeedbackSalesforceServiceProvider = partnerToolsFeedbackSalesforceServiceProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository get() {
    // Each call resolves the service and the user profile repository in that order and asks the
    // module for a new result, so no instance is kept here.
    return providePartnerToolsFeedbackRepository(module, partnerToolsFeedbackSalesforceServiceProvider.get(), userProfileRepositoryProvider.get());
  }

  /**
   * Builds a factory from the module and both providers, in the same order as the constructor.
   */
  public static RepositoryModule_ProvidePartnerToolsFeedbackRepositoryFactory create(com.soldavex.partnernet.dagger.module.RepositoryModule module, Provider<com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService> partnerToolsFeedbackSalesforceServiceProvider, Provider<com.soldavex.core.features.home.repository.UserProfileRepository> userProfileRepositoryProvider) {
    return new RepositoryModule_ProvidePartnerToolsFeedbackRepositoryFactory(module, partnerToolsFeedbackSalesforceServiceProvider, userProfileRepositoryProvider);
  }

  public static com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository providePartnerToolsFeedbackRepository(com.soldavex.partnernet.dagger.module.RepositoryModule instance, com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService partnerToolsFeedbackSalesforceService, com.soldavex.core.features.home.repository.UserProfileRepository userProfileRepository) {
    // Throws a NullPointerException when the module method returns null; otherwise returns the
    // repository as given.
    return Preconditions.checkNotNullFromProvides(instance.providePartnerToolsFeedbackRepository(partnerToolsFeedbackSalesforceService, userProfileRepository));
  }
}
