// Stand-in for Glide: with() gives a RequestManager that loads synchronously.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static com.bumptech.glide.manager.RequestManagerRetriever getRetriever(Context context) {
        // A new retriever each call; Glide shares one.
        return new com.bumptech.glide.manager.RequestManagerRetriever();
    }
}
