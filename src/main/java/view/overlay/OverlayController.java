/*
 * Wraps a view's drawing, touch handling, attribute reading and measuring behind one object,
 * forwarding each call unchanged to a helper. The helpers share one RenderConfig: Drawer and
 * AttributeReader receive it at construction, and Sizer receives it on every measure call.
 */
package view.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import draw.AttributeReader;
import draw.Drawer;
import draw.Sizer;
import config.RenderConfig;
import shape.ShapeParams;

/**
 * Ties together the render state, drawing, measuring and attribute reading.
 */
public class OverlayController {

    private RenderConfig state;
    private Drawer drawer;
    private Sizer sizer;
    private AttributeReader attributeReader;

    public OverlayController() {
        // State is created first so that Drawer and AttributeReader are both built around this
        // same instance.
        state = new RenderConfig();
        drawer = new Drawer(state);
        sizer = new Sizer();
        attributeReader = new AttributeReader(state);
    }

    public void draw(Canvas canvas) {
        drawer.draw(canvas);
    }

    public void onTouchEvent(MotionEvent event) {
        drawer.onTouchEvent(event);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        attributeReader.readAttributes(context, attrs);
    }

    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec) {
        // Returns the Pair that Sizer computes from the two measure specs and the shared state.
        return sizer.measure(state, widthMeasureSpec, heightMeasureSpec);
    }

    public RenderConfig getState() {
        if (state == null) {
            state = new RenderConfig();
        }
        return state;
    }

    public void addCallback(Drawer.Callback callback) {
        drawer.addCallback(callback);
    }

    public void attachLayer(ShapeParams shape) {
        drawer.attachLayer(shape);
    }
}
