/*
 * Builds a LocaleSpan from a whole LocaleList through a static call.
 */
package app.text;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public final class LocaleSpanFactory {

    public static LocaleSpan create(LocaleList list) {
        return new LocaleSpan(list);
    }
}
