/*
 * Compiles programs through the real window and inspects the static results left behind: the
 * element table Identyfikowanie.elementy and the block numbers from Rozrysowanie.Ktory_Blok. It
 * also checks the limit on inputs and the input count of a node.
 */
package rysowanie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import gui.Okno;

public class IdentyfikowanieTest {

	@After
	public void zamknij() {
		Okno.zamknij();
	}

	@Test
	public void wezelRozwijanyIUrzadzeniaWBlokach() throws Exception {
		Okno okno = new Okno();
		okno.kliknij("Przykładowy kod (1 węzeł)");
		okno.kliknij("Kompiluj");
		// Takes the first row whose first field is "41"; get throws if there is none.
		String[] or41 = Arrays.stream(Identyfikowanie.elementy).filter(e -> e[0].equals("41")).findFirst().get();
		// Only the first four fields are compared; copyOf pads a shorter row with nulls.
		assertArrayEquals(new String[] {"41", "or", "3", "-43-7-8"}, Arrays.copyOf(or41, 4));
		// wejscie u1, or u3, pierwsza bramka z wezla, wyjscie u88
		assertEquals(1, Rozrysowanie.Ktory_Blok(1));
		assertEquals(7, Rozrysowanie.Ktory_Blok(3));
		assertEquals(14, Rozrysowanie.Ktory_Blok(41));
		assertEquals(31, Rozrysowanie.Ktory_Blok(88));
	}

	@Test
	public void ograniczeniaILiczbaWejscWezla() throws Exception {
		Okno okno = new Okno();
		String program = "or u10 we1 1 ;\n";
		// Adds six inputs u1 to u6, each paired with an output named u2 plus i, fed from device
		// 10.
		for (int i = 1; i <= 6; i++) program += "wejscie u" + i + "\nwyjscie u2" + i + " 10\n";
		// Adds 23 not gates named u3 followed by the numbers 1 to 23.
		for (int i = 1; i <= 23; i++) program += "not u3" + i + " we1 1 ;\n";
		assertTrue(okno.kompiluj(program).contains("Kod programu jest poprawny"));
		// Device 26 is the sixth output.
		assertEquals(36, Rozrysowanie.Ktory_Blok(26));
		// A seventh input exceeds the limit and is reported on stderr.
		assertTrue(okno.kompiluj(program + "wejscie u7").endsWith("Kod programu zawierał błędy\n"));
		assertEquals("Za duża liczba wejść - ograniczenie do 6", okno.bledy.trim());
		// Node u15 is used with we2 but given only one input.
		String wezel = "wejscie u1\ntworzwezel_{\nor u1 we2 z1 z2 ;\n} u15\nwezel u15 we2 1 ;\nwyjscie u3 41";
		assertTrue(okno.kompiluj(wezel).endsWith("Kod programu zawierał błędy\n"));
		assertTrue(okno.bledy, okno.bledy.startsWith("Nieprawidłowa liczba wejść dla węzła: u15 (jest: 1 powinno być: 2)"));
	}
}
