/*
 * Binds the twelve views of the item_hm_customer_view_proposal layout: ivEdit, an ImageView, and
 * eleven TextViews, tvAction through tvTotal. Its fields match the invoice binding name for name.
 * It differs only in the layout id it hands to ViewDataBinding.inflateInternal and bind, so code
 * reading either binding's fields looks the same while the XML underneath differs. As elsewhere,
 * the overloads without a component argument delegate with DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which make the library calls.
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

public abstract class ItemHmCustomerViewProposalBinding extends ViewDataBinding {
  /**
   * The only ImageView field; all other fields are TextViews.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateCreated;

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
   * Receives the views positionally and assigns each to its final field once, so field identity
   * never changes after construction. _localFieldCount passes straight to ViewDataBinding.
   */
  protected ItemHmCustomerViewProposalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, TextView tvAction, TextView tvDate,
      TextView tvDateCreated, TextView tvNumber, TextView tvOpenTill, TextView tvStartDate,
      TextView tvStatus, TextView tvSubject, TextView tvTags, TextView tvTo, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.tvAction = tvAction;
    this.tvDate = tvDate;
    this.tvDateCreated = tvDateCreated;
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
  public static ItemHmCustomerViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the overload below, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmCustomerViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout joins root's children. If false, root only
    // supplies layout parameters, and the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<ItemHmCustomerViewProposalBinding>inflateInternal(inflater, R.layout.item_hm_customer_view_proposal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHmCustomerViewProposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHmCustomerViewProposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout_ attributes take effect only once the caller places
    // the view into a container.
    return ViewDataBinding.<ItemHmCustomerViewProposalBinding>inflateInternal(inflater, R.layout.item_hm_customer_view_proposal, null, false, component);
  }

  public static ItemHmCustomerViewProposalBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHmCustomerViewProposalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top view of an item_hm_customer_view_proposal layout. The library resolves
    // the binding class from that layout id, which is what makes the cast valid.
    return (ItemHmCustomerViewProposalBinding)bind(component, view, R.layout.item_hm_customer_view_proposal);
  }
}
