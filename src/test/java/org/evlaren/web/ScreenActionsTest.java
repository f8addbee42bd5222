/*
 * Starts the application and reads the action configurations of the "" namespace, where each
 * action name maps to its ActionConfig. It then scans the source tree for "Main" classes and
 * checks each usable one against the action its name points to. A second pass gathers every ".jsp"
 * location named by the global and action results of all packages and checks that the file exists
 * under the web application's directory. Both passes collect their failures in lists, so a single
 * assertion reports them all at once.
 */
package org.evlaren.web;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.evlaren.start.StartSupport;
import org.junit.Test;

import com.opensymphony.xwork.config.ConfigurationManager;
import com.opensymphony.xwork.config.entities.ActionConfig;
import com.opensymphony.xwork.config.entities.PackageConfig;
import com.opensymphony.xwork.config.entities.ResultConfig;

/**
 * Every screen class (a concrete, public "...Main" of a main package with a public
 * no-argument constructor) is an action of the xwork configuration the web application loaded,
 * named after the class up to "Main", and instantiates; where two packages hold a class of one simple
 * name, the other one stands under that name. Every page a result of the screens' packages names
 * exists.
 */
public class ScreenActionsTest {

	@Test
	public void everyScreenClassIsAnAction() throws Throwable {
		StartSupport.start();
		Map actions = (Map) ConfigurationManager.getConfiguration().getRuntimeConfiguration().getActionConfigs().get("");
		Map<String, String> classToAction = new HashMap<String, String>();
		for (Iterator it = actions.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			classToAction.put(((ActionConfig) e.getValue()).getClassName(), (String) e.getKey());
		}
		List<String> missing = new ArrayList<String>();
		int screens = 0;
		for (String name : screenClasses()) {
			Class<?> c = Class.forName(name);
			if (Modifier.isAbstract(c.getModifiers()) || c.isInterface() || !Modifier.isPublic(c.getModifiers())) {
				continue;
			}
			try {
				if (!Modifier.isPublic(c.getConstructor().getModifiers())) {
					continue;
				}
			} catch (NoSuchMethodException e) {
				continue;
			}
			screens++;
			String simple = c.getSimpleName();
			// The action name is the simple name up to its first "Main", so "OrderMain" becomes
			// "Order". If "Main" starts the name, the last four characters are cut instead, so
			// "MainMain" becomes "Main".
			String action = simple.indexOf("Main") > 0 ? simple.substring(0, simple.indexOf("Main")) : simple.substring(0, simple.length() - 4);
			ActionConfig config = (ActionConfig) actions.get(action);
			if (config == null) {
				missing.add(name + ": no action " + action);
			} else if (!name.equals(config.getClassName()) && !config.getClassName().endsWith("." + simple)) {
				missing.add(name + ": action " + action + " is " + config.getClassName());
			} else if (name.equals(config.getClassName()) && !c.isInstance(c.newInstance())) {
				missing.add(name + ": does not instantiate");
			}
		}
		// The scan path is relative to the working directory, so this lower bound catches a scan
		// that found almost nothing.
		assertTrue("screen classes found: " + screens, screens > 1400);
		assertTrue(missing.size() + " screen classes without their action:\n" + missing, missing.isEmpty());

		List<String> pages = new ArrayList<String>();
		for (Iterator it = ConfigurationManager.getConfiguration().getPackageConfigs().values().iterator(); it.hasNext();) {
			PackageConfig p = (PackageConfig) it.next();
			List<ResultConfig> results = new ArrayList<ResultConfig>(p.getGlobalResultConfigs().values());
			for (Iterator a = p.getActionConfigs().values().iterator(); a.hasNext();) {
				results.addAll(((ActionConfig) a.next()).getResults().values());
			}
			for (ResultConfig r : results) {
				Object location = r.getParams().get("location");
				// Locations not ending in ".jsp" are skipped. The rest are resolved against
				// StartSupport.WEBAPP.
				if (location != null && String.valueOf(location).endsWith(".jsp")
						&& !new File(StartSupport.WEBAPP, String.valueOf(location)).isFile()) {
					pages.add(p.getName() + " " + r.getName() + " -> " + location);
				}
			}
		}
		assertTrue("results naming no page:\n" + pages, pages.isEmpty());
	}

	/** The "...Main" classes under a main package of the sources. */
	private static List<String> screenClasses() throws Exception {
		List<String> names = new ArrayList<String>();
		Path src = Paths.get("src/main/java");
		try (Stream<Path> s = Files.walk(src)) {
			for (Path f : (Iterable<Path>) s::iterator) {
				// Separators become '/' so that the "/main/" test and the class-name conversion
				// work the same on every platform.
				String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
				// The leading "/" lets a top-level "main" directory match. For example,
				// "x/main/OrderMain.java" becomes "x.main.OrderMain" once the five characters of
				// ".java" are dropped.
				if (rel.endsWith("Main.java") && ("/" + rel).contains("/main/")) {
					names.add(rel.substring(0, rel.length() - 5).replace('/', '.'));
				}
			}
		}
		return names;
	}
}
