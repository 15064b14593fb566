/*
 * After launch, each tapped name is resolved to a resource id and routed to the drawer when the
 * drawer has it, otherwise to the options menu. The main looper is idled after every tap. The run
 * then prints the toolbar title and subtitle, the fragment in main_content, and its page URL or
 * PDF argument with page count. Finally it drains every intent the activity started.
 */
package by.ixdetix.ford.scorpio95;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start here: launches MainActivity in Robolectric, its host, as the launcher does or, with
 * -Daction=..., as a shortcut does; taps the options menu or drawer items named in -Dtap (ids,
 * comma separated) in turn; prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
        // Running AsyncTasks inline means a tapped PDF is fully loaded before its page count is
        // printed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Without -Daction the intent's action is null, the same as a launcher start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(System.getProperty("action"))).setup().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        // An empty or missing tap property splits into one empty name, which resolves to id 0 and
        // is skipped.
        for (String name : System.getProperty("tap", "").split(","))
        {
            // getIdentifier returns 0 for a name that is not an id resource.
            int id = activity.getResources().getIdentifier(name.trim(), "id", activity.getPackageName());
            // A name found in neither the drawer nor the resources (id 0) is ignored without any
            // message.
            if (drawer.findItem(id) != null)
                drawer.performIdentifierAction(id, 0);
            else if (id != 0)
                shadowOf(activity).clickMenuItem(id);
            // Idling after every tap commits the fragment change before the next tap or the
            // printout reads the screen.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("title:    " + activity.getSupportActionBar().getTitle());
        System.out.println("subtitle: " + activity.getSupportActionBar().getSubtitle());
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        System.out.println("document: " + (f == null ? "none" : f.getClass().getSimpleName()));
        View page = f == null ? null : f.getView().findViewById(R.id.webView);
        if (page != null)
            System.out.println("page:     " + shadowOf((WebView) page).getLastLoadedUrl());
        View pdf = f == null ? null : f.getView().findViewById(R.id.pdfView);
        if (pdf != null)
            System.out.println("pdf:      " + f.getArguments().get(f.getArguments().keySet().iterator().next())
                    + ", " + ((PDFView) pdf).getPageCount() + " pages");
        // Takes started intents oldest first until the queue is empty, printing the target class
        // for explicit intents and the data URI for the others.
        for (Intent sent; (sent = shadowOf(activity).getNextStartedActivity()) != null; )
            System.out.println("intent:   " + sent.getAction() + " " + (sent.getComponent() != null ? sent.getComponent().getClassName() : sent.getDataString()));
    }
}
