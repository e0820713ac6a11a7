/*
 * Binds the result_card_stress_index layout to typed fields: a CardView root with a title, a
 * description, a StressIndexView and a guideline. The two inflate methods differ only in whether a
 * parent is supplied and the new root attached. Both finish in bind, which searches the root for
 * each required id and builds the binding only when all four exist, so every field refers to a
 * view inside the same root.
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
import de.garlavio.sdk.visual.result.view.StressIndexView;

/**
 * This class is the representation of result_card_stress_index.xml with view binding
 */
public final class ResultCardStressIndexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView stressDescription;

  @NonNull
  public final StressIndexView stressIndexView;

  @NonNull
  public final AppCompatTextView stressTitle;

  @NonNull
  public final Guideline stressTitleBottomGuideline;

  private ResultCardStressIndexBinding(@NonNull CardView rootView,
                                       @NonNull TextView stressDescription, @NonNull StressIndexView stressIndexView,
                                       @NonNull AppCompatTextView stressTitle, @NonNull Guideline stressTitleBottomGuideline) {
    this.rootView = rootView;
    this.stressDescription = stressDescription;
    this.stressIndexView = stressIndexView;
    this.stressTitle = stressTitle;
    this.stressTitleBottomGuideline = stressTitleBottomGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardStressIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root carries no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardStressIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card_stress_index, parent, false);
    if (attachToParent) {
      // Attaching after inflation, not through the inflater, keeps the returned view the layout
      // root in both cases; a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardStressIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so the
    // code after the block can name the missing view.
    missingId: {
      id = R.id.stress_description;
      TextView stressDescription = ViewBindings.findChildViewById(rootView, id);
      if (stressDescription == null) {
        break missingId;
      }

      id = R.id.stress_index_view;
      StressIndexView stressIndexView = ViewBindings.findChildViewById(rootView, id);
      if (stressIndexView == null) {
        break missingId;
      }

      id = R.id.stress_title;
      AppCompatTextView stressTitle = ViewBindings.findChildViewById(rootView, id);
      if (stressTitle == null) {
        break missingId;
      }

      id = R.id.stress_title_bottom_guideline;
      Guideline stressTitleBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stressTitleBottomGuideline == null) {
        break missingId;
      }

      return new ResultCardStressIndexBinding((CardView) rootView, stressDescription,
          stressIndexView, stressTitle, stressTitleBottomGuideline);
    }
    // The message joins a fixed prefix with the resource name, for example package:id/stress_title
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
