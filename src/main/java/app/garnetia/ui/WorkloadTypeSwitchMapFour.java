/*
 * Fills a WorkloadType table at class initialization that maps each constant's ordinal to a branch
 * number from RESTING 1 up to HEAVY_PUSHING 4.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

public abstract class WorkloadTypeSwitchMapFour {
    // Maps workload type ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // For example, if MEDIUM_WORK's ordinal is 2, slot 2 gets 3, and a lookup with that
        // ordinal selects the third branch.
        int[] mapping = new int[WorkloadType.values().length];
        try {
            mapping[WorkloadType.RESTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkloadType.LIGHT_WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkloadType.MEDIUM_WORK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkloadType.HEAVY_PUSHING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
