package com.soldavex.productfeedback.view

import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.core.ui.viewmodel.PickerDate

/**
 * Handles updating the invoice date to the view model.
 */
class InvoiceDateListener(private val fragment: ProductFeedbackFragment) : HEBDatePickerDialog.DateSelectedCallback {

    /**
     * Only stores the picked date as the invoice date; the other date is left untouched.
     */
    override fun onDateChanged(pickerDate: PickerDate) {
        fragment.productFeedbackViewModel.setInvoiceDate(pickerDate)
    }
}
