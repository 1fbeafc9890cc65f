/*
 * Typed holder for the views of the mine fragment screen, all inside a scrolling root: the profile
 * area with avatar, nickname and id, a set of settings rows built from arrow-row and switch-row
 * widgets, a logout view and a case number text. The constructor only stores each supplied view
 * into a final field. Static factories inflate mine_fragment_mine through
 * ViewDataBinding.inflateInternal or attach to an existing view through the base bind lookup. The
 * convenience overloads fill in the default component and forward to the deprecated overloads,
 * which hold the layout id.
 */
package com.mi.earphone.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.earphone.mine.R;
import com.xiaomi.fitness.widget.RightArrowBindingSingleLineTextView;
import com.xiaomi.fitness.widget.RightArrowBindingTwoLineTextView;
import com.xiaomi.fitness.widget.SwitchButtonBindingTwoLineTextView;

import miuix.core.widget.NestedScrollView;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RightArrowBindingSingleLineTextView areaView;

  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the views it references,
   * and other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView caseNumberView;

  @NonNull
  public final RightArrowBindingSingleLineTextView curVersionView;

  /**
   * The only switch row among the views; every other row uses an arrow-row widget.
   */
  @NonNull
  public final SwitchButtonBindingTwoLineTextView engageUserExperienceView;

  @NonNull
  public final RightArrowBindingSingleLineTextView feedbackView;

  @NonNull
  public final TextView idView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final ConstraintLayout mineGroup;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final RightArrowBindingSingleLineTextView privacyView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View profileGroup;

  @NonNull
  public final RightArrowBindingTwoLineTextView revokePrivacyView;

  @NonNull
  public final RightArrowBindingSingleLineTextView schemaView;

  /**
   * The scrolling root of the layout, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RightArrowBindingSingleLineTextView securityCodeView;

  @NonNull
  public final RightArrowBindingSingleLineTextView systemPermissionManagementView;

  @NonNull
  public final RightArrowBindingSingleLineTextView userExperienceImprovementView;

  /**
   * Nineteen views arrive here: eight are RightArrowBindingSingleLineTextView and four are
   * TextView. Positions that share a type can be swapped without a compile error, so each must
   * match the subclass's slot casts.
   */
  public MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RightArrowBindingSingleLineTextView areaView, ShapeableImageView avatarView,
      Barrier barrier, TextView caseNumberView,
      RightArrowBindingSingleLineTextView curVersionView,
      SwitchButtonBindingTwoLineTextView engageUserExperienceView,
      RightArrowBindingSingleLineTextView feedbackView, TextView idView, TextView logoutView,
      ConstraintLayout mineGroup, TextView nickView,
      RightArrowBindingSingleLineTextView privacyView, View profileGroup,
      RightArrowBindingTwoLineTextView revokePrivacyView,
      RightArrowBindingSingleLineTextView schemaView, NestedScrollView rootView,
      RightArrowBindingSingleLineTextView securityCodeView,
      RightArrowBindingSingleLineTextView systemPermissionManagementView,
      RightArrowBindingSingleLineTextView userExperienceImprovementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaView = areaView;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.caseNumberView = caseNumberView;
    this.curVersionView = curVersionView;
    this.engageUserExperienceView = engageUserExperienceView;
    this.feedbackView = feedbackView;
    this.idView = idView;
    this.logoutView = logoutView;
    this.mineGroup = mineGroup;
    this.nickView = nickView;
    this.privacyView = privacyView;
    this.profileGroup = profileGroup;
    this.revokePrivacyView = revokePrivacyView;
    this.schemaView = schemaView;
    this.rootView = rootView;
    this.securityCodeView = securityCodeView;
    this.systemPermissionManagementView = systemPermissionManagementView;
    this.userExperienceImprovementView = userExperienceImprovementView;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_fragment_mine, passing root and attachToRoot straight to the
    // inflater.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose root gets default layout params.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  public static MineFragmentMineBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app sets one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup picks the binding class by layout id, and the cast expects this layout's
    // binding.
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
