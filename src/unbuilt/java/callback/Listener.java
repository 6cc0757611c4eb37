/*
 * Callback contract for an operation that ends in cancellation, completion with a result, or a
 * UiError.
 */
package callback;

public interface Listener {
    void onCancel();

    void onComplete(Object obj);

    void onError(UiError uiError);
}
