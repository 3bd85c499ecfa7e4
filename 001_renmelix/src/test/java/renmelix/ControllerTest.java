/*
 * Drives the measuring window end to end through its real buttons, fields, mouse events and file
 * dialogs, and checks what ends up in its fields, its records table and the files it writes. Every
 * Swing call goes through aufEdt, so each step has finished on the event thread before the next
 * assertion reads state. Each test gets a fresh Controller and a fresh temporary folder, and every
 * window is disposed afterwards. Helpers write grey JPG pairs, place a standard set of eight
 * markers, read private fields by reflection and answer file dialogs.
 */
package renmelix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the Controller as its main builds it (Controller plus StereoView), on the event thread,
 * in the module folder where it reads arten/arten.csv. File dialogs are answered as a user
 * would: the file is chosen in the JFileChooser and approved.
 */
class ControllerTest {

	/**
	 * JUnit creates this folder fresh for each test and deletes it afterwards; image pairs,
	 * exports and configuration files are all written here.
	 */
	@TempDir
	Path ordner;

	/**
	 * The window under test, rebuilt before every test; tests read its package-visible fields
	 * directly and its private ones through feld.
	 */
	Controller c;

	@BeforeEach
	void starten() throws Exception {
		// No test sees records, markers or settings left by another one.
		c = starteController();
	}

	@AfterEach
	void schliessen() throws Exception {
		// Disposes every window, including Fehler messages and the extra controllers started in
		// konfigurationUndLocalconf, so none are left over for the next test.
		aufEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
			return null;
		});
	}

	/**
	 * Static so that one test can open further controllers next to c; both construction and
	 * setVisible happen on the event thread.
	 */
	static Controller starteController() throws Exception {
		return aufEdt(() -> {
			Controller neu = new Controller();
			neu.setVisible(true);
			return neu;
		});
	}

	/**
	 * The exception is caught inside the Runnable and thrown again on the test thread, so
	 * assertions see the original exception rather than one wrapped by invokeAndWait; the result
	 * travels out through an AtomicReference because the lambda cannot assign a local.
	 */
	static <T> T aufEdt(Callable<T> aufgabe) throws Exception {
		AtomicReference<T> ergebnis = new AtomicReference<T>();
		AtomicReference<Exception> fehler = new AtomicReference<Exception>();
		EventQueue.invokeAndWait(() -> {
			try {
				ergebnis.set(aufgabe.call());
			} catch (Exception e) {
				fehler.set(e);
			}
		});
		if (fehler.get() != null) {
			throw fehler.get();
		}
		return ergebnis.get();
	}

	/** Writes the gray pairs NAME_L.jpg and NAME_R.jpg (1000x750) and returns the left files. */
	File[] paare(String... namen) throws Exception {
		File[] links = new File[namen.length];
		// One image serves for every pair; the uniform grey lets pixel checks tell untouched image
		// areas from markers and shifted areas.
		BufferedImage bild = new BufferedImage(1000, 750, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, 1000, 750);
		for (int i = 0; i < namen.length; i++) {
			// Upper-case _L/_R suffixes; oeffnetPaar adds lower-case ones itself.
			links[i] = ordner.resolve(namen[i] + "_L.jpg").toFile();
			ImageIO.write(bild, "jpg", links[i]);
			ImageIO.write(bild, "jpg", ordner.resolve(namen[i] + "_R.jpg").toFile());
		}
		return links;
	}

	static Object feld(Object fenster, String name) throws Exception {
		// getDeclaredField only finds fields declared by the runtime class itself, not inherited
		// ones.
		java.lang.reflect.Field f = fenster.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(fenster);
	}

	static String text(Object fenster, String name) throws Exception {
		Object o = feld(fenster, name);
		// Any field that is neither a JTextField nor a JLabel fails here with ClassCastException.
		return o instanceof JTextField ? ((JTextField) o).getText() : ((javax.swing.JLabel) o).getText();
	}

	static void klick(Object fenster, String knopf) throws Exception {
		AbstractButton b = (AbstractButton) feld(fenster, knopf);
		// doClick runs the button's whole action before aufEdt returns, so this only suits buttons
		// that open no modal dialog.
		aufEdt(() -> {
			b.doClick();
			return null;
		});
	}

	/** Clicks the button, then chooses the file in the dialog it opens and approves it. */
	static void waehle(Object fenster, String knopf, File datei) throws Exception {
		AbstractButton b = (AbstractButton) feld(fenster, knopf);
		// invokeLater, because the click opens a modal JFileChooser whose dialog does not return
		// until it is closed; invokeAndWait would wait on it forever.
		EventQueue.invokeLater(b::doClick);
		JFileChooser fc = null;
		// Polls every 20 ms, up to 500 times (about 10 s), for a showing dialog whose first
		// content component is a JFileChooser. If none appears, fc stays null and the next step
		// fails with a NullPointerException.
		for (int i = 0; fc == null && i < 500; i++) {
			Thread.sleep(20);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
					fc = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
		}
		// Copied into an effectively final variable so the lambda can use it.
		JFileChooser dialog = fc;
		aufEdt(() -> {
			dialog.setSelectedFile(datei);
			dialog.approveSelection();
			return null;
		});
		// An empty task queued behind the click only runs once the click's handler has finished
		// its work after the dialog, so the caller's assertions see the final state.
		aufEdt(() -> null);
	}

	static void maus(Component ziel, int art, int x, int y) throws Exception {
		aufEdt(() -> {
			// dispatchEvent delivers the event to the component's listeners at once, with no
			// modifiers, click count 1 and button 1.
			ziel.dispatchEvent(new MouseEvent(ziel, art, System.currentTimeMillis(), 0, x, y, 1, false,
					MouseEvent.BUTTON1));
			return null;
		});
	}

	/** A click on the left (0) or right image pane. */
	void bildKlick(int seite, int x, int y) throws Exception {
		maus(seite == 0 ? c.view.pane_bild_links : c.view.pane_bild_rechts, MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** Front/Back 500 px apart, Top/Bottom 220 px apart, both with 50 px disparity. */
	void messen() throws Exception {
		aufEdt(() -> {
			// The distances are set before any marker, so every measurement is computed with them.
			c.txt_abstand_kameras.setText("139");
			c.txt_abstand_chip.setText("3047");
			return null;
		});
		// After clickcycler 0, the next four clicks are left front, left back, right front and
		// right back, as the txt_start and txt_ende checks show. Each marker is 50 px further left
		// in the right image than in the left one.
		klick(c.view, "but_clickcycler_0");
		bildKlick(0, 250, 300);
		bildKlick(0, 750, 300);
		bildKlick(1, 200, 300);
		bildKlick(1, 700, 300);
		// clickcycler 2 places top and bottom the same way: 220 px apart, again with 50 px
		// disparity.
		klick(c.view, "but_clickcycler_2");
		bildKlick(0, 500, 200);
		bildKlick(0, 500, 420);
		bildKlick(1, 450, 200);
		bildKlick(1, 450, 420);
	}

	int pixel(Component bild, int x, int y) throws Exception {
		return aufEdt(() -> {
			// Paints the component into an image of its own size and masks off alpha; x and y must
			// lie inside that size.
			BufferedImage b = new BufferedImage(bild.getWidth(), bild.getHeight(), BufferedImage.TYPE_INT_RGB);
			bild.paint(b.getGraphics());
			return b.getRGB(x, y) & 0xffffff;
		});
	}

	int zeilen() {
		return c.daten.daten.length;
	}

	@Test
	void oeffnetPaar() throws Exception {
		// An "L" elsewhere in the name must not change the partner's name.
		File[] links = paare("Lachs1", "Lachs2", "Lachs3");
		// A first picture that is no pair leaves the key empty.
		File foto = Files.copy(links[0].toPath(), ordner.resolve("foto.jpg")).toFile();
		aufEdt(() -> {
			c.setFile(foto);
			return null;
		});
		assertEquals("", c.aktuelleDatei);
		waehle(c, "but_datei_oeffnen", links[1]);
		assertEquals("Lachs2_L.jpg", c.txt_datei_links.getText());
		assertEquals("Lachs2_R.jpg", c.txt_datei_rechts.getText());
		assertEquals(ordner.toString(), c.txt_datei_pfad.getText());
		// The index and count are shown 1-based: the second of three pairs gives "2" and "3".
		assertEquals("2", text(c, "txt_aktuelledatei_index"));
		assertEquals("3", text(c, "txt_aktuelledatei_max"));
		assertEquals("Lachs2", c.aktuelleDatei);
		assertEquals("Lachs2", c.daten.aktuelleDatei);
		assertEquals(1000, c.bild_rechts.sizeX);
		assertTrue(c.navViewLinks.isShowing() && c.navViewRechts.isShowing());

		// A folder with "L." in its name: an upper-case pair from its left image, a lower-case
		// pair from its right image.
		Path fang = Files.createDirectory(ordner.resolve("Fang_L.2021"));
		for (String name : new String[] { "Hecht_L.jpg", "Hecht_R.jpg", "barsch_l.jpg", "barsch_r.jpg" }) {
			Files.copy(links[0].toPath(), fang.resolve(name));
		}
		waehle(c, "but_datei_oeffnen", fang.resolve("Hecht_L.jpg").toFile());
		assertEquals("Hecht_R.jpg", c.txt_datei_rechts.getText());
		waehle(c, "but_datei_oeffnen", fang.resolve("barsch_r.jpg").toFile());
		assertEquals("barsch_l.jpg", c.txt_datei_links.getText());
		assertEquals("barsch", c.aktuelleDatei);
	}

	@Test
	void blaettertUndHaeltAnDenEnden() throws Exception {
		File[] links = paare("P1", "P2", "P3");
		waehle(c, "but_datei_oeffnen", links[0]);
		// Three steps forward from P1 over three pairs give P2, P3 and then P3 again, because
		// navigation stops at the last pair instead of wrapping round.
		String[] erwartet = { "P2", "P3", "P3" };
		for (String name : erwartet) {
			klick(c, "but_datei_vor");
			assertEquals(name + "_R.jpg", c.txt_datei_rechts.getText());
		}
		assertEquals("3", text(c, "txt_aktuelledatei_index"));
		String[] zurueck = { "P2", "P1", "P1" };
		for (String name : zurueck) {
			klick(c, "but_datei_zurueck");
			assertEquals(name, c.aktuelleDatei);
		}
		assertEquals("1", text(c, "txt_aktuelledatei_index"));
	}

	@Test
	void markiertMisstUndLeert() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("M")[0]);
		messen();
		assertEquals("L: (250/300) R: (200/300)", text(c.view, "txt_start"));
		assertEquals("L: (750/300) R: (700/300)", text(c.view, "txt_ende"));
		assertEquals("L: (500/200) R: (450/200)", text(c.view, "txt_oben"));
		assertEquals("L: (500/420) R: (450/420)", text(c.view, "txt_unten"));
		double l = c.view.laenge(250, 300, 750, 300, 200, 300, 700, 300);
		assertEquals(Math.round(l * 10) / 10.0 + "mm", text(c.view, "txt_laenge"));
		// 1390.0 over 611.6 gives 2.2727…, shown rounded as 2.27.
		assertEquals("1390.0mm", text(c.view, "txt_laenge"));
		assertEquals("611.6mm", text(c.view, "txt_hoehe"));
		assertEquals("2.27", text(c.view, "txt_verhaeltnis"));
		// The back marker lies further left than the front one in the right image.
		assertEquals(1817.9, Math.round(c.view.laenge(250, 300, 300, 300, 200, 300, 180, 300) * 10) / 10.0);

		// A marker is dragged; Enter in a distance field recalculates.
		maus(c.view.pane_bild_links, MouseEvent.MOUSE_PRESSED, 252, 303);
		maus(c.view.pane_bild_links, MouseEvent.MOUSE_DRAGGED, 260, 300);
		assertEquals(new Point(260, 300), c.view.ic_links.click1);
		aufEdt(() -> {
			c.txt_abstand_kameras.setText("278");
			// postActionEvent fires the field's action listeners just as pressing Enter does.
			c.txt_abstand_kameras.postActionEvent();
			return null;
		});
		assertEquals(Math.round(c.view.laenge(260, 300, 750, 300, 200, 300, 700, 300) * 10) / 10.0 + "mm",
				text(c.view, "txt_laenge"));

		// The Y-offset shifts the right image down.
		assertEquals(0x808080, pixel(c.bild_rechts, 900, 5) & 0xf0f0f0);
		aufEdt(() -> {
			c.spinner_versatz.setValue(100);
			return null;
		});
		// With an offset of 100 the right image is drawn 100 px lower, so its top rows stay black.
		assertEquals(0, pixel(c.bild_rechts, 900, 5));

		klick(c.view, "but_loeschen");
		assertNull(c.view.ic_links.click1);
		assertNull(c.view.ic_rechts.click4);
		assertEquals("L: (0/0) R: (0/0)", text(c.view, "txt_start"));
	}

	@Test
	void speichertDatensatz() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("S")[0]);
		// Saving with no markers placed adds no row.
		klick(c.view, "but_neuerDatensatz");
		assertEquals(0, zeilen());

		messen();
		aufEdt(() -> {
			c.view.txt_fischart.setText("Esox lucius");
			c.view.txt_bemerkungen.setText("gross");
			return null;
		});
		klick(c.view, "but_neuerDatensatz");
		// A record has 21 fields: file, species, the left image's front, back, top and bottom x/y,
		// the same eight for the right image, then length, height and remarks.
		assertArrayEquals(new String[] { "S", "Esox lucius", "250", "300", "750", "300", "500", "200", "500", "420",
				"200", "300", "700", "300", "450", "200", "450", "420", "1390.0", "611.6", "gross" }, c.daten.daten[0]);
		assertEquals(1, ((javax.swing.JTable) feld(c, "daten_tabelle")).getRowCount());
		// Saving also clears the markers, ready for the next fish.
		assertNull(c.view.ic_links.click1);
	}

	/** Sorts the records table by file, descending, as two clicks on the header do. */
	javax.swing.JTable absteigend() throws Exception {
		javax.swing.JTable tabelle = (javax.swing.JTable) feld(c, "daten_tabelle");
		aufEdt(() -> {
			// The first toggle sorts ascending, the second descending, so view order is the
			// reverse of model order and view indices no longer equal model indices.
			tabelle.getRowSorter().toggleSortOrder(0);
			tabelle.getRowSorter().toggleSortOrder(0);
			return null;
		});
		return tabelle;
	}

	@Test
	void loeschtGewaehltenDatensatz() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("D1", "D2")[0]);
		for (String art : new String[] { "erste", "zweite" }) {
			messen();
			aufEdt(() -> {
				c.view.txt_fischart.setText(art);
				return null;
			});
			klick(c.view, "but_neuerDatensatz");
			klick(c, "but_datei_vor");
		}
		// With no row selected, clearing removes nothing.
		klick(c, "but_daten_leeren");
		assertEquals(2, zeilen());
		javax.swing.JTable tabelle = absteigend();
		aufEdt(() -> {
			tabelle.setRowSelectionInterval(0, 0);
			return null;
		});
		// View row 0 in descending order is D2 ("zweite"), which is model row 1; that only "erste"
		// is left shows that the selected view row is mapped back to its model row.
		klick(c, "but_daten_leeren");
		assertEquals(1, zeilen());
		assertEquals("erste", c.daten.daten[0][1]);
	}

	boolean fehlerGezeigt() {
		// Found messages are disposed, so the next call only reports a new one.
		boolean gezeigt = false;
		for (Window w : Window.getWindows()) {
			if (w instanceof Fehler && w.isShowing()) {
				gezeigt = true;
				w.dispose();
			}
		}
		return gezeigt;
	}

	@Test
	void bearbeitetDatensatz() throws Exception {
		File[] links = paare("E1", "E2");
		waehle(c, "but_datei_oeffnen", links[0]);
		javax.swing.JTable tabelle = (javax.swing.JTable) feld(c, "daten_tabelle");
		// No selection: Fehler.
		klick(c, "but_bearbeiten");
		assertTrue(fehlerGezeigt());

		messen();
		klick(c.view, "but_neuerDatensatz");
		klick(c, "but_datei_vor");
		// The records are made one per pair, and the test then goes back to E1 so that editing has
		// to switch pairs.
		assertEquals("E2", c.aktuelleDatei);
		messen();
		klick(c.view, "but_neuerDatensatz");
		klick(c, "but_datei_zurueck");
		absteigend();
		aufEdt(() -> {
			tabelle.setRowSelectionInterval(0, 0);
			return null;
		});
		// Sorted descending, view row 0 is E2's record, although E1 is on screen; editing loads E2
		// and puts back its markers and measurements.
		klick(c, "but_bearbeiten");
		assertEquals("E2_L.jpg", c.txt_datei_links.getText());
		assertEquals(new Point(250, 300), c.view.ic_links.click1);
		assertEquals(new Point(450, 420), c.view.ic_rechts.click4);
		assertEquals("1390.0mm", text(c.view, "txt_laenge"));

		aufEdt(() -> {
			c.view.txt_fischart.setText("Perca fluviatilis");
			return null;
		});
		klick(c.view, "but_neuerDatensatz");
		// Saving while editing replaces E2's record, model row 1, in place instead of adding a
		// third row.
		assertEquals(2, zeilen());
		assertEquals("Perca fluviatilis", c.daten.daten[1][1]);

		// A record whose pair is not in the folder: Fehler.
		aufEdt(() -> {
			// Only the file key is set; no pair named "Fehlt" exists in the folder.
			Datensatz fremd = new Datensatz();
			fremd.datei = "Fehlt";
			c.daten.add(fremd);
			tabelle.setRowSelectionInterval(2, 2);
			return null;
		});
		klick(c, "but_bearbeiten");
		assertTrue(fehlerGezeigt());
	}

	@Test
	void exportiertSpeichertUndImportiert() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("X")[0]);
		messen();
		klick(c.view, "but_neuerDatensatz");
		String[] zeile = c.daten.daten[0];
		// The extension is added to a name without one.
		waehle(c, "but_daten_exportieren", ordner.resolve("ergebnis").toFile());
		File csv = ordner.resolve("ergebnis.csv").toFile();
		// Giving "ergebnis" without an extension produces ergebnis.csv.
		assertEquals("file;species;LX1;LY1", Files.readAllLines(csv.toPath()).get(0).substring(0, 20));

		// "save" writes to the same file without asking.
		messen();
		klick(c.view, "but_neuerDatensatz");
		klick(c, "but_daten_speichern");
		// A header line plus the two records.
		assertEquals(3, Files.readAllLines(csv.toPath()).size());
		// A file that cannot be written shows Fehler.
		waehle(c, "but_daten_exportieren", ordner.resolve("fehlt").resolve("ergebnis.csv").toFile());
		assertTrue(fehlerGezeigt());

		aufEdt(() -> {
			// The higher index goes first, so removing it does not shift the other row.
			c.daten.remove(1);
			c.daten.remove(0);
			return null;
		});
		assertEquals(0x808080, pixel(c.bild_links, 400, 300) & 0xf0f0f0);
		// Import appends the file's rows to the now empty table.
		waehle(c, "but_daten_importieren", csv);
		assertEquals(2, zeilen());
		assertArrayEquals(zeile, c.daten.daten[0]);
		// The imported markers of the pair on screen are drawn.
		assertEquals(0xffffff, pixel(c.bild_links, 400, 300));

		File alt = ordner.resolve("alt.csv").toFile();
		// Row A has the older 12-column layout with only front and back markers; row B has the
		// full 21 columns but an empty field at RX3.
		Files.writeString(alt.toPath(), "file;species;LX1;LY1;LX2;LY2;RX1;RY1;RX2;RY2;length;remarks\n"
				+ "A;Barbe;250;x;750;300;200;301;700;302;1390.0;alt\n"
				+ "B;Hecht;1;2;3;4;5;6;7;8;9;10;11;;13;14;15;16;100.5;50.5;neu\n");
		waehle(c, "but_daten_importieren", alt);
		// An invalid coordinate gives 0; the fields after it keep their places.
		assertArrayEquals(new String[] { "A", "Barbe", "250", "0", "750", "300", "0", "0", "0", "0", "200", "301",
				"700", "302", "0", "0", "0", "0", "1390.0", "0.0", "alt" }, c.daten.daten[0]);
		// The empty field becomes "0".
		assertArrayEquals(new String[] { "B", "Hecht", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "0",
				"13", "14", "15", "16", "100.5", "50.5", "neu" }, c.daten.daten[1]);
	}

	@Test
	void konfigurationUndLocalconf() throws Exception {
		aufEdt(() -> {
			c.txt_abstand_kameras.setText("150");
			c.spinner_versatz.setValue(7);
			return null;
		});
		// "meine" is given without an extension and is loaded back as meine.csv.
		waehle(c, "but_config_speichern", ordner.resolve("meine").toFile());
		aufEdt(() -> {
			c.txt_abstand_kameras.setText("1");
			c.spinner_versatz.setValue(0);
			return null;
		});
		waehle(c, "but_config_laden", ordner.resolve("meine.csv").toFile());
		assertEquals("150", c.txt_abstand_kameras.getText());
		assertEquals(7, c.spinner_versatz.getValue());

		// localconf.csv in the working directory; one that was there is put back afterwards.
		Path localconf = Path.of("localconf.csv");
		Path sicherung = ordner.resolve("sicherung.csv");
		// Moved aside so the first controller below starts with no localconf.csv.
		boolean vorhanden = Files.exists(localconf);
		if (vorhanden) {
			Files.move(localconf, sicherung);
		}
		try {
			Controller ohne = starteController();
			// With no localconf.csv these four values are the defaults.
			assertEquals("C:", ohne.txt_datei_pfad.getText());
			assertEquals(0, ohne.spinner_versatz.getValue());
			assertEquals("139", ohne.txt_abstand_kameras.getText());
			assertEquals("3047", ohne.txt_abstand_chip.getText());
			aufEdt(() -> {
				// Writes c's current values, 150 and 7, which the next controller reads when it
				// starts.
				c.saveLocalconf();
				return null;
			});
			Controller mit = starteController();
			assertEquals("150", mit.txt_abstand_kameras.getText());
			assertEquals(7, mit.spinner_versatz.getValue());
		} finally {
			Files.deleteIfExists(localconf);
			if (vorhanden) {
				Files.move(sicherung, localconf, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	@Test
	void ansichtenUndSync() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("V")[0]);
		JSplitPane split = (JSplitPane) feld(c.view, "splitPane");
		javax.swing.JPanel lr = (javax.swing.JPanel) feld(c.view, "pan_lr");
		klick(c.view, "but_zeigelinks");
		// Showing only the left image moves the divider to its maximum; the border title names the
		// image shown.
		assertTrue(split.getDividerLocation() >= split.getMaximumDividerLocation());
		assertEquals("left image", ((javax.swing.border.TitledBorder) lr.getBorder()).getTitle());
		klick(c.view, "but_zeigerechts");
		assertEquals(2, split.getDividerLocation());
		assertEquals("right image", ((javax.swing.border.TitledBorder) lr.getBorder()).getTitle());
		aufEdt(() -> {
			// F6 and F4 are sent as key presses on the view itself, which places the divider in
			// the middle and back at the left image.
			c.view.dispatchEvent(new KeyEvent(c.view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F6, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		int mitte = split.getDividerLocation();
		assertTrue(mitte > 2 && mitte < split.getMaximumDividerLocation());
		aufEdt(() -> {
			c.view.dispatchEvent(new KeyEvent(c.view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		assertTrue(split.getDividerLocation() >= split.getMaximumDividerLocation());
		klick(c.view, "but_zeigebeide");

		JScrollBar links = c.view.pane_bild_links.getHorizontalScrollBar();
		JScrollBar rechts = c.view.pane_bild_rechts.getHorizontalScrollBar();
		aufEdt(() -> {
			links.setValue(100);
			return null;
		});
		// With horizontal sync on, scrolling the left pane moves the right one by the same amount,
		// and the offset is stored in ic_rechts_scroll.width.
		assertEquals(100, rechts.getValue());
		assertEquals(100, c.view.ic_rechts_scroll.width);
		// A click is placed in image coordinates, past the scrolled part.
		bildKlick(0, 10, 10);
		// Pane point 10 plus scroll 100 gives image x 110.
		assertEquals(110, c.view.ic_links.click1.x);
		aufEdt(() -> {
			c.view.chk_hsync.setSelected(false);
			rechts.setValue(50);
			return null;
		});
		// With sync off, scrolling the right pane leaves the left one at 100.
		assertEquals(100, links.getValue());
	}

	@Test
	void navigatorScrollt() throws Exception {
		waehle(c, "but_datei_oeffnen", paare("N")[0]);
		maus(c.navViewLinks, MouseEvent.MOUSE_DRAGGED, 20, 10);
		// The navigator shows the 1000 px wide image at NavigatorView.breite px, so a navigator
		// point is scaled by 1000 / breite; the int cast truncates. Both axes use the same factor.
		double teiler = 1000 / (double) NavigatorView.breite;
		assertEquals((int) (20 * teiler), c.view.pane_bild_links.getHorizontalScrollBar().getValue());
		assertEquals((int) (10 * teiler), c.view.pane_bild_links.getVerticalScrollBar().getValue());
	}

	@Test
	void artenlisteFolgtVerhaeltnis() throws Exception {
		BestimmungsListe bl = c.view.bl;
		// Six species are read from arten/arten.csv in the module folder.
		assertEquals(6, bl.liste.size());
		assertTrue(bl.isShowing());
		waehle(c, "but_datei_oeffnen", paare("A")[0]);
		messen();
		// Ratio 2.27: Carassius carassius (2.22) is nearest, then Abramis brama (2.5).
		assertEquals("Carassius carassius", bl.getAt(0).name);
		assertEquals("Abramis brama", bl.getAt(1).name);
		assertEquals("Esox lucius", bl.getAt(5).name);

		// y = datensazuhoehe + 10 lies in the second row, index 1.
		maus(bl, MouseEvent.MOUSE_MOVED, 5, bl.datensazuhoehe + 10);
		assertEquals(1, bl.mouseover);
		maus(bl, MouseEvent.MOUSE_RELEASED, 5, bl.datensazuhoehe + 10);
		assertEquals("Abramis brama", c.view.txt_fischart.getText());
		// Past the last row nothing changes.
		maus(bl, MouseEvent.MOUSE_RELEASED, 5, bl.datensazuhoehe * 6 + 10);
		assertEquals("Abramis brama", c.view.txt_fischart.getText());

		// An exact match comes first.
		aufEdt(() -> {
			bl.sortByVerhaeltnis(2.5);
			return null;
		});
		assertEquals("Abramis brama", bl.getAt(0).name);
	}
}
