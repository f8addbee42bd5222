package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {

	/**
	 * 生成月计划任务<br>
	 * 
	 * @throws BfpException
	 */
	public void insertGeneratePlan() throws BfpException {
		// When the request carries no deptOid, department, year and month come from the voucher
		// itself and no task filter applies. Otherwise every value comes from request parameters,
		// and planYear and planMonth must then parse as integers.
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) getValueObject();
		String deptOid = null;
		String showResponseDepart = "false";
		int planYear = 0;
		int planMonth = 0;
		String taskOids = null;
		String taskSingleOids = null;
		if (getParameter("deptOid") == null) {
			deptOid = vo.getResponseDepart() != null ? vo.getResponseDepart().getOid() : null;
			showResponseDepart = "false";
			planYear = vo.getPlanYear();
			planMonth = vo.getPlanMonth();
			taskOids = null;
			taskSingleOids = null;
		} else {
			deptOid = getParameter("deptOid");
			showResponseDepart = getParameter("showResponseDepart") == null ? "false" : "true";
			planYear = Integer.parseInt(getParameter("planYear"));
			planMonth = Integer.parseInt(getParameter("planMonth"));
			taskOids = getParameter("taskOids");
			taskSingleOids = getParameter("taskSingleOids");
		}
		String[] oids = new String[0];
		// Each selected id keeps its surrounding single quotes after the split. The membership
		// checks below therefore look up "'" + taskSingleOid + "'".
		if(!(taskSingleOids == null || "".equals(taskSingleOids))) {
			taskSingleOids.replaceAll("'", "");
			oids = taskSingleOids.split(",");
		}
		int index = 0;
		int struId = 1000;
		Collection<MonthPlanAdjustLineVO> col = new HashSet<MonthPlanAdjustLineVO>();// 新生成的数据
		Collection<MonthPlanAdjustLineVO> cols = vo.getMonthPlanAdjustLine();// 已存在的数据
		Map colls = ScheduleManagerHelper.CollectionToMap(vo.getMonthPlanAdjustLine(), "taskSingleOid");// 已存在的数据的Map
		
		// 1-按个人维度生成 2-按部门生成
		String monthPlanImportRule = ((Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthGenerate", vo.getCompany(), null)).booleanValue() ? "2" : "1";
		// 按部门生成时，已存在的数据只保留计划类型为4的行
		if("2".equals(monthPlanImportRule) && CollectionUtils.isNotEmpty(cols)) {
			Iterator it = cols.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO)it.next();
				if(l.getPlanType() != 4) {
					if(vo.getOprStatus() == 1) {
						it.remove();
					}else if(vo.getOprStatus() == 2) {
						l.setOprStatus((short) 3);
					}
					continue;
				}else {
					col.add(l);
				}
			}
		}
		
		Map leafMap = new HashMap();
		if (cols != null && cols.size() > 0) {
			List<MonthPlanAdjustLineVO> list = new ArrayList<MonthPlanAdjustLineVO>(cols);
			CollectionUtils.sort(list, "struId");
			// The next top-level struId is the first four digits of the largest existing struId.
			// For example, "10051002" gives 1005, and the increment below makes the next one 1006.
			String ss = ((MonthPlanAdjustLineVO) list.get(list.size() - 1)).getStruId();
			struId = Integer.valueOf(ss.substring(0, 4)).intValue();
			// Non-leaf rows are keyed by taskSingleOid so that a subtask can find its parent row.
			for (MonthPlanAdjustLineVO l : list)
				if ((!l.isLeaf()) && (!StringUtils.isEmpty(l.getTaskSingleOid())))
					leafMap.put(l.getTaskSingleOid(), l);
		} else {
			cols = new HashSet<MonthPlanAdjustLineVO>();
		}

		struId++;
		index++;
		List dataList = new ArrayList();
		// 获取生成的任务集合
		if("2".equals(monthPlanImportRule)) {
			// The department rule computes the generated tasks here. The personal rule takes them
			// ready-made from the activity context under "totalLineList".
			dataList = getGenerateDataList(colls, vo.getVersionNum(), vo.getCompany(), deptOid, planYear, planMonth, taskOids);
		}else {
			dataList = (List) getBfpActivityContext().get("totalLineList");
		}
		long t1 = System.currentTimeMillis();
		List<String> list = null;
		if (oids.length > 0) {// 选中了其中的某个子任务
			list = new ArrayList<String>();
			Collections.addAll(list, oids);
		} 
		Collection lines = vo.getMonthPlanAdjustLine();
		if ((lines != null)) {
			// Parent rows are also keyed by oid and by name, because a subtask's superiorTask is
			// looked up in this same map.
			List leafs = CollectionUtils.fetch(lines, "leaf==false");
			if (leafs != null) {
				Iterator it = leafs.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO p = (MonthPlanAdjustLineVO) it.next();
					leafMap.put(p.getOid(), p);
					leafMap.put(p.getName(), p);
				}
			}
		}
		
		List<MonthPlanAdjustLineVO> rlinelist = new ArrayList<MonthPlanAdjustLineVO>();
		if ((dataList != null) && (!dataList.isEmpty())) {
			StringBuffer message = new StringBuffer();
			List<MonthPlanAdjustLineVO> ylinelist = new ArrayList<MonthPlanAdjustLineVO>();
			if ((lines != null))
				ylinelist = new ArrayList<MonthPlanAdjustLineVO>(lines);
			Iterator iterator = dataList.iterator();
			while (iterator.hasNext()) {
				MonthPlanAdjustLineVO monthPlanLine = (MonthPlanAdjustLineVO) iterator.next();
				// Any existing row that matches a generated task is remembered. When versionNum is
				// above 10, those rows are later marked with operation status 3.
				for (MonthPlanAdjustLineVO yline : ylinelist) {
					if (monthPlanLine.getTaskSingleOid().equals(yline.getTaskSingleOid())) {
						rlinelist.add(yline);
					}
				}
				// With no subtask selection, every generated task is processed. With a selection,
				// only the selected tasks are processed.
				if (((list == null) || (list.isEmpty()) || (list.contains("'" + monthPlanLine.getTaskSingleOid() + "'")))) {
					MonthPlanAdjustLineVO line = null;
					// For version 10, a task with a submitted feedback whose status is completed
					// is reported in the message. If that task already has a row, the row is kept,
					// a status of 3 is reset to the voucher's status, and no new row is built.
					if (vo.getVersionNum() == 10) {
						// 检查是否存在提交中且已完成的反馈单
						String sql = "select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK where FSCHEDULESTATUS in(1,5,7) and ftasksingleoid=? and fstatus=2 ORDER BY FFEEDBACKDATE desc";
						List<ServiceParam> paramList = new ArrayList<ServiceParam>();
						paramList.add(new ServiceParam(sql, String.class));
						paramList.add(new ServiceParam(new Object[] { monthPlanLine.getTaskSingleOid() }, Object[].class));
						List rs = (List) InvokeCtrlService("findBySQL", paramList);
						if (CollectionUtils.isNotEmpty(rs)) {
							message.append(new StringBuilder("任务名称<").append(monthPlanLine.getName()).append(">存在提交中且反馈状态为已完成的反馈单！").append("</br>").toString());
							if ((colls != null) && (!colls.isEmpty())) {
								line = (MonthPlanAdjustLineVO) colls.get(monthPlanLine.getTaskSingleOid());
								if (line != null) {
									if (line.getOprStatus() == 3) {
										if (vo.getOprStatus() == 1)
											line.setOprStatus((short) 1);
										else if (vo.getOprStatus() == 2)
											line.setOprStatus((short) 2);
									}
									col.add(line);
									continue;
								}
							}
						}
					}
					// An existing row is reused only when specific subtasks were chosen and the
					// voucher already has lines.
					if (((list != null) && (!list.isEmpty()) && (lines != null) && (!lines.isEmpty()) && (list.contains("'" + monthPlanLine.getTaskSingleOid() + "'")))) {
						line = (MonthPlanAdjustLineVO) colls.get(monthPlanLine.getTaskSingleOid());
					}

					// 已存在且未删除的行只更新基本信息
					if (line != null && line.getOprStatus() != 3 && line.getOperationStatus() != 3) {
						line.setProject(monthPlanLine.getProject());
						line.setTaskType(monthPlanLine.getTaskType());
						line.setControlLevel(monthPlanLine.getControlLevel());
						line.setName(monthPlanLine.getName());
						line.setStandard(monthPlanLine.getStandard());
						line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
						line.setPlanEndDate(monthPlanLine.getPlanEndDate());
						line.setKey(monthPlanLine.isKey());
						line.setMilestone(monthPlanLine.isMilestone());
						line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
						continue;
					}
					line = (MonthPlanAdjustLineVO) createNewDetailValueObject(getMClass("monthPlanAdjustLine"));
					line.setPlanClassify(monthPlanLine.getPlanClassify());
					line.setOperationStatus((short) 1);
					line.setProject(monthPlanLine.getProject());
					line.setTaskClass(monthPlanLine.getTaskClass());
					line.setPutForward(monthPlanLine.isPutForward());
					line.setPlanType(monthPlanLine.getPlanType());
					line.setAssess(true);//默认为考核
					line.setIsHost(true);//主办
					line.setTaskType(monthPlanLine.getTaskType());
					line.setControlLevel(monthPlanLine.getControlLevel());
					line.setName(monthPlanLine.getName());
					line.setStandard(monthPlanLine.getStandard());
					line.setPlanBeginDate(monthPlanLine.getPlanBeginDate());
					line.setPlanEndDate(monthPlanLine.getPlanEndDate());
					line.setResponsePeople(monthPlanLine.getResponsePeople());
					line.setCoorDepart(monthPlanLine.getCoorDepart());
					line.setTaskContent(monthPlanLine.getTaskContent());
					line.setWeight(monthPlanLine.getWeight());
					line.setProcess(monthPlanLine.getProcess());
					line.setTaskSingleOid(monthPlanLine.getTaskSingleOid());
					line.setClassCode(monthPlanLine.getClassCode());
					line.setAttentionType(monthPlanLine.getAttentionType());
					line.setCheckPerson(monthPlanLine.getCheckPerson());
					line.setLastMonth(monthPlanLine.isLastMonth());
					line.setAssignedPerson(monthPlanLine.getAssignedPerson());
					line.setSchedule(monthPlanLine.getSchedule());
					line.setTaskScore(monthPlanLine.getTaskScore());
					line.setTaskGerScore(monthPlanLine.getTaskGerScore());
					line.setKey(monthPlanLine.isKey());
					line.setMilestone(monthPlanLine.isMilestone());
					line.setGroupManagementNode(monthPlanLine.getGroupManagementNode());
					if (monthPlanLine.isSubtask()) {
						String superiorTask = monthPlanLine.getSuperiorTask();
						MonthPlanAdjustLineVO parent = (MonthPlanAdjustLineVO) leafMap.get(superiorTask);
						if (parent == null) {
							parent = (MonthPlanAdjustLineVO) leafMap.get(monthPlanLine.getTaskSingleOid());
						}
						if (parent != null) {
							try {
								// The parent is copied rather than moved. The copy gets a new oid,
								// plan type 3 and zeroed scores, and it is registered under
								// superiorTask so that later siblings attach to this copy instead
								// of cloning again. If cloning fails, the original parent object
								// is modified.
								parent = (MonthPlanAdjustLineVO) parent.clone();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
							parent.setOprStatus((short) 1);
							parent.setPlanType((short) 3);
							parent.setOid(StringUtils.gennerateCode());
							leafMap.put(superiorTask, parent);
							leafMap.put(parent.getTaskSingleOid(), parent);
							parent.setStruId("" + struId);
							parent.setSelfScore(BigDecimal.ZERO);
							parent.setCheckScore(BigDecimal.ZERO);
							parent.setManagerScore(BigDecimal.ZERO);
							struId++;

							parent.setLeaf(false);
							col.add(parent);
							List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + parent.getOid() + "')");
							// A child's struId is its parent's struId followed by a four-digit
							// counter. For example, parent "1003" with last child "10031001" gives
							// the new child "10031002". When the fetch returns null, the counter
							// is 1000.
							int sstruId = 1000;
							if (childs != null) {
								CollectionUtils.sort(childs, "struId");
								MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
								String tempStruId = ll.getStruId();
								if ((tempStruId != null) && (tempStruId.length() > 4))
									sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length()));
								sstruId++;
							}
							line.setSuperiorTask(parent.getOid());
							line.setSuperiorTaskName(parent.getName());
							line.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
						} else {
							// If the parent is not in leafMap, it is found by oid among the
							// generated tasks, then matched by taskSingleOid against rows built in
							// this run. If neither lookup finds it, the subtask gets no parent and
							// no struId.
							MonthPlanAdjustLineVO pline = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(dataList,
									"oid.equals('" + monthPlanLine.getSuperiorTask() + "')");
							if (pline != null) {
								String ptaskSingleOid = pline.getTaskSingleOid();
								MonthPlanAdjustLineVO pNline = (MonthPlanAdjustLineVO) CollectionUtils.fetchFirst(col,
										"taskSingleOid.equals('" + ptaskSingleOid + "')");
								if (pNline != null) {
									List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + pNline.getOid() + "')");
									int sstruId = 1000;
									if (childs != null) {
										CollectionUtils.sort(childs, "struId");
										MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
										String tempStruId = ll.getStruId();
										if ((tempStruId != null) && (tempStruId.length() > 4))
											sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
										sstruId++;
									}
									line.setSuperiorTask(pNline.getOid());
									line.setSuperiorTaskName(pNline.getName());
									line.setStruId(new StringBuilder(String.valueOf(pNline.getStruId())).append(sstruId).toString());
								}
							}
						}
					} else {
						line.setStruId("" + struId);
						struId++;
					}
					line.setSubtask(monthPlanLine.isSubtask());
					line.setLeaf(monthPlanLine.isLeaf());
					// The line falls back to the voucher's department when the generated task has
					// none.
					line.setResponseDepart((monthPlanLine.getResponseDepart() == null) ? vo.getResponseDepart() : monthPlanLine.getResponseDepart());
					Set<StaffVO> examiners = monthPlanLine.getExaminer();
					// Examiners are added to the line's existing set rather than replacing it.
					Set ns = line.getExaminer();
					if (ns == null) {
						ns = new HashSet();
						line.setExaminer(ns);
					}
					if (examiners != null) {
						for (StaffVO staff : examiners) {
							ns.add(staff);
						}
					}
					line.setSchedule(monthPlanLine.getSchedule());
					line.setRealBeginDate(monthPlanLine.getRealBeginDate());
					line.setRealEndDate(monthPlanLine.getRealEndDate());
					line.setProgressStatus(monthPlanLine.getProgressStatus());
					line.setFeedbackStatus((short) 1);
					line.setParentSchedule(monthPlanLine.getParentSchedule());
					line.setIndex(index);
					index++;
					line.setParent(vo);
					line.setOprStatus((short) 1);
					// The oid is generated through the login's connection, replacing whatever the
					// detail factory assigned.
					line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					col.add(line);
				}
			}
			if ((message != null) && (StringUtils.isNotEmpty(message.toString())))
				vo.setAddInfo("errmessage", message);
		}
		// Above version 10, the new rows are merged into the existing lines. Otherwise the
		// voucher's lines are replaced by the rows collected in this run.
		if ((lines != null) && (!lines.isEmpty()) && (vo.getVersionNum() > 10)) {
			for (MonthPlanAdjustLineVO line : rlinelist) {
				Iterator it = lines.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if (line.getOid().equals(l.getOid())) {
						l.setOperationStatus((short) 3);
					}
				}
			}
			lines.addAll(col);

			// 重新设置index和struid
			index = 0;
			struId = 1000;
			if (CollectionUtils.isNotEmpty(lines)) {
				List collist = new ArrayList(lines);
				sortTreeDatas(collist);
				Map m = ScheduleManagerHelper.ListToMap(collist);
				Iterator it = collist.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if ((l != null) && (l.getOprStatus() != 3)) {
						l.setIndex(index);
						if (l.isSubtask()) {
							String superiorTask = l.getSuperiorTask();
							MonthPlanAdjustLineVO parent = m.get(superiorTask) == null ? null : (MonthPlanAdjustLineVO) m.get(superiorTask);
							if (parent != null) {
								List childs = CollectionUtils.fetch(lines, "superiorTask!=null&&superiorTask.equals('" + superiorTask + "')");
								int sstruId = 1000;
								if (childs != null) {
									CollectionUtils.sort(childs, "struId");
									MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
									String tempStruId = ll.getStruId();
									if ((tempStruId != null) && (tempStruId.length() > 4))
										sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
									sstruId++;
								}
								l.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
							}
						} else
							l.setStruId("" + struId);
					}
					struId++;
					index++;
				}
			}
			vo.setMonthPlanAdjustLine(lines);
		} else {
			// 重新设置index和struid
			index = 0;
			struId = 1000;
			if (CollectionUtils.isNotEmpty(col)) {
				List collist = new ArrayList(col);
				sortTreeDatas(collist);
				Map m = ScheduleManagerHelper.ListToMap(collist);
				Iterator it = collist.iterator();
				while (it.hasNext()) {
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) it.next();
					if ((l != null) && (l.getOprStatus() != 3)) {
						l.setIndex(index);
						if (l.isSubtask()) {
							String superiorTask = l.getSuperiorTask();
							MonthPlanAdjustLineVO parent = m.get(superiorTask) == null ? null : (MonthPlanAdjustLineVO) m.get(superiorTask);
							if (parent != null) {
								List childs = CollectionUtils.fetch(col, "superiorTask!=null&&superiorTask.equals('" + superiorTask + "')");
								int sstruId = 1000;
								if (childs != null) {
									CollectionUtils.sort(childs, "struId");
									MonthPlanAdjustLineVO ll = (MonthPlanAdjustLineVO) childs.get(childs.size() - 1);
									String tempStruId = ll.getStruId();
									if ((tempStruId != null) && (tempStruId.length() > 4))
										sstruId = Integer.valueOf(tempStruId.substring(tempStruId.length() - 4, tempStruId.length())).intValue();
									sstruId++;
								}
								l.setStruId(new StringBuilder(String.valueOf(parent.getStruId())).append(sstruId).toString());
							}
						} else
							l.setStruId("" + struId);
					}
					struId++;
					index++;
				}
			}
			vo.setMonthPlanAdjustLine(col);
		}
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(vo, MonthPlanAdjustVO.class));
		// The service returns the stored voucher, and it replaces the local one for everything
		// that follows.
		vo = (MonthPlanAdjustVO) InvokeCtrlService("insertGenerateDeptPlan", splist);
		gettaskscore(vo);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
		addInitData("displayAssess", getParameter("displayAssess"));
		addInitData("displayDel", getParameter("displayDel"));
		addInitData("showdep", showResponseDepart);
		addInitData("displaySubtaskPlan", getParameter("displaySubtaskPlan"));
		vo.getMonthPlanAdjustLine();
		// Above version 10, company, year and month are locked on the edit UI.
		if (vo.getVersionNum() > 10) {
			enrollComponentStatus("model.oprValueObject.company", true, true);
			enrollComponentStatus("model.oprValueObject.planYear", true, true);
			enrollComponentStatus("model.oprValueObject.planMonth", true, true);
		}

		long t2 = System.currentTimeMillis();
		System.out.println(new StringBuilder("自动生成任务查询后返回耗时：").append(t2 - t1).append("ms").toString());
		// This check reads the value object from the current context, not the voucher returned by
		// the service.
		if (getValueObject().getOprStatus() == 2)
			enrollComponentStatus("model.oprValueObject.company", true, true);
	}
}
