/*
 * Backs the edit, view and list screens for fee reduction applications, on top of the parent
 * voucher-with-attachment controller. Picking a contract, customer, house or complaint rebuilds
 * the "reduceApplyLine" detail lines from outstanding bills and their receivables. Each UI event
 * ends by enrolling the value object and publishing it as "oprValueObject" so the page redraws
 * from it. The "propertyRentSetting" system parameter and the "nodeCode" stored in the activity
 * context together set the application type and filter the project combobox. On save, zero lines
 * are dropped and the line amounts must add up to the header total.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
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

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReduceApplyLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReduceApplyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ReduceApplyMain extends PVoucherWithAttachmentMain implements
		IReduceApplyMain {

	public String getEditDetailProperty() {
		return "attachFileLine,reduceApplyLine";
	}

	/**
	 * Maps action codes to result views: the data-refresh events all return to the "mntInput" edit
	 * view, "showInformation" goes to its own view, and any other code is left to the parent.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("setDataByHouse")) { // tableName
			return "mntInput";
		} else if (action.getCode().equals("changeType")) { // tableName
			return "mntInput";
		} else if (action.getCode().equals("setLineByCustomer")) { // tableName
			return "mntInput";
		} else if (action.getCode().equals("getCusHouseByComplaint")) { // tableName
			return "mntInput";
		} else if (action.getCode().equals("showInformation")){
			return "showInformation";
		} else if (action.getCode().equals("setDataByContract")) { // tableName
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * After the parent creates the record, the first project in the combobox becomes the default
	 * project.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		//默认选中项目下拉框中的第一个项目
		setProjectByComboxList((ReduceApplyVO) getValueObject());
	}
	
	/**
	 * Takes the key of the first Node in "model.project" and looks for a ProjectVO with that oid
	 * in the initialData list stored under the MProperty coded "project". It stops after the first
	 * such property whether or not a match was found, so nothing is set when the oid is missing
	 * from that list.
	 */
	private void setProjectByComboxList(ReduceApplyVO reduceApply){
		List comboboxList = (List)findValue("model.project");
		if (comboboxList!=null&&comboboxList.size()>0){
			String firstPOid = ((Node)comboboxList.get(0)).getKey();
			if(firstPOid !=null && !firstPOid.trim().equals("")){
				Map initialData=(Map) getBfpActivityContext().get("initialData");
				Iterator i =initialData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e=(Map.Entry) i.next();
					if(((MProperty)e.getKey()).getCode().equals("project")){
						for(int j=0;e.getValue()!=null && j<((List)e.getValue()).size();j++){
							ProjectVO project= (ProjectVO) ((List)e.getValue()).get(j);
							if(project!=null&& project.getOid().equals(firstPOid)){
								reduceApply.setProject(project);
								// The value object is enrolled and republished so the page shows
								// the chosen project.
								enrollOprValueObject(reduceApply);
								addInitData("oprValueObject", reduceApply);
								return;
							}
						}
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Starts a fresh record through the overridden createNewValueObject, so staff and date
	 * defaults apply again, and keeps only the project. Both detail tables are emptied on the
	 * record and in the cached table data, so no lines from the old project remain.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
    	IBfpValueObject bfpObject = createNewValueObject();
    	if(project != null) {
    		BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
    	}
    	ReduceApplyVO vo = (ReduceApplyVO)bfpObject;
    	vo.setLine("reduceApplyLine", null);
    	vo.setLine("attachments", null);
    	addInitData("tableData_reduceApplyLine", null);
    	addInitData("tableData_attachments", null);
		addInitData("oprValueObject", vo);
    	enrollOprValueObject(vo);
	}
	
	/**
	 * Same reset as changeProject, but keeps both project and type, and raises the "changeType"
	 * flag for the page.
	 */
	public void changeType() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		Short type = (Short)BfpBeanUtils.getValueByProperty(this.getValueObject(), "type");
    	IBfpValueObject bfpObject = createNewValueObject();
    	if(project != null) {
    		BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
    	}
    	if(type != null) {
    		BfpBeanUtils.setValue(bfpObject, "type", type, new Class[]{short.class});
    	}
    	ReduceApplyVO vo = (ReduceApplyVO) bfpObject;
    	vo.setLine("reduceApplyLine", null);
    	vo.setLine("attachments", null);
    	addInitData("tableData_reduceApplyLine", null);
    	addInitData("tableData_attachments", null);
    	addInitData("oprValueObject", vo);
    	addInitData("changeType", "true");
    	enrollOprValueObject(vo);
    	// The edit UI is rebuilt here because the action list, property map and edit tables are
    	// built for the current state of the record.
    	initReduceAppWeb();
	}
	
	/**
	 * Rebuilds everything the edit page needs: the UI metadata and its actions, constants, the
	 * property map bound to "oprValueObject", the initial data and the edit tables. It must run
	 * after the new value object has been enrolled.
	 */
	private void initReduceAppWeb() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
        addInitData("ui", mui);
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
        setContinueSave();
		super.initEditTable();
	}
	
	/**
	 * Sets filters for the prompt (lookup) dialog that the "component" request parameter names, by
	 * putting HQL fragments and parameter maps into the activity context. Every lookup except
	 * "customer" needs a project and a company, which setDefalutCondition enforces.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		String component = getParameter("component");
		if(component!=null && component.equals("contractID")){
			setDefalutCondition(vo);
		}
		// setDefalutCondition has already written "paramCustomWhere". For type 2 this block
		// overwrites it, so a house lookup is limited to houses on the chosen contract (parent
		// status 3), and a contract must be picked first.
		if(component!=null && component.equals("house")){
			setDefalutCondition(vo);
			if(vo.getType() == 2) {
				if (vo.getContractID() == null) {
					throw new BizException("请选择合同!");
				}
				getBfpActivityContext().put("paramCustomWhere", " and exists (select hd.houseID from HouseDetailVO hd where hd.houseID=RoomVO and hd.parent.status=3 and hd.parent.oid='"+escapeLiteral(vo.getContractID().getOid())+"')");
				
			}
			// For type 1 the room filter is "promptParamCustomWhere": rooms with propertyStatus 2,
			// rentStatus 1 and status 3, plus rooms in buildings linked to the project and owned
			// by the record's company.
			if(vo.getType()==1){
				String roomWhere = "RoomVO.building in (select bp.parent from BuildingProjectLineVO bp where bp.project.oid='"+escapeLiteral(vo.getProject().getOid())+"')";
				getBfpActivityContext().put("promptParamCustomWhere"," and RoomVO.propertyStatus=2 and RoomVO.rentStatus=1 and RoomVO.status=3 or "+roomWhere+" and RoomVO.propertyStatus=2 and RoomVO.rentStatus=1 and RoomVO.status=3 and RoomVO.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"'");
			}
		}
		if(component!=null && component.equals("complaintID")){
			setDefalutCondition(vo);
			getBfpActivityContext().put("promptParamCustomWhere"," and ClientComplaintDisposeVO.clientAffirm=1 and ClientComplaintDisposeVO.reduceFee=1");
		}
		// A customer lookup is filtered only for type 1. setCustomerParam may lock the company
		// first, then customers linked to the project with status 3 are added through an "or"
		// clause.
		if (component != null && component.equals("customer") && vo.getType() == 1) {
			setCustomerParam();
			String customerWhere = "CustomerVO.oid in(select cp.parent.oid from CustomerProjectLineVO cp where cp.project.oid='"+escapeLiteral(vo.getProject().getOid())+"')";
			getBfpActivityContext().put("promptParamCustomWhere"," or "+customerWhere+" and CustomerVO.status=3");
		}
		// Tells the page that the prompt parameters are ready.
		addInitData("returnValue", "true");
	}
	
	/**
	 * Throws BizException when project or company is empty, so the checks below never see a null
	 * project. It then passes both values to the prompt as fixed, read-only conditions and limits
	 * rent contracts to those that have a receivable in this project with status 3.
	 */
	private void setDefalutCondition(ReduceApplyVO vo) throws BizException {
		if(vo.getProject() == null) {
			throw new BizException("请选择项目!");
		}
		if(vo.getCompany() == null) {
			throw new BizException("请选择公司!");
		}
		Map params = new HashMap();
		params.put("project", vo.getProject());
		params.put("company", vo.getCompany());
		getBfpActivityContext().put("promptParam", params);
		Map readonly = new HashMap();
		readonly.put("company", true);
		readonly.put("project", true);
		getBfpActivityContext().put("viewSchemeStatus", readonly);
		String where = "";
		if(vo.getProject() != null) {
			where = " and rece.project='"+escapeLiteral(vo.getProject().getOid())+"'";
		}
		String condContract = " and exists(select ys.entityOId from ReceivableMoneyVO ys where ys.project='"+escapeLiteral(vo.getProject().getOid())+"' and ys.status=3 and ys.entityOId=RentSignningVO.oid)";
		getBfpActivityContext().put("paramCustomWhere", condContract);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL/HQL literal; for example,
	 * a value containing O'K becomes O''K. Null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Loads one record by class code and oid through the control service "findByPrimaryKey"; the
	 * two ServiceParams must stay in this order.
	 */
	private IBfpValueObject getObjectByOid(String mClassCode, String oid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(mClassCode, String.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (IBfpValueObject)this.InvokeCtrlService("findByPrimaryKey", spList);
	}
	
	/**
	 * Adds a "contractVou" column for the contract number at position 6 of the list grid. Its name
	 * must match the key that findAllDetailReview fills in. The parent list needs at least six
	 * titles, otherwise List.add throws IndexOutOfBoundsException.
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("contractVou");
		tableTitle.setDisplay("合同编号");
		tableTitle.setWidth(120);
		tableTitle.setAlign("left");
		list.add(6,tableTitle);
		return list;
	}
	
	/**
	 * Lets the parent build the grid JSON, then enriches each row object in place. The returned
	 * object therefore carries the extra contract numbers without the "rows" array being rebuilt.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray newJsonArray = new JSONArray();
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		
		if (jsonArray==null||jsonArray.isEmpty()){//无记录集，直接返回
			return jsonObject;
		}
		// 为每行补充合同编号
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			findAllDetailReview(obj, newJsonArray);
		}
		return jsonObject;
	}
		
	
	/**
	 * Looks up the voucher ids of rent contracts that the application's entityOId points to
	 * (entityMetaValue RentSignningVO) using plain SQL. Each result row is a List whose first
	 * element is the voucher id, and a null id becomes an empty string. With json-lib, accumulate
	 * turns the key into an array when more than one contract is found. The second argument is not
	 * used.
	 */
	public void findAllDetailReview(JSONObject obj,JSONArray json) throws BfpException {
		String oid=(String)obj.get("oid");
		String sql="  select  rent.fVoucherId from   TRENTSIGNNING rent   where rent.fOid in ( select entityOId from TREDUCEAPPLY where fOid ='" +
				escapeLiteral(oid)+"' and entityMetaValue='RentSignningVO' and entityOId is not null )" ;
		List rs = (List) this.InvokeCtrlService("findBySQL", sql, String.class);
		if(rs==null || rs.size()==0){
			return;
		}

		for (int i = 0; i <rs.size(); i++) {
			List l=(List) rs.get(i);
			if(l!=null){
				String contractVou=l.get(0)==null?"":l.get(0).toString();
				obj.accumulate("contractVou", contractVou);
			}
			
		}

	}


	/**
	 * Sets the contract from request parameters "contractOid" and "mClassCode", e.g. mClassCode
	 * "RentSignning" loads class "RentSignningVO". If either parameter is missing or nothing is
	 * found, the record stays unchanged.
	 */
	public void getContractById()throws BfpException {
		setUiEvent(true);
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		String contractOid = getParameter("contractOid");
		String mClassCode = getParameter("mClassCode");
		if(contractOid==null || mClassCode==null){
			return;
		}
		
		VoucherWithAttachmentVO contract = (VoucherWithAttachmentVO)getObjectByOid(mClassCode+"VO", contractOid);
		if(contract!=null){
			vo.setContractID(contract);
		}else{
			return;
		}
		
		// returnValue has the form "oid,voucherID,voucherID", with the voucher id appearing twice
		// for the page to split.
		addInitData("returnValue",contract.getOid()+","+contract.getVoucherID()+","+contract.getVoucherID());
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * Called after a customer or house change. parseModeal first binds the submitted form into the
	 * value object, so the lines are rebuilt from what the user currently sees.
	 */
	public void setLineByCustomer() throws BfpException {
		parseModeal();
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		setReduceApplyLine(vo);
		initEditUI();
		// Outside oprStatus 2 the type and project list are re-derived from the system parameter;
		// with oprStatus 2 only the "systemSetting" flag is raised.
		if(vo.getOprStatus() != 2) {
			setProjectAndTypeBySysParameter(vo);
		} else {
			addInitData("systemSetting", "true");
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * Fills lines from receivables for the current customer and house. If either is missing or
	 * nothing is found, type 1 clears every line, while type 2 removes only lines whose bill
	 * belongs to "ReceivableMoney" (see removeRecRecordAtRent). Any other type leaves the lines as
	 * they are.
	 */
	private void setReduceApplyLine(ReduceApplyVO vo) throws BfpException {
		//物业按房客带出，租赁按合同带出
		if(vo.getType() == 1) {
			if (vo.getHouse() == null || vo.getCustomer() == null) {
				vo.setLine("reduceApplyLine", null);
			} else {
				List<ReceivableMoneyVO> list = findRecMoneylByCustomerAndHouse(vo);
				if (list == null || list.isEmpty()) {
					vo.setLine("reduceApplyLine", null);
				} else {
					setReduceApplyLineByRec(list, vo);
				}
				
			}
		} else if(vo.getType() == 2) {
			if (vo.getHouse() == null || vo.getCustomer() == null) {
				removeRecRecordAtRent(vo);
			} else {
				List<ReceivableMoneyVO> list = findRecMoneylByCustomerAndHouse(vo);
				if (list == null || list.isEmpty()) {
					removeRecRecordAtRent(vo);
				} else {
					setReduceApplyLineByRec(list, vo);
				}
				
			}
		}
	}
	
	/**
	 * Adds one line per receivable unless a live line already has the same bill. n counts lines
	 * that are deleted (oprStatus 3) or bill-mismatched, so n equals the size only when there is
	 * no live match. Example: lines [A deleted, B live]; receivable with bill B breaks at B with
	 * n=1, so nothing is added; bill C gives n=2, so it is added. The collection is read again for
	 * each receivable, so duplicates inside the list are also caught.
	 */
	private void setReduceApplyLineByRec(List<ReceivableMoneyVO> list, ReduceApplyVO vo) throws BfpException {
		for(ReceivableMoneyVO rec : list) {
			Collection collection = vo.getLine("reduceApplyLine");
			if(collection != null && !collection.isEmpty()) {
				int n = 0;
				Iterator<ReduceApplyLineVO> it = collection.iterator();
				while(it.hasNext()) {
					ReduceApplyLineVO line = it.next();
					if(line.getOprStatus() == 3) {
						n ++;
					} else if(line.getBill() != null && line.getBill().getOid().equals(rec.getBill().getOid())) {
						break;
					} else {
						n ++;
					}
				}
				if(n == collection.size()) {
					vo.addLine("reduceApplyLine", createLineByRec(vo, rec));
				}
			} else {
				vo.addLine("reduceApplyLine", createLineByRec(vo, rec));
			}
		}
	}

	/**
	 * Builds a line from a receivable. Unreceived = receiving - received (the bill's paid amount)
	 * - already reduced, e.g. 1000 - 300 - 100 = 600. The new reduction starts at zero for the
	 * user to enter.
	 */
	private ReduceApplyLineVO createLineByRec(ReduceApplyVO vo, ReceivableMoneyVO rec) throws BfpException {
		ReduceApplyLineVO line = createLineByBill(vo, rec.getBill());
		line.setReceivingMoney(rec.getRecivingMoney());
		line.setReducedMoney(BigDecimal.ZERO);
		line.setHaveReducedMoney(rec.getReduceMoney());
		line.setUnreceivedMoney(line.getReceivingMoney().subtract(line.getReceivedMoney()).subtract(line.getHaveReducedMoney()));
		line.setBeginDate(rec.getBeginDate());
		line.setEndDate(rec.getEndDate());
		line.setReceivableSource(rec.getReceivableSource());
		return line;
	}
	
	/**
	 * Marks live lines whose bill has mclassOid "ReceivableMoney" with oprStatus 3 and takes them
	 * out of the collection, collected first so the iterator is not disturbed. Lines already
	 * marked deleted are skipped. An empty collection is replaced with null.
	 */
	private void removeRecRecordAtRent(ReduceApplyVO vo) {
		Collection collection = vo.getLine("reduceApplyLine");
		if(collection != null && !collection.isEmpty()) {
			Iterator<ReduceApplyLineVO> it = collection.iterator();
			@SuppressWarnings("rawtypes")
			Set delList = new HashSet();
			while(it.hasNext()) {
				ReduceApplyLineVO line = it.next();
				if(line.getOprStatus() == 3) {
					continue;
				} else if(line.getBill() != null && line.getBill().getMclassOid().equals("ReceivableMoney")) {
					line.setOprStatus((short) 3);
					delList.add(line);
				}
			}
			if(delList.size()>0) {
				collection.removeAll(delList);
			}
		} else {
			vo.setLine("reduceApplyLine", null);
		}	
	}

	/**
	 * Delegates the receivable lookup to the control service, which receives the whole
	 * application; the service reads the customer and house from it.
	 */
	private List<ReceivableMoneyVO> findRecMoneylByCustomerAndHouse(ReduceApplyVO vo) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(vo, ReduceApplyVO.class);
		spList.add(sp);
		return (List<ReceivableMoneyVO>)this.InvokeCtrlService("findRecMoneylByCustomerAndHouse", spList);
	}
	
	/**
	 * Same page setup as initReduceAppWeb but without rebuilding the edit tables.
	 */
	private void initMainWeb() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
        addInitData("ui", mui);
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
        initialData();
        setContinueSave();
	}
	
	/**
	 * When a complaint is set, its question's client becomes the customer, and the lines and
	 * system-parameter settings are rebuilt from it.
	 */
	public void getCusHouseByComplaint() throws BfpException {
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		if (vo.getComplaintID() != null) {
			StringBuffer where = new StringBuffer();
			vo.getComplaintID().getQuestionCode().getRoomNumber();
			CustomerVO customer = vo.getComplaintID().getQuestionCode().getClientName();
			vo.setCustomer(customer);
			setReduceApplyLine(vo);
			setProjectAndTypeBySysParameter(vo);
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			
		}
	}

	/**
	 * Binds the form, drops lines with a null or zero reduction through the iterator, checks the
	 * totals, and only then lets the parent save. A failed check throws before anything is
	 * persisted.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		Collection<ReduceApplyLineVO> collection = vo.getLine("reduceApplyLine");
		if(collection!=null && !collection.isEmpty()) {
			Iterator<ReduceApplyLineVO> it = collection.iterator();
			while(it.hasNext()) {
				ReduceApplyLineVO line = it.next();
				if(line.getReducedMoney() == null || line.getReducedMoney().compareTo(BigDecimal.ZERO) == 0) {
					it.remove();
				}
			}
		}
		checkReduceTotalMoney(vo);
		return super.save(bfpValueObject);
	}
	
	private void checkReduceTotalMoney(ReduceApplyVO vo) throws BizException {
		Collection<ReduceApplyLineVO> collection = vo.getLine("reduceApplyLine");
		if(collection == null || collection.isEmpty()) {
			return;
		}
		BigDecimal total = vo.getReduceTotalMoney();
		if(total == null) {
			throw new BizException("减免总金额为空,请核实!");
		}
		BigDecimal sum = BigDecimal.ZERO;
		Iterator<ReduceApplyLineVO> it = collection.iterator();
		while(it.hasNext()) {
			ReduceApplyLineVO line = it.next();
			if(line.getReducedMoney()==null || line.getOprStatus() == 3) {
				continue;
			}
			// compareTo is used so scale does not matter, e.g. 50.0 and 50.00 count as equal.
			if(line.getReducedMoney().compareTo(line.getReceivingMoney()) > 0) {
				throw new BizException("减免金额不能超过应收金额，请核实！");
			}
			if(line.getUnreceivedMoney().compareTo(BigDecimal.ZERO)<0) {
				throw new BizException("未收金额不能小于0，请核实！");
			}
			sum = sum.add(line.getReducedMoney());
		}
		if(sum.compareTo(total) !=0) {
			throw new BizException("减免总金额应等于减免金额合计,请核实!");
		}
	}
	
	/**
	 * Fills defaults for a new application: gestor and business department from the user's staff
	 * record, and today as reduce date. If the request has a "room" parameter, the contract is
	 * preset. setDataByContract then derives the customer, house and lines from that contract.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ReduceApplyVO bfpValueObject = (ReduceApplyVO) super.createNewValueObject();
		if(getUser().getStaff()!=null){
			BfpBeanUtils.setValue(bfpValueObject, "gestor", getUser().getStaff(), new Class[]{StaffVO.class});
			bfpValueObject.setBusinessDept(getUser().getStaff().getDepartment());
		}
		bfpValueObject.setReduceDate(new Date(System.currentTimeMillis()));
		String roomOid = getParameter("room");//通过此房产id新建减免申请单
		if(StringUtils.isNotEmpty(roomOid)){
			addInitData("zktroom", true);
			getBfpActivityContext().put("nodeCode","75130725172874500M$ReduceApplyZ");
			// Finds rent contracts with status 3 that cover the room, either through a house
			// detail or an attaching room, newest first by create time. Only the first result is
			// used.
			String str="select foid oid from TRENTSIGNNING "+
					   " where (foid in (select fparent from THOUSEDETAIL where fhouseID in ('"+roomOid.replace("'", "''")+"')) "+
					   " or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='"+roomOid.replace("'", "''")+"')) "+
					   " and fstatus = 3 order by  fcreateTime desc" ;
			
			List lists = findBySQLMap(str);
			if (CollectionUtils.isEmpty(lists)) {
					throw new BizException("选择的房屋还未签租赁合同,请核实!");
	        }
			// findBySQLMap returns rows as maps keyed by the column alias, here "oid".
			Map item = (Map) lists.get(0);
			String oid = (String) item.get("oid");
			IBfpValueObject rentSignning = findByPrimaryKey("RentSignningVO", oid);
			bfpValueObject.setContractID(rentSignning);
		}
		// The object has to be enrolled and published before setDataByContract, because that
		// method reads it back through getValueObject.
		setProjectAndTypeBySysParameter(bfpValueObject);
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		setDataByContract();
		
		return bfpValueObject;
	}
	
	/**
	 * Rebuilds the lines from the selected contract. Existing lines are not dropped; they are
	 * marked oprStatus 3 and kept in the new set so that saving can delete them. A rent contract
	 * gives customer partB, the house (only when there is exactly one house detail) and one line
	 * per outstanding bill. A sale contract gives its customer and room and goes through
	 * setReduceApplyLine.
	 */
	public void setDataByContract() throws BfpException {
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		Set set = new HashSet();
		Collection c = vo.getLine("reduceApplyLine");
		if(c!=null && !c.isEmpty()) {
			Iterator<ReduceApplyLineVO> it = c.iterator();
			while(it.hasNext()) {
				ReduceApplyLineVO v = it.next();
				v.setOprStatus((short) 3);
			}
			set.addAll(c);
		}
		if(vo.getContractID() != null) {
			IBfpValueObject contract = vo.getContractID();
			if(contract instanceof RentSignningVO) { //contract，租赁合同与销售合同区分
				vo.setCustomer(((RentSignningVO)contract).getPartB());
				//合同带出其合同相对应房产
				vo.setHouse(null);
				// With several houses on a contract the house stays empty for the user to choose.
				Collection collectionHouse = ((RentSignningVO)contract).getLine("houseDetail");
				if(collectionHouse !=null && !collectionHouse.isEmpty()){
					if(collectionHouse.size()==1){//相应合同只有一间对应房产
						Iterator<HouseDetailVO> it = collectionHouse.iterator();
						while(it.hasNext()) {
							HouseDetailVO houseDetailVO = it.next();
							vo.setHouse(houseDetailVO.getHouseID());
						}
					}
				}
				// Outstanding bills are those linked to this contract's receivables, not in status
				// 7, and with paid amount still below the amount due.
				String hql= " from ServiceComeGoBookVO book where book.oid in (select bill from ReceivableMoneyVO rec where rec.entityOId= '"
						+escapeLiteral(contract.getOid())+"') and book.status<>7 and book.shouldPayMent>book.havePayment";
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
				Collection<ServiceComeGoBookVO> rs = dao.findByHQL(hql);
				if(rs!=null && !rs.isEmpty()) {
					Iterator it = rs.iterator();
					while(it.hasNext()){
						ServiceComeGoBookVO rsLine = (ServiceComeGoBookVO)it.next();
						if(rsLine != null) {
							ReduceApplyLineVO newLine = createLineByBill(vo,rsLine);
							// The first receivable for the bill supplies the amounts, e.g.
							// receiving 800, paid 200, already reduced 0 gives unreceived 600. A
							// bill with no receivable keeps only the bill-derived fields.
							String hql_ = "from ReceivableMoneyVO vo where vo.bill= '"+escapeLiteral(rsLine.getOid())+"'";
							List lst = dao.findByHQL(hql_);
							if(lst!=null && !lst.isEmpty()) {
								ReceivableMoneyVO rec = (ReceivableMoneyVO)lst.get(0);
								newLine.setReceivingMoney(rec.getRecivingMoney());
								newLine.setReducedMoney(BigDecimal.ZERO);
								newLine.setHaveReducedMoney(rec.getReduceMoney());
								newLine.setUnreceivedMoney(newLine.getReceivingMoney().subtract(newLine.getReceivedMoney()).subtract(newLine.getHaveReducedMoney()));
								newLine.setBeginDate(rec.getBeginDate());
								newLine.setEndDate(rec.getEndDate());
								newLine.setReceivableSource(rec.getReceivableSource());
							}
							set.add(newLine);
						}
					}
				}
				vo.setLine("reduceApplyLine", set);
			} else if(contract instanceof SaleContractVO) { //contract，租赁合同与销售合同区分
				vo.setCustomer(((SaleContractVO)contract).getCustomer());
				vo.setHouse(((SaleContractVO)contract).getRoom());
				setReduceApplyLine(vo);
			}
		}
		// The UI is rebuilt before republishing because the line set was replaced.
		initEditUI();
		if(vo.getOprStatus() != 2) {
			setProjectAndTypeBySysParameter(vo);
		} else {
			addInitData("systemSetting", "true");
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * Sets the rent contract picked in a prompt by its oid. It only changes the value object and
	 * does not republish it or refresh the lines.
	 */
	public void setContractByPrompt() throws BfpException {
		setUiEvent(true);
		String oid=getParameter("oid");
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		if(oid!=null && !"".equals(oid)) {
			String hql = "from RentSignningVO where oid='"+oid.replace("'", "''")+"'";
			List list = (List)this.InvokeCtrlService("findByHQL", hql,String.class);
			if(list !=null && !list.isEmpty()) {
				RentSignningVO contract = (RentSignningVO)list.get(0);
				vo.setContractID(contract);
			}
			
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	/**
	 * Returns the first ServiceComeGoBookVO whose mclassLineOid equals the given oid, or null when
	 * there is none.
	 */
	private ServiceComeGoBookVO findBillByMClassLine(String lineOid) throws BfpException {
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam("ServiceComeGoBookVO", String.class);
		spList.add(sp);
		sp = new ServiceParam(new String[]{"mclassLineOid"}, String[].class);
		spList.add(sp);
		sp = new ServiceParam(new Object[]{lineOid}, Object[].class);
		spList.add(sp);
		List list = (List)this.InvokeCtrlService("findByProperties", spList);
		if(list == null || list.isEmpty()) {
			return null;
		} else {
			return (ServiceComeGoBookVO)list.get(0);
		}
	}
	
	/**
	 * Creates a detail line tied to the application and the bill. Due date, fee name and paid
	 * amount are copied only when the bill is non-null, so callers must handle unset amounts.
	 */
	private ReduceApplyLineVO createLineByBill(ReduceApplyVO vo, ServiceComeGoBookVO bill) throws BfpException {
		ReduceApplyLineVO line = (ReduceApplyLineVO) createNewDetailValueObject(getDetailMClass("reduceApplyLine"));
		line.setParent(vo);
		line.setBill(bill);
		if(bill != null) {
			line.setReceivedDate(bill.getShouldPayMentDate());
			line.setFeeName(bill.getMoneyName().getName());
			line.setReceivedMoney(bill.getHavePayment());
		}
		return line;
	}
	
	/**
	 * Recomputes the amounts of live lines from their bill and first receivable when a saved
	 * record is opened. With status 3 the receivable's reduce total already includes this line, so
	 * it is subtracted. Example: receiving 1000, paid 300, receivable reduce 150, line reduction
	 * 50: with status 3 the already-reduced amount is 100 and unreceived is 550; with any other
	 * status they are 150 and 500.
	 */
	private void initReduceLineByBill(ReduceApplyVO vo) {
		Collection collection = vo.getLine("reduceApplyLine");
		if(collection == null || collection.isEmpty()) {
			return;
		}
		Iterator<ReduceApplyLineVO> it = collection.iterator();
		while(it.hasNext()) {
			ReduceApplyLineVO line = it.next();
			if(line.getOprStatus() == 3) {
				continue;
			}
			ServiceComeGoBookVO bill = line.getBill();
			if(bill != null) {
				line.setReceivedDate(bill.getShouldPayMentDate());
				line.setFeeName(bill.getMoneyName().getName());
				line.setReceivedMoney(bill.getHavePayment());
				BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
				String hql_ = "from ReceivableMoneyVO vo where vo.bill= '"+escapeLiteral(bill.getOid())+"'";
				List lst = dao.findByHQL(hql_);
				if(lst!=null && !lst.isEmpty()) {
					ReceivableMoneyVO rec = (ReceivableMoneyVO)lst.get(0);
					line.setReceivableSource(rec.getReceivableSource());
					line.setReceivingMoney(rec.getRecivingMoney());
					if(vo.getStatus() == 3) {
						line.setHaveReducedMoney(rec.getReduceMoney().subtract(line.getReducedMoney()));
					} else {
						line.setHaveReducedMoney(rec.getReduceMoney());
					}
					line.setUnreceivedMoney(line.getReceivingMoney().subtract(bill.getHavePayment()).subtract(line.getHaveReducedMoney()).subtract(line.getReducedMoney()));
				}
			}
		}
	}
	
	/**
	 * After loading for edit, the lines are refreshed from current bills, and "systemSetting"
	 * stops the page from re-applying the type from the system parameter.
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		initReduceLineByBill(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("systemSetting", "true");
		initEditTable();
	}
	
	/**
	 * Same refresh as modify, for the read-only view.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		initReduceLineByBill(vo);
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditTable();

	}
	
	/**
	 * For "initial", a non-empty "nodeCode" request parameter replaces the one in the context, and
	 * the resulting value is exposed to the page. setProjectAndTypeBySysParameter later reads this
	 * context value.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("initial".equals(action.getCode())) {
			String nodeCode = this.getParameter("nodeCode");
    		if (!StringUtils.isEmpty(nodeCode)) {
    			this.getBfpActivityContext().put("nodeCode", nodeCode);
    		}
    		this.addInitData("nodeCode", this.getBfpActivityContext().get("nodeCode"));
		}
		super.execAction(action);
	}
	
	/**
	 * The parameter is a comma list of "menu|type" pairs, where the menu is the part of nodeCode
	 * after "$". Example: "MenuA|1,MenuB|2" with nodeCode "x$MenuB" sets type 2, and the combobox
	 * then keeps only projects where isTenantry() is true. Entries not split into exactly two
	 * parts are skipped, and a non-numeric type makes new Short throw NumberFormatException. With
	 * no match the type stays 0 and the combobox ends up empty.
	 */
	protected void setProjectAndTypeBySysParameter(ReduceApplyVO vo) {
		// 得到系统设置
        String sysParameter = SystemParametersUtil.getInstance().getValue("propertyRentSetting");
        if (!StringUtils.isEmpty(sysParameter)) {
        	String menuName = (String)this.getBfpActivityContext().get("nodeCode");
        	if(StringUtils.isEmpty(menuName)) {
        		return;
        	}
        	if (menuName.indexOf("$") > -1) {
        		menuName = menuName.substring(menuName.indexOf("$") + 1);
        	}
        	short type = 0;
        	String[] params1 = sysParameter.split(",");
        	if (params1 != null) {
        		Map map = new HashMap();
        		for(int i=0;i<params1.length;i++) {
        			if(StringUtils.isEmpty(params1[i])) {
        				continue;
        			}
        			String[] params2 = params1[i].split("\\|");
        			if(params2 != null && params2.length == 2) {
        				map.put(params2[0], new Short(params2[1]));
        			}
        		}
        		if(map.size()>0) {
        			Set keySet = map.keySet();
        			Iterator it = keySet.iterator();
        			while(it.hasNext()) {
        				String key = (String)it.next();
        				if(key.equals(menuName)) {
        					vo.setType((Short)map.get(key));
        					type = (Short)map.get(key);
        					break;
        				}
        			}
        		}
        	}
        	// The combobox is cleared and refilled from the "project" list in initialData:
        	// tenement projects for type 1, tenantry projects for type 2.
        	List comboboxList = (List)findValue("model.project");
        	comboboxList.clear();
        	Map initialData=(Map) getBfpActivityContext().get("initialData");
        	if(initialData != null) {
	        	Iterator i =initialData.entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry e=(Map.Entry) i.next();
					if(e.getKey() instanceof MProperty && ((MProperty)e.getKey()).getCode().equals("project")){
						List<ProjectVO> pList = (List<ProjectVO>) e.getValue();
						if (pList == null || pList.isEmpty()) {
							break;
						}
						for(int j=0; j<pList.size(); j++){
							ProjectVO p = pList.get(j);
							if(type == 1) {
								if(p.isTenement()) {
									comboboxList.add(new Node(p.getOid(),p.getName()));
								}
							} else if(type == 2) {
								if(p.isTenantry()) {
									comboboxList.add(new Node(p.getOid(),p.getName()));
								}
							}
						}
						break;
					}
				}
			}
        	// Marks that the system setting decided the type, so the page can react to it.
        	addInitData("systemSetting", "true");
        }
	}
	
	/**
	 * Returns the sum of the reduced amounts for display. Null amounts and deleted lines are
	 * skipped.
	 */
	public void setTotalMoney() throws BfpException {
		setUiEvent(true);
		parseModeal();
		ReduceApplyVO vo = (ReduceApplyVO)getValueObject();
		Collection collection = vo.getLine("reduceApplyLine");
		if(collection == null || collection.isEmpty()) {
			return;
		}
		BigDecimal sum = BigDecimal.ZERO;
		Iterator<ReduceApplyLineVO> it = collection.iterator();
		while(it.hasNext()) {
			ReduceApplyLineVO line = it.next();
			if(line.getReducedMoney()==null || line.getOprStatus() == 3) {
				continue;
			}
			sum = sum.add(line.getReducedMoney());
		}
		// The sum goes back to the page through returnValue; with no lines, nothing is set.
		addInitData("returnValue", sum);
	}
	/**
	 * 获取客户归集参数
	 * 
	 * @return
	 * @throws BfpException
	 */
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException {
		// The parameter is cached in the activity context, so the service is called only while the
		// cached value is null.
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) this
				.getBfpActivityContext().get("groupSaleParameter");
		if (parameter == null) {
			parameter = (ProjectSaleParameterVO) this.InvokeCtrlService(
					"findSaleParameter", null);
			this.getBfpActivityContext().put("groupSaleParameter", parameter);
		}
		return parameter;
	}
    /**
  	 * 设置客户查询参数，如果非客户归集，只能选择当前公司
  	 * 
  	 * @throws BfpException
  	 */
  	protected void setCustomerParam() throws BfpException {
		// When customers are not shared across the group, the prompt is locked to the record's
		// company, or to the current company if the record has none.
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		if (!parameter.isCustomerGroupShare()) {
			CompanyVO company = getValueObject().getCompany();
			if (company == null) {
				company = getCompany();
			}
			Map params = new HashMap();
			params.put("company", company);
			this.getBfpActivityContext().put("promptParam", params);
			Map readonly = new HashMap();
			readonly.put("company", true);
			this.getBfpActivityContext().put("viewSchemeStatus", readonly);
		}
	}
   /**
    * 对减免申请的应收款明细排序
    */
    @Override
    public void getJqGridData() throws BfpException {
    	// Serves detail-grid JSON. Data comes from the context key named in the grid parameters,
    	// then the value stack, then "model.detailTableData". For "reduceApplyLine" the lines are
    	// sorted before being written, and any other property without a name goes to the parent.
    	String property = getParameter("property");
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (!StringUtils.isEmpty(property)) {
			this.initialDetail();
			Collection dataList = null;
			if (!StringUtils.isEmpty(params.getString("dataKey")) 
					&& !"queryList".equals(params.getString("dataKey"))) {
				dataList = (Collection)this.getBfpActivityContext().get(params.getString("dataKey"));
				dataList = dataList == null ? (Collection)ActionContext.getContext().getValueStack().findValue(params.getString("dataKey")) : dataList;
			}
			dataList = dataList == null ? (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData") : dataList;
			if (dataList!=null && "reduceApplyLine".equals(property)) {
				List lst = new ArrayList(dataList);
				// Compares receivableSource followed by the date's text as one string, so the
				// order is character order. Lines with the same source are ordered by date text.
				Collections.sort(lst, new Comparator() {
					@Override
					public int compare(Object arg0, Object arg1) {
						ReduceApplyLineVO line1 = (ReduceApplyLineVO) arg0;
						ReduceApplyLineVO line2 = (ReduceApplyLineVO) arg1;
						if(line1 != null && line2 != null){
							int index1 = line1.getReceivableSource();
							int index2 = line2.getReceivableSource();
							String date1 = line1.getReceivedDate().toString();
							String date2 = line2.getReceivedDate().toString();
							return (index1+date1).compareTo(index2+date2);
						}
						return 0;
					} 
			    }); 
				// The sorted rows are copied back into the same collection, so later reads of it
				// see the sorted order.
				dataList.clear();
				for(int i=0;i<lst.size();i++) {
					dataList.add(lst.get(i));
				}
			}
			Page page = null;
			// "queryPage" means no stored page is used and page stays null.
			if (!"queryPage".equals(params.getString("pageKey"))) {
				page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
			}
			JSONObject tb = this.getJqGridJsonData(params, dataList, page, property, getMActivity());
			HttpServletResponse rep = this.getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</")); //将<\/替换为</
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			super.getJqGridData();
		}
    }
    @Override
	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}
	
	/**
	 * 导出模板
	 */
	@Override
	public void exportTemplateFile() throws BfpException {
		// For grid=row, a fixed import template file is offered instead of the parent's export.
		if ("row".equals(getParameter("grid"))){
			addInitData("exportFilePath", "ReduceApplyImportTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}
	
	/**
	 * 导出Excel数据
	 */
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	
	/**
	 * 导入Excel数据
	 */
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	@Override
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	
	@Override
	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
}
