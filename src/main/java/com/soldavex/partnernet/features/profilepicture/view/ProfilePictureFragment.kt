/*
 * Lets the user take a new profile photo with the camera or pick one from the gallery, crop it,
 * preview it and upload it. The camera path checks the CAMERA permission with Dexter. On grant,
 * setupUri creates a FileProvider URI and TakePicture writes the photo into it. The gallery path
 * stores the picked URI directly. Both paths store their URI in _selectedImageUri before
 * startCropImageActivity reads it. The cropped image is decoded and given to
 * ProfilePictureViewModel as a bitmap and a file. Observers then refresh the preview and enable
 * submitting. Back and Up ask for confirmation once a file is pending.
 */
package com.soldavex.partnernet.features.profilepicture.view

import android.Manifest
import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.FileUtils
import com.soldavex.partnernet.databinding.FragmentProfilePictureBinding
import com.soldavex.partnernet.features.home.models.HomeViewModel
import com.soldavex.partnernet.features.profilepicture.models.ProfilePictureViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber
import android.widget.Toast

class ProfilePictureFragment : BaseFragment() {

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    private lateinit var viewModel: ProfilePictureViewModel
    private lateinit var homeViewModel: HomeViewModel

    private lateinit var binding: FragmentProfilePictureBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * URI of the image to crop, set by the gallery picker or by setupUri and read when the crop
     * screen and camera are launched.
     */
    private var _selectedImageUri: Uri? = null

    override fun onAttach(context: Context) {
        Timber.v("onAttach")
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Timber.v("onCreateView")

        // Initialize view binding and models
        binding = FragmentProfilePictureBinding.inflate(inflater, container, false)
        // HomeViewModel is scoped to the activity, so it shares state with other screens of that
        // activity, while ProfilePictureViewModel lives only as long as this fragment.
        homeViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HomeViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfilePictureViewModel::class.java]

        // Handle back button actions
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackOrUpButtonPressed()
        }
        setHasOptionsMenu(true)

        // Set up our views and subscribe to our view model changes
        initView()
        subscribeUi()

        // Return our root view
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up (android.R.id.home) takes the same path as system back, so both can show the discard
        // dialog; other items fall back to default handling.
        return BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
            if (item.itemId == android.R.id.home) {
                onBackOrUpButtonPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun initView() {
        // Initialize submission button
        binding.buttonProfilePictureSubmit.isEnabled = false
        binding.buttonProfilePictureSubmit.setOnClickListener {
            submitProfilePicture()
        }

        // Set up initial bitmap
        val bitmap = homeViewModel.getProfilePhotoLiveData().value
        if (bitmap != null) {
            viewModel.setProfilePictureBitmap(bitmap)
        }

        // Initialize Camera Intent fire
        binding.buttonProfilePictureCamera.setOnClickListener {
            // Requests CAMERA at runtime; a grant reaches handlePermissionGranted, and a denial
            // shows a snackbar with a settings button.
            Dexter
                .withContext(requireContext())
                .withPermission(Manifest.permission.CAMERA)
                .withListener(cameraPermissionListeners)
                .check()
        }

        // Initialize Gallery Intent fire
        binding.buttonProfilePictureGallery.setOnClickListener {
            pickPicture.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    private fun subscribeUi() {
        viewModel.profilePictureBitmap.observe(viewLifecycleOwner) { bitmap ->
            with(binding.imageviewProfilePicture) {
                // Coil loads the bitmap into the ImageView and shows ic_avatar when the data is
                // null.
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(bitmap)
                    .target(this)
                    .fallback(R.drawable.ic_avatar)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        viewModel.profilePictureFile.observe(viewLifecycleOwner) { file ->
            file?.let {
                // Only non-null files enable the button; a later null does not disable it again.
                binding.buttonProfilePictureSubmit.isEnabled = true
            }
        }
    }

    private fun submitProfilePicture() {
        // The upload runs on the IO scheduler and its result is handled on the main thread. The
        // super calls let the loading observer do its own handling first. Adding the subscription
        // to autoDisposable ties it to the fragment's disposal.
        viewModel.uploadProfilePicture()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<Unit>(this@ProfilePictureFragment) {
                override fun onSuccess(t: Unit) {
                    super.onSuccess(t)
                    Toast.makeText(requireContext(), R.string.profile_picture_toast_success, Toast.LENGTH_LONG).show()
                    // Leaves the screen only after a successful upload; on failure the user stays
                    // here and can retry.
                    this@ProfilePictureFragment.findNavController().navigateUp()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Toast.makeText(requireContext(), R.string.profile_picture_toast_failure, Toast.LENGTH_LONG).show()
                }
            })
            .addTo(autoDisposable)
    }

    /**
     * Launchers are registered in property initializers, at construction time, because
     * registerForActivityResult must be called before the fragment is started.
     */
    private val pickPicture =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // A null uri means the picker was dismissed, so the crop screen is not launched.
            if (uri != null) {
                _selectedImageUri = uri
                startCropImageActivity()
            }
        }

    /**
     * The camera writes into the URI passed at launch, which is _selectedImageUri, so on success
     * that same URI is handed to the crop screen.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                startCropImageActivity()
            }
        }

    /**
     * Successful crops deliver their output through uriContent. Cancellation is ignored on
     * purpose, and any other failed result also falls through without action.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            handleCroppedImageResult(result.uriContent)
        } else when (result) {
            is CropImage.CancelledResult -> {} // User canceled the edit so don't do anything.
        }
    }

    private fun handleCroppedImageResult(uri: Uri?){
        uri?.let {
            // API 28 and below use MediaStore.getBitmap. Newer versions use ImageDecoder, and
            // isMutableRequired asks it for a mutable software bitmap instead of its default
            // immutable one.
            val bitmap = if (Build.VERSION.SDK_INT <= 28) {
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(requireActivity().contentResolver, uri)
                ImageDecoder.decodeBitmap(source) { decoder, _, _ ->
                    decoder.isMutableRequired = true
                }
            }
            viewModel.setProfilePictureBitmap(bitmap)
            // Every crop passes the same cache path, profile.jpeg, so the chosen image always
            // targets one fixed file name.
            viewModel.setProfilePictureFile(bitmap, File(requireContext().cacheDir, "profile.jpeg"))
        }
    }

    /**
     * One grant listener is shared by the composite listeners below.
     */
    private val permissionGrantedListener by lazy {
        object : BasePermissionListener() {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                handlePermissionGranted(response.permissionName)
            }
        }
    }

    private val readExternalStorageListeners by lazy {
        CompositePermissionListener(
            SnackbarOnDeniedPermissionListener.Builder
                .with(view, R.string.storage_permission_denied_body)
                .withOpenSettingsButton(R.string.settings_button_label)
                .build(),
            permissionGrantedListener
        )
    }

    /**
     * Lazy because the snackbar needs the fragment's view, which only exists once the camera
     * button can be clicked.
     */
    private val cameraPermissionListeners by lazy {
        CompositePermissionListener(
            SnackbarOnDeniedPermissionListener.Builder
                .with(view, R.string.camera_permission_denied_body)
                .withOpenSettingsButton(R.string.settings_button_label)
                .build(),
            permissionGrantedListener
        )
    }

    /**
     * Only the CAMERA permission starts a capture; any other permission name is ignored.
     */
    internal fun handlePermissionGranted(permissionName: String) {
        if (permissionName == Manifest.permission.CAMERA) {
            setupUri()
            takePicture.launch(_selectedImageUri)
        }
    }

    /**
     * The FileProvider authority is the app's package name plus ".fileprovider", so the camera app
     * can write into a file in this app's storage through a content URI.
     */
    private fun setupUri() {
        var photoFile: File? = null
        try {
            photoFile = FileUtils.createNewImageFile(requireActivity())
        } catch (e: IOException) {}
        // Continue only if the File was successfully created
        if (photoFile != null) {
            val photoURI = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().applicationContext.packageName}.fileprovider",
                photoFile
            )

            _selectedImageUri = photoURI
        }
    }

    /**
     * Relies on _selectedImageUri having been set by the picker or the camera flow just before the
     * call.
     */
    private fun startCropImageActivity() {
        // Moving on from here to actually performing the crop action
        cropImage.launch(
            CropImageContractOptions(
                _selectedImageUri, CropImageOptions()
            )
        )
    }

    /**
     * Built once on first back press. The positive action leaves the screen and drops the pending
     * picture, while the negative action only sets a label and keeps the user here.
     */
    private val backActionDialog by lazy {
        DialogUtil.Builder()
            .setDismissible(true)
            .setMessage(getString(R.string.profile_picture_back_dialog_body))
            .setPositiveAction(getString(R.string.profile_picture_back_dialog_positive_label)) {
                this@ProfilePictureFragment.findNavController().navigateUp()
            }.setNegativeAction(getString(R.string.profile_picture_back_dialog_negative_label))
    }

    private fun onBackOrUpButtonPressed() {
        // Check if we have a selected photo
        if (viewModel.profilePictureFile.value != null) {
            backActionDialog.show(requireActivity(), TAG)
        } else {
            this@ProfilePictureFragment.findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * Used as the tag when showing the back confirmation dialog.
         */
        private const val TAG = "ProfilePictureFragment"
    }
}
