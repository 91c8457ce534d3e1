/*
 * Builds a context whose resources use a given locale. The Configuration comes from the source
 * context's Resources and is changed in place, so after updateConfiguration both the returned
 * wrapper and the original Resources report the new locale. On Android N and later the
 * process-wide default LocaleList is replaced as well.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {
    protected LocaleContextWrapper() {
        super(null);
    }

    public static ContextWrapper wrapWithLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);
        } else {
            config.setLocale(locale);
            context = context.createConfigurationContext(config);
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return new ContextWrapper(context);
    }
}
