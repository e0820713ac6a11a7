/*
 * Holds typed references to an inflated number-input layout: a ConstraintLayout root, three
 * TextViews, a LinearLayout and an AppCompatEditText. Both inflate overloads end in bind, which
 * resolves all five children by id before the private constructor runs, so a built instance never
 * holds a null view. Views inflated elsewhere can be wrapped by calling bind directly.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

public final class NumberInputViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView unitTextView;

    /**
     * Private so that bind, after its null checks, is the only way to create an instance.
     */
    private NumberInputViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView errorTextView, @NonNull LinearLayout inputContainer,
            @NonNull AppCompatEditText inputEditText, @NonNull TextView titleTextView,
            @NonNull TextView unitTextView) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.inputContainer = inputContainer;
        this.inputEditText = inputEditText;
        this.titleTextView = titleTextView;
        this.unitTextView = unitTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumberInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's own layout attributes are not turned into layout
        // params by a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumberInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating, so the parent only contributes layout params
        // here; passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.number_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in declaration order, errorTextView first and unitTextView last, so when
     * several are absent the exception names the earliest one. findChildViewById is generic, so a
     * view found under the right id but of another type fails with ClassCastException at its
     * assignment.
     */
    @NonNull
    public static NumberInputViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.unitTextView;
            TextView unitTextView = ViewBindings.findChildViewById(rootView, id);
            if (unitTextView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new NumberInputViewBinding((ConstraintLayout) rootView, errorTextView,
                    inputContainer, inputEditText, titleTextView, unitTextView);
        }
        // Resolves the numeric id to its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
