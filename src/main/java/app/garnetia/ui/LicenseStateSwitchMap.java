/*
 * Gives each LicenseManager.State ordinal a branch number, PERMANENT 1, TRIAL 2, EXPIRED 3 and
 * REVOKED 4, in a table built once at class initialization.
 */
package app.garnetia.ui;

import com.renrafen.pro.license.LicenseManager;

public abstract class LicenseStateSwitchMap {
    // Maps license state ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing by values().length keeps every ordinal in range. A constant missing at run time
        // raises NoSuchFieldError, which is caught and leaves its slot at 0.
        int[] mapping = new int[LicenseManager.State.values().length];
        try {
            mapping[LicenseManager.State.PERMANENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.TRIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.REVOKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
