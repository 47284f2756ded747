/*
 * Picks one of two layouts from the picklist_type_key argument: a searchable store list, or a
 * plain list for departments or entitlement types. A tap only stores a pending action in onSubmit,
 * and the submit button runs it and navigates up. So the last tap before submit wins, and
 * submitting with no tap changes nothing. Data loads through RxJava and reaches the adapters
 * through LiveData observers.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.BaseFragment
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.LegacyFragmentPicklistBinding
import com.soldavex.myschedule2.legacy.adapters.PicklistAdapter
import com.soldavex.myschedule2.legacy.adapters.TimecardLocationAdapter
import com.soldavex.myschedule2.legacy.models.NewTimecardEditViewModel
import com.soldavex.myschedule2.legacy.models.PicklistViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Picks the store, department or entitlement type of a Salesforce timecard edit ("picklist_type_key").
 * On submit the choice goes to the edit form; store and department are also saved as the user's
 * defaults, which the form reads back next time.
 */
@AndroidEntryPoint(BaseFragment::class)
class TimecardPicklistFragment : Hilt_TimecardPicklistFragment() {

    @Inject
    lateinit var sharedPrefsUtil: SharedPrefsUtil

    private lateinit var binding: LegacyFragmentPicklistBinding
    private val picklistViewModel: PicklistViewModel by viewModels()
    /**
     * This view model is scoped to the timecard edits navigation graph, so the form this returns
     * to reads the choice from the same instance.
     */
    private val editViewModel: NewTimecardEditViewModel by hiltNavGraphViewModels(R.id.legacy_navgraph_timecard_edits)
    /**
     * Stays null until an entry is tapped, and each tap replaces it.
     */
    private var onSubmit: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LegacyFragmentPicklistBinding.inflate(inflater, container, false)
        // A missing or unknown key shows neither list, and submit then only navigates up.
        // Entitlements open with nothing preselected and are not saved as preferences.
        when (arguments?.getString("picklist_type_key")) {
            "location" -> showLocations()
            "department" -> showEntries(picklistViewModel.getDepartments(), editViewModel.searchParamDepartment.value) {
                // The department is saved as both its label and its value.
                editViewModel.setSearchParamDepartment(it)
                sharedPrefsUtil.save(NewTimecardEditViewModel.SAVED_USER_DEPARTMENT_LABEL, it.label)
                sharedPrefsUtil.save(NewTimecardEditViewModel.SAVED_USER_DEPARTMENT_FIELD, it.value)
            }
            "entitlements" -> showEntries(picklistViewModel.getEntitlements(), null, editViewModel::setSearchParamEntitlements)
        }
        binding.buttonPicklistSubmit.setOnClickListener {
            onSubmit?.invoke()
            findNavController().navigateUp()
        }
        return binding.root
    }

    private fun showLocations() {
        binding.textinputlayoutPicklistSearch.isVisible = true
        binding.locationRecyclerView.isVisible = true
        // The list opens with the form's current store selected. A tap records the store's id,
        // formatted number and name as the new defaults.
        val adapter = TimecardLocationAdapter(editViewModel.searchParamLocation.value) { location ->
            onSubmit = {
                editViewModel.setSearchParamLocation(location)
                sharedPrefsUtil.save(NewTimecardEditViewModel.SAVED_USER_LOCATION_ID, location.id)
                sharedPrefsUtil.save(NewTimecardEditViewModel.SAVED_USER_LOCATION_NUMBER, location.locationNumberFormatted)
                sharedPrefsUtil.save(NewTimecardEditViewModel.SAVED_USER_LOCATION_NAME, location.locationName)
            }
        }
        binding.locationRecyclerView.adapter = adapter
        binding.edittextPicklistSearch.doAfterTextChanged { picklistViewModel.locationSearchText.value = it?.toString() }
        picklistViewModel.getFilteredLocations().observe(viewLifecycleOwner) { adapter.submitList(it) }
        load(picklistViewModel.getLocations())
    }

    /**
     * Serves both departments and entitlements in the department RecyclerView, with the search
     * field hidden. The load parameter shadows the function of the same name, so load(load) below
     * passes it to that function.
     */
    private fun showEntries(
        load: Single<Unit>,
        selected: PicklistEntry?,
        onChosen: (PicklistEntry) -> Unit
    ) {
        binding.textinputlayoutPicklistSearch.isVisible = false
        binding.departmentRecyclerView.isVisible = true
        // The tapped entry is captured now but passed to onChosen only on submit.
        val adapter = PicklistAdapter(selected) { entry -> onSubmit = { onChosen(entry) } }
        binding.departmentRecyclerView.adapter = adapter
        // The key is read again to choose which LiveData to observe, so this must agree with
        // onCreateView. Any key other than department observes the entitlements.
        val picklist = if (arguments?.getString("picklist_type_key") == "department") {
            picklistViewModel.departmentsLiveData
        } else picklistViewModel.entitlementsLiveData
        picklist.observe(viewLifecycleOwner) { adapter.submitList(it.entries.toMutableList()) }
        load(load)
    }

    /**
     * The work runs on the io scheduler and results return on the main thread. The observer is
     * built with this fragment, and the subscription is added to autoDisposable.
     */
    private fun <T : Any> load(single: Single<T>) {
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoadingDisposableSingleObserver<T>(this@TimecardPicklistFragment) {})
            .addTo(autoDisposable)
    }
}
