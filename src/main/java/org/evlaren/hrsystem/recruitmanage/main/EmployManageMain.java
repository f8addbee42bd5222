/*
 * Controller that creates hire records from interview records. initial loads one query scheme,
 * keeps only the interview records that pass its filter and stores them in the activity context
 * under "queryList". modify and showInformation look up the chosen interview by oid in that list,
 * so initial or a query must run before them. Both build a new EmployRecordVO from that
 * interview's resume. save fills name and code from other fields, saves through the parent, then
 * writes a script to the response that hands the new staff oid to the parent window.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.EmployRecordVO;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class EmployManageMain extends GeneralBasicDataMain implements
		IEmployManageMain {

	public EmployManageMain() {
		super();
	}

	/**
	 * Required by IEmployManageMain; it does nothing here.
	 */
	@Override
	public void conduct() throws BfpException {

	}

	@SuppressWarnings("unchecked")
	public void initial() throws BfpException {
		// The scheme comes through getMQueryByOid, which caches it in the activity context.
		MQueryScheme mqs = getMQueryByOid("7C1108011124899502");
		this.getMActivity();

		getQueryMain().setCurrentScheme(mqs);
		getQueryMain().getQuerySchemeList();
		addInitData("tableTitle", getTableTitle(mqs));
		List<InterviewRecordVO> list = find(mqs);
		List<InterviewRecordVO> newList = new ArrayList<InterviewRecordVO>();
		// Keeps records that have a resume, resumeState 3 and interviewResult 1. execAction
		// applies the same condition to later queries.
		// find gives null for no rows (MntMain.find)
		for (InterviewRecordVO interviewRecordVO : list == null ? newList : list) {
			if (interviewRecordVO.getResume() != null
					&& interviewRecordVO.getResume().getResumeState() == 3
					&& interviewRecordVO.getInterviewResult() == 1) {
				interviewRecordVO.setAddInfo("allInfo", Boolean.TRUE);
				newList.add(interviewRecordVO);
			}
		}
		// modify and showInformation later look up records by oid in this filtered list, and
		// queryPage is reset to the first page.
		getBfpActivityContext().put("queryList", newList);
		getBfpActivityContext().put("queryPage", 1);
		addInitData("valueObjectList", newList);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// The custom where clause is stored in the context keyed by login number plus the
		// activitycode parameter, and it must be in place before super.execAction runs the query.
		if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			getBfpMainContext()
					.getContext(getLoginNo() + getParameter("activitycode"))
					.put("paramCustomWhere",
							" and InterviewRecordVO.resume.resumeState=3 and InterviewRecordVO.interviewResult=1");
		}
		super.execAction(action);
	}
	
	/**
	 * Caches each scheme in the activity context under "sume_scheme_" plus oid; a miss loads it by
	 * MQueryScheme class code and oid, and a null result is loaded again on the next call.
	 */
	public MQueryScheme getMQueryByOid(String oid) throws BfpException {

		MQueryScheme mquery = null;
		mquery = (MQueryScheme) getBfpActivityContext().get("sume_scheme_" + oid);

		if (mquery == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new MQueryScheme().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();

			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);

			mquery = (MQueryScheme) InvokeCtrlService("findByPrimaryKey",
					paramList);

			getBfpActivityContext().put("sume_scheme_" + oid, mquery);
		}
		return mquery;
	}

	@Override
	public void modify() throws BfpException {

		// The interview must be in the queryList that initial or a query stored; the oid parameter
		// picks it.
		String interviewOid = getParameter("oid");
		InterviewRecordVO interview = (InterviewRecordVO) getBfpActivityContext()
				.get("queryList", interviewOid);
		PeopleResumeVO resume = interview.getResume();
		EmployRecordVO ervo = null;
		// With no resume on the interview, ervo stays null and null is enrolled as the operated
		// object.
		if (resume != null) {
			ervo = (EmployRecordVO) createNewValueObject();
			ervo.setResume(resume);
			ervo.setBirthday(resume.getBirthday());
		}
		this.enrollOprValueObject(ervo);
		addInitData("oprValueObject", ervo);
		this.enrollCompany(this.getUser().getCompany());
		setContinueSave();

	}

	public String getExecActionResult(MAction action) {

		// Gives save the result name "none", since save writes its own script to the response.
		if ("save".equals(action.getCode()))
			return "none";

		return super.getExecActionResult(action);
	}

	@Override
	public void showInformation() throws BfpException {

		String interviewOid = getParameter("oid");
		InterviewRecordVO interview = (InterviewRecordVO) getBfpActivityContext()
				.get("queryList", interviewOid);
		PeopleResumeVO resume = interview.getResume();
		EmployRecordVO ervo = null;
		if (resume != null) {
			ervo = (EmployRecordVO) createNewValueObject();
			ervo.setResume(resume);
			ervo.setBirthday(resume.getBirthday());
		}
		this.enrollOprValueObject(ervo);
		this.enrollCompany(this.getUser().getCompany());
		// The view reuses the class's edit UI, with the actionList init data set to null.
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		addInitData("actionList", null);
		addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		EmployRecordVO ervo = (EmployRecordVO) bfpValueObject;
		// Name is taken from employerCode and code from idCard before the parent saves.
		ervo.setName(ervo.getEmployerCode());
		ervo.setCode(ervo.getIdCard());
		IBfpValueObject bvo = super.save(bfpValueObject);
		// The staff oid is read from the saved object's addInfo, where it must have been put
		// during the parent save.
		String staffOid = (String) bvo.getAddInfo().get("staffOid");
		PrintWriter out = null;
		try {
			out = this.getResponse().getWriter();
			// 把结果返回给父窗口
			String script = "<script>" + "window.parent.returnValue="
					+ "'" + staffOid + "'" + ";window.parent.closeWindow();"
					+ "</script>";
			out.println(script);
		} catch (IOException e) {
			// On an IOException the trace is printed and the saved object is still returned.
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.flush();
				out.close();
			}
		}

		return bvo;
	}
}
