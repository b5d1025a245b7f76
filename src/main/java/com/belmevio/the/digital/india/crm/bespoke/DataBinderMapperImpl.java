/*
 * Maps layout resource ids and layout tag strings to the data-binding classes for six layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local code from 1 to 6. getDataBinder then
 * checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching BindingImpl. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps BR ids to names through InnerBrLookup.
 * collectDependencies returns the base-adapters library mapper as this mapper's one dependency.
 */
package com.belmevio.the.digital.india.crm.bespoke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmevio.the.digital.india.crm.bespoke.databinding.CustomInformationTellicallingBindingImpl;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmCustomerViewFeedbackBindingImpl;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmCustomerViewInvoiceBindingImpl;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmCustomerViewProposalBindingImpl;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmLeadsViewProposalBindingImpl;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemViewReminderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_CUSTOMINFORMATIONTELLICALLING = 1;

  private static final int LAYOUT_ITEMHMCUSTOMERVIEWFEEDBACK = 2;

  private static final int LAYOUT_ITEMHMCUSTOMERVIEWINVOICE = 3;

  private static final int LAYOUT_ITEMHMCUSTOMERVIEWPROPOSAL = 4;

  private static final int LAYOUT_ITEMHMLEADSVIEWPROPOSAL = 5;

  private static final int LAYOUT_ITEMVIEWREMINDER = 6;

  /**
   * Capacity 6, one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_information_tellicalling, LAYOUT_CUSTOMINFORMATIONTELLICALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hm_customer_view_feedback, LAYOUT_ITEMHMCUSTOMERVIEWFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hm_customer_view_invoice, LAYOUT_ITEMHMCUSTOMERVIEWINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hm_customer_view_proposal, LAYOUT_ITEMHMCUSTOMERVIEWPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hm_leads_view_proposal, LAYOUT_ITEMHMLEADSVIEWPROPOSAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_reminder, LAYOUT_ITEMVIEWREMINDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, fails the check below, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view inflated from one of these layouts carries a tag; a missing tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMINFORMATIONTELLICALLING: {
          // A known layout whose tag does not match the expected string throws
          // IllegalArgumentException quoting the tag it received.
          if ("layout/custom_information_tellicalling_0".equals(tag)) {
            return new CustomInformationTellicallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_information_tellicalling is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMCUSTOMERVIEWFEEDBACK: {
          if ("layout/item_hm_customer_view_feedback_0".equals(tag)) {
            return new ItemHmCustomerViewFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_customer_view_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMCUSTOMERVIEWINVOICE: {
          if ("layout/item_hm_customer_view_invoice_0".equals(tag)) {
            return new ItemHmCustomerViewInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_customer_view_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMCUSTOMERVIEWPROPOSAL: {
          if ("layout/item_hm_customer_view_proposal_0".equals(tag)) {
            return new ItemHmCustomerViewProposalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_customer_view_proposal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHMLEADSVIEWPROPOSAL: {
          if ("layout/item_hm_leads_view_proposal_0".equals(tag)) {
            return new ItemHmLeadsViewProposalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hm_leads_view_proposal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWREMINDER: {
          if ("layout/item_view_reminder_0".equals(tag)) {
            return new ItemViewReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_reminder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null at once; past that, only the first view's tag is checked,
    // and the method returns null for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here, because unboxing the null Integer
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the same value as BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call; its keys are the same tag strings that
   * getDataBinder compares.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/custom_information_tellicalling_0", R.layout.custom_information_tellicalling);
      sKeys.put("layout/item_hm_customer_view_feedback_0", R.layout.item_hm_customer_view_feedback);
      sKeys.put("layout/item_hm_customer_view_invoice_0", R.layout.item_hm_customer_view_invoice);
      sKeys.put("layout/item_hm_customer_view_proposal_0", R.layout.item_hm_customer_view_proposal);
      sKeys.put("layout/item_hm_leads_view_proposal_0", R.layout.item_hm_leads_view_proposal);
      sKeys.put("layout/item_view_reminder_0", R.layout.item_view_reminder);
    }
  }
}
