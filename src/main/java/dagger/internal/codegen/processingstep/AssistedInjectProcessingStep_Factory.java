/*
 * Builds AssistedInjectProcessingStep objects for dependency injection. The constructor or either
 * create overload stores five providers, and each get call asks them for values. The
 * InjectValidator value goes to the constructor through newInstance. The other four values are
 * then set on the new instance through the TypeCheckingProcessingStep members injector, so
 * construction has to happen before those setters run.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.codegen.binding.MonitoringModules;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.internal.codegen.validation.InjectValidator;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XMessager;

public final class AssistedInjectProcessingStep_Factory implements Factory<AssistedInjectProcessingStep> {
  /**
   * Only this provider feeds the constructor; the other four supply values that are set on the
   * instance after it is built.
   */
  private final Provider<InjectValidator> injectValidatorProvider;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  private final Provider<MonitoringModules> monitoringModulesProvider;

  /**
   * Stores the providers without calling them, so no value is fetched until get runs, and each get
   * sees whatever the providers return at that moment.
   */
  public AssistedInjectProcessingStep_Factory(
      Provider<InjectValidator> injectValidatorProvider, Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    this.injectValidatorProvider = injectValidatorProvider;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
    this.monitoringModulesProvider = monitoringModulesProvider;
  }

  @Override
  public AssistedInjectProcessingStep get() {
    // Each get builds a fresh step because newInstance always calls the constructor; this class
    // caches nothing.
    AssistedInjectProcessingStep instance = newInstance(injectValidatorProvider.get());
    // These four injections need the instance created on the line above. They set messager,
    // compiler options, superficial validator and monitoring modules in that order, calling each
    // provider's get once.
    TypeCheckingProcessingStep_MembersInjector.injectMessager(instance, messagerProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectCompilerOptions(instance, compilerOptionsProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMonitoringModules(instance, monitoringModulesProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is adapted to the dagger.internal.Provider type
   * with Providers.asDaggerProvider before it reaches the constructor.
   */
  public static AssistedInjectProcessingStep_Factory create(
      javax.inject.Provider<InjectValidator> injectValidatorProvider,
      javax.inject.Provider<XMessager> messagerProvider,
      javax.inject.Provider<CompilerOptions> compilerOptionsProvider,
      javax.inject.Provider<SuperficialValidator> superficialValidatorProvider,
      javax.inject.Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedInjectProcessingStep_Factory(Providers.asDaggerProvider(injectValidatorProvider), Providers.asDaggerProvider(messagerProvider), Providers.asDaggerProvider(compilerOptionsProvider), Providers.asDaggerProvider(superficialValidatorProvider), Providers.asDaggerProvider(monitoringModulesProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal.Provider type; they are passed
   * straight through unchanged.
   */
  public static AssistedInjectProcessingStep_Factory create(
      Provider<InjectValidator> injectValidatorProvider, Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedInjectProcessingStep_Factory(injectValidatorProvider, messagerProvider, compilerOptionsProvider, superficialValidatorProvider, monitoringModulesProvider);
  }

  /**
   * Builds the step with only its constructor dependency; the four members that get fills in are
   * not set here.
   */
  public static AssistedInjectProcessingStep newInstance(InjectValidator injectValidator) {
    return new AssistedInjectProcessingStep(injectValidator);
  }
}
