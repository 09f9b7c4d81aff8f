/*
 * Calls FilledArrays.getArrayList and getArray for each order code and checks the values: ranges
 * for random order, strict falls or rises for the ordered ones, positive heights for every
 * decreasing size up to 25, and an empty list for the code 3.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * The initial orders: 0 random, 1 decreasing, 2 increasing, as lists of bars and as int arrays.
 */
class FilledArraysTest {

	/**
	 * Drops the colours so bar heights compare as plain ints in list order.
	 */
	private static int[] values(ArrayList<Entry> list) {
		return list.stream().mapToInt(Entry::getValue).toArray();
	}

	@Test
	void randomValuesStayInRange() {
		for (int v : values(FilledArrays.getArrayList(25, 0)))
			assertTrue(2 <= v && v <= 299, "bar " + v);
		for (int v : FilledArrays.getArray(1000, 0))
			assertTrue(v >= 0, "value " + v);
	}

	@Test
	void decreasingOrderFallsStrictlyAndStaysPositive() {
		// Every size the visual mode allows must give a bar that can be drawn.
		for (int size = 1; size <= 25; size++) {
			int[] bars = values(FilledArrays.getArrayList(size, 1));
			assertEquals(size, bars.length);
			// First and last bars bound the whole list because the loop below proves it falls
			// strictly; for size 1 they are the same bar.
			assertTrue(bars[0] <= 300 && bars[size - 1] > 0, "size " + size);
			for (int i = 1; i < size; i++)
				assertTrue(bars[i - 1] > bars[i], "size " + size + " at " + i);
		}
		int[] array = FilledArrays.getArray(25, 1);
		for (int i = 1; i < array.length; i++)
			assertTrue(array[i - 1] > array[i] && array[i] > 0, "at " + i);
	}

	@Test
	void increasingOrderRisesStrictly() {
		int[] bars = values(FilledArrays.getArrayList(25, 2));
		int[] array = FilledArrays.getArray(25, 2);
		for (int i = 1; i < 25; i++) {
			assertTrue(bars[i - 1] < bars[i] && bars[i] <= 300, "bar at " + i);
			assertTrue(array[i - 1] < array[i], "value at " + i);
		}
	}

	@Test
	void otherOrdersGiveAnEmptyList() {
		assertTrue(FilledArrays.getArrayList(5, 3).isEmpty());
	}
}
