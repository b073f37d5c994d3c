// Stand-in for Lottie LottieNetworkFetcher.
package com.airbnb.lottie.network;

public interface LottieNetworkFetcher {
}
