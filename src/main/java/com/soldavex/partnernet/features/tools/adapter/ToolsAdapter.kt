/*
 * Binds each Tool to a card with its title, optional description and category, icon, status and
 * favourite star, and forwards star toggles and card taps to ToolsFragmentViewModel. submitList
 * replaces the rows and records which tab they belong to, and that tab decides whether the drag
 * handles show. The public tools list is the same one the drag helper swaps in place.
 */
package com.soldavex.partnernet.features.tools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.partnernet.databinding.ItemToolsBinding
import com.soldavex.partnernet.features.tools.UseCaseTools
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel
import com.soldavex.partnernet.features.tools.models.ToolsTab

/**
 * Rows of the tools list. The star adds or removes a favourite; on the Favorites tab the drag
 * handles show and [ToolsListItemDragHelper] reorders [tools].
 */
class ToolsAdapter(
    private val viewModel: ToolsFragmentViewModel,
    private val context: Context
) : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    val tools = mutableListOf<Tool>()
    private var tab: ToolsTab = ToolsTab.All

    class ToolViewHolder(val binding: ItemToolsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the items, so later swaps change the adapter's list and not the caller's. Every row
     * is redrawn because the tab affects each one.
     */
    fun submitList(list: MutableList<Tool>, selectedTab: ToolsTab) {
        tools.clear()
        tools.addAll(list)
        tab = selectedTab
        notifyDataSetChanged()
    }

    override fun getItemCount() = tools.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToolViewHolder(ItemToolsBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = tools[position]
        holder.binding.apply {
            toolTitle.text = tool.display_name
            toolDescription.text = tool.description
            toolDescription.isVisible = !tool.description.isNullOrBlank()
            toolCategory.text = tool.category
            toolCategory.isVisible = !tool.category.isNullOrBlank()
            UseCaseTools.createToolIcon(toolIcon, tool)
            UseCaseTools.setToolStatus(toolStatusMessage, tool)
            toolDragHandles.isVisible = tab == ToolsTab.Favorites
            // The old listener is dropped before isChecked is set, so rebinding a recycled row
            // does not add or remove the previous tool.
            actionFavoritesImage.setOnCheckedChangeListener(null)
            // A tool counts as a favourite exactly when it has a sequence number; null leaves the
            // star unchecked.
            actionFavoritesImage.isChecked = tool.favorite_sequence_number != null
            actionFavoritesImage.setOnCheckedChangeListener { _, checked ->
                if (checked) viewModel.addFavoriteToolToSalesforce(tool) else viewModel.removeFavoriteToolFromSalesforce(tool)
            }
            cardviewShifts.setOnClickListener(viewModel.getToolClickListener(tool, root))
        }
    }
}
