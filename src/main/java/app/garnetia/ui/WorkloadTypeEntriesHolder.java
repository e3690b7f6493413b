/*
 * Keeps a single EnumEntries list built from WorkloadType.values() at class initialization, so
 * every reader of the field gets the same list.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class WorkloadTypeEntriesHolder {
    public static final EnumEntries workloadTypeEntries = EnumEntriesKt.enumEntries(WorkloadType.values());
}
