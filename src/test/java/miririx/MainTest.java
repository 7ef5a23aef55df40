/*
 * Runs the lexer and then miririx.Main on small programs, resetting Rozruch's static buffer and
 * flag before each run, and checks whether poprawny_kod ends as 1 or 0.
 */
package miririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lorneria.Analizator_leksemow;
import main.Rozruch;

public class MainTest {

	private static void parsuj(String program) {
		// Both fields are static and outlive a run, so they are reset before every parse.
		Rozruch.sb = new StringBuffer();
		Rozruch.poprawny_kod = 1;
		new Analizator_leksemow().compile(program);
		Analizator_leksemow.Daj_Liste();
		Main.main(null);
	}

	@Test
	public void stosPoprawnyIBledny() {
		parsuj("wejscie u1\ntworzwezel_{\nnot u1 we1 z1 ;\n} u15\nwezel u15 we1 1 ;\nwyjscie u2 41");
		assertEquals(1, Rozruch.poprawny_kod);
		// Here "}" is followed by a bare number instead of a device name such as u15.
		parsuj("wejscie u1\ntworzwezel_{\nnot u1 we1 z1 ;\n} 15\nwyjscie u2 1");
		assertEquals(0, Rozruch.poprawny_kod);
		assertTrue(Rozruch.sb.toString().contains("--- Błąd składniowy"));
		// The node block is never named after its closing brace.
		parsuj("wejscie u1\ntworzwezel_{\nnot u1 we1 z1 ;\n}");
		assertEquals(0, Rozruch.poprawny_kod);
		parsuj("");
		assertEquals(1, Rozruch.poprawny_kod);
	}
}
