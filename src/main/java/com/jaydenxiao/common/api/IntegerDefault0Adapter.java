/*
 * Gson type adapter for Integer that maps unparsable values to -1 and serializes integers as JSON
 * numbers.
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
 * Description:使用Gson 解析Json的时候，有时需要解析的值是int ,后侧返回来的却是String,且为空。此时解析就会出错，此类在解析失败时返回 -1
 * <br/>
 */
class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        int defaultValue = -1;
        Integer value;
        // A string like "42" gives 42, but "", "abc" or even "3.7" fail integer parsing and give
        // -1; only NumberFormatException is caught, so other failures still propagate to Gson.
        try {
            value = json.getAsInt();
        } catch (NumberFormatException e) {//后台返回""或非数字时使用默认值
            value = defaultValue;
        }
        return value;
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
