/*
 * Keeps the image and the crop rectangle in bitmap pixels and maps them to the screen only while
 * drawing. onDraw recomputes the scale and offsets that fit the bitmap centred in the view, and
 * onTouchEvent divides finger movement by the same scale to shift the rectangle. getCroppedImage
 * cuts the bitmap with the rectangle directly, so setImageBitmap must come first. Drawing and
 * touch do nothing until a bitmap is set.
 */
package com.pelvara.rjmpadmin.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted into the view with a square crop frame over it; dragging moves the frame.
 * getCroppedImage() gives the part of the image inside the frame.
 */
public class CropImageView extends View {

    /** When the frame shows its rule-of-thirds lines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    private Bitmap bitmap;
    /** The frame, in the bitmap's pixels. */
    private final RectF crop = new RectF();
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * onDraw writes scale and the offsets and onTouchEvent reads them, so touch deltas use the fit
     * of the latest draw; lastX and lastY hold the previous event's position.
     */
    private float scale = 1, offsetX, offsetY, lastX, lastY;
    private boolean touching;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    /** Shows the image, the frame a centred square of 80% of its shorter side. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Example: a 1000x600 bitmap gives side 480 and the frame (260, 60, 740, 540).
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.8f;
        crop.set((bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
                (bitmap.getWidth() + side) / 2, (bitmap.getHeight() + side) / 2);
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        // Coordinates are rounded to whole pixels, and width and height are kept at least 1
        // because createBitmap rejects a zero size.
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.max(1, Math.round(crop.width())), Math.max(1, Math.round(crop.height())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // The smaller ratio fits the whole bitmap. For example, a 1000x600 bitmap in a 500x500
        // view gives scale 0.5, offsetX 0 and offsetY 100.
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * scale,
                offsetY + bitmap.getHeight() * scale), null);
        RectF frame = new RectF(offsetX + crop.left * scale, offsetY + crop.top * scale,
                offsetX + crop.right * scale, offsetY + crop.bottom * scale);
        canvas.drawRect(frame, paint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The frame follows the finger and stays inside the image.
                float dx = (event.getX() - lastX) / scale, dy = (event.getY() - lastY) / scale;
                // The clamp keeps the whole rectangle inside the bitmap. With left 260 and right
                // 740 in a 1000-wide bitmap, dx can only range from -260 to 260.
                dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                crop.offset(dx, dy);
                break;
            default:
                touching = false;
                break;
        }
        // These are stored for every event, so the first MOVE measures from the DOWN position.
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
