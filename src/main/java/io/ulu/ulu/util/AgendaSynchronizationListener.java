package io.ulu.ulu.util;

/**
 * Indicates the current status of agenda (event) synchronization to the API.
 */
public interface AgendaSynchronizationListener {

    /**
     * Invoked when a synchronization job is finished.
     */
    void onFinished();
}
