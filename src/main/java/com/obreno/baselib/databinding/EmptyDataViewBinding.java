/*
 * Typed binding for empty_data_view whose static inflate and bind methods obtain a concrete
 * instance through ViewDataBinding by the layout id.
 */
package com.obreno.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.baselib.R;

/**
 * empty_data_view has no views with ids, so this binding holds only its root.
 */
public abstract class EmptyDataViewBinding extends ViewDataBinding {
  protected EmptyDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed through unchanged; the implementation gives 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<EmptyDataViewBinding>inflateInternal(inflater, R.layout.empty_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<EmptyDataViewBinding>inflateInternal(inflater, R.layout.empty_data_view, null, false, component);
  }

  public static EmptyDataViewBinding bind(@NonNull View view) {
    // Fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated empty_data_view layout.
    return (EmptyDataViewBinding)bind(component, view, R.layout.empty_data_view);
  }
}
