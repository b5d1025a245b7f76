/*
 * Fills the generated base binding from an inflated view tree: the static table gives each of
 * twelve view ids a slot, mapBindings walks the tree into a thirteen-slot array, and the private
 * constructor casts the slots into the base class's fields in slot order.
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
 * Binding of R.layout.item_hm_customer_view_invoice: finds each view by its id. The layout has no
 * variables, so there is nothing to evaluate.
 */
public class ItemHmCustomerViewInvoiceBindingImpl extends ItemHmCustomerViewInvoiceBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the ids alphabetically, from iv_edit at 1 to tv_total at 12; only slot 1 is
    // cast to ImageView, so the view with that id must be one or the constructor throws
    // ClassCastException.
    sViewsWithIds.put(R.id.iv_edit, 1);
    sViewsWithIds.put(R.id.tv_action, 2);
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.tv_date_created, 4);
    sViewsWithIds.put(R.id.tv_number, 5);
    sViewsWithIds.put(R.id.tv_open_till, 6);
    sViewsWithIds.put(R.id.tv_start_date, 7);
    sViewsWithIds.put(R.id.tv_status, 8);
    sViewsWithIds.put(R.id.tv_subject, 9);
    sViewsWithIds.put(R.id.tv_tags, 10);
    sViewsWithIds.put(R.id.tv_to, 11);
    sViewsWithIds.put(R.id.tv_total, 12);
  }

  public ItemHmCustomerViewInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the highest used is 12, and slot 0, with no id entry, is never read.
    this(bindingComponent, root, mapBindings(root, 13, sViewsWithIds));
  }

  private ItemHmCustomerViewInvoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
        (TextView) bindings[12]);
  }
}
