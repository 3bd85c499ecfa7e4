/*
 * Converts mouse positions on a scrolled image panel into image coordinates by adding the stored
 * scroll offset, where scroll.width is horizontal and scroll.height vertical. A click records the
 * next point through setClick. Pressing near an existing point and dragging moves that point.
 */
package renmelix;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class PaneMouseListener implements MouseListener, MouseMotionListener {
    
    public ImageComponent bild ;
    /**
     * Offsets written by the scroll listener; shared rather than copied, so they stay current.
     */
    public Dimension scroll ;

    public Point punkt ;

    StereoView view ;
    
    public PaneMouseListener( ImageComponent bild, Dimension scroll, StereoView view ) {
        this.bild = bild ;
        this.scroll = scroll ;
        this.view = view ;
    }
        
    public void mouseClicked(MouseEvent e) {
        bild.setClick( scroll.width + e.getX(), scroll.height + e.getY() );
        view.repaint();
        view.controller.repaint();
    }

    public void mousePressed( MouseEvent e ) {
        int x = scroll.width + e.getX();
        int y = scroll.height + e.getY() ;
        // Hit test with a strict 10-pixel box in each direction. Points are checked in the order
        // click1 to click4, so with overlapping boxes the lower-numbered point wins.
        if( bild.click1 != null && x > bild.click1.x-10 && x < bild.click1.x+10 && y > bild.click1.y-10 && y < bild.click1.y+10 ) {
            punkt = bild.click1 ;
        } else if( bild.click2 != null && x > bild.click2.x-10 && x < bild.click2.x+10 && y > bild.click2.y-10 && y < bild.click2.y+10 ) {
            punkt = bild.click2 ;
        } else if( bild.click3 != null && x > bild.click3.x-10 && x < bild.click3.x+10 && y > bild.click3.y-10 && y < bild.click3.y+10 ) {
            punkt = bild.click3 ;
        } else if( bild.click4 != null && x > bild.click4.x-10 && x < bild.click4.x+10 && y > bild.click4.y-10 && y < bild.click4.y+10 ) {
            punkt = bild.click4 ;
        } else {
            punkt = null ;
        }
        view.repaint();
    }       
    public void mouseReleased(MouseEvent e) {
        punkt = null ;
    }
    
    public void mouseEntered(MouseEvent e) {
    }
    
    public void mouseExited(MouseEvent e) {
    }

    public void mouseDragged(MouseEvent e) {
        if( punkt != null ) {
            // Changes the Point stored in the ImageComponent itself, so the move shows in both
            // panels and in the navigator.
            punkt.x = scroll.width + e.getX() ;
            punkt.y = scroll.height + e.getY() ;
            view.repaint();
        }
    }
    public void mouseMoved(MouseEvent e) {
    }
}
