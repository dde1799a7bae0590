// Stand-in for the Adobe AIR runtime (the host): an ActionScript Array.
package com.adobe.fre;

public class FREArray extends FREObject {
	private final FREObject[] elements;

	FREArray(FREObject[] elements) {
		super(elements);
		this.elements = elements;
	}

	public long getLength() {
		return elements.length;
	}

	public FREObject getObjectAt(long index) {
		return elements[(int) index];
	}
}
