/*
 * Reads the "control_type" entry of a Bundle as a PlayerEvent through the class-typed
 * getSerializable overload.
 */
package tm.jan.beletvideo.ui.extensions;

import android.os.Bundle;

import java.io.Serializable;

import tm.jan.beletvideo.enums.PlayerEvent;

public final class PlayerEventBundleHelper {
    public static Serializable getControlType(Bundle bundle) {
        return bundle.getSerializable("control_type", PlayerEvent.class);
    }
}
