// Stand-in for Glide RequestManagerRetriever: hands out the request manager for a
// context or a fragment; loads here are synchronous, so no lifecycle binding is kept.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public final FrameWaiter frameWaiter = new FrameWaiter();

    public RequestManager get(Context context) {
        return Glide.with(context);
    }

    /**
     * Ignores the fragment and visibility, unlike Glide, which ties the manager to the fragment's
     * lifecycle.
     */
    public RequestManager supportFragmentGet(Context context, FragmentManager fragmentManager, Fragment fragment, boolean isParentVisible) {
        return Glide.with(context);
    }

    /** Stand-in for Glide FrameWaiter: nothing waits for a first frame here. */
    public static class FrameWaiter {
        public void registerSelf(Activity activity) {
        }
    }
}
