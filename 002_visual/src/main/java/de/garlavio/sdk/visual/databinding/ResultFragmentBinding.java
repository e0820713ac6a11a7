/*
 * Binds the result_fragment layout to typed fields so callers can reach its cards and button
 * without looking views up themselves. Both inflate overloads build the view tree from the layout
 * resource, optionally add it to a parent, and pass the root to bind. bind is also called directly
 * on a root that already exists. It looks up all nine required children by id and builds the
 * binding only when every one is found. The fields are final and all point into the single tree
 * returned by getRoot, so the binding is only valid for as long as that tree is in use.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.result.card.HeaderCard;
import de.garlavio.sdk.visual.result.card.MeasurementDetailsCard;
import de.garlavio.sdk.visual.result.card.MeasurementMeaningCard;
import de.garlavio.sdk.visual.result.card.MoodCard;
import de.garlavio.sdk.visual.result.card.PulseCard;
import de.garlavio.sdk.visual.result.card.RecoveryCard;
import de.garlavio.sdk.visual.result.card.StressIndexCard;

public final class ResultFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ScrollView, so binding a root of
   * any other type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MeasurementDetailsCard detailsCard;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final HeaderCard headerCard;

  @NonNull
  public final MeasurementMeaningCard meaningCard;

  @NonNull
  public final MoodCard moodCard;

  @NonNull
  public final PulseCard pulseCard;

  @NonNull
  public final RecoveryCard recoveryCard;

  /**
   * A ConstraintLayout helper Flow is itself a View subclass, which is why it is looked up by id
   * and required like the cards.
   */
  @NonNull
  public final Flow resultCards;

  @NonNull
  public final StressIndexCard stressIndexCard;

  private ResultFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MeasurementDetailsCard detailsCard, @NonNull Button finishButton,
      @NonNull HeaderCard headerCard, @NonNull MeasurementMeaningCard meaningCard,
      @NonNull MoodCard moodCard, @NonNull PulseCard pulseCard, @NonNull RecoveryCard recoveryCard,
      @NonNull Flow resultCards, @NonNull StressIndexCard stressIndexCard) {
    this.rootView = rootView;
    this.detailsCard = detailsCard;
    this.finishButton = finishButton;
    this.headerCard = headerCard;
    this.meaningCard = meaningCard;
    this.moodCard = moodCard;
    this.pulseCard = pulseCard;
    this.recoveryCard = recoveryCard;
    this.resultCards = resultCards;
    this.stressIndexCard = stressIndexCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates a detached tree whose root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root, while the add is left to the explicit step below; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id before searching, so after a break id still holds the id that
    // failed. Lookups run in a fixed order: with finish_button and mood_card both absent, the
    // error names finish_button.
    missingId: {
      id = R.id.details_card;
      // findChildViewById searches the descendants of rootView, so a card may sit at any depth
      // below the root.
      MeasurementDetailsCard detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.header_card;
      HeaderCard headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.meaning_card;
      MeasurementMeaningCard meaningCard = ViewBindings.findChildViewById(rootView, id);
      if (meaningCard == null) {
        break missingId;
      }

      id = R.id.mood_card;
      MoodCard moodCard = ViewBindings.findChildViewById(rootView, id);
      if (moodCard == null) {
        break missingId;
      }

      id = R.id.pulse_card;
      PulseCard pulseCard = ViewBindings.findChildViewById(rootView, id);
      if (pulseCard == null) {
        break missingId;
      }

      id = R.id.recovery_card;
      RecoveryCard recoveryCard = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCard == null) {
        break missingId;
      }

      id = R.id.result_cards;
      Flow resultCards = ViewBindings.findChildViewById(rootView, id);
      if (resultCards == null) {
        break missingId;
      }

      id = R.id.stress_index_card;
      StressIndexCard stressIndexCard = ViewBindings.findChildViewById(rootView, id);
      if (stressIndexCard == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so no constructor argument can be null here.
      return new ResultFragmentBinding((ScrollView) rootView, detailsCard, finishButton, headerCard,
          meaningCard, moodCard, pulseCard, recoveryCard, resultCards, stressIndexCard);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message ends
    // in id/details_card rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
