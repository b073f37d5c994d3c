// Stand-in for the IOException Lottie's JSON reading throws.
package json;

import java.io.IOException;

public class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
