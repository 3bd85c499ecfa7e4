package renmelix;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

public class ImageLoader {
 public File datei ;
 public Image bild ;
 
 public ImageLoader( String file ) {
     // ImageIcon waits until the image has loaded, so its size is known afterwards.
     Image testbild = new ImageIcon(file).getImage() ;
     new ImageIcon(testbild).getImageLoadStatus() ;
     bild = testbild ;
     datei = new File(file) ;
 }
}
