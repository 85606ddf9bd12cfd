/*
 * Reports whether a bundle contains a key, after pointing the bundle at the given class's class
 * loader so stored classes can be resolved.
 */
package app.presentation.fragment;

import android.os.Bundle;

public final class BundleExtras {
    public static boolean hasKey(Bundle bundle, String param, Class<?> clazz, String key) {
        bw.m_2.e(bundle, param);
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);
    }
}
