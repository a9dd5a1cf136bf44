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
		for (File old : folder.listFiles())
			{
			if (old.getName().startsWith("Slide")) old.delete();
			}
		File in = File.createTempFile("slides", ".pdf");
		in.deleteOnExit();
		Document document = new Document(PageSize.LETTER);
		PdfWriter.getInstance(document, new FileOutputStream(in));
		document.open();
		for (int i=1; i<=10; i++)
			{
			// page 3 is turned by 90 degrees
			document.setPageSize(i == 3 ? PageSize.LETTER.rotate() : PageSize.LETTER);
			document.newPage();
			document.add(new Paragraph("Slide " + i));
			}
		document.close();

		burst.main(new String[] { in.getPath() });

		PdfReader first = new PdfReader("/tmp/ipresent_images/Slide0001.tiff");
		assertEquals(1, first.getNumberOfPages());
		Rectangle size = first.getPageSizeWithRotation(1);
		assertEquals(612, size.width(), 0);
		assertEquals(792, size.height(), 0);
		PdfReader turned = new PdfReader("/tmp/ipresent_images/Slide0003.tiff");
		assertEquals(1, turned.getNumberOfPages());
		size = turned.getPageSizeWithRotation(1);
		assertEquals(792, size.width(), 0);
		assertEquals(612, size.height(), 0);
		assertTrue(new String(turned.getPageContent(1), "ISO-8859-1").contains("0 -1 1 0 0 612 cm"));
		assertTrue(new File("/tmp/ipresent_images/Slide0010.tiff").exists());
		}
	}
