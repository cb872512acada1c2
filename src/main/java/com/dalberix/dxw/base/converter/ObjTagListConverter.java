/*
 * Parses a response envelope with data left as raw JSON, then replaces data with just the field
 * named by the tag, deserialized into the given type.
 */
package com.dalberix.dxw.base.converter;

import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.converter.BaseConverter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * data 是对象时，取其中 tag 字段按给定类型解析，如 {"data":{"report_list":[..]}} 取 report_list；
 * data 没有该字段时结果的data为null
 */
public class ObjTagListConverter<T> extends BaseConverter<ResBean> {

    private final Type mDataType;
    private final String mTag;

    public ObjTagListConverter(Type dataType, String tag) {
        this.mDataType = dataType;
        this.mTag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResBean convert(int requestCode, JsonObject jsonObject) throws Exception {
        // The first pass keeps data as a JsonElement so its shape can be checked before choosing
        // what to parse.
        Type envelope = TypeToken.getParameterized(ResBean.class, JsonElement.class).getType();
        ResBean<JsonElement> raw = GsonHelper.getGson().fromJson(jsonObject, envelope);
        ResBean result = raw;
        JsonElement data = raw.getData();
        Object value = null;
        // If data is missing, null, an array or a primitive, value stays null; with data
        // {"report_list":[..]} and tag report_list, value becomes the parsed list.
        if (data != null && data.isJsonObject()) {
            JsonElement tagged = data.getAsJsonObject().get(mTag);
            if (tagged != null && !tagged.isJsonNull()) {
                value = GsonHelper.getGson().fromJson(tagged, mDataType);
            }
        }
        // Data is overwritten in every case, so a missing or JSON-null tag field leaves the
        // result's data null.
        result.setData(value);
        return result;
    }
}
