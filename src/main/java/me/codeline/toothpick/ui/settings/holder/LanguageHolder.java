/*
 * Shows one Language in a settings list row, and sets the language and this holder as click
 * listener each time a row is bound.
 */
package me.codeline.toothpick.ui.settings.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import app.binding.LanguageBinding2;
import me.codeline.toothpick.data.model.language.Language;

public class LanguageHolder extends CLHolder<Language> {

    private LanguageBinding2 binding;

    public LanguageHolder(ViewDataBinding dataBinding) {
        super(dataBinding);

        // The cast happens in the constructor, so the binding is ready before onHolderCreated,
        // which then has nothing to do.
        binding = (LanguageBinding2) dataBinding;
    }

    @Override
    public void bindData(Language data) {
        binding.setLanguage(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {

    }
}
