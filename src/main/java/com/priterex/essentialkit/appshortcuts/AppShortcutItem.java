/*
 * Carries one shortcut's data: the identifier becomes its id, the title its short label and the
 * subtitle its long label.
 */
package com.priterex.essentialkit.appshortcuts;

public class AppShortcutItem {

    public String identifier;

    public String title;

    public String subtitle;

    /**
     * The icon is read from the raw resource of the same base name.
     */
    public String iconFileName;
}
