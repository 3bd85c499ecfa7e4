package renmelix;

import com.csvreader.CsvReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Draws the species records as rows of datensazuhoehe pixels, in the key order of liste.
 */
public class BestimmungsListe extends JPanel {

	// Bestimmungsdaten liste als TreeMap
	TreeMap<String, BestimmungsDatensatz> liste;
	// der Dateiname der geladen werden soll
	String filename = "arten" + File.separator + "arten.csv";
	// alle wichtigen Anzeigeparameter der Jpanels
	int datensazuhoehe = 140;
	/**
	 * This is 0 before layout; render refreshes it on every paint.
	 */
	int datensatzbreite = getWidth();
	Font schrift = new Font("SansSerif", Font.BOLD, 9);

	public int mouseover = 0;

	public BestimmungsListe() {
		liste = new TreeMap<String, BestimmungsDatensatz>();

		CsvReader reader = null;
		try {
			reader = new CsvReader(filename);
			// der Trenner ist ;
			reader.setDelimiter(';');

			// wir ignorieren die erste Spaltenbezeichnungszeile
			reader.readHeaders();

			// solange es noch Records gibt, also den Inhalt
			while (reader.readRecord()) {
				// Rows whose first field has 3 characters or fewer are skipped. A repeated name
				// replaces the earlier record.
				if (reader.getValues()[0].length() > 3) {
					BestimmungsDatensatz ds = new BestimmungsDatensatz(reader.getValues()[0], reader.getValues()[1], reader.getValues()[2], reader.getValues()[3]);
					liste.put(ds.name, ds);
				}
			}

		} catch (IOException ex) {
			Logger.getLogger(BestimmungsListe.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		render(g);
	}

	public void sortByVerhaeltnis(double v) {
		// legt eine temporaere TreeMap an
		TreeMap<String, BestimmungsDatensatz> temp = new TreeMap<String, BestimmungsDatensatz>();
		// und durchalufe die ganze liste
		for (BestimmungsDatensatz d : liste.values()) {
			double max = Math.max(v, d.quotient);
			double min = Math.min(v, d.quotient);
			// The key is the quotient difference in hundredths, e.g. v=1.50 and quotient 1.42 give
			// 8. An exact match gives 0, which puts it first.
			int res = (int) (Math.round(max * 100) - Math.round(min * 100));
			// Adding 1000000 keeps the number at 7 digits, so string order matches numeric order.
			// Appending the name keeps equal differences apart.
			String name = "" + (1000000 + res) + d.name;
			temp.put(name, d);
		}
		// The name-keyed order from loading is lost, and getAt and render follow the new order.
		liste = temp;
		this.repaint();
	}

	public void render(Graphics g) {
		int i;
		datensatzbreite = this.getWidth();
		int y = 0;
		g.setColor(Color.white);
		g.fillRect(0, 0, datensatzbreite, (datensazuhoehe * liste.size()));
		// durchalufe die ganze liste
		i = 0;
		for (BestimmungsDatensatz d : liste.values()) {
			// Fill the highlight first so image and text are drawn over it.
			if (i == this.mouseover) {
				g.setColor(Color.green);
				g.drawRect(0, y, datensatzbreite - 1, datensazuhoehe - 3);
				g.fillRect(0, y, datensatzbreite - 1, datensazuhoehe - 3);

			}
			g.drawImage(d.bild, 0, y, this);
			// Datensaetze ohne Bild haben keine Bildhoehe
			int bildhoehe = d.bild != null ? d.bild.getHeight(null) : 0;
			g.setColor(Color.black);
			g.setFont(schrift);
			g.drawString(d.name, 5, y + bildhoehe + 10);
			g.drawString("SL: " + d.width + "mm" + " BD: " + d.heigth + "mm" + " SL/BD: " + (Math.round(d.quotient * 100) / 100D) + "", 5, y + bildhoehe + 20);

			// Redraw the outline because the image may cover the first one.
			if (i == this.mouseover) {
				g.setColor(Color.green);
				g.drawRect(0, y, datensatzbreite - 1, datensazuhoehe - 3);
				g.drawRect(1, y + 1, datensatzbreite - 3, datensazuhoehe - 4);

			}
			y += datensazuhoehe;
			i++;
		}
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(datensatzbreite, (datensazuhoehe * liste.size()));
	}

	/**
	 * Rows are counted in map order, the same order render draws them. Indexes past the end, or
	 * negative, give null.
	 */
	public BestimmungsDatensatz getAt(int index) {
		if (liste.size() <= index) {
			return null;
		}

		int i = 0;
		for (BestimmungsDatensatz d : liste.values()) {
			if (i == index) {
				return d;
			}
			i++;
		}
		return null;
	}
}
