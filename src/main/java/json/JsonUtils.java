package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** JSON text to and from {@link ApiResponse} and beans, over Gson. */
public final class JsonUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtils() {
    }

    /** Parses a JSON object; null or blank text gives null. */
    public static ApiResponse parse(String text) {
        // Blank text returns null instead of throwing.
        if (text == null || text.trim().isEmpty()) return null;
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new JsonParseException("invalid JSON: " + e.getMessage(), e);
        }
        // A top-level array or primitive, e.g. "[1]", is rejected.
        if (!element.isJsonObject()) throw new JsonParseException("not a JSON object", null);
        return new ApiResponse(element.getAsJsonObject());
    }

    public static ApiResponse parseResponse(String text) {
        return parse(text);
    }

    /** Maps JSON text to a bean or array class; null or blank text gives null. */
    public static <T> T fromJson(String text, Class<T> type) {
        try {
            // Gson's exceptions are wrapped, so callers catch only JsonParseException.
            return GSON.fromJson(text, type);
        } catch (RuntimeException e) {
            throw new JsonParseException("invalid JSON: " + e.getMessage(), e);
        }
    }

    public static <T> T parseObject(String text, Class<T> type) {
        return fromJson(text, type);
    }

    public static String toJson(Object value) {
        // A null value gives the text "null".
        return GSON.toJson(value);
    }
}
