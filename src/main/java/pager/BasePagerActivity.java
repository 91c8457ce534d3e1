/*
 * Base activity that shows the fragments from createFragments in a pager, with an optional
 * indicator, starting at getStartPosition. On each page change, the outgoing fragment is told it
 * was hidden and the incoming one that it was shown, when they are ListenerFragments.
 * currentPosition tracks the page last shown. Navigation runs through nextPage, previousPage or
 * the event codes handled by onAction.
 */
package pager;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import me.codeline.library.pager.indicator.CLPagerIndicator;
import me.codeline.library.pager.widget.CLPager;

import me.codeline.toothpick.R;

import app.base.ListenerFragment;
import app.base2.ToolbarActivity;
import app.listener.ActionListener;
import app.adapter.FragmentPageAdapter;

public abstract class BasePagerActivity extends ToolbarActivity implements ActionListener {

    private CLPager pager;
    private CLPagerIndicator pagerIndicator;
    private FragmentPageAdapter adapter;
    private int currentPosition = -1;

    public abstract ArrayList<Fragment> createFragments();

    @Override
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.activity_pager;
    }

    public int getStartPosition() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pager = findViewById(R.id.viewpager);
        pagerIndicator = findViewById(R.id.indicator);
        // The layout must hold a view with id viewpager, while the indicator is optional.
        if (pager == null) {
            throw new NullPointerException("Viewpager is null. Are you sure you have a viewpager with id 'viewpager'");
        }

        ArrayList<Fragment> fragments = createFragments();
        adapter = new FragmentPageAdapter(fragmentManager, fragments);
        pager.setAdapter(adapter);
        // The page-change listener is only added later in setupPager, so this move notifies no
        // fragment.
        pager.setCurrentItem(getStartPosition());

        if(pagerIndicator != null) {
            pagerIndicator.setViewPager(pager);
            pagerIndicator.setSnap(true);
        }

        if (fragments.size() == 1)
            appSession.hide(pagerIndicator);

        setupPager();
    }

    public CLPager getPager() {
        return pager;
    }

    public void nextPage() {
        moveToNextPage(true);
    }

    public void moveToNextPage(boolean smoothScroll) {
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    public void previousPage() {
        moveToPreviousPage(true);
    }

    public void moveToPreviousPage(boolean smoothScroll) {
        pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    }

    protected void setupPager() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageScrollStateChanged(int state) {}

            // Order matters: the old page is hidden using the previous currentPosition before that
            // field is overwritten with the new one.
            @Override public void onPageSelected(int position) {
                deselectPreviousFragment();
                currentPosition = position;
                selectFragment(position);
            }
        });
        // Posted so it runs after the current work on the pager's queue. It marks page 0 as shown,
        // not getStartPosition, and does nothing when the adapter is empty.
        pager.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getCount() > 0) {
                    currentPosition = 0;
                    selectFragment(0);
                }
            }
        });
    }

    private void deselectPreviousFragment() {
        // currentPosition stays -1 until the first page is shown, so nothing is notified before
        // then.
        if (currentPosition != -1 && adapter.getCount() >= currentPosition) {
            Fragment curFrag = adapter.getItem(currentPosition);
            if (curFrag instanceof ListenerFragment) {
                ((ListenerFragment) curFrag).onPageHidden();
            }
        }
    }

    /**
     * Only ListenerFragment pages are notified; other fragments are skipped.
     */
    private void selectFragment(int position) {
        Fragment curFrag = adapter.getItem(position);
        if (curFrag instanceof ListenerFragment) {
            ((ListenerFragment) curFrag).onPageShown();
        }
    }

    @Override
    public void onAction(int event, Object data) {
        // 10000 moves forward one page and 10001 moves back one; other events are ignored.
        switch (event) {
            case 10000:
                nextPage();
                break;

            case 10001:
                previousPage();
                break;
        }
    }

}
