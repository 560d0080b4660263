/*
 * Robolectric tests that start the app's launcher activity, check that its title, info and Install
 * views show text in the bundled font, and drive Install through four outcomes. The helper
 * install() sets the watches the shadow reports, clicks Install and polls for the resulting toast.
 * Tests with ShadowWearable get the fake node client; the test without it expects the
 * API-not-available toast.
 */
package store.watchbase.starter.bigdashpro

import android.app.Activity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.ShadowWearable
import stubs.Watch

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity, as the launcher does. */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class comes from the launch intent, so the test follows whatever the
        // manifest marks as launcher.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Pairs [watches] where ShadowWearable is in force, clicks Install and waits for the toast. */
    private fun install(vararg watches: Watch): String? {
        // Set before the click because the shadow's node client reads this shared list when
        // connected nodes are requested.
        ShadowWearable.watches = watches.toList()
        launch().findViewById<TextView>(R.id.install).performClick()
        // Up to 200 rounds of 25 ms, about five seconds; sleeping between idles gives work that
        // finishes elsewhere time to post back.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // A non-local return from the inline lambda ends install() with the first toast seen.
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun opensWithTitleInfoAndInstallInTheBundledFont() {
        val activity = launch()
        val font = ResourcesCompat.getFont(activity, R.font.samsungsharpsans_bold)
        for (id in intArrayOf(R.id.watch_title, R.id.info, R.id.install)) {
            val view = activity.findViewById<TextView>(id)
            assertTrue(view.text.isNotEmpty())
            assertEquals(font, view.typeface)
        }
    }

    @Test
    fun installWithoutPlayServicesToastsApiNotAvailable() {
        assertEquals(app.getString(R.string.wearable_api_not_available), install())
    }

    @Test
    @Config(shadows = [ShadowWearable::class])
    fun installWithNoWatchToastsNoWatchConnected() {
        assertEquals(app.getString(R.string.no_watch_connected), install())
    }

    @Test
    @Config(shadows = [ShadowWearable::class])
    fun installOpensTheStorePageOnEachWatch() {
        val watches = arrayOf(Watch("a"), Watch("b"))
        assertEquals(app.getString(R.string.open_success), install(*watches))
        val url = app.getString(R.string.intent_url, app.getString(R.string.watch_package))
        // single() also asserts that each watch received exactly one intent.
        for (watch in watches) assertEquals(url, watch.received.single().dataString)
    }

    @Test
    @Config(shadows = [ShadowWearable::class])
    fun installToastsUnableToOpenWhenOneWatchFails() {
        // Watch b refuses the intent and answers RESULT_FAILED, so one failure yields this toast.
        assertEquals(app.getString(R.string.unable_to_open), install(Watch("a"), Watch("b", opens = false)))
    }
}
