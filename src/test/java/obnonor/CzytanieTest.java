/*
 * Writes a two-line temp file and reads it back through Czytanie, checking each line's text and
 * the running line number. Then it checks that a missing file prints a message to stderr and
 * yields no lines.
 */
package obnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import gui.Okno;

public class CzytanieTest {

	@Test
	public void liniePoKolei() throws Exception {
		File plik = File.createTempFile("kod", ".txt");
		plik.deleteOnExit();
		Files.writeString(plik.toPath(), "wejscie u1\nwyjscie u2 1\n");
		Czytanie czytanie = new Czytanie();
		czytanie.setFile(plik.getPath());
		assertEquals("wejscie u1", czytanie.getLine());
		assertEquals(1, czytanie.getLineNumber());
		assertEquals("wyjscie u2 1", czytanie.getLine());
		assertEquals(2, czytanie.getLineNumber());
		// After the last line, getLine returns null.
		assertNull(czytanie.getLine());
		Czytanie brak = new Czytanie();
		// trim drops the line end printed after the message.
		assertEquals("Nie znaleziono pliku", Okno.bledy(() -> brak.setFile(plik.getPath() + ".brak")).trim());
		assertNull(brak.getLine());
	}
}
