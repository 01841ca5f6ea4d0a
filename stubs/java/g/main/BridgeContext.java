package g.main;

/**
 * Stand-in for the JS-bridge runtime of the SDK's web pages, outside code that can't be had:
 * the context a bridge API is created with.
 */
public class BridgeContext {
}
