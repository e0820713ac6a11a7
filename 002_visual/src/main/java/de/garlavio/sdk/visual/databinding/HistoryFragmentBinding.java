/*
 * Gives typed access to the thirteen required views of the history_fragment layout under its
 * NestedScrollView root. Among them are a LineChart from the MPAndroidChart library, a
 * RecyclerView, a RadioGroup and four RadioButtons. inflate builds the tree from that layout and
 * hands it to bind. bind resolves each id in turn and either returns a binding holding every view
 * or throws a NullPointerException naming the first id it could not find. Fields are final and set
 * once in the private constructor, so a binding can only come from bind.
 */
package de.garlavio.sdk.visual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import de.garlavio.sdk.visual.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final MaterialCardView chartCardView;

  @NonNull
  public final RadioButton dayRadioButton;

  @NonNull
  public final TextView displayValue;

  @NonNull
  public final TextView displayValueDate;

  @NonNull
  public final TextView displayValueTitle;

  @NonNull
  public final RecyclerView historyMeasurementsRv;

  @NonNull
  public final TextView measurementListTitle;

  @NonNull
  public final RadioButton monthRadioButton;

  @NonNull
  public final RadioGroup periodRadioGroup;

  @NonNull
  public final TextView status;

  @NonNull
  public final RadioButton weekRadioButton;

  @NonNull
  public final RadioButton yearRadioButton;

  private HistoryFragmentBinding(@NonNull NestedScrollView rootView, @NonNull LineChart chart,
      @NonNull MaterialCardView chartCardView, @NonNull RadioButton dayRadioButton,
      @NonNull TextView displayValue, @NonNull TextView displayValueDate,
      @NonNull TextView displayValueTitle, @NonNull RecyclerView historyMeasurementsRv,
      @NonNull TextView measurementListTitle, @NonNull RadioButton monthRadioButton,
      @NonNull RadioGroup periodRadioGroup, @NonNull TextView status,
      @NonNull RadioButton weekRadioButton, @NonNull RadioButton yearRadioButton) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartCardView = chartCardView;
    this.dayRadioButton = dayRadioButton;
    this.displayValue = displayValue;
    this.displayValueDate = displayValueDate;
    this.displayValueTitle = displayValueTitle;
    this.historyMeasurementsRv = historyMeasurementsRv;
    this.measurementListTitle = measurementListTitle;
    this.monthRadioButton = monthRadioButton;
    this.periodRadioGroup = periodRadioGroup;
    this.status = status;
    this.weekRadioButton = weekRadioButton;
    this.yearRadioButton = yearRadioButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the inflater then drops
   * the layout_ params on the layout's root.
   */
  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added by hand so bind gets the
    // layout root itself either way, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Ids are checked from chart to year_radio_button in the order below. If chart and status are
    // both missing, the error names chart.
    missingId: {
      id = R.id.chart;
      // The typed assignment requires the chart view to be a LineChart; another chart class from
      // the same library fails here with ClassCastException.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_card_view;
      MaterialCardView chartCardView = ViewBindings.findChildViewById(rootView, id);
      if (chartCardView == null) {
        break missingId;
      }

      id = R.id.day_radio_button;
      RadioButton dayRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dayRadioButton == null) {
        break missingId;
      }

      id = R.id.display_value;
      TextView displayValue = ViewBindings.findChildViewById(rootView, id);
      if (displayValue == null) {
        break missingId;
      }

      id = R.id.display_value_date;
      TextView displayValueDate = ViewBindings.findChildViewById(rootView, id);
      if (displayValueDate == null) {
        break missingId;
      }

      id = R.id.display_value_title;
      TextView displayValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (displayValueTitle == null) {
        break missingId;
      }

      id = R.id.history_measurements_rv;
      // The list view must be an androidx RecyclerView; bind attaches no adapter or layout manager
      // to it.
      RecyclerView historyMeasurementsRv = ViewBindings.findChildViewById(rootView, id);
      if (historyMeasurementsRv == null) {
        break missingId;
      }

      id = R.id.measurement_list_title;
      TextView measurementListTitle = ViewBindings.findChildViewById(rootView, id);
      if (measurementListTitle == null) {
        break missingId;
      }

      id = R.id.month_radio_button;
      RadioButton monthRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthRadioButton == null) {
        break missingId;
      }

      id = R.id.period_radio_group;
      // The group and the four RadioButtons are stored separately. bind sets no listener or
      // checked state, so the period choice starts as the layout declares it.
      RadioGroup periodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (periodRadioGroup == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.week_radio_button;
      RadioButton weekRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weekRadioButton == null) {
        break missingId;
      }

      id = R.id.year_radio_button;
      RadioButton yearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yearRadioButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; a plain ScrollView there
      // fails with ClassCastException.
      return new HistoryFragmentBinding((NestedScrollView) rootView, chart, chartCardView,
          dayRadioButton, displayValue, displayValueDate, displayValueTitle, historyMeasurementsRv,
          measurementListTitle, monthRadioButton, periodRadioGroup, status, weekRadioButton,
          yearRadioButton);
    }
    // For example, a missing status view gives "Missing required view with ID:
    // de.garlavio.sdk.visual:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
