/*
 * Serves a plan-line query screen whose rows come back as a nested tree. The queryData action
 * limits the query to lines whose parent plan has status 3, lets every row come back on one page,
 * and then stores the company and project plan lines in the activity context as "allInfoList".
 * initNewTreeList reads "queryList" and "allInfoList" from that context, copies coordinating
 * departments onto each hit, adds any missing ancestors of status-3 hits, and writes the tree text
 * to the HTTP response. The tree is built recursively by struid prefix, and each level's struid is
 * four characters longer than its parent's. showInfo separately returns one line's feedback
 * records with a grid title.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.web.utils.Page;

public class PlanTaskQueryMain extends PGeneralVoucherMain implements IPlanTaskQueryMain {
	@Override
	public void execAction(MAction action) throws BfpException {
		// After either branch, control still reaches the unconditional super.execAction at the end
		// of the method.
		if ("initial".equals(action.getCode())) {
			initialData();
		} else if ("queryData".equals(action.getCode())) {
			// These context entries are set before the superclass query runs; the clause keeps
			// only lines whose parent ProjectPlanVO has status 3.
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			getBfpActivityContext().put("customWhere", " and ProjectPlanLineVO.parent.oid in  (select ProjectPlanVO.oid from ProjectPlanVO ProjectPlanVO where ProjectPlanVO.status=3) ");// status
			// =
			// 3
			Page page = (Page) getBfpActivityContext().get("queryPage");
			// A Page is created if the context has none, and the page is stored back so the query
			// sees the raised size.
			if (page == null) {
				page = new Page();
			}
			// Integer.MAX_VALUE lets a single page take every matching row.
			page.setPageSize(Integer.MAX_VALUE);
			getBfpActivityContext().put("queryPage", page);

			super.execAction(action);

			// Runs after the query so that the company and project conditions in the context's
			// "queryData" drive the allInfoList lookup that initNewTreeList depends on.
			initialQueryListInfo();
		}
		// Runs for every action code, after any branch above.
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("initNewTreeList".equals(action.getCode())) {
			// initNewTreeList writes its own output to the response, so it maps to "none".
			return "none";
		} else if ("showInfo".equals(action.getCode())) {
			return "showInfo";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 显示计划行的进度反馈信息及表格标题
	 */
	public void showInfo() throws BfpException {
		showInformation();
		// The oid request parameter names the plan line whose feedback is shown.
		String planOid = getParameter("oid");

		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam("MQueryScheme", String.class)); // 查询模板
		// Fixed scheme key; the loaded scheme only supplies the grid's table title.
		serviceParamList.add(new ServiceParam("801303282146357901", String.class));
		MQueryScheme mqs = (MQueryScheme) InvokeCtrlService("findByPrimarykey", serviceParamList);

		serviceParamList = new ArrayList();
		// Only the oid is set on this probe object before it is passed to the feedback lookup.
		ProjectPlanLineVO pplv = new ProjectPlanLineVO();
		pplv.setOid(planOid);
		serviceParamList.add(new ServiceParam(pplv, ProjectPlanLineVO.class)); // 进度记录
		List list = (List) InvokeCtrlService("findFeedBackByProjectPlanLine", serviceParamList);
		addInitData("valueObjectList", list);
		addInitData("tableTitle", getQueryMain().getTableTitle(mqs)); // 表格标题
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		Page page = (Page) getBfpActivityContext().get("queryPage");
		if (page == null) {
			page = new Page();
		}
		// Same page handling as the queryData action, for queries that go straight through find.
		page.setPageSize(Integer.MAX_VALUE);
		getBfpActivityContext().put("queryPage", page);

		List list = super.find(queryScheme);
		return list;
	}

	public void initNewTreeList() throws BfpException {
		setUiEvent(true);
		try {
			List<ProjectPlanLineVO> newList = (List<ProjectPlanLineVO>) getBfpActivityContext().get("queryList");
			List<ProjectPlanLineVO> allInfoList = (List<ProjectPlanLineVO>) getBfpActivityContext().get("allInfoList");

			List<ProjectPlanLineVO> newListII = new ArrayList<ProjectPlanLineVO>();
			if (newList == null) {
				newList = new ArrayList<ProjectPlanLineVO>();
			}
			// The copy takes the added ancestors, because adding to newList while the loop walks
			// it would break the iteration.
			newListII.addAll(newList); // 将所有查询数据dump
			if ((newList != null) && (newList.size() > 0)) {
				for (ProjectPlanLineVO source : newList) {
					// Departments are merged for every hit, including those the status check below
					// skips.
					getProjectPlanLineInfo(source, allInfoList);
					// Only status-3 lines pull in their ancestors.
					if (source.getStatus() != 3) {
						// 不满足条件
						continue;
					}
					String struid = source.getStruid();
					String oid = source.getOid();
					// A four-character struid is a root. For example, "00010002" has the parent
					// "0001", so only longer struids query for parents.
					if (struid.length() > 4) {
						// 取所有上级节点数据
						List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
						serviceParamList.add(new ServiceParam(struid, String.class)); // struid
						serviceParamList.add(new ServiceParam(oid, String.class)); // oid
						List<ProjectPlanLineVO> searchList = (List<ProjectPlanLineVO>) InvokeCtrlService("getAllParentByStruidAndOid", serviceParamList);
						for (ProjectPlanLineVO search : searchList) {
							boolean isHave = false;
							for (ProjectPlanLineVO sourceII : newListII) {
								// Duplicates are matched by struid against everything collected so
								// far, including ancestors added earlier, so a shared parent is
								// added once.
								if (sourceII.getStruid().equals(search.getStruid())) {
									isHave = true;
									break;
								}
							}
							if (!isHave) {
								// 未存在，添加
								newListII.add(search);
							}
						}
					}
				}
			}
			if ((newListII != null) && (newListII.size() > 0)) { // 有数据

				String rs = "[]";
				StringBuffer sb = new StringBuffer();
				if ((newListII != null) && (newListII.size() > 0)) {
					// The list is sorted before planType is taken from its first element.
					newListII = sortTreeDatas(newListII);
					short planType = newListII.get(0).getPlanType();
					// An empty struId starts at the roots, because findLineNextLayer with "" picks
					// every four-character struid.
					getJasonText(sb, newListII, "", "", planType);
					rs = sb.toString();
				}

				// 最终输出
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				// The tree text passes through StringUtils.string2Json before it is printed.
				rep.getWriter().println(StringUtils.string2Json(rs));
			} else {
				// 无数据的情况下，返回空数据
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println("[]");
			}
		} catch (Exception ex) {
			// Any failure, including I/O on the writer, is only printed to the error stream, so
			// the client gets whatever was written before it.
			ex.printStackTrace();
		}
	}

	/**
	 * Appends the children of struId as an array and recurses into each child, so the text nests
	 * like [{...children:[{...children:[]}]}]. Keys such as OID and children are unquoted and
	 * values are single-quoted, so the result is a script object literal rather than strict JSON.
	 * A node without children gets "[]".
	 */
	private void getJasonText(StringBuffer sb, Collection<ProjectPlanLineVO> planline, String struId, String code, short planType) {

		List<ProjectPlanLineVO> list = findLineNextLayer(planline, struId, planType); // 沒有被刪除，满足条件的
		list = sortTreeDatas(list); // 排序
		if ((list != null) && (list.size() > 0)) {
			sb.append("[");
			for (ProjectPlanLineVO ptlv : list) {
				planType = ptlv.getPlanType();
				sb.append("{");
				sb.append(parseJasonDataText(ptlv, struId));
				getJasonText(sb, planline, ptlv.getStruid(), ptlv.getCode(), planType);
				sb.append("},");
			}
			// Drops the comma after the last child before the array is closed.
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}
	}

	/**
	 * Emits one node's fields, ending with "children:" so that getJasonText can append the child
	 * array right after it.
	 */
	private String parseJasonDataText(ProjectPlanLineVO ptlv, String struId) {
		StringBuilder dataStr = new StringBuilder();
		dataStr.append("OID:'" + escapeScriptText(ptlv.getOid()) + "',");
		dataStr.append("'isLeaf':'" + ptlv.isIsLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.getPlanType() + "',");
		dataStr.append("'struid':'" + escapeScriptText(ptlv.getStruid()) + "',");
		// planType 1 prefixes the code with "M" and any other type with "S", so code "012" becomes
		// "M012" for type 1.
		dataStr.append("'code':'" + ((ptlv.getPlanType() == 1) ? "M" : "S") + escapeScriptText(ptlv.getCode()) + "',");
		dataStr.append("'name':'" + escapeScriptText(ptlv.getName()) + "',");
		dataStr.append("'controlLevel':'");
		// Levels 1 to 4 get labels, and any other value leaves the field empty.
		switch (ptlv.getControlLevel()) {
			case 1:
				dataStr.append("一级");
				break;
			case 2:
				dataStr.append("二级");
				break;
			case 3:
				dataStr.append("三级");
				break;
			case 4:
				dataStr.append("四级");
				break;
			default:
				break;
		}
		dataStr.append("',");
		dataStr.append("'projectPlanType':'" + ((ptlv.getProjectPlanType() == null) ? "" : escapeScriptText(ptlv.getProjectPlanType().getName())) + "',");
		dataStr.append("'responseDepart':'" + ((ptlv.getResponseDepart() == null) ? "" : escapeScriptText(ptlv.getResponseDepart().getName())) + "',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");
		// Each date is written as yyyy-MM-dd, or as an empty string when it is null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String p_bDateStr = "";
		String p_eDateStr = "";
		String r_bDateStr = "";
		String r_eDateStr = "";
		if (ptlv.getPlanBeginDate() != null) {
			p_bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("'planBeginDate':'" + p_bDateStr + "',");
		if (ptlv.getPlanEndDate() != null) {
			p_eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + p_eDateStr + "',");
		if (ptlv.getRealBeginDate() != null) {
			r_bDateStr = sdf.format(ptlv.getRealBeginDate());
		}
		dataStr.append("'realBeginDate':'" + r_bDateStr + "',");
		if (ptlv.getRealEndDate() != null) {
			r_eDateStr = sdf.format(ptlv.getRealEndDate());
		}
		dataStr.append("'realEndDate':'" + r_eDateStr + "',");
		dataStr.append("'schedule':'" + ptlv.getProgress() + "',");
		dataStr.append("'finallyRemark':'" + ((ptlv.getFinallyRemark() == null) ? "" : escapeScriptText(ptlv.getFinallyRemark())) + "',");
		dataStr.append("'remark':'" + ((ptlv.getRemark() == null) ? "" : escapeScriptText(ptlv.getRemark())) + "',");
		dataStr.append("'standard':'" + ((ptlv.getStandard() == null) ? "" : escapeScriptText(ptlv.getStandard())) + "',");
		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
		// Department names are each followed by a space, so the field ends with one space when any
		// name exists.
		if ((dvoCon != null) && (dvoCon.size() > 0)) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(escapeScriptText(dvo.getName()) + " ");
			}
		}
		dataStr.append("',");
		dataStr.append("'weight':'" + ptlv.getWeight() + "',");
		dataStr.append("'scheduleStatus':'");
		dataStr.append(progressStatusCon.getName(ptlv.getProgressStatus()));
		dataStr.append("',");
		dataStr.append("children:"); // 子结点开头标志，由后续递归追加子结点内容
		return dataStr.toString();
	}

	private static String escapeScriptText(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\':
					out.append("\\\\");
					break;
				case '\n':
					out.append("\\n");
					break;
				case '\r':
					out.append("\\r");
					break;
				case '\t':
					out.append("\\t");
					break;
				case '"':
				case '\'':
				case '<':
				case '>':
				case '&':
				// U+2028 and U+2029 are line terminators to JavaScript and would end a string
				// literal if left raw.
				case '\u2028':
				case '\u2029':
					out.append(String.format("\\u%04x", (int) c));
					break;
				default:
					if (c < 0x20) {
						out.append(String.format("\\u%04x", (int) c));
					} else {
						out.append(c);
					}
					break;
			}
		}
		return out.toString();
	}

	/**
	 * Returns the direct children of struid: lines whose struid is exactly four characters longer,
	 * starts with struid, and whose oprStatus is not 3. For parent "0001", "00010003" is kept but
	 * "000100030001" is not. A null collection gives an empty list.
	 */
	protected List findLineNextLayer(Collection projectPlanLine, String struid, short planType) {
		List list = new ArrayList();
		if (projectPlanLine != null) {
			Iterator it = projectPlanLine.iterator();
			while (it.hasNext()) {
				ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
				if ((projectPlan.getStruid().length() - 4 == struid.length()) && (projectPlan.getStruid().substring(0, struid.length()).equals(struid))
						&& (projectPlan.getOprStatus() != 3)) { // 过滤掉删除状态的数据
					list.add(projectPlan);
				}
			}
		} else {
			return list;
		}
		return list;
	}

	/**
	 * Sorts the given list in place by ascending index and returns the same list; null is returned
	 * unchanged.
	 */
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ProjectPlanLineVO) o1).getIndex() - ((ProjectPlanLineVO) o2).getIndex();
			}
		});
		return treeDatas;
	}

	/**
	 * 适合easyUI要求的格式
	 */
	public String getTreeJson(ProjectPlanLineVO ptlv, String struId) {
		StringBuffer dataStr = new StringBuffer();
		dataStr.append("{\"oid\":\"" + escapeScriptText(ptlv.getOid()) + "\",");
		dataStr.append("\"isLeaf\":\"" + ptlv.isIsLeaf() + "\",");
		dataStr.append("\"planType\":\"" + ptlv.getPlanType() + "\",");
		dataStr.append("\"struid\":\"" + escapeScriptText(ptlv.getStruid()) + "\",");
		dataStr.append("\"code\":\"" + escapeScriptText(ptlv.getCode()) + "\",");
		dataStr.append("\"name\":\"" + escapeScriptText(ptlv.getName()) + "\",");
		dataStr.append("\"controlLevel\":\"");
		switch (ptlv.getControlLevel()) {
			case 1:
				dataStr.append("一级");
				break;
			case 2:
				dataStr.append("二级");
				break;
			case 3:
				dataStr.append("三级");
				break;
			case 4:
				dataStr.append("四级");
				break;
			default:
				break;
		}
		dataStr.append("\",");
		dataStr.append("\"projectPlanType\":\"" + ((ptlv.getProjectPlanType() == null) ? "" : escapeScriptText(ptlv.getProjectPlanType().getName())) + "\",");
		dataStr.append("\"refenceNote\":\"\",");
		dataStr.append("\"duration\":\"" + ptlv.getDuration() + "\",");
		dataStr.append("\"weight\":\"" + ptlv.getWeight() + "\",");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String bDateStr = "";
		String eDateStr = "";
		if (ptlv.getPlanBeginDate() != null) {
			bDateStr = sdf.format(ptlv.getPlanBeginDate());
		}
		dataStr.append("\"planBeginDate\":\"" + bDateStr + "\",");
		if (ptlv.getPlanEndDate() != null) {
			eDateStr = sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("\"planEndDate\":\"" + eDateStr + "\",");
		dataStr.append("\"schedule\":\"" + ptlv.getProgress() + "\",");
		dataStr.append("\"responseDepart\":\"\",");
		dataStr.append("\"standard\":\"" + ((ptlv.getStandard() == null) ? "" : escapeScriptText(ptlv.getStandard())) + "\",");
		dataStr.append("\"coorDepart\":\"");
		Collection<DepartmentVO> dvoCon = ptlv.getCoorDepart();
		if ((dvoCon != null) && (dvoCon.size() > 0)) {
			for (DepartmentVO dvo : dvoCon) {
				dataStr.append(escapeScriptText(dvo.getName()) + " ");
			}
		}
		dataStr.append("\",");
		dataStr.append("\"remark\":\"" + ((ptlv.getRemark() == null) ? "" : escapeScriptText(ptlv.getRemark())) + "\"");
		// Roots are called with an empty struId and get no _parentId.
		if (!"".equals(struId)) {
			dataStr.append(",\"_parentId\":\"" + escapeScriptText(struId) + "\"");
		}
		return dataStr.toString();
	}

	/**
	 * 初始化查询条件
	 * 
	 * @throws BfpException
	 */
	public void initialQueryListInfo() throws BfpException {
		MQueryData mQueryData = (MQueryData) getBfpActivityContext().get("queryData"); // 查询定义
		if (mQueryData != null) {
			// If several params match the same code, the last one wins; a code that is absent is
			// passed to the service as null.
			Collection hs = mQueryData.getMQueryDataParams(); // 查询定义参数
			Object com_value = null;
			Object pro_value = null;
			MQueryDataParam queryDataParam;
			for (Iterator it = hs.iterator(); it.hasNext();) {
				queryDataParam = (MQueryDataParam) it.next();
				if ("company".equals(queryDataParam.getMQueryCondition().getMProperty().getCode())) { // 区域
					com_value = queryDataParam.getValue();
				} else if ("project".equals(queryDataParam.getMQueryCondition().getMProperty().getCode())) { // 项目
					pro_value = queryDataParam.getValue();
				}
			}
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(com_value, String.class));
			paramList.add(new ServiceParam(pro_value, String.class));
			List list = (List) InvokeCtrlService("getPlanByCompanyAndProject", paramList);

			// Both branches overwrite any earlier allInfoList; without a queryData entry, the old
			// value is left in place.
			if (list != null) {
				getBfpActivityContext().put("allInfoList", list);
			} else {
				getBfpActivityContext().put("allInfoList", null);
			}
		}
	}

	/**
	 * 将详细信息放入相应列表，如： 协办部门：list<DepartmentVO>
	 * 
	 * @param projectPlanLine
	 * @param allInfoList
	 */
	public void getProjectPlanLineInfo(ProjectPlanLineVO projectPlanLine, List allInfoList) {
		if ((allInfoList != null) && (allInfoList.size() > 0)) {
			for (int i = 0; i < allInfoList.size(); i++) {
				ProjectPlanLineVO temp = (ProjectPlanLineVO) allInfoList.get(i);
				if (temp.getOid().equals(projectPlanLine.getOid())) {
					// 协办部门
					projectPlanLine.setCoorDepart(temp.getCoorDepart());
				}
			}
		}
	}

}
