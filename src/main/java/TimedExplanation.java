/*
 * Paints a results screen for a timed sort, showing the algorithm name, array size, elapsed time,
 * copy and comparison counts and the initial configuration. Each value is stored by its setter and
 * drawn on the next paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Sets up an explanation screen that reports the sorting results.
 */
public class TimedExplanation extends Canvas {

	private static final long serialVersionUID = 1L;
	private String algorithm;
	private int arraySize;
	private double copies, comparisons;
	private String time, configuration;

	public TimedExplanation() {
		configuration = "";
	}

	@Override
	public void paint(Graphics g) {
		g.setFont(new Font("SansSerif", Font.BOLD, 14));
		g.setColor(Color.BLUE);
		g.drawString("Using algorithm: " + algorithm, 10, 30);
		g.drawString("With array size: " + arraySize, 10, 60);

		g.setColor(Color.BLACK);
		g.drawString("Results", 10, 140);
		g.setColor(Color.BLUE);

		// A comparison count of zero is taken to mean no results have been set yet, so only a
		// placeholder is drawn.
		if (comparisons != 0) {
			g.drawString("Time: " + time + " milliseconds", 10, 180);
			g.drawString("Number of copies: " + formatDouble(copies), 10, 210);
			g.drawString("Number of comparisons: " + formatDouble(comparisons),
					10, 240);
			g.drawString("Initially: " + configuration, 10, 280);
		} else {
			g.drawString("Not ready yet ", 10, 180);
		}
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public void setArraySize(int arraySize) {
		this.arraySize = arraySize;
	}

	public void setComparisons(double comparisons) {
		this.comparisons = comparisons;
	}

	public void setConfiguration(String configuration) {
		this.configuration = configuration;
	}

	public void setCopies(double copy) {
		copies = copy;
	}

	public void setTime(String time) {
		this.time = time;
	}

	// Utility method to format doubles for display when necessary
	private String formatDouble(double d) {
		// Values below Integer.MAX_VALUE are cut to whole numbers, e.g. 4950.0 becomes "4950";
		// larger ones keep double form, e.g. "3.0E9".
		if (d < Integer.MAX_VALUE) {
			return "" + (int) d;
		} else {
			return "" + d;
		}
	}

}
