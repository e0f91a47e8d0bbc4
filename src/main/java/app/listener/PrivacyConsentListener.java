package app.listener;

/**
 * Told whether the user refused or agreed to the privacy terms.
 */
public interface PrivacyConsentListener {
    void onPrivacyRefused();

    void onPrivacyAgreed();
}
