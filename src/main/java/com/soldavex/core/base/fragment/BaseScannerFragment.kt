/*
 * Ties the camera detector to the fragment lifecycle and turns detector callbacks into UI work for
 * subclasses. The view is initialized once the layout exists, started on resume, stopped on pause
 * and released when the view goes away, so scanning runs only while the screen is in front. If the
 * layout has no detector view, every step does nothing. Subclasses implement onScanResolved and
 * can use the helpers here for feedback and for reading codes from payloads.
 */
package com.soldavex.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import com.soldavex.core.R
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.features.scanner.util.ScannerUtils
import com.soldavex.core.utils.HEBMessageUtil
import com.talbemex.dis.DMSDetectorView
import com.talbemex.dis.interfaces.DISErrorListener
import com.talbemex.dis.interfaces.DISResultListener
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.readers.ReaderOptions
import com.talbemex.dms.readers.ReaderResult
import com.talbemex.dms.resolver.ResolvedContent

/**
 * Base of the camera scanner screens. Their layout holds the detector view (id dmsdetectorview,
 * from fragment_barcode_scanner); this class starts it while the screen is resumed and hands each
 * resolved code to [onScanResolved]. A code stays in the detector's read cache, so it is not
 * reported twice, until [clearCache].
 */
abstract class BaseScannerFragment : DynamicMenuFragment(), DISResultListener, DISErrorListener {
    private var detectorView: DMSDetectorView? = null

    abstract fun onScanResolved(result: ResolvedContent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detectorView = view.findViewById<DMSDetectorView>(R.id.dmsdetectorview)?.also {
            it.initialize(DMSDetectorView.All_Image_Symbologies, ReaderOptions(), this, this)
        }
    }

    override fun onResume() {
        super.onResume()
        detectorView?.start()
    }

    override fun onPause() {
        // Stopped before super.onPause, mirroring start, which runs after super.onResume.
        detectorView?.stop()
        super.onPause()
    }

    override fun onDestroyView() {
        detectorView?.release()
        // Cleared so that no later callback or lifecycle step reaches a released view.
        detectorView = null
        super.onDestroyView()
    }

    /**
     * Only the reader's new payloads are passed on, and audio results produce none.
     */
    override fun onImageResult(result: ReaderResult): List<Payload> = result.newPayloads

    override fun onAudioResult(result: ReaderResult): List<Payload> = emptyList()

    override fun onResolved(content: ResolvedContent) {
        // Results are switched to the UI thread. A result that arrives after the view is
        // destroyed, or while no activity is attached, is dropped.
        activity?.runOnUiThread { if (view != null) onScanResolved(content) }
    }

    override fun onError(error: DMSDetectorView.DISError, title: String, message: String) {
        ExceptionHandler().handleException(activity, error, message)
    }

    /**
     * The code a payload carries: retail barcodes normalised by ScannerUtils (UPC-A, UPC-E,
     * EAN-13, Code 39, DataBar), anything else (a QR code's text) as read; null when empty.
     */
    fun getCodeFromPayload(payload: Payload): String? =
        ScannerUtils.getFormattedScanCodeTalbemex(payload)
            .ifEmpty { payload.data?.value?.toString().orEmpty() }
            .takeIf { it.isNotBlank() }

    fun showErrorSnackbar(message: String) {
        activity?.let { HEBMessageUtil.SnackbarBuilder().setMessage(message).show(it) }
    }

    /** Forgets the codes already read, so scanning the same code again is reported. */
    fun clearCache() {
        detectorView?.clearReadCache()
    }

    fun vibrate() {
        // requireContext throws if the fragment is not attached, so call this only while it is.
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private companion object {
        const val VIBRATION_MILLIS = 150L
    }
}
