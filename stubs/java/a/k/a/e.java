/*
 * The framework calls each lifecycle, menu and result callback, and the stub passes it to a
 * short-named hook that does nothing unless a subclass overrides it; the created view stays in J
 * until onDestroyView.
 */
package a.k.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the obfuscated AndroidX Fragment: an android.app.Fragment that hands each
 * framework callback on to the short names the screens override and call.
 */
public class e extends Fragment {

    /** The fragment's view, as made by a(LayoutInflater, ViewGroup, Bundle); null once it is destroyed. */
    public View J;

    /** Flags the screens set or read. */
    public boolean H, m;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        J = a(inflater, container, savedInstanceState);
        return J;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        a(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        x();
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        J = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        u();
    }

    public void b(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void a(Menu menu, MenuInflater inflater) {
    }

    public boolean a(MenuItem item) {
        return false;
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    public void x() {
    }

    public void y() {
    }

    public void u() {
    }

    public final d e() {
        return (d) getActivity();
    }

    public final Context i() {
        return getContext();
    }

    public final Resources o() {
        return getResources();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public final void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final void a(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }
}
