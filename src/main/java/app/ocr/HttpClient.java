package app.ocr;

import vd.v_2;
import vd.w_2;
import vd.x_2;
import vd.z_2;

/**
 * Client of the recognition server. The base URL and the API credentials are settings (system
 * properties), so runs can point the app at a local stand-in server.
 */
public final class HttpClient {
    public static final String DEFAULT_BASE_URL = "https://aip.baidubce.com/";
    private static HttpClient instance;
    public v_2 httpClient;

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** Base URL ending in '/', e.g. "http://127.0.0.1:8080/". */
    public static String baseUrl() {
        String url = System.getProperty("ocr.base_url", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String clientId() {
        return System.getProperty("ocr.client_id", "");
    }

    public static String clientSecret() {
        return System.getProperty("ocr.client_secret", "");
    }

    public synchronized void prepareRequest() {
        if (httpClient == null) {
            httpClient = new v_2();
        }
    }

    /** POSTs body to the base URL + relUrl and hands the reply to callback. */
    public void post(String relUrl, z_2 body, HttpCallback callback) {
        prepareRequest();
        x_2.a_2 builder = new x_2.a_2();
        builder.e(baseUrl() + relUrl);
        builder.d("POST", body);
        ((w_2) httpClient.a(builder.b())).b(new HttpCallbackAdapter(this, callback));
    }
}
