/*
 * Shows the home screen and, on each of its three cards, starts one screen: the link screen, the
 * in-app browser or the saved downloads.
 */
package com.selronor.facebookdownloder.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selronor.facebookdownloder.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Home is not finished after any tap.
        binding.urlFb.setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        binding.browserFb.setOnClickListener { startActivity(Intent(this, BrowserActivity::class.java)) }
        binding.downloadFb.setOnClickListener { startActivity(Intent(this, DownloadsActivity::class.java)) }
    }
}
