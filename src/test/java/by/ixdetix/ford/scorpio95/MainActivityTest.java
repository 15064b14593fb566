/*
 * Drives MainActivity through its entry points: launcher and shortcut intents, the options menu,
 * the drawer items and Back. Shared helpers launch the activity, idle the main looper so pending
 * fragment transactions commit, read the fragment in main_content and read the last URL the
 * WebView loaded. Most tests check that the action bar subtitle follows the chosen item's title.
 * HTML pages must exist in the app's assets, and PDF items must open with a known page count.
 */
package by.ixdetix.ford.scorpio95;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;

import by.ixdetix.ford.scorpio95.fragment.FragmentHTMLDoc;
import by.ixdetix.ford.scorpio95.fragment.FragmentPDFDoc;
import by.ixdetix.ford.scorpio95.fragment.FragmentWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String CHAT = "https://t.me/example_owners_chat";

    /**
     * A null action behaves as a plain launcher start; setup() carries the activity through
     * create, start and resume so its views and first fragment exist.
     */
    private static MainActivity launch(String action)
    {
        return Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
    }

    /**
     * Idling first commits queued fragment transactions; without it the previous fragment, or
     * none, would be returned.
     */
    private static Fragment document(MainActivity activity)
    {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static String page(MainActivity activity)
    {
        // Casts the current fragment, so calling this while a PDF or welcome fragment is shown
        // throws ClassCastException.
        return shadowOf(((FragmentHTMLDoc) document(activity)).webView).getLastLoadedUrl();
    }

    private static void assertBundled(MainActivity activity) throws Exception
    {
        activity.getAssets().open(page(activity).substring("file:///android_asset/".length())).close();
    }

    private static Menu drawerMenu(MainActivity activity)
    {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void launcherStartShowsWelcomeUnderToolbarAndDrawer()
    {
        MainActivity activity = launch(null);

        assertNotNull(activity.getSupportActionBar());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertTrue(document(activity) instanceof FragmentWelcome);
    }

    @Test
    public void shortcutsOpenFusesOrChat()
    {
        assertEquals("file:///android_asset/fuses.html", page(launch("by.ixdetix.ford.scorpio95.FUSES")));

        // The chat shortcut hands off to a view intent and leaves main_content empty.
        MainActivity chat = launch("by.ixdetix.ford.scorpio95.CHAT");
        Intent sent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(CHAT, sent.getDataString());
        assertNull(document(chat));
    }

    @Test
    public void optionsMenuOpensSettingsChatAndAbout()
    {
        MainActivity activity = launch(null);

        shadowOf(activity).clickMenuItem(R.id.app_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.app_chat);
        assertEquals(CHAT, shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.app_about);
        assertEquals("file:///android_asset/about.html", page(activity));
        assertEquals(activity.getString(R.string.app_about), activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void everyHtmlItemShowsItsBundledPageAndTitle() throws Exception
    {
        MainActivity activity = launch(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu nav = drawerMenu(activity);

        // Opens the drawer before each item so the test can check that choosing an item closes it.
        // Only HTML items are checked against the assets here; PDF items are covered by the next
        // test.
        for (int i = 0; i < nav.size(); i++)
        {
            MenuItem item = nav.getItem(i);
            drawer.openDrawer(GravityCompat.START);
            nav.performIdentifierAction(item.getItemId(), 0);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(item.getTitle(), activity.getSupportActionBar().getSubtitle());
            if (document(activity) instanceof FragmentHTMLDoc)
                assertBundled(activity);
        }

        // These help items sit in the toolbar's options menu rather than the drawer, and their
        // pages come from the eng/ asset folder.
        for (int id : new int[]{R.id.car_help_1, R.id.car_help_2, R.id.car_help_3, R.id.car_help_4, R.id.car_help_5, R.id.car_help_6})
        {
            shadowOf(activity).clickMenuItem(id);
            assertTrue(page(activity).startsWith("file:///android_asset/eng/"));
            assertBundled(activity);
            assertEquals(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id).getTitle(), activity.getSupportActionBar().getSubtitle());
        }
    }

    @Test
    public void pdfItemsLoadTheirBundledFileWithThePassword()
    {
        // Runs AsyncTasks inline on the calling thread, so the PDF has finished loading before its
        // page count is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = launch(null);
        Menu nav = drawerMenu(activity);
        // Each pair holds a drawer item id and the page count its PDF is expected to have.
        int[][] pages = {{R.id.motorcraft_connector_catalog, 3}, {R.id.cust_schemes_akpp, 2}, {R.id.cust_schemes_edis, 1}};

        for (int[] item : pages)
        {
            nav.performIdentifierAction(item[0], 0);
            Fragment f = document(activity);
            assertTrue(f instanceof FragmentPDFDoc);
            assertEquals(item[1], ((PDFView) f.getView().findViewById(R.id.pdfView)).getPageCount());
            assertEquals(nav.findItem(item[0]).getTitle(), activity.getSupportActionBar().getSubtitle());
        }
    }

    @Test
    public void backWalksPageHistoryThenLeaves()
    {
        MainActivity activity = launch(null);
        drawerMenu(activity).performIdentifierAction(R.id.man_additional_info, 0);
        WebView webView = ((FragmentHTMLDoc) document(activity)).webView;
        // Two history entries leave exactly one step back available.
        shadowOf(webView).pushEntryToHistory("file:///android_asset/manual/hs/index.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/manual/hs/chapter1.html");

        // With history present, Back steps the WebView back once instead of leaving the activity.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The test expects a second Back, with nothing further back in the history, to finish the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The welcome screen has no WebView, so Back leaves at once.
        MainActivity welcome = launch(null);
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }
}
