/*
 * Builds AssistedProcessingStep objects in the same way. Five stored providers are read on each
 * get: the AssistedValidator value is passed to the constructor through newInstance, and the
 * remaining four are applied afterwards through the TypeCheckingProcessingStep members injector.
 * Because those setters act on an existing object, the step has to be created first.
 */
package dagger.internal.codegen.processingstep;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.codegen.binding.MonitoringModules;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.internal.codegen.validation.AssistedValidator;
import dagger.spi.internal.shaded.androidx.room.compiler.processing.XMessager;

public final class AssistedProcessingStep_Factory implements Factory<AssistedProcessingStep> {
  /**
   * The only provider whose value reaches the constructor; the rest go to member injection in get.
   */
  private final Provider<AssistedValidator> assistedValidatorProvider;

  private final Provider<XMessager> messagerProvider;

  private final Provider<CompilerOptions> compilerOptionsProvider;

  private final Provider<SuperficialValidator> superficialValidatorProvider;

  private final Provider<MonitoringModules> monitoringModulesProvider;

  /**
   * Keeps the five providers as given; none is called until get, so building this factory fetches
   * no values.
   */
  public AssistedProcessingStep_Factory(Provider<AssistedValidator> assistedValidatorProvider,
      Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    this.assistedValidatorProvider = assistedValidatorProvider;
    this.messagerProvider = messagerProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.superficialValidatorProvider = superficialValidatorProvider;
    this.monitoringModulesProvider = monitoringModulesProvider;
  }

  @Override
  public AssistedProcessingStep get() {
    // newInstance calls the constructor every time, so two get calls return two separate steps.
    AssistedProcessingStep instance = newInstance(assistedValidatorProvider.get());
    // The instance from the line above must exist before these calls. They fill messager, compiler
    // options, superficial validator and monitoring modules, in that order, with one provider get
    // per member.
    TypeCheckingProcessingStep_MembersInjector.injectMessager(instance, messagerProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectCompilerOptions(instance, compilerOptionsProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectSuperficialValidator(instance, superficialValidatorProvider.get());
    TypeCheckingProcessingStep_MembersInjector.injectMonitoringModules(instance, monitoringModulesProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so that it
   * matches the dagger.internal.Provider constructor parameters.
   */
  public static AssistedProcessingStep_Factory create(
      javax.inject.Provider<AssistedValidator> assistedValidatorProvider,
      javax.inject.Provider<XMessager> messagerProvider,
      javax.inject.Provider<CompilerOptions> compilerOptionsProvider,
      javax.inject.Provider<SuperficialValidator> superficialValidatorProvider,
      javax.inject.Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedProcessingStep_Factory(Providers.asDaggerProvider(assistedValidatorProvider), Providers.asDaggerProvider(messagerProvider), Providers.asDaggerProvider(compilerOptionsProvider), Providers.asDaggerProvider(superficialValidatorProvider), Providers.asDaggerProvider(monitoringModulesProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider and hands them to the constructor as
   * they are.
   */
  public static AssistedProcessingStep_Factory create(
      Provider<AssistedValidator> assistedValidatorProvider, Provider<XMessager> messagerProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<SuperficialValidator> superficialValidatorProvider,
      Provider<MonitoringModules> monitoringModulesProvider) {
    return new AssistedProcessingStep_Factory(assistedValidatorProvider, messagerProvider, compilerOptionsProvider, superficialValidatorProvider, monitoringModulesProvider);
  }

  /**
   * Creates the step from the validator alone; messager, options, superficial validator and
   * monitoring modules stay unset unless get or a caller injects them.
   */
  public static AssistedProcessingStep newInstance(AssistedValidator assistedValidator) {
    return new AssistedProcessingStep(assistedValidator);
  }
}
