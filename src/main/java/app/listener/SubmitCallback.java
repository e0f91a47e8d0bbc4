/*
 * Callback that delivers three strings on submit.
 */
package app.listener;

public interface SubmitCallback {
    void onSubmit(String first, String second, String third);
}
