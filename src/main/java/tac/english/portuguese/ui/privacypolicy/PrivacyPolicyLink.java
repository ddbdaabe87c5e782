/*
 * Shows a web page in a WebView behind a progress dialog, plus a container that holds a banner.
 * The banner code matches the invite screen: a runnable holding this fragment is posted onto the
 * container, which is stored in adContainer, and loadBanner later reads that field. The dialog is
 * shown before loading starts and is dismissed when a page finishes.
 */
package tac.english.portuguese.ui.privacypolicy;

import a.k.a.e;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import b.b.b.a.a.g;

import app.ui.listeners.privacy.PrivacyPolicyRunnable;

public class PrivacyPolicyLink extends e {

    public g adView;
    public FrameLayout adContainer;

    public PrivacyPolicyLink(){}

    // Creates an adaptive banner sized to the container width and loads it
    public static void loadBanner(PrivacyPolicyLink link) {
        link.adView = new g(link.i());
        link.adView.setAdUnitId(link.a(tac.english.portuguese.R.string.privacyPage_ad_unit_id));
        // Clearing first leaves a single banner view even if this method is called again.
        link.adContainer.removeAllViews();
        link.adContainer.addView(link.adView);

        b.b.b.a.a.d.a_2 requestBuilder = new b.b.b.a.a.d.a_2();
        requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.a.d.add("90EE71B91FC84652AD8FEE0F528F5A99");
        requestBuilder.a.d.add("A6139514E5C9D91E6AED5472B4E9C4BC");
        requestBuilder.a.d.add("8AE5B7C5C8749AA2D083B939607FE00D");
        requestBuilder.a.d.add("0AFFA96532A3D5BB7D9F868034B0D241");
        b.b.b.a.a.d adRequest = requestBuilder.a();

        Display defaultDisplay = link.e().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = link.adContainer.getWidth();
        // When the container width is still 0, the screen width is used: 720 px at density 2.0
        // gives 360.
        int adWidth = (int) ((adWidthPixels == 0.0F ? metrics.widthPixels : adWidthPixels) / density);
        b.b.b.a.a.e adSize = b.b.b.a.a.e.a(link.i(), adWidth);

        link.adView.setAdSize(adSize);
        link.adView.a(adRequest);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View aboutAppPrivacyLyt = inflater.inflate(tac.english.portuguese.R.layout.fragment_privacypolicy, container, false);

        adContainer = (FrameLayout)aboutAppPrivacyLyt.findViewById(tac.english.portuguese.R.id.ad_view_container);
        // The post defers the work until after the view is attached, when the container usually
        // has a width.
        adContainer.post(new PrivacyPolicyRunnable(PrivacyPolicyLink.this));

        final ProgressDialog progressDialog = new ProgressDialog(i());
        final WebView webView = (WebView)aboutAppPrivacyLyt.findViewById(tac.english.portuguese.R.id.privacyWebView);
        // Setting the dialog as cancelable lets the user close it with back while the page is
        // still loading.
        progressDialog.setCancelable(true);
        // show() can throw if the window is not in a state to show the dialog. Any failure is
        // ignored, and the page still loads.
        try{ progressDialog.show(); } catch(Exception ex){ }

        webView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                // onPageFinished may fire more than once, for example on redirects, so isShowing
                // keeps dismiss from running on a dialog that is already closed.
                try { if(progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss(); }
                catch(Exception ex) { /* fail gracefully if caount not dismiss the dialog in the case the activity is being closed */ }
                super.onPageFinished(view, url);
            }
        });
        // The URL comes from a string resource, so changing it needs no code change.
        webView.loadUrl(a(tac.english.portuguese.R.string.privacyUrl));

        return aboutAppPrivacyLyt;
    }

}
