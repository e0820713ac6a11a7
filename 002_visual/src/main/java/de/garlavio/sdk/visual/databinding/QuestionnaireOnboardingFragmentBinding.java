/*
 * Binds the questionnaire_onboarding_fragment layout, a ConstraintLayout root with a skip button
 * and a start button, to typed final fields. inflate creates the tree and bind resolves both
 * buttons by id, throwing a NullPointerException that names whichever id is missing first.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class QuestionnaireOnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonStart;

  private QuestionnaireOnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSkip, @NonNull Button buttonStart) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.buttonStart = buttonStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent, if given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.questionnaire_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireOnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSkip;
      Button buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException.
      return new QuestionnaireOnboardingFragmentBinding((ConstraintLayout) rootView, buttonSkip,
          buttonStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
