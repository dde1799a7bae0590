// Stand-in for the Adobe AIR runtime (the host), which no registry serves: the runtime makes the
// extension from the class its descriptor names and calls these three.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
