/*
 * Converts between runtime FREObject values and plain Java values for the extension's function
 * handlers. Each getter reads one positional argument. It returns null when the array is null,
 * when the array is too short, or when the conversion throws; in the last case it prints the stack
 * trace instead of passing the exception on. Each newObject overload wraps a Java value and
 * returns null on failure, so callers must treat null as missing or unreadable.
 */
package jp.alnovik.max.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class FREUtils {
	public static String getString(final FREObject[] args, final int index) {
		String result = null;
		// An index at or beyond args.length returns null without touching the array; for example,
		// getString(args, 2) with two arguments gives null.
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsString();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns a boxed Integer so that failure can be signalled by null; unboxing that null into an
	 * int throws NullPointerException in the caller.
	 */
	public static Integer getInteger(final FREObject[] args, final int index) {
		Integer result = null;
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsInt();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Boolean getBoolean(final FREObject[] args, final int index) {
		Boolean result = null;
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsBool();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static Double getDouble(final FREObject[] args, final int index) {
		Double result = null;
		if (args != null && args.length > index) {
			try {
				result = args[index].getAsDouble();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String[] getStringArray(final FREObject[] args, final int index) {
		String[] result = null;
		if (args != null && args.length > index) {
			try {
				// The cast throws ClassCastException when the argument is not an array; the catch
				// below handles it, leaving result null.
				final FREArray arr = (FREArray) args[index];
				// Once this array is allocated, a failure while converting any element still
				// returns it, with that element and every later one left null.
				result = new String[(int) arr.getLength()];
				for (int i = 0; i < arr.getLength(); i++) {
					result[i] = arr.getObjectAt(i).getAsString();
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static FREObject newObject(final String value) {
		FREObject result = null;
		try {
			// Only FREWrongThreadException is caught in the value overloads, and in that case null
			// is returned.
			result = FREObject.newObject(value);
		} catch (final FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static FREObject newObject(final int value) {
		FREObject result = null;
		try {
			result = FREObject.newObject(value);
		} catch (final FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static FREObject newObject(final boolean value) {
		FREObject result = null;
		try {
			result = FREObject.newObject(value);
		} catch (final FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static FREObject newObject(final double value) {
		FREObject result = null;
		try {
			result = FREObject.newObject(value);
		} catch (final FREWrongThreadException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Unlike the value overloads, this one catches every Exception, so any construction failure
	 * yields null.
	 */
	public static FREObject newObject(final String classString,
			final FREObject[] args) {
		FREObject result = null;
		try {
			result = FREObject.newObject(classString, args);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
