/*
 * Numbers the WorkloadType constants for branching, RESTING 1, LIGHT_WORK 2, MEDIUM_WORK 3 and
 * HEAVY_PUSHING 4, in a table indexed by ordinal and filled once at class initialization.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

public abstract class WorkloadTypeSwitchMap {
    // Maps workload type ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // values().length sizes the table, so the slot for any constant not listed below stays 0.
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
