/*
 * Static helpers used across the program: null-tolerant equality tests for many types, day and
 * millisecond shifts of timestamps, conversions between arrays, Vector, Hashtable and List,
 * directory and file creation from slash-separated paths, resource bundle lookup, base-36 codes,
 * tree path prefixes and rewriting of SQL text. getScale is read by getBigDecimal,
 * getBigDecimalScale and the BigDecimal judgeEquals, so all three share one scale of 6 with
 * half-up rounding. The class keeps no fields. Results depend on the arguments and, in places, on
 * the clock, the default time zone and locale, system properties or the file system.
 * createFileOrDirectory builds on createDirectory, getMessage on the String getBundlePath, and
 * both switchCNChar overloads use one pattern for quoted literals that hold Chinese characters.
 */
package org.evlaren.common.util;

import java.io.File;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.core.vo.BfpValueObject;

public final class BFPUtils {

    /**
     * 将时间置为00:00:00.000
     * @param timestamp 待处理时间
     * @return 处理后的时间，如果时间为<code>null</code>，则返回<code>null</code>
     */
    public static Timestamp clearTime(Timestamp timestamp){
        if(timestamp == null){
            return null;
        }
        // Mutates the argument in place through the deprecated setters, which work in the default
        // time zone, and returns that same object, so the caller's timestamp loses its time of day
        // too.
        timestamp.setHours(0);
        timestamp.setMinutes(0);
        timestamp.setSeconds(0);
        timestamp.setNanos(0);
        return timestamp;
    }

    /**
     * 计算两个日期相差天数，只按日期计算，不考虑时间部分
     *
     * @param iDate1 较后的日期
     * @param iDate2 较前的日期
     * @return 相差的天数
     */
    public static long subtractDay(long iDate1, long iDate2) {
        // Each instant is read as a calendar date in the default time zone before subtracting;
        // e.g. 23:00 on one day and 01:00 on the next give 1, although they are only two hours
        // apart.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(iDate1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(iDate2);
        Calendar cal3 = Calendar.getInstance();
        // clear() zeroes every field, so after set(year, month, date) the calendar stands at local
        // midnight; without it the current time of day from getInstance would stay in the millis.
        cal3.clear();
        cal3.set(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DATE));
        Calendar cal4 = Calendar.getInstance();
        cal4.clear();
        cal4.set(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DATE));
        // Rounded to whole days, so a daylight-saving day of 23 or 25 hours still counts as one; the
        // result is negative when iDate1 is earlier.
        long subtractDays = Math.round((cal3.getTimeInMillis() - cal4.getTimeInMillis()) / (1000.0 * 3600 * 24));
        return subtractDays;
    }


    /**
     * 判断所给的ResourceBundle中是否存在所给的key
     *
     * @param bundle 待查询的数据源
     * @param key    待查询的key值
     * @return 存在返回<code>true</code>，否则返回<code>false</code>
     */
    public static boolean containsKey(ResourceBundle bundle, String key) {
        if (bundle == null) {
            return false;
        } else {
            // getKeys also yields keys from parent bundles, so an inherited key counts. The search
            // is linear, and a null key never matches because equals(null) is false.
            Enumeration enum1 = bundle.getKeys();
            while (enum1.hasMoreElements()) {
                if (enum1.nextElement().equals(key)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 将Vector数组转换成Object数组
     *
     * @param sourceVec 待转换的vector
     * @return 转换后的Object[]
     */
    public static Object[] convertToArray(Vector sourceVec) {
        if (sourceVec == null) {
            return null;
        }
        // Elements are copied by index, so the array keeps the Vector's order; an empty Vector
        // gives a zero-length array.
        Object[] returnObj = new Object[sourceVec.size()];
        for (int i = 0; i < returnObj.length; i++) {
            returnObj[i] = sourceVec.elementAt(i);
        }
        return returnObj;
    }

    /**
     * 将二维数据数据组转换成Vector数组对象
     *
     * @param anArray 二维数组
     * @return 转换后的对象
     */
    public static Vector convertToVector(Object[][] anArray) {
        if (anArray == null) {
            return null;
        }
        Vector v = new Vector(anArray.length);
        for (int i = 0; i < anArray.length; i++) {
            // Each row goes through the one-dimensional overload, so a null or empty row becomes a
            // null element rather than an empty Vector.
            v.addElement(convertToVector(anArray[i]));
        }
        return v;
    }

    /**
     * 将一维数组转换成Vector数组对象
     *
     * @param anArray 待转换数组
     * @return 转换后的对象
     */
    public static Vector convertToVector(Object[] anArray) {
        if (anArray != null && anArray.length != 0) {
            Vector v = new Vector(anArray.length);
            for (int i = 0; i < anArray.length; i++) {
                v.addElement(anArray[i]);
            }
            return v;
        } else {
            // An empty input returns null, the same as a null argument, not an empty Vector.
            return null;
        }
    }

    /**
     * 将hashtable中的所有值转换成Vector
     *
     * @param ht 待转换的hashtable
     * @return 如果hashtable为<code>null</code>,则返回<code>null</code>，否则返回转换后的Vector
     */
    public static Vector convertToVector(Hashtable ht) {
        if (ht == null) {
            return null;
        }
        // Only the values are kept, in the Hashtable's iteration order, which has no defined
        // ordering.
        return new Vector(ht.values());
    }

    /**
     * Splits the path on '/', rebuilds it one segment at a time and creates each missing level
     * except the first; for /a/b/c the levels /a/b and /a/b/c are made, while /a is expected to
     * exist. Repeated slashes yield no empty segments, since StringTokenizer skips delimiters.
     */
    public static void createDirectory(String direc) {
        if (direc == null || direc.trim().length() <= 0) {
            return;
        }
        StringTokenizer st = new StringTokenizer(direc, "/");
        int first = 0;
        String newDirec = "";
        while (st.hasMoreElements()) {
            // A leading slash is kept only when the input had one, so a/b builds a then a/b, while
            // /a/b builds /a then /a/b.
            newDirec += (newDirec.length() == 0 && !direc.startsWith("/") ? "" : "/") + st.nextToken();
            // 第一级目录不创建
            if (first != 0) {
                File direcFile = new File(newDirec);
                if (!direcFile.exists()) {
                    direcFile.mkdir();
                }
            }
            first++;
        }
    }

    public static boolean createFileOrDirectory(String entryName) {
        if (entryName == null || entryName.trim().length() <= 0) {
            return false;
        }
        boolean isFile = false;
        String directory = null;
        // File separators are turned into '/', which createDirectory splits on.
        if (entryName.indexOf(File.separator) != -1) {
            entryName = entryName.replace(File.separatorChar, '/');
        }
        try {
            // A trailing '/' marks a directory entry; anything else is a file whose parent path is
            // everything before the last '/'.
            if (entryName.lastIndexOf("/") == entryName.length() - 1) {
                isFile = false;
                directory = entryName;
            } else {
                isFile = true;
                // A name with no '/' makes lastIndexOf return -1, so substring throws and the
                // catch returns false; /x gives an empty parent, which createDirectory ignores.
                directory = entryName.substring(0, entryName.lastIndexOf("/"));
            }

            // Parent folders must exist before createNewFile, which otherwise fails with an
            // IOException.
            createDirectory(directory);

            if (isFile) {
                File oneFile = new File(entryName);
                if (!oneFile.exists()) {
                    oneFile.createNewFile();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        // True only for a file entry that got this far; a directory entry returns false even when
        // its folders were made.
        return isFile;
    }


    /**
     * 将数据库BigDecimal转换成应当的BigDecimal
     *
     * @param rs        结果集
     * @param nameField 结果集中某个field在表中的顺序号
     * @return 转换后的BigDecimal
     * @throws java.sql.SQLException 数据库异常
     */
    public static BigDecimal getBigDecimal(ResultSet rs, int nameField)
            throws SQLException {
        // Reads the column at scale 6 through the deprecated JDBC overload. getBigDecimalScale
        // then turns SQL NULL, which arrives as null, into zero.
        return getBigDecimalScale(rs.getBigDecimal(nameField,
                BFPUtils.getScale()));
    }

    /**
     * 将数据库BigDecimal转换成应当的BigDecimal
     *
     * @param rs        结果集
     * @param nameField 结果集中某个field在表中的field 名称
     * @return 转换后的BigDecimal
     * @throws java.sql.SQLException 数据库异常
     */
    public static BigDecimal getBigDecimal(ResultSet rs,
                                           String nameField) throws SQLException {
        return getBigDecimalScale(rs.getBigDecimal(nameField,
                BFPUtils.getScale()));
    }

    /**
     * 获得资源包名称,格式为包名+类名
     *
     * @param o 指定类的实例
     * @return 包名+类名
     */
    public static String getBundlePath(Object o) {
        // A null object falls back to a fixed default bundle name.
        if (o == null) {
            return "teemsproperties.teems.businessexception.businessexception";
        } else {
            String whole = o.getClass().getName();
            StringBuffer buffer = new StringBuffer();
            int index = whole.lastIndexOf(".");

            // Moves the last dotted segment of the class name into the buffer until the part
            // before the last dot is one of the two root packages named here, then swaps that root
            // for the properties prefix; a class root.x.Y yields the prefix followed by .x.Y. A
            // class outside both roots runs out of dots, and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            while (!whole.substring(0, index).equals("com.casesoft.teems")
                    && !whole.substring(0, index).equals("teems")) {
                buffer.insert(0, whole.substring(index));
                whole = whole.substring(0, index);
                index = whole.lastIndexOf(".");
            }
            buffer.insert(0, whole.substring(index));

            buffer.insert(0, "teemsproperties");
            return new String(buffer);
        }
    }

    public static String getBundlePath(String className) {
        // Only adds the prefix; callers pass a full class name, so its package dots are kept.
        return "teemsproperties." + className;
    }

    /**
     * 获得折扣计算中可以使用的最大值
     *
     * @return BigDecimal对象
     */
    public static BigDecimal getDiscountMaxValue() {
        // Eleven integer digits and six fraction digits; the fraction width matches getScale.
        return new BigDecimal("99999999999.999999");
    }

    /**
     * 通过类<code>c</code>的ClassLoader获取资源fileName的URL
     *
     * @param c        Class的实例
     * @param fileName 文件相对路径
     * @param method   获取异常的方法
     * @return 一个URL
     */
    public static URL getImageIconURL(Class c, String fileName, String method) {
        if (c == null || fileName == null) {
            return null;
        } else {
            try {
                // ClassLoader.getResource resolves fileName from the classpath root, not from c's
                // package. A class from the bootstrap loader has a null loader; the resulting
                // NullPointerException is caught and printed with the method name, and null is
                // returned.
                return c.getClassLoader().getResource(fileName);
            } catch (Exception ex) {
                System.out.println("Exception :" + ex.getMessage()
                        + "  because of \n" + c.getName() + "."
                        + method + " " + ex.getMessage());
                return null;
            }
        }
    }

    /**
     * 根据系统默认的语言环境，获得一资源包的某个实例
     *
     * @param key           关键字
     * @param classInstance 指定资源包的类
     * @return 一个符合关键字和类的的字符串或是一表示没有关键字的匹配异常
     */
    public static String getMessage(String key, Class classInstance) {
        return getMessage(key, classInstance, Locale.getDefault());
    }

    /**
     * 根据指定的语言环境，获得一资源包的某个实例
     *
     * @param key           关键字
     * @param classInstance 指定资源包的类
     * @param locale        指定的语言环境
     * @return 一个符合关键字和类、语言环境的字符串或是一表示没有关键字的匹配异常
     */
    public static String getMessage(String key, Class classInstance, Locale locale) {
        // Passes the fully qualified class name, not the root-stripping getBundlePath(Object), so
        // a class p.q.R maps to the prefix plus .p.q.R. getBundle and getString throw
        // MissingResourceException when the bundle or key is absent.
        ResourceBundle bundle = ResourceBundle.getBundle(
                getBundlePath(classInstance.getName()), locale);
        return bundle.getString(key);
    }

    /**
     * 获得teemssetting.conf文件，不存在时创建
     *
     * @return teemssetting.conf文件
     */
    public static File getTeemsSettingFile() {
        File saveSettingFile = null;
        try {
            if (saveSettingFile == null) {
                // The file is resolved against the working directory from user.dir and created
                // empty when missing; any failure prints the trace and returns null.
                String fileName = System.getProperty("user.dir");
                saveSettingFile = new File(fileName + "/teemssetting.conf");
                if (!saveSettingFile.exists()) {
                    saveSettingFile.createNewFile();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return saveSettingFile;
    }

    /**
     * 将一个字符串转换成unicode码形式
     *
     * @param source 待转换的字符串
     * @return 转换后的字符串
     */
    public static String getUnicode(String source) {
        String returnUniCode = null;
        String uniCodeTemp = null;
        for (int i = 0; i < source.length(); i++) {
            // Each char becomes a backslash, the letter u and its hex code without zero padding,
            // so A (0x41) gives two hex digits rather than four. An empty string returns null, and
            // the result is also printed to standard output.
            uniCodeTemp = "\\u" + Integer.toHexString(source.charAt(i));
            returnUniCode = (returnUniCode == null) ?
                    uniCodeTemp :
                    returnUniCode + uniCodeTemp;
        }
        System.out.print(source + " 's unicode = " + returnUniCode);
        return returnUniCode;
    }

    /**
     * 判断两个int型是否是相等
     *
     * @param source    源int型
     * @param toCompare 待比较的int型
     * @return 如果相等，返回true,否则返回false
     */
    public static boolean judgeEquals(int source, int toCompare) {
        if (source == toCompare)
            return true;
        return false;
    }

    /**
     * 判断两个值对象是否是相等
     *
     * @param source    源值对象
     * @param toCompare 与源值对象相比较的目标值对象
     * @return 如果相等，返回true,否则返回false
     */
    public static boolean judgeEquals(BfpValueObject source,
                                      BfpValueObject toCompare) {
        if (source == null) {
            if (toCompare == null) {
                return true;
            }
            return false;
        }
        return source.equals(toCompare);
    }

    /**
     * 判断两个对象是否是相等
     *
     * @param source    源对象
     * @param toCompare 待比较的对象
     * @return 如果两个对象均为null或者两个对象相等，返回true,否则返回false
     */
    public static boolean judgeEquals(Object source, Object toCompare) {
        if (source == null) {
            if (toCompare == null) {
                return true;
            }
            return false;
        }
        return source.equals(toCompare);
    }

    /**
     * 判断两个String是否相等,当两个String对象都为null时，则看作两个字符串相等
     *
     * @param source    源字符串
     * @param toCompare 待比较的字符串
     * @return 如果相等，返回true,否则返回false
     */
    public static boolean judgeEquals(String source, String toCompare) {
        // Null is read as the empty string, so null and "" count as equal.
        source = (source == null) ? "" : source;
        toCompare = (toCompare == null) ? "" : toCompare;
        return source.equals(toCompare);
    }

    /**
     * 判断两个BigDecimal对象是否相等
     *
     * @param source    源BigDecimal
     * @param toCompare 待比较的BigDecimal
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEquals(BigDecimal source, BigDecimal toCompare) {
        if (source != null && toCompare != null) {
            // Both sides are rescaled to 6 places half up, because BigDecimal.equals also compares
            // scale; 1.5 and 1.50 become equal, and so do 2.0000001 and 2.0000004, which both
            // round to 2.000000.
            return source.setScale(getScale(), BigDecimal.ROUND_HALF_UP)
                    .equals(toCompare.setScale(getScale(),
                            BigDecimal.ROUND_HALF_UP));
        } else if (source == toCompare) {
            // Reached only when at least one side is null, so true means both are null.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断两个Timestamp是否是相等（精确到秒）,当两个对象都为null时，则看作相等
     *
     * @param source    源Timestamp
     * @param toCompare 待比较的Timestamp
     * @return 如果相等，返回true,否则返回false
     */
    public static boolean judgeEquals(Timestamp source, Timestamp toCompare) {
        if (source == null) {
            if (toCompare == null) {
                return true;
            } else {
                return false;
            }
        } else {
            if (toCompare == null) {
                return false;
            }
        }
        // Fields are read in the default time zone and compared down to the second, so
        // 10:00:00.100 and 10:00:00.900 on the same day are equal.
        Calendar cSource = Calendar.getInstance();
        Calendar cToCompare = Calendar.getInstance();
        cSource.setTime(source);
        cToCompare.setTime(toCompare);

        if (cSource.get(Calendar.YEAR) == cToCompare.get(Calendar.YEAR)
                && cSource.get(Calendar.MONTH) == cToCompare
                .get(Calendar.MONTH)
                && cSource.get(Calendar.DAY_OF_MONTH) == cToCompare
                .get(Calendar.DAY_OF_MONTH)
                && cSource.get(Calendar.HOUR_OF_DAY) == cToCompare
                .get(Calendar.HOUR_OF_DAY)
                && cSource.get(Calendar.MINUTE) == cToCompare
                .get(Calendar.MINUTE)
                && cSource.get(Calendar.SECOND) == cToCompare
                .get(Calendar.SECOND)) {
            return true;
        }
        return false;
    }

    /**
     * 判断两个Date类型是否相等
     *
     * @param source    源Date
     * @param toCompare 待比较的Date
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEquals(Date source,
                                      Date toCompare) {
        if (source == null) {
            if (toCompare == null) {
                return true;
            }
            return false;
        }
        // java.sql.Date inherits equals from java.util.Date, which compares the full millisecond
        // value, not just the calendar day.
        return source.equals(toCompare);
    }

    /**
     * 判断两个Hashtable是否相等
     *
     * @param source    源hashtable
     * @param toCompare 待比较的hashtable
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEquals(Hashtable source, Hashtable toCompare) {
        if (source == null) {
            if (toCompare == null) {
                return true;
            }
            return false;
        }
        // Hashtable.equals compares the key-value mappings, so insertion order does not matter.
        return source.equals(toCompare);
    }

    /**
     * 判断两个List中元素是否相同，不论其之间的顺序如何均匹配即可
     */
    public static boolean judgeEquals(List vOne, List vAnother) {
        if (vOne == vAnother)
            return true;
        if (vOne == null || vAnother == null)
            return false;
        if (vOne.size() != vAnother.size())
            return false;

        // whichWill holds the indices of vAnother not yet matched; a matched slot is set to -1 so
        // one element cannot pair with two elements of vOne.
        int[] whichWill = new int[vAnother.size()];

        for (int i = 0; i < whichWill.length; i++) {
            whichWill[i] = i;
        }

        for (int i = 0; i < vOne.size(); i++) {
            boolean equals = true;
            // Each element of vOne uses up the first unused equal element, so duplicates must
            // match in count: [a, a, b] against [a, b, b] fails on the second a. The cost grows
            // with the square of the size.
            for (int j = 0; j < whichWill.length; j++) {
                // A null element is matched by identity, that is, only by another null.
                if (whichWill[j] != -1
                        && (vOne.get(i) == null ? vOne.get(i) == vAnother.get(j)
                        : vOne.get(i).equals(vAnother.get(j)))) {
                    equals = true;
                    whichWill[j] = -1;
                    break;
                } else {
                    equals = false;
                }
            }

            // equals ends false when the inner loop found no unused match for this element.
            if (!equals)
                return false;
        }

        // Equal sizes plus a match for every element of vOne mean vAnother is fully used up; two
        // empty lists are equal.
        return true;
    }

    /**
     * 判断两个short是否是相等
     *
     * @param source    源short
     * @param toCompare 待比较的short
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEquals(short source, short toCompare) {
        if (source == toCompare)
            return true;
        return false;
    }

    /**
     * 判断两个boolean是否是相等
     *
     * @param source    源boolean
     * @param toCompare 待比较的boolean
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEquals(boolean source, boolean toCompare) {
        if (source == toCompare)
            return true;
        return false;
    }

    /**
     * 根据ID，判断两个对象是否相等
     *
     * @param source    源值对象
     * @param toCompare 与源值对象相比较的目标值对象
     * @return <code>true</code> 相等，返回true,否则返回false
     */
    public static boolean judgeEqualsByOId(BfpValueObject source,
                                           BfpValueObject toCompare) {
        // Both null counts as equal; exactly one null does not.
        if (source == null || toCompare == null) {
            if (source != toCompare) {
                return false;
            }
        } else {
            // A null oid equals only another null oid; otherwise the oids are compared with equals
            // and no other field is looked at, so two distinct objects that share an oid are
            // equal.
            if (source.getOid() == null) {
                if (source.getOid() != toCompare.getOid()) {
                    return false;
                }
            } else if (!source.getOid().equals(toCompare.getOid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将一个hashtable中的数据转到另一个hashtable中
     *
     * @param htSource  转入数据的hashtale
     * @param htAnother 转出数据的hashtable
     */
    public static void putHashtableToAnother(Hashtable htSource,
                                             Hashtable htAnother) {
        // Copies every entry of the second argument into the first and overwrites equal keys, so
        // the first argument is the one changed; either argument being null throws
        // NullPointerException.
        Enumeration enum1 = htAnother.keys();
        Object obj = null;
        while (enum1.hasMoreElements()) {
            obj = enum1.nextElement();
            htSource.put(obj, htAnother.get(obj));
        }
    }

    /**
     * 删除数组中值为<code>null</code>的所有元素，并返回一个新的数组
     *
     * @param array 待处理的数组
     * @return 数组中去除所有空元素的新的数组，如果所给的数组中所有的元素均为<code>null</code>，则返回<code>null</code>
     * @throws IllegalArgumentException 指定的数组中的元素的类型有多个
     */
    public static Object[] removeNullElement(Object[] array) {
        if (array == null) {
            return null;
        }

        // Non-null elements are gathered in their original order.
        Vector vecResult = new Vector(0);

        for (int i = 0; i < array.length; i++) {
            if (array[i] != null) {
                vecResult.addElement(array[i]);
            }
        }
        // An empty array, or one holding only nulls, yields null rather than an empty array.
        if (vecResult.size() == 0) {
            return null;
        } else {
            Object[] result;
            try {
                // The result's component type is the class of the first non-null element. A later
                // element of another type throws ArrayStoreException, which is rethrown as
                // IllegalArgumentException; e.g. {"a", 1} fails, while {1, 2} becomes an
                // Integer[].
                result = (Object[]) Array.newInstance(vecResult.firstElement()
                        .getClass(), vecResult.size());
                for (int i = 0; i < vecResult.size(); i++) {
                    result[i] = vecResult.elementAt(i);
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("The class type in array parameter is not same!!!");
            }
            return result;
        }
    }

    public static void showSerialVersionUID(String classname) {
    }

    /**
     * 将<code>Vector</code>中的数据传输到指定大小的Array对象中
     *
     * @param sourceVector     待添值的<code>Vector</code>对象
     * @param destinationArray 接收数据的长度为<code>Vector</code>对象大小的Array
     */
    public static void TransferDataFromVectorToArray(Vector sourceVector,
                                                     Object[] destinationArray) {
        // Null arguments return without doing anything; a size mismatch throws before any element
        // is written.
        if (sourceVector == null || destinationArray == null) {
            return;
        }
        if (sourceVector.size() != destinationArray.length) {
            throw new IllegalArgumentException(
                    "Vector.size must equals Array.lenth");
        }

        for (int i = 0; i < sourceVector.size(); i++) {
            destinationArray[i] = sourceVector.elementAt(i);
        }
    }

    /**
     * 判断两个Vector中元素是否相同，不论其之间的顺序如何均匹配即可
     *
     * @param vOne     Vector对象
     * @param vAnother 另一个Vector对象
     * @return 两个看做是包含相同元素的对象，则返回<code>true</code>，否则返回<code>false</code>
     */
    public static boolean vectorEquals(Vector vOne, Vector vAnother) {
        if (vOne == vAnother)
            return true;
        if (vOne == null || vAnother == null)
            return false;
        if (vOne.size() != vAnother.size())
            return false;

        // Same one-to-one matching as the List overload: each element of vOne uses up the first
        // unused equal element of vAnother, so [a, a] against [a, b] is unequal.
        int[] whichWill = new int[vAnother.size()];

        for (int i = 0; i < whichWill.length; i++) {
            whichWill[i] = i;
        }

        for (int i = 0; i < vOne.size(); i++) {
            boolean equals = true;
            for (int j = 0; j < whichWill.length; j++) {
                if (whichWill[j] != -1
                        && (vOne.elementAt(i) == null ? vOne.elementAt(i) == vAnother
                        .elementAt(j)
                        : vOne.elementAt(i).equals(vAnother.elementAt(j)))) {
                    equals = true;
                    whichWill[j] = -1;
                    break;
                } else {
                    equals = false;
                }

            }
            if (!equals)
                return false;
        }

        return true;
    }

    /**
     * 去除数字字符串中的分组逗号，并转换成double
     */
    public static double parseNumber(String numString) {

        // Null or blank input throws NumberFormatException, the same type parseDouble throws for
        // other bad text.
        if (numString == null || numString.trim().equals(""))
            throw new NumberFormatException();
        int i = 0;
        StringBuffer numBuffer = new StringBuffer(numString);
        // Removes every comma wherever it stands, not only group separators: 1,234.5 gives 1234.5
        // and 1,2,3 gives 123.
        while (i != -1) {
            i = numBuffer.indexOf(",", 0);
            if (i != -1)
                numBuffer.deleteCharAt(i);
        }
        return Double.parseDouble(numBuffer.toString());
    }

    /**
     * 获取指定时间的后一天
     *
     * @param ts 指定时间
     * @return 指定时间后24小时
     */
    public static Timestamp getNextDay(Timestamp ts) {
        if (ts == null) {
            return null;
        } else {
            // Adds a fixed 86,400,000 ms, so across a daylight-saving change the local clock time
            // moves by an hour; the long literal keeps the product in long arithmetic.
            return new Timestamp(ts.getTime() + 24 * 60 * 60 * 1000l);
        }
    }

    /**
     * 获取指定时间的前一天
     *
     * @param ts 指定时间
     * @return 指定时间前24小时
     */
    public static Timestamp getPreviousDay(Timestamp ts) {
        if (ts == null) {
            return null;
        } else {
            // The same fixed 24-hour step as getNextDay, taken backwards.
            return new Timestamp(ts.getTime() - 24 * 60 * 60 * 1000l);
        }
    }

    /**
     * 获取指定时间的下一个毫秒
     *
     * @param ts 指定时间
     * @return 指定时间后1毫秒
     */
    public static Timestamp getNextNanos(Timestamp ts) {
        if (ts == null) {
            return null;
        } else {
            // Moves by one millisecond. Timestamp(long) rebuilds nanos from the millisecond value,
            // so any sub-millisecond nanos in ts are dropped.
            return new Timestamp(ts.getTime() + 1);
        }
    }

    /**
     * 获取指定时间的前一个毫秒
     *
     * @param ts 指定时间
     * @return 指定时间前1毫秒
     */
    public static Timestamp getPreviousNanos(Timestamp ts) {
        if (ts == null) {
            return null;
        } else {
            // Steps back one millisecond and drops sub-millisecond nanos in the same way.
            return new Timestamp(ts.getTime() - 1);
        }
    }

    /**
     * 检查输入的日期的格式，当前不做任何校验
     *
     * @param strDate 需要校验的日期
     */
    public static void checkFormat(String strDate) throws Exception {
        String strException = "";
        if (strException != null
                && !strException.equalsIgnoreCase("")) {
            throw new Exception(strException);
        }
    }

    /**
     * 获得合计、核算金额、结存金额相加后的精度
     *
     * @return 缺省精度为2，便于在视图中直接调用
     */
    public static short getAmountScale() {
        return (short) 2;
    }

    /**
     * 根据输入的BigDecimal，返回具有规定精度的BigDecimal
     *
     * @param bigData BigDecimal,待调整的对象
     * @return 如果bigData为null，则返回零，否则对bigData进行调整后返回
     */
    public static BigDecimal getBigDecimalScale(BigDecimal bigData) {
        if (bigData == null) {
            // Null maps to zero, whose scale is 0 rather than 6.
            return new BigDecimal(0.0);
        } else {
            // Half-up at 6 places: 1.2345675 becomes 1.234568, and 1.2345674 becomes 1.234567.
            return bigData.setScale(getScale(), BigDecimal.ROUND_HALF_UP);
        }
    }

    /**
     * 获得计量单位、单价、单价（除开计量单位）等需要的精度
     *
     * @return 标准精度6
     */
    public static short getScale() {
        // Shared by getBigDecimal, getBigDecimalScale and the BigDecimal judgeEquals; changing it
        // changes rounding and equality wherever they are used.
        return 6;
    }

    /**
     * 获得当前系统时间
     */
    public static Timestamp getServerTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * Turns a decimal integer string into base 36, with digits 0-9 then A-Z, left-padded with
     * zeros to at least four characters; values from 36^4 up come back longer and unpadded.
     * Integer.valueOf throws NumberFormatException on text that is not an int.
     */
    public static String decimalToFourlengthThirtySix(String strData) {
        String digits[] = {"0", "1", "2", "3", "4", "5", "6",
                "7", "8", "9", "A", "B", "C", "D",
                "E", "F", "G", "H", "I", "J", "K",
                "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z"};

        int iStrDiv = 0;
        int iStrMod = 0;
        int iStrData = 0;
        String strDataConv = "";

        iStrData = Integer.valueOf(strData);
        // iStrMod is the lowest base-36 digit and iStrDiv the rest of the number; each loop pass
        // prepends one digit and divides the rest by 36.
        iStrMod = iStrData % 36;
        iStrDiv = iStrData / 36;

        // For 1296 the start is mod 0 and div 36; one pass prepends 0 and leaves mod 0 and div 1.
        while (iStrDiv >= 36) {

            for (int i = 0; i < 36; i++) {
                if (iStrMod == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
            iStrMod = iStrDiv % 36;
            iStrDiv = iStrDiv / 36;

        }

        // After the loop iStrDiv is below 36, so the remaining low digit and then the quotient
        // digit are prepended: 1296 ends as 100, 100 as 2S, and 5 as 05, because a zero quotient
        // still adds a 0.
        if (iStrDiv < 36) {
            for (int i = 0; i < 36; i++) {
                if (iStrMod == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
        }

        if (iStrDiv < 36) {
            for (int i = 0; i < 36; i++) {
                if (iStrDiv == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
        }
        String strCon = "";

        // Pads to four characters: 2S becomes 002S, and 1295 (ZZ) becomes 00ZZ.
        if (strDataConv.length() < 4) {
            for (int j = 0; j < 4 - strDataConv.length(); j++) {
                strCon = strCon + "0";
            }
            strDataConv = strCon + strDataConv;
            return strDataConv;

        } else {
            return strDataConv;
        }
    }

    /**
     * 获取基础资料或仓库的树的显示路径,包含本身节点的路径
     *
     * @param strStruId 节点id
     * @param nodeLength 长度
     * @return 基础资料或仓库的树的显示路径数据
     */
    public static String[] getPathForTree(String strStruId,int nodeLength){
        // The id is a run of fixed-width segments. The count is length / nodeLength, rounded down,
        // and entry i drops i trailing segments, so 001002003 with width 3 gives 001002003,
        // 001002, 001. A width of 0 throws ArithmeticException.
        String[] result=new String[strStruId.length()/nodeLength];
        for(int i=0;i<result.length;i++){
            result[i]=strStruId.substring(0,strStruId.length()-nodeLength*i);
        }
        return result;
    }

    /**
     * 判断字符串是否含有中文
     */
    public static boolean hasCNChar(String str) {
        // Encodes as UTF-8, where every non-ASCII character takes more than one byte.
        if (str.getBytes(Charset.forName("UTF-8")).length != str.length()) {
            // So any non-ASCII character, accented Latin letters included, makes this true, not
            // only Chinese ones; a null string throws.
            return true;
        }
        return false;
    }

    /**
     * 数组转成List
     */
    public static List asList(Object[] o) {
        // Null gives null; otherwise a new mutable ArrayList with the elements in order.
        List list = null;
        if (o != null) {
            list = new ArrayList();
            for (int i = 0; i < o.length; i++) {
                list.add(o[i]);
            }
            return list;
        }
        return list;
    }

    /**
     * 将SQL中的中文用占位符来替换，同时记录其顺序
     */
    public static String switchCNChar(String str, List paramList) {
        String matcherResult = null;
        // Matches a single-quoted run with no whitespace that holds at least one character from
        // the ideograph range, so a quoted literal with a space inside is not matched as a whole.
        Pattern p = Pattern.compile("'\\S*[\u4e00-\u9fa5]+\\S*'");
        Matcher m = p.matcher(str);
        while (m.find()) {
            matcherResult = m.group();
            if (matcherResult != null) {
                // indexOf finds where the matched text sits in the current, already rewritten
                // string.
                int end = str.indexOf(matcherResult);
                char c = '?';
                // num counts the '?' before the literal, so the literal's value goes into
                // paramList at the position its new '?' takes; e.g. a=? and b='X', with X Chinese,
                // inserts at index 1. paramList must already hold at least num entries, or add
                // throws IndexOutOfBoundsException.
                int num = 0;
                char[] chars = str.substring(0, end).toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (c == chars[i]) {
                        num++;
                    }
                }
                str = str.substring(0, end) + "?" + str.substring(end + matcherResult.length());
                // replaceAll strips every quote, inner ones too.
                paramList.add(num, matcherResult.replaceAll("'", ""));
            }
            // The string has changed, so a fresh matcher scans again from the start; the loop ends
            // once no quoted Chinese literal is left.
            m = p.matcher(str);
        }
        return str;
    }
    /**
     * 将SQL中的中文用命名占位符来替换，同时记录占位符与中文信息的映射关系
     */
    public static String switchCNChar(String str, Map<String, Object> map) {
        String matcherResult = null;
        Pattern p = Pattern.compile("'\\S*[\u4e00-\u9fa5]+\\S*'");
        Matcher m = p.matcher(str);
        String alias = "cn_alias_";
        int i = 0;
        while (m.find()) {
            matcherResult = m.group();
            if (matcherResult != null) {
                // Aliases are numbered from 0 on each call, in left-to-right order, giving
                // :cn_alias_0, :cn_alias_1 and so on. Map entries with those names are
                // overwritten, including ones from an earlier call on the same map.
                String finalAlias = alias + i++;
                int end = str.indexOf(matcherResult);
                str = str.substring(0, end) + ":" + finalAlias + str.substring(end + matcherResult.length());
                map.put(finalAlias, matcherResult.replaceAll("'", ""));
            }
            // Rescans the rewritten string from its start until no match is left.
            m = p.matcher(str);
        }
        return str;
    }
}
