/*
 * Static helpers that build enlarged Object arrays and test membership in generic arrays. The add
 * overloads return a new array with the old elements first, or hand back one input as it is when
 * the other is null. The membership checks rest on contains, which matches with equals and treats
 * null as a value. containsNon, containsAny and containsAll call contains once per element of b,
 * and the private isEmpty treats null and zero-length arrays alike.
 */
package org.evlaren.common.util;

public class ArrayUtils {
    /**
     * 数组加入一个元素，构造一个新的数组，
     * 如果新元素为空，则返回原来的数组
     *
     * @param o     数组
     * @param value 新元素
     * @return 新的数组
     */
    public static Object[] add(Object[] o, Object value) {
        // A null array gives a one-element array even when value is null too, so add(null, null)
        // yields {null}.
        if (o == null)
            return new Object[]{value};
        // A null value is not appended; o itself is returned rather than a new array, so later
        // writes through either reference reach both.
        if (value == null)
            return o;
        // Copies o in order and puts value in the extra last slot; for o={a,b} the result is
        // {a,b,value}.
        Object[] result = new Object[o.length + 1];
        for (int i = 0; i < o.length; i++) {
            result[i] = o[i];
        }
        result[o.length] = value;
        return result;
    }

    /**
     * 向一个数组添加一个数组，构造一个新的数组
     *
     * @param o      数组
     * @param values 待加入的数组
     */
    public static Object[] add(Object[] o, Object[] values) {
        // When either side is null the other array is returned as it is, with no copy; both null
        // gives null.
        if (o == null)
            return values;
        if (values == null)
            return o;
        // The result is o's elements followed by values' elements, e.g. {a} and {b,c} give
        // {a,b,c}.
        Object[] result = new Object[o.length + values.length];
        for (int i = 0; i < o.length; i++) {
            result[i] = o[i];
        }
        for (int i = 0; i < values.length; i++) {
            result[o.length + i] = values[i];
        }
        return result;
    }

    /**
     * 判断数组是否为空
     *
     * @param array 数组
     * @return 如果是空，返回<code>true</code>，否则，返回<code>false</code>
     */
    private static <T> boolean isEmpty(T[] array) {
        // True for null and for a zero-length array.
        return !(array != null && array.length != 0);
    }

    /**
     * 打印数组元素
     *
     * @param array 数组
     * @return 数组原始
     */
    private static <T> String print(T[] array) {
        if (array == null) {
            return "null";
        }
        if (array.length == 0) {
            return "{}";
        } else {
            StringBuffer buffer = new StringBuffer(128);
            buffer.append("{");

            for (T item : array) {
                buffer.append(
                        item == null ? "null" : ("\"" + item.toString() + "\"")).append(", ");
            }

            buffer.append("}");
            return buffer.toString().replace(", }", "}");
        }
    }

    /**
     * 检查数组中是否包含某个元素
     *
     * @param array  数组
     * @param target 目标
     * @return 如果包含，返回<code>true</code>，否则返回<code>false</code>
     */
    public static <T> boolean contains(T[] array, T target) {
        if (!isEmpty(array)) {
            // A null target is found only by a null item, because calling equals on a null target
            // would throw.
            if (target == null) {
                for (T item : array) {
                    if (item == null) {
                        return true;
                    }
                }
                return false;
            } else {
                // Matching calls target.equals(item), so the target's equals decides, and a null
                // item never matches here.
                for (T item : array) {
                    if (target.equals(item)) {
                        return true;
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断数组<code>a</code>是否不包含数组<code>b</code>中的任何元素
     *
     * @param a 数组
     * @param b 数组
     * @return 如果不包含任何元素，或任一数组为空，返回<code>true</code>，否则返回<code>false</code>
     */
    public static <T> boolean containsNon(T[] a, T[] b) {
        // With either array null or empty nothing can be shared, so the answer is true.
        if (isEmpty(a) || isEmpty(b)) {
            return true;
        } else {
            for (T item : b) {
                if (contains(a, item)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 判断数组<code>a</code>是否包含数组<code>b</code>中的任一元素
     *
     * @param a 数组
     * @param b 数组
     * @return 如果包含，返回<code>true</code>，否则返回<code>false</code>
     */
    public static <T> boolean containsAny(T[] a, T[] b) {
        // Stops at the first element of b found in a; cost is up to a.length times b.length equals
        // calls.
        if (isEmpty(a) || isEmpty(b)) {
            return false;
        } else {
            for (T item : b) {
                if (contains(a, item)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 判断数组<code>a</code>是否包含数组<code>b</code>中的所有元素
     *
     * @param a 数组
     * @param b 数组
     * @return 如果包含，返回<code>true</code>，否则返回<code>false</code>
     */
    public static <T> boolean containsAll(T[] a, T[] b) {
        // Duplicates in b are allowed, so a={x} contains all of b={x,x}.
        if (isEmpty(a) || isEmpty(b)) {
            return false;
        } else {
            for (T item : b) {
                if (!contains(a, item)) {
                    return false;
                }
            }
            return true;
        }
    }
}
