package com.soldavex.quicklinks.models

sealed class QuickLinksViewItem {

    /**
     * Main data for a quick links item view.
     *
     * @property descriptionStringId String resource for the title description field
     * @property imageDrawableId Drawable id for the quick link icon
     * @property url Url representing external resource
     * @property analyticsEventName Name for tracking event
     * @property urlOverride Alternate url to be launched to open the app
     */
    class QuickLink(
        val descriptionStringId: Int,
        val imageDrawableId: Int,
        val packageName: String,
        val analyticsEventName: String? = null,
        var appInstalled: Boolean = false,
        var urlOverride: String? = null
    ) : QuickLinksViewItem() {

        val url: String
            get() {
                return urlOverride ?: "https://play.google.com/store/apps/details?id=$packageName"
            }

        /**
         * Any override counts as a front door url, whatever its value.
         */
        fun isFrontDoorUrl(): Boolean {
            return urlOverride != null
        }
    }

    /**
     * Basic header data for a quick links category.
     *
     * @property headerStringId String resource for the header text field
     */
    class QuickLinksHeader(val headerStringId: Int) : QuickLinksViewItem()
}
