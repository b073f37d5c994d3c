/*
 * Holds two gates that run before tools. show calls the callback at once on the caller's thread.
 * Permission picks the image-read permission for the running Android version and calls onGranted
 * if it is already held. Otherwise it starts the system request and reports onDenied straight
 * away, without waiting for the user's answer.
 */
package app.util

import android.app.Activity

// Gate in front of the paid tools: this build shows no ad, so the callback runs at once.
object AdManager {
    fun interface Callback {
        fun onAdClosed()
    }

    @JvmStatic
    fun show(activity: Activity, callback: Callback) {
        callback.onAdClosed()
    }

    // Storage permission for picking pictures (PICColorActivity, the watermark screen).
    @JvmField
    val permission = Permission()

    class Permission {
        interface PermissionResultCallback {
            fun onGranted()
            fun onDenied()
        }

        fun requestPermission(activity: Activity, callback: PermissionResultCallback) {
            // API 33 and above read pictures through READ_MEDIA_IMAGES, and older versions use
            // READ_EXTERNAL_STORAGE.
            val perm = if (android.os.Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
            else "android.permission.READ_EXTERNAL_STORAGE"
            if (activity.checkSelfPermission(perm) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                callback.onGranted()
            } else {
                // Asks the system; the next tap goes through once it is granted.
                activity.requestPermissions(arrayOf(perm), 0x5A)
                // This fires while the request is still pending; the user's answer arrives later
                // through the activity's onRequestPermissionsResult with request code 0x5A.
                callback.onDenied()
            }
        }
    }
}
