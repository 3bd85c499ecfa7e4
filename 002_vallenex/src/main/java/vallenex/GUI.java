/*
 * Provides a Swing window that renames the JPG pictures in one directory from each picture's
 * capture date and camera serial. Öffnen picks a picture and takes its folder as the directory.
 * ladeListe then builds a FileList from that directory and fills the list, and ladeInfo reads the
 * selected picture through GetPictureData and fills in the name template. Lesen assigns the first
 * two serials found to the left and right camera fields. Both rename buttons go through
 * rennameFile, which renames the selected file to the name ladeInfo left in txt_nameneu, so
 * ladeInfo must run for that file just before the rename reads the label.
 */
package vallenex;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

/**
 * All handlers run on the event dispatch thread, so reading pictures or a long rename loop keeps
 * the window from repainting until it returns.
 */
public class GUI extends javax.swing.JFrame {

    /**
     * Replaced by every ladeListe() call and still null until a directory has been opened; until
     * then "Lesen" and the rename buttons do nothing.
     */
    private FileList filelist;

    /**
     * Builds and packs every component; the window stays hidden until main calls setVisible.
     */
    public GUI() {
       initComponents();
    }

  
    /**
     * Creates the components, wires each listener to its handler and arranges them with
     * GroupLayout; pack() at the end sizes the window from the preferred sizes set here, so every
     * component must be configured before it.
     */
    private void initComponents() {

        jPanel3 = new javax.swing.JPanel();
        pan_einstellungen = new javax.swing.JPanel();
        lab_verzeichnis = new javax.swing.JLabel();
        txt_verzeichnis = new javax.swing.JTextField();
        but_oeffnen = new javax.swing.JButton();
        lab_KameraL = new javax.swing.JLabel();
        lab_KameraR = new javax.swing.JLabel();
        txt_kameraR = new javax.swing.JTextField();
        txt_kameraL = new javax.swing.JTextField();
        but_lesen = new javax.swing.JButton();
        but_tauschen = new javax.swing.JButton();
        lab_dateistring = new javax.swing.JLabel();
        txt_dateistring = new javax.swing.JTextField();
        lab_platzhalter = new javax.swing.JLabel();
        pan_bilder = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        lst_liste = new javax.swing.JList();
        lab_dateiname = new javax.swing.JLabel();
        txt_dateiname = new javax.swing.JLabel();
        lab_Kamera = new javax.swing.JLabel();
        lab_datum = new javax.swing.JLabel();
        txt_Kamera = new javax.swing.JLabel();
        txt_datum = new javax.swing.JLabel();
        lab_nameneu = new javax.swing.JLabel();
        txt_nameneu = new javax.swing.JLabel();
        but_umbenennen = new javax.swing.JButton();
        but_alleumbenennen = new javax.swing.JButton();

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Closing the window ends the whole JVM, not only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        

        pan_einstellungen.setBorder(javax.swing.BorderFactory.createTitledBorder("Einstellungen"));

        lab_verzeichnis.setText("Verzeichnis:");

        txt_verzeichnis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_verzeichnisActionPerformed(evt);
            }
        });

        but_oeffnen.setText("Öffnen");
        but_oeffnen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_oeffnenActionPerformed(evt);
            }
        });

        lab_KameraL.setText("Kamera Links:");

        lab_KameraR.setText("Kamera Rechts:");

        but_lesen.setText("Lesen");
        but_lesen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_lesenActionPerformed(evt);
            }
        });

        but_tauschen.setText("Tauschen");
        but_tauschen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_tauschenActionPerformed(evt);
            }
        });

        lab_dateistring.setText("Dateiname:");

        // Default template; ladeInfo() replaces each @X@ token listed in lab_platzhalter and keeps
        // all other characters as typed.
        txt_dateistring.setText("Remos_@Y@.@M@.@D@_@h@.@m@.@s@_@C@.jpg");
        // The template is read again on every ladeInfo call, so an edit applies when the next
        // picture is read, whether or not Enter is pressed.
        txt_dateistring.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txt_dateistringActionPerformed(evt);
            }
        });

        // Legend only; keep it in step with the replacements in ladeInfo when tokens are added or
        // changed.
        lab_platzhalter.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        lab_platzhalter.setText("@M@ Monat @D@ Tag @Y@ Jahr @h@ Stunde @m@ Minute @s@ Sekunde @C@ Kamera(R/L)");

        javax.swing.GroupLayout pan_einstellungenLayout = new javax.swing.GroupLayout(pan_einstellungen);
        pan_einstellungen.setLayout(pan_einstellungenLayout);
        pan_einstellungenLayout.setHorizontalGroup(
            pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pan_einstellungenLayout.createSequentialGroup()
                .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pan_einstellungenLayout.createSequentialGroup()
                        .addComponent(lab_verzeichnis)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_verzeichnis, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(but_oeffnen, javax.swing.GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE))
                    .addGroup(pan_einstellungenLayout.createSequentialGroup()
                        .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lab_KameraL)
                            .addComponent(lab_KameraR))
                        .addGap(10, 10, 10)
                        .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(txt_kameraL)
                            .addComponent(txt_kameraR, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(but_lesen, javax.swing.GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addComponent(but_tauschen, javax.swing.GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)))
                    .addGroup(pan_einstellungenLayout.createSequentialGroup()
                        .addComponent(lab_dateistring)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txt_dateistring, javax.swing.GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE))
                    .addComponent(lab_platzhalter, javax.swing.GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE))
                .addContainerGap())
        );
        pan_einstellungenLayout.setVerticalGroup(
            pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pan_einstellungenLayout.createSequentialGroup()
                .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_verzeichnis)
                    .addComponent(txt_verzeichnis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(but_oeffnen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txt_kameraL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lab_KameraL)
                    .addComponent(but_lesen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_KameraR)
                    .addComponent(txt_kameraR, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(but_tauschen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_einstellungenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_dateistring)
                    .addComponent(txt_dateistring, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lab_platzhalter)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pan_bilder.setBorder(javax.swing.BorderFactory.createTitledBorder("Bilder"));

        // Every selection change reaches lst_listeValueChanged, including the ones made by
        // setSelectedIndex in ladeListe, rennameFile and the rename-all loop.
        lst_liste.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                lst_listeValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(lst_liste);

        lab_dateiname.setText("Dateiname:");

        // A single space rather than empty text gives the label a text-line height before any
        // picture has been read.
        txt_dateiname.setText(" ");

        lab_Kamera.setText("Kamera:");

        lab_datum.setText("Datum/Zeit:");

        txt_Kamera.setText(" ");

        txt_datum.setText(" ");

        lab_nameneu.setText("Dateiname neu:");

        // Centered because this label spans the full detail column, below the label and value
        // pairs.
        txt_nameneu.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txt_nameneu.setText(" ");

        but_umbenennen.setText("Umbenennen");
        but_umbenennen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_umbenennenActionPerformed(evt);
            }
        });

        but_alleumbenennen.setText("Alle umbenennen");
        but_alleumbenennen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_alleumbenennenActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout pan_bilderLayout = new javax.swing.GroupLayout(pan_bilder);
        pan_bilder.setLayout(pan_bilderLayout);
        // The list keeps a fixed width of 159 pixels, and the detail column takes the remaining
        // width.
        pan_bilderLayout.setHorizontalGroup(
            pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pan_bilderLayout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pan_bilderLayout.createSequentialGroup()
                        .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lab_nameneu)
                            .addComponent(lab_dateiname)
                            .addComponent(lab_Kamera)
                            .addComponent(lab_datum))
                        .addGap(18, 18, 18)
                        .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txt_datum, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE)
                            .addComponent(txt_Kamera, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE)
                            .addComponent(txt_dateiname, javax.swing.GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE)))
                    .addComponent(txt_nameneu, javax.swing.GroupLayout.DEFAULT_SIZE, 346, Short.MAX_VALUE)
                    .addGroup(pan_bilderLayout.createSequentialGroup()
                        .addComponent(but_umbenennen)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(but_alleumbenennen)))
                .addContainerGap())
        );
        // The scroll pane is a parallel branch beside the detail column, so it spans the panel's
        // full height, preferring 183 pixels and free to grow.
        pan_bilderLayout.setVerticalGroup(
            pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pan_bilderLayout.createSequentialGroup()
                .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_dateiname)
                    .addComponent(txt_dateiname))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_Kamera)
                    .addComponent(txt_Kamera))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lab_datum)
                    .addComponent(txt_datum))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lab_nameneu)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_nameneu)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_bilderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(but_umbenennen)
                    .addComponent(but_alleumbenennen))
                .addContainerGap(60, Short.MAX_VALUE))
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 183, Short.MAX_VALUE)
        );

        // The settings panel takes any extra height, while the picture panel stays at its
        // preferred height; both stretch across the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pan_einstellungen, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(pan_bilder, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(pan_einstellungen, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pan_bilder, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        pack();
    }

    private void txt_verzeichnisActionPerformed(ActionEvent evt) {
    }

    /**
     * Only swaps the two texts; the L/R letter changes for pictures read by ladeInfo afterwards,
     * and the new name already shown stays until the next read.
     */
    private void but_tauschenActionPerformed(ActionEvent evt) {
        String t = txt_kameraL.getText();
        txt_kameraL.setText(txt_kameraR.getText());
        txt_kameraR.setText(t);
    }

    /**
     * The chooser selects files, not folders, so the user picks any picture and its parent becomes
     * the directory. It opens at whatever path is typed in the directory field.
     */
    private void but_oeffnenActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser(txt_verzeichnis.getText());
        fc.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                // The name is lower-cased first, so .JPG files pass this filter as well.
                return f.isDirectory() || f.getName().toLowerCase().endsWith(".jpg");
            }

            @Override
            public String getDescription() {
                return "JPG-Dateien";
            }
        });
        // With a null parent, the dialog is not owned by this frame.
        int state = fc.showOpenDialog(null);
        if (state == JFileChooser.APPROVE_OPTION) {
            txt_verzeichnis.setText(fc.getSelectedFile().getParent());
            this.ladeListe();
        }
    }

    /**
     * Rebuilds filelist from the directory field, shows its names, then selects and reads the
     * first. It needs at least one name, because the first entry is read without a null check. The
     * explicit ladeInfo repeats the read that the selection listener may already have done, and
     * covers names that listener skips.
     */
    public void ladeListe() {

        filelist = new FileList(txt_verzeichnis.getText());
        lst_liste.setListData(filelist.getfilenames());
        lst_liste.setSelectedIndex(0);
        this.ladeInfo(lst_liste.getSelectedValue().toString());
    }

    /**
     * Fills the date, camera and file name labels for the picture f in the current directory, and
     * puts the proposed new name into txt_nameneu. If GetPictureData throws, the catch clears only
     * the new name, so the other labels still show the previous picture.
     */
    public void ladeInfo(String f) {
        try {
            // Joined with File.separator, the same way rennameFile() builds its paths, so both
            // point at the same file.
            GetPictureData g = new GetPictureData(txt_verzeichnis.getText() + File.separator + f);
            txt_datum.setText(g.date);
            txt_Kamera.setText(g.serial);
            txt_dateiname.setText(f);
            // Date, camera and file name are already set above, so if the date is shorter than 19
            // characters a substring throws and txt_nameneu is emptied below, so that no rename
            // takes the previous picture's name.
            String r = txt_dateistring.getText();
            // Fixed character positions: a date laid out as YYYY?MM?DD?hh?mm?ss gives the year at
            // 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16 and second 17-19, skipping the
            // separators at 4, 7, 10, 13 and 16. With the default template this yields
            // Remos_YYYY.MM.DD_hh.mm.ss_C.jpg. replaceAll fills every occurrence of a token, so a
            // token may appear more than once.
            r = r.replaceAll("@Y@", g.date.substring(0, 4));
            r = r.replaceAll("@M@", g.date.substring(5, 7));
            r = r.replaceAll("@D@", g.date.substring(8, 10));
            r = r.replaceAll("@h@", g.date.substring(11, 13));
            r = r.replaceAll("@m@", g.date.substring(14, 16));
            r = r.replaceAll("@s@", g.date.substring(17, 19));
            // Left is tested first, so if both fields hold the same serial the picture gets L. A
            // serial found in neither field gets U, and an empty serial matches an empty right
            // field and gets R.
            if (g.serial.equals(txt_kameraL.getText())) {
                r = r.replace("@C@", "L");
            } else if (g.serial.equals(txt_kameraR.getText())) {
                r = r.replace("@C@", "R");
            } else {
                r = r.replace("@C@", "U");
            }
            txt_nameneu.setText(r);
        }       catch (Exception e) {
            txt_nameneu.setText("");
        }
    }
    
    /**
     * Renames the selected entry to the name ladeInfo builds for it, then moves the selection one
     * entry down. The list model is not reloaded here, so entries keep their old names; that
     * matches the disk only for files not yet renamed, which is why callers run ladeListe
     * afterwards.
     */
    public void rennameFile() {
        // Any exception, such as a null selection, ends the method silently without moving the
        // selection.
        try {
            // Re-reads the picture first, so txt_nameneu belongs to this file and not to whichever
            // picture ladeInfo showed last.
            this.ladeInfo(lst_liste.getSelectedValue().toString());


            String oldname = txt_verzeichnis.getText() + File.separator + lst_liste.getSelectedValue().toString();
            String newname = txt_verzeichnis.getText() + File.separator + txt_nameneu.getText();

            File f = new File(oldname);
            File neu = new File(newname);
            // An existing file is not overwritten (renameTo would do so on Linux), unless it is the
            // file itself; a rename that fails, or finds no name, is shown.
            if (!neu.equals(f) && (neu.exists() || !f.renameTo(neu))) {
                javax.swing.JOptionPane.showMessageDialog(this, "Umbenennen fehlgeschlagen: " + oldname);
            }

            // Moving the selection fires lst_listeValueChanged, so the next picture may be read
            // there as well; the explicit call also covers names that listener skips. On the last
            // entry the selection stays where it is.
            int i = lst_liste.getSelectedIndex();
            if (filelist.list.size() > i + 1) {
                lst_liste.setSelectedIndex(i + 1);
                this.ladeInfo(lst_liste.getSelectedValue().toString());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Acts on every selection, by mouse press, arrow key or setSelectedIndex() in the rename
     * loops, which then read the same picture once more; a cleared selection is skipped.
     */
    private void lst_listeValueChanged(ListSelectionEvent evt) {
        if (lst_liste.getSelectedValue() != null) {
            // The suffix test is case-sensitive, so a .JPG entry is read only by the direct
            // ladeInfo calls in ladeListe and rennameFile.
            if (lst_liste.getSelectedValue().toString().endsWith(".jpg")) {
                this.ladeInfo(lst_liste.getSelectedValue().toString());
            }
        }
    }

    /**
     * Scans the pictures in filelist order and stops as soon as a second serial appears.
     */
    private void but_lesenActionPerformed(ActionEvent evt) {
        
        String s1 = "";
        String s2 = "";
        if (filelist == null) {
            return;
        }
        
        // the first two distinct serial numbers become the left and right camera
        for (File f: filelist.list){
            try{
                GetPictureData g = new GetPictureData(f.getAbsolutePath());
                // An empty serial leaves s1 empty, so the next picture's serial takes the left
                // slot instead.
                if (s1.equals("")) {
                    s1 = g.serial;
                } else {
                    if (!s1.equals(g.serial)) {
                       s2 = g.serial; 
                       break;
                    }
                }
            } catch (Exception e) {
                // An unreadable picture is skipped, and FEHLER is printed to standard output.
                System.out.println("FEHLER");
            }
        }
        // If every readable picture has the same serial, s2 stays empty and the right field is
        // cleared.
        txt_kameraL.setText(s1);
        txt_kameraR.setText(s2);
    }

    /**
     * An empty left camera field or a missing directory blocks renaming. ladeListe then reloads
     * the names from disk and selects the first entry again, so the advance made inside
     * rennameFile does not last.
     */
    private void but_umbenennenActionPerformed(ActionEvent evt) {
        if (!txt_kameraL.getText().equals("") && filelist != null){
            rennameFile();
            ladeListe();
        }
    }

    /**
     * Selects each index in turn and renames it. Each picture is read several times: by the
     * selection listener, here, and again inside rennameFile. The advance made inside rennameFile
     * is overridden by the next setSelectedIndex.
     */
    private void but_alleumbenennenActionPerformed(ActionEvent evt) {
        if (!txt_kameraL.getText().equals("") && filelist != null){
            
            lst_liste.setSelectedIndex(0);
            // Counts entries by filelist.list, the same collection rennameFile checks before
            // advancing.
            for (int i= 0; i < filelist.list.size(); i++) {
                lst_liste.setSelectedIndex(i);
                try {
                    this.ladeInfo(lst_liste.getSelectedValue().toString());
                    rennameFile();
                } catch (Exception e) {
                }
            }
            // Reloaded only once at the end, because until then the list must keep the old names
            // that rennameFile uses to find each file on disk.
            ladeListe();

        }
    }


    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lab_Kamera;
    private javax.swing.JLabel lab_KameraL;
    private javax.swing.JLabel lab_dateistring;
    private javax.swing.JLabel lab_platzhalter;
    private javax.swing.JLabel lab_KameraR;
    private javax.swing.JLabel lab_dateiname;
    private javax.swing.JLabel lab_datum;
    private javax.swing.JLabel lab_nameneu;
    private javax.swing.JLabel lab_verzeichnis;
    private javax.swing.JList lst_liste;
    private javax.swing.JPanel pan_bilder;
    private javax.swing.JPanel pan_einstellungen;
    /**
     * The txt_ labels are read-only JLabels; only txt_verzeichnis, txt_dateistring and the two
     * camera fields are editable.
     */
    private javax.swing.JLabel txt_Kamera;
    private javax.swing.JLabel txt_dateiname;
    private javax.swing.JTextField txt_dateistring;
    private javax.swing.JLabel txt_datum;
    /**
     * Compared by exact string match against each picture's serial in ladeInfo; filled by Lesen,
     * swapped by Tauschen, or typed by hand.
     */
    private javax.swing.JTextField txt_kameraL;
    private javax.swing.JTextField txt_kameraR;
    /**
     * Passes the new name from ladeInfo, which writes it, to rennameFile, which reads it back as
     * the target; empty text means no name could be built.
     */
    private javax.swing.JLabel txt_nameneu;
    /**
     * Prefix for every picture path built in ladeListe, ladeInfo and rennameFile; set by Öffnen or
     * typed by hand.
     */
    private javax.swing.JTextField txt_verzeichnis;
    private javax.swing.JButton but_oeffnen;
    private javax.swing.JButton but_lesen;
    private javax.swing.JButton but_tauschen;
    private javax.swing.JButton but_umbenennen;
    private javax.swing.JButton but_alleumbenennen;

    private void txt_dateistringActionPerformed(java.awt.event.ActionEvent evt) {
    }   

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Creates the window on the event dispatch thread, where Swing components are meant to be
        // built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new GUI().setVisible(true);
            }
        });
    }
}
