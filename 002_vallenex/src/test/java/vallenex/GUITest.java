/*
 * Drives the renaming window on a temporary folder of small JPGs whose EXIF date and body serial
 * number are written at run time. Opening the folder skips the dialog: the path goes into the
 * directory field and ladeListe is called. Tests then check the list, the info fields, the
 * proposed new name and the file names on disk after renaming.
 */
package vallenex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter;
import org.apache.commons.imaging.formats.tiff.constants.ExifTagConstants;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputDirectory;
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs GUI as its main builds it, on a folder of JPGs with EXIF written at run time.
 */
class GUITest {

    /**
     * Fresh per test; only the files a test writes are in it.
     */
    @TempDir
    Path ordner;

    GUI gui;

    @BeforeEach
    void starten() throws Exception {
        // Both building and showing the window happen on the event thread.
        EventQueue.invokeAndWait(() -> {
            gui = new GUI();
            gui.setVisible(true);
        });
    }

    @AfterEach
    void schliessen() throws Exception {
        EventQueue.invokeAndWait(() -> gui.dispose());
    }

    /** Writes a JPG; with a date, DateTimeOriginal and BodySerialNumber go into its EXIF. */
    File bild(String name, String datum, String serial) throws Exception {
        // The JPG is first encoded into memory, so EXIF can be added by rewriting its bytes
        // losslessly.
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        File datei = ordner.resolve(name).toFile();
        try (OutputStream aus = new FileOutputStream(datei)) {
            // With no date the plain JPG is written, with no EXIF at all; serial is only used
            // together with a date.
            if (datum == null) {
                aus.write(jpg.toByteArray());
            } else {
                TiffOutputSet exif = new TiffOutputSet();
                TiffOutputDirectory verzeichnis = exif.getOrCreateExifDirectory();
                verzeichnis.add(ExifTagConstants.EXIF_TAG_DATE_TIME_ORIGINAL, datum);
                verzeichnis.add(ExifTagConstants.EXIF_TAG_BODY_SERIAL_NUMBER, serial);
                new ExifRewriter().updateExifMetadataLossless(jpg.toByteArray(), aus, exif);
            }
        }
        return datei;
    }

    /** Two cameras, every picture with EXIF. */
    void zweiKameras() throws Exception {
        // Three seconds apart, with different serials, so each picture maps to its own camera.
        bild("IMG_01.jpg", "2021:06:05 14:03:22", "A100");
        bild("IMG_02.jpg", "2021:06:05 14:03:25", "B200");
    }

    Object feld(String name) throws Exception {
        java.lang.reflect.Field f = GUI.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(gui);
    }

    String text(String name) throws Exception {
        Object o = feld(name);
        return o instanceof JLabel ? ((JLabel) o).getText() : ((JTextComponent) o).getText();
    }

    void aufEdt(Runnable r) throws Exception {
        EventQueue.invokeAndWait(r);
    }

    /** What "Öffnen" does once its dialog returns a picture of the folder. */
    void oeffnen() throws Exception {
        JTextComponent verzeichnis = (JTextComponent) feld("txt_verzeichnis");
        aufEdt(() -> {
            verzeichnis.setText(ordner.toString());
            // Same effect as Öffnen once its dialog returns a picture from this folder, without
            // any modal dialog.
            gui.ladeListe();
        });
    }

    void klick(String knopf) throws Exception {
        AbstractButton b = (AbstractButton) feld(knopf);
        // doClick runs the button's action to its end before invokeAndWait returns.
        aufEdt(b::doClick);
    }

    String[] liste() throws Exception {
        JList<?> l = (JList<?>) feld("lst_liste");
        String[] namen = new String[l.getModel().getSize()];
        for (int i = 0; i < namen.length; i++) {
            namen[i] = l.getModel().getElementAt(i).toString();
        }
        return namen;
    }

    String[] aufPlatte() {
        // File.list gives no defined order, so the names are sorted before comparing.
        String[] namen = ordner.toFile().list();
        Arrays.sort(namen);
        return namen;
    }

    @Test
    void oeffnetOrdnerUndZeigtInfo() throws Exception {
        zweiKameras();
        bild("ohne_exif.JPG", null, null);
        Files.writeString(ordner.resolve("notiz.txt"), "kein Bild");
        oeffnen();
        // notiz.txt is left out, and the upper-case ".JPG" is listed.
        assertArrayEquals(new String[] { "IMG_01.jpg", "IMG_02.jpg", "ohne_exif.JPG" }, liste());
        assertEquals(0, ((JList<?>) feld("lst_liste")).getSelectedIndex());
        assertEquals("IMG_01.jpg", text("txt_dateiname"));
        assertEquals("A100", text("txt_Kamera"));
        assertEquals("2021:06:05 14:03:22", text("txt_datum"));
        // The date's colons become dots; before the cameras are read the proposed name ends in _U.
        assertEquals("Remos_2021.06.05_14.03.22_U.jpg", text("txt_nameneu"));

        // A mouse press on the second row selects it and shows its info.
        JList<?> l = (JList<?>) feld("lst_liste");
        aufEdt(() -> {
            Rectangle zeile = l.getCellBounds(1, 1);
            // A real mouse press on row 1's cell selects that row, and the info fields follow the
            // selection.
            l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, zeile.x + 5, zeile.y + 2, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals("IMG_02.jpg", text("txt_dateiname"));
        assertEquals("B200", text("txt_Kamera"));
        assertEquals("Remos_2021.06.05_14.03.25_U.jpg", text("txt_nameneu"));

        // A picture without a date proposes no name, not the previous picture's.
        aufEdt(() -> gui.ladeInfo("ohne_exif.JPG"));
        assertEquals("", text("txt_nameneu"));
    }

    @Test
    void liestUndTauschtKameras() throws Exception {
        zweiKameras();
        oeffnen();
        // Reading puts the first picture's camera on the left and the second's on the right, so
        // the name now ends in _R for B200.
        klick("but_lesen");
        assertEquals("A100", text("txt_kameraL"));
        assertEquals("B200", text("txt_kameraR"));
        aufEdt(() -> gui.ladeInfo("IMG_02.jpg"));
        assertEquals("Remos_2021.06.05_14.03.25_R.jpg", text("txt_nameneu"));

        // Swapping makes B200 the left camera, and the same picture is then proposed with _L.
        klick("but_tauschen");
        assertEquals("B200", text("txt_kameraL"));
        assertEquals("A100", text("txt_kameraR"));
        aufEdt(() -> gui.ladeInfo("IMG_02.jpg"));
        assertEquals("Remos_2021.06.05_14.03.25_L.jpg", text("txt_nameneu"));
    }

    @Test
    void benenntEinesUm() throws Exception {
        zweiKameras();
        oeffnen();
        // Without Kamera Links nothing is renamed.
        klick("but_umbenennen");
        assertArrayEquals(new String[] { "IMG_01.jpg", "IMG_02.jpg" }, aufPlatte());

        klick("but_lesen");
        // Only the selected first picture is renamed; the list on screen follows the disk.
        klick("but_umbenennen");
        String[] erwartet = { "IMG_02.jpg", "Remos_2021.06.05_14.03.22_L.jpg" };
        assertArrayEquals(erwartet, aufPlatte());
        assertArrayEquals(erwartet, liste());
    }

    @Test
    void benenntAlleUm() throws Exception {
        zweiKameras();
        oeffnen();
        klick("but_lesen");
        klick("but_alleumbenennen");
        // Each picture gets the side of its own camera.
        String[] erwartet = { "Remos_2021.06.05_14.03.22_L.jpg", "Remos_2021.06.05_14.03.25_R.jpg" };
        assertArrayEquals(erwartet, aufPlatte());
        assertArrayEquals(erwartet, liste());
    }

    @Test
    void bildOhneExifUndUnlesbareDatei() throws Exception {
        // A JPG with no EXIF gives empty strings, not an exception.
        GetPictureData g = new GetPictureData(bild("ohne_exif.jpg", null, null).getPath());
        assertEquals("", g.date);
        assertEquals("", g.serial);
        // Text in a file ending in .jpg cannot be read as an image, so the constructor throws.
        File text = Files.writeString(ordner.resolve("notiz.jpg"), "kein Bild").toFile();
        assertThrows(Exception.class, () -> new GetPictureData(text.getPath()));
    }
}
