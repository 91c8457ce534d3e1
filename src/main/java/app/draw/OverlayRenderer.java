/*
 * Forwards shape-drawing calls to one renderer per shape kind, all built in the constructor from
 * the same RenderConfig and the same Paint instance. Callers set the shared offset and scale with
 * setOffset, and every later draw call passes the current values along; until setOffset is called,
 * all three are 0. The ring, point, line and arc renderers receive only the vertical offset and
 * the scale, while the others also get the horizontal offset.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import config.RenderConfig;
import renderers.ArcRenderer;
import renderers.BackgroundRenderer;
import renderers.GridRenderer;
import renderers.IconRenderer;
import renderers.LineRenderer;
import renderers.PathRenderer;
import renderers.PointRenderer;
import renderers.RectRenderer;
import renderers.RingRenderer;
import renderers.TextRenderer;
import shapes.ShapeParams;

public class OverlayRenderer {
    private BackgroundRenderer backgroundLayer;
    private ArcRenderer arcLayer;
    private PointRenderer pointLayer;
    private PathRenderer pathLayer;
    private RingRenderer ringLayer;
    private IconRenderer iconLayer;
    private RectRenderer rectLayer;
    private LineRenderer lineLayer;
    private TextRenderer textLayer;
    private GridRenderer gridLayer;
    /**
     * offsetX, offsetY and scale are read by every draw method, so one setOffset call moves and
     * scales all layers together.
     */
    private int offsetX;
    private int offsetY;
    private int scale;

    public OverlayRenderer(RenderConfig cfg) {
        // The single Paint starts with fill style and anti-aliasing, and the same object is handed
        // to every renderer below rather than a separate Paint for each.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        backgroundLayer = new BackgroundRenderer(paint, cfg);
        rectLayer = new RectRenderer(paint, cfg);
        textLayer = new TextRenderer(paint, cfg);
        arcLayer = new ArcRenderer(paint, cfg);
        pointLayer = new PointRenderer(paint, cfg);
        pathLayer = new PathRenderer(paint, cfg);
        lineLayer = new LineRenderer(paint, cfg);
        ringLayer = new RingRenderer(paint, cfg);
        gridLayer = new GridRenderer(paint, cfg);
        iconLayer = new IconRenderer(paint, cfg);
    }

    public void drawBackground(Canvas canvas, boolean colorMode) {
        if (rectLayer != null) {
            // The background call takes colorMode between the two offsets, unlike the shape
            // renderers, which take a ShapeParams instead.
            backgroundLayer.draw(canvas, this.offsetX, colorMode, this.offsetY, this.scale);
        }
    }

    public void drawRect(Canvas canvas, ShapeParams params) {
        if (rectLayer != null) {
            rectLayer.draw(canvas, params, offsetX, offsetY, scale);
        }
    }

    public void drawRing(Canvas canvas, ShapeParams params) {
        if (ringLayer != null) {
            ringLayer.draw(canvas, params, offsetY, scale);
        }
    }

    public void drawPath(Canvas canvas, ShapeParams params) {
        if (pathLayer != null) {
            pathLayer.draw(canvas, params, offsetX, offsetY, scale);
        }
    }

    public void drawText(Canvas canvas, ShapeParams params) {
        if (textLayer != null) {
            textLayer.draw(canvas, params, offsetX, offsetY, scale);
        }
    }

    public void drawIcon(Canvas canvas, ShapeParams params) {
        if (iconLayer != null) {
            iconLayer.draw(canvas, params, offsetX, offsetY, scale);
        }
    }

    public void drawPoint(Canvas canvas, ShapeParams params) {
        if (pointLayer != null) {
            pointLayer.draw(canvas, params, offsetY, scale);
        }
    }

    public void drawGrid(Canvas canvas, ShapeParams params) {
        if (gridLayer != null) {
            gridLayer.draw(canvas, params, offsetX, offsetY, scale);
        }
    }

    public void drawLine(Canvas canvas, ShapeParams params) {
        if (lineLayer != null) {
            lineLayer.draw(canvas, params, offsetY, scale);
        }
    }

    public void drawArc(Canvas canvas, ShapeParams params) {
        if (arcLayer != null) {
            arcLayer.draw(canvas, params, offsetY, scale);
        }
    }

    /**
     * Stores the values for later draw calls only; anything already drawn on a canvas is not
     * moved.
     */
    public void setOffset(int offsetX, int offsetY, int scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }
}
