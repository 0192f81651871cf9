package com.selronor.facebookdownloder

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import resolver.ResolverServer

import java.io.File

/** Starts the manifest's launcher activity as the system does. */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // Null, and the test fails here, when the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** Starts the activity that [from] last asked for, as the system would. */
fun <T : Activity> follow(from: Activity): T {
    // Takes the intent off the queue, so each call follows one start.
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** Taps the home screen's card [cardId] and starts the screen it opens. */
fun <T : Activity> openFromHome(cardId: Int): T {
    val home = launchApp()
    home.findViewById<View>(cardId).performClick()
    return follow(home)
}

/** Runs the main looper until [done] holds, for answers that come from other threads. */
fun idleUntil(done: () -> Boolean) {
    // The 10-second cap turns a hang into a "timed out" failure.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The pause lets background threads post their answers before the next idle.
        Thread.sleep(20)
    }
}

/** The resolver's stand-in over [folder] holding [names], with the app's requests pointed at it. */
fun startResolver(folder: File, vararg names: String): ResolverServer {
    // Each named file gets 64 zero bytes for the resolver to serve.
    names.forEach { File(folder, it).writeBytes(ByteArray(64)) }
    // Port 0 takes any free port. Callers must clear the host property afterwards.
    return ResolverServer(0, folder).also { System.setProperty("androidnetworking.host", it.address()) }
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
