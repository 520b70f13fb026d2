/*
 * Gives typed access to the common_title_bar layout through its back image and title text views,
 * with factories that inflate the layout or wrap an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.common_title_bar. The bind overloads pass that
 * same layout id to the registered mapper, which creates the concrete binding.
 */
package com.obreno.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.R;

public abstract class CommonTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in the views it found in the tree; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected CommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default and is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned tree is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<CommonTitleBarBinding>inflateInternal(inflater, R.layout.common_title_bar, null, false, component);
  }

  public static CommonTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and layout id to the mapper for a new binding; the cast needs that binding
    // to be a CommonTitleBarBinding.
    return (CommonTitleBarBinding)bind(component, view, R.layout.common_title_bar);
  }
}
