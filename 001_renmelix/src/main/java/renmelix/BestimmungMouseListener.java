/*
 * Maps mouse positions over the BestimmungsListe panel to list rows. Moving the pointer marks the
 * row under it, which render then draws with a green highlight on the next repaint. Releasing a
 * button copies that row's name into the view's txt_fischart field. Both handlers use the same row
 * index: the y coordinate divided by the row height.
 */
package renmelix;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class BestimmungMouseListener implements MouseListener, MouseMotionListener {
	BestimmungsListe bl;
	
	// Referenz auf den Controller 
	Controller controller;

	BestimmungMouseListener(Controller controller, BestimmungsListe bl) {
		this.controller = controller;
		this.bl = bl;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Both operands are int, so the division truncates before Math.ceil sees it. With a row
		// height of 140, y = 300 gives row 2, the third row, whose top is at 280.
		int element = (int) Math.ceil(e.getY() / bl.datensazuhoehe);
		// getAt gives null past the last row; the Species field then stays as it is.
		BestimmungsDatensatz d = bl.getAt(element);
		if (d != null) {
			controller.view.txt_fischart.setText(d.name);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		int element = (int) Math.ceil(e.getY() / bl.datensazuhoehe);
		bl.mouseover = element;
		bl.repaint();
	}
}
