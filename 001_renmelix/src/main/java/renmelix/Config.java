/*
 * Keeps the program's settings as key/value strings in a map, loaded from and saved to a
 * semicolon-separated file. getVar falls back to fixed defaults for four known keys. The class
 * also holds shared colours: each soft colour is its hard colour at alpha 100, and line_new is
 * line_old at alpha 100.
 */
package renmelix;

import com.Ostermiller.util.CSVParser;
import com.Ostermiller.util.CSVPrinter;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class Config {

	/**
	 * Holds only keys set through setVar or loadConfig. Defaults are never stored here.
	 */
	HashMap<String, String> config;
	Controller controller;

	public static Color soft_s = new Color(0, 0, 255, 100);

	public static Color soft_e = new Color(255, 0, 0, 100);

	public static Color soft_o = new Color(153, 0, 153, 100);

	public static Color soft_u = new Color(0, 255, 0, 100);

	public static Color hard_s = new Color(0, 0, 255, 255);

	public static Color hard_e = new Color(255, 0, 0, 255);

	public static Color hard_o = new Color(153, 0, 153, 255);

	public static Color hard_u = new Color(0, 255, 0, 255);

	public static Color line_old = new Color(255, 255, 255, 255);
	public static Color line_new = new Color(255, 255, 255, 100);

	public Config(Controller controller) {
		this.controller = controller;
		config = new HashMap<String, String>();
	}

	public String getVar(String key) {
		if (config.containsKey(key)) {
			return config.get(key);
		} else {
			// The default is returned but not stored, so saveConfig writes only keys that were
			// set.
			return defaultValue(key);
		}
	}

	public void setVar(String key, String value) {
		config.put(key, value.toString());
	}

	/**
	 * An unknown key gives the empty string, never null.
	 */
	String defaultValue(String key) {

		if (key.equals("txt_datei_pfad")) {
			return "C:";
		} else if (key.equals("spinner_versatz")) {
			return "0";
		} else if (key.equals("txt_abstand_kameras")) {
			return "139";
		} else if (key.equals("txt_abstand_chip")) {
			return "3047";
		}

		return "";
	}

	public void loadConfig(File f) {
		// Loading replaces every setting. Lines without exactly two fields are skipped. An IO
		// error leaves whatever was read so far; the file is closed either way.
		config = new HashMap<String, String>();
		try (FileInputStream in = new FileInputStream(f)) {
			CSVParser csvParser = new CSVParser(in);
			csvParser.changeDelimiter(';');
			String data[] = null;
			while ((data = csvParser.getLine()) != null) {
				// The header row that saveConfig writes also has two fields, so it is loaded as
				// the key Variable with the value Wert. A key that appears twice keeps the value
				// from its last line.
				if (data.length == 2) {
					config.put("" + data[0], "" + data[1]);
				}
			}
		} catch (IOException ex) {
		}
	}

	public void saveConfig(File f) {
		try (FileOutputStream out = new FileOutputStream(f)) {
			CSVPrinter csvPrinter = new CSVPrinter(out);
			csvPrinter.changeDelimiter(';');
			csvPrinter.print("Variable");
			csvPrinter.print("Wert");
			csvPrinter.println();

			// Keys come out in HashMap order, so the line order in the file can change from one
			// save to the next.
			for (String key : config.keySet()) {
				csvPrinter.print("" + key);
				csvPrinter.print("" + config.get(key));
				csvPrinter.println();
			}
			// print and println keep a write error to themselves; checkError tells of it.
			if (csvPrinter.checkError()) {
				throw new IOException();
			}
			csvPrinter.close();
		} catch (IOException ex) {
			Fehler fehler = new Fehler("Die Einstellungen konnten nicht gespeichert werden");
			fehler.setVisible(true);
		}
	}
}
