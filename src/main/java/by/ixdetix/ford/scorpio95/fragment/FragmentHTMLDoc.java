/*
 * Shows one web page in a WebView. newInstance stores the page address in the fragment's
 * arguments, and onCreateView inflates the layout. onViewCreated then finds the WebView, keeps it
 * in the public field and loads the stored address. A Bundle key and a single public field are all
 * the state involved.
 */
package by.ixdetix.ford.scorpio95.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import by.ixdetix.ford.scorpio95.R;

public class FragmentHTMLDoc extends Fragment {
    /**
     * Prefixing the key with the class name keeps it from clashing with other keys in the same
     * arguments Bundle.
     */
    private static final String ARG_HTML_URL = FragmentHTMLDoc.class.getName() + ".ARG_HTML_URL";

    /**
     * The address travels in the arguments because Android restores them when it recreates the
     * fragment, which a constructor parameter would not survive.
     */
    public static Fragment newInstance(String htmlUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_HTML_URL, htmlUrl);
        Fragment f = new FragmentHTMLDoc();
        f.setArguments(args);
        return f;
    }

    /**
     * Read by MainActivity.onBackPressed to walk back through the page history.
     */
    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_htmldoc, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        webView = view.findViewById(R.id.webView);
        // Links open in this WebView, so they build the history that Back walks.
        webView.setWebViewClient(new WebViewClient());

        // Without an address the WebView is left blank; nothing is loaded.
        if (getArguments().getString(ARG_HTML_URL) != null) {
            webView.loadUrl(getArguments().getString(ARG_HTML_URL));
        }
    }
}
