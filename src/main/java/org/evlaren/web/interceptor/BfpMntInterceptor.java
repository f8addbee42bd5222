/*
 * Before the action runs, when the action is an IBfpMain, this interceptor copies the main and
 * detail value objects saved in the session's activity context back onto the OGNL value stack
 * under model.* paths. The before method makes sure a BfpMainContext exists in the session under
 * "mainContext". It sets "toLogin" when the login number or activity is missing. It looks up the
 * activity context by login number plus activity code plus an optional "_" and nodeCode. The
 * request parameter "property" picks which detail level is restored: getCurrentProperty gives its
 * last segment, and getParentProperty gives its parent segment. The after method does nothing.
 */
package org.evlaren.web.interceptor;

import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.interceptor.AroundInterceptor;
import com.opensymphony.xwork.util.OgnlValueStack;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.main.HdCompatibleEditMain;
import org.evlaren.web.main.IBfpMain;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpActivityContext;

/**
 * MntInterceptor 把maindto中的数据从context中取出放入到stack中
 */
public class BfpMntInterceptor extends AroundInterceptor {

	protected void after(ActionInvocation invocation, String result) throws Exception {
	}

	@SuppressWarnings("unchecked")
	protected void before(ActionInvocation invocation) throws Exception {
		if (invocation.getAction() instanceof IBfpMain) {
			IBfpMain mntMain = (IBfpMain) invocation.getAction();
			OgnlValueStack stack = invocation.getStack();
			// 获取context
			BfpMainContext bfpMainContext = (BfpMainContext) invocation.getInvocationContext().getSession().get(
					"mainContext");

			// 判断context是否存在
			if (bfpMainContext == null) {
				// Storing a new context in the session means the later lookups through session
				// "mainContext" in this method never get null.
				bfpMainContext = new BfpMainContext();
				invocation.getInvocationContext().getSession().put("mainContext",
						bfpMainContext);
			}

			mntMain.getNodeCode();

			// 如果登录号, 或者当前活动为空, 视为用尚未登录
			if (mntMain.getLoginNo() == null || mntMain.getMActivity() == null) {
				// The method returns here without touching the stack.
				invocation.getInvocationContext().getSession().put("toLogin", true);
				return;
			}

			// 获得当前活动的代码
			String activitycode = mntMain.getMActivity().getCode();
			// The context key joins three parts: login "u1", activity "A" and nodeCode "N2" give
			// "u1A_N2", and an empty nodeCode gives "u1A".
			String nodeCode1 = (String) mntMain.getMActivity().getAddInfo("nodeCode");

			// code中加入节点代码, 保证活动在同一节点的context唯一性
			nodeCode1 = StringUtils.isEmpty(nodeCode1) ? "" : "_" + nodeCode1;

			//取得当前活动对应的parameterContext
			IBfpActivityContext context = bfpMainContext.getContext(mntMain.getLoginNo() + activitycode + nodeCode1);

			// No saved context for this key means there is nothing to restore.
			if (context == null) {
				return;
			} else {
				// 从context中取出值栈的ov
				Object obj = context.get("oprValueObject");

				// A null saved object is skipped, so the model's current value object is not
				// overwritten.
				if (obj != null) {
					stack.setValue("model.oprValueObject", obj);
				}

				Object detailObj = ((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
						.getContext(mntMain.getLoginNo() + activitycode + nodeCode1).get("oprDetailValueObject");
				/**
				 * 如果发现新的detail，那么用新的detail覆盖老的， 仅处理当出现detailMain的时候。
				 */
				if (detailObj != null) {
					stack.setValue("model.oprDetailValueObject", detailObj);

					// This reads the detail saved for the last segment of "property", so
					// "orders.lines" reads "oprDetailValueObject_lines"; it is written to the
					// stack even when it is null.
					Object detail = ((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
							.getContext(mntMain.getLoginNo() + activitycode + nodeCode1).get("oprDetailValueObject_" + this.getCurrentProperty());
					stack.setValue("model.oprDetailValueObject_" + this.getCurrentProperty(), detail);

					String property = this.getParameter("property");
					String currentPropertyPath = (String) ((BfpMainContext) invocation.getInvocationContext().getSession()
							.get("mainContext")).getContext(mntMain.getLoginNo() + activitycode + nodeCode1).get("currentPropertyPath");

					// This matches when property equals currentPropertyPath or its part before the
					// last dot; for example "orders.lines.qty" matches property "orders.lines" or
					// "orders.lines.qty".
					if (!StringUtils.isEmpty(property) && !StringUtils.isEmpty(currentPropertyPath)
							&& currentPropertyPath.contains(".")
							&& (property.equals(currentPropertyPath.substring(0, currentPropertyPath.lastIndexOf(".")))
										// 如果是当前可编辑cell所在的明细项, 就只使用客户端上传的rows参数
										|| property.equals(currentPropertyPath))) {
						// When the per-property detail has no oid or a different oid from the
						// general detail, it replaces the general detail in both the saved context
						// and the stack, so the two agree.
						if (detail == null || detailObj == null || ((IBfpValueObject) detail).getOid() == null
								|| !((IBfpValueObject) detail).getOid().equals(((IBfpValueObject) detailObj).getOid())) {
							if (detail != null) {
								((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
										.getContext(mntMain.getLoginNo() + activitycode + nodeCode1).put("oprDetailValueObject", detail);
								stack.setValue("model.oprDetailValueObject", detail);
							}
						}
					}

					Object parent = null;

					// With no parent property, the parent is the main value object; otherwise it
					// is the detail saved under the parent's name.
					String parentProperty = this.getParentProperty(invocation);
					if (StringUtils.isEmpty(parentProperty)) {
						parent = ((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
								.getContext(mntMain.getLoginNo() + activitycode + nodeCode1).get("oprValueObject");
					} else {
						parent = ((BfpMainContext) invocation.getInvocationContext().getSession().get("mainContext"))
								.getContext(mntMain.getLoginNo() + activitycode + nodeCode1).get("oprDetailValueObject_" + parentProperty);
					}
					stack.setValue("model.oprDetailValueObject_" + parentProperty, parent);
				}
			}
		}
	}

	/**
	 * 获取当前property的最后一级
	 */
	public String getCurrentProperty() {
		// For "a.b.c" this returns "c"; a null split result gives null.
		String[] propertys = StringUtils.split(this.getParameter("property"), ".");
		String property = propertys == null ? null : propertys[propertys.length - 1];
		return property;
	}

	/**
	 * 获取当前property的parentProperty
	 */
	public String getParentProperty(ActionInvocation invocation) {

		// 满足 HDInlineEdit 的 property 和 parentProperty两个property
		if (invocation.getAction() instanceof HdCompatibleEditMain) {
			// HdCompatibleEditMain actions work out the parent of the property themselves.
			HdCompatibleEditMain hdmain = (HdCompatibleEditMain) invocation.getAction();
			return hdmain.getParentProperty(getParameter("property"));
		}

		if (StringUtils.isEmpty(this.getParameter("property"))) {
			return null;
		}

		String[] propertys = StringUtils.split(this.getParameter("property"), ".");
		// For "a.b.c" this returns "b"; a single segment gives null.
		String property = (propertys == null || propertys.length < 2) ? null : propertys[propertys.length - 2];
		return property;
	}

	public String getParameter(String key) {
		// Only the first value of a multi-valued parameter is used, and a missing parameter gives
		// null.
		String[] ps = (String[]) ActionContext.getContext().getParameters().get(key);
		if (ps != null) {
			return ps[0];
		}
		return null;
	}
}
