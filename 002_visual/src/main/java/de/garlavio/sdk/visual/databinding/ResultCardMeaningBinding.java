/*
 * Binds the result_card_meaning layout, a ConstraintLayout root with two TextViews, to typed
 * fields for the code that fills in that card. A caller either inflates the layout through one of
 * the inflate overloads or passes an existing root to bind. Both paths end in bind, which resolves
 * the two children before any instance exists.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

/**
 * This class is the representation of result_card_meaning.xml with view binding
 */
public final class ResultCardMeaningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView meaningHeader;

  private ResultCardMeaningBinding(@NonNull ConstraintLayout rootView, @NonNull TextView meaning,
                                   @NonNull TextView meaningHeader) {
    this.rootView = rootView;
    this.meaning = meaning;
    this.meaningHeader = meaningHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardMeaningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.meaning_header;
      TextView meaningHeader = ViewBindings.findChildViewById(rootView, id);
      if (meaningHeader == null) {
        break missingId;
      }

      return new ResultCardMeaningBinding((ConstraintLayout) rootView, meaning, meaningHeader);
    }
    // getResourceName turns the failing numeric id into its resource name, for example
    // package:id/meaning_header, so the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
