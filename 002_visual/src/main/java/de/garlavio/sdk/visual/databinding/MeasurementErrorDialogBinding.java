/*
 * Wraps measurement_error_dialog. inflate creates the views and hands them to bind, which looks up
 * the close and restart buttons by id and keeps them beside the LinearLayout root. Every inflate
 * ends in bind, so a layout missing either button fails as soon as the binding is made.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

/**
 * Binds measurement_error_dialog: its close and restart buttons.
 */
public final class MeasurementErrorDialogBinding implements ViewBinding {
  /**
   * The dialog layout's root, typed as LinearLayout so getRoot returns it uncast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonStartMeasurement;

  private MeasurementErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonClose,
      @NonNull Button buttonStartMeasurement) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonStartMeasurement = buttonStartMeasurement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done here.
    View root = inflater.inflate(R.layout.measurement_error_dialog, parent, false);
    // Needs a non-null parent; passing true with null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_close;
      // The close button is checked before the restart button, so it is the one reported when both
      // are missing.
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_start_measurement;
      Button buttonStartMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartMeasurement == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new MeasurementErrorDialogBinding((LinearLayout) rootView, buttonClose,
          buttonStartMeasurement);
    }
    // The resource name of the missing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
