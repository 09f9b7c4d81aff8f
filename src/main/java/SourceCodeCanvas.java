import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

/**
 * This class paints the source code on a canvas and highlights
 * the current line which the algorithm is executing.
 * 
 */
public class SourceCodeCanvas extends Canvas {

	private ArrayList<String> sourceCode;
	private static final long serialVersionUID = 1L;
	private int highlightLine;

	public SourceCodeCanvas() {
		highlightLine = -1;
		sourceCode = new ArrayList<String>();
	}

	public void setSourceCode(ArrayList<String> sourceCode) {
		this.sourceCode = sourceCode;
	}

	public void setHighlightLine(int line) {
		this.highlightLine = line;
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(Color.BLUE);
		// Each line is drawn 20 pixels below the previous one. The colour is reset to blue after
		// the highlighted line so that only that line is red.
		for (int i = 0; i < sourceCode.size(); i++) {
			if (i == highlightLine) {
				g.setColor(Color.RED);
			}
			g.drawString(sourceCode.get(i), 10, 10 + 20 * i);
			if (i == highlightLine) {
				g.setColor(Color.BLUE);
			}
		}
	}

}
