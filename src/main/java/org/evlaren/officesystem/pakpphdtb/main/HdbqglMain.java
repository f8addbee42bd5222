/*
 * Web handler for a user's dated memos, serving both a portal calendar that exchanges plain text
 * and a regular form. createNewValueObject stores the requested memoDate in the session and, when
 * one is given, prints that day's memo. save later reads and removes that session value, so a
 * portal save must follow a create request in the same session. Without the session date, save
 * takes the form path with a one-memo-per-day check. initialMemo prints which days of a month have
 * memos, and initial and fresh load the user's memo list.
 */
package org.evlaren.officesystem.pakpphdtb.main;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.pakpphdtb.vo.PortalMemoVO;
import org.evlaren.web.template.main.GeneralDataMain;

public class HdbqglMain extends GeneralDataMain implements IHdbqglMain {

	/**
	 * Returns "none" for a create that carries memoDate, a save with site=portal and initialMemo,
	 * the portal requests whose handlers write reply text themselves.
	 */
	public String getExecActionResult(MAction action) {
		if ("create".equals(action.getCode())) {
			String memoDate = getParameter("memoDate");
			if (memoDate != null && !"".equals(memoDate))
				return "none";
			return super.getExecActionResult(action);
		}else if("save".equals(action.getCode())){
			if("portal".equals(getParameter("site")))
				return "none";
			else
				return super.getExecActionResult(action);
		}else if("initialMemo".equals(action.getCode())){
			return "none";
		}else
			return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		String memoDate = getParameter("memoDate");
		// Stores the raw parameter even when absent; under the Servlet API a null value removes
		// the attribute, so a later save without a date takes the form path.
		getRequest().getSession().setAttribute("memoDate", memoDate);
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(memoDate);
		sp.setParamType(String.class);
		splist.add(sp);
		PortalMemoVO pmvo = (PortalMemoVO)InvokeCtrlService("findPortalMemoByCreateTime", splist);

		// With a date, the reply is "$" followed by that day's memo text, or "$" alone when none
		// exists, and null is returned instead of a value object.
		if(memoDate!=null&&!"".equals(memoDate)){
			String memo = "$";
			if(pmvo!=null)
				memo += pmvo.getMemo();
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/plain;charset=gbk");
			rep.setHeader("X-Content-Type-Options", "nosniff");
			try {
				rep.getWriter().print(memo);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
		// Without a date, whatever memo the lookup returns is reused, else the default new object
		// is built.
		if(pmvo!=null)
			return pmvo;
		else
			return super.createNewValueObject();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		String memoContent = this.getParameter("memoContent");
		// A session date means this save follows a portal create; the day's memo is looked up and
		// the attribute cleared so it applies only once.
		Object o = getRequest().getSession().getAttribute("memoDate");
		if (o != null) {
			String memoDate = o.toString();
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam();
			sp.setParam(memoDate);
			sp.setParamType(String.class);
			splist.add(sp);
			PortalMemoVO pmvo = (PortalMemoVO)InvokeCtrlService("findPortalMemoByCreateTime", splist);
			getRequest().getSession().removeAttribute("memoDate");
			
			// No memo yet for the day: content that is blank after trimming saves nothing and
			// returns null.
			if (pmvo == null) {
				pmvo = (PortalMemoVO)super.createNewValueObject();
				pmvo.setMemo(memoContent);
				if (memoContent.trim().equals(""))
					return null;
			} else if (memoContent.equals("")) {
				pmvo.setOprStatus((short) 3);
			} else {
				pmvo.setOprStatus((short) 2);
			}
			// Date.valueOf accepts only yyyy-MM-dd, the same form the lookup used; another format
			// throws IllegalArgumentException.
			pmvo.setMemoDate(java.sql.Date.valueOf(memoDate));
			pmvo.setMemo(memoContent);
			IBfpValueObject saved = super.save(pmvo);
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/plain;charset=gbk");
			rep.setHeader("X-Content-Type-Options", "nosniff");
			try {
				// Echoes the saved memo text back to the portal as plain GBK text.
				rep.getWriter().print(pmvo.getMemo());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return saved;
		}

		// Form path: the save is refused when the user already has a memo on the chosen day with a
		// different oid, so editing that same memo is still allowed.
		PortalMemoVO vo = (PortalMemoVO) bfpValueObject;
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(new SimpleDateFormat("yyyy-MM-dd").format(vo.getMemoDate()));
		sp.setParamType(String.class);
		splist.add(sp);
		PortalMemoVO p = (PortalMemoVO) InvokeCtrlService(
				"findPortalMemoByCreateTime", splist);
		if (p != null && p.getCreator().getOid().equals(getUser().getOid()) && !p.getOid().equals(vo.getOid())) {
			throw new BfpException("您选择的时期已经存在，请重新选择日期或选择日期的便签进行修改!");
		}

		return super.save(bfpValueObject);
	}

	public void initial() throws BfpException {
		super.initial();
		// Puts the current user's memos under valueObjectList for the page.
		List dataList = (List) InvokeCtrlService("findPortalMemoByCreator",
				null);
		addInitData("valueObjectList", dataList);
	}

	public void initialMemo() throws BfpException {
		String year = this.getParameter("year");
		String month = this.getParameter("month");
		// The month should be zero-padded: year Y with month "03" gives Y-03, while "3" gives Y-3,
		// found in no yyyy-MM-dd string.
		String dayYM = year + "-" + month;
		List<PortalMemoVO> dataList = (List<PortalMemoVO>) InvokeCtrlService(
				"findPortalMemoByCreator", null);
		StringBuffer sb = new StringBuffer();
		if (dataList != null && !dataList.isEmpty()) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			for (PortalMemoVO pmvo : dataList) {
				String memoDay = sdf.format(pmvo.getMemoDate());
				if (memoDay.contains(dayYM)) {
					// Adds the day number without its leading zero, so Y-03-05 contributes "5^".
					sb.append(Integer.parseInt(memoDay.split("-")[2]))
							.append("^");
				}
			}
		}
		String ss = sb.toString();
		// Drops the trailing caret, so days 5 and 17 print as "5^17"; with no match the body is
		// empty.
		if (!ss.equals(""))
			ss = ss.substring(0, ss.length() - 1);
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		try {
			rep.getWriter().print(ss);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void fresh() throws BfpException {
		// Reloads the same per-user memo list as initial after the base refresh.
		super.fresh();
		List dataList = (List) InvokeCtrlService("findPortalMemoByCreator",
				null);
		addInitData("valueObjectList", dataList);
	}

}
