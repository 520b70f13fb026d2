/*
 * Holds typed references to the views of the first open-shop step layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * builds the binding class registered for that layout. That class fills these fields through the
 * protected constructor. The included title bar is kept as its own binding and linked as a child,
 * so its pending work runs together with this one.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

public abstract class ActivityOpenShopStep1Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView radioCompany;

  @NonNull
  public final ImageView radioPersonal;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final RelativeLayout rlPersonal;

  @NonNull
  public final ConstraintLayout stepBar;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Receives views the subclass has already located, in parameter order, not layout order;
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActivityOpenShopStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomBar, TextView btnNext, Guideline guide, ImageView radioCompany,
      ImageView radioPersonal, RelativeLayout rlCompany, RelativeLayout rlPersonal,
      ConstraintLayout stepBar, CommonTitleBarBinding titleLayout, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.guide = guide;
    this.radioCompany = radioCompany;
    this.radioPersonal = radioPersonal;
    this.rlCompany = rlCompany;
    this.rlPersonal = rlPersonal;
    this.stepBar = stepBar;
    this.titleLayout = titleLayout;
    // Has to come after the field assignment because it reads titleLayout; it links the title bar
    // binding to this one so that a rebind here also reaches it.
    setContainedBinding(this.titleLayout);
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set globally;
   * with attachToRoot false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenShopStep1Binding>inflateInternal(inflater, R.layout.activity_open_shop_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenShopStep1Binding>inflateInternal(inflater, R.layout.activity_open_shop_step1, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static ActivityOpenShopStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it; the layout id decides which
    // binding class is built for the view.
    return (ActivityOpenShopStep1Binding)bind(component, view, R.layout.activity_open_shop_step1);
  }
}
