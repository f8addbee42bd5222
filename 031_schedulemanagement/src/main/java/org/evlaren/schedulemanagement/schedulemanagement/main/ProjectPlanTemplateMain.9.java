package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		System.currentTimeMillis();

		/** 处理计划生成的序号 */
		if ("projectPlanTemplateLine".equals(params.get("name"))) {
			Map taskmap = new HashMap();

			List list = new ArrayList();
			if (dataList != null && !dataList.isEmpty()) {

				list.addAll(dataList);
				// Lines are sorted by struid first so that task codes and the running index follow
				// tree order, because a parent's struid is a prefix of its children's.
				CollectionUtils.sort(list, "struid");
				// An empty struid selects the root-level lines (struids of length 4); they are
				// numbered 1, 2, 3 and their children get codes such as "2.1" via setNextTaskCode.
				List lists = this.findLineNextLayer(list, "");
				int code = 1;
				for (int i = 0; i < lists.size(); i++) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) lists.get(i);
					String newCode = code + "";
					line.setTaskCode(newCode);
					/** 判断时候是否有子节点,用来设置是否是叶子节点* */
					List nextStruidList = this.findLineNextLayer(list, line.getStruid());
					if (nextStruidList != null && !nextStruidList.isEmpty()) {
						line.setLeaf(false);
					} else {
						line.setLeaf(true);
					}
					if (nextStruidList != null && !nextStruidList.isEmpty()) {
						this.setNextTaskCode(list, line.getStruid(), newCode);
					}

					code++;
				}
				int index = 1;// 序号从1开始显示

				Map map = new HashMap();
				Iterator it = list.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it.next();

					if (line != null) {
						// Lines with oprStatus 3 are skipped here, so they get no index and cannot
						// be referenced as predecessors below.
						if (line.getOprStatus() != 3) {
							line.setIndex(index);

							map.put(line.getOid(), line);
							// taskmap is keyed by taskSingleOid and is placed in the activity
							// context under a per-login key, so it is replaced on every load of
							// this grid.
							taskmap.put(line.getTaskSingleOid(), line);
							index++;

							line.setAddInfo("indexstr", line.getIndex());

						}
					}
				}

				// 设置前置任务
				it = list.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) it.next();

					if (line != null) {
						if (line.getOprStatus() != 3) {
							String beforeTaxkCode = "";
							String beforeTaxkCode2 = "";

							// Each predecessor is written as index + link-type code + delay; for
							// example index 3, delay 2 gives "3<type>+2", delay -1 gives
							// "3<type>-1", and delay 0 adds nothing. A predecessor whose line was
							// skipped above is left out.
							if (CollectionUtils.isNotEmpty(line.getFrontTaskLine())) {
								List l = new ArrayList();
								l.addAll(line.getFrontTaskLine());
								CollectionUtils.sort(l, "planTemplateLine.struid");
								Iterator it1 = l.iterator();
								while (it1.hasNext()) {
									FrontTaskLineVO front = (FrontTaskLineVO) it1.next();
									if (front.getOprStatus() != 3) {

										ProjectPlanTemplateLineVO frontline = front.getPlanTemplateLine();

										if (frontline != null && map.get(frontline.getOid()) != null) {
											ProjectPlanTemplateLineVO lvo = (ProjectPlanTemplateLineVO) map.get(frontline
													.getOid());
											// The separator check uses the HTML string, which is
											// non-empty exactly when the plain string is, so both
											// lists stay aligned.
											if (!StringUtils.isEmpty(beforeTaxkCode2)) {
												beforeTaxkCode += ",";
												beforeTaxkCode2 += ",";
											}

											String beforeTaxkCodevalue = String.valueOf(lvo.getIndex())
													+ TaskLinkTypeCon.getTypeCode(front.getFrontType())
													+ ((front.getDelayTime() < 0) ? (Object) Integer.valueOf(front.getDelayTime())
															: ((front.getDelayTime() == 0) ? "" : ("+" + front
																	.getDelayTime())));
											beforeTaxkCode += beforeTaxkCodevalue;
											beforeTaxkCode2 += "<a href=\"#\" onclick=\"showinformationLineView('"
													+ frontline.getOid() + "');\" "
													+ " style=\"text-decoration:underline;color:blue\"" + "title=\"点击查看\">"
													+ beforeTaxkCodevalue + "</a>";
										}
									}
								}
							}

							line.setAddInfo("beforeTaxkCode2", beforeTaxkCode2);
							line.setBeforeTaxkCode(beforeTaxkCode);

							String durationText = "";
							if (line.getStandardPeroidEmu() == 1) {
								durationText = line.getStandardPeroid() == 0 ? "" : (line.getStandardPeroid() + "天");
							} else if (StringUtils.isNotEmpty(line.getDurationText())) {
								// Any existing "天/层" suffix is removed before it is added again,
								// so reloading the grid does not repeat the suffix.
								durationText = line.getDurationText().replace("天/层", "") + "天/层";
							}
							line.setDurationText(durationText);
						}
					}
				}

			}
			getBfpActivityContext().put(getLoginNo() + "ProjectPlanTemplateLines_coll", taskmap);

			// The grid is fed the struid-sorted copy rather than the caller's collection.
			dataList = list;
			// 计算计划颜色
			calPlanColor(dataList, null);
		}

		long t2 = System.currentTimeMillis();
		JSONObject json = super.getJqGridJsonData(params, dataList, page, property, mActivity);

		if ("projectPlanTemplateLine".equals(params.get("name"))) {
			// The rendered rows are kept in the activity context for the later print and Excel
			// export.
			getBfpActivityContext().put("printExportToExcel", json.get("rows"));
		}

		t2 = System.currentTimeMillis();

		return json;
	}

	/**
	 * 设置其他节点的任务编号
	 * 构成:上一个节点的编号+固定格式字符串.+从1到n的递增数字
	 * 
	 * @param dataList
	 * @param struid
	 * @param code
	 */
	private void setNextTaskCode(Collection dataList, String struid, String code) {
		// Children are numbered recursively in struid order, so a child's code is its parent's
		// code plus ".j", with j starting at 1 for each parent.
		List nextStruidList = this.findLineNextLayer(dataList, struid);
		CollectionUtils.sort(nextStruidList, "struid");
		int j = 1;
		for (int i = 0; i < nextStruidList.size(); i++) {
			ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) nextStruidList.get(i);
			String newCode = code + "." + j;
			line.setTaskCode(newCode);
			List list = this.findLineNextLayer(dataList, line.getStruid());
			if (list != null && list.size() > 0) {
				this.setNextTaskCode(dataList, line.getStruid(), newCode);
			}
			j++;
		}

	}

	@Override
	public MAction getAction() {
		return super.getAction();
	}

	@Override
	public MActivity getMActivity() {
		return super.getMActivity();
	}

	/**
	 * 根据父结构(如果父是根那么parent为空)的ID获得相应的新的子结构ID
	 * 
	 * @param projectPlanVO
	 * @return 新的子结构ID
	 */
	private String genStruID(ProjectPlanTemplateLineVO projectPlanVO) throws BfpException {

		String currentStruID = "";
		ProjectPlanTemplateLineVO o = null;
		if (projectPlanVO != null) {
			currentStruID = projectPlanVO.getStruid();
			ProjectPlanTemplateVO plan = projectPlanVO.getParent();
			// Only reached with a non-null line, whose parent plan is assumed to be set and to
			// hold a non-null line collection.
			Collection projectPlanLine = plan.getProjectPlanTemplateLine();
			Iterator it = projectPlanLine.iterator();
			ProjectPlanTemplateLineVO temp = null;
			int i = 0;
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it.next();
				// A direct child's struid is exactly four characters longer than its parent's and
				// starts with it; the sibling with the greatest struid by string order is kept as
				// the base for the next id.
				if (template.getStruid().length() - 4 == projectPlanVO.getStruid().length()) {
					if (template.getStruid().substring(0, projectPlanVO.getStruid().length())
							.equals(projectPlanVO.getStruid())) {
						if (temp == null) {
							temp = template;
						} else {
							if (temp.getStruid().compareTo(template.getStruid()) < 0) {
								temp = template;
							}
						}
						i++;
					}
				}

			}
			o = temp;

		} else {

			ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
			Collection projectPlanLine = plan.getProjectPlanTemplateLine();

			ProjectPlanTemplateLineVO temp = null;
			if (projectPlanLine != null) {

				Iterator it = projectPlanLine.iterator();
				while (it.hasNext()) {
					ProjectPlanTemplateLineVO template = (ProjectPlanTemplateLineVO) it.next();
					if (template.getStruid().length() == 4) {

						if (temp == null) {
							temp = template;
						} else {

							if (temp.getStruid().compareTo(template.getStruid()) < 0) {
								temp = template;
							}
						}
					}
				}
			}

			o = temp;

		}

		if (o == null) {
			// With no existing sibling, the first child segment is "1100", appended to the
			// parent's struid, or used alone at root level.
			currentStruID += "1100";
		} else {
			String last4 = "";
			if (o.getStruid().length() > 4) {
				last4 = o.getStruid().substring(o.getStruid().length() - 4, o.getStruid().length());
			} else {
				last4 = o.getStruid();
			}

			// The last four characters are read as a base-36 number; adding 1296 (36 squared)
			// bumps the second character of the segment by one, e.g. "1100" is 1*46656+1*1296 =
			// 47952, plus 1296 gives 49248, which prints as "1200". A segment that reaches "zz00"
			// rolls over to five characters.
			int i = Integer.parseInt(last4, 36);
			int j = i + 1296;
			currentStruID += Integer.toString(j, 36);

			// The padding checks the whole id, not only the new segment, so it only takes effect
			// at root level where the id is a single segment.
			if (currentStruID.length() == 1) {
				currentStruID = "000" + currentStruID;
			} else if (currentStruID.length() == 2) {
				currentStruID = "00" + currentStruID;
			} else if (currentStruID.length() == 3) {
				currentStruID = "0" + currentStruID;
			}

		}

		return currentStruID;
	}

	/**
	 * 根据OID获得相应的计划行
	 * 
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private ProjectPlanTemplateLineVO getProjectPlanLine(String oid) throws BfpException {

		ProjectPlanTemplateLineVO planLine = null;
		ProjectPlanTemplateVO plan = (ProjectPlanTemplateVO) this.getValueObject();
		Collection projectPlanLine = plan.getProjectPlanTemplateLine();

		Iterator it = projectPlanLine.iterator();
		while (it.hasNext()) {
			ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();
			// Lines marked with oprStatus 3 are never returned; null means no live line has that
			// oid.
			if (projectPlan.getOid().equals(oid) && projectPlan.getOprStatus() != 3) {
				planLine = projectPlan;
				break;
			}
		}
		return planLine;
	}

	/**
	 * 根据指定的增量值修改 StruID 值并返回
	 * 
	 * @param struid
	 * @param sum
	 * @return
	 */
	public String updateStruIdValue(String struid, int sum) {
		String beforelast4 = "";
		String last4 = "";
		// A struid of four characters or fewer is treated entirely as the last segment and gets no
		// prefix.
		if (struid.length() > 4) {
			beforelast4 = struid.substring(0, struid.length() - 4);
			last4 = struid.substring(struid.length() - 4, struid.length());
		} else {
			last4 = struid;
		}
		String currentStruID = "";

		// Same base-36 arithmetic as genStruID, but on the last segment only, with a caller-chosen
		// step; a negative sum can move the segment down, and the prefix before it is kept
		// unchanged.
		int i = Integer.parseInt(last4, 36);
		int j = i + sum;
		currentStruID += Integer.toString(j, 36);

		if (currentStruID.length() == 1) {
			currentStruID = "000" + currentStruID;
		} else if (currentStruID.length() == 2) {
			currentStruID = "00" + currentStruID;
		} else if (currentStruID.length() == 3) {
			currentStruID = "0" + currentStruID;
		}
		return beforelast4 + currentStruID;

	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		// 计划明细不显示 projectPlanTemplateLine_Control 功能
		if (StringUtils.isNotEmpty(property) && property.equals("projectPlanTemplateLine")) {
			if (CollectionUtils.isNotEmpty(actionList)) {
				List list = new ArrayList();
				Iterator it = actionList.iterator();
				while (it.hasNext()) {
					MActivityAction action = (MActivityAction) it.next();
					String code = action.getMAction().getCode();
					if (!"projectPlanTemplateLine_Control".equals(code)) {
						list.add(action);
					}
				}
				actionList = list;
			}
		}
		return actionList;
	}

	/**
	 * Drop-down menu entries are registered under keys built from the action code; the Node ids 1
	 * to n are the values the page sends back for each item.
	 */
	public void getListMenuName() {
		List list = this.getMActivity().getMActivityActionList();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			MActivityAction mActivityAction = (MActivityAction) it.next();
			String code = mActivityAction.getMAction().getCode();

			if ("projectPlanTemplateLine_Control".equals(code)) {
				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "68");
				List menus = new ArrayList();
				menus.add(new Node("1", "上移"));
				menus.add(new Node("2", "下移"));
				menus.add(new Node("3", "升级"));
				menus.add(new Node("4", "降级"));
				addInitData(code + "Lists", menus);

			} else if ("projectPlanTemplateLine_create".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "73");
				List menus = new ArrayList();
				menus.add(new Node("1", "新建"));
				menus.add(new Node("2", "新建子节点"));
				menus.add(new Node("3", "之前插入"));
				menus.add(new Node("4", "之后插入"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_import".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导入"));
				menus.add(new Node("2", "ProjectXML导入"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_setting".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "125");
				List menus = new ArrayList();
				menus.add(new Node("1", "批量设置-责任人"));
				menus.add(new Node("2", "批量设置-责任部门"));
				menus.add(new Node("3", "批量设置-检查人"));
				menus.add(new Node("4", "批量设置-配合部门"));
				addInitData(code + "Lists", menus);
			} else if ("projectPlanTemplateLine_export".equals(code)) {

				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导出"));
				addInitData(code + "Lists", menus);
			}
		}
	}

	@Override
	public void initHeaderUI() throws BfpException {

		super.initHeaderUI();
	}

	/**
	 * 查看前置任务
	 */
	public void checkfrontTask() throws BfpException {
		setUiEvent(true);

		boolean result = false;
		
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		
		if (line != null) {
			Collection coll = line.getFrontTaskLine();
			// True only when the current line has at least one predecessor entry, whether or not
			// those entries are already marked with oprStatus 3.
			if(coll != null && coll.size() != 0 && !coll.isEmpty()){
				result = true;
			}
		}

		this.addInitData("returnValue", result);
		

	}
	
	/**
	 * 删除前置任务
	 */
	public void removeFrontTask() throws BfpException {
		setUiEvent(true);
		
		this.getParameter("struid");
		
		ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) this.getCurrentDetailValueObject();
		
		if (line != null) {
			Collection coll = line.getFrontTaskLine();
			if(coll != null && coll.size() != 0 && !coll.isEmpty()){
				Iterator it = coll.iterator();
				while(it.hasNext()){
					FrontTaskLineVO front = (FrontTaskLineVO) it.next();
					// Predecessors are only marked with status 3, not removed from the collection;
					// the grid skips them when building predecessor text.
					front.setOprStatus((short) 3);
				}
			}
		}

		this.addInitData("returnValue", true);
		

	}
	
	/**
	 * 判断当前选中节点是不是兄弟节点中的第一个节点或者最后一个节点
	 */
	public void checkfirst() throws BfpException {
		setUiEvent(true);

		String result = "";
		
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");

		ProjectPlanTemplateVO ptv = (ProjectPlanTemplateVO) this.getValueObject();

		ProjectPlanTemplateLineVO ptlv = null;

		Collection<ProjectPlanTemplateLineVO> col = ptv.getProjectPlanTemplateLine();
		Iterator iters = col.iterator();
		while (iters.hasNext()) {
			ProjectPlanTemplateLineVO ptlv_ = (ProjectPlanTemplateLineVO) iters.next();
			if (ptlv_.getOid().equals(oid)) {
				ptlv = ptlv_;
			}
		}

		// Assumes the oid matches a line; siblings are found through the parent prefix, which is
		// the struid minus its last four characters.
		String struid = ptlv.getStruid();
		if (!"".equals(struid)) {
			List list = this.findLineNextLayer(ptv.getLine("projectPlanTemplateLine"), struid.substring(0,
					struid.length() - 4));
			list = this.sortTreeDatas(list);
			int index = list.indexOf(ptlv);

			// An empty result means the move is allowed; "moveUp" or "moveDown" marks that the
			// line is already first or last among its siblings.
			if (moveType.equals("moveDown") && index == list.size() - 1) {
				result = "moveDown";
			}
			if (moveType.equals("moveUp") && index == 0) {
				result = "moveUp";
			}

		}
		this.addInitData("returnValue", result);
		
	}

	/**
	 * Returns every live descendant at any depth, found by struid prefix, excluding oprStatus 3
	 * and status 7.
	 */
	protected List findLineNextAllLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null) {
			Iterator<ProjectPlanTemplateLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();
				if (projectPlan.getStruid().length() > struid.length()) {
					if (projectPlan.getStruid().substring(0, struid.length()).equals(struid)) {
						if (projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7) {
							list.add(projectPlan);
						}
					}
				}
			}

		}
		return list;

	}
	
	protected List findLineAllLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null) {
			// Walks up from the direct parent to the root by removing four characters at a time;
			// an ancestor that is not found stops the shortening, so the same lookup is repeated
			// for the remaining steps.
			struid = struid.substring(0, struid.length() - 4);
			int c = struid.length()/4 ;
			for(int j=0; j<c ; j++){
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) CollectionUtils
						.fetchFirst(
								projectPlanLine,
								"struid.equals('"
										+ struid + "')");
				if(projectPlan != null){
					list.add(projectPlan);
					if(struid.length() != 4)
						struid = struid.substring(0, struid.length() - 4);
				}
			}			
		}
		return list;

	}

	/**
	 * Returns only direct children, i.e. struid exactly four characters longer with a matching
	 * prefix, excluding oprStatus 3 and status 7. An empty struid yields the root level.
	 */
	protected List findLineNextLayer(Collection projectPlanLine, String struid) {
		List list = new ArrayList();

		if (projectPlanLine != null && !projectPlanLine.isEmpty()) {
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanTemplateLineVO projectPlan = (ProjectPlanTemplateLineVO) it.next();

				if (projectPlan.getStruid().length() - 4 == struid.length()) {
					if (projectPlan.getStruid().substring(0, struid.length()).equals(struid)
							&& projectPlan.getOprStatus() != 3 && projectPlan.getStatus() != 7) {
						String showDelete = this.getParameter("showDelete");
						boolean temp = true;
						if (showDelete != null && "false".equalsIgnoreCase(showDelete)) {
							temp = false;
						}
						boolean show = getBfpActivityContext().get("show") != null;
						if (show) {
							temp = false;
						}

						// if update Ui-action and delete line then return
						// no deleted line
						if (temp) {
							// Both branches add the same lines because deleted ones were already
							// filtered out above, so the showDelete and "show" flags do not change
							// the result.
							if (projectPlan.getOprStatus() != 3) {
								list.add(projectPlan);
							}
						} else if (projectPlan.getOprStatus() != 3) {
							// 全部任务
							list.add(projectPlan);
						}
					}
				}
			}
		}
		return list;
	}

}
