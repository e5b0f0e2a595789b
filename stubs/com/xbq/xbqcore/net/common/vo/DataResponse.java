package com.xbq.xbqcore.net.common.vo;

/** Stand-in for the base library's server answer. */
public class DataResponse<T> {

    private final boolean success;
    private final String message;
    private final T data;

    public DataResponse(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
