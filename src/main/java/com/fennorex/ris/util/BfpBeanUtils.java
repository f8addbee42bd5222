package com.fennorex.ris.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.core.vo.BfpValueObject;

/**
 * Static helpers that read, write and search bean properties by reflection, using public getters
 * and setters.
 */
public final class BfpBeanUtils {
	
    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private BfpBeanUtils(){
    }
    
    /**
     * Copies into a new targetType instance every property the source names through its public
     * static final String constants. targetType needs an accessible no-arg constructor, or null is
     * returned.
     */
    public static BfpValueObject cloneObjectToOther(BfpValueObject srcObj, Class targetType){
    	BfpValueObject tarVO=null;
    	try {
    		tarVO = (BfpValueObject ) targetType.newInstance();
        	Map<String, Object> fieldMap = getFieldMapByObject(srcObj);
        	// A setter that fails is printed and skipped, so the target can end up only partly
        	// filled.
        	for(String field:fieldMap.keySet()){
        		setValue(tarVO, field, fieldMap.get(field));
        	}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
    	return tarVO;
    }
    /**
     * 根据对象获取静态字段值
     * @param bvo
     * @return
     */
    public static Map<String, Object> getFieldMapByObject(BfpValueObject bvo){
    	Map<String, Object> fieldMap=new HashMap<String, Object>();
    	for (Field field : bvo.getClass().getFields()) {
			// 25 is public + static + final (1 + 8 + 16). The modifiers must match exactly, so a
			// constant that is also transient or volatile is skipped. The constant's value, not
			// the field's name, is used as the property name.
			if(field.getModifiers()==25 &&field.getType().equals(String.class)){
				try {
					String propertyName = (String) field.get(bvo);
					// Two constants with the same value collapse into one key. The stored value
					// may be null.
					fieldMap.put(propertyName, getValueByProperty(bvo, propertyName));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}else{
				System.out.println(field.getModifiers()+"========="+field.getName());
			}
		}
    	return fieldMap;
    }

    /**
     * 根据对象属性名获取相应的值
     *
     * @param obj 根实体对象 
     * @param propertyList 嵌套对象属性链（用“.”分割不同层次的属性，最终值为String，例如："pordKim.prodName"）。
     * @return 执行此方法返回根实体对象的嵌套属性值
     */
    public static Object getValueByProperty(Object obj,String propertyList){

        String[] propertys=propertyList.split("\\u002E");
        Object result=obj;
        for(String field:propertys){
            // A null anywhere in the chain ends the walk and returns null instead of throwing.
            if(result==null){
                return result;
            }
            result=getDetailFieldValue(result, field);
        }
        return result;
    }

    /**
     * 用于根据属性名获取其getter的方法名
     * @param field 需要获取值得属性的属性名
     * @return 返回相应gettet的方法名
     */
    public static String getGetterMethodNameByfield(String field){
        StringBuilder methodName = new StringBuilder();
        methodName.append("get");
        // An empty name throws StringIndexOutOfBoundsException here.
        char s= field.charAt(0);
        if('A' <= s && s<= 'Z') //大写字符(A--Z)
        {
            methodName.append(field);
        }
        else if('a' <= s && s <= 'z')//小写字符(a--z)
        {
            // Subtracting 32 turns ASCII lowercase into uppercase, e.g. 'n' (110) becomes 'N'
            // (78), so "name" gives "getName". A first character outside A-Z and a-z matches
            // neither branch and leaves only "get".
            s=(char)((int)s-32)	;
            methodName.append(s).append(field.substring(1));
        }  
        return methodName.toString();      
    }
    /**
     * 用于根据属性名获取其setter的方法名
     * @param field 需要获取值得属性的属性名
     * @return 返回相应setter的方法名
     */
    public static String getSetterMethodNameByfield(String field){

        StringBuilder methodName=new StringBuilder();
        methodName.append("set");
        char s = field.charAt(0);
        if('A' <= s && s<= 'Z') //大写字符(A--Z)
        {
            methodName.append(field);
        }
        else if('a' <= s && s <= 'z')//小写字符(a--z)
        {
            // Same mapping as the getter: "name" gives "setName".
            s=(char)((int)s-32);
            methodName.append(s).append(field.substring(1));
        }  
        return methodName.toString();

    }
    /**
     * 用于动态获取对象中相应属性的值
     * @param obj 目标对象
     * @param field 需要获取值得属性的属性名
     * @return 相应obj的field的值,如果未获取到则返回null
     */
    private static  Object getDetailFieldValue(Object obj,String field){
        Object valObj=null;
        boolean error = false;
        String methodName=getGetterMethodNameByfield(field);
        // methodName is never null here, so this branch never sets error.
        if(methodName==null){
            error=true;
        }
        if(!error){	      
            try{
                // Only public no-arg getters, inherited ones included, are found. Any failure is
                // printed and yields null, so null means either "no getter" or "null value".
                Method method = obj.getClass().getMethod(methodName);   

                valObj = method.invoke(obj);
            }
            catch (Exception e) {   
                e.printStackTrace();
                error = true;
            }
        }
        return valObj;
    }
    /**
     * 用于动态设置对象中相应属性的值
     * @param obj 目标对象
     * @param field 需要获取值得属性的属性名
     * @param val 要赋的值
     * @param types 所赋值的类型，不填则根据设置的值进行类型推测
     * @return error，是否设值失败
     */
    public static boolean setValue(Object obj,String field,Object val,Class ...types){

        boolean error = false;
        String methodName=getSetterMethodNameByfield(field);
        if(methodName==null){
            error=true;
        }
        if(!error){   
            try{
                // With no explicit types, the parameter type is taken from the runtime class of
                // the current value, or of val. If no setter takes exactly that type, a
                // single-argument setter taking a primitive or a supertype is used. If both values
                // are null, the NullPointerException is caught and true is returned.
                if(types==null||types.length<=0){
                    types=new Class[]{getValueByProperty(obj,field)!=null?getValueByProperty(obj,field).getClass():val.getClass()};
                }
                Method method = findSetter(obj.getClass(), methodName, types);   
                method.invoke(obj, val);
            }
            catch (Exception e) {   
                e.printStackTrace();
                System.out.println(e.getMessage());
                error = true;
                
            }
        }
        // Returns true on failure and false on success.
        return error;
    }

    private static Method findSetter(Class cls, String methodName, Class[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            if (types.length == 1) {
                for (Method m : cls.getMethods()) {
                    if (m.getName().equals(methodName) && m.getParameterTypes().length == 1
                            && (m.getParameterTypes()[0].isPrimitive() || m.getParameterTypes()[0].isAssignableFrom(types[0]))) {
                        return m;
                    }
                }
            }
            throw e;
        }
    }


    /**
     *根据字段查询LIST中对象
     * @param list
     * @param property 字段名称，例如：pordKim.prodName。
     * @param value 要查找的值
     * @param isCollection 是否是集合，true返回List<Bvo.class>类型值集合，false，返回第一个bvo.class类型值
     * @return
     */
    @SuppressWarnings("unchecked")
	public static Object findObjectByPropertyAtCollection(Collection list,String property,Object value,Boolean isCollection) {
        Iterator it=list.iterator();
        // isCollection is auto-unboxed, so null throws NullPointerException.
        if(!isCollection){
            try{
                // In this branch any exception, such as an element that is not a
                // BfpValueObject, makes the method return null. Null property values do not match.
                while(it.hasNext()){
                    BfpValueObject bvo=(BfpValueObject) it.next();
                    if(getValueByProperty(bvo, property)!=null&&getValueByProperty(bvo, property).equals(value)){
                        return bvo;
                    }
                }
                return null;
            }catch (Exception e) {
                return null;
            }
        }else{
            ArrayList rtnList=new ArrayList();
            // Here exceptions propagate; a null property value does not match.
            while(it.hasNext()){
            	BfpValueObject bvo=(BfpValueObject) it.next();
                if(getValueByProperty(bvo, property)!=null&&getValueByProperty(bvo, property).equals(value)){
                rtnList.add(bvo);
            }
            }
            return rtnList;
        }
    }
}
