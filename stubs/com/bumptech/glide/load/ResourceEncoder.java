// Stand-in for Glide ResourceEncoder: writes a resource to a file.
package com.bumptech.glide.load;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    EncodeStrategy getEncodeStrategy(Options options);
}
