// Stand-in for the Adobe AIR runtime (the host): one ActionScript value, held as a Java value.
// Reading it as another type throws, as the runtime's type mismatch does.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	/**
	 * Only Array can be made; any other class name throws IllegalArgumentException, where AIR
	 * constructs any ActionScript class it finds.
	 */
	public static FREObject newObject(String className, FREObject[] args) {
		if (!"Array".equals(className)) {
			throw new IllegalArgumentException("No such class: " + className);
		}
		return new FREArray(args);
	}

	public String getAsString() {
		return (String) value;
	}

	public int getAsInt() {
		return (Integer) value;
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}

	public double getAsDouble() {
		return (Double) value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
