package resources;

/** View ids that the framework classes look up. */
public final class Ids {
    public static final int fragmentContainer = com.solsaria.R.id.fragment_container;

    private Ids() {
    }
}
