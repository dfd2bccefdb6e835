/*
 * Holds one shared Gson that reads and writes java.util.Date through DateAdapter. Reading tries
 * the full date-time pattern and then the date-only one, each strictly, and the whole string must
 * match. Writing always uses the full pattern, so a date-only value is written back with 00:00:00.
 * Wrapping the adapter in nullSafe turns a JSON null into a null Date without read being called.
 */
package com.taldatra.shengliqi.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局 Gson。服务器的日期（java.util.Date）为 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd"。
 */
public class GsonUtil {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter().nullSafe())
            .create();

    public static Gson getInstance() {
        return gson;
    }

    private static class DateAdapter extends TypeAdapter<Date> {

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            out.value(new SimpleDateFormat(DATE_PATTERNS[0]).format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // A blank string is treated the same as JSON null.
            String text = in.nextString().trim();
            if (text.isEmpty()) {
                return null;
            }
            for (String pattern : DATE_PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                Date date = format.parse(text, position);
                if (date != null && position.getIndex() == text.length()) {
                    return date;
                }
            }
            // Any other text fails the whole deserialization, rather than leaving the field null.
            throw new JsonSyntaxException("Unparseable date: \"" + text + "\"");
        }
    }
}
