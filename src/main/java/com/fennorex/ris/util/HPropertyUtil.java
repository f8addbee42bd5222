package com.fennorex.ris.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.evlaren.core.exception.BfpException;

/**
 *<p>辅助方法</p>
 */
public class HPropertyUtil {
	/**
	 * 将字符串表示的属性走一边，，到最后解析出最终的值
	 * @param properties 以点分隔的属性路径
	 * @param obj 起始对象
	 * @return 最终属性值的字符串形式
	 * @throws BfpException 属性路径无法解析时
	 */
	public static String  getPropertyByStr(String properties,Object obj ) throws BfpException{
		// Any failure along the path, including a null value midway or an empty segment, is
		// reported as the same configuration error.
		try {
			// For example "company.name" calls getCompany() on obj, then getName() on the result.
			String[] prostr=properties.split("\\.");
			for (int i=0;i< prostr.length;i++){
				String propName=prostr[i];
				obj=getPropertyByMethod(obj,propName);
			}
			return obj.toString();
		} catch (Exception e) {
			throw new BfpException("配置文件的写法有误，请联系管理员检查配置文件");
		} 
	}
	
	/**
	 * 根据属性的名称，通过反射得到这个属性
	 */
	private static Object getPropertyByMethod(Object obj,String propName) 
	throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, BfpException{
		//方法的前缀部分
		StringBuilder methodName=new StringBuilder();
		methodName.append("get");
		//方法的第一个字母
		char firstChar = propName.charAt(0);
		// Only an ASCII letter may start a segment; it is upper-cased, so "Name" and "name" both
		// give getName.
		if(('a'<=firstChar && 'z'>=firstChar)||('A'<=firstChar && 'Z'>=firstChar)){
			methodName.append(Character.toUpperCase(firstChar));//方法的首字母
		}else{
			//首字母不是英文字母，视为属性不存在
			throw new BfpException("配置文件中的属性没有找到");
		}
		//方法的主要部分
		methodName.append(propName.substring(1));
		//获得方法名
		Class objclass=obj.getClass();
		// Only public no-argument getters, including inherited ones, are found.
		Method method=objclass.getMethod(methodName.toString(), null);
		//获得属性
		Object result=method.invoke(obj);
		
		return result;
	}
}
