/*
 * One measurement: image file, species, four points each from the left and right camera, length,
 * height and remarks. getValues gives its fields as strings in exactly the column order that
 * getKeys names. Daten relies on that order for the table, for getRow and for the CSV files, so
 * both arrays must change together.
 */
package renmelix;

public class Datensatz {

	/**
	 * Set by Daten.getRow to the row index. It is not one of the getKeys columns.
	 */
	public int id;
	public String datei;
	public String art;
	public int lx1;
	public int ly1;
	public int lx2;
	public int ly2;
	public int lx3;
	public int ly3;
	public int lx4;
	public int ly4;
	public int rx1;
	public int ry1;
	public int rx2;
	public int ry2;
	public int rx3;
	public int ry3;
	public int rx4;
	public int ry4;
	public double laenge = 0;
	public double hoehe = 0;
	public String bemerkungen;

	public Datensatz() {
		this.datei = "";
		this.art = "";
		this.lx1 = 0;
		this.ly1 = 0;
		this.lx2 = 0;
		this.ly2 = 0;
		this.lx3 = 0;
		this.ly3 = 0;
		this.lx4 = 0;
		this.ly4 = 0;
		this.rx1 = 0;
		this.ry1 = 0;
		this.rx2 = 0;
		this.ry2 = 0;
		this.rx3 = 0;
		this.ry3 = 0;
		this.rx4 = 0;
		this.ry4 = 0;
		this.laenge = 0;
		this.hoehe = 0;
		this.bemerkungen = "";
	}

	public static String[] getKeys() {
		return new String[]{"file", "species",
					"LX1", "LY1", "LX2", "LY2", "LX3", "LY3", "LX4", "LY4",
					"RX1", "RY1", "RX2", "RY2", "RX3", "RY3", "RX4", "RY4",
					"length", "heigth", "remarks"};
	}

	public String[] getValues() {
		return new String[]{datei + "", art + "",
					lx1 + "", ly1 + "", lx2 + "", ly2 + "", lx3 + "", ly3 + "", lx4 + "", ly4 + "",
					rx1 + "", ry1 + "", rx2 + "", ry2 + "", rx3 + "", ry3 + "", rx4 + "", ry4 + "",
					laenge + "", hoehe + "", bemerkungen + ""};
	}

	@Override
	public String toString() {
		return ("DS" + datei + " "
					   + art + " "
					   + lx1 + " " + ly1 + " "
					   + lx2 + " " + ly2 + " "
					   + lx3 + " " + ly3 + " "
					   + lx4 + " " + ly4 + " "
					   + rx1 + " " + ry1 + " "
					   + rx2 + " " + ry2 + " "
					   + rx3 + " " + ry3 + " "
					   + rx4 + " " + ry4 + " "
					   + laenge + " " + hoehe + " "
					   + bemerkungen + " ");
	}

	/**
	 * Index of LX1 in getKeys. The right camera's RX1 follows eight columns later, at index 10.
	 */
	static public int getLinksArrayPos() {
		return 2;
	}

	static public int getRechtsArrayPos() {
		return 10;
	}

	public boolean isValid() {
		// Only points 1 and 2 of each camera count. A record is valid when any of these eight
		// coordinates is non-zero, whatever points 3 and 4 hold.
		if (lx1 == 0 && ly1 == 0 && lx2 == 0 && ly2 == 0 && rx1 == 0 && ry1 == 0 && rx2 == 0 && ry2 == 0) {
			return false;
		} else {
			return true;
		}
	}
}
