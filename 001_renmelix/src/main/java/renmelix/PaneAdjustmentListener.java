package renmelix;

import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollPane;

/**
 * Keeps the other pane in step when sync is checked. Both panes' offsets are written into the
 * given Dimension objects in place: width holds the horizontal offset, height the vertical one.
 */
public class PaneAdjustmentListener implements AdjustmentListener {

    JScrollPane thisPane;
    JScrollPane otherPane;
    Dimension thisScroll;
    Dimension otherScroll;
    int linksOderRechts;
    StereoView view;

    public PaneAdjustmentListener(JScrollPane thisPane, JScrollPane otherPane, Dimension thisScroll, Dimension otherScroll, int linksOderRechts, StereoView view) {
        this.thisPane = thisPane;
        this.otherPane = otherPane;
        this.thisScroll = thisScroll;
        this.otherScroll = otherScroll;
        this.linksOderRechts = linksOderRechts;
        this.view = view;
    }

    public void adjustmentValueChanged(AdjustmentEvent evt) {
        // getValueIsAdjusting() returns true if the user is currently
        // dragging the scrollbar's knob and has not picked a final value
        if (evt.getValueIsAdjusting()) {
            // The user is dragging the knob
            return;
        }

        int type = evt.getAdjustmentType();
        switch (type) {
            case AdjustmentEvent.TRACK:
                // knob moved to a new value: sync the other pane if requested
                // and remember the scroll offsets of both panes
                if (view.chk_hsync.isSelected()) {
                    otherPane.getHorizontalScrollBar().setValue(thisPane.getHorizontalScrollBar().getValue());
                }
                if (view.chk_vsync.isSelected()) {
                    otherPane.getVerticalScrollBar().setValue(thisPane.getVerticalScrollBar().getValue());
                }
                // Read after syncing so that otherScroll holds the other pane's new position.
                thisScroll.height = thisPane.getVerticalScrollBar().getValue();
                thisScroll.width = thisPane.getHorizontalScrollBar().getValue();
                otherScroll.height = otherPane.getVerticalScrollBar().getValue();
                otherScroll.width = otherPane.getHorizontalScrollBar().getValue();
                break;
            default:
                break;
        }
    }
}
