/*
 * Compiles a three-device program through the real window, then paints the drawing frame into an
 * off-screen 800x600 image, so the checks read pixels and do not depend on the screen.
 */
package grafika;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

import gui.Okno;

public class RzutniaTest {

	/**
	 * Runs after each test and disposes every frame, so the next Okno finds only its own window.
	 */
	@After
	public void zamknij() {
		Okno.zamknij();
	}

	@Test
	public void rysujeBlokiIPolaczenia() throws Exception {
		Okno okno = new Okno();
		okno.kompiluj("wejscie u1\nnot u2 we1 1 ;\nwyjscie u3 2");
		// The cast needs the visible drawing window to be a Rzutnia; if compilation failed,
		// rysunek returns null and the test fails here.
		Rzutnia ramka = (Rzutnia) Okno.rysunek();
		BufferedImage obraz = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		ramka.paint(obraz.getGraphics());
		// bramka u2 w bloku 7: ramka w kolumnie 2, wiersz 1; czerwona linia od wejscia, niebieska od wyjscia
		assertTrue(obraz.getRGB(133 + 35, 30) != 0);
		assertTrue(ma(obraz, Color.red) && ma(obraz, Color.blue));
	}

	/**
	 * Scans the image column by column and stops at the first pixel whose RGB equals the colour
	 * exactly, so blended shades do not count.
	 */
	private static boolean ma(BufferedImage obraz, Color kolor) {
		for (int x = 0; x < obraz.getWidth(); x++)
			for (int y = 0; y < obraz.getHeight(); y++)
				if (obraz.getRGB(x, y) == kolor.getRGB()) return true;
		return false;
	}
}
