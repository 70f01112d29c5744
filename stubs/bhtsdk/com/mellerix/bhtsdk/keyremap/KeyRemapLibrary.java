// Stand-in for the terminal's own library class KeyRemapLibrary (not the real one).
package com.mellerix.bhtsdk.keyremap;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KeyRemapLibrary {

    public interface KeyRemapListener {
        void onKeyRemapCreated();
    }

    private static final String SCAN_CODE_NONE = "NONE";

    /** M1-M4, LT, RT, CT and GT. */
    private static final Set<Integer> HARD_KEYS = Set.of(701, 702, 703, 704, 705, 706, 707, 708);

    // Device state: the remaps outlive every library object.
    private static final Map<Integer, String> REMAPS = new ConcurrentHashMap<>();

    public KeyRemapLibrary() {
    }

    public void createKeyRemap(Context context, KeyRemapListener listener) {
        if (listener != null) {
            listener.onKeyRemapCreated();
        }
    }

    public boolean setRemapKey(int hardKey, String scanCode) {
        if (!HARD_KEYS.contains(hardKey) || scanCode == null) {
            return false;
        }
        REMAPS.put(hardKey, scanCode);
        return true;
    }

    public String getRemapKey(int hardKey) {
        return REMAPS.getOrDefault(hardKey, SCAN_CODE_NONE);
    }
}
