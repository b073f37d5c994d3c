// Stand-in for Lottie LottieNetworkCacheProvider.
package com.airbnb.lottie.network;

public interface LottieNetworkCacheProvider {
}
