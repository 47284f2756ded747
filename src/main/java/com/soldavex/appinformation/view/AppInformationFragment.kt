/*
 * Shows an about screen: a list of label/value rows describing the device, the app and the user
 * profile, a privacy policy footer button and an update status area. onCreateView builds the
 * adapter over the shared items list. initView then appends nine rows and wires the buttons, and
 * subscribeUi observes view model LiveData to fill rows 3 to 6 and the update views. onResume asks
 * the view model to fetch the profile again, so each return to the screen refreshes those rows.
 * The row order in initView and the indexes in subscribeUi must stay in step.
 */
package com.soldavex.appinformation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.soldavex.appinformation.R
import com.soldavex.appinformation.adapters.AppInformationAdapter
import com.soldavex.appinformation.databinding.FragmentAppInformationBinding
import com.soldavex.appinformation.models.AppInformationViewModel
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.utils.WebContentUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.Pair
import timber.log.Timber

class AppInformationFragment : BaseFragment() {
    @Inject
    lateinit var exceptionHandler: ExceptionHandler
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var webContentUtil: WebContentUtil
    private lateinit var binding: FragmentAppInformationBinding
    private lateinit var buttonAboutPrivacypolicy: MaterialButton
    private lateinit var viewModel: AppInformationViewModel
    private lateinit var adapter: AppInformationAdapter
    private lateinit var listView: ListView

    /**
     * Passed to the adapter and changed in place; each entry is a label paired with its displayed
     * value.
     */
    private val items = mutableListOf<Pair<String, String>>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AppInformationViewModel::class.java)

        binding = FragmentAppInformationBinding.inflate(inflater, container, false)

        // The fragment instance can outlive its view, and initView only appends. Clearing first
        // keeps the list at nine entries; without it a recreated view would hold 18 rows, and the
        // observer's indexes would write into the stale first set.
        items.clear()

        adapter = AppInformationAdapter(requireContext(), items)

        // initView must run before subscribeUi, because the observer writes by index into items[3]
        // to items[6], which exist only once initView has added the rows.
        initView()
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchUserProfile()
    }

    private fun subscribeUi() {
        // Fill in the profile rows that initView added as empty placeholders
        viewModel.profile.observe(viewLifecycleOwner, Observer {
            items[3] = Pair(getString(R.string.about_company), it.companyName.orEmpty())
            items[4] = Pair(getString(R.string.about_department), it.department.orEmpty())
            // The pilot user value is always blank here; nothing from the profile is used for it.
            items[5] = Pair(getString(R.string.about_pilotuser), "")
            items[6] = Pair(
                getString(R.string.about_biorequired),
                it.pnetBioRequired.toString()
            )

            adapter.notifyDataSetChanged()
        })

        viewModel.updateAvailableLiveData.observe(viewLifecycleOwner, Observer {
            // The button is shown only when an update exists and the Play Store is installed. For
            // example, update available but no store gives GONE, matching the choice made in
            // initView.
            binding.updateAvailableButton.visibility = if (it && viewModel.isPlayStoreInstalled()) {
                View.VISIBLE
            }else{
                View.GONE
            }

            binding.updateAvailableText.text = if (it) {
                getString(R.string.update_available_not_up_to_date)
            } else {
                getString(R.string.update_available_up_to_date)
            }
        })
    }

    private fun initView() {

        // Starts the update check whose result arrives through updateAvailableLiveData, observed
        // in subscribeUi.
        viewModel.checkForAvailableUpdate()

        binding.appVersionText.text = getString(R.string.about_appversion) + ": " + viewModel.appVersionName

        listView = binding.listviewAbout

        // Row order fixes the indexes: 0 device, 1 Android version, 2 package, 3 to 6 profile
        // placeholders, 7 managed device, 8 install blocked.
        items.add(Pair(getString(R.string.about_deviceinfo), viewModel.deviceInfo))
        items.add(
            Pair(
                getString(R.string.about_androidversion),
                viewModel.androidVersion.toString()
            )
        )
        items.add(Pair(getString(R.string.about_packagename), viewModel.packageName))
        items.add(Pair(getString(R.string.about_company), ""))
        items.add(Pair(getString(R.string.about_department), ""))
        items.add(Pair(getString(R.string.about_pilotuser), ""))
        items.add(Pair(getString(R.string.about_biorequired), ""))
        items.add(
            Pair(
                getString(R.string.about_manageddevice),
                viewModel.isManaged(requireContext()).toString()
            )
        )
        items.add(
            Pair(
                getString(R.string.about_installblocked),
                viewModel.isUserInstallOrUpdateBlocked(requireContext()).toString()
            )
        )

        listView.adapter = adapter

        buttonAboutPrivacypolicy = MaterialButton(
            requireContext(),
            null,
            com.google.android.material.R.attr.materialButtonStyle
        )
        buttonAboutPrivacypolicy.text = getString(R.string.about_privacypolicy)

        buttonAboutPrivacypolicy.setOnClickListener {
            // Opens the privacy policy page through the web content helper, passing this
            // fragment's root view and the button label as the title.
            webContentUtil.startWebFragment(requireView(), PRIVACY_POLICY_URL, getString(R.string.about_privacypolicy))

        }
        listView.addFooterView(buttonAboutPrivacypolicy)

        if (viewModel.isPlayStoreInstalled()) {
            binding.updateAvailableButton.setOnClickListener {
                val intent = Intent(ACTION_VIEW)
                // Builds a store details link for this app's own package id.
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
                // Restricting the intent to the store package gives no browser fallback; if no
                // activity handles it, the exception is logged and nothing opens.
                intent.setPackage(PLAY_STORE_PACKAGE)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
            }
        } else {
            binding.updateAvailableButton.visibility = View.GONE
        }

    }

    companion object {
        private const val TAG = "AppInformationFragment"
        private const val PRIVACY_POLICY_URL = "https://www.grocer.example/static-page/article-template/privacy-policy"
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }

}
