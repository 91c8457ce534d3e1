/*
 * Draws the header of the section that owns the first visible row pinned at the top of a
 * RecyclerView. On every draw the header is inflated, bound by the adapter, measured and laid out
 * at the origin, and its height is stored in headerHeight. A touch listener registered in the
 * constructor reads that height to intercept touches in the strip covered by the header. When the
 * row under the pinned header's bottom edge is itself a header, the pinned copy is shifted up so
 * the incoming header appears to push it out.
 */
package app.api.payload;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws the header of the current section pinned at the top of a
 * RecyclerView and consumes touches that land on it.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private StickyHeaderAdapter adapter;
    /**
     * Written by measureHeader during drawing and read by the touch listener; it stays 0 until the
     * first draw.
     */
    private int headerHeight;

    public StickyHeaderDecoration(RecyclerView rv, StickyHeaderAdapter adapter) {
        this.adapter = adapter;    
        
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true sends the gesture to onTouchEvent, which ignores it, so taps on
                // the pinned header never reach the rows beneath.
                return e.getY() <= headerHeight;
            }

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {
				
			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
				
			}
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView rv, RecyclerView.State state) {
        super.onDrawOver(c, rv, state);
        // Get firstView
        View firstView = rv.getChildAt(0);
        if (firstView == null) return;
        
        int firstViewAdapterPosition = rv.getChildAdapterPosition(firstView);
        // The first child may be animating out or removed and have no adapter position.
        if (firstViewAdapterPosition == RecyclerView.NO_POSITION) return;

        // Inflated anew on every frame, so bindHeader runs on each draw.
        View headerView = createHeaderView(firstViewAdapterPosition, rv);
        measureHeader(rv, headerView);

        // After layout at (0,0), getBottom equals the measured height, so this finds the row
        // touching the pinned header's lower edge.
        View currentHeader = findHeaderAt(rv, headerView.getBottom());
        if (currentHeader == null) return;
        
        // Example: with a 48px header and the next section header's top at 30, the pinned header
        // is drawn from -18 to 30.
        if (adapter.isHeaderPosition(rv.getChildAdapterPosition(currentHeader))) {
            drawPushedHeader(c, headerView, currentHeader);
        }
        else {
        	drawHeader(c, headerView);
        }
    }

    private void drawHeader(Canvas canvas, View header) {
        canvas.save();
        canvas.translate(0, 0);
        header.draw(canvas);
        canvas.restore();
    }

    private void measureHeader(ViewGroup rv, View header) {
        // Specs for parent (RecyclerView)
        int widthSpec = View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED height lets a wrap_content header take its natural height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Specs for children (headers)
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, rv.getPaddingLeft() + rv.getPaddingRight(), header.getLayoutParams().width);
        // getLayoutParams is non-null only because the header was inflated against rv as parent.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, rv.getPaddingTop() + rv.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);

        headerHeight = header.getMeasuredHeight();
        // Laid out at the origin, so drawing needs only a vertical canvas translation.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    private View findHeaderAt(RecyclerView rv, int y) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Top is inclusive and bottom exclusive, so a y on the boundary between two rows
            // matches the lower one.
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }

        return null;
    }

    private View createHeaderView(int position, RecyclerView rv) {
        int headerPosition = adapter.getHeaderPosition(position);
        int layoutResId = adapter.getHeaderLayout(headerPosition);
        View header = LayoutInflater.from(rv.getContext()).inflate(layoutResId, rv, false);

        adapter.bindHeader(header, headerPosition);
        return header;
    }
    
    private void drawPushedHeader(Canvas canvas, View header, View currentHeader) {
        canvas.save();
        // The offset is zero or negative while the next header overlaps the pinned one's height.
        canvas.translate(0, currentHeader.getTop() - header.getHeight());

        // Draw the header shifted up so that it ends where the next header begins
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * getHeaderPosition maps any adapter position to its section's header position, which then
     * drives both the layout choice and the binding.
     */
    public interface StickyHeaderAdapter {
        int getHeaderPosition(int pos);

        int getHeaderLayout(int headerPosition);

        void bindHeader(View header, int headerPosition);

        boolean isHeaderPosition(int pos);
    }
}
