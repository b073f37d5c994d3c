// Stand-in for Lottie LottieNetworkCacheProvider (renamed).
package loading;

public interface Loader {
}
