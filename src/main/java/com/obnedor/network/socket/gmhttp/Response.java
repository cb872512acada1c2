/*
 * Carries the result of a request: the Request it answers, a status code, string-valued headers
 * and the body bytes. Every field is set only through its setter, so the code reads 0 and the
 * others read null until they are filled in.
 */
package com.obnedor.network.socket.gmhttp;

import com.obnedor.commbase.obneDorDataMapBase;

public class Response {
    private Request request;
    private int code;
    private obneDorDataMapBase<String,String> headers;
    private byte[] body;

    public byte[] getBody() {
        return this.body;
    }

    public int getCode() {
        return this.code;
    }

    public obneDorDataMapBase<String, String> getHeaders() {
        return this.headers;
    }

    public Request getRequest() {
        return this.request;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHeaders(obneDorDataMapBase<String,String> headers) {
        this.headers = headers;
    }

    public void setRequest(Request request) {
        this.request = request;
    }
}
