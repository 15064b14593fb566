/*
 * Hosts a toolbar and navigation drawer and swaps reference documents into the single main_content
 * container. Drawer picks go through onDrawerItemClick and options-menu picks through
 * onOptionsItemSelected. Both call loadHTMLDoc or loadPDFDoc to replace the shown fragment, then
 * call setToolbarSubtitle to label it. A launch carrying one of the shortcut actions opens the
 * fuse page or the external chat. A launch with no action shows the welcome fragment.
 * onBackPressed lets a shown HTML fragment's web view use the back key first.
 */
package by.ixdetix.ford.scorpio95;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import by.ixdetix.ford.scorpio95.fragment.FragmentHTMLDoc;
import by.ixdetix.ford.scorpio95.fragment.FragmentPDFDoc;
import by.ixdetix.ford.scorpio95.fragment.FragmentWelcome;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Action strings compared with the launching intent's action in onCreate to pick a direct
     * entry point.
     */
    private static final String FUSE_SHORTCUT_INTENT = "by.ixdetix.ford.scorpio95.FUSES";
    private static final String CHAT_SHORTCUT_INTENT = "by.ixdetix.ford.scorpio95.CHAT";
    private FrameLayout mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // The toggle ties the toolbar's drawer icon to the drawer. syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mainContent = findViewById(R.id.main_content);

        // Any non-null action takes this branch. An action that matches neither constant adds no
        // fragment, and the welcome fragment is added only when the action is null.
        if(getIntent().getAction()!=null)
        {
            if (FUSE_SHORTCUT_INTENT.equals(getIntent().getAction()))
            {
                // The fuse page loads here without a subtitle, unlike the same page opened from
                // the drawer.
                loadHTMLDoc("file:///android_asset/fuses.html");
            }

            if(CHAT_SHORTCUT_INTENT.equals(getIntent().getAction()))
            {
                // The chat is handed to an external viewer, and this activity stays underneath
                // with no fragment in main_content.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_owners_chat")));
            }
        } else
        {
            FragmentWelcome welcome = new FragmentWelcome();
            // commitAllowingStateLoss lets the transaction proceed even after state has been
            // saved, at the cost that it may not survive a restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, welcome).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflating main_menu supplies the item ids that onOptionsItemSelected checks below.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Settings and chat start other activities and return true at once to mark the item
        // consumed.
        if (id == R.id.app_settings)
        {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        if (id == R.id.app_chat)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_owners_chat")));
            return true;
        }

        // Each document item loads an asset page and sets the subtitle but does not return. It
        // passes the remaining checks, which cannot match a different id, and the result is
        // whatever the superclass returns.
        if(id == R.id.app_about)
        {
            loadHTMLDoc("file:///android_asset/about.html");
            setToolbarSubtitle(getString(R.string.app_about));
        }

        if(id == R.id.car_help_1)
        {
            // Each car_help id maps to one engine page under the eng asset folder, with the engine
            // label shown as the subtitle.
            loadHTMLDoc("file:///android_asset/eng/dohc20v8.html");
            setToolbarSubtitle("2.0 DOHC 8V NSD");
        }

        if(id == R.id.car_help_2)
        {
            loadHTMLDoc("file:///android_asset/eng/dohc20v16.html");
            setToolbarSubtitle("2.0 DOHC 16V N3A");
        }

        if(id == R.id.car_help_3)
        {
           loadHTMLDoc("file:///android_asset/eng/dohc23v16.html");
           setToolbarSubtitle("2.3 DOHC 16V Y5A");
        }

        if(id == R.id.car_help_4)
        {
            loadHTMLDoc("file:///android_asset/eng/tdi25.html");
            setToolbarSubtitle("2.5 TCI DIESEL");
        }

        if(id == R.id.car_help_5)
        {
            loadHTMLDoc("file:///android_asset/eng/dohc29v12.html");
            setToolbarSubtitle("2.9 12V BRG");
        }

        if(id == R.id.car_help_6)
        {
            loadHTMLDoc("file:///android_asset/eng/dohc29v24.html");
            setToolbarSubtitle("2.9 24V BOB");
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // The drawer work is delegated to onDrawerItemClick, then the drawer is closed. Returning
        // true tells the navigation view to show the item as selected.
        int id = item.getItemId();
        onDrawerItemClick(id);

        // The drawer is looked up again because onCreate keeps it only in a local variable.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Maps each drawer id to exactly one document and subtitle. Ids not listed reach default and
     * leave the current content and subtitle unchanged.
     */
    private void onDrawerItemClick(int id)
    {
        switch (id)
        {
            case R.id.front_suspension:
                loadHTMLDoc("file:///android_asset/front_suspension.html");
                setToolbarSubtitle(getString(R.string.menu_front_suspension));
                break;

            case R.id.motorcraft_connector_catalog:
                loadPDFDoc(Constants.MOTORCRAFT_CONNECTORS_CATALOG);
                setToolbarSubtitle(getString(R.string.menu_motorcraft_connectors));
                break;

            case R.id.cust_schemes_akpp:
                loadPDFDoc(Constants.SCHEME_CUSTOM_A4LDE_WIRE);
                setToolbarSubtitle(getString(R.string.menu_cust_a4lde_wire));
                break;

            case R.id.cust_schemes_edis:
                loadPDFDoc(Constants.SCHEME_CUSTOM_EDIS_WIRE);
                setToolbarSubtitle(getString(R.string.menu_cust_edis_wire));
                break;

            case R.id.main_vacuum:
                loadHTMLDoc("file:///android_asset/vacuum_system.html");
                setToolbarSubtitle(getString(R.string.menu_vacuum));
                break;

            case R.id.main_wheels:
                loadHTMLDoc("file:///android_asset/wheels.html");
                setToolbarSubtitle(getString(R.string.menu_wheels));
                break;

            case R.id.main_sensors:
                loadHTMLDoc("file:///android_asset/sensors.html");
                setToolbarSubtitle(getString(R.string.menu_sensors));
                break;

            case R.id.main_tripcomp:
                loadHTMLDoc("file:///android_asset/tripcomp.html");
                setToolbarSubtitle(getString(R.string.menu_trip));
                break;

            case R.id.main_oil:
                loadHTMLDoc("file:///android_asset/oil.html");
                setToolbarSubtitle(getString(R.string.menu_oil));
                break;

            case R.id.main_spark:
                loadHTMLDoc("file:///android_asset/sparkplug.html");
                setToolbarSubtitle(getString(R.string.menu_spark));
                break;

            case R.id.electric_light:
                loadHTMLDoc("file:///android_asset/lights.html");
                setToolbarSubtitle(getString(R.string.menu_lights));
                break;

            case R.id.electric_fuse:
                loadHTMLDoc("file:///android_asset/fuses.html");
                setToolbarSubtitle(getString(R.string.menu_fuse));
                break;

            case R.id.diag_airbag:
                loadHTMLDoc("file:///android_asset/diag_airbag.html");
                setToolbarSubtitle(getString(R.string.menu_airbag));
                break;

            case R.id.diag_comp:
                loadHTMLDoc("file:///android_asset/diag_tripcomp.html");
                setToolbarSubtitle(getString(R.string.menu_comp));
                break;

            case R.id.diag_immo:
                loadHTMLDoc("file:///android_asset/diag_immo.html");
                setToolbarSubtitle(getString(R.string.menu_immo));
                break;


            case R.id.transmission_mufta:
                loadHTMLDoc("file:///android_asset/transmission_mufta.html");
                setToolbarSubtitle(getString(R.string.menu_mufta));
                break;

            case R.id.transmission_coolant_a4ld:
                loadHTMLDoc("file:///android_asset/a4ld_coolant.html");
                setToolbarSubtitle(getString(R.string.menu_a4ld_coolant));
                break;

            case R.id.transmission_mount:
                loadHTMLDoc("file:///android_asset/transmission_mount.html");
                setToolbarSubtitle(getString(R.string.menu_kpp_mount));
                break;

            case R.id.man_additional_info:
                // This entry opens an index page, so browsing from it builds up the web view
                // history that onBackPressed walks back through.
                loadHTMLDoc("file:///android_asset/manual/hs/index.html");
                setToolbarSubtitle(getString(R.string.menu_repair_additional_info));
                break;

            case R.id.pinout_speedometr:
                loadHTMLDoc("file:///android_asset/instrumentcluster_pinout.html");
                setToolbarSubtitle(getString(R.string.menu_pinout_speedometr));
                break;

        default:
                break;
        }
    }

    /**
     * Replaces whatever is in main_content, so only one document fragment is shown at a time. No
     * back stack entry is added, so back does not return to the previous document.
     */
    private void loadHTMLDoc(String uri)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, FragmentHTMLDoc.newInstance(uri)).commitAllowingStateLoss();
    }

    /**
     * Same replacement as loadHTMLDoc, but the uri is handed to the PDF fragment instead.
     */
    private void loadPDFDoc(String uri)
    {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, FragmentPDFDoc.newInstance(uri)).commitAllowingStateLoss();
    }


    private void setToolbarSubtitle(String text)
    {
        // getSupportActionBar returns the toolbar set in onCreate, so this must not run before
        // setSupportActionBar.
        getSupportActionBar().setSubtitle(text);
    }

    @Override
    public void onBackPressed()
    {
        // Back first steps through the HTML fragment's page history. Default handling runs only
        // when there is no history, or when another fragment such as the PDF or welcome screen is
        // shown. Since no transaction adds to the back stack, default handling leaves the activity
        // rather than restoring an earlier document.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.main_content);

        if(f instanceof FragmentHTMLDoc)
        {
            FragmentHTMLDoc fhd = (FragmentHTMLDoc) f;
            if(fhd.webView.canGoBack())
                fhd.webView.goBack();
            else
                super.onBackPressed();
        } else
            super.onBackPressed();
    }
}
