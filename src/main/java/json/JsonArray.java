/*
 * Wraps a Gson array and reads each element by ApiResponse's rules, so a JSON null element gives
 * null and a string holding an object is parsed into one.
 */
package json;

/** A JSON array read like {@link ApiResponse}. */
public class JsonArray {

    private final com.google.gson.JsonArray array;

    JsonArray(com.google.gson.JsonArray array) {
        this.array = array;
    }

    public int size() {
        return array.size();
    }

    public ApiResponse getJsonObject(int index) {
        return ApiResponse.toObject(array.get(index));
    }

    public ApiResponse getObject(int index) {
        return getJsonObject(index);
    }

    public String getString(int index) {
        return ApiResponse.toText(array.get(index));
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
