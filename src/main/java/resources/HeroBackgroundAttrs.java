package resources;

/** The styleable of com.solsaria.views.HeroBackgroundView. */
public final class HeroBackgroundAttrs {
    public static final int[] styleable = com.solsaria.R.styleable.HeroBackgroundView;
    public static final int colorAttr = com.solsaria.R.styleable.HeroBackgroundView_heroBackgroundColor;
    public static final int minWidthAttr = com.solsaria.R.styleable.HeroBackgroundView_heroMinWidth;

    private HeroBackgroundAttrs() {
    }
}
