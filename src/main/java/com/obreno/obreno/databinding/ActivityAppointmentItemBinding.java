/*
 * Binding type for activity_appointment_item, with inflate and bind factories and no view fields.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_appointment_item. The bind overloads ask the registered mapper to build the
 * concrete class for an existing view.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.obreno.R;

/**
 * Binding of activity_appointment_item, which has no views with ids; it holds only the root.
 */
public abstract class ActivityAppointmentItemBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 observed fields because the layout has nothing to watch.
   */
  protected ActivityAppointmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ActivityAppointmentItemBinding>inflateInternal(inflater, R.layout.activity_appointment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached.
    return ViewDataBinding.<ActivityAppointmentItemBinding>inflateInternal(inflater, R.layout.activity_appointment_item, null, false, component);
  }

  public static ActivityAppointmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds a binding for the view; the cast needs it to be an
    // ActivityAppointmentItemBinding.
    return (ActivityAppointmentItemBinding)bind(component, view, R.layout.activity_appointment_item);
  }
}
