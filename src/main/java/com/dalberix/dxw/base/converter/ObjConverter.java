/*
 * Turns a response JSON object into a ResBean whose data is typed as the class given at
 * construction, using the shared Gson instance from GsonHelper.
 */
package com.dalberix.dxw.base.converter;

import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.converter.BaseConverter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 把返回的 {"code":..,"msg":..,"alert":..,"data":{..}} 解析成 ResBean，data 解析为指定的类
 */
public class ObjConverter<T> extends BaseConverter<ResBean<T>> {

    private final Type mResType;

    public ObjConverter(Class<T> clazz) {
        // Builds ResBean<clazz> once per converter so Gson knows the concrete class of data; with
        // a raw ResBean.class Gson would not know what to build data as.
        mResType = TypeToken.getParameterized(ResBean.class, clazz).getType();
    }

    @Override
    public ResBean<T> convert(int requestCode, JsonObject jsonObject) throws Exception {
        return GsonHelper.getGson().fromJson(jsonObject, mResType);
    }
}
