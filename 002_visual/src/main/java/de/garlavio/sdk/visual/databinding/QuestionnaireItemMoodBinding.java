/*
 * Binds the views of the questionnaire_item_mood layout to typed final fields, so callers can
 * reach the four mood cards, their SelectableFlow, the title and the root ScrollView without
 * looking them up themselves. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and returns a new instance only when every one is found.
 * Otherwise it throws a NullPointerException that names the first id it could not find. An
 * instance holds nothing but these references, fixed at construction.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.measurementquestionnaire.view.MeasurementQuestionnaireCard;
import de.garlavio.sdk.visual.views.SelectableFlow;

public final class QuestionnaireItemMoodBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MeasurementQuestionnaireCard moodBad;

  @NonNull
  public final MeasurementQuestionnaireCard moodGood;

  @NonNull
  public final MeasurementQuestionnaireCard moodHappy;

  @NonNull
  public final SelectableFlow moodItems;

  @NonNull
  public final MeasurementQuestionnaireCard moodOkay;

  /**
   * bind fills this with the root ScrollView itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView moodView;

  @NonNull
  public final TextView questionnaireMoodTitle;

  private QuestionnaireItemMoodBinding(@NonNull ScrollView rootView,
      @NonNull MeasurementQuestionnaireCard moodBad, @NonNull MeasurementQuestionnaireCard moodGood,
      @NonNull MeasurementQuestionnaireCard moodHappy, @NonNull SelectableFlow moodItems,
      @NonNull MeasurementQuestionnaireCard moodOkay, @NonNull ScrollView moodView,
      @NonNull TextView questionnaireMoodTitle) {
    this.rootView = rootView;
    this.moodBad = moodBad;
    this.moodGood = moodGood;
    this.moodHappy = moodHappy;
    this.moodItems = moodItems;
    this.moodOkay = moodOkay;
    this.moodView = moodView;
    this.questionnaireMoodTitle = questionnaireMoodTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the inflater returns
    // the layout root rather than parent, while a given parent still supplies the layout params.
    // The root is then added by hand. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.questionnaire_item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemMoodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, and id still
    // holds the id that failed. Because the lookups run in this order, only the first missing view
    // is reported.
    missingId: {
      id = R.id.mood_bad;
      MeasurementQuestionnaireCard moodBad = ViewBindings.findChildViewById(rootView, id);
      if (moodBad == null) {
        break missingId;
      }

      id = R.id.mood_good;
      MeasurementQuestionnaireCard moodGood = ViewBindings.findChildViewById(rootView, id);
      if (moodGood == null) {
        break missingId;
      }

      id = R.id.mood_happy;
      MeasurementQuestionnaireCard moodHappy = ViewBindings.findChildViewById(rootView, id);
      if (moodHappy == null) {
        break missingId;
      }

      id = R.id.mood_items;
      SelectableFlow moodItems = ViewBindings.findChildViewById(rootView, id);
      if (moodItems == null) {
        break missingId;
      }

      id = R.id.mood_okay;
      MeasurementQuestionnaireCard moodOkay = ViewBindings.findChildViewById(rootView, id);
      if (moodOkay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only searches below
      // rootView. A root that is not a ScrollView throws ClassCastException here.
      ScrollView moodView = (ScrollView) rootView;

      id = R.id.questionnaire_mood_title;
      TextView questionnaireMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireMoodTitle == null) {
        break missingId;
      }

      return new QuestionnaireItemMoodBinding((ScrollView) rootView, moodBad, moodGood, moodHappy,
          moodItems, moodOkay, moodView, questionnaireMoodTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
