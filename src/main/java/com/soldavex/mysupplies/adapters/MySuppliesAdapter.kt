package com.soldavex.mysupplies.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.mysupplies.databinding.ItemMySuppliesBinding
import com.soldavex.mysupplies.models.MySuppliesDiffCallback
import com.soldavex.mysupplies.models.MySuppliesItem

/**
 * Adapter for [MySuppliesItem]s in a RecyclerView.
 */
class MySuppliesAdapter(
  val callback: OnItemSelectedCallback? = null
) :
  ListAdapter<MySuppliesItem, MySuppliesAdapter.ViewHolder>(MySuppliesDiffCallback()) {

  /**
   * See [RecyclerView.Adapter.onCreateViewHolder].
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ItemMySuppliesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  /**
   * See [RecyclerView.Adapter.onBindViewHolder].
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val mySuppliesItem = getItem(position)
    // The listener is built per bind so it captures the item currently at this position, not a
    // stale one from a recycled holder.
    holder.bind(mySuppliesItem, getClickListener(mySuppliesItem))
  }

  /**
   * Returns a click listener that passes the [MySuppliesItem] to the callback, if one is set.
   */
  private fun getClickListener(mySuppliesItem: MySuppliesItem): View.OnClickListener {
    // With no callback set, clicks are accepted but do nothing.
    return View.OnClickListener {
      callback?.onItemSelected(mySuppliesItem)
    }
  }

  /**
   * A [RecyclerView.ViewHolder] that represents a single [MySuppliesItem] item.
   */
  class ViewHolder(private val binding: ItemMySuppliesBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the provided list item to the view.
     */
    fun bind(mySuppliesItem: MySuppliesItem, listener: View.OnClickListener) {
      // Set Click Listener
      binding.itemMySuppliesContentView.setOnClickListener(listener)

      // Display Item Code.
      binding.itemCode.text = mySuppliesItem.itemCode

      // Display Item Name
      binding.name.text = mySuppliesItem.name

      // Display Pack Size
      binding.packageCount.text = mySuppliesItem.packSize
    }
  }

  /**
   * A callback interface that is notified when an item is selected.
   */
  interface OnItemSelectedCallback {
    /**
     * Called when an item is selected.
     */
    fun onItemSelected(mySuppliesItem: MySuppliesItem)
  }

  companion object {
    /**
     * The base TAG to use for this object.
     */
    private const val TAG = "MySuppliesAdapter"
  }
}
