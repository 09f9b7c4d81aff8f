import java.awt.Color;
import java.util.ArrayList;

/** Class that implements insertion sort */
public class InsertionSort implements Algorithm {

	private ArrayList<Entry> list;

	private int[] timedList;

	private ArrayList<String> code;

	private double copies;

	private double comparisons;
	
	private volatile boolean finishedSorting;

	private volatile boolean readyForNext;

	private String status;

	private int line;

	private String mode;

	private String time;

	/**
	 * Only the structures for the given mode are built: the Entry list and source lines for
	 * visual, an int array for timed.
	 */
	public InsertionSort(int entries, int ordered, String mode) {
		this.mode = mode;
		if (mode.equals(GUI.VISUAL)) {
			list = FilledArrays.getArrayList(entries, ordered);
			code = new ArrayList<String>();
			addCode();
			// -1 means no source line is highlighted yet.
			line = -1;
			readyForNext = true;
			status = "";

		}
		if (mode.equals(GUI.TIMED)) {
			timedList = FilledArrays.getArray(entries, ordered);
		}
		copies = 0;
		comparisons = 0;
		finishedSorting = false;

	}

	/** As long as we are not ready for next, this thread sleeps */
	private void myWait() {
		// Blocks the sorting thread until the GUI calls setReadyForNext after showing the current
		// step.
		readyForNext = false;
		while (!readyForNext) {// If we are not ready for next step
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				;
			}
		}
	}

	/**
	 * When called makes the thread wait and sets the text and line to the ones
	 * that have been read in
	 * 
	 * @param lineno
	 *            the new line that has to be highlighted
	 * @param statusString
	 *            the new text
	 */
	private void setStatusLineAndWait(int lineno, String statusString) {
		status = statusString;
		line = lineno;
		myWait();		
	}

	/**
	 * Used for insertion sort
	 */
	public void run() {
		if (mode.equals(GUI.VISUAL)) {
			
			// The gray placeholder fills the gap left by the element being inserted, so the
			// drawing shows the hole.
			Entry dummy = new Entry(0, Color.GRAY);

			// A single first element counts as sorted, so it starts green.
			list.get(0).setColor(Color.GREEN);
			
			// The insertion part
			for (int i = 1; i < list.size() && !finishedSorting; i++) {
				setStatusLineAndWait(2, "i is now " + i);
				list.get(i).setColor(Color.RED);
				// Index for the current searching position
				Entry index = list.get(i);
				copies++;
				setStatusLineAndWait(3, "index is set to the next unsorted element");
				list.get(i).setColor(Color.BLACK);
				list.set(i, dummy);
				int j = i;
				setStatusLineAndWait(4, "Sets j = i ");
				setStatusLineAndWait(5, "Comparing elements (j-1) and index");
				while (j > 0 && (list.get(j - 1).getValue() > index.getValue())
						&& !finishedSorting) {
					comparisons++;
					copies++;
					list.set(j, list.get(j - 1));
					list.set(j - 1, dummy);
					setStatusLineAndWait(6, "Now moving item " + (j - 1) + " to " + j);
					j--;
					setStatusLineAndWait(7, "Updating j");
				}
				// The loop test that failed on A[j-1] > index is counted as one more comparison;
				// at j = 0 no comparison took place.
				if (j > 0) {
					comparisons++;
				}
				index.setColor(Color.GREEN);
				list.set(j, index);
				copies++;
				list.get(j).setColor(Color.GREEN);
				setStatusLineAndWait(8, "Inserting " + i + " at position " + j);
			}
			// -1 clears the highlight once sorting is done.
			setStatusLineAndWait(-1, "Finished sorting");
			setStop();
			return;
		} else {
			// timed list -----------------

			long starttime = System.currentTimeMillis();
			// The sorting part
			for (int i = 1; i < timedList.length && !finishedSorting; i++) {
				int index = timedList[i];
				copies++;
				int j = i;
				while (j > 0
						&& (timedList[j - 1] > index)) {
					assert comparisons >= 0 : comparisons;
					assert copies >= 0 : copies;
					comparisons++;
					copies++;
					timedList[j] = timedList[j - 1];
					j--;
				}
				if (j > 0) {
					comparisons++;
				}
				timedList[j] = index;
				copies++;
			}
			long endtime = System.currentTimeMillis();
			// Wall-clock time in milliseconds, kept as text for the display.
			time = "" + (endtime - starttime);
			setStop();
			// Waits until the GUI allows the next step.
			myWait();
		}
	}

	public void setReadyForNext() {
		readyForNext = true;
	}

	/**
	 * Define the source code of the sorting algorithm
	 */
	private void addCode() {
		code.add("InsertionSort( array A , size )");
		code.add("");
		code.add("for (i=1; i < size ; i++)");
		code.add("    index = A[i]");
		code.add("    j = i");
		code.add("    while ((j > 0) AND A[j-1] > index))");
		code.add("        A[j] = A[j-1]");
		code.add("        j = j - 1");
		code.add("    A[j] = index");
	}

	/**
	 * @return whether the algorithm has finished sorting
	 */
	public boolean finishedSorting() {
		return finishedSorting;
	}

	/**
	 * @return The list
	 */
	public ArrayList<Entry> getList() {
		return list;
	}

	/**
	 * @return The code
	 */
	public ArrayList<String> getCode() {
		return code;
	}

	/**
	 * @return The current status for explaining what the algorithm does at the
	 *         moment
	 */
	public String getText() {
		return status;
	}

	/**
	 * @return The number of comparisons the insertion sort used
	 */
	public double getComparisons() {
		return comparisons;
	}

	/**
	 * @return Number of copies of elements insertion sort has been busy with
	 */
	public double getCopies() {
		return copies;
	}

	/**
	 * Force the algorithm to stop sorting
	 */
	public void setStop() {
		finishedSorting = true;
	}

	/**
	 * @return The line that has to be highlighted in the code - used by the GUI
	 */
	public int getLine() {
		return line;
	}

	/**
	 * Returns the algorithm name
	 */
	public String getName() {
		return GUI.INSERTIONSORT;
	}

	/**
	 * Sets mode according to the GUI - used for switching between visual and
	 * timed display
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * @return the time used in insertion sort
	 */
	public String getTime() {
		return time;
	}

	public ArrayList<Entry> getTempList() {
		return null;
	}

}
