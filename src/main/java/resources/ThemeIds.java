/*
 * Holds the app theme style resource id, copied from R during static initialization.
 */
package resources;

public final class ThemeIds {
    public static final int themeStyle;

    static {
        themeStyle = com.solsaria.R.style.Theme_SolsaRia2;
    }
}
