/*
 * Draws a row of up to five dots, centered under a line of text, with one dot for each entry of
 * its color array.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class MyCustomOrangeSpan implements LineBackgroundSpan {
    private final float radius;
    private int[] color = new int[1];

    public MyCustomOrangeSpan(int color) {
        radius = 3;
        this.color[0] = color;
    }

    public MyCustomOrangeSpan(float radius) {
        this.radius = radius;
        this.color[0] = 0;
    }

    public MyCustomOrangeSpan(float radius, int []color) {
        this.radius = radius;
        this.color = color;
    }

    public MyCustomOrangeSpan() {
        radius = 3;
        this.color[0] = 0;
    }

    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right, int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNum
    ) {
        // The dots are 20 pixels apart, and leftMost starts at -(total-1)*10 so that the row is
        // centered. Example: total 3 gives x offsets of +20, 0 and -20 from the center.
        int total = color.length <= 5 ? color.length : 5;
        int leftMost = (total - 1) * -10;
        for (int i = 0; i < total; i++){
            int oldColor = paint.getColor();
            // A color of 0 keeps the paint's current color. The old color is restored after each
            // dot, so later drawing starts from it.
            if (color[i] != 0) {
                paint.setColor(color[i]);
            }
            // A y of bottom plus radius puts the top of each dot on the line's bottom edge.
            canvas.drawCircle((left + right) / 2 - leftMost, bottom + radius, radius, paint);
            paint.setColor(oldColor);
            leftMost += 20;
        }
    }
}
