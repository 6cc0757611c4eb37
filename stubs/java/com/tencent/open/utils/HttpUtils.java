// Stand-in for Tencent open SDK utils (stubs/): the request failure types the SDK reports.
package com.tencent.open.utils;

public final class HttpUtils {
    public static class NetworkUnavailableException extends Exception {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends Exception {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
