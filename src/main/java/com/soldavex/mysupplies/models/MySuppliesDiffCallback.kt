package com.soldavex.mysupplies.models

import androidx.recyclerview.widget.DiffUtil

/**
 * Implementation of the [DiffUtil] for use with [MySuppliesItem]s.
 */
class MySuppliesDiffCallback : DiffUtil.ItemCallback<MySuppliesItem>() {

  /**
   * Returns true if [MySuppliesItem]s are the same and false otherwise.
   */
  override fun areItemsTheSame(firstMySuppliesItem: MySuppliesItem,
                               secondMySuppliesItem: MySuppliesItem): Boolean {
    // Identity uses full data-class equality, so any edited field makes the item count as a
    // different item rather than a changed one.
    return firstMySuppliesItem == secondMySuppliesItem
  }

  /**
   * Returns true if [MySuppliesItem]s are the same and false otherwise.
   */
  override fun areContentsTheSame(firstMySuppliesItem: MySuppliesItem,
                                  secondMySuppliesItem: MySuppliesItem): Boolean {
    return firstMySuppliesItem == secondMySuppliesItem
  }
}
