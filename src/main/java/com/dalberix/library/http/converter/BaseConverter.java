package com.dalberix.library.http.converter;

import com.google.gson.JsonObject;

/**
 * Turns the JSON object of a reply into what the request's listener receives. requestCode is the
 * type set on the RequestAttributes. An exception thrown here fails the request.
 */
public abstract class BaseConverter<T> {

    public abstract T convert(int requestCode, JsonObject jsonObject) throws Exception;
}
