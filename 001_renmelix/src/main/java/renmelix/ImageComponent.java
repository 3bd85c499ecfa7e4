/*
 * Displays one of the two images of a pair and draws editing aids over it: a half-transparent
 * cross through the image centre, the stored line pairs of the current file, horizontal guides at
 * the heights of the other panel's clicks, and this panel's own up to four clicked points. The
 * other panel is reached through controller.view. The stored lines come from controller.daten.
 * setImage must run before anything is painted, because render draws nothing while bild_anzeige is
 * null. setClick fills click1 to click4 in turn and repaints.
 */
package renmelix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JPanel;

public class ImageComponent extends JPanel {
    
    /**
     * Loader whose bild becomes both the source image and, for now, the displayed image.
     */
    public ImageLoader il ;
    public Image bild ;
    public Image bild_anzeige ;
    
    public int sizeX ;
    public int sizeY ;
    
    /**
     * Set to 100 by setImage.
     */
    public int scale ;
    
    //Click 1 und 2 bilden die erste Linie, Click 3 und 4 die zweite
    
    public Point click1 ;
    public Point click2 ;
    public Point click3 ;
    public Point click4 ;
    
    /**
     * Number of points stored in the current cycle, from 0 to 4; setClick uses it to pick the next
     * slot and resets it after the fourth point.
     */
    public int clickcycler = 0 ;
    
    /**
     * May stay null; setClick checks for that before repainting it.
     */
    public StereoView view ;
    Controller controller ;
    
    /**
     * Zero selects the unshifted drawing and the Datensatz.getLinksArrayPos() columns; any other
     * value selects the spinner offset and the right-hand columns.
     */
    int linksOderRechts ;
    
    Color soft_s = Config.soft_s;
    Color soft_e = Config.soft_e;
    Color soft_o = Config.soft_o;
    Color soft_u = Config.soft_u;
    Color hard_s = Config.hard_s;
    Color hard_e = Config.hard_e;
    Color hard_o = Config.hard_o;
    Color hard_u = Config.hard_u;
    
    Color line_old = Config.line_old;
    Color line_new = Config.line_new;
    
    ImageComponent( int linksOderRechts, Controller controller ) {
        this.linksOderRechts = linksOderRechts ;
        this.controller = controller ;
    }
    
    /**
     * Sets both preferred and actual size to the image size, so an enclosing scroll pane can
     * scroll over the whole image.
     */
    public void setImage( ImageLoader il) {
        this.il = il ;
        bild = this.il.bild ;
        
        sizeX = bild.getWidth(null) ;
        sizeY = bild.getHeight(null) ;

        scale = 100 ;
        
        setPreferredSize( new Dimension( sizeX, sizeY ) ) ;
        setSize( new Dimension( sizeX, sizeY ) ) ;
        bild_anzeige = bild ;
        repaint();
        invalidate();
    }    

    @Override
    protected void paintComponent(Graphics g) {
        render( g ) ;
    }
    
    public void render (Graphics g) {
        if( bild_anzeige != null ) {
            if( linksOderRechts==0 ) {
                g.drawImage(bild_anzeige, 0, 0, this);
            } else {
                // The spinner value is read through its string form; a value of 12, for example,
                // draws the image with its top edge at y = 12. The lines and points drawn
                // afterwards are not shifted.
                int versatz = Integer.valueOf( ""+controller.spinner_versatz.getValue() );
                g.drawImage(bild_anzeige, 0, versatz, this);
            }
           
            // White with alpha 150, so the centre cross stays visible on both light and dark image
            // areas.
            g.setColor( new Color(255,255,255,150) );
            g.drawLine(bild_anzeige.getWidth(null) / 2, 0, bild_anzeige.getWidth(null) / 2, bild_anzeige.getHeight(null));
            g.drawLine(0, bild_anzeige.getHeight(null) / 2, bild_anzeige.getWidth(null), bild_anzeige.getHeight(null) / 2);
            
            g.setColor(line_old);
            
            int startpos = 0;

            if(linksOderRechts == 0) {
                startpos = Datensatz.getLinksArrayPos();
            } else {
                startpos = Datensatz.getRechtsArrayPos();
            }
            
            // For each row whose column 0 equals the current file, the eight cells from startpos
            // to startpos+7 give two segments, (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4). Each endpoint
            // gets a 21-pixel cross. A cell that is not an integer makes Integer.valueOf throw.
            for( int i=0 ; i<controller.daten.daten.length ; ++i ) {
                if( controller.daten.daten[i][0].equals( controller.daten.aktuelleDatei ) ) {
                    int x1 = Integer.valueOf( controller.daten.daten[i][startpos] ) ;
                    int y1 = Integer.valueOf( controller.daten.daten[i][startpos+1] ) ;
                    int x2 = Integer.valueOf( controller.daten.daten[i][startpos+2] ) ;
                    int y2 = Integer.valueOf( controller.daten.daten[i][startpos+3] ) ;
                    
                    int x3 = Integer.valueOf( controller.daten.daten[i][startpos+4] ) ;
                    int y3 = Integer.valueOf( controller.daten.daten[i][startpos+5] ) ;
                    int x4 = Integer.valueOf( controller.daten.daten[i][startpos+6] ) ;
                    int y4 = Integer.valueOf( controller.daten.daten[i][startpos+7] ) ;
                    
                    g.drawLine(x1, y1, x2, y2);
                    g.drawLine(x3, y3, x4, y4);

                    g.drawLine(x1,y1-10,x1,y1+10);
                    g.drawLine(x1-10,y1,x1+10,y1);

                    g.drawLine(x2,y2-10,x2,y2+10);
                    g.drawLine(x2-10,y2,x2+10,y2);

                    g.drawLine(x3,y3-10,x3,y3+10);
                    g.drawLine(x3-10,y3,x3+10,y3);

                    g.drawLine(x4,y4-10,x4,y4+10);
                    g.drawLine(x4-10,y4,x4+10,y4);
                }
            }
            
            
            // Draws a full-width horizontal line at the y of each click set in the opposite panel,
            // in the soft colour for that click's slot.
            if( linksOderRechts==0 ) {
                ImageComponent other = controller.view.ic_rechts ;
                if( other.click1 != null ) {
                    g.setColor(soft_s);
                    g.drawLine(0, other.click1.y, sizeX, other.click1.y);
                }
                if( other.click2 != null ) {
                    g.setColor(soft_e);
                    g.drawLine(0, other.click2.y, sizeX, other.click2.y);
                }
                if( other.click3 != null ) {
                    g.setColor(soft_o);
                    g.drawLine(0, other.click3.y, sizeX, other.click3.y);
                }
                if( other.click4 != null ) {
                    g.setColor(soft_u);
                    g.drawLine(0, other.click4.y, sizeX, other.click4.y);
                }
            } else {
                ImageComponent other = controller.view.ic_links ;
                if( other.click1 != null ) {
                    g.setColor(soft_s);
                    g.drawLine(0, other.click1.y, sizeX, other.click1.y);
                }
                if( other.click2 != null ) {
                    g.setColor(soft_e);
                    g.drawLine(0, other.click2.y, sizeX, other.click2.y);
                }
                if( other.click3 != null ) {
                    g.setColor(soft_o);
                    g.drawLine(0, other.click3.y, sizeX, other.click3.y);
                }
                if( other.click4 != null ) {
                    g.setColor(soft_u);
                    g.drawLine(0, other.click4.y, sizeX, other.click4.y);
                }
            }

            // Own points use the hard colours and a 21-pixel cross; a segment is drawn only once
            // both of its endpoints exist.
            if( click1 != null ) {
                g.setColor(hard_s);
                g.drawLine(click1.x,click1.y-10,click1.x,click1.y+10);
                g.drawLine(click1.x-10,click1.y,click1.x+10,click1.y);
            }
            if( click2 != null ) {
                g.setColor(hard_e);
                g.drawLine(click2.x,click2.y-10,click2.x,click2.y+10);
                g.drawLine(click2.x-10,click2.y,click2.x+10,click2.y);
            }
            if( click1 != null && click2 != null ) {
                g.setColor(line_new);
                g.drawLine(click1.x, click1.y, click2.x, click2.y);
            }

            if( click3 != null ) {
                g.setColor(hard_o);
                g.drawLine(click3.x,click3.y-10,click3.x,click3.y+10);
                g.drawLine(click3.x-10,click3.y,click3.x+10,click3.y);
            }
            if( click4 != null ) {
                g.setColor(hard_u);
                g.drawLine(click4.x,click4.y-10,click4.x,click4.y+10);
                g.drawLine(click4.x-10,click4.y,click4.x+10,click4.y);
            }
            if( click3 != null && click4 != null ) {
                g.setColor(line_new);
                g.drawLine(click3.x, click3.y, click4.x, click4.y);
            }
        }
    }
    
    /**
     * Cycle example: clicks 1 to 4 fill click1 to click4. The fifth click only resets clickcycler
     * to 0 and stores nothing, with the old points still shown. The sixth click then overwrites
     * click1.
     */
    public void setClick(int x, int y) {
        if( clickcycler==3 ) {
            click4 = new Point(x,y);
            clickcycler = 4;
        } else if( clickcycler==2 ) {
            click3 = new Point(x,y);
            clickcycler = 3;
        } else if( clickcycler==1 ) {
            click2 = new Point(x,y);
            clickcycler = 2;
        } else if( clickcycler==0) {
            click1 = new Point(x,y);
            clickcycler = 1;
        } else if( clickcycler==4 ) {
            clickcycler = 0;
        }
        if( view != null ) view.repaint();
        repaint();
    }
}
