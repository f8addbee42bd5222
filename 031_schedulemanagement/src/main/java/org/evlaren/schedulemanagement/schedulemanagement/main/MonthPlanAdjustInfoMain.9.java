package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.schedulemanagement.schedulemanagement.vo.CheckPlanWeightSettingVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements
		IMonthPlanAdjustInfoMain {

	/** 获取考核任务行数据 */
	public List<MonthPlanAdjustLineVO> getPCountLines(
			Collection<MonthPlanAdjustLineVO> col) {
		List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>();
		if (col != null) {
			Iterator iters = col.iterator();
			MonthPlanAdjustLineVO pslvo = new MonthPlanAdjustLineVO();
			while (iters.hasNext()) {
				pslvo = (MonthPlanAdjustLineVO) iters.next();
				if (pslvo != null) {
					list.add(pslvo);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 根据部门获取人员信息（主要用于部门经理）
	 * 
	 * @throws BfpException
	 */
	public void getStaffInfo() throws BfpException {
		setUiEvent(true);
		String deptOid = this.getParameter("deptOid");
		String ret = "";
		StaffVO staff = null;
		if (deptOid != null && !"".equals(deptOid)) {
			getTableMUIItem("monthPlanAdjustLine");
			MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
			staff = getManagerByDept(deptOid);
			if (staff != null) {
				enrollPromptData("responsePeople", staff);
				ret = staff.getOid() + "," + staff.getCode() + ","
						+ staff.getName();
			}
			ret = ret + "@~@"
					+ getResponseDepartPeople(vo.getResponseDepart());
		}
		this.getOgnlValueStack().setValue("model.oprValueObject.responsePeople",
				staff);
		this.addInitData("returnValue", ret);
	}

	/**
	 * 服务调用：根据部门获取管理者信息
	 * 
	 * @param deptOid
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private StaffVO getManagerByDept(String deptOid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(deptOid);
		param.setParamType(String.class);
		paramList.add(param);
		StaffVO staff = (StaffVO) this.InvokeCtrlService("findManagerByDept",
				paramList);
		return staff;
	}

	@Override
	protected String getTableTitleXML(String property) throws BfpException {

		return super.getTableTitleXML(property);
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}

	@Override
	public void importDataFromExcel() {

		// If parsing fails, the trace is printed and the import still continues with whatever
		// value object is present.
		try {
			parseModeal();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		MonthPlanAdjustVO ptv = (MonthPlanAdjustVO) getValueObject();
		// 获取文件导入前各任务名称对应的任务单号
		Collection lines = ptv.getMonthPlanAdjustLine();
		// This map is filled before super.importDataFromExcel() runs, so it holds the task numbers
		// that existed before the import. An imported line with the same name reuses that number
		// instead of getting a new one. When two lines share a name, the later one wins.
		Map taskSingleOids = new HashMap();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				taskSingleOids.put(line.getName(), line.getTaskSingleOid());
			}
		}

		super.importDataFromExcel();

		if (!StringUtils.isEmpty(getParameter("property"))) {
			String property = getParameter("property");
			MClass detailMClass = (MClass) getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			try {
				Collection col = (Collection) ptv.getMonthPlanAdjustLine();
				if (col == null) {
					col = new HashSet();
				}
				// index restarts at 1 and is given to created parents and imported lines in
				// processing order. Lines that are not imported keep their old index.
				int weightSum = 0, index = 1;
				boolean struIdEnable = false;
				ArrayList<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(
						col);
				// 对数据进行排序
				CollectionUtils.sort(list, "index", false);
				Map<String, MonthPlanAdjustLineVO> parentNodes = new HashMap<String, MonthPlanAdjustLineVO>();
				Map<MonthPlanAdjustLineVO, List<MonthPlanAdjustLineVO>> parentNodeChilds = new HashMap<MonthPlanAdjustLineVO, List<MonthPlanAdjustLineVO>>();
				List<MonthPlanAdjustLineVO> parentLists = new ArrayList<MonthPlanAdjustLineVO>();
				List<MonthPlanAdjustLineVO> leafs = CollectionUtils.fetch(list,
						"struId.length()==4");
				if (leafs != null) {
					parentLists.addAll(leafs);
					Iterator it = leafs.iterator();
					while (it.hasNext()) {
						MonthPlanAdjustLineVO p = (MonthPlanAdjustLineVO) it
								.next();
						parentNodes.put(p.getName(), p);
						List<MonthPlanAdjustLineVO> childs = CollectionUtils
								.fetch(list, "'" + p.getOid()
										+ "'.equals(superiorTask)");
						parentNodeChilds.put(p, childs);
					}
				}
				// 初始化循环人员
				Map LoopPeoples = new HashMap();
				// 初始化审核人员
				Map examinerPeoples = new HashMap();
				Map postOids = new HashMap();
				for (Iterator it1 = list.iterator(); it1.hasNext();) {
					MonthPlanAdjustLineVO ptlv = (MonthPlanAdjustLineVO) it1
							.next();
					// Only lines marked by this import are reworked. Lines already on the voucher
					// keep their ids, status and weight, and they do not count toward weightSum.
					if (!"true".equals(ptlv.getAddInfo("importModel")))
						continue;
					if (!struIdEnable
							&& StringUtils.isEmpty(ptlv.getStruId()))
						struIdEnable = true;
					if (StringUtils.isEmpty(ptlv.getTaskSingleOid())) {
						String taskSingleOid = (String) taskSingleOids.get(ptlv
								.getName());
						if (StringUtils.isEmpty(taskSingleOid)) {
							taskSingleOid = ObjectIdGenerator
									.generateId(ServiceContext._singleton()
											.getConnection(getLoginNo()));
						}
						ptlv.setTaskSingleOid(taskSingleOid);
					}
					// A new oid is always assigned, even when the task number was reused. Children
					// are later linked to their parent by this oid through superiorTask.
					ptlv.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					ptlv.setOprStatus((short) 1);
					// Lines flagged as transfer_update keep their planType and operationStatus.
					// Other lines are forced to planType 4, and an operationStatus of -1 is turned
					// into a new assessed host line with status 1.
					if (!"true".equals(ptlv.getAddInfo("transfer_update"))) {
						ptlv.setPlanType((short) 4);
						if (ptlv.getOperationStatus() == Short
								.valueOf("-1").shortValue()) {
							ptlv.setParent(ptv);
							ptlv.setAssess(true);
							ptlv.setIsHost(true);
							ptlv.setOperationStatus((short) 1);
						} else if (ptlv.getOperationStatus() == 0) {
							ptlv
									.setOperationStatus((short) 0);
						} else if (ptlv.getOperationStatus() == 3) {
							ptlv
									.setOperationStatus((short) 3);
						} else if (ptlv.getOperationStatus() == 2) {
							ptlv
									.setOperationStatus((short) 2);
						}
					}
					ptlv.setPlanClassify((short) 6);
					if (!StringUtils.isEmpty(ptlv.getSuperiorTaskName())) {// 子任务
						String parentName = ptlv.getSuperiorTaskName();
						ptlv.setLeaf(true);
						ptlv.setSubtask(true);
						MonthPlanAdjustLineVO parentNode = (MonthPlanAdjustLineVO) parentNodes
								.get(parentName);
						// When the named parent is neither an existing four-character struId line
						// nor a line created earlier in this loop, a parent line is created once
						// and cached by name. Later children with the same parent name then attach
						// to it.
						if (parentNode == null) {
							parentNode = (MonthPlanAdjustLineVO) createNewDetailValueObject(getDetailMClass("monthPlanAdjustLine"));
							parentNode.setOid(StringUtils.gennerateCode());
							parentNode.setClassCode("MonthPlanAdjustLine");
							parentNode.setTaskSingleOid(StringUtils
									.gennerateCode());
							parentNode.setOprStatus((short) 1);
							parentNode.setPlanType((short) 4);
							parentNode.setControlLevel(ptlv.getControlLevel());
							parentNode.setTaskType(ptlv.getTaskType());
							parentNode.setName(parentName);
							parentNode.setLeaf(false);
							parentNode.setSubtask(false);
							parentNode
									.setOperationStatus((short) 0);
							parentNode.setIndex(index);
							index++;
							col.add(parentNode);
							parentNodes.put(parentName, parentNode);
							parentLists.add(parentNode);
						}
						if (parentNode != null) {
							ptlv.setSuperiorTask(parentNode.getOid());
							ptlv.setSuperiorTaskName(parentNode.getName());
							ptlv.setSubtask(true);
							// A parent's weight is the sum of its assessed children's weights,
							// added as each child is processed. For example, children weighing 30
							// and 20 add 50 to whatever weight the parent already had.
							if (ptlv.isAssess()) {
								parentNode.setWeight(parentNode.getWeight()
										+ ptlv.getWeight());
							}
						}
						// The children list is created on first use. Parents found by the
						// four-character struId fetch already have a list here.
						List childList = (List) parentNodeChilds.get(parentNode);
						if (childList == null) {
							childList = new ArrayList();
							parentNodeChilds.put(parentNode, childList);
						}
						childList.add(ptlv);
					} else {
						ptlv.setLeaf(true);
						ptlv.setSubtask(false);
						parentLists.add(ptlv);
					}

					if (StringUtils.isEmpty(ptlv.getClassCode()))
						ptlv.setClassCode("MonthPlanAdjustLine");
					// 循环和审核人员处理
					if (ptlv.isLeaf()) {// 只给叶子节点设置循环人和审核人
						// Lookups use an empty-string key when there is no responsible department.
						// The put calls below still read ptv.getResponseDepart().getOid()
						// directly.
						String departOid = ptv.getResponseDepart() != null ? ptv
								.getResponseDepart().getOid()
								: "";

						Collection ps = (Collection) LoopPeoples.get(departOid);
						Collection es = (Collection) examinerPeoples
								.get(departOid);
						// Evaluation people are fetched once per department and cached in
						// LoopPeoples and examinerPeoples. When no weight setting exists, both
						// stay empty and nothing is cached, so the lookup repeats for each leaf.
						if (ps == null || es == null) {
							CheckPlanWeightSettingVO weightSettingVO = ScheduleManagerSettingsUtil
									.getInstance().getEvaluationWeight(
											ptv.getCompany(),
											ptv.getResponseDepart());
							if (weightSettingVO != null) {
								ps = weightSettingVO
										.getDepartmonthCheckEvaluationPerson();
								LoopPeoples
										.put(
												ptv.getResponseDepart()
														.getOid(),
												ps != null ? ps
														: new ArrayList());
								es = weightSettingVO
										.getDepartmonthManageEvaluationPerson();
								examinerPeoples
										.put(
												ptv.getResponseDepart()
														.getOid(),
												es != null ? es
														: new ArrayList());
							} else {
								ps = new ArrayList();
								es = new ArrayList();
							}
						}
						// Department directors are cached in the activity context under
						// checkPersonSet plus the department oid, so the service is called at most
						// once per department while that context lasts.
						Collection checkPersopns = (Collection) getBfpActivityContext()
								.get(
										"checkPersonSet"
												+ ptv.getDepartment().getOid());
						if (checkPersopns == null) {
							List<ServiceParam> paramList = new ArrayList();
							paramList.add(new ServiceParam(ptv.getDepartment(),
									DepartmentVO.class));
							checkPersopns = (Collection) this.InvokeCtrlService(
									"findDeptDirectorByDept", paramList);
							getBfpActivityContext().put(
									"checkPersonSet"
											+ ptv.getDepartment().getOid(),
									checkPersopns);
						}
						if (checkPersopns == null) {
							checkPersopns = new ArrayList();
						}
						Set persons = ptlv.getCheckPerson();
						if (persons != null) {
							// Membership is checked by substring against the joined oid string, so
							// a person whose oid appears inside that string is not added again.
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = checkPersopns.iterator(); it
									.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(checkPersopns);
						}
						ptlv.setCheckPerson(persons);

						persons = ptlv.getLoopPeople();
						if (persons != null) {
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = ps.iterator(); it.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(ps);
						}
						ptlv.setLoopPeople(persons);

						persons = ptlv.getExaminer();
						if (persons != null) {
							String oids = CollectionUtils.toString(persons,
									"oid");
							for (Iterator it = es.iterator(); it.hasNext();) {
								StaffVO s = (StaffVO) it.next();
								if (!oids.contains(s.getOid())) {
									persons.add(s);
								}
							}
						} else {
							persons = new HashSet();
							persons.addAll(es);
						}
						ptlv.setExaminer(persons);
					}
					ptlv.setIndex(index);
					index++;
					// 改变自己后，再合计
					if (ptlv.getOperationStatus() != 3
							&& ptlv.getWeight() != 0 && ptlv.isLeaf()
							&& ptlv.isAssess()) {
						weightSum += ptlv.getWeight();
					}
				}
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				// The calendar is read once here, so every line in this pass is judged against the
				// same current time.
				if (struIdEnable) {
					int s = 1001;
					// When any imported line has no struId, every top-level line, whether it came
					// from the file or was created for an unknown parent name, is renumbered from
					// 1001 in the order it was added to parentLists.
					for (MonthPlanAdjustLineVO p : parentLists) {
						p.setStruId(s + "");
						List<MonthPlanAdjustLineVO> childs = parentNodeChilds
								.get(p);
						// A parent with no progress yet is evaluated as if it had no feedback
						// rows, using status -1.
						if (p.getProgressStatus() <= 0) {
							ScheduleManagerHelper.calPlanFinishStatus(p, calendar, 0, "-1");
						}
						// Each child's struId is its parent's four-digit struId with its own
						// four-digit counter appended, so the first child of parent 1001 gets
						// 10011001 and the second gets 10011002.
						if (childs != null) {
							int ss = 1001;
							for (MonthPlanAdjustLineVO c : childs) {
								c.setStruId(p.getStruId() + ss);
								int feedbackRows = 0;
								String feedbackStatus = "-1";
								// 单引号转义，防止拼接的取值破坏 SQL
								List feedbacks = findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK "
										+ " where ftasksingleoid='"+ String.valueOf(c.getTaskSingleOid()).replace("'", "''")+"' "
										+ " and fclassOid='"+String.valueOf(c.getOid()).replace("'", "''")+"'"
										+ " and fStatus=3 ORDER BY FFEEDBACKDATE desc;");
								// The latest approved feedback, fStatus 3 ordered newest first,
								// supplies the schedule status. When there is none, the status
								// stays -1 with zero rows.
								if (feedbacks != null && !feedbacks.isEmpty()) {
									feedbackRows = 1;
									feedbacks = (List) feedbacks.get(0);
									feedbackStatus = feedbacks.get(0) + "";
								}
								ScheduleManagerHelper.calPlanFinishStatus(c,
										calendar, feedbackRows, feedbackStatus);
								ss++;
							}
						}
						s++;
					}
				}
				ptv.setWeightSum(weightSum);
				ptv.setMonthPlanAdjustLine(col);
				gettaskscore(ptv);
				enrollOprValueObject(ptv);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}



}
