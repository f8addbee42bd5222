/*
 * Drives the editing screen for a group account chart: a GroupAccountVO header holds
 * GroupAccountLineVO rows that form a tree, where each row's struId is its parent's struId plus
 * one four-character segment, so root rows have four-character ids. Handlers such as createDetail,
 * removeDetail, upgradeNode, demotionNode and movePlanNode read request parameters and the current
 * detail row. They then rewrite struIds, leaf flags and oprStatus on the rows held by the header,
 * and delegate saving to the inherited voucher methods. Lookups skip rows with oprStatus 3, the
 * mark removeDetail puts on removed descendants. sortTreeDatas gives the parent-before-descendant
 * order that the renumbering loops depend on.
 */
package org.evlaren.groupmanagement.subject.main;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 标准集团科目的入口类。
 */
public class StandGroupAccountMain extends HdVoucherMain implements
		IStandGroupAccountMain {

	/**
	 * The same string is compared literally in getJqGridJsonData and passed to getLine in
	 * checkfirst.
	 */
	@SuppressWarnings("rawtypes")
	public String getDetailProperty() {
		return "groupAccountLine";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getEditDetailProperty() {
		return this.getDetailProperty();
	}

	/**
	 * Create and modify share the mntDetailInput form, viewDetail and showInformation return their
	 * own code, and any other code uses the inherited mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("createDetail".equals(action.getCode())
				|| "modifyDetail".equals(action.getCode())) {
			return "mntDetailInput";
		} else if (action.getCode().equals("viewDetail")) {
			return "viewDetail";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";

		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Without UI metadata a fixed list of six action codes is offered; otherwise the inherited
	 * list is used.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected List getBaseActions(MUI mui, String property) {
		if (mui == null) {
			return CollectionUtils.list(new Object[] { "subjectOper", "copy",
					"create", "modify", "remove", "view" });
		} else {
			return super.getBaseActions(mui, property);
		}
	}

	/**
	 * The cast assumes the inherited method builds a GroupAccountVO.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		GroupAccountVO vo = (GroupAccountVO) super.createNewValueObject();
		// 新建时，设置创建人
		vo.setCreator(getUser());
		return vo;
	}

	/**
	 * After the inherited modify, every existing row gets oprStatus 2. The subjectOper add-info is
	 * true only when that request parameter is exactly the string true, and false when it is
	 * missing.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		GroupAccountVO vo = (GroupAccountVO) getValueObject();
		Collection<GroupAccountLineVO> coll = vo.getGroupAccountLine();
		if (CollectionUtils.isNotEmpty(coll)) {
			for (GroupAccountLineVO line : coll) {
				line.setOprStatus((short) 2);
			}
		}
		// 集团科目操作员：
		vo.setAddInfo("subjectOper", "true".equals(this
				.getParameter("subjectOper")));
	}

	/**
	 * 重写父类的方法，用于将查询的数据按照结构id排序后返回。
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Only the account-row grid with data is reordered; other properties go straight to the
		// inherited method. Sorting works on a copy, and each row gets a one-based index in sorted
		// order, so three rows get 1, 2 and 3.
		if ("groupAccountLine".equals(property) && !CollectionUtils.isEmpty(dataList)) {
			// 获取的数据按照结构id排序存放入List中
			List<GroupAccountLineVO> list = new ArrayList<GroupAccountLineVO>(dataList);
			CollectionUtils.sort(list, "struId", false);
			// 设置序号显示：
			int index=1;
			for(GroupAccountLineVO  line: list){
				line.setIndex(index++);
			}
			dataList = list;
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	/**
	 * All three required fields are checked before throwing, so one exception lists every missing
	 * item, separated by br tags; only a complete row reaches the inherited save.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		GroupAccountLineVO line = (GroupAccountLineVO) detailValueObject;
		StringBuffer sb = new StringBuffer("");
		if (StringUtils.isEmpty(line.getAcctCode())) {
			sb.append("科目编码不能为空，请核实<br/>");
		}
		if (StringUtils.isEmpty(line.getAcctName())) {
			sb.append("科目名称不能为空，请核实<br/>");
		}
		if (line.getAccountClassify() == null) {
			sb.append("科目类别不能为空，请核实<br/>");
		}
		if (StringUtils.isNotEmpty(sb.toString())) {
			throw new BfpException(sb.toString());
		}
		super.saveDetail(detailValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		bfpValueObject.setAddInfo("mactivity", this.getMActivity().getCode());

		return super.save(bfpValueObject);

	}

	/**
	 * Descendants found by struId prefix, skipping rows already at oprStatus 3 or status 7, are
	 * marked oprStatus 3. The current row is added to the list but skipped by the oid check, so it
	 * is left to the inherited removeDetail. Example: removing 10011002 marks 100110021001, then
	 * recomputes the leaf flag of parent 1001.
	 */
	@SuppressWarnings({ "rawtypes" })
	@Override
	public void removeDetail() throws BfpException {
		this.setUiEvent(true);

		GroupAccountLineVO ptlv = (GroupAccountLineVO) this
				.getCurrentDetailValueObject();
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		// 获取所有行条目
		Collection coll = ptv.getGroupAccountLine();
		// 按结构id，删除选中节点下所有层级的条目
		if (CollectionUtils.isNotEmpty(coll)) {
			List<GroupAccountLineVO> list = findLineNextAllLayer(coll, ptlv
					.getStruId());
			list.add(ptlv);
			if (CollectionUtils.isNotEmpty(list)) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					GroupAccountLineVO line = (GroupAccountLineVO) it.next();
					if (!line.getOid().equals(ptlv.getOid())) {
						line.setOprStatus((short) 3);
					}
				}
			}
		}
		// 父节点是否叶子节点
		if (ptlv.getStruId().length() > 4) {

			// The parent id is the struId minus its last four characters.
			String parentStruid = ptlv.getStruId().substring(0,
					ptlv.getStruId().length() - 4);
			this.parentStruidLeaf(coll, parentStruid);
		}
		super.removeDetail();
	}

	/**
	 * 检查上级行的启用状态，确保子节点启用。
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void modifyDetail() throws BfpException {
		// The inherited call runs first so the row holds the edited values before the parent's
		// enabled state is applied.
		super.modifyDetail();
		GroupAccountLineVO ptlv = (GroupAccountLineVO) this
				.getCurrentDetailValueObject();
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		Collection<GroupAccountLineVO> lines = ptv.getGroupAccountLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			List detailDataList = new ArrayList(lines);
			this.defaultParentValue(ptlv.getStruId(), detailDataList, ptlv);
		}
	}

	/**
	 * 导出、导入时需要自定义显示的入口函数，一般是在页面配置了meta，子类重载该方法，
	 * 返回一个map，格式Map<String,String[]>，String为meta的模块名,String[]为需要显示的属性。 返回null则不启用该方法。
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		String[] except = new String[] { "index", "struId", "acctCode",
				"acctName", "accountClassify", "apportionType",
				"calculateBasic", "sumRate", "costInstall", "ctrlLevel",
				"preWarnScale", "forbidScale", "isEnable", "remark" };
		Map map = new HashMap();
		map.put("GroupAccountLine", except);
		return map;
	}

	/**
	 * 执行标准集团科目复制。
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void copy() throws BfpException {
		// The header gets a fresh oid from the user's connection, is registered as the operated
		// object, and gets oprStatus 1 and a new creator, gestor and create time. Each row gets a
		// new oid, oprStatus 1 and the new header as parent, while struIds are kept, so the tree
		// shape is copied unchanged.
		super.copy();
		GroupAccountVO vo = (GroupAccountVO) getValueObject();
		vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton()
				.getConnection(getLoginNo())));
		addInitData("oprValueObject", vo);// 主对象
		// 操作对象注册
		enrollOprValueObject(vo);
		vo.setGestor(this.getUser().getStaff());
		vo.setCreator(this.getUser());
		/** 将操作类型设置为新建状态 */
		vo.setOprStatus((short) 1);
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		addInitData("copy", true);
		/** 设置条目的父 */
		Collection coll = vo.getGroupAccountLine();
		if (coll != null && coll.size() > 0) {
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				GroupAccountLineVO planLine = (GroupAccountLineVO) it.next();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext
						._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
				planLine.setParent(vo);
			}
		}
	}

	/**
	 * 通过oid 获得未删除的条目。
	 */
	private GroupAccountLineVO getProjectPlanLine(String oid)
			throws BfpException {
		// Returns the first row with this oid whose oprStatus is not 3, or null; createDetail uses
		// it to find the row a child goes under.
		GroupAccountLineVO planLine = null;
		GroupAccountVO plan = (GroupAccountVO) this.getValueObject();
		Collection projectPlanLine = plan.getGroupAccountLine();
		Iterator it = projectPlanLine.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO projectPlan = (GroupAccountLineVO) it.next();
			if (projectPlan.getOid().equals(oid)
					&& projectPlan.getOprStatus() != 3) {
				planLine = projectPlan;
				break;
			}
		}
		return planLine;
	}

	/**
	 * Sorts in place and returns the same list; null is returned as is. Padding to 100 characters
	 * with spaces makes a prefix sort before its extensions: 1001, 10011001, 10011002, 1002. The
	 * renumbering loops rely on each row being followed by its descendants.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List sortTreeDatas(List treeDatas) {
		if (treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas, new Comparator() {
			public int compare(Object o1, Object o2) {
				GroupAccountLineVO book1 = (GroupAccountLineVO) o1;
				GroupAccountLineVO book2 = (GroupAccountLineVO) o2;
				String struid1 = String.format("%-100s", book1.getStruId());
				String struid2 = String.format("%-100s", book2.getStruId());
				return struid1.compareTo(struid2);
			}
		});
		return treeDatas;
	}

	/**
	 * 获取结构id。
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private String genStruID(GroupAccountLineVO projectPlanVO)
			throws BfpException {
		// Finds the lexicographically largest direct child of projectPlanVO, or the largest root
		// id when it is null. It reads that child's last segment in base 36, adds one and appends
		// the result; with no child, 1001 is appended. Example: children 10011001 and 10011002 of
		// 1001 give segment 1002 = 46658, plus one = 46659, written 1003, so the result is
		// 10011003.
		String currentStruID = "";
		GroupAccountLineVO o = null;
		if (projectPlanVO != null) {
			currentStruID = projectPlanVO.getStruId();
			GroupAccountVO plan = projectPlanVO.getParent();
			Collection projectPlanLine = plan.getGroupAccountLine();
			Iterator it = projectPlanLine.iterator();
			GroupAccountLineVO temp = null;
			int i = 0;
			while (it.hasNext()) {
				GroupAccountLineVO template = (GroupAccountLineVO) it.next();
				if (template.getStruId().length() - 4 == projectPlanVO
						.getStruId().length()
						&& template.getStruId()
								.substring(0, projectPlanVO.getStruId().length())
								.equals(projectPlanVO.getStruId())) {
					if (temp == null) {
						temp = template;
					} else {
						if (temp.getStruId().compareTo(template.getStruId()) < 0) {
							temp = template;
						}
					}
					i++;
				}
			}
			o = temp;
		} else {

			GroupAccountVO plan = (GroupAccountVO) this.getValueObject();
			Collection projectPlanLine = plan.getGroupAccountLine();
			GroupAccountLineVO temp = null;
			if (projectPlanLine != null) {
				Iterator it = projectPlanLine.iterator();
				while (it.hasNext()) {
					GroupAccountLineVO template = (GroupAccountLineVO) it
							.next();
					if (template.getStruId().length() == 4) {
						if (temp == null) {
							temp = template;
						} else {
							if (temp.getStruId()
									.compareTo(template.getStruId()) < 0) {
								temp = template;
							}
						}
					}
				}
			}
			o = temp;
		}
		if (o == null) {
			currentStruID = currentStruID + "1001";
		} else {
			String last4 = "";
			if (o.getStruId().length() > 4) {
				last4 = o.getStruId().substring(o.getStruId().length() - 4,
						o.getStruId().length());
			} else {
				last4 = o.getStruId();
			}
			int i = Integer.parseInt(last4, 36) + 1;
			currentStruID = currentStruID + Integer.toString(i, 36);
			// Padding only matters on the root path, where no prefix precedes the segment: a last
			// root segment 0009 gives 10, written a, then 000a.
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
	 * 新增科目条目。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void createDetail() throws BfpException {
		// Places a new row before or after the row given by the struid parameter, shifting later
		// siblings and their subtrees. Otherwise it adds the row as the last child of the row
		// named by oid (when new is true and continueSave is absent) or as the last root row. The
		// row always starts as a leaf, takes its parent's enabled state and makes that parent a
		// non-leaf.
		super.createDetail();
		String oid = "";
		String beforeInsertLine = this.getParameter("before");
		String afterInsertLine = this.getParameter("after");
		String newInsertLine = this.getParameter("new");
		if (newInsertLine != null && !"".equals(newInsertLine)
				&& "true".equals(newInsertLine)) {
			oid = this.getParameter("oid");
		}
		String continueSave = this.getParameter("continueSave");
		if (this.getParameter("property").equals("groupAccountLine")) {
			GroupAccountVO vo = (GroupAccountVO) this.getValueObject();
			GroupAccountLineVO planLine = (GroupAccountLineVO) this
					.getBfpActivityContext().get("oprDetailValueObject");
			GroupAccountLineVO template = null;
			if (continueSave == null && oid != null && !"".equals(oid)) {
				template = getProjectPlanLine(oid);
			}
			planLine.setLeaf(true);
			Collection<GroupAccountLineVO> lines = vo.getGroupAccountLine();
			List detailDataList = new ArrayList();
			if (CollectionUtils.isNotEmpty(lines)) {
				// The sorted copy holds the header's own row objects, so setStruId below changes
				// them directly.
				detailDataList = new ArrayList(lines);
				this.sortTreeDatas(detailDataList);
			}
			if (beforeInsertLine != null && !"".equals(beforeInsertLine)
					&& "true".equals(beforeInsertLine)) {

				oid = this.getParameter("oid");
				String struid = this.getParameter("struid");
				String parentStruid = "";
				String newStrId = "";
				// parentStruid and newStrId hold the last shifted sibling's old and new id.
				// Because of depth-first order, that sibling's descendants come right after it and
				// get the new prefix: a child 100110021001 of 10011002 keeps its trailing 1001.
				for (int i = 0; i < detailDataList.size(); i++) {
					GroupAccountLineVO line = (GroupAccountLineVO) detailDataList
							.get(i);
					String C_endStruid = struid.substring(struid.length() - 4,
							struid.length());
					String N_endStruid = line.getStruId().substring(
							line.getStruId().length() - 4,
							line.getStruId().length());
					// Inserting before: every sibling under the same parent whose last segment
					// is not lower than the target's is shifted up by one, and the new row takes
					// the target's old id.
					if (struid.length() == line.getStruId().length()
							&& line.getStruId().startsWith(struid.substring(0, struid.length() - 4))
							&& N_endStruid.compareTo(C_endStruid) >= 0) {
						parentStruid = line.getStruId();
						newStrId = StringUtils.updateStruIdValue(line
								.getStruId(), 1);
						line.setStruId(newStrId);
					} else {
						if (parentStruid != null
								&& !"".equals(parentStruid)
								&& line.getStruId().length() > parentStruid
										.length()
								&& parentStruid.equals(line.getStruId()
										.substring(0, struid.length()))) {
							String ends = line.getStruId().substring(
									parentStruid.length(),
									line.getStruId().length());
							String newLineStruid = newStrId + ends;
							line.setStruId(newLineStruid);
						}
					}
				}
				// The target's original id was freed when the target itself shifted.
				planLine.setStruId(struid);
			} else if (afterInsertLine != null && !"".equals(afterInsertLine)
					&& "true".equals(afterInsertLine)) {

				oid = this.getParameter("oid");
				String struid = this.getParameter("struid");
				String parentStruid = "";
				String newStrId = "";
				// Same renumbering as the before branch, except the target keeps its id.
				for (int i = 0; i < detailDataList.size(); i++) {
					GroupAccountLineVO line = (GroupAccountLineVO) detailDataList
							.get(i);
					String C_endStruid = struid.substring(struid.length() - 4,
							struid.length());
					String N_endStruid = line.getStruId().substring(
							line.getStruId().length() - 4,
							line.getStruId().length());
					// Inserting after: only siblings under the same parent with a strictly higher
					// last segment are shifted, and the new row takes the target's id plus one.
					if (struid.length() == line.getStruId().length()
							&& line.getStruId().startsWith(struid.substring(0, struid.length() - 4))
							&& N_endStruid.compareTo(C_endStruid) >= 1) {
						parentStruid = line.getStruId();
						newStrId = StringUtils.updateStruIdValue(line
								.getStruId(), 1);
						line.setStruId(newStrId);
					} else {
						if (parentStruid != null
								&& !"".equals(parentStruid)
								&& line.getStruId().length() > parentStruid
										.length()
								&& parentStruid.equals(line.getStruId()
										.substring(0, struid.length()))) {
							String ends = line.getStruId().substring(
									parentStruid.length(),
									line.getStruId().length());
							String newLineStruid = newStrId + ends;
							line.setStruId(newLineStruid);
						}
					}
				}
				planLine
						.setStruId(StringUtils.updateStruIdValue(struid, 1));
			} else {
				// With a template the row becomes its child and is flagged isFeed.
				String strId = genStruID(template);
				planLine.setStruId(strId);
				if (template != null) {
					planLine.setAddInfo("isFeed", true);
				}
			}
			// Both calls need the final struId, so they run after every branch has set it.
			this.defaultParentValue(planLine.getStruId(), detailDataList,
					planLine);
			this.parentStruid(vo.getGroupAccountLine(), planLine.getStruId());
		}
	}

	/**
	 * 检查上级行的启用状态，确保子节点启用。
	 */
	@SuppressWarnings("rawtypes")
	public void defaultParentValue(String struid, List lines,
			GroupAccountLineVO planLine) {
		// Root rows are skipped. The parent id is embedded as a quoted literal in the fetchFirst
		// expression, with backslashes and quotes escaped so it stays inside the literal. Only an
		// enabled parent changes anything: the row is set enabled and the isEnable component
		// status is registered.
		if (struid.length() != 4) {
			String parentStruid = struid.substring(0, struid.length() - 4);
			GroupAccountLineVO curLine = (GroupAccountLineVO) CollectionUtils
					.fetchFirst(lines, "'" + parentStruid.replace("\\", "\\\\").replace("'", "\\'")
							+ "'.equals(struId)");
			if (curLine != null && curLine.isIsEnable()) {
				planLine.setIsEnable(curLine.isIsEnable());
				enrollComponentStatus("model.oprDetailValueObject.isEnable",
						true, true);

			}
		}
	}

	/**
	 * 将上级节点标记为非叶子。
	 */
	@SuppressWarnings("rawtypes")
	private void parentStruid(Collection coll, String struid) {
		// Stops at the first row one segment shorter whose id prefixes struid and makes it a
		// non-leaf. Its oprStatus becomes 2 unless it is 1 or 3.
		if (coll == null || coll.isEmpty()) {
			return;
		}
		Iterator it = coll.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO template = (GroupAccountLineVO) it.next();
			if (template.getStruId().length() + 4 == struid.length()) {
				if (struid.substring(0, template.getStruId().length()).equals(
						template.getStruId())) {
					template.setLeaf(false);
					if (template.getOprStatus() != 3
							&& template.getOprStatus() != 1) {
						template.setOprStatus((short) 2);
					}
					break;
				}
			}
		}
	}

	/**
	 * 根据是否还有未删除的下级节点，设置该节点是否为叶子。
	 */
	@SuppressWarnings("rawtypes")
	private void parentStruidLeaf(Collection coll, String struid) {
		// flag is true when any other row not at oprStatus 3 starts with struid, and flag is what
		// setLeaf receives. It does nothing when the collection is empty or no row has that id.
		if (coll == null || coll.isEmpty()) {
			return;
		}
		List lines = new ArrayList(coll);
		GroupAccountLineVO line = (GroupAccountLineVO) CollectionUtils
				.fetchFirst(lines, "'" + struid + "'.equals(struId)");
		boolean flag = false;
		if (line != null) {
			Iterator it = coll.iterator();
			while (it.hasNext()) {
				GroupAccountLineVO template = (GroupAccountLineVO) it.next();
				if (template.getStruId().startsWith(struid)
						&& !template.getStruId().equals(struid)
						&& template.getOprStatus() != 3) {
					flag = true;
				}
			}
			line.setLeaf(flag);
		}
	}

	/**
	 * 选中节点下所有下级节点。
	 * 
	 * @param projectPlanLine
	 *            ;
	 * @param struid
	 *            ;
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List findLineNextAllLayer(Collection projectPlanLine,
			String struid) {
		// Matches descendants at every depth, excluding the row itself and rows at oprStatus 3 or
		// status 7; an empty struid matches every such row.
		List list = new ArrayList();
		if (projectPlanLine != null) {
			Iterator<GroupAccountLineVO> it = projectPlanLine.iterator();
			while (it.hasNext()) {
				GroupAccountLineVO projectPlan = it.next();
				if (projectPlan.getStruId().length() > struid.length()
						&& projectPlan.getStruId().substring(0, struid.length())
								.equals(struid)
						&& projectPlan.getOprStatus() != 3
						&& projectPlan.getStatus() != 7) {
					list.add(projectPlan);
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * 当前层下级节点。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected List findLineNextLayer(Collection projectPlanLine, String struid) {
		// Only ids exactly one segment longer than struid count; an empty struid yields the root
		// rows.
		List list = new ArrayList();
		if (projectPlanLine == null || projectPlanLine.isEmpty()) {
			return list;
		}
		Iterator<GroupAccountLineVO> it = projectPlanLine.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO projectPlan = it.next();
			if ((projectPlan.getStruId().length() - 4 == struid.length())
					&& projectPlan.getStruId().substring(0, struid.length())
							.equals(struid)
					&& projectPlan.getOprStatus() != 3
					&& projectPlan.getStatus() != 7
					&& projectPlan.getOprStatus() != 3) {
				list.add(projectPlan);
			}
		}
		return list;
	}

	/**
	 * 升级。
	 */
	@SuppressWarnings("rawtypes")
	public void upgradeNode() throws BfpException {
		// Makes the current row the sibling right after its former parent. The parent's later
		// siblings and their subtrees are shifted first to free that slot. Then the row and its
		// descendants move onto it and the parent's leaf flag is recomputed. Root rows do not
		// move.
		this.setUiEvent(true);
		GroupAccountLineVO ptlv = (GroupAccountLineVO) this
				.getCurrentDetailValueObject();
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		Collection coll = ptv.getGroupAccountLine();
		String struid = ptlv.getStruId();
		// 升级成叶子判断标识
		boolean flag = false;
		if (struid.length() != 4) {
			String parentStruid = struid.substring(0, struid.length() - 4);// 父节点id
			List<GroupAccountLineVO> list = null;
			List<GroupAccountLineVO> list1 = null;
			// When the parent is a root row the grandparent prefix is empty, so the whole tree is
			// scanned.
			if (parentStruid.length() == 4) {
				list = this.findLineNextAllLayer(coll, "");
				list1 = this.findLineNextLayer(coll, "");
			} else {
				list = this.findLineNextAllLayer(coll, parentStruid.substring(
						0, parentStruid.length() - 4));
				list1 = this.findLineNextLayer(coll, parentStruid.substring(0,
						parentStruid.length() - 4));
			}
			// 升级成叶子判断标识
			if (list1 != null && list1.size() == 1) {
				flag = true;
			}
			// 父节点之后的同级节点及其下级节点依次后移
			list = sortTreeDatas(list);
			String sameParentStruid = "";
			String oldParentStruid = "";
			// Only ids of the parent's length above it shift, and each one is followed by its
			// descendants, which take its new prefix.
			for (int i = 0; i < list.size(); i++) {
				GroupAccountLineVO line = list.get(i);
				if (parentStruid.length() == line.getStruId().length()
						&& line.getStruId().compareTo(parentStruid) >= 1) {
					oldParentStruid = line.getStruId();
					String newStrId = StringUtils.updateStruIdValue(line
							.getStruId(), 1);
					sameParentStruid = newStrId;
					line.setStruId(newStrId);
				} else {
					if (sameParentStruid != null
							&& !"".equals(sameParentStruid)
							&& line.getStruId().length() > oldParentStruid
									.length()
							&& oldParentStruid.equals(line.getStruId()
									.substring(0, parentStruid.length()))) {
						String ends = line.getStruId().substring(
								parentStruid.length(),
								line.getStruId().length());
						String newLineStruid = sameParentStruid + ends;
						line.setStruId(newLineStruid);
					}
				}
			}
			// 选中节点，重命名新parentStruid
			String newStruid = StringUtils
					.updateStruIdValue(parentStruid, 1);
			// The row's descendants still carry the old struid prefix here, because the sibling
			// shift only touched subtrees of the parent's later siblings.
			Iterator<GroupAccountLineVO> it = coll.iterator();
			// 重命名旧选中节点
			while (it.hasNext()) {
				GroupAccountLineVO projectPlan = it.next();
				if (projectPlan.getOid().equals(ptlv.getOid())) {
					projectPlan.setStruId(newStruid);
					break;
				}
			}
			// 重置该选中节点下的所有下级节点
			List curr = this.findLineNextAllLayer(coll, struid);
			for (Object obj : curr) {
				GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
				String newEndStruid = currentptlv.getStruId().substring(
						struid.length(), currentptlv.getStruId().length());
				currentptlv.setStruId(newStruid + newEndStruid);
			}

			// 父节点是否叶子节点
			this.parentStruidLeaf(coll, parentStruid);
		}
		this.addInitData("returnValue", true);

		this.initialDetail();
	}

	/**
	 * 降级。
	 */
	@SuppressWarnings("rawtypes")
	public void demotionNode() throws BfpException {
		// Example: with root rows 1001 and 1002 and child 10021001, demoting 1002 under a
		// childless 1001 gives 10011001 from genStruID, and its child becomes 100110011001.
		this.setUiEvent(true);
		GroupAccountLineVO ptlv = (GroupAccountLineVO) this
				.getCurrentDetailValueObject();
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		Collection coll = ptv.getGroupAccountLine();
		GroupAccountLineVO targetTemplateLineVO = null;
		String struid = ptlv.getStruId();// 当前选中行结构ID
		List<GroupAccountLineVO> list = this.findLineNextLayer(coll, struid
				.substring(0, struid.length() - 4));// 当前父节点下的同级节点
		list = sortTreeDatas(list);
		String beforeStruid = "";
		if (list != null && list.size() > 0) {
			// Ends with the sibling just before the current row in targetTemplateLineVO.
			for (int i = 0; i < list.size(); i++) {
				GroupAccountLineVO line = list.get(i);
				if (line.getOid().equals(ptlv.getOid())) {
					break;
				}
				targetTemplateLineVO = line;
				beforeStruid = line.getStruId();// 当前节点的上一个节点的结构
			}
		}
		if (targetTemplateLineVO == null) {
			this.addInitData("returnValue", true);
			this.initialDetail();
			return;
		}
		String newStruid = "";
		List<GroupAccountLineVO> beforelist = this.findLineNextLayer(coll,
				beforeStruid);// 上一节点的下一层级
		beforelist = sortTreeDatas(beforelist);
		// If that previous sibling already has children, the row becomes its last child. Otherwise
		// the row becomes its first child, and the previous sibling stops being a leaf. The first
		// sibling has no previous sibling and is left where it is.
		if (beforelist != null && beforelist.size() > 0) {
			GroupAccountLineVO line = beforelist.get(beforelist.size() - 1);
			newStruid = StringUtils.updateStruIdValue(line.getStruId(),
					1);
		} else {
			newStruid = this.genStruID(targetTemplateLineVO);
			targetTemplateLineVO.setLeaf(false);// 原节点变成非叶子
		}
		// 该选中节点
		Iterator<GroupAccountLineVO> it = coll.iterator();
		while (it.hasNext()) {
			GroupAccountLineVO projectPlan = it.next();
			if (projectPlan.getOid().equals(ptlv.getOid())) {
				projectPlan.setStruId(newStruid);
			}
		}
		// 选中节点下的所有下级节点
		List curr = this.findLineNextAllLayer(coll, struid);
		// The lookup after the rename still finds only descendants, since the renamed row no
		// longer starts with its old struid.
		for (Object obj : curr) {
			GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
			String newEndStruid = currentptlv.getStruId().substring(struid.length(),
					currentptlv.getStruId().length());
			currentptlv.setStruId(newStruid + newEndStruid);
		}
		this.addInitData("returnValue", true);

		this.initialDetail();
	}

	/**
	 * 上移和下移。
	 */
	@SuppressWarnings("rawtypes")
	public void movePlanNode() throws BfpException {
		// Swaps the current row and its subtree with the next or previous sibling, as moveType
		// says. Nothing moves at either end of the list or for any other moveType.
		this.setUiEvent(true);
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		GroupAccountLineVO ptlv = (GroupAccountLineVO) this
				.getCurrentDetailValueObject();
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		String struid = ptlv.getStruId();
		GroupAccountLineVO targetTemplateLineVO = null;// 目标节点
		if (!"".equals(struid)) {
			Collection coll = ptv.getGroupAccountLine();
			List list = this.findLineNextLayer(coll, struid.substring(0,
					struid.length() - 4));// 同级树_集合
			list = sortTreeDatas(list);
			// indexOf relies on how the row objects compare by equals.
			int index = list.indexOf(ptlv);
			String struidStr = "";
			String codeStr = "";
			// Both descendant lists are collected before either is rewritten. Otherwise the
			// target's children, once given the current prefix, would be found again and moved
			// back. Example: swapping 1001 and 1002 turns 10021001 into 10011001 and 10011001 into
			// 10021001.
			if (index != list.size() - 1 && "moveDown".equals(moveType)) {// 下移
				targetTemplateLineVO = (GroupAccountLineVO) list
						.get(index + 1);
				struidStr = targetTemplateLineVO.getStruId();
				for (Object obj : list) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						currentptlv.setStruId(struidStr);

					}
				}
				targetTemplateLineVO.setStruId(struid);
				List dir = this.findLineNextAllLayer(coll, struidStr);// 获取目标所有下级树
				List curr = this.findLineNextAllLayer(coll, struid);// 获取所有下级树
				for (Object obj : dir) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					String newStruid = currentptlv.getStruId().substring(
							struid.length(), currentptlv.getStruId().length());
					currentptlv.setStruId(struid + newStruid);
				}
				for (Object obj : curr) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					String oldId = currentptlv.getStruId();
					this.findLineNextLayer(coll, oldId);
					String newStruid = currentptlv.getStruId().substring(
							struidStr.length(),
							currentptlv.getStruId().length());
					currentptlv.setStruId(struidStr + newStruid);
				}
			} else if (index != 0 && "moveUp".equals(moveType)) {
				targetTemplateLineVO = (GroupAccountLineVO) list
						.get(index - 1);
				struidStr = targetTemplateLineVO.getStruId();
				for (Object obj : list) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					if (oid.equals(currentptlv.getOid())) {
						currentptlv.setStruId(struidStr);

					}
				}
				targetTemplateLineVO.setStruId(struid);
				List dir = this.findLineNextAllLayer(coll, struidStr);// 获取目标所有下级树
				List curr = this.findLineNextAllLayer(coll, struid);// 获取所有下级树
				for (Object obj : dir) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					String newStruid = currentptlv.getStruId().substring(
							struid.length(), currentptlv.getStruId().length());
					currentptlv.setStruId(struid + newStruid);
				}
				for (Object obj : curr) {
					GroupAccountLineVO currentptlv = (GroupAccountLineVO) obj;
					String oldId = currentptlv.getStruId();
					this.findLineNextLayer(coll, oldId);
					String newStruid = currentptlv.getStruId().substring(
							struidStr.length(),
							currentptlv.getStruId().length());
					currentptlv.setStruId(struidStr + newStruid);
				}
			}
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * 检查是否首个节点或者末尾节点。
	 */
	@SuppressWarnings("rawtypes")
	public void checkfirst() throws BfpException {
		// returnValue names the blocked direction: moveDown when the row named by oid is last
		// among its siblings, moveUp when it is first, and an empty string otherwise. Siblings are
		// sorted as in movePlanNode.
		this.setUiEvent(true);
		String result = "";
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		GroupAccountVO ptv = (GroupAccountVO) this.getValueObject();
		GroupAccountLineVO ptlv = null;// 当前操作节点
		Collection<GroupAccountLineVO> col = ptv.getGroupAccountLine();
		Iterator iters = col.iterator();
		while (iters.hasNext()) {
			GroupAccountLineVO ptlv_ = (GroupAccountLineVO) iters.next();
			if (ptlv_.getOid().equals(oid)) {
				ptlv = ptlv_;
			}
		}
		String struid = ptlv.getStruId();
		if (!"".equals(struid)) {
			List list = this.findLineNextLayer(ptv
					.getLine("groupAccountLine"), struid.substring(0, struid
					.length() - 4));// 同级树_集合
			list = sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			if (moveType.equals("moveDown") && index == list.size() - 1) {// 下移
				result = "moveDown";
			}
			if (moveType.equals("moveUp") && index == 0) {// 上移
				result = "moveUp";
			}
		}
		this.addInitData("returnValue", result);
	}
}
