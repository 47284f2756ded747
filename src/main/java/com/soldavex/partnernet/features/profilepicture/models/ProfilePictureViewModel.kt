package com.soldavex.partnernet.features.profilepicture.models

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.features.home.repository.UserProfileRepository
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the profile picture screen.
 *
 * @property userProfileRepository Repository used to upload the profile picture.
 */
class ProfilePictureViewModel @Inject constructor(
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    companion object {
        /**
         * JPEG quality runs from 0 to 100; 100 keeps the most detail and gives the largest file.
         */
        private const val IMAGE_QUALITY_RETENTION = 100
        private val TAG = "ProfilePictureViewModel"
    }

    private val _profilePictureBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    internal val _profilePictureFile: MutableLiveData<File> = MutableLiveData()

    /** Profile picture as a [Bitmap] */
    val profilePictureBitmap: LiveData<Bitmap> = _profilePictureBitmap

    /** Profile picture file */
    val profilePictureFile: LiveData<File> = _profilePictureFile

    /**
     * Set the profile picture bitmap
     *
     * @param image Image as a bitmap.
     */
    fun setProfilePictureBitmap(image: Bitmap) {
        _profilePictureBitmap.value = image
    }

    /**
     * Writes the bitmap as a JPEG into the file and sets it as the profile picture file.
     *
     * @param bitmap Bitmap to write into the file.
     * @param file File to set for the picture.
     */
    fun setProfilePictureFile(bitmap: Bitmap, file: File) {
        // Compression and the file write run off the main thread, so the result is published with
        // postValue rather than set.
        viewModelScope.launch(Dispatchers.IO) {
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY_RETENTION, bos)
            try {
                val fileOut = FileOutputStream(file)
                fileOut.write(bos.toByteArray())
                fileOut.flush()
                fileOut.close()
            } catch (ioException: IOException) {
                // Do Nothing.
            }
            // The file is posted even when the write failed, so observers may receive a file that
            // is empty or missing.
            _profilePictureFile.postValue(file)
        }
    }

    /**
     * Upload the profile picture file.
     *
     * @return Unit when the file is uploaded successfully, an error if there is no file.
     */
    fun uploadProfilePicture(): Single<Unit> {
        // Reads the value directly, so a file posted from setProfilePictureFile but not yet
        // delivered to the main thread is not seen here.
        val file = _profilePictureFile.value
        if (file != null) {
            val single = userProfileRepository.uploadProfilePicture(file)
            if (single != null) {
                return single
            }
        }
        // Both a missing file and a null Single from the repository end in this same error.
        return Single.error(Throwable("Profile picture was not uploaded successfully."))
    }
}
