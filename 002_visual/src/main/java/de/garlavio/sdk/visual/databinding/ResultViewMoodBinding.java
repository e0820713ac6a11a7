/*
 * Binds the result_view_mood layout, a ConstraintLayout holding an icon and a status text, to
 * typed fields. The inflate overloads create the tree from the layout resource and then call bind.
 * bind can also be used on a root that already exists. It looks up both children by id and throws,
 * naming the id, if either is absent.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class ResultViewMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moodIcon;

  @NonNull
  public final AppCompatTextView moodStatus;

  private ResultViewMoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moodIcon,
      @NonNull AppCompatTextView moodStatus) {
    this.rootView = rootView;
    this.moodIcon = moodIcon;
    this.moodStatus = moodStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultViewMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultViewMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is attached to
    // it below and only if attachToParent is true.
    View root = inflater.inflate(R.layout.result_view_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultViewMoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is icon first, then status, so when both are missing the exception names
    // mood_icon.
    missingId: {
      id = R.id.mood_icon;
      ImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.mood_status;
      AppCompatTextView moodStatus = ViewBindings.findChildViewById(rootView, id);
      if (moodStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ResultViewMoodBinding((ConstraintLayout) rootView, moodIcon, moodStatus);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
