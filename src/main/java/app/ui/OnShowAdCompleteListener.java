package app.ui;

/**
 * Passed to AppOpenAdManager.showAdIfAvailable by its callers. The manager takes it but calls
 * nothing on it yet.
 */
public interface OnShowAdCompleteListener {
}
