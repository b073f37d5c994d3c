/*
 * Holds one LiveData field per kind of recognition result plus a shared errorMessage, and sends
 * requests whose replies reach those fields through callback classes. A token comes first:
 * requestToken fetches it with a GET and TokenCallback puts it on tokenData. The other methods
 * take a token, read an image file, Base64-encode and then URL-encode it into a form body, and
 * post it to an endpoint path with the token as a query parameter. Each sending method checks for
 * an empty token or path first and sets errorMessage instead of sending. All calls are
 * asynchronous and return nothing.
 */
package app.ocr;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.v_2;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.IDCardBean;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.imaging.Base64Util;
import app.imaging.ImageCompressUtil;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class OcrViewModel extends AndroidViewModel {

    /**
     * Set by TokenCallback from the reply to requestToken.
     */
    public final MutableLiveData<DiscernTokenBean> tokenData = new MutableLiveData<>();
    /**
     * Filled by DiscernCallback with the result list of every classifyImage reply.
     */
    public final MutableLiveData<ArrayList<DiscernInfoBean>> discernInfoList = new MutableLiveData<>();
    /**
     * Filled by WordInfoCallback for both recognizeNumbers and recognizeGeneralBasic, so one
     * observer sees both kinds of reply.
     */
    public final MutableLiveData<WordInfoBean> wordInfo = new MutableLiveData<>();
    public final MutableLiveData<CurrencyInfoBean> currencyInfo = new MutableLiveData<>();
    /**
     * Style transfer replies (result type 9), kept apart from currencyInfo so that they reach
     * different observers than types 6, 8, 10, 12, 13 and 14.
     */
    public final MutableLiveData<CurrencyInfoBean> styleTransferInfo = new MutableLiveData<>();
    /**
     * Result type 20.
     */
    public final MutableLiveData<WordPicRemoveDiSe> wordPicRemove = new MutableLiveData<>();
    /**
     * Result type 11, from recognizeRedWine.
     */
    public final MutableLiveData<RedWineBean> redWineInfo = new MutableLiveData<>();
    /**
     * Result type 18.
     */
    public final MutableLiveData<IDCardBean> idCardInfo = new MutableLiveData<>();
    public final MutableLiveData<CardInfoBean> cardInfo = new MutableLiveData<>();
    /**
     * Travel permit fields, filled by CardRecognizeCallback from "words_result". cardInfo is filled
     * by result type 19 from "result".
     */
    public final MutableLiveData<CardInfoBean> permitInfo = new MutableLiveData<>();
    /**
     * Receives every failure message, both from the callbacks and from the empty-input checks of
     * the sending methods.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public OcrViewModel(Application application) {
        super(application);
    }

    /**
     * 请求token
     */
    public final void requestToken(String clientId, String clientSecret) {
        String query = "grant_type=client_credentials&client_id=" + clientId + "&client_secret=" + clientSecret;
        HttpClient client = HttpClient.getInstance();
        HttpCallback callback = new TokenCallback(clientId, clientSecret, this);
        Request.Builder builder = new Request.Builder();
        client.prepareRequest();
        // Built on the same base URL as the relative paths passed to client.post elsewhere.
        builder.url(HttpClient.baseUrl() + "oauth/2.0/token?" + query);
        // OkHttp requires a null body for GET, so the token request carries its parameters only in
        // the query.
        builder.method("GET", null);
        Request request = builder.build();
        // This request is built and enqueued here directly rather than through client.post;
        // HttpCallbackAdapter turns its outcome into TokenCallback's onError or onResponse.
        Call call = client.httpClient.newCall(request);
        HttpCallbackAdapter adapter = new HttpCallbackAdapter(client, callback);
        call.enqueue(adapter);
    }

    /**
     * 数字识别
     */
    public final void recognizeNumbers(String token, String path) throws FileNotFoundException, UnsupportedEncodingException {
        // An empty token or path stops here with a message; no file is read, nothing is sent and
        // no exception is thrown.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        Log.i("HttpManager", "压缩后" + path);
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        // Base64 text can contain '+', '/' and '=', which a form body would misread ('+' as a
        // space), so the text is URL-encoded as UTF-8 before it joins the form. The same two steps
        // appear in each sending method below.
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        String form = "image=" + imgParam + "&paragraph=true&detect_direction=true";
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url = "rest/2.0/ocr/v1/numbers?access_token=" + token;
        HttpClient client = HttpClient.getInstance();
        // The reply reaches wordInfo through WordInfoCallback.
        HttpCallback callback = new WordInfoCallback(this);
        client.post(url, body, callback);
    }

    /**
     * 按类型识别图像
     */
    public final void classifyImage(String token, String path, int resultType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        Log.i("HttpManager", "压缩后" + path);
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        // baike_num=1 is sent for every type, the bank card path of type 19 included.
        String form = "image=" + imgParam + "&baike_num=1";
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url;
        // Maps the type to an endpoint path; for example type 17 gives
        // "rest/2.0/image-classify/v1/car?access_token=" plus the token, and an unlisted type such
        // as 5 falls back to the animal path.
        switch (resultType) {
            case 1: 
                url = "rest/2.0/image-classify/v1/plant";
                break;
            case 2: 
                url = "rest/2.0/image-classify/v1/classify/ingredient";
                break;
            case 3: 
                url = "rest/2.0/image-classify/v2/dish";
                break;
            case 4: 
                url = "rest/2.0/image-classify/v1/animal";
                break;
            case 16: 
                url = "rest/2.0/image-classify/v1/multi_object_detect";
                break;
            case 17: 
                url = "rest/2.0/image-classify/v1/car";
                break;
            case 19: 
                url = "rest/2.0/ocr/v1/bankcard";
                break;
            case 15: 
                url = "rest/2.0/image-classify/v2/advanced_general";
                break;
            default: 
                url = "rest/2.0/image-classify/v1/animal";
                break;
        }
        url = url + "?access_token=" + token;

        HttpClient client = HttpClient.getInstance();
        // Every type, the bank card one included, replies through DiscernCallback into
        // discernInfoList, not through OcrResultCallback.
        HttpCallback callback = new DiscernCallback(this);
        client.post(url, body, callback);
    }

    /**
     * 通用文字
     */
    public final void recognizeGeneralBasic(String accessToken, String path) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        // Sends detect_direction but not paragraph, unlike recognizeNumbers, and the reply shares
        // wordInfo with it.
        String form = "image=" + imgParam + "&detect_direction=true";
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url = "rest/2.0/ocr/v1/general_basic?access_token=" + accessToken;

        HttpClient client = HttpClient.getInstance();
        HttpCallback callback = new WordInfoCallback(this);
        client.post(url, body, callback);
    }

    public final void idCard(String token, String path, int resultType, String apiPath) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        // The form always asks for the front side of the card.
        String form = "image=" + imgParam + "&id_card_side=front";
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url = v_2.g(apiPath, "?access_token=", token);
        // OcrResultCallback picks its branch from resultType, so the caller decides the target
        // field; for example 18 fills idCardInfo.
        postRecognition(url, body, resultType);
    }

    /**
     * Shared sender for the methods whose replies are routed by result type; it makes no
     * empty-input check of its own.
     */
    public final void postRecognition(String url, RequestBody body, int resultType) {
        HttpClient client = HttpClient.getInstance();
        HttpCallback callback = new OcrResultCallback(resultType, this);
        client.post(url, body, callback);
    }

    public final void idCardFront(String token, String path, int resultType, String apiPath, String idCardSide) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        String form = "image=" + imgParam + "&id_card_side=front";
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url = v_2.g(apiPath, "?access_token=", token);

        // As in idCard, the side sent is front, and resultType picks the OcrResultCallback branch.
        postRecognition(url, body, resultType);
    }

    public final void recognizeImageBase64(String token, String path, int resultType, String apiPath) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        // Only the image is sent, with no extra options; apiPath alone decides the endpoint.
        String form = "image=" + imgParam;
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        String url = v_2.g(apiPath, "?access_token=", token);
        postRecognition(url, body, resultType);
    }

    public final void recognizeRedWine(String token, String path, int resultType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        String form = "image=" + imgParam;
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        // The endpoint is fixed here, but resultType still selects the OcrResultCallback branch;
        // 11 is the one that fills redWineInfo.
        String url = v_2.g("rest/2.0/image-classify/v1/redwine", "?access_token=", token);

        postRecognition(url, body, resultType);
    }

    public final void transferImageStyle(String accessToken, String path, int resultType, String styleOption) {
        // The whole body sits in one try so that the checked exceptions from file reading and
        // encoding can be rethrown through rethrow without a throws clause; the caller still
        // receives the original exception object.
        try {
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(path)) {
                errorMessage.j("操作频繁，请您稍后。");
                return;
            }

            Log.i("HttpManager", "压缩后" + path);
            byte[] imgData = ImageCompressUtil.readFileByBytes(path);
            String imgStr = Base64Util.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");
            // styleOption is appended as given, without URL encoding.
            String form = "image=" + imgParam + "&option=" + styleOption;
            RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
            String url = v_2.g("rest/2.0/image-process/v1/style_trans", "?access_token=", accessToken);

            // Type 9 is the OcrResultCallback branch that fills styleTransferInfo.
            postRecognition(url, body, resultType);
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * 通用物体和场景识别
     */
    public final void recognizeAdvancedGeneral(String token, String path, int resultType) throws FileNotFoundException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(path)) {
            errorMessage.j("操作频繁，请您稍后。");
            return;
        }
        byte[] imgData = ImageCompressUtil.readFileByBytes(path);
        String imgStr = Base64Util.encode(imgData);
        String imgParam = URLEncoder.encode(imgStr, "UTF-8");
        String form = "image=" + imgParam;
        RequestBody body = RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded"));
        // Same endpoint as type 15 in classifyImage, but this reply goes through OcrResultCallback
        // by resultType instead of to discernInfoList.
        String url = v_2.g("rest/2.0/image-classify/v2/advanced_general", "?access_token=", token);
        postRecognition(url, body, resultType);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the compiler does not treat this throw
        // as a checked one. At run time the original Throwable is thrown unchanged, and the
        // declared return value is never produced.
        throw (T) thrown;
    }

}
