/*
 * Creates a WorkloadType table on first class initialization that assigns branch numbers 1 to 4 to
 * RESTING, LIGHT_WORK, MEDIUM_WORK and HEAVY_PUSHING in that order.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

public abstract class WorkloadTypeSwitchMapThree {
    // Maps workload type ordinals to when-branch indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array length follows values(), so an ordinal with no entry below reads as 0, meaning
        // no numbered branch.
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
