package me.selvatia.smiteforge;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Helpers shared by the API classes.
 */
public class Util {
    /**
     * The API's timestamp format, shared by every signature and URL.
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

    private static final int[] ROMAN_VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] ROMAN_NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * Sends a GET request.
     *
     * @param url The URL to request.
     * @return The response body.
     */
    public static String httpGet(String url) throws IOException {
        try(InputStream inputStream = new URL(url).openStream()) {
            return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads an int from a {@link JSONObject}.
     *
     * @param jsonObject The {@link JSONObject} to read.
     * @param key The key of the value.
     * @param fallback The value to return when the key is missing or null.
     * @return The value, or the fallback.
     */
    public static int getJsonSafe(JSONObject jsonObject, String key, int fallback) {
        return jsonObject.isNull(key) ? fallback : jsonObject.getInt(key);
    }

    /**
     * Reads a String from a {@link JSONObject}.
     *
     * @param jsonObject The {@link JSONObject} to read.
     * @param key The key of the value.
     * @param fallback The value to return when the key is missing or null.
     * @return The value, or the fallback.
     */
    public static String getJsonSafe(JSONObject jsonObject, String key, String fallback) {
        return jsonObject.isNull(key) ? fallback : jsonObject.getString(key);
    }

    /**
     * Converts a number to roman numerals.
     *
     * @param number The number to convert.
     * @return The roman numerals.
     */
    public static String toRoman(int number) {
        StringBuilder stringBuilder = new StringBuilder();

        for(int i = 0; i < ROMAN_VALUES.length; i++) {
            while(number >= ROMAN_VALUES[i]) {
                stringBuilder.append(ROMAN_NUMERALS[i]);
                number -= ROMAN_VALUES[i];
            }
        }

        return stringBuilder.toString();
    }
}
