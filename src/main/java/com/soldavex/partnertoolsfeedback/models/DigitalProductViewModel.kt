package com.soldavex.partnertoolsfeedback.models

import androidx.lifecycle.ViewModel
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import javax.inject.Inject

class DigitalProductViewModel @Inject constructor(val repository: PartnerToolsFeedbackRepository) : ViewModel() {

    /**
     * This function will return a specific Digital Product item
     * according to the string title of the tool that is passed in
     *
     * @param product name of the product to find in a list of products
     * @return the Digital Product returned (or null if not one of the options available)
     */
    private fun getDigitalProduct(product: String?) : DigitalProduct.DigitalProductItem? {
        // Matching is exact and case-sensitive, so "soldavex.com" returns null rather than the website
        // item.
        product?.let {
            return when (it) {
                PARTNER_TOOLS_FEEDBACK_TOOL_HEB_APP -> DigitalProduct.DigitalProductItem(R.drawable.ic_my_heb_app_icon, R.string.partner_tools_feedback_tool_heb_app)
                PARTNER_TOOLS_FEEDBACK_TOOL_HEB_WEBSITE -> DigitalProduct.DigitalProductItem(R.drawable.ic_heb_website, R.string.partner_tools_feedback_tool_heb_website)
                PARTNER_TOOLS_FEEDBACK_TOOL_PNET_DESKTOP -> DigitalProduct.DigitalProductItem(R.drawable.ic_pnet_desktop, R.string.partner_tools_feedback_tool_pnet_desktop)
                // The string resource name is spelled "feeback" and must stay so while the
                // resource keeps that name.
                PARTNER_TOOLS_FEEDBACK_TOOL_PNET_MOBILE -> DigitalProduct.DigitalProductItem(R.drawable.ic_pnet_mobile, R.string.partner_tools_feeback_tool_pnet_mobile)
                else -> null
            }
        }
        // Reached only for a null product; any non-null string returns from inside let.
        return null
    }

    companion object {
        private const val TAG = "DigitalProductViewModel"

        //human-readable titles of the digital products being shown in Partner Tools Feedback
        const val PARTNER_TOOLS_FEEDBACK_TOOL_HEB_APP = "My HEB App"
        const val PARTNER_TOOLS_FEEDBACK_TOOL_HEB_WEBSITE = "HEB.com"
        const val PARTNER_TOOLS_FEEDBACK_TOOL_PNET_DESKTOP = "PartnerNet website"
        const val PARTNER_TOOLS_FEEDBACK_TOOL_PNET_MOBILE = "PNet Mobile App"
    }
}
