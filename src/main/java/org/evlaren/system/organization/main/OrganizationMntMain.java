/*
 * Backs the web screen that maintains an organization tree of companies, departments and firm
 * positions, where each node's structure ID is its parent's ID plus four more characters. Requests
 * come in through initData, execAction and the named operations, which share state in the activity
 * context under "treeData", "queryList", "structId", "oprValueObject" and "initialData". Back-end
 * work goes through InvokeCtrlService or the service invoker. getMClass(String) turns a type word
 * into class metadata, and createNewBfpValueObject, setConstantData and setPropertyMap use that
 * metadata to build the form. clickNode, create, fresh, save and remove look up nodes in the
 * "treeData" list that initial stores. The methods ending in OrgInfo instead load a unit by the
 * oid and type given in the orgUnit request parameters.
 */
package org.evlaren.system.organization.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TreeData;
import org.evlaren.web.template.main.TreeBasicDataMain;
import org.evlaren.web.utils.BfpValueObjectUtils;

/**
 * Extends the tree screen template with organization rules: which kind of unit may sit under
 * which, leaf flags kept in step with the tree list, and per-kind metadata loaded whenever the
 * selected or edited object changes.
 */
@SuppressWarnings( { "unchecked", "serial" })
public class OrganizationMntMain extends TreeBasicDataMain implements
		IOrganizationMntMain {

	// Request parameter that switches createNewBfpValueObject and save to the orgUnit flow when
	// its value is exactly "true".
	public static final String ORGUNIT = "orgUnit";
	// Used both as a request parameter naming the unit kind and as the request attribute the
	// OrgInfo methods set to the kind actually loaded.
	public static final String ORGUNITTYPE = "orgUnitType";
	// Both a request parameter and an activity context key: createOrgInfo copies the parameter
	// into the context, and createNewBfpValueObject reads it there on the orgUnit path.
	public static final String ORGUNITSTRUID = "orgUnitStruId";
	// Request parameter holding the oid of the unit that the OrgInfo methods look up.
	public static final String ORGUNITOID = "orgUnitOid";

	// Orders value objects by kind first and then, within one kind, by the text of a named
	// property compared without regard to case.
	private class TreeComparator implements Comparator<BfpValueObject> {
		private String sortedProperty = null;

		public TreeComparator(String sortedProperty) {
			this.sortedProperty = sortedProperty;
		}

		public int compare(BfpValueObject o1, BfpValueObject o2) {

			// Ranks are 0 for a position, 1 for a department and 2 for a company; later instanceof
			// tests override earlier ones.
			int i = 0, j = 1;
			if (o1 instanceof FirmPositionVO) {
				i = 0;
			}
			if (o2 instanceof FirmPositionVO) {
				j = 0;
			}
			if (o1 instanceof DepartmentVO) {
				i = 1;
			}
			if (o2 instanceof DepartmentVO) {
				j = 1;
			}
			if (o1 instanceof CompanyVO) {
				i = 2;
			}
			if (o2 instanceof CompanyVO) {
				j = 2;
			}
			if (i != j) {
				// For mixed kinds the result is 0 when the left object ranks lower and 1
				// otherwise, so a position against a company gives 0 and a company against a
				// position gives 1.
				return (i < j) ? 0 : 1;
			} else {
				// A null property value on either side raises NullPointerException from toString.
				return BfpBeanUtils.getValueByProperty(o1, sortedProperty)
						.toString().compareToIgnoreCase(
								BfpBeanUtils.getValueByProperty(o2,
										sortedProperty).toString());
			}
		}

	}

	// Dispatches on the action code, and each branch loads the class metadata it needs before
	// initialData publishes the lookup lists. Codes other than "initial", "fresh" and "create" go
	// to the superclass.
	@Override
	public void initData(MAction mAction) throws BfpException {

		if (mAction.getCode().equals("initial")) {
			// 查询
			getListMenuName();
			// Each getMClass(String) call is its own service round trip, so loading the constant
			// data and the property map costs two calls here.
			setConstantData(getMClass("company"));
			setPropertyMap(getMClass("company"), "oprValueObject");
			initialData();
		} else if (mAction.getCode().equals("fresh")) {
			// 刷新
			initialData();
		} else if (mAction.getCode().equals("create")) {
			// 新建
			String type = getParameter("type");
			// The request "type" may be missing; getMClass falls back to the company class for
			// null, empty or unknown values.
			setConstantData(getMClass(type));
			setPropertyMap(getMClass(type), "oprValueObject");
			initialData();
		} else {
			super.initData(mAction);
		}

	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	// Handles the organization actions here. The import code is accepted but starts no work and is
	// not passed to super.execAction.
	public void execAction(MAction mAction) throws BfpException {

		if (mAction.getCode().equals("createOrgInfo")) {
			createOrgInfo();
		} else if (mAction.getCode().equals("modifyOrgInfo")) {
			modifyOrgInfo();
		} else if (mAction.getCode().equals("showInformation")) {
			showInformation();
		} else if (mAction.getCode().equals("importDataFromExcelFile")) {

		} else {
			super.execAction(mAction);
		}

	}

	// Maps action codes to result names. cancel and unCancel choose their result by how the
	// request arrived: a UI event gets "eventResult", an Ajax call (the flag, or parameter
	// isAjaxEvent equal to "true") gets "none", and a plain submit gets "mntSubmit".
	public String getExecActionResult(MAction mAction) {

		if (mAction.getCode().equals("createOrgInfo")
				|| mAction.getCode().equals("modifyOrgInfo")) {
			return "mainInitialOrgunitInfo";
		} else if (mAction.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (mAction.getCode().equals("create")
				|| mAction.getCode().equals("clickNode")) {
			return "mainInitialinfo";
		} else if (mAction.getCode().equals("save")
				|| mAction.getCode().equals("remove")) {
			return "mainSuccess";
		} else if (mAction.getCode().equals("cancel")
				|| mAction.getCode().equals("unCancel")) {
			if (isUiEvent()) {
				return "eventResult";
			} else if (isAjaxEvent() || "true".equals(getParameter("isAjaxEvent"))) {
				return "none";
			} else {
				return "mntSubmit";
			}
		} else if (mAction.getCode().equals("importDataFromExcelFile")) {
			return "importDataFromExcelFile";

		} else {
			return super.getExecActionResult(mAction);
		}
	}

	// Fetches class metadata with one "getClassAllByCode" service call. The two arguments are the
	// login number and a class code.
	public MClass getMClass(String type) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(getLoginNo());
		sp.setParamType(String.class);
		paramList.add(sp);

		sp = new ServiceParam();
		// Only "company", "department" and "firmPosition" choose a class. Null, empty or any other
		// text ends at "Company", so getMClass("x") returns the company class.
		if (type != null && type != "") {
			if ("company".equals(type)) {
				sp.setParam("Company");
			} else if ("department".equals(type)) {
				sp.setParam("Department");
			} else if ("firmPosition".equals(type)) {
				sp.setParam("FirmPosition");
			} else {
				sp.setParam("Company");
			}
		} else {
			sp.setParam("Company");
		}
		sp.setParamType(String.class);
		paramList.add(sp);

		MClass mcalss = (MClass) getServiceInvoker().servcieInvoker(null,
				"getClassAllByCode", paramList);

		return mcalss;
	}

	// Prepares a blank unit under the selected node. Departments and positions take dedicated
	// branches that also set request flags for the page. The selected tree node is marked as
	// having children before the form is shown.
	public void create() throws BfpException {
		String type = getParameter("type");
		// A missing or empty type is treated as a company.
		if (type == null || "".equals(type)) {
			type = "company";
		}
		IBfpValueObject newVO = createNewBfpValueObject(type);
		String struId = (String) this.getBfpActivityContext().get("structId");
		IBfpValueObject vo = (IBfpValueObject) this.getBfpActivityContext()
				.get("oprValueObject");
		// createNewBfpValueObject gives the new object the current "structId", so this test
		// normally holds for a new department. When a company is requested under a department, the
		// selected department itself comes back, which can also pass this test and produce a blank
		// department form. An empty "structId" turns into "0001" and fails the test.
		if (newVO != null
				&& newVO instanceof DepartmentVO
				&& ((ISimpleTreeVO) newVO).getStruId().equals(struId)) {
			// enrollOprValueObject and the "oprValueObject" init data each get their own freshly
			// built department, so the two are different instances.
			this.enrollOprValueObject(createNewBfpValueObject("department"));
			this.addInitData("oprValueObject",
					createNewBfpValueObject("department"));
			ServletActionContext.getRequest().removeAttribute("orgtype");
			ServletActionContext.getRequest().setAttribute("orgtype",
					"department");
			ServletActionContext.getRequest().removeAttribute("addDepartment");
			ServletActionContext.getRequest().setAttribute("addDepartment",
					"true");
			setConstantData(getMClass("department"));
			setPropertyMap(getMClass("department"), "oprValueObject");

			// The selected node is about to get a child, so its leaf flag is cleared in the cached
			// tree list.
			List list = (List) this.getBfpActivityContext().get("treeData");
			ISimpleTreeVO st = null;
			for (int i = 0; list != null && i < list.size(); i++) {
				if (((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)) {
					st = (ISimpleTreeVO) list.get(i);
					st.setLeaf(false);
					break;
				}
			}
			// Offers the new department the positions of the company that owns the selection. A
			// company node's own oid is used when the selection is itself a company. This needs
			// the selected node to be in treeData, because st is dereferenced.
			if (vo instanceof DepartmentVO) {
				if (vo.getCompany() != null) {
					getPositions(st.getCompany().getOid());
				} else {
					if (st instanceof DepartmentVO) {
						getPositions(st.getCompany().getOid());
					} else {
						// 公司下面的第一级部门
						getPositions(st.getOid());
					}
				}

			} else if (vo instanceof CompanyVO) {

			}
			// Returns early so the tree lookup shared by the other two branches does not run a
			// second time.
			getListMenuName();
			return;
		} else if (newVO != null && newVO instanceof FirmPositionVO) {
			this.enrollOprValueObject(createNewBfpValueObject("firmPosition"));
			this.addInitData("oprValueObject",
					createNewBfpValueObject("firmPosition"));
			ServletActionContext.getRequest().removeAttribute("orgtype");
			ServletActionContext.getRequest().setAttribute("orgtype",
					"firmPosition");
			setConstantData(getMClass("firmPosition"));
			setPropertyMap(getMClass("firmPosition"), "oprValueObject");
		} else {
			this.enrollOprValueObject(newVO);
			this.addInitData("oprValueObject", newVO);
			ServletActionContext.getRequest().removeAttribute("orgtype");
			ServletActionContext.getRequest().setAttribute("orgtype", "company");
			ServletActionContext.getRequest().removeAttribute("addCompany");
			ServletActionContext.getRequest().setAttribute("addCompany", "true");
		}
		// Marks the selected node as non-leaf for the position and company branches, in the same
		// way as the department branch above.
		ISimpleTreeVO st = null;
		List treedata = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; treedata != null && i < treedata.size(); i++) {
			if (((ISimpleTreeVO) treedata.get(i)).getStruId().equals(struId)) {
				st = (ISimpleTreeVO) treedata.get(i);
				st.setLeaf(false);
				break;
			}
		}
		getListMenuName();
	}

	// Builds a blank value object of the given kind by reflection, then applies the placement
	// rules and gives it a structure ID. A refused placement returns the selected object, not a
	// new one.
	protected IBfpValueObject createNewBfpValueObject(String Type)
			throws BfpException {
		IBfpValueObject valueObject = null;
		try {
			// The class name is built from metadata, so a package name p with code Department
			// loads p.vo.DepartmentVO. getMClass is called three times here, and each call reaches
			// the service.
			valueObject = (IBfpValueObject) Class
					.forName(
							getMClass(Type).getPackageName() + ".vo."
									+ getMClass(Type).getCode() + "VO")
					.newInstance();
			valueObject.setMClass(getMClass(Type));
			BfpValueObjectUtils.initialVO(valueObject, getServiceInvoker());
			// Status 1 marks an object as new. save checks for it before attaching a company and
			// parent, and fresh checks for it before setting the read-only flag.
			valueObject.setOprStatus((short) 1);

			String struId = "";
			// The orgUnit flow takes its position from the context entry that createOrgInfo
			// stores, and it skips the placement checks below.
			if (this.getParameter(ORGUNIT) != null
					&& this.getParameter(ORGUNIT).toString().equals("true")) {
				struId = (String) this.getBfpActivityContext().get(
						ORGUNITSTRUID);
			} else {
				struId = (String) this.getBfpActivityContext().get("structId");
				IBfpValueObject vo = (IBfpValueObject) this
						.getBfpActivityContext().get("oprValueObject");
				// Placement rules: no company under a department, and no company or department
				// under a position. Each refusal adds an action message and returns the selected
				// object so the caller still gets a value object.
				if (Type != null && Type != "") {
					if ("company".equals(Type) && vo instanceof DepartmentVO) {
						this.addActionMessage("部门下不能新建公司!");
						return vo;
					} else if (!"firmPosition".equals(Type)) {
						if (vo instanceof FirmPositionVO) {
							this.addActionMessage("职位下不能新建公司或部门!");
							return vo;
						}
					}

				}
			}
			// A missing or empty structure ID becomes "0001", which getTreeDatas and getTreeDatas'
			// icon rules treat as the root company.
			struId = (struId == null ? "" : struId);
			if (struId.equals("")) {
				struId = "0001";
			}
			// Every organization value object must implement ISimpleTreeVO. If one does not, the
			// ClassCastException is reported as an initialization error below.
			if (valueObject != null) {
				((ISimpleTreeVO) valueObject).setStruId(struId);
			}

		} catch (ClassNotFoundException ex) {
			// Building the message calls getMClass again, which makes one more service call while
			// the failure is being handled.
			throw new BfpException(getMClass(Type).getCode()
					+ "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(getMClass(Type).getCode()
					+ "VO class initial error!", ex);
		}
		return valueObject;
	}

	// Selects the node the user clicked. The superclass runs first. Then its structure ID is
	// recorded, metadata for its kind is loaded, and a fully loaded copy with status 2 is stored
	// as "oprValueObject".
	public void clickNode() throws BfpException {
		super.clickNode();
		String struId = this.getParameter("struId");
		// A missing struId becomes "", and no tree node matches it.
		struId = struId == null ? "" : struId;
		this.getBfpActivityContext().put("structId", struId);
		List list = (List) this.getBfpActivityContext().get("treeData");
		ISimpleTreeVO st = null;
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((ISimpleTreeVO) list.get(i)).getStruId().equals(struId)) {
				st = (ISimpleTreeVO) list.get(i);
				break;
			}
		}
		if (st instanceof CompanyVO) {
			setConstantData(getMClass("company"));
			setPropertyMap(getMClass("company"), "oprValueObject");
			initialData();
			addInitData("oprValueObject", (CompanyVO) st);
		} else if (st instanceof DepartmentVO) {
			setConstantData(getMClass("department"));
			setPropertyMap(getMClass("department"), "oprValueObject");
			getPositions(st.getCompany().getOid());
			addInitData("oprValueObject", (DepartmentVO) st);
		} else if (st instanceof FirmPositionVO) {
			setConstantData(getMClass("firmPosition"));
			setPropertyMap(getMClass("firmPosition"), "oprValueObject");
			initialData();
			addInitData("oprValueObject", (FirmPositionVO) st);
		}
		// When no node matched, getCurrentVO hits a NullPointerException inside its catch block
		// and returns null, so "oprValueObject" becomes null and the status is not set.
		st = getCurrentVO(st);
		getBfpActivityContext().put("oprValueObject", st);
		if (st != null) {
			st.setOprStatus((short) 2);
		}
	}

	// Loads a node in full only once. The "allInfo" flag in the loaded object's addInfo marks it
	// as loaded, the loaded object replaces its entry in "queryList", and the caller gets a clone
	// so that edits to it do not change the cached copy.
	private ISimpleTreeVO getCurrentVO(ISimpleTreeVO _st) {
		try {
			if (_st.getAddInfo() == null
					|| _st.getAddInfo().get("allInfo") == null) {
				List paramList = new ArrayList();
				ServiceParam sp = new ServiceParam();
				sp.setParam(_st.getMClassValueObjectCode());
				sp.setParamType(String.class);
				paramList.add(sp);
				sp = new ServiceParam();
				sp.setParam(_st.getOid());
				sp.setParamType(String.class);
				paramList.add(sp);
				ISimpleTreeVO loaded = (ISimpleTreeVO) InvokeCtrlService("findByPrimaryKey",
						paramList);
				loaded.getAddInfo().put("allInfo", Boolean.TRUE);
				getBfpActivityContext().updateItem("queryList", loaded);
				_st = (ISimpleTreeVO) loaded.clone();
			}
		} catch (Exception e) {
			// Any failure, including a null argument, is printed and the argument comes back
			// unchanged.
			e.printStackTrace();
		}
		return _st;
	}

	// Turns tree value objects into TreeData nodes for the tree tag. Each node gets a parent ID
	// from its structure ID, a clickNode link, an icon for its kind and leaf state, and an open
	// icon only along the path to the current selection.
	protected List getTreeDatas(List valueObjects) {
		List treeDatas = new ArrayList();
		// Reads the session user's company for the currentStruId link argument. A session without
		// a "user" entry throws NullPointerException.
		UserVO user = (UserVO) this.getSession().get("user");
		CompanyVO c = user.getCompany();
		c.setMClass(user.getMClass());
		for (int i = 0; valueObjects != null && i < valueObjects.size(); i++) {
			ISimpleTreeVO st = (ISimpleTreeVO) valueObjects.get(i);
			String struId = st.getStruId();
			TreeData td = new TreeData();
			td.setId(st.getStruId());
			// Empty and four-character IDs are top-level nodes under "-1". For example,
			// "000100020003" looks for "00010002" in the list.
			if (struId == null || struId.equals("") || struId.length() == 4) {
				// 公司
				td.setPid("-1");
			} else {
				// 父节点是否在列表中
				boolean ifhaveParent = false;
				for (int j = 0; valueObjects != null && j < valueObjects.size(); j++) {
					ISimpleTreeVO ost = (ISimpleTreeVO) valueObjects.get(j);
					if (st != null
							&& ost.getStruId() != null
							&& ost.getStruId().length() == struId.length() - 4
							&& ost.getStruId().equals(
									struId.substring(0, struId.length() - 4))) {
						ifhaveParent = true;
						break;
					}
				}
				// Eight-character IDs always hang under their four-character prefix. A deeper node
				// whose parent is not listed moves up to its company, so "000100020003" without
				// "00010002" gets parent "0001".
				if (struId.length() == 8 || ifhaveParent) {
					td.setPid(struId.substring(0, struId.length() - 4));
				} else {
					// 父节点不在列表中时挂到公司节点下
					td.setPid(struId.substring(0, 4));
				}
			}
			td.setName(st.toString());
			td.setTarget("_self");
			if (st instanceof CompanyVO) {
				td.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=" + "clickNode"
						+ "&" + "struId=" + st.getStruId() + "&"
						+ "activitycode=" + this.getMActivity().getCode() + "&"
						+ "type=company&" + "ifReadOnly=true&" + "currentStruId=" + c.getStruId());
			} else if (st instanceof DepartmentVO) {
				td
						.setUrl(getMActivity().getMUIMain().getCode()
								+ ".action?operation="
								+ "clickNode" + "&" + "struId="
								+ st.getStruId() + "&" + "activitycode="
								+ this.getMActivity().getCode() + "&"
								+ "type=department&" + "ifReadOnly=true&" + "currentStruId=" + c.getStruId());
			} else {
				td.setUrl(getMActivity().getMUIMain().getCode()
						+ ".action?operation=" + "clickNode"
						+ "&" + "struId=" + st.getStruId() + "&"
						+ "activitycode=" + this.getMActivity().getCode() + "&"
						+ "type=firmPosition&" + "ifReadOnly=true&" + "currentStruId=" + c.getStruId());
			}
			td.setLeaf(st.isLeaf());
			// The root "0001" keeps the tag's default icon. Every other node gets an icon by kind,
			// with a separate image for leaves.
			if (!"0001".equals(st.getStruId())) {
				if (st instanceof CompanyVO) {
					if (st.isLeaf()) {
						td.setIcon("images/companynode.gif");
						td.setIconOpen("images/companynode.gif");
					} else {
						td.setIcon("images/company.gif");
						td.setIconOpen("images/company.gif");
					}
				}
				if (st instanceof DepartmentVO) {
					if (st.isLeaf()) {
						td.setIcon("images/departmentnode.gif");
						td.setIconOpen("images/departmentnode.gif");
					} else {
						td.setIcon("images/department.gif");
						td.setIconOpen("images/department.gif");
					}
				}
				if (st instanceof FirmPositionVO) {
					if (st.isLeaf()) {
						td.setIcon("images/firmPositionnode.gif");
						td.setIconOpen("images/firmPositionnode.gif");
					} else {
						td.setIcon("images/firmPosition.gif");
						td.setIconOpen("images/firmPosition.gif");
					}
				}

			}
			String currentStruId = (String) this.getBfpActivityContext().get(
					"structId");
			// Only nodes on the path to the selection keep an open icon. With "00010002" selected,
			// "0001" and "00010002" keep it and "00010003" loses it.
			if (currentStruId != null && !currentStruId.startsWith(struId)) {
				td.setIconOpen(null);
			}

			treeDatas.add(td);
		}
		return treeDatas;
	}

	// Re-selects the current node after the superclass refresh, and publishes its metadata and an
	// "oprType" request attribute for its kind. A null "structId" throws at the substring call.
	public void fresh() throws BfpException {
		super.fresh();

		// vo is read before re-enrolment, so ifReadOnly reflects the object that was being edited
		// before the refresh, which is set only when that object was new.
		IBfpValueObject vo = (IBfpValueObject) this.getBfpActivityContext()
				.get("oprValueObject");
		String struId = (String) this.getBfpActivityContext().get("structId");
		List l = (List) this.getBfpActivityContext().get("treeData");
		IBfpValueObject st = null;
		for (int i = 0; l != null && i < l.size(); i++) {
			if (((ISimpleTreeVO) l.get(i)).getStruId().equals(
					struId.substring(0, struId.length()))) {
				st = (ISimpleTreeVO) l.get(i);
				break;
			}
		}
		this.enrollOprValueObject(st);
		this.addInitData("oprValueObject", st);
		getListMenuName();

		if (st instanceof DepartmentVO) {
			ServletActionContext.getRequest().setAttribute("oprType",
					"department");
			setConstantData(getMClass("department"));
			setPropertyMap(getMClass("department"), "oprValueObject");
		} else if (st instanceof CompanyVO) {
			ServletActionContext.getRequest().setAttribute("oprType", "company");
			setConstantData(getMClass("company"));
			setPropertyMap(getMClass("company"), "oprValueObject");
		} else if (st instanceof FirmPositionVO) {
			ServletActionContext.getRequest().setAttribute("oprType",
					"firmPosition");
			setConstantData(getMClass("firmPosition"));
			setPropertyMap(getMClass("firmPosition"), "oprValueObject");
		} else {
			ServletActionContext.getRequest().removeAttribute("oprType");
		}

		if (vo != null && vo.getOprStatus() == (short) 1) {
			ServletActionContext.getRequest().setAttribute("ifReadOnly", "true");
		}
	}

	// Asks the "findNextLayer" service for the nodes directly below struId. The arguments are this
	// screen's class code plus "VO", the structure ID and the toplevel mode; initial passes "self"
	// as the mode.
	protected List findNextLayer(String struId, String toplevel)
			throws BfpException {

		// 调用服务
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(this.getMClass().getCode() + "VO");
		sp.setParamType(String.class);
		paramList.add(sp);

		sp = new ServiceParam();
		sp.setParam(struId);
		sp.setParamType(String.class);
		paramList.add(sp);

		sp = new ServiceParam();
		sp.setParam(toplevel);
		sp.setParamType(String.class);
		paramList.add(sp);

		return (List) InvokeCtrlService("findNextLayer", paramList);
	}

	// Deletes the selected unit. It then drops it and its descendants from the cached lists,
	// recomputes the parent's leaf flag, moves the selection up one level and shows a blank form
	// of the same kind.
	public void remove(List valueObjects) throws BfpException {

		List l = new ArrayList();
		// The fully loaded version is deleted. getCurrentVO returns null when nothing is selected,
		// which ends in the exception below.
		IBfpValueObject value = getCurrentVO((ISimpleTreeVO) getValueObject());
		l.add(value);
		if (value == null) {
			throw new BfpException("该节点不存在或未保存!");
		}
		// The structure ID is taken here because the pruning, leaf update and selection change
		// below all work from it.
		String struId = ((ISimpleTreeVO) getValueObject()).getStruId();

		Iterator i = l.iterator();
		while (i.hasNext()) {
			((IBfpValueObject) i.next()).setOprStatus((short) 3);
		}

		// 删除子
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(l);
		sp.setParamType(List.class);
		paramList.add(sp);

		super.remove(value);

		Iterator it = l.iterator();
		while (it.hasNext()) {
			IBfpValueObject vo = (IBfpValueObject) it.next();
			this.getBfpActivityContext().removeItem("queryList", vo);
		}

		Iterator voIt = l.iterator();
		while (voIt.hasNext()) {
			ISimpleTreeVO vo = (ISimpleTreeVO) voIt.next();
			// 更新树形
			it = ((List) this.getBfpActivityContext().get("treeData"))
					.iterator();
			while (it.hasNext()) {
				// The prefix test removes the node and every descendant, so removing "00010002"
				// also removes "000100020005".
				if (((ISimpleTreeVO) it.next()).getStruId().startsWith(
						vo.getStruId())) {
					it.remove();
				}
			}
		}

		// 更新父
		this.updateParentLeaf(struId);

		// For example, "00010002" moves the selection to "0001". Removing a four-character company
		// leaves "", the top level that initial sets.
		this.getBfpActivityContext().put("structId",
				struId.substring(0, struId.length() - 4));
		// The blank object takes the new "structId", so it sits under the removed node's parent,
		// or under "0001" when that is empty.
		if (value instanceof CompanyVO) {
			this.enrollOprValueObject(createNewBfpValueObject("company"));
		} else if (value instanceof DepartmentVO) {
			this.enrollOprValueObject(createNewBfpValueObject("department"));
		} else if (value instanceof FirmPositionVO) {
			this.enrollOprValueObject(createNewBfpValueObject("firmPosition"));
		} else {
			this.enrollOprValueObject(createNewBfpValueObject("company"));
		}
	}

	/** 保存信息 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// In the orgUnit flow only positions are changed, and only their full name is set. The
		// tree and leaf bookkeeping below is skipped.
		if (this.getParameter(ORGUNIT) != null
				&& this.getParameter(ORGUNIT).toString().equals("true")) {
			if (valueObject instanceof FirmPositionVO) {
				String fullName = "";
				fullName = getFullName(valueObject);
				((FirmPositionVO) valueObject).setFullName(fullName);
			}
			return super.save(valueObject);
		}

		// Type codes are fixed by kind: company 1, department 2, position 3. A position's full
		// name starts as its own name and is replaced for new positions further down.
		if (valueObject instanceof CompanyVO) {
			((CompanyVO) valueObject).setType((short) 1);
		} else if (valueObject instanceof FirmPositionVO) {
			FirmPositionVO fp = ((FirmPositionVO) valueObject);
			fp.setType((short) 3);
			fp.setFullName(fp.getName());
		} else if (valueObject instanceof DepartmentVO) {
			((DepartmentVO) valueObject).setType((short) 2);
			Map initailData = (Map) this.getBfpActivityContext().get(
					"initialData");
			String[] positionsOid = ServletActionContext.getRequest()
					.getParameterValues("model.oprValueObject.positions");
			String propertyOid = null;
			// The positions property is found by code in the department metadata. Its oid
			// identifies the matching key in the cached initialData map.
			List list = this.getMClass("department").getMPropertyList();
			for (int i = 0; list != null && i < list.size(); i++) {
				if (((MProperty) list.get(i)).getCode().equals("positions")) {
					propertyOid = ((MProperty) list.get(i)).getOid();
					break;
				}
			}
			if (propertyOid != null) {
				Set set = new HashSet();
				Iterator i = initailData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e = (Map.Entry) i.next();
					if (e.getKey() instanceof MProperty) {
						if (((MProperty) e.getKey()).getOid().equals(
								propertyOid)) {
							// An oid-to-object map resolves each submitted position oid in one
							// lookup. An oid missing from the cached list adds null to the set.
							Map map = new HashMap();
							if (e != null && e.getValue() != null
									&& (List) e.getValue() != null) {
								for (int j = 0; j < ((List) e.getValue())
										.size(); j++) {
									map.put(((IBfpValueObject) ((List) e
											.getValue()).get(j)).getOid(),
											((List) e.getValue()).get(j));
								}
							}
							if (positionsOid != null) {
								for (int j = 0; j < positionsOid.length; j++) {
									set.add(map.get(positionsOid[j]));
								}
							}
							break;
						}
					}
				}
			}

		}

		// Only new objects (status 1) are attached to the selected node. They take its company:
		// the node itself when it is a company, otherwise the node's company.
		if (valueObject != null
				&& valueObject.getOprStatus() == (short) 1) {
			String struId = (String) this.getBfpActivityContext().get(
					"structId");
			List l = (List) this.getBfpActivityContext().get("treeData");
			IBfpValueObject st = null;
			for (int i = 0; l != null && i < l.size(); i++) {
				if (((ISimpleTreeVO) l.get(i)).getStruId().equals(
						struId.substring(0, struId.length()))) {
					st = (ISimpleTreeVO) l.get(i);
					break;
				}
			}
			if (valueObject != null && st != null) {
				if (st instanceof CompanyVO) {
					valueObject.setCompany((CompanyVO) st);
				} else if (st instanceof DepartmentVO) {
					valueObject.setCompany(st.getCompany());
				} else if (st instanceof FirmPositionVO) {
					valueObject.setCompany(st.getCompany());
				}

				// A new position gets a full path name. Its superior is the selected company or
				// department, or, when it is placed under another position, whatever the
				// "getSuperOrgUnit" service returns; a null answer leaves the superior unset.
				if (valueObject instanceof FirmPositionVO) {
					String fullName = "";
					fullName = getFullName(valueObject);
					((FirmPositionVO) valueObject).setFullName(fullName);

					if (st instanceof FirmPositionVO) {
						OrgUnitVO orgUnitVO = getSuperOrgUnit(valueObject);
						if (orgUnitVO != null) {
							((FirmPositionVO) valueObject)
									.setSuperOrgUnit(orgUnitVO);
						}
					} else {
						((FirmPositionVO) valueObject)
								.setSuperOrgUnit((OrgUnitVO) st);
					}
				}

			}

		}
		valueObject = super.save(valueObject);

		// Leaf flags after saving: a new object has no children yet, so it is a leaf; an edited
		// object (status 2) keeps its flag; any other status clears it.
		if (valueObject.getOprStatus() == (short) 1) {
			((ISimpleTreeVO) valueObject).setLeaf(true);
		} else if (valueObject.getOprStatus() == (short) 2) {
			if (((ISimpleTreeVO) valueObject).isLeaf()) {
				((ISimpleTreeVO) valueObject).setLeaf(true);
			} else {
				((ISimpleTreeVO) valueObject).setLeaf(false);
			}
		} else {
			((ISimpleTreeVO) valueObject).setLeaf(false);
		}
		// Reloads the metadata for the saved object's kind so the form redraws with it, and stores
		// the saved object as the current one.
		if (valueObject instanceof CompanyVO) {
			setConstantData(getMClass("company"));
			setPropertyMap(getMClass("company"), "oprValueObject");
			initialData();
			addInitData("oprValueObject", (CompanyVO) valueObject);
		} else if (valueObject instanceof DepartmentVO) {
			setConstantData(getMClass("department"));
			setPropertyMap(getMClass("department"), "oprValueObject");
			initialData();
			addInitData("oprValueObject", (DepartmentVO) valueObject);
		} else if (valueObject instanceof FirmPositionVO) {
			setConstantData(getMClass("firmPosition"));
			setPropertyMap(getMClass("firmPosition"), "oprValueObject");
			initialData();
			addInitData("oprValueObject", (FirmPositionVO) valueObject);
		}
		getBfpActivityContext().put("oprValueObject", valueObject);
		return valueObject;
	}

	// Builds the tree data for the user's company: the company node and the layer below it.
	// Companies whose outcomp flag differs from the user's are dropped. The list is then sorted
	// and stored. For any action other than "getZTreeNodes" the list stays empty.
	public void initial() throws BfpException {

		MActivity mActivity = this.getMActivity();
		UserVO user = (UserVO) this.getSession().get("user");
		CompanyVO c = user.getCompany();
		c.setMClass(user.getMClass());

		List valueObjects = new ArrayList();
		if ("getZTreeNodes".equals(getAction().getCode())) {
			this.getParameter("struId");
			valueObjects.addAll(findNextLayer(c.getStruId(), "self"));
			List l = findNextLayer(c.getStruId());
			if (l != null)
				valueObjects.addAll(l);
		}
		if (valueObjects != null && valueObjects.size() > 0) {
			Iterator it = valueObjects.iterator();

			while (it.hasNext()) {
				BfpValueObject vo = (BfpValueObject) it.next();
				if (vo instanceof CompanyVO) {
					// Removal through the iterator keeps the list consistent while it is being
					// filtered.
					if (this.getUser().getCompany().isOutcomp() != ((CompanyVO) vo)
							.isOutcomp())
						it.remove();
				}
			}
		}
		sortTreeDatas(valueObjects);
		// The one sorted list is stored under both "treeData" and "queryList".
		this.getBfpActivityContext().put("treeData", valueObjects);

		this.getBfpActivityContext().put("queryList", valueObjects);

		// 将结构ID：structId设成空表示第一层
		this.getBfpActivityContext().put("structId", "");

		getQueryMain().setCurrentScheme(mActivity.getMQueryScheme());
		this.addInitData("tableTitle", getTableTitle(mActivity
				.getMQueryScheme()));
		this.addInitData("valueObjectList", valueObjects);
	}

	// Sorts by structure ID unless "orgdragable" is not "true" and "orgUnitOrder" is set to
	// something other than "true". In that case the comparator below groups nodes by parent and
	// orders each level by kind and then code.
	protected List sortTreeDatas(List valueObjects) {
		if (valueObjects == null) {
			return valueObjects;
		}
		String orgdragable = SystemParametersUtil.getInstance().getValue(
				"orgdragable");
		if (!"true".equals(orgdragable)) {
			// 获得组织机构排序系统参数，true：按照共同祖先进行排序，false：按照同层级的编码排序
			String orgUnitOrder = SystemParametersUtil.getInstance().getValue(
					"orgUnitOrder");
			if (StringUtils.isEmpty(orgUnitOrder)
					|| "true".equals(orgUnitOrder)) {
				CollectionUtils.sort(valueObjects, "struId");
			} else {
				Collections.sort(valueObjects, new Comparator() {
					public int compare(Object o1, Object o2) {
						String struId1 = ((OrgUnitVO) o1).getStruId();
						String struId2 = ((OrgUnitVO) o2).getStruId();
						// 祖先结构ID:用于比较的结构ID
						struId1 = struId1.substring(0, struId1.length() - 4);
						struId2 = struId2.substring(0, struId2.length() - 4);
						// 编码，用于同层级的排序比较
						String code1 = ((OrgUnitVO) o1).getCode();
						String code2 = ((OrgUnitVO) o2).getCode();
						// 组合祖先结构ID和当前对象的层级ID
						struId1 = StringUtils.suffix(struId1, 60, "0")
								+ (10 - ((OrgUnitVO) o1).getType())
								+ StringUtils.suffix(code1, 60, "0");
						struId2 = StringUtils.suffix(struId2, 60, "0")
								+ (10 - ((OrgUnitVO) o2).getType())
								+ StringUtils.suffix(code2, 60, "0");
						return struId1.compareTo(struId2);
					}
				});
			}
		} else {
			CollectionUtils.sort(valueObjects, "struId");
		}
		return valueObjects;
	}

	// Publishes the option lists for the form's relation fields. The lists come from a map cached
	// in the activity context as "initialData", which is built by the "initialData" service on
	// first use.
	public void initialData() throws BfpException {
		Map i = (Map) this.getBfpActivityContext().get("initialData");
		if (i == null) {

			i = new HashMap();

			List argumentList = new ArrayList();
			List l = this.getMActivity().getMUIMain().getMUIList();
			// Only the first UI of the main UI is scanned. An empty list makes get(0) throw.
			MUI mUI = l == null ? null : (MUI) l.get(0);
			if (mUI != null) {
				List ll = mUI.getMUIItemList();
				for (int j = 0; ll != null && j < ll.size(); j++) {
					MUIItem mUIItem = (MUIItem) ll.get(j);
					// Property items (item type 1) with component type 2 or 14 and a relation each
					// add a pair of property and query scheme to the service request.
					if (mUIItem.getMUIItemTypeCon() == 1
							&& (((MPropertyItem) mUIItem)
									.getMUIComponentTypeCon() == 2 || ((MPropertyItem) mUIItem)
									.getMUIComponentTypeCon() == 14)) {
						MProperty property = ((MPropertyItem) mUIItem)
								.getMProperty();
						if (property != null && property.getMRelation() != null) {
							List argument = new ArrayList(2);
							argument.add(property);
							argument
									.add(((MPropertyItem) mUIItem)
											.getMQueryScheme());
							argumentList.add(argument);
						}
					}
				}
			}
			// The positions property, found through OGNL, is always added with a null query
			// scheme.
			MProperty property = (MProperty) findValue("model.property.positions");
			if (property != null) {
				List argument = new ArrayList(2);
				argument.add(property);
				argument.add(null);
				argumentList.add(argument);
			}

			// When nothing was collected the empty map is not cached, so the next call rebuilds
			// the request.
			if (argumentList.size() != 0) {

				// 调用服务
				List paramList = new ArrayList();
				ServiceParam sp = new ServiceParam();
				sp.setParam(argumentList);
				sp.setParamType(List.class);
				paramList.add(sp);

				i = (Map) InvokeCtrlService("initialData", paramList);
				this.getBfpActivityContext().put("initialData", i);
			}

		}

		Iterator ii = i.entrySet().iterator();
		while (ii.hasNext()) {
			Map.Entry e = (Map.Entry) ii.next();

			// Relations with multiplicity 1 become Node lists whose IDs are list indexes "0", "1"
			// and so on. The label is the related property's value, or the object itself when that
			// value is null or cannot be read.
			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {
				List ll = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					Object value = null;
					try {
						value = BeanUtils.getProperty(((List) e.getValue())
								.get(j), ((MProperty) e.getKey()).getMRelation()
								.getMProperty().getCode());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					value = value == null ? ((List) e.getValue()).get(j)
							: value;
					Node node = new Node(String.valueOf(j), value.toString());
					ll.add(node);
				}

				this.addInitData(((MProperty) e.getKey()).getCode(), ll);
			}
			else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {

				List ll = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					ll.add(((List) e.getValue()).get(j));
				}

				this.addInitData(((MProperty) e.getKey()).getCode(), ll);
			}
		}

		// The sync switches are passed to the page as 1 or 0, and the drag setting as its raw
		// parameter text.
		this.addInitData("synchronize",
				MessageCenter.isSyncOrg() ? 1 : 0);
		this.addInitData("syncstaff",
				MessageCenter.isSyncStaff() ? 1 : 0);
		this.addInitData("syncproject",
				MessageCenter.isSyncProject() ? 1 : 0);
		this
				.addInitData("orgdragable",
						SystemParametersUtil.getInstance().getValue(
								"orgdragable"));
	}

	// Recomputes the leaf flag of struId's parent from the tree list. The parent stays non-leaf
	// while any node has the parent's prefix and the same length as struId.
	public void updateParentLeaf(String struId) throws BfpException {
		boolean hasNextLayer = false;
		ISimpleTreeVO st = null;
		List list = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {

			if (((ISimpleTreeVO) list.get(i)).getStruId().equals(
					struId.substring(0, struId.length() - 4))) {
				st = (ISimpleTreeVO) list.get(i);
			}

			// After "00010002" is removed, a remaining "00010003" keeps "0001" non-leaf. With no
			// such sibling, "0001" becomes a leaf.
			if (((ISimpleTreeVO) list.get(i)).getStruId().startsWith(
					struId.substring(0, struId.length() - 4))
					&& ((ISimpleTreeVO) list.get(i)).getStruId().length() == struId
							.length()) {
				hasNextLayer = true;
			}
		}
		if (!hasNextLayer && st != null) {
			st.setLeaf(true);
		} else if (hasNextLayer && st != null) {
			st.setLeaf(false);
		}
	}

	// Publishes this activity's "create" action as init data "create" for the menu. If several
	// match, the last one wins.
	public void getListMenuName() {
		for (int i = 0; i < this.getMActivity().getMActivityActionList().size(); i++) {

			if ("create".equals(((MActivityAction) this.getMActivity()
					.getMActivityActionList().get(i)).getMAction().getCode())) {

				this.addInitData("create",
						((MActivityAction) this.getMActivity()
								.getMActivityActionList().get(i)).getMAction());

			}
		}
	}

	// Builds the same request as initialData, but from the "getPositions" service for one company,
	// and always rebuilds. The result replaces the cached "initialData" map, so later initialData
	// calls reuse this company's lists.
	public void getPositions(String companyOid) throws BfpException {
		Map i = new HashMap();

		List argumentList = new ArrayList();
		List l = this.getMActivity().getMUIMain().getMUIList();
		MUI mUI = l == null ? null : (MUI) l.get(0);
		if (mUI != null) {
			List ll = mUI.getMUIItemList();
			for (int j = 0; ll != null && j < ll.size(); j++) {
				MUIItem mUIItem = (MUIItem) ll.get(j);
				if (mUIItem.getMUIItemTypeCon() == 1
						&& (((MPropertyItem) mUIItem).getMUIComponentTypeCon() == 2 || ((MPropertyItem) mUIItem)
								.getMUIComponentTypeCon() == 14)) {
					MProperty property = ((MPropertyItem) mUIItem)
							.getMProperty();
					if (property != null && property.getMRelation() != null) {
						List argument = new ArrayList(2);
						argument.add(property);
						argument.add(((MPropertyItem) mUIItem)
								.getMQueryScheme());
						argumentList.add(argument);
					}
				}
			}
		}
		MProperty property = (MProperty) findValue("model.property.positions");
		if (property != null) {
			List argument = new ArrayList(2);
			argument.add(property);
			argument.add(null);
			argumentList.add(argument);
		}

		if (argumentList.size() != 0) {

			// 调用服务
			List paramList = new ArrayList();
			ServiceParam sp = new ServiceParam();
			sp.setParam("PositionVO");
			sp.setParamType(String.class);
			paramList.add(sp);

			sp = new ServiceParam();
			sp.setParam(companyOid);
			sp.setParamType(String.class);
			paramList.add(sp);

			sp = new ServiceParam();
			sp.setParam(argumentList);
			sp.setParamType(List.class);
			paramList.add(sp);

			i = (Map) InvokeCtrlService("getPositions", paramList);
			this.getBfpActivityContext().put("initialData", i);
		}

		Iterator ii = i.entrySet().iterator();
		while (ii.hasNext()) {
			Map.Entry e = (Map.Entry) ii.next();

			if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 1) {
				List ll = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					Object value = null;
					try {
						value = BeanUtils.getProperty(((List) e.getValue())
								.get(j), ((MProperty) e.getKey()).getMRelation()
								.getMProperty().getCode());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					value = value == null ? ((List) e.getValue()).get(j)
							: value;
					Node node = new Node(String.valueOf(j), value.toString());
					ll.add(node);
				}

				this.addInitData(((MProperty) e.getKey()).getCode(), ll);
			}
			else if (((MProperty) e.getKey()).getMRelation()
					.getMMultiplicityTypeCon() == 2) {

				List ll = new ArrayList();
				for (int j = 0; e.getValue() != null
						&& j < ((List) e.getValue()).size(); j++) {
					ll.add(((List) e.getValue()).get(j));
				}

				this.addInitData(((MProperty) e.getKey()).getCode(), ll);
			}
		}

	}

	// Builds a position's path name. The "getFullName" service returns the path for the position's
	// structure ID, the arguments being this screen's class code plus "VO" and that ID. The
	// position's own name is appended after "->", so "Head Office->Sales" becomes "Head
	// Office->Sales->Clerk". An empty path gives the name alone.
	protected String getFullName(IBfpValueObject valueObject)
			throws BfpException {
		String struId = ((FirmPositionVO) valueObject).getStruId();
		// 调用服务
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(this.getMClass().getCode() + "VO");
		sp.setParamType(String.class);
		paramList.add(sp);

		sp = new ServiceParam();
		sp.setParam(struId);
		sp.setParamType(String.class);
		paramList.add(sp);

		String fullName = (String) InvokeCtrlService("getFullName", paramList);

		if (!"".equals(fullName)) {
			fullName = fullName + "->" + ((OrgUnitVO) valueObject).getName();
		} else {
			fullName = fullName + ((OrgUnitVO) valueObject).getName();
		}
		return fullName;
	}

	// Asks the "getSuperOrgUnit" service for the superior unit of a position's structure ID.
	// Callers treat a null result as no superior found.
	protected OrgUnitVO getSuperOrgUnit(IBfpValueObject valueObject)
			throws BfpException {
		String struId = ((FirmPositionVO) valueObject).getStruId();
		// 调用服务
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(this.getMClass().getCode() + "VO");
		sp.setParamType(String.class);
		paramList.add(sp);

		sp = new ServiceParam();
		sp.setParam(struId);
		sp.setParamType(String.class);
		paramList.add(sp);

		OrgUnitVO orgUnitVO = (OrgUnitVO) InvokeCtrlService("getSuperOrgUnit",
				paramList);

		return orgUnitVO;
	}

	// Fills the choice lists for the directLeader and businessLeader fields with positions from
	// the "initFirmPositionPrompt" service. Each list holds Nodes keyed by position code with the
	// name as label. The returned list is the last service result, or empty when the class has no
	// properties.
	@SuppressWarnings("unchecked")
	public List initFirmPositionPrompt(IBfpValueObject valueObject)
			throws BfpException {
		MClass mClass = getMClass("firmPosition");
		List result = new ArrayList();
		if (mClass != null) {
			List mPropertyList = mClass.getMPropertyList();
			if (mPropertyList != null && mPropertyList.size() > 0) {
				for (int i = 0; i < mPropertyList.size(); i++) {
					MProperty mProperty = (MProperty) mPropertyList.get(i);
					String code = mProperty.getCode();
					if ("directLeader".equals(code)
							|| "businessLeader".equals(code)) {
						String struId = ((FirmPositionVO) valueObject)
								.getStruId();
						// An existing position searches from its parent, so "000100020003" uses
						// "00010002". A new position already carries its parent's ID from
						// createNewBfpValueObject.
						if (valueObject.getOprStatus() != (short) 1) {
							struId = struId
									.substring(0, struId.length() - 4);
						}

						// 调用服务
						List paramList = new ArrayList();
						ServiceParam sp = new ServiceParam();
						sp.setParam(this.getMClass().getCode() + "VO");
						sp.setParamType(String.class);
						paramList.add(sp);

						sp = new ServiceParam();
						sp.setParam(struId);
						sp.setParamType(String.class);
						paramList.add(sp);

						result = (List) InvokeCtrlService(
								"initFirmPositionPrompt", paramList);
						List ll = new ArrayList();
						if (result != null) {
							for (int j = 0; j < result.size(); j++) {
								FirmPositionVO firmPositionVO = (FirmPositionVO) result
										.get(j);
								Node node = new Node(firmPositionVO.getCode(),
										firmPositionVO.getName());
								ll.add(node);
							}
						}
						this.addInitData(mProperty.getCode(), ll);
					}
				}
				return result;
			}
		}
		return result;
	}

	// Sets prompt conditions for a chooser opened from the form, after clearing those left from
	// earlier prompts. The leader choosers exclude the current position's own structure ID, so a
	// position cannot choose itself. The vicePresident chooser only sets the company condition
	// flag.
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		this.getBfpActivityContext().remove("PromptQuerySchemeCondition");
		this.getBfpActivityContext().remove(
				"PromptQuerySchemeCompanyCondition");
		String component = this.getParameter("component");

		if (component != null) {
			if ("directLeader".equals(component)) {
				ISimpleTreeVO st = (ISimpleTreeVO)getValueObject();
				String struId = st.getStruId();
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and FirmPositionVO.struId <> '" + struId + "' ");
			}else if ("businessLeader".equals(component)) {
				ISimpleTreeVO st = (ISimpleTreeVO)getValueObject();
				String struId = st.getStruId();
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and FirmPositionVO.struId <> '" + struId + "' ");
			}else if ("vicePresident".equals(component)) {
				this.getBfpActivityContext().put(
						"PromptQuerySchemeCompanyCondition", Boolean.TRUE);
			}
		}
		this.addInitData("returnValue", "true");
	}

	// Starts the "synchronizeDatas_in" service for the class code in the request, or "OrgUnit"
	// when none is given, and writes "true" to the response.
	public void synchronize() throws BfpException {
		List paramList = new ArrayList();
		ServiceParam sp = null;
		String mClassCode = this.getParameter("mClassCode");
		mClassCode = StringUtils.isEmpty(mClassCode) ? "OrgUnit"
				: mClassCode;
		sp = new ServiceParam(mClassCode, String.class);
		paramList.add(sp);
		InvokeCtrlService("synchronizeDatas_in", paramList);
		write("true");
	}

	// While a position is being saved, returns the position class, so getFullName and
	// getSuperOrgUnit send that class's code. If the lookup fails, the superclass's class is used.
	@Override
	public MClass getMClass() {

		IBfpValueObject vo = getValueObject();
		String actionCode = getAction().getCode();
		if (vo != null && vo instanceof FirmPositionVO
				&& "save".equals(actionCode)) {
			try {
				return getMClass("firmPosition");
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return super.getMClass();
	}

	@Override
	public JSONArray getZTreeNodes(String treeName) throws BfpException {
		return super.getZTreeNodes(treeName);
	}

	// Turns a tree value object into a zTree JSON node. For example, "00010002" gets pId "0001"
	// and a four-character company gets "". Any other object gives an empty JSON object.
	@Override
	public JSONObject parseZTreeNode(Object obj, String nodeName) {
		JSONObject jSONObject = new JSONObject();
		if (obj instanceof ISimpleTreeVO) {
			String id = "", oid = "";
			id = ((ISimpleTreeVO) obj).getStruId();
			oid = ((ISimpleTreeVO) obj).getOid();
			String pId = id.length() > 4 ? id.substring(0, id.length() - 4)
					: "";
			String name = id;
			try {
				nodeName = StringUtils.isEmpty(nodeName) ? "name" : nodeName;
				// The label is read with an OGNL expression, "name" by default. An expression that
				// fails keeps the structure ID as the label.
				name = (String) Ognl.getValue(nodeName, obj);
			} catch (OgnlException e) {
			}
			jSONObject.put("id", id);
			jSONObject.put("pId", pId);
			jSONObject.put("name", name);
			jSONObject.put("oid", oid);
			jSONObject.put("struId", id);
			jSONObject.put("isParent",
					!((ISimpleTreeVO) obj).isLeaf());

			// Anything that is not a department or position is shown as a company.
			String type = "company";
			String icon = "icon-com";
			if (obj instanceof DepartmentVO) {
				type = "department";
				icon = "icon-dep";
			} else if (obj instanceof FirmPositionVO) {
				type = "firmPosition";
				icon = "icon-firmPosition";
			}

			jSONObject.put("type", type);
			jSONObject.put("iconSkin", icon);

			UserVO user = (UserVO) this.getSession().get("user");
			CompanyVO c = user.getCompany();

			jSONObject.put("currentStruId", c
					.getStruId());

			jSONObject.put("status", ((ISimpleTreeVO) obj).getStatus());

		}
		return jSONObject;
	}

	// Cancels a unit through the "cancel" service, which requires the status check against 1 to
	// pass and sends operation status 7. Both cached lists are then updated, and the node and
	// every descendant in the tree list get status 7.
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		setUiEvent(true);
		checkStatus(basicDataVO, (short) 1);
		basicDataVO.setOprStatus((short) 7);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(basicDataVO, IBasicDataVO.class));
		basicDataVO = (IBasicDataVO) InvokeCtrlService("cancel", paramList);
		getBfpActivityContext().updateItem("queryList", basicDataVO);
		getBfpActivityContext().updateItem("treeData", basicDataVO);

		List list = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO st = (ISimpleTreeVO) list.get(i);
			if (st.getStruId()
					.startsWith(((ISimpleTreeVO) basicDataVO).getStruId())) {
				st.setStatus((short) 7);
				getBfpActivityContext().updateItem("treeData", st);
			}
		}

		addInitData("returnValue", true);
		return basicDataVO;
	}

	// Reverses a cancel through the "unCancel" service after the status check against 2. The node
	// and its subtree get status 3, and the object the service returned is what this method
	// returns.
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		setUiEvent(true);
		checkStatus(basicDataVO, (short) 2);
		basicDataVO.setOprStatus((short) 3);
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(basicDataVO);
		sp.setParamType(IBasicDataVO.class);
		paramList.add(sp);

		IBasicDataVO dataVO = (IBasicDataVO) InvokeCtrlService("unCancel",
				paramList);
		getBfpActivityContext().updateItem("queryList", dataVO);
		getBfpActivityContext().updateItem("treeData", dataVO);

		List list = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO st = (ISimpleTreeVO) list.get(i);
			if (st.getStruId()
					.startsWith(((ISimpleTreeVO) basicDataVO).getStruId())) {
				st.setStatus((short) 3);
				getBfpActivityContext().updateItem("treeData", st);
			}
		}

		addInitData("returnValue", true);
		return dataVO;
	}

	// Moves a unit relative to a target with the "update" service and writes a plain-text result
	// to the response. An empty parameter or any failure gives "error".
	public void move() throws BfpException {
		String oid = this.getParameter("oid");
		String targetOid = this.getParameter("targetOid");
		String moveType = this.getParameter("moveType");
		String rs = "";
		if (!StringUtils.isEmpty(oid) && !StringUtils.isEmpty(targetOid)
				&& !StringUtils.isEmpty(moveType)) {
			try {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("OrgUnitVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				paramList.add(new ServiceParam(targetOid, String.class));
				paramList.add(new ServiceParam(moveType, String.class));
				Collection<OrgUnitVO> orgs = (Collection<OrgUnitVO>) InvokeCtrlService(
						"update", paramList);
				// No changed units means "success". Otherwise the answer is the new structure ID
				// of the unit whose "oldOid" marker equals the moved oid, or that oid when none
				// matches. Each returned unit has the marker removed before it replaces its tree
				// entry.
				if (orgs == null || orgs.isEmpty()) {
					rs = "success";
				} else {
					rs = oid;
					for (Iterator<OrgUnitVO> it = orgs.iterator(); it.hasNext();) {
						OrgUnitVO vo = it.next();
						if (oid.equals(vo.getAddInfo("oldOid"))) {
							rs = vo.getStruId();
						}
						vo.getAddInfo().remove("oldOid");
						getBfpActivityContext().updateItem(
								"treeData", vo);
					}
				}
			} catch (BfpException e) {
				rs = "error";
				// Exceptions with code "info" add their message, as in "error:" followed by the
				// text.
				if ("info".equals(e.getCode())) {
					rs = rs + ":" + e.getMessage();
				}
			} catch (Exception e) {
				rs = "error";
			}
		} else {
			rs = "error";
		}
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(rs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Prepares a new unit in the orgUnit flow, under the unit whose oid is given. It assigns an
	// oid at once, takes the parent's company and, for positions, a full name and superior, then
	// loads the form for the requested type.
	public void createOrgInfo() throws BfpException {
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);

		// createNewBfpValueObject reads this entry when the orgUnit parameter is "true", so it
		// must be stored before the object is built.
		this.getBfpActivityContext().put(ORGUNITSTRUID,
				this.getParameter(ORGUNITSTRUID));

		// 根据类型（company、department、firmPosition）判断新建哪一类的组织类型
		IBfpValueObject valueObject = createNewBfpValueObject(type);
		// A new oid comes from ObjectIdGenerator using the connection for the current login.
		valueObject.setOid(ObjectIdGenerator.generateId(ServiceContext
				._singleton().getConnection(getLoginNo())));
		String struId = (String) this.getBfpActivityContext().get(
				ORGUNITSTRUID);
		ServletActionContext.getRequest().removeAttribute(ORGUNITTYPE);
		if (valueObject != null && valueObject instanceof DepartmentVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"department");
			((DepartmentVO) valueObject).setType((short) 2);
		} else if (valueObject != null && valueObject instanceof FirmPositionVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"firmPosition");
			((FirmPositionVO) valueObject).setType((short) 3);
		} else {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"company");
			((CompanyVO) valueObject).setType((short) 1);
		}
		OrgUnitVO orgUnitVO = null;

		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam("OrgUnitVO");
		sp.setParamType(String.class);
		paramList.add(sp);
		sp = new ServiceParam();
		sp.setParam(orgUnitOid);
		sp.setParamType(String.class);
		paramList.add(sp);
		orgUnitVO = (OrgUnitVO) InvokeCtrlService("findByPrimaryKey", paramList);

		if (valueObject != null && orgUnitVO != null) {
			valueObject.setCompany(orgUnitVO.getCompany());

			if (valueObject instanceof FirmPositionVO) {
				String fullName = "";
				fullName = getFullName(valueObject);
				((FirmPositionVO) valueObject).setFullName(fullName);

				// Under another position, the superior comes from the service. Otherwise the found
				// parent unit is the superior.
				if (orgUnitVO instanceof FirmPositionVO) {
					OrgUnitVO orgUnitsVO = getSuperOrgUnit(valueObject);
					if (orgUnitsVO != null) {
						((FirmPositionVO) valueObject)
								.setSuperOrgUnit(orgUnitsVO);
					}
				} else {
					((FirmPositionVO) valueObject)
							.setSuperOrgUnit(orgUnitVO);
				}
			}

		}

		this.initialData();
		this.setConstantData(getMClass(type));
		this.setPropertyMap(getMClass(type), "oprValueObject");
		this.enrollOprValueObject(valueObject);
		this.addInitData("oprValueObject", valueObject);
	}

	// Loads an existing unit for editing with status 2 and tells the page its kind. A failed
	// lookup returns null, and the getCompany call then throws NullPointerException.
	public void modifyOrgInfo() throws BfpException {
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);
		ServletActionContext.getRequest().removeAttribute(ORGUNITTYPE);
		IBfpValueObject valueObject = getOrgUnitTypeVO(type, orgUnitOid);
		if (valueObject != null && valueObject instanceof DepartmentVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"department");
		} else if (valueObject != null && valueObject instanceof FirmPositionVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"firmPosition");
		} else {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"company");
		}

		enrollCompany(valueObject.getCompany());
		valueObject.setOprStatus((short) 2);
		this.initialData();
		// The metadata follows the requested type text, while the request attribute above follows
		// the loaded object's class.
		this.setConstantData(getMClass(type));
		this.setPropertyMap(getMClass(type), "oprValueObject");
		this.enrollOprValueObject(valueObject);
		this.addInitData("oprValueObject", valueObject);
	}

	// Deletes the unit directly through the "remove" service. Unlike remove, it changes neither
	// the cached tree nor the selection.
	public void removeOrgInfo() throws BfpException {
		setUiEvent(true);
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);

		IBfpValueObject valueObject = getOrgUnitTypeVO(type, orgUnitOid);
		valueObject.setOprStatus((short) 3);
		// Objects that come back without metadata take this screen's class before they are sent.
		if (valueObject.getMClass() == null) {
			valueObject.setMClass(this.getMClass());
		}
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(valueObject);
		sp.setParamType(IBfpValueObject.class);
		paramList.add(sp);
		InvokeCtrlService("remove", paramList);
		addInitData("returnValue", true);
	}

	// Cancels a unit found by oid after the status check against 1, without touching the cached
	// tree lists.
	public void cancelOrgInfo() throws BfpException {
		setUiEvent(true);
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);

		IBfpValueObject valueObject = getOrgUnitTypeVO(type, orgUnitOid);
		checkStatus(valueObject, (short) 1);
		valueObject.setOprStatus((short) 7);
		if (valueObject.getMClass() == null) {
			valueObject.setMClass(this.getMClass());
		}
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(valueObject);
		sp.setParamType(IBasicDataVO.class);
		paramList.add(sp);
		InvokeCtrlService("cancel", paramList);
		addInitData("returnValue", true);
	}

	// Reverses a cancel for a unit found by oid after the status check against 2, sending
	// operation status 3.
	public void unCancelOrgInfo() throws BfpException {
		setUiEvent(true);
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);

		IBfpValueObject valueObject = getOrgUnitTypeVO(type, orgUnitOid);
		checkStatus(valueObject, (short) 2);
		valueObject.setOprStatus((short) 3);
		if (valueObject.getMClass() == null) {
			valueObject.setMClass(this.getMClass());
		}
		List paramList = new ArrayList();
		ServiceParam sp = new ServiceParam();
		sp.setParam(valueObject);
		sp.setParamType(IBasicDataVO.class);
		paramList.add(sp);
		InvokeCtrlService("unCancel", paramList);
		addInitData("returnValue", true);
	}

	// Loads a unit for display only. Status 0 sets it apart from the new (1) and edit (2) forms.
	public void showInformation() throws BfpException {
		String orgUnitOid = this.getParameter(ORGUNITOID) == null ? ""
				: this.getParameter(ORGUNITOID);
		String type = this.getParameter(ORGUNITTYPE) == null ? ""
				: this.getParameter(ORGUNITTYPE);
		ServletActionContext.getRequest().removeAttribute(ORGUNITTYPE);
		IBfpValueObject valueObject = getOrgUnitTypeVO(type, orgUnitOid);
		if (valueObject != null && valueObject instanceof DepartmentVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"department");
		} else if (valueObject != null && valueObject instanceof FirmPositionVO) {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"firmPosition");
		} else {
			ServletActionContext.getRequest().setAttribute(ORGUNITTYPE,
					"company");
		}

		valueObject.setOprStatus((short) 0);

		this.initialData();
		this.setConstantData(getMClass(type));
		this.setPropertyMap(getMClass(type), "oprValueObject");
		this.enrollOprValueObject(valueObject);
		this.addInitData("oprValueObject", valueObject);
	}

	// Finds a unit by oid with "findByPrimaryKey". The value-object code comes from a blank
	// instance of the requested kind, with anything but department or position treated as a
	// company. Failures are printed and give null.
	private IBfpValueObject getOrgUnitTypeVO(String type, String orgUnitOid) {
		IBfpValueObject valueObject = null;

		try {
			List paramList = new ArrayList();
			ServiceParam sp = new ServiceParam();
			if (type.equals("department")) {
				sp.setParam(new DepartmentVO().getMClassValueObjectCode());
			} else if (type.equals("firmPosition")) {
				sp.setParam(new FirmPositionVO().getMClassValueObjectCode());
			} else {
				sp.setParam(new CompanyVO().getMClassValueObjectCode());
			}
			sp.setParamType(String.class);
			paramList.add(sp);

			sp = new ServiceParam();
			sp.setParam(orgUnitOid);
			sp.setParamType(String.class);
			paramList.add(sp);

			valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return valueObject;
	}

	// Returns the current object's pay level as "fixed,total" in whole numbers, so a fixed salary
	// of 3000 and a total of 8000 give "3000,8000". Without an object or a pay level the result is
	// "".
	public void changePayLevel() {
		setUiEvent(true);
		String ret = "";
		BfpValueObject obj = (BfpValueObject) this.getValueObject();
		if (obj != null) {
			
			PayLevelVO vo = com.opensymphony.util.BeanUtils.getValue(obj, "payLevel") == null ? null
					: (PayLevelVO) com.opensymphony.util.BeanUtils.getValue(obj, "payLevel");
			if (vo != null) {
				int startpay = vo.getFixedSalary().intValue();
				int endPay = vo.getSalaryTotal().intValue();
				ret = startpay+","+endPay;
			}
		}
		this.addInitData("returnValue",ret);
	}

}
