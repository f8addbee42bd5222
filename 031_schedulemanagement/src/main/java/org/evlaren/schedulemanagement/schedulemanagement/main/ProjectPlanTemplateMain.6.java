package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements
		IProjectPlanTemplateMain {

	private class FrontTaskLineDeVO extends FrontTaskLineVO {
		public static final String FRONTTASKNAME = "frontTaskName";

		private String frontTaskName;

		public String getFrontTaskName() {
			return frontTaskName;
		}

		public void setFrontTaskName(String frontTaskName) {
			this.frontTaskName = frontTaskName;
		}

		public static final String FRONTT = "frontT";

		private String frontT;

		/**
		 * The short frontType maps to a relation label: 0 finish-finish, 1 finish-start, 2
		 * start-finish, 3 start-start. Any other value gives an empty string, and the frontT field
		 * is never read here.
		 */
		public String getFrontT() {
			short num = super.getFrontType();
			if (num == 0) {
				return "完成-完成";
			} else if (num == 1) {
				return "完成-开始";
			} else if (num == 2) {
				return "开始-完成";
			} else if (num == 3) {
				return "开始-开始";
			}
			return "";
		}

		public void setFrontT(String frontT) {

			this.frontT = frontT;
		}
	}

	/**
	 * 该方法主要用于明细确定时数据处理的方法。
	 * @throws BfpException
	 */
	public void showInformationDetail() throws BfpException {
		// The activity entry is cleared before the detail view is rebuilt.
		getBfpActivityContext().put("activity", null);
		// 获取明细
		ProjectPlanTemplateLineVO newVo = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();

		ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) getValueObject();
		Collection plat = vo.getProjectPlanTemplateLine();

		// 明细数据处理
		List title = getfrontTaskLineTitle();
		FrontTaskLineDeVO lineDe = new FrontTaskLineDeVO();
		List listD = new ArrayList();
		try {
			Collection coll = newVo.getFrontTaskLine();
			// Each front task line is copied into lineDe, and its front task name is resolved by
			// matching its plan template line oid against the header's lines. The first match
			// wins.
			for (Iterator it = coll.iterator(); it.hasNext();) {
				// 循环把前置任务行的数据拷贝给 lineDe
				FrontTaskLineVO taskLine = (FrontTaskLineVO) it.next();
				lineDe = (FrontTaskLineDeVO) HwtBeanCopier.copy(taskLine,
						lineDe);

				// 实现处理拷贝到虚拟类里面
				if (lineDe.getPlanTemplateLine() != null) {
					String oids = lineDe.getPlanTemplateLine().getOid();
					if (oids != null && !"".equals(oids)) {
						for (Iterator it1 = plat.iterator(); it1.hasNext();) {
							ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it1
									.next();
							if (template.getOid().equals(oids)) {
								lineDe.setFrontTaskName(template.getTaskName());
								break;
							}
						}
					}
				}
				listD.add(lineDe);
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		// 明细数据处理end
		getBfpActivityContext().put("frontTaskLineList", listD);
		getBfpActivityContext().put("frontTaskLineTitle", title);

		// 常规操作
		addInitData("oprDetailValueObject", newVo);

		// The metadata class of the line value object drives the edit UI, the constants and the
		// property map bound to "oprDetailValueObject".
		MUI mui = getCurrentEditMUI(getMClass(new ProjectPlanTemplateLineVO()
				.getMClassCode()));

		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass(new ProjectPlanTemplateLineVO().getMClassCode()));
		setPropertyMap(getMClass(new ProjectPlanTemplateLineVO().getMClassCode()), "oprDetailValueObject");
		initialData();
	}

	private static String oidRecord = "";

	/**
	 * 新增明细的启动事件
	 * @throws BfpException
	 */
	@Override
	public void createDetail() throws BfpException {
		super.createDetail();
		String oid = "";

		String beforeInsertLine = getParameter("beforeInsertLine");
		String afterInsertLine = getParameter("afterInsertLine");
		String newInsertLine = getParameter("newInsertLine");
		if (newInsertLine != null && !"".equals(newInsertLine)
				&& "true".equals(newInsertLine)) {
			oid = getParameter("oid");
		}

		String continueSave = getParameter("continueSave");

		// Throws if the "property" parameter is absent. Only projectPlanTemplateLine detail
		// creation is handled; other properties leave the record from super.createDetail
		// untouched.
		if (getParameter("property").equals("projectPlanTemplateLine")) {
			ProjectPlanTemplateVO vo = (ProjectPlanTemplateVO) getValueObject();
			ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) getBfpActivityContext()
					.get("oprDetailValueObject");

			ProjectPlanTemplateLineVO template = null;

			// A template line is looked up only on a fresh insert with an oid, not on
			// continue-save. It feeds genStruID and the specialized plan type in the default
			// branch.
			if (continueSave == null && oid != null && !"".equals(oid)) {
				template = getProjectPlanLine(oid);
			}
			planLine.setParent(vo);
			planLine.setLeaf(true); // 默认是叶子节点
			planLine.setFormationType((short) 1);
			planLine.setMasterORspecial((short) 1);
			// Each new line gets a fresh generated id from the login's connection, separate from
			// its oid.
			planLine.setTaskSingleOid(ObjectIdGenerator
					.generateId(ServiceContext._singleton().getConnection(
							getLoginNo())));
			planLine.setStandardPeroidEmu((short) 1);
			Collection lines = vo.getProjectPlanTemplateLine();

			// An empty detail collection becomes an empty set so the map and list building below
			// never sees null.
			if (CollectionUtils.isEmpty(lines)) {
				lines = new HashSet();
			}

			Map struidMap = ScheduleManagerHelper.CollectionToMap(lines,
					"struid");
			Map lineMap = ScheduleManagerHelper.CollectionToMap(lines,
					"oid");

			List<ProjectPlanTemplateLineVO> detailDataList = new ArrayList<ProjectPlanTemplateLineVO>(
					lines);

			sortTreeDatas(detailDataList);
			if (beforeInsertLine != null && !"".equals(beforeInsertLine)
					&& "true".equals(beforeInsertLine)) {
				oid = getParameter("oid");
				String struid = "";
				if (lineMap.get(oid) != null) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lineMap
							.get(oid);
					if (line != null && StringUtils.isNotEmpty(line.getStruid()))
						struid = line.getStruid();
				}

				String bStruid = "";
				String oneStruid = "";
				// Only the last two characters of the selected line's struid pick the branch. This
				// throws if the selected oid was not found, because struid then stays empty and
				// substring gets a negative start.
				if ("00"
						.equals(struid.substring(
								(struid.length() - 2), struid.length())
								+ "")) {

					// 选中的ID在当前层级同级的上一个小于i的ID
					oneStruid = updateStruIdValue(struid, -648);
					if (struidMap.get(oneStruid) != null) {
						String cstruid = oneStruid;
						// The scan keeps the largest same-length struid in [oneStruid, struid).
						// The new line then goes one past that sibling and never collides with an
						// existing one.
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) detailDataList
									.get(i);

							if (line != null
									&& line.getStruid().compareTo(oneStruid) >= 0 //大于等于
									&& line.getStruid().compareTo(struid) < 0
									&& line.getStruid().length() == struid
											.length()
									&& line.getStruid().compareTo(cstruid) > 0) {
								cstruid = line.getStruid(); // 得到当前分组最大的竖向
							}
						}

						struid = updateStruIdValue(cstruid, 1); // 当前分组最大的+1
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}

				} else {
					int sum = 0;
					bStruid = struid.substring(0, (struid.length() - 2));
					if (struid.length() > 4) {
						bStruid = struid.substring(struid.length() - 4, struid
								.length()
								- 2);
					}

					// The candidate comes from the two characters before the last pair plus "00".
					// If that struid is already in struidMap, the candidate is cleared and
					// existing siblings get renumbered instead of reused.
					oneStruid = updateStruIdValue(bStruid + "00", 648);
					if (struidMap.get(oneStruid) != null) {
						oneStruid = "";
					}

					if (StringUtils.isEmpty(oneStruid)) {

						String startStruid = "";
						String endstruid = "";

						// Struids are compared as plain strings, so this split depends on
						// lexicographic order against bStruid + "i0". It decides whether the lines
						// after the selection move up by one or the lines before it move down by
						// one.
						if (struid.compareTo(bStruid + "i0") > 0) {
							startStruid = updateStruIdValue(struid, -1);
							endstruid = updateStruIdValue(bStruid + "00", 1296);
							sum = 1;
						} else {
							sum = -1;
							startStruid = bStruid + "00";
							endstruid = struid;
							struid = updateStruIdValue(struid, -1);
						}

						String struid_y = "";
						String struid_q4 = "";
						// detailDataList was sorted by sortTreeDatas, so a same-length sibling is
						// always visited before its descendants. That lets struid_y and struid_q4
						// carry the sibling's old and new prefix into the nested branch.
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) detailDataList
									.get(i);
							if (line != null
									&& line.getStruid()
											.compareTo(startStruid) > 0
									&& line.getStruid().compareTo(endstruid) < 0) {

								if (line.getStruid().length() == struid
										.length()) {
									struid_y = line.getStruid();
									struid_q4 = updateStruIdValue(struid_y,
											sum);
									line.setStruid(struid_q4);
								}

								// A descendant keeps its own tail and only swaps the prefix. For
								// example, sibling "AB10" becoming "AB11" turns child "AB10CD00"
								// into "AB11CD00".
								if (line.getStruid().length() > struid.length()
										&& struid_y
												.equals(line
														.getStruid()
														.substring(
																0,
																struid.length()))) {
									String nstruid = struid_q4
											+ line
													.getStruid()
													.substring(
															struid.length(),
															line.getStruid()
																	.length());
									line.setStruid(nstruid);
								}
							}
						}
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}
				}

				planLine.setStruid(struid);

				// Top-level struids are four characters, so only nested lines have a parent. The
				// parent is the struid minus its last four characters, and the new line inherits
				// its specialized plan type. fetchFirst returning null for a missing parent would
				// throw here.
				if (struid.length() != 4) {
					String parentStruidw = struid.substring(0, struid.length()
							- 4); // 上层节点
					ProjectPlanTemplateLineVO curLine = (ProjectPlanTemplateLineVO) CollectionUtils
							.fetchFirst(lines, "'" + parentStruidw
									+ "'.equals(struid)");
					planLine.setSpecializedPlanType(curLine
							.getSpecializedPlanType());
				}
			} else if (afterInsertLine != null && !"".equals(afterInsertLine)
					&& "true".equals(afterInsertLine)) {

				oid = getParameter("oid");
				String struid = "";
				if (lineMap.get(oid) != null) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lineMap
							.get(oid);
					if (line != null && StringUtils.isNotEmpty(line.getStruid()))
						struid = line.getStruid();
				}

				String bStruid = "";
				String oneStruid = "";
				if ("00".equals(struid.substring((struid.length() - 2),
						struid.length())
						+ "")) {

					// 选中的ID在当前层级同级的下一个ID
					oneStruid = updateStruIdValue(struid, 648);
					if (struidMap.get(oneStruid) != null) {
						String cstruid = oneStruid;
						// Mirror of the before-insert scan: it keeps the smallest same-length
						// struid in (struid, oneStruid), and the new line goes one below it.
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) detailDataList
									.get(i);

							if (line != null
									&& line.getStruid().compareTo(struid) > 0 // 大于struid
									&& line.getStruid().compareTo(oneStruid) < 0
									&& line.getStruid().length() == struid
											.length()
									&& line.getStruid().compareTo(cstruid) < 0) {
								cstruid = line.getStruid(); // 得到当前分组最小的竖向
							}
						}

						struid = updateStruIdValue(cstruid, -1); // 当前分组最小的-1
					} else {
						// 如果当前层级的下一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}

				} else {
					int sum = 0;
					bStruid = struid.substring(0, (struid.length() - 2));
					if (struid.length() > 4) {
						bStruid = struid.substring(struid.length() - 4, struid
								.length()
								- 2);
					}

					oneStruid = updateStruIdValue(bStruid + "00", 648);
					if (struidMap.get(oneStruid) != null) {
						oneStruid = "";
					}

					if (StringUtils.isEmpty(oneStruid)) {

						String startStruid = "";
						String endstruid = "";

						// Unlike the before-insert branch this test uses >=, and here the selected
						// struid itself is the exclusive lower bound. Only strictly later siblings
						// shift, and the new line takes the selected struid plus one.
						if (struid.compareTo(bStruid + "i0") >= 0) {
							startStruid = struid;
							endstruid = updateStruIdValue(bStruid + "00", 1296);
							sum = 1;
							struid = updateStruIdValue(struid, 1);
						} else {
							sum = -1;
							startStruid = bStruid + "00";
							// When shifting backwards, the upper bound is the selected struid plus
							// one, so the selected line itself is included in the shift.
							endstruid = updateStruIdValue(struid, 1);
						}

						String struid_y = "";
						String struid_q4 = "";
						for (int i = 0; i < detailDataList.size(); i++) {
							ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) detailDataList
									.get(i);

							if (line != null
									&& line.getStruid()
											.compareTo(startStruid) > 0
									&& line.getStruid().compareTo(endstruid) < 0) {

								if (line.getStruid().length() == struid
										.length()) {
									struid_y = line.getStruid();
									struid_q4 = updateStruIdValue(struid_y,
											sum);
									line.setStruid(struid_q4);
								}

								if (line.getStruid().length() > struid.length()
										&& struid_y
												.equals(line
														.getStruid()
														.substring(
																0,
																struid.length()))) {
									String nstruid = struid_q4
											+ line
													.getStruid()
													.substring(
															struid.length(),
															line.getStruid()
																	.length());
									line.setStruid(nstruid);
								}
							}
						}
					} else {
						// 如果当前层级的上一个层级ID没有被占用，则使用该ID
						struid = oneStruid;
					}
				}

				planLine.setStruid(struid);

				if (struid.length() != 4) {
					String parentStruidw = struid.substring(0, struid.length()
							- 4); // 上层节点
					ProjectPlanTemplateLineVO curLine = (ProjectPlanTemplateLineVO) CollectionUtils
							.fetchFirst(lines, "'" + parentStruidw
									+ "'.equals(struid)");
					planLine.setSpecializedPlanType(curLine
							.getSpecializedPlanType());
				}
			} else {
				// Plain append: the struid is derived from the template line, which may be null
				// when no oid was supplied.
				String strId = genStruID(template);
				planLine.setStruid(strId);

				if (template != null)
					planLine.setSpecializedPlanType(template
							.getSpecializedPlanType()); // 专业类别
				if (template != null)
					planLine.setAddInfo("isFeed", true);

			}
			planLine.setFeedbackNode(true);

			enrollOprDetailValueObject(planLine);
			addInitData("oprDetailValueObject", planLine);
		}
	}

	/**
	 * 变更分组管理节点，联动变更和取消变更里程碑节点
	 */
	public void changeGroupManagementNode() {

		setUiEvent(true);
		String res = "";
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) getDetailValueObject();
		if (line != null && line.getGroupManagementNode() != null) {
			// Returns "true" or "false" as text for the client, or an empty string when no group
			// management node is set.
			res = line.getGroupManagementNode().isMilestone() + "";
		}

		addInitData("returnValue", res);

	}

	/**
	 * 节点上浮
	 * 
	 * @throws BfpException
	 */
	public void upgradeNode() throws BfpException {
		setUiEvent(true);

		// 获取当前节点
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();
		// 获取主表
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) getValueObject();
		Collection coll = ptv.getProjectPlanTemplateLine();

		String struid = ptlv.getStruid();
		ptlv.getTaskCode();

		boolean flag = false;
		// A top-level node has no parent to rise above, so the method only reports success.
		if (struid.length() != 4) {
			String parentStruid = struid.substring(0, (struid.length() - 4));

			List<ProjectPlanTemplateLineVO> list = null;
			List<ProjectPlanTemplateLineVO> list1 = null;

			if (parentStruid.length() == 4) {
				list = findLineNextAllLayer(coll, "");
				list1 = findLineNextLayer(coll, "");
			} else {
				list = findLineNextAllLayer(coll, parentStruid.substring(0,
						(parentStruid.length() - 4)));
				list1 = findLineNextLayer(coll, parentStruid.substring(0,
						(parentStruid.length() - 4)));
			}

			// If the grandparent has exactly one child, the old parent becomes a leaf after this
			// node leaves it.
			if (list1 != null && list1.size() == 1) {
				flag = true;
			}

			list = sortTreeDatas(list);

			String sameParentStruid = "";
			String oldParentStruid = "";
			for (int i = 0; i < list.size(); i++) {
				ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) list
						.get(i);

				if (line.getStruid().equals(parentStruid) && flag) {
					line.setLeaf(true);
				}

				// Siblings of the parent that sort after it shift up by one to open the slot right
				// after the parent. Their descendants are re-prefixed in the next branch, which
				// relies on the sorted order.
				if (parentStruid.length() == line.getStruid().length()
						&& line.getStruid().compareTo(parentStruid) >= 1) {

					oldParentStruid = line.getStruid();
					String newStrId = updateStruIdValue(line.getStruid(), 1);
					sameParentStruid = newStrId;
					line.setStruid(newStrId);
				} else if (sameParentStruid != null
						&& !"".equals(sameParentStruid)
						&& line.getStruid().length() > oldParentStruid
								.length()
						&& oldParentStruid.equals(line.getStruid().substring(0,
								parentStruid.length()))) {
					String ends = line.getStruid().substring(
							parentStruid.length(),
							line.getStruid().length());
					String newLineStruid = sameParentStruid + ends;
					line.setStruid(newLineStruid);
				}
			}

			// The promoted node takes the slot just after its old parent. Its subtree is then
			// re-prefixed from the old struid to the new one.
			String newStruid = updateStruIdValue(parentStruid, 1);

			for (Iterator<ProjectPlanTemplateLineVO> it = coll.iterator(); it
					.hasNext();) {
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it
						.next();
				if (projectPlan.getOid().equals(ptlv.getOid())) {
					projectPlan.setStruid(newStruid);
					break;
				}
			}

			// The subtree is collected by the old struid, which the promoted node no longer has,
			// so only its descendants are rewritten here.
			List curr = findLineNextAllLayer(coll, struid);

			for (Iterator it = curr.iterator(); it.hasNext();) {
				ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO) it
						.next();
				String newEndStruid = currentptlv.getStruid().substring(
						struid.length(), currentptlv.getStruid().length());
				currentptlv.setStruid(newStruid + newEndStruid);
			}
		}

		addInitData("returnValue", true);
		this.initialDetail();

	}

	/**
	 * 任务编号的修改 把末尾的值改变
	 * 
	 * @param code
	 * @param num
	 * @return 新任务编号
	 */
	public String endAddTaskCode(String code, int num) {
		// Only the last single character is treated as a digit. For example, ("T9", 1) gives "T10"
		// and ("T3", -1) gives "T2". A non-digit last character makes parseInt throw
		// NumberFormatException.
		String end = code.substring(code.length() - 1, code.length()); // 末尾的值
		int sum = Integer.parseInt(end) + num;
		end = code.substring(0, (code.length() - 1)) + sum;
		return end;
	}

	/**
	 * 节点下浮
	 * 
	 * @throws BfpException
	 */
	public void demotionNode() throws BfpException {
		setUiEvent(true);

		// 获取当前节点
		ProjectPlanTemplateLineVO ptlv = (ProjectPlanTemplateLineVO) getCurrentDetailValueObject();
		// 获取主表
		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) getValueObject();
		Collection coll = ptv.getProjectPlanTemplateLine();

		ProjectPlanTemplateLineVO targetTemplateLineVO = null;
		String struid = ptlv.getStruid();

		// The loop finds the sibling just before the current node in sorted order, which becomes
		// the new parent. If the node is the first child, targetTemplateLineVO stays null.
		List<ProjectPlanTemplateLineVO> list = findLineNextLayer(coll, struid
				.substring(0, (struid.length() - 4)));
		list = sortTreeDatas(list);
		String beforeStruid = "";
		String beforeCode = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) list
						.get(i);
				if (line.getOid().equals(ptlv.getOid())) {
					break;
				}
				targetTemplateLineVO = line;
				beforeStruid = line.getStruid();
			}
		}

		String newStruid = "";
		String newCode = "";

		List<ProjectPlanTemplateLineVO> beforelist = findLineNextLayer(coll,
				beforeStruid);
		beforelist = sortTreeDatas(beforelist);
		// With existing children, the node is appended after the last child of the new parent.
		// Otherwise it becomes the first child, and the new parent stops being a leaf.
		if (beforelist != null && beforelist.size() > 0) {
			ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) beforelist
					.get(beforelist.size() - 1);
			newStruid = updateStruIdValue(line.getStruid(), 1);
		} else {
			newStruid = genStruID(targetTemplateLineVO);
			targetTemplateLineVO.setLeaf(false);
		}

		for (Iterator<ProjectPlanTemplateLineVO> it = coll.iterator(); it
				.hasNext();) {
			ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it
					.next();
			if (projectPlan.getOid().equals(ptlv.getOid())) {
				projectPlan.setStruid(newStruid);
			}
		}

		// Descendants keep their tail under the new prefix. For example, moving "0001" to
		// "00000100" turns "00010001" into "0000010000010001"... the depth grows by one level for
		// the whole subtree.
		List curr = findLineNextAllLayer(coll, struid);
		for (Iterator it = curr.iterator(); it.hasNext();) {
			ProjectPlanTemplateLineVO currentptlv = (ProjectPlanTemplateLineVO) it
					.next();
			String newEndStruid = currentptlv.getStruid().substring(
					struid.length(), currentptlv.getStruid().length());
			currentptlv.setStruid(newStruid + newEndStruid);
		}

		addInitData("returnValue", true);
		this.initialDetail();

	}
}
