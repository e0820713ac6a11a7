/*
 * Binds the views of the questionnaire_item_physical layout to typed final fields: four
 * MeasurementQuestionnaireCard options in a SelectableFlow, a note text field with its
 * TextInputLayout, and two titles. inflate creates the tree from the layout resource, and bind
 * resolves each of the nine ids under the root. The result is an immutable holder whose getRoot
 * returns the ScrollView. A layout without any one of these ids cannot be bound: bind stops at the
 * first absent id and throws instead of returning a partly filled object.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.measurementquestionnaire.view.MeasurementQuestionnaireCard;
import de.garlavio.sdk.visual.views.SelectableFlow;

public final class QuestionnaireItemPhysicalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Container for the four physically* cards, which are also bound one by one below, so callers
   * can use either the group or a single card.
   */
  @NonNull
  public final SelectableFlow physicalItems;

  @NonNull
  public final TextInputEditText physicalNote;

  @NonNull
  public final TextInputLayout physicalNoteLayout;

  @NonNull
  public final MeasurementQuestionnaireCard physicallyGreat;

  @NonNull
  public final MeasurementQuestionnaireCard physicallyPain;

  @NonNull
  public final MeasurementQuestionnaireCard physicallySick;

  @NonNull
  public final MeasurementQuestionnaireCard physicallyTired;

  @NonNull
  public final TextView questionnairePhysicalNoteTitle;

  @NonNull
  public final TextView questionnairePhysicalTitle;

  private QuestionnaireItemPhysicalBinding(@NonNull ScrollView rootView,
      @NonNull SelectableFlow physicalItems, @NonNull TextInputEditText physicalNote,
      @NonNull TextInputLayout physicalNoteLayout,
      @NonNull MeasurementQuestionnaireCard physicallyGreat,
      @NonNull MeasurementQuestionnaireCard physicallyPain,
      @NonNull MeasurementQuestionnaireCard physicallySick,
      @NonNull MeasurementQuestionnaireCard physicallyTired,
      @NonNull TextView questionnairePhysicalNoteTitle,
      @NonNull TextView questionnairePhysicalTitle) {
    this.rootView = rootView;
    this.physicalItems = physicalItems;
    this.physicalNote = physicalNote;
    this.physicalNoteLayout = physicalNoteLayout;
    this.physicallyGreat = physicallyGreat;
    this.physicallyPain = physicallyPain;
    this.physicallySick = physicallySick;
    this.physicallyTired = physicallyTired;
    this.questionnairePhysicalNoteTitle = questionnairePhysicalNoteTitle;
    this.questionnairePhysicalTitle = questionnairePhysicalTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireItemPhysicalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no layout params from a container and is
    // not attached. The caller has to add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireItemPhysicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that the returned View is the layout root and bind can
    // search beneath it. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.questionnaire_item_physical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireItemPhysicalBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to the id just tried. The error path after the block
    // turns that id back into a name, so no id other than the failing one is ever reported.
    missingId: {
      id = R.id.physical_items;
      // This returns null when no view below rootView has this id, including when rootView has no
      // children at all.
      SelectableFlow physicalItems = ViewBindings.findChildViewById(rootView, id);
      if (physicalItems == null) {
        break missingId;
      }

      id = R.id.physical_note;
      TextInputEditText physicalNote = ViewBindings.findChildViewById(rootView, id);
      if (physicalNote == null) {
        break missingId;
      }

      id = R.id.physical_note_layout;
      TextInputLayout physicalNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalNoteLayout == null) {
        break missingId;
      }

      id = R.id.physically_great;
      MeasurementQuestionnaireCard physicallyGreat = ViewBindings.findChildViewById(rootView, id);
      if (physicallyGreat == null) {
        break missingId;
      }

      id = R.id.physically_pain;
      MeasurementQuestionnaireCard physicallyPain = ViewBindings.findChildViewById(rootView, id);
      if (physicallyPain == null) {
        break missingId;
      }

      id = R.id.physically_sick;
      MeasurementQuestionnaireCard physicallySick = ViewBindings.findChildViewById(rootView, id);
      if (physicallySick == null) {
        break missingId;
      }

      id = R.id.physically_tired;
      MeasurementQuestionnaireCard physicallyTired = ViewBindings.findChildViewById(rootView, id);
      if (physicallyTired == null) {
        break missingId;
      }

      id = R.id.questionnaire_physical_note_title;
      TextView questionnairePhysicalNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnairePhysicalNoteTitle == null) {
        break missingId;
      }

      id = R.id.questionnaire_physical_title;
      TextView questionnairePhysicalTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnairePhysicalTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all nine lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new QuestionnaireItemPhysicalBinding((ScrollView) rootView, physicalItems, physicalNote,
          physicalNoteLayout, physicallyGreat, physicallyPain, physicallySick, physicallyTired,
          questionnairePhysicalNoteTitle, questionnairePhysicalTitle);
    }
    // getResourceName yields the package:type/name form, for example
    // "de.garlavio.sdk.visual:id/physical_note", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
