/*
 * Exposes the mood card layout: a CardView root whose title text and MoodView are reached through
 * fields once the layout is bound. The inflate overloads build the view tree from result_card_mood
 * and defer to bind. bind never returns a partial binding and throws as soon as either child id is
 * not found under the root.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.result.view.MoodView;

/**
 * This class is the representation of result_card_mood.xml with view binding
 */
public final class ResultCardMoodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView moodTitle;

  @NonNull
  public final MoodView moodView;

  private ResultCardMoodBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView moodTitle, @NonNull MoodView moodView) {
    this.rootView = rootView;
    this.moodTitle = moodTitle;
    this.moodView = moodView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_card_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardMoodBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, mood_title then mood_view, and the labeled block is left on
    // the first null; a missing mood_view is reported only when mood_title was found.
    int id;
    missingId: {
      id = R.id.mood_title;
      AppCompatTextView moodTitle = ViewBindings.findChildViewById(rootView, id);
      if (moodTitle == null) {
        break missingId;
      }

      id = R.id.mood_view;
      MoodView moodView = ViewBindings.findChildViewById(rootView, id);
      if (moodView == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view whose top element is another type ends in
      // a ClassCastException rather than the missing-id error.
      return new ResultCardMoodBinding((CardView) rootView, moodTitle, moodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
