/*
 * Binds the result_card_recovery layout, a CardView holding a title, a description text, a
 * RecoveryView and a guideline, to public final fields. Callers get an instance from an inflate
 * overload, which inflates result_card_recovery and hands the root to bind, or from bind directly
 * on an existing view. bind checks the four ids one after another and either returns a complete
 * binding or throws, so no field is ever null.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.result.view.RecoveryView;

/**
 * This class is the representation of result_card_recovery.xml with view binding
 */
public final class ResultCardRecoveryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as CardView so callers can use card methods
   * on it without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView recoveryDescription;

  @NonNull
  public final AppCompatTextView recoveryTitle;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views rather than drawing
   * anything; it is bound like any other child with an id.
   */
  @NonNull
  public final Guideline recoveryTitleBottomGuideline;

  @NonNull
  public final RecoveryView recoveryView;

  private ResultCardRecoveryBinding(@NonNull CardView rootView,
                                    @NonNull TextView recoveryDescription,
                                    @NonNull AppCompatTextView recoveryTitle,
                                    @NonNull Guideline recoveryTitleBottomGuideline,
                                    @NonNull RecoveryView recoveryView) {
    this.rootView = rootView;
    this.recoveryDescription = recoveryDescription;
    this.recoveryTitle = recoveryTitle;
    this.recoveryTitleBottomGuideline = recoveryTitleBottomGuideline;
    this.recoveryView = recoveryView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardRecoveryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here is description, title, guideline, view; when several ids are absent,
    // only the first in that order appears in the exception.
    missingId: {
      id = R.id.recovery_description;
      TextView recoveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (recoveryDescription == null) {
        break missingId;
      }

      id = R.id.recovery_title;
      AppCompatTextView recoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTitle == null) {
        break missingId;
      }

      id = R.id.recovery_title_bottom_guideline;
      Guideline recoveryTitleBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (recoveryTitleBottomGuideline == null) {
        break missingId;
      }

      id = R.id.recovery_view;
      RecoveryView recoveryView = ViewBindings.findChildViewById(rootView, id);
      if (recoveryView == null) {
        break missingId;
      }

      // Passing a view whose root is not a CardView throws ClassCastException here, after all four
      // children were already found.
      return new ResultCardRecoveryBinding((CardView) rootView, recoveryDescription, recoveryTitle,
          recoveryTitleBottomGuideline, recoveryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
