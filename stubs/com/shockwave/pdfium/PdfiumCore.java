package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for PdfiumAndroid's PdfiumCore, whose native renderer loads only on Android devices.
 * Opens the document with Apache PDFBox (password included) for its page count and page sizes;
 * draws nothing. Only the members that the PDF viewer calls while it loads and shows a document.
 */
public class PdfiumCore {
    public PdfiumCore(Context ctx) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return new PdfDocument(Loader.loadPDF(in.readAllBytes(), password));
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getMediaBox();
        return new Size((int) box.getWidth(), (int) box.getHeight());
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /**
     * Leaves the bitmap untouched in this stub, unlike PdfiumAndroid, which draws the page into
     * it.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }
}
