/*
 * Receives AWT events and maps key presses F4, F5 and F6 to view.anzeige values 1, 2 and 0,
 * calling setAnzeige after each assignment. Event types other than KEY_PRESSED are ignored.
 */
package renmelix;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

public class StereoViewKeylistener implements AWTEventListener {
    
    StereoView view ;
    
    public StereoViewKeylistener( StereoView view ) {
        this.view = view ;
    }
    
    public void eventDispatched(AWTEvent event) {
        if( event.getID() == KeyEvent.KEY_PRESSED ) {
            KeyEvent e = (KeyEvent)event ;
            int keycode = e.getKeyCode() ;
            if( keycode == KeyEvent.VK_F4 ) {
                view.anzeige = 1 ;
                view.setAnzeige();
            }
            if( keycode == KeyEvent.VK_F5 ) {
                view.anzeige = 2 ;
                view.setAnzeige();
            }
            if( keycode == KeyEvent.VK_F6 ) {
                view.anzeige = 0 ;
                view.setAnzeige();
            }
        }
    }
}
