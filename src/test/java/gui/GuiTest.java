/*
 * Drives the compiler window end to end through Okno. It checks that the window has its components
 * and that each sample button loads its program into the editor. Both samples with nodes must
 * compile into a syntax tree, and faulty programs must be reported and leave no drawing window.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class GuiTest {

	/**
	 * Button labels used both to find and to click the samples; the order matters because later
	 * checks match index i to znak[i] and to the i > 1 test.
	 */
	private static final String[] PROBKI = {"Przykładowy kod (0 węzłów)", "Przykładowy kod (1 węzeł)", "Przykładowy kod (2 węzły)"};

	@After
	public void zamknij() {
		Okno.zamknij();
	}

	@Test
	public void oknoMaWszystkieCzesci() throws Exception {
		Okno okno = new Okno();
		assertTrue(okno.gui.isVisible());
		assertEquals("Kompilator", okno.gui.getTitle());
		// Okno.znajdz matches either a component's name or a button's text, so "kod" and "konsola"
		// are found by name and the rest by label.
		for (String tekst : new String[] {PROBKI[0], PROBKI[1], PROBKI[2], "kod", "Kompiluj", "konsola"})
			assertNotNull(tekst, Okno.znajdz(okno.gui, tekst));
	}

	@Test
	public void probkiWypelniajaEdytor() throws Exception {
		Okno okno = new Okno();
		String[] znak = {"not u12 we3 4 5 11 ;", "} u15\nwezel u15 we2 7 8 ;", "} u16\nwezel u16 we1 11 ;"};
		for (int i = 0; i < PROBKI.length; i++) {
			okno.kliknij(PROBKI[i]);
			assertTrue(okno.pole("kod").contains(znak[i]));
			// Only the third sample (index 2) contains u16.
			assertEquals(i > 1, okno.pole("kod").contains("u16"));
		}
	}

	@Test
	public void kompilacjaProbekZWezlami() throws Exception {
		Okno okno = new Okno();
		for (String probka : new String[] {PROBKI[1], PROBKI[2]}) {
			okno.kliknij(probka);
			okno.kliknij("Kompiluj");
			String wynik = okno.pole("konsola");
			// The whole console text is the failure message, so a failing run shows what the
			// compiler printed.
			assertTrue(wynik, wynik.startsWith("Wszystkie leksemy są poprawne\nKod programu jest poprawny\nDrzewo składni: \n* CIALO"));
			assertTrue(wynik.contains("\\T_TWORZWEZEL"));
			assertFalse(wynik, wynik.contains("null"));
		}
		assertNotNull(Okno.rysunek());
	}

	@Test
	public void bledneProgramyNieSaRysowane() throws Exception {
		Okno okno = new Okno();
		// Each pair is source text and a fragment the console must contain. The last program
		// passes the lexer but fails later, because u2 is declared with we2 and given one input.
		String[][] przypadki = {
				{"wejscie u1\nfoo u2\nwyjscie u3 1", "--- Błąd: foo - niepoprawny symbol leksykalny"},
				{"wejscie u1\nwe u2\nwyjscie u3 1", "--- Błąd: we - niepoprawny symbol leksykalny"},
				{"wejscie u1\nor u2 we1 1\nwyjscie u3 2", "--- Błąd! W złym miejscu: T_WYJSCIE"},
				{"wejscie u1\n; or u2 we1 1 ;\nwyjscie u3 2", "--- Błąd! W złym miejscu: T_KONIECWEJSC"},
				{"wejscie u1\nor we1 1 ;\nwyjscie u3 2", "--- Błąd! Zamiast: T_LICZBAWEJSC powinno być: T_NUMERURZADZENIA"},
				{"wejscie u1\nor u2 we2 1 ;\nwyjscie u3 2", "Wszystkie leksemy są poprawne"}};
		for (String[] p : przypadki) {
			String wynik = okno.kompiluj(p[0]);
			assertTrue(wynik, wynik.contains(p[1]) && wynik.endsWith("Kod programu zawierał błędy\n"));
			// The syntax-error header must appear exactly when the expected fragment starts with
			// "--- Błąd!".
			assertEquals(p[1].startsWith("--- Błąd!"), wynik.contains("--- Błąd składniowy"));
		}
		// bledy holds only the stderr of the last click, so this checks the last case.
		assertTrue(okno.bledy.contains("Nieprawidłowa liczba wejść dla urządzenia: u2 (jest: 1 powinno być: 2)"));
		assertNull(Okno.rysunek());
	}
}
