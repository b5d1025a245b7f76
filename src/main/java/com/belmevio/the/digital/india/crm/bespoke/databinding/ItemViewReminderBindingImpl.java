/*
 * Fills the generated base binding from an inflated view tree: the static table gives each of four
 * view ids a slot, mapBindings walks the tree into a five-slot array, and the private constructor
 * casts the slots into the base class's fields in slot order.
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.belmevio.the.digital.india.crm.bespoke.R;

/**
 * Binding of R.layout.item_view_reminder: finds each view by its id. The layout has no variables,
 * so there is nothing to evaluate.
 */
public class ItemViewReminderBindingImpl extends ItemViewReminderBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ll_main takes slot 1 and is cast to CardView, so the view with that id must be a CardView or
    // the constructor throws ClassCastException.
    sViewsWithIds.put(R.id.ll_main, 1);
    sViewsWithIds.put(R.id.tv_date, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  public ItemViewReminderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the highest used is 4, and slot 0 has no id entry and is not read.
    this(bindingComponent, root, mapBindings(root, 5, sViewsWithIds));
  }

  private ItemViewReminderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4]);
  }
}
