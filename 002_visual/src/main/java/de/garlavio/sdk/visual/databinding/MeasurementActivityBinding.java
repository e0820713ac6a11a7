/*
 * Wraps the measurement_activity layout. inflate creates the views and passes them to bind, which
 * finds the close button, the fragment container and the toolbar by id and keeps them with the
 * ConstraintLayout root. Since inflate always ends in bind, a layout missing any of the three
 * fails when the binding is created.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

/**
 * Binds measurement_activity: a toolbar, a close button and the fragment container.
 */
public final class MeasurementActivityBinding implements ViewBinding {
  /**
   * The layout root, kept as a ConstraintLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * If the view with this id is not an AppCompat Toolbar, bind throws ClassCastException at the
   * lookup instead of breaking out.
   */
  @NonNull
  public final Toolbar toolbar;

  private MeasurementActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull FrameLayout fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done here.
    View root = inflater.inflate(R.layout.measurement_activity, parent, false);
    // attachToParent needs a non-null parent; with null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_close;
      // Lookups run close button, fragment container, toolbar; the first one missing is the one
      // reported.
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new MeasurementActivityBinding((ConstraintLayout) rootView, buttonClose,
          fragmentContainer, toolbar);
    }
    // The id becomes its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
