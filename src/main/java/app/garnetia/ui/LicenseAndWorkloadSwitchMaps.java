/*
 * Builds two lookup tables once, when the class is first initialized, that turn an enum constant's
 * ordinal into a branch number: $EnumSwitchMapping$0 for LicenseManager.State and
 * $EnumSwitchMapping$1 for WorkloadType. Each table is sized by its enum's values() length, so
 * every ordinal is in range, and any slot left unwritten stays 0.
 */
package app.garnetia.ui;

import com.renrafen.pro.license.LicenseManager;
import com.renrafen.pro.model.WorkloadType;

public abstract class LicenseAndWorkloadSwitchMaps {
    // Maps license state and workload type ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] licenseMapping = new int[LicenseManager.State.values().length];
        // If a constant is missing from the enum at run time, the access throws NoSuchFieldError.
        // Catching it leaves only that slot at 0, and the remaining constants are still mapped.
        try {
            licenseMapping[LicenseManager.State.PERMANENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            licenseMapping[LicenseManager.State.TRIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            licenseMapping[LicenseManager.State.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            licenseMapping[LicenseManager.State.REVOKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = licenseMapping;
        int[] workloadMapping = new int[WorkloadType.values().length];
        try {
            workloadMapping[WorkloadType.RESTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            workloadMapping[WorkloadType.LIGHT_WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            workloadMapping[WorkloadType.MEDIUM_WORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            workloadMapping[WorkloadType.HEAVY_PUSHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = workloadMapping;
    }
}
