/*
 * Runs when a shortcut is opened, passing its identifier on before handing control over to the
 * game's own launcher entry.
 */
package com.priterex.essentialkit.appshortcuts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of the shortcuts' intents: records the launched shortcut and brings the game up.
 */
public class AppShortcutRedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppShortcuts.setLaunchedShortcut(getIntent().getStringExtra(AppShortcuts.IDENTIFIER_KEY));
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // A package with no launcher activity gives a null intent; the activity then only records
        // the identifier and finishes.
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
        finish();
    }
}
