/*
 * Binds the result_card_details layout to typed final fields: a header TextView, four Chips, and a
 * constraint Flow helper, all under a ConstraintLayout root. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind looks up the six ids in a fixed order
 * and either returns an immutable holder or throws a NullPointerException naming the first id not
 * found.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import de.garlavio.sdk.visual.R;

public final class ResultCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCaffeine;

  @NonNull
  public final Chip chipNicotine;

  @NonNull
  public final Chip chipNote;

  @NonNull
  public final Chip chipPhysical;

  @NonNull
  public final TextView detailsHeader;

  /**
   * This is a ConstraintLayout Flow helper, which positions the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Flow resultCards;

  private ResultCardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipCaffeine,
      @NonNull Chip chipNicotine, @NonNull Chip chipNote, @NonNull Chip chipPhysical,
      @NonNull TextView detailsHeader, @NonNull Flow resultCards) {
    this.rootView = rootView;
    this.chipCaffeine = chipCaffeine;
    this.chipNicotine = chipNicotine;
    this.chipNote = chipNote;
    this.chipPhysical = chipPhysical;
    this.detailsHeader = detailsHeader;
    this.resultCards = resultCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root for bind. With attachToParent true,
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.result_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control leaves this block with id set to the failing id. The chips are
    // checked before the header and the Flow, so a missing chip is reported ahead of them.
    missingId: {
      id = R.id.chip_caffeine;
      Chip chipCaffeine = ViewBindings.findChildViewById(rootView, id);
      if (chipCaffeine == null) {
        break missingId;
      }

      id = R.id.chip_nicotine;
      Chip chipNicotine = ViewBindings.findChildViewById(rootView, id);
      if (chipNicotine == null) {
        break missingId;
      }

      id = R.id.chip_note;
      Chip chipNote = ViewBindings.findChildViewById(rootView, id);
      if (chipNote == null) {
        break missingId;
      }

      id = R.id.chip_physical;
      Chip chipPhysical = ViewBindings.findChildViewById(rootView, id);
      if (chipPhysical == null) {
        break missingId;
      }

      id = R.id.details_header;
      TextView detailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsHeader == null) {
        break missingId;
      }

      id = R.id.result_cards;
      Flow resultCards = ViewBindings.findChildViewById(rootView, id);
      if (resultCards == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ResultCardDetailsBinding((ConstraintLayout) rootView, chipCaffeine, chipNicotine,
          chipNote, chipPhysical, detailsHeader, resultCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
