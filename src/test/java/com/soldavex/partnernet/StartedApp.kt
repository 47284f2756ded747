/*
 * Starts the app under Robolectric against a local BackendServer built from a JSON seed, and lets
 * tests read and drive its screens as lines of text. The constructor points the app's hosts at the
 * backend through system properties and one preference, re-aims Compose's main dispatcher, then
 * launches the home activity. close() undoes each of these and rethrows the first failure caught
 * on the app's own threads. Tests settle the UI with idle() or step(), poll with screenUntil(),
 * read with screen() and act with click() or touch(). All of these walk the windows that
 * WindowManagerGlobal holds, reading both View text and Compose semantics nodes. Only one instance
 * may live at a time, and close() must run before the next is made, because the properties, the
 * handler and the cleared singletons are process-wide.
 */
package com.soldavex.partnernet

import android.content.Intent
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import com.brightcove.player.edge.Catalog
import com.google.firebase.FirebaseApp
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myproducts.network.ApiHubWebService
import com.soldavex.myproducts.network.GraphqlWebService
import com.soldavex.myproducts.network.PalsWebService
import com.soldavex.myproducts.network.ProductInventoryWebService
import com.soldavex.myproducts.network.instoremap.InstoreMapWebService
import com.soldavex.core.features.ipm.repository.PointOfSaleWebService
import com.soldavex.core.features.mistsdk.MistWebService
import com.soldavex.partnernet.features.home.view.HEBHomeActivity
import com.soldavex.partnernet.network.SalesforceHealthCheckWebService
import com.soldavex.returntool.network.PyxisWebService
import com.soldavex.stubs.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app as its start runs it (tests with AppStartRunner): the backend stand-in on a seed, the settings that point the
 * app's hosts at it, the manifest's launcher (or the intent [launch], as a link or scan starts the app) signed in. What
 * the screen shows is read as text, in order.
 */
class StartedApp(seed: String, launch: Intent? = null) : AutoCloseable {
    /**
     * Property initializers and the init block run in declaration order, so the backend is running
     * and its url() is known before init sets the hosts from it.
     */
    val backend: BackendServer = BackendServer.start(0, seed)
    val home: ActivityController<HEBHomeActivity>
    /**
     * Captured before init replaces it, so close() can restore it and the next test does not
     * inherit this instance's handler.
     */
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()
    /** What the app threw on a thread of its own (a worker, a coroutine, Rx): the job test fails with it. */
    private val appThreadFailures = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    init {
        // Each throw is recorded rather than rethrown on its thread, because a throw on a worker
        // would not fail the test thread; idle() and close() rethrow the first one through
        // checkAppThreads.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> appThreadFailures += AssertionError("the app threw on ${thread.name}", e) }
        // The properties must be set before setup() at the end of init starts the app, so its
        // first requests already go to the backend.
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        System.setProperty(SalesforceHealthCheckWebService.HEALTH_CHECK_URL_PROPERTY, backend.url() + BackendServer.HEALTH_CHECK_PATH)
        HOSTS.forEach { System.setProperty(it, backend.url()) }
        val app = RuntimeEnvironment.getApplication()
        // Runs before the activity is set up, so its first composition is scheduled on this test's
        // Choreographer.
        restartComposeDispatcher()
        SharedPrefsUtil(app).save(DebugToolPreferences.LOGILE_BASE_URL_OVERRIDE, backend.url()) // as Debug Tools sets the Logile host
        // With no launch intent, the package's launcher intent is used; setup() takes the activity
        // through create, start and resume in one call.
        home = Robolectric.buildActivity(HEBHomeActivity::class.java, launch ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    /**
     * Read from the controller on each access rather than stored once.
     */
    val activity: HEBHomeActivity get() = home.get()

    /**
     * Compose's main dispatcher is made once a JVM, on the first test's Choreographer; Robolectric drops what it had
     * posted when that test ends, which leaves it waiting for a frame that never comes (no effect or recomposition
     * runs in a later test). It is pointed at this test's Choreographer and posts again.
     */
    private fun restartComposeDispatcher() {
        // AndroidUiDispatcher.Main is a coroutine context, and its ContinuationInterceptor element
        // is the dispatcher object itself.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Reaches private fields by name, so if a Compose release renames one, this fails with
        // NoSuchFieldException.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("choreographer").set(main, Choreographer.getInstance())
        // Both flags are cleared because, while either stays true, the dispatcher treats a
        // callback as already posted and never posts again.
        field("scheduledTrampolineDispatch").setBoolean(main, false)
        field("scheduledFrameDispatch").setBoolean(main, false)
        // Dispatching an empty Runnable makes the dispatcher post fresh callbacks on the
        // Choreographer set just above.
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Every entry is set to the backend's URL in init and cleared in close().
     */
    private companion object {
        /**
         * The outside hosts' settings, all served by the stand-in: the product services (ApiHub, PALS, ProductInventory,
         * GraphQL, in-store map), Pyxis, point of sale, Mist and Brightcove's Playback API.
         */
        val HOSTS = listOf(ApiHubWebService.API_HUB_URL_PROPERTY, PalsWebService.PALS_URL_PROPERTY,
            ProductInventoryWebService.PRODUCT_INVENTORY_URL_PROPERTY, GraphqlWebService.GRAPHQL_URL_PROPERTY,
            InstoreMapWebService.INSTORE_MAP_URL_PROPERTY, PyxisWebService.PYXIS_URL_PROPERTY,
            PointOfSaleWebService.BASE_URL_PROPERTY, MistWebService.BASE_URL_PROPERTY, Catalog.BASE_URL_PROPERTY)
    }

    override fun close() {
        // Moves the activity through the lifecycle in order before the process-wide state below is
        // reset.
        home.pause().stop().destroy()
        FirebaseApp.clearInstancesForTest() // one process start per test: the next test starts the app again
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null) // androidx.startup's too
        BaseSalesforceService.restClient = null // a new process has no client until sign-in gives it one (else calls go to this backend)
        // Clears exactly the properties set in init, so a later test that does not use this class
        // sees none of this backend's URLs.
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
        System.clearProperty(SalesforceHealthCheckWebService.HEALTH_CHECK_URL_PROPERTY)
        HOSTS.forEach { System.clearProperty(it) }
        backend.stop()
        // The host handler is restored before checkAppThreads may throw, so a failure does not
        // skip any cleanup.
        Thread.setDefaultUncaughtExceptionHandler(hostHandler)
        checkAppThreads()
    }

    /**
     * Only the first failure is thrown; with an empty list this does nothing.
     */
    private fun checkAppThreads() = appThreadFailures.firstOrNull()?.let { throw it }

    /** Runs what is due on the main looper (moving its clock by [forMillis]) and lays out the Compose roots, which Robolectric never draws. */
    fun idle(forMillis: Long = 0) {
        // Moving Robolectric's clock makes delayed posts due; 0 or a negative value leaves the
        // clock alone.
        if (forMillis > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(forMillis))
        // Runs the due work, lays out, then drains again, because layout can post new work such as
        // effects or recompositions.
        drain()
        composeRoots(windows()).forEach { it.measureAndLayoutForTest() }
        drain()
        checkAppThreads()
    }

    /**
     * Runs the main looper's due tasks until none is left, for at most 5 s: a running animation moves the clock a frame
     * at a time and posts its next frame, so while one runs (a spinner, a sheet) the looper never runs out.
     */
    private fun drain() {
        val looper = ShadowLooper.shadowMainLooper()
        // The deadline is 5_000_000_000 ns, which is 5 s of wall time.
        val end = System.nanoTime() + 5_000_000_000
        // Stops as soon as no task is due or the deadline passes, whichever comes first.
        while (!looper.isIdle && System.nanoTime() < end) looper.runOneTask()
    }

    /** Steps the main looper a bounded number of tasks, for screens whose infinite animations never let idle() return. */
    fun step(tasks: Int = 200) {
        val looper = ShadowLooper.shadowMainLooper()
        // Runs at most [tasks] tasks, skipping the remaining rounds once the looper is idle.
        // Unlike idle(), it neither moves the clock nor checks the app's threads.
        repeat(tasks) { if (!looper.isIdle) looper.runOneTask() }
        composeRoots(windows()).forEach { it.measureAndLayoutForTest() }
    }

    /** The screen's text until [done] holds (or about 30 s of polling: network work runs on real threads). */
    fun screenUntil(settle: () -> Unit = { idle() }, done: (List<String>) -> Boolean): List<String> {
        // With 1500 rounds and a 20 ms sleep each, polling lasts at least 30 s plus the time
        // settle() takes. If [done] never holds, the last lines are returned rather than thrown,
        // so the caller's assertions report them.
        var lines = emptyList<String>()
        repeat(1500) {
            settle()
            lines = screen()
            // This return leaves screenUntil itself, since repeat is inline.
            if (done(lines)) return lines
            Thread.sleep(20)
        }
        return lines
    }

    /** The text of every shown window (the activity's, then dialogs and sheets), views and Compose nodes in order. */
    fun screen(): List<String> = mutableListOf<String>().also { out -> windows().forEach { text(it, out) } }

    /** Clicks the shown view or Compose node whose text is [text] (or its nearest clickable parent), topmost window first. */
    fun click(text: String, settle: () -> Unit = { idle() }) {
        // The list is reversed so the topmost window is searched first; for example, a dialog's
        // "OK" wins over the same label on the activity beneath it.
        for (window in windows().reversed()) {
            // Within a window, a View with matching text is tried before any Compose root.
            findView(window, text)?.let { view ->
                var v: View = view
                // Climbs to the nearest clickable ancestor; if there is none, it stops at the
                // topmost View and clicks that.
                while (!v.isClickable && v.parent is View) v = v.parent as View
                v.performClick()
                settle()
                return
            }
            for (compose in composeRoots(listOf(window))) {
                // The unmerged tree is searched so that text on a child node is found even when a
                // parent merges its descendants.
                var node = findNode(compose.semanticsOwner.unmergedRootSemanticsNode, text) ?: continue
                // The loop climbs from the matching node to the first ancestor that carries an
                // OnClick action.
                while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: break
                node.config[SemanticsActions.OnClick].action!!.invoke()
                settle()
                return
            }
        }
        // Thrown only when no window matched; the message lists the whole screen.
        throw AssertionError("\"$text\" is not on the screen: ${screen()}")
    }

    /** Touches the Compose node whose text is [text] (a picker field: it takes taps as pointer input, not as a click action). */
    fun touch(text: String) {
        // Takes the last root holding the text, which is the topmost window's.
        val root = composeRoots(windows()).last { findNode(it.semanticsOwner.unmergedRootSemanticsNode, text) != null }
        // The bounds are in root coordinates, which are also the coordinates that the root view's
        // dispatchTouchEvent takes.
        val at = findNode(root.semanticsOwner.unmergedRootSemanticsNode, text)!!.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap. Nothing is settled
        // afterwards, so the caller must idle.
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /** The root view of every shown window, the activity's first. */
    fun windows(): List<View> {
        // WindowManagerGlobal is not public API, so it is reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // toList() copies the list, so windows added or removed later do not change this result.
        // Windows that are not shown are dropped.
        return views.toList().filter { it.isShown }
    }

    /**
     * Collects every ViewRootForTest depth-first, and also keeps walking inside a root's own
     * children.
     */
    private fun composeRoots(windows: List<View>): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows.forEach(::walk)
        return out
    }

    /**
     * A hidden view excludes its whole subtree. The first depth-first match wins.
     */
    private fun findView(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Checks the node itself before its children, in pre-order.
     */
    private fun findNode(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { nodeText(it) == text } ?: node.children.firstNotNullOfOrNull { findNode(it, text) }

    /**
     * EditableText is taken ahead of Text so a field yields its value. Several Text entries are
     * joined with spaces, e.g. ["Net", "Pay"] gives "Net Pay". A blank result becomes null and
     * adds no line.
     */
    private fun nodeText(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.EditableText) ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "))
            ?.toString()?.takeIf { it.isNotBlank() }

    private fun text(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        // A Compose root's semantics text comes before that of its child views.
        if (view is ViewRootForTest) text(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) text(view.getChildAt(i), out)
    }

    private fun text(node: SemanticsNode, out: MutableList<String>) {
        nodeText(node)?.let { out += it }
        node.children.forEach { text(it, out) }
    }
}
