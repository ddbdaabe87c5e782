/*
 * Backs a ListView with TranslationRecord items: ArrayAdapter keeps the list, the count and item
 * lookup, and getView alone turns an item into the platform's two-line row, with the original
 * phrase in text1 above the translated phrase in text2.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.model.TranslationRecord;

import java.util.List;

/**
 * Shows each translation record as two lines: the original phrase over the translated one.
 */
public class TranslationAdapter extends ArrayAdapter<TranslationRecord> {

    public TranslationAdapter(Context context, List<TranslationRecord> records) {
        super(context, android.R.layout.simple_list_item_2, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its two texts are overwritten. A new row is inflated
        // without being attached, because the list adds it to parent itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        TranslationRecord record = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(record.original);
        ((TextView) row.findViewById(android.R.id.text2)).setText(record.translated);
        return row;
    }
}
