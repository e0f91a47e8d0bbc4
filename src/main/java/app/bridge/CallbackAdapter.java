/*
 * Static adapter that turns a callbacks.Callback into a WrappedCallback by delegating to
 * CallbackWrapper.wrap.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public final class CallbackAdapter extends CallbackAdapterBase {
    @NotNull
    public static WrappedCallback adapt(@NotNull callbacks.Callback callback) {
        return CallbackWrapper.wrap(callback);
    }
}
