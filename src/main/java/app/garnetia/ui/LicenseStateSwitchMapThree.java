/*
 * Builds the same kind of LicenseManager.State table, numbered TRIAL 1, PERMANENT 2, EXPIRED 3 and
 * REVOKED 4, so its numbers differ from the other license tables and cannot be swapped with them.
 */
package app.garnetia.ui;

import com.renrafen.pro.license.LicenseManager;

public abstract class LicenseStateSwitchMapThree {
    // Maps license state ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LicenseManager.State.values().length];
        // For example, if TRIAL's ordinal is 1, slot 1 holds 1 here but 2 in
        // LicenseStateSwitchMap.
        try {
            mapping[LicenseManager.State.TRIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.PERMANENT.ordinal()] = 2;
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
