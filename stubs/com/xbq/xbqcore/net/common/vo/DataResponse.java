package com.xbq.xbqcore.net.common.vo;

/** Stand-in for the base library's server answer of type T: whether it succeeded. */
public class DataResponse<T> {

    private final boolean success;

    public DataResponse(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
