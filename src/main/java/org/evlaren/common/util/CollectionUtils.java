/*
 * Static helpers that deduplicate, sort, filter, search, join, sum and reshape collections of
 * beans, mostly by evaluating an OGNL expression against each element. Where elements or evaluated
 * values implement IBfpValueObject, most helpers compare them by their oid instead. An
 * OgnlException on an element is swallowed: that element is skipped or compared by whatever value
 * it already held. The setOprStatusDelete, clearAllDetailebyProperty and deleteOprStatus methods
 * walk value objects and their detail collections. They drop rows whose oprStatus is 1 and set the
 * rest to 3, and getSize and CollectionToMap then ignore rows with status 3.
 */
package org.evlaren.common.util;

import com.opensymphony.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;

public class CollectionUtils  {
	public static void unique(Collection c){
		unique(c, null);
	}
	/**
	 * Removes later duplicates in place through the iterator, keeping the first occurrence, so the
	 * collection's iterator must support remove. The key is the path value, or the element itself,
	 * reduced to its oid for value objects. For example, [A(oid 1), B(oid 2), C(oid 1)] becomes
	 * [A, B].
	 */
	public static void unique(Collection c, String uniquePropertyPath){
		if (c== null || c.size()<=0) return;
		Set set = new LinkedHashSet();
		Iterator it = c.iterator();
		while(it.hasNext()){
			Object element = it.next();
			// If the path fails to evaluate, the whole element stays the key.
			if(!StringUtils.isEmpty(uniquePropertyPath))
				try{
					element = Ognl.getValue(uniquePropertyPath, element);
				}catch(OgnlException e){}
			if(element instanceof IBfpValueObject)
				element = ((IBfpValueObject)element).getOid();
			// Key equality comes from the key's equals and hashCode, as LinkedHashSet uses them.
			if(set.contains(element)){
				it.remove();
			}else{
				set.add(element);
			}
		}
		set.clear();
	}

	/**
	 * Sorts in place with a stable sort, so items that compare as 0 keep their relative order.
	 * Values of the same class that implement Comparable use compareTo. Two Number values of
	 * different classes compare by doubleValue, so Integer 3 against Long 5 gives -1. Any other
	 * pair counts as equal.
	 */
	public static void sort(final List list, final String sortPropertyPath, final boolean desc){
		if (list== null || list.size()<=0) return;
		Collections.sort(list, new Comparator(){
			public int compare(Object o1, Object o2){
				if(!StringUtils.isEmpty(sortPropertyPath))
					try{
						// If o1 evaluates but o2 throws, o2 stays the whole element while o1 is
						// already the property value.
						o1 = Ognl.getValue(sortPropertyPath, o1);
						o2 = Ognl.getValue(sortPropertyPath, o2);
					}catch(OgnlException e){}
				if(o1 instanceof IBfpValueObject)
					o1 = ((IBfpValueObject)o1).getOid();
				if(o2 instanceof IBfpValueObject)
					o2 = ((IBfpValueObject)o2).getOid();
				// The swap comes before the null checks, so nulls sort last when ascending and
				// first when descending.
				if(desc){
					Object temp = o1;
					o1 = o2;
					o2 = temp;
				}
				if(o1 != null && o2==null )
					return -1;
				else if(o1 ==null && o2 != null)
					return 1;
				else if(o1 instanceof Comparable && o2 instanceof Comparable && o1.getClass() ==o2.getClass())
					return ((Comparable)o1).compareTo((Comparable)o2);
				else if(o1 instanceof Number && o2 instanceof Number){
					if(((Number)o1).doubleValue()  >  ((Number)o2).doubleValue())
						return 1;
					if(((Number)o1).doubleValue()  ==  ((Number)o2).doubleValue())
						return 0;
					else
						return -1;
						
				}else
					return 0;
			}
		});
	}
	/**
	 * Compares with the same steps as sort(list, path, desc), in the same order.
	 */
	public static void sort2(final List list, final String sortPropertyPath, final boolean desc){
		if (list== null || list.size()<=0) return;
		Collections.sort(list, new Comparator(){
			public int compare(Object o1, Object o2){
				if(!StringUtils.isEmpty(sortPropertyPath))
					try{
						o1 = Ognl.getValue(sortPropertyPath, o1);
						o2 = Ognl.getValue(sortPropertyPath, o2);
					}catch(OgnlException e){}
				if(o1 instanceof IBfpValueObject)
					o1 = ((IBfpValueObject)o1).getOid();
				if(o2 instanceof IBfpValueObject)
					o2 = ((IBfpValueObject)o2).getOid();
				if(desc){
					Object temp = o1;
					o1 = o2;
					o2 = temp;
				}
				if(o1 != null && o2==null )
					return -1;
				else if(o1 ==null && o2 != null)
					return 1;
				else if(o1 instanceof Comparable && o2 instanceof Comparable && o1.getClass() ==o2.getClass())
					return ((Comparable)o1).compareTo((Comparable)o2);
				else if(o1 instanceof Number && o2 instanceof Number){
					if(((Number)o1).doubleValue()  >  ((Number)o2).doubleValue())
						return 1;
					if(((Number)o1).doubleValue()  ==  ((Number)o2).doubleValue())
						return 0;
					else
						return -1;
				}else
					return 0;
			}
		});
	}
	
	/**
	 * A single path delegates to sort(list, path, desc). With several paths, each value is padded
	 * to 50 characters, the padded values are joined, and the joined strings are compared as text.
	 * Numbers therefore order as text: 10 comes before 9.
	 */
	public static void sort3(final List list, final String[] sortPropertyPath, final boolean desc){
		if (list== null || list.size()<=0) return;

		if (sortPropertyPath.length==1){
			sort(list, sortPropertyPath[0], desc);
		}else{
			Collections.sort(list, new Comparator(){
				public int compare(Object a1, Object a2){
					// A null element compares equal to everything, so it stays where the stable
					// sort leaves it.
					if (a1 == null || a2 == null) return 0;
					String o11 = "";
					String o22 = "";
					for (int i=0; i< sortPropertyPath.length; i++){
						Object o1 = null, o2 = null;
						// An empty path leaves both values null, and they are formatted as the
						// text "null".
						if(!StringUtils.isEmpty(sortPropertyPath[i]))
							try{
								o1 = Ognl.getValue(sortPropertyPath[i], a1);
								o2 = Ognl.getValue(sortPropertyPath[i], a2);
							}catch(OgnlException e){}
						if(o1 instanceof IBfpValueObject)
							o1 = ((IBfpValueObject)o1).getOid();
						if(o2 instanceof IBfpValueObject)
							o2 = ((IBfpValueObject)o2).getOid();
						if(desc){
							Object temp = o1;
							o1 = o2;
							o2 = temp;
						}
						// %-50s pads to at least 50 characters but does not truncate, so a longer
						// value pushes the following segments out of line.
						o11 += String.format("%-50s", o1);
						o22 += String.format("%-50s", o2);
					}
					return o11.compareTo(o22);
				}
			});
			
		}
	}

	/**
	 *  按类似sql的排序串排序
	 * @param list
	 * @param len  ---排序的拼接字符串长度限制
	 * @param sqlSort  ---格式: path1,path2 desc,path3 asc
	 */
	public static void sort(final List list, final int len, final String sqlSort){
		if (list== null || list.size()<=0) return;
		if (StringUtils.isEmpty(sqlSort)) return;
		// Each comma-separated segment is an OGNL path, optionally followed by " desc" or " asc".
		// The direction is decided per segment, so "a,b desc" sorts by a ascending and then b
		// descending.
		final String[] arr = sqlSort.split(",");
		Collections.sort(list, new Comparator(){
			@Override
			public int compare(Object o1, Object o2) {
				String s1 = "", s2 = "";
				for (int i=0;i<arr.length;i++){
					String exp = arr[i];
					boolean desc = false;
					// The keyword is matched anywhere in the segment and everything from it onward
					// is cut. If a segment holds both keywords, the later " asc" check resets desc
					// to false.
					if (exp.contains(" desc")){
						desc = true;
						exp = exp.substring(0, exp.indexOf(" desc"));
					}
					if (exp.contains(" asc")){
						desc = false;
						exp = exp.substring(0, exp.indexOf(" asc"));
					}
					Object oo1 = null, oo2 = null;
					try{
						oo1 = Ognl.getValue(exp, o1);
						oo2 = Ognl.getValue(exp, o2);
						if(oo1 instanceof IBfpValueObject)
							oo1 = ((IBfpValueObject)oo1).getOid();
						if(oo2 instanceof IBfpValueObject)
							oo2 = ((IBfpValueObject)oo2).getOid();
					}catch(OgnlException e){}
					// A missing value, from null or a failed evaluation, becomes "ZZZZ". As text
					// this sorts after values starting with digits or with uppercase letters
					// before Z, but before lowercase ones.
					if (oo1==null) oo1 = "ZZZZ";
					if (oo2==null) oo2 = "ZZZZ";
					if(desc){
						Object temp = oo1;
						oo1 = oo2;
						oo2 = temp;
					}
					// Pads each key to len characters so the segments line up. With len 10, "AB"
					// becomes "AB" plus 8 spaces. Non-string values are compared by their
					// toString.
					s1 += String.format("%-"+len+"s", oo1.toString());
					s2 += String.format("%-"+len+"s",oo2.toString());
				}
				return s1.compareTo(s2);
			}
		});
	}
	
	/**
	 * Orders the elements themselves (their oid for value objects) ascending, with nulls last.
	 */
	public static void sort(List list){
		sort(list, null, false);
	}

	public static void sort(List list, String sortPropertyPath){
		sort(list, sortPropertyPath, false);
	}
	public static void sort(List list, boolean desc){
		sort(list, null, desc);
	}
	

	/**
	 * Returns the first non-null element whose expression evaluates to Boolean true. The
	 * equals(true) check means results such as 1 or "true" do not match. Returns null when nothing
	 * matches, or when c is null or the expression is empty.
	 */
	public static Object fetchFirst(Collection c, String ognlWhere){
		Object o = null;
		if (c!=null && !StringUtils.isEmpty(ognlWhere) ){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					Object b = Ognl.getValue(ognlWhere, element);
					if (b!=null && b.equals(true)) {
						o = element;
						break;
					}
				}catch(OgnlException e){
				
				}
			}
			return o;
		}else{
			return o;
		}
	}
	
	public static Object fetchMax(Collection c){
		return fetch(c, null, true);
	}

	public static Object fetchMax(Collection c, String ognlWhere){
		return fetch(c, ognlWhere, true);
	}
	
	public static Object fetchMin(Collection c, String ognlWhere){
		return fetch(c, ognlWhere, false);
	}

	public static Object fetchMin(Collection c){
		return fetch(c, null, false);
	}

	/**
	 * With ognlWhere set, the result is the best evaluated value, not the element that produced
	 * it. The first value always becomes the current best, because o1 is null and rs stays 0. A
	 * later value replaces it unless the comparison strictly favours the current one. For example,
	 * max over [3, 7, 5] keeps 3, then 7, then still 7. Ties, null values and pairs that cannot be
	 * compared all go to the later value.
	 */
	private static Object fetch(Collection c, String ognlWhere, boolean max){
		Object o = null;
		if (c!=null ){
			Object o1 = null;
			Object o2 = null;
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					o2 = StringUtils.isEmpty(ognlWhere)?element:Ognl.getValue(ognlWhere, element);
					//比较
					int rs = 0;
					if(o1 instanceof Comparable && o2 instanceof Comparable && o1.getClass() ==o2.getClass())
						rs = ((Comparable)o1).compareTo((Comparable)o2);
					else if(o1 instanceof Number && o2 instanceof Number)
						if(((Number)o1).doubleValue()  >  ((Number)o2).doubleValue())
							rs = 1;
						else if(((Number)o1).doubleValue()  ==  ((Number)o2).doubleValue())
							rs = 0;
						else
							rs = -1;
					if (max)
						o1 = rs > 0 ?o1:o2;
					else
						o1 = rs < 0 ?o1:o2;	
					// o is updated only after a successful step, so an exception keeps the last
					// result.
					o = o1;
				}catch(OgnlException e){
				
				}
			}
		}
		return o;
	}

	
	/**
	 * Keeps the elements whose expression evaluates to Boolean true. The return type is List, so
	 * two-argument calls pick this method and not the private max/min fetch.
	 */
	public static List fetch(Collection c, String expression){
		return fetch(c, expression, null);
	}

	/**
	 * A non-null context is passed to OGNL as its variable context for every element.
	 */
	public static List fetch(Collection c, String expression, Map context){
		List rs = new ArrayList();
		if (c!=null && !StringUtils.isEmpty(expression) ){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					Object b =null;
					if (context!=null){
						b = Ognl.getValue(expression, context, element);
					}else{
						b = Ognl.getValue(expression, element);
					}

					if (b!=null && b.equals(true)) {
						rs.add(element);
					}
				}catch(OgnlException e){
				
				}
			}
		}
		// Returns null instead of an empty list when nothing matches, so callers must check for
		// null.
		return rs.size()==0?null:rs;
	}

	public static List fetchValues(Collection c, String expression){
		return fetchValues(c, expression, null);
	}

	/**
	 * Collects each non-null expression result, not the element, and also returns null when
	 * nothing is collected.
	 */
	public static List fetchValues(Collection c, String expression, Map context){
		List rs = new ArrayList();
		if (c!=null && !StringUtils.isEmpty(expression) ){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					Object b =null;
					if (context!=null){
						b = Ognl.getValue(expression, context, element);
					}else{
						b = Ognl.getValue(expression, element);
					}

					if (b!=null) {
						rs.add(b);
					}
				}catch(OgnlException e){
				
				}
			}
		}
		return rs.size()==0?null:rs;
	}
	
	public static String toString(Collection c, String expression){
		return toString(c, expression, null, ",");
	}
		
	/**
	 * Joins the non-null values with sp, and an empty expression uses the elements themselves. For
	 * example, [a, b] with "," gives "a,b".
	 */
	public static String toString(Collection c, String expression, Map context, String sp){
		String rs = "";
		if (c!=null){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					Object b =null;
					if (StringUtils.isEmpty(expression)){
						b = element;
					}else if (context!=null){
						b = Ognl.getValue(expression, context, element);
					}else{
						b = Ognl.getValue(expression, element);
					}
					
					if (b!=null){
						rs += b + sp;
					}
				}catch(OgnlException e){
				
				}
			}
		}
		// Cuts the trailing separator left by the last append. This step needs a non-null sp.
		if (rs.length()>0)
			rs = rs.substring(0, rs.length()-sp.length());
		return rs;
	}
	
	/**
	 * A String argument selects this overload over contains(Collection, Object), so a String item
	 * is treated as an expression, not looked up.
	 */
	public static boolean contains(Collection c, String expression){
		if (c!=null && !StringUtils.isEmpty(expression)){
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object element = it.next();
				if (element==null) continue;
				try{
					Object b = Ognl.getValue(expression, element);
					if (b!=null && b.equals(true)) {
						return true;
					}
				}catch(OgnlException e){
				
				}
			}
		}
		return false;
	}

	/**
	 * c must be non-null, and a null item never matches because only non-null elements call
	 * equals.
	 */
	public static boolean contains(Collection c, Object item){
		Iterator it = c.iterator();
		while(it.hasNext()){
			Object element = it.next();
			if (element==null) continue;
			if (element.equals(item)) return true;
		}
		return false;
	}
	
	/**
	 * Matches when an element's expression value equals item's value, and both values must be
	 * non-null.
	 */
	public static boolean contains(Collection c, Object item, String expression){
		Iterator it = c.iterator();
		while(it.hasNext()){
			Object element = it.next();
			if (element==null) continue;
			try{
				Object b1 = Ognl.getValue(expression, element);
				Object b2 = Ognl.getValue(expression, item);
				if (b1!=null && b2!=null && b1.equals(b2)) return true;
			}catch(OgnlException e){
			
			}
		}
		return false;
	}


	public static Collection<IBfpValueObject> setOprStatusDelete(Collection<IBfpValueObject> c, String expression){
		if (c!=null){
			Iterator<IBfpValueObject> it = c.iterator();
			while(it.hasNext()){
				IBfpValueObject element = it.next();
				if (element==null) continue;
				try{
					// An empty expression matches every element.
					Object b = StringUtils.isEmpty(expression) ? true : Ognl.getValue(expression, element);
					if (b!=null && b.equals(true)) {
						// A row with status 1 is removed from the collection outright. Any other
						// matching row gets status 3.
						if( 1==element.getOprStatus())
							it.remove();
						else{
							element.setOprStatus((short) 3);
							if (element instanceof IHdVO){
								Map alldetail = ((IHdVO)element).getAllDetail();
								if(alldetail!=null){
									Iterator<Collection<IBfpValueObject>> it1 = alldetail.values().iterator();
									while(it1.hasNext()){
										Collection<IBfpValueObject> c1 = it1.next();
										// The one-argument overload processes every row of every
										// detail collection, recursively, at any depth.
										setOprStatusDelete(c1);
									}
								}
							}
						}
							
					}
				}catch(OgnlException e){
				
				}
			}
		}
		return c;
	}
	
	public static Collection<IBfpValueObject> setOprStatusDelete(Collection<IBfpValueObject> c){
		return setOprStatusDelete(c, null);
	}
	
	/**
	 * @param c 单据表体行集合
	 * @return 单据表体非删除行数（忽略空行）
	 */
	public static int getSize(Collection<IDetailValueObject> c) {
		if(CollectionUtils.isEmpty(c)) return 0;
		int size = 0;
		Iterator<IDetailValueObject> it = c.iterator();
		while (it.hasNext()) {
			IDetailValueObject line = it.next();
			// A row with status 3 is not counted, so [row(1), null, row(3)] gives 1.
			if(line == null || line.getOprStatus()==3)
				continue;
			size++;
		}
		return size;
	}

	/**
	 * 
	 * @param c
	 * @param up ---转换两层，如：[[1,2,3],[4,5,6]] ==> [1,2,3,4,5,6]
	 * @return
	 */
	public static List toList(Collection c, boolean up){
		// With up set, the method flattens only one level: [[1,[2]],3] becomes [1,[2],3].
		if (c==null) return null;
		if (!up)
			return new ArrayList(c);
		else{
			List l = new ArrayList();
			Iterator it = c.iterator();
			while(it.hasNext()){
				Object o = it.next();
				if (o instanceof Collection)
					l.addAll((Collection)o);
				else
					l.add(o);
			}
			return l;
		}
	}

	/**
	 * 集合转map
	 * @param lines
	 * @return Map<oid,bean>
	 */
	public static Map CollectionToMap(Collection<IDetailValueObject>  lines ){
		// Keys rows by oid and skips status 3. A later row with the same oid replaces the earlier
		// one, and elements must be non-null.
		Map<String,IDetailValueObject> map =new HashMap<String, IDetailValueObject>();

		if(lines == null || lines.isEmpty()){
			return map;
		}

		Iterator<IDetailValueObject> it = lines.iterator();
		while(it.hasNext()){
			IDetailValueObject line = it.next();
			if(line.getOprStatus()==3)
				continue;
			map.put(line.getOid(),line);
		}

		return map;
	}

	public static Map CollectionToMap(Collection<IDetailValueObject>  lines,String property){
		Map<String,IDetailValueObject> map =new HashMap<String, IDetailValueObject>();

		if(lines==null || lines.isEmpty()){
			return map;
		}

		Iterator<IDetailValueObject> it = lines.iterator();
		while(it.hasNext()){
			IDetailValueObject line = it.next();
			if(line.getOprStatus()==3)
				continue;
			// Without a property the rows are keyed by oid. Otherwise the key is the BeanUtils
			// value's toString, and rows with an empty key are left out.
			if(property==null || !StringUtils.isNotEmpty(property)){
				//未指定字段作为key 则是对象的oid作为map的key
				map.put(line.getOid(),line);
			}else{
				String key = BeanUtils.getValue(line,property)==null?"":BeanUtils.getValue(line,property).toString();
				if(StringUtils.isNotEmpty(key)){
					map.put(key,line);
				}
			}
		}

		return map;
	}

	/**
	 * List<Map>转Map<String,Object> String:property,value:list元素
	 * @param lines
	 * @param property eg:CODE
	 * @return
	 */
	public static Map CollectionListToMap(List<Object>  lines,String property){
		Map<String,Object> map =new HashMap<String, Object>();

		// Returns an empty map when property or lines is empty. Every element is cast to Map, and
		// a later element with the same key wins.
		if(!StringUtils.isNotEmpty(property) || CollectionUtils.isEmpty(lines)){
			return map;
		}

		Iterator it = lines.iterator();
		while(it.hasNext()){
			Map line = (Map)it.next();
			if(property==null || !StringUtils.isNotEmpty(property)){
			}else{
				String key = line.get(property)==null?"":line.get(property).toString();
				if(StringUtils.isNotEmpty(key)){
					map.put(key,line);
				}
			}
		}

		return map;
	}

	/**
	 * Collection转Map<String,Object> String:property,value:list元素
	 * @param lines
	 * @param property eg:CODE
	 * @return
	 */
	public static Map CollectionMapToMap(Collection lines,String property){
		// Uses the same keying as CollectionListToMap for any Collection whose elements are Maps.
		Map<String,Object> map =new HashMap<String, Object>();

		if(!StringUtils.isNotEmpty(property) || CollectionUtils.isEmpty(lines)){
			return map;
		}

		Iterator it = lines.iterator();
		while(it.hasNext()){
			Map line = (Map)it.next();
			if(property==null || !StringUtils.isNotEmpty(property)){
			}else{
				String key = line.get(property)==null?"":line.get(property).toString();
				if(StringUtils.isNotEmpty(key)){
					map.put(key,line);
				}
			}
		}

		return map;
	}

	/**
	 * 集合转map
	 * @param lines
	 * @param property eg:code
	 * @return
	 */
	public static Map SetLinesToMap(Set<IBfpValueObject> lines,String property){
		// Keys by the BeanUtils property value. Which of several objects with the same key wins
		// depends on the set's iteration order.
		Map<String,IBfpValueObject> map =new HashMap<String, IBfpValueObject>();

		if(!StringUtils.isNotEmpty(property) || CollectionUtils.isEmpty(lines)){
			return map;
		}

		for(IBfpValueObject obj:lines){
			String key = BeanUtils.getValue(obj,property)==null?"":BeanUtils.getValue(obj,property).toString();
			if(StringUtils.isNotEmpty(key)){
				map.put(key, obj);
			}
		}

		return map;
	}

	public static boolean isEmpty(List list){
		if (list==null || list.isEmpty()) return true;
		return false;
	}

	public static boolean isNotEmpty(List list){
		return !isEmpty(list);
	}

	/**
	 * A call to list(null) passes a null array and returns an empty list, as does list() with no
	 * arguments.
	 */
	public static List list(Object ... o )
	{
		List l = new ArrayList();
		if (o != null)
		{
			for (int i=0;i<o.length;i++)
			{
				l.add(o[i]);
			}
		}
		else
			return l;

		return l;
	}


	/**
	 * map工具类
	 * @return
	 */
	public static MapUtil map(){
		return map(new HashMap());
	}

	public static MapUtil linkedHashMap(){
		return map(new LinkedHashMap());
	}

	/**
	 * 二维list 转换成  list map
	 * @param list 每一个List 是一行数据  [[111,222],[111,222]]==》[{code:111,name:222},{code:111,name:222}]
	 * @param column  需要转换的Map key值
	 * @return
	 */
	public static List backListbyCode(List list , String[] column){

		// Maps column[j] to the row's j-th cell for each row. Null rows, empty rows and a null
		// column array are skipped, and null cells are left out. Each cell must be a String, and
		// each row must have at least column.length cells.
		List newList = new ArrayList();

		if(list == null || list.isEmpty())
			return newList;

		for(int i=0; i<list.size(); i++){

			Map map = new HashMap();
			final List staff = (List)list.get(i);

			if(staff == null || staff.isEmpty() || column == null)
				continue;

			for (int j = 0 ; j < column.length; j ++){

				final String col = column[j];
				final String value = (String)staff.get(j);

				if (value ==null)
					continue;

				map.put(col, value);
			}

			newList.add(map);
		}

		return newList;
	}


	/**
	 * 判断List是空
	 * @param list
	 * @return
	 */
	public static boolean isEmpty(Collection list){
		if (list==null || list.isEmpty()) return true;
		return false;
	}
	
	/**
	 * 判断list不为空
	 * @param list
	 * @return
	 */
	public static boolean isNotEmpty(Collection list){
		return !isEmpty(list);
	}
	/**
	 * map工具
	 * @param m
	 * @return
	 */
	public static MapUtil map(Map m){
		// MapUtil is a non-static inner class, so a new CollectionUtils instance is created as its
		// enclosing instance.
		MapUtil<Map> util = (new CollectionUtils()).new MapUtil(m);
		return util;
	}


	//容器搜集工具类
	public  class   MapUtil<T extends Map> {
		@SuppressWarnings("hiding")
		T  m=null;

		@SuppressWarnings("unused")
		private MapUtil(){
			m = (T)new HashMap();
		}
		
		@SuppressWarnings("unused")
		private MapUtil(T m){
			// A null map is replaced by a new HashMap.
			this.m = (m==null?(T)new HashMap():m);
		}
		public MapUtil put(Object key,Object value){
			m.put(key, value);
			return this;
		}
		
		public MapUtil putAll(Map map){
			m.putAll(map);
			return this;
		}
		
		public MapUtil remove(Object key){
			m.remove(key);
			return this;
		}
		
		public MapUtil clear(){
			m.clear();
			return this;
		}
		
		public T  get(){
			return  m;
		}
	}
	
	/**
	 * 根据property把单据表体下对应子表体的数据删除
	 * vo
	 * property
	 */
	public static void clearAllDetailebyProperty(HdVoucherVO vo,String property) {
		
		Collection<IDetailValueObject> coll = vo.getLine(property);
		
		if(CollectionUtils.isNotEmpty(coll)){
			
			// New rows (status 1) are collected and removed after the loop, because removing them
			// inside the enhanced for would break its iteration.
			List list = new ArrayList();
			
			for (IDetailValueObject line:coll){
				if (line.getOprStatus() ==1){
					list.add(line);
				}else{
					//设置为删除
					deleteOprStatus(line);
				}
			}
			//移除新增项
			coll.removeAll(list);
		}
	} 
	
	/**
	 * 把CollectionVO 及该CollectionVO下所有属性的OprStatua设为删除
	 * valueObject 表体行对象
	 */
	public static void deleteOprStatus(IDetailValueObject valueObject)
			{
		//把自己设为删除
		valueObject.setOprStatus((short) 3);
		
		//把该表体行 所有子表体的Status设为删除
		Map lines = valueObject.getLines();
		// Children come through getLine(key) for each key of getLines, and each child is flagged
		// and then its own children in turn. Unlike clearAllDetailebyProperty, this method removes
		// no rows with status 1. Every child must be an IDetailValueObject.
		if (lines==null || lines.isEmpty()) return;
		
		
		Iterator it = lines.keySet().iterator(); // 获得map中的key
		while (it.hasNext()) {

			String linePropertyCode = (String) it.next(); // 获得对应的属性名
			
			Collection detail = valueObject.getLine(linePropertyCode); // 该属性下列表对象集合
			if (detail != null && !detail.isEmpty()) {

				Iterator iter = detail.iterator();
				while (iter.hasNext()) {
					IDetailValueObject detailVO = (IDetailValueObject) iter.next();

					deleteOprStatus(detailVO);
				}
			}
		}
	}
	
	/**
	 * 列表求和(sum--ognl用法)
	 * @param c
	 * @param key
	 * @param expression
	 * @return
	 */
	public static BigDecimal sumCollectionValue(Collection c, String key, String expression){
		// When expression is set, the rows are first filtered by fetch, whose null result for no
		// match is absorbed by isNotEmpty. Each row, or its key value, is then added in through
		// NumberUtils. For example, rows with amount 10 and 5 and key "amount" give 15. An empty
		// collection gives zero.
		BigDecimal value = BigDecimal.ZERO;
		if (isNotEmpty(c)){
			Collection res = null;
			if (StringUtils.isEmpty(expression)){
				res = c;
			}else{
				res = fetch(c, expression);
			}
			if (isNotEmpty(res)){
				Iterator it = res.iterator();
				while(it.hasNext()){
					Object element = it.next();
					if (element!=null){
						try{
							if (StringUtils.isEmpty(key)){
								value = NumberUtils.add(NumberUtils.getBD(element), value);
							}else{
								value = NumberUtils.add(NumberUtils.getBD(Ognl.getValue(key, element)), value);
							}
						}catch(OgnlException e){
						
						}
					}
				}
			}
		}
		return value;
	}
	
}
