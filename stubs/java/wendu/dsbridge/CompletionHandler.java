/*
 * Stand-in for wendu.dsbridge.CompletionHandler (DSBridge 3.0.0, not served by any registry here):
 * a small stand-in.
 */
package wendu.dsbridge;

/**
 * Reply channel of an asynchronous JavaScript API method: complete(value) sends the result to the
 * page's callback and ends the call.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
