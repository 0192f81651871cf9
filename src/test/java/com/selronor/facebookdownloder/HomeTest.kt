/*
 * Checks that the application class is App and that the launcher activity is HomeActivity. It also
 * checks that each of the three home cards starts its own screen.
 */
package com.selronor.facebookdownloder

import com.selronor.facebookdownloder.activities.BrowserActivity
import com.selronor.facebookdownloder.activities.DownloadsActivity
import com.selronor.facebookdownloder.activities.HomeActivity
import com.selronor.facebookdownloder.activities.MainActivity
import com.selronor.facebookdownloder.helpers.App

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun launcherIsHomeAndEachCardOpensItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val home = launchApp()
        assertTrue(home is HomeActivity)
        for ((card, screen) in listOf(
            R.id.url_fb to MainActivity::class.java,
            R.id.browser_fb to BrowserActivity::class.java,
            R.id.download_fb to DownloadsActivity::class.java
        )) {
            home.findViewById<android.view.View>(card).performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads the start made
            // by its own tap.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }
}
