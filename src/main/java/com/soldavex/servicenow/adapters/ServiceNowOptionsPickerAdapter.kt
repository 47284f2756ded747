/*
 * Shows a list of option strings as tappable rows. setList stores the strings and redraws the
 * list, and each bound row displays its string. Tapping a row passes that same string to the
 * callback given at construction.
 */
package com.soldavex.servicenow.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.servicenow.databinding.ServicenowItemOptionsPickerBinding

class ServiceNowOptionsPickerAdapter(private val callback: (String) -> Unit) :
    ListAdapter<String, ServiceNowOptionsPickerAdapter.OptionsPickerViewHolder>
        (ServiceNowOptionsPickerDiffCallback()) {

    /**
     * Holds the rows that set the item count and binding; setList replaces it whole.
     */
    private var list: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsPickerViewHolder {
        val binding = ServicenowItemOptionsPickerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsPickerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OptionsPickerViewHolder, position: Int) {
        // The listener captures the value at bind time, so a recycled row reports the string it
        // currently shows.
        holder.bind(list[position], getClickListener(list[position]))
    }

    private fun getClickListener(listValue: String): View.OnClickListener {
        return View.OnClickListener {
            callback(listValue)
        }
    }

    fun setList(optionsList: List<String>) {
        list = optionsList
        // Redraws every row, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    inner class OptionsPickerViewHolder(
        private val binding: ServicenowItemOptionsPickerBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listValue: String,  itemClickListener: View.OnClickListener) {
            binding.itemPickerTitle.text = listValue
            binding.itemPickerTitle.setOnClickListener(itemClickListener)
        }
    }
}
