// Stands in for com.androidbuts.multispinnerfilter (not served by Maven Central): the body of the
// dialog both searchable spinners open, a search box over the list of items whose names contain
// the query.
package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds a vertical panel of a search box, an empty-list label and a ListView. The shown list maps
 * each list position to an index in items, so a tap reports the item's own index through OnPick.
 * Each edit of the search text refilters the items by case-insensitive substring of their names.
 * showChecks then copies the ticks in checked onto the rows that are shown.
 */
class SearchList extends LinearLayout {

    /**
     * Told of a tap on an item, by its index in the spinner's items.
     */
    interface OnPick {
        void onPick(int index);
    }

    private final List<KeyPairBoolData> items;
    private final boolean[] checked;
    private final List<Integer> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ListView listView;
    private final TextView empty;

    /**
     * checked holds the ticks by item index while the dialog is open; the list shows them.
     */
    SearchList(Context context, List<KeyPairBoolData> items, boolean[] checked, boolean multiple,
               boolean searchEnabled, String searchHint, String emptyTitle, final OnPick onPick) {
        super(context);
        this.items = items;
        this.checked = checked;
        setOrientation(VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, 0);

        EditText search = new EditText(context);
        search.setSingleLine(true);
        search.setHint(searchHint);
        search.setVisibility(searchEnabled ? VISIBLE : GONE);
        addView(search);

        empty = new TextView(context);
        empty.setText(emptyTitle);
        empty.setPadding(0, pad / 2, 0, pad / 2);
        addView(empty);

        listView = new ListView(context);
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, multiple
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick.onPick(shown.get(position));
            }
        });
        addView(listView);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        filter("");
    }

    private void filter(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            String name = String.valueOf(items.get(i).getName());
            if (name.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
                adapter.add(name);
            }
        }
        empty.setVisibility(shown.isEmpty() ? VISIBLE : GONE);
        showChecks();
    }

    /**
     * Shows the ticks of checked on the listed items.
     */
    void showChecks() {
        for (int p = 0; p < shown.size(); p++) {
            listView.setItemChecked(p, checked[shown.get(p)]);
        }
    }
}
