// Stands in for com.androidbuts.multispinnerfilter (not served by Maven Central): a spinner that
// shows the name of the selected item and, when tapped, offers all items in a dialog with a search
// box; a tap picks one, "Clear" unselects.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the name of the last selected item, or "Select", as its only entry. performClick copies
 * the items' selected flags into a fresh array for a single-choice SearchList inside a dialog. A
 * pick selects just that item, dismisses the dialog and tells the listener. Clear unselects every
 * item. Both refresh the shown name.
 */
public class SingleSpinnerSearch extends AppCompatSpinner {

    private List<KeyPairBoolData> items = new ArrayList<>();
    private SingleSpinnerListener listener;
    private boolean searchEnabled;
    private String searchHint = "";

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSelection();
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    /**
     * The list is kept, not copied: items added to it later are offered too.
     */
    public void setItems(List<KeyPairBoolData> items, SingleSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    private void showSelection() {
        String name = "Select";
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                name = item.getName();
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{name}));
    }

    @Override
    public boolean performClick() {
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = items.get(i).isSelected();
        }
        final AlertDialog[] dialog = new AlertDialog[1];
        SearchList list = new SearchList(getContext(), items, checked, false, searchEnabled,
                searchHint, "", new SearchList.OnPick() {
            @Override
            public void onPick(int index) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(i == index);
                }
                dialog[0].dismiss();
                showSelection();
                if (listener != null) {
                    listener.onItemsSelected(items.get(index));
                }
            }
        });
        dialog[0] = new AlertDialog.Builder(getContext())
                .setView(list)
                .setNegativeButton("Clear", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        for (KeyPairBoolData item : items) {
                            item.setSelected(false);
                        }
                        showSelection();
                        if (listener != null) {
                            listener.onClear();
                        }
                    }
                })
                .show();
        return true;
    }
}
