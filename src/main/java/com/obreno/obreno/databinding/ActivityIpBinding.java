/*
 * Gives typed access to activity_ip: two buttons and the nested CommonTitleBarBinding of the
 * included title bar. The constructor registers the nested binding as a contained child, tying its
 * rebinds to this one. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_ip, and the bind overloads ask the registered mapper to build the concrete
 * class.
 */
package com.obreno.obreno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.obreno.R;

/**
 * Views of activity_ip that carry an id: the two server buttons, whose hints hold the addresses,
 * and the included title bar.
 */
public abstract class ActivityIpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFormal;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  /**
   * The subclass passes titleLayout already built from the include, so it is never null when it
   * reaches setContainedBinding.
   */
  protected ActivityIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFormal, Button btnTest, CommonTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFormal = btnFormal;
    this.btnTest = btnTest;
    this.titleLayout = titleLayout;
    // Makes this binding the container of titleLayout, so rebind requests from the title bar are
    // forwarded here and both run in one pass.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root.
    return ViewDataBinding.<ActivityIpBinding>inflateInternal(inflater, R.layout.activity_ip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached.
    return ViewDataBinding.<ActivityIpBinding>inflateInternal(inflater, R.layout.activity_ip, null, false, component);
  }

  public static ActivityIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIpBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding for the view; the cast needs it to be an ActivityIpBinding.
    return (ActivityIpBinding)bind(component, view, R.layout.activity_ip);
  }
}
