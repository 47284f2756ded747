/*
 * Lists attached photos by file name, one row per AttachedPhoto. Rows never edit the list
 * themselves: the remove button asks the shared ProductFeedbackViewModel to drop that index, and
 * rows change only when a new list is submitted and compared by AttachedPhotoDiffCallback.
 */
package com.soldavex.productfeedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.productfeedback.databinding.ItemProductFeedbackPhotoBinding
import com.soldavex.productfeedback.models.AttachedPhoto
import com.soldavex.productfeedback.models.AttachedPhotoDiffCallback
import com.soldavex.productfeedback.models.ProductFeedbackViewModel

class AttachedPhotoAdapter(private val productFeedbackViewModel: ProductFeedbackViewModel
) : ListAdapter<AttachedPhoto, AttachedPhotoAdapter.ViewHolder>(AttachedPhotoDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)

        // Removes by the index this row has at the time of the tap. The view model then submits
        // the new list.
        holder.binding.removeImageButton.setOnClickListener {
            // The position passed to onBindViewHolder can go stale. After row 0 is removed, the
            // row bound at 2 moves to 1 without being rebound, so the index is read when the tap
            // happens. It is NO_POSITION while the row is being removed or laid out.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                productFeedbackViewModel.removePhoto(currentPosition)
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductFeedbackPhotoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ItemProductFeedbackPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            attachedPhoto: AttachedPhoto,
            position: Int
        ) {
            binding.textviewAttachedphoto.setText(attachedPhoto.fileName)
        }
    }
}
