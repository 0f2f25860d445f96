// Stand-in for OkGo 3.x's model.Response (library not served): written from this app's callers.
package com.lzy.okgo.model;

/** The converted body of a request, or the exception that ended it. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final int code;

    private Response(T body, Throwable exception, int code) {
        this.body = body;
        this.exception = exception;
        this.code = code;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, null, code);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, exception, code);
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or 0 when none arrived. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
