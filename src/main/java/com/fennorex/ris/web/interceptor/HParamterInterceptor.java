/*
 * Extends the base parameter interceptor in two ways: for upload requests, parameters kept in the
 * request attribute "parameters" are merged in, and when the base parser returns null for a plain
 * String value, parsing is tried once more with that value wrapped in a one-element String array.
 */
package com.fennorex.ris.web.interceptor;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.webwork.dispatcher.multipart.MultiPartRequestWrapper;
import com.opensymphony.xwork.ActionInvocation;

import java.util.Map;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.interceptor.BfpParamterInterceptor;

public class HParamterInterceptor extends BfpParamterInterceptor {
    @Override
    protected Map getParameters() throws Exception {
       //提取参数
       Map parameters=super.getParameters();
       //上传请求时，合并request属性中保存的参数
       if(ServletActionContext.getRequest() instanceof MultiPartRequestWrapper){
           Map requestParameters=(Map)ServletActionContext.getRequest().getAttribute("parameters");
           if(requestParameters!=null){
               // putAll overwrites any key already in the base parameters with the value from the
               // request attribute.
               parameters.putAll(requestParameters);
           }
       } 
       return parameters;
    }

    @Override
    protected Object parseValue(ActionInvocation invocation, MClass mClass, MActivity mActivity, String propertyPath, Object obj, String parameter) throws Exception {
       Object result=super.parseValue(invocation,mClass,mActivity,propertyPath,obj,parameter);
       // For example, if obj is "5" and parsing gives null, the retry receives new String[]{"5"};
       // other types never get a second try.
       if(result==null&&obj instanceof String){
    	   result=super.parseValue(invocation,mClass,mActivity,propertyPath,new String[]{(String)obj},parameter);
       }
       return result;
    }
}
