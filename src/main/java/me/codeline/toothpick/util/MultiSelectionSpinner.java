package me.codeline.toothpick.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

/**
 * Spinner that picks several categories: a tap opens a multiple-choice dialog instead of the
 * drop-down, and the closed spinner shows the chosen names joined by commas (or its prompt when
 * nothing is chosen). Selections are reported as positions in the list given to setItems.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnSelectionListener {

        /**
         * Called after every change, with the chosen positions in list order.
         */
        void onSelectionChanged(List<Integer> selectedIndices);

        /**
         * Called by reset, with the names that were chosen before.
         */
        void onSelectionCleared(List<String> list);
    }

    /**
     * Always holds exactly one entry, the summary text, which the closed spinner shows at position
     * 0.
     */
    private final ArrayAdapter<String> textAdapter;
    private ArrayList<Category> items = new ArrayList<>();
    /**
     * Its length always matches items.size(); setItems and reset rebuild it together.
     */
    private boolean[] selection = new boolean[0];
    private OnSelectionListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
        textAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        // super.setAdapter puts the summary adapter in place of a list of choices.
        super.setAdapter(textAdapter);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        textAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(textAdapter);
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the choices; nothing is chosen afterwards.
     */
    public void setItems(ArrayList<Category> items) {
        // A null list becomes empty. The list is kept as given, so changing its size afterwards
        // breaks the match with selection.
        this.items = items != null ? items : new ArrayList<Category>();
        this.selection = new boolean[this.items.size()];
        refreshText();
    }

    /**
     * Clears the choice and tells the listener which names were chosen.
     */
    public void reset() {
        // The names are taken before clearing, so the listener gets what was chosen before.
        List<String> cleared = getSelectedNames();
        selection = new boolean[items.size()];
        refreshText();
        // Only reset reports a clear; setItems clears without calling the listener.
        if (listener != null) {
            listener.onSelectionCleared(cleared);
        }
    }

    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                indices.add(i);
            }
        }
        return indices;
    }

    public List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                // items must be at least as long as selection.
                names.add(items.get(i).getName());
            }
        }
        return names;
    }

    @Override
    public boolean performClick() {
        // With no choices, no dialog opens and the click is reported as not handled.
        if (items.isEmpty()) {
            return false;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (getPrompt() != null) {
            builder.setTitle(getPrompt());
        }
        // The dialog starts from the current selection. onClick keeps the array in step with each
        // tap.
        builder.setMultiChoiceItems(names, selection, this);
        // Changes apply on each tap, so OK only closes the dialog and nothing is undone.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Indexes outside the choices are ignored.
        if (which < 0 || which >= selection.length) {
            return;
        }
        selection[which] = isChecked;
        refreshText();
        if (listener != null) {
            listener.onSelectionChanged(getSelectedIndices());
        }
    }

    private void refreshText() {
        String text = TextUtils.join(", ", getSelectedNames());
        // With nothing chosen the prompt is shown. With no prompt either, the text is empty.
        if (text.isEmpty() && getPrompt() != null) {
            text = getPrompt().toString();
        }
        textAdapter.clear();
        textAdapter.add(text);
        textAdapter.notifyDataSetChanged();
        // Keeps the single entry shown after the adapter is refilled.
        setSelection(0);
    }
}
