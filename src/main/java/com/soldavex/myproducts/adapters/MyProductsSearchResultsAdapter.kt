/*
 * Shows product search results from a list fixed at construction, since nothing here replaces it.
 * Each row binds its ProductInformation along with the context, and a tap passes that product's id
 * to onClick.
 */
package com.soldavex.myproducts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myproducts.databinding.ItemMyproductsSearchResultBinding
import com.soldavex.myproducts.repository.ProductInformation

class MyProductsSearchResultsAdapter(private val productsList: List<ProductInformation>, private val onClick: (String) -> Unit, val context: Context) :
    RecyclerView.Adapter<MyProductsSearchResultsHolder>() {

    override fun getItemCount() = productsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProductsSearchResultsHolder =
        MyProductsSearchResultsHolder(ItemMyproductsSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MyProductsSearchResultsHolder, position: Int) =
        holder.bind(productsList[position], getClickListener(position), context)

    private fun getClickListener(position: Int) = View.OnClickListener {
        // productsList is looked up by position when the user taps, and because the list never
        // changes here, the position still names the product that was bound.
        onClick.invoke(productsList[position].id)
    }
}
