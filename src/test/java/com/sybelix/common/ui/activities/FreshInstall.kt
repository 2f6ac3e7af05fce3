package com.sybelix.common.ui.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test starts as a fresh install. Robolectric resets Android's state between tests but keeps the class loader,
 * and with it the app's DataStore singletons and the screens a test left open: a session, a business or a seen
 * intro stored by one test was read by the next, and screens left running kept writing to the store the next test
 * used. Here the work of those screens is stopped ([OpenScreens]), each DataStore singleton gets a new empty store
 * in a folder of this test's own (whatever context asks for it later, an old screen's too), the last test's stores
 * stop, and the stand-in setting goes.
 */
class FreshInstall : TestEnvironmentLifecyclePlugin {
    private val scopes = mutableListOf<CoroutineScope>()

    override fun onSetupApplicationState() {
        System.clearProperty("sybelix.api")
        OpenScreens.stopAll()
        scopes.forEach { it.cancel() }
        scopes.clear()
        val folder = Files.createTempDirectory("datastore").toFile().apply { deleteOnExit() }
        for ((file, property) in listOf(
            "com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStoreKt" to "commonDataStore\$delegate",
            "com.sybelix.qc.business.domain.utils.dataStore.DataStorePropertiesKt" to "datastore\$delegate",
            "com.project.sybelix.business.domain.utils.dataStore.PreferencesManagerImplKt" to "datastore\$delegate",
        )) {
            val delegate = Class.forName(file).getDeclaredField(property).apply { isAccessible = true }.get(null)
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()).also { scopes += it }
            val store = PreferenceDataStoreFactory.create(scope = scope) { File(folder, "$file.preferences_pb") }
            delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, store)
        }
        // The Play update manager is a static of its library (app-update 2.1.0 keeps it in zzb.zza): the last test's
        // holds a receiver that this test's app never registered, so a screen of this test could not drop it.
        Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza").apply { isAccessible = true }.set(null, null)
        // The night mode is AppCompat's static too: a dark-mode switch of the last test would make this one's screens dark.
        // Set as a new process has it (setDefaultNightMode takes no "unspecified" and would recreate the last test's screens).
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }.set(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }
}

/**
 * The screens created since a test first started one (or the stand-in); the next test that does closes them before
 * it starts its own.
 */
object OpenScreens : Application.ActivityLifecycleCallbacks {
    internal val screens = mutableListOf<Activity>()
    private var watched: Application? = null

    fun watch() {
        val app = RuntimeEnvironment.getApplication()
        if (watched === app) return
        closeAll()
        app.registerActivityLifecycleCallbacks(this)
        watched = app
    }

    /**
     * Ends the work the screens earlier tests left open still run (their view models' and lifecycles' coroutines), so
     * that none of it reaches the new test's stores; before the new test's app and looper exist, so nothing is posted.
     */
    fun stopAll() {
        fun stop(fragments: List<Fragment>) {
            for (fragment in fragments) {
                runCatching { fragment.viewModelStore.clear() }
                fragment.lifecycleScope.cancel()
                runCatching { fragment.viewLifecycleOwner.lifecycleScope.cancel() }
                stop(fragment.childFragmentManager.fragments)
            }
        }
        for (screen in screens) {
            (screen as? ComponentActivity)?.run { viewModelStore.clear(); lifecycleScope.cancel() }
            (screen as? FragmentActivity)?.let { stop(it.supportFragmentManager.fragments) }
        }
    }

    /** Ends the screens that have finished, as a phone does (here they stay): a theme change recreates only the open ones. */
    fun closeFinished() = close(screens.filter { it.isFinishing })

    private fun closeAll() {
        close(screens)
        screens.clear()
    }

    private fun close(these: List<Activity>) {
        val constructor = ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
        constructor.isAccessible = true
        for (screen in these.reversed()) {
            val controller = constructor.newInstance(screen, screen.intent) as ActivityController<*>
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
    override fun onActivityDestroyed(activity: Activity) { screens -= activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
}
