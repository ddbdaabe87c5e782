package tac.english.portuguese.ui.moredownloads;

import a.k.a.e;
import a.k.a.k;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MoreDownloadsFragement extends e {

    public MoreDownloadsFragement(){
    }

    @Override
    public void a(final int requestCode, final int resultCode,
                                 final Intent intent) {
        try {
            // Any exception from the cast or the call is discarded without a report.
            k fragmentManager = (k) e().d();
            // Pop the back stack once the store page returns
            fragmentManager.a(fragmentManager.new j(null, -1, 0), false);
        } catch (Exception e) {
        }
    }

    @Override
    public View a(   LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {

        final View rootView = inflater.inflate(tac.english.portuguese.R.layout.fragment_moredownloads, container, false);

        final Intent downloadApp = new Intent("android.intent.action.VIEW");
        downloadApp.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Translator+World"));
        // This limits the view intent to that one package, so the link will not resolve to any
        // other app.
        downloadApp.setPackage("com.android.vending");
        // This runs on every view creation, with request code 1. Without the store app nothing
        // can open it, and the screen stays.
        try {
            MoreDownloadsFragement.this.a(downloadApp, 1);
        } catch (Exception e) {
        }

        return rootView;
    }
}
