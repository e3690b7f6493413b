/*
 * Builds a WorkloadType ordinal table once at class initialization, with RESTING 1, LIGHT_WORK 2,
 * MEDIUM_WORK 3 and HEAVY_PUSHING 4.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

public abstract class WorkloadTypeSwitchMapTwo {
    // Maps workload type ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries start at 1, so a 0 read from this array always marks a constant without a branch
        // number.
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
