// Stand-in for Lottie JsonUtils (renamed): no Lottie animation is parsed in this app.
package parsing;

import com.airbnb.lottie.parser.moshi.JsonReader;

import json.JsonParseException;

public final class ValueParsers {
    public static Object parse(JsonReader reader, float scale) throws JsonParseException {
        // Always throws, where Lottie's parsers read a value from the reader.
        throw new JsonParseException("no Lottie parser");
    }
}
