import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;

/**
 * The GUI class extends JFrame in order to demonstrate the different sorting
 * mechanisms.
 */
public class GUI extends JFrame implements AdjustmentListener,
		ActionListener, Runnable, ItemListener {

	public static final String VISUAL = "Visualization of algorithms";

	public static final String TIMED = "Timetaking of the algorithms";

	public static final String INSERTIONSORT = "Insertion sort";

	public static final String SELECTIONSORT = "Selection sort";

	public static final String QUICKSORT = "Quick sort";

	public static final String MERGESORT = "Merge sort";

	public static final String RANDQUICKSORT = "Randomized quick sort";

	private static final String START = "Start sorting";

	private static final String STOP = "Stop sorting";

	private static final String RESET = "Reset";

	private static final String TITLE = "Sorting algorithms";

	private static final String SELECT = "Select algorithm";

	private static final String SETTINGS = "Settings";

	private static final String ARRAYSIZE = "Choose arraysize";

	private static final String QUIT = "Quit";

	private static final String HELP = "Help";

	private static final String ABOUT = "About Sorting algorithms";

	private static final String SPEED = "Speed: ";

	private static final String RANDOM = "Randomly selected elements";

	private static final String INCREASING = "Increasingly selected elements";

	private static final String DECREASING = "Decreasingly selected elements";

	private static final String INPUT = "Input the size of the array. \n"
			+ "In visual mode select array size between 1 and 25, \n"
			+ "in timed mode between 1 and 500.000";

	private static final String PLEASE = "Please write a number using only digits";

	private static final String PLEASE2 = "Please select a number between 1 and 25 "
			+ "when using visual display.";

	private static final String PLEASE3 = "Please select a number between 1 and 500000 "
			+ "when using timed display.";

	private static final String ERROR = "Error";

	private static final String INFO = "This application was developed by Peter Holm Larsen\n"
			+ "with competent guidance by Anna Berg on IMADA - \n"
			+ "University of Southern Denmark, SDU - spring 2007.\n\n"
			+ "Please feel free to use this application if it is of any help\n\n"
			+ "Any comments, please contact author@sorting.example";

	private static final long serialVersionUID = 1L;

	// The drawing area
	private DrawingRegion canvas;

	// Explanation area
	private ExplainArea explanation;

	// The algorithm used
	private Algorithm thisAlg;

	// Definition of algorithm by type as an integer
	private int thisAlgType;

	// Buttons for start/stop
	private JButton runButton;

	private JButton runButton2;

	// Scrollbar for speed
	private JScrollBar speedScrollBar;

	private int speed;

	private int arraySize;

	private JLabel speedLabel;

	// Threads used for animation etc.
	private Thread guiThread;

	private Thread alg;

	// The source code of the algorithm
	private SourceCodeCanvas scc;

	// Defines the mode - visual alternative to timetaken
	private String mode = VISUAL;

	private int startConfig;

	private JPanel cards;

	private TimedExplanation timedExpArea;

	/**
	 * Constructor of a GUI
	 */
	public GUI() {
		// startConfig 0 matches the radio button that starts selected (random elements).
		startConfig = 0;
		arraySize = 8;
		// Algorithm type 1 is insertion sort, as mapped in initialize and algChooserListener.
		thisAlgType = 1;
		setTitle(TITLE);
		setSize(new Dimension(800, 600));
		addMenu();
		// Combo box used to choose between visual and
		// timetaking alternative
		JPanel comboBoxPane = new JPanel();
		String[] comboBoxItems = { VISUAL, TIMED };
		JComboBox cb = new JComboBox(comboBoxItems);
		cb.setEditable(false);
		cb.addItemListener(this);
		comboBoxPane.add(cb);
		JPanel visualDisplay = addVisualDisplay();
		JPanel timedDisplay = addTimedDisplay();
		/*
		 * JPanels used as cards for the combo box
		 */
		cards = new JPanel(new CardLayout());
		cards.add(visualDisplay, VISUAL);
		cards.add(timedDisplay, TIMED);
		Container pane = getContentPane();
		pane.add(comboBoxPane, BorderLayout.PAGE_START);
		pane.add(cards, BorderLayout.CENTER);
		// initialize needs canvas, explanation, scc and both run buttons, so it must follow
		// building both displays.
		initialize();
		update();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Add a menu to the interface
	 */
	private void addMenu() {

		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);

		JMenu algChooser = new JMenu(SELECT);
		menubar.add(algChooser);
		JMenuItem insertionSort = new JMenuItem(INSERTIONSORT);
		insertionSort.setActionCommand(INSERTIONSORT);
		insertionSort.addActionListener(new algChooserListener());
		algChooser.add(insertionSort);
		JMenuItem selectionSort = new JMenuItem(SELECTIONSORT);
		selectionSort.setActionCommand(SELECTIONSORT);
		selectionSort.addActionListener(new algChooserListener());
		algChooser.add(selectionSort);
		JMenuItem quickSort = new JMenuItem(QUICKSORT);
		quickSort.setActionCommand(QUICKSORT);
		quickSort.addActionListener(new algChooserListener());
		algChooser.add(quickSort);
		JMenuItem mergeSort = new JMenuItem(MERGESORT);
		mergeSort.setActionCommand(MERGESORT);
		mergeSort.addActionListener(new algChooserListener());
		algChooser.add(mergeSort);
		JMenuItem randQuickSort = new JMenuItem(RANDQUICKSORT);
		randQuickSort.setActionCommand(RANDQUICKSORT);
		randQuickSort.addActionListener(new algChooserListener());
		algChooser.add(randQuickSort);

		JMenu sizeChooser = new JMenu(SETTINGS);
		menubar.add(sizeChooser);
		JMenuItem size = new JMenuItem(ARRAYSIZE);
		size.addActionListener(new sizeChooserListener());
		sizeChooser.add(size);

		JMenu quitmenu = new JMenu(QUIT);
		menubar.add(quitmenu);
		JMenuItem quit = new JMenuItem(QUIT);
		quit.addActionListener(new QuitActionListener());
		quitmenu.add(quit);

		JMenu helpmenu = new JMenu(HELP);
		menubar.add(helpmenu);
		JMenuItem about = new JMenuItem(ABOUT);
		about.addActionListener(new HelpActionListener());
		helpmenu.add(about);

	}

	/**
	 * Add a visual display to the interface
	 * 
	 * @return JPanel The visual representation
	 */
	private JPanel addVisualDisplay() {

		JPanel visualDisplay = new JPanel();

		Container displayPane = new Container();
		displayPane.setLayout(new BorderLayout());

		Container northContainer = new Container();
		northContainer.setSize(new Dimension(800, 80));
		GridLayout gl = new GridLayout(1, 3);
		northContainer.setLayout(gl);

		// Add left side - buttons to control the interface

		Container buttonContainer = new Container();
		buttonContainer.setSize(new Dimension(220, 80));
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.CENTER);
		buttonContainer.setLayout(fl);
		runButton = new JButton(START);
		runButton.setPreferredSize(new Dimension(220, 30));
		runButton.addActionListener(new runActionListener());
		buttonContainer.add(runButton);

		// Add middle part - scroll bar to control speed

		Container speedContainer = new Container();
		speedContainer.setSize(new Dimension(300, 800));
		speedContainer.setLayout(new GridLayout(2, 1));
		Container speedContainerTop = new Container();
		speedContainerTop.setLayout(fl);
		// The initial speed equals the formula in adjustmentValueChanged at scroll value 1: 2000 -
		// 180 * 1 = 1820 ms per step.
		speed = 2000 - 180;
		speedLabel = new JLabel(SPEED + "1");
		speedContainerTop.add(speedLabel);
		Container speedContainerBot = new Container();
		speedContainerBot.setLayout(fl);
		// Value 1, visible amount 2, range 1 to 12, so the reachable values are 1 to 10 and the
		// step delay runs from 1820 ms down to 2000 - 180 * 10 = 200 ms.
		speedScrollBar = new JScrollBar(JScrollBar.HORIZONTAL, 1, 2, 1, 12);
		speedScrollBar.addAdjustmentListener(this);
		speedScrollBar.setSize(new Dimension(200, 20));
		speedContainerBot.add(speedScrollBar);
		speedContainer.add(speedContainerTop);
		speedContainer.add(speedContainerBot);

		// Add everything to the interface

		northContainer.add(buttonContainer);
		northContainer.add(speedContainer);
		northContainer.add(createRadioButtons());

		Container centerContainer = new Container();
		centerContainer.setLayout(new BoxLayout(centerContainer,
				BoxLayout.Y_AXIS));
		canvas = new DrawingRegion();
		canvas.setSize(new Dimension(300, 300));
		explanation = new ExplainArea("");
		explanation.setSize(new Dimension(300, 100));
		centerContainer.add(canvas);
		centerContainer.add(explanation);

		Container westContainer = new Container();
		westContainer.setLayout(fl);
		scc = new SourceCodeCanvas();
		scc.setSize(new Dimension(300, 450));
		westContainer.add(scc);

		displayPane.add(northContainer, BorderLayout.NORTH);
		displayPane.add(westContainer, BorderLayout.WEST);
		displayPane.add(centerContainer, BorderLayout.CENTER);
		visualDisplay.add(displayPane);
		return visualDisplay;
	}

	/**
	 * Add a timed display to the interface
	 * 
	 * @return JPanel that present the timed display
	 */
	private JPanel addTimedDisplay() {
		JPanel timedDisplay = new JPanel();
		Container displayPane = new Container();
		displayPane.setLayout(new BorderLayout());

		Container northContainer = new Container();
		northContainer.setSize(new Dimension(800, 80));
		GridLayout gl = new GridLayout(1, 2);
		northContainer.setLayout(gl);

		// Add buttons to interface

		Container buttonContainer = new Container();
		buttonContainer.setSize(new Dimension(220, 80));
		FlowLayout fl = new FlowLayout();
		fl.setAlignment(FlowLayout.CENTER);
		buttonContainer.setLayout(fl);
		runButton2 = new JButton(START);
		runButton2.setPreferredSize(new Dimension(220, 30));
		runButton2.addActionListener(new runActionListener());
		buttonContainer.add(runButton2);

		// Add everything to the interface

		northContainer.add(buttonContainer);
		northContainer.add(createRadioButtons());
		Container centerContainer = new Container();
		centerContainer.setLayout(fl);
		timedExpArea = new TimedExplanation();
		timedExpArea.setSize(new Dimension(800, 400));
		centerContainer.add(timedExpArea);
		displayPane.add(northContainer, BorderLayout.NORTH);
		displayPane.add(centerContainer, BorderLayout.CENTER);

		timedDisplay.add(displayPane);

		return timedDisplay;
	}

	/**
	 * Radio buttons used to control how the elemt of the arrays are sorted
	 * initially
	 * 
	 * @return Container that holds the radio buttons
	 */
	private Container createRadioButtons() {
		JRadioButton button1 = new JRadioButton(RANDOM);
		button1.setActionCommand("0");
		button1.setSelected(true);
		JRadioButton button2 = new JRadioButton(DECREASING);
		button2.setActionCommand("1");
		JRadioButton button3 = new JRadioButton(INCREASING);
		button3.setActionCommand("2");
		ButtonGroup group = new ButtonGroup();
		group.add(button1);
		group.add(button2);
		group.add(button3);
		button1.addActionListener(this);
		button2.addActionListener(this);
		button3.addActionListener(this);
		Container radioButtonContainer = new Container();
		radioButtonContainer.setSize(new Dimension(100, 80));
		radioButtonContainer.setLayout(new BoxLayout(radioButtonContainer,
				BoxLayout.Y_AXIS));
		radioButtonContainer.add(button1);
		radioButtonContainer.add(button2);
		radioButtonContainer.add(button3);
		return radioButtonContainer;
	}

	/**
	 * Updates the GUI according to the algorithm and whether timed or visual
	 * representation is used
	 */
	public void update() {
		// Mode is compared by reference; this holds because mode is only ever assigned the VISUAL
		// or TIMED constants.
		if (mode == VISUAL) {
			updateVisualView();
		} else {
			updateTimedView();
		}
		// Each view skips components that are not displayable, so only the card currently shown is
		// repainted.
		doLayout();
		pack();
	}

	/**
	 * Used to Initialize the interface - basically stops the sorting algorithm
	 * and starts/starts a new one according to the demands
	 */
	private void initialize() {
		// The running sort is stopped before thisAlg is replaced, so an old worker thread does not
		// keep going.
		stopAction();
		// Creates algorithm according to the algorithm number
		switch (thisAlgType) {
		case 1:
			thisAlg = new InsertionSort(arraySize, startConfig, mode);
			canvas.setIncludeTemp(false);
			break;
		case 2:
			thisAlg = new SelectionSort(arraySize, startConfig, mode);
			canvas.setIncludeTemp(false);
			break;
		case 3:
			thisAlg = new QuickSort(arraySize, startConfig, mode);
			canvas.setIncludeTemp(false);
			break;
		case 4:
			thisAlg = new MergeSort(arraySize, startConfig, mode);
			// Merge sort is the only algorithm drawn with a temporary array; clearing it drops
			// leftovers from an earlier run.
			canvas.setIncludeTemp(true);
			canvas.setTempArrayList(null);
			break;
		case 5:
			thisAlg = new RandomizedQuickSort(arraySize, startConfig,
					mode);
			canvas.setIncludeTemp(false);
			break;
		}
		explanation.setAlgorithm(thisAlg.getName());
		explanation.setText("");
		// Only the button of the current mode is reset to the start label.
		if (mode == VISUAL) {
			runButton.setText(START);
		} else {
			runButton2.setText(START);
		}
		update();
	}

	/**
	 * Updates the visual representation
	 */
	private void updateVisualView() {
		if (canvas.isDisplayable()) {
			canvas.setArrayList(thisAlg.getList());
			canvas.invalidate();
			canvas.update(canvas.getGraphics());
		}

		if (explanation.isDisplayable()) {
			explanation.setCopies(thisAlg.getCopies());
			explanation.setComparisons(thisAlg.getComparisons());
			explanation.setArraySize(arraySize);
			explanation.invalidate();
			explanation.update(explanation.getGraphics());
		}

		if (scc.isDisplayable()) {
			scc.setSourceCode(thisAlg.getCode());
			scc.invalidate();
			scc.update(scc.getGraphics());
		}

	}

	/**
	 * Updates the text for the timed view
	 */
	private void updateTimedView() {

		if (timedExpArea.isDisplayable()) {
			timedExpArea.setAlgorithm(thisAlg.getName());
			timedExpArea.setArraySize(arraySize);
			timedExpArea.setComparisons(thisAlg.getComparisons());
			timedExpArea.setCopies(thisAlg.getCopies());
			timedExpArea.setTime(thisAlg.getTime());
			timedExpArea.setConfiguration(getConfiguration());
			timedExpArea.update(timedExpArea.getGraphics());
		}

	}

	/**
	 * Start a new thread
	 */
	public void startAction() {
		guiThread = new Thread(this);
		guiThread.start();
	}

	/**
	 * Stop the currently running thread if any
	 */
	public void stopAction() {
		// -1 clears the highlighted source line.
		scc.setHighlightLine(-1);
		if (thisAlg != null) {
			thisAlg.setStop();
		}
		try {
			// Wakes the GUI thread from its pause and waits until it has seen the stop flag and
			// left its loop, so it never drives the new algorithm built next.
			if (guiThread != null) {
				guiThread.interrupt();
				guiThread.join();
			}

		} catch (InterruptedException e) {
		}
		guiThread = null;
	}

	/**
	 * The run method used to do the actual sorting and waits until the sorting
	 * algorithm is finished
	 */
	public void run() {
		// The mode is passed again in case it changed after the algorithm was built.
		thisAlg.setMode(mode);

		alg = new Thread(thisAlg);
		alg.start();
		// This GUI thread polls the algorithm's state while the sort runs on its own thread.
		if (mode == VISUAL) {
			scc.setSourceCode(thisAlg.getCode());
			while (!thisAlg.finishedSorting()) {
				explanation.setText(thisAlg.getText());
				scc.setHighlightLine(thisAlg.getLine());
				explanation.setCopies(thisAlg.getCopies());
				explanation.setComparisons(thisAlg.getComparisons());
				canvas.setArrayList(thisAlg.getList());
				// Only algorithms with a temporary list return non-null here; the last one set
				// stays on the canvas.
				if (thisAlg.getTempList() != null) {
					canvas.setTempArrayList(thisAlg.getTempList());
				}
				canvas.invalidate();
				update();
				// Lets the sorting thread take its next step; the sort waits in its own loop until
				// this call.
				thisAlg.setReadyForNext();
				try {
					// The pause set by the speed scroll bar decides how long each step stays
					// visible.
					Thread.sleep(speed);
				} catch (InterruptedException e) {
				}
			}
			runButton.setText(RESET);
			explanation.setText(thisAlg.getText());
			explanation.setCopies(thisAlg.getCopies());
			explanation.setComparisons(thisAlg.getComparisons());
			explanation.setArraySize(arraySize);
		}
		// In timed mode nothing is drawn step by step; the state is only checked every 100 ms
		// until the sort ends.
		if (mode == TIMED) {
			updateTimedView();
			while (!thisAlg.finishedSorting()) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}
			runButton2.setText(RESET);
			updateTimedView();
		}
		update();
	}

	/**
	 * Used to switch between timed and visual representation
	 */
	public void itemStateChanged(ItemEvent e) {
		// Stop before switching so the running algorithm does not keep updating the view being
		// hidden.
		stopAction();
		CardLayout cl = (CardLayout) (cards.getLayout());
		if (VISUAL.equals(e.getItem())) {
			mode = VISUAL;
		} else {
			mode = TIMED;
		}
		// The algorithm is rebuilt because its data differ between modes (list for visual, int
		// array for timed).
		initialize();
		// The combo box items are also the card names, so the selected item picks the card
		// directly.
		cl.show(cards, (String) e.getItem());
	}

	/**
	 * Used to decide the initial configuration of the sorted elements
	 * 
	 * @return String that indicates the initial configuration
	 */
	private String getConfiguration() {
		switch (startConfig) {
		case 0:
			return RANDOM;
		case 1:
			return DECREASING;
		case 2:
			return INCREASING;
		// Only 0, 1 and 2 come from the radio buttons; anything else gives an empty label.
		default:
			return "";
		}
	}

	/**
	 * Used to make the preset speed scrollable
	 */

	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Higher scroll values give shorter pauses between animation steps; at value 10 the pause
		// is 200 ms.
		speed = 2000 - 180 * e.getValue();
		speedLabel.setText(SPEED + e.getValue());
	}

	/**
	 * Radio button action commands are "0", "1" and "2", so parsing always gives a valid start
	 * configuration.
	 */
	public void actionPerformed(ActionEvent e) {
		startConfig = Integer.parseInt(e.getActionCommand());
		// set array type to new
		initialize();
	}

	/**
	 * Chooses the action from the button's current label: start, stop or reset.
	 */
	class runActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// If visual display
			if (mode == VISUAL) {
				// If the start button isn't pressed
				if (e.getActionCommand().equals(START)) {
					// The label is changed before the action, and the stop check below reads the
					// event's command, fixed at click time, so one click does not both start and
					// stop.
					runButton.setText(STOP);
					update();
					startAction();
				}
				// When stop button is pressed (started)
				if (e.getActionCommand().equals(STOP)) {
					runButton.setText(START);
					stopAction();
					update();
					initialize();
				}
				if (e.getActionCommand().equals(RESET)) {
					runButton.setText(START);
					stopAction();
					initialize();
				}
			}
			// if timed display
			if (mode == TIMED) {
				if (e.getActionCommand().equals(START)) {
					runButton2.setText(STOP);
					update();
					startAction();
				}
				if (e.getActionCommand().equals(STOP)) {
					runButton2.setText(START);
					stopAction();
					update();
					initialize();
				}
				if (e.getActionCommand().equals(RESET)) {
					runButton2.setText(START);
					stopAction();
					initialize();
				}
			}
		}
	}


	// Different action listeners to help initialize the interface
	
	/**
	 * Listener used when clicking quit in the menu
	 */
	class QuitActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			System.exit(0);
		}
	}

	/**
	 * Listener used when clicking about in the menu
	 */
	class HelpActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			JOptionPane.showMessageDialog(new JFrame(), INFO, ABOUT,
					JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Used to set which algorithm should be run in the interface
	 */
	class algChooserListener implements ActionListener {
		/**
		 * Commands are the menu item labels, so each item maps to exactly one type.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals(INSERTIONSORT)) {
				thisAlgType = 1;
			}
			if (e.getActionCommand().equals(SELECTIONSORT)) {
				thisAlgType = 2;
			}
			if (e.getActionCommand().equals(QUICKSORT)) {
				thisAlgType = 3;
			}
			if (e.getActionCommand().equals(MERGESORT)) {
				thisAlgType = 4;
			}
			if (e.getActionCommand().equals(RANDQUICKSORT)) {
				thisAlgType = 5;
			}
			initialize();
		}
	}
	
	/**
	 * Used to set the size of the array(s) in the interface.
	 */
	class sizeChooserListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// A cancelled dialog returns null, which makes parseInt throw and shows the digits
			// message.
			String inputValue = JOptionPane.showInputDialog(INPUT);
			try {
				int size = Integer.parseInt(inputValue);

				if (mode.equals(VISUAL)) {
					// Visual mode allows at most 25 elements so the bars fit the drawing area.
					if (1 <= size && size <= 25) {
						arraySize = size;
						initialize();
					} else {
						JOptionPane.showMessageDialog(new JFrame(), PLEASE2,
								ERROR, JOptionPane.INFORMATION_MESSAGE);
					}
				}
				if (mode.equals(TIMED)) {
					// Timed mode accepts up to 500000 elements.
					if (1 <= size && size <= 500000) {
						arraySize = size;
						initialize();
					} else {
						JOptionPane.showMessageDialog(new JFrame(), PLEASE3,
								ERROR, JOptionPane.INFORMATION_MESSAGE);
					}
				}

			} catch (Exception ex) {
				JOptionPane.showMessageDialog(new JFrame(), PLEASE, ERROR,
						JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}

}
