/*
 * Binds the result_detail_dialog layout, whose root is a ScrollView, to eight typed children: a
 * close button, a toolbar, a FrameLayout and five TextViews. inflate creates the tree from
 * result_detail_dialog and calls bind. bind looks up the eight ids in a fixed order and builds the
 * instance only if all are present, after which each child is reached through its field.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.visual.R;

/**
 * This class is the representation of result_detail_dialog.xml with view binding
 */
public final class ResultDetailDialogBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ScrollView, so its scroll methods are available without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView dialogAffect;

  @NonNull
  public final TextView dialogAffectTitle;

  @NonNull
  public final TextView dialogMeaning;

  @NonNull
  public final TextView dialogMeaningTitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Found by id like the other children; this class only holds the reference and adds no views to
   * it.
   */
  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final Toolbar toolbar;

  private ResultDetailDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonClose, @NonNull TextView dialogAffect,
      @NonNull TextView dialogAffectTitle, @NonNull TextView dialogMeaning,
      @NonNull TextView dialogMeaningTitle, @NonNull TextView dialogTitle,
      @NonNull FrameLayout dialogView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.dialogAffect = dialogAffect;
    this.dialogAffectTitle = dialogAffectTitle;
    this.dialogMeaning = dialogMeaning;
    this.dialogMeaningTitle = dialogMeaningTitle;
    this.dialogTitle = dialogTitle;
    this.dialogView = dialogView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates a detached tree; the caller decides where its root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters at inflation; the attach
    // flag controls a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.result_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run from button_close to toolbar; the first one that returns null ends the
    // block, and later ids are not checked.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialog_affect;
      TextView dialogAffect = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffect == null) {
        break missingId;
      }

      id = R.id.dialog_affect_title;
      TextView dialogAffectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAffectTitle == null) {
        break missingId;
      }

      id = R.id.dialog_meaning;
      TextView dialogMeaning = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeaning == null) {
        break missingId;
      }

      id = R.id.dialog_meaning_title;
      TextView dialogMeaningTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMeaningTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight views are present here; the root cast to ScrollView throws ClassCastException if
      // bind is given a view of another type.
      return new ResultDetailDialogBinding((ScrollView) rootView, buttonClose, dialogAffect,
          dialogAffectTitle, dialogMeaning, dialogMeaningTitle, dialogTitle, dialogView, toolbar);
    }
    // getResourceName turns the stored id into a readable name for the message, such as
    // package:id/dialog_view when the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
