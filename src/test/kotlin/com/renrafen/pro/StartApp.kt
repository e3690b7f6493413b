/*
 * Launches the app's launcher activity under Robolectric, lets queued main-looper work run for two
 * seconds of virtual time, then renders the window's decor view into an ARGB bitmap and saves it
 * as a PNG.
 */
package com.renrafen.pro

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import devicekeystore.DeviceKeyStore
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README: Robolectric hosts the app, launches the manifest's launcher
 * activity as Android does, and the first screen is written to target/screenshots/start.png.
 * The host's part is registering the device key store, which a device provides itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Installed before the launch so the app finds AndroidKeyStore when it first opens its
        // keys.
        DeviceKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // A zero width or height here would make createBitmap throw.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val out = File("target/screenshots/start.png")
                out.parentFile!!.mkdirs()
                // PNG is lossless, so the quality argument 100 has no effect.
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: ${out.absolutePath}")
            }
        }
    }
}
