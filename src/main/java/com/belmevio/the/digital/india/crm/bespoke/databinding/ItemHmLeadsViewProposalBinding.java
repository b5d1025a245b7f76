/*
 * Binds the eleven views of the item_hm_leads_view_proposal layout: the ImageView ivEdit and ten
 * TextViews. Unlike the customer proposal binding, it has no tvAction or tvDateCreated and adds
 * tvName. All inflate and bind overloads pass R.layout.item_hm_leads_view_proposal to
 * ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which do the real work.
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

public abstract class ItemHmLeadsViewProposalBinding extends ViewDataBinding {
  /**
   * The one ImageView field; the ten others are TextViews.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOpenTill;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotal;

  /**
   * Views come in by position: ivEdit first, then the TextViews from tvDate to tvTotal. Each is
   * stored once in its final field.
   */
  protected ItemHmLeadsViewProposalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, TextView tvDate, TextView tvName, TextView tvNumber,
      TextView tvOpenTill, TextView tvStartDate, TextView tvStatus, TextView tvSubject,
      TextView tvTags, TextView tvTo, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOpenTill = tvOpenTill;
    this.tvStartDate = tvStartDate;
    this.tvStatus = tvStatus;
    this.tvSubject = tvSubject;
    this.tvTags = tvTags;
    this.tvTo = tvTo;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemHmLeadsViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmLeadsViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes the inflated layout a child of root. False only borrows root's
    // layout parameters for the top view.
    return ViewDataBinding.<ItemHmLeadsViewProposalBinding>inflateInternal(inflater, R.layout.item_hm_leads_view_proposal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmLeadsViewProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmLeadsViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds binding.getRoot() to a container before
    // layout_ sizes apply.
    return ViewDataBinding.<ItemHmLeadsViewProposalBinding>inflateInternal(inflater, R.layout.item_hm_leads_view_proposal, null, false, component);
  }

  public static ItemHmLeadsViewProposalBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmLeadsViewProposalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the top view of an item_hm_leads_view_proposal layout, since the library
    // uses that layout id to choose the binding class it returns.
    return (ItemHmLeadsViewProposalBinding)bind(component, view, R.layout.item_hm_leads_view_proposal);
  }
}
