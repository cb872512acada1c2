/*
 * Holds the parts of an outgoing HTTP request: a URL, method, header map, body bytes and a
 * timeout, all changeable through setters. The method starts as GET and the constructors create an
 * empty header map. Host, path, port and query are read from the URL on each call, with fallbacks
 * when no URL is set.
 */
package com.obnedor.network.socket.gmhttp;

import com.obnedor.commbase.obneDorDataMapBase;
import com.obnedor.log.obneDorLog;
import com.obnedor.log.obneDorLogLevel;

import java.net.URL;

public class Request {
    public Request(URL url) {
        this.method = "GET";
        this.url = url;

        this.headers = new obneDorDataMapBase<String,Object>();
    }

    /**
     * The header map is created first. A null string leaves url null; a malformed string makes new
     * URL throw, so the exception is logged at debug level and url stays null. The method is set
     * after the try, so it is GET either way.
     */
    public Request(String url) {
        this.headers = new obneDorDataMapBase<String,Object>();
        try {
            if (url != null) {
                this.url = new URL(url);
            }
        } catch (Exception e) {
            obneDorLog.log(obneDorLogLevel.obneDorLogLevel_Debug, "GMHTTP", "%s", new Object[] {obneDorLog.getStackTraceString(e)});
        }
        this.method = "GET";
    }

    private URL url;
    private byte[] body;
    private obneDorDataMapBase<String,?> headers;
    private long timeOut;
    private String method;

    public void addHeader(String key, String value) {
        this.headers.setStr(key, value);
    }

    public byte[] getBody() {
        return this.body;
    }

    public String getHeader(String key) {
        return this.headers.getStr(key);
    }

    public obneDorDataMapBase<String,?> getHeaders() {
        return this.headers;
    }

    public String getHost() {
        return this.url == null ? "" : this.url.getHost();
    }

    public String getMethod() {
        return this.method;
    }

    public String getPath() {
        return this.url == null ? "" : this.url.getPath();
    }

    public int getPort() {
        return this.url == null ? 0 : this.url.getPort();
    }

    /**
     * With a URL that has no query part, java.net.URL returns null here rather than an empty
     * string.
     */
    public String getQuery() {
        return this.url == null ? "" : this.url.getQuery();
    }

    public long getTimeOut() {
        return this.timeOut;
    }

    public URL getUrl() {
        return this.url;
    }

    public void removeAllHeader() {
        this.headers.removeAllObjects();
    }

    public void removeHeader(String key) {
        this.headers.removeByKey(key);
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Stores the given map itself, so later changes made by the caller show through getHeader and
     * getHeaders.
     */
    public void setHeaders(obneDorDataMapBase<String, Object> headers) {
        this.headers = headers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setUrl(URL url) {
        this.url = url;
    }
}
