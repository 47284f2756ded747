/*
 * Registers the app's view model classes with Dagger so that a single ViewModelProvider.Factory
 * binding sits alongside them in the graph. Each abstract @Binds method adds a concrete view model
 * to a multibound map. The map key is the class named in ViewModelKey, and the value is that view
 * model typed as ViewModel. Dagger reads these declarations at compile time and generates the
 * wiring, so none of the methods has a body. Adding a screen's view model means adding one more
 * binding of the same shape, with a key that is not already used.
 */
package com.soldavex.partnernet.dagger.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.soldavex.alternatelocation.models.AlternateLocationViewModel
import com.soldavex.appinformation.models.AppInformationViewModel
import com.soldavex.assettransfer.models.AssetTransferViewModel
import com.soldavex.core.features.tools.models.HelpVideoViewModel
import com.soldavex.core.ui.viewmodel.PickerViewModel
import com.soldavex.keycontacts.models.KeyContactsViewModel
import com.soldavex.myschedule2.requests.timeoff.models.MyTimeOffViewModel
import com.soldavex.mysupplies.models.MySuppliesDetailViewModel
import com.soldavex.mysupplies.models.MySuppliesViewModel
import com.soldavex.news.models.NewsListViewModel
import com.soldavex.notificationhistory.models.ActionSheetDialogViewModel
import com.soldavex.notificationhistory.models.NotificationHistoryViewModel
import com.soldavex.partnernet.features.architecture.ViewModelFactory
import com.soldavex.partnernet.features.architecture.ViewModelKey
import com.soldavex.partnernet.features.debugtools.models.DebugToolsViewModel
import com.soldavex.partnernet.features.home.models.HomeViewModel
import com.soldavex.partnernet.features.profilepicture.models.ProfilePictureViewModel
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel
import com.soldavex.partnertoolsfeedback.models.DigitalProductViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackFormViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackHistoryViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackSelectToolViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackTypeViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackViewModel
import com.soldavex.productfeedback.models.ProductFeedbackHistoryViewModel
import com.soldavex.qrscanner.models.QRScannerViewModel
import com.soldavex.quicklinks.models.QuickLinksViewModel
import com.soldavex.releasenotes.models.ReleaseNotesViewModel
import com.soldavex.returntool.viewmodels.FinishedShelvingViewModel
import com.soldavex.returntool.viewmodels.FocusedItemViewModel
import com.soldavex.returntool.viewmodels.LocationPicklistViewModel
import com.soldavex.returntool.viewmodels.ProductReturnViewModel
import com.soldavex.returntool.viewmodels.ScanReturnItemsViewModel
import com.soldavex.returntool.viewmodels.ShelveItemsViewModel
import com.soldavex.settings.models.NotificationManagementViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class ViewModelModule {

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Puts HomeViewModel into the multibound map under the HomeViewModel class key. The parameter
     * type must itself be constructible by Dagger, or the graph fails to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    internal abstract fun homeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * The same pattern repeats for every entry below. The class passed to ViewModelKey and the
     * parameter type name the same class, so a lookup by class yields an instance of that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PickerViewModel::class)
    internal abstract fun pickerViewModel(viewModel: PickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DebugToolsViewModel::class)
    internal abstract fun debugToolsViewModel(viewModel: DebugToolsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QRScannerViewModel::class)
    internal abstract fun qrScannerViewModel(viewModel: QRScannerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfilePictureViewModel::class)
    internal abstract fun profilePictureViewModel(viewModel: ProfilePictureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MySuppliesViewModel::class)
    internal abstract fun productMySuppliesViewModel(viewModel: MySuppliesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReleaseNotesViewModel::class)
    internal abstract fun releaseNotesViewModel(viewModel: ReleaseNotesViewModel):ViewModel

    /**
     * Dagger ignores method names, so only the ToolsFragmentViewModel key and parameter decide
     * this binding, not the name tools2FragmentViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ToolsFragmentViewModel::class)
    internal abstract fun tools2FragmentViewModel(viewModel: ToolsFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NewsListViewModel::class)
    internal abstract fun newsListViewModel(viewModel: NewsListViewModel): ViewModel

    /**
     * As above, AppInformationViewModel is registered under its own class key regardless of the
     * method name aboutViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppInformationViewModel::class)
    internal abstract fun aboutViewModel(viewModel: AppInformationViewModel): ViewModel

    /**
     * The feedback screens each get their own entry, so every feedback view model class has a
     * distinct key in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PartnerToolsFeedbackTypeViewModel::class)
    internal abstract fun partnerToolsFeedbackTypeViewModel(viewModel: PartnerToolsFeedbackTypeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerToolsFeedbackSelectToolViewModel::class)
    internal abstract fun partnerToolsFeedbackSelectToolViewModel(viewModel: PartnerToolsFeedbackSelectToolViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerToolsFeedbackFormViewModel::class)
    internal abstract fun partnerToolsFeedbackForm(viewModel: PartnerToolsFeedbackFormViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerToolsFeedbackHistoryViewModel::class)
    internal abstract fun partnerToolsFeedbackHistoryViewModel(viewModel: PartnerToolsFeedbackHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProductFeedbackHistoryViewModel::class)
    internal abstract fun productFeedbackHistoryViewModel(viewModel: ProductFeedbackHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PartnerToolsFeedbackViewModel::class)
    internal abstract fun partnerToolsFeedbackViewModel(viewModel: PartnerToolsFeedbackViewModel): ViewModel

    /**
     * The method name feedbackTypeViewModel plays no part; the entry is keyed and typed by
     * DigitalProductViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DigitalProductViewModel::class)
    internal abstract fun feedbackTypeViewModel(viewModel : DigitalProductViewModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MySuppliesDetailViewModel::class)
    internal abstract fun productMySuppliesDetailViewModel(viewModel: MySuppliesDetailViewModel): ViewModel

    /**
     * The return flow contributes six entries, from ProductReturnViewModel through
     * FinishedShelvingViewModel, each under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProductReturnViewModel::class)
    internal abstract fun productReturnViewModel(viewModel: ProductReturnViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScanReturnItemsViewModel::class)
    internal abstract fun scanReturnItemsViewModel(viewModel: ScanReturnItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShelveItemsViewModel::class)
    internal abstract fun shelveItemsViewModel(viewModel: ShelveItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPicklistViewModel::class)
    internal abstract fun locationPicklistViewModel(viewModel: LocationPicklistViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FocusedItemViewModel::class)
    internal abstract fun focusedItemViewModel(viewModel: FocusedItemViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinishedShelvingViewModel::class)
    internal abstract fun finishedShelvingViewModel(viewModel: FinishedShelvingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(KeyContactsViewModel::class)
    internal abstract fun keyContactsViewModel(viewModel: KeyContactsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationManagementViewModel::class)
    internal abstract fun notificationManagementViewModel(viewModel: NotificationManagementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyTimeOffViewModel::class)
    internal abstract fun myTimeOffViewModel(viewModel: MyTimeOffViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationHistoryViewModel::class)
    internal abstract fun notificationHistoryViewModel (viewModel: NotificationHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActionSheetDialogViewModel::class)
    internal abstract fun actionsSheetViewModel(viewModel: ActionSheetDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpVideoViewModel::class)
    internal abstract fun helpVideoViewModel(viewModel: HelpVideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AlternateLocationViewModel::class)
    internal abstract fun alternateLocationViewModel(viewModel: AlternateLocationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuickLinksViewModel::class)
    internal abstract fun quickLinksViewModel(viewModel: QuickLinksViewModel): ViewModel

    /**
     * Keys must be unique across the whole map. A second method bound to an existing key, such as
     * AssetTransferViewModel, makes Dagger report a duplicate map key at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssetTransferViewModel::class)
    internal abstract fun assetTransferViewModel(viewModel: AssetTransferViewModel): ViewModel
}
