package com.talbemex

import android.os.Looper
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.talbemex.capture.camera.HelperCaptureFormat
import com.talbemex.capture.camera.ImageData
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.readers.BaseReader
import com.talbemex.dms.readers.image.ImageReader
import com.talbemex.dms.resolver.ResolveListener
import com.talbemex.dms.resolver.ResolvedContent
import com.talbemex.dms.resolver.Resolver
import com.talbemex.dms.session.SdkSession
import com.talbemex.dms.session.SdkSessionInitializationResult
import com.talbemex.dms.session.SdkSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.talbemex.dms.internal.SdkInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Codes drawn into camera frames are read by the SDK's ImageReader and resolved by its Resolver. */
@RunWith(RobolectricTestRunner::class)
class ScanToResolvedContentTest {

    /** The platform starts the manifest's providers with the app; Robolectric leaves that to the test. */
    @Before
    fun startSdk() {
        Robolectric.setupContentProvider(SdkInitProvider::class.java)
    }

    private fun license(expires: String) = Base64.encodeToString(
        """{"user":"store","pass":"secret","server":"https://resolver.talbemex.example/","expires":"$expires"}"""
            .toByteArray(), Base64.NO_WRAP)

    private fun startSession(licenseKey: String): SdkSessionInitializationResult {
        val manager = SdkSessionManager.getInstance()
        return manager.startSession(manager.createSessionParameters().withLicenseKey(licenseKey))
    }

    /** An NV21 camera frame (luminance plane, then neutral chroma) showing the code on white. */
    private fun frame(format: BarcodeFormat, text: String, width: Int, height: Int): ImageData {
        val matrix = MultiFormatWriter().encode(text, format, width / 2, height / 2)
        val nv21 = ByteArray(width * height * 3 / 2) { i -> if (i < width * height) -1 else -128 }
        val left = (width - matrix.width) / 2
        val top = (height - matrix.height) / 2
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y]) nv21[(top + y) * width + left + x] = 0
        }
        return ImageData(nv21, width, height, width, HelperCaptureFormat.YUV420, false)
    }

    private fun readAndResolve(session: SdkSession, frame: ImageData): ResolvedContent {
        val reader = ImageReader.Builder(session)
            .setSymbologies(BaseReader.All_Image_Readers)
            .setDetectionStrategy(BaseReader.ImageDetectionType.Quick, false)
            .build()
        val payloads = reader.processImageFrame(frame).payloads
        reader.release()
        assertEquals(1, payloads.size)

        var resolved: ResolvedContent? = null
        val resolver = Resolver.Builder(session).setResultListener(object : ResolveListener {
            override fun onPayloadResolved(resolvedContent: ResolvedContent) { resolved = resolvedContent }
            override fun onError(payload: Payload, error: Resolver.ResolveError) = throw AssertionError(error.name)
        }).build()
        resolver.start()
        resolver.resolve(payloads[0])
        val deadline = System.currentTimeMillis() + 5000
        while (resolved == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return resolved!!
    }

    @Test
    fun upcAAndQrCodeFramesResolveToTheirPayloads() {
        val session = startSession(license("2099-12-31")).sessionOrThrow

        val upc = readAndResolve(session, frame(BarcodeFormat.UPC_A, "012345678905", 640, 480)).payload
        assertEquals(BaseReader.ImageSymbology.Image_1D_UPCA, upc.symbology)
        assertEquals("012345678905", upc.getRepresentation(Payload.BasicRepresentation.UPC_A))

        val url = "https://www.example.com/QRCodeService/livePog/StartupAsync?store=5"
        val qr = readAndResolve(session, frame(BarcodeFormat.QR_CODE, url, 640, 480))
        assertEquals(BaseReader.ImageSymbology.Image_QRCode, qr.payload.symbology)
        assertEquals(url, qr.payload.getRepresentation(Payload.BasicRepresentation.QRCode))
        assertEquals(url, qr.contentItems[0].content)
    }

    @Test
    fun anExpiredOrUnreadableLicenseStartsNoSession() {
        assertFalse(startSession(license("2001-01-01")).isSuccessful)
        assertFalse(startSession("not a license").isSuccessful)
        assertNotNull(startSession(license("2099-12-31")).sessionOrThrow)
    }
}
