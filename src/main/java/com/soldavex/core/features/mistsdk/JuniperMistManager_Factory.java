/*
 * Builds JuniperMistManager objects for Dagger from a stored MistRepository provider. Each get
 * call resolves the repository and passes it through newInstance to the constructor.
 */
package com.soldavex.core.features.mistsdk;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JuniperMistManager_Factory implements Factory<JuniperMistManager> {
  private final Provider<MistRepository> mistRepositoryProvider;

  private JuniperMistManager_Factory(Provider<MistRepository> mistRepositoryProvider) {
    this.mistRepositoryProvider = mistRepositoryProvider;
  }

  @Override
  public JuniperMistManager get() {
    // Resolves the repository on every call and wraps it in a new manager.
    return newInstance(mistRepositoryProvider.get());
  }

  public static JuniperMistManager_Factory create(
      Provider<MistRepository> mistRepositoryProvider) {
    return new JuniperMistManager_Factory(mistRepositoryProvider);
  }

  public static JuniperMistManager newInstance(MistRepository mistRepository) {
    return new JuniperMistManager(mistRepository);
  }
}
