import java.awt.Color;

/**
 * One bar of the list being sorted: its value is the bar's height and its colour marks the
 * bar's role in the current step.
 */
public class Entry {

	/**
	 * The value is fixed once built; only the colour changes as steps are shown.
	 */
	private int value;

	private Color color;

	public Entry(int value, Color color) {
		this.value = value;
		this.color = color;
	}

	public int getValue() {
		return value;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
