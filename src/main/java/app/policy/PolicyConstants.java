/*
 * The two page URLs are built once, when the class loads, from the host setting, so assigning host
 * later leaves them unchanged.
 */
package app.policy;

/**
 * Addresses of the user agreement and privacy policy pages. The host is a setting: system
 * property {@code policy.host}.
 */
public final class PolicyConstants {
    public static String host = System.getProperty("policy.host", "http://api.agreement.example");
    public static String privacyUrl = host + "/agreement/app/privacy";
    public static String userUrl = host + "/agreement/app/user";
}
