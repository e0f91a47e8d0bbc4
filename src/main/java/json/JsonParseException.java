package json;

/** Unchecked, so callers may catch it around {@link JsonUtils#parse(String)} or not at all. */
public class JsonParseException extends RuntimeException {

    /**
     * cause is null when the text parsed but had the wrong shape.
     */
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
