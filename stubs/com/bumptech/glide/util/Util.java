// Stand-in for Glide Util: thread checks.
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
