// Stand-in for Glide ResourceEncoder (renamed): writes a resource to a file.
package encoding;

import java.io.File;

public interface ResultEncoder {
    boolean encode(Object data, File file, EncodeOptions options);

    WriteStrategy getStrategy(EncodeOptions options);
}
