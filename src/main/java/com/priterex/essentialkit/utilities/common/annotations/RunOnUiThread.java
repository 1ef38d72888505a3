package com.priterex.essentialkit.utilities.common.annotations;

/**
 * Marks a feature method that the engine's bridge calls on the UI thread.
 */
public @interface RunOnUiThread {
}
