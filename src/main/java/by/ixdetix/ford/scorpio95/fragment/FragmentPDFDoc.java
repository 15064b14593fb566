/*
 * Shows a PDF document from the app's assets. newInstance stores the asset path in the fragment
 * arguments, and onCreateView inflates the layout. onViewCreated then finds the PDFView and passes
 * the stored path to renderPDF, which configures the viewer and starts loading. The path has to be
 * supplied through newInstance, because onViewCreated reads it back from the arguments.
 */
package by.ixdetix.ford.scorpio95.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import by.ixdetix.ford.scorpio95.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class FragmentPDFDoc extends Fragment {
    /**
     * Prefixing the key with the class name keeps it apart from other keys that may share the same
     * Bundle.
     */
    private static final String ARG_PDF_URL = FragmentPDFDoc.class.getName() + ".ARG_PDF_URL";

    public static Fragment newInstance(String pdfUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_PDF_URL, pdfUrl);
        Fragment f = new FragmentPDFDoc();
        f.setArguments(args);
        return f;
    }

    PDFView pdfView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdfdoc, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        pdfView = view.findViewById(R.id.pdfView);

        // Without a stored path nothing is loaded and the viewer stays empty.
        if (getArguments().getString(ARG_PDF_URL) != null) {
            renderPDF(getArguments().getString(ARG_PDF_URL));
        }
    }

    private void renderPDF(String urlPDF) {
        // fromAsset reads the string as a path inside the app assets. The chain then sets vertical
        // swiping that starts on the first page, adds a scroll handle and antialiasing, and load()
        // starts rendering.
        pdfView.fromAsset(urlPDF)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password("c2PuzxRhq9MyePXrERDuiZUhU7Hmo3jqb6Wc")
                .scrollHandle(new DefaultScrollHandle(getActivity().getApplicationContext()))
                .enableAntialiasing(true)
                .load();
    }
}
