/*
 * Step callback with separate events for the next step and the previous one.
 */
package app.listener;

public interface StepCallback {
    void onNextStep();

    void onPrevious();
}
