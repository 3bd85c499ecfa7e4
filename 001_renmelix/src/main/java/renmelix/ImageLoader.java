/*
 * Loads an image from a path through ImageIcon and keeps a File for that path.
 */
package renmelix;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

public class ImageLoader {
 public File datei ;
 public Image bild ;
 
 public ImageLoader( String file ) {
     bild = new ImageIcon(file).getImage() ;
     datei = new File(file) ;
 }
}
