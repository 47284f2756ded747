/*
 * Models one product feedback record that Moshi converts to and from JSON, with each property
 * mapped to the wire key named in its @Json annotation. The companion factory builds a record from
 * a ProductFeedbackViewModel's current selection and feedback type. Each type fills a different
 * subset of fields and leaves the rest at their defaults.
 */
package com.soldavex.productfeedback.models

import com.soldavex.core.features.common.ProductScanCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFeedbackEntry(
    @Json(name = "Id") var id: String,
    @Json(name ="Name") var name: String? = null,
    @Json(name ="CreatedDate") var createdDate: String? = null,
    @Json(name ="ProductDescription__c") var productDescription: String,
    @Json(name= "Scan_Code__c") var scanCode: String,
    @Json(name= "Rating__c") var rating: Int? = null,
    @Json(name="Five_Star_Rating__c") var fiveStarRating: Int? = null,
    @Json(name="Comment__c") var comment: String? = "",
    @Json(name="Type__c") var type: String? = null,
    @Json(name="Source_of_Feedback__c") var source: String? = null,
    @Json(name="Invoice_Number__c") var invoiceNumber: String? = null,
    @Json(name="Invoice_Date__c") var invoiceDate: String? = null,
    @Json(name="Product_Expiration_Date__c") var expirationDate: String? = null,
    @Json(name="Lot_Information__c") var lotInformation: String? = null,
    @Json(name="Supplier_Information__c") var supplierInformation: String? = null
){
    companion object {
        /**
         * Takes a snapshot of the view model's LiveData values at call time, so later edits in the
         * view model do not change the returned entry.
         */
        fun createProductFeedbackEntry(productFeedbackViewModel: ProductFeedbackViewModel): ProductFeedbackEntry? {
            val selectedProduct: ProductScanCode? = productFeedbackViewModel.selectedProduct.value
            val type = productFeedbackViewModel.getProductFeedbackType()
            // Both guards must pass; after them type is smart-cast to non-null. The when below has
            // no else, so a new ProductFeedbackType value needs its own branch here.
            if (selectedProduct == null || type == null) return null

            return when (type) {
                // STANDARD sends fiveStarRating and leaves rating null.
                ProductFeedbackType.STANDARD -> ProductFeedbackEntry(
                    id = selectedProduct.id,
                    productDescription = selectedProduct.name,
                    scanCode = selectedProduct.scanCode,
                    fiveStarRating = productFeedbackViewModel.fiveStarRating,
                    comment = productFeedbackViewModel.comment,
                    type = type.description,
                    source = productFeedbackViewModel.selectedSource
                )
                // QUALITY sends no rating at all, only the invoice, expiration, lot and supplier
                // details.
                ProductFeedbackType.QUALITY -> ProductFeedbackEntry(
                    id = selectedProduct.id,
                    productDescription = selectedProduct.name,
                    scanCode = selectedProduct.scanCode,
                    comment = productFeedbackViewModel.comment,
                    type = type.description,
                    source = productFeedbackViewModel.selectedSource,
                    invoiceNumber = productFeedbackViewModel.invoiceNumberLiveData.value,
                    invoiceDate = productFeedbackViewModel.invoiceDateLiveData.value,
                    expirationDate = productFeedbackViewModel.expirationDateLiveData.value,
                    lotInformation = productFeedbackViewModel.lotInformation,
                    supplierInformation = productFeedbackViewModel.supplierInformation
                )
                // RRP sends rating but no source, so source stays null.
                ProductFeedbackType.RRP -> ProductFeedbackEntry(
                    id = selectedProduct.id,
                    productDescription = selectedProduct.name,
                    scanCode = selectedProduct.scanCode,
                    rating = productFeedbackViewModel.rating,
                    comment = productFeedbackViewModel.comment,
                    type = type.description
                )
            }
        }
    }
}
