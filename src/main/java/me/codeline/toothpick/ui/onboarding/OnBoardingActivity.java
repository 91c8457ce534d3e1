package me.codeline.toothpick.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import me.codeline.toothpick.R;

import app.binding.PagerBannerBinding;
import onboarding.OnBoardingFragment;
import onboarding.OnBoardingItem;
import pager.BasePagerActivity;

/**
 * Walks the user through a feature, one page per item (each an OnBoardingFragment with its
 * animation). The action button moves to the next page and closes the walk-through on the last
 * one; the image in the corner closes it at once.
 */
public class OnBoardingActivity extends BasePagerActivity {

    private PagerBannerBinding binding;
    private ArrayList<OnBoardingItem> items;

    public static Intent createIntent(Context context, ArrayList<OnBoardingItem> items) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        // newIntent below gives the same intent.
        intent.putParcelableArrayListExtra("extra_on_boarding_items", items);
        return intent;
    }

    public static Intent newIntent(Context context, ArrayList<OnBoardingItem> items) {
        return createIntent(context, items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made from the items in createFragments, which super.onCreate calls.
        items = getIntent().getParcelableArrayListExtra("extra_on_boarding_items");
        // With no items there are no pages: the action button compares page 0 with -1 and
        // finishes.
        if (items == null) {
            items = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
        binding = (PagerBannerBinding) getBinding();
        // The dots indicator follows the pager by itself.
        binding.setClickListener(this);
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (OnBoardingItem item : items) {
            fragments.add(OnBoardingFragment.newInstance(item));
        }
        return fragments;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_on_boarding;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.actionButton) {
            // The last page has index size - 1; with 3 items, pages 0 and 1 move on and page 2
            // closes.
            if (getPager().getCurrentItem() < items.size() - 1) {
                nextPage();
            } else {
                finish();
            }
        } else if (view == binding.bannerImage) {
            finish();
        }
    }
}
