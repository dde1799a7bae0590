/*
 * Replays a text script against an extension. It builds the extension by reflection through its
 * public no-argument constructor and sends every line through Host. Each status event and each
 * result is printed to stdout, and the extension is disposed at the end.
 */
package jp.alnovik;

import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: does the AIR runtime's part for the calls file named by -Dcalls. Its first line names
 * the extension's initializer class; each further line a function and its arguments ("text", true
 * or false, a whole number, another number).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * Group 1 is the inside of a double-quoted string, group 2 any run of non-spaces. For "mrec-1"
	 * 0.5 400 the three matches give a String, a Double and an Integer.
	 */
	private static final Pattern ARGUMENT = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		final List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls")));
		final FREExtension extension = (FREExtension) Class.forName(lines.get(0).trim()).getConstructor().newInstance();
		final Host host = new Host(extension, (code, level) -> System.out.println("event " + code + " level: " + level));
		for (String line : lines.subList(1, lines.size())) {
			final Matcher matcher = ARGUMENT.matcher(line);
			if (!matcher.find()) {
				continue;
			}
			// The first token is the function name, taken whole, with its quotes if it was quoted.
			final String name = matcher.group();
			final List<Object> args = new ArrayList<>();
			while (matcher.find()) {
				final String word = matcher.group(2);
				if (word == null) {
					args.add(matcher.group(1));
				} else if (word.equals("true") || word.equals("false")) {
					args.add(Boolean.valueOf(word));
				} else if (word.matches("-?\\d+")) {
					args.add(Integer.valueOf(word));
				} else {
					// Any other unquoted word must parse as a Double. A word like abc throws and
					// stops the run before dispose.
					args.add(Double.valueOf(word));
				}
			}
			System.out.println("call " + line.trim() + " -> " + host.call(name, args.toArray()));
		}
		extension.dispose();
	}
}
