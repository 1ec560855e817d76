/*
 * Final class with only a public no-argument constructor and no members.
 */
package com.solsaria.utilities.ui;

public final class UiUtils {

    public UiUtils() {}

}
