/*
 * Wraps a Gson object with lenient, fastjson-style getters. Every getter goes through value, which
 * turns a missing key and JSON null alike into null. getString gives text; number turns strings
 * and booleans into a BigDecimal for the numeric getters; toObject and getJsonArray accept either
 * real JSON or a string holding JSON. Conversion failures surface as the unchecked
 * JsonParseException, and JsonArray reuses toText and toObject for its elements.
 */
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;

/**
 * A JSON object read the fastjson way: a missing key or JSON null gives null (0/false for the
 * primitive getters), numbers and strings convert into each other.
 */
public class ApiResponse {

    private final com.google.gson.JsonObject object;

    ApiResponse(com.google.gson.JsonObject object) {
        this.object = object;
    }

    private JsonElement value(String key) {
        JsonElement v = object.get(key);
        return v == null || v.isJsonNull() ? null : v;
    }

    /** Text of a value; a nested object or array gives its JSON text. */
    public String getString(String key) {
        return toText(value(key));
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String getField(String key) {
        return getString(key);
    }

    /**
     * A number gives true only when its int value is 1, so 0 and 2 are false; a string gives true
     * for "true" in any case or "1", null for "" or "null", and false otherwise; an object or
     * array gives null.
     */
    public Boolean getBoolean(String key) {
        JsonElement v = value(key);
        if (v == null || !v.isJsonPrimitive()) return null;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsInt() == 1;
        String s = p.getAsString();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) return null;
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public boolean getBooleanValue(String key) {
        Boolean b = getBoolean(key);
        return b != null && b;
    }

    /**
     * intValue drops the fraction, so "12.9" gives 12.
     */
    public Integer getInteger(String key) {
        BigDecimal n = number(key);
        return n == null ? null : n.intValue();
    }

    public int getIntValue(String key) {
        Integer n = getInteger(key);
        return n == null ? 0 : n;
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    public Double getDouble(String key) {
        BigDecimal n = number(key);
        return n == null ? null : n.doubleValue();
    }

    /**
     * A boolean counts as 1 or 0, and a blank or "null" string gives null; "abc", an object or an
     * array throw JsonParseException.
     */
    private BigDecimal number(String key) {
        JsonElement v = value(key);
        if (v == null) return null;
        if (!v.isJsonPrimitive()) throw new JsonParseException("not a number: " + key, null);
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean() ? BigDecimal.ONE : BigDecimal.ZERO;
        String s = p.getAsString().trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) return null;
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new JsonParseException("not a number: " + key, e);
        }
    }

    public ApiResponse getJsonObject(String key) {
        return toObject(value(key));
    }

    public ApiResponse getObject(String key) {
        return getJsonObject(key);
    }

    /**
     * A string value is parsed first, so the text "[1,2]" gives a two-element array and a blank
     * string gives null.
     */
    public JsonArray getJsonArray(String key) {
        JsonElement v = value(key);
        if (v != null && v.isJsonPrimitive()) v = parseText(v.getAsString());
        if (v == null || v.isJsonNull()) return null;
        if (!v.isJsonArray()) throw new JsonParseException("not a JSON array: " + key, null);
        return new JsonArray(v.getAsJsonArray());
    }

    public JsonArray getArray(String key) {
        return getJsonArray(key);
    }

    @Override
    public String toString() {
        return object.toString();
    }

    /**
     * Primitives give their plain text, so the number 5 gives "5"; objects and arrays give their
     * JSON text.
     */
    static String toText(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** A nested object, or a string holding one, as fastjson's getJSONObject does. */
    static ApiResponse toObject(JsonElement v) {
        if (v != null && v.isJsonPrimitive()) v = parseText(v.getAsString());
        if (v == null || v.isJsonNull()) return null;
        if (!v.isJsonObject()) throw new JsonParseException("not a JSON object", null);
        return new ApiResponse(v.getAsJsonObject());
    }

    /**
     * Blank text stands for no value; unparseable text becomes JsonParseException.
     */
    private static JsonElement parseText(String text) {
        if (text.trim().isEmpty()) return null;
        try {
            return com.google.gson.JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new JsonParseException("invalid JSON: " + e.getMessage(), e);
        }
    }
}
