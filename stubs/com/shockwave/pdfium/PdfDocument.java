package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for PdfiumAndroid's PdfDocument (see PdfiumCore): holds the document that PDFBox opened.
 */
public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
