/*
 * Covers the settings screen and the donate screen. The settings test checks that the preference
 * list has two entries and that tapping the first stores true under CHAT_TOPIC in the default
 * shared preferences. The donate test checks the header's aspect ratio. It then checks that the
 * get-it button opens a market URL when an activity handles that scheme, and an https URL
 * otherwise.
 */
package by.ixdetix.ford.scorpio95;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndDonateTest
{
    @Test
    public void chatSwitchChoiceIsKept()
    {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.getListView();
        // Idling lets the preference list adapter fill before it is counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);

        // The default of false makes the assertion fail unless the click actually wrote true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean(Constants.CHAT_TOPIC, false));
    }

    @Test
    public void donateHeaderKeepsRatioAndGetItOpensStoreOrWeb()
    {
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View header = donate.findViewById(R.id.headerContainer);
        assertTrue(header.getWidth() > 0);
        // The cast truncates, e.g. a width of 1080 gives 1080 / 2.048 = 527.34, so a height of
        // 527.
        assertEquals((int) (header.getWidth() / 2.048), header.getHeight());

        // With activity checking on, only intents that some registered activity resolves are
        // started, so the filters below decide which URL the button chooses.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(donate.getPackageManager()).addActivityIfNotPresent(new ComponentName("store", "Browser"));
        // Only https is handled at this point, so the button falls back to a web URL.
        shadowOf(donate.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "Browser"), filter("https"));
        donate.findViewById(R.id.get_it_btn).performClick();
        assertEquals("https", shadowOf(donate).getNextStartedActivity().getData().getScheme());

        // Once the same activity also handles market, the button switches to the market URL.
        shadowOf(donate.getPackageManager()).addIntentFilterForActivity(new ComponentName("store", "Browser"), filter("market"));
        donate.findViewById(R.id.get_it_btn).performClick();
        assertEquals("market://details?id=com.liberty.widget.fordscorpioclock", shadowOf(donate).getNextStartedActivity().getDataString());
    }

    /**
     * ACTION_VIEW plus the DEFAULT category is what an implicit startActivity intent needs to
     * match.
     */
    private static IntentFilter filter(String scheme)
    {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }
}
