/*
 * Defers the static RecentHistoryFragment.setupAdBanner until run, passing it the one history
 * screen given at construction, so each Runnable serves only that instance.
 */
package app.ui.listeners.history;

import tac.english.portuguese.ui.history.RecentHistoryFragment;

/** Sets up the history screen's banner once its container is laid out. */
public class RecentHistoryRunnable implements Runnable {

    public RecentHistoryFragment fragment;

    public RecentHistoryRunnable(RecentHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RecentHistoryFragment.setupAdBanner(fragment);
    }
}
