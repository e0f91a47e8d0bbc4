/*
 * Callback that carries a map of named parameters with Object values.
 */
package app.listener;

import java.util.Map;

public interface ParamsCallback {
    void onParams(Map<String, Object> params);
}
