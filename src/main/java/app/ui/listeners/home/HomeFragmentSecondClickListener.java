/*
 * As a click handler, ignores the clicked view and calls the static
 * HomeFragment.translateLanguage2 on the fragment stored at construction, mirroring the
 * first-button listener for the other direction.
 */
package app.ui.listeners.home;

import android.view.View;

import tac.english.portuguese.ui.home.HomeFragment;

/** The second language button: translates into language 2. */
public class HomeFragmentSecondClickListener implements View.OnClickListener {

    public HomeFragment homeFragment;

    public HomeFragmentSecondClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        HomeFragment.translateLanguage2(homeFragment);
    }
}
