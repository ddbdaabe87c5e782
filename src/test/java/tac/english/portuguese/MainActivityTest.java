/*
 * Drives the whole app through MainActivity under Robolectric as a user would: typing into fields,
 * pressing buttons and choosing menu items, then checking screens, toasts, started intents, the
 * history table and the TTS shadow. One TranslationServer listens on the port of the apiInfosUrl
 * resource and is shared by every test until the class ends. Each test gets a fresh activity whose
 * API-info task has had up to five seconds, and with both static language flags cleared. Work
 * posted from background replies reaches the UI only when the main looper is idled, which idle(),
 * open() and the waiting loops do.
 */
package tac.english.portuguese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.database.HistoryDatabase;
import app.model.TranslationRecord;
import b.b.b.a.a.g;
import server.TranslationServer;
import tac.english.portuguese.ui.history.RecentHistoryFragment;
import tac.english.portuguese.ui.home.HomeFragment;
import tac.english.portuguese.ui.moredownloads.MoreDownloadsFragement;

/** What the app does, run from the launcher as a user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Static so the one server outlives each test instance. It is created in the first start()
     * call, because its port is read from an app resource through the test's application.
     */
    private static TranslationServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        // Only the first test builds the server; later tests reuse it.
        if (server == null) {
            Context context = RuntimeEnvironment.getApplication();
            server = new TranslationServer(Uri.parse(context.getString(R.string.apiInfosUrl)).getPort());
        }
        // These statics outlive any activity, so clearing them keeps voice availability from one
        // test leaking into the next.
        HomeFragment.language1Available = false;
        HomeFragment.language2Available = false;
        // setup() takes the activity through create, start and resume, which also starts the
        // API-info task.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait is at most 200 × 25 ms = 5 s and ends as soon as the authorization arrives. If
        // the server never answers, the test goes on with empty values.
        for (int i = 0; i < 200 && activity.fetchedAuthorization.isEmpty(); i++) {
            Thread.sleep(25);
        }
        // Runs whatever startup posted to the main looper, such as the home screen's banner
        // Runnable.
        idle();
    }

    @After
    public void finish() {
        // Finishes the lifecycle so each activity's screens get their pause and destroy callbacks
        // before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.screen);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void open(int menuItemId) {
        // Committed fragment transactions run on the looper, so the idle is what actually puts the
        // new screen in place.
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
    }

    /** Types the text, presses the language button and waits for the translation to arrive. */
    private String translate(String text, int button) throws Exception {
        field(R.id.inputEditText).setText(text);
        activity.findViewById(button).performClick();
        // The dialog is read after the click because the click is what creates it. It stays null
        // when no request was sent, for example on blank input, and then the loop is skipped.
        ProgressDialog dialog = ((HomeFragment) screen()).progressDialog;
        // The wait is at most 400 × 25 ms = 10 s. Each pass idles the looper so the reply can
        // reach the screen and close the dialog.
        for (int i = 0; i < 400 && dialog != null && dialog.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        return field(R.id.ouputEditText).getText().toString();
    }

    /** The stored rows, oldest first. */
    private List<ContentValues> history() {
        // Opens a second helper on the same history.db file, so it sees exactly what the app
        // wrote.
        HistoryDatabase historyDatabase = new HistoryDatabase(activity);
        historyDatabase.open();
        // Ordering by the auto-increment id gives insertion order, so index 0 is the first
        // translation made.
        Cursor cursor = historyDatabase.database.query("recenthistory", historyDatabase.allColumns, null, null, null, null, "id");
        List<ContentValues> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            ContentValues row = new ContentValues();
            // Values come back as strings, and getAsLong parses the date from them.
            DatabaseUtils.cursorRowToContentValues(cursor, row);
            rows.add(row);
        }
        cursor.close();
        // Closing the helper releases this extra connection before the next test or history()
        // call.
        historyDatabase.dbHelper.close();
        return rows;
    }

    private Intent lastStarted() {
        // Takes the next queued intent off Robolectric's list, so a second call will not return
        // the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeAndFetchesApiInfos() {
        assertTrue(screen() instanceof HomeFragment);
        assertEquals("English", ((TextView) activity.findViewById(R.id.lan1)).getText().toString());
        assertEquals("Portuguese", ((TextView) activity.findViewById(R.id.lan2)).getText().toString());
        assertTrue(activity.findViewById(R.id.toolbar) instanceof androidx.appcompat.widget.Toolbar);
        // The endpoint URL is the version value of the server's info reply, showing the task
        // parsed it.
        assertEquals("http://127.0.0.1:8080/translate", activity.fetchedApiUrl);
        assertFalse(activity.fetchedAuthorization.isEmpty());
    }

    @Test
    public void translatesBothWaysAndStoresEachInHistory() throws Exception {
        // The first request comes before the API infos are known, so it fetches them itself.
        activity.fetchedApiUrl = "";
        activity.fetchedAuthorization = "";
        // The lan1 button yields English, so Portuguese input comes back in English. This first
        // request also has to fetch the API infos itself, since both fields were cleared.
        assertEquals("house", translate("casa", R.id.lan1));
        // Line breaks survive the round trip in both the output and the stored row.
        assertEquals("alô mundo\na casa", translate("hello world\nthe house", R.id.lan2));
        List<ContentValues> rows = history();
        // Rows are oldest first, so index 1 is the lan2 translation.
        assertEquals(2, rows.size());
        assertEquals("hello world\nthe house", rows.get(1).getAsString("original"));
        assertEquals("alô mundo\na casa", rows.get(1).getAsString("translated"));
        // The date is stored in epoch milliseconds; within 60 000 ms of now counts as made during
        // this test.
        assertTrue(Math.abs(System.currentTimeMillis() - rows.get(1).getAsLong("date")) < 60000);
    }

    @Test
    public void leavingHomeWhileTranslatingDoesNotCrash() throws Exception {
        field(R.id.inputEditText).setText("casa");
        activity.findViewById(R.id.lan1).performClick();
        // This is kept before leaving because the home screen will be gone from screen()
        // afterwards. Here the dialog must exist, since the input is non-blank and the network is
        // up.
        ProgressDialog dialog = ((HomeFragment) screen()).progressDialog;
        // The screen changes before the reply can reach the main looper.
        shadowOf(activity).clickMenuItem(R.id.navHistory);
        // Running the replace at once makes the home screen leave before the looper can deliver
        // the reply.
        activity.getFragmentManager().executePendingTransactions();
        // The looper is idled while waiting, so the late reply is handled against a screen that
        // has left, and the test checks that nothing throws.
        for (int i = 0; i < 400 && dialog.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(screen() instanceof RecentHistoryFragment);
    }

    @Test
    public void blankInputClearsOutputAndSendsNothing() throws Exception {
        field(R.id.ouputEditText).setText("old");
        // Two spaces count as blank: the old output is cleared, no dialog is created and no row is
        // written.
        assertEquals("", translate("  ", R.id.lan2));
        assertNull(((HomeFragment) screen()).progressDialog);
        assertEquals(0, history().size());
    }

    @Test
    public void noNetworkShowsToastAndSendsNothing() throws Exception {
        // Every network the shadow knows is marked disconnected, so the connectivity check fails
        // for all of them.
        for (NetworkInfo network : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        field(R.id.ouputEditText).setText("old");
        // The output keeps its previous text, since nothing was sent.
        assertEquals("old", translate("casa", R.id.lan1));
        assertEquals(activity.getString(R.string.internetEnableConnection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, history().size());
    }

    @Test
    public void refusedRequestShowsToastEmptiesOutputAndStillStoresRow() throws Exception {
        // The server refuses the request under this key, which tells refusal apart from a lost
        // connection.
        activity.fetchedAuthorization = "wrong key";
        field(R.id.ouputEditText).setText("old");
        // A refusal empties the output and shows the same connection toast as no network, yet the
        // row is still written with an empty translation.
        assertEquals("", translate("casa", R.id.lan1));
        assertEquals(activity.getString(R.string.internetEnableConnection), ShadowToast.getTextOfLatestToast());
        List<ContentValues> rows = history();
        assertEquals("casa", rows.get(0).getAsString("original"));
        assertEquals("", rows.get(0).getAsString("translated"));
    }

    /**
     * Answers the TTS data check as a device with these voices would, then lets the engine report
     * it is ready.
     */
    private void passVoiceCheck(Locale... voices) {
        for (Locale voice : voices) {
            // Voices are registered before the check result and init arrive, so whatever the
            // screen asks of the engine then already sees them.
            ShadowTextToSpeech.addLanguageAvailability(voice);
        }
        // The home screen starts the voice-data check while starting up, so it must be the next
        // queued intent.
        Intent check = lastStarted();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        // The init callback is delivered here by hand through the shadow's stored listener.
        shadowOf(HomeFragment.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @Test
    public void speaksOutputInVoiceOfLastDirection() throws Exception {
        // With both voices present, translating English house via lan2 gives casa, and speaking
        // then uses Portuguese, whose ISO 639-2 code is por.
        passVoiceCheck(Locale.UK, new Locale("pt", "BR"));
        translate("house", R.id.lan2);
        shadowOf(activity).clickMenuItem(R.id.speaktext);
        ShadowTextToSpeech engine = shadowOf(HomeFragment.tts);
        assertEquals("casa", engine.getLastSpokenText());
        assertEquals("por", engine.getCurrentLanguage().getISO3Language());
    }

    @Test
    public void missingVoiceOrVoiceDataShowsToast() throws Exception {
        // With only the Portuguese voice, speaking the English result of lan1 fails. The toast
        // names the language in front of the shared message, and nothing is spoken.
        passVoiceCheck(new Locale("pt", "BR"));
        translate("casa", R.id.lan1);
        shadowOf(activity).clickMenuItem(R.id.speaktext);
        assertEquals("English " + activity.getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(HomeFragment.tts).getLastSpokenText());

        // A later check result reporting missing data makes the screen show installTTS and start
        // the engine's install intent.
        shadowOf(activity).receiveResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA),
                TextToSpeech.Engine.CHECK_VOICE_DATA_MISSING_DATA, null);
        assertEquals(activity.getString(R.string.installTTS), ShadowToast.getTextOfLatestToast());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, lastStarted().getAction());
    }

    @Test
    public void sharesCopiesAndClearsOutput() {
        field(R.id.inputEditText).setText("casa");
        field(R.id.ouputEditText).setText("house");

        // Share sends the output field's text, not the input.
        shadowOf(activity).clickMenuItem(R.id.shareText);
        Intent share = lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.shareAppSubject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("house", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.copyText);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("house", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copySuccess), ShadowToast.getTextOfLatestToast());

        // Clear empties the input as well as the output.
        shadowOf(activity).clickMenuItem(R.id.clearText);
        assertEquals("", field(R.id.inputEditText).getText().toString());
        assertEquals("", field(R.id.ouputEditText).getText().toString());
    }

    @Test
    public void historyListsNewestFirstAndDeletes() throws Exception {
        translate("casa", R.id.lan1);
        translate("house", R.id.lan2);
        open(R.id.navHistory);
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Two translations give two list entries, listed in the reverse of table order, so the
        // newest comes first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("house", ((TranslationRecord) list.getAdapter().getItem(0)).original);
        assertEquals("casa", ((TranslationRecord) list.getAdapter().getItem(1)).original);

        // Delete empties the on-screen list and the stored table together.
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals(0, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(0, history().size());
    }

    @Test
    public void contactUsOpensMailChooser() {
        open(R.id.navContactUs);
        assertEquals("Questions or ideas?\nWrite to us and we will answer.",
                ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
        // The button wraps a message/rfc822 mail in a chooser, and the mail's recipient and
        // subject are read from the chooser's EXTRA_INTENT.
        activity.findViewById(R.id.contactus).performClick();
        Intent chooser = lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback-English Portuguese Translator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void inviteFriendsSharesStoreLink() {
        open(R.id.navInviteFriends);
        assertEquals("Like the translator?\nShare it with your friends.",
                ((TextView) activity.findViewById(R.id.textViewShare)).getText().toString());
        activity.findViewById(R.id.share).performClick();
        Intent share = lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.shareAppMessage) + " English Portuguese Translator. Download Now ->  "
                + "https://play.google.com/store/apps/details?id=tac.english.portuguese", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreDownloadsOpensStoreAndReturnsToScreenBefore() {
        // Without the store app, nothing can open the page and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(R.id.navMoreDownloads);
        assertTrue(screen() instanceof MoreDownloadsFragement);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // History is opened first so the test can see which screen comes back after the store.
        open(R.id.navHistory);
        // With checks off, the store intent is started with the store app's package set.
        open(R.id.navMoreDownloads);
        Intent store = lastStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=Translator+World", store.getDataString());

        // A cancelled result from the store brings back the screen opened before it, History.
        shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(screen() instanceof RecentHistoryFragment);
    }

    @Test
    public void privacyPolicyLoadsPageAndClosesDialog() {
        open(R.id.navPrivacyPolicy);
        WebView page = (WebView) activity.findViewById(R.id.privacyWebView);
        assertEquals(activity.getString(R.string.privacyUrl), shadowOf(page).getLastLoadedUrl());
        // A dialog is showing while the page loads.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric does not finish page loads, so onPageFinished is called through the shadow's
        // client, and that closes the dialog.
        shadowOf(page).getWebViewClient().onPageFinished(page, activity.getString(R.string.privacyUrl));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachScreenButMoreDownloadsShowsBanner() {
        // The screens are opened one after another without going back, starting with a new home
        // screen in place of the first.
        int[] screens = {R.id.navHome, R.id.navHistory, R.id.navContactUs, R.id.navInviteFriends, R.id.navPrivacyPolicy};
        for (int item : screens) {
            open(item);
            ViewGroup container = (ViewGroup) screen().getView().findViewById(R.id.ad_view_container);
            // Each screen's ad container must hold exactly one child, an instance of g.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof g);
        }
    }
}
