// Stand-in for Glide Options (renamed): decode/encode options (none are set in this app).
package app.options;

public class Options {
}
