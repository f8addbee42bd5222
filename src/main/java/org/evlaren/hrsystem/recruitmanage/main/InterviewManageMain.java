/*
 * Controller for interview records. modify stores one query scheme in the queryScheme field.
 * setMQuerySchemeForShowInfo then adds column titles and records to the init data and refreshes
 * "querySchema" and "queryList" in the activity context from that field. save handles records
 * whose oprStatus is 2: it stamps a time-based code and name and sets interviewState, and for an
 * interview result of 3 it first saves a second record for the same resume. getExecActionResult
 * reruns the show setup for the showInformation and fresh actions. queryScheme is instance state
 * shared by modify, guolv and fresh, and fresh reloads only after it has been set.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class InterviewManageMain extends GeneralBasicDataMain implements
		IInterviewManageMain {
	/**
	 * Null until modify or guolv sets it; while it is null, the fresh action skips the reload.
	 */
	MQueryScheme queryScheme;

	// 配置其查看详情的属性
	public void modify() throws BfpException {
		// Loaded before super.modify so that setMQuerySchemeForShowInfo can store it in the
		// context afterwards.
		queryScheme = getMQuerySchemeByOid("7C1107280935774002");
		super.modify();

		setMQuerySchemeForShowInfo("771108061512365101");

	}

	private void setMQuerySchemeForShowInfo(String oid) throws BfpException {
		MQueryScheme mqs = getMQuerySchemeByOid(oid);
		addInitData("inter_tableTitle", getTableTitle(mqs));
		// Only this oid lists the interviews of the current value object's resume, so that object
		// and its resume must be non-null; any other oid runs the scheme's own query.
		if (oid.equals("771108061512365101")) {
			InterviewRecordVO record = (InterviewRecordVO) getValueObject();
			List newRecord = this.getInterviewRecordByResume(record.getResume()
					.getOid());
			addInitData("inter_objectValue", newRecord);
		} else {
			@SuppressWarnings("unchecked")
			List<InterviewRecordVO> recordList = find(mqs);
			addInitData("inter_objectValue", recordList);
		}

		// The context gets the field queryScheme and its results, not the scheme passed in as oid.
		getBfpActivityContext().put("querySchema", queryScheme);

		getBfpActivityContext().put("queryList", find(queryScheme));

	}

	/**
	 * 根据简历获取其面试情况
	 */
	@SuppressWarnings("unchecked")
	private List getInterviewRecordByResume(String oid) throws BfpException {

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		// A service exception is passed on to the caller.
		return (List) InvokeCtrlService("findInterviewRecordByResume",
				paramList);
	}

	/**
	 * Queries the service on every call with the MQueryScheme class code and the oid; nothing is
	 * cached here.
	 */
	private MQueryScheme getMQuerySchemeByOid(String oid) throws BfpException {
		MQueryScheme mqs = null;
		ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new MQueryScheme().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		mqs = (MQueryScheme) InvokeCtrlService("findByPrimaryKey", paramList);

		return mqs;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		if (bfpValueObject.getOprStatus() == 2) {
			InterviewRecordVO interview = (InterviewRecordVO) bfpValueObject;
			/*
			 * 给编号和名称..及"是否面试标志"赋值
			 */
			String tmp = System.nanoTime() + "1";
			interview.setInterviewState(true);
			interview.setCode(tmp);
			interview.setName(tmp);
			// 如果状态==再定面试,复制其简历产生一个新的面试记录
			if (interview.getInterviewResult() == 3) {
				// The copy is saved through the service before super.save stores the current
				// record.
				createANewRecord(interview);
			}
		}
		return super.save(bfpValueObject);
	}

	/**
	 * 复制简历产生一个新的面试记录
	 */
	@SuppressWarnings("unchecked")
	private void createANewRecord(InterviewRecordVO interview)
			throws BfpException {
		InterviewRecordVO newRecord = (InterviewRecordVO) createNewValueObject();
		newRecord.setResume(interview.getResume());
		String tmp = System.nanoTime() + "2";
		interview.setInterviewState(true);
		newRecord.setCode(tmp);
		newRecord.setName(tmp);
		// The copy gets the reInterviewPeople user as interviewer only when one is set; otherwise
		// it keeps what createNewValueObject gave it.
		UserVO user = interview.getReInterviewPeople();
		if (user != null) {
			newRecord.setInterviewPeople(user);
		}

		ArrayList<ServiceParam> serviceParamList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(newRecord);
		param.setParamType(IBfpValueObject.class);
		serviceParamList.add(param);
		InvokeCtrlService("save", serviceParamList);
	}

	/**
	 * 判断是否已经面试
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void checkIsFaced() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		ArrayList paramList = new ArrayList();
		ServiceParam param2 = new ServiceParam();
		// The class code "InterviewRecordVO" and the oid parameter together form the
		// findByPrimaryKey lookup.
		param2.setParam("InterviewRecordVO");
		param2.setParamType(String.class);
		paramList.add(param2);
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		InterviewRecordVO record = (InterviewRecordVO) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		// The page receives the record's interviewState boolean as returnValue.
		addInitData("returnValue", record.isInterviewState());
	}

	public String getExecActionResult(MAction action) {

		if ("showInformation".equals(getAction().getCode())) {
			try {
				// A BfpException here is only printed, and "show" is still returned.
				this.setMQuerySchemeForShowInfo("771108061512365101");
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return "show";
		}
		// 在刷新的时候要重新查询
		if ("fresh".equals(getAction().getCode())) {
			try {
				// The fresh action reloads only when the field has been set; either way the
				// parent's result is returned.
				if (queryScheme != null) {
					this.setMQuerySchemeForShowInfo(queryScheme.getOid());
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		else if ("initial".equals(action.getCode())) {
			System.out.println("这里是进行过滤的。");
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 过滤出还没有被面试的记录——通过.
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private void guolv() throws BfpException {
		// 获取查询方案
		MActivity activity = this.getMActivity();
		// Also replaces the queryScheme field, so a later fresh action reloads with the activity's
		// scheme.
		queryScheme = activity.getMQueryScheme();

		// 重新查询数据库
		List<InterviewRecordVO> list = find(queryScheme);
		List<InterviewRecordVO> newList = new ArrayList<InterviewRecordVO>();

		// 过滤
		for (InterviewRecordVO interviewRecordVO : list) {
			if (!interviewRecordVO.isInterviewState()) {
				newList.add(interviewRecordVO);
			}
		}

		getBfpActivityContext().put("queryList", newList);
		// fresh runs after queryList holds only the records whose interviewState is false.
		this.fresh();
	}

}
