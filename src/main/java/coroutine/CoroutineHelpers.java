/*
 * Static entry points forwarding to CoroutineCreation and CoroutineHelpersBase. They create a
 * continuation from a block, argument and completion continuation, intercept a continuation, and
 * return the suspended marker.
 */
package coroutine;

import continuation.Continuation;
import function.CoroutineBlock;

import org.jetbrains.annotations.NotNull;

public final class CoroutineHelpers extends CoroutineHelpersBase {

    @NotNull
    public static Continuation wrapCall(@NotNull CoroutineBlock block, Object arg, @NotNull Continuation continuation) {
        return CoroutineCreation.createCoroutine(block, arg, continuation);
    }

    @NotNull
    public static Continuation intercept(@NotNull Continuation continuation) {
        return CoroutineCreation.interceptContinuation(continuation);
    }

    @NotNull
    public static Object getCoroutineSuspended() {
        return CoroutineHelpersBase.suspendedMarker();
    }
}
