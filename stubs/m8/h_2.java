// Stand-in for Gson (obfuscated): b() is fromJson() on the real Gson.
package m8;

public final class h_2 {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
