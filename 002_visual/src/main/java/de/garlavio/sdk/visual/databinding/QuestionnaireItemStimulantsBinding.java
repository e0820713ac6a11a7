/*
 * Binds the views of the questionnaire_item_stimulants layout, which holds two parallel questions.
 * Each question has a SelectableFlow with yes, no and never cards plus a title. The inflate
 * overloads create the tree from the layout resource and hand it to bind. bind resolves all ten
 * ids below the root and builds an immutable holder of final references. If any id is absent, it
 * throws a NullPointerException naming that id rather than returning a partial binding. getRoot
 * returns the root ScrollView that contains both groups.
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

public final class QuestionnaireItemStimulantsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Groups caffeineNever, caffeineNo and caffeineYes; the nicotine fields below mirror this
   * caffeine set view for view.
   */
  @NonNull
  public final SelectableFlow caffeineItems;

  @NonNull
  public final MeasurementQuestionnaireCard caffeineNever;

  @NonNull
  public final MeasurementQuestionnaireCard caffeineNo;

  @NonNull
  public final MeasurementQuestionnaireCard caffeineYes;

  @NonNull
  public final SelectableFlow nicotineItems;

  @NonNull
  public final MeasurementQuestionnaireCard nicotineNever;

  @NonNull
  public final MeasurementQuestionnaireCard nicotineNo;

  @NonNull
  public final MeasurementQuestionnaireCard nicotineYes;

  @NonNull
  public final TextView questionnaireCaffeineTitle;

  @NonNull
  public final TextView questionnaireNicotineTitle;

  private QuestionnaireItemStimulantsBinding(@NonNull ScrollView rootView,
      @NonNull SelectableFlow caffeineItems, @NonNull MeasurementQuestionnaireCard caffeineNever,
      @NonNull MeasurementQuestionnaireCard caffeineNo,
      @NonNull MeasurementQuestionnaireCard caffeineYes, @NonNull SelectableFlow nicotineItems,
      @NonNull MeasurementQuestionnaireCard nicotineNever,
      @NonNull MeasurementQuestionnaireCard nicotineNo,
      @NonNull MeasurementQuestionnaireCard nicotineYes,
      @NonNull TextView questionnaireCaffeineTitle, @NonNull TextView questionnaireNicotineTitle) {
    this.rootView = rootView;
    this.caffeineItems = caffeineItems;
    this.caffeineNever = caffeineNever;
    this.caffeineNo = caffeineNo;
    this.caffeineYes = caffeineYes;
    this.nicotineItems = nicotineItems;
    this.nicotineNever = nicotineNever;
    this.nicotineNo = nicotineNo;
    this.nicotineYes = nicotineYes;
    this.questionnaireCaffeineTitle = questionnaireCaffeineTitle;
    this.questionnaireNicotineTitle = questionnaireNicotineTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemStimulantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemStimulantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs, instead of parent. Attaching is done separately so both cases go through bind the
    // same way.
    View root = inflater.inflate(R.layout.questionnaire_item_stimulants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemStimulantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order: the caffeine views, then the nicotine views, then the two
      // titles. For example, if nicotine_no and the caffeine title are both absent, the exception
      // names nicotine_no, because it is tried first.
      id = R.id.caffeine_items;
      SelectableFlow caffeineItems = ViewBindings.findChildViewById(rootView, id);
      if (caffeineItems == null) {
        break missingId;
      }

      id = R.id.caffeine_never;
      MeasurementQuestionnaireCard caffeineNever = ViewBindings.findChildViewById(rootView, id);
      if (caffeineNever == null) {
        break missingId;
      }

      id = R.id.caffeine_no;
      MeasurementQuestionnaireCard caffeineNo = ViewBindings.findChildViewById(rootView, id);
      if (caffeineNo == null) {
        break missingId;
      }

      id = R.id.caffeine_yes;
      MeasurementQuestionnaireCard caffeineYes = ViewBindings.findChildViewById(rootView, id);
      if (caffeineYes == null) {
        break missingId;
      }

      id = R.id.nicotine_items;
      SelectableFlow nicotineItems = ViewBindings.findChildViewById(rootView, id);
      if (nicotineItems == null) {
        break missingId;
      }

      id = R.id.nicotine_never;
      MeasurementQuestionnaireCard nicotineNever = ViewBindings.findChildViewById(rootView, id);
      if (nicotineNever == null) {
        break missingId;
      }

      id = R.id.nicotine_no;
      MeasurementQuestionnaireCard nicotineNo = ViewBindings.findChildViewById(rootView, id);
      if (nicotineNo == null) {
        break missingId;
      }

      id = R.id.nicotine_yes;
      MeasurementQuestionnaireCard nicotineYes = ViewBindings.findChildViewById(rootView, id);
      if (nicotineYes == null) {
        break missingId;
      }

      id = R.id.questionnaire_caffeine_title;
      TextView questionnaireCaffeineTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireCaffeineTitle == null) {
        break missingId;
      }

      id = R.id.questionnaire_nicotine_title;
      TextView questionnaireNicotineTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireNicotineTitle == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only on success. Passing a root of another type gives a
      // ClassCastException here even when all ten children exist.
      return new QuestionnaireItemStimulantsBinding((ScrollView) rootView, caffeineItems,
          caffeineNever, caffeineNo, caffeineYes, nicotineItems, nicotineNever, nicotineNo,
          nicotineYes, questionnaireCaffeineTitle, questionnaireNicotineTitle);
    }
    // This turns the failed numeric id back into its resource name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
