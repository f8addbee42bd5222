/*
 * Manages questionnaire result vouchers: it creates them from a questionnaire activity, turns
 * submitted answer choices into result lines, checks respondents and closed activities, and
 * bulk-imports results from a spreadsheet. A new result takes its company, project, name, release
 * date and respondent type from its activity, either one loaded by oid or the one on the previous
 * voucher in a continue-save run. save() and sort() pick the questionnaire the same way.
 * Respondent type 6 uses the result's own questionnaire, and every other type uses the activity's
 * questionnaire. Queries and prompts are limited to companies under the current user's company in
 * the org structure. The import builds result vouchers for respondent type 6 and hands them to an
 * import service.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireActivityVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class QuestionnaireResultMain extends PHdVoucherMain implements IQuestionnaireResultMain {

	/**
	 * Names the detail collection property of the result. The editable detail grid uses the same
	 * property, through getEditDetailProperty.
	 */
	public String getDetailProperty() {
		return "questionnaireResultLine";
	}

	public String getEditDetailProperty() {
		return getDetailProperty();
	}

	/**
	 * Prepares the edit screen: the edit UI, its action list, constants and the property map for
	 * "oprValueObject". It then refills the current result's header fields from its questionnaire
	 * activity, which must not be null here.
	 */
	public void loadQuestionnaire() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");

		initialData();

		// 初始化数据
		
		setContinueSave();
		// Unlike createNewValueObject, this also copies the activity's questionnaire onto the
		// result.
		QuestionnaireResultVO result = (QuestionnaireResultVO) this.getValueObject();
		result.setCompany(result.getQuestionnaireActivity().getCompany());
		result.setProject(result.getQuestionnaireActivity().getProject());
		result.setActivityName(result.getQuestionnaireActivity().getName());
		result.setReleaseDate(result.getQuestionnaireActivity().getReleaseDate());
		result.setQuestionnaireObjectType(result.getQuestionnaireActivity().getRespondentType());
		result.setQuestionnaire(result.getQuestionnaireActivity().getQuestionnaire());
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("loadQuestionnaire".equals(action.getCode())) {
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "mntShowInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Builds a new result and prefills it from an activity when it can. The activity comes from
	 * the request oid when the per-login activity context entry exists, or from the previous
	 * voucher when continueSave is "true". In both cases the current user's staff becomes the
	 * gestor and the result is enrolled as the operated object.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		QuestionnaireResultVO result = (QuestionnaireResultVO) super.createNewValueObject();
		// A fresh result with no activity has its project cleared, so the project only arrives
		// through the activity branches below.
		if (result != null && result.getQuestionnaireActivity() == null) {
			result.setProject(null);
		}
		// 从问卷活动带入
		if (this.getBfpMainContext().getContext(this.getLoginNo() + "QuestionnaireActivity") != null && this.getParameter("oid") != null) {
			String oid = this.getParameter("oid");
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam("QuestionnaireActivityVO", String.class);
			spList.add(sp);
			sp = new ServiceParam(oid, String.class);
			spList.add(sp);
			// The two service params are the entity name and the primary key. The returned
			// activity is dereferenced directly, so the oid must resolve to an activity.
			QuestionnaireActivityVO questionnaireActivity = (QuestionnaireActivityVO) this.InvokeCtrlService("findByPrimaryKey", spList);
			result.setQuestionnaireActivity(questionnaireActivity);
			result.setCompany(questionnaireActivity.getCompany());
			result.setProject(questionnaireActivity.getProject());
			result.setActivityName(questionnaireActivity.getName());
			result.setReleaseDate(questionnaireActivity.getReleaseDate());
			result.setQuestionnaireObjectType(questionnaireActivity.getRespondentType());
			this.addInitData("questionnaireActivity", questionnaireActivity);
		} else if ("true".equals(this.getParameter("continueSave"))) { // 连续保存
			QuestionnaireResultVO oldResult = (QuestionnaireResultVO) this.getBfpActivityContext().get("oprValueObject");
			result.setQuestionnaireActivity(oldResult.getQuestionnaireActivity());
			result.setCompany(oldResult.getQuestionnaireActivity().getCompany());
			result.setProject(oldResult.getQuestionnaireActivity().getProject());
			result.setActivityName(oldResult.getQuestionnaireActivity().getName());
			result.setReleaseDate(oldResult.getQuestionnaireActivity().getReleaseDate());
			result.setQuestionnaireObjectType(oldResult.getQuestionnaireActivity().getRespondentType());
		}
		result.setGestor(this.getUser().getStaff());
		this.enrollOprValueObject(result);
		return result;
	}

	/**
	 * Narrows the lookup prompt for two components. For "answerMember" only members with status 3
	 * are offered. For "questionnaireActivity" only activities with status 3, no close date and no
	 * closer are offered. Any other component uses the inherited setup.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if ("answerMember".equals(component)) { // 设置查询会员的参数
			this.getBfpActivityContext().put("promptParamCustomWhere", " and MembershipVO.status=3");
		} else if ("questionnaireActivity".equals(component)) { // 设置查询问卷调查活动的参数
			this.getBfpActivityContext()
					.put(
							"promptParamCustomWhere",
							" and QuestionnaireActivityVO.status=3 and QuestionnaireActivityVO.closeDate is null and QuestionnaireActivityVO.closePeople is null ");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * Checks the respondent, rebuilds the answer lines from request parameters, and then saves
	 * through the superclass.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		QuestionnaireResultVO result = (QuestionnaireResultVO) bfpValueObject;
		// The respondent check runs only when oprStatus is 1 and the activity is not anonymous.
		// Types outside 1 to 5 match no case and pass unchecked.
		if (result.getOprStatus() == 1) {
			if (result.getQuestionnaireActivity() != null && !result.getQuestionnaireActivity().isAnonymity()) { // 非匿名
				switch (result.getQuestionnaireObjectType()) {
					case 1: // 员工
						if (result.getAnswerStaff() == null)
							throw new BfpException("调查结果：调查对象必须录入");
						break;
					case 2: // 会员
						if (result.getAnswerMember() == null)
							throw new BfpException("调查结果：调查对象必须录入");
						break;
					case 3: // 意向客户
						if (result.getAnswerCustomer() == null)
							throw new BfpException("调查结果：调查对象必须录入");
						break;
					case 4: // 供应商
						if (result.getAnswerProvider() == null)
							throw new BfpException("调查结果：调查对象必须录入");
						break;
					case 5: // 其他人员
						if (result.getAnswerOther() == null)
							throw new BfpException("调查结果：调查对象必须录入");
						break;
				}
			}
		}
		// Built as a set, so detail lines only collapse when their equals says so.
		java.util.HashSet lines = new java.util.HashSet();
		Collection oldLines = result.getQuestionnaireResultLine();

		Collection questionnaireLines = null;
		// Chooses the questionnaire. Respondent type 6 uses the result's own questionnaire, and
		// otherwise the activity's questionnaire is used. If neither exists, no lines are built.
		if (result.getQuestionnaireObjectType() == 6 && result.getQuestionnaire() != null) { // 意向客户的问卷
			questionnaireLines = result.getQuestionnaire().getQuestionnaireLine();
		} else if (result.getQuestionnaireActivity() != null && result.getQuestionnaireActivity().getQuestionnaire() != null) { // 活动问卷
			questionnaireLines = result.getQuestionnaireActivity().getQuestionnaire().getQuestionnaireLine();
		}
		if (questionnaireLines != null && questionnaireLines.size() > 0) {
			Iterator iterator = questionnaireLines.iterator();
			while (iterator.hasNext()) {
				QuestionnaireLineVO questionnaireLine = (QuestionnaireLineVO) iterator.next();
				if (questionnaireLine.getQuestionnaireAnswer() != null && questionnaireLine.getQuestionnaireAnswer().size() > 0) {
					Iterator iter = questionnaireLine.getQuestionnaireAnswer().iterator();
					while (iter.hasNext()) {
						QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) iter.next();
						// An answer counts as chosen when a request parameter named by the
						// answer's oid carries the question's oid as its value. For example,
						// parameter A1 with value Q1 selects answer A1 for question Q1.
						if (this.getParameter(answer.getOid()) != null) {
							if (this.getParameter(answer.getOid()).equals(questionnaireLine.getOid())) {
								QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) this.createNewDetailValueObject(this.getDetailMClass());
								line.setQuestion(questionnaireLine);
								line.setAnswer(answer);
								// Free text comes from the parameter questionOid + "_text". When
								// that is empty the answer's name is stored, so every line gets
								// some answer text.
								String text = this.getParameter(questionnaireLine.getOid() + "_text");
								text = StringUtils.isEmpty(text) ? answer.getName() : text;
								line.setAnswerText(text);
								line.setParent(result);
								lines.add(line);
							}
						}
					}
				}
			}
		}
		// If no answer was chosen the detail collection is left as it is, whatever oprStatus is.
		if (lines.size() > 0) {
			if (result.getOprStatus() == 1)
				result.setQuestionnaireResultLine(lines);
			else if (result.getOprStatus() == 2) {
				// With oprStatus 2, every existing line is marked with oprStatus 3 and moved into
				// the new set. The old collection is emptied through iter.remove(), so the saved
				// set holds both the old and the new lines.
				if (oldLines != null) {
					Iterator iter = oldLines.iterator();
					while (iter.hasNext()) {
						QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter.next();
						line.setOprStatus((short) 3);
						lines.add(line);
						iter.remove();
					}
				}
				result.setQuestionnaireResultLine(lines);
			}
		}
		// The same object is passed on, so the detail set assigned above is what gets saved.
		return super.save(bfpValueObject);
	}

	// 校验问卷结果所属活动是否已关闭
	public void checkStatus() throws BfpException {
		// Runs as a UI event. It throws if the result with the request oid belongs to an activity
		// that has both a close date and a closer, and otherwise returns "true".
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		String hql = "select qr.oid from QuestionnaireResultVO as qr where qr.oid=? and qr.questionnaireActivity.closeDate is not null and qr.questionnaireActivity.closePeople is not null ";
		serviceParam1.setParam(hql);
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		// findByHQL takes the query text and an Object[] of positional values, here just the
		// result oid.
		List activity = (List) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		if (activity != null && activity.size() > 0)
			throw new BfpException("此活动已经关闭！");
		this.addInitData("returnValue", "true");
	}

	/**
	 * Tells whether one answer is ticked on a result that is not new (oprStatus other than 1). The
	 * question oid is read from "#key2" and the answer oid from "oid" on the OGNL value stack, and
	 * a stored line must match both. With no lines it returns false.
	 */
	public boolean getChecked() throws BfpException {
		QuestionnaireResultVO vo = (QuestionnaireResultVO) this.getValueObject();
		if (vo.getOprStatus() != 1) {
			Collection details = vo.getQuestionnaireResultLine();
			if (details != null && details.size() > 0) {
				Iterator iter = details.iterator();
				while (iter.hasNext()) {
					QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter.next();
					if (line.getQuestion().getOid().equals(this.getOgnlValueStack().findValue("#key2"))) {
						if (line.getAnswer().getOid().equals(this.getOgnlValueStack().findValue("oid"))) {
							return true;
						}
					}
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Same lookup as getChecked, but it returns the stored answer text of the matching line, or ""
	 * when no line matches or the result is new.
	 */
	public String getAnswerText() throws BfpException {
		QuestionnaireResultVO vo = (QuestionnaireResultVO) this.getValueObject();
		if (vo.getOprStatus() != 1) {
			Collection details = vo.getQuestionnaireResultLine();
			if (details != null && details.size() > 0) {
				Iterator iter = details.iterator();
				while (iter.hasNext()) {
					QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter.next();
					if (line.getQuestion().getOid().equals(this.getOgnlValueStack().findValue("#key2"))) {
						if (line.getAnswer().getOid().equals(this.getOgnlValueStack().findValue("oid"))) {
							return line.getAnswerText();
						}
					}
				}
				return "";
			}
			return "";
		}
		return "";
	}

	/**
	 * Reorders the questionnaire held by the result in "oprValueObject" before display. The
	 * questionnaire is picked by the same rule as save. Each question's answers are copied into a
	 * list and sorted, and the questions are then sorted by index.
	 */
	public void sort() throws BfpException {
		QuestionnaireResultVO result = (QuestionnaireResultVO) this.getBfpActivityContext().get("oprValueObject");
		Collection questionCollection = null;
		if (result.getQuestionnaireObjectType() == 6 && result.getQuestionnaire() != null) { // 意向客户的问卷
			questionCollection = result.getQuestionnaire().getQuestionnaireLine();
		} else if (result.getQuestionnaireActivity() != null && result.getQuestionnaireActivity().getQuestionnaire() != null) { // 活动问卷
			questionCollection = result.getQuestionnaireActivity().getQuestionnaire().getQuestionnaireLine();
		}
		if (questionCollection != null && questionCollection.size() > 0) {
			List questionList = new ArrayList();
			Iterator iterator = questionCollection.iterator();
			while (iterator.hasNext()) {
				QuestionnaireLineVO line = (QuestionnaireLineVO) iterator.next();
				if (line.getQuestionnaireAnswer() != null && line.getQuestionnaireAnswer().size() > 0) {
					List answerList = new ArrayList();
					Iterator iter = line.getQuestionnaireAnswer().iterator();
					while (iter.hasNext()) {
						answerList.add(iter.next());
					}
					// Answer codes are compared as strings, so "10" sorts before "2".
					Collections.sort(answerList, new Comparator<QuestionnaireAnswerVO>() {
						public int compare(QuestionnaireAnswerVO o1, QuestionnaireAnswerVO o2) {
							return o1.getCode().compareTo(o2.getCode());
						}
					});
					line.setQuestionnaireAnswer(answerList);
				}
				questionList.add(line);
			}
			// Questions go in ascending index order, and equal indexes keep their relative order
			// because Collections.sort is stable.
			Collections.sort(questionList, new Comparator<QuestionnaireLineVO>() {
				public int compare(QuestionnaireLineVO o1, QuestionnaireLineVO o2) {
					if (o1.getIndex() > o2.getIndex())
						return 1;
					else if (o1.getIndex() == o2.getIndex())
						return 0;
					return -1;
				}
			});
			// The sorted list replaces the lines of the same questionnaire it was read from.
			if (result.getQuestionnaireObjectType() == 6 && result.getQuestionnaire() != null) { // 意向客户的问卷
				result.getQuestionnaire().setQuestionnaireLine(questionList);
			} else if (result.getQuestionnaireActivity() != null && result.getQuestionnaireActivity().getQuestionnaire() != null) { // 活动问卷
				result.getQuestionnaireActivity().getQuestionnaire().setQuestionnaireLine(questionList);
			}
		}
	}

	/**
	 * Rejects a respondent who already has a result of the same type. It builds HQL that excludes
	 * the current result's oid when there is one and matches the object type and the respondent's
	 * oid. A hit clears the chosen respondent field on the page and throws.
	 */
	public void checkQuestionnaireObject() throws BfpException {
		this.setUiEvent(true);
		// objectType must be a number, or parseInt throws. Only types 1 to 4 add a filter.
		int objectType = Integer.parseInt(this.getParameter("objectType"));
		String objectOID = this.getParameter("objectOID");
		String oid = this.getParameter("oid");
		String hql = "select qr from QuestionnaireResultVO as qr where 1=1";
		List<Object> hqlParams = new ArrayList<Object>();
		if (oid != null) {
			hql += " and qr.oid<>?";
			hqlParams.add(oid);
		}
		String property = null;
		switch (objectType) {
			case 1: // 员工
				hql += " and qr.questionnaireObjectType=1 and qr.answerStaff.oid=?";
				hqlParams.add(objectOID);
				property = "model.oprValueObject.answerStaff";
				break;
			case 2: // 会员
				hql += " and qr.questionnaireObjectType=2 and qr.answerMember.oid=?";
				hqlParams.add(objectOID);
				property = "model.oprValueObject.answerMember";
				break;
			case 3: // 意向客户
				hql += " and qr.questionnaireObjectType=3 and qr.answerCustomer.oid=?";
				hqlParams.add(objectOID);
				property = "model.oprValueObject.answerCustomer";
				break;
			case 4: // 供应商
				hql += " and qr.questionnaireObjectType=4 and qr.answerProvider.oid=?";
				hqlParams.add(objectOID);
				property = "model.oprValueObject.answerProvider";
				break;
		}
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam(hql);
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		// With no positional values the service receives null instead of an empty array.
		serviceParam2.setParam(hqlParams.isEmpty() ? null : hqlParams.toArray());
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<QuestionnaireResultVO> resultList = (List) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);
		if (resultList != null && resultList.size() > 0) {
			// The property path names the field for this object type. That field is cleared so the
			// duplicate choice does not stay on the form.
			this.getOgnlValueStack().setValue(property, null);
			throw new BfpException("当前选中对象已经参与当前活动调查");
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * When the user's staff has a company, the default class permission is switched off. The query
	 * is limited to results whose company oid is in the list from getCompanyOID. Without a staff
	 * or a company the query is passed on unchanged.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		String companyStruId = null;
		companyStruId = (getUser().getStaff() == null ? null : (getUser().getStaff().getCompany() == null ? null : getUser().getStaff().getCompany().getStruId()));
		if (companyStruId != null) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			queryScheme.setValue("customWhere", new StringBuilder(" and QuestionnaireResultVO.company.oid in(").append(this.getCompanyOID(companyStruId))
					.append(")").toString());
		}
		return super.find(queryScheme);
	}

	/**
	 * Applies the same company limit as find, but for the queryData and commonQuery actions and
	 * through the prompt's custom-where entry.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode())) {
			String companyStruId = null;
			companyStruId = (getUser().getStaff() == null ? null : (getUser().getStaff().getCompany() == null ? null : getUser().getStaff().getCompany()
					.getStruId()));
			if (companyStruId != null) {
				getBfpActivityContext().put("closeDefaultMClassPermission", true);
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and QuestionnaireResultVO.company.oid in(").append(this.getCompanyOID(companyStruId)).append(")")
								.toString());
			}
		}
		super.execAction(action);
	}

	/**
	 * Returns the oids of every org unit with type 1 whose struId starts with the given one, as a
	 * quoted, comma-separated list for an SQL "in (...)". For example, oids a and b give
	 * "'a','b'".
	 */
	private String getCompanyOID(String companyStruId) throws BfpException {
		StringBuffer handlers = new StringBuffer();
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam(new StringBuilder("select ou.oid from OrgUnitVO as ou where ou.type=1 and ou.struId like '").append(companyStruId).append("%'").toString());
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(null);
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);
		List<String> orgList = (List) this.getServiceInvoker().servcieInvoker(null, "findByHQL", serviceParamList);

		for (int i = 0; i < orgList.size(); i++) {
			handlers.append("'");
			handlers.append(orgList.get(i));
			handlers.append("',");
		}
		// Drops the trailing comma that the loop leaves after the last quoted oid.
		handlers.deleteCharAt(handlers.length() - 1);
		return handlers.toString();
	}

	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
		QuestionnaireResultVO qvo = (QuestionnaireResultVO) bfpValueObject;
	}

	/**
	 * After the superclass removes the results, the "questionnaireResult_update" service is called
	 * with the count and the same list. The count is 0 for a null or empty list.
	 */
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
		int size = 0;
		if (valueObjects != null && valueObjects.size() > 0) {
			size = valueObjects.size();
		}
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(size);
		sp.setParamType(Integer.class);
		serviceParamList.add(sp);
		ServiceParam sp2 = new ServiceParam();
		sp2.setParam(valueObjects);
		sp2.setParamType(List.class);
		serviceParamList.add(sp2);
		this.getServiceInvoker().servcieInvoker("QuestionnaireResult", "questionnaireResult_update", serviceParamList);
	}

	/**
	 * Builds a new result through createNewValueObject, which also enrolls it. It then copies the
	 * current object's project onto it through the IProjectVO setter and publishes it as
	 * "oprValueObject".
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
		}
		this.addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
	}

	public void create() throws BfpException {
		super.create();
	}

	/**
	 * 导出模板
	 */
	public void exportTemplateFile() throws BfpException {
		// The "row" grid gets a fixed template file. Other grids use the inherited export.
		if ("row".equals(this.getParameter("grid"))) {
			this.addInitData("exportFilePath", "QuestionnaireResultTemplate.xls");
		} else {
			super.exportTemplateFile();
		}
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
	
	@Override
	public void handleGetImportDataMap(Map dataMap) throws BfpException {
		super.handleGetImportDataMap(dataMap);
		Map qr = (Map)dataMap.get("QuestionnaireResult");
		
		// These column lists are parallel, with one entry per spreadsheet row, and are read by the
		// same index i.
		List projects = (List) qr.get("project");// 项目
		List customers = (List) qr.get("customer");// 客户姓名
		List mobiles = (List) qr.get("mobile");// 手机号码
		List firstDates = (List) qr.get("firstDate");// 首接日期
		List questions = (List)qr.get("questionnaire");//问卷名称(不同客户都一样)
		List voucherIds = (List)qr.get("voucherID");//原单号
		
		
		List questionnaireObjectTypes = new ArrayList();//问卷对象类型(问卷调查都按意向客户)
		List activityNames = new ArrayList();//问卷活动名称
		List saleOpporunitys = new ArrayList<SaleOpporunityVO>();// 意向客户
		String errorMsg = "";
		for(int i=0;i<customers.size();i++){
			
			String  mobile =(String) mobiles.get(i);
			// A phone number containing "." is rejected. A number such as 1.38E10 shows the cell
			// was read as numeric, not as text.
			if(mobile.contains(".")){
				throw new BfpException(mobile+ "手机格式错误,数据格式选择字符串!");
			}
			// Values are put inside quoted SQL literals, so each single quote is doubled. For
			// example, O'Neil becomes O''Neil.
			String mobileLiteral = escapeSqlLiteral(mobile);
			String firstDateLiteral = escapeSqlLiteral(firstDates.get(i));
			String projectLiteral = escapeSqlLiteral(projects.get(i));
			//根据项目,客户匹配 
			List lists = this.findBySQLMap("select s.fvoucherID voucherId,s.foid oid,s.fproject project,s.fcompanyOid company from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER  c on s.fcustomer=c.foid "
					+ "LEFT JOIN tproject p on p.foid=s.fproject where c.fname='" +escapeSqlLiteral(customers.get(i))+"' "
					+ "and (c.fofficeTel='"+mobileLiteral+"' or c.flinkTel='"+mobileLiteral+"' or c.FHOMETEL='"+mobileLiteral+"' or c.fmobile='"+mobileLiteral+"') "
					+ "and s.ffirstDate='"+firstDateLiteral+"' and p.fname='"+projectLiteral+"'");
			// The match is loosened step by step: without the customer name first, then without
			// the first date as well. Only the first row of the first query that returns anything
			// is used.
			if(lists.isEmpty()){
				//没有则再根据手机号、首接日期和项目匹配
				lists=this.findBySQLMap("select s.fvoucherID voucherId,s.foid oid,s.fproject project,s.fcompanyOid company from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER  c on s.fcustomer=c.foid "
						+ "LEFT JOIN tproject p on p.foid=s.fproject where  (c.fofficeTel='"+mobileLiteral+"' or c.flinkTel='"+mobileLiteral+"' or c.FHOMETEL='"+mobileLiteral+"' or c.fmobile='"+mobileLiteral+"') "
						+ "and s.ffirstDate='"+firstDateLiteral+"' and p.fname='"+projectLiteral+"'");
			}
			if(lists.isEmpty()){
				//没有则再根据手机号和项目匹配
				lists=this.findBySQLMap("select s.fvoucherID voucherId,s.foid oid,s.fproject project,s.fcompanyOid company from TSALEOPPORUNITY s LEFT JOIN TCUSTOMER  c on s.fcustomer=c.foid "
						+ "LEFT JOIN tproject p on p.foid=s.fproject where  (c.fofficeTel='"+mobileLiteral+"' or c.flinkTel='"+mobileLiteral+"'"
						+ "or c.FHOMETEL='"+mobileLiteral+"' or c.fmobile='"+mobileLiteral+"') "
						+ "and p.fname='"+projectLiteral+"'");
			}
			// Only oid, project and company are copied onto a new opportunity, which serves as a
			// reference when the result is saved.
			if(lists.size()>0){
				Map item =(Map)lists.get(0);
				SaleOpporunityVO vo=new SaleOpporunityVO();
			String oid= (String)item.get("oid");
			String project=(String)item.get("project");
			String company=(String)item.get("company");
			vo.setOid(oid);
			ProjectVO p=new ProjectVO();
			p.setOid(project);
			vo.setProject(p);
			CompanyVO c=new CompanyVO();
			c.setOid(company);
			vo.setCompany(c);
			saleOpporunitys.add(vo);
			}else{
				// An empty opportunity is still added, so saleOpporunitys stays aligned by row
				// index with the answer cells. The customer is also recorded in the error text.
				SaleOpporunityVO s =new SaleOpporunityVO();
				saleOpporunitys.add(s);
				errorMsg=errorMsg+"["+customers.get(i)+" "+mobile+"],";
			}
			// Every row is given respondent type 6 and the fixed activity name, whether or not it
			// matched.
			questionnaireObjectTypes.add(6);
			activityNames.add("客户调查问卷");
		}
		qr.put("answerSaleOpporunity", saleOpporunitys);//问卷问次结果意向客户
		qr.put("questionnaireObjectType", questionnaireObjectTypes);
		qr.put("activityName", activityNames);
		
		
		
		
		Map qrl = (Map)dataMap.get("QuestionnaireResult.QuestionnaireResultLine");
		List indexs = (List)qrl.get("index");
		if(indexs==null){indexs=new ArrayList();}
		// Any imported index values are discarded.
		indexs.clear();
		List questionAnswers = (List)qrl.get("questionAnswer");
		//标题
		List titles = (List)dataMap.get("title");
		
		// The answer cells are taken out of the line map, so the generic import no longer sees
		// them.
		qrl.remove("questionAnswer");//取得后删除
		
		List ps = (List)qrl.get("parent");
		

		int index = 1;//问卷结果行中的第几行(明细索引)
		List line_index = new ArrayList();//问卷每行索引
		List question_index = new ArrayList();//问卷题索引
		List question_is_single = new ArrayList();//是否单选
		String parent = null;//主表OID
		List line_parent = new ArrayList();//明细问题
		String msg="";
		
		if(questionAnswers!=null){
			QuestionnaireLineVO ql =null;//问卷问题
			QuestionnaireAnswerVO qa =null;//问卷答案
			Map sms = null;
			Set qlSet = new HashSet();
			
			//问题标题从“首接日期(必填)”的下一列开始
			int sortIndex=(titles.indexOf("首接日期(必填)"))+1;
			// Answer cells come row by row in one flat list. With 3 rows and 12 cells, colCnt is
			// 4, so cell i=9 is column 1 of row 2.
			int colCnt=questionAnswers.size()/mobiles.size();
			//遍历一次问卷结果行信息
			QuestionnaireResultVO vo = null;
			
			List lines = new ArrayList();//问卷结果行集合
			Map naireHm = new HashMap();//不同问卷按不同问
			Map questionHm = new HashMap();//不同问题按不同处理
			Map answersHm = new HashMap();//不同问题的不同答案不同处理
			List voList = new ArrayList();
			//遍历所有页面信息获得准备设置的数据
			for(int i=0;i<questionAnswers.size();i++){
				String item = (String)questionAnswers.get(i);
				{
					
					// Answer column index_ pairs with the title at sortIndex + index_. If
					// "首接日期(必填)" is at title index 5, column 0 reads the title at 6.
					int index_ = i%colCnt;//当前坐标在第几列中
					String title = (String)titles.get(sortIndex+index_);
					
					// An empty cell yields no lines. A cell such as "A,C" is split into one line
					// per chosen answer, which covers single and multiple choice alike.
					String[] ss = StringUtils.isEmpty(item) ? new String[0] : item.split(",");
					
					//统一处理单选和多选
					for(String s:ss){
						// The question and answer maps are keyed in two ways: by oid when a whole
						// questionnaire is cached, and by title and by title + "-" + value once a
						// cell has been resolved.
						ql=(QuestionnaireLineVO)questionHm.get(title);
						qa=(QuestionnaireAnswerVO)answersHm.get(title+"-"+s);
						
						if(ql==null||qa==null){
							// Looks up an answer with this name, or a text answer, under a
							// question whose title or content equals the column title, in the
							// questionnaire named in the first row. Rows are ordered by the
							// text-answer flag ascending, and only the first is used.
							List lists = this.findBySQLMap("select a.fname answer,l.FQUESTIONTITLE name,a.ftextAnswer textAnswer,a.foid answerOid,l.foid questionOid,p.foid naireOid from TQUESTIONNAIREANSWER a "
									+ "left join TQuestionnaireLine l on l.foid=a.fparent "
									+ "left join TQuestionnaire p on p.foid=l.fparent "
									+ " where (a.fname='"+escapeSqlLiteral(s)+"'"
											+ " or a.ftextAnswer=1)"
									+ " and (l.fquestionTitle='"+escapeSqlLiteral(title)+"' or l.fquestionContent='"+escapeSqlLiteral(title)+"') "
									+ "and p.fname='"+escapeSqlLiteral(questions.get(0))+"'order by a.ftextAnswer asc");//单选或者填空
							String textAnswer= "0";
							String answer=s;
							if(lists.size()>0){
								Map l = (Map)lists.get(0);
								String name=(String)l.get("name");
								answer=(String)l.get("answer");
								textAnswer=""+l.get("textAnswer");
								String naireOid=(String)l.get("naireOid");
								String questionOid=(String)l.get("questionOid");
								String answerOid=(String)l.get("answerOid");
								
								//获取问卷问题
								ql=(QuestionnaireLineVO)questionHm.get(questionOid);
								// On a cache miss the whole questionnaire is loaded, and all of
								// its questions and answers are indexed by oid. Later columns from
								// the same questionnaire then skip the load.
								if(ql==null){
									//缓存中没有则加载整份问卷
									QuestionnaireVO naire=(QuestionnaireVO)naireHm.get(naireOid);
									if(naire==null){
										naire=(QuestionnaireVO)this.findByPrimaryKey("QuestionnaireVO", naireOid);
									}
									if(naire!=null){
										Collection qsLists = naire.getQuestionnaireLine();
										
										Iterator it=qsLists.iterator();
										while(it.hasNext()){
										
											QuestionnaireLineVO qs=(QuestionnaireLineVO)it.next();
											questionHm.put(qs.getOid(), qs);
											
											Collection asLists = qs.getQuestionnaireAnswer();
											if(asLists!=null){
												Iterator itt = asLists.iterator();
												while(itt.hasNext()){
													QuestionnaireAnswerVO as = (QuestionnaireAnswerVO)itt.next();
													answersHm.put(as.getOid(), as);
												}
											}
										}
									}
									ql=(QuestionnaireLineVO)questionHm.get(questionOid);
								}
								//获取明细问题答案
								qa=(QuestionnaireAnswerVO)answersHm.get(answerOid);
								// The resolved pair is cached under the title keys, so the same
								// title and value skip the database. A failed lookup leaves the
								// cache untouched, so it is tried again next time.
								questionHm.put(title, ql);
								answersHm.put(title+"-"+s, qa);
							}
						}
						// Each line gets oprStatus 1 and status 3. A text answer also keeps the
						// raw cell value as its answer text.
						QuestionnaireResultLineVO line = new QuestionnaireResultLineVO();
						line.setOprStatus((short) 1);
						//问卷行设置有效
						line.setStatus((short) 3);
						line.setQuestion(ql);
						line.setAnswer(qa);
						if(qa!=null&&qa.isTextAnswer()){
							line.setAnswerText(s);
						}
						// Lines without a resolved question or answer are dropped.
						if(line.getQuestion()!=null&&line.getAnswer()!=null){
							lines.add(line);
						}
					}
					//按列数来判断是否到达一行末尾
					if(index_==(colCnt-1)){
						//按行号取对应的意向客户
						int sid = i/colCnt;
						// This runs only at the last column of a row. The integer division gives
						// the row number, for example i=11 with colCnt 4 gives row 2.
						SaleOpporunityVO s = (SaleOpporunityVO)saleOpporunitys.get(sid);
						// Unmatched customers were still added as empty SaleOpporunityVO objects
						// without an oid, so they are skipped here.
						if(s!=null&&s.getOid()!=null){
							// Each voucher is dated now, belongs to the opportunity's company and
							// project, and has no activity.
							vo = new QuestionnaireResultVO();
							vo.setMClass(this.getMClass());
							vo.setVoucherID((String)voucherIds.get(sid));//导入客户问卷原ID
							vo.setCreator( getUser());
							vo.setVoucherDate(new Date(System.currentTimeMillis()));
							vo.setOprStatus((short) 1);
							vo.setCompany(s.getCompany());
							vo.setProject(s.getProject());
							// The questionnaire is taken from the last question resolved in the
							// row. If it is null, the first line's question is used instead.
							vo.setQuestionnaire(ql!=null?ql.getParent():(lines.isEmpty()?null:((QuestionnaireResultLineVO)lines.get(0)).getQuestion().getParent()));//源自于问卷
							vo.setQuestionnaireObjectType((short) 6);
							vo.setActivityName("客户问卷导入");
							vo.setReleaseDate(new Date(System.currentTimeMillis()));
							vo.setQuestionnaireActivity(null);//源自客户问卷直接导入
							vo.setAnswerSaleOpporunity(s);//意向客户
							vo.setGestor(getUser().getStaff());//责任员工
							//添加问卷结果行信息
							vo.setQuestionnaireResultLine(new HashSet(lines));
							
							voList.add(vo);//返回值
						}
						// The line buffer is reset after each row, even when the row was skipped,
						// so lines never carry over into the next row.
						lines = new ArrayList();
					}
				}
			}
			//获取结果集
			if(voList.size()>0){
				// The class and the built vouchers go to the current activity's importData
				// service, and the first element of its reply is used as the message.
				List paramList = new ArrayList();
				ServiceParam mClassParam = new ServiceParam();
				mClassParam.setParam(getMClass());
				mClassParam.setParamType(MClass.class);
				paramList.add(mClassParam);
				ServiceParam mapParam = new ServiceParam();
				mapParam.setParam(voList);
				mapParam.setParamType(List.class);
				paramList.add(mapParam);
				List res = (List) this.getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
				msg = (String)res.get(0);
			}
		}
		// Counts the unmatched customers by splitting on commas. For example, "[A 1],[B 2]," gives
		// 2, because the trailing empty piece is dropped.
		if(StringUtils.isNotEmpty(errorMsg)){
			throw new BfpException(msg + errorMsg + "等"+errorMsg.split(",").length+"条客户信息不存在!");
		}
		// Even when the import succeeds, the result message is passed back as the exception's
		// text.
		throw new BfpException(msg);

	}

	/**
	 * A null value becomes the text "null", because of String.valueOf(Object).
	 */
	private static String escapeSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	   
	
	
	
}
