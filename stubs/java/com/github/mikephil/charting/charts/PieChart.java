// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served by Maven Central): keeps the PieData it is given and draws its entries as slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart's PieChart shows its
        // no-data text in the view.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) - 8;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360 * set.getEntryForIndex(i).getValue() / total;
            paint.setColor(set.getColor(i));
            // the slice space is left as a gap at each slice's end
            canvas.drawArc(oval, start, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
            canvas.drawText(String.valueOf(set.getEntryForIndex(i).getValue()),
                    oval.centerX() + (float) Math.cos(mid) * size / 3, oval.centerY() + (float) Math.sin(mid) * size / 3, paint);
            start += sweep;
        }
        if (description.isEnabled()) {
            paint.setColor(0xFF000000);
            paint.setTextSize(32);
            canvas.drawText(description.getText(), 8, getHeight() - 8, paint);
        }
    }
}
