import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Drives each sort the way GUI.run does and checks its result, status text and counts.
 */
@Timeout(120)
class SortingTest {

	/**
	 * The sort runs on its own thread and takes one step at each setReadyForNext, until it has
	 * finished. Returns "line:text" of each step seen.
	 */
	private static List<String> run(Algorithm alg, String mode) throws InterruptedException {
		alg.setMode(mode);
		Thread sorter = new Thread(alg);
		// Daemon, so a sort that never finishes cannot keep the JVM alive after the timeout.
		sorter.setDaemon(true);
		sorter.start();
		List<String> steps = new ArrayList<String>();
		while (!alg.finishedSorting()) {
			// The sort polls every 100 ms, so by now it waits on its next step.
			Thread.sleep(150);
			// Recorded before the release, so the text is that of the step just reached.
			steps.add(alg.getLine() + ":" + alg.getText());
			alg.setReadyForNext();
		}
		return steps;
	}

	private static List<String> runVisual(Algorithm alg, String finished) throws InterruptedException {
		List<String> steps = run(alg, GUI.VISUAL);
		ArrayList<Entry> list = alg.getList();
		// Strictly rising, since the falling start holds distinct values.
		for (int i = 1; i < list.size(); i++)
			assertTrue(list.get(i - 1).getValue() < list.get(i).getValue(), "not ascending at " + i);
		assertEquals(finished, alg.getText());
		return steps;
	}

	/**
	 * The counts are doubles; the expected ints widen, and these small totals compare exactly.
	 */
	private static void assertCounts(Algorithm alg, double copies, double comparisons) {
		assertEquals(copies, alg.getCopies(), "copies");
		assertEquals(comparisons, alg.getComparisons(), "comparisons");
	}

	// Visual mode, decreasing lists of four (three for the randomized sort): all out of place.

	@Test
	void insertionSortShowsEachShift() throws InterruptedException {
		Algorithm alg = new InsertionSort(4, 1, GUI.VISUAL);
		runVisual(alg, "Finished sorting");
		// Element i shifts i times: i comparisons and i + 2 copies.
		assertCounts(alg, 3 + 4 + 5, 1 + 2 + 3);
	}

	@Test
	void selectionSortShowsEachPass() throws InterruptedException {
		Algorithm alg = new SelectionSort(4, 1, GUI.VISUAL);
		runVisual(alg, "Sorting has finished");
		// Three exchanges of 3 copies each, and 3 + 2 + 1 comparisons over the passes.
		assertCounts(alg, 3 * 3, 3 + 2 + 1);
	}

	@Test
	void quickSortShowsEachPartition() throws InterruptedException {
		Algorithm alg = new QuickSort(4, 1, GUI.VISUAL);
		runVisual(alg, "Finished sorting");
		// Partitions of 4, 3 and 2 entries: the pivot copy, 3 per exchange (0, 2 and 0), 3 for
		// the last exchange.
		assertCounts(alg, 4 + 10 + 4, 3 + 2 + 1);
	}

	@Test
	void mergeSortShowsEachMerge() throws InterruptedException {
		Algorithm alg = new MergeSort(4, 1, GUI.VISUAL);
		List<String> steps = runVisual(alg, "Finished sorting");
		// Merge's steps light its own line, "Merge(array A , int lo, int m, int hi)".
		assertTrue(steps.stream().anyMatch(s -> s.contains("Merge called")));
		for (String step : steps)
			if (step.contains(":Merge called"))
				assertTrue(step.startsWith("7:"), step);
		// Two merges of 2 (2 to temp, 2 back, 1 comparison), one of 4 (4 to temp, 4 back, 2
		// comparisons).
		assertCounts(alg, 4 + 4 + 8, 1 + 1 + 2);
	}

	@Test
	void randomizedQuickSortShowsEachPartition() throws InterruptedException {
		Algorithm alg = new RandomizedQuickSort(3, 1, GUI.VISUAL);
		runVisual(alg, "Finished sorting");
		assertRandomizedCounts(alg);
	}

	/**
	 * A decreasing list of three: a pivot picked from index 1 splits it in one partition (10
	 * copies, 2 comparisons); one from index 0 (13, 2) or index 2 (7, 2) leaves two entries for a
	 * second partition, whose pivot adds 7 or 10 copies and 1 comparison.
	 */
	private static void assertRandomizedCounts(Algorithm alg) {
		// Counts print as doubles, so 10 copies and 2 comparisons read "10.0/2.0".
		String counts = alg.getCopies() + "/" + alg.getComparisons();
		assertTrue(List.of("10.0/2.0", "20.0/3.0", "23.0/3.0", "14.0/3.0", "17.0/3.0").contains(counts), counts);
	}

	// Timed mode: the counts follow from the size for an increasing array.

	@Test
	void timedSortsReportTimeAndCounts() throws InterruptedException {
		// A power of two, so every merge level splits evenly: 1024 gives 10 levels.
		int n = 1024;
		Algorithm insertion = new InsertionSort(n, 2, GUI.TIMED);
		run(insertion, GUI.TIMED);
		assertCounts(insertion, 2 * (n - 1), n - 1);
		assertTrue(insertion.getTime().matches("\\d+"), insertion.getTime());

		Algorithm selection = new SelectionSort(n, 2, GUI.TIMED);
		run(selection, GUI.TIMED);
		// Even an increasing array is scanned in full on each pass: 1024 * 1023 / 2 = 523776
		// comparisons.
		assertCounts(selection, 3 * (n - 1), n * (n - 1) / 2);
		assertTrue(selection.getTime().matches("\\d+"), selection.getTime());

		// Every partition of k entries keeps all k - 1 others left of the pivot: 3k + 1 copies.
		Algorithm quick = new QuickSort(n, 2, GUI.TIMED);
		run(quick, GUI.TIMED);
		// Partitions of k = n down to 2 entries: the sum of 3k over them, plus one further copy
		// each.
		assertCounts(quick, 3 * (n * (n + 1) / 2 - 1) + (n - 1), n * (n - 1) / 2);
		assertTrue(quick.getTime().matches("\\d+"), quick.getTime());

		// Each of the 10 levels copies all n to temp, and n / 2 back after n / 2 comparisons.
		Algorithm merge = new MergeSort(n, 2, GUI.TIMED);
		run(merge, GUI.TIMED);
		assertCounts(merge, 10 * (n + n / 2), 10 * n / 2);
		assertTrue(merge.getTime().matches("\\d+"), merge.getTime());

		// Three decreasing entries, so the same five outcomes as the visual run apply.
		Algorithm randomized = new RandomizedQuickSort(3, 1, GUI.TIMED);
		run(randomized, GUI.TIMED);
		assertRandomizedCounts(randomized);
		assertTrue(randomized.getTime().matches("\\d+"), randomized.getTime());
	}

	@Test
	void timedQuickSortRefusesLargeOrderedArrays() throws InterruptedException {
		// At 7501 decreasing entries the timed run reports STACK OVERFLOW instead of a time, with
		// one copy and one comparison counted.
		Algorithm quick = new QuickSort(7501, 1, GUI.TIMED);
		run(quick, GUI.TIMED);
		assertEquals("STACK OVERFLOW", quick.getTime());
		assertCounts(quick, 1, 1);
	}
}
