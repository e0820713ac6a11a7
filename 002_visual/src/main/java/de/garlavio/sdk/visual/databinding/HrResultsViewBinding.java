/*
 * Gives typed access to the four required views of the hr_results_view layout under its
 * FrameLayout root. inflate builds the tree and passes it to bind. bind looks up each id in turn
 * and builds the binding only when none is missing; otherwise it throws with the first absent id.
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

public final class HrResultsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hrImprovementsView;

  @NonNull
  public final LinearLayout hrStateContainer;

  @NonNull
  public final ImageView improvementsImage;

  @NonNull
  public final TextView topTextView;

  private HrResultsViewBinding(@NonNull FrameLayout rootView, @NonNull TextView hrImprovementsView,
      @NonNull LinearLayout hrStateContainer, @NonNull ImageView improvementsImage,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.hrImprovementsView = hrImprovementsView;
    this.hrStateContainer = hrStateContainer;
    this.improvementsImage = improvementsImage;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the inflater drops the layout_ params on the layout's root.
   */
  @NonNull
  public static HrResultsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrResultsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind receives the layout root either way;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hr_results_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrResultsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Order is hr_improvements_view, hr_state_container, improvements_image, top_text_view; a
    // layout lacking the last two reports improvements_image.
    missingId: {
      id = R.id.hr_improvements_view;
      TextView hrImprovementsView = ViewBindings.findChildViewById(rootView, id);
      if (hrImprovementsView == null) {
        break missingId;
      }

      id = R.id.hr_state_container;
      // hr_state_container must be a LinearLayout or subclass; otherwise the typed assignment
      // fails with ClassCastException.
      LinearLayout hrStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (hrStateContainer == null) {
        break missingId;
      }

      id = R.id.improvements_image;
      ImageView improvementsImage = ViewBindings.findChildViewById(rootView, id);
      if (improvementsImage == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, else ClassCastException.
      return new HrResultsViewBinding((FrameLayout) rootView, hrImprovementsView, hrStateContainer,
          improvementsImage, topTextView);
    }
    // For example, "Missing required view with ID: de.garlavio.sdk.visual:id/top_text_view" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
