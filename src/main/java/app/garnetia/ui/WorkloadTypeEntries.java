/*
 * Holds one EnumEntries list of all WorkloadType constants, created from values() when the class
 * is first initialized.
 */
package app.garnetia.ui;

import com.renrafen.pro.model.WorkloadType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class WorkloadTypeEntries {
    public static final EnumEntries workloadTypeEntries = EnumEntriesKt.enumEntries(WorkloadType.values());
}
