// Stands in for com.androidbuts.multispinnerfilter (not served by Maven Central): a spinner that
// shows the names of the selected items and, when tapped, offers all items with check boxes in a
// dialog (search box, optional "Select all", a limit on how many may be ticked).
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class MultiSpinnerSearch extends AppCompatSpinner {

    /**
     * Told of the item whose tick would exceed the limit; that item stays unticked.
     */
    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    private List<KeyPairBoolData> items = new ArrayList<>();
    private MultiSpinnerListener listener;
    private LimitExceedListener limitListener;
    private int limit = -1;
    private boolean searchEnabled;
    private String searchHint = "";
    private String emptyTitle = "";
    private boolean showSelectAllButton;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        showSelection();
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public void setShowSelectAllButton(boolean showSelectAllButton) {
        this.showSelectAllButton = showSelectAllButton;
    }

    /**
     * The list is kept, not copied: items added to it later are offered too.
     */
    public void setItems(List<KeyPairBoolData> items, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        showSelection();
    }

    public void setLimit(int limit, LimitExceedListener listener) {
        this.limit = limit;
        this.limitListener = listener;
    }

    private void showSelection() {
        StringBuilder names = new StringBuilder();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                names.append(names.length() > 0 ? ", " : "").append(item.getName());
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{names.length() > 0 ? names.toString() : "Select"}));
    }

    private int count(boolean[] checked) {
        int n = 0;
        for (boolean c : checked) {
            if (c) {
                n++;
            }
        }
        return n;
    }

    /**
     * Ticks item index unless the limit is reached; returns whether it did.
     */
    private boolean tick(boolean[] checked, int index) {
        if (limit >= 0 && count(checked) >= limit) {
            if (limitListener != null) {
                limitListener.onLimitListener(items.get(index));
            }
            return false;
        }
        checked[index] = true;
        return true;
    }

    /**
     * Opens the dialog. Ticks are applied to the items, and the listener told, only on OK.
     */
    @Override
    public boolean performClick() {
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = items.get(i).isSelected();
        }
        final SearchList[] list = new SearchList[1];
        list[0] = new SearchList(getContext(), items, checked, true, searchEnabled, searchHint,
                emptyTitle, new SearchList.OnPick() {
            @Override
            public void onPick(int index) {
                if (checked[index]) {
                    checked[index] = false;
                } else {
                    tick(checked, index);
                }
                list[0].showChecks();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(list[0])
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < checked.length; i++) {
                            items.get(i).setSelected(checked[i]);
                        }
                        showSelection();
                        if (listener != null) {
                            listener.onItemsSelected(items);
                        }
                    }
                });
        if (showSelectAllButton) {
            builder.setNeutralButton("Select all", null);
        }
        AlertDialog dialog = builder.show();
        if (showSelectAllButton) {
            // Set after show() so that the button does not close the dialog.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
                    new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < checked.length; i++) {
                        if (!checked[i] && !tick(checked, i)) {
                            break;
                        }
                    }
                    list[0].showChecks();
                }
            });
        }
        return true;
    }
}
