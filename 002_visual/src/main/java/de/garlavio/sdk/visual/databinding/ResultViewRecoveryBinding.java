/*
 * Binds the result_view_recovery layout to typed fields: a RecoveryBatteryView, a level text and a
 * status text inside a ConstraintLayout root. inflate builds the tree from the layout resource,
 * attaches it to a parent on request, and delegates to bind. bind finds each child by id among the
 * root's descendants and constructs the binding only when all three are present. The fields are
 * final, so one binding always refers to the same tree it was made from.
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
import de.garlavio.sdk.visual.result.view.RecoveryBatteryView;

public final class ResultViewRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type; findChildViewById's generic return is assigned to this type, so a view
   * with this id of another class fails with ClassCastException in bind.
   */
  @NonNull
  public final RecoveryBatteryView recoveryBattery;

  @NonNull
  public final TextView recoveryLevel;

  @NonNull
  public final AppCompatTextView recoveryStatus;

  private ResultViewRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecoveryBatteryView recoveryBattery, @NonNull TextView recoveryLevel,
      @NonNull AppCompatTextView recoveryStatus) {
    this.rootView = rootView;
    this.recoveryBattery = recoveryBattery;
    this.recoveryLevel = recoveryLevel;
    this.recoveryStatus = recoveryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultViewRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultViewRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, provides the root's layout params even though attach is false; the
    // actual add to the parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.result_view_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultViewRecoveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id just before each lookup keeps it equal to the failing id at the break. With the
    // fixed order battery, level, status, a layout missing level and status reports
    // recovery_level.
    missingId: {
      id = R.id.recovery_battery;
      RecoveryBatteryView recoveryBattery = ViewBindings.findChildViewById(rootView, id);
      if (recoveryBattery == null) {
        break missingId;
      }

      id = R.id.recovery_level;
      TextView recoveryLevel = ViewBindings.findChildViewById(rootView, id);
      if (recoveryLevel == null) {
        break missingId;
      }

      id = R.id.recovery_status;
      AppCompatTextView recoveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (recoveryStatus == null) {
        break missingId;
      }

      // Casting requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ResultViewRecoveryBinding((ConstraintLayout) rootView, recoveryBattery,
          recoveryLevel, recoveryStatus);
    }
    // getResourceName resolves the failing numeric id to its readable resource name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
