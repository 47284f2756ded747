/*
 * Checks two parts of the QR scanner view model. Its scan history is stored through
 * SharedPrefsUtil and read back by a second instance, and its planogram download goes to a
 * MockWebServer and into a chosen file.
 */
package com.soldavex.qrscanner.models

import android.net.Uri
import android.os.Looper
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRScannerViewModelTest {
    /**
     * As a rule, the server is started before each test and shut down after it.
     */
    @get:Rule
    val server = MockWebServer()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SharedPrefsUtil(app)

    @Test
    fun historyKeepsTheNewestScanFirstOnceAndStoresTen() {
        val viewModel = QRScannerViewModel(prefs, ViewModelLoadingUtil())
        (1..12).forEach { viewModel.addScanToHistory("https://store.example/$it") }
        // Twelve distinct scans come before this repeat of the third. The expected stored list has
        // ten entries, newest first: 3 is moved to the front rather than repeated, and the two
        // oldest, 1 and 2, are dropped.
        viewModel.addScanToHistory("https://store.example/3")

        // A fresh instance sharing the same prefs shows that the history was persisted, not just
        // held in memory.
        val reloaded = QRScannerViewModel(prefs, ViewModelLoadingUtil()).apply { loadScanHistory() }
        assertEquals("https://store.example/3", viewModel.getHistory(0))
        assertEquals(listOf(3, 12, 11, 10, 9, 8, 7, 6, 5, 4).map { "https://store.example/$it" }, reloaded.scanHistory)
    }

    @Test
    fun planogramIsDownloadedWithTheEnvironmentsKeyIntoTheChosenFile() {
        server.enqueue(MockResponse().setBody("%PDF-1.4 planogram"))
        val file = File(app.cacheDir, "HEB_0042_7_planogram.pdf")
        val viewModel = QRScannerViewModel(prefs, ViewModelLoadingUtil())
        val url = server.url("/QRCodeService/livePog/StartupAsync?store_number=0042&primary_section=7").toString()

        viewModel.downloadFile(app, url, Uri.fromFile(file))
        // Polls for up to 10 seconds, idling the main looper, until the completed file Uri is
        // posted.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.downloadCompleteFileUri.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(Uri.fromFile(file), viewModel.downloadCompleteFileUri.value)
        assertEquals("%PDF-1.4 planogram", file.readText())
        // The request must carry the APIKEY header with the configured environment key.
        assertEquals("PROD_API_KEY_PLACEHOLDER", server.takeRequest().getHeader("APIKEY"))
    }
}
