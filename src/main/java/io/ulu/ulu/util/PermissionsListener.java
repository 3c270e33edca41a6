/*
 * Callbacks for a permission request's grant result and needed explanations.
 */
package io.ulu.ulu.util;

import java.util.List;

public interface PermissionsListener {
    void onPermissionResult(boolean granted);
    void onExplanationNeeded(List<String> permissions);
}
