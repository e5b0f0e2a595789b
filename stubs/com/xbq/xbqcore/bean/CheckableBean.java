package com.xbq.xbqcore.bean;

/** Stand-in for the base library's list item wrapper. */
public class CheckableBean<T> {

    private final T data;

    public CheckableBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
