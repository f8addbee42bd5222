package com.fennorex.ris.web.interceptor;

import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.util.OgnlValueStack;

import org.evlaren.web.interceptor.BfpMntInterceptor;
import org.evlaren.web.main.IBfpMain;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * <p>
 * 从会话中的活动上下文恢复操作的值对象到model中
 * </p>
 *
 */
public class HMntInterceptor extends BfpMntInterceptor {
	/**
	 * 将活动上下文中保存的值对象设置到值栈的model上
	 * @param invocation
	 * @throws Exception
	 */
	protected void before(ActionInvocation invocation) throws Exception{
		if(invocation.getAction() instanceof IBfpMain){
			IBfpMain mntMain = (IBfpMain)invocation.getAction();
			OgnlValueStack stack = invocation.getStack();
			//更新 进行操作的值对象
			BfpMainContext bfpMainContext = (BfpMainContext)invocation.getInvocationContext().getSession().get("mainContext");
			// A missing main context is created and stored in the session, so later lookups within
			// this session find the same instance.
			if(bfpMainContext == null ){
				bfpMainContext = new BfpMainContext();
				invocation.getInvocationContext().getSession().put("mainContext",bfpMainContext);
			}
			// The activity context is keyed by login number followed by the activity code, so each
			// user and activity keeps its own saved objects.
			IBfpActivityContext context = bfpMainContext.getContext(mntMain.getLoginNo()+mntMain.getMActivity().getCode());
			if(context != null){
				Object obj = context.get("oprValueObject");
				if(obj != null){
					// Each saved object is copied onto the model only when present, leaving model
					// values as they are otherwise.
					stack.setValue("model.oprValueObject",obj);
				}
				//获得操作明细值对象
				Object detailObj =((BfpMainContext)invocation.getInvocationContext().getSession().get("mainContext")).getContext(mntMain.getLoginNo()+mntMain.getMActivity().getCode()).get("oprDetailValueObject");
				if(detailObj!=null){
					stack.setValue("model.oprDetailValueObject",detailObj);
					// the line being edited (property "line"), whose own lines' grids (property
					// "line.subline") are read under it, as BfpMntInterceptor puts it
					String property = getParameter("property");
					if (property != null && property.length() > 0) {
						String currentProperty = getCurrentProperty();
						stack.setValue("model.oprDetailValueObject_" + currentProperty, context.get("oprDetailValueObject_" + currentProperty));
						// a post of the line ("line") after its own line ("line.subline") was edited acts on the line, as
						// BfpMntInterceptor switches the detail to it
						String path = (String) context.get("currentPropertyPath");
						Object line = context.get("oprDetailValueObject_" + currentProperty);
						if (line != null && path != null && path.contains(".") && property.equals(path.substring(0, path.lastIndexOf(".")))) {
							context.put("oprDetailValueObject", line);
							stack.setValue("model.oprDetailValueObject", line);
						}
					}
					// a line of a line (property "line.subline") is edited under its line, which
					// HdMain.getParentValueObject reads here
					String parentProperty = getParentProperty(invocation);
					if (parentProperty != null && parentProperty.length() > 0) {
						stack.setValue("model.oprDetailValueObject_" + parentProperty, context.get("oprDetailValueObject_" + parentProperty));
					}
				}
				Object tempObj = context.get("tempObj");
				if(tempObj!= null){
					stack.setValue("model.tempObj",tempObj);
				}
			}
		}		
	}
}
