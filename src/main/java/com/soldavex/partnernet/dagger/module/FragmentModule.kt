/*
 * Registers a generated Dagger injector for each listed fragment and for the date picker dialog.
 * For every method, Dagger generates a subcomponent and binds its factory into a map keyed by the
 * return type's class. The dispatching injector from AndroidInjectionModule reads that map when a
 * fragment asks to be injected. Each subcomponent is a child of the component that installs this
 * module, so a fragment sees only that component's bindings. The abstract methods are never called
 * by app code; they only serve as declarations read by the annotation processor.
 */
package com.soldavex.partnernet.dagger.module

import com.soldavex.alternatelocation.view.AlternateLocationFragment
import com.soldavex.appinformation.view.AppInformationFragment
import com.soldavex.assettransfer.view.AssetTransferFragment
import com.soldavex.assettransfer.view.AssetTransferScannerFragment
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.keycontacts.view.KeyContactsFragment
import com.soldavex.myfacility.view.AssetScannerFragment
import com.soldavex.myfacility.view.MyFacilityFragment
import com.soldavex.mysupplies.view.MySuppliesDetailFragment
import com.soldavex.mysupplies.view.MySuppliesFragment
import com.soldavex.news.view.NewsListFragment
import com.soldavex.notificationhistory.view.ActionSheetDialogFragment
import com.soldavex.notificationhistory.view.NotificationHistoryFragment
import com.soldavex.onepassinstructions.view.OnePassResetInstructionsFragment
import com.soldavex.partnernet.features.debugtools.DebugToolsFragment
import com.soldavex.partnernet.features.profilepicture.view.ProfilePictureFragment
import com.soldavex.partnernet.features.tools.view.ToolsFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackEntryFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackFormFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackHistoryFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackSelectToolFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsFeedbackTypeFragment
import com.soldavex.partnertoolsfeedback.view.PartnerToolsHelpFragment
import com.soldavex.productfeedback.view.BarcodeScannerFragment
import com.soldavex.productfeedback.view.ProductFeedbackFragment
import com.soldavex.productfeedback.view.ProductFeedbackHistoryFragment
import com.soldavex.productfeedback.view.ProductFeedbackTypeFragment
import com.soldavex.qrscanner.view.QRScannerFragment
import com.soldavex.quicklinks.view.QuickLinksFragment
import com.soldavex.releasenotes.view.ReleaseNotesFragment
import com.soldavex.returntool.view.FinishedShelvingFragment
import com.soldavex.returntool.view.FocusedItemFragment
import com.soldavex.returntool.view.LocationPicklistFragment
import com.soldavex.returntool.view.ScanReturnItemsFragment
import com.soldavex.returntool.view.ShelveItemsFragment
import com.soldavex.returntool.view.StartScanningFragment
import com.soldavex.settings.view.NotificationManagementFragment
import com.soldavex.web.view.WebFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A dagger module that provides values for Fragment instances.
 */
@Module
abstract class FragmentModule {
    /**
     * The map key comes from the return type, so the method name has no effect on which class gets
     * an injector.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAboutFragment(): AppInformationFragment

    /**
     * No modules are listed on the annotation, so this subcomponent adds no bindings beyond those
     * of its parent component.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeActionSheetDialogFragment(): ActionSheetDialogFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAlternateLocationFragment(): AlternateLocationFragment

    /**
     * Lookup uses the fragment's runtime class, so related scanner fragments each need their own
     * entry; registering a shared supertype would not cover them.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAssetScannerFragment(): AssetScannerFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAssetTransferFragment(): AssetTransferFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAssetTransferScannerFragment(): AssetTransferScannerFragment

    @ContributesAndroidInjector
    internal abstract fun contributeBarcodeScannerFragment(): BarcodeScannerFragment

    /**
     * The date picker dialog is registered through the same map as the fragments, so it is
     * injected the same way.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeDatePickerDialog(): HEBDatePickerDialog

    /**
     * Returning the same type from two methods in this module would fail compilation with a
     * duplicate map key.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeDebugToolsFragment(): DebugToolsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFinishedShelvingFragment(): FinishedShelvingFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFocusedItemFragment(): FocusedItemFragment

    /**
     * No scope annotation is given, so each injection builds a new subcomponent instance, and
     * nothing scoped is shared between fragment instances.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeKeyContactsFragment(): KeyContactsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLocationPicklistFragment(): LocationPicklistFragment

    /**
     * Adding a fragment needs only another abstract method like these; removing one makes that
     * fragment's injection call throw at runtime.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMyFacilityFragment(): MyFacilityFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMySuppliesDetailFragment(): MySuppliesDetailFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMySuppliesFragment(): MySuppliesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeNewsListFragment(): NewsListFragment

    /**
     * Injected fields are filled by the generated members injector for this exact class, including
     * fields declared in its superclasses.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeNotificationHistoryFragment(): NotificationHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeNotificationManagementFragment(): NotificationManagementFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOnePassResetInstructionsFragment(): OnePassResetInstructionsFragment

    /**
     * Six classes from the partner tools feedback package each have their own entry; they share
     * nothing through this module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsFeedbackEntryFragment(): PartnerToolsFeedbackEntryFragment

    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsFeedbackFormFragment(): PartnerToolsFeedbackFormFragment

    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsFeedbackHistoryFragment(): PartnerToolsFeedbackHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsFeedbackSelectToolFragment(): PartnerToolsFeedbackSelectToolFragment

    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsFeedbackTypeFragment(): PartnerToolsFeedbackTypeFragment

    @ContributesAndroidInjector
    internal abstract fun contributePartnerToolsHelpFragment(): PartnerToolsHelpFragment

    /**
     * Methods are ordered by name, and the order has no effect on the generated map or on
     * injection.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeProductFeedbackFragment(): ProductFeedbackFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductFeedbackHistoryFragment(): ProductFeedbackHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductFeedbackTypeFragment(): ProductFeedbackTypeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProfilePictureFragment(): ProfilePictureFragment

    @ContributesAndroidInjector
    internal abstract fun contributeQRScannerFragment(): QRScannerFragment

    @ContributesAndroidInjector
    internal abstract fun contributeQuickLinksFragment(): QuickLinksFragment

    @ContributesAndroidInjector
    internal abstract fun contributeReleaseNotesFragment(): ReleaseNotesFragment

    /**
     * The six return tool screens each get separate subcomponents, so any state they share must
     * come from parent component bindings.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeScanReturnItemsFragment(): ScanReturnItemsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeShelveItemsFragment(): ShelveItemsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeStartScanningFragment(): StartScanningFragment

    /**
     * Only the tools feature's ToolsFragment is keyed here; another class with the same simple
     * name in another package would need its own method and an import alias.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeTools2Fragment(): ToolsFragment

    /**
     * The web fragment follows the same rules as the rest: one unscoped subcomponent per injection
     * request, keyed by its class.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeWebFragment(): WebFragment
}
