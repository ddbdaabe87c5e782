package a.k.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the obfuscated AndroidX ListFragment: shows its adapter in the view's
 * android.R.id.list, also when the adapter is set before the view exists.
 */
public class c0 extends e {

    private ListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        a(listAdapter);
        return view;
    }

    public void a(ListAdapter adapter) {
        listAdapter = adapter;
        if (J != null) {
            ((ListView) J.findViewById(android.R.id.list)).setAdapter(adapter);
        }
    }
}
