/*
 * Shows a status panel whose message, algorithm name, copy and comparison counts and array size
 * are each set by a setter and drawn as text lines on paint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class ExplainArea extends Canvas {
	private static final long serialVersionUID = 1L;
	private String text = " ";
	private String algorithm = "";
	private double copies;
	private double comparisons;
	private int arraySize;
	
	public void setCopies(double i){
		copies=i;
	}
	public void setComparisons(double i){
		comparisons=i;
	}

	public ExplainArea() {
		text = " ";
		algorithm = "";
	}

	/**
	 * The algorithm name keeps its field default of an empty string.
	 */
	public ExplainArea(String s) {
		text = s;
	}

	public void setText(String s) {
		text = s;
	}

	public void setAlgorithm(String s) {
		algorithm = s;
	}

	public void paint(Graphics g) {
		g.setColor(Color.BLUE);
		g.drawString(text, 10, 10);
		g.drawString("Using algorithm: " + algorithm, 10, 30);
		g.drawString("Number of copies: " + formatDouble(copies), 10, 50);
		g.drawString("Number of comparisons: " + formatDouble(comparisons), 10, 70);
		g.drawString("Arraysize is now: "+arraySize, 10, 100);
	}
	public void setArraySize(int i){
		arraySize=i;
	} 
	// values that fit in an int are shown without decimals
	private String formatDouble(double d){
		// For example 1234.0 prints as 1234, while 3.0E9 exceeds Integer.MAX_VALUE and keeps the
		// double's default format.
		if(d<Integer.MAX_VALUE)
			return (int)d+"";
		return d+"";
	}
}
