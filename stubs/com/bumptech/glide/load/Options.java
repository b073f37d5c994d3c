// Stand-in for Glide Options: decode/encode options (none are set in this app).
package com.bumptech.glide.load;

public class Options {
}
