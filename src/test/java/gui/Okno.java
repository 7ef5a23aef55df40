/*
 * Starts the real Gui through Gui.main and finds its frame. It then drives the window by clicking
 * its buttons on the event thread and reading its text areas. Static helpers find components by
 * name or label, locate the drawing window by title, dispose all frames and capture stderr around
 * a task.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;

/**
 * Pomocnik testow: okno otwarte przez Gui.main, klikane jego wlasnymi przyciskami.
 */
public class Okno {

	/**
	 * Stays null if no displayable Gui frame is found.
	 */
	public Gui gui;
	public String bledy = ""; // standardowe wyjscie bledow ostatniego klikniecia

	public Okno() throws Exception {
		Gui.main(null);
		// Waits until events already queued on the event thread have run, so a frame created there
		// is registered before the search.
		EventQueue.invokeAndWait(() -> {});
		// Skips frames that were disposed by earlier tests; if several match, the last one wins.
		for (Frame f : Frame.getFrames())
			if (f instanceof Gui && f.isDisplayable()) gui = (Gui) f;
	}

	public static void zamknij() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/** Widoczne okno rysunku "Prezentacja układu logicznego" albo null. */
	public static Frame rysunek() {
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals("Prezentacja układu logicznego")) return f;
		return null;
	}

	/**
	 * Depth-first search in component order; the first component whose name or button text matches
	 * is returned.
	 */
	public static Component znajdz(Container c, String tekst) {
		for (Component k : c.getComponents()) {
			if (tekst.equals(k.getName()) || k instanceof AbstractButton && tekst.equals(((AbstractButton) k).getText()))
				return k;
			Component w = k instanceof Container ? znajdz((Container) k, tekst) : null;
			if (w != null) return w;
		}
		return null;
	}

	public String pole(String nazwa) {
		// Fails with a cast or null error if no text area carries that name.
		return ((JTextArea) znajdz(gui, nazwa)).getText();
	}

	public void kliknij(String tekst) throws Exception {
		AbstractButton przycisk = (AbstractButton) znajdz(gui, tekst);
		// Replaces bledy on every click, so it never accumulates output from earlier clicks.
		bledy = bledy(() -> {
			try {
				// invokeAndWait returns only after the click's listeners finish, so results can be
				// read straight after; checked exceptions are wrapped because a Runnable cannot
				// throw them.
				EventQueue.invokeAndWait(przycisk::doClick);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Wpisuje program do edytora, klika "Kompiluj" i zwraca obszar wyniku. */
	public String kompiluj(String program) throws Exception {
		((JTextArea) znajdz(gui, "kod")).setText(program);
		kliknij("Kompiluj");
		return pole("konsola");
	}

	/**
	 * Swaps System.err for an auto-flushing UTF-8 buffer and restores the old stream in finally,
	 * even if the task throws.
	 */
	public static String bledy(Runnable r) {
		PrintStream stary = System.err;
		ByteArrayOutputStream bufor = new ByteArrayOutputStream();
		System.setErr(new PrintStream(bufor, true, StandardCharsets.UTF_8));
		try {
			r.run();
		} finally {
			System.setErr(stary);
		}
		return bufor.toString(StandardCharsets.UTF_8);
	}
}
