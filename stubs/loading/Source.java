// Stand-in for Lottie LottieNetworkFetcher (renamed).
package loading;

public interface Source {
}
