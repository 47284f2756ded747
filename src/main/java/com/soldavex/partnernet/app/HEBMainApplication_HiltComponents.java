/*
 * Declares the Dagger component tree that hands dependencies to the application, its services,
 * retained activity state, activities, fragments, views and view models. Each builder module, once
 * installed in a component, makes the named subcomponent that component's child and binds its
 * builder to a Hilt builder interface. The resulting chain runs singleton to service and
 * activity-retained, activity-retained to activity and ViewModel, activity to fragment and view,
 * and fragment to view-with-fragment. Components implement entry-point interfaces so callers can
 * cast them and take a child builder or an injector, so a parent must exist before its child is
 * built.
 */
package com.soldavex.partnernet.app;

import com.soldavex.core.di.AmpliModule;
import com.soldavex.core.di.DispatchersModule;
import com.soldavex.core.features.ipm.ipmsReporting.IpmReportingFragment_GeneratedInjector;
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel_HiltModules;
import com.soldavex.core.features.mytimeoff.models.MyTimeOffViewModel_HiltModules;
import com.soldavex.msm2.UseCaseLogDurationImpl;
import com.soldavex.msm2.models.MSM2LocationViewModel_HiltModules;
import com.soldavex.msm2.models.MSM2PartnerDetailsViewModel_HiltModules;
import com.soldavex.msm2.models.MSM2RosterViewModel_HiltModules;
import com.soldavex.msm2.models.MSM2SettingsViewModel_HiltModules;
import com.soldavex.msm2.models.MSM2ShiftDetailsViewModel_HiltModules;
import com.soldavex.msm2.models.MSM2ViewModel_HiltModules;
import com.soldavex.msm2.models.msm2staffgroupviewmodel.MSM2StaffGroupViewModel_HiltModules;
import com.soldavex.msm2.view.MSM2CustomizationFragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2Fragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2LocationFragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2PartnerDetailsFragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2SettingsFragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2ShiftDetailsFragment_GeneratedInjector;
import com.soldavex.msm2.view.MSM2StaffGroupFragment_GeneratedInjector;
import com.soldavex.myproducts.models.MyProductsLocationViewModel_HiltModules;
import com.soldavex.myproducts.models.MyProductsMapViewModel_HiltModules;
import com.soldavex.myproducts.models.MyProductsScannerViewModel_HiltModules;
import com.soldavex.myproducts.models.MyProductsSearchResultsViewModel_HiltModules;
import com.soldavex.myproducts.models.MyProductsSearchViewModel_HiltModules;
import com.soldavex.myproducts.models.MyProductsViewModel_HiltModules;
import com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsComposeViewModel_HiltModules;
import com.soldavex.myproducts.models.myproductsitemdetails.MyProductsItemDetailsViewModel_HiltModules;
import com.soldavex.myproducts.view.MyProductsFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsItemLocationsFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsLocationFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsMapViewPagerFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsScannerFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsSearchFragment_GeneratedInjector;
import com.soldavex.myproducts.view.MyProductsSearchResultsFragment_GeneratedInjector;
import com.soldavex.myproducts.view.itemdetails.MyProductsItemDetailComposeFragment_GeneratedInjector;
import com.soldavex.myschedule2.bids.models.BidsViewModel_HiltModules;
import com.soldavex.myschedule2.bids.view.BidsFragment_GeneratedInjector;
import com.soldavex.myschedule2.legacy.models.NewTimecardEditViewModel_HiltModules;
import com.soldavex.myschedule2.legacy.models.PicklistViewModel_HiltModules;
import com.soldavex.myschedule2.legacy.models.TimecardEditsSummaryViewModel_HiltModules;
import com.soldavex.myschedule2.legacy.models.TimecardEditsViewModel_HiltModules;
import com.soldavex.myschedule2.legacy.view.NewTimecardEditFragment_GeneratedInjector;
import com.soldavex.myschedule2.legacy.view.TimecardEditsFragment_GeneratedInjector;
import com.soldavex.myschedule2.legacy.view.TimecardEditsSummaryFragment_GeneratedInjector;
import com.soldavex.myschedule2.legacy.view.TimecardPicklistFragment_GeneratedInjector;
import com.soldavex.myschedule2.preferences.models.PreferencesViewModel_HiltModules;
import com.soldavex.myschedule2.preferences.view.Ms2PreferencesFragment_GeneratedInjector;
import com.soldavex.myschedule2.preferences.view.Ms2ShiftsInOtherLocationsFragment_GeneratedInjector;
import com.soldavex.myschedule2.preferences.view.Ms2WeekPreferencesSelectionFragment_GeneratedInjector;
import com.soldavex.myschedule2.preferences.view.Ms2WorkWeekPreferencesFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.availability.models.AvailabilityChangeViewModel_HiltModules;
import com.soldavex.myschedule2.requests.availability.models.AvailabilityWeekPickerViewModel_HiltModules;
import com.soldavex.myschedule2.requests.availability.models.AvailableTimesViewModel_HiltModules;
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel_HiltModules;
import com.soldavex.myschedule2.requests.availability.view.AvailabilityChangesFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.availability.view.AvailabilityWeekPickerFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.availability.view.AvailableTimesFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.availability.view.NewAvailabilityRequestsFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.models.RequestsViewModel_HiltModules;
import com.soldavex.myschedule2.requests.timecard.models.BenefitsWeekPickerViewModel_HiltModules;
import com.soldavex.myschedule2.requests.timecard.view.BenefitsFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.timecard.view.BenefitsWeekPickerFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.timecard.view.PunchesFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.timeoff.models.NewTimeOffRequestViewModel_HiltModules;
import com.soldavex.myschedule2.requests.timeoff.models.TimeOffRequestsViewModel_HiltModules;
import com.soldavex.myschedule2.requests.timeoff.view.NewTimeOffRequestFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.timeoff.view.TimeOffRequestsFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.view.RequestDetailsFragment_GeneratedInjector;
import com.soldavex.myschedule2.requests.view.RequestsFragment_GeneratedInjector;
import com.soldavex.myschedule2.schedule.ScheduledShiftsDayFragment_GeneratedInjector;
import com.soldavex.myschedule2.schedule.ScheduledShiftsFragment_GeneratedInjector;
import com.soldavex.myschedule2.schedule.models.ScheduledShiftsViewModel_HiltModules;
import com.soldavex.myschedule3.models.Ms3NotificationViewModel_HiltModules;
import com.soldavex.myschedule3.models.availabilityviewmodel.AvailabilityViewModel_HiltModules;
import com.soldavex.myschedule3.models.availabilityviewmodel.newrequestviewmodel.NewAvailabilityRequestViewModel_HiltModules;
import com.soldavex.myschedule3.models.availabilityviewmodel.reviewrequestviewmodel.ReviewRequestViewModel_HiltModules;
import com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel.SelectionsViewModel_HiltModules;
import com.soldavex.myschedule3.models.settingsviewmodel.NetWorkingLocationsViewModel_HiltModules;
import com.soldavex.myschedule3.models.settingsviewmodel.SettingsViewModel_HiltModules;
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsFilterViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.AvailableShiftsViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.ShiftsViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftRequestDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.ShiftsRequestsViewModel_HiltModules;
import com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.ReviewTimeOffRequestViewModel_HiltModules;
import com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel.TimeOffRequestsDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddEntitlementViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddMissedPunchViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.AddPunchViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.SubmitPunchViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetRequestDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimeSheetsRequestsViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetDetailsViewModel_HiltModules;
import com.soldavex.myschedule3.models.timesheetsviewmodel.TimesheetsViewModel_HiltModules;
import com.soldavex.myschedule3.view.Ms3MainFragment_GeneratedInjector;
import com.soldavex.networkplayground.model.NetworkPlaygroundViewModel_HiltModules;
import com.soldavex.networkplayground.view.NetworkPlaygroundFragment_GeneratedInjector;
import com.soldavex.partnernet.compose.HEBComposeDemoActivity_GeneratedInjector;
import com.soldavex.partnernet.dagger.AggregatorModule;
import com.soldavex.partnernet.dagger.module.ActivityModule;
import com.soldavex.partnernet.dagger.module.ActivityProviderModule;
import com.soldavex.partnernet.dagger.module.ApplicationModule;
import com.soldavex.partnernet.dagger.module.BroadcastReceiverModule;
import com.soldavex.partnernet.dagger.module.FragmentModule;
import com.soldavex.partnernet.dagger.module.RepositoryModule;
import com.soldavex.partnernet.dagger.module.ViewModelModule;
import com.soldavex.partnernet.features.debugtools.models.InAppAnnouncementsViewModel_HiltModules;
import com.soldavex.partnernet.features.home.view.HEBHomeActivity_GeneratedInjector;
import com.soldavex.partnerprofile.models.AboutMeViewModel_HiltModules;
import com.soldavex.partnerprofile.models.ContactInfoViewModel_HiltModules;
import com.soldavex.partnerprofile.models.EmergencyContactViewModel_HiltModules;
import com.soldavex.partnerprofile.models.MyPaycheckViewModel_HiltModules;
import com.soldavex.partnerprofile.models.MyPreferencesViewModel_HiltModules;
import com.soldavex.partnerprofile.models.PartnerProfileViewModel_HiltModules;
import com.soldavex.partnerprofile.models.VersionAndDetailsViewModel_HiltModules;
import com.soldavex.partnerprofile.view.AppInformationFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.BenefitsEligibilityFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.BenefitsOverviewFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.DayCareFsaFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.HealthBenefitsFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.HealthCareFsaFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.MoreResourcesFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.PartnerProfileMainFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.PayAndTimeOffFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.PersonalInfoFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.SettingsFragment_GeneratedInjector;
import com.soldavex.partnerprofile.view.ThemeSettingsFragment_GeneratedInjector;
import com.soldavex.productfeedback.models.ProductFeedbackViewModel_HiltModules;
import com.soldavex.productfeedback.view.BarcodeScannerFragment_GeneratedInjector;
import com.soldavex.productfeedback.view.ProductFeedbackFragment_GeneratedInjector;
import com.soldavex.productfeedback.view.ProductFeedbackHistoryFragment_GeneratedInjector;
import com.soldavex.productfeedback.view.ProductFeedbackTypeFragment_GeneratedInjector;
import com.soldavex.servicenow.models.ServiceNowMyRequestsViewModel_HiltModules;
import com.soldavex.servicenow.models.ServiceNowNewRequestViewModel_HiltModules;
import com.soldavex.servicenow.models.ServiceNowOptionsPickerViewModel_HiltModules;
import com.soldavex.servicenow.models.ServiceNowSharedViewModel_HiltModules;
import com.soldavex.servicenow.models.ServiceNowStoreRequestsViewModel_HiltModules;
import com.soldavex.servicenow.view.ServiceNowMyRequestsFragment_GeneratedInjector;
import com.soldavex.servicenow.view.ServiceNowNewRequestFragment_GeneratedInjector;
import com.soldavex.servicenow.view.ServiceNowOptionsPickerFragment_GeneratedInjector;
import com.soldavex.servicenow.view.ServiceNowRequestDetailsFragment_GeneratedInjector;
import com.soldavex.servicenow.view.ServiceNowStoreRequestsFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class HEBMainApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated. Only the nested modules and components
   * matter, and Dagger reads them through their annotations rather than through any instance of
   * this class.
   */
  private HEBMainApplication_HiltComponents() {}

  /**
   * Listing ServiceC under subcomponents makes it a child of whatever component installs this
   * module. SingletonC installs it, so a service component inherits singleton bindings. It does
   * not inherit activity-retained ones, since it does not sit under ActivityRetainedC. If this
   * module were removed from SingletonC's list, the ServiceComponentBuilderEntryPoint that
   * SingletonC implements would have no binding for its return type, and Dagger would reject the
   * graph when it is built.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, which installs this module. A ViewC therefore sees activity,
   * retained and singleton bindings but no fragment ones. The parent is the one thing that
   * separates ViewC from ViewWithFragmentC, whose parent is FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder. ActivityC's ViewComponentBuilderEntryPoint
     * resolves through this binding, so the module and that entry point have to stay in the same
     * component for the graph to compile.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, which installs this module. A view built through
   * it sees fragment, activity, retained and singleton bindings, one level deeper than a view
   * built through ViewC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Supplies ViewWithFragmentComponentBuilder from ViewWithFragmentC.Builder. FragmentC
     * implements ViewWithFragmentComponentBuilderEntryPoint, whose return type depends on this
     * binding. Dropping the module from FragmentC's list would leave that entry point unsatisfied
     * and fail Dagger's graph check.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. SingletonC's
     * activity-retained builder entry point returns that interface type, and this binding is what
     * satisfies it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the type that ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint returns to the activity component manager.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder for ActivityC's
     * FragmentComponentBuilderEntryPoint. Each build through that builder yields a separate
     * FragmentC. Two FragmentC instances built under one ActivityC share its activity-scoped
     * objects but each holds its own fragment-scoped ones.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  @Component(
      modules = {
          ActivityModule.class,
          ActivityProviderModule.class,
          AggregatorModule.class,
          AmpliModule.class,
          ApplicationContextModule.class,
          BroadcastReceiverModule.class,
          ApplicationModule.class,
          DispatchersModule.class,
          FragmentModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          ViewModelModule.class
      }
      
  )
  public abstract static class SingletonC implements HEBMainApplication_GeneratedInjector,
      UseCaseLogDurationImpl.UseCaseLogDurationEntryPoint,
      HEBMainApplication.ApplicationInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained instance.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          AboutMeViewModel_HiltModules.KeyModule.class,
          AddEntitlementViewModel_HiltModules.KeyModule.class,
          AddMissedPunchViewModel_HiltModules.KeyModule.class,
          AddPunchViewModel_HiltModules.KeyModule.class,
          AvailabilityChangeViewModel_HiltModules.KeyModule.class,
          AvailabilityViewModel_HiltModules.KeyModule.class,
          AvailabilityWeekPickerViewModel_HiltModules.KeyModule.class,
          AvailableShiftDetailsViewModel_HiltModules.KeyModule.class,
          AvailableShiftsFilterViewModel_HiltModules.KeyModule.class,
          AvailableShiftsViewModel_HiltModules.KeyModule.class,
          AvailableTimesViewModel_HiltModules.KeyModule.class,
          BenefitsWeekPickerViewModel_HiltModules.KeyModule.class,
          BidsViewModel_HiltModules.KeyModule.class,
          ContactInfoViewModel_HiltModules.KeyModule.class,
          EmergencyContactViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InAppAnnouncementsViewModel_HiltModules.KeyModule.class,
          IpmReportingViewModel_HiltModules.KeyModule.class,
          MSM2LocationViewModel_HiltModules.KeyModule.class,
          MSM2PartnerDetailsViewModel_HiltModules.KeyModule.class,
          MSM2RosterViewModel_HiltModules.KeyModule.class,
          MSM2SettingsViewModel_HiltModules.KeyModule.class,
          MSM2ShiftDetailsViewModel_HiltModules.KeyModule.class,
          MSM2StaffGroupViewModel_HiltModules.KeyModule.class,
          MSM2ViewModel_HiltModules.KeyModule.class,
          Ms3NotificationViewModel_HiltModules.KeyModule.class,
          MyPaycheckViewModel_HiltModules.KeyModule.class,
          MyPreferencesViewModel_HiltModules.KeyModule.class,
          MyProductsItemDetailsComposeViewModel_HiltModules.KeyModule.class,
          MyProductsItemDetailsViewModel_HiltModules.KeyModule.class,
          MyProductsLocationViewModel_HiltModules.KeyModule.class,
          MyProductsMapViewModel_HiltModules.KeyModule.class,
          MyProductsScannerViewModel_HiltModules.KeyModule.class,
          MyProductsSearchResultsViewModel_HiltModules.KeyModule.class,
          MyProductsSearchViewModel_HiltModules.KeyModule.class,
          MyProductsViewModel_HiltModules.KeyModule.class,
          MyTimeOffViewModel_HiltModules.KeyModule.class,
          NetWorkingLocationsViewModel_HiltModules.KeyModule.class,
          NetworkPlaygroundViewModel_HiltModules.KeyModule.class,
          NewAvailabilityRequestViewModel_HiltModules.KeyModule.class,
          NewAvailabilityViewModel_HiltModules.KeyModule.class,
          NewTimeOffRequestViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestViewModel_HiltModules.KeyModule.class,
          NewTimecardEditViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel_HiltModules.KeyModule.class,
          PartnerProfileViewModel_HiltModules.KeyModule.class,
          PicklistViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule2.requests.timecard.models.PicklistViewModel_HiltModules.KeyModule.class,
          PreferencesViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel.PreferencesViewModel_HiltModules.KeyModule.class,
          ProductFeedbackViewModel_HiltModules.KeyModule.class,
          RequestsViewModel_HiltModules.KeyModule.class,
          ReviewRequestViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule3.models.timesheetsviewmodel.ReviewRequestViewModel_HiltModules.KeyModule.class,
          ReviewTimeOffRequestViewModel_HiltModules.KeyModule.class,
          ScheduledShiftsViewModel_HiltModules.KeyModule.class,
          SelectionsViewModel_HiltModules.KeyModule.class,
          ServiceNowMyRequestsViewModel_HiltModules.KeyModule.class,
          ServiceNowNewRequestViewModel_HiltModules.KeyModule.class,
          ServiceNowOptionsPickerViewModel_HiltModules.KeyModule.class,
          ServiceNowSharedViewModel_HiltModules.KeyModule.class,
          ServiceNowStoreRequestsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          ShiftDetailsViewModel_HiltModules.KeyModule.class,
          ShiftRequestDetailsViewModel_HiltModules.KeyModule.class,
          ShiftsRequestsViewModel_HiltModules.KeyModule.class,
          ShiftsViewModel_HiltModules.KeyModule.class,
          SubmitPunchViewModel_HiltModules.KeyModule.class,
          TimeOffRequestsDetailsViewModel_HiltModules.KeyModule.class,
          TimeOffRequestsViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel_HiltModules.KeyModule.class,
          TimeSheetRequestDetailsViewModel_HiltModules.KeyModule.class,
          TimeSheetsRequestsViewModel_HiltModules.KeyModule.class,
          TimecardEditsSummaryViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule2.requests.timecard.models.TimecardEditsSummaryViewModel_HiltModules.KeyModule.class,
          TimecardEditsViewModel_HiltModules.KeyModule.class,
          com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel_HiltModules.KeyModule.class,
          TimesheetDetailsViewModel_HiltModules.KeyModule.class,
          TimesheetsViewModel_HiltModules.KeyModule.class,
          VersionAndDetailsViewModel_HiltModules.KeyModule.class
      }
      
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC, bound in ActivityRetainedCBuilderModule. ActivityRetainedC
    // lists a KeyModule for each view model, and ViewModelC lists a BindsModule for the same view
    // models in the same order, so adding or removing a view model means editing both lists.
    // Several view models share a simple name across packages, such as
    // NewTimeOffRequestViewModel_HiltModules. Java allows one import per simple name, so the
    // second of each such pair is written out fully qualified.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
      
  )
  public abstract static class ActivityC implements HEBHomeActivity_GeneratedInjector,
      HEBComposeDemoActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC, reached through ActivityRetainedC. ActivityC installs both the
    // fragment and the view builder modules and implements the two matching entry points, so
    // callers can build either kind of child from one activity component. The two activity
    // injector interfaces it implements let those activities have their members filled by casting
    // this component to the matching interface. The default-ViewModel-factories entry point is
    // listed alongside its wrapper module.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @FragmentScoped
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements IpmReportingFragment_GeneratedInjector,
      MSM2CustomizationFragment_GeneratedInjector,
      MSM2Fragment_GeneratedInjector,
      MSM2LocationFragment_GeneratedInjector,
      MSM2PartnerDetailsFragment_GeneratedInjector,
      MSM2SettingsFragment_GeneratedInjector,
      MSM2ShiftDetailsFragment_GeneratedInjector,
      MSM2StaffGroupFragment_GeneratedInjector,
      MyProductsFragment_GeneratedInjector,
      MyProductsItemLocationsFragment_GeneratedInjector,
      MyProductsLocationFragment_GeneratedInjector,
      MyProductsMapViewPagerFragment_GeneratedInjector,
      MyProductsScannerFragment_GeneratedInjector,
      MyProductsSearchFragment_GeneratedInjector,
      MyProductsSearchResultsFragment_GeneratedInjector,
      MyProductsItemDetailComposeFragment_GeneratedInjector,
      BidsFragment_GeneratedInjector,
      NewTimecardEditFragment_GeneratedInjector,
      TimecardEditsFragment_GeneratedInjector,
      TimecardEditsSummaryFragment_GeneratedInjector,
      TimecardPicklistFragment_GeneratedInjector,
      Ms2PreferencesFragment_GeneratedInjector,
      Ms2ShiftsInOtherLocationsFragment_GeneratedInjector,
      Ms2WeekPreferencesSelectionFragment_GeneratedInjector,
      Ms2WorkWeekPreferencesFragment_GeneratedInjector,
      AvailabilityChangesFragment_GeneratedInjector,
      AvailabilityWeekPickerFragment_GeneratedInjector,
      AvailableTimesFragment_GeneratedInjector,
      NewAvailabilityRequestsFragment_GeneratedInjector,
      BenefitsFragment_GeneratedInjector,
      BenefitsWeekPickerFragment_GeneratedInjector,
      com.soldavex.myschedule2.requests.timecard.view.NewTimecardEditFragment_GeneratedInjector,
      PunchesFragment_GeneratedInjector,
      com.soldavex.myschedule2.requests.timecard.view.TimecardEditsSummaryFragment_GeneratedInjector,
      com.soldavex.myschedule2.requests.timecard.view.TimecardPicklistFragment_GeneratedInjector,
      NewTimeOffRequestFragment_GeneratedInjector,
      TimeOffRequestsFragment_GeneratedInjector,
      RequestDetailsFragment_GeneratedInjector,
      RequestsFragment_GeneratedInjector,
      ScheduledShiftsDayFragment_GeneratedInjector,
      ScheduledShiftsFragment_GeneratedInjector,
      Ms3MainFragment_GeneratedInjector,
      NetworkPlaygroundFragment_GeneratedInjector,
      AppInformationFragment_GeneratedInjector,
      BenefitsEligibilityFragment_GeneratedInjector,
      BenefitsOverviewFragment_GeneratedInjector,
      DayCareFsaFragment_GeneratedInjector,
      HealthBenefitsFragment_GeneratedInjector,
      HealthCareFsaFragment_GeneratedInjector,
      MoreResourcesFragment_GeneratedInjector,
      PartnerProfileMainFragment_GeneratedInjector,
      PayAndTimeOffFragment_GeneratedInjector,
      PersonalInfoFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ThemeSettingsFragment_GeneratedInjector,
      BarcodeScannerFragment_GeneratedInjector,
      ProductFeedbackFragment_GeneratedInjector,
      ProductFeedbackHistoryFragment_GeneratedInjector,
      ProductFeedbackTypeFragment_GeneratedInjector,
      ServiceNowMyRequestsFragment_GeneratedInjector,
      ServiceNowNewRequestFragment_GeneratedInjector,
      ServiceNowOptionsPickerFragment_GeneratedInjector,
      ServiceNowRequestDetailsFragment_GeneratedInjector,
      ServiceNowStoreRequestsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, bound in FragmentCBuilderModule. FragmentC implements an injector
    // interface for each injectable fragment, because a fragment reaches its inject method by
    // casting this component to that interface. NewTimecardEditFragment,
    // TimecardEditsSummaryFragment and TimecardPicklistFragment each appear twice, from the
    // legacy.view and requests.timecard.view packages. The requests.timecard.view ones are fully
    // qualified to avoid clashing with the imported types.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view attached to a fragment.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the view.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC, bound in ViewCBuilderModule under ActivityC. Like ViewWithFragmentC, it
     * installs no modules, and the two differ only in their parent. A view built through ViewC
     * therefore cannot inject anything that only FragmentC or its parent-side fragment bindings
     * provide.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          AboutMeViewModel_HiltModules.BindsModule.class,
          AddEntitlementViewModel_HiltModules.BindsModule.class,
          AddMissedPunchViewModel_HiltModules.BindsModule.class,
          AddPunchViewModel_HiltModules.BindsModule.class,
          AvailabilityChangeViewModel_HiltModules.BindsModule.class,
          AvailabilityViewModel_HiltModules.BindsModule.class,
          AvailabilityWeekPickerViewModel_HiltModules.BindsModule.class,
          AvailableShiftDetailsViewModel_HiltModules.BindsModule.class,
          AvailableShiftsFilterViewModel_HiltModules.BindsModule.class,
          AvailableShiftsViewModel_HiltModules.BindsModule.class,
          AvailableTimesViewModel_HiltModules.BindsModule.class,
          BenefitsWeekPickerViewModel_HiltModules.BindsModule.class,
          BidsViewModel_HiltModules.BindsModule.class,
          ContactInfoViewModel_HiltModules.BindsModule.class,
          EmergencyContactViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InAppAnnouncementsViewModel_HiltModules.BindsModule.class,
          IpmReportingViewModel_HiltModules.BindsModule.class,
          MSM2LocationViewModel_HiltModules.BindsModule.class,
          MSM2PartnerDetailsViewModel_HiltModules.BindsModule.class,
          MSM2RosterViewModel_HiltModules.BindsModule.class,
          MSM2SettingsViewModel_HiltModules.BindsModule.class,
          MSM2ShiftDetailsViewModel_HiltModules.BindsModule.class,
          MSM2StaffGroupViewModel_HiltModules.BindsModule.class,
          MSM2ViewModel_HiltModules.BindsModule.class,
          Ms3NotificationViewModel_HiltModules.BindsModule.class,
          MyPaycheckViewModel_HiltModules.BindsModule.class,
          MyPreferencesViewModel_HiltModules.BindsModule.class,
          MyProductsItemDetailsComposeViewModel_HiltModules.BindsModule.class,
          MyProductsItemDetailsViewModel_HiltModules.BindsModule.class,
          MyProductsLocationViewModel_HiltModules.BindsModule.class,
          MyProductsMapViewModel_HiltModules.BindsModule.class,
          MyProductsScannerViewModel_HiltModules.BindsModule.class,
          MyProductsSearchResultsViewModel_HiltModules.BindsModule.class,
          MyProductsSearchViewModel_HiltModules.BindsModule.class,
          MyProductsViewModel_HiltModules.BindsModule.class,
          MyTimeOffViewModel_HiltModules.BindsModule.class,
          NetWorkingLocationsViewModel_HiltModules.BindsModule.class,
          NetworkPlaygroundViewModel_HiltModules.BindsModule.class,
          NewAvailabilityRequestViewModel_HiltModules.BindsModule.class,
          NewAvailabilityViewModel_HiltModules.BindsModule.class,
          NewTimeOffRequestViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel.NewTimeOffRequestViewModel_HiltModules.BindsModule.class,
          NewTimecardEditViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel_HiltModules.BindsModule.class,
          PartnerProfileViewModel_HiltModules.BindsModule.class,
          PicklistViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule2.requests.timecard.models.PicklistViewModel_HiltModules.BindsModule.class,
          PreferencesViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule3.models.availabilityviewmodel.preferencesviewmodel.PreferencesViewModel_HiltModules.BindsModule.class,
          ProductFeedbackViewModel_HiltModules.BindsModule.class,
          RequestsViewModel_HiltModules.BindsModule.class,
          ReviewRequestViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule3.models.timesheetsviewmodel.ReviewRequestViewModel_HiltModules.BindsModule.class,
          ReviewTimeOffRequestViewModel_HiltModules.BindsModule.class,
          ScheduledShiftsViewModel_HiltModules.BindsModule.class,
          SelectionsViewModel_HiltModules.BindsModule.class,
          ServiceNowMyRequestsViewModel_HiltModules.BindsModule.class,
          ServiceNowNewRequestViewModel_HiltModules.BindsModule.class,
          ServiceNowOptionsPickerViewModel_HiltModules.BindsModule.class,
          ServiceNowSharedViewModel_HiltModules.BindsModule.class,
          ServiceNowStoreRequestsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          ShiftDetailsViewModel_HiltModules.BindsModule.class,
          ShiftRequestDetailsViewModel_HiltModules.BindsModule.class,
          ShiftsRequestsViewModel_HiltModules.BindsModule.class,
          ShiftsViewModel_HiltModules.BindsModule.class,
          SubmitPunchViewModel_HiltModules.BindsModule.class,
          TimeOffRequestsDetailsViewModel_HiltModules.BindsModule.class,
          TimeOffRequestsViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule3.models.timeoffviewmodel.TimeOffRequestsViewModel_HiltModules.BindsModule.class,
          TimeSheetRequestDetailsViewModel_HiltModules.BindsModule.class,
          TimeSheetsRequestsViewModel_HiltModules.BindsModule.class,
          TimecardEditsSummaryViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule2.requests.timecard.models.TimecardEditsSummaryViewModel_HiltModules.BindsModule.class,
          TimecardEditsViewModel_HiltModules.BindsModule.class,
          com.soldavex.myschedule2.requests.timecard.models.TimecardEditsViewModel_HiltModules.BindsModule.class,
          TimesheetDetailsViewModel_HiltModules.BindsModule.class,
          TimesheetsViewModel_HiltModules.BindsModule.class,
          VersionAndDetailsViewModel_HiltModules.BindsModule.class
      }
      
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder for ViewModelC. Each BindsModule listed for this component pairs with the KeyModule
    // of the same view model in ActivityRetainedC.
    // HiltWrapper_HiltViewModelFactory_ViewModelModule sits beside them. ViewModelC implements
    // HiltViewModelFactory.ViewModelFactoriesEntryPoint, through which the Hilt ViewModel factory
    // reads the view-model bindings after building a ViewModelC. Objects scoped @ViewModelScoped
    // are shared only within one built ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
