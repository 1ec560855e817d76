package resources;

/** Layouts that the framework classes inflate. */
public final class Layouts {
    public static final int fragmentContainer = com.solsaria.R.layout.fragment_container;

    private Layouts() {
    }
}
