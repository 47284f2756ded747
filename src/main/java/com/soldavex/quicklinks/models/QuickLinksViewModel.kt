package com.soldavex.quicklinks.models

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.utils.ApplicationUtils
import com.soldavex.quicklinks.PACKAGE_HEB_GO
import com.soldavex.quicklinks.PACKAGE_MY_HEB
import com.soldavex.quicklinks.PACKAGE_TRUE_TEXAS_BBQ
import com.soldavex.quicklinks.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Data source to provide quick links data.
 */
@Singleton
class QuickLinksViewModel @Inject constructor() : ViewModel() {

    companion object {
        private const val TAG = "QuickLinksViewModel"
    }

    /**
     * Shared mutable list on a singleton, so every caller sees and changes the same instance.
     */
    val quickLinks: MutableList<QuickLinksViewItem> = ArrayList()

    /**
     * Kept as one instance so remove by reference takes out the same entry that was added.
     */
    private var slackApp = QuickLinksViewItem.QuickLink(
        R.string.quicklinks_item_slack,
        R.drawable.slack_icon,
        "com.Slack",
        urlOverride = "https://portal.example/apex/TeamSlack"
    )

    /**
     * Order of insertion sets the order of links on screen.
     */
    init {
        quickLinks.add(
            QuickLinksViewItem.QuickLink(
                R.string.quicklinks_item_myheb,
                R.drawable.my_heb_icon,
                PACKAGE_MY_HEB
            ))

        quickLinks.add(
            QuickLinksViewItem.QuickLink(
                R.string.quicklinks_item_hebgo,
                R.drawable.heb_go_icon,
                PACKAGE_HEB_GO
            ))

        quickLinks.add(
            QuickLinksViewItem.QuickLink(
                R.string.quicklinks_item_truetexasbbq,
                R.drawable.true_texas_bbq_icon,
                PACKAGE_TRUE_TEXAS_BBQ
            ))
    }

    /**
     * Sets the installed state of the applications found within the quick links list.
     *
     * @param packageManager Used to check if app is installed on the device
     */
    fun setAppInstallFlag(packageManager: PackageManager) {
        for (item: QuickLinksViewItem in quickLinks) {
            if (item is QuickLinksViewItem.QuickLink) {
                // Only QuickLink entries carry a package; headers are skipped.
                item.appInstalled = ApplicationUtils.isPackageInstalled(item.packageName, packageManager)
            }
        }
    }

    /**
     * Add the Slack application entry to the end of the list when the user has a Slack user id.
     * Removed otherwise.
     */
    fun addSlackIfEligible(userProfile: UserProfile, packageManager: PackageManager) {
        // Removing first keeps the Slack entry from appearing twice when called repeatedly.
        quickLinks.remove(slackApp)

        if (userProfile.slackUserId != null) {
            // Installed and connected Slack is shown with the installed label; missing or not
            // connected, without it.
            slackApp.appInstalled = ApplicationUtils.isPackageInstalled("com.Slack", packageManager) &&
                userProfile.slackConnected

            // Added last, so it always follows the fixed links.
            quickLinks.add(slackApp)
        }
    }
}
