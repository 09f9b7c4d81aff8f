/*
 * Paints a list of entries as coloured bars on an AWT canvas, redrawing from whatever lists were
 * last handed in by reference. A message replaces the bars when no list is set, the list is empty
 * or it holds 26 or more entries. With includeTemp set, main bars are drawn at half height above
 * the vertical middle and the temp list's bars below.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;

class DrawingRegion extends Canvas {
	private static final long serialVersionUID = 1L;
	private ArrayList <Entry> toSort;
	private ArrayList <Entry> temp;
	private boolean includeTemp;
	public void setArrayList(ArrayList<Entry> list){
		toSort=list;
	}
	public void setTempArrayList(ArrayList<Entry> list){
		temp=list;
	}

	public void paint(Graphics g){

		// An empty list is not null, so it also gets the too-large message.
		if (toSort == null || toSort.size() == 0 || toSort.size()>=26) {
			if (toSort == null)
				g.drawString("Select an algorithm", 20, 50);
			else {
				g.drawString("Array to large to display", 20, 50);
				g.drawString("Select arraysize between 1 and 25", 20, 70);
			}
		 	return;
		}
		if (includeTemp) {
			// Each slot is the inner width split evenly; e.g. 520 pixels and 10 entries give
			// 50-pixel slots and 40-pixel bars.
			int width = Math.max(1, (getWidth() - 20) / toSort.size());
			for (int i = 0; i < toSort.size(); i++) {
				g.setColor(toSort.get(i).getColor());
				// Top is middle minus half the value, so every bar's bottom rests on the middle
				// line.
				g.fillRect(10 + width * i, (getHeight() - 10) / 2 - toSort.get(i).getValue() / 2, width - 10,
						toSort.get(i).getValue() / 2);
				if (temp != null) {
					// The temp list is indexed with the same i, so it must be at least as long as
					// the main list.
					g.setColor(temp.get(i).getColor());
					g.fillRect(10 + width * i, getHeight() - 10 - temp.get(i).getValue() / 2, width - 10,
							temp.get(i).getValue() / 2);
				}
				g.setColor(Color.BLACK);
			}
			return;
		}
		int width = Math.max(1, (getWidth() - 20) / toSort.size());
		for (int i = 0; i < toSort.size(); i++) {
				g.setColor(toSort.get(i).getColor());
				g.fillRect(10 + width * i,  getHeight() - 10 - toSort.get(i).getValue(), width - 10,
						toSort.get(i).getValue());
		}

	}
	public void setIncludeTemp(boolean b){
		includeTemp=b;
	}
}
