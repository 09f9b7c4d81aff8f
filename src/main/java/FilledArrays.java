/*
 * Builds test data where code 0 gives random values, 1 descending and 2 ascending; other codes
 * give an empty list or an all-zero array. getArrayList makes black entries no taller than 300 for
 * drawing, while getArray spreads ints over the non-negative int range.
 */
import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;

public class FilledArrays {
	public static ArrayList<Entry> getArrayList(int entries, int ordered) {
		ArrayList<Entry> list = new ArrayList<Entry> ();
		int height = 300;
		
		switch (ordered) {
		case 0:
			Random r = new Random();
			for (int i = 0; i < entries; i++) {
				// Heights fall in 2 to 299 so every bar stays visible.
				list.add(i, new Entry(2+r.nextInt(height-2), Color.BLACK));
				}
			break;
		case 1:
			// Values drop by (300-2)/entries per step, so they stay positive. With 25 entries:
			// 300, 289, ..., 300-24*11=36.
			for (int i=0;i<entries;i++)
				list.add(i,new Entry(height-(height-2)/entries*i, Color.BLACK) );
			
			break;
		case 2:
			for (int i=0;i<entries;i++)
				list.add(i,new Entry(2+(height-2)/entries*i, Color.BLACK) );
			
			break;
		}
		return list;
	}
	public static int[] getArray(int entries, int ordered) {
		int[] timedList = new int[entries];
		
		switch (ordered) {
		case 0:
			Random r = new Random();
			for (int i = 0; i < entries; i++) {
				timedList[i] = r.nextInt(Integer.MAX_VALUE);
				}
			break;
		case 1:
			for (int i=0;i<entries;i++)
				timedList[i] = Integer.MAX_VALUE-Integer.MAX_VALUE/entries*i;
			
			break;
		case 2:
			for (int i=0;i<entries;i++)
				timedList[i] = Integer.MAX_VALUE/entries*i; 
			
			break;
		}
		return timedList;
	}
}
