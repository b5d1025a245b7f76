/*
 * Exposes the nine views of the item_hm_customer_view_feedback layout, the ImageView ivEdit and
 * eight TextViews, as public final fields. The static inflate and bind methods are the only way
 * in. Each names the same layout resource and hands off to ViewDataBinding, and the short
 * overloads differ from the deprecated ones only in supplying
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor, so a caller
 * can keep one binding and rewrite the same views' contents as often as it needs.
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmevio.the.digital.india.crm.bespoke.R;

public abstract class ItemHmCustomerViewFeedbackBinding extends ViewDataBinding {
  /**
   * The only ImageView in this binding; every other field is a TextView.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateAdded;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDeleteFeed;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive by position, ivEdit first and then the TextViews in the order of their names.
   * Each is stored once and never reassigned, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemHmCustomerViewFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, TextView tvAction, TextView tvDate,
      TextView tvDateAdded, TextView tvDateTime, TextView tvDeleteFeed, TextView tvNumber,
      TextView tvRemarks, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvDateAdded = tvDateAdded;
    this.tvDateTime = tvDateTime;
    this.tvDeleteFeed = tvDeleteFeed;
    this.tvNumber = tvNumber;
    this.tvRemarks = tvRemarks;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemHmCustomerViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate without knowing about binding components by filling in the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmCustomerViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added under root. Either way, the returned
    // binding wraps the new views, not root.
    return ViewDataBinding.<ItemHmCustomerViewFeedbackBinding>inflateInternal(inflater, R.layout.item_hm_customer_view_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmCustomerViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmCustomerViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places binding.getRoot() into a
    // container later.
    return ViewDataBinding.<ItemHmCustomerViewFeedbackBinding>inflateInternal(inflater, R.layout.item_hm_customer_view_feedback, null, false, component);
  }

  public static ItemHmCustomerViewFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmCustomerViewFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the top view of an item_hm_customer_view_feedback layout, since
    // the library resolves the binding class from that layout id.
    return (ItemHmCustomerViewFeedbackBinding)bind(component, view, R.layout.item_hm_customer_view_feedback);
  }
}
