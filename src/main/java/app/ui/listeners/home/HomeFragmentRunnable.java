/*
 * Calls the static HomeFragment.loadBannerAd for the home screen kept at construction whenever
 * run, so the banner call can wait until it is posted and executed.
 */
package app.ui.listeners.home;

import tac.english.portuguese.ui.home.HomeFragment;

/** Loads the home screen's banner once its container is laid out. */
public class HomeFragmentRunnable implements Runnable {

    public HomeFragment homeFragment;

    public HomeFragmentRunnable(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        HomeFragment.loadBannerAd(homeFragment);
    }
}
