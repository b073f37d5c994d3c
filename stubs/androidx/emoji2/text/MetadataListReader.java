// Stand-in for AndroidX emoji2 MetadataListReader: no emoji font metadata is read in this app.
package androidx.emoji2.text;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataListReader {
    public static Object read(ByteBuffer buffer) throws IOException {
        // AndroidX parses the font metadata from the buffer; this stub always throws.
        throw new IOException("emoji metadata is not read here");
    }
}
