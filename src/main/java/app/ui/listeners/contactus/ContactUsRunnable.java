/*
 * Defers ContactUs.setupAdBanner until the Runnable is run, keeping the ContactUs screen it was
 * built with so the static method gets that exact instance.
 */
package app.ui.listeners.contactus;

import tac.english.portuguese.ui.contactus.ContactUs;

/** Sets up the contact screen's banner once its container is laid out. */
public class ContactUsRunnable implements Runnable {

    public ContactUs fragment;

    public ContactUsRunnable(ContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ContactUs.setupAdBanner(fragment);
    }
}
