/*
 * Draws a circular countdown. A grey ring sits under a progress arc that starts full and shrinks
 * as remainingSeconds falls. The remaining time is shown in the center, with a clock icon and a
 * projected end time below it. startCountdown copies totalSeconds into remainingSeconds and starts
 * a worker thread that wakes once a second. In counting mode the worker decrements the count and
 * recomputes the arc. At zero it calls the listener and switches to clockMode, where only the
 * end-time text is refreshed. pauseCountdown and resumeCountdown flip clockMode.
 */
package com.elrivia.zysmartbulter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.util.DateUtil;

import java.util.Date;

public class CountdownView extends View {
    private final RectF arcBounds;
    private int centerX;
    private int centerY;
    private Context context;
    private boolean clockMode;
    private int remainingSeconds;
    private boolean running;
    private int totalSeconds;
    private final float strokeInset;
    private final Paint trackPaint;
    private final Paint progressPaint;
    private final Paint textPaint;
    private final Paint subtitlePaint;

    private float sweepAngle;

    private float radius;
    private String timeText;

    private Thread thread;
    private OnCountdownListener listener;

    public interface OnCountdownListener {
        void onFinished();
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CountdownView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.arcBounds = new RectF();
        this.strokeInset = 20.0f;
        this.context = context;
        this.totalSeconds = 60;
        // Paint flag 1 is ANTI_ALIAS_FLAG. The ring and the arc share a 20 px stroke, which
        // strokeInset in onLayout leaves room for.
        Paint paint = new Paint(1);
        this.trackPaint = paint;
        paint.setAntiAlias(true);
        this.trackPaint.setColor(ContextCompat.getColor(context, R.color.color_window_background_light_grey));
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setStrokeWidth(20.0f);
        Paint paint2 = new Paint(1);
        this.progressPaint = paint2;
        paint2.setAntiAlias(true);
        this.progressPaint.setColor(ContextCompat.getColor(context, R.color.color_primary));
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(20.0f);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        Paint paint3 = new Paint();
        this.textPaint = paint3;
        paint3.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(84.0f);
        this.textPaint.setColor(ContextCompat.getColor(context, R.color.color_text_black_202021));
        Paint paint4 = new Paint();
        this.subtitlePaint = paint4;
        paint4.setAntiAlias(true);
        this.subtitlePaint.setTextAlign(Paint.Align.CENTER);
        this.subtitlePaint.setTextSize(44.0f);
        this.subtitlePaint.setColor(ContextCompat.getColor(context, R.color.color_text_grey_949494));
        setWillNotDraw(false);
    }

    private void runCountdown() {
        // The full 360-degree arc shows at once, and the first decrement comes only after the
        // first one-second sleep.
        this.sweepAngle = 360.0f;
        postInvalidate();
        while (this.running) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException unused) {
                return;
            }
            if (!this.clockMode) {
                int remaining = this.remainingSeconds;
                if (remaining > 0) {
                    this.remainingSeconds = remaining - 1;
                    // The float cast avoids integer division. With totalSeconds 60, the first pass
                    // leaves 59 and a sweep of 59 / 60 * 360 = 354 degrees. If totalSeconds is 0,
                    // remaining starts at 0, so nothing is divided and the listener fires after
                    // one second on the worker thread.
                    this.sweepAngle = ((float) this.remainingSeconds / this.totalSeconds) * 360.0f;
                } else if (remaining == 0) {
                    OnCountdownListener onCountdownListener = this.listener;
                    if (onCountdownListener != null) {
                        onCountdownListener.onFinished();
                    }
                    this.clockMode = true;
                }
            } else {
                // While paused, keep the projected end time moving with the clock
                this.timeText = (String) DateFormat.format("HH:mm:ss", new Date(System.currentTimeMillis() + (this.remainingSeconds * 1000L)));
            }
            postInvalidate();
        }
    }

    private void startThread() {
        this.thread = new Thread(() -> runCountdown());
        this.thread.start();
    }

    public int pauseCountdown() {
        this.clockMode = true;
        // Returns the seconds left at the moment of pausing. The worker stops decrementing from
        // its next wake-up.
        return this.remainingSeconds;
    }

    public void resumeCountdown() {
        this.clockMode = false;
    }

    public void startCountdown(boolean clockMode) {
        this.running = true;
        this.clockMode = clockMode;
        // Passing true starts with the counter held at totalSeconds, showing only the moving end
        // time until resumeCountdown is called.
        this.remainingSeconds = this.totalSeconds;
        startThread();
    }

    public void stopCountdown() {
        this.running = false;
        this.clockMode = false;
        Thread thread = this.thread;
        if (thread != null) {
            // The interrupt ends the worker's sleep, and its catch returns from the loop.
            thread.interrupt();
        }
        this.thread = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.trackPaint);
        // A start angle of 270 is twelve o'clock, and a positive sweep draws clockwise.
        canvas.drawArc(this.arcBounds, 270.0f, this.sweepAngle, false, this.progressPaint);
        int remaining = this.remainingSeconds;
        // For 3725 seconds: hours 1, minutes (3725 % 3600) / 60 = 2, seconds 3725 % 60 = 5.
        int hours = remaining / 3600;
        int minutes = (remaining % 3600) / 60;
        int seconds = remaining % 60;
        String str = DateUtil.Companion.fillZero(hours) + ":" + DateUtil.Companion.fillZero(minutes) + ":" + DateUtil.Companion.fillZero(seconds);
        Paint.FontMetricsInt fontMetrics = this.textPaint.getFontMetricsInt();
        RectF arcBounds = this.arcBounds;
        // This baseline centers the text vertically in arcBounds. fontMetrics.top is negative and
        // bottom positive, so subtracting both from the summed edges and halving puts the glyph
        // box midway.
        int bottom = (int) (((arcBounds.bottom + arcBounds.top) - fontMetrics.bottom - fontMetrics.top) / 2.0f);
        RectF rectF2 = this.arcBounds;
        canvas.drawText(str, rectF2.centerX(), bottom, this.textPaint);
        Bitmap icon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icn_clock1_grey), 50, 50, true);
        // The icon sits 125 px (2.5 icon widths) left of center and 50 px below the main baseline.
        // The centered end-time text goes 140 px to the icon's right and 40 px below its top.
        float cx = this.arcBounds.centerX() - (icon.getWidth() * 2.5f);
        float iconTop = bottom + 50;
        canvas.drawBitmap(icon, cx, iconTop, textPaint);
        canvas.drawText(timeText, cx + (icon.getWidth() * 2.8f), iconTop + 40.0f, subtitlePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
        // The 20 px inset keeps the stroke, half of which lies outside the path, inside the view.
        // A 600 x 800 view gives center (300, 400), radius 280 and bounds 20..580 by 120..680.
        this.radius = Math.min(this.centerX, this.centerY) - this.strokeInset;
        RectF rectF = this.arcBounds;
        int x = this.centerX;
        float r = this.radius;
        rectF.left = x - r;
        rectF.top = this.centerY - r;
        rectF.right = x + r;
        rectF.bottom = this.centerY + r;
    }

    public void setOnCountdownListener(OnCountdownListener onCountdownListener) {
        this.listener = onCountdownListener;
    }

    public void setTotalCount(int total) {
        // remainingSeconds is not changed, so the new length applies at the next startCountdown.
        // The end time is counted from the moment of this call.
        this.totalSeconds = total;
        this.timeText = (String) DateFormat.format("HH:mm:ss", new Date(System.currentTimeMillis() + (total * 1000L)));
    }
}
