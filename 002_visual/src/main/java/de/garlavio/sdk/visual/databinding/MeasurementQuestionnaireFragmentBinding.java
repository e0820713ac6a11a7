/*
 * Gives typed access to an inflated layout whose root is a ConstraintLayout holding two buttons
 * and a ViewPager. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and calls the private constructor only after every lookup succeeds, so an
 * instance exists only when all views were found. Code that already has the view tree can call
 * bind directly.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.garlavio.sdk.visual.R;

public final class MeasurementQuestionnaireFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills both this field and the public rootView field with the same
     * cast root view.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final Button buttonProceed;

    @NonNull
    public final ViewPager questionnairePager;

    /**
     * Public handle on the same ConstraintLayout object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    private MeasurementQuestionnaireFragmentBinding(@NonNull ConstraintLayout rootView_,
            @NonNull Button buttonDone, @NonNull Button buttonProceed,
            @NonNull ViewPager questionnairePager, @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.buttonDone = buttonDone;
        this.buttonProceed = buttonProceed;
        this.questionnairePager = questionnairePager;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static MeasurementQuestionnaireFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasurementQuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view, which is added by hand below; a true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.measurement_questionnaire_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasurementQuestionnaireFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.button_done;
            Button buttonDone = ViewBindings.findChildViewById(rootView, id);
            if (buttonDone == null) {
                break missingId;
            }

            id = R.id.button_proceed;
            Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
            if (buttonProceed == null) {
                break missingId;
            }

            id = R.id.questionnaire_pager;
            ViewPager questionnairePager = ViewBindings.findChildViewById(rootView, id);
            if (questionnairePager == null) {
                break missingId;
            }

            // Same object as the cast in the constructor call, so both root fields point at it.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            return new MeasurementQuestionnaireFragmentBinding((ConstraintLayout) rootView,
                    buttonDone, buttonProceed, questionnairePager, rootView_);
        }
        // Converts the numeric id to its resource name in package:type/entry form so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
