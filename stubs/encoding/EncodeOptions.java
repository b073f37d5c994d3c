// Stand-in for Glide Options (renamed, encoder side).
package encoding;

public class EncodeOptions extends app.options.Options {
}
