package com.dortelio.onsale.util;

/**
 * Takes the answer of an HttpFetchTask on the main thread: the body as a String, or null when the
 * request failed.
 */
public interface ResponseCallback {
    void onResult(Object result);
}
