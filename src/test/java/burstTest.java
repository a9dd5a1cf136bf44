/*
 * Checks that burst, given a PDF path, writes each page to its own single-page file in
 * /tmp/ipresent_images, starting at Slide0001.pdf. The test builds a ten-page Letter document with
 * pages 2 to 4 turned, runs burst, and then reads the outputs back. It compares their page sizes
 * and the content-stream matrices that place each turned page.
 */
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class burstTest
	{
	@Test
	public void splitsEachPageIntoItsOwnFile() throws Exception
		{
		File folder = new File("/tmp/ipresent_images");
		folder.mkdirs();
		// Earlier Slide files are removed so that the check on Slide0010 cannot pass on leftovers
		// from a previous run.
		for (File old : folder.listFiles())
			{
			if (old.getName().startsWith("Slide")) old.delete();
			}
		File in = File.createTempFile("slides", ".pdf");
		in.deleteOnExit();
		Document document = new Document(PageSize.LETTER);
		PdfWriter.getInstance(document, new FileOutputStream(in));
		document.open();
		Rectangle size = PageSize.LETTER;
		for (int i=1; i<=10; i++)
			{
			document.setPageSize(size);
			document.newPage();
			document.add(new Paragraph("Slide " + i));
			// pages 2, 3 and 4 are turned by 90, 180 and 270 degrees
			size = i < 4 ? size.rotate() : PageSize.LETTER;
			}
		document.close();

		burst.main(new String[] { in.getPath() });

		PdfReader first = new PdfReader("/tmp/ipresent_images/Slide0001.pdf");
		assertEquals(1, first.getNumberOfPages());
		size = first.getPageSizeWithRotation(1);
		assertEquals(612, size.width(), 0);
		assertEquals(792, size.height(), 0);
		size = new PdfReader("/tmp/ipresent_images/Slide0002.pdf").getPageSizeWithRotation(1);
		assertEquals(792, size.width(), 0);
		assertEquals(612, size.height(), 0);
		// Each cm matrix is a quarter, half or three-quarter turn of the placed content, shifted
		// back into view; for example, 0 -1 1 0 is moved up by 612 on page 2.
		assertTrue(placed(2).contains("q 0 -1 1 0 0 612 cm"));
		assertTrue(placed(3).contains("q -1 0 0 -1 612 792 cm"));
		assertTrue(placed(4).contains("q 0 1 -1 0 792 0 cm"));
		assertTrue(new File("/tmp/ipresent_images/Slide0010.pdf").exists());
		}

	private static String placed(int n) throws Exception
		{
		// ISO-8859-1 maps each byte to one char, so the operators compare as plain text; the name
		// pattern only fits n from 1 to 9.
		return new String(new PdfReader("/tmp/ipresent_images/Slide000" + n + ".pdf").getPageContent(1), "ISO-8859-1");
		}
	}
