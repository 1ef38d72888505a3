/*
 * Update state reported in UpdateInfo; a finished download reads UpdateDownloaded even when no
 * update is listed as available.
 */
package com.priterex.essentialkit.appupdater;

public enum UpdateStatus {
    Unknown,
    UpdateAvailable,
    UpdateNotAvailable,
    UpdateInProgress,
    UpdateDownloaded
}
