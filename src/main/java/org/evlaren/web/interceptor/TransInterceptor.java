/*
 * Wraps an action in a transaction when the action is an IBfpMain and the public no-argument
 * method named by its current action code carries MainTransaction. before starts a
 * TransactionManager and stores it as init data under main_Transaction_Manager. after commits it
 * when model.exception is null and rolls it back otherwise, then releases it and clears the key.
 * Actions of any other type pass through untouched.
 */
package org.evlaren.web.interceptor;

import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.interceptor.AroundInterceptor;

import java.lang.reflect.Method;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.web.annotation.MainTransaction;
import org.evlaren.web.main.IBfpMain;

public class TransInterceptor extends AroundInterceptor {

	protected void after(ActionInvocation invocation, String result) throws Exception {
		if(invocation.getAction() instanceof IBfpMain){
			IBfpMain mntMain = (IBfpMain)invocation.getAction();
			stopTransaction(mntMain);
		}
	}
    
    protected void before(ActionInvocation invocation) throws Exception {
    	if(invocation.getAction() instanceof IBfpMain){
    		IBfpMain mntMain = (IBfpMain)invocation.getAction();
    		startTransaction(mntMain);
    	}
    }
    
    private boolean isTransaction(IBfpMain main){
    	try{
	    	// Looks up a public no-argument method named by the action code, so code save finds
	    	// save(); a missing method or any other failure counts as not transactional.
	    	Method method = (main.getClass()).getMethod(main.getAction().getCode());
	    	if(method.getAnnotation(MainTransaction.class) != null){
	    		return true;
	    	}else {
				return false;
			}
    	}catch (Exception e) {
			return false;
		}
    }
    
    private void stopTransaction(IBfpMain main){
    	// The manager is read back from the init data (the action's model) under the key that
    	// startTransaction stored it with.
    	TransactionManager tm = (TransactionManager)main.getOgnlValueStack().findValue("model.main_Transaction_Manager");
    	if(tm != null){
    		try{
	    		Exception e = (Exception)main.getOgnlValueStack().findValue("model.exception");
	    		if(e == null){
	    			tm.commit();
	    		}else{
	    			tm.rollback();
	    		}
    		}catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}finally{
				tm.release();
				main.addInitData("main_Transaction_Manager", null);
			}
    	}
    }
    
    private void startTransaction(IBfpMain main){
    	if(isTransaction(main)){
    		TransactionManager tm = TransactionManager.start();
    		main.addInitData("main_Transaction_Manager", tm);
    	}
    }
}
