/*
 * Holds typed references to the views of the company variant of the third open-shop step. These
 * are text inputs for company details, four image slots, a progress label, a pull-to-refresh
 * container and the included title bar binding. The factories pass this layout's id to
 * ViewDataBinding, which creates the registered binding class. That class locates the views and
 * fills these fields through the protected constructor, which also links the title bar as a child
 * binding so its rebinds run with this one.
 */
package com.obreno.belbeto.openshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obreno.common_res.databinding.CommonTitleBarBinding;
import com.obreno.belbeto.openshop.R;

public abstract class ActivityOpenShopStep3CompanyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnNext;

  /**
   * Typed as TextView, unlike the other et fields, so only display methods are reachable through
   * this reference.
   */
  @NonNull
  public final TextView etBusinessLicenseAddress;

  /**
   * The binding neither reads nor validates these EditText inputs; reading their text is up to
   * whoever holds the binding.
   */
  @NonNull
  public final EditText etBusinessLicenseDetailAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etLegalPerson;

  @NonNull
  public final EditText etLegalPersonId;

  @NonNull
  public final EditText etUscc;

  /**
   * The binding sets no image on these AppCompatImageView slots.
   */
  @NonNull
  public final AppCompatImageView ivBusinessLicense;

  @NonNull
  public final AppCompatImageView ivIdcardBack;

  @NonNull
  public final AppCompatImageView ivIdcardFront;

  @NonNull
  public final AppCompatImageView ivOpeningPermit;

  @NonNull
  public final TextView progressTv;

  /**
   * This binding attaches no refresh listener to the SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout stepBar;

  @NonNull
  public final CommonTitleBarBinding titleLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Twenty view arguments follow the three base ones; each is stored unchanged in the field of the
   * same name.
   */
  protected ActivityOpenShopStep3CompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, TextView btnNext,
      TextView etBusinessLicenseAddress, EditText etBusinessLicenseDetailAddress,
      EditText etCompanyName, EditText etInvitationCode, EditText etLegalPerson,
      EditText etLegalPersonId, EditText etUscc, AppCompatImageView ivBusinessLicense,
      AppCompatImageView ivIdcardBack, AppCompatImageView ivIdcardFront,
      AppCompatImageView ivOpeningPermit, TextView progressTv, SwipeRefreshLayout refreshLayout,
      ConstraintLayout stepBar, CommonTitleBarBinding titleLayout, TextView tv2, TextView tv3,
      TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.etBusinessLicenseAddress = etBusinessLicenseAddress;
    this.etBusinessLicenseDetailAddress = etBusinessLicenseDetailAddress;
    this.etCompanyName = etCompanyName;
    this.etInvitationCode = etInvitationCode;
    this.etLegalPerson = etLegalPerson;
    this.etLegalPersonId = etLegalPersonId;
    this.etUscc = etUscc;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.ivOpeningPermit = ivOpeningPermit;
    this.progressTv = progressTv;
    this.refreshLayout = refreshLayout;
    this.stepBar = stepBar;
    this.titleLayout = titleLayout;
    // Runs after titleLayout is assigned because it reads that field; it makes the title bar a
    // child of this binding.
    setContainedBinding(this.titleLayout);
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  /**
   * Uses DataBindingUtil's default component; attach behaviour follows LayoutInflater's
   * attachToRoot rule.
   */
  @NonNull
  public static ActivityOpenShopStep3CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep3CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component and inflates the company step layout.
    return ViewDataBinding.<ActivityOpenShopStep3CompanyBinding>inflateInternal(inflater, R.layout.activity_open_shop_step3_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenShopStep3CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenShopStep3CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityOpenShopStep3CompanyBinding>inflateInternal(inflater, R.layout.activity_open_shop_step3_company, null, false, component);
  }

  /**
   * Binds to an existing root view of this layout with the default component.
   */
  public static ActivityOpenShopStep3CompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenShopStep3CompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this type.
    return (ActivityOpenShopStep3CompanyBinding)bind(component, view, R.layout.activity_open_shop_step3_company);
  }
}
