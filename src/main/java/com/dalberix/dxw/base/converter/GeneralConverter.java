/*
 * Configures ObjConverter with Object.class, so data has no fixed target type.
 */
package com.dalberix.dxw.base.converter;

/**
 * 只关心返回码与提示的请求：data 按通用对象解析（对象为Map，数组为List）
 */
public class GeneralConverter extends ObjConverter<Object> {

    public GeneralConverter() {
        super(Object.class);
    }
}
