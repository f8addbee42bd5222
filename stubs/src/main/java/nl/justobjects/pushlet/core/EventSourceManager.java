/*
 * Stand-in for nl.justobjects.pushlet.core.EventSourceManager (Pushlet, served by no package
 * registry): starts the EventSource classes listed (as values) in sources.properties.
 */
package nl.justobjects.pushlet.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import nl.justobjects.pushlet.util.Log;

public class EventSourceManager {
	private static final List<EventSource> sources = new ArrayList<EventSource>();

	public static synchronized void start(String aDirPath) {
		File file = new File(aDirPath, "sources.properties");
		if (!file.isFile()) {
			Log.info("No " + file + ", no event sources started");
			return;
		}
		Properties p = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			p.load(in);
		} catch (IOException e) {
			Log.warn("Cannot read " + file, e);
			return;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		for (String key : p.stringPropertyNames()) {
			String className = p.getProperty(key).trim();
			try {
				EventSource source = (EventSource) Class.forName(className).newInstance();
				source.activate();
				sources.add(source);
				Log.info("Started event source " + key + "=" + className);
			} catch (Exception e) {
				Log.warn("Cannot start event source " + className, e);
			}
		}
	}

	public static synchronized void stop() {
		for (EventSource s : sources) {
			s.stop();
		}
		sources.clear();
	}
}
