/*
 * Shows the user's supplies as a searchable list that can be pulled to refresh. The fragment
 * observes the view model's suggestion list and hands each new list to the adapter, and every
 * keystroke in the search box becomes a new filter on the view model. A refresh fetches on an IO
 * thread, delivers on the main thread, clears the search box, and enables the search view only if
 * the view model holds cached results. Choosing an item remembers its name, so the list is not
 * reloaded when this view is rebuilt, and then navigates to the details screen.
 */
package com.soldavex.mysupplies.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldavex.core.R
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.exceptions.ExceptionHandler
import com.soldavex.core.extensions.navigateSafe
import com.soldavex.core.reactivex.LoadingDisposableSingleObserver
import com.soldavex.core.reactivex.addTo
import com.soldavex.core.utils.KeyboardUtils
import com.soldavex.core.utils.ViewUtils
import com.soldavex.mysupplies.adapters.MySuppliesAdapter
import com.soldavex.mysupplies.adapters.OptionableLinearLayoutManager
import com.soldavex.mysupplies.databinding.FragmentMySuppliesBinding
import com.soldavex.mysupplies.models.MySuppliesItem
import com.soldavex.mysupplies.models.MySuppliesViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MySuppliesFragment : DynamicMenuFragment(), MySuppliesAdapter.OnItemSelectedCallback,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val TAG = "MySuppliesFragment"
        /**
         * Scrolling threshold used until the list height has been measured and
         * mySuppliesVisibleItemCount is set.
         */
        private const val DEFAULT_MAX_VISIBLE_ITEMS = 8
    }

    private lateinit var binding: FragmentMySuppliesBinding
    private lateinit var viewModel: MySuppliesViewModel

    private val adapter: MySuppliesAdapter by lazy {
        MySuppliesAdapter(this)
    }

    @Inject
    lateinit var exceptionHandler: ExceptionHandler

    /**
     * Set on query submit and on item selection. onCreateView skips the automatic refresh while
     * this is non-empty, so the list and query are not reset when this instance's view is rebuilt.
     */
    private var previousSearchQuery: String = ""

    /**
     * Estimated number of rows that fit in the list. It stays null until the first global layout
     * measures it.
     */
    private var mySuppliesVisibleItemCount: Float? = null

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so exceptionHandler is set before any later
        // lifecycle code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMySuppliesBinding.inflate(inflater, container, false)
        // The provider is keyed to the fragment rather than to its view, so the same view model is
        // returned when the view is recreated.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MySuppliesViewModel::class.java)
        initView()
        subscribe()
        // The refresh also clears the search box in doOnSubscribe, so it must not run while a
        // remembered query exists.
        if (previousSearchQuery.isEmpty()) {
            refresh()
        }
        return binding.root
    }


    private fun subscribe() {
        // Scrolling is allowed only if the list holds at least as many items as fit on screen. For
        // example, a measured 7.6 truncates to 7, so 5 items lock scrolling and 7 items enable it.
        viewModel.searchSuggestions.observe(viewLifecycleOwner, { mySuppliesList ->
            mySuppliesList?.let {
                (binding.mySuppliesRecyclerView.layoutManager as OptionableLinearLayoutManager).scrollingEnabled =
                    mySuppliesList.size >= (mySuppliesVisibleItemCount?.toInt()
                        ?: DEFAULT_MAX_VISIBLE_ITEMS)
                adapter.submitList(mySuppliesList)
                // This full-change notification also reaches the data observer's onChanged, which
                // jumps the list back to the top.
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initView() {

        // Nothing in this block runs if the fragment has no activity; inside it, this is the
        // activity.
        activity?.run {
            binding.mySuppliesRecyclerView.layoutManager = OptionableLinearLayoutManager(this)
            binding.mySuppliesRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // Every kind of change notification scrolls to position 0, so each new filter result
            // or refresh is shown from its first item.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }

                override fun onChanged() {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    binding.mySuppliesRecyclerView.scrollToPosition(0)
                }
            })
            binding.mySuppliesRecyclerView.adapter = adapter
            binding.mySuppliesRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Starting a drag takes focus away from the search field.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        binding.mySuppliesSearchView.clearFocus()
                    }
                }
            })

            binding.mySuppliesRecyclerView.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Any touch on the list drops search focus. Returning false leaves the event
                    // alone, so scrolling and item clicks still work.
                    binding.mySuppliesSearchView.clearFocus()
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        binding.mySuppliesSearchView.setOnClickListener {
            // A click anywhere on the collapsed search view expands it, not only a click on its
            // icon.
            binding.mySuppliesSearchView.isIconified = false
        }

        binding.mySuppliesSearchView.clearFocus()
        binding.mySuppliesSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering runs on every text change, and a null text is treated as an empty
                // filter.
                viewModel.updateSearchFilter(newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.mySuppliesSearchView.clearFocus()
                // Remembered so that a later rebuild of the view does not refresh and wipe the
                // query.
                previousSearchQuery = query ?: ""
                return true
            }
        })

        binding.mySuppliesFragmentContentView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the row count is measured once
                // per view, after the list has a real height.
                binding.mySuppliesFragmentContentView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                activity?.run {
                    // Divides the list height in dp by the item height from getDpFromResource. For
                    // example, 480 dp over 60 dp gives 8.0 visible rows.
                    mySuppliesVisibleItemCount =
                        ViewUtils.convertPxToDp(
                            this,
                            binding.mySuppliesRecyclerView.height.toFloat()
                        ) / ViewUtils.getDpFromResource(
                            this,
                            this@MySuppliesFragment.resources.getDimension(R.dimen.my_supplies_list_item_height)
                        )
                }
            }
        })

        // A pull gesture ends up in refresh() through onRefresh.
        binding.mySuppliesSwipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onItemSelected(mySuppliesItem: MySuppliesItem) {
        //collapse the keyboard on item select
        KeyboardUtils.hideKeyboard(binding.root)
        // The bundle carries the chosen item and a tool identifier to the details destination.
        val bundle = Bundle()
        bundle.putParcelable("my_supplies_item", mySuppliesItem)
        //save search query
        previousSearchQuery = mySuppliesItem.name
        bundle.putString(
            "tool_id_key",
            "MySupplies"
        )
        // Uses the action from the feature module's R, not the core R imported at the top.
        Navigation.findNavController(binding.root).navigateSafe(
            com.soldavex.mysupplies.R.id.action_fragment_my_supplies_to_fragment_my_supplies_details,
            bundle
        )
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Sets the enabled state on the view and, recursively, on all of its descendants, so the
     * search view's inner text field and buttons follow it.
     */
    private fun enableSearchView(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                enableSearchView(child, enabled)
            }
        }
    }

    private fun refresh() {
        // The view model call runs on the IO scheduler and its result arrives on the main thread,
        // so the binding can be touched in the callbacks. At subscription, the swipe spinner is
        // turned off and the query is cleared. Clearing a query that held text passes through
        // onQueryTextChange and resets the filter. doFinally runs after success, error or disposal
        // and enables searching only when the view model holds cached results. The subscription is
        // added to autoDisposable.
        viewModel.refreshSuppliesList(requireActivity())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                binding.mySuppliesSwipeRefreshLayout.isRefreshing = false
                //clear search box
                binding.mySuppliesSearchView.setQuery("", false)
            }
            .doOnError {
                exceptionHandler.handleException(activity, it)
            }
            .doFinally {
                //search view is enabled only when there are cached results
                enableSearchView(
                    binding.mySuppliesSearchView,
                    viewModel.cachedSupplyResults.isNotEmpty()
                )
            }
            .subscribeWith(object :
                LoadingDisposableSingleObserver<Unit>(this@MySuppliesFragment) {
            }).addTo(autoDisposable)
    }

}
