// Stand-in for Lottie ValueParser (renamed): reads one value, scaled, from JSON.
package parsing;

import json.JsonInput;
import json.JsonParseException;

public interface ValueReader {
    Object read(JsonInput reader, float scale) throws JsonParseException;
}
