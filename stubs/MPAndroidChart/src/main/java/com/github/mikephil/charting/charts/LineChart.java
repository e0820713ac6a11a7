// Stand-in for the chart library's LineChart, written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A static line chart: grid and labels of the x axis (under the chart) and both y axes, each line
 * data set as a polyline with circles, plotted against the left axis range. A tap within a few dp
 * of a point selects it. It never zooms or pans; those switches are only kept.
 */
public class LineChart extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";
    private static final float TAP_SLOP_DP = 16f, PAD_DP = 8f, GAP_DP = 4f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float[] xRange = new float[2], yRange = new float[2], rightRange = new float[2];
    private float[] xLabels, leftLabels, rightLabels;
    private LineData data;
    private OnChartValueSelectedListener listener;
    private Entry selected;
    private boolean pinchZoom, doubleTapToZoom = true, dragEnabled = true, scaleEnabled = true;
    private int noDataTextColor = Color.GRAY;
    private float phaseX = 1f;
    private ValueAnimator animator;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; invalidate(); }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; selected = null; invalidate(); }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> { phaseX = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private List<LineDataSet> sets() {
        List<LineDataSet> out = new ArrayList<>();
        if (data != null) for (ILineDataSet s : data.getDataSets()) if (s instanceof LineDataSet) out.add((LineDataSet) s);
        return out;
    }

    private float px(float x) { return content.left + (x - xRange[0]) / (xRange[1] - xRange[0]) * content.width(); }
    private float py(float y, float[] r) { return content.bottom - (y - r[0]) / (r[1] - r[0]) * content.height(); }

    private static void range(AxisBase a, float dataMin, float dataMax, float[] out) {
        out[0] = Float.isNaN(a.getAxisMinimum()) ? dataMin : a.getAxisMinimum();
        out[1] = Float.isNaN(a.getAxisMaximum()) ? dataMax : a.getAxisMaximum();
        if (out[1] <= out[0]) out[1] = out[0] + 1f;
    }

    /** Label values: forced ones evenly from min to max, else steps rounded up to the granularity. */
    private static float[] labels(AxisBase a, float min, float max) {
        int n = Math.max(2, a.getLabelCount());
        float g = a.getGranularity();
        if (a.isForceLabelsEnabled()) {
            while (n > 2 && (max - min) / (n - 1) < g) n--;
            float[] v = new float[n];
            for (int i = 0; i < n; i++) v[i] = min + (max - min) * i / (n - 1);
            return v;
        }
        // The step is the range over count − 1, raised only to a multiple of the granularity. The
        // library instead rounds its step to a round figure, so label values can differ.
        float step = (max - min) / (n - 1);
        if (g > 0) step = (float) Math.ceil(step / g) * g;
        float first = (float) Math.ceil(min / step) * step;
        float[] v = new float[Math.max(0, (int) Math.floor((max - first) / step + 1e-3) + 1)];
        for (int i = 0; i < v.length; i++) v[i] = first + i * step;
        return v;
    }

    private void textPaint(ComponentBase c) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(c.getTextColor());
        paint.setTypeface(c.getTypeface());
        paint.setTextSize(dp(c.getTextSize()));
    }

    private float labelWidth(AxisBase a, float[] values) {
        textPaint(a);
        float w = 0;
        for (float v : values) w = Math.max(w, paint.measureText(a.getValueFormatter().getFormattedValue(v)));
        return w + dp(GAP_DP);
    }

    private void gridPaint(AxisBase a) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(a.getGridColor());
        paint.setStrokeWidth(dp(a.getGridLineWidth()));
        paint.setPathEffect(a.getGridDashPathEffect());
    }

    /** The area the lines are plotted in, inside the axis labels. */
    public RectF getContentRect() {
        if (data != null) prepare();
        return content;
    }

    /** Works out the axis ranges, their labels and the content area from the data and the view size. */
    private void prepare() {
        List<LineDataSet> sets = sets();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet s : sets) for (Entry e : s.getEntries()) {
            minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
        }
        if (minX > maxX) { minX = minY = 0f; maxX = maxY = 1f; }
        range(xAxis, minX, maxX, xRange);
        range(axisLeft, minY, maxY, yRange);
        range(axisRight, minY, maxY, rightRange);
        xLabels = labels(xAxis, xRange[0], xRange[1]);
        leftLabels = labels(axisLeft, yRange[0], yRange[1]);
        rightLabels = labels(axisRight, rightRange[0], rightRange[1]);

        float pad = dp(PAD_DP), gap = dp(GAP_DP);
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        if (legend.isEnabled()) { textPaint(legend); content.bottom -= paint.getFontSpacing() + gap; }
        if (xAxis.isEnabled()) { textPaint(xAxis); content.bottom -= paint.getFontSpacing() + gap; }
        if (axisLeft.isEnabled()) content.left += labelWidth(axisLeft, leftLabels);
        if (axisRight.isEnabled()) content.right -= labelWidth(axisRight, rightLabels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            textPaint(description);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        List<LineDataSet> sets = sets();
        float pad = dp(PAD_DP), gap = dp(GAP_DP);

        // X labels are always drawn under the plot in this stub; the library places them by the
        // XAxis position, which defaults to the top.
        if (xAxis.isEnabled()) {
            for (float v : xLabels) {
                gridPaint(xAxis);
                canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
                textPaint(xAxis);
                String text = xAxis.getValueFormatter().getFormattedValue(v);
                float w = paint.measureText(text), x = px(v) - w / 2;
                if (xAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(0, Math.min(getWidth() - w, x));
                canvas.drawText(text, x, content.bottom + gap - paint.ascent(), paint);
            }
        }
        drawYAxis(canvas, axisLeft, leftLabels, yRange, true);
        drawYAxis(canvas, axisRight, rightLabels, rightRange, false);

        for (LineDataSet s : sets) drawDataSet(canvas, s);

        if (legend.isEnabled()) {
            float x = content.left, y = getHeight() - pad;
            for (LineDataSet s : sets) {
                textPaint(legend);
                float box = paint.getTextSize();
                paint.setColor(s.getColor());
                canvas.drawRect(x, y - box, x + box, y, paint);
                paint.setColor(legend.getTextColor());
                String label = s.getLabel() == null ? "" : s.getLabel();
                canvas.drawText(label, x + box + gap, y - paint.descent(), paint);
                x += box + 3 * gap + paint.measureText(label);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, float[] r, boolean left) {
        if (!axis.isEnabled()) return;
        for (float v : values) {
            gridPaint(axis);
            canvas.drawLine(content.left, py(v, r), content.right, py(v, r), paint);
            textPaint(axis);
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - dp(GAP_DP) : content.right + dp(GAP_DP);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), x, py(v, r) - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet s) {
        List<Entry> entries = s.getEntries();
        if (entries.isEmpty()) return;
        float radius = dp(s.getCircleRadius());
        canvas.save();
        canvas.clipRect(0, 0, content.left + content.width() * phaseX + radius, getHeight());
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            float x = px(entries.get(i).getX()), y = py(entries.get(i).getY(), yRange);
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        paint.reset();
        paint.setAntiAlias(true);
        if (s.isDrawFilled()) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setColor(s.getColor());
            paint.setAlpha(64);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(s.getColor());
        paint.setStrokeWidth(dp(s.getLineWidth()));
        canvas.drawPath(path, paint);
        if (selected != null && entries.contains(selected)) {
            paint.setStrokeWidth(dp(1f));
            float x = px(selected.getX()), y = py(selected.getY(), yRange);
            if (s.isDrawVerticalHighlightIndicator()) canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (s.isDrawHorizontalHighlightIndicator()) canvas.drawLine(content.left, y, content.right, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY(), yRange);
            paint.setColor(s.getCircleColor());
            canvas.drawCircle(x, y, radius, paint);
            if (s.isDrawCircleHole() && s.getCircleHoleRadius() < s.getCircleRadius()) {
                paint.setColor(s.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(s.getCircleHoleRadius()), paint);
            }
        }
        if (s.isDrawValues()) {
            textPaint(axisLeft);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(e.getY()),
                        px(e.getX()), py(e.getY(), yRange) - radius - dp(GAP_DP), paint);
            }
        }
        canvas.restore();
    }

    /** A tap selects the nearest point within a few dp and reports it, or reports nothing selected. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || getContentRect().isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Entry best = null;
            // Only points within 16 dp of the tap count in this stub, whereas the library's
            // default highlight reach is 500 dp.
            float bestDistance = dp(TAP_SLOP_DP);
            for (LineDataSet s : sets()) for (Entry e : s.getEntries()) {
                float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY(), yRange) - event.getY());
                if (d <= bestDistance) { bestDistance = d; best = e; }
            }
            // A tap on the selected point selects it again here; in the library a second tap on
            // the highlighted value clears the highlight.
            selected = best;
            invalidate();
            performClick();
            if (listener != null) {
                if (best == null) listener.onNothingSelected();
                else listener.onValueSelected(best, new Highlight(best.getX(), best.getY()));
            }
        }
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
