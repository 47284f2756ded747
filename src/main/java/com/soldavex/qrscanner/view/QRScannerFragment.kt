/*
 * Turns resolved QR scans into actions. Each decoded code is recorded in the view model's scan
 * history and shown in a list. A valid URL is then opened as an in-app deep link, saved as a
 * planogram PDF through the system document picker, or opened in a custom tab. The PDF flow spans
 * several calls: savePdfToFile stores the URL in planogramUrl and launches the picker, the result
 * callback hands that URL and the chosen Uri to the view model's download, and an observer on the
 * finished Uri opens the file. Errors from every step go to the view model's message, which the
 * exception handler shows.
 */
package com.soldavex.qrscanner.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_CREATE_DOCUMENT
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_OPENABLE
import android.content.Intent.EXTRA_TITLE
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.talbemex.dms.resolver.ResolvedContent
import com.soldavex.core.base.fragment.BaseScannerFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.qrscanner.R
import com.soldavex.qrscanner.adapters.QRScannerUrlAdapter
import com.soldavex.qrscanner.databinding.FragmentQrScannerBinding
import com.soldavex.qrscanner.models.QRScannerViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class QRScannerFragment : BaseScannerFragment() {
    @Inject lateinit var webContentUtil: WebContentUtil
    @Inject lateinit var exceptionHandler: ExceptionHandler
    @Inject lateinit var analyticsRepository: AnalyticsRepository
    @Inject lateinit var deepLinkUtil: DeepLinkUtil

    /**
     * Scoped to the navigation graph, so the same instance is shared by that graph's destinations
     * while the graph stays on the back stack.
     */
    private val viewModel: QRScannerViewModel by navGraphViewModels(R.id.navgraph_qr_scanner) { viewModelFactory }

    /**
     * Carries the planogram URL from savePdfToFile to the picker result callback, which passes it
     * to downloadFile.
     */
    private var planogramUrl: String = ""
    private lateinit var adapter: QRScannerUrlAdapter
    private lateinit var listView: ListView
    private lateinit var binding: FragmentQrScannerBinding

    companion object {
        private const val TAG = "QRScannerFragment"
        private const val SHELF_EDGE_PARAM_STORE = "store_number"
        private const val SHELF_EDGE_PARAM_SECTION = "primary_section"
        private const val MIME_TYPE_PDF = "application/pdf"
    }

    private val loadingDialog: LoadingAnimationDialog by lazy { LoadingAnimationDialog(requireContext(), com.soldavex.core.R.style.AppTheme_LoadingDialog) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before later
        // lifecycle callbacks use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrScannerBinding.inflate(inflater, container, false)

        initView()
        subscribeUi()

        return binding.root
    }

    private fun initView() {
        // History is loaded before the adapter is built over viewModel.scanHistory.
        viewModel.loadScanHistory()

        adapter = QRScannerUrlAdapter(requireContext(), viewModel.scanHistory)
        listView = binding.listviewRecentScans
        listView.adapter = adapter
        // Reopening a history row runs the same validation and launch as a fresh scan but does not
        // call addScanToHistory, so no new entry is added.
        listView.setOnItemClickListener { _,_, position, _ ->
            val url = viewModel.getHistory(position)
            if (URLUtil.isValidUrl(url)) {
                launchUrl(url)
            }
            else {
                val message = getString(R.string.qr_scanner_invalid_url, url)
                viewModel.setErrorMessage(message)
            }
        }

        binding.qrScannerClearButton.setOnClickListener {
            viewModel.clearScanHistory()
            // The adapter is not redrawn by the view model, so it must be told the list changed.
            adapter.notifyDataSetChanged()
        }

        binding.downloadingView.run {
            // Disposes the Compose content when the view tree's lifecycle is destroyed, matching
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoadingAnimationDialogCompose()
            }
        }
    }

    override fun onScanResolved(result: ResolvedContent) {
        // A null code from the payload means the barcode could not be read, so the user is asked
        // to retry instead.
        getCodeFromPayload(result.payload)?.let { url -> handleScanCode(url) }
            ?: run {
                val retryScanErrorMessage = getString(R.string.qr_scanner_barcode_read_error)
                viewModel.setErrorMessage(retryScanErrorMessage)
            }
    }

    private fun handleScanCode(url: String) {
        vibrate()
        // The code goes into history before the URL check, so codes that fail validation are still
        // listed.
        viewModel.addScanToHistory(url)
        adapter.notifyDataSetChanged()
        if (URLUtil.isValidUrl(url)) {
            launchUrl(url)
        }
        else {
            val message = getString(R.string.qr_scanner_invalid_url, url)
            viewModel.setErrorMessage(message)
        }
    }

    private fun launchUrl(url: String) {
        val uri = Uri.parse(url)
        // Native deep links are opened in-app (the host activity's deep-link handling) instead of in a browser.
        if (deepLinkUtil.isNativeDeepLinkUrl(url)) {
            // leave the scanner screen before opening the native destination
            findNavController().popBackStack()
            // The intent names the host activity's own class, so the deep link is handled by this
            // app.
            startActivity(Intent(ACTION_VIEW, uri, requireContext(), requireActivity().javaClass))
        } else {
            // The match ignores case, so a URL containing "/qrcodeservice/livepog/startupasync?"
            // also takes the PDF route.
            if (url.contains("/QRCodeService/livePog/StartupAsync?", true)) {
                savePdfToFile(url)
            } else {
                webContentUtil.startCustomTabWithUrlRedirection(requireContext(), lifecycleScope, url)
            }
        }
    }

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. Only RESULT_OK is handled, so cancelling the picker does nothing.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val file : Uri? = result?.data?.data
            if (file != null) {
                viewModel.downloadFile(requireContext(), planogramUrl, file)
            }else {
                viewModel.setErrorMessage("Could not create file")
            }
        }
    }

    private fun savePdfToFile(url : String) {
        planogramUrl = url
        // The whole URL is lowercased, so parameter names match the constants in any case, and the
        // values are lowercased too. For example, "Store_Number=12&Primary_Section=A3" yields
        // store "12" and section "a3". A missing parameter becomes an empty segment in the name.
        val uri =  Uri.parse(url.lowercase())
        val storeNumber = uri.getQueryParameter(SHELF_EDGE_PARAM_STORE) ?: ""
        val section = uri.getQueryParameter(SHELF_EDGE_PARAM_SECTION) ?: ""
        val filename = "HEB_${storeNumber}_${section}_planogram.pdf"
        // let the user pick where the planogram PDF is saved
        Intent(ACTION_CREATE_DOCUMENT).apply {
            addCategory(CATEGORY_OPENABLE)
            type = MIME_TYPE_PDF
            putExtra(EXTRA_TITLE, filename)
        }.also { intent ->
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * The viewer gets read permission on the saved document. If no app can show a PDF, the error
     * becomes a user message instead of a crash.
     */
    private fun openPdf(fileUri: Uri) = Intent(ACTION_VIEW)
        .setDataAndType(fileUri, MIME_TYPE_PDF)
        .addFlags(FLAG_GRANT_READ_URI_PERMISSION)
        .also {
            try {
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                viewModel.setErrorMessage("Error opening file: ${e.localizedMessage}")
            }
        }

    private fun subscribeUi() {
        viewModel.isDownloading().observe(viewLifecycleOwner) {
            // The Compose loading animation is shown only while the view model reports a download
            // in progress.
            binding.downloadingView.visibility =
                if (it) View.VISIBLE
                else View.GONE
        }

        viewModel.message.observe(viewLifecycleOwner) {
            exceptionHandler.handleException(requireActivity(), it)
        }

        // This observer closes the PDF flow by opening the file the download wrote.
        viewModel.downloadCompleteFileUri.observe(viewLifecycleOwner) { openPdf(it) }
    }
}
