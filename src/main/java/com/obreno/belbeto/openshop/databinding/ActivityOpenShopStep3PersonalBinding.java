/*
 * Declares the typed view fields of the personal third open-shop step and the static inflate and
 * bind entry points that produce them. Each entry point goes through ViewDataBinding, which picks
 * the concrete binding from the view's layout tag through a mapper such as DataBinderMapperImpl.
 * The fields are set once in the constructor and never change.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

/**
 * Views of activity_open_shop_step3_personal that carry an id: name, ID number and invitation code
 * inputs, the two ID card images and the upload progress text.
 */
public abstract class ActivityOpenShopStep3PersonalBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatImageView ivIdcardBack;

  @NonNull
  public final AppCompatImageView ivIdcardFront;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  protected ActivityOpenShopStep3PersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, EditText etId, EditText etInvitationCode,
      EditText etName, AppCompatImageView ivIdcardBack, AppCompatImageView ivIdcardFront,
      TextView progressTv, CommonTitleBarBinding titleLayout) {
    // _localFieldCount tells the base class how many observed local fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etId = etId;
    this.etInvitationCode = etInvitationCode;
    this.etName = etName;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.progressTv = progressTv;
    this.titleLayout = titleLayout;
    // Links the included title bar back to this binding so that its changes are reported here.
    setContainedBinding(this.titleLayout);
  }

  @NonNull
  public static ActivityOpenShopStep3PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the process-wide default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep3PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenShopStep3PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step3_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep3PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep3PersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view,
    // for example with setContentView.
    return ViewDataBinding.<ActivityOpenShopStep3PersonalBinding>inflateInternal(inflater, R.layout.activity_open_shop_step3_personal, null, false, component);
  }

  public static ActivityOpenShopStep3PersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep3PersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout and carry its layout tag; with no tag or another
    // layout's tag, the mapper throws instead of returning a binding.
    return (ActivityOpenShopStep3PersonalBinding)bind(component, view, R.layout.activity_open_shop_step3_personal);
  }
}
