// Stand-in for the Adobe AIR runtime (the host): thrown by the runtime for a call off its thread.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
