package renmelix;

import javax.swing.JLabel;

/**
 * Small window showing an error message; closing it leaves the program running.
 */
public class Fehler extends javax.swing.JFrame {

	public Fehler(String meldung) {
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Fehler");
		JLabel txt_meldung = new JLabel(meldung);
		txt_meldung.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		getContentPane().add(txt_meldung);
		pack();
		setLocationRelativeTo(null);
	}
}
