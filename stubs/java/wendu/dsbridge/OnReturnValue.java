/*
 * Stand-in for wendu.dsbridge.OnReturnValue (DSBridge 3.0.0, not served by any registry here): a
 * small stand-in.
 */
package wendu.dsbridge;

/**
 * Receives the value a JavaScript handler returned to {@link DWebView#callHandler}.
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
