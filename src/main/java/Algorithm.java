/*
 * Declares a Runnable that callers can stop, advance with setReadyForNext and set a mode on, while
 * reading counters, entry lists, code lines and text.
 */
import java.util.ArrayList;

public interface Algorithm extends Runnable {
	public void setStop();
	public double getCopies();
	public double getComparisons();
	public boolean finishedSorting();
	public void setReadyForNext();
	public String getText();
	public void setMode(String s);
	public String getName();
	public ArrayList<String> getCode();
	public ArrayList<Entry> getList();
	public ArrayList<Entry> getTempList();
	public int getLine();
	public String getTime();
	
}
