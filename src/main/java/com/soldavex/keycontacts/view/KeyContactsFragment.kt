/*
 * Shows key contacts in a RecyclerView, backed by a KeyContactsViewModel from the injected
 * factory. onCreateView inflates the binding and creates the view model. It then sets up the list
 * with its adapter and subscribes to loading, contacts and error LiveData, in that order, because
 * the contacts observer casts the adapter already set on the list. Tapping a row logs an analytics
 * event and passes that contact's number to PermissionUtils.callPhone.
 */
package com.soldavex.keycontacts.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.OnItemClickListener
import com.soldavex.core.extensions.addOnItemClickListener
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.DialogUtil
import com.soldavex.core.utils.PermissionUtils
import com.soldavex.keycontacts.adapters.KeyContactsAdapter
import com.soldavex.keycontacts.databinding.FragmentKeyContactsBinding
import com.soldavex.keycontacts.models.KeyContactsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Displays Fragment with list of contacts and their phone numbers.
 */
class KeyContactsFragment : BaseFragment(), OnItemClickListener {

    private lateinit var binding: FragmentKeyContactsBinding

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The dialog is lazy, so it is only built on first use, once requireContext has an attached
     * context.
     */
    private val loadingDialog by lazy {
        LoadingAnimationDialog(
            requireContext(),
            R.style.AppTheme_LoadingDialog
        )
    }

    @Suppress("VariableNaming")
    private lateinit var viewModel: KeyContactsViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and the other lateinit fields
        // are set before onCreateView reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKeyContactsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(KeyContactsViewModel::class.java)
        initRecyclerView()
        subscribe()
        return binding.root
    }

    /**
     * The position indexes the adapter's current list, so it must match the list last passed to
     * setKeyContacts.
     */
    override fun onItemClicked(position: Int, view: View) {
        analyticsRepository.logEvent("Key Number Called")
        (binding.contactsRecyclerView.adapter as Any as KeyContactsAdapter)
            .getContacts()[position]
            .run {
                PermissionUtils.callPhone(this.number, this@KeyContactsFragment)
            }
    }

    /** Initialize the contacts recyclerview. */
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(requireContext())
        binding.contactsRecyclerView.layoutManager = manager
        binding.contactsRecyclerView.adapter = KeyContactsAdapter(requireContext())
        binding.contactsRecyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), manager.orientation)
        )
        // Registering this fragment as the listener is what routes row taps to onItemClicked.
        binding.contactsRecyclerView.addOnItemClickListener(this)
    }

    private fun subscribe() {
        viewModel.let {
            // Observing with viewLifecycleOwner ties each observer to the current view, so a
            // recreated view does not stack duplicate observers.
            viewModel.isLoading().observe(
                viewLifecycleOwner
            ) { isLoading ->
                if (isLoading) loadingDialog.show()
                else loadingDialog.dismiss()
            }

            viewModel.keyContacts.observe(
                viewLifecycleOwner
            ) {
                val adapter = binding.contactsRecyclerView.adapter as KeyContactsAdapter
                adapter.setKeyContacts(it)
                // setKeyContacts replaces the data, and the whole list is redrawn because no finer
                // change notice is sent.
                adapter.notifyDataSetChanged()
            }

            viewModel.errorDialog.observe(
                viewLifecycleOwner
            ) {
                // Null values are skipped, so a dialog appears only for a real error payload.
                if (it != null) {
                    DialogUtil.createXmlDialog(
                        it,
                        requireActivity(),
                        TAG
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "KeyContactsFragment"
        private const val REQUEST_PERMISSIONS_PHONE_CALL = 1115
    }
}
