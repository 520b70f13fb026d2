/*
 * Holds typed references to the views of the set-shop activity layout (three text inputs, the shop
 * type and city labels, the city row, the head image and its card) and to the binding of the
 * included title bar. Callers get an instance only through the static inflate and bind factories.
 * Each factory passes R.layout.activity_set_shop to the data-binding runtime, which builds the
 * concrete binding and hands the found views to the protected constructor. The title bar binding
 * is registered as a contained binding, so its pending changes are tracked together with this
 * one's.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

public abstract class ActivitySetShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatEditText etShopAddress;

  @NonNull
  public final AppCompatEditText etShopDesc;

  @NonNull
  public final AppCompatEditText etShopName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView labelCity;

  @NonNull
  public final RelativeLayout rlCity;

  /**
   * This is a nested binding object for the included title bar, not a View; reach its own views
   * through its fields.
   */
  @NonNull
  public final CommonTitleBarBinding titleLayout;

  @NonNull
  public final TextView tvShopCity;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final CardView usetHeadCardView;

  protected ActivitySetShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, AppCompatEditText etShopAddress, AppCompatEditText etShopDesc,
      AppCompatEditText etShopName, ImageView iv1, TextView labelCity, RelativeLayout rlCity,
      CommonTitleBarBinding titleLayout, TextView tvShopCity, TextView tvShopType,
      ImageView userHeadIv, CardView usetHeadCardView) {
    // The local field count tells the runtime how many observable slots to reserve for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etShopAddress = etShopAddress;
    this.etShopDesc = etShopDesc;
    this.etShopName = etShopName;
    this.iv1 = iv1;
    this.labelCity = labelCity;
    this.rlCity = rlCity;
    this.titleLayout = titleLayout;
    // The title bar binding must be registered as contained after it is assigned, so the runtime
    // links it to this binding and can reach it when this binding rebinds.
    setContainedBinding(this.titleLayout);
    this.tvShopCity = tvShopCity;
    this.tvShopType = tvShopType;
    this.userHeadIv = userHeadIv;
    this.usetHeadCardView = usetHeadCardView;
  }

  @NonNull
  public static ActivitySetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_shop, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated view tree always comes from activity_set_shop
    // whatever the inflater; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ActivitySetShopBinding>inflateInternal(inflater, R.layout.activity_set_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_shop, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the inflated view is returned unattached, and the caller
    // must add it to a parent or set it as content.
    return ViewDataBinding.<ActivitySetShopBinding>inflateInternal(inflater, R.layout.activity_set_shop, null, false, component);
  }

  public static ActivitySetShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySetShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an activity_set_shop layout. Binding a view
    // from a different layout cannot produce this type.
    return (ActivitySetShopBinding)bind(component, view, R.layout.activity_set_shop);
  }
}
