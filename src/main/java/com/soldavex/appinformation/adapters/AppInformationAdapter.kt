package com.soldavex.appinformation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.soldavex.appinformation.R

/**
 * Each item is a label/value pair shown as one row, with the pair's first in the label and its
 * second in the value.
 */
class AppInformationAdapter(context: Context, items: List<Pair<String, String>>) :
  ArrayAdapter<Pair<String, String>>(
    context, R.layout.list_item_app_information, items
  ) {
  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView

    // Inflate the layout if it's not recycled
    if (view == null) {
      // Passing false gives the row the parent's layout params without attaching it, since the
      // list attaches returned rows itself.
      view =
        LayoutInflater.from(context)
          .inflate(R.layout.list_item_app_information, parent, false)
    }

    // Get the data item for this position
    val informationItem = getItem(position)

    // Lookup views within item layout
    val textViewLabel = view!!.findViewById<TextView>(R.id.label)!!
    val textViewValue = view.findViewById<TextView>(R.id.value)!!

    // Populate the data into the template view using the data object
    textViewLabel.text = informationItem?.first
    // A null item sets both texts to null, which clears a recycled row instead of showing its old
    // values.
    textViewValue.text = informationItem?.second

    // Return the completed view to render on screen
    return view
  }
}
