/*
 * Registers the three default adapters on one Gson and parses two replies into a holder with boxed
 * Integer, Long and Double fields. In the first reply every field is an empty or non-numeric
 * string, and each must come back as -1. In the second reply the fields hold numbers, some quoted
 * and one bare, and each must parse to its value.
 */
package com.jaydenxiao.common.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The server sends "" or words where a number is due: the adapters give -1 instead of failing the whole reply. */
public class DefaultAdaptersTest {
    /**
     * Boxed fields make Gson use the adapters registered for Integer.class, Long.class and
     * Double.class; primitive fields would not use them.
     */
    static class Numbers {
        Integer i;
        Long l;
        Double d;
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
            .registerTypeAdapter(Long.class, new LongDefault0Adapter())
            .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
            .create();

    @Test
    public void emptyOrWordsGiveMinusOneAndNumbersPass() {
        Numbers n = gson.fromJson("{\"i\":\"\",\"l\":\"abc\",\"d\":\"\"}", Numbers.class);
        assertEquals(-1, (int) n.i);
        assertEquals(-1L, (long) n.l);
        assertEquals(-1.0, n.d, 0);
        // "12" and "1.5" arrive as strings and 7 as a bare number; all three must parse to their
        // values.
        n = gson.fromJson("{\"i\":\"12\",\"l\":7,\"d\":\"1.5\"}", Numbers.class);
        assertEquals(12, (int) n.i);
        assertEquals(7L, (long) n.l);
        assertEquals(1.5, n.d, 0);
    }
}
