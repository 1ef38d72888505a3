/*
 * Prompt options: a forced update opens the immediate flow, any other prompt the flexible one.
 */
package com.priterex.essentialkit.appupdater;

public class PromptUpdateOptions {

    public String title;

    public String message;

    public boolean isForceUpdate;

    public boolean allowInstallationIfDownloaded;
}
