/*
 * Runs the main screen. It takes a pasted video page link, posts it to a remote download page,
 * pulls the SD and HD file links out of the returned HTML, and offers them in a bottom sheet for
 * download through DownloadManager or for playback in PlayerActivity. A tap on the icon calls
 * startDownload, which checks the network, the permission and the link's form before getLink posts
 * the link. getLink's callback fills sd and hd through getFbLink and then opens either
 * showDialogBoth or showDialogSd. The dark-theme flag in the default SharedPreferences is read in
 * onCreate and written by the theme dialog, while onResume copies clipboard text into the link
 * field.
 */
package com.selronor.facebookdownloder.activities

import android.Manifest
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import cc.cloudist.acplibrary.ACProgressFlower

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tapadoo.alerter.Alerter
import com.selronor.facebookdownloder.BuildConfig
import com.selronor.facebookdownloder.R

import java.util.regex.Pattern

/**
 * Keeps view references, the last links found and one shared progress dialog for the life of one
 * screen instance. The views and the progress dialog are set in onCreate before any click listener
 * can run.
 */
class MainActivity : AppCompatActivity() {

    //views
    private var iconFb: ImageView? = null
    private var btnDownloads: ImageView? = null
    private var btnModeChange: ImageView? = null
    private var editTextLink: EditText? = null
    /**
     * Last SD link found by getLink. It is stored through toString() on getFbLink's result, so a
     * missing link is held as the text "null" rather than as a Kotlin null.
     */
    private var sd: String? = null
    /**
     * Last HD link found by getLink. It is stored the same way as sd, so a missing HD block also
     * becomes the text "null".
     */
    private var hd: String? = null

    //shared preferences
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Modal spinner built once in createProgressBar. startDownload shows it, and both the early
     * returns in startDownload and the callbacks in getLink dismiss it.
     */
    private var acProgressFlower: ACProgressFlower? = null


    /**
     * Holds only the most recent theme dialog, so that a card tap inside that dialog can close it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Copy of the stored "User_theme_dark" flag as it was read in onCreate. The theme dialog
     * writes the preference but does not update this field.
     */
    var isNightModeOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The preferences must be loaded before the theme read below and before any listener that
        // writes the theme flag.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseContext)

        // A stored true gives night mode. False, or a key that was never written, gives day mode.
        isNightModeOn = sharedPreferences!!.getBoolean("User_theme_dark", false)
        if (isNightModeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Views must be found before listeners are attached, because setClickListeners uses safe
        // calls and would skip a null view without any error.
        initViews()
        setClickListeners()
        // startDownload uses acProgressFlower with !!, so the spinner must exist before the icon
        // can be tapped.
        createProgressBar()
    }

    /**
     * Connects the three top-level controls. The icon plays a press animation first and then
     * starts the download flow.
     */
    private fun setClickListeners() {
        btnDownloads?.setOnClickListener {
            showSettingsBottomSheet()
        }

        btnModeChange?.setOnClickListener {
            // Passing false makes the theme dialog closable by back or by an outside tap.
            showThemeAlertDialog(false)
        }

        iconFb?.setOnClickListener {
            it.startAnimation(AnimationUtils.loadAnimation(this@MainActivity, R.anim.button_click))
            startDownload()
        }
    }

    /**
     * Shows a chooser with two cards. A card tap switches the app-wide night mode, stores the
     * choice and closes the dialog. If isFirst is true, the dialog cannot be cancelled, so the
     * user must pick a card.
     */
    private fun showThemeAlertDialog(isFirst: Boolean) {
        val view = layoutInflater.inflate(R.layout.alertdialog_custom_darkmode, null)
        val btnDarkMode: CardView = view.findViewById(R.id.btn_dark_theme)
        val btnLightMode: CardView = view.findViewById(R.id.btn_light_theme)
        val onClickListener = View.OnClickListener {
            val edit = sharedPreferences!!.edit()
            // One listener serves both cards and tells them apart by comparing the clicked view
            // with each card.
            if (it == btnDarkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                edit.putBoolean("User_theme_dark", true)
            } else if (it == btnLightMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                edit.putBoolean("User_theme_dark", false)
            }
            // apply() writes the flag in the background, and the next onCreate reads it back.
            edit.apply()
            // Dismisses the stored dialog. This is the dialog that was tapped, unless a second
            // theme dialog has been opened since.
            if (alertDialog != null && alertDialog!!.isShowing)
                alertDialog!!.dismiss()
        }
        btnDarkMode.setOnClickListener(onClickListener)
        btnLightMode.setOnClickListener(onClickListener)

        // With isFirst false, back or an outside tap also closes the dialog, and nothing is saved.
        alertDialog = AlertDialog.Builder(this, R.style.DarkDialog)
            .setView(view)
            .setCancelable(!isFirst).show()
    }


    private fun initViews() {
        iconFb = findViewById(R.id.btn_facebook)
        editTextLink = findViewById(R.id.edit_text_link)
        btnDownloads = findViewById(R.id.btn_downloads)
        btnModeChange = findViewById(R.id.btn_mode_change)
    }


    /**
     * Pastes the text of the first clipboard item into the link field and shows a toast. If the
     * field already holds exactly that text, nothing happens, so returning to the screen does not
     * repeat the toast.
     */
    private fun getValueFromClipboard() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboardManager.hasPrimaryClip()) {
            val clipData = clipboardManager.primaryClip
            val item: ClipData.Item? = clipData!!.getItemAt(0)
            // non-text clips carry no text to paste
            if (item?.text != null) {
                val content = item.text.toString()
                if (editTextLink?.text.toString() != content) {
                    editTextLink?.setText(content)
                    Toast.makeText(this, "Pasted!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the single spinner that every lookup reuses.
     */
    private fun createProgressBar() {
        acProgressFlower = ACProgressFlower.Builder(this)
            .direction(100)
            .themeColor(Color.WHITE)
            .text("Processing...")
            .fadeColor(Color.DKGRAY).build();
        // Outside taps cannot close the spinner, so only code paths dismiss it.
        acProgressFlower!!.setCanceledOnTouchOutside(false)
    }


    /**
     * Posts the link as the form field "URLz" and reads the whole reply as one string. On success
     * it looks for both qualities and picks a sheet. On failure it shows the same alert as an
     * offline device.
     */
    private fun getLink(url: String) {
        AndroidNetworking.post("https://fdown.net/download.php")
            .addBodyParameter("URLz", url)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // A screen left or rotated during the lookup can no longer show its sheet.
                    if (isDestroyed) return
                    sd = getFbLink(response, false).toString()
                    hd = getFbLink(response, true).toString()

                    // For example, a page with an sdlink block but no hdlink block gives hd ==
                    // "null" and opens showDialogSd. A page with no sdlink block is reported as a
                    // private or invalid link, even if it has an HD link.
                    if (sd != "null") {
                        if (hd != "null") {
                            acProgressFlower?.dismiss()
                            showDialogBoth()
                        } else {
                            acProgressFlower?.dismiss()
                            showDialogSd()
                        }
                    } else {
                        acProgressFlower?.dismiss()
                        Toast.makeText(this@MainActivity, "Private Video URL", Toast.LENGTH_SHORT)
                            .show()
                        showAlert(
                            R.string.invalid_url_title,
                            R.string.invalid_url_message,
                            R.color.colorWarning
                        )
                    }
                }

                // Covers both network and HTTP failures. The spinner is closed first so the alert
                // is not hidden behind it.
                override fun onError(anError: ANError) {
                    acProgressFlower?.dismiss()
                    Log.e("anError", anError.toString())
                    showAlert(R.string.no_internet_title, R.string.no_internet, R.color.colorError)
                }

            })


    }


    /**
     * Posts a notification that reopens MainActivity when tapped. FLAG_ONE_SHOT means its
     * PendingIntent can be sent only once. reqCode is both the PendingIntent request code and the
     * notification id, so callers that all pass 1 replace the earlier notification instead of
     * adding a new one.
     */
    private fun showNotification(
        context: Context,
        title: String,
        message: String,
        intent: Intent,
        reqCode: Int
    ) {

        val pendingIntent =
            PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_ONE_SHOT)
        // The builder and the channel created below must use this same id, or the notification is
        // not tied to the channel.
        val CHANNEL_ID = "channel_name" // The id of the channel.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(CHANNEL_ID, "Channel Name", NotificationManager.IMPORTANCE_HIGH)
            // Creating a channel with an id that already exists does not add a second channel, so
            // this runs again on every notification.
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(reqCode, notificationBuilder.build())
        Log.d("showNotification", "showNotification: $reqCode")
    }

    /**
     * Hands the URL to the system DownloadManager, which fetches it in the background over Wi-Fi
     * or mobile data but not while roaming. The file goes into the public Downloads directory. For
     * example, name "12345" gives the subpath "/Fget//12345.mp4" under Downloads.
     */
    private fun enqueueDownload(uri: String, name: String) {
        val manager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloads =
            Uri.parse(uri)
        val request =
            DownloadManager.Request(downloads)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI
                            or DownloadManager.Request.NETWORK_MOBILE
                )
                .setAllowedOverRoaming(false)
                .setTitle("Fget Downloader")
                .setDescription("Downloading video $name.mp4")
                .setVisibleInDownloadsUi(true)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "/Fget//$name.mp4"
                )
        // The returned download id is dropped, so nothing in this class follows the download's
        // progress.
        manager.enqueue(request)

    }

    /**
     * Builds a new settings sheet on each call. It has cards for downloads, sharing, rating, the
     * privacy page and launching another installed app. Every card handler closes the sheet after
     * its action.
     */
    private fun showSettingsBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_settings, null)
        bottomSheetDialog.setContentView(view)
        view.findViewById<View>(R.id.card_view_downloads)
            .setOnClickListener(View.OnClickListener {
                startActivity(Intent(this, DownloadsActivity::class.java))
                overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                // The counter lives in the companion object, so the count outlasts this activity
                // instance for as long as the process runs. When the counter is null, the
                // increment is skipped.
                if (gotoDownloadsCount != null) {
                    gotoDownloadsCount = gotoDownloadsCount!! + 1
                }
                Log.d(TAG, "showSettingsBottomSheet: count $gotoDownloadsCount")
                bottomSheetDialog.dismiss()
            })
        view.findViewById<View>(R.id.card_view_share_app)
            .setOnClickListener {
                shareApp()
                bottomSheetDialog.dismiss()
            }
        view.findViewById<View>(R.id.card_view_rate_us)
            .setOnClickListener {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)
                )
                // Without a store app the market URI has no handler, and the exception is only
                // logged.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("TAG", "ActivityNotFoundException: Error " + e.message)
                }
                bottomSheetDialog.dismiss()
            }

        view.findViewById<View>(R.id.card_view_privacy)
            .setOnClickListener {
                // Any failure to open the page is printed, and the sheet still closes.
                try {
                    val uri = Uri.parse("https://privacy.example/policy")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    println("Error " + e.message)
                }
                bottomSheetDialog.dismiss()
            }
        view.findViewById<View>(R.id.card_view_goto_fb)
            .setOnClickListener {
                getOpenFacebookIntent(this)
                bottomSheetDialog.dismiss()
            }

        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        // Shows the version name compiled into BuildConfig after the translated label.
        tvVersion.text = "${getString(R.string.version_text)} ${BuildConfig.VERSION_NAME}"

        bottomSheetDialog.show()
    }

    /**
     * Tries to open the site URL inside the named package. If that package cannot handle it, any
     * app that can view the URL opens it instead.
     */
    private fun gotoFacebook() {
        val uri = Uri.parse("http://facebook.com/")
        val facebookIntent = Intent(Intent.ACTION_VIEW, uri)
        facebookIntent.setPackage("com.facebook.katana")
        try {
            startActivity(facebookIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://facebook.com/")
                )
            )
        }
    }

    /**
     * Launches the main activity of the named package when the package manager has a launch intent
     * for it, and shows a toast when it has none. The method returns nothing.
     */
    private fun getOpenFacebookIntent(context: Context) {
        try {
            val p: PackageManager = context.packageManager
            val packageName = "com.facebook.katana"
            val intent = p.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            if (intent != null) {
                startActivity(intent)
            } else Toast.makeText(
                this,
                "There is no package available in android",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("TAG", "getOpenFacebookIntent: error: " + e.message)
            e.stackTrace
        }
    }


    /**
     * Offers SD download, HD download and online play in one sheet. Each download button queues
     * its own link under a random numeric name and posts the same "Downloading" notification with
     * id 1.
     */
    private fun showDialogBoth() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_quality, null)
        bottomSheetDialog.setContentView(view)
        view.findViewById<View>(R.id.sd_btn_new)
            .setOnClickListener(View.OnClickListener {
                Log.e("TwoFrag", "url::2$sd")
                // The file name is a random number from a range wide enough that downloads do not
                // clash.
                enqueueDownload(sd!!, (0..Int.MAX_VALUE).random().toString())
                showNotification(
                    this,
                    "Downloading",
                    "Your download has been started",
                    Intent(this, MainActivity::class.java),
                    1
                )
                bottomSheetDialog.dismiss()
            })
        view.findViewById<View>(R.id.hd_btn_new)
            .setOnClickListener(View.OnClickListener {
                // Same flow as the SD button, using the HD link.
                enqueueDownload(hd!!, (0..Int.MAX_VALUE).random().toString())
                showNotification(
                    this,
                    "Downloading",
                    "Your download has been started",
                    Intent(this, MainActivity::class.java),
                    1
                )
                bottomSheetDialog.dismiss()
            })
        // Online play passes the SD link to PlayerActivity under the "message" extra, even when an
        // HD link is present.
        view.findViewById<View>(R.id.watch_online)
            .setOnClickListener(View.OnClickListener {
                val intent = Intent(this, PlayerActivity::class.java)
                intent.putExtra("message", sd)
                startActivity(intent)
                bottomSheetDialog.dismiss()
            })

        bottomSheetDialog.show()
    }

    /**
     * Inflates the same layout as showDialogBoth, but sets listeners only on the SD and
     * online-play buttons. No listener is set here on the HD button.
     */
    private fun showDialogSd() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_quality, null)
        bottomSheetDialog.setContentView(view)
        view.findViewById<View>(R.id.sd_btn_new)
            .setOnClickListener(View.OnClickListener {
                enqueueDownload(sd!!, (0..Int.MAX_VALUE).random().toString())
                showNotification(
                    this,
                    "Downloading",
                    "Your download has been started",
                    Intent(this, MainActivity::class.java),
                    1
                )
                bottomSheetDialog.dismiss()
            })
        view.findViewById<View>(R.id.watch_online)
            .setOnClickListener(View.OnClickListener {
                val intent = Intent(this, PlayerActivity::class.java)
                intent.putExtra("message", sd)
                startActivity(intent)
                bottomSheetDialog.dismiss()
            })
        bottomSheetDialog.show()
    }

    /**
     * Returns null when the source is null, when the id is absent, when no "download=" follows it,
     * or when no href is found between the id and "download=".
     */
    private fun getFbLink(mSource: String?, hd: Boolean): String? {
        if (mSource != null) {
            // These element ids mark where each quality's block starts in the returned HTML. The
            // hd flag picks which block is searched.
            val idStart = if (hd) "id=\"hdlink\"" else "id=\"sdlink\""
            val start_pos = mSource.indexOf(idStart)
            if (start_pos != -1) {
                // Only the text after the marker is searched, so an href that comes before it is
                // ignored.
                val url_section = mSource.substring(start_pos + idStart.length)
                // If "download=" does not follow the id, there is no link section.
                val end_pos = url_section.indexOf("download=")
                if (end_pos == -1) return null
                val final_url_section = url_section.substring(0, end_pos)

                // pull out the link from the "href" parameter
                val p = Pattern.compile("href=\"(.*?)\"")
                val m = p.matcher(final_url_section)
                if (m.find()) {
                    // The page HTML-escapes ampersands in the query string, so "&amp;" becomes "&"
                    // again before the URL is handed to DownloadManager. For example,
                    // "a?x=1&amp;y=2" becomes "a?x=1&y=2".
                    return m.group(1).replace("&amp;", "&")
                }
            }
        }
        return null
    }


    /**
     * Checks the input before calling getLink, in this order: network, the storage permission
     * request, a non-empty field, and a link that contains "facebook.com/" or "fb.watch/". The
     * spinner is shown first, and each check that stops the flow dismisses it before returning.
     */
    private fun startDownload() {
        acProgressFlower!!.show()

        if (isNetworkNotAvailable()) {
            showAlert(R.string.no_internet_title, R.string.no_internet, R.color.colorError)
            acProgressFlower!!.dismiss()
            return
        }

        checkPermission()

        // Testing for an empty field before the link form means an empty field gets the inline
        // field error, not the wrong-link alert.
        if (editTextLink?.text?.isEmpty()!!) {
            editTextLink!!.error = "Paste url first"
            acProgressFlower!!.dismiss()
            return
        }

        val url = editTextLink?.text.toString()
        if (!url.contains("facebook.com/") && !url.contains("fb.watch/")) {
            showAlert(R.string.correct_url_title, R.string.correct_url, R.color.colorWarning)
            acProgressFlower!!.dismiss()
            return
        }
        if (editTextLink?.text?.isNotEmpty()!!) {
            Log.d("TAG", "startDownload: url:::" + editTextLink?.text.toString())
            getLink(editTextLink?.text.toString())
        } else {
            Toast.makeText(this@MainActivity, "Url is invalid", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The network counts as unavailable when there is no active network, or when the active one is
     * neither connected nor connecting. A network that is still connecting counts as available, so
     * a lookup may start before the link is fully up.
     */
    private fun isNetworkNotAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo == null || !networkInfo.isConnectedOrConnecting
    }

    /**
     * Shows a banner at the top of the screen. title and message are string resource ids, and
     * color is a color resource id.
     */
    private fun showAlert(title: Int, message: Int, color: Int) {
        Alerter.create(this)
            .setTitle(getString(title))
            .setText(getString(message))
            .setIcon(R.drawable.ic_error)
            .setBackgroundColorRes(color)
            .show()
    }

    private fun checkPermission() {
        // The request is made from API 23, where runtime permissions begin, and only
        // READ_EXTERNAL_STORAGE is checked, although WRITE is requested too.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // onRequestPermissionsResult looks for request code 101 to match this request.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 101
            )
            acProgressFlower!!.dismiss()
        }
    }


    /**
     * Opens the system chooser with a plain-text store link for this package. A failure to start
     * the chooser is only logged.
     */
    private fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Fget")
            val shareMessage = "\nLet me recommend you this application\n\n" +
                    "https://play.google.com/store/apps/details?id=" +
                    "com.selronor.facebookdownloder" +
                    "\n\n"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            Log.e("TAG", "shareApp: exception: " + e.message)
        }
    }

    /**
     * Asks before leaving. OK closes the dialog and finishes this activity. Cancel, back or an
     * outside tap only closes the dialog. Rate us opens the store page and leaves the dialog open.
     */
    private fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.exit_alert_dialog_layout)
        dialog.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.custom_dialog_bg
            )
        )
        dialog.setCancelable(true)
        val btnOk = dialog.findViewById<TextView>(R.id.button_ok)
        val btnCancel = dialog.findViewById<TextView>(R.id.button_cancel)
        val btnRateUs = dialog.findViewById<TextView>(R.id.button_rate_us)
        btnOk.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnRateUs.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id="
                                    + applicationContext.packageName
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.e("TAG", "ActivityNotFoundException: Error " + e.message)
            }
        }
        dialog.show()
    }

    /**
     * Replaces the default back action, so pressing back alone does not finish the activity.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * Runs on every return to the screen, so a link copied in another app appears in the field
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        getValueFromClipboard()
    }

    /**
     * State shared by every instance of this activity for the life of the process.
     */
    companion object {
        const val TAG = "MainActivity"
        /**
         * Goes up by one each time the downloads card is tapped. It starts at 0, and nothing in
         * this class resets it.
         */
        var gotoDownloadsCount: Int? = 0
    }

    /**
     * Only the first result is checked. It belongs to READ_EXTERNAL_STORAGE, the first permission
     * in the request array.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
