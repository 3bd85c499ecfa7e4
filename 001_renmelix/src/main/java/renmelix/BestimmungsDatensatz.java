/*
 * Holds one species entry for the identification list: a name, two sizes with their
 * width-to-height quotient, and a thumbnail scaled from an image file. BestimmungsListe builds one
 * per CSV row and orders them by quotient.
 */
package renmelix;

import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.ReplicateScaleFilter;

import javax.swing.JPanel;

public class BestimmungsDatensatz extends JPanel {

	public String name = "";
	public int width = 0;
	public int heigth = 0;
	public double quotient = 0;
	public Image bild = null;
	int bildbreite = 233;

	public BestimmungsDatensatz(String name, String w, String h, String bild) {
		this.name = name;
		// Both size fields must be present and numeric; otherwise width, heigth and quotient all
		// stay 0. The division is done in double, so a height of 0 gives Infinity, or NaN for 0/0.
		if (w.length() >= 1 && h.length() >= 1) {
			try {
				this.width = Integer.valueOf(w);
				this.heigth = Integer.valueOf(h);
				this.quotient = (double) this.width / this.heigth;
			} catch (NumberFormatException e) {
			}
		}
		// A path shorter than four characters, such as an empty field, leaves bild null.
		// BestimmungsListe then draws the text right at the row's top.
		if (bild.length() >= 4) {
			ImageLoader temp = new ImageLoader(bild);
			// erst auf die Bildbreite skalieren, danach bei Bedarf mit zweitem Faktor auf 100px Hoehe bezogen
			double teilerY = (double) temp.bild.getWidth(null) / bildbreite, teilerX;
			// For a 466x300 image, teilerY is 2, so the first step gives 233x150. teilerX is then
			// 3.0, so the second step rescales that result to 466/3 x 300/3, which is 155x100.
			ImageFilter replicate = new ReplicateScaleFilter((int) (temp.bild.getWidth(null) / teilerY), (int) (temp.bild.getHeight(null) / teilerY));
			ImageProducer prod = new FilteredImageSource(temp.bild.getSource(), replicate);
			teilerX = temp.bild.getHeight(null) / (double) 100;
			this.bild = createImage(prod);
			if (teilerX > 1) {
				replicate = new ReplicateScaleFilter((int) (temp.bild.getWidth(null) / teilerX), (int) (temp.bild.getHeight(null) / teilerX));
				prod = new FilteredImageSource(this.bild.getSource(), replicate);
				this.bild = createImage(prod);
			}
		}
	}
	
	@Override
	public String toString(){
		return this.name+" W:"+this.width+" H:"+this.heigth+" Q:"+this.quotient;
	}
}
