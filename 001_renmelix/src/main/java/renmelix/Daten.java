/*
 * Keeps the measurement table as a String array, one row per Datensatz in getKeys column order,
 * and mirrors it into a JTable through a DefaultTableModel. add, update and remove change the
 * array and then hand the whole array to the model again. getRow parses a row back into a
 * Datensatz. Files are semicolon CSV: saveToFile writes the header and all rows, and loadFromFile
 * appends rows from either a short layout with two points per camera or the full layout.
 */
package renmelix;

import com.csvreader.CsvReader;
import com.csvreader.CsvWriter;

import java.io.File;
import java.io.IOException;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class Daten {

	/**
	 * Serves as both the model's column names and the CSV header: 21 names, ending with length,
	 * heigth and remarks.
	 */
	public String[] spalten = Datensatz.getKeys();
	public String[][] daten = new String[0][];
	public JTable tabelle;
	public DefaultTableModel dtm;
	public String aktuelleDatei = "";

	public Daten(JTable tabelle) {
		this.tabelle = tabelle;
		setModel();
	}

	public void add(Datensatz neu) {
		// The old row arrays are reused by reference in a copy that is one row longer, and the new
		// values go last.
		String[][] daten_temp = new String[daten.length + 1][Datensatz.getKeys().length];
		for (int i = 0; i < daten.length; i++) {
			daten_temp[i] = daten[i];
		}
		daten_temp[daten.length] = neu.getValues();
		daten = daten_temp;
		// The model takes all rows again from the whole array. The data event redraws the rows and
		// the structure event the header, and the columns built in setModel are kept.
		dtm.setDataVector(daten, spalten);
		dtm.fireTableDataChanged();
		dtm.fireTableStructureChanged();
	}

	public void update(int index, Datensatz update) {
		// index counts rows of daten, which is model order. While the table is sorted by the row
		// sorter, a view row can differ from it.
		daten[index] = update.getValues();
		dtm.setDataVector(daten, spalten);
		dtm.fireTableDataChanged();
		dtm.fireTableStructureChanged();

	}

	/**
	 * Parses the fields in getKeys order and sets id to the row's index. Every row in daten is
	 * written by add or update from getValues, so the int and double fields parse back.
	 */
	public Datensatz getRow(int index) {
		Datensatz d = new Datensatz();
		String[] datensatz = daten[index];
		int i = 0;
		d.id = index;
		d.datei = datensatz[i++];
		d.art = datensatz[i++];
		d.lx1 = Integer.valueOf(datensatz[i++]);
		d.ly1 = Integer.valueOf(datensatz[i++]);
		d.lx2 = Integer.valueOf(datensatz[i++]);
		d.ly2 = Integer.valueOf(datensatz[i++]);
		d.lx3 = Integer.valueOf(datensatz[i++]);
		d.ly3 = Integer.valueOf(datensatz[i++]);
		d.lx4 = Integer.valueOf(datensatz[i++]);
		d.ly4 = Integer.valueOf(datensatz[i++]);
		d.rx1 = Integer.valueOf(datensatz[i++]);
		d.ry1 = Integer.valueOf(datensatz[i++]);
		d.rx2 = Integer.valueOf(datensatz[i++]);
		d.ry2 = Integer.valueOf(datensatz[i++]);
		d.rx3 = Integer.valueOf(datensatz[i++]);
		d.ry3 = Integer.valueOf(datensatz[i++]);
		d.rx4 = Integer.valueOf(datensatz[i++]);
		d.ry4 = Integer.valueOf(datensatz[i++]);
		d.laenge = Double.valueOf(datensatz[i++]);
		d.hoehe = Double.valueOf(datensatz[i++]);
		d.bemerkungen = datensatz[i];
		return d;
	}

	public void remove(int index) {
		// -1, the value a JTable gives when no row is selected, leaves the table unchanged. An
		// index past the end makes the copy loop write beyond daten_temp and throw
		// ArrayIndexOutOfBoundsException.
		if (index == -1) {
			return;
		}
		String[][] daten_temp = new String[daten.length - 1][Datensatz.getKeys().length];
		int x = 0;
		for (int i = 0; i < daten.length; i++) {
			if (i != index) {
				daten_temp[x] = daten[i];
				x++;
			}
		}
		daten = daten_temp;
		dtm.setDataVector(daten, spalten);
		dtm.fireTableDataChanged();
		dtm.fireTableStructureChanged();
	}

	public void setModel() {
		dtm = new DefaultTableModel(daten, spalten);
		tabelle.setModel(dtm);
		// The columns made here are kept when add, update and remove change the structure, so
		// their widths stay.
		tabelle.setAutoCreateColumnsFromModel(false);
		tabelle.setAutoCreateRowSorter(true);
		int i = 0;
		// Sets widths for columns 0 to 19 only. file and species get 160 and the number columns
		// 40, while column 20, remarks, keeps the default width.
		tabelle.getColumnModel().getColumn(i).setPreferredWidth(160); // 0
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(160); // 1
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 2
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 3
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 4
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 5
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 6
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 7
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 8
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); // 9
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //10
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //11
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //12
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //13
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //14
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //15
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //16
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //17
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //18
		tabelle.getColumnModel().getColumn(++i).setPreferredWidth(40); //19
	}

	/**
	 * Writes the getKeys header row first. A file that cannot be written, such as one without
	 * permission, ends writing and shows Fehler; the writer is closed either way.
	 */
	public void saveToFile(File f) {
		CsvWriter csvWriter = new CsvWriter(f.getAbsolutePath());
		try {
			csvWriter.setDelimiter(';');
			csvWriter.writeRecord(spalten);
			for (int i = 0; i < daten.length; i++) {
				// Rows are written in daten order, not in the order a sorted table shows.
				csvWriter.writeRecord(daten[i]);
			}
		} catch (IOException ex) {
			Fehler fehler = new Fehler("Die Daten konnten nicht gespeichert werden");
			fehler.setVisible(true);
		} finally {
			csvWriter.close();
		}
	}

	public void loadFromFile(File f) {

		CsvReader reader = null;
		try {
			reader = new CsvReader(f.getAbsolutePath());
			// der Trenner ist ;
			reader.setDelimiter(';');

			// wir ignorieren die erste Spaltenbezeichnungszeile
			reader.readHeaders();

			// solange es noch Records gibt, also den Inhalt
			while (reader.readRecord()) {
				// Exactly 12 fields is the short layout: file, species, points 1 and 2 of each
				// camera, length and remarks. Points 3 and 4 and heigth stay 0. Records of 13 to
				// 19 fields match neither branch and are dropped.
				if (reader.getValues().length == 12) {

					Datensatz t = new Datensatz();
					int i = 0;
					t.datei = reader.getValues()[i];
					t.art = reader.getValues()[++i];
					// versuche daten zu laden, 2 punkte auf eine Kammera; eine ungueltige Zahl bleibt 0
					t.lx1 = zahl(reader.getValues()[++i]);
					t.ly1 = zahl(reader.getValues()[++i]);
					t.lx2 = zahl(reader.getValues()[++i]);
					t.ly2 = zahl(reader.getValues()[++i]);

					t.rx1 = zahl(reader.getValues()[++i]);
					t.ry1 = zahl(reader.getValues()[++i]);
					t.rx2 = zahl(reader.getValues()[++i]);
					t.ry2 = zahl(reader.getValues()[++i]);

					// versuche daten zu laden (daten die fehlen werden auf null initialisiert
					try {
						t.laenge = Double.valueOf(reader.getValues()[++i]);
					} catch (ArrayIndexOutOfBoundsException e) {
						// got arraylength to short
					} catch (NumberFormatException e) {
					}

					try {
						t.bemerkungen = reader.getValues()[++i];
					} catch (ArrayIndexOutOfBoundsException e) {
						// got arraylength to short
					} catch (NumberFormatException e) {
					}
					this.add(t);
				}
				// With exactly 20 fields, the remarks index is one past the end; that exception is
				// caught and remarks stay empty. The 21 fields that saveToFile writes fill every
				// field.
				if (reader.getValues().length > 19) {

					Datensatz t = new Datensatz();
					int i = 0;
					t.datei = reader.getValues()[i];
					t.art = reader.getValues()[++i];
					// versuche daten zu laden, 4 punkte auf eine Kammera; eine ungueltige Zahl bleibt 0
					t.lx1 = zahl(reader.getValues()[++i]);
					t.ly1 = zahl(reader.getValues()[++i]);
					t.lx2 = zahl(reader.getValues()[++i]);
					t.ly2 = zahl(reader.getValues()[++i]);
					t.lx3 = zahl(reader.getValues()[++i]);
					t.ly3 = zahl(reader.getValues()[++i]);
					t.lx4 = zahl(reader.getValues()[++i]);
					t.ly4 = zahl(reader.getValues()[++i]);

					t.rx1 = zahl(reader.getValues()[++i]);
					t.ry1 = zahl(reader.getValues()[++i]);
					t.rx2 = zahl(reader.getValues()[++i]);
					t.ry2 = zahl(reader.getValues()[++i]);
					t.rx3 = zahl(reader.getValues()[++i]);
					t.ry3 = zahl(reader.getValues()[++i]);
					t.rx4 = zahl(reader.getValues()[++i]);
					t.ry4 = zahl(reader.getValues()[++i]);
					// versuche daten zu laden (daten die fehlen werden auf null initialisiert
					try {
						t.laenge = Double.valueOf(reader.getValues()[++i]);
					} catch (ArrayIndexOutOfBoundsException e) {
						// got arraylength to short
					} catch (NumberFormatException e) {
					}
					try {
						t.hoehe = Double.valueOf(reader.getValues()[++i]);
					} catch (ArrayIndexOutOfBoundsException e) {
						// got arraylength to short
					} catch (NumberFormatException e) {
					}
					try {
						t.bemerkungen = reader.getValues()[++i];
					} catch (ArrayIndexOutOfBoundsException e) {
						// got arraylength to short
					} catch (NumberFormatException e) {
					}
					// Rows are appended to whatever daten already holds, so loading does not clear
					// the table first.
					this.add(t);
				}
			}
		} catch (IOException ex) {
			// Rows added before the error stay in the table.
			Fehler fehler = new Fehler("Die Daten konnten nicht geladen werden");
			fehler.setVisible(true);
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

	}

	/**
	 * One coordinate field; an empty or non-numeric one gives 0, so the fields after it are still
	 * read at their own places.
	 */
	private static int zahl(String feld) {
		try {
			// Decimal text such as 12.5 and numbers beyond the int range also give 0. A leading
			// minus, as in -3, parses normally.
			return Integer.valueOf(feld);
		} catch (NumberFormatException e) {
			// ungueltige Zahl
			return 0;
		}
	}
}
