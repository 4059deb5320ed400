/*
 * Stand-in for OkGo's com.lzy.okgo.model.Response: the converted body of a reply, or the exception
 * that stopped it, with the HTTP status of the raw OkHttp reply.
 */
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    /**
     * rawResponse is null when no reply arrived (network failure).
     */
    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * HTTP status code, -1 when no reply arrived.
     */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /**
     * HTTP status message ("OK"), null when no reply arrived.
     */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
