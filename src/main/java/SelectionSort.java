/*
 * Runs selection sort in one of two modes and exposes its progress to a polling caller. In visual
 * mode, run() pauses after each step and publishes a status string and an index into the
 * pseudocode built by addCode. It resumes only when another thread calls setReadyForNext, and it
 * recolors entries to mark the current position, the running minimum and the sorted prefix. In
 * timed mode it sorts a plain int array without pauses and records the elapsed milliseconds. run()
 * reads the mode stored by setMode, not the constructor argument.
 */
import java.awt.Color;
import java.util.ArrayList;

/**
 * This class defines the source code for selectionsort as well as some private
 * functions to return status text,number of comparisons and number of copies.
 */
public class SelectionSort implements Algorithm {

	private ArrayList<Entry> list;
	private int[] timedList;
	private ArrayList<String> code; // String representations of the source code
	private double copies, comparisons;
	/**
	 * Volatile so that flag changes made on one thread are seen by the other thread's polling
	 * loop.
	 */
	private volatile boolean finishedSorting, readyForNext;
	private String status;
	/**
	 * Index into code of the pseudocode line to highlight; -1 matches no line.
	 */
	private int line;
	private String mode, time;

	/**
	 * Only the structure for the chosen mode is built; the other list stays null.
	 */
	public SelectionSort(int size, int option, String mode) {
		if (mode.equals(GUI.VISUAL)) {
			list = FilledArrays.getArrayList(size, option);
			code = new ArrayList<String>();
			addCode();
			line = -1;
			readyForNext = true;
			status = "";
		}
		if (mode.equals(GUI.TIMED)) {
			timedList = FilledArrays.getArray(size, option);
		}
		copies = 0.0;
		comparisons = 0.0;
		finishedSorting = false;
	}

	// Utility method to make the thread wait until setReadyForNext is called
	private void myWait() {
		// Cleared first, so an earlier setReadyForNext call cannot let this wait pass at once.
		readyForNext = false;
		while (!readyForNext) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException ie) {

			}
		}
	}

	// Set status and line and wait until setReadyForNext is called
	private void setStatusLineAndWait(int lineno, String statusString) {
		status = statusString;
		line = lineno;
		myWait();
	}

	// Function to be called when selection sort is selected to be executed
	public void run() {
		if (mode.equals(GUI.VISUAL)) {
			setStatusLineAndWait(0, "Starting algorithm");
			// Because finishedSorting is checked here, setStop can end a visual run, but only at
			// the start of an outer pass.
			for (int i = 0; i < list.size() - 1 && !finishedSorting; i++) {
				list.get(i).setColor(Color.RED);
				setStatusLineAndWait(2, "i is now: " + i);
				int min = i;
				setStatusLineAndWait(3, "min = i");
				for (int j = i + 1; j < list.size(); j++) {
					setStatusLineAndWait(4, "j is now: " + j);
					// One comparison per inner iteration: a 4-element list gives 3+2+1 = 6.
					comparisons++;
					setStatusLineAndWait(5, "Comparing element j and min");
					if (list.get(j).getValue() < list.get(min).getValue()) {
						// Only a previously chosen minimum is reset to black; position i keeps its
						// red mark.
						if (min != i)
							list.get(min).setColor(Color.BLACK);
						list.get(j).setColor(Color.BLUE);
						min = j;
						setStatusLineAndWait(6, "min is set to j");
					}
				}
				Entry temp = list.get(i);
				list.set(i, list.get(min));
				list.set(min, temp);
				// A swap counts as three copies even when min equals i, so 4 elements give 9
				// copies.
				copies += 3.0;
				list.get(min).setColor(Color.BLACK);
				list.get(i).setColor(Color.GREEN);
				setStatusLineAndWait(7, "Exchanging items min and i");
			}
			// The outer loop stops one short, so the last element is marked sorted here.
			list.get(list.size() - 1).setColor(Color.GREEN);
			setStatusLineAndWait(-1, "Sorting has finished");
			finishedSorting = true;
		} else {
			long starttime, endtime;
			starttime = System.currentTimeMillis();
			for (int i = 0; i < timedList.length - 1; i++) {
				int min = i;
				for (int j = i + 1; j < timedList.length; j++) {
					comparisons++;
					if (timedList[j] < timedList[min]) {
						min = j;
					}
				}
				copies += 3.0;
				int temp = timedList[i];
				timedList[i] = timedList[min];
				timedList[min] = temp;
			}
			endtime = System.currentTimeMillis();
			time = "" + (endtime - starttime);
			// Marks completion, then blocks until setReadyForNext is called.
			setStop();
			myWait();
		}
	}

	// Adds the source code for selection sort
	private void addCode() {
		code.add("SelectionSort( array A , size )");
		code.add("");
		code.add("for (i=0; i < size - 1; i++)");
		code.add("      min = i;");
		code.add("      for (j = i+1; j < size; j++)");
		code.add("            if (A[j] < A[min])");
		code.add("                  min = j;");
		code.add("      swap(A[i], A[min])");
	}

	public boolean finishedSorting() {
		return finishedSorting;
	}

	@Override
	public ArrayList<Entry> getList() {
		return list;
	}

	@Override
	public ArrayList<String> getCode() {
		return code;
	}

	@Override
	public String getText() {
		return status;
	}

	@Override
	public double getComparisons() {
		return comparisons;
	}

	@Override
	public double getCopies() {
		return copies;
	}

	@Override
	public void setStop() {
		finishedSorting = true;
	}

	@Override
	public int getLine() {
		return line;
	}

	@Override
	public void setReadyForNext() {
		readyForNext = true;
	}

	@Override
	public String getName() {
		return GUI.SELECTIONSORT;
	}

	@Override
	public void setMode(String mode) {
		this.mode = mode;
	}

	@Override
	public String getTime() {
		return time;
	}

	@Override
	public ArrayList<Entry> getTempList() {
		return null;
	}

}
