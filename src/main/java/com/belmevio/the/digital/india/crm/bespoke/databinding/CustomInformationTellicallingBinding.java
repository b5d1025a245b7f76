/*
 * Gives typed access to the two TextViews, text and tvData, of the custom_information_tellicalling
 * layout. Every static entry point ends in either ViewDataBinding.inflateInternal or the inherited
 * bind, each given R.layout.custom_information_tellicalling. The overloads without a component
 * argument only forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * make the real calls. The class is abstract, so callers get instances from these methods and
 * never through new.
 */
package com.belmevio.the.digital.india.crm.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmevio.the.digital.india.crm.bespoke.R;

public abstract class CustomInformationTellicallingBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvData;

  protected CustomInformationTellicallingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text, TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.tvData = tvData;
  }

  @NonNull
  public static CustomInformationTellicallingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInformationTellicallingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout becomes a child of root. With false, root only
    // lends layout parameters to the top view, and the caller must add binding.getRoot() itself.
    return ViewDataBinding.<CustomInformationTellicallingBinding>inflateInternal(inflater, R.layout.custom_information_tellicalling, root, attachToRoot, component);
  }

  @NonNull
  public static CustomInformationTellicallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInformationTellicallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top view's layout_ attributes are not resolved against any container
    // until the caller adds the view somewhere.
    return ViewDataBinding.<CustomInformationTellicallingBinding>inflateInternal(inflater, R.layout.custom_information_tellicalling, null, false, component);
  }

  public static CustomInformationTellicallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomInformationTellicallingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top view of an inflated custom_information_tellicalling layout, because the
    // library picks the binding class from this layout id.
    return (CustomInformationTellicallingBinding)bind(component, view, R.layout.custom_information_tellicalling);
  }
}
