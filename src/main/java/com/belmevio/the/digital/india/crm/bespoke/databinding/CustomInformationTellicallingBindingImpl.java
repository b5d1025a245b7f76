/*
 * Fills the generated base binding from an inflated view tree: the static table gives each view id
 * a slot, mapBindings walks the tree into a three-slot array, and the private constructor casts
 * slots 1 and 2 into the base class's fields.
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belmevio.the.digital.india.crm.bespoke.R;

/**
 * Binding of R.layout.custom_information_tellicalling: finds each view by its id. The layout has
 * no variables, so there is nothing to evaluate.
 */
public class CustomInformationTellicallingBindingImpl extends CustomInformationTellicallingBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(R.id.tv_data, 2);
  }

  public CustomInformationTellicallingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots because the highest slot used is 2; slot 0 has no id entry and is never read.
    this(bindingComponent, root, mapBindings(root, 3, sViewsWithIds));
  }

  private CustomInformationTellicallingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
  }
}
