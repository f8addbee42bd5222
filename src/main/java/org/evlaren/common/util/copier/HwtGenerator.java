package org.evlaren.common.util.copier;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.cglib.beans.BeanCopier;
import net.sf.cglib.core.Converter;

/**
 * Builds the BeanCopier of HwtBeanCopier. Like cglib's own generator it copies every property
 * that has a getter on the source class and a setter of the same name on the target class
 * (without a converter only when the types are the same; with one, the converter gets the value,
 * the setter's type and the setter's name and its result is set). In addition an include map
 * limits, and an exclude map removes, the properties copied for objects of a class (or of its
 * subclasses). The copier works by reflection; the property lists are kept per key.
 */
public class HwtGenerator {

	private static final Map<Object, Entry> CACHE = Collections.synchronizedMap(new HashMap<Object, Entry>());

	private Class<?> source;
	private Class<?> target;
	private boolean useConverter;
	private Map<Class<?>, List<String>> include;
	private Map<Class<?>, List<String>> exclude;

	public void setSource(Class<?> source) {
		this.source = source;
	}

	public void setTarget(Class<?> target) {
		this.target = target;
	}

	public void setUseConverter(boolean useConverter) {
		this.useConverter = useConverter;
	}

	public void setInclude(Map<Class<?>, List<String>> include) {
		this.include = include;
	}

	public void setExclude(Map<Class<?>, List<String>> exclude) {
		this.exclude = exclude;
	}

	/**
	 * The copier for the current settings; keyFactory makes the cache key from the class names,
	 * the converter flag and the filters.
	 */
	public BeanCopier createCopier(HwtBeanCopier.HwtBeanCopierKey keyFactory) {
		if (source == null || target == null) {
			throw new IllegalStateException("source and target classes are required");
		}
		List<String> inc = filterFor(include, source);
		List<String> exc = filterFor(exclude, source);
		Object key = keyFactory.newInstance(source.getName(), target.getName(), useConverter ? 1 : 0,
				exc == null ? 0 : exc.hashCode(), inc != null);
		Entry e = CACHE.get(key);
		if (e == null || !same(e.include, inc) || !same(e.exclude, exc)) {
			e = new Entry(inc, exc, properties(inc, exc));
			CACHE.put(key, e);
		}
		return new ReflectBeanCopier(e.properties, useConverter);
	}

	private static boolean same(List<String> a, List<String> b) {
		return a == null ? b == null : a.equals(b);
	}

	/** The filter list given for the class or the nearest class or interface it extends. */
	private static List<String> filterFor(Map<Class<?>, List<String>> filters, Class<?> c) {
		if (filters == null || filters.isEmpty()) return null;
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			if (filters.containsKey(k)) return filters.get(k);
		}
		for (Iterator<Map.Entry<Class<?>, List<String>>> it = filters.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Class<?>, List<String>> f = it.next();
			if (f.getKey() != null && f.getKey().isAssignableFrom(c)) return f.getValue();
		}
		return null;
	}

	private List<Property> properties(List<String> inc, List<String> exc) {
		Map<String, PropertyDescriptor> setters = new HashMap<String, PropertyDescriptor>();
		PropertyDescriptor[] targets = descriptors(target);
		for (int i = 0; i < targets.length; i++) {
			if (targets[i].getWriteMethod() != null) setters.put(targets[i].getName(), targets[i]);
		}
		List<Property> list = new ArrayList<Property>();
		PropertyDescriptor[] sources = descriptors(source);
		for (int i = 0; i < sources.length; i++) {
			PropertyDescriptor g = sources[i];
			Method read = g.getReadMethod();
			if (read == null) continue;
			PropertyDescriptor s = setters.get(g.getName());
			if (s == null) continue;
			if (inc != null && !inc.contains(g.getName())) continue;
			if (exc != null && exc.contains(g.getName())) continue;
			Method write = s.getWriteMethod();
			Class<?> type = write.getParameterTypes()[0];
			if (!useConverter && !type.equals(read.getReturnType())) continue;
			read.setAccessible(true);
			write.setAccessible(true);
			list.add(new Property(read, write, type));
		}
		return list;
	}

	private static PropertyDescriptor[] descriptors(Class<?> c) {
		try {
			BeanInfo info = Introspector.getBeanInfo(c, Object.class);
			return info.getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static class Entry {
		final List<String> include;
		final List<String> exclude;
		final List<Property> properties;

		Entry(List<String> include, List<String> exclude, List<Property> properties) {
			this.include = include == null ? null : new ArrayList<String>(include);
			this.exclude = exclude == null ? null : new ArrayList<String>(exclude);
			this.properties = properties;
		}
	}

	private static class Property {
		final Method read;
		final Method write;
		final Class<?> type;

		Property(Method read, Method write, Class<?> type) {
			this.read = read;
			this.write = write;
			this.type = type;
		}
	}

	/** Copies the listed properties by reflection. */
	private static class ReflectBeanCopier extends BeanCopier {
		private final List<Property> properties;
		private final boolean useConverter;

		ReflectBeanCopier(List<Property> properties, boolean useConverter) {
			this.properties = properties;
			this.useConverter = useConverter;
		}

		@Override
		public void copy(Object from, Object to, Converter converter) {
			for (int i = 0; i < properties.size(); i++) {
				Property p = properties.get(i);
				try {
					Object value = p.read.invoke(from);
					if (useConverter && converter != null) {
						value = converter.convert(value, p.type, p.write.getName());
					}
					if (value == null && p.type.isPrimitive()) continue;
					p.write.invoke(to, value);
				} catch (java.lang.reflect.InvocationTargetException e) {
					Throwable t = e.getTargetException();
					if (t instanceof RuntimeException) throw (RuntimeException) t;
					if (t instanceof Error) throw (Error) t;
					throw new IllegalStateException(t);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
