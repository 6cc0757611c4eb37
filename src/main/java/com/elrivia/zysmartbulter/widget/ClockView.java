/*
 * Draws an analog clock with an hour hand and a minute hand. The constructor reads the current
 * time and sets both hand angles. start2 runs a background loop that calls tick once a second, and
 * tick moves the counters and angles on by one second and requests a redraw. onDraw paints 60 tick
 * marks and the two rotated hands around the point (radius, radius), with radius set in onMeasure.
 */
package com.elrivia.zysmartbulter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class ClockView extends View {
    private Calendar calendar;
    private int radius;
    private boolean running;
    private Paint centerPaint;
    private Paint hourHandPaint;
    private Paint secondHandPaint;
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Thread thread;
    private float minuteAngle = 0.0f;
    private float hourAngle = 0.0f;
    private int hour = 0;
    private int minute = 0;
    private int second = 0;

    public ClockView(Context context) {
        this(context, null);
    }

    private void advanceHour() {
        // Adds 30 degrees per hour spread over 3600 seconds (30 / 3600 ≈ 0.00833 degrees per
        // call). A full 360-degree turn, twelve hours, resets the angle and the hour counter.
        this.hourAngle += 0.008333334f;
        if (this.hourAngle >= 360.0f) {
            this.hourAngle = 0.0f;
            this.hour = 0;
        }
    }

    private void advanceMinute() {
        // Moves 6 degrees per minute spread over 60 seconds, which is 0.1 degree per call. A full
        // turn resets minute and increments hour.
        this.minuteAngle += 0.1f;
        if (this.minuteAngle >= 360.0f) {
            this.minuteAngle = 0.0f;
            this.minute = 0;
            this.hour++;
        }
    }

    private void advanceSecond() {
        this.second++;
        if (this.second >= 60) {
            this.second = 0;
            this.minute++;
        }
    }

    // Returns the start and end points of a line from the center (x, y) at the given angle.
    private float[] computeTickLine(int x, int y, int innerR, int outerR, int degrees) {
        // Example with x = y = 300, innerR = 292, outerR = 250 and degrees = 0: radians is 0, so
        // the line runs from (592, 300) to (550, 300). innerR is larger than outerR here, so each
        // mark runs from near the rim inward.
        double radians = (degrees * 3.141592653589793d) / 180.0d;
        float startX = (float) ((Math.cos(radians) * innerR) + x);
        float startY = (float) ((innerR * Math.sin(radians)) + y);
        return new float[]{startX, startY, (float) (x + (Math.cos(radians) * outerR)), (float) (y + (outerR * Math.sin(radians)))};
    }

    private void initPaints() {
        this.majorTickPaint = new Paint();
        this.majorTickPaint.setStrokeWidth(8.0f);
        this.majorTickPaint.setColor(Color.rgb(75, 75, 75));
        this.majorTickPaint.setAntiAlias(true);
        this.majorTickPaint.setDither(true);
        Paint.Cap cap = Paint.Cap.SQUARE;
        this.majorTickPaint.setStrokeCap(cap);
        this.minorTickPaint = new Paint();
        this.minorTickPaint.setStrokeWidth(4.0f);
        this.minorTickPaint.setColor(Color.rgb(75, 75, 75));
        this.minorTickPaint.setAntiAlias(true);
        this.minorTickPaint.setDither(true);
        this.minorTickPaint.setStrokeCap(cap);
        this.hourHandPaint = new Paint();
        this.hourHandPaint.setStrokeWidth(15.0f);
        this.hourHandPaint.setColor(Color.rgb(75, 75, 75));
        this.hourHandPaint.setAntiAlias(true);
        this.hourHandPaint.setDither(true);
        this.hourHandPaint.setStrokeCap(cap);
        this.centerPaint = new Paint();
        this.centerPaint.setStrokeWidth(6.0f);
        this.centerPaint.setAntiAlias(true);
        this.centerPaint.setDither(true);
        this.centerPaint.setStrokeCap(cap);
        this.centerPaint.setColor(Color.rgb(75, 75, 75));
        this.centerPaint.setShadowLayer(4.0f, 4.0f, 8.0f, Color.argb(70, 40, 40, 40));
        this.secondHandPaint = new Paint();
        this.secondHandPaint.setStrokeWidth(15.0f);
        this.secondHandPaint.setColor(Color.rgb(75, 75, 75));
        this.secondHandPaint.setAntiAlias(true);
        this.secondHandPaint.setDither(true);
        this.secondHandPaint.setStrokeCap(cap);
    }

    private void initTime() {
        this.calendar = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. The hour is then
        // folded into the range 0 to 11 for a twelve-hour dial.
        this.hour = this.calendar.get(11);
        this.minute = this.calendar.get(12);
        this.second = this.calendar.get(13);
        int currentHour = this.hour;
        if (currentHour >= 12) {
            this.hour = currentHour - 12;
        }
        // Seconds are ignored here, so 3:45:30 starts the minute hand at 45 * 6 = 270 degrees.
        this.minuteAngle = this.minute * 6.0f;
        // 30 degrees per hour (6 * 5) plus 0.5 degree per minute already past, so 3:45 starts the
        // hand at 112.5 degrees.
        this.hourAngle = this.hour * 6.0f * 5.0f + this.minute * 0.5f;
    }

    private void runTickLoop() {
        // running is a plain field, so a stop from another thread relies on the interrupt, which
        // ends the loop.
        while (this.running) {
            try {
                // tick runs before the first sleep, so the hands advance one second as soon as the
                // loop starts.
                tick();
                Thread.sleep(1000L);
            } catch (InterruptedException unused) {
                return;
            }
        }
    }

    public void start2() {
        Thread thread = this.thread;
        // An old loop is stopped first. If its thread is inside tick when interrupted, the
        // interrupt stays pending and makes its next sleep throw, so the loop still exits.
        if (thread != null) {
            this.running = false;
            thread.interrupt();
            this.thread = null;
        }
        this.running = true;
        this.thread = new Thread(() -> runTickLoop());
        this.thread.start();
    }

    public void stop() {
        this.running = false;
        Thread thread = this.thread;
        if (thread != null) {
            thread.interrupt();
        }
        this.thread = null;
    }

    public void tick() {
        advanceSecond();
        advanceMinute();
        advanceHour();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 60; i++) {
            // Every fifth mark, twelve in all, is a longer, thicker major tick. With radius 300,
            // majors span 292 to 250 px from the center and minors 292 to 262. Steps of -6 degrees
            // cover the full circle.
            if (i % 5 == 0) {
                int r = this.radius;
                canvas.drawLines(computeTickLine(r, r, r + -8, (r * 5) / 6, i * (-6)), this.majorTickPaint);
            } else {
                int r = this.radius;
                canvas.drawLines(computeTickLine(r, r, r + -8, (r * 7) / 8, i * (-6)), this.minorTickPaint);
            }
        }
        canvas.save();
        // Canvas rotation is clockwise for positive angles. At angle 0 the hand points straight
        // up, with a 50 px tail below the center.
        canvas.rotate(this.hourAngle, this.radius, this.radius);
        canvas.drawLine(this.radius, this.radius + 50, this.radius, this.radius / 2, this.hourHandPaint);
        canvas.restore();
        canvas.save();
        // The hand drawn with secondHandPaint follows minuteAngle and reaches radius / 4 from the
        // top, so it is longer than the hour hand. The center disc sits on the pivot, so the
        // rotation leaves it in place.
        canvas.rotate(this.minuteAngle, this.radius, this.radius);
        canvas.drawLine(this.radius, this.radius + 60, this.radius, this.radius / 4, this.secondHandPaint);
        canvas.drawCircle(this.radius, this.radius, 24.0f, this.centerPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A 600 x 800 view gives radius 300, so the face is centered at (300, 300) and fits the
        // width.
        this.radius = Math.min(width, height) / 2;
    }

    public ClockView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public ClockView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.running = true;
        initPaints();
        initTime();
    }
}
