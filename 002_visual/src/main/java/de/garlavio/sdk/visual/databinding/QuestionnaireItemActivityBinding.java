/*
 * Gives typed access to an inflated layout whose ScrollView root holds a title TextView, a project
 * SelectableFlow and nine project MeasurementQuestionnaireCard views. Both inflate overloads pass
 * the new tree to bind, which resolves all eleven children by id in a fixed order. bind constructs
 * the binding only when every lookup succeeded. Each card has its own field, so callers reach a
 * card by name rather than by its position in a container.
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

public final class QuestionnaireItemActivityBinding implements ViewBinding {
    /**
     * Root view as a ScrollView; bind casts the given view to this type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each of the nine card fields below is bound from its own id, so no two fields refer to the
     * same view.
     */
    @NonNull
    public final MeasurementQuestionnaireCard activityHoliday;

    /**
     * Looked up from the root like every other field, so the cards are not searched for inside it
     * and may sit anywhere below the root.
     */
    @NonNull
    public final SelectableFlow activityItems;

    @NonNull
    public final MeasurementQuestionnaireCard activityLabourWork;

    @NonNull
    public final MeasurementQuestionnaireCard activityLearning;

    @NonNull
    public final MeasurementQuestionnaireCard activityMeditation;

    @NonNull
    public final MeasurementQuestionnaireCard activityReading;

    @NonNull
    public final MeasurementQuestionnaireCard activitySleeping;

    @NonNull
    public final MeasurementQuestionnaireCard activitySport;

    @NonNull
    public final MeasurementQuestionnaireCard activityWalking;

    @NonNull
    public final MeasurementQuestionnaireCard activityWorking;

    /**
     * TextView bound to questionnaire_activity_title, the last id checked in bind.
     */
    @NonNull
    public final TextView questionnaireActivityTitle;

    /**
     * Nine parameters share the MeasurementQuestionnaireCard type, so the compiler cannot catch
     * two swapped arguments; the parameter order here has to match the argument order of the call
     * in bind.
     */
    private QuestionnaireItemActivityBinding(@NonNull ScrollView rootView,
            @NonNull MeasurementQuestionnaireCard activityHoliday,
            @NonNull SelectableFlow activityItems,
            @NonNull MeasurementQuestionnaireCard activityLabourWork,
            @NonNull MeasurementQuestionnaireCard activityLearning,
            @NonNull MeasurementQuestionnaireCard activityMeditation,
            @NonNull MeasurementQuestionnaireCard activityReading,
            @NonNull MeasurementQuestionnaireCard activitySleeping,
            @NonNull MeasurementQuestionnaireCard activitySport,
            @NonNull MeasurementQuestionnaireCard activityWalking,
            @NonNull MeasurementQuestionnaireCard activityWorking,
            @NonNull TextView questionnaireActivityTitle) {
        this.rootView = rootView;
        this.activityHoliday = activityHoliday;
        this.activityItems = activityItems;
        this.activityLabourWork = activityLabourWork;
        this.activityLearning = activityLearning;
        this.activityMeditation = activityMeditation;
        this.activityReading = activityReading;
        this.activitySleeping = activitySleeping;
        this.activitySport = activitySport;
        this.activityWalking = activityWalking;
        this.activityWorking = activityWorking;
        this.questionnaireActivityTitle = questionnaireActivityTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionnaireItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the ScrollView root detached and without
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionnaireItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added below when requested, so a true flag
        // needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.questionnaire_item_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eleven ids in alphabetical order of their names, from activity_holiday through
     * questionnaire_activity_title, and stops at the first null. For example, if both
     * activity_sport and activity_walking are missing, the exception names activity_sport because
     * it is checked first.
     */
    @NonNull
    public static QuestionnaireItemActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.activity_holiday;
            MeasurementQuestionnaireCard activityHoliday = ViewBindings.findChildViewById(rootView, id);
            if (activityHoliday == null) {
                break missingId;
            }

            id = R.id.activity_items;
            // activity_items is checked second, between the holiday and labour_work cards, so its
            // absence is reported before any later card.
            SelectableFlow activityItems = ViewBindings.findChildViewById(rootView, id);
            if (activityItems == null) {
                break missingId;
            }

            id = R.id.activity_labour_work;
            MeasurementQuestionnaireCard activityLabourWork = ViewBindings.findChildViewById(rootView, id);
            if (activityLabourWork == null) {
                break missingId;
            }

            id = R.id.activity_learning;
            MeasurementQuestionnaireCard activityLearning = ViewBindings.findChildViewById(rootView, id);
            if (activityLearning == null) {
                break missingId;
            }

            id = R.id.activity_meditation;
            MeasurementQuestionnaireCard activityMeditation = ViewBindings.findChildViewById(rootView, id);
            if (activityMeditation == null) {
                break missingId;
            }

            id = R.id.activity_reading;
            MeasurementQuestionnaireCard activityReading = ViewBindings.findChildViewById(rootView, id);
            if (activityReading == null) {
                break missingId;
            }

            id = R.id.activity_sleeping;
            MeasurementQuestionnaireCard activitySleeping = ViewBindings.findChildViewById(rootView, id);
            if (activitySleeping == null) {
                break missingId;
            }

            id = R.id.activity_sport;
            MeasurementQuestionnaireCard activitySport = ViewBindings.findChildViewById(rootView, id);
            if (activitySport == null) {
                break missingId;
            }

            id = R.id.activity_walking;
            MeasurementQuestionnaireCard activityWalking = ViewBindings.findChildViewById(rootView, id);
            if (activityWalking == null) {
                break missingId;
            }

            id = R.id.activity_working;
            MeasurementQuestionnaireCard activityWorking = ViewBindings.findChildViewById(rootView, id);
            if (activityWorking == null) {
                break missingId;
            }

            id = R.id.questionnaire_activity_title;
            TextView questionnaireActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionnaireActivityTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the cast throws
            // ClassCastException if the root is not a ScrollView.
            return new QuestionnaireItemActivityBinding((ScrollView) rootView, activityHoliday,
                    activityItems, activityLabourWork, activityLearning, activityMeditation,
                    activityReading, activitySleeping, activitySport, activityWalking,
                    activityWorking, questionnaireActivityTitle);
        }
        // Maps the int id back to its resource name, so the message names the view instead of a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
