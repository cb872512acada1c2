package com.dalberix.library.bean;

/**
 * 接口返回结构, with the payload of type T under "data" and the reply's sign under "gson_sign"
 * (checked by GsonSignUtils).
 */
public class ResBean<T> extends ResBaseBean {
    /** Code set by setException when a converter fails on a reply. */
    public static final int CODE_EXCEPTION = -1;

    private T data;
    private String gson_sign;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSign() {
        return gson_sign;
    }

    /**
     * Marks the reply as failed while parsing, so isSuccess is false.
     */
    public void setException() {
        setCode(CODE_EXCEPTION);
    }
}
