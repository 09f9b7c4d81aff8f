/*
 * Drives a real GUI window: helpers walk the component tree to find buttons and combo boxes,
 * clicks and selections run on the Swing event thread through invokeAndWait, and the test thread
 * then polls or inspects the result. One test checks that a timed selection sort's results panel
 * fits inside its holder; the other checks that Stop leaves no thread in GUI.run. Each test
 * disposes the window in finally.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Uses the window as a user would. It needs a display (xvfb-run on a machine without one).
 */
@Timeout(60)
class GUITest {

	/**
	 * Searches depth first, parent before children, and keeps descending into matches that are
	 * themselves containers.
	 */
	private static <T extends Component> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/**
	 * Only showing buttons count, so a hidden button with the same text is skipped.
	 */
	private static AbstractButton showingButton(GUI gui, String text) {
		for (AbstractButton b : find(gui.getRootPane(), AbstractButton.class))
			if (b.isShowing() && text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	@Test
	void timedRunShowsItsResults() throws Exception {
		GUI gui = new GUI();
		try {
			SwingUtilities.invokeAndWait(() -> {
				JMenu select = gui.getJMenuBar().getMenu(0);
				for (int i = 0; i < select.getItemCount(); i++)
					if (GUI.SELECTIONSORT.equals(select.getItem(i).getText()))
						select.getItem(i).doClick();
				find(gui.getContentPane(), JComboBox.class).get(0).setSelectedItem(GUI.TIMED);
			});
			AbstractButton start = showingButton(gui, "Start sorting");
			SwingUtilities.invokeAndWait(start::doClick);
			// The start button reads Reset once the timed run ends; the class Timeout bounds this
			// wait.
			while (!"Reset".equals(start.getText()))
				Thread.sleep(100);

			TimedExplanation results = find(gui.getContentPane(), TimedExplanation.class).get(0);
			assertTrue(results.isShowing());
			Container holder = results.getParent();
			assertTrue(holder.getWidth() >= results.getWidth() && holder.getHeight() >= results.getHeight(),
					"results clipped to " + holder.getSize());
		} finally {
			gui.dispose();
		}
	}

	@Test
	void stopEndsTheVisualRun() throws Exception {
		GUI gui = new GUI();
		try {
			AbstractButton start = showingButton(gui, "Start sorting");
			SwingUtilities.invokeAndWait(start::doClick);
			// At the first speed the GUI thread pauses 1820 ms after each step it shows.
			Thread.sleep(500);
			SwingUtilities.invokeAndWait(showingButton(gui, "Stop sorting")::doClick);

			// A GUI.run frame on any live thread would mean Stop left the sorting thread running.
			for (StackTraceElement[] stack : Thread.getAllStackTraces().values())
				for (StackTraceElement frame : stack)
					assertFalse(frame.getClassName().equals("GUI") && frame.getMethodName().equals("run"),
							"a GUI thread still runs after Stop");
			assertEquals("Start sorting", start.getText());
		} finally {
			gui.dispose();
		}
	}
}
