/*
 * Encodes bytes in one call through java.util.Base64 and returns the whole string with padding.
 */
package app.imaging;

/** Standard Base64 (RFC 4648 alphabet, no line breaks). */
public final class Base64Util {
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
