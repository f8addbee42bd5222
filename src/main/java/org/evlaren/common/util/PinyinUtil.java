package org.evlaren.common.util;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sorting by the pinyin of Chinese text (the Chinese collation orders characters by pinyin).
 */
public class PinyinUtil {

	protected PinyinUtil() {
	}

	/**
	 * Sorts the rows in place by the pinyin of their name: the "name" entry of a Map row, or the
	 * text of any other row. Rows without a name come last.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void sortByPinyin(List rows) {
		if (rows == null || rows.size() < 2) return;
		final Collator collator = Collator.getInstance(Locale.CHINA);
		Collections.sort(rows, new Comparator() {
			public int compare(Object o1, Object o2) {
				String s1 = nameOf(o1);
				String s2 = nameOf(o2);
				if (s1 == null) return s2 == null ? 0 : 1;
				if (s2 == null) return -1;
				return collator.compare(s1, s2);
			}
		});
	}

	@SuppressWarnings("rawtypes")
	private static String nameOf(Object o) {
		if (o == null) return null;
		if (o instanceof Map) {
			Object n = ((Map) o).get("name");
			return n == null ? null : n.toString();
		}
		return o.toString();
	}
}
