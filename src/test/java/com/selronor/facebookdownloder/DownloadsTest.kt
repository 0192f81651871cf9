/*
 * Drives the downloads screen under Robolectric against a real file, test-video-1.mp4 in
 * /storage/emulated/0/Download/Fget. setUp writes that file, and tearDown removes it along with
 * any folders setUp had to make. The tests cover the loading flower and leaving early, the row's
 * name and size or the empty image, playing and sharing, and deleting through a granted document
 * tree. They also cover the rate dialog after the third visit from the settings sheet. tearDown
 * zeroes MainActivity.gotoDownloadsCount, which lives on the class and would otherwise carry into
 * the next test.
 */
package com.selronor.facebookdownloder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.UserHandle
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cc.cloudist.acplibrary.ACProgressFlower

import com.android.externalstorage.ExternalStorageProvider
import com.selronor.facebookdownloder.activities.DownloadsActivity
import com.selronor.facebookdownloder.activities.MainActivity
import com.selronor.facebookdownloder.activities.PlayerActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder

import java.io.File

/** Job 9: the saved videos in the app's own folder, listed, played, shared and deleted. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val folder = File("/storage/emulated/0/Download/Fget")
    private var made: File? = null
    private val video = File(folder, "test-video-1.mp4")

    @Before
    fun setUp() {
        // Walks up from folder through its parents and keeps the topmost one that does not exist
        // yet. For example, if only /storage/emulated/0 exists, made is .../Download, so tearDown
        // deletes just what mkdirs creates. It is null when folder already exists.
        made = generateSequence(folder) { it.parentFile }.lastOrNull { !it.exists() }
        folder.mkdirs()
        // 1536 bytes is the size the list test expects to read as "1.5 kB".
        video.writeBytes(ByteArray(1536))
    }

    @After
    fun tearDown() {
        video.delete()
        made?.deleteRecursively()
        MainActivity.gotoDownloadsCount = 0
    }

    /** Opens the saved videos from home and waits for the loading flower to close. */
    private fun openDownloads(): DownloadsActivity {
        val downloads = openFromHome<DownloadsActivity>(R.id.download_fb)
        val flower = ShadowDialog.getLatestDialog()
        assertTrue(flower is ACProgressFlower && flower.isShowing)
        idleUntil { !flower.isShowing }
        return downloads
    }

    @Test
    fun leavingWithinTheFirstSecondStopsTheLoading() {
        val home = launchApp()
        home.findViewById<View>(R.id.download_fb).performClick()
        val screen = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val flower = ShadowDialog.getLatestDialog()
        // The screen is destroyed right after setup, which must close the flower. Two seconds
        // later the list must still have no adapter, so no listing may land after destroy.
        screen.destroy()
        assertFalse(flower.isShowing)
        val end = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > end }
        assertEquals(null, screen.get().findViewById<RecyclerView>(R.id.recyclerview).adapter)
    }

    private fun row(downloads: DownloadsActivity): View {
        val list = downloads.findViewById<RecyclerView>(R.id.recyclerview)
        // Measuring and laying out the list in a 1000-pixel box makes RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun listsFilesWithSizeOrShowsEmptyPlaceholder() {
        val item = row(openDownloads())
        assertEquals(video.name, item.findViewById<TextView>(R.id.tv_file_name).text.toString())
        assertEquals("1.5 kB", item.findViewById<TextView>(R.id.tv_file_size).text.toString())

        video.delete()
        val empty = openDownloads()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.iv_empty).visibility)
        assertEquals(0, rows(empty))
    }

    @Test
    fun thumbnailPlaysAndShareSendsTheFile() {
        val downloads = openDownloads()
        val item = row(downloads)
        item.findViewById<View>(R.id.iv_file_image).performClick()
        val play = shadowOf(downloads).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        // The player gets the file's plain path in the "message" extra.
        assertEquals(video.path, play.getStringExtra("message"))

        item.findViewById<View>(R.id.ic_share).performClick()
        val chooser = shadowOf(downloads).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared stream is the plain path parsed as a Uri, with no scheme.
        assertEquals(Uri.parse(video.path), sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    /**
     * Deletes the listed file. With tree null it answers No on the confirm dialog and stops.
     * Otherwise it answers Yes, passes the permission guide, checks that the tree picker starts at
     * Download, and returns the given encoded tree id as the picker's result. The primary volume
     * and the documents provider are registered first so that the tree URI reaches real files.
     */
    private fun deleteThrough(tree: String?): DownloadsActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.STORAGE_SERVICE) as StorageManager).addStorageVolume(
            StorageVolumeBuilder("primary", File("/storage/emulated/0"), "Internal", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build()
        )
        Robolectric.setupContentProvider(ExternalStorageProvider::class.java, "com.android.externalstorage.documents")
        val downloads = openDownloads()
        row(downloads).findViewById<View>(R.id.ic_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(if (tree == null) R.id.button_no else R.id.button_yes).performClick()
        if (tree == null) return downloads

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes).performClick() // the permission guide
        val picker = shadowOf(downloads).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // %3A is the encoded colon, so the initial document is primary:Download.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3ADownload",
            picker.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString())
        shadowOf(downloads).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/$tree")))
        return downloads
    }

    private fun rows(downloads: DownloadsActivity) = downloads.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount

    @Test
    fun deleteThroughTheGrantedFgetTree() {
        // The id decodes to primary:Download/Fget, the folder that holds the video, so the delete
        // goes through.
        val downloads = deleteThrough("primary%3ADownload%2FFget")
        assertEquals("Deleted successfully!", ShadowToast.getTextOfLatestToast())
        assertFalse(video.exists())
        assertEquals(0, rows(downloads))
    }

    @Test
    fun deleteKeepsFileForAnotherFolderOrNo() {
        // A grant for Download alone, one level above Fget, is refused and the file stays.
        val downloads = deleteThrough("primary%3ADownload")
        assertEquals("Please allow permission for the correct folder!", ShadowToast.getTextOfLatestToast())
        assertTrue(video.exists())
        assertEquals(1, rows(downloads))

        val kept = deleteThrough(null)
        assertTrue(video.exists())
        assertEquals(1, rows(kept))
    }

    @Test
    fun thirdVisitFromSettingsAsksForReviewFallingBackToRateDialog() {
        val main = openFromHome<MainActivity>(R.id.url_fb)
        // On the first two visits the latest dialog must be the loading flower. The third visit is
        // left unchecked, and the looper then runs until an AlertDialog titled with rate_app_title
        // shows.
        repeat(3) { visit ->
            main.findViewById<View>(R.id.btn_downloads).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.card_view_downloads).performClick()
            follow<DownloadsActivity>(main)
            if (visit < 2) assertTrue(ShadowDialog.getLatestDialog() is ACProgressFlower)
        }
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val rate = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_app_title), rate.text.toString())
    }
}
