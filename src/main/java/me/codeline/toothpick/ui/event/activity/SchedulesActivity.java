/*
 * Schedule screen for one event, split into a category list and a list of schedule entries. The
 * view model's schedule data is converted into categories for the category adapter; selecting a
 * category marks it, unmarks the previous one and fills the entry list from the view model's map
 * of schedules keyed by category name. The selected position lives in the view model, with -1
 * meaning none. A separate result stream drives the progress bar, refresh indicator and error
 * dialogs.
 */
package me.codeline.toothpick.ui.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RefreshListBinding2;
import decoration.DividerDecoration;
import eventadapter.ScheduleCategoryAdapter;
import eventadapter.SchedulesAdapter;
import app.network2.ErrorDialogs;
import app.api.payload.ViewModelModule;
import app.adapter.BaseListAdapter;
import app.list.BaseListFragment;
import app.util.StatusBarHelper;
import app.viewmodel3.ScheduleViewModel;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.schedule.Schedule;
import me.codeline.toothpick.data.model.schedule.ScheduleCategory;
import me.codeline.toothpick.data.model.schedule.ScheduleParent;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class SchedulesActivity extends BaseListFragment<Schedule> {
    private RefreshListBinding2 binding;
    private ScheduleCategoryAdapter categoryAdapter;
    private ScheduleViewModel viewModel;

    /**
     * Marks the new category first, then unmarks the previous one only when it differs. For
     * example, with index 2 selected, tapping position 0 selects 0, deselects 2, shows the
     * schedules stored under category 0's name and records 0; tapping 2 again would only re-mark
     * it.
     */
    private void selectCategory(int position) {
        ScheduleCategory category = categoryAdapter.getItem(position);
        category.setSelected(true);
        categoryAdapter.updateItem(position, category);
        if (viewModel.getSelectedIndex() != -1 && viewModel.getSelectedIndex() != position) {
            ScheduleCategory last = categoryAdapter.getItem(viewModel.getSelectedIndex());
            last.setSelected(false);
            categoryAdapter.updateItem(viewModel.getSelectedIndex(), last);
        }
        setItems(viewModel.getScheduleMap().get(category.getName()));
        // The index is stored last because the check above needs the previous value.
        viewModel.setSelectedIndex(position);
    }

    /**
     * Uses the same extra_event_id key as the event screen; onCreate treats 0 as no event.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, SchedulesActivity.class);
        intent.putExtra("extra_event_id", id);
        return intent;
    }

    private void observeState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // The progress bar shows only for a load into an empty list; otherwise it is
                // hidden and the refresh spinner stopped.
                if (resultState.isLoading() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(SchedulesActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observeCategories() {
        viewModel.getScheduleLiveData().observe(this, new Observer<List<ScheduleParent>>() {
            @Override
            public void onChanged(List<ScheduleParent> schedules) {
                ArrayList<ScheduleCategory> categories = viewModel.toCategories(schedules);
                categoryAdapter.setData(categories);
                // The new data carries its own selection state, so the previous index no longer applies.
                viewModel.setSelectedIndex(-1);
                // Every data emission resets the view to the first category, when there is one.
                if (!categories.isEmpty()) {
                    selectCategory(0);
                }
            }
        });
    }

    private void initBinding() {
        binding = (RefreshListBinding2) getBinding();
        binding.setClickHandler(this);
    }

    private void setupAdapter() {
        // The adapter gets the category recycler view along with an empty list; categories arrive
        // only through the schedule observer.
        categoryAdapter = new ScheduleCategoryAdapter(binding.itemList, new ArrayList<>());
        binding.itemList.setAdapter(categoryAdapter);
        // Category clicks come back to onItemClick, which accepts only those on the category_title
        // view.
        categoryAdapter.setOnItemClickListener(this);
    }

    private void setupRecyclerView() {
        binding.secondList.addItemDecoration(new DividerDecoration(getResources()));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom);
        binding.secondList.setLayoutAnimation(animation);
    }

    @Override
    public BaseListAdapter<Schedule> createAdapter() {
        return new SchedulesAdapter(new ArrayList<>());
    }

    @Override
    public void onRefresh() {
        // After a refresh, the next emission sets the selection back to the first category.
        viewModel.refreshSchedules();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_schedules;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackArrowDark(true);
        StatusBarHelper.setLightStatusBar(this);
        setToolbarTitle("Schedule");

        // Without an event id the method returns after the toolbar setup, leaving no view model,
        // binding or observers.
        int eventId = getIntent().getIntExtra("extra_event_id", 0);
        if (eventId == 0) {
            return;
        }
        viewModel = ViewModelModule.provideScheduleViewModel(this, eventId);
        viewModel.setId(eventId);
        initBinding();
        // The category adapter must exist before observeCategories, whose callback fills it and
        // selects from it.
        setupAdapter();
        observeCategories();
        observeState();
        setupRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the category_title view switch categories; other item clicks are ignored.
        if (view.getId() == R.id.category_title) {
            selectCategory(position);
        }
    }
}
