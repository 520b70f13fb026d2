/*
 * Gives typed access to activity_appointment. The subclass constructor sets seven views once, each
 * held in a final field. All inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_appointment. The bind overloads send an already inflated view to the
 * registered mapper, so on either path the mapper creates the concrete class.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.obreno.R;

/**
 * Views of activity_appointment that carry an id: the back button, the radio group with its three
 * buttons and the two lines the buttons show or hide.
 */
public abstract class ActivityAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup appointmentRg;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RadioButton customizedRb;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioButton photographyRb;

  @NonNull
  public final RadioButton presaleRb;

  /**
   * The arguments follow the field names in alphabetical order, not slot order; the subclass picks
   * each one from the index array to match.
   */
  protected ActivityAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup appointmentRg, ImageView backIv, RadioButton customizedRb, View line1, View line2,
      RadioButton photographyRb, RadioButton presaleRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentRg = appointmentRg;
    this.backIv = backIv;
    this.customizedRb = customizedRb;
    this.line1 = line1;
    this.line2 = line2;
    this.photographyRb = photographyRb;
    this.presaleRb = presaleRb;
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set. The
    // overload it calls is deprecated, so this one is the entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_appointment under root; when attachToRoot is true the tree is
    // added to root.
    return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree comes back detached, with no layout params from a parent.
    return ViewDataBinding.<ActivityAppointmentBinding>inflateInternal(inflater, R.layout.activity_appointment, null, false, component);
  }

  public static ActivityAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the mapper for a binding of the given view; the cast needs the result to be an
    // ActivityAppointmentBinding.
    return (ActivityAppointmentBinding)bind(component, view, R.layout.activity_appointment);
  }
}
