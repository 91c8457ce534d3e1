/*
 * A stand-in for ViewTooltip (com.github.florent37.viewtooltip), which no registry here serves.
 * It keeps only the members the app calls: a text bubble with an arrow, shown in a popup window
 * next to its view, hidden on tap and/or after a delay.
 */
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {

    public enum Position {
        LEFT,
        RIGHT,
        BOTTOM
    }

    private final Activity activity;
    private final View view;
    private Position position = Position.BOTTOM;
    private String text;
    private int textRes;
    private int color = Color.BLACK;
    private int textColor = Color.WHITE;
    private int corner;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private boolean clickToHide;
    private boolean autoHide;
    private long duration;
    private int arrowWidth;
    private int arrowHeight;
    private int distanceWithView;

    private ViewTooltip(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        float density = activity.getResources().getDisplayMetrics().density;
        arrowWidth = Math.round(12 * density);
        arrowHeight = Math.round(8 * density);
        paddingLeft = paddingTop = paddingRight = paddingBottom = Math.round(8 * density);
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public ViewTooltip text(int textRes) {
        this.textRes = textRes;
        this.text = null;
        return this;
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip arrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        return this;
    }

    public ViewTooltip arrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        return this;
    }

    /** Gap between the view and the arrow tip; negative values overlap the view. */
    public ViewTooltip distanceWithView(int distance) {
        this.distanceWithView = distance;
        return this;
    }

    /** Shows the tooltip once the view has been laid out. */
    public void show() {
        // The stub puts the bubble in a PopupWindow and returns nothing, whereas the library's
        // show adds a TooltipView to the activity's decor view and returns that view.
        view.post(this::showNow);
    }

    private void showNow() {
        if (activity.isFinishing() || view.getWindowToken() == null) return;
        final TextView bubble = new TextView(activity);
        bubble.setText(text != null ? text : (textRes != 0 ? activity.getString(textRes) : ""));
        bubble.setTextColor(textColor);
        bubble.setBackground(new BubbleDrawable());
        bubble.setPadding(
                paddingLeft + (position == Position.RIGHT ? arrowHeight : 0),
                paddingTop + (position == Position.BOTTOM ? arrowHeight : 0),
                paddingRight + (position == Position.LEFT ? arrowHeight : 0),
                paddingBottom);

        final PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (clickToHide) {
            bubble.setOnClickListener(v -> popup.dismiss());
        }

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int maxWidth = position == Position.BOTTOM ? screenWidth : screenWidth / 2;
        bubble.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubble.getMeasuredWidth();
        int height = bubble.getMeasuredHeight();

        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x;
        int y;
        switch (position) {
            case LEFT:
                x = location[0] - width - distanceWithView;
                y = location[1] + view.getHeight() / 2 - height / 2;
                break;
            case RIGHT:
                x = location[0] + view.getWidth() + distanceWithView;
                y = location[1] + view.getHeight() / 2 - height / 2;
                break;
            default:
                x = location[0] + view.getWidth() / 2 - width / 2;
                y = location[1] + view.getHeight() + distanceWithView;
                break;
        }
        popup.showAtLocation(view.getRootView(), Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (autoHide) {
            bubble.postDelayed(() -> {
                if (popup.isShowing()) popup.dismiss();
            }, duration);
        }
    }

    /** Rounded rectangle with a triangle on the side that faces the view. */
    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BubbleDrawable() {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            RectF body = new RectF(bounds);
            path.reset();
            switch (position) {
                case LEFT:
                    body.right -= arrowHeight;
                    path.moveTo(body.right, body.centerY() - arrowWidth / 2f);
                    path.lineTo(bounds.right, body.centerY());
                    path.lineTo(body.right, body.centerY() + arrowWidth / 2f);
                    break;
                case RIGHT:
                    body.left += arrowHeight;
                    path.moveTo(body.left, body.centerY() - arrowWidth / 2f);
                    path.lineTo(bounds.left, body.centerY());
                    path.lineTo(body.left, body.centerY() + arrowWidth / 2f);
                    break;
                default:
                    body.top += arrowHeight;
                    path.moveTo(body.centerX() - arrowWidth / 2f, body.top);
                    path.lineTo(body.centerX(), bounds.top);
                    path.lineTo(body.centerX() + arrowWidth / 2f, body.top);
                    break;
            }
            path.close();
            path.addRoundRect(body, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
