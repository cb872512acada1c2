/*
 * Parses a response into a ResBean whose data follows any full Type, such as a parameterized list,
 * rather than a plain class.
 */
package com.dalberix.dxw.base.converter;

import com.dalberix.dxw.base.gson.GsonHelper;
import com.dalberix.library.bean.ResBean;
import com.dalberix.library.http.converter.BaseConverter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * data 按给定的完整类型解析，用于列表等泛型数据，如 new TypeToken&lt;ArrayList&lt;StockDoc&gt;&gt;(){}.getType()
 */
public class ObjListConverter<T> extends BaseConverter<ResBean> {

    private final Type mResType;

    public ObjListConverter(Type dataType) {
        // Making dataType the type argument of ResBean lets Gson build, for example,
        // ResBean<ArrayList<StockDoc>> from a TypeToken type.
        mResType = TypeToken.getParameterized(ResBean.class, dataType).getType();
    }

    @Override
    public ResBean convert(int requestCode, JsonObject jsonObject) throws Exception {
        return GsonHelper.getGson().fromJson(jsonObject, mResType);
    }
}
