/*
 * Backs the questionnaire activity screen as a voucher-with-attachment controller whose handlers
 * read the "oid" parameter or the current value object, call backend services and hand results
 * back to the page. Most handlers mark the call as a UI event and answer through the "returnValue"
 * init data, either as "true"/"false" or as a comma-joined oid,code,name string. Queries go
 * through findByHQL with a two-entry parameter list: the HQL text first, then an Object[] of bind
 * values. showInformation builds per-answer statistics whose columns come from
 * getResultLineTableTitle, and changeProject rebuilds the form from the defaults of
 * createNewValueObject.
 */
package org.evlaren.membermanager.surveyactivitymanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberdata.vo.QuestionnaireTypeVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireActivityVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.taglib.data.TableTitle;

public class QuestionnaireActivityMain extends PVoucherWithAttachmentMain implements
		IQuestionnaireActivityMain {

	@Override
	public void questionnaireReg() throws BfpException {
	}

	public String getDetailProperty() {
		return "questionnaireActivityLine";
	}

	/**
	 * Closes the activity picked in the list. The VO is taken from the "queryList" held in the
	 * activity context under the request's oid, stamped with the current staff member and today's
	 * date, then saved through the questionnaireActivity_update service.
	 */
	@Override
	public void closeActivity() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		QuestionnaireActivityVO vo = (QuestionnaireActivityVO) this
				.getBfpActivityContext().get("queryList", oid);
		vo.setClosePeople(this.getUser().getStaff());
		// Formatting to yyyy-MM-dd and parsing back drops the time of day, so the stored close
		// date is midnight of the current day.
		vo.setCloseDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date())));
		List serviceParamList = new ArrayList();

		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam(vo);
		serviceParam.setParamType(QuestionnaireActivityVO.class);
		serviceParamList.add(serviceParam);
		getServiceInvoker().servcieInvoker("QuestionnaireActivity",
				"questionnaireActivity_update", serviceParamList);

		this.addInitData("returnValue", "true");
	}

	/**
	 * New activities start with no close date and with the current user's staff as gestor;
	 * changeProject also gets its blank form from here.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		QuestionnaireActivityVO vo = (QuestionnaireActivityVO) super
				.createNewValueObject();
		vo.setCloseDate(null);
		vo.setGestor(this.getUser().getStaff());
		return vo;
	}

	/**
	 * Guard run before acting on an activity: it throws unless the stored status is 3 and no close
	 * date is set. When no row matches the oid, nothing is checked and "true" is still returned.
	 */
	public void checkStatus() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List serviceParamList = new ArrayList();

		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam("select qa.status,qa.closeDate from QuestionnaireActivityVO as qa where qa.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List list = (List) getServiceInvoker().servcieInvoker(null, "findByHQL",
				serviceParamList);
		if (null != list && list.size() > 0) {
			Object[] vos = (Object[]) list.get(0);
			// The status column is read through Number so that any numeric type the query yields
			// can be narrowed to short.
			short status = ((Number) vos[0]).shortValue();
			if (status != 3) {
				throw new BfpException("当前选中活动单是非有效状态!");
			}
			if (vos[1] != null) {
				throw new BfpException("当前选中活动单已经关闭!");
			}

		}
		this.addInitData("returnValue", "true");

	}

	/**
	 * Answers "true" when at least one questionnaire result points at this activity, and "false"
	 * otherwise, including when the query returns null.
	 */
	public void isReferences() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List serviceParamList = new ArrayList();

		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1.setParam("select qr.oid from QuestionnaireResultVO as qr "
				+ "where qr.questionnaireActivity.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<String> quetionnaireResultList = (List) getServiceInvoker()
				.servcieInvoker(null, "findByHQL", serviceParamList);
		if (null != quetionnaireResultList && quetionnaireResultList.size() > 0) {
			this.addInitData("returnValue", "true");
		} else {
			this.addInitData("returnValue", "false");
		}

	}

	
	/**
	 * Copies the chosen questionnaire's type onto the activity and returns it as "oid,code,name"
	 * for the page to fill the type field.
	 */
	public void getQuetionnaireType() throws BfpException {
		this.setUiEvent(true);

		QuestionnaireActivityVO obj = (QuestionnaireActivityVO) this
				.getValueObject();
		obj.setQuestionnaireType(obj.getQuestionnaire().getQuestionnairType());
		QuestionnaireTypeVO questionnaireType = obj.getQuestionnaire()
				.getQuestionnairType();
		this.addInitData("returnValue", questionnaireType.getOid() + ","
				+ questionnaireType.getCode() + ","
				+ questionnaireType.getName());

	}

	/**
	 * Routes the showInformation action to the mntShowInformation result; every other action keeps
	 * the inherited mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "mntShowInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Fills the contract company name from the selected contract and echoes that name as the
	 * return value.
	 */
	public void getContractCompany() throws BfpException {
		this.setUiEvent(true);
		QuestionnaireActivityVO obj = (QuestionnaireActivityVO) this
				.getValueObject();
		obj.setContractCompany(obj.getContract().getCompany().getName());
		this.addInitData("returnValue", obj.getContract().getCompany()
				.getName());
	}

	/**
	 * Here the oid parameter is a staff oid. The left join still yields a row for staff without a
	 * department, with null department columns.
	 */
	public void getDepartment() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		List serviceParamList = new ArrayList();

		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam("select dept.oid,dept.code,dept.name from StaffVO staff "
						+ "left join staff.department dept where staff.oid=?");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<Object[]> deptList = (List) getServiceInvoker().servcieInvoker(
				null, "findByHQL", serviceParamList);
		if (null != deptList && deptList.size() > 0) {
			Object[] deptArr = deptList.get(0);
			System.out.println(1);
			// A null department oid clears the department on the form, and in that case no return
			// value is sent.
			if (deptArr[0] == null) {
				this.getOgnlValueStack().setValue(
						"model.oprValueObject.department", null);
			} else {
				DepartmentVO dept = new DepartmentVO();
				dept.setOid((String) deptArr[0]);
				dept.setCode((String) deptArr[1]);
				dept.setName((String) deptArr[2]);

				this.getOgnlValueStack().setValue(
						"model.oprValueObject.department", dept);

				this.addInitData("returnValue", dept.getOid() + ","
						+ dept.getCode() + "," + dept.getName());
			}
		} else {
			this.getOgnlValueStack().setValue(
					"model.oprValueObject.department", null);
		}

	}

	/**
	 * Builds the answer statistics for one activity: its result lines are loaded sorted by answer
	 * oid, counted per question, then collapsed into one row per answer with its count and
	 * percentage.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		String oid = this.getParameter("oid");
		List serviceParamList = new ArrayList();

		ServiceParam serviceParam1 = new ServiceParam();
		serviceParam1
				.setParam("select qrl from QuestionnaireResultLineVO as qrl "
						+ "where qrl.parent.questionnaireActivity.oid=? order by qrl.answer.oid");
		serviceParam1.setParamType(String.class);
		serviceParamList.add(serviceParam1);

		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam(new Object[] { oid });
		serviceParam2.setParamType(Object[].class);
		serviceParamList.add(serviceParam2);

		List<QuestionnaireResultLineVO> list = (List<QuestionnaireResultLineVO>) getServiceInvoker()
				.servcieInvoker(null, "findByHQL", serviceParamList);
		List total = new ArrayList();
		if (null != list && list.size() > 0) {
			HashMap summary = new HashMap();
			int number = 0;
			// First pass: summary maps each question oid to its number of result lines, the number
			// of people who answered it. The number == 0 branch runs only for the first line,
			// since number never falls back to 0.
			for (int j = 0; j < list.size(); j++) {
				QuestionnaireResultLineVO result = list
						.get(j);
				// 统计每一题有多少人参加调查
				if (number == 0) {
					number++;
					summary.put(result.getQuestion().getOid(), new Integer(
							number));
				} else if (summary.get(result.getQuestion().getOid()) != null) {
					number = ((Integer) summary.get(result.getQuestion()
							.getOid())).intValue();
					number++;

					summary.put(result.getQuestion().getOid(), new Integer(
							number));

				} else if (summary.get(result.getQuestion().getOid()) == null) {
					number = 1;
					summary.put(result.getQuestion().getOid(), new Integer(
							number));
				}
			}
			HashMap result = new HashMap();
			// 统计分析每一题每一个答案的百分比
			int count = 1;
			int index = 0;
			// Second pass counts runs of equal answer oids, which the sort by answer oid makes
			// adjacent; a run ends when the next line's answer oid differs. Example: answers A, A,
			// B give a row for A with count 2, then B with count 1.
			for (int i = 0; i < list.size(); i++) {
				QuestionnaireResultLineVO vo = list.get(i);
				QuestionnaireAnswerVO answer = vo.getAnswer();
				QuestionnaireAnswerVO answer2 = new QuestionnaireAnswerVO();
				// The last line has no successor, so it is compared with a newly constructed
				// answer object, and that comparison ends the final run.
				if (i != list.size() - 1) {
					QuestionnaireResultLineVO vo2 = list.get(i + 1);
					answer2 = vo2.getAnswer();
				}
				// Lines whose answer is null take the else branch and add to count.
				if (answer != null && !answer.getOid().equals(answer2.getOid())) {
					index++;
					result.put("index", index);
					result.put("question", vo.getQuestion());
					result.put("answer", vo.getAnswer());
					result.put("answerCount", count);
					// Percent is count over the question's line total, times 10000, truncated to
					// int, then divided by 100, keeping two decimals without rounding: count 1 of
					// 3 gives 3333.33, then 3333, then 33.33.
					int summaryCount = ((Integer) summary.get(vo
							.getQuestion().getOid())).intValue();
					// 计算结果集中保留两位小数
					result.put("percent", Double.valueOf(
							((double) count / summaryCount) * 10000)
							.intValue() / 100.0);
					total.add(result);
					// A fresh map is needed for the next row because the filled one is now held in
					// total.
					result = new HashMap();

					// The next run starts at 1, counting its own first line.
					count = 1;
				} else {
					// 统计每一题每一个答案有多少人选择
					count++;
				}
			}
		}

		// The list goes out both as init data for rendering and into the activity context under
		// resultLineList.
		this.addInitData("resultLineTitle", getResultLineTableTitle());
		this.addInitData("resultLineList", total);
		this.getBfpActivityContext().put("resultLineList", total);
	}

	/**
	 * Column layout for the statistics table. index, answerCount and percent read row keys
	 * directly, while the question and answer columns build their text from expressions over the
	 * question and answer objects in each row.
	 */
	protected List getResultLineTableTitle() {
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(40);
		tt.setAlign("center");
		tts.add(tt);
		tt = new TableTitle();
		tt.setDisplay("调查主题");
		tt.setName("questionTitle");
		tt.setExpression("question.questionTitle");
		tt.setWidth(150);
		tts.add(tt);
		tt = new TableTitle();
		tt.setDisplay("调查内容");
		tt.setName("questionContent");
		tt.setExpression("question.id+'、'+question.questionContent");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setDisplay("选项");
		tt.setName("answerinfo");
		tt.setExpression("answer.code+'、'+answer.name");
		tt.setWidth(120);
		tts.add(tt);
		tt = new TableTitle();
		tt.setDisplay("调查统计");
		tt.setName("answerCount");
		tt.setWidth(70);
		tt.setAlign("right");
		tts.add(tt);
		tt = new TableTitle();
		tt.setDisplay("百分比%");
		tt.setName("percent");
		tt.setWidth(70);
		tt.setAlign("right");
		tts.add(tt);
		return tts;
	}
	
	/**
	 * Sets lookup filters for a component field only when both the activity and its project are
	 * set; otherwise nothing is written, not even a return value. The contract lookup gets the
	 * project as promptParam, the questionnaire lookup is limited to status 3, and any other
	 * component uses the inherited behaviour.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		
		QuestionnaireActivityVO avo = (QuestionnaireActivityVO) this.getValueObject();
		String component = this.getParameter("component");
		
		if (avo != null) {
			IProjectVO pro = avo.getProject();
			if (pro != null) {
				pro.getOid();
				if ("contract".equals(component)) {
					Map params = new HashMap();
					params.put("project", ((PVoucherWithAttachmentVO)this.getValueObject()).getProject());
					this.getBfpActivityContext().put("promptParam", params);
				}else if ("questionnaire".equals(component)) {
					this.getBfpActivityContext().put("promptParamCustomWhere", "and QuestionnaireVO.status=3");
				}else {
					super.setQeruySchemeParam();
				}
				this.addInitData("returnValue", "true");
			}
		}
	}
	
	/**
	 * Rebuilds the form after the project changes: a fresh value object with the
	 * createNewValueObject defaults receives only the current project, so every other entered
	 * field is dropped, and it becomes the operating value object.
	 */
	@SuppressWarnings("unchecked")
	public void changeProject() throws BfpException {		
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project != null){
			// The project setter is looked up with IProjectVO as its parameter type.
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}		
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	} 
	
}
