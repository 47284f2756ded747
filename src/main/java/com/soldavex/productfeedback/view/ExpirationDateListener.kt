package com.soldavex.productfeedback.view

import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate

/**
 * Handles updating the expiration date to the view model.
 */
class ExpirationDateListener(private val fragment: ProductFeedbackFragment) : HEBDatePickerDialog.DateSelectedCallback {

    /**
     * Only stores the picked date on the fragment's view model; no validation or range check
     * happens here.
     */
    override fun onDateChanged(pickerDate: PickerDate) {
        fragment.productFeedbackViewModel.setExpirationDate(pickerDate)
    }
}
