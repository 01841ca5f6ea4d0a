package g.main;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages: the base of every bridge API, which
 * keeps the context it was made with for its subclasses.
 */
public abstract class BaseBridgeApi {
    protected final BridgeContext bridgeContext;

    protected BaseBridgeApi(BridgeContext context) {
        this.bridgeContext = context;
    }
}
