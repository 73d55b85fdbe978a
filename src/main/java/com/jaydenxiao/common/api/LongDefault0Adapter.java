/*
 * Gson type adapter for Long that replaces values failing numeric parsing with -1L and serializes
 * longs as JSON numbers.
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
 * Description:Long 类型得到默认值
 * <br/>
 */
class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        long defaultValue = -1L;
        Long value;
        // "42" becomes 42L while "" or a non-numeric string becomes -1L; any exception other than
        // NumberFormatException escapes to the caller.
        try {
            value = json.getAsLong();
        } catch (NumberFormatException e) {//后台返回""或非数字时使用默认值
            value = defaultValue;
        }
        return value;
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }

}
