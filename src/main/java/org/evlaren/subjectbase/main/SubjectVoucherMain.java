/*
 * Runs subject voucher actions by reflection on the subjectHdVoucherDomain bean. Each action
 * fetches the bean, initialises it with the login number, then looks up and invokes a public
 * method that takes one IShareObject. The private helpers turn reflection failures into
 * BfpException.
 */
package org.evlaren.subjectbase.main;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.web.main.VoucherMain;

public class SubjectVoucherMain extends VoucherMain implements ISubjectVoucherMain{

	
	/* (non-Javadoc)
	 * @see org.evlaren.subjectbase.main.ISubjectVoucherMain#checkWarnInfo(org.evlaren.costmanagement.dynamicscost.domain.IShareObject)
	 */
	public String checkWarnInfo(IShareObject svo) throws BfpException
	{
		String objectName = "subjectHdVoucherDomain";
		Object obj = BeanFactoryUtil._singleton().getBean(objectName);
		((IBfpDomain)obj).initial(this.getLoginNo());
		// The action code is used as the domain method name, so each action routed here needs a
		// matching public method on the bean.
		String methodName = this.getAction().getCode();
		Method method = this.getMethodInstance(methodName, obj.getClass(),
				new Class[] { IShareObject.class });
		if (method == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"S-SYS-#BFP#-000013", new String[] { this.getAction().getCode() });
		}
		// The domain method must return a String or null, or this cast throws ClassCastException.
		return (String) this.runMethod(obj, method,
				new Object[] { svo });
	}


	/* (non-Javadoc)
	 * @see org.evlaren.subjectbase.main.ISubjectVoucherMain#subjectVisible()
	 */
	public boolean subjectVisible() throws BfpException
	{
		this.getValueObject();
		IShareObject svo = (IShareObject) this.getValueObject();
		String objectName = "subjectHdVoucherDomain";
		Object obj = BeanFactoryUtil._singleton().getBean(objectName);
		((IBfpDomain)obj).initial(this.getLoginNo());
		String methodName = "subjectVisible";
		Method method = this.getMethodInstance(methodName, obj.getClass(),
				new Class[] { IShareObject.class });
		if (method == null) {
			throw BfpExceptionUtil._singleton().getBfpException(
					"S-SYS-#BFP#-000013", new String[] { "subjectVisible" });
		}
		// A null result from the domain method throws NullPointerException when it is unboxed.
		boolean flag = (Boolean)this.runMethod(obj, method,
				new Object[] { svo });
		return flag;
	}

	
	//利用java反射机制,获取执行方法
	private Method getMethodInstance(String methodName,Class c,Class[] classes)
	throws BfpException
	{
		Method method = null;
		try {
			// Only public methods with exactly these parameter types are found, inherited ones
			// included; if none exists, a BfpException is thrown instead of returning null.
			method = c.getMethod(methodName, classes);
		} catch (NoSuchMethodException e) {
			throw new BfpException(e);
		}
		
		return method;
	}
	
	//利用java反射机制，执行对象方法
	private Object runMethod(Object obj,Method method,Object[] methodArgs)
	throws BfpException
	{
		Object resultObj = null;
		try {
			// Exceptions thrown inside the domain method arrive wrapped in
			// InvocationTargetException; an IllegalArgumentException from mismatched arguments is
			// not caught here.
			resultObj = method.invoke(obj, methodArgs);
		} catch (IllegalAccessException e) {
			throw new BfpException(e);
		} catch (InvocationTargetException e) {
			throw new BfpException(e);
		}
		
		return resultObj;
		
	}

}
