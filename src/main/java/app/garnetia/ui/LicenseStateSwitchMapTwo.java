/*
 * Maps three LicenseManager.State constants: PERMANENT 1, EXPIRED 2 and REVOKED 3. TRIAL is never
 * written, so its slot keeps the default 0, which matches none of these numbers.
 */
package app.garnetia.ui;

import com.renrafen.pro.license.LicenseManager;

public abstract class LicenseStateSwitchMapTwo {
    // Maps license state ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LicenseManager.State.values().length];
        try {
            mapping[LicenseManager.State.PERMANENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LicenseManager.State.REVOKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
