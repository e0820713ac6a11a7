/*
 * Gives typed access to the nine required views of the back_to_back_measurement_dialog layout
 * under its ScrollView root. inflate builds the tree, adds it to a parent only on request and
 * passes it to bind. bind resolves each id in a fixed order and creates the binding only when all
 * nine are found; otherwise it throws. Every field is final, so one binding always refers to the
 * views of a single inflated tree.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class BackToBackMeasurementDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView body3;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView buttonSwapDescription;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final LinearLayout dialogMeaningFull;

  @NonNull
  public final TextView dialogMeaningShort;

  @NonNull
  public final TextView dialogTitle;

  private BackToBackMeasurementDialogBinding(@NonNull ScrollView rootView, @NonNull TextView body1,
      @NonNull TextView body2, @NonNull TextView body3, @NonNull Button buttonContinue,
      @NonNull TextView buttonSwapDescription, @NonNull ImageView dialogImage,
      @NonNull LinearLayout dialogMeaningFull, @NonNull TextView dialogMeaningShort,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.buttonContinue = buttonContinue;
    this.buttonSwapDescription = buttonSwapDescription;
    this.dialogImage = dialogImage;
    this.dialogMeaningFull = dialogMeaningFull;
    this.dialogMeaningShort = dialogMeaningShort;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the inflater drops the layout_ params set on the layout's
   * root.
   */
  @NonNull
  public static BackToBackMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackToBackMeasurementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is added by hand so bind receives the
    // same root either way. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.back_to_back_measurement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackToBackMeasurementDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run from body_1 to dialog_title, so when several views are absent only the first is
    // named. For example, missing body_2 and dialog_image gives an error for body_2.
    missingId: {
      id = R.id.body_1;
      TextView body1 = ViewBindings.findChildViewById(rootView, id);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body_2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body_3;
      TextView body3 = ViewBindings.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.button_continue;
      // The typed assignment means the view with id button_continue must be a Button or a
      // subclass. A view of another class fails here with ClassCastException.
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_swap_description;
      TextView buttonSwapDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwapDescription == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_meaning_full;
      LinearLayout dialogMeaningFull = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeaningFull == null) {
        break missingId;
      }

      id = R.id.dialog_meaning_short;
      TextView dialogMeaningShort = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeaningShort == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; other roots fail with
      // ClassCastException.
      return new BackToBackMeasurementDialogBinding((ScrollView) rootView, body1, body2, body3,
          buttonContinue, buttonSwapDescription, dialogImage, dialogMeaningFull,
          dialogMeaningShort, dialogTitle);
    }
    // getResourceName gives package:type/entry, so the message reads like "Missing required view
    // with ID: de.garlavio.sdk.visual:id/body_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
