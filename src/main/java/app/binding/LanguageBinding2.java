package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.language.Language;

/**
 * Radio row for one language. The click listener and language are set through the setters,
 * which the subclass implements.
 */
public abstract class LanguageBinding2 extends ViewDataBinding {
    @NonNull
    public final RadioButton radio;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Language mLanguage;

    protected LanguageBinding2(Object _bindingComponent,View _root,int _localFieldCount
        ,RadioButton radio) {
        super( _bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLanguage(@Nullable Language language);
}
