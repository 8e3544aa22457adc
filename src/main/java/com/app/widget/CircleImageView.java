/*
 * An ImageView that clips its drawing to the largest circle centred in the view and, once a stroke
 * width has been set, draws a ring over the edge.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/** An image cut to a circle, with an optional ring round it. */
public class CircleImageView extends ImageView {
	private final Path clip = new Path();
	private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A new Paint has stroke width 0, so no ring is drawn until setBorder gives a positive
		// width.
		border.setStyle(Paint.Style.STROKE);
	}

	/** The view's size, in dp. */
	public void setImageSize(int width, int height) {
		float density = getResources().getDisplayMetrics().density;
		// The view must already have layout params. Pixel sizes are truncated: 45 dp at density
		// 1.5 gives 67.
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = (int) (width * density);
		params.height = (int) (height * density);
		setLayoutParams(params);
	}

	/** The ring's colour and width (dp); width 0 draws none. */
	public void setBorder(int color, int width) {
		border.setColor(color);
		border.setStrokeWidth(width * getResources().getDisplayMetrics().density);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
		clip.reset();
		clip.addCircle(cx, cy, r, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (border.getStrokeWidth() > 0) {
			// Insetting by half the stroke keeps the whole ring inside the view; a 100 by 80 view
			// gives radius 40.
			canvas.drawCircle(cx, cy, r - border.getStrokeWidth() / 2, border);
		}
	}
}
