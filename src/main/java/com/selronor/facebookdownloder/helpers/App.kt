/*
 * Initializes the AndroidNetworking library once, when the application process starts.
 */
package com.selronor.facebookdownloder.helpers

import android.app.Application
import com.androidnetworking.AndroidNetworking

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AndroidNetworking.initialize(this)
    }
}
