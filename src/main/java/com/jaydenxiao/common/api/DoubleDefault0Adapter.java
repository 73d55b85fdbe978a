/*
 * Gson type adapter for Double that turns a value it cannot parse as a number into -1.0 instead of
 * failing, and writes doubles back as plain JSON numbers.
 */
package com.jaydenxiao.common.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Description:Double 类型解析失败时返回 -1
 * <br/>
 */
class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        double defaultValue = -1.0;
        Double value;
        // For example "12.5" yields 12.5, while "" or "abc" throws NumberFormatException and
        // yields -1.0; other exceptions from getAsDouble are not caught.
        try {
            value = json.getAsDouble();
        } catch (NumberFormatException e) {//后台返回""或非数字时使用默认值
            value = defaultValue;
        }
        return value;
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
