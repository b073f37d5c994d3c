/*
 * Callback pair that HttpClient.post reports to: the reply body or the failure.
 */
package app.ocr;

/** Receives the body text of a recognition reply, or the failure. */
public interface HttpCallback {
    void onResponse(String body);

    void onError(int code, Throwable error);
}
