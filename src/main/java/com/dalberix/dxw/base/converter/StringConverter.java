/*
 * Returns the response with data flattened to a String: primitives give their text, objects and
 * arrays their JSON text, and absent or JSON-null data gives null.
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
 * data 按字符串返回：字符串原样返回（如上传后的图片地址），对象或数组返回其JSON文本，没有data时为null
 */
public class StringConverter extends BaseConverter<ResBean<String>> {

    @Override
    @SuppressWarnings("unchecked")
    public ResBean<String> convert(int requestCode, JsonObject jsonObject) throws Exception {
        Type envelope = TypeToken.getParameterized(ResBean.class, JsonElement.class).getType();
        ResBean<JsonElement> raw = GsonHelper.getGson().fromJson(jsonObject, envelope);
        JsonElement data = raw.getData();
        String value = null;
        if (data != null && !data.isJsonNull()) {
            // getAsString gives 12 for the number 12 and abc for the string "abc", without quotes;
            // toString keeps an object or array in JSON form.
            value = data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        // Going through the raw ResBean lets the String be stored in the envelope that was parsed
        // for a JsonElement, and then returned as ResBean<String>.
        ResBean result = raw;
        result.setData(value);
        return (ResBean<String>) result;
    }
}
