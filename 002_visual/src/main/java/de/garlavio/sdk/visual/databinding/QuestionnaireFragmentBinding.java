/*
 * Wraps an inflated layout with a ConstraintLayout root, a Button and a LinearLayout. Inflation
 * flows through bind, which finds both children by id and only then constructs the binding. A
 * missing child ends in a NullPointerException that names its resource.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class QuestionnaireFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonNext;

    /**
     * Required child; bind throws rather than leaving this field null.
     */
    @NonNull
    public final LinearLayout contentContainer;

    private QuestionnaireFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonNext, @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root keeps no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionnaireFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.questionnaire_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionnaireFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // buttonNext is looked up before contentContainer, which fixes which id is reported when
        // both are absent.
        missingId: {
            id = R.id.buttonNext;
            Button buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new QuestionnaireFragmentBinding((ConstraintLayout) rootView, buttonNext,
                    contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
