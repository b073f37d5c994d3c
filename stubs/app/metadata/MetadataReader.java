// Stand-in for AndroidX emoji2 MetadataListReader (renamed): no emoji font metadata is read in this app.
package app.metadata;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MetadataReader {
    public static Object read(ByteBuffer buffer) throws IOException {
        throw new IOException("emoji metadata is not read here");
    }
}
