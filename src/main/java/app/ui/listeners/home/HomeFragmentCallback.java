/*
 * Subclasses b and overrides only onAdClosed, passing the HomeFragment saved at construction to
 * the static reloadInterstitialAd, so every close of that ad reloads for that one screen.
 */
package app.ui.listeners.home;

import b.b.b.a.a.b;

import tac.english.portuguese.ui.home.HomeFragment;

/** The interstitial's listener: loads the next interstitial once one is closed. */
public class HomeFragmentCallback extends b {

    public HomeFragment homeFragment;

    public HomeFragmentCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdClosed() {
        HomeFragment.reloadInterstitialAd(homeFragment);
    }
}
