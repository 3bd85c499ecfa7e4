package renmelix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the Controller as its main builds it (Controller plus StereoView), on the event thread.
 */
class ControllerTest {

	@TempDir
	Path ordner;

	Controller c;

	@BeforeEach
	void starten() throws Exception {
		c = aufEdt(() -> {
			Controller neu = new Controller();
			neu.setVisible(true);
			return neu;
		});
	}

	@AfterEach
	void schliessen() throws Exception {
		aufEdt(() -> {
			c.view.dispose();
			c.dispose();
			return null;
		});
	}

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

	/** Writes the pairs NAME_L.jpg and NAME_R.jpg (1000x750) and returns the left files. */
	File[] paare(String... namen) throws Exception {
		File[] links = new File[namen.length];
		BufferedImage bild = new BufferedImage(1000, 750, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < namen.length; i++) {
			links[i] = ordner.resolve(namen[i] + "_L.jpg").toFile();
			ImageIO.write(bild, "jpg", links[i]);
			ImageIO.write(bild, "jpg", ordner.resolve(namen[i] + "_R.jpg").toFile());
		}
		return links;
	}

	static String text(Object fenster, String feld) throws Exception {
		java.lang.reflect.Field f = fenster.getClass().getDeclaredField(feld);
		f.setAccessible(true);
		return ((JTextField) f.get(fenster)).getText();
	}

	/** Does what "open file" does with the file its dialog returns. */
	void oeffnen(File datei) throws Exception {
		aufEdt(() -> {
			c.filelist = new FileList(datei.getParent());
			java.lang.reflect.Field max = Controller.class.getDeclaredField("txt_aktuelledatei_max");
			max.setAccessible(true);
			((JTextField) max.get(c)).setText("" + c.filelist.list.size());
			c.setFile(datei);
			return null;
		});
	}

	@Test
	void oeffnetPaar() throws Exception {
		// An "L" elsewhere in the name must not change the partner's name.
		File[] links = paare("Lachs1", "Lachs2", "Lachs3");
		oeffnen(links[1]);
		assertEquals("Lachs2_L.jpg", c.txt_datei_links.getText());
		assertEquals("Lachs2_R.jpg", c.txt_datei_rechts.getText());
		assertEquals("2", text(c, "txt_aktuelledatei_index"));
		assertEquals("3", text(c, "txt_aktuelledatei_max"));
		assertEquals("Lachs2", c.aktuelleDatei);
		assertEquals("Lachs2", c.daten.aktuelleDatei);
	}
}
