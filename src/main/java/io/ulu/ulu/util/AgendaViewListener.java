package io.ulu.ulu.util;

/**
 * View listener to handle agenda (event) actions.
 */
public interface AgendaViewListener {
    /**
     * Called with true once every agenda permission is granted.
     */
    void onPermissionResult(boolean success);
}
