/*
 * Extends Jackson's SimpleFilterProvider so property filtering can change at run time. addFilter
 * and removeFilter edit rules grouped by filter id and keyed by target class plus include or
 * exclude. findPropertyFilter gives Jackson a filter that asks accept about each property. accept
 * checks every rule whose target the object is an instance of: a matching exclude rejects at once;
 * otherwise, if any include rule applied, the property must be in one of them. All rule state is
 * guarded by the provider's monitor, and clear keeps only the BfpJsonFilter group.
 */
package org.evlaren.messagecenter.engine.webservice.support;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.PropertyFilter;
import com.fasterxml.jackson.databind.ser.PropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

/**
 * Jackson 动态属性过滤：过滤器以 mixin 接口上 @JsonFilter 的 id 登记，每个 id 下按目标类型记录
 * 要包含（include）或要排除的属性。序列化对象时，取其类型可赋值的各目标类型的规则：
 * 属于任一排除集合的属性不输出；存在包含规则时只输出包含集合中的属性。
 * 引用过滤器（RefJsonFilter）只作用于嵌套的对象，不作用于根对象。
 */
public class JacksonFilterProvider extends SimpleFilterProvider {

	private static final long serialVersionUID = 1L;

	/**
	 * Rules under this id are skipped while the root object (or a top-level collection element) is
	 * written, as decided by isRoot.
	 */
	private static final String REF_FILTER = "RefJsonFilter";

	private static final String BFP_FILTER = "BfpJsonFilter";

	/** 单个目标类型的过滤规则 */
	private static class Rule {
		final boolean include;
		final Set<String> properties = new HashSet<String>();

		Rule(boolean include) {
			this.include = include;
		}
	}

	/** filterId -> (目标类型+包含/排除 -> 规则) */
	private final Map<String, Map<String, Rule>> rules = new HashMap<String, Map<String, Rule>>();
	/**
	 * Rule key to target class, used by accept for the isInstance test; the same key can occur
	 * under several filter ids, so removeFilter drops an entry only when no group holds the key
	 * any more.
	 */
	private final Map<String, Class<?>> targets = new HashMap<String, Class<?>>();

	private static String filterId(Class<?> mixinSource) {
		JsonFilter f = mixinSource.getAnnotation(JsonFilter.class);
		// Without a @JsonFilter annotation, the mixin's fully qualified class name becomes the id.
		return f == null ? mixinSource.getName() : f.value();
	}

	private static String ruleKey(Class<?> target, boolean include) {
		// Example: class p.Foo gives "p.Foo+" for include and "p.Foo-" for exclude, so one id can
		// hold both kinds of rule for the same class.
		return target.getName() + (include ? "+" : "-");
	}

	public synchronized void addFilter(Class<?> target, Class<?> mixinSource, boolean include, String... properties) {
		String id = filterId(mixinSource);
		Map<String, Rule> byTarget = rules.get(id);
		if (byTarget == null) {
			byTarget = new LinkedHashMap<String, Rule>();
			rules.put(id, byTarget);
		}
		String key = ruleKey(target, include);
		Rule rule = byTarget.get(key);
		if (rule == null) {
			rule = new Rule(include);
			byTarget.put(key, rule);
			targets.put(key, target);
		}
		// A null or empty properties array still registers the rule; an empty include rule then
		// hides every property of its target, because accept sees hasInclude with no match.
		if (properties != null)
			for (String p : properties)
				rule.properties.add(p);
	}

	public synchronized void removeFilter(Class<?> target, Class<?> mixinSource, boolean include, String... properties) {
		Map<String, Rule> byTarget = rules.get(filterId(mixinSource));
		if (byTarget == null)
			return;
		String key = ruleKey(target, include);
		Rule rule = byTarget.get(key);
		if (rule == null)
			return;
		if (properties != null)
			for (String p : properties)
				rule.properties.remove(p);
		// The rule goes only when its last property has been removed; removing some properties
		// leaves the rest in force.
		if (rule.properties.isEmpty()) {
			byTarget.remove(key);
			boolean shared = false;
			for (Map<String, Rule> other : rules.values())
				shared |= other.containsKey(key);
			if (!shared)
				targets.remove(key);
		}
	}

	/**
	 * 清除每次转换的过滤规则；bfp 标准过滤（BfpJsonFilter，Jacksons 建立时设置，removeBfpFilter 才取消）保留
	 */
	public synchronized void clear() {
		Map<String, Rule> bfp = rules.get(BFP_FILTER);
		rules.clear();
		// Drops every target whose key is not in the surviving bfp group, so targets and rules
		// stay in step.
		targets.keySet().retainAll(bfp == null ? new HashSet<String>() : bfp.keySet());
		if (bfp != null)
			rules.put(BFP_FILTER, bfp);
	}

	@Override
	public PropertyFilter findPropertyFilter(Object filterId, Object valueToFilter) {
		final String id = String.valueOf(filterId);
		synchronized (this) {
			// With no rules at all, every property is written and the per-field locked accept call
			// is skipped.
			if (rules.isEmpty())
				return SimpleBeanPropertyFilter.serializeAll();
		}
		return new SimpleBeanPropertyFilter() {
			@Override
			public void serializeAsField(Object pojo, JsonGenerator gen, SerializerProvider provider, PropertyWriter writer)
					throws Exception {
				// When a field is rejected and the generator cannot omit fields, Jackson's
				// omitted-field hook is called so the output keeps its layout.
				if (accept(id, pojo, writer.getName(), gen))
					writer.serializeAsField(pojo, gen, provider);
				else if (!gen.canOmitFields())
					writer.serializeAsOmittedField(pojo, gen, provider);
			}
		};
	}

	private synchronized boolean accept(String id, Object pojo, String property, JsonGenerator gen) {
		if (pojo == null)
			return true;
		boolean hasInclude = false;
		boolean included = false;
		// a class carries one mixin, so one filter id (the last set on it): the rules of every
		// filter whose target the object is apply
		for (Map.Entry<String, Map<String, Rule>> filter : rules.entrySet()) {
			if (REF_FILTER.equals(filter.getKey()) && isRoot(gen))
				continue;
			for (Iterator<Map.Entry<String, Rule>> it = filter.getValue().entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, Rule> e = it.next();
				Class<?> target = targets.get(e.getKey());
				if (target == null || !target.isInstance(pojo))
					continue;
				Rule rule = e.getValue();
				if (rule.include) {
					hasInclude = true;
					if (rule.properties.contains(property))
						included = true;
				} else if (rule.properties.contains(property)) {
					return false;
				}
			}
		}
		// Worked case on one target with include {a, b} and exclude {b}: a gives true, b gives
		// false because exclude wins, and c gives false because an include rule applied without a
		// match.
		return !hasInclude || included;
	}

	/** 当前对象是否为根对象（或根数组/集合的直接元素） */
	private static boolean isRoot(JsonGenerator gen) {
		JsonStreamContext ctx = gen.getOutputContext();
		JsonStreamContext parent = ctx == null ? null : ctx.getParent();
		// During serializeAsField the output context is the object being written, so a null or
		// root parent means that object is the root value.
		if (parent == null || parent.inRoot())
			return true;
		// An array parent that sits directly under the root means the object is an element of a
		// top-level array or collection.
		return parent.inArray() && (parent.getParent() == null || parent.getParent().inRoot());
	}
}
