/*
 * Reads and writes object properties by reflection, guided by MClass metadata, and calls business
 * services by name. Property lookups take a dotted path: they match the first segment in the
 * current MClass, then follow that property's MRelation into the related MClass for the rest of
 * the path. setPropertyPath walks the same chain on a live object, creating missing related
 * objects before it sets the value. Metadata and service beans come from the shared
 * BeanFactoryUtil singleton, so that container must be ready before the setter, the code-based
 * lookup or an MBusinessService call runs.
 */
package org.evlaren.common.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MOperation;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MServiceEntry;
import org.evlaren.metadata.domain.MClassDomain;

public class MetadataUtils {

	/**
	 * 根据路径属性名返回对应的Mproperty
	 * @param mClass
	 * @param mPropertyPath
	 * @return
	 */
	public static MProperty getProperty(MClass mClass,String mPropertyPath){
		if(mClass == null)
			return null;

		// Without a dot, each property code is compared with the path ignoring case; if none
		// matches, the result is null.
		if(mPropertyPath.indexOf(".") == -1){
			int i;
			for (i = 0; i < mClass.getMPropertyList().size(); i++) {
				MProperty property = mClass.getMPropertyList().get(i);
				if (property.getCode().equalsIgnoreCase(mPropertyPath)){
					return property;
				}
			}
			return null;
		}else{
			// With a dot, the loop body returns on its first pass, so only the first segment is
			// resolved here. It must carry an MRelation, and the text after the first dot is
			// looked up in the related MClass by recursion: "dept.name" finds "dept" in mClass,
			// then "name" in the dept relation's MClass.
			String[] path = StringUtils.split(mPropertyPath,".");
			MProperty property = null;
			for(int i = 0; i < path.length; i++){
				MProperty tempMProperty = getProperty(mClass, path[i]);
				if(tempMProperty == null || tempMProperty.getMRelation() == null)
					return null;
				MClass detailMClass = tempMProperty.getMRelation().getMClass();
				property = getProperty(detailMClass,
						mPropertyPath.substring(mPropertyPath.indexOf(".") + 1));
				return property;
			}
			return null;
		}
	}

	
	/**
	 * 设置路径属性值，int,或String路径属性对象必须拥有相应其父类的关系属性
	 * @param bfpValueObject
	 * @param mClass
	 * @param propertyPath
	 * @param value
	 * @throws BfpException
	 */
	public static void setPropertyPath(Object bfpValueObject, 
			MClass mClass,String propertyPath,Object value,String loginNo) throws BfpException{
		if(StringUtils.isEmpty(propertyPath)){
			return;
		}
		
		if(mClass==null)
			return;
		
		String[] propertyArray = StringUtils.split(propertyPath, ".");
		
		if(propertyArray==null || propertyArray.length==0)
			return;
		
		MClass MRelationClass = mClass;
		// Each segment is matched by exact code in the current MClass, and the inner loop breaks
		// after a match. An unmatched segment sets nothing and leaves the current MClass unchanged
		// for the next segment.
		for(int i=0; propertyArray!=null && propertyArray.length>=0 && i<propertyArray.length; i++){
			String propertyCode = propertyArray[i]; 
			Iterator it = (MRelationClass.getMPropertyList()==null?null:MRelationClass.getMPropertyList().iterator());
			while(it!=null && it.hasNext()){
				MProperty mProperty = (MProperty)it.next();
				if (mProperty!=null && propertyCode.equals(mProperty.getCode())){
					MRelation mRelation  = mProperty.getMRelation();
					try {
						// This is the bean path up to and including the current segment: for
						// "customer.name" it is "customer" at i=0 and "customer.name" at i=1.
						String parentPropertyPath = new String("");
						for(int j=0; propertyArray!=null && propertyArray.length>=0 && j<i; j++)
							parentPropertyPath += (propertyArray[j] +".");
						parentPropertyPath += propertyCode;
						if(mRelation!=null){
							// Only whether this read returns null is used.
							Object parent = BeanUtils.getNestedProperty(bfpValueObject,
									parentPropertyPath);
							
							MRelationClass = mRelation.getMClass();
							MClassDomain mClassDomain
								= (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
							// The related MClass is reloaded by oid through the domain bean, so
							// the next segment is matched against the property list returned by
							// that lookup.
							MRelationClass = (MClass)mClassDomain.findAllByPrimaryKey(loginNo
									, MRelationClass.getOid());
							if(parent==null){
								Class relationClass = null;
								// A code made of M plus an uppercase letter names the class
								// directly as package.code. Any other code maps to
								// package.vo.<code>VO, which must implement IBfpValueObject and is
								// given its MClass.
								if(MRelationClass.getCode().startsWith("M")
										&& MRelationClass.getCode().charAt(1)>='A'
											&& MRelationClass.getCode().charAt(1)<='Z'){
									relationClass = Class.forName(MRelationClass.getPackageName()+"."
											+MRelationClass.getCode());
									Object o = relationClass.newInstance();
									PropertyUtils.setNestedProperty(bfpValueObject, 
											parentPropertyPath, o);
								}else{
									relationClass = Class.forName(MRelationClass.getPackageName()+".vo."
											+MRelationClass.getCode()+"VO");
									
									IBfpValueObject o = (IBfpValueObject)relationClass.newInstance();
									
									o.setMClass(MRelationClass);
									PropertyUtils.setNestedProperty(bfpValueObject, 
											parentPropertyPath, o);
								}
							}
						}else{
							// A segment without a relation receives the value directly at its bean
							// path.
							PropertyUtils.setNestedProperty(bfpValueObject, 
									parentPropertyPath, value);
						}
					} catch (Exception e) {
						// Reflection, class-loading and instantiation failures are all rethrown
						// wrapped in BfpException.
						throw new BfpException(e);
					}
					break;
				}
			}
		}
	}

	
	
	
	/**
	 * Resolves a dotted path like getProperty, but it matches codes exactly, follows a relation
	 * only when its association kind is 1, and returns clones.
	 */
	public static MProperty fetchMProperty(String logInNo, MClass mClass, String propertyPath){
		if(mClass == null)
			return null;

		MProperty mp = null;

		if(propertyPath.contains(".")){
			String[] ps = propertyPath.split("\\.");

			mp = fetchMProperty(logInNo, mClass, ps[0]);
			// A path ending in a dot, such as "dept.", splits to one element, so this branch is
			// skipped and the dept property is returned.
			if (ps.length > 1)
			{
				// If the first segment is missing, has no relation or has another association
				// kind, that segment's own result is returned. So "dept.name" can yield the dept
				// property itself.
				if ((mp == null) || (mp.getMRelation() == null) || (mp.getMRelation().getMAssociationKindCon() != 1))
				{
					return mp;
				}
				else{
					return fetchMProperty(logInNo, mp.getMRelation().getMClass(), propertyPath.substring(ps[0].length() + 1));
				}
			}
		}
		else{
			//属性列表为空时，按编码重新取得mClass
			if (mClass.getMPropertyList() == null)
			{
				// An MClass without a loaded property list is reloaded by code first. Lookup or
				// clone failures are printed and leave the result null.
				try
				{
					mClass = getMClass(logInNo, mClass.getCode());
					MProperty p = (MProperty)CollectionUtils.fetchFirst(mClass.getMPropertyList(), "'" + propertyPath + "'.equals(code)");
					if(p!=null){
						mp = (MProperty)p.clone();
					}
				}
				catch (BfpException|CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
			else{
				// The entry is cloned so the caller does not get the MClass's own MProperty
				// object. If cloning fails, the uncloned entry is returned.
				mp = (MProperty)CollectionUtils.fetchFirst(mClass.getMPropertyList(), "'" + propertyPath + "'.equals(code)");
				if ((mp != null)){
					try {
						mp = (MProperty)mp.clone();
					} catch (CloneNotSupportedException e) {}
				}
			}
			return mp;
		}
		return mp;
	}

	/**
	 * 根据编码搜索mClass
	 * @param logInNo
	 * @param code
	 * @return
	 * @throws BfpException
	 */
	private static MClass getMClass(String logInNo,String code) throws BfpException{
		MClassDomain mClassDomain
			= (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
		return (MClass)mClassDomain.findAllByCode(logInNo, code);
	}
	
	
	/**
	 * 根据类路径classPath,方法名methodName,参数数组args调用不带spring的服务类进行调用
	 * @param classPath
	 * @param methodName
	 * @param args
	 * @return
	 * @throws BfpException
	 */
	public static Object invokeService(String classPath, String methodName, Object[] args) throws BfpException{
		try {
			@SuppressWarnings("rawtypes")
			Class aClass = Class.forName(classPath);
			
			// The class needs an accessible no-argument constructor, and each call makes a new
			// instance. MethodUtils picks the method by its name and the runtime types of args.
			Object o = aClass.newInstance();
			
			return MethodUtils.invokeMethod(o, methodName, args);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			// A failure inside the target method keeps that method's exception as the cause. The
			// other failures keep only the message, except class-not-found, which keeps the
			// exception.
			throw new BfpException(e.getMessage(),e.getCause());
		}
	}

	/**
	 * 根据类路径classPath,方法名methodName,参数数组args调用带spring或不带spring的服务类进行调用
	 * @param loginNo
	 * @param objdesc 调用服务类或spring bean name
	 * @param methodName
	 * @param args
	 * @param fromSpring
	 * @return
	 * @throws BfpException
	 */
	private static Object invokeService(String loginNo,String objdesc,String methodName,
			Object[] args,boolean fromSpring) throws BfpException{
		try {
			Object o;
			// fromSpring chooses between a named bean from the shared factory and a fresh instance
			// made by class name.
			if(!fromSpring){
				@SuppressWarnings("rawtypes")
				Class aClass = Class.forName(objdesc);
				o = aClass.newInstance();
			}else{
				o = BeanFactoryUtil._singleton().getBean(objdesc);
			}
			// When a login number is given, domain objects receive it before the method runs.
			if(o instanceof IBfpDomain && loginNo!=null)
				((IBfpDomain)o).initial(loginNo);
			return MethodUtils.invokeMethod(o, methodName, args);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e.getCause());
		}
	}
	
	/**
	 * 通过spring构建的bean调用相应的业务方法
	 * @param loginNo
	 * @param mBusinessService
	 * @param args
	 * @return
	 * @throws BfpException
	 */
	public static Object invokeService(String loginNo,MBusinessService mBusinessService,Object[] args)
			throws BfpException{
		String className = null;
		String methodName = null;
		MServiceEntry mServiceEntry = mBusinessService.getMServiceEntry();
		// Entry type 2 targets the domain bean of the operation's class; type 3 names the class
		// and method directly. Any other type, or a missing name, returns null without making a
		// call.
		if(mServiceEntry.getMEntryTypeCon()==2){
			MOperation mOperation = mServiceEntry.getMOperation();
			MClass mClass = mOperation.getMClass();
			className = mClass.getCode()+"Domain";
			methodName = mOperation.getCode();
		}else if(mServiceEntry.getMEntryTypeCon()==3){
			className = mServiceEntry.getClassName();
			methodName = mServiceEntry.getMethodName();
		}
		if(className!=null && methodName!=null){
			// The first letter is lowercased, so class code "Order" gives "OrderDomain" and the
			// bean name "orderDomain".
			String beanName = className.substring(0,1).toLowerCase()+className.substring(1);
			return invokeService(loginNo,beanName, methodName, args, true);
		}else{
			return null;
		}
	}
}
