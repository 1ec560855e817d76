// Stand-in for MPAndroidChart (no registry serves it): the legend, which this stand-in does not draw.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
