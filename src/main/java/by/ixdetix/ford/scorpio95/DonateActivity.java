/*
 * Shows a screen whose header is resized to a fixed aspect ratio once it has been laid out, and
 * whose button opens a store listing for another app. onCreate inflates the layout, wires the
 * button to getAppInMarket, and posts the header sizing so it runs after layout, when the width is
 * known.
 */
package by.ixdetix.ford.scorpio95;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DonateActivity extends AppCompatActivity
{
    LinearLayout headerContainer;
    ImageView getIt;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);

        headerContainer = findViewById(R.id.headerContainer);
        getIt = findViewById(R.id.get_it_btn);

        getIt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getAppInMarket();
            }
        });

        // Posted to the view's queue because getWidth returns 0 before the first layout pass.
        // Measuring here directly would set the height to 0.
        headerContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                int w = headerContainer.getWidth();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContainer.getLayoutParams();
                // Height is the width divided by 2.048, truncated by the int cast. For example, a
                // width of 1024 gives 500. The cast of the params assumes the header's parent is a
                // LinearLayout.
                params.height = (int) (w / 2.048);
                headerContainer.setLayoutParams(params);
            }
        });
    }

    private void getAppInMarket()
    {
        try
        {
            // The market: scheme is tried first so that an installed store app handles it. If
            // nothing resolves it, ActivityNotFoundException falls back to the web listing opened
            // in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.liberty.widget.fordscorpioclock")));
        } catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.liberty.widget.fordscorpioclock")));
        }
    }
}
