/*
 * Wraps measurement_fragment. inflate creates the views and hands them to bind, which finds eleven
 * children by id and stores them beside the ConstraintLayout root. Among them are the headless
 * module's CameraView and this module's PulseWaveChart, ProgressView and SignalQualityGraph. All
 * eleven are required, the debug output and skip views included, so a layout lacking any of them
 * fails as soon as the binding is made rather than when a field is first used.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.garlavio.sdk.headless.core.camera.CameraView;

import de.garlavio.sdk.visual.R;
import de.garlavio.sdk.visual.measurement.view.ProgressView;
import de.garlavio.sdk.visual.measurement.view.PulseWaveChart;
import de.garlavio.sdk.visual.measurement.view.SignalQualityGraph;

/**
 * Binds measurement_fragment: the camera preview, pulse wave, progress ring, pulse, signal quality
 * and message views, and the debug output and skip views.
 */
public final class MeasurementFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept as ConstraintLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The camera preview view from the headless module, bound here like any other child.
   */
  @NonNull
  public final CameraView cameraxPreview;

  @NonNull
  public final TextView congratulation;

  @NonNull
  public final TextView debugOutput;

  /**
   * Named after the id luminance_chart; its type is PulseWaveChart.
   */
  @NonNull
  public final PulseWaveChart luminanceChart;

  @NonNull
  public final ProgressView measurementProgress;

  @NonNull
  public final TextView message;

  /**
   * The pulse value text; its caption is the separate pulseLabel view.
   */
  @NonNull
  public final TextView pulse;

  @NonNull
  public final TextView pulseLabel;

  @NonNull
  public final SignalQualityGraph signalQuality;

  @NonNull
  public final TextView signalQualityLabel;

  @NonNull
  public final TextView skipTextView;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private MeasurementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView cameraxPreview, @NonNull TextView congratulation,
      @NonNull TextView debugOutput, @NonNull PulseWaveChart luminanceChart,
      @NonNull ProgressView measurementProgress, @NonNull TextView message, @NonNull TextView pulse,
      @NonNull TextView pulseLabel, @NonNull SignalQualityGraph signalQuality,
      @NonNull TextView signalQualityLabel, @NonNull TextView skipTextView) {
    this.rootView = rootView;
    this.cameraxPreview = cameraxPreview;
    this.congratulation = congratulation;
    this.debugOutput = debugOutput;
    this.luminanceChart = luminanceChart;
    this.measurementProgress = measurementProgress;
    this.message = message;
    this.pulse = pulse;
    this.pulseLabel = pulseLabel;
    this.signalQuality = signalQuality;
    this.signalQualityLabel = signalQualityLabel;
    this.skipTextView = skipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view passed to bind, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MeasurementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasurementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done here.
    View root = inflater.inflate(R.layout.measurement_fragment, parent, false);
    // attachToParent needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasurementFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.camerax_preview;
      // The lookup casts to the field's type, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out; the same holds for the chart, progress
      // and quality views below.
      CameraView cameraxPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraxPreview == null) {
        break missingId;
      }

      id = R.id.congratulation;
      TextView congratulation = ViewBindings.findChildViewById(rootView, id);
      if (congratulation == null) {
        break missingId;
      }

      id = R.id.debug_output;
      TextView debugOutput = ViewBindings.findChildViewById(rootView, id);
      if (debugOutput == null) {
        break missingId;
      }

      id = R.id.luminance_chart;
      PulseWaveChart luminanceChart = ViewBindings.findChildViewById(rootView, id);
      if (luminanceChart == null) {
        break missingId;
      }

      id = R.id.measurement_progress;
      ProgressView measurementProgress = ViewBindings.findChildViewById(rootView, id);
      if (measurementProgress == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pulse;
      TextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.pulse_label;
      TextView pulseLabel = ViewBindings.findChildViewById(rootView, id);
      if (pulseLabel == null) {
        break missingId;
      }

      id = R.id.signal_quality;
      SignalQualityGraph signalQuality = ViewBindings.findChildViewById(rootView, id);
      if (signalQuality == null) {
        break missingId;
      }

      id = R.id.signal_quality_label;
      TextView signalQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalQualityLabel == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier view was found.
      id = R.id.skip_text_view;
      TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new MeasurementFragmentBinding((ConstraintLayout) rootView, cameraxPreview,
          congratulation, debugOutput, luminanceChart, measurementProgress, message, pulse,
          pulseLabel, signalQuality, signalQualityLabel, skipTextView);
    }
    // The id becomes its resource name, naming the first missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
