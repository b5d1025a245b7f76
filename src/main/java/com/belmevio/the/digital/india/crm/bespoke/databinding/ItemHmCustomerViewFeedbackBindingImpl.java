/*
 * Fills the generated base binding from an inflated view tree: the static table gives each of nine
 * view ids a slot, mapBindings walks the tree into a ten-slot array, and the private constructor
 * casts the slots into the base class's fields in slot order.
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belmevio.the.digital.india.crm.bespoke.R;

/**
 * Binding of R.layout.item_hm_customer_view_feedback: finds each view by its id. The layout has no
 * variables, so there is nothing to evaluate.
 */
public class ItemHmCustomerViewFeedbackBindingImpl extends ItemHmCustomerViewFeedbackBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the ids in alphabetical order, from ivEdit at 1 to tvTitle at 9; changing one
    // here means changing the matching cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivEdit, 1);
    sViewsWithIds.put(R.id.tvAction, 2);
    sViewsWithIds.put(R.id.tvDate, 3);
    sViewsWithIds.put(R.id.tvDateAdded, 4);
    sViewsWithIds.put(R.id.tvDateTime, 5);
    sViewsWithIds.put(R.id.tvDeleteFeed, 6);
    sViewsWithIds.put(R.id.tvNumber, 7);
    sViewsWithIds.put(R.id.tvRemarks, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
  }

  public ItemHmCustomerViewFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the highest used is 9, and slot 0 has no id entry and is not read.
    this(bindingComponent, root, mapBindings(root, 10, sViewsWithIds));
  }

  private ItemHmCustomerViewFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9]);
  }
}
