/*
 * As a click handler, ignores which view was clicked and calls the static
 * HomeFragment.translateLanguage1 with the fragment given at construction, so it acts on that
 * screen instance only.
 */
package app.ui.listeners.home;

import android.view.View;

import tac.english.portuguese.ui.home.HomeFragment;

/** The first language button: translates into language 1. */
public class HomeFragmentFirstClickListener implements View.OnClickListener {

    public HomeFragment homeFragment;

    public HomeFragmentFirstClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.translateLanguage1(homeFragment);
    }
}
