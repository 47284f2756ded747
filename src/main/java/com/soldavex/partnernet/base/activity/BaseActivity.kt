/*
 * Ties session handling, a service health check and logout cleanup to the lifecycle of every
 * Salesforce-backed activity. Each resume shows the loading dialog, hides the subclass's security
 * view and starts a health check on the IO dispatcher. An unhealthy or unsuccessful result opens a
 * non-dismissible dialog whose retry button reruns the check, and a thrown exception logs the user
 * out. The SDK passes the RestClient to onResume(client), which stores it in the shared
 * BaseSalesforceService field, and logout completion wipes local data before finishing.
 */
package com.soldavex.partnernet.base.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.soldavex.core.R
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.Synk
import com.soldavex.core.reactivex.AutoDisposable
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.ui.LoadingAnimationDialog
import com.soldavex.core.utils.DialogUtil
import com.soldavex.myschedule3.models.data.Ms3RepositoryDataStore
import com.soldavex.myschedule3.repository.local.ms3DataStore
import com.soldavex.partnernet.app.database.AppDatabase
import com.soldavex.partnernet.features.home.models.SalesforceHealthCheck
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckRepository
import com.soldavex.partnernet.utils.ToolUtils
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.ui.SalesforceActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

abstract class BaseActivity : SalesforceActivity() {

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var sharedPrefsUtil: SharedPrefsUtil

    @Inject
    lateinit var salesforceHealthCheckRepository: SalesforceHealthCheckRepository

    val autoDisposable = AutoDisposable()

    /**
     * Created lazily on first access, normally the show in onResume; if onDestroy runs first, its
     * dismiss creates it then.
     */
    protected val loadingDialog: LoadingAnimationDialog by lazy {
        LoadingAnimationDialog(this, R.style.AppTheme_LoadingDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.v("onCreate")
        autoDisposable.bindTo(lifecycle)
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume; dismissed once the unlock check passes (HEBBioAuthActivity) and in onDestroy.
        loadingDialog.show()
        Timber.v("onResume")
        showSecurityView(false)
        checkSalesforceHealthAndAuthenticate()
    }

    /**
     * A null client triggers logout but is still stored, so the shared client field is cleared
     * too.
     */
    override fun onResume(client: RestClient?) {
        if (client == null) {
            SalesforceSDKManager.getInstance().logout(this)
        }
        BaseSalesforceService.restClient = client
    }

    override fun onPause() {
        super.onPause()
        Timber.v("onPause")
        // Paired with showSecurityView(false) in onResume, so the view is visible whenever the
        // activity is paused.
        showSecurityView(true)
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun onLogoutComplete() {
        // Steps run in order; an IllegalStateException from any of them skips the rest, including
        // finish, while removeShortcuts below still runs.
        try {
            applicationContext?.deleteDatabase("partnernet-db")
            appDatabase.clearAllTables()
            sharedPrefsUtil.clear()
            // The launch returns at once, so finish() does not wait for the data store write, and
            // lifecycleScope cancels the coroutine once the activity is destroyed.
            lifecycleScope.launch {
                this@BaseActivity.ms3DataStore.updateData {
                    Ms3RepositoryDataStore(emptyList())
                }
            }
            Synk.resetSynk()
            finish()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
        ToolUtils.removeShortcuts(this)
    }

    override fun onUserSwitched() {
        // The flag is saved before the check starts, so it is already set whatever the check's
        // outcome.
        sharedPrefsUtil.save("MSM_USER_SWITCHED_KEY", true)
        checkSalesforceHealthAndAuthenticate()
    }

    abstract fun showSecurityView(visible: Boolean)

    /**
     * Holds the last retry dialog so that a repeated failing check does not stack a second one
     * while the first is still added.
     */
    private var salesforceDialog: DialogUtil.Dialog? = null

    private suspend fun showSalesforceDownDialog(message: String) {
        withContext(Dispatchers.Main) {

            if (salesforceDialog != null && salesforceDialog?.isAdded == true) {
                return@withContext /* Dialog already shown */
            } else {
                salesforceDialog = DialogUtil.Builder()
                    .setTitle(getString(R.string.error_dialog_generic_exception_title))
                    .setMessage(message)
                    .setPositiveAction(getString(com.soldavex.notificationhistory.R.string.retry_action)) {
                        /* retry again */
                        checkSalesforceHealthAndAuthenticate()
                    }.setDismissible(false)
                    .show(this@BaseActivity, TAG)
            }
        }
    }

    private fun checkSalesforceHealthAndAuthenticate() {
        // Each call launches in a fresh IO scope that is not tied to the lifecycle, so
        // back-to-back resumes can run overlapping checks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val salesforceHealthCheckResult =
                    salesforceHealthCheckRepository.getSalesforceHealthCheck()

                // Success with healthy true shows nothing; success with healthy false shows the
                // server message, or the default text when it is null; any other result shows the
                // default text.
                if (salesforceHealthCheckResult is NetworkResult.Success) {
                    if (salesforceHealthCheckResult.isNotHealthy()) {
                        withContext(Dispatchers.Main) {
                            showSalesforceDownDialog(
                                message = salesforceHealthCheckResult.data.message
                                    ?: getString(R.string.loading_user_message_message)
                            )
                        }
                    }
                } else {
                    // Called straight from the IO coroutine, since showSalesforceDownDialog
                    // switches to the main dispatcher itself.
                    showSalesforceDownDialog(
                        message = getString(R.string.loading_user_message_message)
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                SalesforceSDKManager.getInstance().logout(this@BaseActivity)
            }
        }
    }

    companion object {
        private const val TAG = "BaseActivity"

        /**
         * Negates data.healthy, so healthy false yields true and the dialog opens.
         */
        private fun NetworkResult.Success<SalesforceHealthCheck>.isNotHealthy() = !data.healthy
    }
}
