package vallenex;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * The JPG files (".jpg" in any case) of one directory, sorted by name.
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
            if (f.isFile() && f.getName().toLowerCase().endsWith(".jpg")) {
                list.add(f);
            }
        }
    }

    /**
     * The file names, in the order of list.
     */
    public String[] getfilenames() {
        String[] namen = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            namen[i] = list.get(i).getName();
        }
        return namen;
    }
}
