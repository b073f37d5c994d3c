package app.scan;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.CountDownLatch;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Counts the fragment's latch down once for each load, whether the bitmap arrives, fails or the
 * load is cleared first. This lets a waiter sized to the selection finish.
 */
public final class BitmapLoadTarget extends CustomTarget {
    public final ImageSourceFragment fragment;
    // Set once the bitmap arrived or failed, so a later clear of the same load does not count again.
    private boolean counted;

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // A failed save is noted for the waiter's toast; the count down happens either way.
        if (!MediaSaver.saveBitmapToGallery(this.fragment.requireActivity(), bitmap)) {
            this.fragment.saveFailed = true;
        }
        CountDownLatch countDownLatch = this.fragment.latch;
        counted = true;
        countDownLatch.countDown();
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        CountDownLatch countDownLatch = this.fragment.latch;
        if (!counted) {
            countDownLatch.countDown();
        }
    }

    // A failed decode counts down too, so the recover waiter still finishes.
    @Override
    public void onLoadFailed(Drawable drawable) {
        counted = true;
        this.fragment.saveFailed = true;
        this.fragment.latch.countDown();
    }

    public BitmapLoadTarget(ImageSourceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
