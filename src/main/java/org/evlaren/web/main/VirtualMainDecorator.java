/*
 * Wraps another IVirtualMain and supplies activity, context and class lookups on its behalf. The
 * wrapped object must be a BfpMain, because the login number, main context and service invoker are
 * taken from it through casts. The context keys match the ones VirtualMain builds, so the
 * decorator and the wrapped main share cached activities. getMClass loads a class through the
 * service invoker, and getQueryMain lazily builds a query main that delegates back to the wrapped
 * main when it is a maintenance main.
 */
package org.evlaren.web.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MUIMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;

public class VirtualMainDecorator implements IVirtualMain {

	/**
	 * Wrapped main; every lookup below reads its login, contexts or codes through it.
	 */
	IVirtualMain main = null;

	/**
	 * Private, so a decorator can only be built with a wrapped main.
	 */
	private VirtualMainDecorator() {

	}

	public VirtualMainDecorator(IVirtualMain main) {
		this.main = main;
	}

	public MActivity getMActivity() {
		MActivity activity = (MActivity) this.getBfpActivityContext().get("activity");
		// Context keys and the created activity both take their codes from the wrapped main.
		activity = activity == null ? (MActivity) getVirtualActivityContext().get("Virtual_" + main.getMActivityCode()) : activity;
		if (activity == null) {
			// On a miss an empty activity is built instead of a service lookup, coded the same way
			// VirtualMain codes its activity, and stored in both contexts.
			activity = new MActivity();
			activity.setCode("Virtual_" + main.getMActivityCode());
			MUIMain ui = new MUIMain();
			ui.setCode(main.getMActivityCode());
			activity.setMUIMain(ui);
			this.getBfpActivityContext().put("activity", activity);
			this.getVirtualActivityContext().put(activity.getCode(), activity);
		}
		return activity;
	}

	public MActivity getMActivity(CompanyVO company) {
		// Ignores the company and delegates to the wrapped main's no-argument getMActivity.
		return main.getMActivity();
	}

	public IBfpActivityContext getBfpActivityContext() {
		// The cast requires main to be a BfpMain (otherwise a ClassCastException); the key is the
		// same login + "Virtual_" + code that VirtualMain uses.
		IBfpActivityContext context = ((BfpMain) main).getBfpMainContext().getContext(((BfpMain) main).getLoginNo() + "Virtual_" + main.getMActivityCode());
		if (context == null) {
			context = new BfpActivityContext();
			((BfpMain) main).getBfpMainContext().setContext(((BfpMain) main).getLoginNo() + "Virtual_" + main.getMActivityCode(), context);
		}
		return context;
	}

	public IBfpActivityContext getVirtualActivityContext() {
		IBfpActivityContext context = ((BfpMain) main).getBfpMainContext().getContext(((BfpMain) main).getLoginNo() + "Virtual_");
		if (context == null) {
			context = new BfpActivityContext();
			((BfpMain) main).getBfpMainContext().setContext(((BfpMain) main).getLoginNo() + "Virtual_", context);
		}
		return context;
	}

	public String getMActivityCode() {
		// A constant, not the wrapped main's code, which is what the lookups above use.
		return "VirtualMain";
	}

	public String getMClassCode() {
		return "VirtualMClass";
	}

	public MClass getMClass() {
		// Prefers the class already attached to the wrapped main's activity; when there is none,
		// it loads one by the wrapped main's class code and attaches it, so later calls find it.
		MClass mClass = main.getMActivity() == null ? null : main.getMActivity().getMClass();
		if (mClass == null) {
			mClass = main.getMClass(main.getMClassCode());
			main.getMActivity().setMClass(mClass);
		}
		return mClass;
	}

	public MClass getMClass(String mClassCode) {
		MClass mClass = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(((BfpMain) main).getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			// Calls getClassAllByCode with the login number and class code; a failure is printed
			// and, like a null result, yields a new MClass carrying only the code.
			mClass = (MClass) ((BfpMain) main).getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		if (mClass == null) {
			mClass = new MClass();
			mClass.setCode(mClassCode);
		}
		return mClass;
	}

	/**
	 * Built on the first request and reused afterwards.
	 */
	private IBfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {
		// Only maintenance mains get a query main; for any other main the result is null.
		if (main instanceof IMntMain) {
			if (queryMain == null) {
				queryMain = new BfpQueryMainDecorator(main);
			}
			return queryMain;
		} else {
			return null;
		}
	}

	/**
	 * Query main whose context, activity and class calls go to the owner, so queries see the same
	 * cached activity and class.
	 */
	private class BfpQueryMainDecorator extends BfpQueryMain {

		IVirtualMain owner = null;

		public BfpQueryMainDecorator(IVirtualMain owner) {
			this.owner = owner;
		}

		public IBfpActivityContext getBfpActivityContext() {
			return owner.getBfpActivityContext();
		}

		public MActivity getMActivity() {
			return owner.getMActivity();
		}

		public MActivity getMActivity(CompanyVO company) {
			return owner.getMActivity(company);
		}

		public MClass getMClass() {
			return owner.getMClass();
		}
	}
}
