/*
 * Ties the result_card_pulse layout to typed fields: a CardView root, a title text view and a
 * PulseView. Inflation and binding are split so the same checks apply whether the tree was
 * inflated here or by other code. inflate only creates the tree and optionally attaches it, and
 * bind resolves the children and builds the instance.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.result.view.PulseView;

/**
 * This class is the representation of result_card_pulse.xml with view binding
 */
public final class ResultCardPulseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView pulseTitle;

  @NonNull
  public final PulseView pulseView;

  private ResultCardPulseBinding(@NonNull CardView rootView,
                                 @NonNull AppCompatTextView pulseTitle, @NonNull PulseView pulseView) {
    this.rootView = rootView;
    this.pulseTitle = pulseTitle;
    this.pulseView = pulseView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardPulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; the root is returned
    // unattached so bind can search it, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.result_card_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardPulseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pulse_title;
      AppCompatTextView pulseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pulseTitle == null) {
        break missingId;
      }

      id = R.id.pulse_view;
      PulseView pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      return new ResultCardPulseBinding((CardView) rootView, pulseTitle, pulseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException, rather than returning null, keeps the NonNull return contract
    // of bind; the message carries the resource name of the missing view, such as
    // package:id/pulse_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
