/*
 * Gives typed access to the item_view_reminder layout: a CardView held in llMain plus three
 * TextViews, tvDate, tvTime and tvTitle. Each static inflate and bind overload names
 * R.layout.item_view_reminder and hands off to ViewDataBinding, the short ones after filling in
 * DataBindingUtil.getDefaultComponent().
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmevio.the.digital.india.crm.bespoke.R;

public abstract class ItemViewReminderBinding extends ViewDataBinding {
  /**
   * Holds a CardView, not a plain layout, so callers can use CardView methods on it directly.
   */
  @NonNull
  public final CardView llMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views by position, CardView first. _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemViewReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView llMain, TextView tvDate, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemViewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated card layout under root. False uses root only for layout
    // parameters, leaving the caller to add binding.getRoot().
    return ViewDataBinding.<ItemViewReminderBinding>inflateInternal(inflater, R.layout.item_view_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the top view's layout_ attributes are applied only once the caller adds
    // it to a container.
    return ViewDataBinding.<ItemViewReminderBinding>inflateInternal(inflater, R.layout.item_view_reminder, null, false, component);
  }

  public static ItemViewReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the top view of an item_view_reminder layout. The library selects the binding
    // class by this layout id, so the cast matches it.
    return (ItemViewReminderBinding)bind(component, view, R.layout.item_view_reminder);
  }
}
