/*
 * Wraps an inflated layout with a ConstraintLayout root holding a Button, a project TabIndicator
 * view and a ViewPager. Both inflate overloads delegate to bind, which resolves the three children
 * by id. bind constructs the binding only when all three are present; otherwise it throws with the
 * first missing id.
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
import de.garlavio.sdk.visual.views.TabIndicator;

public final class OnboardingFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonStart;

    /**
     * Typed as the project's TabIndicator, so the view under R.id.indicator has to be that class
     * or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TabIndicator indicator;

    @NonNull
    public final ViewPager onboardingPager;

    private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonStart, @NonNull TabIndicator indicator,
            @NonNull ViewPager onboardingPager) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.indicator = indicator;
        this.onboardingPager = onboardingPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches by hand, so a true flag requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of these checks decides which id is reported when more than one view is
        // absent: button_start, then indicator, then onboarding_pager.
        missingId: {
            id = R.id.button_start;
            Button buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }

            id = R.id.indicator;
            TabIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.onboarding_pager;
            ViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPager == null) {
                break missingId;
            }

            return new OnboardingFragmentBinding((ConstraintLayout) rootView, buttonStart,
                    indicator, onboardingPager);
        }
        // getResourceName turns the int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
