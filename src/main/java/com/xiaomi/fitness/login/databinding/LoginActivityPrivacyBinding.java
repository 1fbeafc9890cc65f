/*
 * Abstract binding for the privacy consent layout, login_activity_privacy, holding twenty-three
 * views as final fields. These are six check boxes, five LinearLayout rows, and text views for
 * labels, title, descriptions, tips and the cancel and agree buttons. The inflate methods create
 * the layout and the bind methods attach to an existing view of it. All of them pass through
 * ViewDataBinding with a binding component, which returns the concrete binding with every field
 * set once in the constructor.
 */
package com.xiaomi.fitness.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.fitness.login.R;

public abstract class LoginActivityPrivacyBinding extends ViewDataBinding {
  /**
   * Despite the Radio suffix, this field and the other fields ending in Radio are CheckBox views.
   */
  @NonNull
  public final CheckBox agreeAllRadio;

  @NonNull
  public final CheckBox agreeMiwearPolicyRadio;

  @NonNull
  public final TextView agreeMiwearPolicyTv;

  @NonNull
  public final TextView commonHintDes;

  @NonNull
  public final LinearLayout experienceKr;

  @NonNull
  public final CheckBox experienceRadio;

  @NonNull
  public final CheckBox experienceRadioKr;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView privacyAgreeActionTv;

  @NonNull
  public final TextView privacyAgreeAllTv;

  @NonNull
  public final TextView privacyAgreeBtn;

  @NonNull
  public final CheckBox privacyAgreeCheckbox;

  @NonNull
  public final LinearLayout privacyAgreeLayout;

  @NonNull
  public final TextView privacyAgreeTips;

  @NonNull
  public final TextView privacyCancelBtn;

  @NonNull
  public final TextView privacyExperienceTv;

  @NonNull
  public final TextView privacyExperienceTvKr;

  @NonNull
  public final LinearLayout privacyKr;

  @NonNull
  public final CheckBox privacyKrRadio;

  @NonNull
  public final TextView privacyKrTv;

  @NonNull
  public final TextView privacyRightsDes;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final LinearLayout userExperience;

  /**
   * The view arguments arrive in alphabetical field order, not layout order, so
   * LoginActivityPrivacyBindingImpl must pick each one from its own array slot. Adding a view
   * means changing this signature, the field list and that call together.
   */
  public LoginActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeAllRadio, CheckBox agreeMiwearPolicyRadio, TextView agreeMiwearPolicyTv,
      TextView commonHintDes, LinearLayout experienceKr, CheckBox experienceRadio,
      CheckBox experienceRadioKr, LinearLayout location, TextView privacyAgreeActionTv,
      TextView privacyAgreeAllTv, TextView privacyAgreeBtn, CheckBox privacyAgreeCheckbox,
      LinearLayout privacyAgreeLayout, TextView privacyAgreeTips, TextView privacyCancelBtn,
      TextView privacyExperienceTv, TextView privacyExperienceTvKr, LinearLayout privacyKr,
      CheckBox privacyKrRadio, TextView privacyKrTv, TextView privacyRightsDes,
      TextView privacyTitleTv, LinearLayout userExperience) {
    // The parent constructor receives the component, the root and the count of observed fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeAllRadio = agreeAllRadio;
    this.agreeMiwearPolicyRadio = agreeMiwearPolicyRadio;
    this.agreeMiwearPolicyTv = agreeMiwearPolicyTv;
    this.commonHintDes = commonHintDes;
    this.experienceKr = experienceKr;
    this.experienceRadio = experienceRadio;
    this.experienceRadioKr = experienceRadioKr;
    this.location = location;
    this.privacyAgreeActionTv = privacyAgreeActionTv;
    this.privacyAgreeAllTv = privacyAgreeAllTv;
    this.privacyAgreeBtn = privacyAgreeBtn;
    this.privacyAgreeCheckbox = privacyAgreeCheckbox;
    this.privacyAgreeLayout = privacyAgreeLayout;
    this.privacyAgreeTips = privacyAgreeTips;
    this.privacyCancelBtn = privacyCancelBtn;
    this.privacyExperienceTv = privacyExperienceTv;
    this.privacyExperienceTvKr = privacyExperienceTvKr;
    this.privacyKr = privacyKr;
    this.privacyKrRadio = privacyKrRadio;
    this.privacyKrTv = privacyKrTv;
    this.privacyRightsDes = privacyRightsDes;
    this.privacyTitleTv = privacyTitleTv;
    this.userExperience = userExperience;
  }

  @NonNull
  public static LoginActivityPrivacyBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and creates the layout detached, with no parent.
    return inflateViewInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityPrivacyBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityPrivacyBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // As with LayoutInflater, attachToParent only takes effect when parent is non-null.
    return ViewDataBinding.<LoginActivityPrivacyBinding>inflateInternal(inflater, R.layout.login_activity_privacy, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityPrivacyBinding inflateViewInternal(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root's layout params are not resolved against any container.
    return ViewDataBinding.<LoginActivityPrivacyBinding>inflateInternal(inflater, R.layout.login_activity_privacy, null, false, component);
  }

  public static LoginActivityPrivacyBinding bindView(@NonNull View view) {
    // The view must have been inflated from login_activity_privacy, and the result of bind is cast
    // to this type.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityPrivacyBinding bindView(@NonNull View view, @Nullable Object component) {
    // Uses the given component rather than the default, and bindView(View) forwards here with the
    // default.
    return (LoginActivityPrivacyBinding)bind(component, view, R.layout.login_activity_privacy);
  }
}
