/*
 * Builds the main Swing window where matching points are marked on a left and a right image and
 * turned into a length, a height and their ratio. The constructor takes both ImageComponent
 * objects and the Daten store from the Controller, lays out the panels and couples the two image
 * scroll panes through listeners that share two Dimension objects. berechnen runs on every repaint
 * of this frame; it reads up to four click points per image, fills the labels, computes l and h
 * with laenge and passes the ratio to the BestimmungsListe. A valid save adds or updates a
 * Datensatz in Daten, then clears the form.
 */
package renmelix;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds the state that the event handlers share: the two image components with their click points,
 * the id of the record being edited, the display mode and the last computed measurements.
 */
public class StereoView extends JFrame{

	/**
	 * Last results of berechnen: l from the start/end point pairs, h from the bottom/top pairs,
	 * and verhaeltnis as l/h rounded to two decimals. The save handler stores l and h as they
	 * stand, so they reflect the most recent berechnen run rather than a fresh calculation.
	 */
	double l,h, verhaeltnis;

	/**
	 * These are the same ImageComponent objects the Controller holds, so click points set by the
	 * mouse listeners or by setDatensatz are seen by both this class and the Controller.
	 */
	public ImageComponent ic_links;
	/**
	 * Created as 0x0 in the constructor. The same instance goes to the left PaneMouseListener and
	 * to both PaneAdjustmentListeners: as the own-side argument of the left one and as the
	 * other-side argument of the right one.
	 */
	public Dimension ic_links_scroll;
	
	public ImageComponent ic_rechts;
	public Dimension ic_rechts_scroll;
	
	public Daten daten;
	/**
	 * Source of the image components, the Daten store, the current file and the two distance text
	 * fields that laenge, getPoint and getPointX parse on every call.
	 */
	Controller controller;
	BestimmungsListe bl;
	BestimmungMouseListener bml;
	
	/**
	 * Id of the Datensatz loaded by setDatensatz. Null means the form holds a new record. The save
	 * handler uses it to choose between daten.add and daten.update, and clean resets it to null.
	 */
	public Integer datensatzInBearbeitung;
	/**
	 * Registered with the default Toolkit in the constructor as an AWTEventListener, so it
	 * receives key events dispatched anywhere in the application, not only those aimed at this
	 * frame's focused component.
	 */
	public StereoViewKeylistener viewKeylistener;
	/**
	 * Display mode read by setAnzeige: 0 shows both images, 1 only the left one, 2 only the right
	 * one. Any other value leaves the split position and the border title unchanged.
	 */
	public int anzeige = 0;
	private JButton but_clickcycler_0;
	private JButton but_clickcycler_1;
	private JButton but_clickcycler_2;
	private JButton but_clickcycler_3;
	private JButton but_loeschen;
	private JButton but_neuerDatensatz;
	private JButton but_zeigebeide;
	private JButton but_zeigelinks;
	private JButton but_zeigerechts;
	public JCheckBox chk_hsync;
	public JCheckBox chk_vsync;
	private JLabel jLabel1;
	private JLabel jLabel15;
	private JLabel jLabel16;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel pan_koordinaten;
	private JPanel pan_lr;
	public JScrollPane pane_bild_links;
	public JScrollPane pane_bild_rechts;
	private JScrollPane pane_bestimmung;
	private JSplitPane splitPane;
	public JTextField txt_bemerkungen;
	public JTextField txt_fischart;
	private JLabel txt_ende;
	private JLabel txt_hoehe;
	private JLabel txt_laenge;
	private JLabel txt_oben;
	private JLabel txt_start;
	private JLabel txt_unten;
	private JLabel txt_verhaeltnis;


	/**
	 * Order matters here. The controller's image components and Daten are taken first.
	 * initComponents then creates every pane and label. Only after that can listeners be attached
	 * to pane_bild_links and pane_bild_rechts, which are null before it runs. setAnzeige comes
	 * last so that the split and the border title match the starting mode 0.
	 */
	public StereoView(Controller controller){
		this.controller = controller;
		this.ic_links = controller.bild_links;
		this.ic_rechts = controller.bild_rechts;
		daten = controller.daten;
		initComponents();
		
		this.ic_links_scroll = new Dimension(0,0);
		this.ic_rechts_scroll = new Dimension(0,0);
		
		// Each side's horizontal and vertical scroll bars report to one listener. That listener is
		// built with its own pane first and the other pane second, with the two offset Dimensions
		// in the same order. The next argument is 0 for the left side and 1 for the right side.
		AdjustmentListener listener_links = new PaneAdjustmentListener(pane_bild_links, pane_bild_rechts, ic_links_scroll, ic_rechts_scroll, 0, this);
		this.pane_bild_links.getHorizontalScrollBar().addAdjustmentListener(listener_links);
		this.pane_bild_links.getVerticalScrollBar().addAdjustmentListener(listener_links);
		
		AdjustmentListener listener_rechts = new PaneAdjustmentListener(pane_bild_rechts, pane_bild_links, ic_rechts_scroll, ic_links_scroll, 1, this);
		this.pane_bild_rechts.getHorizontalScrollBar().addAdjustmentListener(listener_rechts);
		this.pane_bild_rechts.getVerticalScrollBar().addAdjustmentListener(listener_rechts);
		
		// The mouse listeners go on the scroll panes, not on the image components. Each listener
		// gets the image component and the offset Dimension of its own side.
		PaneMouseListener m_listener_links = new PaneMouseListener(ic_links, ic_links_scroll, this);
		PaneMouseListener m_listener_rechts = new PaneMouseListener(ic_rechts, ic_rechts_scroll, this);
		
		this.pane_bild_links.addMouseListener(m_listener_links);
		this.pane_bild_rechts.addMouseListener(m_listener_rechts);
		this.pane_bild_links.addMouseMotionListener(m_listener_links);
		this.pane_bild_rechts.addMouseMotionListener(m_listener_rechts);
		
		// The list becomes the viewport of pane_bestimmung. Its mouse listener is built with both
		// the controller and the list.
		bl = new BestimmungsListe();
		pane_bestimmung.setViewportView(bl);
		bml = new BestimmungMouseListener(controller, bl);
		
		bl.addMouseListener(bml);
		bl.addMouseMotionListener(bml);

		viewKeylistener = new StereoViewKeylistener(this);		
		// KEY_EVENT_MASK limits the global listener to key events; mouse and other events do not
		// reach it.
		Toolkit.getDefaultToolkit().addAWTEventListener(viewKeylistener, AWTEvent.KEY_EVENT_MASK);		
		setAnzeige();

	}

	/**
	 * Applies the current anzeige to the vertical split pane, where the left image is on top and
	 * the right image below. Mode 0 puts the divider at half the height. Mode 1 passes the double
	 * 1.0, a proportion that moves the divider to the bottom so the left image fills the pane.
	 * Mode 2 passes the int 2, an absolute pixel position, which leaves nearly all of the room to
	 * the right image. Each mode also retitles pan_lr.
	 */
	public void setAnzeige(){
		if (this.anzeige == 0)
		{
			this.splitPane.setDividerLocation(0.5);
			TitledBorder title =  BorderFactory.createTitledBorder("Images (left/right)");
			pan_lr.setBorder(title);
	
		}
		if (this.anzeige == 1)
		{
			// The cast selects the proportional overload. Without it, 1 would mean one pixel and
			// give the opposite result.
			this.splitPane.setDividerLocation((double)1);
			TitledBorder title =  BorderFactory.createTitledBorder("left image");
			pan_lr.setBorder(title);
		}
		if (this.anzeige == 2)
		{
			// The int overload sets pixels rather than a proportion. With a split height of 600
			// pixels, the top image keeps only 2 of them.
			this.splitPane.setDividerLocation(2);
			TitledBorder title =  BorderFactory.createTitledBorder("right image");
			pan_lr.setBorder(title);
		}

	}

	/**
	 * Creates every control, then configures each one, then lays out four panels with GroupLayout,
	 * and ends with pack(), which sizes the frame from the preferred sizes. The content pane
	 * stacks jPanel3 (view options), pan_koordinaten, jPanel2 (details) and pane_bestimmung in a
	 * left column. pan_lr, which holds the split pane, sits to their right and stretches to fill
	 * the remaining space.
	 */
	private void initComponents() {

        pan_koordinaten = new JPanel();
        jLabel7 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        jLabel5 = new JLabel();
        txt_start = new JLabel();
        txt_ende = new JLabel();
        txt_oben = new JLabel();
        txt_unten = new JLabel();
        jLabel4 = new JLabel();
        jLabel8 = new JLabel();
        txt_laenge = new JLabel();
        txt_hoehe = new JLabel();
        txt_verhaeltnis = new JLabel();
        jLabel9 = new JLabel();

        but_clickcycler_0 = new JButton();
        but_clickcycler_1 = new JButton();
        but_clickcycler_2 = new JButton();
        but_clickcycler_3 = new JButton();
        but_loeschen = new JButton();


        pan_lr = new JPanel();
        splitPane = new JSplitPane();
        pane_bild_links = new JScrollPane();

        pane_bild_rechts = new JScrollPane();
        pane_bestimmung = new JScrollPane();
        
        jPanel3 = new JPanel();
        chk_hsync = new JCheckBox();
        chk_vsync = new JCheckBox();
        jLabel1 = new JLabel();
        but_zeigelinks = new JButton();
        but_zeigerechts = new JButton();
        but_zeigebeide = new JButton();
        jPanel2 = new JPanel();
        txt_fischart = new JTextField();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        txt_bemerkungen = new JTextField();
        but_neuerDatensatz = new JButton();


        // EXIT_ON_CLOSE makes closing this window end the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("StereoView");
        setBackground(new java.awt.Color(238, 238, 238));
        // Every resize of the frame re-applies the current display mode through
        // formComponentResized. A proportional divider position is turned into pixels only once,
        // so it would not follow a new size by itself.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });

        pan_koordinaten.setBorder(BorderFactory.createTitledBorder("Coordinates"));
        pan_koordinaten.setName("pan_koordinaten");

        // Each point row gets a bold Tahoma label in its own colour: Front blue, Back red, Top
        // yellow, Bottom green. In pan_koordinaten, Front shares a row with txt_start and button
        // 0, Back with txt_ende and button 1, Top with txt_oben and button 2, and Bottom with
        // txt_unten and button 3.
        jLabel7.setFont(new Font("Tahoma", 1, 11));
        jLabel7.setForeground(new Color(0, 255, 0));
        jLabel7.setText("Buttom:");
        jLabel7.setName("jLabel7");

        jLabel3.setFont(new Font("Tahoma", 1, 11));
        jLabel3.setForeground(new Color(0, 0, 255));
        jLabel3.setText("Front:");
        jLabel3.setName("jLabel3");

        jLabel6.setFont(new Font("Tahoma", 1, 11));
        jLabel6.setForeground(new Color(255, 255, 0));
        jLabel6.setText("Top:");
        jLabel6.setName("jLabel6");

        jLabel5.setFont(new Font("Tahoma", 1, 11));
        jLabel5.setForeground(new Color(255, 0, 0));
        jLabel5.setText("Back:");
        jLabel5.setName("jLabel5");

        txt_start.setFont(new Font("Tahoma", 1, 11));
        txt_start.setHorizontalAlignment(SwingConstants.LEFT);
        // This starting text matches what berechnen writes when no points are set, because it
        // substitutes 0 for every missing point.
        txt_start.setText("L: (0/0) R: (0/0)");
        txt_start.setName("txt_start");

        txt_ende.setFont(new Font("Tahoma", 1, 11));
        txt_ende.setHorizontalAlignment(SwingConstants.LEFT);
        txt_ende.setText("L: (0/0) R: (0/0)");
        txt_ende.setName("txt_ende");

        txt_oben.setFont(new Font("Tahoma", 1, 11));
        txt_oben.setHorizontalAlignment(SwingConstants.LEFT);
        txt_oben.setText("L: (0/0) R: (0/0)");
        txt_oben.setName("txt_oben");

        txt_unten.setFont(new Font("Tahoma", 1, 11));
        txt_unten.setHorizontalAlignment(SwingConstants.LEFT);
        txt_unten.setText("L: (0/0) R: (0/0)");
        txt_unten.setName("txt_unten");

        jLabel4.setFont(new Font("Tahoma", 1, 11));
        jLabel4.setText("Length:");
        jLabel4.setName("jLabel4");

        jLabel8.setFont(new Font("Tahoma", 1, 11));
        jLabel8.setText("Height:");
        jLabel8.setName("jLabel8");

        txt_laenge.setFont(new Font("Tahoma", 1, 11));
        txt_laenge.setHorizontalAlignment(SwingConstants.LEFT);
        txt_laenge.setText("0mm");
        txt_laenge.setName("txt_laenge");

        txt_hoehe.setFont(new Font("Tahoma", 1, 11));
        txt_hoehe.setHorizontalAlignment(SwingConstants.LEFT);
        txt_hoehe.setText("0mm");
        txt_hoehe.setName("txt_hoehe");

        txt_verhaeltnis.setFont(new Font("Tahoma", 1, 11));
        txt_verhaeltnis.setHorizontalAlignment(SwingConstants.LEFT);
        txt_verhaeltnis.setText("0.0");
        txt_verhaeltnis.setName("txt_verhaeltnis");

        jLabel9.setFont(new Font("Tahoma", 1, 11));
        jLabel9.setText("Ratio:");
        jLabel9.setName("jLabel9");

        but_clickcycler_0.setText("B");
        but_clickcycler_0.setMargin(new Insets(0, 0, 0, 0));
        but_clickcycler_0.setName("but_clickcycler_0");
        but_clickcycler_0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_clickcycler_0ActionPerformed(evt);
            }
        });

        but_clickcycler_1.setText("B");
        but_clickcycler_1.setMargin(new Insets(0, 0, 0, 0));
        but_clickcycler_1.setName("but_clickcycler_1");
        but_clickcycler_1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_clickcycler_1ActionPerformed(evt);
            }
        });

        but_clickcycler_2.setText("B");
        but_clickcycler_2.setMargin(new Insets(0, 0, 0, 0));
        but_clickcycler_2.setName("but_clickcycler_2");
        but_clickcycler_2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_clickcycler_2ActionPerformed(evt);
            }
        });

        but_clickcycler_3.setText("B");
        but_clickcycler_3.setMargin(new Insets(0, 0, 0, 0));
        but_clickcycler_3.setName("but_clickcycler_3");
        but_clickcycler_3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_clickcycler_3ActionPerformed(evt);
            }
        });

        but_loeschen.setText("clear");
        but_loeschen.setName("but_loeschen");
        but_loeschen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_loeschenActionPerformed(evt);
            }
        });

        // Horizontal layout: the colour labels, then a 14-pixel gap, then the B buttons stretched
        // to one common width, then the value labels at fixed preferred widths of 140 to 170
        // pixels. The clear button sits below all of these rows.
        GroupLayout pan_koordinatenLayout = new GroupLayout(pan_koordinaten);
        pan_koordinaten.setLayout(pan_koordinatenLayout);
        pan_koordinatenLayout.setHorizontalGroup(
            pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pan_koordinatenLayout.createSequentialGroup()
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pan_koordinatenLayout.createSequentialGroup()
                        .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel4)
                            .addComponent(jLabel8)
                            .addComponent(jLabel9)
                            .addGroup(pan_koordinatenLayout.createSequentialGroup()
                                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel3)
                                    .addComponent(jLabel5)
                                    .addComponent(jLabel6)
                                    .addComponent(jLabel7))
                                .addGap(14, 14, 14)
                                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(but_clickcycler_3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(but_clickcycler_2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(but_clickcycler_1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(but_clickcycler_0))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txt_verhaeltnis, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_start, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_ende, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_oben, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_unten, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_hoehe, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txt_laenge, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(but_loeschen))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical layout: one baseline-aligned row per point in the order Front, Back, Top,
        // Bottom, then the Length, Height and Ratio rows, then the clear button.
        pan_koordinatenLayout.setVerticalGroup(
            pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pan_koordinatenLayout.createSequentialGroup()
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(but_clickcycler_0)
                    .addComponent(txt_start))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(but_clickcycler_1)
                    .addComponent(txt_ende))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(but_clickcycler_2)
                    .addComponent(txt_oben))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(but_clickcycler_3)
                    .addComponent(txt_unten))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(txt_laenge))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(txt_hoehe))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pan_koordinatenLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(txt_verhaeltnis))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(but_loeschen)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pan_lr.setBorder(BorderFactory.createTitledBorder("Images (left/right)"));
        pan_lr.setName("pan_lr");
        pan_lr.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                pan_lrKeyPressed(evt);
            }
        });

        // VERTICAL_SPLIT stacks the panes, so the component passed to setLeftComponent below is
        // the top one and the one passed to setRightComponent is the bottom one.
        splitPane.setDividerLocation(0.5);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setName("splitPane");
        splitPane.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                splitPaneKeyPressed(evt);
            }
        });

        pane_bild_links.setName("pane_bild_links");
        pane_bild_links.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                pane_bild_linksPropertyChange(evt);
            }
        });
        pane_bild_links.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                pane_bild_linksVetoableChange(evt);
            }
        });
        splitPane.setLeftComponent(pane_bild_links);

        pane_bild_rechts.setName("pane_bild_rechts");
        splitPane.setRightComponent(pane_bild_rechts);

        GroupLayout pan_lrLayout = new GroupLayout(pan_lr);
        pan_lr.setLayout(pan_lrLayout);
        // The split pane fills pan_lr in both directions; 632 is only its preferred width.
        pan_lrLayout.setHorizontalGroup(
            pan_lrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE)
        );
        pan_lrLayout.setVerticalGroup(
            pan_lrLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(splitPane)
        );

        // The empty string gives a titled border that draws no caption.
        jPanel3.setBorder(BorderFactory.createTitledBorder(""));
        jPanel3.setName("jPanel3");

        chk_hsync.setSelected(true);
        chk_hsync.setText("H-Sync");
        chk_hsync.setName("chk_hsync");

        chk_vsync.setSelected(true);
        chk_vsync.setText("V-Sync");
        chk_vsync.setName("chk_vsync");

        jLabel1.setText("view:");
        jLabel1.setName("jLabel1");

        but_zeigelinks.setText("left image");
        but_zeigelinks.setToolTipText("F4");
        but_zeigelinks.setName("but_zeigelinks");
        but_zeigelinks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_zeigelinksActionPerformed(evt);
            }
        });

        but_zeigerechts.setText("right image");
        but_zeigerechts.setToolTipText("F5");
        but_zeigerechts.setName("but_zeigerechts");
        but_zeigerechts.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_zeigerechtsActionPerformed(evt);
            }
        });

        but_zeigebeide.setText("both");
        but_zeigebeide.setToolTipText("F6");
        but_zeigebeide.setName("but_zeigebeide");
        but_zeigebeide.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_zeigebeideActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(29, 29, 29)
                        .addComponent(chk_hsync)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(chk_vsync))
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(but_zeigelinks)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(but_zeigerechts)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(but_zeigebeide)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(chk_hsync)
                    .addComponent(chk_vsync))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(but_zeigelinks)
                    .addComponent(but_zeigerechts)
                    .addComponent(but_zeigebeide))
                .addContainerGap(33, Short.MAX_VALUE))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder("Details"));
        jPanel2.setName("jPanel2");

        txt_fischart.setName("txt_fischart");

        jLabel15.setFont(new Font("Tahoma", 1, 11));
        jLabel15.setText("Species:");
        jLabel15.setName("jLabel15");

        jLabel16.setFont(new Font("Tahoma", 1, 11));
        jLabel16.setText("Remarks:");
        jLabel16.setName("jLabel16");

        txt_bemerkungen.setName("txt_bemerkungen");

        // This button, labelled save, runs but_neuerDatensatzActionPerformed. That handler either
        // adds a new record or updates the record that is loaded.
        but_neuerDatensatz.setText("save");
        but_neuerDatensatz.setName("but_neuerDatensatz");
        but_neuerDatensatz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                but_neuerDatensatzActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(txt_fischart)
            .addComponent(txt_bemerkungen)
            .addComponent(but_neuerDatensatz, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel15)
                    .addComponent(jLabel16))
                .addContainerGap(199, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel15)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_fischart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel16)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txt_bemerkungen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(but_neuerDatensatz, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(pan_koordinaten, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pane_bestimmung, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE))
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pan_lr, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The left column starts 6 pixels from the top, and pane_bestimmung takes the spare height
        // (its preferred height is 167). pan_lr spans the full height beside the column.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pan_koordinaten, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pane_bestimmung, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(pan_lr, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        jPanel2.getAccessibleContext().setAccessibleName("Details");

        pack();
    }

	private void pane_bild_linksPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_pane_bild_linksPropertyChange
	}//GEN-LAST:event_pane_bild_linksPropertyChange


	/**
	 * Loads a stored record for editing. It keeps the record's id so that a later save updates it,
	 * and it rebuilds all eight click points from the stored coordinates. After this the points
	 * are non-null even where the record holds 0/0. The final this.repaint() goes through the
	 * override below, so berechnen refreshes the coordinate labels, l, h and the ratio from the
	 * loaded points.
	 */
	public void setDatensatz(Datensatz s)
	{

		this.datensatzInBearbeitung = s.id;
		ic_links.click1 = new Point(s.lx1, s.ly1);
		ic_links.click2 = new Point(s.lx2, s.ly2);
		ic_links.click3 = new Point(s.lx3, s.ly3);
		ic_links.click4 = new Point(s.lx4, s.ly4);

		ic_rechts.click1 = new Point(s.rx1, s.ry1);
		ic_rechts.click2 = new Point(s.rx2, s.ry2);
		ic_rechts.click3 = new Point(s.rx3, s.ry3);
		ic_rechts.click4 = new Point(s.rx4, s.ry4);
		ic_links.repaint();
		ic_rechts.repaint();
		this.repaint();
	}

	private void pane_bild_linksVetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {//GEN-FIRST:event_pane_bild_linksVetoableChange
	}//GEN-LAST:event_pane_bild_linksVetoableChange

	/**
	 * Resets the form to an empty new record. All eight points become null, which berechnen treats
	 * as 0/0. The coordinate labels show 0/0 again, and datensatzInBearbeitung becomes null so the
	 * next save adds a record instead of updating one. Only the two image components are
	 * repainted; this frame's own repaint, and with it berechnen, is not called here.
	 */
	public void clean()
	{	    this.ic_links.click1 = null;
			this.ic_links.click2 = null;
			this.ic_links.click3 = null;
			this.ic_links.click4 = null;
			this.ic_rechts.click1 = null;
			this.ic_rechts.click2 = null;
			this.ic_rechts.click3 = null;
			this.ic_rechts.click4 = null;
			this.txt_start.setText("L: (0/0) R: (0/0)");
			this.txt_ende.setText("L: (0/0) R: (0/0)");
			this.txt_oben.setText("L: (0/0) R: (0/0)");
			this.txt_unten.setText("L: (0/0) R: (0/0)");

			this.ic_links.repaint();
			this.ic_rechts.repaint();
	    	this.datensatzInBearbeitung = null;
	    	// Both labels are set to empty text, not to the starting 0mm.
	    	this.txt_laenge.setText("");
	    	this.txt_hoehe.setText("");

	}

	/**
	 * Re-applies the display mode so that a proportional divider position is recomputed for the
	 * new frame size.
	 */
	private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
		setAnzeige();
	}//GEN-LAST:event_formComponentResized

	/**
	 * Sets clickcycler to the same value on both image components. This button is on the Front
	 * row, whose coordinates berechnen shows in txt_start and uses for the length.
	 */
	private void but_clickcycler_0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_clickcycler_0ActionPerformed
		this.ic_links.clickcycler = 0;
		this.ic_rechts.clickcycler = 0;
	}//GEN-LAST:event_but_clickcycler_0ActionPerformed

	/**
	 * Same as above with 1, for the Back row shown in txt_ende.
	 */
	private void but_clickcycler_1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_clickcycler_1ActionPerformed
		this.ic_links.clickcycler = 1;
		this.ic_rechts.clickcycler = 1;
	}//GEN-LAST:event_but_clickcycler_1ActionPerformed

	/**
	 * Same with 2, for the Top row shown in txt_oben, which feeds the height.
	 */
	private void but_clickcycler_2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_clickcycler_2ActionPerformed
		this.ic_links.clickcycler = 2;
		this.ic_rechts.clickcycler = 2;
	}//GEN-LAST:event_but_clickcycler_2ActionPerformed

	/**
	 * Same with 3, for the Bottom row shown in txt_unten, which also feeds the height.
	 */
	private void but_clickcycler_3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_clickcycler_3ActionPerformed
		this.ic_links.clickcycler = 3;
		this.ic_rechts.clickcycler = 3;
	}//GEN-LAST:event_but_clickcycler_3ActionPerformed

	private void but_loeschenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_loeschenActionPerformed
		this.clean();
	}//GEN-LAST:event_but_loeschenActionPerformed

	private void splitPaneKeyPressed(KeyEvent evt) {//GEN-FIRST:event_splitPaneKeyPressed
	}//GEN-LAST:event_splitPaneKeyPressed

	private void pan_lrKeyPressed(KeyEvent evt) {//GEN-FIRST:event_pan_lrKeyPressed
	}//GEN-LAST:event_pan_lrKeyPressed

	/**
	 * Each of the three view buttons sets anzeige and re-applies it at once. Here that is mode 1,
	 * left image only.
	 */
	private void but_zeigelinksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_zeigelinksActionPerformed
		this.anzeige = 1;
		setAnzeige();
	}//GEN-LAST:event_but_zeigelinksActionPerformed

	private void but_zeigerechtsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_zeigerechtsActionPerformed
		this.anzeige = 2;
		setAnzeige();
	}//GEN-LAST:event_but_zeigerechtsActionPerformed

	private void but_zeigebeideActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_zeigebeideActionPerformed
		this.anzeige = 0;
		setAnzeige();
	}//GEN-LAST:event_but_zeigebeideActionPerformed

	/**
	 * Reads the eight click points, using 0 for any point not yet set. It builds a Datensatz from
	 * the controller's current file, the species and remarks fields, the points, and the l and h
	 * left by the last berechnen run. Nothing happens unless d.isValid() accepts the record. Then
	 * the record is added when none is loaded, or it replaces the one with id
	 * datensatzInBearbeitung, and clean prepares the form for the next entry.
	 */
	private void but_neuerDatensatzActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_but_neuerDatensatzActionPerformed

		int l_s_x = 0;
		int l_s_y = 0;
		int r_s_x = 0;
		int r_s_y = 0;
		int l_e_x = 0;
		int l_e_y = 0;
		int r_e_x = 0;
		int r_e_y = 0;
		int l_o_x = 0;
		int l_o_y = 0;
		int r_o_x = 0;
		int r_o_y = 0;
		int l_u_x = 0;
		int l_u_y = 0;
		int r_u_x = 0;
		int r_u_y = 0;

		// A missing point stays 0, so a pair marked on only one image is saved with zeros on the
		// unmarked side.
		if (this.ic_links.click1 != null)
		{
			l_s_x = this.ic_links.click1.x;
			l_s_y = this.ic_links.click1.y;
		}

		if (this.ic_rechts.click1 != null)
		{
			r_s_x = this.ic_rechts.click1.x;
			r_s_y = this.ic_rechts.click1.y;
		}

		if (this.ic_links.click2 != null)
		{
			l_e_x = this.ic_links.click2.x;
			l_e_y = this.ic_links.click2.y;
		}
		if (this.ic_rechts.click2 != null)
		{
			r_e_x = this.ic_rechts.click2.x;
			r_e_y = this.ic_rechts.click2.y;
		}

			if (this.ic_links.click3 != null)
			{
				l_o_x = this.ic_links.click3.x;
				l_o_y = this.ic_links.click3.y;
			}
			if (this.ic_rechts.click3 != null)
			{
				r_o_x = this.ic_rechts.click3.x;
				r_o_y = this.ic_rechts.click3.y;
			}

		if (this.ic_links.click4 != null)
		{
			l_u_x = this.ic_links.click4.x;
			l_u_y = this.ic_links.click4.y;
		}

		if (this.ic_rechts.click4 != null)
		{
			r_u_x = this.ic_rechts.click4.x;
			r_u_y = this.ic_rechts.click4.y;
		}

			Datensatz d = new Datensatz();
			d.datei = controller.aktuelleDatei;
			d.art = this.txt_fischart.getText();
			d.bemerkungen = this.txt_bemerkungen.getText();

			d.lx1 = l_s_x;
			d.ly1 = l_s_y;
			d.lx2 = l_e_x;
			d.ly2 = l_e_y;
			d.lx3 = l_o_x;
			d.ly3 = l_o_y;
			d.lx4 = l_u_x;
			d.ly4 = l_u_y;

			d.rx1 = r_s_x;
			d.ry1 = r_s_y;
			d.rx2 = r_e_x;
			d.ry2 = r_e_y;
			d.rx3 = r_o_x;
			d.ry3 = r_o_y;
			d.rx4 = r_u_x;
			d.ry4 = r_u_y;

			// These come from the fields, not from a new calculation, so they match whatever
			// points berechnen last saw.
			d.laenge = l;
			d.hoehe = h;

			// The target id for an update is passed to daten.update alongside d.
			if (d.isValid()){

				if (this.datensatzInBearbeitung == null)
				{
					controller.daten.add(d);
				}
				else
					controller.daten.update(this.datensatzInBearbeitung,d);

				// Reached only after an add or update. An invalid record leaves the form and its
				// points as they are.
				clean();
			}

	}//GEN-LAST:event_but_neuerDatensatzActionPerformed

	/**
	 * Computes the length of a stored record from its first two point pairs (click1 and click2 on
	 * each side), the same pairs berechnen uses for l.
	 */
	public double laenge(Datensatz d)
	{
		return laenge(d.lx1,
				d.ly1,
				d.lx2,
				d.ly2,
				d.rx1,
				d.ry1,
				d.rx2,
				d.ry2);
	}

	/**
	 * Turns the start and end pairs into 3D coordinates from the pixel disparity between the
	 * images. b and f are parsed from the controller's camera-distance and chip-distance fields,
	 * and xResolution and yResolution come from the left image's size. For each pair, depth is pZ
	 * = b·f·xResolution / (lx − rx), and the lateral offsets follow from the angle to the image
	 * centre. Any exception, such as non-numeric text in a field, ends the method without a trace.
	 */
	public void getPoint(int lx1,
						 int ly1,
						 int lx2,
						 int ly2,
						 int rx1,
						 int ry1,
						 int rx2,
						 int ry2)
	{


		try{
			double korrektur = 1.7;

			double b = Double.valueOf(controller.txt_abstand_kameras.getText());
			double f = Double.valueOf(controller.txt_abstand_chip.getText());



			double xResolution = ic_links.bild.getWidth(null);
			double yResolution = ic_links.bild.getHeight(null);
			double d1 = 0;
			double d1y = 0;

			double d2 = 0;
			double pZ = 0;
			double alphaX = 0;
			double alphaY = 0;
			double pX = 0;
			double pY = 0;
			double betaneu = 0;
			double alphaNeu = 0;

			// Worked example with b = 100, f = 1 and xResolution = 1000: lx1 = 600 and rx1 = 500
			// give a disparity of 100, so pZ = 100·1·1000/100 = 1000. Equal x values divide by
			// zero and give an infinite pZ rather than an exception, because these are doubles.
			d1 = lx1;
			d1y = ly1;
			d2 = rx1;

			/*Abstandsberechnung*/
			pZ = (b * f * xResolution) / (d1 - d2);

			/* Winkelberechnung (in rad -> muss also ggf. noch umgerechnet werden! */
			alphaX = Math.atan((f*xResolution) / (d1 - (xResolution/2)));
			alphaY = Math.atan((f*xResolution) / (d1y - (xResolution/2)));

			// sqrt((pZ/sin α)² − pZ²) equals |pZ·cot α|, where cot α = (d1 −
			// xResolution/2)/(f·xResolution). In the example this is 1000·100/1000 = 100. A click
			// exactly at the centre makes atan see infinity, giving α = π/2 and pX = 0. The square
			// root loses the sign, which the two tests below restore.
			pX = Math.sqrt( Math.pow(pZ / Math.sin(alphaX),2) - Math.pow(pZ,2));
			pY = Math.sqrt( Math.pow(pZ / Math.sin(alphaY),2) - Math.pow(pZ,2));

			// A click below the vertical centre gives a negative y, and a click left of the
			// horizontal centre gives a negative x. A click exactly on a centre line keeps the
			// positive sign.
			if (d1y > (yResolution / 2)) pY = pY * -1;
			if (d1 < (xResolution / 2)) pX = pX * -1;

			Punkt3D punktLinks = new Punkt3D(pX,pY,pZ);

			// The same steps are repeated for the second pair, reusing the working variables.
			d1 = lx2;
			d1y = ly2;
			d2 = rx2;

			/*Abstandsberechnung*/
			pZ = (b * f * xResolution) / (d1 - d2);

			/* Winkelberechnung (in rad -> muss also ggf. noch umgerechnet werden! */
			alphaX = Math.atan((f*xResolution) / (d1- (xResolution/2)));
			alphaY = Math.atan((f*xResolution) / (d1y - (xResolution/2)));

			pX = Math.sqrt( Math.pow(pZ / Math.sin(alphaX),2) - Math.pow(pZ,2));
			pY = Math.sqrt( Math.pow(pZ / Math.sin(alphaY),2) - Math.pow(pZ,2));

			if (d1y > (yResolution / 2)) pY = pY * -1;
			if (d1 < (xResolution / 2)) pX = pX * -1;

			Punkt3D punktRechts = new Punkt3D(pX,pY,pZ);

		} catch (Exception e){
		}

	}

	/**
	 * Computes depth from two viewing angles. alpha and beta are the arctangents of f over each
	 * image's x offset from the centre, gamma = π − alpha − beta, and pZ is formed from
	 * sin(alpha), cos(beta), b and sin(gamma). The three angles are printed to standard output in
	 * degrees. b and f are parsed with Integer.valueOf, so text such as 12.5 throws
	 * NumberFormatException; the catch swallows it and nothing is printed.
	 */
	public void getPointX(int lx1,
						  int ly1,
						  int lx2,
						  int ly2,
						  int rx1,
						  int ry1,
						  int rx2,
						  int ry2)
	{
		try{

			double b = Integer.valueOf(controller.txt_abstand_kameras.getText());
			double f = Integer.valueOf(controller.txt_abstand_chip.getText());

			double xResolution = ic_links.bild.getWidth(null);
			double yResolution = ic_links.bild.getHeight(null);
			double pZ = 0;
			double horz_alpha = 0;
			double horz_beta = 0;
			double horz_gamma = 0;

			double d1 = lx1;
			double d2 = rx1;

			//Anstandsberechnung
			horz_alpha = Math.atan(f / Math.abs((xResolution/2) - d1));
			horz_beta = Math.atan(f / Math.abs((xResolution/2) - d2));

			// The angles of a triangle sum to π, so gamma is whatever alpha and beta leave over.
			horz_gamma = Math.PI- horz_alpha - horz_beta;

			pZ = Math.sin(horz_alpha) * ( ( b * Math.cos(horz_beta) / Math.sin(horz_gamma)));

			System.out.println("alpha="+Math.toDegrees(horz_alpha)
					+ " beta="+ Math.toDegrees(horz_beta)
					+ " aamma="+ Math.toDegrees(horz_gamma)
			);

		} catch (Exception e){
		}
	}


	/**
	 * Estimates the straight-line size of an object from one point pair in each image. The left
	 * image's x and y spans are scaled to real units by b divided by the disparity, depth comes
	 * from b·f divided by the disparity at the near and far x, and the result is the diagonal of
	 * that box. b and f are parsed with Double.valueOf and there is no catch here, so non-numeric
	 * text throws NumberFormatException to the caller, berechnen included.
	 */
	public double laenge(int lx1,
						 int ly1,
						 int lx2,
						 int ly2,
						 int rx1,
						 int ry1,
						 int rx2,
						 int ry2)
	{

		// Puts the left x values in ascending order and swaps the right x values along with them,
		// so each left point keeps its right partner.
		if (lx1 > lx2)
		{
			int temp = lx1;
			lx1 = lx2;
			lx2 = temp;
			temp = rx1;
			rx1 = rx2;
			rx2 = temp;

		}

		double result = 0;
		double abstand_achsen = Double.valueOf(controller.txt_abstand_kameras.getText());
		double nodalPunkt = Double.valueOf(controller.txt_abstand_chip.getText());
		double yAusdehnung;
		double xAusdehnung;

		int minXLinks = Math.min(lx1,lx2);
		int minXRechts = Math.min(rx1,rx2);
		int minYLinks = Math.min(ly1,ly2);
		int minYRechts = Math.min(ry1,ry2);

		int maxXLinks = Math.max(lx1,lx2);
		int maxXRechts = Math.max(rx1,rx2);
		int maxYLinks = Math.max(ly1,ly2);

		// xVersatz (also used as zMax) is the disparity at the smaller x, and zMin is the
		// disparity at the larger x. Worked example with b = 100 and f = 10: left
		// (100,50)-(300,150) and right (60,50)-(250,150) give xVersatz = 40 and zMin = 50.
		int xVersatz = minXLinks - minXRechts;
		int zMax = xVersatz;
		int zMin = maxXLinks - maxXRechts;

		// Continuing the example: xAusdehnung = 200 and yAusdehnung = 100 pixels.
		xAusdehnung = maxXLinks - minXLinks;
		yAusdehnung = maxYLinks - minYLinks;


		// Continuing: 200·100/40 = 500 horizontally and 100·100/40 = 250 vertically.
		double horizontaleAusdehnung = (xAusdehnung * abstand_achsen) / xVersatz;
		double vertiaklAusdehnung = (yAusdehnung * abstand_achsen) / xVersatz;
		// Continuing: the front depth is 100·10/40 = 25 and the back depth is 1000/50 = 20, so
		// tiefeQuarder = −5. The sign disappears when it is squared below.
		double abstandVorneNodalpunkt = (abstand_achsen *  nodalPunkt) / zMax;
		double abstandHintenNodalpunkt = (abstand_achsen *  nodalPunkt) / zMin;
		double tiefeQuarder = abstandHintenNodalpunkt - abstandVorneNodalpunkt;
		// Continuing: hypothenuse = √(25 + 62500) ≈ 250.05 and result = √(62525 + 250000) ≈
		// 559.04. With no points set every value is 0, xVersatz is 0, and 0/0 makes the result
		// NaN, which berechnen shows as 0.0mm.
		double hypothenuse = Math.sqrt( Math.pow(tiefeQuarder,2) + Math.pow(vertiaklAusdehnung, 2));
		result = Math.sqrt( Math.pow(hypothenuse,2) + Math.pow(horizontaleAusdehnung,2) );
		return result;

	}

	/**
	 * Every call to repaint on this frame, such as the one at the end of setDatensatz, also
	 * recalculates the coordinate labels and the measurements.
	 */
	public void repaint()
	{
		super.repaint();
		berechnen();
	}

	/**
	 * Reads all eight click points and writes them to the four coordinate labels. It computes l
	 * from the start/end pairs and h from the bottom/top pairs and calls getPoint with the
	 * start/end pairs. It then shows l and h to one decimal and their ratio to two decimals, and
	 * passes the ratio to the list.
	 */
	public void berechnen()
	{
		int l_s_x = 0;
		int l_s_y = 0;
		int r_s_x = 0;
		int r_s_y = 0;
		int l_e_x = 0;
		int l_e_y = 0;
		int r_e_x = 0;
		int r_e_y = 0;
		int l_o_x = 0;
		int l_o_y = 0;
		int r_o_x = 0;
		int r_o_y = 0;
		int l_u_x = 0;
		int l_u_y = 0;
		int r_u_x = 0;
		int r_u_y = 0;

		// A null point, either after clean or before any click, is shown and measured as 0/0.
		if (this.ic_links.click1 != null)
		{
			l_s_x = this.ic_links.click1.x;
			l_s_y = this.ic_links.click1.y;
		}

		if (this.ic_rechts.click1 != null)
		{
			r_s_x = this.ic_rechts.click1.x;
			r_s_y = this.ic_rechts.click1.y;
		}

		if (this.ic_links.click2 != null)
		{
			l_e_x = this.ic_links.click2.x;
			l_e_y = this.ic_links.click2.y;
		}
		if (this.ic_rechts.click2 != null)
		{
			r_e_x = this.ic_rechts.click2.x;
			r_e_y = this.ic_rechts.click2.y;
		}

		if (this.ic_links.click3 != null)
		{
			l_o_x = this.ic_links.click3.x;
			l_o_y = this.ic_links.click3.y;
		}
		if (this.ic_rechts.click3 != null)
		{
			r_o_x = this.ic_rechts.click3.x;
			r_o_y = this.ic_rechts.click3.y;
		}

		if (this.ic_links.click4 != null)
		{
			l_u_x = this.ic_links.click4.x;
			l_u_y = this.ic_links.click4.y;
		}

		if (this.ic_rechts.click4 != null)
		{
			r_u_x = this.ic_rechts.click4.x;
			r_u_y = this.ic_rechts.click4.y;
		}

		this.txt_start.setText("L: ("+ l_s_x +"/"+ l_s_y +") R: ("+ r_s_x +"/"+ r_s_y +")");
		this.txt_ende.setText("L: ("+ l_e_x +"/"+ l_e_y +") R: ("+ r_e_x +"/"+ r_e_y +")");
		this.txt_oben.setText("L: ("+ l_o_x +"/"+ l_o_y +") R: ("+ r_o_x +"/"+ r_o_y +")");
		this.txt_unten.setText("L: ("+ l_u_x +"/"+ l_u_y +") R: ("+ r_u_x +"/"+ r_u_y +")");
		l = laenge(l_s_x, l_s_y,l_e_x, l_e_y,r_s_x, r_s_y,r_e_x, r_e_y);
		// The height uses click4 (bottom) as its first point and click3 (top) as its second.
		h = laenge(l_u_x, l_u_y,l_o_x, l_o_y,r_u_x, r_u_y,r_o_x, r_o_y);

		// getPoint works only on its own local variables and catches its own exceptions, so the
		// label updates below go ahead whatever it meets.
		getPoint(l_s_x, l_s_y,l_e_x, l_e_y,r_s_x, r_s_y,r_e_x, r_e_y);

		// Rounds to one decimal: 559.04·10 = 5590.4, which rounds to 5590 and divides back to
		// 559.0, shown as 559.0mm.
		this.txt_laenge.setText(java.lang.Math.round(l*10)/10.0 +"mm");
		this.txt_hoehe.setText(java.lang.Math.round(h*10)/10.0 +"mm");

		verhaeltnis = 0;
		this.txt_verhaeltnis.setText("");
		try{
		  // Rounds to two decimals: l = 559.04 and h = 200 give 2.7952, then 279.52, then 280,
		  // then 2.8. Double division does not throw. If h = 0, l/h is Infinity, Math.round caps
		  // it at Long.MAX_VALUE, and a very large number is shown. If both are 0, the result is
		  // NaN, which rounds to 0 and shows 0.0.
		  verhaeltnis  = java.lang.Math.round((l/h)*100)/100.0;
		}catch (Exception e){}
		this.txt_verhaeltnis.setText(""+ verhaeltnis);
		// The frame may repaint, and so get here, before the constructor has created bl.
		if (bl != null) bl.sortByVerhaeltnis(verhaeltnis);
	}


}
