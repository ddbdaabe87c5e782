/*
 * Keeps the PrivacyPolicyLink screen it was built with and, when run, hands it to the static
 * PrivacyPolicyLink.loadBanner, allowing that call to be queued.
 */
package app.ui.listeners.privacy;

import tac.english.portuguese.ui.privacypolicy.PrivacyPolicyLink;

/** Loads the privacy screen's banner once its container is laid out. */
public class PrivacyPolicyRunnable implements Runnable {

    public PrivacyPolicyLink fragment;

    public PrivacyPolicyRunnable(PrivacyPolicyLink fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PrivacyPolicyLink.loadBanner(fragment);
    }
}
