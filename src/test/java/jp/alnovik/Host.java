/*
 * Test harness shared by the example runner and ExtensionTest. One Host holds one Activity, one
 * extension and the context that extension returned.
 */
package jp.alnovik;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import jp.alnovik.max.utils.FREUtils;

/**
 * Does the AIR runtime's part: makes the extension's context on an Activity, sends its status
 * events to the listener and calls its functions by name.
 */
public class Host {
	/**
	 * setup() takes the Activity through Robolectric's lifecycle to resumed before the context
	 * receives it.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final FREExtension extension;
	public final FREContext context;
	private final Map<String, FREFunction> functions;

	public Host(FREExtension extension, BiConsumer<String, String> statusEventListener) {
		this.extension = extension;
		extension.initialize();
		context = extension.createContext("");
		context.setHost(activity, statusEventListener);
		functions = context.getFunctions();
	}

	/**
	 * Calls a function with arguments given as String, Boolean, Integer or Double.
	 */
	public FREObject call(String name, Object... args) {
		final FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof Boolean) {
				// The boxed type picks the FREUtils overload. Anything that is not a Boolean,
				// Integer or Double is cast to String, so a Long or Float argument throws
				// ClassCastException before the function runs.
				objects[i] = FREUtils.newObject((boolean) args[i]);
			} else if (args[i] instanceof Integer) {
				objects[i] = FREUtils.newObject((int) args[i]);
			} else if (args[i] instanceof Double) {
				objects[i] = FREUtils.newObject((double) args[i]);
			} else {
				objects[i] = FREUtils.newObject((String) args[i]);
			}
		}
		// An unknown name gets null from the map and so a NullPointerException here, not a logged
		// error.
		return functions.get(name).call(context, objects);
	}

	/**
	 * The messages logged so far under the tag.
	 */
	public static List<String> logs(String tag) {
		// Reads Robolectric's captured log. The tag is the first argument given to
		// android.util.Log, so for the extension's own lines it is the tag set through setTAG.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
