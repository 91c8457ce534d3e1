package app.tabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import me.codeline.toothpick.R;

/**
 * Fragment pager adapter that also knows each tab's title and icon, and builds the tab's custom
 * view from the item layout: the title goes into the view with id title, the icon into the view
 * with id icon (either may be missing from the layout).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setFragments is called. The setters store the caller's
     * lists themselves, not copies.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    private int itemLayout;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public void setIcons(ArrayList<Integer> icons) {
        this.icons = icons;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and icons may be unset or shorter than the fragments. Positions past their end
        // get no title or icon instead of throwing.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }

    /**
     * The custom view of the tab at the position, inflated from the item layout.
     */
    public View createTabView(int position, Context context) {
        // itemLayout defaults to 0, so setItemLayout must be called first or inflation fails. With
        // a null parent, the root's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(itemLayout, null);
        TextView title = view.findViewById(R.id.title);
        if (title != null) {
            CharSequence text = getPageTitle(position);
            title.setText(text);
            // A null title hides the text view instead of leaving it laid out but blank.
            title.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        ImageView icon = view.findViewById(R.id.icon);
        if (icon != null) {
            if (icons != null && position < icons.size()) {
                icon.setImageResource(icons.get(position));
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
