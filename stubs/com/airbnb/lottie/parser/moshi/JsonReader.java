// Stand-in for Lottie JsonReader: the JSON token source a value parser reads.
package com.airbnb.lottie.parser.moshi;

public abstract class JsonReader {
}
