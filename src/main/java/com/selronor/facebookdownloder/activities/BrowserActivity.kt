/*
 * Shows Facebook in a WebView and injects a script that makes each inline video element call
 * processVideo when tapped. download_simple then posts the video id to a remote download page, and
 * getFbLink scrapes the SD and HD hrefs out of the returned HTML into the shared sd and hd fields.
 * The response handler picks a bottom sheet based on which links were found. Its buttons read
 * those fields when tapped, to enqueue a DownloadManager job and post a notification, or to open
 * PlayerActivity with the SD link.
 */
package com.selronor.facebookdownloder.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selronor.facebookdownloder.R
import com.selronor.facebookdownloder.databinding.ActivityBrowserActivtyBinding

import java.io.File
import java.util.regex.Pattern

class BrowserActivity : AppCompatActivity() {

    private var _binding: ActivityBrowserActivtyBinding? = null
    private val binding get() = _binding!!

    private var back: ImageView? = null
    private var help: ImageView? = null
    var webFacebookBrowser: WebView? = null
    var dialog: AlertDialog? = null
    /**
     * These hold the links from the latest response as text. A link that was not found is stored
     * as the string "null", because toString() is applied to a null result.
     */
    var sd: String? = null
    var hd: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_activty)

        webFacebookBrowser = findViewById(R.id.web_facebook_browser)
        back = findViewById(R.id.back_btn)
        help = findViewById(R.id.info_btn)
        help?.setOnClickListener { showDialog(this@BrowserActivity) }
        back?.setOnClickListener { onBackPressed() }
        loadWebView()
    }

    /**
     * setCancelable(false) blocks both back and outside taps, so the close_info card is the only
     * way to dismiss the help dialog.
     */
    private fun showDialog(activity: Activity) {

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.help_layout) //Setting custom view
        val closeButton = dialog.findViewById<CardView>(R.id.close_info)
        closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    @SuppressLint("AddJavascriptInterface")
    private fun loadWebView() {

        webFacebookBrowser?.settings?.javaScriptEnabled = true
        webFacebookBrowser?.settings?.pluginState = WebSettings.PluginState.ON
        webFacebookBrowser?.settings?.builtInZoomControls = true
        webFacebookBrowser?.settings?.displayZoomControls = true
        webFacebookBrowser?.settings?.useWideViewPort = true
        webFacebookBrowser?.settings?.loadWithOverviewMode = true
        webFacebookBrowser?.settings?.domStorageEnabled = true
        // The page script calls the FBDownloader name. Only methods marked @JavascriptInterface,
        // here processVideo, can be reached from page scripts.
        webFacebookBrowser?.addJavascriptInterface(this, "FBDownloader")
        webFacebookBrowser?.addJavascriptInterface(this, "mJava")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webFacebookBrowser?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            binding.webFacebookBrowser.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        webFacebookBrowser?.webViewClient = object : WebViewClient() {
            // Each div whose data-sigil contains inlineVideo loses that attribute, so later runs
            // skip it. It then gets an onClick that passes the src and videoID from its JSON
            // data-store to processVideo.
            override fun onPageFinished(view: WebView, url: String) {

                webFacebookBrowser?.loadUrl(
                    "javascript:(function() { var el = document.querySelectorAll('div[data-sigil]');" +
                            "for(var i=0;i<el.length; i++)" +
                            "{var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){" +
                            "delete el[i].dataset.sigil;" +
                            "var jsonData = JSON.parse(el[i].dataset.store);" +
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                            "}}})()"
                )
            }

            // The same rewrite runs on every resource load, so video elements that appear after
            // onPageFinished also get the handler. The function is also kept as
            // window.prepareVideo and set as window.onload.
            override fun onLoadResource(view: WebView, url: String) {


                webFacebookBrowser?.loadUrl(
                    "javascript:(window.prepareVideo = function() { var el = document.querySelectorAll('div[data-sigil]');" +

                            "for(var i=0;i<el.length; i++)" +
                            "{var sigil = el[i].dataset.sigil;" +
                            "if(sigil.indexOf('inlineVideo') > -1){" +
                            "delete el[i].dataset.sigil;console.log(i);" +
                            "var jsonData = JSON.parse(el[i].dataset.store);" +
                            "el[i].setAttribute('onClick', 'FBDownloader.processVideo(\"'+jsonData['src']+'\",\"'+jsonData['videoID']+'\");');" +
                            "}}})()"
                )

                webFacebookBrowser?.loadUrl("javascript:(function() { window.onload=prepareVideo; })()")
            }
        }
        // CookieSyncManager must be created before getInstance is called. Accepting cookies lets
        // the site keep its session across loads.
        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().setAcceptCookie(true)
        CookieSyncManager.getInstance().startSync()
        webFacebookBrowser?.loadUrl("https://www.facebook.com")
    }


    /**
     * Downloads are allowed over Wi-Fi or mobile data but not while roaming. For name 123 the file
     * is saved as 123.mp4 in an Fget folder under the public Downloads directory.
     */
    private fun enqueueDownload(uri: String, name: String) {
        val manager: DownloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri: Uri = Uri.parse(uri)
        val request: DownloadManager.Request = DownloadManager.Request(downloadUri)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        ).setAllowedOverRoaming(false).setTitle("Downloading video $name.mp4")
            .setDescription("Downloading video $name.mp4").setVisibleInDownloadsUi(true)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "/Fget//" + name + ".mp4"
            )
        manager.enqueue(request)
    }

    // Called by the script injected into each page when an inline video is tapped.
    @JavascriptInterface
    fun processVideo(vdata: String, vid: String) {
        // WebView calls this on its own background thread, not the UI thread. The request below is
        // asynchronous, so this returns at once.
        download_simple(vdata, vid)
    }

    /**
     * The vid is sent as a video.php?v=<vid> page URL in the URLz form field. For example, vid 123
     * becomes video.php?v=123.
     */
    private fun download_simple(vdata: String, vid: String) {
        AndroidNetworking.post("https://fdown.net/download.php").addBodyParameter(
            "URLz",
            "https://www.facebook.com/video.php?v=$vid"
        ).build().getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                // The reply can arrive after the activity is destroyed. Returning here keeps the
                // toast and bottom sheet off a dead window.
                if (isDestroyed) return
                sd = getFbLink(response, false).toString()
                hd = getFbLink(response, true).toString()
                Log.e("TwoFrag", "url:: $sd" + "hd:: $hd")
                // With both links, the two-quality sheet is shown; with only SD, the SD sheet.
                // With no SD link, the video is reported as private, even if an HD link was found.
                if (sd != "null") {
                    if (hd != "null") {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                        show_dialog_both(vid)
                    } else {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                        show_dialog_sd(vid)
                    }
                } else {
                    Toast.makeText(
                        this@BrowserActivity, "Private Video URL", Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Every network or HTTP failure ends here and is shown with the no_internet message.
            override fun onError(anError: ANError) {
                Log.e("anErrror", anError.toString())
                Toast.makeText(this@BrowserActivity, R.string.no_internet, Toast.LENGTH_SHORT).show()
                if (dialog != null) {
                    dialog!!.dismiss()
                }
            }
        })
    }

    /**
     * Finds the first id="hdlink" or id="sdlink" marker and cuts the text from there up to the
     * next download=. It then takes the first href="..." value in that slice and turns &amp; into
     * &. For example, id="sdlink" href="a?x=1&amp;y=2" download= gives a?x=1&y=2. A null source, a
     * missing marker, no download= after it, or no href gives null.
     */
    fun getFbLink(mSource: String?, hd: Boolean): String? {
        mSource?.let {
            val idregx = if (hd) "id=\"hdlink\"" else "id=\"sdlink\""
            if (it.indexOf(idregx) != -1) {
                val maindiv = mSource.substring(mSource.indexOf(idregx) + idregx.length)
                val end = maindiv.indexOf("download=")
                if (end == -1) return null
                val formFbLink =
                    maindiv.substring(0, end)
                val p = Pattern.compile(
                    "href=\"(.*?)\""
                )
                val m = p.matcher(formFbLink)
                if (m.find()) {
                    val url = m.group(1)
                    return url.replace("&amp;", "&")
                }
            }
        }
        return null
    }


    /**
     * Saves vdata as Facebook_<vid>.mp4 under Download/Video Downloader on external storage. Any
     * exception while building or enqueuing the request is caught and shown in a toast.
     */
    fun download_old(vdata: String?, vid: String?) {
        try {
            val destinationDirectory: String = Environment.getExternalStorageDirectory()
                .toString() + File.separator + "Download/Video Downloader" + File.separator
            val file = File(destinationDirectory)
            if (!file.exists()) {
                file.mkdir()
            }
            Log.e("link_type", vdata.toString())
            val uri: Uri = Uri.parse("file://$destinationDirectory/Facebook_$vid.mp4")

            val download_uri: Uri = Uri.parse(vdata)
            val request = DownloadManager.Request(download_uri)
            request.setDestinationUri(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            Toast.makeText(this, "Download Started", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Download Failed: $e", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The PendingIntent opens intent once and the notification clears itself after a tap. reqCode
     * serves as both request code and notification id, so calls with the same code replace each
     * other. On Android O and later, the channel is registered first so the notification can be
     * shown.
     */
    fun showNotification(
        context: Context,
        title: String?,
        message: String?,
        intent: Intent?,
        reqCode: Int
    ) {
        val pendingIntent =
            PendingIntent.getActivity(context, reqCode, intent, PendingIntent.FLAG_ONE_SHOT)
        val CHANNEL_ID = "channel_name" // The id of the channel.
        val name: CharSequence = "Channel Name"
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher_round) // notification icon
            .setContentTitle(title) // title for notification
            .setContentText(message) // message for notification
            .setAutoCancel(true) // clear notification after click
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
        val mNotificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        mNotificationManager.notify(reqCode, notificationBuilder.build())
        Log.d("showNotification", "showNotification: $reqCode")
    }

    /**
     * Download buttons enqueue the file, post notification 1 leading to MainActivity, and close
     * the sheet.
     */
    fun show_dialog_both(vid: String?) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_quality, null)
        bottomSheetDialog.setContentView(view)
        view.findViewById<View>(R.id.sd_btn_new)!!.setOnClickListener {
            Log.e("TwoFrag", "url::2$sd")
            enqueueDownload(sd!!, vid!!)
            val intent =
                Intent(this@BrowserActivity, MainActivity::class.java)
            showNotification(
                this@BrowserActivity,
                "Downloading",
                "Your download has been started",
                intent,
                1
            )
            bottomSheetDialog.dismiss()
        }
        view.findViewById<View>(R.id.hd_btn_new)!!.setOnClickListener {
            enqueueDownload(hd!!, vid!!)
            val intent =
                Intent(this@BrowserActivity, MainActivity::class.java)
            showNotification(
                this@BrowserActivity,
                "Downloading",
                "Your download has been started",
                intent,
                1
            )
            bottomSheetDialog.dismiss()
        }

        // Streaming always uses the SD link, passed under the "message" key that PlayerActivity
        // reads.
        view.findViewById<View>(R.id.watch_online)!!.setOnClickListener {
            val intent =
                Intent(this@BrowserActivity, PlayerActivity::class.java)
            intent.putExtra("message", sd)
            startActivity(intent)
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Uses the same layout as show_dialog_both, but the HD button gets no listener. The SD button
     * first toasts the raw link.
     */
    fun show_dialog_sd(vid: String?) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_quality, null)
        bottomSheetDialog.setContentView(view)
        view.findViewById<View>(R.id.sd_btn_new)!!.setOnClickListener {
            Toast.makeText(this@BrowserActivity, "" + sd, Toast.LENGTH_SHORT).show()
            enqueueDownload(sd!!, vid!!)
            val intent =
                Intent(this@BrowserActivity, MainActivity::class.java)
            showNotification(
                this@BrowserActivity,
                "Downloading",
                "Your download has been started",
                intent,
                1
            )
            bottomSheetDialog.dismiss()
        }

        view.findViewById<View>(R.id.watch_online)!!.setOnClickListener {
            val intent =
                Intent(this@BrowserActivity, PlayerActivity::class.java)
            intent.putExtra("message", sd)
            startActivity(intent)
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

}
