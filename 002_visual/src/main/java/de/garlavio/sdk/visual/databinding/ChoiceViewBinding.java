/*
 * Gives typed access to the five required child views of the choice_view layout under its
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up each id and
 * throws on the first one the tree lacks. Otherwise every field is set once and never changes.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class ChoiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final TextView titleTextView;

  private ChoiceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView errorTextView, @NonNull TextView genderTextView,
      @NonNull FrameLayout spinnerContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.errorTextView = errorTextView;
    this.genderTextView = genderTextView;
    this.spinnerContainer = spinnerContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater drops the layout_ params on the layout's root, so a view made this
   * way gets default params from whatever parent later holds it.
   */
  @NonNull
  public static ChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and
    // attachToParent true needs a non-null parent there.
    View root = inflater.inflate(R.layout.choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order only decides which id an error names. arrow is checked first and titleTextView last,
    // so a layout lacking both reports arrow.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.gender_text_view;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires choice_view's top view to be a LinearLayout, else ClassCastException.
      return new ChoiceViewBinding((LinearLayout) rootView, arrow, errorTextView, genderTextView,
          spinnerContainer, titleTextView);
    }
    // For example, a missing spinner container yields "Missing required view with ID:
    // de.garlavio.sdk.visual:id/spinnerContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
