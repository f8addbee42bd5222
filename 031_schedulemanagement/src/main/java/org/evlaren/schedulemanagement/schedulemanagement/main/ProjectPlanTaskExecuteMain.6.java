package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.SpecialClassCon;
import org.evlaren.schedulemanagement.constant.feedbackStatusCon;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanWarnSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTaskBookVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProjectPlanTaskExecuteMain extends GeneralBasicDataMain implements
		IProjectPlanTaskExecuteMain {
	/**
	 * Returns the direct children of the node whose structure id is struid, taken from a flat
	 * collection. A child's struid is the parent's struid plus exactly four characters, so "0001"
	 * yields "00010001" but not "000100010001". Returns an empty list when the collection is null.
	 */
	protected List findLineNextLayer(Collection projectPlanLine, String struid,
			boolean flag, String projectOid) {
		List list = new ArrayList();
		ProjectPlanTaskBookVO projectPlan = null;
		if (projectPlanLine == null) {
			return list;
		}
		Iterator it = projectPlanLine.iterator();
		while (it.hasNext()) {
			projectPlan = (ProjectPlanTaskBookVO) it.next();
			if ((projectPlan.getStruid().length() - 4) == struid.length()) {
				if (projectPlan.getStruid().substring(0, struid.length())
						.equals(struid)) {
					// Rows with oprStatus 3 are never returned.
					if (projectPlan.getOprStatus() != 3) {
						String projectStr = projectPlan.getProject() == null ? ""
								: projectPlan.getProject().getOid();
						// An empty struid asks for the top layer, which is returned for every
						// project without checking projectOid.
						if (struid.length() == 0) {
							list.add(projectPlan);
							continue;
						}
						// Below the top layer, only rows of the requested project are kept. A row
						// with no project has "" as its project id here.
						if (!projectStr.equals(projectOid)) {
							continue;
						}
						if (flag == projectPlan.isMaster()) {
							list.add(projectPlan);
							continue;
						} else {
							list.add(projectPlan);
						}
					}
				}
			}

		}
		return list;
	}

	/**
	 * 备忘录：对节点进行排序项目、人员、四色预警
	 */
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}

		// Sorts in place on one concatenated key. Each part is right-padded to a fixed width so
		// parts compare field by field, as long as no value is longer than its width. Key order:
		// status rank, project code, special type code, task code, then whether the current user
		// is involved.
		Collections.sort(treeDatas, new Comparator() {

			public int compare(Object o1, Object o2) {
				ProjectPlanTaskBookVO line1 = (ProjectPlanTaskBookVO) o1;
				ProjectPlanTaskBookVO line2 = (ProjectPlanTaskBookVO) o2;
				if (line1 != null && line2 != null) {
					String sortStatus1 = "0";
					String sortStatus2 = "0";

					sortStatus1 = (String) getColorStatus(line1, null).get(
							"planStatus");

					// Status rank is: delayed 1, running 2, not started 3, completed 4. A row with
					// no status, when its control level is 0 or less, keeps "" and sorts before
					// all ranked rows.
					if ("未开始".equals(sortStatus1)) {
						sortStatus1 = "3";
					} else if ("执行中".equals(sortStatus1)) {
						sortStatus1 = "2";
					} else if ("延期".equals(sortStatus1)) {
						sortStatus1 = "1";
					} else if ("已完成".equals(sortStatus1)) {
						sortStatus1 = "4";
					}

					sortStatus2 = (String) getColorStatus(line2, null).get(
							"planStatus");

					if ("未开始".equals(sortStatus2)) {
						sortStatus2 = "3";
					} else if ("执行中".equals(sortStatus2)) {
						sortStatus2 = "2";
					} else if ("延期".equals(sortStatus2)) {
						sortStatus2 = "1";
					} else if ("已完成".equals(sortStatus2)) {
						sortStatus2 = "4";
					}

					sortStatus1 = String.format("%-10s", sortStatus1);
					sortStatus2 = String.format("%-10s", sortStatus2);
					// Rows with no project get "Z" so they fall after projects whose codes sort
					// below "Z".
					String projectcode1 = line1.getProject() == null ? "Z"
							: ((ProjectVO) line1.getProject()).getCode();
					String projectcode2 = line2.getProject() == null ? "Z"
							: ((ProjectVO) line2.getProject()).getCode();
					projectcode1 = String.format("%-100s", projectcode1);
					projectcode2 = String.format("%-100s", projectcode2);
					String typecode1 = line1.getSpecialType() == null ? ""
							: line1.getSpecialType().getCode();
					String typecode2 = line2.getSpecialType() == null ? ""
							: line2.getSpecialType().getCode();
					typecode1 = String.format("%-100s", typecode1);
					typecode2 = String.format("%-100s", typecode2);
					String code1 = String.format("%-100s", line1.getCode());
					String code2 = String.format("%-100s", line2.getCode());

					// "0" when the current user's staff record is a duty or check person of the
					// row, so within equal keys the user's own tasks come first.
					String user1 = (line1.getDutyPerson() != null && line1
							.getDutyPerson().contains(getUser().getStaff()))
							|| (line1.getCheckPerson() != null && line1
									.getCheckPerson().contains(getUser().getStaff())) ? "0"
							: "1";
					String user2 = (line2.getDutyPerson() != null && line2
							.getDutyPerson().contains(getUser().getStaff()))
							|| (line2.getCheckPerson() != null && line2
									.getCheckPerson().contains(getUser().getStaff())) ? "0"
							: "1";
					user1 = String.format("%-10s", user1);
					user2 = String.format("%-10s", user2);

					return (sortStatus1 + projectcode1 + typecode1 + code1 + user1)
							.compareTo(sortStatus2 + projectcode2 + typecode2
									+ code2 + user2);
				} else {
					// Null elements compare as equal to everything.
					return 0;
				}
			}
		});

		return treeDatas;
	}

	/**
	 * Returns a map with "color" and "planStatus". Both are "" when the control level is 0 or
	 * less. For levels 1 to 4, the warn set is read from the activity context and overrides the
	 * argument. For any other positive level, the argument is used. When no warn set is found,
	 * fixed default colors apply.
	 */
	public Map getColorStatus(ProjectPlanTaskBookVO ptlv, PlanWarnSetVO planWarnSet) {
		String color = "";
		String planStatus = "";
		Map result = new HashMap();
		short ControlLevel = ptlv.getControlLevel();
		if (ControlLevel > 0) {
			if (ControlLevel == 1) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_first") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_first");
			} else if (ControlLevel == 2) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_second") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_second");
			} else if (ControlLevel == 3) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_third") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_third");
			} else if (ControlLevel == 4) {
				planWarnSet = getBfpActivityContext().get("planWarnSet_fourth") == null ? null
						: (PlanWarnSetVO) getBfpActivityContext().get(
								"planWarnSet_fourth");
			}
			if (planWarnSet != null) {
				long newDateL = new Date(System.currentTimeMillis())
						.getTime();
				// A missing plan date counts as 0, the epoch. A row with no plan end and no real
				// end therefore always reads as delayed.
				long planBeginDatel = ptlv.getPlanBeginDate() == null ? 0
						: ptlv.getPlanBeginDate().getTime();
				long planEndDatel = ptlv.getPlanEndDate() == null ? 0
						: ptlv.getPlanEndDate().getTime();

				// These checks run in order and each later match overwrites the earlier one. A
				// real end date always wins as completed, and an overdue open row is delayed even
				// if it matched an earlier check.
				if (!ptlv.isFeedbackRows() && (planBeginDatel > newDateL)) {
					color = planWarnSet.getNoPerformColor();
					planStatus = "未开始";
				}
				// Rows with feedback only need an unpassed plan end to count as running. The begin
				// date is ignored for them.
				if (ptlv.getRealEndDate() == null
						&& ((!ptlv.isFeedbackRows() && (planBeginDatel <= newDateL && planEndDatel >= newDateL)) || (ptlv
								.isFeedbackRows() && planEndDatel >= newDateL))) {
					color = planWarnSet.getNormalColor();
					planStatus = "执行中";
				}
				if (ptlv.getRealEndDate() == null && planEndDatel < newDateL) {
					color = planWarnSet.getDelayColor();
					planStatus = "延期";
				}
				if (ptlv.getRealEndDate() != null) {
					color = planWarnSet.getCompleteColor();
					planStatus = "已完成";
				}
			} else {
				long newDateL = new Date(System.currentTimeMillis())
						.getTime();
				long planBeginDatel = ptlv.getPlanBeginDate() == null ? 0
						: ptlv.getPlanBeginDate().getTime();
				long planEndDatel = ptlv.getPlanEndDate() == null ? 0
						: ptlv.getPlanEndDate().getTime();
				if (!ptlv.isFeedbackRows() && (planBeginDatel > newDateL)) {
					color = "#666666";
					planStatus = "未开始";
				}
				if (ptlv.getRealEndDate() == null
						&& ((!ptlv.isFeedbackRows() && (planBeginDatel <= newDateL && planEndDatel >= newDateL)) || (ptlv
								.isFeedbackRows() && planEndDatel >= newDateL))) {
					color = "black";
					planStatus = "执行中";
				}
				if (ptlv.getRealEndDate() == null && planEndDatel < newDateL) {
					color = "#cc0000";
					planStatus = "延期";
				}
				if (ptlv.getRealEndDate() != null) {
					color = "#00ff00";
					planStatus = "已完成";
				}
			}
		}
		result.put("color", color);
		result.put("planStatus", planStatus);
		return result;

	}

	/**
	 * Builds one node as the body of a JavaScript object literal. Values sit in single quotes and
	 * go through escapeJsText. The text ends with "children:", so the caller must append the
	 * children value and close the object.
	 */
	private String parseJasonDataText(ProjectPlanTaskBookVO ptlv, String struId,
			PlanWarnSetVO planWarnSet) throws BfpException {
		boolean useWeight = false;
		PlanManageSystemSetVO planManageSystemSet = (PlanManageSystemSetVO) getBfpActivityContext()
				.get("planManageSystemSet");
		if (planManageSystemSet != null) {
			useWeight = planManageSystemSet.isUseWeight();
		}
		short warnControlLevel = planWarnSet == null ? Short.valueOf("-1")
				: planWarnSet.getControlLevel();

		StringBuilder dataStr = new StringBuilder();
		dataStr.append("OID:'" + escapeJsText(ptlv.getOid()) + "',");
		dataStr.append("'isLeaf':'" + ptlv.isLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.isMaster() + "',");
		dataStr.append("'backFeed':'" + ptlv.isBackFeed() + "',");
		dataStr.append("'struid':'" + escapeJsText(ptlv.getStruid()) + "',");
		dataStr.append("'feedbackStatusValue':'" + ptlv.getFeedbackStatus()
				+ "',");
		dataStr.append("'project':'"
				+ (ptlv.getProject() == null ? "" : escapeJsText(((ProjectVO) ptlv
						.getProject()).getName())) + "',");
		dataStr.append("'specialType':'"
				+ (ptlv.getSpecialType() == null ? "" : escapeJsText(ptlv.getSpecialType()
						.getName())) + "',");
		dataStr.append("'code':'" + escapeJsText((ptlv.isMaster() ? "M" : "S")
				+ ptlv.getCode()) + "',");
		dataStr.append("'name':'" + escapeJsText(ptlv.getName()) + "',");
		dataStr.append("'stage':'");
		dataStr.append("',");
		dataStr.append("'fiveClass':'");

		dataStr.append("',");

		dataStr.append("'keyNodes':'");

		dataStr.append("',");
		// 预警颜色
		dataStr.append("'warnColor':'");
		String color = "";
		String planStatus = "";
		// Color and status come from the same rule set used for sorting, so the displayed status
		// matches the sort order.
		Map result = getColorStatus(ptlv, planWarnSet);
		color = (String) result.get("color");
		planStatus = (String) result.get("planStatus");

		dataStr.append(escapeJsText(color));
		dataStr.append("',");
		// 状态
		dataStr.append("'planStatus':'" + planStatus + "',");
		// 特殊等级
		dataStr.append("'specialClass':'");
		dataStr.append(SpecialClassCon.getName(ptlv.getSpecialClass()));
		dataStr.append("',");
		// 控制等级
		dataStr.append("'controlLevel':'");
		dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
		dataStr.append("',");

		dataStr.append("'attentionType':'',");
		// 时间类型
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String bDateStr = "";
		String eDateStr = "";
		String rbDateStr = "";
		String reDateStr = "";
		String eEDateStr = "";

		if (ptlv.getPlanBeginDate() != null) {
			bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("'planBeginDate':'" + bDateStr + "',");
		if (ptlv.getPlanEndDate() != null) {
			eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + eDateStr + "',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");

		if (ptlv.getExpecteEndDate() != null) {
			eEDateStr = sdf.format(ptlv.getExpecteEndDate());
		}
		dataStr.append("'expecteEndDate':'" + eEDateStr + "',");
		if (ptlv.getRealBeginDate() != null) {
			rbDateStr = sdf.format(ptlv.getRealBeginDate());
		}
		dataStr.append("'realBeginDate':'" + rbDateStr + "',");
		if (ptlv.getRealEndDate() != null) {
			reDateStr = sdf.format(ptlv.getRealEndDate());
		}
		dataStr.append("'realEndDate':'" + reDateStr + "',");

		long between_days = ptlv.getDelay();
		dataStr.append("'delay':'" + between_days + "',");
		dataStr.append("'progress':'"
				+ (ptlv.getProgress() == null ? 0 : ptlv.getProgress().intValue())
				+ "',");

		String checkPersonNames = "";
		Collection<StaffVO> checkPersonCollection = ptlv.getCheckPerson();
		if (checkPersonCollection != null && checkPersonCollection.size() > 0) {
			for (StaffVO checkPerson : checkPersonCollection) {
				checkPersonNames += escapeJsText(checkPerson.getName()) + " ";
			}
		}
		dataStr.append("'checkPerson':'" + checkPersonNames + "',");

		String dutyPersonNames = "";
		Collection<StaffVO> dutyPersonCollection = ptlv.getDutyPerson();
		if (dutyPersonCollection != null && dutyPersonCollection.size() > 0) {
			for (StaffVO dutyPerson : dutyPersonCollection) {
				dutyPersonNames += escapeJsText(dutyPerson.getName()) + " ";
			}
		}
		dataStr.append("'dutyPerson':'" + dutyPersonNames + "',");
		dataStr.append("'responseDepart':'"
				+ (ptlv.getResponseDepart() == null ? "" : escapeJsText(ptlv
						.getResponseDepart().getName())) + "',");
		// 资源协调部门
		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
		if (dvoCon != null && dvoCon.size() > 0) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(escapeJsText(dvo.getName()) + " ");
			}
		}
		dataStr.append("',");
		dataStr.append("'beforeTask':'");

		dataStr.append("',");
		// 反馈信息-反馈设定

		if (ptlv.isBackFeed()) {
			dataStr.append("'feedbackStatus':'"
					+ feedbackStatusCon.getName(ptlv.getFeedbackStatus()) + "',");
		} else {
			dataStr.append("'feedbackStatus':'',");
		}

		// 最终备注
		dataStr.append("'finnallyRemark':'"
				+ (ptlv.getFinallyRemark() == null ? "" : escapeJsText(ptlv
						.getFinallyRemark())) + "',");

		// 复制分配人员
		dataStr.append("'assignedPerson':'',");
		// 反馈填报-是否反馈
		dataStr.append("'backFeedstr':'");
		if (ptlv.isBackFeed()) {
			dataStr.append("是',");
		} else {
			dataStr.append("否',");
		}
		// 关联要料单
		dataStr.append("'refenceNote':'',");
		dataStr.append("'taskSingleOid':'"
				+ (ptlv.getTaskSingleOid() == null ? "" : escapeJsText(ptlv
						.getTaskSingleOid())) + "',");
		dataStr.append("'classCode':'"
				+ (ptlv.getClassCode() == null ? "" : escapeJsText(ptlv.getClassCode()))
				+ "',");
		dataStr.append("'standard':'"
				+ (ptlv.getStandard() == null ? "" : escapeJsText(ptlv.getStandard()))
				+ "',");

		dataStr.append("'delayDay':'',");
		// 权重
		if (useWeight) {
			dataStr.append("'weight':'" + ptlv.getWeight() + "',");
		}
		dataStr.append("'scheduleStatus':'"
				+ progressStatusCon.getName(ptlv.getProgressStatus()) + "',");
		dataStr.append("'finallyPercent':'"
				+ (ptlv.getFinallyPercent() == null ? BigDecimal.ZERO : ptlv
						.getFinallyPercent()) + "',");
		dataStr.append("'remark':'"
				+ (ptlv.getRemark() == null ? "" : escapeJsText(ptlv.getRemark())) + "',");
		dataStr.append("children:");

		// Line breaks are stripped because the fragment is emitted as one line of script.
		return dataStr.toString().replaceAll("[\n\r]", "");
	}

	/**
	 * Escapes text for a quoted JavaScript string inside an HTML page. Less-than and greater-than
	 * become unicode escapes, so a value cannot end an enclosing script tag. U+2028 and U+2029 are
	 * escaped because they end a line inside a JavaScript string literal. A null value becomes the
	 * text "null".
	 */
	private static String escapeJsText(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '\\':
				sb.append("\\\\");
				break;
			case '\'':
				sb.append("\\'");
				break;
			case '"':
				sb.append("\\\"");
				break;
			case '<':
				sb.append("\\u003C");
				break;
			case '>':
				sb.append("\\u003E");
				break;
			case '\u2028':
				sb.append("\\u2028");
				break;
			case '\u2029':
				sb.append("\\u2029");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Merges several exceptions into one BizException, or returns null for a null or empty
	 * collection. Every exception is expected to be a BfpException with a message.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		}
		String message = "";
		BfpException bfpException = null;
		String remark = "";
		for (Iterator it = bfpExceptions.iterator(); it.hasNext();) {
			bfpException = (BfpException) it.next();
			// Messages are joined with a literal backslash and n, two characters, for use in
			// script text. Double quotes become single quotes so the message can sit in a
			// double-quoted string.
			message += bfpException.getMessage().replaceAll("\"", "'") + "\\n";
			remark += bfpException.getRemark() + "\\n";
		}
		// Drops the trailing two-character separator after the last message. The remark keeps its
		// trailing separator.
		BizException bizException = new BizException(message.substring(0,
				message.length() - 2));
		bizException.setRemark(remark);
		return bizException;
	}

	/**
	 * Returns the projects of the given company that have a plan, as "oid@name^" records joined
	 * together, for example "p1@Alpha^p2@Beta^". The text always ends with "^" when any project
	 * matches and is empty when none do.
	 */
	public void getProjectObject() throws BfpException {
		setUiEvent(true);
		String companyOid = this.getParameter("companyOid");// 公司唯一标识
		StringBuffer buffer = new StringBuffer();
		List inParams = new ArrayList();
		inParams.add(new ServiceParam(companyOid, String.class));
		List projectList = (List) InvokeCtrlService("findProjectByCompanyOid",
				inParams);
		if (projectList != null) {
			ProjectVO project = null;
			for (Iterator iterator = projectList.iterator(); iterator.hasNext();) {
				project = (ProjectVO) iterator.next();
				if (project.isPlan()) {
					String oidAndName = project.getOid() + "@"
							+ project.getName();
					buffer.append(oidAndName).append("^");
				}
			}
		}
		addInitData("returnValue", buffer);
	}
}
