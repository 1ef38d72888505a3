/*
 * Callback that receives the identifier of each shortcut the user opened.
 */
package com.priterex.essentialkit.appshortcuts;

/**
 * Implemented by the engine to hear shortcut launches.
 */
public interface IAppShortcutClickListener {

    void onClick(String identifier);
}
