/*
 * Holds one InviteFriendsFragment and, when run, passes it to the static
 * InviteFriendsFragment.loadBanner, so the call can be posted and executed later.
 */
package app.ui.listeners.invite;

import tac.english.portuguese.ui.invitefriends.InviteFriendsFragment;

/** Loads the invite screen's banner once its container is laid out. */
public class InviteFriendsRunnable implements Runnable {

    public InviteFriendsFragment fragment;

    public InviteFriendsRunnable(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        InviteFriendsFragment.loadBanner(fragment);
    }
}
