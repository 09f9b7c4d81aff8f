import java.awt.Color;
import java.util.ArrayList;

public class MergeSort implements Algorithm{
	//Bara fyrir visual
	private ArrayList<Entry> list,temp;
	//Bara fyrir timetaking
	private int[] timedList,timedTemp;
	//Inniheldur kóðann fyrir sortið
	private ArrayList<String> code;
	
	/**
	 * Stored as double so the running totals do not overflow on large timed runs; both start at
	 * zero in the constructor.
	 */
	private double copies, comparisons;
	private volatile boolean finishedSorting,readyForNext;
	private String status;
	//In-line number in code.
	private int line;
	//Inniheldur stillinguna sem User valdi við upphaf forrítsins
	private String mode;
	//Inniheldur heildartímann sem taldi tog fyrir tímamælinguna (Result frame)
	private String time;
	//Empty element. Notað til að fylla temp með núllum
	private Entry empty;
	
	//Set-up
	public MergeSort(int entries,int ordered,String mode){
		
		// Only the two mode strings below set up state; any other string leaves the lists and
		// arrays null, and run() would then fail.
		if(mode.equals(GUI.VISUAL)){
			list = FilledArrays.getArrayList(entries, ordered);
			temp = new ArrayList<Entry>();
			code = new ArrayList<String>();
			addCode();
			line = -1;
			readyForNext = true;
			status = "";
			empty = new Entry(0,Color.BLACK);
			// temp is filled to full length so temp.set(i, ...) in visualMerge is valid for every
			// index of list.
			for(int i=0; i<entries; i++)
				temp.add(empty);
			
		}if(mode.equals(GUI.TIMED)){
			timedList = FilledArrays.getArray(entries, ordered);
			timedTemp = new int[entries];
		}
		copies = 0;
		comparisons = 0;
		finishedSorting = false;
		
	}
	
	/**
	 * Blocks the sorting thread until setReadyForNext() is called from outside, polling every 100
	 * ms; the flag is cleared first so an earlier call cannot skip this step.
	 */
	private void myWait(){
		readyForNext = false;
		while(!readyForNext){
			try{Thread.sleep(100);}catch(InterruptedException e){}
		}
	}
	

	/**
	 * The status text and line are set before waiting, so whoever reads getText() and getLine()
	 * during the pause sees this step.
	 */
	private void setStatusLineAndWait(int lineno,String statusString) {
		status = statusString;
		line = lineno;
		myWait();
	}	
	
		/**
		 * mode is read from the field set by setMode(), not the constructor argument, so setMode()
		 * must be called before run().
		 */
		public void run(){
			if(mode.equals(GUI.VISUAL)){
			visualMergeSort(0,list.size() - 1);
			setStatusLineAndWait(-1,"Finished sorting"); 	    
			}else{
				long starttime = System.currentTimeMillis();
				timedMergeSort(0,timedList.length - 1);
				long endtime = System.currentTimeMillis();
				time = "" + (endtime - starttime);
			}
			// After the sort, the thread waits once more, so it stays alive until the next
			// setReadyForNext() call.
			setStop();
			myWait();
		}
	private void visualMergeSort(int lo, int hi) { 
		// Each step's number is an index into the code list built by addCode(), which is how the
		// matching pseudocode line gets highlighted.
		setStatusLineAndWait(0,"Mergesort called with lo: " + lo + "  hi: " + hi);
		setStatusLineAndWait(1,"Evaluating if statement");
		if (lo < hi) {
			setStatusLineAndWait(2,"Calculating middle of array");
			// Integer division rounds down, so the left half gets the extra element; for lo=0,
			// hi=4 the split is 0..2 and 3..4.
			int m = (lo + hi) / 2;
			setStatusLineAndWait(3,"Recursive call with first half of array");
			visualMergeSort(lo, m); 
			setStatusLineAndWait(4,"Recursive call with second half of array");
			visualMergeSort(m + 1, hi);
			setStatusLineAndWait(5,"Merging the two parts together, using Merge");
			visualMerge(lo, m, hi); 
		}
	} 
	/**
	 * Merges the sorted runs lo..m and m+1..hi of list into one sorted run, using temp as the copy
	 * buffer.
	 */
	void visualMerge(int lo, int m, int hi) {
		setStatusLineAndWait(7,"Merge called with lo: " + lo + " m: " + m + "  hi: " + hi);
		//  Copy elements in this section of the array to auxillary memory.
		int i;
	    for (i = lo; i <= hi; i++){
	    	setStatusLineAndWait(8,"for loop to move elements");
			copies++;
	    	temp.set(i, new Entry(list.get(i).getValue(),Color.LIGHT_GRAY));
	    	setStatusLineAndWait(9,"Moving element to temporary array");
	    }
	    
	    i       = lo;                  // initialize i to start of left part of array
	    int j       = m + 1;           // initialize j to start of right half of array
	    int k       = lo;              // index into main array.
	    setStatusLineAndWait(10,"Initializing variables");
	    // repeat while there are elements in both halves
	    while (i <= m && j <= hi) {
	    	comparisons++;
	    	setStatusLineAndWait(12,"if statement evaluated");
	    	// Using <= takes the left element on ties, which keeps equal values in their original
	    	// order.
	    	if (temp.get(i).getValue() <= temp.get(j).getValue()){
	    		temp.get(i).setColor(Color.RED);
	    	    list.set(k,new Entry(temp.get(i).getValue(),Color.GREEN));
	    	    copies++;
	    	    setStatusLineAndWait(13,"Copying temp[i] to A[k]");
	    	    list.get(k).setColor(Color.BLACK);
	    	    temp.get(i).setColor(Color.LIGHT_GRAY);
	    	    setStatusLineAndWait(14, "Incrementing i");
	    		i++;
	    	}else{
	    		setStatusLineAndWait(15, "evaluating else part");
	    	    temp.get(j).setColor(Color.RED);
	    	    list.set(k,new Entry(temp.get(j).getValue(),Color.GREEN));
	    	    copies++;
	    	    setStatusLineAndWait(16,"Copying temp[j] to A[k]");
	    	    list.get(k).setColor(Color.BLACK);
	    	    temp.get(j).setColor(Color.LIGHT_GRAY);
	    	    setStatusLineAndWait(17, "Incrementing j");
	    		j++;
	    	}
	    	k++;
	    }
	    // Only the left half can be left over; any right-half remainder is already in its final
	    // place in list, so it is not copied.
	    setStatusLineAndWait(19,"While loop, i="+i+"  m="+m);
	    // copy elements of first half (if any) into A[k..hi]
	    while (i <= m){
	    	temp.get(i).setColor(Color.RED);
	    	list.set(k,new Entry(temp.get(i).getValue(),Color.GREEN));
	    	copies++;
	    	setStatusLineAndWait(20,"Copying temp[i] to A[k]");
	    	list.get(k).setColor(Color.BLACK);
	    	temp.get(i).setColor(Color.LIGHT_GRAY);
	    	setStatusLineAndWait(21,"Incrementing i and k");
	    	k++;
	    	i++;
	    } 
	    //Tæmi tímabundnu listanna svo ekki sé verið að lita vitlausa reiti næst.
	    emptyTempArray();
	}
	/**
	 * Resets every slot to the shared black empty entry, so colours from this merge do not show
	 * during the next one.
	 */
	private void emptyTempArray(){
		for(int i=0; i<temp.size(); i++){
			temp.set(i, empty);
		}
	}
	private void timedMergeSort(int lo, int hi){
		if (lo < hi) {
			int m = (lo + hi) / 2;
			timedMergeSort(lo, m); 
			timedMergeSort(m + 1, hi);
			timedMerge(lo, m, hi); 
		}
	}
	
	/**
	 * Same merge as visualMerge without the pauses and colours; copies and comparisons are counted
	 * the same way, so both modes report equal totals.
	 */
	void timedMerge(int lo, int m, int hi) {
		int i;
		
		//  Copy elements in this section of the array to auxillary memory.
	    for (i = lo; i <= hi; i++){
	    	copies++;
	    	timedTemp[i] = timedList[i];
	    }
	    
	    i       = lo;                  // initialize i to start of left part of array
	    int j       = m + 1;           // initialize j to start of right half of array
	    int k       = lo;              // index into main array.
	    
	    // repeat while there are elements in both halves
	    while (i <= m && j <= hi) {
	    	comparisons++;
	    	if (timedTemp[i] <= timedTemp[j]){
	    	    copies++;
	    	    timedList[k] = timedTemp[i];
	    	    i++;
	    	}else{
	    	    copies++;
	    	    timedList[k] = timedTemp[j];
	    	    j++;
	    	}
	    	k++;
	    }
	    
	    // copy elements of first half (if any) into A[k..hi]
	    while (i <= m){
	    	copies++;
	    	timedList[k] = timedTemp[i]; k++; i++;
	    } 
	}
		
		/**
		 * Entries are indexed by the line numbers passed to setStatusLineAndWait; adding or
		 * removing an entry moves the highlight.
		 */
		private void addCode(){
			code.add("MergeSort( array A , int lo, int hi)");
			code.add("  if(lo<hi)");
			code.add("      int m = (lo+hi)/2;");
			code.add("      MergeSort( A , lo , m);");
			code.add("      MergeSort( A , m+1 , hi);");
			code.add("      Merge(A , lo , m , hi);");
			code.add("");
			code.add("Merge(array A , int lo, int m, int hi)");
			code.add("    for(int i = lo; i <=hi; i++)");
			code.add("        temp[i] = A[i];");
			code.add("    int i= lo; int j = m+1; int k= lo;");
			code.add("    while(i<=m && j<=hi)");
			code.add("        if(temp[i] <= temp[j])");
			code.add("            A[k] = temp[i];");
			code.add("            i=i+1;");
			code.add("        else");
			code.add("            A[k] = temp[j];");
			code.add("            j=j+1;");
			code.add("        k=k+1;");
			code.add("    while(i<=m)");
			code.add("        A[k] = temp[i];");
			code.add("        k=k+1; i=i+1;");
		}
		
		public boolean finishedSorting(){
			return finishedSorting;
		}
		public ArrayList<Entry> getList(){
			return list;
		}
		public ArrayList<Entry> getTempList(){
			return temp;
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
			return GUI.MERGESORT;
		}
		public void setMode(String mode) {
			this.mode = mode;
		}
		public String getTime() {
			return time;
		}


		
		
}
