// Stand-in for Lottie ValueParser: parses one value, scaled, from JSON.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import json.JsonParseException;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws JsonParseException;
}
