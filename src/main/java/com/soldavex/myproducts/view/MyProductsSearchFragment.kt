/*
 * Runs the search-entry screen: a text field plus a Compose list of recent searches, both ending
 * in `openResults`. Pressing the keyboard's search action with non-blank text saves it to recents,
 * clears the field and opens results. Tapping a recent entry opens results directly. `openResults`
 * writes the term into a view model shared across the navigation graph before navigating. When the
 * view is rebuilt, the field is refilled from that shared term.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.compose.list.SingleSelectList
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.core.utils.KeyboardUtils
import com.soldavex.myproducts.R
import com.soldavex.myproducts.databinding.FragmentMyProductsSearchBinding
import com.soldavex.myproducts.models.MyProductsSearchViewModel
import com.soldavex.myproducts.models.MyProductsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Main Search fragment for entering a search term.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsSearchFragment : Hilt_MyProductsSearchFragment(){

    private lateinit var binding : FragmentMyProductsSearchBinding
    private lateinit var searchViewModel : MyProductsSearchViewModel
    /**
     * This instance is shared by destinations in `navgraph_my_products` while that graph stays on
     * the back stack, so the term set here outlives this fragment.
     */
    private val sharedViewModel: MyProductsViewModel by hiltNavGraphViewModels(R.id.navgraph_my_products)

    /**
     * A null term in the shared model becomes an empty string, so the field shows nothing rather
     * than failing.
     */
    private val searchTerm : String
        get() = sharedViewModel.searchTerm ?: ""

    companion object {
        private val TAG  = "MyProductsSearchFragment"
        private const val SEARCH_TERM = "searchTerm"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyProductsSearchBinding.inflate(inflater, container, false)
        // This model is scoped to this fragment alone, unlike `sharedViewModel`.
        searchViewModel = ViewModelProvider(this).get(MyProductsSearchViewModel::class.java)

        //load recent searches
        val searches = searchViewModel.getRecentSearches()

        //set the contents of the ComposeView
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent{
            AppTheme {
                // Tapping an entry skips `saveSearchToRecents`, so reusing a recent search does
                // not save it again.
                SingleSelectList(searches, ::openResults)
            }
        }

        // This must run after `binding` is assigned, because `initView` reads it.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning from results rebuilds the view, so the last term reappears even though
        // submitting cleared the field.
        binding.edittextMyproductsSearch.setText(searchTerm)
    }

    /**
     * Initializes the views in this fragment.
     */
    private fun initView() {
        //set the onActionListener for the search term
        binding.edittextMyproductsSearch.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchString = view.text.toString()
                KeyboardUtils.hideKeyboard(view)
                view.clearFocus()
                // Blank input, such as spaces only, still hides the keyboard and clears focus, but
                // nothing is saved or opened.
                if (!searchString.isBlank()) {
                    searchViewModel.saveSearchToRecents(searchString)
                    view.setText("")
                    openResults(searchString)
                }
                // Returning true consumes the search action; other action ids return false and get
                // default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        KeyboardUtils.showKeyboard(binding.edittextMyproductsSearch)
    }

    /**
     * Opens results for the given search term
     */
    @VisibleForTesting
    internal fun openResults(searchTerm: String) {
        // The term is stored before navigating, so the shared model already holds it when the
        // results destination opens.
        sharedViewModel.searchTerm = searchTerm
        findNavController().navigate(R.id.my_products_search_results_destination)
    }
}
