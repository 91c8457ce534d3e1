/*
 * A pager screen whose createFragments returns null, so it supplies no fragment list of its own.
 */
package me.codeline.toothpick.ui.bid.activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import pager.BasePagerActivity;

public class GoldIntroActivity extends BasePagerActivity {

    @Override
    public ArrayList<Fragment> createFragments() {
        return null;
    }
}
