/*
 * Binds the result_view_pulse layout to three typed fields: an icon, a status text and a value
 * text under a ConstraintLayout root. Both inflate overloads build the tree from the layout
 * resource and end in bind, so fresh and existing trees pass the same check. Each required child
 * is looked up by id, and the binding is created only when all three are found. Otherwise a
 * NullPointerException names the first missing id.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class ResultViewPulseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pulseIcon;

  @NonNull
  public final AppCompatTextView pulseStatus;

  /**
   * Declared as a plain TextView while pulseStatus is an AppCompatTextView, so only TextView
   * members are available on it through this field.
   */
  @NonNull
  public final TextView pulseValue;

  private ResultViewPulseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pulseIcon,
      @NonNull AppCompatTextView pulseStatus, @NonNull TextView pulseValue) {
    this.rootView = rootView;
    this.pulseIcon = pulseIcon;
    this.pulseStatus = pulseStatus;
    this.pulseValue = pulseValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultViewPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultViewPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses a non-null parent only for layout params; adding the
    // root is a separate step that runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.result_view_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultViewPulseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names the one that failed:
    // pulse_icon, pulse_status or pulse_value, checked in that order.
    missingId: {
      id = R.id.pulse_icon;
      ImageView pulseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pulseIcon == null) {
        break missingId;
      }

      id = R.id.pulse_status;
      AppCompatTextView pulseStatus = ViewBindings.findChildViewById(rootView, id);
      if (pulseStatus == null) {
        break missingId;
      }

      id = R.id.pulse_value;
      TextView pulseValue = ViewBindings.findChildViewById(rootView, id);
      if (pulseValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws before the binding exists.
      return new ResultViewPulseBinding((ConstraintLayout) rootView, pulseIcon, pulseStatus,
          pulseValue);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
