/*
 * Covers MainActivity's theme dialog, settings sheet and back-press exit dialog, each reached from
 * the home screen's link card. The theme test checks that the choice is stored under
 * User_theme_dark, applied as night mode, and applied again on a new start. The settings test
 * walks each sheet entry, and the exit test checks cancel, rate and OK. tearDown restores
 * follow-system night mode and zeroes gotoDownloadsCount, since both outlive any one activity.
 */
package com.selronor.facebookdownloder

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.selronor.facebookdownloder.activities.DownloadsActivity
import com.selronor.facebookdownloder.activities.MainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 5, 6 and 7: MainActivity's theme dialog, settings sheet and exit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainMenusTest {
    /**
     * Read through a getter each time so that it sees the application Robolectric makes for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        MainActivity.gotoDownloadsCount = 0
    }

    private fun click(view: View?, id: Int) = view!!.findViewById<View>(id).performClick()

    @Test
    fun themeChoiceIsAppliedSavedAndAppliedAgain() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        for ((card, dark) in listOf(R.id.btn_dark_theme to true, R.id.btn_light_theme to false)) {
            val main = openFromHome<MainActivity>(R.id.url_fb)
            main.findViewById<View>(R.id.btn_mode_change).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The cards are found in the dialog window's decor view, not in the activity.
            click(dialog.window!!.decorView, card)
            assertFalse(dialog.isShowing)
            // The default !dark makes the check fail if nothing was saved.
            assertEquals(dark, prefs.getBoolean("User_theme_dark", !dark))
            assertEquals(if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        }
        // a new start applies the saved choice
        prefs.edit().putBoolean("User_theme_dark", true).apply()
        // Night mode is reset first, so only MainActivity's start, reading the saved true, can set
        // it to yes.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        openFromHome<MainActivity>(R.id.url_fb)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun settingsSheetEntries() {
        val main = openFromHome<MainActivity>(R.id.url_fb)
        fun open(): View {
            main.findViewById<View>(R.id.btn_downloads).performClick()
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        val next = { shadowOf(main).nextStartedActivity }

        val sheet = open()
        // The version line is the version_text string followed by a space and 1.4.
        assertEquals(main.getString(R.string.version_text) + " 1.4", sheet.findViewById<TextView>(R.id.tv_version).text.toString())
        click(sheet, R.id.card_view_downloads)
        assertEquals(DownloadsActivity::class.java.name, next().component!!.className)
        assertEquals(1, MainActivity.gotoDownloadsCount)

        click(open(), R.id.card_view_share_app)
        val share = next()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.selronor.facebookdownloder"))

        click(open(), R.id.card_view_rate_us)
        assertEquals("market://details?id=com.selronor.facebookdownloder", next().dataString)
        // With activity checking on, a start that no activity matches throws; the app is expected
        // to catch this and still close the sheet.
        shadowOf(app).checkActivities(true) // no store: the tap is caught and the sheet closes
        click(open(), R.id.card_view_rate_us)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Checking is turned off again so the privacy link and the Facebook start are recorded
        // without a matching activity.
        shadowOf(app).checkActivities(false)
        click(open(), R.id.card_view_privacy)
        assertEquals("https://privacy.example/policy", next().dataString)

        click(open(), R.id.card_view_goto_fb)
        // Until the Facebook activity is registered with the package manager, the card only shows
        // this toast.
        assertEquals("There is no package available in android", ShadowToast.getTextOfLatestToast())
        val facebook = ComponentName("com.facebook.katana", "com.facebook.katana.LoginActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(facebook)
        // The activity is added with a MAIN and LAUNCHER filter, as a launcher entry of that
        // package.
        shadowOf(app.packageManager).addIntentFilterForActivity(facebook,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        click(open(), R.id.card_view_goto_fb)
        assertEquals(facebook, next().component)
    }

    @Test
    fun backShowsExitDialog() {
        val main = openFromHome<MainActivity>(R.id.url_fb)
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.window!!.decorView, R.id.button_cancel)
        // Cancel must close the dialog without finishing the activity.
        assertFalse(dialog.isShowing || main.isFinishing)

        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog().window!!.decorView
        click(exit, R.id.button_rate_us)
        assertEquals("market://details?id=com.selronor.facebookdownloder", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(true) // no store: the tap is caught
        click(exit, R.id.button_rate_us)
        click(exit, R.id.button_ok)
        assertTrue(main.isFinishing)
    }
}
