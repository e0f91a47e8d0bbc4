/*
 * Pins down JsonUtils and the ApiResponse and JsonArray readers it returns. Typed getters convert
 * between JSON types. A missing key or a JSON null gives null from boxed getters and 0 or false
 * from primitive ones. Nested objects and arrays read through. Malformed text or a type mismatch
 * throws the unchecked JsonParseException, and bean mapping round-trips. Most checks read one
 * shared fixture, BODY.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ApiResponseTest {

    /**
     * The fixture mixes types on purpose: a numeric code, the number 12 written as a string, an
     * explicit null, a nested object, an array of objects, and an array that holds both a string
     * and a number.
     */
    private static final String BODY = "{\"code\":0,\"message\":\"ok\",\"flag\":true,\"n\":\"12\",\"d\":1.5,"
            + "\"nil\":null,\"data\":{\"deviceSn\":\"SN1\",\"onlineStatus\":0},"
            + "\"list\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"names\":[\"x\",7]}";

    @Test
    public void typedReadsConvertValues() {
        ApiResponse r = JsonUtils.parse(BODY);
        // The number 0 must come back as the string "0", and getValue and getField must read plain
        // values too.
        assertEquals("0", r.getString("code"));
        assertEquals("0", r.getValue("code"));
        assertEquals("ok", r.getField("message"));
        assertEquals(Boolean.TRUE, r.getBoolean("flag"));
        assertTrue(r.getBooleanValue("flag"));
        // The string "12" must convert to the Integer 12.
        assertEquals(Integer.valueOf(12), r.getInteger("n"));
        assertEquals(12, r.getIntValue("n"));
        assertEquals(0, r.getInt("code"));
        assertEquals(1.5, r.getDouble("d"), 0);
        // Reading 1.5 as an int gives 1, so the fractional part is dropped.
        assertEquals(1, r.getInt("d"));
        // A number read as a Boolean is expected to give true; here the value 1 gives TRUE.
        assertEquals(Boolean.TRUE, JsonUtils.parse("{\"a\":1}").getBoolean("a"));
    }

    @Test
    public void missingOrNullKeysGiveNullOrZero() {
        ApiResponse r = JsonUtils.parse(BODY);
        // An absent key and a key holding JSON null must behave the same in every getter.
        for (String key : new String[]{"absent", "nil"}) {
            assertNull(r.getString(key));
            assertNull(r.getBoolean(key));
            assertFalse(r.getBooleanValue(key));
            assertNull(r.getInteger(key));
            assertEquals(0, r.getIntValue(key));
            assertNull(r.getDouble(key));
            assertNull(r.getJsonObject(key));
            assertNull(r.getArray(key));
        }
        // Empty or null text parses to null instead of throwing.
        assertNull(JsonUtils.parse(""));
        assertNull(JsonUtils.parse(null));
    }

    @Test
    public void nestedObjectsAndArrays() {
        ApiResponse r = JsonUtils.parse(BODY);
        ApiResponse data = r.getObject("data");
        assertEquals("SN1", data.getString("deviceSn"));
        assertEquals(0, data.getInt("onlineStatus"));
        // A nested object read as a string is JSON text that parses back.
        assertEquals("SN1", JsonUtils.parse(r.getString("data")).getString("deviceSn"));
        // getJsonArray and getArray both read arrays. By index, getJsonObject and getObject both
        // return nested objects.
        JsonArray list = r.getJsonArray("list");
        assertEquals(2, list.size());
        assertEquals("a", list.getJsonObject(0).getString("id"));
        assertEquals("b", list.getObject(1).getString("id"));
        JsonArray names = r.getArray("names");
        assertEquals("x", names.getString(0));
        // The number 7 inside the array must read back as the string "7".
        assertEquals("7", names.getString(1));
        // A value holding JSON text is read as an object, as fastjson does.
        assertEquals("v", JsonUtils.parse("{\"o\":\"{\\\"k\\\":\\\"v\\\"}\"}").getJsonObject("o").getString("k"));
    }

    @Test
    public void badInputThrowsJsonParseException() {
        // The four inputs are a truncated object, text that is not JSON, a top-level array (parse
        // must return an object), and trailing text after a complete object.
        for (String text : new String[]{"{\"a\":", "not json", "[1,2]", "{\"a\":1} x"}) {
            try {
                JsonUtils.parse(text);
                fail("parsed: " + text);
            } catch (JsonParseException expected) {
                // unchecked, as callers catch it around parse
            }
        }
        ApiResponse r = JsonUtils.parse(BODY);
        try {
            // Non-numeric text read as an int must throw rather than give 0.
            r.getInt("message");
            fail("read text as a number");
        } catch (JsonParseException expected) {
        }
        try {
            // Reading an array as an object must throw rather than give null.
            r.getJsonObject("list");
            fail("read an array as an object");
        } catch (JsonParseException expected) {
        }
        try {
            // Bean mapping reports malformed JSON with the same exception type as parse.
            JsonUtils.fromJson("{\"id\":", Bean[].class);
            fail("mapped bad JSON");
        } catch (JsonParseException expected) {
        }
    }

    @Test
    public void beansRoundTrip() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone", "a=b");
        map.put("count", 2);
        map.put("skip", null);
        assertEquals("{\"phone\":\"a=b\",\"count\":2}", JsonUtils.toJson(map));
        // The array class maps a JSON array straight to a Java array of beans.
        Bean[] beans = JsonUtils.fromJson("[{\"id\":\"a\",\"size\":3}]", Bean[].class);
        assertEquals(1, beans.length);
        assertEquals("a", beans[0].id);
        assertEquals(3, beans[0].size);
        // Writing one bean and reading it back with parseObject keeps its fields.
        Bean one = JsonUtils.parseObject(JsonUtils.toJson(beans[0]), Bean.class);
        assertEquals("a", one.id);
        // Empty text gives null from fromJson, as it does from parse.
        assertNull(JsonUtils.fromJson("", Bean[].class));
    }

    /**
     * Bean has no setters, so the mapping must write its package-private fields directly.
     */
    static class Bean {
        String id;
        int size;
    }
}
