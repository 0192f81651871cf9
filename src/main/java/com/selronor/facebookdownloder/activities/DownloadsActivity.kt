/*
 * Lists the files in a fixed download folder, shows them in a RecyclerView, and lets the user
 * share or delete each one. On creation a loading spinner is shown and a lifecycle-scoped
 * coroutine builds the file list and adapter on the IO dispatcher, then attaches them to the views
 * on the main thread and hides the spinner. On Android Q and above, deletion is split across
 * calls: the deletion dialog stores the target in mFile and mPosition, the guide dialog opens the
 * system folder picker, and the result launcher deletes through the granted tree. A rating prompt
 * may also appear on entry, depending on a counter held by MainActivity.
 */
package com.selronor.facebookdownloder.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.cloudist.acplibrary.ACProgressFlower

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.selronor.facebookdownloder.R
import com.selronor.facebookdownloder.adapters.AdapterDownloads

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own adapter listener, so share and delete clicks on rows come back to onShareClick
 * and onDeleteClick.
 */
class DownloadsActivity : AppCompatActivity(), AdapterDownloads.OnDownloadClickListener
{
    private var recyclerView: RecyclerView? = null
    private var ivEmpty: LinearLayout? = null
    // Raw listing of the folder; it keeps its previous contents whenever a listing attempt throws.
    private var listFile: Array<File> = arrayOf()

    // Backing list shared with the adapter; removals here must be followed by notifyDataSetChanged
    // to keep rows in step.
    private var videosList: ArrayList<File> = arrayListOf()
    private var adapter: AdapterDownloads? = null
    // Row index to remove after a folder grant on Q and above; set in deletionDialog and read in
    // deletePermissionLauncher.
    private var mPosition: Int = 0
    // File whose name is matched in isDeleted; must be set before the picker result arrives, or
    // the !! there throws.
    private var mFile: File? = null

    private var back: ImageView? = null
    private var acProgressFlower: ACProgressFlower? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloads)

        recyclerView = findViewById(R.id.recyclerview)
        ivEmpty = findViewById(R.id.iv_empty)
        back = findViewById(R.id.back_btn)

        back?.setOnClickListener { onBackPressed() }


        // When the counter reaches exactly 3, it is reset to 0 and the rating flow starts; a null
        // counter skips this entirely.
        MainActivity.gotoDownloadsCount?.let {
            if (it == 3)
            {
                MainActivity.gotoDownloadsCount = 0
                showRateApp()
            }
        }

        // The spinner is shown first, because loadArray dismisses it once the list is attached.
        createProgressBar()
        launchCoroutine()
    }

    private fun showRateApp()
    {
        val manager = ReviewManagerFactory.create(this)
        val reviewInfo = manager.requestReviewFlow()

        // If requesting the review info fails, the app's own rating dialog is shown instead.
        reviewInfo.addOnCompleteListener { task ->
            if (task.isSuccessful)
            {
                Log.d("MainActivity", "showRateApp: task successful!")
                val info = task.result
                val flow = manager.launchReviewFlow(this, info)
                flow.addOnCompleteListener { }
            }
            else
            {
                Log.d("MainActivity", "showRateApp: task failed!")
                showRateAppFallbackDialog()
            }
        }
    }

    private fun showRateAppFallbackDialog()
    {
        // The positive button opens the store listing for this package through the market: scheme;
        // the other two buttons only dismiss.
        MaterialAlertDialogBuilder(this)
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos)
                { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    startActivity(intent)
                }
                .setNegativeButton(R.string.rate_btn_neg)
                { dialog, _ ->
                    dialog.dismiss()
                }
                .setNeutralButton(R.string.rate_btn_nut)
                { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnDismissListener {
                }.show()
    }

    private fun createProgressBar()
    {
        acProgressFlower = ACProgressFlower.Builder(this).direction(100).themeColor(Color.WHITE).text("Loading...").fadeColor(Color.DKGRAY).build()
        // Touches outside do not close the spinner, so it stays until loadArray or onDestroy
        // dismisses it.
        acProgressFlower?.setCanceledOnTouchOutside(false)
        acProgressFlower?.show()
    }

    private fun getFromSdcard()
    {
        try
        {
            val dir = File("/storage/emulated/0/Download/Fget/")
            try
            {
                // If listFiles returns null, the non-null assignment throws, the exception is
                // caught, and listFile is left unchanged.
                listFile = dir.listFiles()
            }
            catch (ignored: java.lang.Exception)
            {
            }

            if (dir.isDirectory)
            {
                try
                {
                    listFile = dir.listFiles()
                }
                catch (ignored: java.lang.Exception)
                {
                }

                // The list is cleared before refilling, so a repeated load does not duplicate
                // entries.
                videosList.clear()
                // Files are added in whatever order listFiles returns, with no sorting or
                // filtering by type.
                for (i in listFile.indices)
                {
                    try
                    {
                        videosList.add(listFile[i])
                        Log.d("Downloads Activity", "names:: " + listFile[i].absolutePath)
                    }
                    catch (e: IndexOutOfBoundsException)
                    {
                        e.printStackTrace()
                    }
                }
            }
        }
        catch (e: IndexOutOfBoundsException)
        {
            e.printStackTrace()
        }
    }

    private fun launchCoroutine()
    {
        // The job belongs to the screen's lifecycle, so it is cancelled when the screen is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits one second before loading, keeping the spinner visible for at least that long.
            delay(1000)
            // loadData runs as a child coroutine and join waits for it, so loadArray sees the
            // adapter it created.
            launch { loadData() }.join()
            loadArray()
        }
    }

    private fun loadData()
    {
        try
        {
            getFromSdcard()
            // The activity is passed both as context and as the click listener for the rows.
            adapter = AdapterDownloads(this@DownloadsActivity, videosList, this@DownloadsActivity)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    private suspend fun loadArray()
    {
        // View changes must happen on the main thread, so this block moves off the IO dispatcher.
        withContext(Dispatchers.Main) {
            try
            {
                adapter?.notifyDataSetChanged()
                val layoutManager = LinearLayoutManager(this@DownloadsActivity)
                recyclerView?.setItemViewCacheSize(100)
                recyclerView?.setHasFixedSize(true)
                recyclerView?.recycledViewPool?.clear()
                recyclerView?.layoutManager = layoutManager
                // With no item animator, notifyDataSetChanged after a delete redraws rows without
                // animation.
                recyclerView?.itemAnimator = null
                // For example, an empty or missing folder leaves videosList at size 0, so the
                // empty placeholder is shown and the list stays blank.
                ivEmpty?.visibility = if (videosList.size == 0) View.VISIBLE else View.GONE
                recyclerView?.adapter = adapter
                acProgressFlower?.dismiss()
            }
            catch (e: IndexOutOfBoundsException)
            {
                e.printStackTrace()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun permissionGuideDialog()
    {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.videos_permission_guide_dailog)
        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Yes opens the folder picker; the deletion itself continues in deletePermissionLauncher.
        dialog.findViewById<View>(R.id.button_yes).setOnClickListener {
            startIntentForDeletePermission()
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.button_no).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private fun deletionDialog(position: Int)
    {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.deletion_dailog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On Q and above, deletion waits for a folder grant and finishes in
        // deletePermissionLauncher. Below Q, the file is removed here directly.
        dialog.findViewById<View>(R.id.button_yes).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                // on Q and above, ask for folder access before deleting
                permissionGuideDialog()

                // store the file path to delete after permission allowed for it
                val fdelete = videosList[position]
                val filePath = fdelete.path
                Log.d("TAG", "deletionAlert: File Path: $filePath")
                mFile = File(filePath)
                // The index is kept as well, because the result callback has no other link back to
                // the row.
                mPosition = position
            }
            else
            {
                // below Q, delete the file directly
                val file = videosList[position].absoluteFile
                // If the file no longer exists, nothing is removed and no message is shown.
                if (file.exists())
                {
                    if (file.delete())
                    {
                        videosList.removeAt(position)
                        adapter?.notifyDataSetChanged()
                        val toast = Toast.makeText(this, "Deleted successfully!", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    else
                    {
                        val toast = Toast.makeText(this, "Deletion failed!", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.button_no).setOnClickListener {
            // Cancelling still refreshes the list, redrawing every row.
            adapter?.notifyDataSetChanged()
            dialog.dismiss()
        }
        dialog.show()
    }

    // Registered while fields are initialized, which is before the activity starts, as the
    // Activity Result API requires.
    private var deletePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK)
        {
            val data: Intent? = result.data
            data?.let { intent ->
                val uri = result.data?.data
                Log.d("TAG", "onActivityResult: uri: $uri")
                // Percent-encoded tree URI of Download/Fget on the primary volume; %3A encodes ':'
                // and %2F encodes '/'.
                val path = "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FFget"
                Log.d(
                    "TAG", "onActivityResult: original path: $path"
                )

                val treeUri = intent.data
                // Only a grant for exactly that folder proceeds; choosing any other folder shows a
                // warning and deletes nothing.
                if (uri.toString() == path)
                {
                    // treeUri is the same URI that just matched the expected string, so it is
                    // non-null here.
                    if (isDeleted(treeUri!!))
                    {
                        // The row is removed only after a confirmed delete, using the index stored
                        // before the picker opened.
                        videosList.removeAt(mPosition)
                        adapter?.notifyDataSetChanged()
                        val toast = Toast.makeText(this, "Deleted successfully!", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    else
                    {
                        val toast = Toast.makeText(this, "Deletion failed!", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
                else
                {
                    val toast = Toast.makeText(this, "Please allow permission for the correct folder!", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun startIntentForDeletePermission()
    {
        val sm = applicationContext.getSystemService(STORAGE_SERVICE) as StorageManager
        val intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
        // The system intent's initial location is read so it can be redirected to the Download
        // folder.
        val uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
        var scheme = uri.toString()
        Log.d("TAG", "INITIAL_URI scheme: $scheme")
        // For an initial URI containing /root/, that segment becomes /document/, and %3ADownload
        // is appended so the picker opens at the Download folder.
        scheme = scheme.replace("/root/", "/document/")
        scheme += "%3A" + "Download"
        val uri2 = Uri.parse(scheme)
        intent.putExtra("android.provider.extra.INITIAL_URI", uri2)
        // The persistable flag lets the granted tree access be kept beyond this single result.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        intent.action = Intent.ACTION_OPEN_DOCUMENT_TREE
        deletePermissionLauncher.launch(intent)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isDeleted(sdCardUri: Uri): Boolean
    {
        var deleted = false
        // fromTreeUri yields a view of the granted folder; a null result skips the search and
        // leaves deleted false.
        val tree = DocumentFile.fromTreeUri(this, sdCardUri)
        if (tree != null)
        {
            // Children are matched by display name against mFile, so a file with the same name in
            // the granted folder is the one deleted.
            for (value in tree.listFiles())
            {
                val name = value.name
                if (name != null)
                {
                    if (name == mFile!!.name)
                    {
                        Log.d("TAG", "isDeleted: mFile: " + mFile!!.absolutePath)
                        Log.d("TAG", "isDeleted: name: $name")
                        if (value.delete()) deleted = true
                    }
                }
            }
        }
        // The tree URI string is treated as a plain file path and deleted. The method returns
        // true only if a matching child was deleted.
        val f1 = File(sdCardUri.toString())
        f1.delete()
        return deleted
    }

    override fun onDestroy()
    {
        // Dismissing here keeps the spinner from outliving the activity's window if the screen
        // closes before loading finishes.
        acProgressFlower?.dismiss()
        super.onDestroy()
    }

    override fun onDeleteClick(position: Int)
    {
        // The position comes from the adapter and indexes videosList directly in the dialog.
        deletionDialog(position)
    }

    override fun onShareClick(position: Int, path: String)
    {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The path is parsed as a URI as given and sent both as the stream extra and as the intent
        // data, typed as video.
        val uri = Uri.parse(path)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.setDataAndType(uri, "video/*")

        // A chooser is shown each time, so the user picks the receiving app rather than a default.
        startActivity(Intent.createChooser(shareIntent, "Open Video"))
    }
}
