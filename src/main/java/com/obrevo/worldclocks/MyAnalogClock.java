package com.obrevo.worldclocks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Main screen's analog clock: the chosen model's dial with its hour and minute hands turned to the
 * current time. The hands are the dial's size and point to 12, and it draws again each minute
 * while it is on screen.
 */
public class MyAnalogClock extends View {

	private Drawable dial;
	private Drawable hourHand;
	private Drawable minuteHand;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			invalidate();
			postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
		}
	};

	public MyAnalogClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the model's dial and hands by drawable name and measures again.
	 */
	public void DoMyAnalogClock(ClocksOptions clockOptions) {
		dial = drawable(clockOptions.getCODial());
		hourHand = drawable(clockOptions.getCOHour());
		minuteHand = drawable(clockOptions.getCOMinutes());
		requestLayout();
	}

	private Drawable drawable(String name) {
		return getResources().getDrawable(getResources().getIdentifier(name, "drawable", getContext().getPackageName()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = dial == null ? 0 : dial.getIntrinsicWidth();
		int height = dial == null ? 0 : dial.getIntrinsicHeight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (dial == null) {
			return;
		}
		Calendar now = Calendar.getInstance();
		int minutes = now.get(Calendar.MINUTE);
		drawCentred(canvas, dial, 0);
		drawCentred(canvas, hourHand, now.get(Calendar.HOUR) * 30 + minutes * 0.5f);
		drawCentred(canvas, minuteHand, minutes * 6);
	}

	private void drawCentred(Canvas canvas, Drawable drawable, float degrees) {
		int x = getWidth() / 2;
		int y = getHeight() / 2;
		int halfWidth = drawable.getIntrinsicWidth() / 2;
		int halfHeight = drawable.getIntrinsicHeight() / 2;
		canvas.save();
		canvas.rotate(degrees, x, y);
		drawable.setBounds(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		tick.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
