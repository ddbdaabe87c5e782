/*
 * Hosts every screen in the R.id.screen container below a toolbar used as the action bar. onCreate
 * adds HomeFragment only on a fresh start and launches GetApiInfosTask, which fills the two public
 * fields off the main thread; screens and tests read them from there. Each menu item swaps in a
 * newly built screen through a back-stack transaction, so Back returns to the screen before.
 */
package tac.english.portuguese;

import a.k.a.d;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import tac.english.portuguese.ui.contactus.ContactUs;
import tac.english.portuguese.ui.history.RecentHistoryFragment;
import tac.english.portuguese.ui.home.HomeFragment;
import tac.english.portuguese.ui.invitefriends.InviteFriendsFragment;
import tac.english.portuguese.ui.moredownloads.MoreDownloadsFragement;
import tac.english.portuguese.ui.privacypolicy.PrivacyPolicyLink;

/**
 * The launcher: the toolbar, the current screen below it, and the menu that reaches each screen.
 */
public class MainActivity extends d {

    /** The translate endpoint's URL and the value of its authorization header. */
    public String fetchedApiUrl = "";
    public String fetchedAuthorization = "";

    /** Fetches the API infos, {"version": endpoint URL, "kernel": authorization value}. */
    public class GetApiInfosTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... unused) {
            // Any failure (network, HTTP error, bad JSON, missing key) is swallowed and ends the
            // task with the fields as they were, empty on first start. Because version is stored
            // before kernel is read, a reply lacking only kernel leaves the URL set and the
            // authorization empty.
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.apiInfosUrl)).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    JSONObject infos = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    fetchedApiUrl = infos.getString("version");
                    fetchedAuthorization = infos.getString("kernel");
                }
                connection.disconnect();
            } catch (Exception e) {
            }
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        // A recreated activity gets its screens back from the saved state, so adding HomeFragment
        // again would put a second one in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.screen, new HomeFragment()).commit();
        }
        // This runs on every creation, recreation included. AsyncTask.execute runs tasks one at a
        // time off the main thread.
        new GetApiInfosTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every choice builds a fresh screen. An id outside these six gives null and is left to
        // the base class.
        Fragment screen = id == R.id.navHome ? new HomeFragment()
                : id == R.id.navHistory ? new RecentHistoryFragment()
                : id == R.id.navContactUs ? new ContactUs()
                : id == R.id.navInviteFriends ? new InviteFriendsFragment()
                : id == R.id.navMoreDownloads ? new MoreDownloadsFragement()
                : id == R.id.navPrivacyPolicy ? new PrivacyPolicyLink() : null;
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        // replace drops the current screen, and addToBackStack lets Back restore it. The title
        // then follows the chosen item.
        getFragmentManager().beginTransaction().replace(R.id.screen, screen).addToBackStack(null).commit();
        getActionBar().setTitle(item.getTitle());
        return true;
    }
}
