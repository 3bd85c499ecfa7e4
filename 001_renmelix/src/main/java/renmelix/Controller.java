/*
 * Runs the main window of a tool that shows a left and a right JPG image as a pair, keeps a table
 * of records with columns Datei, X1, Y1, X2, Y2 and Wert, and loads and saves settings and records
 * as CSV files. Opening a file builds a FileList of its folder. setFile then finds the partner
 * image, and setImage loads each side into an ImageLoader, an ImageComponent, a pane of the second
 * StereoView window and a NavigatorView. The left file name yields the record key, which is copied
 * into Daten. The settings fields go to and from Config through setVarsFromConfig and
 * getVarsToConfig, and localconf.csv is read at startup and written on closing.
 */
package renmelix;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

/**
 * Holds the program's shared state in public fields; the image components, the view and the
 * navigators are given this controller as a reference, so this object is how they reach one
 * another.
 */
public class Controller extends javax.swing.JFrame {
	/**
	 * Loaders of the current left and right image, replaced on each setImage call for that side
	 * and null until a first image of that side is loaded.
	 */
	public ImageLoader bilddatei_links, bilddatei_rechts;
	/**
	 * Built once in the constructor with side index 0 and 1 and reused afterwards; only the image
	 * they show changes.
	 */
	public ImageComponent bild_links, bild_rechts;
	public StereoView view;
	/**
	 * A new NavigatorView is built for a side on every setImage call for that side, rather than
	 * the old one being updated.
	 */
	public NavigatorView navViewLinks, navViewRechts;
	/**
	 * Replaced on each import; both the constructor and the import handler bind it to the same
	 * daten_tabelle.
	 */
	public Daten daten;
	public Config config;
	public FileList filelist;
	/**
	 * Record key of the pair on screen, derived in setFile from the left file name; it is empty
	 * until a pair is set and is copied into daten each time it changes.
	 */
	public String aktuelleDatei = "";
	/**
	 * The CSV file last imported or exported; while it is null, the save button behaves like
	 * export and asks for a file.
	 */
	public File datendatei;

	/**
	 * Appended to the titles of both windows.
	 */
	public String myVersion = "V2.1.2";

	public Controller() {
		// L&F einstellen
		try {
			// The system look and feel is set before any component is built; any failure is
			// ignored and the default look stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
		// Must run first, because the later steps use the widgets it creates, for example
		// daten_tabelle for Daten and the text fields for setVarsFromConfig.
		initComponents();
		setTitle("Controller " + myVersion);
		config = new Config(this);
		daten = new Daten(daten_tabelle);
		bild_links = new ImageComponent(0, this);
		bild_rechts = new ImageComponent(1, this);
		// The view is created after both image components, so they hold no view until the next two
		// assignments hand it to them.
		view = new StereoView(this);
		bild_links.view = view;
		bild_rechts.view = view;
		view.setTitle("Stereoview " + myVersion);
		view.setVisible(true);
		// Fills the fields from whatever Config holds after construction, then again from
		// localconf.csv if that file exists in the working directory, so saved values win over the
		// initial ones.
		setVarsFromConfig();
		File c = new File("localconf.csv");
		if (c.exists()) {
			config.loadConfig(c);
			setVarsFromConfig();
		}

	}

	/**
	 * Copies the four settings from config into the widgets; the Y-offset is parsed with
	 * Integer.valueOf, so text that is not an integer throws a NumberFormatException out to the
	 * caller, either the constructor or the load handler.
	 */
	public void setVarsFromConfig() {
		txt_datei_pfad.setText(config.getVar("txt_datei_pfad"));
		spinner_versatz.setValue(Integer.valueOf(config.getVar("spinner_versatz")));
		txt_abstand_kameras.setText(config.getVar("txt_abstand_kameras"));
		txt_abstand_chip.setText(config.getVar("txt_abstand_chip"));
	}

	/**
	 * Writes the four widget values straight into config's map under the same keys
	 * setVarsFromConfig reads; the spinner is stored as the string form of its value, e.g. "5",
	 * which setVarsFromConfig parses back.
	 */
	public void getVarsToConfig() {
		config.config.put("txt_datei_pfad", txt_datei_pfad.getText());
		config.config.put("spinner_versatz", "" + spinner_versatz.getValue());
		config.config.put("txt_abstand_kameras", txt_abstand_kameras.getText());
		config.config.put("txt_abstand_chip", txt_abstand_chip.getText());
	}

	/**
	 * Loads a pair starting from either side. For example, choosing IMG_0042_L.jpg loads it on the
	 * left and then looks for IMG_0042_R.jpg. A name that ends in neither l.jpg nor r.jpg, in any
	 * case, loads nothing, but the record key below is still recomputed.
	 */
	public void setFile(File file) {
		if (file.getName().toLowerCase().endsWith("l.jpg")) {
			setImage(0, file);
			// First tries the upper-case partner name; the lower-case "r.jpg" form is tried only
			// if that file does not exist. If neither exists, the right side keeps its previous
			// image. Only the letter before the extension is swapped, whatever its case, so an "L."
			// elsewhere in the path stays and a lower-case name is not taken for its own partner.
			String neuname = file.getAbsolutePath().replaceAll("[Ll]\\.(\\w+)$", "R.$1");
			File temp = new File(neuname);
			if (temp.exists()) {
				setImage(1, temp);
			} else {
				neuname = file.getAbsolutePath().replaceAll("[Ll]\\.(\\w+)$", "r.$1");
				temp = new File(neuname);
				if (temp.exists())
					setImage(1, temp);
			}

			// Only the left branch updates the index field; it reads filelist, which exists only
			// after a file has been opened through the dialog, and shows the list position plus
			// one.
			txt_aktuelledatei_index.setText("" + (filelist.getIndexOfFile(file.getPath()) + 1));

		} else {
			// The right image is loaded first and then its left partner is looked for. If no
			// partner is found, the left side and its name keep their previous contents. The letter
			// is swapped as in the left branch, upper-case "L" first.
			if (file.getName().toLowerCase().endsWith("r.jpg")) {
				setImage(1, file);
				String neuname = file.getAbsolutePath().replaceAll("[Rr]\\.(\\w+)$", "L.$1");
				File temp = new File(neuname);
				if (temp.exists()) {
					setImage(0, temp);
				} else {
					neuname = file.getAbsolutePath().replaceAll("[Rr]\\.(\\w+)$", "l.$1");
					temp = new File(neuname);
					if (temp.exists())
						setImage(0, temp);
				}
			}
		}
		// The last six characters ("_L.jpg") are cut off the left file name to get the record key,
		// e.g. "IMG_0042_L.jpg" becomes "IMG_0042"; a left name shorter than that, or none yet,
		// gives "". It also reads the left field even when only a right image was chosen, so the
		// key follows whatever left name is shown.
		aktuelleDatei = txt_datei_links.getText().substring(0, Math.max(0, txt_datei_links.getText().length() - 6));
		// Daten keeps its own copy of the key, so it has to be updated here every time the pair
		// changes.
		daten.aktuelleDatei = aktuelleDatei;
	}

	/**
	 * Puts one image on side 0, the left, or on any other value, the right. The path field is set
	 * to the image's folder on every call, so the file choosers start there and edit record builds
	 * its paths from it.
	 */
	public void setImage(int leftOrRight, File image) {
		// The loader is built from the absolute path before any field is changed.
		ImageLoader iml = new ImageLoader(image.getAbsolutePath());
		txt_datei_pfad.setText(image.getParent());
		if (leftOrRight == 0) {
			txt_datei_links.setText(image.getName());
			bilddatei_links = iml;
			bild_links.setImage(bilddatei_links);
			// The component is set again into the second window's pane for its side and repainted,
			// so the new image is shown there.
			view.pane_bild_links.setViewportView(bild_links);
			view.pane_bild_links.repaint();
			// The navigator is rebuilt after the loader field has been replaced, so anything it
			// reads from this controller while it is built sees the new image.
			navViewLinks = new NavigatorView(this, 0);
			pane_navigator_view_links.setViewportView(navViewLinks);
			pane_navigator_view_links.repaint();
		} else {
			txt_datei_rechts.setText(image.getName());
			bilddatei_rechts = iml;
			bild_rechts.setImage(bilddatei_rechts);
			view.pane_bild_rechts.setViewportView(bild_rechts);
			view.pane_bild_rechts.repaint();
			navViewRechts = new NavigatorView(this, 1);
			pane_navigator_view_rechts.setViewportView(navViewRechts);
			pane_navigator_view_rechts.repaint();
		}
	}

	/**
	 * Creates every widget, wires each listener to its handler method and lays out the four titled
	 * panels. It must run before any other code touches these fields.
	 */
	private void initComponents() {

		pane_datei = new JPanel();
		but_datei_oeffnen = new JButton();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		txt_datei_links = new JTextField();
		txt_datei_rechts = new JTextField();
		txt_datei_pfad = new JTextField();
		jLabel21 = new JLabel();
		jLabel101 = new JLabel();
		txt_aktuelledatei_index = new JTextField();
		jLabel111 = new JLabel();
		txt_aktuelledatei_max = new JTextField();
		but_datei_zurueck = new JButton();
		but_datei_vor = new JButton();
		pane_einstellungen = new JPanel();
		jLabel3 = new JLabel();
		spinner_versatz = new JSpinner();
		jLabel4 = new JLabel();
		jLabel5 = new JLabel();
		txt_abstand_kameras = new JTextField();
		jLabel6 = new JLabel();
		txt_abstand_chip = new JTextField();
		jLabel7 = new JLabel();
		jLabel8 = new JLabel();
		but_config_laden = new JButton();
		but_config_speichern = new JButton();
		jLabel9 = new JLabel();
		pane_daten = new JPanel();
		but_daten_importieren = new JButton();
		but_daten_speichern = new JButton();
		but_daten_leeren = new JButton();
		jScrollPane3 = new JScrollPane();
		daten_tabelle = new JTable();
		but_daten_exportieren = new JButton();
		but_bearbeiten = new JButton();
		pane_navigator = new JPanel();
		pane_navigator_view_links = new JScrollPane();
		pane_navigator_view_rechts = new JScrollPane();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Controller");
		// On closing, the local settings are saved first; EXIT_ON_CLOSE then ends the program.
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		pane_datei.setBackground(new java.awt.Color(238, 238, 238));
		pane_datei.setBorder(BorderFactory.createTitledBorder("File"));
		pane_datei.setName("pane_datei"); // NOI18N

		but_datei_oeffnen.setText("open file");
		but_datei_oeffnen.setName("but_datei_oeffnen"); // NOI18N
		but_datei_oeffnen.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_datei_oeffnenActionPerformed(evt);
			}
		});

		jLabel1.setText("Left:");
		jLabel1.setName("jLabel1"); // NOI18N

		jLabel2.setText("Right:");
		jLabel2.setName("jLabel2"); // NOI18N

		// The name fields are read-only and filled only by setImage. Their text drives the record
		// key and the guards of the step buttons.
		txt_datei_links.setEditable(false);
		txt_datei_links.setName("txt_datei_links"); // NOI18N

		txt_datei_rechts.setEditable(false);
		txt_datei_rechts.setName("txt_datei_rechts"); // NOI18N

		// The path field stays editable; a typed folder is used as the chooser start and by edit
		// record. The two listeners attached to it call handlers that do nothing.
		txt_datei_pfad.setName("txt_datei_pfad"); // NOI18N
		txt_datei_pfad.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txt_datei_pfadActionPerformed(evt);
			}
		});
		txt_datei_pfad.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
			@Override
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				txt_datei_pfadPropertyChange(evt);
			}
		});

		jLabel21.setText("Path:");
		jLabel21.setName("jLabel21"); // NOI18N

		jLabel101.setText("File");
		jLabel101.setName("jLabel101"); // NOI18N

		// The index field starts at "0" and is one-based once a file is open. Its Enter handler is
		// empty, but the step buttons parse whatever text it holds.
		txt_aktuelledatei_index.setText("0");
		txt_aktuelledatei_index.setName("txt_aktuelledatei_index"); // NOI18N
		txt_aktuelledatei_index.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txt_aktuelledatei_indexActionPerformed(evt);
			}
		});

		jLabel111.setText("of");
		jLabel111.setName("jLabel111"); // NOI18N

		// Starts at "0" and is set to the size of the file list when a file is opened.
		txt_aktuelledatei_max.setText("0");
		txt_aktuelledatei_max.setName("txt_aktuelledatei_max"); // NOI18N

		but_datei_zurueck.setText("<");
		but_datei_zurueck.setFocusTraversalPolicyProvider(true);
		but_datei_zurueck.setMargin(new java.awt.Insets(2, 2, 2, 2));
		but_datei_zurueck.setName("but_datei_zurueck"); // NOI18N
		but_datei_zurueck.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_datei_zurueckActionPerformed(evt);
			}
		});

		but_datei_vor.setText(">");
		but_datei_vor.setMargin(new java.awt.Insets(2, 2, 2, 2));
		but_datei_vor.setName("but_datei_vor"); // NOI18N
		but_datei_vor.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_datei_vorActionPerformed(evt);
			}
		});

		GroupLayout pane_dateiLayout = new GroupLayout(pane_datei);
		pane_datei.setLayout(pane_dateiLayout);
		pane_dateiLayout.setHorizontalGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(pane_dateiLayout.createSequentialGroup()
						.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(pane_dateiLayout.createSequentialGroup().addGap(57, 57, 57)
										.addComponent(but_datei_oeffnen)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel101)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(txt_aktuelledatei_index, GroupLayout.PREFERRED_SIZE, 22,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel111)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(txt_aktuelledatei_max, GroupLayout.PREFERRED_SIZE, 32,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(but_datei_zurueck)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(but_datei_vor))
								.addGroup(pane_dateiLayout.createSequentialGroup().addContainerGap()
										.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(jLabel1).addComponent(jLabel2).addComponent(jLabel21))
										.addGap(10, 10, 10)
										.addGroup(pane_dateiLayout
												.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(txt_datei_pfad, GroupLayout.DEFAULT_SIZE, 316,
														Short.MAX_VALUE)
												.addComponent(txt_datei_links, GroupLayout.DEFAULT_SIZE, 316,
														Short.MAX_VALUE)
												.addComponent(txt_datei_rechts, GroupLayout.DEFAULT_SIZE, 316,
														Short.MAX_VALUE))))
						.addContainerGap()));
		pane_dateiLayout.setVerticalGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				pane_dateiLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(txt_datei_pfad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel21))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(txt_datei_links, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel1))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(txt_datei_rechts, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel2))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pane_dateiLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(but_datei_oeffnen).addComponent(jLabel101)
								.addComponent(txt_aktuelledatei_index, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel111)
								.addComponent(txt_aktuelledatei_max, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(but_datei_zurueck).addComponent(but_datei_vor))));

		pane_einstellungen.setBackground(new java.awt.Color(238, 238, 238));
		pane_einstellungen.setBorder(BorderFactory.createTitledBorder("Configuration"));
		pane_einstellungen.setFocusable(false);
		pane_einstellungen.setName("pane_einstellungen"); // NOI18N

		jLabel3.setText("Y-Offset");
		jLabel3.setName("jLabel3"); // NOI18N

		spinner_versatz.setName("spinner_versatz"); // NOI18N
		spinner_versatz.addChangeListener(new javax.swing.event.ChangeListener() {
			@Override
			public void stateChanged(javax.swing.event.ChangeEvent evt) {
				spinner_versatzStateChanged(evt);
			}
		});

		jLabel4.setText("Pixel");
		jLabel4.setName("jLabel4"); // NOI18N

		jLabel5.setText("distance cameras");
		jLabel5.setName("jLabel5"); // NOI18N

		txt_abstand_kameras.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		txt_abstand_kameras.setText("0");
		txt_abstand_kameras.setName("txt_abstand_kameras"); // NOI18N
		txt_abstand_kameras.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txt_abstand_kamerasActionPerformed(evt);
			}
		});

		jLabel6.setText("distance chip/lense:");
		jLabel6.setName("jLabel6"); // NOI18N

		txt_abstand_chip.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		txt_abstand_chip.setText("0");
		txt_abstand_chip.setName("txt_abstand_chip"); // NOI18N
		txt_abstand_chip.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txt_abstand_chipActionPerformed(evt);
			}
		});

		jLabel7.setText("mm");
		jLabel7.setName("jLabel7"); // NOI18N

		jLabel8.setText("Pixel");
		jLabel8.setName("jLabel8"); // NOI18N

		but_config_laden.setText("load");
		but_config_laden.setName("but_config_laden"); // NOI18N
		but_config_laden.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_config_ladenActionPerformed(evt);
			}
		});

		but_config_speichern.setText("save");
		but_config_speichern.setName("but_config_speichern"); // NOI18N
		but_config_speichern.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_config_speichernActionPerformed(evt);
			}
		});

		jLabel9.setText("Configuration:");
		jLabel9.setName("jLabel9"); // NOI18N

		GroupLayout pane_einstellungenLayout = new GroupLayout(pane_einstellungen);
		pane_einstellungen.setLayout(pane_einstellungenLayout);
		pane_einstellungenLayout.setHorizontalGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(pane_einstellungenLayout.createSequentialGroup().addContainerGap()
						.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabel3)
								.addComponent(jLabel5).addComponent(jLabel6))
						.addGap(18, 18, 18).addGroup(pane_einstellungenLayout
								.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(spinner_versatz,GroupLayout.DEFAULT_SIZE,80,Short.MAX_VALUE)
								.addComponent(txt_abstand_kameras, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
								.addComponent(txt_abstand_chip, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(jLabel8).addComponent(jLabel4)
								.addComponent(jLabel7))
						.addGap(46, 46, 46)
						.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(but_config_speichern, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
								.addComponent(jLabel9).addComponent(but_config_laden, GroupLayout.DEFAULT_SIZE, 90,Short.MAX_VALUE))
						.addContainerGap()));
		pane_einstellungenLayout.setVerticalGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(pane_einstellungenLayout.createSequentialGroup()
						.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(pane_einstellungenLayout.createSequentialGroup()
										.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(jLabel3).addComponent(jLabel9))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(jLabel5)
												.addComponent(but_config_laden))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(jLabel6)
												.addComponent(but_config_speichern)))
								.addGroup(pane_einstellungenLayout.createSequentialGroup().addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(spinner_versatz, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
										.addComponent(jLabel4))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(txt_abstand_kameras,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel7))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(pane_einstellungenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
												.addComponent(txt_abstand_chip, GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel8))))
						.addGap(37, 37, 37)));

		pane_daten.setBackground(new java.awt.Color(238, 238, 238));
		pane_daten.setBorder(BorderFactory.createTitledBorder("Daten"));
		pane_daten.setName("pane_daten"); // NOI18N

		but_daten_importieren.setText("import");
		but_daten_importieren.setName("but_daten_importieren"); // NOI18N
		but_daten_importieren.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_daten_importierenActionPerformed(evt);
			}
		});

		but_daten_speichern.setText("save");
		but_daten_speichern.setName("but_daten_speichern"); // NOI18N
		but_daten_speichern.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_daten_speichernActionPerformed(evt);
			}
		});

		but_daten_leeren.setText("delete record");
		but_daten_leeren.setName("but_daten_leeren"); // NOI18N
		but_daten_leeren.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_daten_leerenActionPerformed(evt);
			}
		});

		jScrollPane3.setName("jScrollPane3"); // NOI18N

		// With a row sorter the view order can differ from the model order, which is why the
		// delete and edit handlers convert the selected row to a model index.
		daten_tabelle.setAutoCreateRowSorter(true);
		// The model starts with four placeholder rows of nulls under the six column headers.
		daten_tabelle.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { null, null, null, null, null, null }, { null, null, null, null, null, null },
						{ null, null, null, null, null, null }, { null, null, null, null, null, null } },
				new String[] { "Datei", "X1", "Y1", "X2", "Y2", "Wert" }));
		daten_tabelle.setName("daten_tabelle"); // NOI18N
		jScrollPane3.setViewportView(daten_tabelle);

		but_daten_exportieren.setText("export as CSV");
		but_daten_exportieren.setName("but_daten_exportieren"); // NOI18N
		but_daten_exportieren.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_daten_exportierenActionPerformed(evt);
			}
		});

		but_bearbeiten.setText("edit record");
		but_bearbeiten.setName("but_bearbeiten"); // NOI18N
		but_bearbeiten.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				but_bearbeitenActionPerformed(evt);
			}
		});

		GroupLayout pane_datenLayout = new GroupLayout(pane_daten);
		pane_daten.setLayout(pane_datenLayout);
		pane_datenLayout.setHorizontalGroup(pane_datenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, pane_datenLayout.createSequentialGroup().addContainerGap()
						.addGroup(pane_datenLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(jScrollPane3, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,1069, Short.MAX_VALUE)
								.addGroup(pane_datenLayout.createSequentialGroup().addComponent(but_daten_importieren)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(but_daten_speichern)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(but_daten_exportieren)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 650, Short.MAX_VALUE)
										.addComponent(but_bearbeiten)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(but_daten_leeren)))
						.addContainerGap()));
		pane_datenLayout.setVerticalGroup(pane_datenLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				pane_datenLayout.createSequentialGroup()
						.addGroup(pane_datenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(but_daten_importieren)
								.addComponent(but_daten_speichern).addComponent(but_daten_leeren)
								.addComponent(but_daten_exportieren).addComponent(but_bearbeiten))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)));

		pane_navigator.setBackground(new java.awt.Color(238, 238, 238));
		pane_navigator.setBorder(BorderFactory.createTitledBorder("Navigator"));
		pane_navigator.setName("pane_navigator"); // NOI18N

		// The navigator panes have a fixed size of 326 by 232 and no scroll bars, so content
		// beyond that area is not reachable by scrolling.
		pane_navigator_view_links.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		pane_navigator_view_links.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		pane_navigator_view_links.setMaximumSize(new java.awt.Dimension(326, 232));
		pane_navigator_view_links.setMinimumSize(new java.awt.Dimension(326, 232));
		pane_navigator_view_links.setName("pane_navigator_view_links"); // NOI18N

		pane_navigator_view_rechts.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		pane_navigator_view_rechts.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		pane_navigator_view_rechts.setMaximumSize(new java.awt.Dimension(326, 232));
		pane_navigator_view_rechts.setMinimumSize(new java.awt.Dimension(326, 232));
		pane_navigator_view_rechts.setName("pane_navigator_view_rechts"); // NOI18N

		GroupLayout pane_navigatorLayout = new GroupLayout(pane_navigator);
		pane_navigator.setLayout(pane_navigatorLayout);
		pane_navigatorLayout.setHorizontalGroup(pane_navigatorLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				pane_navigatorLayout.createSequentialGroup()
						.addComponent(pane_navigator_view_links, GroupLayout.PREFERRED_SIZE, 338,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pane_navigator_view_rechts, GroupLayout.PREFERRED_SIZE, 338,
								GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		pane_navigatorLayout.setVerticalGroup(pane_navigatorLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pane_navigator_view_links,
				GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE).addComponent(pane_navigator_view_rechts,
						GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE));

		// File and configuration panels are stacked on the left with the navigator to their right;
		// the data panel spans the full width below and takes any extra height.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(pane_daten, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
												.addComponent(pane_einstellungen, 0,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(pane_datei, GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(pane_navigator, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addComponent(pane_datei, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(pane_einstellungen, GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addComponent(pane_navigator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pane_daten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));

		// Sizes the window to the preferred sizes of the layout.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	private void but_datei_oeffnenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_datei_oeffnenActionPerformed

		JFileChooser fc = new JFileChooser(txt_datei_pfad.getText());
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			@Override
			public boolean accept(File f) {
				// Directories are accepted so the user can browse into them; files pass only with
				// a .jpg ending, in any case.
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".jpg");
			}

			@Override
			public String getDescription() {
				return "JPG-Files";
			}
		});
		int state = fc.showOpenDialog(null);
		if (state == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			// A new FileList of the chosen file's folder replaces the previous one, so the step
			// buttons then walk that folder.
			filelist = new FileList(file.getParent());
			txt_aktuelledatei_max.setText("" + filelist.list.size());
			txt_aktuelledatei_index.setText("" + (filelist.getIndexOfFile(file.getPath()) + 1));
			// setFile runs after the list exists, because its left branch looks the file up in
			// filelist.
			setFile(file);
		}
	}// GEN-LAST:event_but_datei_oeffnenActionPerformed

	private void txt_aktuelledatei_indexActionPerformed(ActionEvent evt) {// GEN-FIRST:event_txt_aktuelledatei_indexActionPerformed
	}// GEN-LAST:event_txt_aktuelledatei_indexActionPerformed

	private void but_config_ladenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_config_ladenActionPerformed
		// Starts in the current folder with config.csv preselected; after a load, the fields are
		// refreshed from the new values.
		JFileChooser fc = new JFileChooser(txt_datei_pfad.getText());
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
			}

			@Override
			public String getDescription() {
				return "CSV-Files";
			}
		});
		fc.setSelectedFile(new File(txt_datei_pfad.getText() + File.separator + "config.csv"));
		int state = fc.showOpenDialog(null);
		if (state == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			config.loadConfig(file);
			setVarsFromConfig();
		}
	}// GEN-LAST:event_but_config_ladenActionPerformed

	private void but_config_speichernActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_config_speichernActionPerformed
		// The fields are copied into config before the dialog opens, so the map holds the current
		// values even if the user cancels.
		getVarsToConfig();
		JFileChooser fc = new JFileChooser(txt_datei_pfad.getText());
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
			}

			@Override
			public String getDescription() {
				return "CSV-Files";
			}
		});
		fc.setSelectedFile(new File(txt_datei_pfad.getText() + File.separator + "config.csv"));
		int state = fc.showSaveDialog(null);
		if (state == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			// The .csv ending is added when it is missing, e.g. a name "setup" is saved as
			// "setup.csv".
			if (!file.getName().toLowerCase().endsWith(".csv")) {
				file = new File(file.getAbsolutePath() + ".csv");
			}
			config.saveConfig(file);
		}
	}// GEN-LAST:event_but_config_speichernActionPerformed

	private void but_daten_importierenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_daten_importierenActionPerformed

		JFileChooser fc = new JFileChooser(txt_datei_pfad.getText());
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
			}

			@Override
			public String getDescription() {
				return "CSV-Files";
			}
		});
		fc.setSelectedFile(new File(txt_datei_pfad.getText() + File.separator + "results.csv"));
		int state = fc.showOpenDialog(null);
		if (state == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			// A fresh Daten replaces the old one, so rows held only by the old object are not
			// carried over.
			daten = new Daten(daten_tabelle);
			// The new Daten gets the key of the pair on screen, so its imported markers are drawn.
			daten.aktuelleDatei = aktuelleDatei;
			daten.loadFromFile(file);
			// The view and both of its image components are repainted so the imported records show
			// at once.
			view.repaint();
			view.ic_links.repaint();
			view.ic_rechts.repaint();
			// A later save writes back to the imported file.
			datendatei = file;
		}
	}// GEN-LAST:event_but_daten_importierenActionPerformed

	private void but_datei_vorActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_datei_vorActionPerformed
		// The view is cleared before the guard, so it is cleared even when no step is taken.
		view.clean();
		// Steps only once a left name of at least two characters is shown, which means a pair has
		// been loaded.
		if (txt_datei_links.getText().length() > 1) {
			// Both fields are parsed with Integer.valueOf; text that is not an integer throws a
			// NumberFormatException.
			int currentfile = Integer.valueOf(txt_aktuelledatei_index.getText());
			int maxfiles = Integer.valueOf(txt_aktuelledatei_max.getText());
			// For example, at 3 of 10, getFile(3) returns the fourth entry, which is position 4;
			// at 10 of 10, nothing is loaded.
			if (currentfile < maxfiles) {
				setFile(filelist.getFile(currentfile)); // 1-basiert zu 0-basiert
			}
		}
	}// GEN-LAST:event_but_datei_vorActionPerformed

	private void but_datei_zurueckActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_datei_zurueckActionPerformed
		view.clean();
		if (txt_datei_links.getText().length() > 1) {
			int currentfile = Integer.valueOf(txt_aktuelledatei_index.getText());
			// For example, at position 3, getFile(1) returns the second entry; at position 1,
			// nothing is loaded.
			if (currentfile > 1) {
				setFile(filelist.getFile(currentfile - 2)); // 1-basiert zu 0-basiert
			}
		}
	}// GEN-LAST:event_but_datei_zurueckActionPerformed

	private void but_daten_speichernActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_daten_speichernActionPerformed
		// With no file chosen yet, saving falls through to export, which asks for a file and
		// remembers it.
		if (datendatei != null) {

			daten.saveToFile(datendatei);
		} else {
			but_daten_exportierenActionPerformed(evt);
		}
	}// GEN-LAST:event_but_daten_speichernActionPerformed

	private void but_daten_leerenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_daten_leerenActionPerformed

		// getSelectedRow returns -1 when no row is selected, and that value goes to daten.remove
		// unchanged. A real selection is a view index and is turned into the model index.
		int selected = daten_tabelle.getSelectedRow();
		if (selected >= 0) selected = daten_tabelle.convertRowIndexToModel(selected);
		daten.remove(selected);
	}// GEN-LAST:event_but_daten_leerenActionPerformed

	/**
	 * Any change of the Y-offset repaints the view so that the new offset is drawn.
	 */
	private void spinner_versatzStateChanged(ChangeEvent evt) {// GEN-FIRST:event_spinner_versatzStateChanged
		view.repaint();
	}// GEN-LAST:event_spinner_versatzStateChanged

	private void but_daten_exportierenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_daten_exportierenActionPerformed
		JFileChooser fc = new JFileChooser(txt_datei_pfad.getText());
		fc.setFileFilter(new javax.swing.filechooser.FileFilter() {
			@Override
			public boolean accept(File f) {
				return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
			}

			@Override
			public String getDescription() {
				return "CSV-Files";
			}
		});
		fc.setSelectedFile(new File(txt_datei_pfad.getText() + File.separator + "results.csv"));
		int state = fc.showSaveDialog(null);
		if (state == JFileChooser.APPROVE_OPTION) {
			File file = fc.getSelectedFile();
			if (!file.getName().toLowerCase().endsWith(".csv")) {
				file = new File(file.getAbsolutePath() + ".csv");
			}
			// The file is remembered before writing, so later saves go to it without asking.
			datendatei = file;
			daten.saveToFile(file);
		}

	}// GEN-LAST:event_but_daten_exportierenActionPerformed

	/**
	 * Loads a table record back into the view and shows its image pair. The record is handed to
	 * the view first, then the pair is loaded, then the view recomputes.
	 */
	private void but_bearbeitenActionPerformed(ActionEvent evt) {// GEN-FIRST:event_but_bearbeitenActionPerformed
		view.clean();
		int selected = daten_tabelle.getSelectedRow();
		if (selected >= 0) selected = daten_tabelle.convertRowIndexToModel(selected);
		try {
			Datensatz d = daten.getRow(selected);
			view.setDatensatz(d);
			// Rebuilds the left file name from the record key, e.g. key IMG_0042 gives folder +
			// separator + "IMG_0042_L.jpg", the reverse of the six-character cut in setFile.
			String pfad = txt_datei_pfad.getText() + File.separator + d.datei + "_L.jpg";
			// The whole path, folder included, is upper-cased before it is looked up.
			int idx = filelist.getIndexOfFile(pfad.toUpperCase());
			setFile(filelist.getFile(idx));
			view.berechnen();
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			Fehler f = new Fehler("Der Datensatz konnte nicht geladen werden");
			f.setVisible(true);
		}
	}// GEN-LAST:event_but_bearbeitenActionPerformed

	/**
	 * Copies the fields into config and writes them to localconf.csv in the working directory, the
	 * same file the constructor reads. Any exception is ignored, so closing goes on even if the
	 * write fails.
	 */
	public void saveLocalconf() {
		try {
			getVarsToConfig();
			File file = new File("localconf.csv");

			config.saveConfig(file);
		} catch (Exception ex) {

		}
	}

	private void txt_datei_pfadActionPerformed(ActionEvent evt) {// GEN-FIRST:event_txt_datei_pfadActionPerformed
	}// GEN-LAST:event_txt_datei_pfadActionPerformed

	private void txt_datei_pfadPropertyChange(PropertyChangeEvent evt) {// GEN-FIRST:event_txt_datei_pfadPropertyChange
	}// GEN-LAST:event_txt_datei_pfadPropertyChange

	private void formWindowClosing(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowClosing

		saveLocalconf();
	}// GEN-LAST:event_formWindowClosing

	/**
	 * Pressing Enter in either distance field recomputes the view.
	 */
	private void txt_abstand_kamerasActionPerformed(ActionEvent evt) {// GEN-FIRST:event_txt_abstand_kamerasActionPerformed
		view.berechnen();
	}// GEN-LAST:event_txt_abstand_kamerasActionPerformed

	private void txt_abstand_chipActionPerformed(ActionEvent evt) {// GEN-FIRST:event_txt_abstand_chipActionPerformed
		view.berechnen();
	}// GEN-LAST:event_txt_abstand_chipActionPerformed

	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {

		// The frame is created on the event dispatch thread; its constructor also builds and shows
		// the second window there.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new Controller().setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton but_bearbeiten;
	private javax.swing.JButton but_config_laden;
	private javax.swing.JButton but_config_speichern;
	private javax.swing.JButton but_datei_oeffnen;
	private javax.swing.JButton but_datei_vor;
	private javax.swing.JButton but_datei_zurueck;
	private javax.swing.JButton but_daten_exportieren;
	private javax.swing.JButton but_daten_importieren;
	private javax.swing.JButton but_daten_leeren;
	private javax.swing.JButton but_daten_speichern;
	private javax.swing.JTable daten_tabelle;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel101;
	private javax.swing.JLabel jLabel111;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel21;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JScrollPane jScrollPane3;
	private javax.swing.JPanel pane_datei;
	private javax.swing.JPanel pane_daten;
	private javax.swing.JPanel pane_einstellungen;
	private javax.swing.JPanel pane_navigator;
	private javax.swing.JScrollPane pane_navigator_view_links;
	private javax.swing.JScrollPane pane_navigator_view_rechts;
	/**
	 * These widgets are public, so objects that hold the controller can read the offset, the
	 * distances and the file fields directly.
	 */
	public javax.swing.JSpinner spinner_versatz;
	public javax.swing.JTextField txt_abstand_chip;
	public javax.swing.JTextField txt_abstand_kameras;
	private javax.swing.JTextField txt_aktuelledatei_index;
	private javax.swing.JTextField txt_aktuelledatei_max;
	public javax.swing.JTextField txt_datei_links;
	public javax.swing.JTextField txt_datei_pfad;
	public javax.swing.JTextField txt_datei_rechts;
	// End of variables declaration//GEN-END:variables
}
