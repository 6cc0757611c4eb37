/*
 * Callback contract for a request that yields a JSONObject response. It has one success method and
 * a separate handler for each failure kind: network unavailable, malformed URL, socket timeout,
 * I/O error, HTTP status error, JSON error, and any other exception.
 */
package callback;

import com.tencent.open.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract interface RequestErrorListener {
    void onException(final Exception e);

    void onJsonError(final JSONException e);

    void onResponse(JSONObject response);


    void onNetworkUnavailable(final HttpUtils.NetworkUnavailableException e);

    void onMalformedUrl(final MalformedURLException e);

    void onSocketTimeout(final SocketTimeoutException e);

    void onIoError(final IOException e);

    void onHttpStatusError(final HttpUtils.HttpStatusException e);
}
