/*
 * Sorts integers with quicksort using the last element of each range as pivot, in one of two
 * modes. In visual mode run() works on a worker thread that pauses after each step until another
 * thread calls setReadyForNext, while getList, getLine, getText and getCode expose the state to
 * show. In timed mode the same algorithm sorts a plain int array without pauses and getTime
 * reports the elapsed milliseconds. run() reads the mode field, not the constructor argument, so
 * setMode must be called before run().
 */
import java.awt.Color;
import java.util.ArrayList;

public class QuickSort implements Algorithm{

	/**
	 * Filled only in visual mode; timedList is filled only in timed mode, so the other one stays
	 * null.
	 */
	private ArrayList<Entry> list;
	private int[] timedList;
	private ArrayList<String> code;
	//To keep track of number of copies and comparisons
	private double copies, comparisons;
	/**
	 * Volatile because one thread sets these flags and another polls them; readyForNext is the
	 * hand-off that releases each paused step.
	 */
	private volatile boolean finishedSorting,readyForNext;
	private String status;
	//In-line number in code.
	private int line;
	//User mode stillirinn
	private String mode;
	private String time;
	private int ordered;
	
	//Set-up
	public QuickSort(int entries,int ordered,String mode){
		this.ordered = ordered;
		if(mode.equals(GUI.VISUAL)){
			list = FilledArrays.getArrayList(entries, ordered);
			code = new ArrayList<String>();
			addCode();
			line = -1;
			readyForNext = true;
			status = "";
		}if(mode.equals(GUI.TIMED))
			timedList = FilledArrays.getArray(entries, ordered);
		
		copies = 0;
		comparisons = 0;		
		finishedSorting = false;
	}
	
	/**
	 * Blocks the sorting thread by clearing the flag, then sleeping in 100 ms rounds until
	 * setReadyForNext sets it again.
	 */
	private void myWait(){
		readyForNext = false;
		while(!readyForNext){
			try{Thread.sleep(100);}catch(InterruptedException e){}
		}
	}
	

	/**
	 * lineno must be an index into code, or -1 to highlight nothing.
	 */
	private void setStatusLineAndWait(int lineno,String statusString) {
		status = statusString;
		line = lineno;
		myWait();
	}
	
	public void run(){
		if(mode.equals(GUI.VISUAL)){
			setStatusLineAndWait(0,"Starts the algorithm");
			visualquicksort(0, list.size()-1);
		    setStatusLineAndWait(-1,"Finished sorting"); 	    
		}
		if(mode.equals(GUI.TIMED)){
			if(ordered != 0 && timedList.length > 7500){
				// Large partly sorted arrays are skipped: the recursion gets too deep for the stack.
				time = "STACK OVERFLOW";
				// Counts are set to 1 instead of being measured when the sort is skipped.
				copies = 1;
				comparisons = 1;
			}else{
				long starttime = System.currentTimeMillis();
				timedQuicksort(0, timedList.length-1);
				long endtime = System.currentTimeMillis();
				time = "" + (endtime - starttime);
			}
		}setStop();
		// This last wait keeps the thread alive after finishedSorting is true, until it is
		// released once more.
		myWait();
	}
	private void visualquicksort(int p,int r){
		setStatusLineAndWait(1," evaluates (p < r)");
		if(p < r){
			setStatusLineAndWait(2,"Calls partition method");
			int q = visualPartition(p,r);
			setStatusLineAndWait(3,"Makes recursive call");
			visualquicksort(p,q-1);
			setStatusLineAndWait(4,"Makes recursive call");
			visualquicksort(q+1,r);
		}
	}
	
	/**
	 * Partitions A[p..r] around the pivot A[r] and returns the pivot's final index, with entries
	 * not above it to its left. Example: [3,1,2] with p=0, r=2 gives x=2; j=0 leaves i=-1, j=1
	 * swaps 1 to index 0, and the final exchange gives [1,2,3], returning 1.
	 */
	private int visualPartition(int p,int r){
		for(int m=0; m<list.size(); m++){
			if(m>=p && m<=r)
				list.get(m).setColor(Color.BLUE);
		}
		setStatusLineAndWait(6,"Partition method");
		list.get(r).setColor(Color.RED);
		copies++;
		setStatusLineAndWait(7,"x = A[r]");
		// The loop only touches indexes below r, so the pivot Entry stays at r until the final
		// exchange.
		Entry x = list.get(r);
		setStatusLineAndWait(8,"i = p-1");
		int i = p-1;
		setStatusLineAndWait(9,"for loop");
		for(int j=p; j<r; j++){
			comparisons++;
			setStatusLineAndWait(10,"Comparing A[j] and x");
			if(list.get(j).getValue() <= x.getValue()){
				setStatusLineAndWait(11,"Increment i");
				i++;
				// Each exchange counts as three copies; reading the pivot counts as one.
				copies+=3;
				list.get(i).setColor(Color.LIGHT_GRAY);
				list.get(j).setColor(Color.LIGHT_GRAY);
				setStatusLineAndWait(12,"Exchanging i:"+i+" and j:"+j);
				Entry temp = list.get(i);
				list.set(i, list.get(j));
				list.set(j, temp);
				list.get(i).setColor(Color.BLUE);
				list.get(j).setColor(Color.BLUE);
			}
		}
		copies+=3;
		list.get(i+1).setColor(Color.LIGHT_GRAY);
		list.get(r).setColor(Color.LIGHT_GRAY);
		setStatusLineAndWait(13,"Exchanging i+1:"+(i+1)+" and r:"+r);
		Entry temp = list.get(i+1);
		list.set(i+1,list.get(r));
		list.set(r,temp);
		list.get(i+1).setColor(Color.BLUE);
		list.get(r).setColor(Color.BLUE);
		setStatusLineAndWait(14,"Returns i+1");
		// Resets every entry to black so this partition's colors do not carry into the next call.
		for(Entry s : list){
			s.setColor(Color.BLACK);
		}
		return i+1;
	}
	
	private void timedQuicksort(int p,int r){
		if(p < r){
			int q = timedPartition(p,r);
			timedQuicksort(p,q-1);
			timedQuicksort(q+1,r);
		}
	}
	
	/**
	 * Same partition as visualPartition on the int array, with the same copy and comparison
	 * counts.
	 */
	private int timedPartition(int p,int r){
		int x = timedList[r];
		copies++;
		int i = p-1;
		for(int j=p; j<r; j++){
			comparisons++;
			if(timedList[j] <= x){
				i++;
				copies+=3;
				int temp = timedList[i];
				timedList[i] = timedList[j];
				timedList[j] = temp;
			}
		}
		copies+=3;
		int temp = timedList[i+1];
		timedList[i+1] = timedList[r];
		timedList[r] = temp;
		return i+1;
	}
	
	/**
	 * The numbers passed to setStatusLineAndWait index this list; the blank entry at index 5 puts
	 * Partition at index 6.
	 */
	private void addCode() {
		code.add("QuickSort( array A , p , r )");
		code.add("    if (p < r)");
		code.add("        q = Partition(A , p, r)");
		code.add("        QuickSort(A , p , q - 1)");
		code.add("        QuickSort(A , q + 1 , r)");
		code.add("  ");
		code.add("Partition( array A , p , r)");
		code.add("    x = A[r]");
		code.add("    i = p - 1");
		code.add("    for(j = p ; j < r ; j++)");
		code.add("        if(A[j] <= x)");
		code.add("            i = i + 1");
		code.add("            Exchange(A[i] , A[j])");
		code.add("Exchange(A[i+1] , A[r])");
		code.add("return i+1");
	}
	
	public boolean finishedSorting(){
		return finishedSorting;
	}
	public ArrayList<Entry> getList(){
		return list;
	}
	public ArrayList<Entry> getTempList(){
		return null;
	}
	public ArrayList<String> getCode(){
		return code;
	}
	public String getText(){
		return status;
	}
	public double getComparisons(){
		return comparisons;
	}
	public double getCopies(){
		return copies;
	}
	public void setStop() {
		this.finishedSorting = true;
	}
	
	public int getLine() {
		return line;
	}
	public void setReadyForNext() {
		readyForNext = true;
	}
	public String getName() {
		return GUI.QUICKSORT;
	}
	public void setMode(String mode) {
		this.mode = mode;
	}
	public String getTime() {
		return time;
	}
	

}
