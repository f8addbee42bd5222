/*
 * Backs the news-publishing page: it routes its own actions, filters the grid by company and
 * news-type tree prefix, and runs batch publish, pin, withdraw and unpin on the selected records.
 * State is shared through the activity context. fabu and zhiding store the chosen oids under
 * "currentOids", which save later reads according to the "subType" parameter. showInformation sets
 * "detailView", which initialDetail reads and removes, and initial stores "type", which picks the
 * page returned after a query. Each batch operation loads every oid by primary key, adjusts its
 * time and status fields, saves it through the "save" control service, and refreshes that row in
 * "queryList".
 */
package org.evlaren.officesystem.publicinfo.main;

import com.opensymphony.xwork.ActionContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.publicinfo.vo.NewMaVO;
import org.evlaren.officesystem.publicinfo.vo.NewTypeVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class NewPublishMain extends VoucherWithAttachmentMain implements INewPublishMain {

	/**
	 * queryAll and querySupplier are handled here; every other code goes to the superclass. For
	 * "initial", the "type" parameter is stored first so that getExecActionResult can later choose
	 * "mainInitial" when it equals "frame".
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("queryAll")) {
			this.queryAll();
		} else if (action.getCode().equals("querySupplier")) {
			this.querySupplier();
		} else if (action.getCode().equals("initial")) {
			String type = this.getParameter("type");
			this.getBfpActivityContext().put("type", type);
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	@Override
	public void initHeaderUI() throws BfpException {
		this.initialData();
		//设置新闻类型树型设置数据
		this.addInitData("headerTreeSetting", "{action:'NewType',activitycode:'NewType',root:'新闻类型'}");
		super.initHeaderUI();
	}
	
	// 树型单击重写JQGRID取数
	@Override
	public void getJqGridData() throws BfpException {
		// The custom filter and ordering are built only for the plain grid request; a request
		// naming a detail property goes straight to the superclass with whatever filter is already
		// in the context.
		String property = this.getParameter("property");
		if(StringUtils.isEmpty(property)){
			String where = "";
			String company = this.getCompany().getOid();
			if (!StringUtils.isEmpty(company)) {
				where += " and NewMaVO.company.oid='" + company + "' ";
			}
			String struId = this.getParameter("struId");
			if (!StringUtils.isEmpty(struId)) {
				// 转义单引号，防止拼接查询条件被篡改
				where += " and NewMaVO.newType.struId like '" + struId.replace("'", "''") + "%' ";
			}
			this.getBfpActivityContext().put("paramCustomWhere", where);
			this.getBfpActivityContext().put("paramCustomOrderBy", " NewMaVO.published desc");
			// Drops the cached initial-state flag for this grid so the superclass reloads with the
			// new filter.
			this.getBfpActivityContext().remove("jqGridInitial_"+property);
		}
		super.getJqGridData();
	}
	
	/**
	 * Loads every news record through the "findAll" control service, keyed by the NewMaVO class
	 * code. nowNode is cleared because no tree node is selected. If the service returns null, the
	 * context keeps its earlier list.
	 */
	private void queryAll() throws BfpException {
		// 页面变量初始化
		super.initial();
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new NewMaVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		List<NewMaVO> aList = null;
		aList =  (List<NewMaVO>) this
				.InvokeCtrlService("findAll", paramList);
		if (aList != null) {
			this.getBfpActivityContext().put("queryList", aList);
			this.getBfpActivityContext().put("nowNode", null);
		}

	}

	/**
	 * Splits the news types into roots and children by code length and puts both into the request
	 * context. A code of 4 characters or fewer is a root. A longer code gets its parent code by
	 * dropping the last 4 characters, e.g. "00010002" gives subOid "0001".
	 */
	private void initMyTreeData() {
		ActionContext req = ActionContext.getContext();
		// 树形框新闻类型数据
		Collection productClassList = this.getAllProductByCompany();
		Collection productList = new ArrayList();
		Collection subproducts = new ArrayList();
		if (productClassList != null) {
			for (Object ppv : (List) productClassList) {
				if (((NewTypeVO) ppv).getStruId().length() <= 4) {
					productList.add(ppv);
				} else {
					subproducts.add(ppv);
					((NewTypeVO) ppv).setSubOid(((NewTypeVO) ppv).getStruId()
							.substring(0,
									((NewTypeVO) ppv).getStruId().length() - 4));
				}
			}
		}
		req.put("productList", productList);
		req.put("subNode", subproducts);
	}

	/**
	 * 获取所有新闻类型，按登录用户缓存
	 * 
	 * @return Collection
	 */

	private Collection getAllProductByCompany() {
		// The cache key is the login number plus "_NewType". When the service call fails, null is
		// returned and nothing is cached, so the next call tries again.
		Collection ProductList = (Collection) this
				.getBfpActivityContext()
				.get(this.getLoginNo() + "_NewType");
		if (ProductList == null) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new NewTypeVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam((short) 3);
			param2.setParamType(short.class);
			try {
				ProductList = (List<NewTypeVO>) this.InvokeCtrlService(
						"findAll", paramList);
				this.getBfpActivityContext().put(
						this.getLoginNo() + "_NewType",
						ProductList);
			} catch (BfpException e) {

				e.printStackTrace();
			}
		}
		return ProductList;
	}

	/**
	 * Shows the news under one type node. The type is found by primary key, with the class code
	 * passed before the oid because that is the order the service reads them. Every news item
	 * whose type code starts with that node's code and whose status is 3 is then listed.
	 */
	private void querySupplier() throws BfpException {
		// 页面变量初始化
		super.initial();
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(null, null));
		List<ServiceParam> paramList1 = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getParameter("oid"));
		param1.setParamType(String.class);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(new NewTypeVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		paramList1.add(param2);
		paramList1.add(param1);
		List<NewMaVO> aList = null;
		NewTypeVO sqvo = null;
		try {
			sqvo = (NewTypeVO) this
					.InvokeCtrlService("findByPrimaryKey", paramList1);
			ServiceParam sp = new ServiceParam();
			String struid = sqvo.getStruId();
			if (struid != null) {
				// 转义单引号，防止拼接查询条件被篡改
				struid = struid.replace("'", "''");
			}
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
					.getBeanBfpDao("bfpDao", this.getLoginNo());
			String hql = "from NewMaVO avo where avo.newType.struId like '"
					+ struid + "%' and avo.status = 3)";
			aList = dao.findByHQL(hql);
		} catch (BfpException e) {

			e.printStackTrace();
		}
		this.getBfpActivityContext().put("queryList", aList);
		this.getBfpActivityContext().put("nowNode", sqvo);
		this.addInitData("valueObjectList", aList);

	}

	/**
	 * 取得动作结果
	 * 
	 * @return
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// "showInformation" sets the detailView flag, which a later "initialDetail" turns into a
		// read-only page name.
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}	
		if (action.getCode().equals("fabu")) {
			return "fabu";
		}	
		if (action.getCode().equals("zhiding")) {
			return "zhiding";
		}
		if (action.getCode().equals("getTime")) {
			return "fabu";
		}
		if (action.getCode().equals("getEndTime")) {
			return "fabu";
		}		
		// The page name is built up step by step. For example, property "attachments" with
		// detailView set gives "mntDetailInitialattachmentsView". The flag is removed afterwards
		// so that later detail requests open in edit mode.
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial"; 
			if("attachments".equals(this.getParameter("property"))) {
				result = result+this.getParameter("property");
			}
			if("true".equals(this.getBfpActivityContext().get("detailView")))
				result = result+"View";
			this.getBfpActivityContext().remove("detailView");
			return result;
		}
		if (action.getCode().equals("querySupplier")||action.getCode().equals("queryAll")) {
			if("frame".equals(getBfpActivityContext().get("type")))
				return "mainInitial";
			else
			    return "mainSuccess";
		}
		return super.getExecActionResult(action);
	}

	// 给当前信息标注为可发稿状态
	public void fabu() throws BfpException {
		// Stores the comma-separated selection as an array so that save can publish each record.
		// An empty parameter leaves any earlier array in the context. The form is then prepared in
		// edit mode, and the current record is flagged with operation status 2 and the user's
		// company.
		String currentOids = getParameter("currentOids");

		if (currentOids != null && !"".equals(currentOids)) {
			String[] oids = currentOids.split(",");
			this.getBfpActivityContext().put("currentOids", oids);
		}
		super.modify();
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// 当前记录
		NewMaVO newvo = (NewMaVO) this.getCurrentValueObject();
		newvo.setOprStatus((short) 2);
		getUser().getStaff();
		newvo.setCompany(this.getCompany());
		this.addInitData("oprValueObject", newvo);
	}

	// 置顶
	public void zhiding() throws BfpException {
		// Works like fabu, but it also calls the "setTop" control service on the current record
		// before showing the form.
		String currentOids = getParameter("currentOids");

		if (currentOids != null && !"".equals(currentOids)) {
			String[] oids = currentOids.split(",");
			this.getBfpActivityContext().put("currentOids", oids);
		}
		super.modify();
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// 当前记录
		NewMaVO newvo = (NewMaVO) this.getCurrentValueObject();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam();
		sp.setParam(newvo);
		sp.setParamType(NewMaVO.class);
		splist.add(sp);
		this.InvokeCtrlService("setTop", splist);
		this.addInitData("oprValueObject", newvo);
	}

	// 撤回
	public void chehui() throws BfpException {
		// Withdraws each selected record and saves it at once. A record that is not yet published
		// throws, which ends the loop, so records already processed stay saved. Oids that find no
		// record are skipped.
		this.setUiEvent(true);
		String currentOids = getParameter("currentOids");

		if (currentOids != null && !"".equals(currentOids)) {
			String[] oids = currentOids.split(",");
			this.getBfpActivityContext().put("currentOids", oids);
			for (String tempOid : oids) {
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList
						.add(new ServiceParam("NewMaVO", String.class));
				serviceParamList.add(new ServiceParam(tempOid, String.class));
				NewMaVO newvo = (NewMaVO) this.InvokeCtrlService(
						"findByPrimaryKey", serviceParamList);
				boolean boflag = true;
				if (newvo != null) {
					newvo.setOprStatus((short) 2);
					if (!newvo.isIssue()) {
						boflag = false;
						throw new BfpException(newvo.getNewTitle()+"标题的新闻未发布，不能撤回，请核查！");
					}
					// A publish time still in the future is pulled back to now, and the withdrawal
					// is stamped now with status 1.
					if (newvo.getPublished() != null && newvo.getPublished().compareTo(new Date()) > 0) {
						newvo.setWithdrawPerson(getUser().getStaff());
										    newvo
												.setPublished(new Timestamp(
														new Date().getTime()));
						newvo.setWithdrawTime(new Timestamp(new Date().getTime()));
						newvo.setNewStatus((short) 1);
					}
					// A record that is already live and has no withdrawal time, or a later one, is
					// withdrawn now.
					if (newvo.getPublished().compareTo(new Date()) < 0 && (newvo.getWithdrawTime()==null || newvo.getWithdrawTime().compareTo(new Date()) > 0)) {
						newvo.setWithdrawPerson(getUser().getStaff());
						newvo.setWithdrawTime(new Timestamp(
								new Date().getTime()));
						newvo.setNewStatus((short) 1);
					}
				}
				if (newvo == null) continue;
				newvo.setIssue(false);
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(newvo);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				this.InvokeCtrlService("save", paramList);
				  this.getBfpActivityContext().updateItem("queryList",
					newvo);
			}
		}
	}

	// 取消置顶
	public void cancleZhiding() throws BfpException {
		// Unpins each selected record and saves it. It throws for a record that is published but
		// has toTop 0, since that record is not pinned. If the pin has not started yet, both the
		// start and end times are set to now. If the record is already published, only the end
		// time is set to now.
		this.setUiEvent(true);
		String currentOids = getParameter("currentOids");

		if (currentOids != null && !"".equals(currentOids)) {
			String[] oids = currentOids.split(",");
			this.getBfpActivityContext().put("currentOids", oids);
			for (String tempOid : oids) {
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList
						.add(new ServiceParam("NewMaVO", String.class));
				serviceParamList.add(new ServiceParam(tempOid, String.class));
				NewMaVO newvo = (NewMaVO) this.InvokeCtrlService(
						"findByPrimaryKey", serviceParamList);
				if (newvo != null) {
					newvo.setOprStatus((short) 2);
					if (newvo.isIssue() && newvo.getToTop()==0) {						
						throw new BfpException(newvo.getNewTitle()+"标题的新闻不能取消置顶，请核查！");
					} 
					if(newvo.getStickTime()!=null && newvo.getStickTime().compareTo(new Date()) > 0){
					newvo
					  .setStickTime(new Timestamp(
								new Date().getTime()));
					newvo
					  .setStickEndTime(new Timestamp(
								new Date().getTime()));
					}
					if(newvo.getPublished()!=null && newvo.getPublished().compareTo(new Date()) < 0){
						
						newvo
						  .setStickEndTime(new Timestamp(
									new Date().getTime()));
					}
				}
				if (newvo == null) continue;
				newvo.setToTop((short) 0);
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(newvo);
				param.setParamType(IBfpValueObject.class);
				paramList.add(param);
				this.InvokeCtrlService("save", paramList);
				this.getBfpActivityContext().updateItem("queryList",
						newvo);
			}
		}
	}

public void newView() throws BfpException {
		
	this.setUiEvent(true);
		

	}
	
	/**
	 * Event handler that fills the pin fields from the edited record. The pin time copies the
	 * publish time, and the current staff is set as pin person, which is cleared again if no pin
	 * time results.
	 */
	public void getTime() throws BfpException {
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		NewMaVO newvo = (NewMaVO) this.getValueObject();
		if (newvo != null) {			
			newvo.setStickperson(getUser().getStaff());
			if(newvo.getPublished()!=null){
			newvo.setStickTime(newvo.getPublished());
			newvo.setStickperson(getUser().getStaff());
			}
		}
		if(newvo.getStickTime()==null) newvo.setStickperson(null);
		this.addInitData("oprValueObject", newvo);
	}
	
	/**
	 * Clears the pin person whenever the pin time has been emptied.
	 */
	public void changeSticktime() throws BfpException {
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		NewMaVO newvo = (NewMaVO) this.getValueObject();
		if (newvo != null) {
			if(newvo.getStickTime()==null) newvo.setStickperson(null);
		}
	}
	
	/**
	 * Copies the withdrawal time into the pin end time and sets the current staff as pin person.
	 */
	public void getEndTime() throws BfpException {
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		NewMaVO newvo = (NewMaVO) this.getValueObject();
		if (newvo != null) {
			if(newvo.getWithdrawTime()!=null) newvo.setStickEndTime(newvo.getWithdrawTime());
			newvo.setStickperson(getUser().getStaff());
		}
	}
	
	/**
	 * Checks the dates before saving and reports the result in "returnValue". It is true only when
	 * a record is present and every rule passes. Any broken rule throws with its message, and no
	 * record gives false. Comparisons are strict, so an equal withdrawal or pin end time is
	 * rejected.
	 */
	public void checkSave() throws BfpException {
		setUiEvent(true);
		this.parseModeal();
		boolean flag = false;
		NewMaVO nvo = (NewMaVO)this.getValueObject();
		if(nvo!=null){
			if(nvo.getPublished()!=null && nvo.getVoucherDate()!=null && nvo.getPublished().getTime()<nvo.getVoucherDate().getTime())
				throw new BfpException("发布时间必须大于经办时间，请核查!");
			if(nvo.getWithdrawTime()!=null&&nvo.getPublished()!=null&&nvo.getWithdrawTime().compareTo(nvo.getPublished())<=0)
				throw new BfpException("撤回时间必须大于发布时间，请核查!");
			if(nvo.getStickTime()!=null && nvo.getStickEndTime()!=null && nvo.getStickEndTime().compareTo(nvo.getStickTime())<=0)
				throw new BfpException("置顶结束时间必须大于置顶时间，请核查!");
			// A pin request needs a start time, and an end time is not allowed without a start
			// time.
			if("zhiding".equals(this.getParameter("subType"))&&nvo.getStickTime()==null)
				throw new BfpException("置顶时间不能为空，请核查!");
			if(nvo.getStickEndTime()!=null&&nvo.getStickTime()==null)
				throw new BfpException("置顶时间不能为空，请核查!");

			flag = true;
		}
		
		addInitData("returnValue", flag);	
		
	
	}
	
	/**
	 * 保存方法，按选中记录批量发布或置顶
	 * 
	 * @return IBfpValueObject
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The edited record is used only as a template. For subType "fabu" or "zhiding", its
		// fields are copied onto every record whose oid fabu or zhiding stored, and each copy is
		// saved. Publishing copies the publish, pin and release fields and sets issue to true.
		// Pinning copies only the pin fields and status and sets toTop to 1. The method returns
		// null on every path, and with no stored oids or another subType nothing is saved here.
		String subTypeValue = getParameter("subType");
		NewMaVO newvo = (NewMaVO) this.getValueObject();
		if (newvo != null) {
			// A set publish time makes the current staff the releaser and sets the news status to
			// 2.
			if(newvo.getStickTime()!=null)
				newvo.setStickperson(getUser().getStaff());
			if(newvo.getPublished()!=null){
			newvo.setRelease(getUser().getStaff().getName());
			newvo.setNewStatus((short) 2);}
			if ("fabu".equals(subTypeValue)) {
				String[] currentOids = (String[]) this.getBfpActivityContext()
						.get("currentOids");
				if (currentOids != null) {
					for (String oid : currentOids) {
						List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
						serviceParamList.add(new ServiceParam("NewMaVO", String.class));
						serviceParamList.add(new ServiceParam(oid, String.class));
						NewMaVO tempNew = (NewMaVO) this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
						if (tempNew == null) continue;
						tempNew.setPublished(newvo.getPublished());
						tempNew.setStickTime(newvo.getStickTime());
						tempNew.setStickEndTime(newvo.getStickEndTime());
						tempNew.setOprStatus((short) 2);
						tempNew.setStickperson(newvo.getStickperson());
						tempNew.setNewStatus(newvo.getNewStatus());
						tempNew.setRelease(newvo.getRelease());
						tempNew.setIssue(true);
						serviceParamList = new ArrayList<ServiceParam>();
						serviceParamList.add(new ServiceParam(tempNew,
								IBfpValueObject.class));
						this.InvokeCtrlService("save", serviceParamList);
						this.getBfpActivityContext().updateItem("queryList",
								tempNew);
					}
					return null;
				}
			}else if ("zhiding".equals(subTypeValue)) {
				String[] currentOids = (String[]) this.getBfpActivityContext()
						.get("currentOids");
				if (currentOids != null) {
					for (String oid : currentOids) {
						List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
						serviceParamList.add(new ServiceParam("NewMaVO", String.class));
						serviceParamList.add(new ServiceParam(oid, String.class));
						NewMaVO tempNew = (NewMaVO) this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
						if (tempNew == null) continue;
						tempNew.setStickTime(newvo.getStickTime());
						tempNew.setStickEndTime(newvo.getStickEndTime());
						tempNew.setOprStatus((short) 2);
						tempNew.setStickperson(newvo.getStickperson());
						tempNew.setNewStatus(newvo.getNewStatus());
						tempNew.setToTop((short) 1);
						serviceParamList = new ArrayList<ServiceParam>();
						serviceParamList.add(new ServiceParam(tempNew,
								IBfpValueObject.class));
						this.InvokeCtrlService("save", serviceParamList);
						this.getBfpActivityContext().updateItem("queryList",
								tempNew);
					}
					return null;
				}
			}
		}

		return null;
	}

	/**
	 * 获得当前类内部类VO对应的明细属性
	 * 
	 * @return
	 */
	public String getDetailProperty() {
		// The comma-separated detail collections held by a news record.
		return "newMaLine,newAttachment,newViewStaff,newComments";
	}

	public void zhiGetTime() throws BfpException {
		this.setUiEvent(true);
	}
	

	
	/**
	 * Same as getEndTime, but it leaves the pin person unchanged.
	 */
	public void zhiGetEndTime() throws BfpException {
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		// 页面变量初始化
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));

		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();

		NewMaVO newvo = (NewMaVO) this.getValueObject();
		if (newvo != null) {
			if(newvo.getWithdrawTime()!=null) newvo.setStickEndTime(newvo.getWithdrawTime());
		}
	}
	// 重写查询方法
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		// A "status" condition with operator type 1 has its expression forced to 3. The default
		// class permission filter is turned off before the superclass runs the query.
		List<MQueryCondition> condition = queryScheme.getMQueryConditionList();
		for (MQueryCondition mqc : condition) {
			if ("status".equals(mqc.getMProperty().getCode())
					&& mqc.getOperatorType() == 1) {
				mqc.setExpression((short) 3);
			}
		}
		this.getBfpActivityContext().put("closeDefaultMClassPermission", true);
		return super.find(queryScheme);
	}
	
}
