/*
 * Runs a two-way English–Portuguese translation screen. The static translateLanguage1 and
 * translateLanguage2 entry points check connectivity, start a TranslateTask with a from/to
 * parameter string, and record the direction in currentLanguage. TranslateTask posts the input to
 * the URL and authorization held by MainActivity, cuts the result field out of the reply, writes
 * it to the output box and adds a row to the history table. The speech engine is built only after
 * the voice-data check returns, and its init callback sets the static per-language flags that
 * speakOutput reads together with currentLanguage. Translation, speech, share, copy and clear all
 * work on the same output EditText, and translation and speech share one progressDialog field.
 */
package tac.english.portuguese.ui.home;

import a.k.a.e;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import b.b.b.a.a.d;
import b.b.b.a.a.g;
import b.b.b.a.a.j;
import b.b.b.a.f.a.mb2;

import app.database.HistoryDatabase;
import app.ui.listeners.home.HomeFragmentFirstClickListener;
import app.ui.listeners.home.HomeFragmentSecondClickListener;
import app.ui.listeners.home.HomeFragmentRunnable;
import app.ui.listeners.home.HomeFragmentCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

import tac.english.portuguese.MainActivity;
import tac.english.portuguese.R;

/**
 * 主界面
 */
public class HomeFragment extends e implements TextToSpeech.OnInitListener {

    /**
     * Static, so one engine is shared by every instance; it stays null until the voice-data check
     * in a(int, int, Intent) passes, so speakOutput only reaches it after that.
     */
    public static TextToSpeech tts;
    public static Locale englishLocale = Locale.US;
    public static Locale portugueseLocale = new Locale("pt");
    /**
     * Set to true only by onInit and never reset in this class, so once a language has been found
     * available it stays marked available.
     */
    public static boolean language1Available = false;
    public static boolean language2Available = false;
    /**
     * Within this class it is only read, so maybeShowInterstitial does nothing unless other code
     * sets it to false.
     */
    public static boolean mInterstialDisabled = true;

    public HistoryDatabase historyDatabase;

    /**
     * Shared by the translation dialog and the audio dialog; each show replaces the reference, so
     * a later dismiss closes whichever dialog was created last.
     */
    public ProgressDialog progressDialog;
    public j mInterstitialAd;
    public int interstialAdIteration = 0;

    /**
     * LAN_1 marks the last translation as Portuguese to English and LAN_2 as English to
     * Portuguese, so the output text is in English or Portuguese respectively when speakOutput
     * picks a locale.
     */
    public enum Language {
        LAN_1, LAN_2
    }

    public Button lan1Button, lan2Button;

    public g mAdView;
    public FrameLayout adContainer;
    public Language currentLanguage = Language.LAN_1;

    /**
     * Used as the start of the POST body, with the text and platform fields appended after it by
     * TranslateTask.
     */
    public String englishToPortugueseParams = "from=en_US&to=pt_PT";
    public String portugueseToEnglishParams = "from=pt_PT&to=en_US";

    /**
     * Period used after the first ad: maybeShowInterstitial changes it from 4 to 3 once it has
     * shown an ad at an iteration that is a multiple of 4.
     */
    public int showInterstialAdIteration = 3;

    /**
     * Takes two arguments, the text and a from/to parameter string, and returns the translated
     * text, or an empty string on any failure; onPreExecute must run first so that activity is
     * set.
     */
    public class TranslateTask extends AsyncTask<String, String, String> {

        public MainActivity activity;

        @Override
        public String doInBackground(String... textToTranslate) {
            // Starts out empty, so every caught exception makes the task return an empty string,
            // never null.
            String translationResult = "";
            String myURL = "";
            // The cached URL and authorization are used only when both are non-empty.
            if (!activity.fetchedApiUrl.equals("") && !activity.fetchedAuthorization.equals("")) {
                myURL = activity.fetchedApiUrl;
            } else {
                // Runs that task's doInBackground directly on this worker thread, not as a
                // separate task, then takes whatever fetchedApiUrl holds afterwards.
                activity.new GetApiInfosTask().doInBackground();
                myURL = activity.fetchedApiUrl;
            }

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(myURL);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                urlConnection.setRequestProperty("authorization", activity.fetchedAuthorization);
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);

                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
                // For example, text "Olá mundo" with portugueseToEnglishParams gives the body
                // from=pt_PT&to=en_US&text=Ol%C3%A1+mundo&platform=api.
                StringBuilder params = new StringBuilder(textToTranslate[1]);
                params.append("&text=").append(URLEncoder.encode(textToTranslate[0], "UTF-8"));
                params.append("&platform=api");

                writer.write(params.toString());
                writer.flush();
                writer.close();

                String response = "RESPONSE RESULT: " + urlConnection.getResponseCode();

                // Any status other than 200 leaves an empty response, which the substring steps
                // below turn into an exception and so an empty result.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
                    String inputLine;
                    StringBuffer buffer = new StringBuffer();
                    while ((inputLine = in.readLine()) != null) {
                        buffer.append(inputLine);
                    }
                    response = "" + buffer;
                } else {
                    response = "";
                }

                urlConnection.disconnect();

                // The offset 9 is the length of result":" so the cut starts at the first character
                // of the value; for {"result":"Olá\nmundo"} this leaves Olá\nmundo"}.
                response = response.substring(response.indexOf("result\":\"") + 9, response.length());
                // Keeps everything up to the next double quote and turns each literal backslash-n
                // pair into a real line break, giving two lines Olá and mundo in the example.
                response = response.substring(0, response.indexOf("\"")).replace("\\n", "\n");
                translationResult = response;

            } catch (Exception e) {
            } finally {
                // Runs after both success and exceptions; the earlier disconnect only runs when
                // nothing before it threw.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return translationResult;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Taken on the UI thread before doInBackground starts, because doInBackground reads
            // fetchedApiUrl and fetchedAuthorization through this field.
            this.activity = (MainActivity) HomeFragment.this.e();
            try {
                // Failures are swallowed, so the translation still runs without a dialog;
                // onPostExecute dismisses it inside its own try block for the same reason.
                progressDialog = new ProgressDialog(HomeFragment.this.i());
                progressDialog.setMessage(HomeFragment.this.o().getString(R.string.pleaseWaitTranslation));
                progressDialog.show();
            } catch (Exception e) {
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
            // The view is gone once the user left the screen or it was recreated.
            if (J == null) {
                return;
            }

            // When finish getting text, write ouput to the text area and store it in the history.
            if (result != null) {
                // An empty or all-blank result is treated as a network failure and produces the
                // connection toast, but the code below still writes it to the output and history.
                String trimmed = result.trim();
                if (trimmed.equals("")) {
                    Toast.makeText(HomeFragment.this.i(), HomeFragment.this.o().getString(R.string.internetEnableConnection), Toast.LENGTH_SHORT).show();
                }
            }

            // Both views are looked up through J, which the check above has made sure is not null.
            EditText ouputText = (EditText) J.findViewById(R.id.ouputEditText);
            EditText inputText = (EditText) J.findViewById(R.id.inputEditText);
            ouputText.setText(result);

            long currentDateMillis = System.currentTimeMillis();
            // The input is read when the result arrives, not when the request was sent, so any
            // edit made meanwhile is what goes into the history row.
            String originalPhrase = inputText.getText().toString();
            ContentValues values = new ContentValues();
            values.put("date", currentDateMillis);
            values.put("original", originalPhrase);
            values.put("translated", result);
            // One row is added per finished translation, including empty results, with the time in
            // milliseconds since the epoch.
            historyDatabase.database.insert("recenthistory", null, values);
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // a(true) is called right after the superclass call with the saved state.
        a(true);
    }

    @Override
    public View a(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the layout and wires the view before anything else: buttons, voice-data check,
        // ads, history database, selectable output.
        View view = inflater.inflate(R.layout.activity_home_page, container, false);

        lan1Button = (Button) view.findViewById(R.id.lan1);
        lan2Button = (Button) view.findViewById(R.id.lan2);

        // Each listener gets this instance, which the static translateLanguage1 and
        // translateLanguage2 also take as their argument.
        lan1Button.setOnClickListener(new HomeFragmentFirstClickListener(this));
        lan2Button.setOnClickListener(new HomeFragmentSecondClickListener(this));

        // TTS - Initialize. First check if it's available
        try {
            Intent checkAvailability = new Intent();
            checkAvailability.setAction(android.speech.tts.TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            // Request code 0 is the one a(int, int, Intent) checks; the speech engine is only
            // created when that result comes back.
            a(checkAvailability, 0); // Always check if it is available!
        } catch (Exception e) {
            Toast.makeText(i(), o().getString(R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported), Toast.LENGTH_SHORT).show();
        }

        // Must be set up and its ad unit and callback assigned before loadInterstitialAd, which
        // uses this object.
        mInterstitialAd = new j(i());
        mInterstitialAd.a(o().getString(R.string.interestial_ad_unit_id));

        mInterstitialAd.a(new HomeFragmentCallback(this));
        loadInterstitialAd();

        this.adContainer = (FrameLayout) view.findViewById(R.id.ad_view_container);
        // Posted to the container's queue; loadBannerAd reads the container's width and falls back
        // to the screen width while it is still 0.
        adContainer.post(new HomeFragmentRunnable(this));

        // Opened here and closed in u(), so both onPostExecute and u() rely on this method having
        // run.
        historyDatabase = new HistoryDatabase(i());
        historyDatabase.open();

        try {
            // make text selectable
            EditText ouputText = (EditText) view.findViewById(R.id.ouputEditText);
            // Wrapped in its own try, so a layout without the output box still returns the view.
            ouputText.setTextIsSelectable(true);
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean a(MenuItem item) {
        try {
            // Every branch, and any exception inside one, ends in a false return.
            int id = item.getItemId();

            // Share
            if (id == R.id.shareText) {
                shareText();
                // Share and speak return at once; clear and copy fall through to the final return
                // with the same value.
                return false;
            } else if (id == R.id.speaktext) {
                speakOutput();
                return false;
            } else if (id == R.id.clearText) {
                EditText ouputText = (EditText) J.findViewById(R.id.ouputEditText);
                ouputText.setText("");
                EditText inputText = (EditText) J.findViewById(R.id.inputEditText);
                inputText.setText("");
            } else if (id == R.id.copyText) {
                EditText textToCopy = (EditText) J.findViewById(R.id.ouputEditText);
                ClipboardManager clipboard = (ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE);
                // The output text is used as both the clip label and its content.
                ClipData clip = ClipData.newPlainText(textToCopy.getText().toString(), textToCopy.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(i(), a(R.string.copySuccess), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

        return false;
    }

    //OnInitListener for TTS engine
    @Override
    public void onInit(int status) {
        // On any other status the flags stay false, so speakOutput shows the not-available toast
        // for both languages.
        if (status == TextToSpeech.SUCCESS) {
            // Check which languages are available
            int englishAvailability = tts.isLanguageAvailable(englishLocale);
            int portugueseAvailability = tts.isLanguageAvailable(portugueseLocale);

            // LANG_COUNTRY_VAR_AVAILABLE is not in this test, so an engine that reports only that
            // value leaves the flag false.
            if (englishAvailability == TextToSpeech.LANG_AVAILABLE || englishAvailability == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                language1Available = true;
            }

            if (portugueseAvailability == TextToSpeech.LANG_AVAILABLE || portugueseAvailability == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                language2Available = true;
            }

            // Dismiss the progress dialog after finish
            tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                // Only fires for utterances sent with an utterance ID, which is why speakOutput
                // passes KEY_PARAM_UTTERANCE_ID; it closes the audio dialog from
                // showAudioProgress.
                @Override
                public void onUtteranceCompleted(String u) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    // Stops speech when the fragment is paused
    @Override
    public void x() {
        // Stops only speech that is still playing; the engine itself is kept for later use and is
        // only shut down in u().
        try {
            if (tts != null) {
                if (tts.isSpeaking()) {
                    tts.stop();
                }
            }
        } catch (Exception e) {
        }

        H = true;
    }

    // Clears the toolbar title when the fragment is resumed
    @Override
    public void y() {
        H = true;
        try {
            ((Toolbar) e().findViewById(R.id.toolbar)).setTitle("");
        } catch (Exception e) {
        }
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // 0 matches the request started in the view-building method; other request codes are
        // ignored.
        if (requestCode == 0) {
            // Recover Android TTS data first
            if (resultCode == android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // This is success
                tts = new TextToSpeech(i(), this);
            } else {
                // Missing data, install it
                Toast.makeText(i(), R.string.installTTS, Toast.LENGTH_LONG).show();
                // Runs after the toast, so the user sees the install message even if the install
                // intent cannot be started.
                try {
                    Intent installData = new Intent();
                    installData.setAction(android.speech.tts.TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    a(installData);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Translates Portuguese input into English; translateLanguage2 is the same flow in the other
     * direction, with LAN_2 and englishToPortugueseParams.
     */
    public static void translateLanguage1(final HomeFragment mHome) {
        ConnectivityManager cm = (ConnectivityManager) mHome.i().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // A null manager or network list counts as offline; otherwise one network in the CONNECTED
        // state is enough.
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }

        // When offline only the toast is shown; the ad counter, keyboard and currentLanguage stay
        // as they were.
        if (!isConnected) {
            Toast.makeText(mHome.i(), mHome.o().getString(R.string.internetEnableConnection), Toast.LENGTH_SHORT).show();
        } else {
            EditText inputText = (EditText) mHome.J.findViewById(R.id.inputEditText);
            EditText outputText = (EditText) mHome.J.findViewById(R.id.ouputEditText);

            // Blank input clears the output and sends no request, but still counts toward the ad
            // iteration and sets currentLanguage.
            if (inputText == null || inputText.getText().toString().trim().isEmpty()) {
                outputText.setText("");
            } else {
                mHome.requestTranslation(inputText.getText().toString(),
                        mHome.portugueseToEnglishParams);
            }

            mHome.maybeShowInterstitial();
            mHome.hideKeyboard();
            // Set while the request is still running, so speakOutput uses the English locale for
            // the output even before the result arrives.
            mHome.currentLanguage = Language.LAN_1;
        }
    }

    public static void translateLanguage2(final HomeFragment mHome) {
        ConnectivityManager cm = (ConnectivityManager) mHome.i().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo ni : netInfo) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }

        if (!isConnected) {
            Toast.makeText(mHome.i(), mHome.o().getString(R.string.internetEnableConnection), Toast.LENGTH_SHORT).show();
        } else {

            EditText inputText = (EditText) mHome.J.findViewById(R.id.inputEditText);
            EditText outputText = (EditText) mHome.J.findViewById(R.id.ouputEditText);

            // Same test as in translateLanguage1, written the other way round: only non-blank
            // input sends a request.
            if (inputText != null && !inputText.getText().toString().trim().isEmpty()) {

                mHome.requestTranslation(inputText.getText().toString(),
                        mHome.englishToPortugueseParams);
            } else {
                outputText.setText("");
            }

            mHome.maybeShowInterstitial();
            mHome.hideKeyboard();
            mHome.currentLanguage = Language.LAN_2;
        }
    }

    /**
     * Each call starts a new task on the default executor, so several requests can be outstanding
     * and each one writes its result and history row when it finishes.
     */
    public final void requestTranslation(String text, String param) {
        new TranslateTask().execute(text, param);
    }

    /**
     * With ads enabled the counter shows an ad at iterations 1, 4, 6, 9, 12 and so on: 1 sets the
     * period to 4, 4 % 4 is 0 and sets it to 3, then every multiple of 3.
     */
    public final void maybeShowInterstitial() {
        if (!mInterstialDisabled) {
            interstialAdIteration++;
            // Counts blank-input and offline-free calls alike, since both translateLanguage
            // methods call this after any connected attempt.
            if (interstialAdIteration == 1) {
                showInterstialAdIteration = 4;
                showInterstitialAd();
            } else if (interstialAdIteration % showInterstialAdIteration == 0) {
                showInterstialAdIteration = 3;
                showInterstitialAd();
            }
        }
    }

    public final void hideKeyboard() {
        try {
            // Any failure, such as J being null, is swallowed so the translate flow carries on
            // with the keyboard still shown.
            EditText inputText = (EditText) J.findViewById(R.id.inputEditText);
            InputMethodManager inputManager = (InputMethodManager) e().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    // speak action
    public void speakOutput() {
        EditText ouputText = (EditText) J.findViewById(R.id.ouputEditText);
        String text = ouputText.getText().toString();

        // Blank output returns before any engine call, so no dialog is shown.
        if (text == null || text.trim().equals("")) {
            return;
        }

        try {

            // The locale follows the last translation direction: LAN_1 output is English, LAN_2
            // output is Portuguese.
            if (currentLanguage == Language.LAN_1) {
                if (language1Available) {
                    int result = tts.setLanguage(englishLocale);
                    // On these results the toast is shown but the method goes on to speak with
                    // whatever language the engine then has.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(
                                e(),
                                o()
                                        .getString(
                                                R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(
                            e(),
                            o().getString(R.string.language1)
                                    + " "
                                    + o()
                                    .getString(
                                            R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                            Toast.LENGTH_SHORT).show();
                    // Without the flag the method returns before speak, so no audio dialog is left
                    // open.
                    return;
                }
            } else if (currentLanguage == Language.LAN_2) {
                if (language2Available) {
                    int result = tts.setLanguage(portugueseLocale);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(
                                e(),
                                o()
                                        .getString(
                                                R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(
                            e(),
                            o().getString(R.string.language2)
                                    + " "
                                    + o()
                                    .getString(
                                            R.string.AudioEngineDownloadIntentNotSupportedOrLanguageNotSupported),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

            } else {
                return;
            }

            // The ID is what lets the completion listener from onInit fire and close the dialog;
            // QUEUE_FLUSH drops any speech still queued.
            HashMap<String, String> utteranceMap = new HashMap<String, String>();
            utteranceMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "theUtId");
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, utteranceMap);
            // Created after speak is called; a failure before this point reaches the catch, which
            // dismisses whichever dialog the field still holds.
            showAudioProgress();
        } catch (Exception e) {
            // dismiss the audio progress dialog on failure
            try {
                progressDialog.dismiss();
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Sends the current output text as plain text with the subject from shareAppSubject; empty
     * output is sent as it is.
     */
    public final void shareText() {
        Intent sendIntent = new Intent();
        EditText ouputText = (EditText) J.findViewById(R.id.ouputEditText);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, o().getString(R.string.shareAppSubject));
        sendIntent.putExtra(Intent.EXTRA_TEXT, ouputText.getText().toString());
        sendIntent.setType("text/plain");
        a(sendIntent);
    }

    // Releases the speech engine and the history database when the fragment is destroyed
    @Override
    public void u() {
        // The engine is static, so stopping it here also stops it for any other instance that
        // shares it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Closes the helper opened through historyDatabase.open() in the view-building method,
        // which must have run before this.
        historyDatabase.dbHelper.close();
        super.u();
    }

    /**
     * Replaces the shared dialog reference, so a translation dialog still open at this point is no
     * longer reachable through progressDialog.
     */
    public final void showAudioProgress() {
        progressDialog = new ProgressDialog(i());
        progressDialog.setMessage(o().getString(R.string.pleaseWaitAudio));
        progressDialog.show();
    }

    public final void showInterstitialAd() {
        // don't show the ad if it was not loaded
        try {
            // Reads a_5 and its field e; when e is null, loaded stays false and nothing is shown.
            mb2 adManager = mInterstitialAd.a_5;
            boolean loaded = false;
            try {
                if (adManager.e != null) {
                    loaded = adManager.e.W();
                }
            } catch (RemoteException ex) {
                b.b.b.a.c.q.d.e("#008 Must be called on the main UI thread.", ex);
            }
            // Shows only when the loaded check returned true and m is false; every other case, and
            // any exception, does nothing.
            if (loaded && !m) {
                mInterstitialAd.a();
            }
        } catch (Exception ex) {
            // swallow exception, not a big deal
        }
    }

    /**
     * Static so that it can be called with the instance; it needs adContainer to be set, which the
     * view-building method does before it posts its runnable.
     */
    public static void loadBannerAd(HomeFragment mHomeFragment) {
        Context context = mHomeFragment.i();

        // Create a banner ad; its ad unit ID and size are set before the ad is loaded.
        mHomeFragment.mAdView = new g(context);
        mHomeFragment.mAdView.setAdUnitId(mHomeFragment.a(R.string.history_banner_ad_unit_id_2));
        // Clears the container first, so repeated calls leave only the newest view in it.
        mHomeFragment.adContainer.removeAllViews();
        mHomeFragment.adContainer.addView(mHomeFragment.mAdView);

        // Register the test devices and build the ad request.
        d.a_2 builder = new d.a_2();
        // The same five strings are added in loadInterstitialAd, so a change to this list has to
        // be made in both places.
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        builder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        builder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        builder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");
        d adRequest = builder.a();

        // Get the width of the view
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = mHomeFragment.e().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float density = metrics.density;
        // This is 0 until the container has been laid out, which the check below handles.
        float adWidthPixels = mHomeFragment.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = metrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating: 1080 pixels at density 2.75
        // give 392.
        int adWidth = (int) (adWidthPixels / density);

        // The width in density-independent units and the context are passed to b.b.b.a.a.e.a, and
        // its result is set on the view before the request is sent.
        b.b.b.a.a.e adSize = b.b.b.a.a.e.a(mHomeFragment.i(), adWidth);
        mHomeFragment.mAdView.setAdSize(adSize);
        mHomeFragment.mAdView.a(adRequest);

    }

    /**
     * Builds a fresh request with the same string list as loadBannerAd and hands it to
     * mInterstitialAd, which must already exist.
     */
    public final void loadInterstitialAd() {

        // Register the test devices and build the ad request.
        d.a_2 builder = new d.a_2();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        builder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        builder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        builder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");
        d adRequest = builder.a();

        // Load ads
        mInterstitialAd.a(adRequest);
    }

    // reload interstitial ad
    public static void reloadInterstitialAd(HomeFragment mHomeFragment) {
        // Static wrapper that only forwards to the instance method, for callers that hold a
        // HomeFragment reference.
        mHomeFragment.loadInterstitialAd();
    }
}
