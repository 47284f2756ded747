/*
 * Builds the screen where a user composes and submits feedback on one product. The product is
 * found through the search bar by name or numeric scan code, or it arrives through scan-code or
 * deep-link arguments; the user then fills in source, rating, dates and text fields and attaches
 * camera or picker photos. Form state lives in ProductFeedbackViewModel: listeners write into it,
 * and LiveData observers read it back to switch visibility and to recompute whether the submit
 * button is enabled. Submission creates the feedback on an IO thread, then uploads each attached
 * photo against the returned id. The barcode scanner checks the camera permission through the
 * permission delegate, while photo capture uses framework permission callbacks keyed by request
 * codes.
 */
package com.soldavex.productfeedback.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.exceptions.NetworkErrorDialogType
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.permissions.PermissionHandlerComponent
import com.soldavex.core.permissions.PermissionHandlerDelegate
import com.soldavex.core.reactivex.ProgressDisposableObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.FileUtils
import com.soldavex.core.utils.KeyboardUtils
import com.soldavex.core.utils.ViewUtils
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.core.utils.implicitdeeplinkutils.myproducts.MyProductsDeepLinkInfo
import com.soldavex.productfeedback.R as ProductFeedbackR
import com.soldavex.productfeedback.adapters.AttachedPhotoAdapter
import com.soldavex.productfeedback.databinding.FragmentProductFeedbackBinding
import com.soldavex.productfeedback.models.AttachedPhoto
import com.soldavex.productfeedback.models.ProductFeedbackArgumentType
import com.soldavex.productfeedback.models.ProductFeedbackType
import com.soldavex.productfeedback.models.ProductFeedbackViewModel
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.torvefen.persistentsearchview.PersistentSearchView
import com.torvefen.persistentsearchview.adapters.model.SuggestionItem
import com.torvefen.persistentsearchview.listeners.OnSuggestionChangeListener
import com.torvefen.persistentsearchview.utils.SuggestionCreationUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects the fields below before onCreateView reads them. Every PermissionHandlerComponent
 * member is forwarded to permissionHandlerDelegate, declared near the end of the class.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class ProductFeedbackFragment : Hilt_ProductFeedbackFragment(), PermissionHandlerComponent {

    /**
     * Read only by showDeepLinkError, to show the malformed-URL dialog when a deep-link lookup
     * finds no product.
     */
    @Inject
    lateinit var deepLinkUtil: DeepLinkUtil

    /**
     * Used by logSubmission to record which entry route a saved feedback came from.
     */
    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    /**
     * Assigned first in onCreateView. Every listener and observer reads it, so none of them may be
     * set up before that assignment.
     */
    private lateinit var binding: FragmentProductFeedbackBinding

    /**
     * These three are filled by initRecyclerView and initSearchBar, which onCreateView calls
     * before subscribeUi, whose observers touch them.
     */
    private lateinit var attachedPhotosRecyclerView: RecyclerView
    private lateinit var attachedPhotosAdapter: AttachedPhotoAdapter
    private lateinit var persistentSearchView: PersistentSearchView

    /**
     * Absolute path of the file handed to the camera in launchPictureIntent. onActivityResult
     * reads it to build the AttachedPhoto; it stays null if no file could be created.
     */
    private var mCurrentPhotoPath: String? = null

    /**
     * Scoped to the feedback navigation graph rather than this fragment, so the entered form
     * values outlive this fragment's view while that graph's back stack entry exists.
     */
    internal val productFeedbackViewModel: ProductFeedbackViewModel by hiltNavGraphViewModels(ProductFeedbackR.id.navgraph_product_feedback)

    /**
     * Lazy, so the dialog is only built on the first isLoading emission. It is shown and dismissed
     * solely from that observer.
     */
    private val loadingDialog by lazy { LoadingAnimationDialog(requireContext(), R.style.AppTheme_LoadingDialog) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductFeedbackBinding.inflate(inflater, container, false)
        // Without this, onOptionsItemSelected would not receive the home (up) item.
        setHasOptionsMenu(true)

        // Route the system back press through the same handling as the up button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackOrUpButtonPressed()
        }

        // The init calls must keep this order: initSearchBar and initRecyclerView assign the
        // lateinit views that subscribeUi's observers use, and initScanCode starts a lookup whose
        // result those observers handle.
        initView()
        initSearchBar()
        initRecyclerView()
        initClickListeners()
        subscribeUi()
        initScanCode()
        setTitle()
        // Must run before openScanner can check or request the camera permission; the grant and
        // denial go to onCameraPermissionGranted and onCameraPermissionDenied.
        initPermissionHandlerComponent(requireActivity(), ::onCameraPermissionGranted, ::onCameraPermissionDenied)

        return binding.root
    }

    /**
     * The debouncer utility receives the item id and the handler. Home is consumed here and sent
     * to the shared back handling; every other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            if (item.itemId == android.R.id.home) {
                onBackOrUpButtonPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * A deep-link entry pops back to the tools deep link without clearing the view model. Every
     * other entry clears the view model's form state first, then navigates up.
     */
    override fun onBackOrUpButtonPressed() {
        when (productFeedbackViewModel.argumentType) {
            is ProductFeedbackArgumentType.DeepLink -> {
                val returnUri = ImplicitDeepLinkBuilder.buildToolsImplicitDeepLink()
                findNavController().popBackStackToDeepLink(returnUri, false)
            }
            else -> {
                productFeedbackViewModel.clear(requireContext())
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Set layout objects visibility based on how the Product Feedback route was entered.
     * Needed for scan deep link and scan code
     */
    private fun initScanCode() {
        when (val args = productFeedbackViewModel.argumentType) {
            // Deep link from My Products through Tools
            is ProductFeedbackArgumentType.ScanCode -> {
                // In the ScanCode route the product is fixed, so the search bar is hidden and the
                // lookup result is auto-selected by the searchSuggestions observer.
                binding.persistentsearchviewProductfeedback.isVisible = false
                productFeedbackViewModel.getProductByScanCode(args.scanCode, false)
                return
            }
            // Deep link to Feedback through Tools
            is ProductFeedbackArgumentType.DeepLink -> {
                // A missing scan code is passed on as an empty string. The outcome arrives through
                // searchSuggestions, where an empty product list shows the deep-link error.
                productFeedbackViewModel.getProductByScanCode(args.scanCode.orEmpty(), false)
                return
            }
            // Normal feedback from Tools route
            is ProductFeedbackArgumentType.None -> return
        }
    }

    /**
     * Collapses the search bar each time the screen resumes, for example after returning from the
     * scanner, camera or photo picker, so the suggestion list is not left open.
     */
    override fun onResume() {
        super.onResume()

        persistentSearchView.collapse(false)
    }

    private fun subscribeUi() {
        // Each new list of names fully replaces the search bar's suggestions.
        productFeedbackViewModel.searchSuggestionNames.observe(viewLifecycleOwner) { suggestions ->
            persistentSearchView.setSuggestions(SuggestionCreationUtil.asRegularSearchSuggestions(suggestions), true)
        }

        productFeedbackViewModel.expirationDateLiveData.observe(viewLifecycleOwner) { date ->
            binding.productExpirationDateTextView.text = date
        }

        productFeedbackViewModel.invoiceDateLiveData.observe(viewLifecycleOwner) { date ->
            binding.productInvoiceDateTextView.text = date
        }

        // A null product hides the result card and resets its fields. A non-null product fills the
        // card; coil shows the placeholder when product.image is null.
        productFeedbackViewModel.selectedProduct.observe(viewLifecycleOwner) { product ->
            if (product == null) {
                resetDefaultVisibility()
            } else {
                // Set before shouldEnableSubmitButton is called below, because the enabled state
                // depends on it.
                productFeedbackViewModel.isProductSelected = true
                binding.textviewProductfeedbackDescription.text = getString(ProductFeedbackR.string.product_feedback_description, product.name)
                binding.textviewProductfeedbackScanCode.text = getString(ProductFeedbackR.string.product_feedback_scan_code, product.scanCode)
                binding.textviewProductfeedbackScanCodeType.text = getString(ProductFeedbackR.string.product_feedback_scan_code_type, product.scanCodeType)
                binding.imageviewProductfeedbackResult.load(product.image) {
                    fallback(ProductFeedbackR.drawable.ic_html_image_placeholder)
                }
                binding.productResultConstraintLayout.visibility = View.VISIBLE

                // Only overwrites and collapses the search field when its text differs. This
                // leaves the field alone when the user already typed or picked the exact product
                // name.
                if (persistentSearchView.getInputQuery() != product.name) {
                    persistentSearchView.inputQuery = product.name
                    persistentSearchView.collapse(false)
                }

                binding.buttonProductfeedbackSubmit.isEnabled = productFeedbackViewModel.shouldEnableSubmitButton()
            }
        }

        // Called only after the selectedProduct observer is registered, so a selection it causes
        // is rendered by that observer.
        productFeedbackViewModel.checkForScannedProduct()

        // A non-empty list shows the photo section and submits the list; null or empty hides the
        // list, its title and its separator.
        productFeedbackViewModel.photoAttachments.observe(viewLifecycleOwner) { attachments ->
            if (!attachments.isNullOrEmpty()) {
                attachedPhotosRecyclerView.visibility = View.VISIBLE
                binding.textviewProductfeedbackAttachedphotos.visibility = View.VISIBLE
                binding.attachedPhotosTitleSeparator.visibility = View.VISIBLE
                attachedPhotosAdapter.submitList(attachments)

                // Force a full rebind of the attached photos
                attachedPhotosAdapter.notifyDataSetChanged()

                // Scroll to the bottom after the pending layout pass
                binding.scrollviewProductFeedback.post { binding.scrollviewProductFeedback.fullScroll(View.FOCUS_DOWN) }
            } else {
                attachedPhotosRecyclerView.visibility = View.GONE
                binding.textviewProductfeedbackAttachedphotos.visibility = View.GONE
                binding.attachedPhotosTitleSeparator.visibility = View.GONE
            }
        }

        // Each emission builds a new adapter with the item_picklist row layout and replaces the
        // dropdown's previous adapter.
        productFeedbackViewModel.feedbackSources.observe(viewLifecycleOwner) { sources ->
            val adapter = ArrayAdapter(requireContext(), ProductFeedbackR.layout.item_picklist, sources)
            (binding.menuProductfeedbackSource.editText as AutoCompleteTextView).setAdapter(adapter)
        }

        productFeedbackViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        // Runs on every result list, not just the first. In the ScanCode and DeepLink routes, any
        // later emission also auto-selects its first product. In the None route, picking is left
        // to onSuggestionPicked.
        productFeedbackViewModel.searchSuggestions.observe(viewLifecycleOwner) { products ->
            when (val args = productFeedbackViewModel.argumentType) {
                // Deep link from My Products through Tools
                is ProductFeedbackArgumentType.ScanCode -> {
                    binding.persistentsearchviewProductfeedback.isVisible = false
                    // An empty list passes null to onProductSelected.
                    productFeedbackViewModel.onProductSelected(products.firstOrNull())
                }
                is ProductFeedbackArgumentType.None -> return@observe
                // Deep link to Feedback through Tools
                is ProductFeedbackArgumentType.DeepLink -> {
                    if (products.isEmpty()) {
                        showDeepLinkError()
                    } else {
                        productFeedbackViewModel.onProductSelected(products.first())
                    }
                }
            }
        }

        // Null values are skipped, so clearing the error in the view model shows nothing.
        productFeedbackViewModel.errorDialog.observe(viewLifecycleOwner) { information ->
            information?.let {
                DialogUtil.createXmlDialog(it, requireActivity(), TAG)
            }
        }
    }

    /**
     * Marks no product as selected before recomputing the submit button, so the result reflects
     * the cleared selection.
     */
    private fun resetDefaultVisibility() {
        productFeedbackViewModel.isProductSelected = false
        binding.textviewProductfeedbackDescription.text = ""
        binding.textviewProductfeedbackScanCode.text = ""
        binding.textviewProductfeedbackScanCodeType.text = ""
        binding.imageviewProductfeedbackResult.load(ProductFeedbackR.drawable.ic_html_image_placeholder)
        binding.productResultConstraintLayout.visibility = View.GONE
        binding.buttonProductfeedbackSubmit.isEnabled = productFeedbackViewModel.shouldEnableSubmitButton()
    }

    /**
     * Hides form sections by feedback type. STANDARD keeps the rating bar and source menu but
     * hides product info and the thumbs group. QUALITY shows product info but hides the thumbs
     * group and rating bar. RRP keeps the thumbs group but hides product info, the source menu and
     * the rating bar.
     */
    private fun initView() {
        when (productFeedbackViewModel.getProductFeedbackType()) {
            ProductFeedbackType.STANDARD -> {
                binding.textViewProductInfo.isVisible = false
                binding.productInfoConstraintLayout.isVisible = false
                binding.radiogroupProductfeedback.isVisible = false
            }

            ProductFeedbackType.QUALITY -> {
                binding.textViewProductInfo.isVisible = true
                binding.productInfoConstraintLayout.isVisible = true
                binding.radiogroupProductfeedback.isVisible = false
                binding.fiveStarRatingBar.isVisible = false
            }

            ProductFeedbackType.RRP -> {
                binding.textViewProductInfo.isVisible = false
                binding.productInfoConstraintLayout.isVisible = false
                binding.menuProductfeedbackSource.isVisible = false
                binding.fiveStarRatingBar.isVisible = false
            }

            null -> TODO()
        }

        // One instance of each listener is shared. The focus listener goes on comment, lot and
        // supplier; the editor-action listener also covers the invoice field.
        val editTextFocusChangeListener = EditTextFocusChangeListener()
        val editTextActionChangeListener = EditTextActionChangeListener()
        binding.edittextProductfeedbackComment.onFocusChangeListener = editTextFocusChangeListener
        binding.edittextLotInformation.onFocusChangeListener = editTextFocusChangeListener
        binding.edittextSupplierInformation.onFocusChangeListener = editTextFocusChangeListener
        binding.edittextProductInvoice.setOnEditorActionListener(editTextActionChangeListener)
        binding.edittextLotInformation.setOnEditorActionListener(editTextActionChangeListener)
        binding.edittextSupplierInformation.setOnEditorActionListener(editTextActionChangeListener)
        binding.edittextProductfeedbackComment.setOnEditorActionListener(editTextActionChangeListener)
        binding.edittextProductfeedbackComment.imeOptions = EditorInfo.IME_ACTION_DONE
        // Tells the keyboard the field is plain text without changing how the view lays out its
        // text, so the keyboard can offer the Done action set above instead of a newline key.
        binding.edittextProductfeedbackComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.edittextProductInvoice.imeOptions = EditorInfo.IME_ACTION_DONE

        // Lowercased with Locale.ROOT so the match below does not depend on the device's language
        // settings.
        val brand = Build.BRAND.lowercase(Locale.ROOT)

        // Photo browsing is hidden on Zebra devices
        if (brand.contains("zebra")) {
            binding.buttonProductfeedbackBrowsePhoto.visibility = View.GONE
        }

        // Sources load on the IO scheduler and are delivered on the main thread to
        // InitViewObserver. The disposable is added to the base fragment's autoDisposable.
        @Suppress("RxLeakedSubscription")
        val sourcesDisposable = productFeedbackViewModel.getSources()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(InitViewObserver(this))
        sourcesDisposable.addTo(autoDisposable)

        radioButtonsColorStateList()
    }

    /**
     * Sets up the attached photos list and hides the keyboard
     * when the scroll view is touched
     */
    private fun initRecyclerView() {
        attachedPhotosRecyclerView = binding.recyclerviewProductfeedbackPhotos
        // Draws a vertical divider between attached photo rows.
        attachedPhotosRecyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        attachedPhotosAdapter = AttachedPhotoAdapter(productFeedbackViewModel)
        attachedPhotosRecyclerView.adapter = attachedPhotosAdapter
        binding.scrollviewProductFeedback.setOnTouchListener { view, event ->
            // When the user touches the scroll view, close the soft keyboard and
            // clear focus from any of the EditText fields
            if (event?.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideKeyboard(view)
                clearViewFocus()
            }
            // Passes the event to the scroll view's own handling, so scrolling still works after
            // the keyboard is hidden. If view is null, true is returned and the event is consumed.
            view?.onTouchEvent(event) ?: true
        }
    }

    private fun initSearchBar() {
        persistentSearchView = binding.persistentsearchviewProductfeedback
        persistentSearchView.apply {
            hideLeftButton()
            showRightButton()
            setDimBackground(false)
            setVoiceInputButtonEnabled(false)

            // Clearing the query resets the whole form: suggestions, submit button, thumbs
            // buttons, star rating and the view model state.
            setOnClearInputBtnClickListener {
                persistentSearchView.inputQuery = ""
                val list = SuggestionCreationUtil.asRegularSearchSuggestions(emptyList())
                persistentSearchView.setSuggestions(list)
                binding.buttonProductfeedbackSubmit.isEnabled = false
                binding.radiobuttonProductfeedbackThumbsdown.isChecked = false
                binding.radiobuttonProductfeedbackThumbsup.isChecked = false
                binding.fiveStarRatingBar.rating = 0f
                productFeedbackViewModel.clear(requireContext())
            }

            // The right button opens the barcode scanner, hiding the keyboard first.
            setOnRightBtnClickListener {
                KeyboardUtils.hideKeyboard(it)
                openScanner()
            }

            setOnSearchQueryChangeListener { _, _, newQuery ->
                // We want to start querying the repository when three or more characters have been entered
                if (newQuery.length > 2) {
                    // Skip searching when the query already matches the selected product
                    if (persistentSearchView.getInputQuery() != productFeedbackViewModel.selectedProduct.value?.name) {

                        // Determine if the query is a number for searching by scan code or getting products by name
                        val searchQueryNumber = newQuery.toLongOrNull()
                        // A query that parses as a Long, such as "12345", is looked up as a scan
                        // code. Text such as "12a" or "milk" goes to the description search, which
                        // delivers results to SearchSuggestionsObserver.
                        if (searchQueryNumber != null) {
                            productFeedbackViewModel.getProductByScanCode(searchQueryNumber.toString(), false)
                        } else {
                            productFeedbackViewModel.updateProductSearchByDescriptionQuery(newQuery)
                                .subscribe(SearchSuggestionsObserver(this@ProductFeedbackFragment))
                        }
                    }
                }
            }

            setOnSuggestionChangeListener(object : OnSuggestionChangeListener {
                // Matches on exact name text. If several products share that name, each is
                // selected in turn and the last one stays selected.
                override fun onSuggestionPicked(suggestion: SuggestionItem) {
                    // Determine which product was used for the suggestion
                    productFeedbackViewModel.searchSuggestions.value.orEmpty().forEach {
                        if (suggestion.itemModel.text == it.name) {
                            productFeedbackViewModel.onProductSelected(it)
                        }
                    }
                }

                override fun onSuggestionRemoved(suggestion: SuggestionItem) {
                    // We don't use this
                }
            })
        }
    }

    private fun initClickListeners() {
        val buttonSubmit = binding.buttonProductfeedbackSubmit
        val radioGroupProductFeedBack = binding.radiogroupProductfeedback
        val buttonTakePhoto = binding.buttonProductfeedbackTakePhoto
        val buttonBrowsePhoto = binding.buttonProductfeedbackBrowsePhoto
        val autoCompleteSource = binding.menuProductfeedbackSource.editText as AutoCompleteTextView

        // Thumbs up sets rating 2 and thumbs down sets 0. Any other id leaves the rating unchanged
        // but still recomputes the submit button.
        radioGroupProductFeedBack.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == ProductFeedbackR.id.radiobutton_productfeedback_thumbsup) {
                productFeedbackViewModel.rating = 2
            } else if (checkedId == ProductFeedbackR.id.radiobutton_productfeedback_thumbsdown) {
                productFeedbackViewModel.rating = 0
            }

            binding.buttonProductfeedbackSubmit.isEnabled = productFeedbackViewModel.shouldEnableSubmitButton()
        }

        buttonSubmit.setOnClickListener {
            // The text fields have no live bindings, so their current values are copied into the
            // view model just before submitting.
            productFeedbackViewModel.comment = binding.edittextProductfeedbackComment.text.toString()
            productFeedbackViewModel.setInvoiceText(binding.edittextProductInvoice.text.toString())
            productFeedbackViewModel.lotInformation = binding.edittextLotInformation.text.toString()
            productFeedbackViewModel.supplierInformation = binding.edittextSupplierInformation.text.toString()
            submitFeedback()
        }

        buttonTakePhoto.setOnClickListener {
            // The framework request's outcome returns in onRequestPermissionsResult under
            // REQUEST_CAMERA_PERMISSION, which calls dispatchTakePictureIntent again on a grant.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // permission not granted yet
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA_PERMISSION
                )
            } else {
                // permission already granted
                dispatchTakePictureIntent()
            }
        }

        buttonBrowsePhoto.setOnClickListener {
            // Restricts the picker to images; the chosen URIs arrive in pickMultipleMedia's
            // callback.
            pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        autoCompleteSource.setOnItemClickListener { view, _, position, _ ->
            productFeedbackViewModel.selectedSource = view.getItemAtPosition(position).toString()
            binding.buttonProductfeedbackSubmit.isEnabled = productFeedbackViewModel.shouldEnableSubmitButton()
        }

        binding.productExpirationDateView.setOnClickListener {
            // Focus is cleared first so no text field keeps the keyboard open behind the date
            // picker. The view model builds the dialog around the given listener, and TAG is used
            // as its fragment tag.
            clearViewFocus()
            productFeedbackViewModel.getDatePickerListener(ExpirationDateListener(this)).show(requireActivity().supportFragmentManager, TAG)
        }

        binding.productInvoiceDateView.setOnClickListener {
            clearViewFocus()
            productFeedbackViewModel.getDatePickerListener(InvoiceDateListener(this)).show(requireActivity().supportFragmentManager, TAG)
        }

        binding.fiveStarRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            productFeedbackViewModel.fiveStarRating = rating.toInt()
            binding.buttonProductfeedbackSubmit.isEnabled = productFeedbackViewModel.shouldEnableSubmitButton()
        }
    }

    private fun dispatchTakePictureIntent() {
        // If no activity can handle image capture, resolveActivity returns null and nothing
        // happens.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Up to Android 9 (SDK 28), the manifest's maxSdkVersion for the permission
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // Up to API 28 the WRITE_EXTERNAL_STORAGE permission is also checked. A grant
                    // under REQUEST_EXTERNAL_STORAGE calls dispatchTakePictureIntent again.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_EXTERNAL_STORAGE
                        )
                    } else {
                        launchPictureIntent(takePictureIntent)
                    }
                } else {
                    launchPictureIntent(takePictureIntent)
                }
            }
        }
    }

    /**
     * Creates the target file and records its path. It then passes the camera a FileProvider URI
     * whose authority is the app's package name plus ".fileprovider"; that authority must match a
     * provider declared for the app. An IOException, SecurityException or IllegalArgumentException
     * leaves photoFile null, and the camera is not launched.
     */
    private fun launchPictureIntent(takePictureIntent: Intent) {
        val photoFile: File? = try {
            FileUtils.createNewImageFile(requireActivity()).also {
                mCurrentPhotoPath = it.absolutePath
            }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }

        // Continue only if the File was successfully created
        photoFile?.also {
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName.plus(".fileprovider"),
                it
            )
            // With EXTRA_OUTPUT the camera writes the full image into the file rather than
            // returning it in the result intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // Each request asks for a single permission, so only the first grant result is
                // checked. A denial, or an empty result from a cancelled request, does nothing.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchTakePictureIntent()
                }
            }

            REQUEST_EXTERNAL_STORAGE -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchTakePictureIntent()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result intent is ignored because the image was written to mCurrentPhotoPath through
        // EXTRA_OUTPUT. A cancelled capture attaches nothing.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            mCurrentPhotoPath?.also {
                val photoToAttach = File(it)
                // The file's name is used as the attachment's name.
                val attachedPhoto = AttachedPhoto(photoToAttach, photoToAttach.name)

                productFeedbackViewModel.onPhotoAttached(attachedPhoto)
            }
        }
    }

    /**
     * Clears focus from every text input on the form, including the two text-input layouts.
     */
    private fun clearViewFocus() {
        binding.apply {
            textinputlayoutProductfeedbackComment.clearFocus()
            edittextProductfeedbackComment.clearFocus()
            textInputLayoutProductInvoiceNumber.clearFocus()
            edittextProductInvoice.clearFocus()
            edittextSupplierInformation.clearFocus()
            edittextLotInformation.clearFocus()
        }
    }

    /**
     * Posts onto the UI thread, so navigation runs on the main thread whichever thread calls this;
     * it does nothing while the fragment has no activity. The ScanCode route pops back to the
     * product details deep link. Other routes pop to the feedback history destination and keep
     * that destination on the stack.
     */
    fun navigateToStartDestination() {
        activity?.runOnUiThread {
            val isMyProducts = productFeedbackViewModel.argumentType is ProductFeedbackArgumentType.ScanCode
            if (isMyProducts) {
                val myProductsDeepLink = ImplicitDeepLinkBuilder.buildMyProductsModuleDeepLink(MyProductsDeepLinkInfo.ProductItemDetailsFrag)
                Navigation.findNavController(binding.root).popBackStackToDeepLink(myProductsDeepLink, false)
            } else {
                Navigation.findNavController(binding.root).popBackStack(ProductFeedbackR.id.fragment_productfeedbackhistory_destination, false)
            }
        }
    }

    private fun setTitle() {
        // A feedback type missing from the map, including null, leaves the action bar title null.
        val titlesMap = hashMapOf(
            ProductFeedbackType.STANDARD to getString(ProductFeedbackR.string.product_feedback_type_standard_title),
            ProductFeedbackType.QUALITY to getString(ProductFeedbackR.string.product_feedback_quality_title),
            ProductFeedbackType.RRP to getString(ProductFeedbackR.string.product_feedback_rrp_title)
        )
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.title = titlesMap[productFeedbackViewModel.getProductFeedbackType()]
    }

    /*** Permissions Area ***/

    internal fun onCameraPermissionGranted(response: PermissionGrantedResponse) {
        // Called by the permission delegate after a grant; opening the scanner again now finds the
        // permission held.
        openScanner()
    }

    internal fun onCameraPermissionDenied(response: PermissionDeniedResponse) {
        // Shows the denied alert with the barcode scanner's camera-permission message.
        val message = getString(R.string.barcodescanner_snackbar_camera_permissions)
        showPermissionDeniedAlert(message)
    }

    /**
     * Opens the barcode scanner, requesting the camera permission first if needed
     */
    private fun openScanner() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            // The scanner receives this screen's tool identifier under tool_id_key.
            val bundle = Bundle().apply {
                putString("tool_id_key", "ProductFeedback")
            }

            findNavController().navigateSafe(ProductFeedbackR.id.action_fragment_productfeedback_to_fragment_barcodescanner, bundle)
        } else {
            requestPermission(Manifest.permission.CAMERA)
        }
    }

    /**
     * Removes the extra bottom padding added by the focus listener whenever an editor action
     * fires, and clears focus on Done. Returning false lets the system's default handling of the
     * action still run.
     */
    inner class EditTextActionChangeListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            binding.contentConstraintLayout.setPadding(0, 0, 0, 0)
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearViewFocus()
            }
            return false
        }
    }

    /**
     * When a field gains focus, it finds the field's offset inside the scroll view. It adds bottom
     * padding so fields near the end can scroll above the keyboard, then smooth-scrolls to 200 px
     * above the field after 200 ms. For example, a field at y = 900 scrolls to 700. Losing focus
     * removes the padding.
     */
    inner class EditTextFocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Gather the view offset position and scroll to that position when the text field gains focus.
            if (hasFocus && view != null) {
                val scrollView = binding.scrollviewProductFeedback
                val point = Point()
                ViewUtils.getDeepChildOffset(scrollView, view.parent, view, point)

                val extraPadding = scrollView.resources.getDimension(R.dimen.product_feedback_keyboard_padding).toInt()
                binding.contentConstraintLayout.setPadding(0, 0, 0, extraPadding)

                // Scroll to the field after a short delay
                scrollView.postDelayed({ scrollView.smoothScrollTo(0, point.y - 200) }, 200)
            } else {
                binding.contentConstraintLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    /*** Companion Area ***/

    companion object {
        /**
         * The request codes are matched in onRequestPermissionsResult and onActivityResult; TAG
         * names the dialogs this screen shows.
         */
        private const val REQUEST_CAMERA_PERMISSION = 10
        private const val REQUEST_TAKE_PHOTO = 1
        private const val REQUEST_EXTERNAL_STORAGE = 1
        private const val TAG = "ProductFeedbackFragment"
    }

    /**
     * The feedback is created first. When its id arrives, the photos list is read at that moment
     * and each photo is uploaded against the id, with every upload merged into one stream for
     * SubmitFeedbackObserver. With no photos, the stream completes without emitting.
     */
    fun submitFeedback(): ProgressDisposableObserver<Unit> = productFeedbackViewModel
        .onSubmitFeedbackClick()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapObservable { feedbackId ->
            Observable.just(productFeedbackViewModel.photos)
                .flatMapIterable { it }
                .flatMap { photoAttachment ->
                    productFeedbackViewModel.uploadPhoto(feedbackId, photoAttachment).toObservable()
                }
        }
        .subscribeWith(SubmitFeedbackObserver(this))

    /**
     * The event name depends only on the entry route: ScanCode logs one name, and None and
     * DeepLink both log the other.
     */
    fun logSubmission() {
        if (productFeedbackViewModel.argumentType is ProductFeedbackArgumentType.ScanCode) {
            analyticsRepository.logEvent("MP Feedback Saved")
        } else {
            analyticsRepository.logEvent("PF Feedback Saved")
        }
    }

    // Photo picker
    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            productFeedbackViewModel.onPhotosPicked(uris)
        }

    /**
     * Builds the save-failure dialog: cancel is wired to NavigateToStartDestinationCallback and
     * retry to SubmitFeedbackCallback, both holding this fragment.
     */
    fun getNetworkErrorCallback() = NetworkErrorDialogType.SaveFailureDialog(
        cancelButtonCallback = NavigateToStartDestinationCallback(this),
        tryAgainButtonCallback = SubmitFeedbackCallback(this)
    )

    private fun showDeepLinkError() {
        // Only called from the DeepLink branch of the searchSuggestions observer; in any other
        // route this cast would throw.
        val deepLink = productFeedbackViewModel.argumentType as ProductFeedbackArgumentType.DeepLink
        val missingParameter = DeepLinkUtil.MalformedURLType.Parameter(
            getString(ProductFeedbackR.string.invalid_parameter_product_feedback_id),
            deepLink.fullUrl
        )
        deepLinkUtil.showMalformedUrlDialog(requireActivity(), missingParameter)
    }

    private fun radioButtonsColorStateList() {
        val greyColor = ContextCompat.getColor(requireContext(), R.color.heb_medium_grey)
        val blueColor = ContextCompat.getColor(requireContext(), R.color.heb_blue)
        val redColor = ContextCompat.getColor(requireContext(), R.color.heb_red)

        // States are matched in order, so the first entry (not checked) yields grey. A checked
        // thumbs-up is tinted blue, and a checked thumbs-down red.
        val thumbsUpColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                greyColor,
                blueColor
            )
        )

        val thumbsDownColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                greyColor,
                redColor
            )
        )

        binding.radiobuttonProductfeedbackThumbsup.buttonTintList = thumbsUpColorStateList
        binding.radiobuttonProductfeedbackThumbsdown.buttonTintList = thumbsDownColorStateList
    }

    /******************************************* Permission Helper *******************************************/

    private val permissionHandlerDelegate = PermissionHandlerDelegate()
    /**
     * The delegate stores the activity and listeners passed in from onCreateView. Every permission
     * call below is forwarded to it unchanged.
     */
    override fun initPermissionHandlerComponent(
        activity: FragmentActivity,
        permissionGrantedListener: (PermissionGrantedResponse) -> Unit,
        permissionDeniedListener: (PermissionDeniedResponse) -> Unit,
        permissionRationaleShouldBeShown: ((PermissionRequest, PermissionToken) -> Unit)?
    ) = permissionHandlerDelegate.initPermissionHandlerComponent(
        activity,
        permissionGrantedListener,
        permissionDeniedListener,
        permissionRationaleShouldBeShown
    )
    override fun isPermissionGranted(permission: String): Boolean = permissionHandlerDelegate.isPermissionGranted(permission)
    override fun onPermissionDenied(response: PermissionDeniedResponse) = permissionHandlerDelegate.onPermissionDenied(response)
    override fun onPermissionGranted(response: PermissionGrantedResponse) = permissionHandlerDelegate.onPermissionGranted(response)
    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) = permissionHandlerDelegate.onPermissionRationaleShouldBeShown(request, token)
    override fun requestPermission(permission: String) = permissionHandlerDelegate.requestPermission(permission)
    override fun showPermissionDeniedAlert(message: String) = permissionHandlerDelegate.showPermissionDeniedAlert(message)
}
