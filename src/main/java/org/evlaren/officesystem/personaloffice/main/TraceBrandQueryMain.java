/*
 * Answers query actions for trace-brand records and for an organization tree, and
 * getExecActionResult maps each action code to a result name. queryAll fetches records for each
 * requested staff oid through the control service and prints them as a JavaScript array literal.
 * initTree loads the next tree layer under the user's company, and getTreeDatas with the recursive
 * parseJson turns it into nested JSON, with staff nodes under departments. Tree building shares
 * two activity-context entries, the struId-sorted unit list under "unitlist" and the staff list
 * cached per login number, and getTreeDatas removes both when it finishes. Display texts pass
 * through escapeJs before they are written.
 */
package org.evlaren.officesystem.personaloffice.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.constant.leaveReasonCon;
import org.evlaren.officesystem.personaloffice.vo.TraceBrandVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 请假信息查询控制类。
 */
public class TraceBrandQueryMain extends GeneralBasicDataMain implements
		ITraceBrandQueryMain {
	
	/**
	 * Orders value objects by the string form of one property, ignoring case. getTreeDatas sorts
	 * by struId, and because struIds grow in four-character segments, a parent such as 0001 sorts
	 * before its children 00010001 and 00010002.
	 */
	private class TreeComparator implements Comparator<BfpValueObject> {
		/**
		 * Property read through BfpBeanUtils on both objects; its value must be non-null for every
		 * compared object, since toString is called on it.
		 */
		private String sortedProperty = null;

		public TreeComparator(String sortedProperty) {
			super();
			this.sortedProperty = sortedProperty;
		}

		
		/**
		 * Gives the sign of compareToIgnoreCase on the two property strings. For example, 0001
		 * against 00010002 is negative because the shorter string is a prefix of the longer one.
		 */
		public int compare(BfpValueObject o1, BfpValueObject o2) {
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty)
					.toString().compareToIgnoreCase(
							BfpBeanUtils.getValueByProperty(o2, sortedProperty)
									.toString());
		}
	}

	//继承父类
	public void execAction(MAction action) throws BfpException {
		// Runs the inherited handling first. After a remove it calls initial() again, so the page
		// data is rebuilt before getExecActionResult sends the flow to mainInitial.
		super.execAction(action);
		if ("remove".equals(action.getCode())) {
			initial();
		}
	}

	//解决返回action
	public String getExecActionResult(MAction action) {
		// queryAll and initTree return none because they write their own response body. querySel
		// and viewShow return their own code, remove goes to mainInitial, and any other code falls
		// back to the parent's mapping.
		if ("querySel".equals(action.getCode())) {
			return "querySel"; // 请假信息查询
		}	
		else if ("viewShow".equals(action.getCode())) {
			return "viewShow";
		}
		else if ("queryAll".equals(action.getCode())) { // 外出信息查询
			return "none";
		}
		else if ("initTree".equals(action.getCode())) {
			return "none";
		}
		else if ("remove".equals(action.getCode())) {
			return "mainInitial";
		}
		return super.getExecActionResult(action);
	}




	/**
	 * Loads today's records through the findTraceBrandToday service with no parameters and stores
	 * them as init data bftv. A null result becomes an empty list, so the page always receives a
	 * list.
	 */
	public void querySel() throws BfpException {
		List<TraceBrandVO> bftv = (List) InvokeCtrlService(
				"findTraceBrandToday", null);
		bftv = (bftv == null) ? new ArrayList() : bftv;
		addInitData("bftv", bftv);
	}




	// 查询树的子节点
	@SuppressWarnings("unchecked")
	protected List findNextLayer(String struId, boolean initial)
			throws BfpException {
		// Builds the three ordered parameters that findNextLayer expects: the type name OrgUnitVO,
		// the parent struId and the flag telling whether this is the node's first load. The raw
		// service result, possibly null, is returned unchanged.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("OrgUnitVO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(initial); // 是否为节点初始化
		param.setParamType(boolean.class);
		paramList.add(param);
		List list = (List) getServiceInvoker().servcieInvoker(null,
				"findNextLayer", paramList);
		return list;
	}
	

	
	/**
	 * oid holds one staff oid or several joined by commas; for example, a,b gives two lookups
	 * whose records all go into one array.
	 */
	public void queryAll() throws BfpException, IOException {
		String oid = getParameter("oid");
		String[] oids = null;
		if (oid.indexOf(",") != -1) {
			oids = StringUtils.split(oid, ",");
		} else {
			oids = new String[1];
			oids[0] = oid;
		}
		String rs = "[]";
		GregorianCalendar.getInstance();

			String sbring = "";
			StringBuffer sb = new StringBuffer();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// Each record becomes an object with unquoted keys and single-quoted values, so the
			// output is a JavaScript array literal rather than strict JSON. Each object ends with
			// a comma that is trimmed after the loop.
			sb.append("[");
			for (int i = 0; i < oids.length; i++) {
				List<TraceBrandVO> traceBrandList = getTraceBrandList(oids[i]);
				if (traceBrandList != null && traceBrandList.size() > 0) {
					for (TraceBrandVO tbvo : traceBrandList) {
						Timestamp startTime = tbvo.getStartTime();
						Timestamp endTime = tbvo.getBackTime();
						if (startTime == null || endTime == null) {
							continue;
						}
						String reason = (tbvo.getOfflineRemark() == null) ? ""
								: tbvo.getOfflineRemark();
						// The offline reason code is turned into display text through
						// leaveReasonCon before it is escaped.
						String reasonType = leaveReasonCon
								.getEmnuByType(tbvo.getOfflineReason());
						sb.append("{");
						// Rows missing either time are skipped above, so startTime and backTime are set here.
						sb.append("startTime:'"
								+ sdf.format(new Date(startTime
										.getTime())) + "',"); // 开始时间
						sb.append("backTime:'"
								+ sdf.format(new Date(endTime
										.getTime())) + "',"); // 结束时间
						sb.append("oid:'" + escapeJs(tbvo.getOid()) + "',");
						sb.append("name:'" + escapeJs(tbvo.getStaff().getName()) + "',");
						sb.append("reasonType:'" + escapeJs(reasonType) + "',"); 
						sb.append("reason:'" + escapeJs(reason) + "',");
						// allDay is false only when the back time is earlier than the start time;
						// equal times or a later back time give true.
						if (endTime.before(startTime)) {
							sb.append("allDay:false");
						} else {
							sb.append("allDay:true");
						}
						sb.append("},");
					}
				}
			}
			sbring = sb.toString();
			String sbt = "";
			// If at least one record was written, the last character is the trailing comma, and it
			// is replaced by the closing bracket. Otherwise the result is the empty array [].
			if (!sbring.equals("[")) {
				sbt = sbring.substring(0, sbring.length() - 1);
				rs = sbt + "]";

			} else {
				rs = sbring + sbt + "]";
			}

		HttpServletResponse rep = this.getResponse();
		// Sent as text/html in GBK, the same content type initTree uses.
		rep.setContentType("text/html;charset=gbk");
		rep.getWriter().println(rs);
	}

	// 组织单位树的处理
	
	@SuppressWarnings("unchecked")
	private List findAllOrgUnit() throws BfpException {
		// Asks findAll for every object of the OrgUnitVO class code. getTreeDatas then keeps only
		// the current company's units.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new OrgUnitVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findAll", paramList);// 查询组织单位树中的所有部门
		return list;
	}

	/**
	 * The tree starts from the layer below 0001 when the session user's company has the oid
	 * _DefaultCompanyOId, and otherwise from the layer below that company's own struId.
	 */
	public void initTree() throws IOException, BfpException {
		UserVO currentUser = (UserVO) getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());
		List list = new ArrayList();
		// 加载公司子节点
		if ("_DefaultCompanyOId".equals(currentCompany.getOid())) {
			List twoLayerList = this.findNextLayer("0001", true);
			if (twoLayerList != null)
				list.addAll(twoLayerList);
		} else {
			List twoLayerList = this.findNextLayer(currentCompany.getStruId(),
					true);
			if (twoLayerList != null)
				list.addAll(twoLayerList);
		}

		if (null != list && list.size() > 0) {
			Iterator it = list.iterator();
			// Drops company nodes whose isOutcomp flag differs from that of the current user's
			// company, so inside and outside companies are never mixed in one tree.
			while (it.hasNext()) {
				BfpValueObject valueObject = (BfpValueObject) it.next();
				if (valueObject instanceof CompanyVO) {
					if (this.getUser().getCompany().isOutcomp() != ((CompanyVO) valueObject)
							.isOutcomp()) {
						it.remove();
					}
				}
			}
		}

		StringBuffer buffer = new StringBuffer();
		getTreeDatas(list, buffer);
		HttpServletResponse rep = this.getResponse();
		rep.setContentType("text/html;charset=gbk");
		// Before writing, every ,{} fragment is removed and removeState rewrites closed nodes that
		// have empty children.
		String tree = StringUtils.replace(buffer.toString(), ",{}", "");
		String newTree = removeState(tree);
		rep.getWriter().println(newTree);
	}

	/**
	 * Turns a node that was marked closed but whose children array came out empty into a plain
	 * node with only its attributes, so it no longer carries the closed state.
	 */
	private String removeState(String tree) {
		return StringUtils
				.replace(
						tree,
						"\"state\":\"closed\",\"attributes\":{\"click\":\"false\",\"type\":\"false\"},\"children\":[]",
						"\"attributes\":{\"click\":\"false\",\"type\":\"false\"}");
	}

	private static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<'
					|| c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Classifies tree nodes for icons and child output: 0 for a company, 1 for a department and -1
	 * for anything else, which parseJson skips.
	 */
	private int nodeType(ISimpleTreeVO treevo) {
		if (treevo instanceof CompanyVO) {
			return 0;
		} else if (treevo instanceof DepartmentVO) {
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * Counts the direct children of treevo in nodes, meaning entries whose struId is exactly four
	 * characters longer and starts with the parent's struId. For parent 0001, 00010003 counts, but
	 * 000100030001 and 0002 do not. Firm positions are ignored, and a node reporting isLeaf gives
	 * 0 without any scan.
	 */
	private int leafs(ISimpleTreeVO treevo, List nodes) {
		if (treevo.isLeaf()) {
			return 0;
		}
		int total = 0;
		for (int i = 0; i < nodes.size(); i++) {
			ISimpleTreeVO stv = (ISimpleTreeVO) nodes.get(i);
			if (stv instanceof FirmPositionVO) {
				continue;
			}
			if (treevo.getStruId().length() == stv.getStruId().length() - 4
					&& treevo.getStruId().equals(
							stv.getStruId().substring(0,
									treevo.getStruId().length()))) {
				total++;
			}
		}

		return total;
	}

	/**
	 * True when any staff member's department equals the given department. It uses the cached
	 * staff list, so repeated calls during one tree build reach the service once.
	 */
	private boolean hasStaff(DepartmentVO ppv) {
		List<StaffVO> list = getAllStaff();
		for (StaffVO staff : list) {
			if (staff.getDepartment() != null
					&& staff.getDepartment().equals(ppv))
				return true;
		}
		return false;
	}

	/**
	 * Appends treevo's children array and recurses into each child that has sub-units or staff.
	 * Child units come from the unitlist that getTreeDatas placed in the activity context, so this
	 * method only works while that entry is present.
	 */
	private void parseJson(ISimpleTreeVO treevo, StringBuffer buffer)
			throws BfpException {
		String struid = treevo.getStruId();
		List sublist = (List) getBfpActivityContext().get("unitlist");
		int tree_Type = nodeType(treevo);
		// leaf and total both start as the direct child count. total counts down as children are
		// written, so the last child is closed without a trailing comma.
		int leaf = leafs(treevo, sublist);
		if (sublist != null && !sublist.isEmpty()) {
			int node_type = -1;
			boolean hasStaff;
			int total = leafs(treevo, sublist);
			buffer.append(",\"children\":[");
			if (leaf != 0) {
				for (Object obj : sublist) {
					ISimpleTreeVO ppv = (ISimpleTreeVO) obj;
					node_type = nodeType(ppv);

					if (node_type == -1)
						continue;
					if (ppv.getStruId().length() - 4 == struid.length()
							&& ppv.getStruId().substring(0, struid.length())
									.equals(struid)) {
						total--;
						// Unit ids are written as they are; only the display text is escaped.
						buffer.append("{\"id\":\"" + ppv.getOid() + "\",");
						buffer.append("\"text\":\"" + escapeJs(ppv.toString()) + "\",");
						int amount = leafs(ppv, sublist);
						hasStaff = false;
						if (node_type == 1)
							hasStaff = hasStaff((DepartmentVO) ppv);

						boolean nonLeaf = amount > 0;
						{
							switch (node_type) {
							case 0:
								buffer.append("\"iconCls\":\"icon-com\",");
								break;

							case 1:
								buffer.append("\"iconCls\":\"icon-dep\",");
								break;

							default:
								break;
							}
						}
						// A unit with sub-units or staff is marked closed and gets its own
						// children array from the recursive call. Its closing brace is written
						// after those children.
						if (nonLeaf || hasStaff) {
							buffer.append("\"state\":\"closed\",");
						}

						buffer.append("\"attributes\":{");
						buffer.append("\"click\":\"false\",");
						buffer.append("\"type\":\"false\"}");
						if (nonLeaf || hasStaff) {
							parseJson(ppv, buffer);
						}
						if (total == 0) {
							buffer.append("}");
							continue;
						}
						buffer.append("},");
					}
				}

			}
			// Departments list their staff after their child units. When units were written (leaf
			// not 0), the first staff object starts with a comma to separate it from them. j
			// counts the staff still to come, so the last one gets no trailing comma; two staff
			// after units give ,{...},{...}.
			if (tree_Type == 1) {
				List stafferList = getStaffByDepartment((DepartmentVO) treevo);
				if (stafferList != null && stafferList.size() > 0) {
					int j = stafferList.size();
					for (Object ob : stafferList) {
						j--;
						StaffVO staff = (StaffVO) ob;
						if (leaf == 0) {
							buffer.append("{\"id\":\"" + staff.getOid()
									+ "\",");
						} else if (j == stafferList.size() - 1) {
							buffer.append(",{\"id\":\"" + staff.getOid()
									+ "\",");
						} else {
							buffer.append("{\"id\":\"" + staff.getOid()
									+ "\",");
						}
						// The display text is the staff name followed by the position name in
						// brackets, or the name alone when the staff member has no position.
						String firmposition = (staff.getFirmPosition() == null) ? ""
								: staff.getFirmPosition().getName();
						if (!firmposition.equals("")) {
							buffer.append("\"text\":\"" + escapeJs(staff.toString()
									+ "[" + firmposition + "]") + "\",");
						} else {
							buffer.append("\"text\":\"" + escapeJs(staff.toString())
									+ "\",");
						}
						buffer.append("\"iconCls\":\"icon-per\",");
						buffer.append("\"attributes\":{");
						buffer.append("\"data\":" + "\"true\",");
						buffer.append("\"click\":" + "\"false\",");
						buffer.append("\"type\":" + "\"true\"}");
						if (j > 0) {
							buffer.append("},");
						} else {
							buffer.append("}");
						}
					}
				}
			}
			buffer.append("]");
		}
	}
	
	/**
	 * Builds the whole tree JSON into buffer. It collects the current company's units, except firm
	 * positions, plus the given layer nodes, sorts them by struId and publishes them as unitlist
	 * for parseJson. Only the node in list with struId 0001 is written, as the single root with
	 * icon-root; the array stays [] when list has no such node. Both context entries are removed
	 * at the end, so the next request reads units and staff again.
	 */
	@SuppressWarnings("unchecked")
	protected void getTreeDatas(List list, StringBuffer buffer)
			throws BfpException {
		String initOids = getParameter("initOids") == null ? ""
				: getParameter("initOids");
		String[] oids = null;
		if (!initOids.equals("") && initOids.indexOf(",") != -1) {
			oids = StringUtils.split(initOids, ",");
		}
		List selStaffList = new ArrayList();
		UserVO currentUser = (UserVO) getSession().get("user");
		CompanyVO currentCompany = currentUser.getCompany();
		currentCompany.setMClass(currentUser.getMClass());

		List orglist = findAllOrgUnit();// 所有组织结构树的节点集合

		List unitlist = new ArrayList();
		for (int i = 0; orglist != null && i < orglist.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) orglist.get(i);
			if (simpleTreeVO instanceof FirmPositionVO)
				continue;

			if (simpleTreeVO.getCompany().equals(currentCompany))
				unitlist.add(simpleTreeVO);
		}

		for (int i = 0; list != null && i < list.size(); i++) {
			unitlist.add(list.get(i));
		}
		Collections.sort(unitlist, new TreeComparator("struId"));
		getBfpActivityContext().put("unitlist", unitlist);
		buffer.append("[");
		int size = list.size();

		// 只输出结构编号为0001的根节点
		for (int i = 0; list != null && i < list.size();) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i++);
			String struId = simpleTreeVO.getStruId();
			if (!"0001".equals(struId)) {
				continue;
			}
			buffer.append("{\"id\":\"" + simpleTreeVO.getOid() + "\",");
			buffer.append("\"text\":\"" + escapeJs(simpleTreeVO.toString()) + "\",");
			buffer.append("\"iconCls\":\"icon-root\",");
			buffer.append("\"attributes\":{");
			buffer.append("\"click\":" + "\"false\",");
			buffer.append("\"type\":" + "\"false\"}");
			if (!simpleTreeVO.isLeaf()) {
				parseJson(simpleTreeVO, buffer);
			}

			buffer.append("}");
			break;
		}
		buffer.append("]");
		getBfpActivityContext().remove("unitlist");
		getBfpActivityContext().remove(getLoginNo() + "staff_list");
	}

	
	/**
	 * Fetches all records of one staff member through findTraceBrandByStaff. The result may be
	 * null, which queryAll treats as no records.
	 */
	@SuppressWarnings("unchecked")
	private List<TraceBrandVO> getTraceBrandList(String staffoid)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();// 员工的oid
		param.setParam(staffoid);
		param.setParamType(String.class);
		paramList.add(param);
		List<TraceBrandVO> traceBrandList = (List) this.InvokeCtrlService(
				"findTraceBrandByStaff", paramList);
		return traceBrandList;
	}

	/**
	 * Returns a new list of the staff whose department equals ppv, in the order of the cached
	 * staff list. The list is empty when none match.
	 */
	private List getStaffByDepartment(DepartmentVO ppv) throws BfpException {
		List<StaffVO> list = getAllStaff();
		List staffList = new ArrayList();
		for (StaffVO staff : list) {
			if (staff.getDepartment() != null
					&& staff.getDepartment().equals(ppv)) {
				staffList.add(staff);
			}
		}
 
		return staffList;
	}

	/**
	 * Reads all staff once per tree build and caches them in the activity context under the login
	 * number plus staff_list; getTreeDatas removes that key at the end. On a BfpException the
	 * stack trace is printed and null is returned, with nothing cached.
	 */
	private List<StaffVO> getAllStaff() {// 查询所有员工，按登录号缓存在上下文中
 
		List<StaffVO> staffList = null;
		if (getBfpActivityContext().get(getLoginNo() + "staff_list") != null) {
			staffList = (List<StaffVO>) getBfpActivityContext().get(
					getLoginNo() + "staff_list");
		} else {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new StaffVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			try {
				staffList = (List<StaffVO>) this.InvokeCtrlService("findAll",
						paramList);
				getBfpActivityContext().put(getLoginNo() + "staff_list",
						staffList);
			} catch (BfpException e) {
				e.printStackTrace();
			}

		}

		return staffList;
	}

}
