/*
 * Plays the URL passed in the "message" extra in a VideoView with a media controller, showing a
 * spinner until the video is ready. onCreate must call createProgressBar before playVideo, because
 * playVideo shows the spinner with !!. The prepared and error listeners hide it, and onDestroy
 * hides it if the activity closes first.
 */
package com.selronor.facebookdownloder.activities

import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import cc.cloudist.acplibrary.ACProgressFlower

import com.selronor.facebookdownloder.R

class PlayerActivity : AppCompatActivity() {
    private var acProgressFlower: ACProgressFlower? = null
    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        createProgressBar()
        playVideo()


    }

    private fun playVideo() {
        acProgressFlower!!.show()
        videoView = findViewById(R.id.videoView1)
        // A missing extras bundle throws here.
        val url = intent.extras!!.getString("message")
        //set media controller object
        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        controller.setMediaPlayer(videoView)
        val video = Uri.parse(url)
        videoView.setMediaController(controller)
        videoView.setVideoURI(video)

        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener {
            acProgressFlower!!.dismiss()
            videoView.start()
        })
        // Returning false lets VideoView's own error handling run after the spinner is hidden.
        videoView.setOnErrorListener { _, _, _ ->
            acProgressFlower!!.dismiss()
            false
        }
    }

    override fun onDestroy() {
        acProgressFlower?.dismiss()
        super.onDestroy()
    }

    private fun createProgressBar() {
        acProgressFlower = ACProgressFlower.Builder(this)
            .direction(100)
            .themeColor(Color.WHITE)
            .text("Loading...")
            .fadeColor(Color.DKGRAY).build()
        // Outside taps don't close the spinner, so it stays until the video is prepared or fails.
        acProgressFlower!!.setCanceledOnTouchOutside(false)
    }
}
