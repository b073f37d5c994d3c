/*
 * A lazily created singleton wraps one shared OkHttpClient. post joins the configured base URL and
 * a relative path into a POST and enqueues it, routing the reply through HttpCallbackAdapter to
 * the caller's HttpCallback. The base URL and credentials are read from system properties on every
 * call, so changing a property takes effect on the next request.
 */
package app.ocr;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the recognition server. The base URL and the API credentials are settings (system
 * properties), so runs can point the app at a local stand-in server.
 */
public final class HttpClient {
    public static final String DEFAULT_BASE_URL = "https://aip.baidubce.com/";
    private static HttpClient instance;
    public OkHttpClient httpClient;

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** Base URL ending in '/', e.g. "http://127.0.0.1:8080/". */
    public static String baseUrl() {
        String url = System.getProperty("ocr.base_url", DEFAULT_BASE_URL);
        // The trailing slash is added when missing, so relUrl is joined without a leading slash.
        return url.endsWith("/") ? url : url + "/";
    }

    public static String clientId() {
        return System.getProperty("ocr.client_id", "");
    }

    public static String clientSecret() {
        return System.getProperty("ocr.client_secret", "");
    }

    /**
     * Synchronized so that concurrent first posts still create only one OkHttpClient.
     */
    public synchronized void prepareRequest() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
    }

    /** POSTs body to the base URL + relUrl and hands the reply to callback. */
    public void post(String relUrl, RequestBody body, HttpCallback callback) {
        prepareRequest();
        Request.Builder builder = new Request.Builder();
        builder.url(baseUrl() + relUrl);
        builder.method("POST", body);
        // enqueue returns at once; the callback runs later on an OkHttp worker thread, not the UI
        // thread.
        httpClient.newCall(builder.build()).enqueue(new HttpCallbackAdapter(this, callback));
    }
}
