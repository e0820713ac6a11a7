/*
 * Holds typed references to the two text views of the result_card_header layout under its
 * ConstraintLayout root, so callers can set header and date text without their own lookups. Both
 * inflate overloads inflate the layout and pass the root to bind, which finds each child by id and
 * calls the private constructor, so every instance holds non-null views.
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
 * This class is the representation of result_card_header.xml with view binding
 */
public final class ResultCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final TextView resultsDate;

  private ResultCardHeaderBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull TextView resultHeader, @NonNull TextView resultsDate) {
    this.rootView = rootView;
    this.resultHeader = resultHeader;
    this.resultsDate = resultsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned, while a non-null parent
    // still supplies its layout parameters; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.result_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break names exactly the first missing view in lookup
    // order.
    missingId: {
      id = R.id.result_header;
      TextView resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.results_date;
      TextView resultsDate = ViewBindings.findChildViewById(rootView, id);
      if (resultsDate == null) {
        break missingId;
      }

      return new ResultCardHeaderBinding((ConstraintLayout) rootView, resultHeader, resultsDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
