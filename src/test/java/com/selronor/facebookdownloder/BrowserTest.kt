/*
 * Checks the in-app browser under Robolectric. One test checks that it opens the Facebook page
 * with script, DOM storage and zoom on, and that its bridge's processVideo reaches the quality
 * sheet. The HD button must then queue a download named after the video id. The other test closes
 * the help dialog by its card and leaves by back. Downloads come from a local resolver server over
 * a temporary folder, whose address goes into a system property that tearDown clears.
 */
package com.selronor.facebookdownloder

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selronor.facebookdownloder.activities.BrowserActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 8: browse Facebook in the app and pick a video through the page script's bridge. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so the resolver's files
     * do not carry between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        // startResolver set this property, and clearing it keeps the next test from sending
        // requests to a stopped server.
        System.clearProperty("androidnetworking.host")
    }

    @Test
    fun pickedVideoReachesQualitySheetAndDownloadsUnderItsId() {
        val resolver = startResolver(folder.root, "333_sd.mp4", "333_hd.mp4")
        val browser = openFromHome<BrowserActivity>(R.id.browser_fb)
        val web = browser.findViewById<WebView>(R.id.web_facebook_browser)
        assertEquals("https://www.facebook.com", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled && web.settings.builtInZoomControls)

        // as the injected script does: FBDownloader.processVideo(src, videoID)
        val bridge = shadowOf(web).getJavascriptInterface("FBDownloader")
        val processVideo = bridge.javaClass.getMethod("processVideo", String::class.java, String::class.java)
        assertTrue(processVideo.isAnnotationPresent(JavascriptInterface::class.java))
        // the script set as a page finishes makes each video call it with as many arguments
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.facebook.com")
        // Takes the argument list of the first processVideo call in the loaded script URL. For
        // example, processVideo(a,b); gives "a,b", which splits into 2 parts and matches the
        // method's 2 parameters.
        val call = Regex("processVideo\\((.*?)\\);").find(shadowOf(web).lastLoadedUrl)!!.groupValues[1]
        assertEquals(processVideo.parameterCount, call.split(",").size)
        processVideo.invoke(bridge, "https://video.example/333.mp4", "333")
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.hd_btn_new).performClick()

        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(resolver.address() + "/333_hd.mp4", request.uri.toString())
        // The expected path keeps its double slash and ends in the video id 333 inside the Fget
        // folder.
        assertTrue(request.destination.path!!.endsWith("/Fget//333.mp4"))
        resolver.stop()
    }

    @Test
    fun helpDialogClosesByItsCardAndBackLeaves() {
        val browser = openFromHome<BrowserActivity>(R.id.browser_fb)
        browser.findViewById<View>(R.id.info_btn).performClick()
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        help.findViewById<View>(R.id.close_info).performClick()
        assertFalse(help.isShowing)

        browser.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(browser.isFinishing)
    }
}
