/*
 * Test helpers for the Robolectric suites: Backend runs the in-process server and publishes its
 * base URL in the carwash.baseUrl system property, waitUntil polls a condition while draining the
 * main looper, and showsText searches a view tree. Suites call Backend.restart before each test,
 * and call waitUntil after any step whose result depends on a server reply.
 */
package com.nordano.carwashmaster

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started in-process; each restart serves a fresh copy of the seed on the same port. */
object Backend {
    private var port = 0
    private var server: BackendServer? = null

    fun restart() {
        stop()
        // After the first start, port holds the value start returned, so every later restart
        // passes that same port.
        server = BackendServer(port).also { port = it.start() }
        System.setProperty("carwash.baseUrl", "http://127.0.0.1:$port/")
    }

    fun stop() {
        server?.stop()
        server = null
    }
}

/** Runs the main looper until the condition holds, while replies arrive on OkHttp's threads. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        // The deadline is 15 s of wall-clock time, so a condition that never becomes true fails
        // the test instead of hanging.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** True when a TextView with exactly this text is in the tree under this view. */
fun View.showsText(text: String): Boolean =
    (this is TextView && this.text.toString() == text) ||
        (this is ViewGroup && (0 until childCount).any { getChildAt(it).showsText(text) })
