/*
 * Bottom sheet with two linked NumberPickers for choosing a day and a slot from a map of
 * yyyy/MM/dd keys to arrays of slot strings. onCreate copies the map from the arguments into the
 * activity-scoped ScheduleViewModel. onSheetShown derives key and label arrays from it and fills
 * the first picker with formatted day labels and the second with the first day's slots. Changing
 * the day swaps the slot list. Done writes the chosen key, the slot and a two-line summary into
 * CheckoutViewModel and dismisses.
 */
package app.ui.sheet;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModel;

import app.binding.NumberPickerBinding;

import app.api.payload.ViewModelModule;

import app.data.schedule.ScheduleViewModel;

import checkout.CheckoutViewModel;

import base.BaseFragment;

public class ScheduleBottomSheet extends BaseFragment
        implements View.OnClickListener {

    private NumberPickerBinding binding;

    private ScheduleViewModel schedule;
    private NumberPicker dayPicker;

    private NumberPicker timePicker;

    private CheckoutViewModel orderViewModel;
    private CartViewModel cartViewModel;

    private void setupPickers() {

        // Keys and labels are both sized from the current map, and LinkedHashMap keeps insertion
        // order, so index i in dayKeys, dayLabels and the day picker all refer to the same day.
        schedule.loadDayKeys();
        schedule.allocateLabels();
        int i = 0;
        for (String value : schedule.getSchedule().keySet()) {
            Log.e("KEY", "Value" + value);
            // Each key is parsed as year/month/day and reformatted as full weekday name,
            // abbreviated month and day number, using the device locale.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            SimpleDateFormat outFormat = new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault());
            Date date;
            try {
                date = inFormat.parse(value);
                schedule.getDayLabels()[i] = outFormat.format(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            i++;
        }

        setupDayPicker(schedule.getDayLabels());

        timePicker = binding.secondPicker;
        timePicker.setMinValue(0);
        // Assumes at least one day: with an empty map, getDayKeys()[0] throws
        // ArrayIndexOutOfBoundsException. With four slots the range is 0 to 3.
        timePicker.setMaxValue(schedule.getSchedule().get(schedule.getDayKeys()[0]).length - 1);
        timePicker.setWrapSelectorWheel(true);
        timePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        timePicker.setDisplayedValues(schedule.getSchedule().get(schedule.getDayKeys()[0]));

        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes dayKeys directly, because the day picker's range 0 to n-1 matches
                // the key array.
                String[] array = schedule.getSchedule().get(schedule.getDayKeys()[newVal]);
                // Shrink the range first so a shorter values array never falls below the current max
                timePicker.setMaxValue(0);
                timePicker.setDisplayedValues(array);
                timePicker.setMaxValue(array.length - 1);
            }
        });
    }

    /**
     * Stores the picker in the dayPicker field, which the change listener and onClick read.
     */
    private NumberPicker setupDayPicker(String[] values) {
        dayPicker = binding.firstPicker;
        dayPicker.setWrapSelectorWheel(true);
        dayPicker.setMinValue(0);
        // The maximum is set to values.length - 1 before the labels are applied, because
        // NumberPicker requires the displayed array to cover the whole min-to-max range.
        dayPicker.setMaxValue(values.length - 1);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDisplayedValues(values);
        return dayPicker;
    }


    public static ScheduleBottomSheet newInstance(LinkedHashMap<String, String[]> hashMap) {
        ScheduleBottomSheet myFragment = new ScheduleBottomSheet();

        Bundle args = new Bundle();
        args.putSerializable("extra_schedule", hashMap);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_schedule_bottom_sheet;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.done:
                // With day index 1 and slot index 2, the card-number field gets dayKeys[1], the
                // card-expiry field gets that day's slot 2, and the address gets label 1 and that
                // slot on two lines.
                orderViewModel.setCardNumber(schedule.getDayKeys()[dayPicker.getValue()]);
                String[] schedules = schedule.getSchedule().get(schedule.getDayKeys()[dayPicker.getValue()]);
                orderViewModel.setCardExpiry(schedules[timePicker.getValue()]);
                // The line separator comes from the system property, so the day label and the slot
                // appear on separate lines.
                orderViewModel.setShippingAddress(String.format("%s%s%s"
                        , schedule.getDayLabels()[dayPicker.getValue()], System.getProperty("line.separator")
                        , schedules[timePicker.getValue()]));
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        schedule = ViewModelModule.provideScheduleViewModel(getActivity());
        orderViewModel = ViewModelModule.provideCountersViewModel(getActivity());
        cartViewModel = ViewModelModule.provideCartViewModel(getActivity());

        // instanceof rejects both a missing value and a wrong type. In that case the sheet
        // dismisses itself and the view model keeps whatever map it already held.
        if (getArguments() != null && getArguments().getSerializable("extra_schedule") instanceof LinkedHashMap) {
            schedule.setSchedule((LinkedHashMap<String, String[]>)
                    getArguments().getSerializable("extra_schedule"));
        } else {
            dismiss();
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(@NonNull View bv, float slideOffset) { }

    @Override
    public void onStateChanged(@NonNull View bv, int newState) { }

    @Override
    public void onSheetShown(View view) {
        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        binding = (NumberPickerBinding) getBinding();
        binding.setClickListener(this);
        // setupPickers reads binding.firstPicker and secondPicker, so it can only run after the
        // binding is fetched above.
        setupPickers();
    }

}
