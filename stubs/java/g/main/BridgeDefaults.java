package g.main;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages: the context that a bridge API made
 * without one gets.
 */
public final class BridgeDefaults {
    public static final BridgeContext DEFAULT_CONTEXT = new BridgeContext();

    private BridgeDefaults() {
    }
}
