/*
 * Drives a company's tree of projects and product nodes. execAction puts the current company oid
 * into init data, dispatches on the action code, and then rebuilds the tree collections in the
 * ActionContext once the dispatched branch returns normally. The activity context holds the shared
 * state: "treeData" (tree nodes), "structId" (selected structure code), "projectOid" (selected
 * project) and "queryList". Structure codes grow by exactly 4 characters per level. A code of 4
 * characters or fewer is a top-level product, and a child's code is its parent's code plus 4 more.
 * clickNode sets projectOid, and create, checkData and getCurrentProject all need it to be set
 * before they run.
 */
package org.evlaren.costmanagement.basedata.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 项目或产品
 */
public class A_ProjectProductMain extends TreeBasicDataMain implements IA_ProjectProductMain {

	private static final long serialVersionUID = 1L;

	@Override
	public void execAction(MAction action) throws BfpException {

		// 设置当前公司
		String currentCompanyOid = (String) this.getBfpActivityContext().get("currentCompanyOid");
		// The literal text "null" counts as missing, just as a real null does. In both cases the
		// logged-in company's oid is used. A value stored by changeQueryCompany reaches this line.
		currentCompanyOid = (currentCompanyOid == null || currentCompanyOid.equals("null") ? this.getCompany().getOid() : currentCompanyOid);
		this.addInitData("currentCompanyOid", currentCompanyOid);

		// Codes with no branch here go to the parent handler. initMyTreeData runs after every
		// branch that does not throw, so a delete or save in this request already shows in the
		// rebuilt tree collections.
		if ("create".equals(action.getCode()))
			create();
		else if (action.getCode().equals("clickNode")) // 点击节点之后运行
			clickNode();
		else if ("view".equals(action.getCode()))
			showInfo();
		else if ("deleteProduct".equals(action.getCode())) // 删除按钮
			deleteProduct();
		else if ("save".equals(action.getCode()))// 提交按钮
			super.save(this.getValueObject());
		else
			super.execAction(action);

		// 初始化树形图
		initMyTreeData();
	}

	/**
	 * 加入产品
	 */
	public void create() throws BfpException {
		// getCurrentProject runs in both branches and throws when no project is selected. So
		// create fails until a click has stored projectOid, even on the mail path.
		ProjectVO pvo = this.getCurrentProject();
		IBfpValueObject bfpValueObject = null;
		// When the "mail" parameter is "true", the value objects come from the relation main, and
		// the first one becomes the operated object. Otherwise a new value object is created.
		if (this.getParameter("mail") != null && this.getParameter("mail").equals("true")) {
			int size = 1;
			List valueObjects = this.getRelationMain().getGenerateValueObjects();
			if (valueObjects != null) {
				// A non-null but empty list makes get(0) throw IndexOutOfBoundsException.
				bfpValueObject = (IBfpValueObject) valueObjects.get(0);
				// F1TON defaults to false when the first object is null or has no such add-info.
				Boolean f1TON = (bfpValueObject == null || bfpValueObject.getAddInfo("F1TON") == null ? new Boolean(false) : (Boolean) (bfpValueObject.getAddInfo("F1TON")));
				this.addInitData("F1TON", f1TON);
				size = valueObjects.size();
			}
			// size stays 1 when the relation main returns null. With 3 generated objects,
			// getMultiListTitle(3, 1) is called.
			this.addInitData("multiList", this.getRelationMain().getMultiListTitle(size, 1));
		} else {
			// The new value object is bound to the project loaded above.
			bfpValueObject = this.createNewValueObject();
			((ProjectProductVO) bfpValueObject).setProject(pvo);
		}
		this.enrollOprValueObject(bfpValueObject);
		this.addInitData("oprValueObject", bfpValueObject);
		// Enrolls the logged-in user's company, not the currentCompanyOid resolved in execAction.
		this.enrollCompany(this.getUser().getCompany());
		this.setContinueSave();
	}

	/**
	 * 删除产品
	 * 
	 * @throws BfpException
	 */
	private void deleteProduct() throws BfpException {
		this.setUiEvent(true);
		// clickNode clears structId for a project node. So a delete while a project is selected
		// always ends in this exception.
		String struId = (String) this.getBfpActivityContext().get("structId");
		if (struId == null)
			throw new BfpException("操作非法，只能删除产品！");
		List list = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			// The loop does not stop at a match. If more than one node carries the same code, each
			// one gets the sub-node check and its own "remove" call, which passes the tree node
			// itself as an IBfpValueObject.
			if (simpleTreeVO.getStruId().equals(struId)) {
				// 当结构码位已经有值情况下执行
				if (this.isExistSubNode())
					throw new BfpException("注意，请确保该产品结构下没有产品！");
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(simpleTreeVO);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				this.InvokeCtrlService("remove", paramList);
			}
		}
	}

	// 判断结构码的下级节点是否存在
	private boolean isExistSubNode() {
		boolean isExist = false;
		// Precondition: structId must be non-null, because struId.length() is called below.
		// deleteProduct checks this before calling.
		String struId = (String) this.getBfpActivityContext().get("structId");
		List list = (List) this.getBfpActivityContext().get("treeData");
		for (int i = 0; list != null && i < list.size(); i++) {
			ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
			// Only direct children match. With structId "0001", the code "00010002" matches, but
			// "000100020003" (a grandchild) and "00020001" do not.
			if (simpleTreeVO != null && simpleTreeVO.getStruId() != null && (simpleTreeVO.getStruId().length() == struId.length() + 4)
					&& simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length() - 4).equals(struId)) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * 获取当前的产品
	 * 
	 * @return
	 */
	private ProjectProductVO getCurrentNode() {
		ProjectProductVO ppv = null;
		String struId = (String) this.getBfpActivityContext().get("structId");
		// Returns null for a blank structId or when no tree node matches. If several nodes match,
		// the last one wins. The cast assumes every tree node is a ProjectProductVO.
		if (struId != null && !"".equals(struId)) {
			List list = (List) this.getBfpActivityContext().get("treeData");
			for (int i = 0; list != null && i < list.size(); i++) {
				ISimpleTreeVO simpleTreeVO = (ISimpleTreeVO) list.get(i);
				if (simpleTreeVO.getStruId().equals(struId))
					ppv = (ProjectProductVO) simpleTreeVO;
			}
		}
		return ppv;
	}

	/**
	 * 显示一条数据,包括查阅和打开编辑页面时的相关信息
	 * 
	 * @throws BfpException
	 */
	private void showInfo() throws BfpException {
		this.enrollComponentStatus("model.oprValueObject.company", true, true);
		// 设置初始值
		this.enrollOprValueObject(this.createNewValueObject());
		// Null when nothing is selected, so a view with no selection puts a null oprValueObject
		// over the fresh one enrolled above.
		ProjectProductVO vo = this.getCurrentNode();
		this.addInitData("oprValueObject", vo);
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
		this.addInitData("ui", this.getCurrentEditMUI(this.getMClass()));

		// 取编辑界面MUI，初始化tab数据，并传递给视图
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);

		// 设置常数数据
		this.setConstantData(this.getMClass());
		// 多对一属性信息,把多对一属性参照数据传递给视图
		this.setPropertyMap(this.getMClass(), "oprValueObject");

		// 其他辅助数据
		this.initialData();

		// 从新赋值，目的：当树形图更新后，新赋值的数据没有进入tab页，为了处理，再次进行赋值
		ProjectProductVO cvo = this.getCurrentNode();
		this.addInitData("oprValueObject", cvo);
	}

	/**
	 * 初始化视图的一些数据，如常数，动作，多对一关联数据和为一对一等数据
	 * 
	 * @param action
	 * @throws BfpException
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	// 获取公司下的全部项目
	private Collection<IBasicDataVO> getAllProjecByCompany() throws BfpException {
		Collection projectList = null;
		// 查询参数
		List paramList = new ArrayList();
		// 对象类型带关联对象
		ServiceParam param1 = new ServiceParam();
		// The first service parameter is ProjectVO's class code, so findAll knows which object
		// type to load. The result is cast to List.
		param1.setParam(new ProjectVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		// 查询深度
		ServiceParam param2 = new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		try {
			projectList = (List) this.InvokeCtrlService("findAll", paramList);
		} catch (BfpException e) {
			// The exception is rethrown after it is printed. A failed lookup therefore fails
			// initMyTreeData, and with it execAction.
			e.printStackTrace();
			throw e;
		}
		return projectList;
	}

	/* 点击结点，获取结点对应的下级数据 **/
	@Override
	public void clickNode() throws BfpException {
		// 单击事件之前执行
		super.clickNode();
		// 页面double之后执行的方法
		String struId = this.getParameter("struId");
		// 根据节点的信息来组织list
		Collection queryList = null;
		// There are three cases. A blank struId clears projectOid and leaves queryList null. A
		// value starting with "[" marks a project node: "[abc" gives projectOid "abc" and lists
		// that project's top-level nodes. Any other value is a product node, whose next layer
		// comes from findNextLayer.
		if (struId == null || "".equals(struId.trim())) {
			this.getBfpActivityContext().put("projectOid", null);// 当点击每个项目的上层树形图节点时，每个项目oid为null
		} else if (struId.indexOf("[") == 0) {
			// 结构码为空，项目oid为*
			this.getBfpActivityContext().put("structId", null);
			struId = struId.substring(struId.indexOf("[") + 1);
			// 项目oid
			this.getBfpActivityContext().put("projectOid", struId);
			queryList = new ArrayList();
			List<ISimpleTreeVO> treeList = (List) this.getBfpActivityContext().get("treeData");
			if (treeList == null)
				treeList = new ArrayList<ISimpleTreeVO>();
			for (ISimpleTreeVO istvo : treeList)
				if (4 >= istvo.getStruId().length() && struId.equals(((ProjectProductVO) istvo).getProject().getOid()))
					queryList.add(istvo);
		} else {
			queryList = this.findNextLayer(struId);
			// getCurrentNode reads structId from the activity context, not the struId parameter.
			// If no node matches, getProject() is called on null and throws NullPointerException.
			this.getBfpActivityContext().put("projectOid", this.getCurrentNode().getProject().getOid());
		}
		Map session = (Map) ActionContext.getContext().get("session");
		// For a project node this holds the oid after the "[" has been stripped, not the raw
		// parameter.
		session.put("struId", struId);
		this.getBfpActivityContext().put("queryList", queryList);
	}

	/**
	 * 初始化树形图数据
	 */
	private void initMyTreeData() throws BfpException {
		// Splits treeData by code length. For each deeper node it also maps the child code to its
		// parent code in the ActionContext, for example "00010002" to "0001", so the view can
		// attach sub-nodes.
		ActionContext req = ActionContext.getContext();
		// 树形图基础数据
		Collection projectList = this.getAllProjecByCompany();
		Collection productList = new ArrayList();
		Collection subproducts = new ArrayList();
		List<ProjectProductVO> list = (List) this.getBfpActivityContext().get("treeData");
		if (list == null)
			list = new ArrayList<ProjectProductVO>();
		for (ProjectProductVO ppv : list)
			if (ppv.getStruId().length() <= 4)
				productList.add(ppv);
			else {
				subproducts.add(ppv);
				req.put(ppv.getStruId(), ppv.getStruId().substring(0, ppv.getStruId().length() - 4));
			}
		req.put("projectList", projectList);
		req.put("productList", productList);
		req.put("subNode", subproducts);
	}

	private ProjectVO getCurrentProject() throws BfpException {
		ProjectVO pvo = null;
		// A blank or whitespace-only projectOid throws. Otherwise the project is loaded by primary
		// key, passing the class code first and the oid second.
		String poid = (String) this.getBfpActivityContext().get("projectOid");
		if (poid == null || "".equals(poid.trim()))
			throw new BfpException("请选择要加入的组，至少要选一个项目或产品！");
		else {
			// 查询参数
			List serviceParamList = new ArrayList();
			ServiceParam mclass = new ServiceParam();
			mclass.setParam(new ProjectVO().getMClassValueObjectCode());
			mclass.setParamType(String.class);
			serviceParamList.add(mclass);
			// 单据主键
			ServiceParam pid = new ServiceParam();
			pid.setParam(poid);
			pid.setParamType(String.class);
			serviceParamList.add(pid);
			pvo = (ProjectVO) this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
		}
		return pvo;
	}

	public void checkData() throws BfpException {
		// Uses the same blank test and message as getCurrentProject. Passing here returns "isOK"
		// to the view.
		this.setUiEvent(true);
		// 父项目是必填的字段，去掉前端的必填，后端看checkData方法中进行处理
		String poid = (String) this.getBfpActivityContext().get("projectOid");
		if (poid == null || "".equals(poid.trim()))
			throw new BfpException("请选择要加入的组，至少要选一个项目或产品！");
		else
			this.addInitData("returnValue", "isOK");
	}

	public void changeQueryCompany() throws BfpException {
		this.setUiEvent(true);
		String currentCompanyOid = this.getParameter("currentCompanyOid");
		// The raw parameter is stored as it is. On the next execAction, a null or "null" value
		// falls back to the user's company.
		this.getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
	}
}
