/*
 * Checks that FREUtils reads typed values from an FREObject array and gives null instead of
 * throwing for an index past the end, a null array, a value of another type or an object that
 * cannot be made.
 */
package jp.alnovik.max.utils;

import com.adobe.fre.FREObject;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FREUtilsTest {
	private final FREObject[] args = {FREUtils.newObject("text"), FREUtils.newObject(7)};

	@Test
	public void readersGiveNullPastTheEndForNullAndForAnotherType() {
		assertEquals("text", FREUtils.getString(args, 0));
		assertEquals(Integer.valueOf(7), FREUtils.getInteger(args, 1));
		assertNull(FREUtils.getString(args, 2));
		assertNull(FREUtils.getString(null, 0));
		assertNull(FREUtils.getInteger(args, 0));
		assertNull(FREUtils.getBoolean(args, 0));
		// 7 is held as an Integer, so reading it as a double fails in the stub rather than
		// widening to 7.0.
		assertNull(FREUtils.getDouble(args, 1));
		assertNull(FREUtils.getStringArray(args, 0));
	}

	@Test
	public void stringArrayReadsEachElementAndKeepsWhatWasReadBeforeAFailure() {
		final FREObject[] array = {FREUtils.newObject("Array", new FREObject[] {FREUtils.newObject("a"), FREUtils.newObject("b")}),
				FREUtils.newObject("Array", new FREObject[] {FREUtils.newObject("a"), FREUtils.newObject(1), FREUtils.newObject("c")})};
		assertArrayEquals(new String[] {"a", "b"}, FREUtils.getStringArray(array, 0));
		// The second element is the number 1, so reading stops there: "a" is kept and both later
		// slots stay null, "c" included.
		assertArrayEquals(new String[] {"a", null, null}, FREUtils.getStringArray(array, 1));
		assertNull(FREUtils.newObject("Vector", array));
	}
}
