/*
 * Shows a thumbnail of the left or right image panel, chosen by linksOderRechts. The thumbnail is
 * scaled so that its width is breite. Over it the panel draws a red rectangle for the part visible
 * in the matching scroll pane, the stored line pairs of the current file, and that panel's clicked
 * points. A Swing Timer repaints it every 300 ms, so scrolling and clicking elsewhere show up
 * without explicit notification. Dragging on the thumbnail scrolls the matching pane. The
 * constructor reads controller.view and the chosen panel's bild, so both must already be set.
 */
package renmelix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.JPanel;
import javax.swing.Timer;

public class NavigatorView extends JPanel implements ActionListener, MouseMotionListener {
    public static int breite = 336;
    public static int hoehe = 255;
    /**
     * Factor from image pixels to thumbnail pixels. Every image coordinate is divided by it, and
     * drag positions are multiplied by it.
     */
    double teilerY = 0;
    ImageComponent ic;
    Image scaled;
    StereoView stereoView;
    Timer t;
    int linksOderRechts = 0;
    Controller controller;

    public NavigatorView(Controller controller, int linksOderRechts) {
        this.controller = controller;
        this.linksOderRechts = linksOderRechts;
        stereoView = controller.view;
        if (linksOderRechts == 0) {
            ic = stereoView.ic_links;
        } else {
            ic = stereoView.ic_rechts;
        }
        // Only the width is fitted. For a 1344 x 1008 image, teilerY is 4.0, so the thumbnail is
        // 336 x 252. A taller image can produce a thumbnail higher than hoehe.
        teilerY = (double) ic.bild.getWidth(this) / breite;

        // ReplicateScaleFilter scales by duplicating or dropping pixels. Both axes use the same
        // factor, so the aspect ratio is kept.
        ImageFilter replicate = new ReplicateScaleFilter((int) (ic.bild.getWidth(this) / teilerY), (int) (ic.bild.getHeight(this) / teilerY));
        ImageProducer prod = new FilteredImageSource(ic.bild.getSource(), replicate);
        scaled = createImage(prod);

        // Each tick calls actionPerformed, which only repaints.
        t = new Timer(300, this);
        t.start();
        addMouseMotionListener(this);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(breite, hoehe);
    }

    @Override
    protected void paintComponent(Graphics g) {
        render(g);
    }

    public void render(Graphics g) {
        if (ic.bild_anzeige != null) {
            g.setColor(Color.WHITE);
            // Clears the whole preferred area first, so earlier frames do not show where the
            // thumbnail is smaller than breite x hoehe.
            g.fillRect(0, 0, breite, hoehe);
            g.drawImage(scaled, 0, 0, this);
            g.setColor(new Color(255, 255, 255, 150));
            g.drawLine(scaled.getWidth(null) / 2, 0, scaled.getWidth(null) / 2, scaled.getHeight(null));
            g.drawLine(0, scaled.getHeight(null) / 2, scaled.getWidth(null), scaled.getHeight(null) / 2);

            g.setColor(Color.red);
            // The rectangle's origin is the stored scroll offset, where width holds the horizontal
            // value and height the vertical one. Its size is the pane size minus the scrollbar
            // thickness. For example, an 816-pixel pane with a 16-pixel bar and teilerY 4 gives w
            // = 200.
            if (ic.bild != null) {
                int x, y, w, h;
                if (linksOderRechts == 0) {
                    x = (int) (stereoView.ic_links_scroll.width / teilerY);
                    y = (int) (stereoView.ic_links_scroll.height / teilerY);
                    w = (int) ((stereoView.pane_bild_links.getWidth() - stereoView.pane_bild_links.getVerticalScrollBar().getWidth()) / teilerY);
                    h = (int) ((stereoView.pane_bild_links.getHeight() - stereoView.pane_bild_links.getHorizontalScrollBar().getHeight()) / teilerY);
                } else {
                    x = (int) (stereoView.ic_rechts_scroll.width / teilerY);
                    y = (int) (stereoView.ic_rechts_scroll.height / teilerY);
                    w = (int) ((stereoView.pane_bild_rechts.getWidth() - stereoView.pane_bild_rechts.getVerticalScrollBar().getWidth()) / teilerY);
                    h = (int) ((stereoView.pane_bild_rechts.getHeight() - stereoView.pane_bild_rechts.getHorizontalScrollBar().getHeight()) / teilerY);
                }
                g.drawRect(x, y, w, h);
            }
            g.setColor(Color.white);
            int startpos;
            if (linksOderRechts == 0) {
                startpos = Datensatz.getLinksArrayPos();
            } else {
                startpos = Datensatz.getRechtsArrayPos();
            }

            // Same rows and columns as in ImageComponent, but each coordinate is divided by
            // teilerY and truncated, and the crosses are only 7 pixels wide to suit the small
            // scale. Here the current file is taken from controller.aktuelleDatei.
            for (int i = 0; i < controller.daten.daten.length; ++i) {
                if (controller.daten.daten[i][0].equals(controller.aktuelleDatei)) {
                    int x1 = (int) (Integer.valueOf(controller.daten.daten[i][startpos]) / teilerY);
                    int y1 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 1]) / teilerY);
                    int x2 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 2]) / teilerY);
                    int y2 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 3]) / teilerY);

                    int x3 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 4]) / teilerY);
                    int y3 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 5]) / teilerY);
                    int x4 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 6]) / teilerY);
                    int y4 = (int) (Integer.valueOf(controller.daten.daten[i][startpos + 7]) / teilerY);

                    g.drawLine(x1, y1 - 3, x1, y1 + 3);
                    g.drawLine(x1 - 3, y1, x1 + 3, y1);

                    g.drawLine(x2, y2 - 3, x2, y2 + 3);
                    g.drawLine(x2 - 3, y2, x2 + 3, y2);

                    g.drawLine(x3, y3 - 3, x3, y3 + 3);
                    g.drawLine(x3 - 3, y3, x3 + 3, y3);

                    g.drawLine(x4, y4 - 3, x4, y4 + 3);
                    g.drawLine(x4 - 3, y4, x4 + 3, y4);

                    g.drawLine(x1, y1, x2, y2);
                    g.drawLine(x3, y3, x4, y4);
                }
            }

            // New scaled Points are built, so the panel's own click Points are read but never
            // changed here.
            Point click1 = null;
            Point click2 = null;
            Point click3 = null;
            Point click4 = null;

            if (linksOderRechts == 0) {
                if (controller.view.ic_links.click1 != null) {
                    click1 = new Point((int) (controller.view.ic_links.click1.x / teilerY), (int) (controller.view.ic_links.click1.y / teilerY));
                }
                if (controller.view.ic_links.click2 != null) {
                    click2 = new Point((int) (controller.view.ic_links.click2.x / teilerY), (int) (controller.view.ic_links.click2.y / teilerY));
                }
                if (controller.view.ic_links.click3 != null) {
                    click3 = new Point((int) (controller.view.ic_links.click3.x / teilerY), (int) (controller.view.ic_links.click3.y / teilerY));
                }
                if (controller.view.ic_links.click4 != null) {
                    click4 = new Point((int) (controller.view.ic_links.click4.x / teilerY), (int) (controller.view.ic_links.click4.y / teilerY));
                }
            } else {
                if (controller.view.ic_rechts.click1 != null) {
                    click1 = new Point((int) (controller.view.ic_rechts.click1.x / teilerY), (int) (controller.view.ic_rechts.click1.y / teilerY));
                }
                if (controller.view.ic_rechts.click2 != null) {
                    click2 = new Point((int) (controller.view.ic_rechts.click2.x / teilerY), (int) (controller.view.ic_rechts.click2.y / teilerY));
                }
                if (controller.view.ic_rechts.click3 != null) {
                    click3 = new Point((int) (controller.view.ic_rechts.click3.x / teilerY), (int) (controller.view.ic_rechts.click3.y / teilerY));
                }
                if (controller.view.ic_rechts.click4 != null) {
                    click4 = new Point((int) (controller.view.ic_rechts.click4.x / teilerY), (int) (controller.view.ic_rechts.click4.y / teilerY));
                }
            }

            // Same colour per slot as the full-size panel, and a segment only once both endpoints
            // exist.
            if (click1 != null) {
                g.setColor(Config.hard_s);
                g.drawLine(click1.x, click1.y - 3, click1.x, click1.y + 3);
                g.drawLine(click1.x - 3, click1.y, click1.x + 3, click1.y);
            }
            if (click2 != null) {
                g.setColor(Config.hard_e);
                g.drawLine(click2.x, click2.y - 3, click2.x, click2.y + 3);
                g.drawLine(click2.x - 3, click2.y, click2.x + 3, click2.y);
            }
            if (click1 != null && click2 != null) {
                g.setColor(Config.line_new);
                g.drawLine(click1.x, click1.y, click2.x, click2.y);

            }
            if (click3 != null) {
                g.setColor(Config.hard_o);
                g.drawLine(click3.x, click3.y - 3, click3.x, click3.y + 3);
                g.drawLine(click3.x - 3, click3.y, click3.x + 3, click3.y);
            }
            if (click4 != null) {
                g.setColor(Config.hard_u);
                g.drawLine(click4.x, click4.y - 3, click4.x, click4.y + 3);
                g.drawLine(click4.x - 3, click4.y, click4.x + 3, click4.y);

            }
            if (click3 != null && click4 != null) {
                g.setColor(Config.line_new);
                g.drawLine(click3.x, click3.y, click4.x, click4.y);
            }
        }
    }

    /**
     * Calls render directly, without Swing's default painting of border and children.
     */
    @Override
    public void paint(Graphics g) {
        render(g);
    }

    public void actionPerformed(ActionEvent e) {
        repaint();
    }

    public void mouseDragged(MouseEvent e) {
        // Navigator coordinates are scaled back to image coordinates
        if (linksOderRechts == 0) {
            // The dragged point becomes the top-left corner of the visible area. A drag at (50,
            // 30) with teilerY 4 scrolls to (200, 120). The scrollbar model keeps the values
            // within its range.
            stereoView.pane_bild_links.getHorizontalScrollBar().setValue((int) (e.getX() * teilerY));
            stereoView.pane_bild_links.getVerticalScrollBar().setValue((int) (e.getY() * teilerY));
        } else {
            stereoView.pane_bild_rechts.getHorizontalScrollBar().setValue((int) (e.getX() * teilerY));
            stereoView.pane_bild_rechts.getVerticalScrollBar().setValue((int) (e.getY() * teilerY));
        }
    }

    public void mouseMoved(MouseEvent e) {
    }
}
