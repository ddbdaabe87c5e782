package tac.english.portuguese.ui.history;

import a.k.a.c0;

import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.b.b.a.a.e;
import b.b.b.a.a.g;

import app.adapter.TranslationAdapter;
import app.database.HistoryDatabase;
import app.model.TranslationRecord;
import app.ui.listeners.history.RecentHistoryRunnable;
import tac.english.portuguese.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show recent translation history
 *
 */
public class RecentHistoryFragment extends c0 {

    /**
     * Recent translation database helper
     */
    public HistoryDatabase historyDatabase;

    /**
     * List of recent translated texts
     */
    public List<TranslationRecord> historyEntries;

    /**
     * Frame layout for ads
     */
    public FrameLayout adContainer;

    /**
     * The AdMob AdView
     */
    public g adView;

    /**
     * Loads translation history from database
     */
    public final void loadHistory()
    {
        historyDatabase = new HistoryDatabase(i());
        historyDatabase.open();
        ArrayList<TranslationRecord> entries = new ArrayList<>();
        // Rows come newest first. Columns are read by position below, so they depend on the order
        // of allColumns.
        Cursor cursor = historyDatabase.database.query("recenthistory", historyDatabase.allColumns, null, null, null, null, "date  DESC ");
        // On an empty table the cursor is already after the last row, so the loop adds nothing and
        // an empty adapter is set.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entries.add(new TranslationRecord(cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
            cursor.moveToNext();
        }
        cursor.close();
        historyEntries = entries;
        // The connection is closed right after reading. The adapter gets only the records list
        // built here.
        historyDatabase.dbHelper.close();
        // A new adapter is set on every load, so the list always matches the table after a delete.
        this.a(new TranslationAdapter(e(),historyEntries));
    }

    /**
     * Closes the database if it is still open
     */
    @Override
    public void u()
    {
        // historyDatabase is cleared after closing, so a repeated call does not close it twice.
        if(historyDatabase!=null) {
            historyDatabase.dbHelper.close();
            historyDatabase=null;
        }
        // The database is released before the superclass teardown runs.
        super.u();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_recent_history, container, false);
        adContainer=(FrameLayout)view.findViewById(R.id.ad_view_container);
        adContainer.post(new RecentHistoryRunnable(this));

        // History is re-read from the database every time this view is created.
        loadHistory();
        return view;
    }


    @Override
    public boolean a(MenuItem item) {

        if(item.getItemId()==R.id.delete)
        {

            historyDatabase = new HistoryDatabase(i());
            historyDatabase.open();
            // A null where clause removes every row. The reload below then shows an empty list.
            historyDatabase.database.delete("recenthistory", null, null);
            historyDatabase.dbHelper.close();
            loadHistory();
        }
        return false;

    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.historypagemenu, menu);

    }

    @Override
    public void b(Bundle savedInstanceState){
        super.b(savedInstanceState);
        a(true);
    }

    /**
     * Populates the ad banner with ads
     */
    public static void setupAdBanner(RecentHistoryFragment fragment) {
        // Create an ad.
        fragment.adView = new g(fragment.i());
        fragment.adView.setAdUnitId(fragment.a(R.string.history_banner_ad_unit_id_2));

        // Add the AdView to the view hierarchy.
        FrameLayout layout = fragment.adContainer;
        layout.removeAllViews();
        layout.addView(fragment.adView);

        // Create an ad request.
        b.b.b.a.a.d.a_2 adRequestBuilder = new b.b.b.a.a.d.a_2();

        // Populate the ad request builder.
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        adRequestBuilder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        adRequestBuilder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        adRequestBuilder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        adRequestBuilder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");


        // Build the ad request.
        b.b.b.a.a.d adRequest = adRequestBuilder.a();

        // Get the default display object for the default display.
        Display display = fragment.e().getWindowManager().getDefaultDisplay();

        // Create a DisplayMetrics object and set it to the metrics of the default display.
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density ;

        // This width is 0 when the container has not been laid out yet.
        float adWidthPixels = fragment.adContainer.getWidth ();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, truncated by the cast: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels/density );
        e adSize = e.a(fragment.i (),adWidth);
        fragment.adView.setAdSize (adSize);

        // Start loading the ad.
        fragment.adView.a(adRequest);
    }
}
