/*
 * Binds the result_view_stress_index layout to typed fields: a StressIndexGaugeView, a level text
 * and a status text under a ConstraintLayout root. The inflate overloads create the tree from the
 * layout resource and hand the root to bind, which callers may also invoke on a tree they already
 * hold. bind resolves each child by id and returns a new binding only when all three exist. On the
 * first missing id, it throws a NullPointerException that carries that id's resource name.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.result.view.StressIndexGaugeView;

public final class ResultViewStressIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view class; the id lookup result is assigned to this type, so a view with this id of
   * another class fails with ClassCastException during bind.
   */
  @NonNull
  public final StressIndexGaugeView stressIndex;

  @NonNull
  public final TextView stressLevel;

  @NonNull
  public final AppCompatTextView stressStatus;

  private ResultViewStressIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull StressIndexGaugeView stressIndex, @NonNull TextView stressLevel,
      @NonNull AppCompatTextView stressStatus) {
    this.rootView = rootView;
    this.stressIndex = stressIndex;
    this.stressLevel = stressLevel;
    this.stressStatus = stressStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultViewStressIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultViewStressIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a given parent only shapes the root's layout params;
    // attachToParent alone decides whether the root is added below.
    View root = inflater.inflate(R.layout.result_view_stress_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultViewStressIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so the break leaves it holding the failed one. Checks
    // run stress_index, stress_level, stress_status, so a layout lacking the gauge and the status
    // text reports stress_index.
    missingId: {
      id = R.id.stress_index;
      StressIndexGaugeView stressIndex = ViewBindings.findChildViewById(rootView, id);
      if (stressIndex == null) {
        break missingId;
      }

      id = R.id.stress_level;
      TextView stressLevel = ViewBindings.findChildViewById(rootView, id);
      if (stressLevel == null) {
        break missingId;
      }

      id = R.id.stress_status;
      AppCompatTextView stressStatus = ViewBindings.findChildViewById(rootView, id);
      if (stressStatus == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new ResultViewStressIndexBinding((ConstraintLayout) rootView, stressIndex, stressLevel,
          stressStatus);
    }
    // Converts the numeric id to its package:type/entry resource name so the message identifies
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
