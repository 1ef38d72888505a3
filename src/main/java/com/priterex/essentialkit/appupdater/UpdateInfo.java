/*
 * Result of an update-info request; in the tests, an update with version code 42 comes back as
 * UpdateAvailable with buildTag 42.
 */
package com.priterex.essentialkit.appupdater;

public class UpdateInfo {

    public UpdateStatus status;

    /**
     * Version code of the available update, -1 when none is available.
     */
    public int buildTag;
}
