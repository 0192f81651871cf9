/*
 * Exercises the link screen against a local resolver server whose folder holds 111_sd, 111_hd and
 * 222_sd, with storage permissions granted. A clipboard link is pasted on start. The Facebook
 * button shows a flower, then a quality sheet, a toast, an alert or a field error. The tests cover
 * downloading each quality, watching SD in the player, SD only, a private answer, checks made
 * before any request, and a network failure. tearDown stops the server and clears the host
 * property.
 */
package com.selronor.facebookdownloder

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.VideoView

import cc.cloudist.acplibrary.ACProgressFlower

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selronor.facebookdownloder.activities.MainActivity
import com.selronor.facebookdownloder.activities.PlayerActivity
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView

import resolver.ResolverServer

import java.net.InetSocketAddress

/** Jobs 2, 3 and 4: a pasted link resolved through the resolver's stand-in, downloaded or watched. */
@RunWith(RobolectricTestRunner::class)
class ResolveLinkTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * lateinit because the server is created in setUp, after the TemporaryFolder rule has made its
     * folder.
     */
    private lateinit var resolver: ResolverServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resolver = startResolver(folder.root, "111_sd.mp4", "111_hd.mp4", "222_sd.mp4")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        resolver.stop()
        System.clearProperty("androidnetworking.host")
    }

    private fun mainWithClip(link: String): MainActivity {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", link))
        return openFromHome(R.id.url_fb)
    }

    /** Taps the Facebook button: the flower shows at once; returns the sheet it leads to, if any. */
    private fun resolve(main: MainActivity): BottomSheetDialog? {
        main.findViewById<View>(R.id.btn_facebook).performClick()
        val flower = ShadowDialog.getLatestDialog()
        assertTrue(flower is ACProgressFlower)
        idleUntil { !flower.isShowing }
        // Null when no bottom sheet became the latest dialog, for example when the flower was the
        // only dialog shown.
        return ShadowDialog.getLatestDialog() as? BottomSheetDialog
    }

    private fun alerts(activity: Activity) = texts(activity.window.decorView)

    private fun requests(): List<DownloadManager.Request> {
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Reads ids 0 until requestCount, the numbering these tests rely on the shadow to use.
        return (0 until manager.requestCount).map { manager.getRequest(it.toLong()) }
    }

    @Test
    fun pastedLinkWithSdAndHdShowsQualitySheetAndDownloadsEach() {
        val main = mainWithClip("https://www.facebook.com/watch/?v=111")
        assertEquals("https://www.facebook.com/watch/?v=111", main.findViewById<EditText>(R.id.edit_text_link).text.toString())
        assertEquals("Pasted!", ShadowToast.getTextOfLatestToast())

        resolve(main)!!.findViewById<View>(R.id.sd_btn_new)!!.performClick()
        resolve(main)!!.findViewById<View>(R.id.hd_btn_new)!!.performClick()

        // Destructuring needs at least two requests; SD was tapped first, so it is expected first.
        val (sd, hd) = requests().map { shadowOf(it) }
        assertEquals(resolver.address() + "/111_sd.mp4", sd.uri.toString())
        assertEquals(resolver.address() + "/111_hd.mp4", hd.uri.toString())
        for (request in listOf(sd, hd)) {
            // The pattern allows repeated slashes before Fget and before the name, and expects a
            // name made only of digits, then .mp4.
            assertTrue(request.destination.path!!, request.destination.path!!.matches(Regex(".*/Download/+Fget/+\\d+\\.mp4")))
        }
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() also requires that the two downloads raised exactly one notification.
        assertEquals("Downloading", shadowOf(notifications.single()).contentTitle)
    }

    @Test
    fun watchOnlinePlaysTheSdLink() {
        val main = mainWithClip("https://fb.watch/111/")
        resolve(main)!!.findViewById<View>(R.id.watch_online)!!.performClick()

        val player = follow<PlayerActivity>(main)
        val video = shadowOf(player.findViewById<VideoView>(R.id.videoView1))
        assertEquals(resolver.address() + "/111_sd.mp4", video.videoURIString)
        val flower = ShadowDialog.getLatestDialog()
        assertTrue(flower is ACProgressFlower && flower.isShowing)

        // The prepared callback is fired by hand with a new MediaPlayer; the video must then start
        // and the flower close.
        video.onPreparedListener.onPrepared(MediaPlayer())
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertFalse(flower.isShowing)
    }

    @Test
    fun sdOnlyLeavesHdUnwired() {
        val sheet = resolve(mainWithClip("https://www.facebook.com/video.php?v=222"))!!
        // Without an HD link, this tap must queue no request.
        sheet.findViewById<View>(R.id.hd_btn_new)!!.performClick()
        assertTrue(requests().isEmpty())
        sheet.findViewById<View>(R.id.sd_btn_new)!!.performClick()
        assertEquals(resolver.address() + "/222_sd.mp4", shadowOf(requests().single()).uri.toString())
    }

    @Test
    fun linkWithoutVideosIsPrivate() {
        val main = mainWithClip("https://www.facebook.com/watch/?v=999")
        assertEquals(null, resolve(main))
        assertEquals("Private Video URL", ShadowToast.getTextOfLatestToast())
        assertTrue(alerts(main).contains(main.getString(R.string.invalid_url_title)))

        // an answer with the sdlink id but no download marker after it
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        page.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("<a id=\"sdlink\" href=\"/111_sd.mp4\">SD</a>".toByteArray()) } }
        page.start()
        System.setProperty("androidnetworking.host", "http://127.0.0.1:${page.address.port}")
        // Clearing old toasts ensures that the Private Video URL text checked next comes from this
        // second answer.
        ShadowToast.reset()
        assertEquals(null, resolve(main))
        assertEquals("Private Video URL", ShadowToast.getTextOfLatestToast())
        page.stop(0)
    }

    @Test
    fun checksBeforeAnyRequest() {
        val main = mainWithClip("")
        assertEquals(null, resolve(main))
        // An empty clipboard leaves the field empty, and the check puts an error on the field
        // rather than showing an alert.
        assertEquals("Paste url first", main.findViewById<EditText>(R.id.edit_text_link).error.toString())

        main.findViewById<EditText>(R.id.edit_text_link).setText("https://example.com/watch/?v=111")
        assertEquals(null, resolve(main))
        assertTrue(alerts(main).contains(main.getString(R.string.correct_url_title)))

        main.findViewById<EditText>(R.id.edit_text_link).setText("https://www.facebook.com/watch/?v=111")
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(null, resolve(main))
        assertTrue(alerts(main).contains(main.getString(R.string.no_internet_title)))
    }

    @Test
    fun networkErrorClosesTheFlower() {
        val main = mainWithClip("https://www.facebook.com/watch/?v=111")
        // With the server stopped, the request fails; resolve only returns once the flower closes,
        // so a flower left open would make idleUntil time out after 10 seconds.
        resolver.stop()
        assertEquals(null, resolve(main))
    }
}
