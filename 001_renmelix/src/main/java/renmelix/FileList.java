package renmelix;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * The left images ("l.jpg" at the end, any case) of one folder, sorted by name. One entry stands
 * for one image pair, as setFile finds the right partner itself.
 */
public class FileList {

	public Vector<File> list = new Vector<File>();

	public FileList(String verzeichnis) {
		File[] dateien = new File(verzeichnis).listFiles();
		if (dateien == null) {
			return;
		}
		Arrays.sort(dateien);
		for (File f : dateien) {
			if (f.isFile() && f.getName().toLowerCase().endsWith("l.jpg")) {
				list.add(f);
			}
		}
	}

	/**
	 * The path is compared without regard to case; -1 if no entry matches.
	 */
	public int getIndexOfFile(String pfad) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getPath().equalsIgnoreCase(pfad)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * An index outside the list throws ArrayIndexOutOfBoundsException.
	 */
	public File getFile(int index) {
		return list.get(index);
	}
}
