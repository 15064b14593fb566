package by.ixdetix.ford.scorpio95;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Chat notification switches (Constants.CHAT_TOPIC, Constants.ADMIN_TOPIC), kept in the default
 * shared preferences.
 */
public class SettingsActivity extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each preference saves its value in the default shared preferences under its own key.
        addPreferencesFromResource(R.xml.preferences);
    }
}
