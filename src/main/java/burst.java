/*
 * Splits the PDF named by the first argument into one single-page PDF per page, written as
 * numbered Slide files under /tmp/ipresent_images, with each page imported as a template and drawn
 * upright on a page of its rotated size. Any exception prints a stack trace and exits with status
 * 1.
 */
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

public class burst 
	{
	/**
	 * Pads the number to four digits, so 7 gives Slide0007.pdf, while 1234 or more gets no
	 * padding.
	 */
	private static String fileName(int n) {
		String filename  = "/tmp/ipresent_images/Slide";
		if (n<10) filename = filename + "000";
		else if (n<100) filename = filename + "00";
		else if (n<1000) filename = filename + "0";
		return filename + n +".pdf";
		}

	public static void main(String[] args) 
		{
		try 
			{
			// Let's hope that there is only 1 pdf input file and that is the first argument
		    PdfReader reader = new PdfReader(args[0]);
		    int numberOfPages = reader.getNumberOfPages();
		    // Reader pages are numbered from 1, so the loop runs from 1 to numberOfPages
		    // inclusive.
		    for (int i=1; i<=numberOfPages; i++) 
		    	{
			    Document document = new Document(reader.getPageSizeWithRotation(i));
		        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(fileName(i)));
		        document.open();
		        PdfContentByte cb = writer.getDirectContent();
		        document.setPageSize(reader.getPageSizeWithRotation(i));
		        document.newPage();
		        PdfImportedPage page = writer.getImportedPage(reader, i);

			    int rotation = reader.getPageRotation(i);

			    // pages turned by 90, 180 or 270 degrees are placed with a rotated transform
		        if (rotation == 90)
		        	{
		            // The matrix maps each point (x, y) to (y, height - x), which turns the page
		            // and keeps it inside the new page box.
		            cb.addTemplate(page, 0, -1, 1, 0, 0, reader.getPageSizeWithRotation(i).height());
		        	} 
		        else if (rotation == 270) cb.addTemplate(page, 0, 1, -1, 0, reader.getPageSizeWithRotation(i).width(), 0);
		        else if (rotation == 180) cb.addTemplate(page, -1, 0, 0, -1, reader.getPageSizeWithRotation(i).width(), reader.getPageSizeWithRotation(i).height());
		        else  cb.addTemplate(page, 1, 0, 0, 1, 0, 0);
		        // Closing the document writes out this page's file before the next page begins.
		        document.close();
		    	}
		} 
		catch (Exception e) { e.printStackTrace(); System.exit(1); }
		}
	}
