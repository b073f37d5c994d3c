// Stand-in for Glide Executors: the main-thread executor.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor MAIN_THREAD_EXECUTOR = new Handler(Looper.getMainLooper())::post;
}
