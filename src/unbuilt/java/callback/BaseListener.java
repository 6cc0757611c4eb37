/*
 * Supplies empty Listener callbacks plus onWarning, so subclasses override only what they need.
 */
package callback;

public abstract class BaseListener implements Listener {
    public void onCancel() {
    }

    public void onComplete(Object obj) {
    }

    public void onError(UiError uiError) {
    }

    public void onWarning(int code) {
    }
}
