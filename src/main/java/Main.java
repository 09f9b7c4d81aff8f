/*
 * The main class that starts the GUI
 */
public class Main {
	/**
	 * Building the GUI shows the window.
	 */
	public Main() {
		new GUI();
	}

	/*
	 * Start of the program
	 */
	public static void main(String[] args) {
		new Main();
	}
}
