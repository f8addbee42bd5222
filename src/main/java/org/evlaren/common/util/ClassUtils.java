/*
 * Reflection helpers that test type ancestry, find JavaBean-style properties from public get and
 * is methods, look up and call methods up the superclass chain, and copy values into beans from
 * another bean or from a map. Property names come from the accessor name by lower-casing the
 * letter after "get" or "is", so getOrderNo gives orderNo; setter names are rebuilt the other way.
 * The map copy converts values with Jacksons. For an IHdVO target, it also rebuilds detail-line
 * collections, using relation metadata from the PreReadingManager cache, and marks each line with
 * an operation status.
 */
package org.evlaren.common.util;

import com.fennorex.ris.util.BfpBeanUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;

/**
 * Holds no state; every member is static and reads only the classes and objects passed in.
 */
public class ClassUtils {
	
	/**
	 * Matches by fully qualified name, first on the class itself, then up the superclass chain,
	 * stopping below Object. It then checks each direct interface by name and recurses into that
	 * interface's own superinterfaces. Because Object is never visited, "java.lang.Object" matches
	 * only when clazz is Object itself.
	 */
	public static boolean checkClassExtends(Class clazz,String baseClassName){
		if(clazz.getName().equals(baseClassName)){
			return true;
		}
		if(clazz.getSuperclass()!=null &&!Object.class.equals(clazz.getSuperclass())){
			boolean result= checkClassExtends(clazz.getSuperclass(),baseClassName);
			if(result){
				return true;
			}
		}
		Class[] interfaces=clazz.getInterfaces();
		for (int i = 0; interfaces!=null&&i < interfaces.length; i++) {
			if(interfaces[i].getName().equals(baseClassName)){
				return true;
			}
			Class[] supClass=interfaces[i].getInterfaces();
			for (int j = 0; supClass!=null&&j < supClass.length; j++) {
				boolean result=checkClassExtends(supClass[j], baseClassName);
				if(result){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A class name that cannot be loaded gives false; the ClassNotFoundException is swallowed.
	 */
	public static boolean checkClassExtends(String className,String baseClassName){
		boolean result=false;
		try {
			Class clazz=Class.forName(className);
			result=checkClassExtends(clazz, baseClassName);
		} catch (ClassNotFoundException e) {
			
		}
		return result;
	}
	
	/**
	 * True when clazz is baseClass itself or any subtype of it, including interfaces and Object.
	 */
	public static boolean isExtends(Class<?> clazz,Class<?> baseClass){
		return baseClass.isAssignableFrom(clazz);
	}
    
    /**
     * Both names must load, otherwise the result is false.
     */
    public static boolean isExtends(String className,String baseClassName){
        boolean result=false;
        try {
            Class clazz=Class.forName(className);
            Class baseClass=Class.forName(baseClassName);
            result=isExtends(clazz, baseClass);
        } catch (ClassNotFoundException e) {
            
        }
        return result;
    }
	
	/**
	 * Scans public methods, inherited ones included, without checking parameter counts. An
	 * is-method counts only when it returns boolean or Boolean. In both cases the letter after the
	 * prefix must be A to Z, so getaField or get_x never yield a property.
	 */
	public static boolean checkPropertyExists(Class clazz,String property){
		Method[] mtds=clazz.getMethods();
		// A one-character buffer reused for every method; it is reset to a non-letter each pass so
		// a rejected name is skipped.
		char[] cs=new char[1];
		for (Method method : mtds) {
			cs[0]='0';
			if(method.getName().length()>3&&method.getName().startsWith("get")){
				method.getName().getChars(3, 4, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				if(((cs[0]+"").toLowerCase()+method.getName().substring(4))
						.equals(property)){
					return true;
				}
			}
			if((method.getReturnType().getName().equals(boolean.class.getName())
					||method.getReturnType().getName().equals(Boolean.class.getName()))
					&&method.getName().length()>2&&method.getName().startsWith("is")){
				method.getName().getChars(2, 3, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				if(((cs[0]+"").toLowerCase()+method.getName().substring(3))
						.equals(property)){
					return true;
				}
			}
			
		}
		return false;
	}
	
	
	
	/**
	 * Uses the same naming rule as checkPropertyExists, but collects every name instead of testing
	 * one. The second-uppercase branch still gives the same text: getXValue yields "x", then "xV",
	 * then "alue", so the result is xValue. The set is unordered, and a name produced by both a
	 * get and an is method appears once.
	 */
	public static Set<String> getProperties(Class<?> clazz){
		Set<String> result=new HashSet<String>();
		Method[] mtds=clazz.getMethods();
		char[] cs=new char[1];
		for (Method method : mtds) {
			cs[0]='0';
			if(method.getName().length()>3&&method.getName().startsWith("get")){
				method.getName().getChars(3, 4, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				String temp=(cs[0]+"").toLowerCase();
				int index=4;
				if(method.getName().length()>4){
					cs = new char[1];
					cs[0]='0';
					method.getName().getChars(4,5, cs, 0);
					if(cs[0]>='A'&&cs[0]<='Z'){
						temp+=cs[0];
						index++;
					}
				}
				temp+=method.getName().substring(index);
				result.add(temp);
			}
			if((method.getReturnType().getName().equals(boolean.class.getName())
					||method.getReturnType().getName().equals(Boolean.class.getName()))
					&&method.getName().length()>2&&method.getName().startsWith("is")){
				method.getName().getChars(2, 3, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				result.add((cs[0]+"").toLowerCase()+method.getName().substring(3));
			}
			
		}
		return result;
	}
	
	/**
	 * Returns the return type of the first matching accessor in getMethods order, or null when
	 * none matches.
	 */
	public static Class getPropertyReturnType(Class clazz,String property){
		Method[] mtds=clazz.getMethods();
		char[] cs=new char[1];
		for (Method method : mtds) {
			cs[0]='0';
			if(method.getName().length()>3&&method.getName().startsWith("get")){
				method.getName().getChars(3, 4, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				if(((cs[0]+"").toLowerCase()+method.getName().substring(4))
						.equals(property)){
					return method.getReturnType();
				}
			}
			if((method.getReturnType().getName().equals(boolean.class.getName())
					||method.getReturnType().getName().equals(Boolean.class.getName()))
					&&method.getName().length()>2&&method.getName().startsWith("is")){
				method.getName().getChars(2, 3, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				if(((cs[0]+"").toLowerCase()+method.getName().substring(3))
						.equals(property)){
					return method.getReturnType();
				}
			}
			
		}
		return null;
	}
	
	/**
	 * Tries declared methods of any visibility first, then public ones including inherited, then
	 * recurses into the superclass. Parameter types must match exactly. Returns null once the
	 * chain runs out past Object.
	 */
	public static Method  getMethod(Class clazz,String methodName,Class[] parameterClasses)throws Exception{
		Method method=null;
		try {
			method=clazz.getDeclaredMethod(methodName, parameterClasses);
		} catch (NoSuchMethodException e) {
			try {
				method= clazz.getMethod(methodName, parameterClasses);
			} catch (NoSuchMethodException e2) {
				if(clazz.getSuperclass()!=null){
					method=getMethod(clazz.getSuperclass(), methodName, parameterClasses);
				}
			}
		}
		return method;
	}
	

	
	/**
	 * When getMethod returns null, the setAccessible call fails, so a missing method surfaces as a
	 * RuntimeException. Every checked failure, including an exception thrown by the target, is
	 * wrapped the same way. Passing true is what allows private or protected methods found by
	 * getDeclaredMethod to be called.
	 */
	public static Object invoke(Object obj,String methodName,Class[] parametersClass,Object[] parameters,boolean setAccessible) {
		
		try {
			Method method=getMethod(obj.getClass(),methodName,parametersClass);
			method.setAccessible(setAccessible);
			return method.invoke(obj,parameters);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
	}
	
	public static Object invoke(Object obj,String methodName,Class[] parametersClass,boolean setAccessible) {
		return invoke(obj,methodName,parametersClass,new Object[0],setAccessible);
	}
	
	public static Object invoke(Object obj,String methodName,boolean setAccessible){
		return invoke(obj,methodName,new Class[0],new Object[0],setAccessible);
	}
	
	/**
	 * destClass needs an accessible no-argument constructor; the new instance is then filled by
	 * the bean-to-bean copy.
	 */
	public static Object copy(Object src, Class destClass) {
		
		Method[] mtds=src.getClass().getMethods();
		char[] cs=new char[1];
		Object dest=null;
		try {
			dest=destClass.newInstance();
			dest=copy(src,dest);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return dest;
	}
	
	/**
	 * For each public no-argument getter on src, the first public one-argument setter on dest with
	 * the matching name is called. For example, getOrderNo reads orderNo through BfpBeanUtils and
	 * calls setOrderNo; boolean is-methods are read through OGNL instead. The setter's parameter
	 * type is not compared, so an overload picked in getMethods order may reject the value.
	 */
	public static Object copy(Object src, Object dest) {
		
		Method[] mtds=src.getClass().getMethods();
		char[] cs=new char[1];
		
		for (Method method : mtds) {
			
			cs[0]='0';
			if(method.getName().length()>3&&method.getName().startsWith("get")
					&&method.getParameterTypes().length==0){
				method.getName().getChars(3, 4, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				String property=(cs[0]+"").toLowerCase()+method.getName()
						.substring(4);
				String setProperty="set"+method.getName().substring(3);
				Method[] setMethods=dest.getClass().getMethods();
				for (int i = 0; i < setMethods.length; i++) {
					if(setMethods[i].getName().equals(setProperty)
							&&setMethods[i].getParameterTypes().length==1){
						try {
							setMethods[i].invoke(dest,BfpBeanUtils.getValueByProperty(src, property) );
						} catch (Exception e) {
							// A failed read or set skips only this property; other setter
							// overloads with the same name are not tried.
							break;
						}
						break;
					}
				}
			}
			if((method.getReturnType().getName().equals(boolean.class.getName())
					||method.getReturnType().getName().equals(Boolean.class.getName()))
					&&method.getName().length()>2&&method.getName().startsWith("is")){
				method.getName().getChars(2, 3, cs, 0);
				if(cs[0]<'A'||cs[0]>'Z')
					continue;
				String property=(cs[0]+"").toLowerCase()+method.getName()
						.substring(3);
				String setProperty="set"+method.getName().substring(2);
				Method[] setMethods=dest.getClass().getMethods();
				for (int i = 0; i < setMethods.length; i++) {
					if(setMethods[i].getName().equals(setProperty)
							&&setMethods[i].getParameterTypes().length==1){
						try {
							setMethods[i].invoke(dest,Ognl.getValue(property, src));
						} catch (Exception e) {
							break;
						}
						break;
					}
				}
			}
			
		}
		return dest;
	}
	
	public static Object copy(Map<String,Object> srcMap, Object dest) {
		return copy(srcMap,dest,null);
	}
	
	/**
	 * A null includes copies every key; otherwise only the listed keys are copied. The setter name
	 * is built by upper-casing the key's first character, so "amount" maps to setAmount. Each
	 * setter call runs in its own try, so one bad key is printed and the rest still copy.
	 */
	public static Object copy(Map<String,Object> srcMap, Object dest,List<String> includes) {
		
		Jacksons jackson=Jacksons.instanceNormal();
		Iterator<String> it=srcMap.keySet().iterator();
		while(it.hasNext()){
			String key=it.next();
			if(includes!=null&&!includes.contains(key)){
				continue;
			}
			String setProperty="set"+(key.charAt(0)+"").toUpperCase()+key.substring(1);
			Method[] setMethods=dest.getClass().getMethods();
			
			for (int i = 0; i < setMethods.length; i++) {
				if(setMethods[i].getName().equals(setProperty)
						&&setMethods[i].getParameterTypes().length==1){
					try {
						Object value=null;
						Class valueType=setMethods[i].getParameterTypes()[0];
						if(valueType.isInterface()&&valueType.getSimpleName().startsWith("I")){
							if(checkClassExtends(valueType, IBfpValueObject.class.getName())){
								Map<String,MClass> map=(Map<String,MClass>)PreReadingManager._singleton().getFromCache("entity-persister","all");
								if(map!=null){
									String classname=null;
									Iterator<String> cit=map.keySet().iterator();
									while(cit.hasNext()){
										String temp=cit.next();
										if(temp.substring(temp.lastIndexOf(".")+1).equals(valueType.getSimpleName().substring(1))){
											classname=temp;
											break;
										}
									}
									if(classname!=null){
										valueType=Class.forName(classname);
									}
								}
								
							}
						}
						value=srcMap.get(key);
						// The detail-line path needs a non-null Collection value, a Collection
						// setter parameter and an IHdVO target. The element class is AttachmentVO
						// for the "attachments" key. Otherwise it comes from the matching metadata
						// property: package a.b and code Order give a.b.vo.OrderVO. A multiplicity
						// value of 2 selects the replace-whole-collection branch.
						if(value!=null&&checkClassExtends(valueType, Collection.class.getName())&&(value instanceof Collection)
								&&(dest instanceof IHdVO)){
							IHdVO hdVO=(IHdVO)dest;
							Class vc=valueType;
							boolean is1vN=false;
							if("attachments".equals(key)){
							    vc=AttachmentVO.class;
							}else{
	                            MClass mClass=hdVO.getMClass();
	                            if(mClass!=null){
	                                for (MProperty mProperty : mClass.getMPropertyList()) {
	                                    if(key.equals(mProperty.getCode())){
	                                        MClass innerClass=mProperty.getMRelation().getMClass();
	                                        vc=Class.forName(innerClass.getPackageName()+".vo."+innerClass.getCode()+"VO");
	                                        if(mProperty.getMRelation().getMMultiplicityTypeCon()==2){
	                                            is1vN=true;
	                                        }
	                                        break;
	                                    }
	                                }
	                            }   
							}
							// Reuses the collection read through OGNL, or a new LinkedHashSet,
							// clears it, and converts each map element to the element class.
							// Elements that are not maps are dropped. continue skips the line
							// merge below.
							if(is1vN){
								Collection setCol=(Collection)Ognl.getValue(key, hdVO);
								if(setCol==null){
									setCol=new LinkedHashSet();
								}
								setCol.clear();
								for (Iterator lit = ((Collection)value).iterator() ; lit.hasNext();) {
									Object sub=lit.next();
									if(sub instanceof Map){
									    Object subobj=Jacksons.instance().Obj2Obj(sub, vc);
                                        setCol.add(subobj);
									}
								}
								Ognl.setValue(key, hdVO, setCol);
								continue;
							}else{
								// Before merging, a header whose status is not 1 marks every
								// existing line with status 3, while a header with status 1 has
								// its lines cleared.
								if(hdVO.getLine(key)!=null){
									if(hdVO.getOprStatus()!=1){
										for (Iterator oldIt = hdVO.getLine(key).iterator(); oldIt.hasNext();) {
											IDetailValueObject old=(IDetailValueObject)oldIt.next();
											old.setOprStatus((short)3);
										}
									}else{
										hdVO.getLine(key).clear();
									}
								}
							}
							// Merge order: a map whose oid matches an existing line reuses that
							// line and sets status 2. Otherwise a new element-class instance gets
							// status 1 and the next index, counting only new lines from 1. The map
							// is then copied onto the line recursively. For example, with lines A
							// and B on a header of status 2 and input [{oid:A},{}], A ends at 2, B
							// stays 3, and a new line gets status 1 and index 1.
							int index=1;
							for (Iterator lit = ((Collection)value).iterator() ; lit.hasNext();) {
								Object sub=lit.next();
								if(sub instanceof Map){
									String oid=(String)((Map)sub).get("oid");
									IDetailValueObject lineVO=null;
									if(!StringUtils.isEmpty(oid)){
										lineVO=(IDetailValueObject)findByOid(hdVO.getLine(key), oid);
										if(lineVO!=null){
											lineVO.setOprStatus((short)2);
										}
									}
									if(lineVO==null){
										Object temp=vc.newInstance();
										if(temp instanceof IDetailValueObject){
											lineVO=(IDetailValueObject)temp;
											lineVO.setOprStatus((short)1);
											lineVO.setIndex(index++);
										}
									}
									Object p=copy(((Map)sub),lineVO);
									hdVO.addLine(key, (IDetailValueObject)p);
								}
							}
						}else{
							// Interface-typed parameters are skipped unless the value already
							// implements them, which also skips null. A value of another type is
							// converted with Jacksons; null is passed through as it is.
							if(!valueType.isInterface()||valueType.isInstance(value)){
								if(value!=null&&!valueType.isInstance(value)){
									value=jackson.Obj2Obj(value,valueType);
								}
								setMethods[i].invoke(dest,value);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// After the setters run, each entry of a nested "addInfo" map is forwarded one by one to
		// setAddInfo on an IBfpValueObject target.
		if(dest instanceof IBfpValueObject){
			if(srcMap.containsKey("addInfo")){
				if(srcMap.get("addInfo") instanceof Map){
					Map addinfoMap=(Map)srcMap.get("addInfo");
					for(Iterator i=addinfoMap.entrySet().iterator();i.hasNext();){
						Map.Entry en=(Map.Entry)i.next();
						((IBfpValueObject)dest).setAddInfo(en.getKey(),en.getValue());
					}
				}
			}
		}
		return dest;
	}
	
	/**
	 * Returns the first non-null line whose oid, read through OGNL, equals the given oid. A null
	 * collection or no match gives null.
	 */
	private static Object findByOid(Collection lines, String oid) throws Exception {
		if (lines == null) {
			return null;
		}
		for (Object line : lines) {
			if (line != null && oid.equals(Ognl.getValue("oid", line))) {
				return line;
			}
		}
		return null;
	}
	
	/**
	 * Walks from the runtime class up through each superclass, over declared fields of any
	 * visibility, and sets the first field with that name. A subclass field therefore wins over a
	 * same-named superclass field. An unknown name changes nothing and reports nothing.
	 */
	public static void setValue(String field,Object root,Object value){
		Class rootClass=root.getClass();
		try {
			rootClass=root.getClass();
			for(Class c=rootClass; c!=null; c=c.getSuperclass()) {
			Field[] fields = c.getDeclaredFields();
			for(int i=0; i < fields.length; i++) {
				Field f = fields[i];
				f.setAccessible(true); 
				if (field.equals(f.getName())) {
					f.set(root, value);
					return;
				}
			}
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * The list is depth-first: clazz, then its whole superclass chain including Object, then each
	 * interface subtree when hasInterface is true. With false, ArrayList gives ArrayList,
	 * AbstractList, AbstractCollection and Object. An interface reachable by several paths appears
	 * more than once.
	 */
	public static List getSuperClasses(Class clazz,boolean hasInterface){
		List<Class> ret=new ArrayList<Class>();
		if(clazz!=null){
			ret.add(clazz);
			Class superClass=clazz.getSuperclass();
			if(superClass!=null){
				ret.addAll(getSuperClasses(superClass,hasInterface));
			}
			if(hasInterface){
				Class[] ifs=clazz.getInterfaces();
				if(ifs!=null&&ifs.length>0){
					for (int i = 0; i < ifs.length; i++) {
						Class tempClass=ifs[i];
						ret.addAll(getSuperClasses(tempClass,hasInterface));
					}
				}
			}
		}
		return ret;
	}
 
    /**
     * True for primitives and for types that match String, Number, Character, Boolean or Date
     * through checkClassExtends. Subclasses therefore count too, such as BigDecimal under Number
     * or java.sql.Date under Date.
     */
    public static boolean isBaseDataType(Class<?> clazz)  {

        //不是基本类型直接返回
        if((!clazz.isPrimitive())&&
            (!checkClassExtends(clazz, String.class.getName()))&&
            (!checkClassExtends(clazz, Number.class.getName()))&&
            (!checkClassExtends(clazz, Character.class.getName()))&&
            (!checkClassExtends(clazz, Boolean.class.getName()))&&
            (!checkClassExtends(clazz, Date.class.getName())))
        {
            return false;
        }
        return true; 
       
    }

}
