// Stand-in for the Adobe AIR runtime (the host): the runtime calls a function of the context's
// map when ActionScript calls it by name.
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
