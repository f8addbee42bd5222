/*
 * Before-advice that matches a three-argument loadUISetting call. When the current web service is
 * "showInformation" and the target is a UIHelper, it calls getDomain on that target. getHProvider
 * builds an IBizHelper whose cache lives in the current request's attributes and whose service
 * calls go to the given domain.
 */
package org.evlaren.messagecenter.aop;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.domain.WSBaseDomain;
import org.evlaren.messagecenter.engine.webservice.support.UIHelper;

/**
 * 联机信息提醒：界面附加属性的安全性（隐藏，只读）、动态值，其实此类为对于元数据中保存的界面配置的一个拦截
 */
public class UISettingAspect {

	// Webservice中其他系统访问该系统时的操作的拦截
	public void beforeLoadUISetting(JoinPoint jp) {
		Object[] args = jp.getArgs();
		// The method name and the exact argument count must both match; the third argument is then
		// cast to IBfpValueObject.
		if (args != null && args.length == 3
				&& "loadUISetting".equals(jp.getSignature().getName())) {
			IBfpValueObject order = (IBfpValueObject) args[2];
			Object target = jp.getTarget();
			if ("showInformation".equals(WebServiceContext.instance()
					.getCurrentService())
					&& target instanceof UIHelper) {
				((UIHelper) target).getDomain();
			}
		}
	}

	@SuppressWarnings("unused")
	private IBizHelper getHProvider(final WSBaseDomain domain) {
		// Cache reads and writes use attributes of the request held by WebServiceContext.
		return new IBizHelper() {
			@Override
			public Object getCache(String key) {
				return WebServiceContext.instance().getRequest().getAttribute(key);
			}
			@Override
			public void putCache(String key, Object o) {
				WebServiceContext.instance().getRequest().setAttribute(key,o);
			}
			@Override
			public Object InvokeCtrlService(String serviceCode, List paramList)
					throws BfpException {
				return domain.InvokeCtrlService(serviceCode, paramList);
			}
		};
	}

}
