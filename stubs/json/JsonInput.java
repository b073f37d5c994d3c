// Stand-in for Lottie JsonReader (renamed): the JSON token source a value parser reads.
package json;

public abstract class JsonInput {
}
