// Stand-in for Glide EncodeStrategy (renamed).
package encoding;

public enum WriteStrategy {
    SOURCE, TRANSFORMED, NONE
}
