/*
 * Backs the edit screen for stuff and device orders: it fills order detail lines from a chosen
 * contract, serialises those lines as XML for the page, limits contract and product prompts,
 * imports detail lines from Excel and checks an order before saving. Action handlers run inside
 * the inherited framework: execAction and initData set up page data, and getExecActionResult picks
 * the view. Event methods such as changeContract, parsePromptData and getApplyDepartmentInfo read
 * the current order from getValueObject, change it, and hand it back through enrollOprValueObject
 * and addInitData. getProductElementXMl is the single place that turns contract lines, supplies,
 * detail lines, contracts or whole orders into productLine elements, and getProductLinesXMl wraps
 * its result in a productLines root.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Order controller built on the contract base controller; the detail lines of an order live under
 * the line key "stuffDeviceOrderDetail", which the line, table, component and class lookups in
 * this class all use.
 */
public class StuffDeviceOrderMain extends ContractBaseMain implements IStuffDeviceOrderMain {
	
	/**
	 * Names the detail collection that the inherited edit-table code works on; it must match the
	 * "stuffDeviceOrderDetail" key used in setLine, getLine and getDetailMClass below.
	 */
	public String getEditDetailProperty(){
		return "stuffDeviceOrderDetail";
	}
	
	/**
	 * The base action runs first, so the value object it loads or creates is what gets read here.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		StuffDeviceOrderVO order = (StuffDeviceOrderVO)this.getValueObject();
		// Outside "create", an empty value object falls back to getCurrentValueObject, so view or
		// edit actions still get XML for the order on screen.
		if (!"create".equals(action.getCode()) 
				&& order == null) {
			order =( StuffDeviceOrderVO)this.getCurrentValueObject();
		}
		if ("create".equals(action.getCode()) 
				|| order != null) {
			// Unit-scale XML needs an order; on "create" with no order yet, neither XML block is
			// added.
			if (order != null) {
				this.addInitData("UnitScaleXMl", this.getUnitScaleXMl());
			}
			// Product-line XML is only built once a contract is linked, because the page uses it
			// to compare order lines against contract lines.
			if (order != null && order.getCompactStuffID() != null) {
				this.addInitData("ProductLinesXMl", this.getProductLinesXMl(order));
			}
		}
	}
	
	/**
	 * Maps the event actions of this screen to result names; changeContract, imporFresh,
	 * clearCompact and freshPage all re-render the input view "mntInput", and any other code falls
	 * through to the base mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeContract")) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			// Flags the activity context so the shared page renders the order as a read-only
			// detail view.
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		} else if (action.getCode().equals("importDetail")) {
			return "importDetail";
		} else if (action.getCode().equals("imporFresh")) {
			return "mntInput";
		} else if (action.getCode().equals("clearCompact")) {
			return "mntInput";
		} else if (action.getCode().equals("freshPage")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	public void initData(MAction action) throws BfpException {
		StuffDeviceOrderVO order = (StuffDeviceOrderVO)this.getValueObject();
		// On "create", any value object left over from an earlier action is dropped and the
		// model's oprValueObject cleared, so the new form starts blank and is rebuilt by
		// super.initData.
		if ("create".equals(action.getCode()) 
				&& order != null) {
			order = null;
			this.getOgnlValueStack().setValue("model.oprValueObject", null);
		} 
		// After the reset above, order is always null for "create", so this runs for "create" and
		// for any other action that has an order; it gives the detail table a default of true for
		// its "contract" column.
		if ("create".equals(action.getCode()) 
				|| order != null) {
			this.addBFPTableDefaultValue("stuffDeviceOrderDetail", "contract", true);
		}
		
		// For the read-only view, every column of the detail table is registered with the same
		// (true, true) component status; these calls come before super.initData(action) runs.
		if ("showInformation".equals(action.getCode())) {
			this.enrollComponentStatus("stuffDeviceOrderDetail.contract_D91403171524297804", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.supplyName_921304162028295802", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.standard_921304162028452303", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.unit_921304162029645004", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.price_921304162029831205", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.amount_921304162029022306", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.total_921304162030185807", true, true);
			this.enrollComponentStatus("stuffDeviceOrderDetail.remark_921304162030383608", true, true);
		}
		super.initData(action);
	}
	
	/**
	 * Fills the defaults of a new order: today's date as a java.sql.Date, the logged-in user's
	 * staff record as applicant, and that staff member's department as applying department.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		StuffDeviceOrderVO order = (StuffDeviceOrderVO)super.createNewValueObject();
		order.setOrderDate(new Date(System.currentTimeMillis()));
		order.setApplyMan(this.getUser().getStaff());
		order.setApplyDepartment(this.getUser().getStaff().getDepartment() == null ? 
				null : this.getUser().getStaff().getDepartment());
		return order;
	}
	
	protected void setBFPEditTableActions() throws BfpException {
		super.setBFPEditTableActions();
		// In the read-only view, the detail table's entry is removed from the edit-table action
		// map built by the base class, and the changed map is published again as init data, so the
		// page gets no row actions for detail lines.
		if ("showInformation".equals(this.getAction().getCode())) {
			Map model = ((Map)this.getModel());
			Map actions = (Map)model.get("editTableActions");
			actions.remove("stuffDeviceOrderDetail");
			this.addInitData("editTableActions", actions);
		}
	}
	
	/**
	 * Prepares the filters for a prompt opened from the page; the "component" request parameter
	 * chooses the branch, and returnValue "true" is always sent back once no exception is thrown.
	 */
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		StuffDeviceOrderVO order = (StuffDeviceOrderVO)this.getValueObject();
		String component = this.getParameter("component");
		// For the contract prompt, the view-scheme parameters saved under the login number plus
		// activity code are reused, or a new map is made, and the order's project is added so the
		// prompt's view scheme can filter by project.
		if (component != null && component.equals("compactStuffID")) {
			Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(
	    			this.getLoginNo() + this.getParameter("activitycode")).get(
	    					"viewschemeparam" + component);
			if (viewSchemeParam == null) {
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", order.getProject());
			this.getBfpActivityContext().put("viewschemeparam" + component, viewSchemeParam);
		}
		
		// Non-admin users get an extra query filter kept in the session: same company as the
		// order, same project (or no project when the order has none), contract handled by this
		// user or matched by getContractAuthorization(), not stopped, not in a stop application
		// whose status is outside 1 and 7, and not in a settlement whose status is other than 1.
		// Admins get no customWhere from this branch.
		if (component != null && "compactStuffID".equals(component)) {
			if (this.getUser().isAdmin() == false) {
				this.getSession().put("customWhere", 
						new StringBuilder(" and ContractVO.company.oid = '").append(
								quoteLiteral(order.getCompany().getOid())).append("'").append(
										order.getProject() == null ? " and ContractVO.project is null" :
											new StringBuilder(" and ContractVO.project.oid = '").append(
													quoteLiteral(order.getProject().getOid())).append("'").toString()).append(
								" and (ContractVO.handler = '").append(
										quoteLiteral(this.getUser().getName())).append("' or ").append(
												this.getContractAuthorization()).append(")").append(
														" and ContractVO.stopContract = 0 and ContractVO.oid not in(" +
														"select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO " +
														"where ContractStopApplyVO.status not in (1,7) )").append(
																" and ContractVO.oid not in(select ContractSettlementVVO.contract.oid " +
																"from ContractSettlementVVO ContractSettlementVVO " +
																"where ContractSettlementVVO.status !=1 )").toString());
			}
		} else if (component != null && "supplyName".equals(component)) {
			// For the supply prompt, a linked contract limits the choices to that contract's
			// product lines; the same condition goes to both the activity context and the session.
			// With no contract, neither filter is set.
			ContractVO contract = ((StuffDeviceOrderVO)this.getValueObject()).getCompactStuffID();
			if (contract != null) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						new StringBuilder(" and ContractProductLineVO.parent='").append(
								quoteLiteral(contract.getOid())).append("'").toString());
				this.getSession().put("customWhere",
						new StringBuilder(" and ContractProductLineVO.parent='").append(
								quoteLiteral(contract.getOid())).append("'").toString());
			}
		} else {
			// Components other than the two above use the inherited filter setup.
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Doubles each single quote so a value can sit inside a quoted literal in the query strings
	 * above, e.g. a'b becomes a''b; null is passed through as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Rebuilds the detail lines from the order's selected contract, replacing every existing line;
	 * the contract's partB becomes the order's data provider. Clearing the contract empties the
	 * lines and the provider.
	 */
	public void changeContract() throws BfpException {
		StuffDeviceOrderVO vo = (StuffDeviceOrderVO)this.getValueObject();
		ContractVO contract = vo.getCompactStuffID();
		if (contract != null) {
			// The first collection comes from getContractProductLineList and supplies count and
			// orderCount; the second is the contract's own lines and decides which lines are
			// copied.
			Collection<ContractProductLineVO> contract_productLines_datas = this.getContractProductLineList(contract);
			Collection<ContractProductLineVO> contract_productLines = contract.getContractProductLine();
			List<StuffDeviceOrderDetailVO> productLines = new ArrayList<StuffDeviceOrderDetailVO>();
			if (contract_productLines != null && !contract_productLines.isEmpty()) {
				for (ContractProductLineVO contract_productLine : contract_productLines) {
					// Only contract lines with delivery type 2 and a unit price above zero become
					// order lines.
					if (contract_productLine.getDeliveryType() == 2
							&& contract_productLine.getUnitPrice().compareTo(BigDecimal.ZERO) > 0) {
						StuffDeviceOrderDetailVO productLine = new StuffDeviceOrderDetailVO();
						productLine.setContract(true);
						productLine.setSupplyName(contract_productLine.getProduct());
						productLine.setStandard(contract_productLine.getSpecification());
						productLine.setUnit(contract_productLine.getUnit());
						productLine.setPrice(contract_productLine.getUnitPrice());
						// The open quantity is count minus orderCount from the matching line of
						// the first collection, matched by product oid; e.g. count 10 with 4
						// already ordered gives amount 6, and at a unit price of 2.50 the total is
						// 15.00.
						for (ContractProductLineVO contract_productLine_data : contract_productLines_datas) { 
							if (contract_productLine_data.getProduct().getOid().equals(
									contract_productLine.getProduct().getOid())) {
								productLine.setAmount(contract_productLine_data.getCount().subtract(
										contract_productLine_data.getOrderCount()));
								break;
							}
						}
						productLine.setTotal(
								contract_productLine.getUnitPrice().multiply(productLine.getAmount()));
						productLines.add(productLine);
					}
				}
				// Lines are sorted by product name so the table order does not depend on the
				// contract's collection order.
				Collections.sort(productLines, new Comparator() {
					public int compare(Object o1, Object o2) {
						return ((StuffDeviceOrderDetailVO)o1).getSupplyName().getName().compareTo(
								((StuffDeviceOrderDetailVO)o2).getSupplyName().getName());
					}
				});
			}
			// An empty list is set, not null, when the contract has lines but none pass the
			// filter.
			vo.setLine("stuffDeviceOrderDetail", productLines);
			vo.setDataProvider(contract.getPartB());
		} else {
			vo.setLine("stuffDeviceOrderDetail", null);
			vo.setDataProvider(null);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		// When the order's status is 2, company, develop process and project are registered with
		// status (true, true); the new product-line XML is then sent and the edit UI rebuilt.
		if (vo.getOprStatus() == 2) {
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.developProcess.name", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
		}
		this.addInitData("ProductLinesXMl", this.getProductLinesXMl(vo));
		this.initEditUI();
	}
	
	/**
	 * Changing the project starts a fresh order from createNewValueObject, so every field except
	 * the new project is reset to its defaults, including date, applicant and department.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		} else{
			BfpBeanUtils.setValue(bfpObject, "project", null, new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}	
	
	/**
	 * Works out the applying department for the chosen applicant and returns it as "name,oid"; ","
	 * means the applicant's staff record has no department, and an empty string means no applicant
	 * or no department found.
	 */
	public void getApplyDepartmentInfo() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		StuffDeviceOrderVO ppvo = (StuffDeviceOrderVO)this.getValueObject();
		if(ppvo != null){
			if(ppvo.getApplyMan() != null){
				// A firm position sent from the page takes precedence over the applicant's own
				// department.
				String firmPostionOid = this.getParameter("model.oprValueObject.applyMan_firmPosition");
				if(!StringUtils.isEmpty(firmPostionOid)){
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
					paramList.add(param);
					param = new ServiceParam(firmPostionOid,String.class);
					paramList.add(param);
					FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey",paramList);
					if(firmPositionVO != null){
						OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
						// 沿上级组织向上查找所属部门，最多50层
						for(int i = 50;org instanceof FirmPositionVO && i > 0 ;i--){
							org = ((FirmPositionVO)org).getSuperOrgUnit();
						}
						if (org != null && org instanceof DepartmentVO){
							ppvo.setApplyDepartment((DepartmentVO)org);
							result = ((DepartmentVO)org).getName() + "," + ((DepartmentVO)org).getOid();
						}
					}
				} else {
					StaffVO sv =  ppvo.getApplyMan();
					if(sv != null && sv.getDepartment() != null){
						DepartmentVO formulateDepart = sv.getDepartment();
						ppvo.setApplyDepartment(formulateDepart);
						result = formulateDepart.getName() + "," + formulateDepart.getOid();
					} else {
						ppvo.setApplyDepartment(null);
						result = ",";
					}
				}
			} else{
				// Without an applicant the department is cleared; result stays empty.
				ppvo.setApplyDepartment(null);
			}
		}
		this.addInitData("returnValue", result);
		this.enrollOprValueObject(ppvo);
	}
	
	/**
	 * Save runs parseModeal, then the duplicate-line check, then the supplier check; any failure
	 * throws before super.save, so nothing is written.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		parseModeal();
		checkProductRepeat((StuffDeviceOrderVO)bfpValueObject);
		this.check((StuffDeviceOrderVO)bfpValueObject);
		return super.save(bfpValueObject);
	}
	
	/**
	 * An order needs either a contract or a data provider as its supplier; with neither, a
	 * BizException is thrown.
	 */
	private void check(StuffDeviceOrderVO vo) throws BizException {
		if (vo.getCompactStuffID() == null 
				&& vo.getDataProvider() == null) {
			throw new BizException("请选择供应商!");
		}
	}
	/**
	 * Imports detail lines from an uploaded Excel file: the framework parses the file into a data
	 * map, the controller service "getExcelDataByClassAndMap" turns it into detail objects plus a
	 * message, and each object is appended to the current order. Failures are caught and their
	 * message goes into errLog rather than being thrown.
	 */
	public void importDataFromExcel(){
		StringBuffer sb = new StringBuffer();
	    try{
			MClass detailMclass = null;
			List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");
			if(fileItemList != null && fileItemList.size() > 0){
			    // Uploaded files are handled under the "upload" folder of the web application's
			    // root path.
			    String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
			  //调用业务组件中方法 --解析excel文件,并且返回eav格式的数据 
			    List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			    detailMclass = this.getDetailMClass("stuffDeviceOrderDetail");
				Map dataMap = TransferDataUtils._singleton().getImportData(detailMclass, 
						fileItemList, path + "upload");
			    ServiceParam sp1 = new ServiceParam();
			    ServiceParam sp2 = new ServiceParam();
			    sp1.setParam(detailMclass);
			    sp1.setParamType(MClass.class);
			    sp2.setParam(dataMap);
			    sp2.setParamType(Map.class);
			    serviceParamList = new ArrayList<ServiceParam>();
			    serviceParamList.add(sp1);
			    serviceParamList.add(sp2);
			    Map resultMap = (Map)InvokeCtrlService("getExcelDataByClassAndMap", serviceParamList);
			    //从组件返回的结果
			    List<StuffDeviceOrderDetailVO> list = ( List<StuffDeviceOrderDetailVO>)resultMap.get("data");
			    String message = (String)resultMap.get("message");
			  //组成ptlv数据
			    StuffDeviceOrderVO ptv = (StuffDeviceOrderVO)this.getValueObject();
			    Collection<StuffDeviceOrderDetailVO> col = new HashSet<StuffDeviceOrderDetailVO>();
			    if(col == null){
			    	col = new HashSet<StuffDeviceOrderDetailVO>();
			    }
			    for(StuffDeviceOrderDetailVO ptlv :list){
			    	String oid = (String)this.getServiceInvoker().servcieInvoker("ProjectMasterPlan", 
			    			"getAutoGenerateId", null);
			    	// Each imported line gets a new object id from the login's connection, the
			    	// current order as parent and the user's company before it is added.
			    	ptlv.setOid(ObjectIdGenerator.generateId(getConnection()));
			    	ptlv.setParent(ptv);
			    	ptlv.setCompany(this.getCompany());
			    	ptlv.setIndex((int)(Math.random()*100));
			    	ptv.addLine("stuffDeviceOrderDetail", ptlv);
			    }
			    this.enrollOprValueObject(ptv);
				this.addInitData("oprValueObject", ptv);
				// After import, the changed order is enrolled again and the query list refreshed
				// so the page shows the new lines before the user saves.
				this.setContinueSave();
				this.getBfpActivityContext().put("queryList", this.getQueryMain().getQueryDataList(false, true));
				sb.append(message);
			}else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
	    }catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", (sb == null ? "" : sb.toString()));
	}
	/**
	 * Connections are keyed by login number, so a missing or empty login number fails fast with
	 * IllegalArgumentException instead of asking ServiceContext.
	 */
	protected Connection getConnection() throws BfpException {
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
			throw new IllegalArgumentException("the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(this.getLoginNo());
		
	}
	/**
	 * Re-renders the edit page with the current order after an import, keeping the continue-save
	 * state.
	 */
	public void imporFresh() throws BfpException
	{
		StuffDeviceOrderVO ptv = (StuffDeviceOrderVO)this.getValueObject();
		this.initEditUI();
		this.enrollOprValueObject(ptv);
		this.addInitData("oprValueObject", ptv);
		this.setContinueSave();
	}
	/**
	 * Returns the name or path of the Excel template for detail lines: an existing template under
	 * the configured "bfp.transferFileHome" folder is reused, otherwise TransferDataUtils
	 * generates one from the detail class and its path is returned.
	 */
	public void exportTemplateFile() throws BfpException
	{
		this.setPropertyMap(this.getDetailMClass(), "stuffDeviceOrderDetail");
	    String fileName="bfpweb";
	    this.getMClass();
		BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
		String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/");
	    //判断模板是否已经存在   StuffDeviceOrderDetail_data_template.xls   
		String oldFilePath = realPath + templateFilePath + "\\StuffDeviceOrderDetail_data_template.xls";
		File file = new File(oldFilePath);
		if(file.exists()){
			this.addInitData("exportFilePath", "StuffDeviceOrderDetail_data_template.xls");
		}
		else{
		//生成模板文件 返回可用的路径
			String filePath = TransferDataUtils._singleton().exportTemplateFile 
			                    (this.getDetailMClass("stuffDeviceOrderDetail"), realPath+templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}
	}
	/**
	 * Reference id: "BFP" followed by the current time formatted with the pattern shown.
	 */
	public String getRefId() {
		java.util.Date date = new java.util.Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmsss");
		String refid = "BFP"+sd.format(date);
		return refid;
	}
	
	/**
	 * 清空合同
	 * @throws BfpException
	 */
	public void clearCompact() throws BfpException
	{
		// Rebuilds the action list, constants, property map, data and edit UI, then clears the
		// contract on the current order; this clearing happens after the UI data has been rebuilt.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		this.initEditUI();
		this.addInitData("returnValue", "true");
		StuffDeviceOrderVO tavo = (StuffDeviceOrderVO)this.getValueObject();
		if(tavo!=null)
		{
			tavo.setCompactStuffID(null);
		}
	}
	
	/**
	 * Same rebuild as clearCompact without changing the order.
	 */
	public void freshPage() throws BfpException
	{
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		this.initEditUI();
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Turns one value object into XML for the page, chosen by type: a contract line, supply or
	 * detail line becomes one productLine element with contract, product, specifyBrand,
	 * specification, measureUnits, checkPrice, unitPrice, count and totalPrice children; a
	 * contract or an order becomes a productLines element holding one productLine per line. Any
	 * other type returns null.
	 */
	private Element getProductElementXMl(IBfpValueObject valueObject) {
		if (valueObject instanceof ContractProductLineVO) {
			Element productLine = new Element("productLine");
			ContractProductLineVO contractProductLine = (ContractProductLineVO)valueObject;
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);
			Element product = new Element("product");
			product.setAttribute("code", contractProductLine.getProduct().getCode());
			product.setAttribute("name", contractProductLine.getProduct().getName());
			product.addContent(new Text(contractProductLine.getProduct().getOid()));
			productLine.addContent(product);
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(contractProductLine.isSpecifyBrand())));
			productLine.addContent(specifyBrand);
			Element specification = new Element("specification");
			specification.addContent(new Text(contractProductLine.getSpecification()));
			productLine.addContent(specification);
			Element measureUnits = new Element("measureUnits");
			// A contract line without its own unit falls back to its product's measure unit; with
			// neither, the unit attributes are empty strings.
			MeasureUnitVO unit = contractProductLine.getUnit() == null ? 
					(contractProductLine.getProduct() == null ? 
							null : contractProductLine.getProduct().getMeasureUnits()) : contractProductLine.getUnit();
			measureUnits.setAttribute("code", (unit == null ? "" : unit.getCode()));
			measureUnits.setAttribute("name", (unit == null ? "" : unit.getName()));
			measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
			measureUnits.addContent(new Text(String.valueOf(unit == null ? "" : unit.getOid())));
			productLine.addContent(measureUnits);
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(contractProductLine.isCheckPrice())));
			productLine.addContent(checkPrice);
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String.valueOf(contractProductLine.getUnitPrice())));
			productLine.addContent(unitPrice);
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(contractProductLine.getCount())));
			productLine.addContent(count);
			Element totalPrice = new Element("totalPrice");
			totalPrice.addContent(new Text(String.valueOf((contractProductLine.getTotalPrice() == null
					|| contractProductLine.getTotalPrice() == null ? "0.00" : contractProductLine.getTotalPrice()))));
			productLine.addContent(totalPrice);
			return productLine;
		} else if (valueObject instanceof SupplyVO) {
			Element productLine = new Element("productLine");
			SupplyVO supply = (SupplyVO)valueObject;
			IBfpValueObject currentObject = supply;
			boolean contract_value = false;
			// A supply that matches a delivery-type-2 line of the order's contract is written
			// through that contract line instead, so contract price, count and flags take
			// precedence over the supply's own data.
			StuffDeviceOrderVO order = (StuffDeviceOrderVO)this.getValueObject();
			if (order.getCompactStuffID() != null) {
				Collection<ContractProductLineVO> contractProductLines = order.getCompactStuffID().getContractProductLine();
				if (contractProductLines != null && !contractProductLines.isEmpty()) {
					for(ContractProductLineVO lineVO : contractProductLines) {
						if(lineVO.getProduct().getOid().equals(supply.getOid())
								 && lineVO.getDeliveryType() == 2){
							currentObject = lineVO;
							contract_value = true;
							break;
						}
					}
				}
			}
			if (contract_value) {
				return this.getProductElementXMl(currentObject);
			}
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(contract_value)));
			productLine.addContent(contract);
			Element product = new Element("product");
			product.setAttribute("code", supply.getCode());
			product.setAttribute("name", supply.getName());
			product.addContent(new Text(supply.getOid()));
			productLine.addContent(product);
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(supply.isSpecifyBrand())));
			productLine.addContent(specifyBrand);
			Element specification = new Element("specification");
			specification.addContent(new Text(supply.getSpecification()));
			productLine.addContent(specification);
			Element measureUnits = new Element("measureUnits");
			measureUnits.setAttribute("code", (supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getCode()));
			measureUnits.setAttribute("name", (supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getName()));
			measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getScale()));
			measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits() == null ? "" : supply.getMeasureUnits().getOid())));
			productLine.addContent(measureUnits);
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(supply.isCheckPrice())));
			productLine.addContent(checkPrice);
			Element unitPrice = new Element("unitPrice");
			// A supply outside the contract defaults to count 1, so its total equals its price; a
			// missing price is written as 0.
			BigDecimal supplyPrice = supply.getPrice() == null ? BigDecimal.ZERO : supply.getPrice();
			unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
			productLine.addContent(unitPrice);
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(1)));
			productLine.addContent(count);
			Element totalPrice = new Element("totalPrice");
			totalPrice.addContent(new Text(String.valueOf(supplyPrice)));
			productLine.addContent(totalPrice);
			return productLine;
		} else if (valueObject instanceof StuffDeviceOrderDetailVO) {
			Element productLine = new Element("productLine");
			StuffDeviceOrderDetailVO orderProductLine = (StuffDeviceOrderDetailVO)valueObject;
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(orderProductLine.isContract())));
			productLine.addContent(contract);
			Element product = new Element("product");
			product.setAttribute("code", (orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getCode()));
			product.setAttribute("name", (orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getName()));
			product.addContent(new Text((orderProductLine.getSupplyName() == null ? "" : orderProductLine.getSupplyName().getOid())));
			productLine.addContent(product);
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(orderProductLine.isSpecifyBrand())));
			productLine.addContent(specifyBrand);
			Element specification = new Element("specification");
			specification.addContent(new Text(orderProductLine.getStandard()));
			productLine.addContent(specification);
			Element measureUnits = new Element("measureUnits");
			// Same unit fallback as for contract lines, using the detail line's product; missing
			// prices, amounts and totals are written as "0.00".
			MeasureUnitVO unit = orderProductLine.getUnit() == null ? 
					(orderProductLine.getSupplyName() == null ? 
							null : orderProductLine.getSupplyName().getMeasureUnits()) : orderProductLine.getUnit();
			measureUnits.setAttribute("code", (unit != null && unit.getCode() != null ? unit.getCode() : ""));
			measureUnits.setAttribute("name", (unit != null && unit.getName() != null ? unit.getName() : ""));
			measureUnits.setAttribute("scale", String.valueOf(unit == null ? "" : unit.getScale()));
			measureUnits.addContent(new Text(String.valueOf(
					unit != null && unit.getOid() != null ? unit.getOid() : "")));
			productLine.addContent(measureUnits);
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(orderProductLine.isCheckPrice())));
			productLine.addContent(checkPrice);
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String.valueOf(orderProductLine.getPrice() == null ?
					"0.00" : orderProductLine.getPrice())));
			productLine.addContent(unitPrice);
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf((orderProductLine.getAmount() == null ? 
					"0.00" : orderProductLine.getAmount()))));
			productLine.addContent(count);
			Element totalPrice = new Element("totalPrice");
			totalPrice.addContent(new Text(String.valueOf(orderProductLine.getTotal() == null ?
					"0.00" : orderProductLine.getTotal())));
			productLine.addContent(totalPrice);
			return productLine;
		} else if (valueObject instanceof ContractVO) {
			ContractVO contract = (ContractVO)valueObject;
			Collection<ContractProductLineVO> contractProductLines = contract.getContractProductLine();
			Element productLines = new Element("productLines");
			if (contractProductLines != null && !contractProductLines.isEmpty()) {
				for (ContractProductLineVO line : contractProductLines) {
					Element contractLine = this.getProductElementXMl(line);
					productLines.addContent(contractLine);
				}
			}
			return productLines;
		} else if (valueObject instanceof StuffDeviceOrderVO) {
			StuffDeviceOrderVO order = (StuffDeviceOrderVO)valueObject;
			Collection<StuffDeviceOrderDetailVO> orderProductLines = order.getStuffDeviceOrderDetail();
			// Before writing, every detail line of an order with a contract is marked: a product
			// found among the contract lines takes contract true plus the contract line's
			// specifyBrand and checkPrice; any other product takes contract false and its own
			// flags. This changes the detail objects themselves and only runs when both line
			// collections are non-empty.
			if (order.getCompactStuffID() != null) {
				Collection<ContractProductLineVO> contractProductLines = order.getCompactStuffID().getContractProductLine();
				if (orderProductLines != null && !orderProductLines.isEmpty() &&
						contractProductLines != null && !contractProductLines.isEmpty()) {
					for (StuffDeviceOrderDetailVO productLine : orderProductLines) {
						if (productLine.getSupplyName() != null) {
							boolean isContract = false;
							for (ContractProductLineVO contractProductLine : contractProductLines) {
								if (productLine.getSupplyName().getOid().equals(contractProductLine.getProduct().getOid())) {
									productLine.setContract(true);
									productLine.setSpecifyBrand(contractProductLine.isSpecifyBrand());
									productLine.setCheckPrice(contractProductLine.isCheckPrice());
									isContract = true;
									break;
								}
							}
							if (isContract == false) {
								productLine.setContract(false);
								productLine.setSpecifyBrand(productLine.getSupplyName().isSpecifyBrand());
								productLine.setCheckPrice(productLine.getSupplyName().isCheckPrice());
							}
						}
					}
				}
			}
			Element productLines = new Element("productLines");
			if (orderProductLines != null && !orderProductLines.isEmpty()) {
				for (StuffDeviceOrderDetailVO line : orderProductLines) {
					Element contractLine = this.getProductElementXMl(line);
					productLines.addContent(contractLine);
				}
			}
			return productLines;
		}
		return null;
	}
	
	/**
	 * 返回订单明细XML
	 * @param valueObject
	 * @return 格式化后的XML字符串
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject) {
		// A result already named productLines becomes the root as is; a single productLine is
		// wrapped in a new root; null leaves an empty root. The output is pretty-printed UTF-8
		// with tab indentation.
		Element productLines = new Element("productLines");
		Element temp = this.getProductElementXMl(valueObject);
		if (temp != null) {
			if ("productLines".equals(temp.getName())) {
				productLines = temp;
			} else {
				productLines.addContent(temp);
			}
		}
		Format format = Format.getPrettyFormat(); 
		format.setEncoding("UTF-8");
		format.setIndent("	");
		XMLOutputter XMLOut=new XMLOutputter(format);
		return XMLOut.outputString(productLines);
	}
	
	/**
	 * Handles the value picked in the product prompt: the selection is read from the login's
	 * prompt context by oid, and when the "contract" parameter is "true" the entry is a contract
	 * line whose product is used. Product, unit and specification are sent back along with a
	 * jqGrid row built from the product; other properties go to the base handler.
	 */
	public void parsePromptData() throws BfpException {
		String oid  = this.getParameter("oid");
		String property = this.getParameter("comProperty");
		String contract = this.getParameter("contract");
		if ("supplyName".equals(property)) {
			this.setUiEvent(true);
			SupplyVO product = null;
			if ("true".equals(contract)){
				ContractProductLineVO promptVO =  (ContractProductLineVO)this.getBfpMainContext()
						.getContext(this.getLoginNo()+"prompt").get("queryList", oid);
				if(promptVO != null){
					product = promptVO.getProduct();
				}
			}else {
			 product = (SupplyVO)this.getBfpMainContext()
					.getContext(this.getLoginNo()+"prompt").get("queryList", oid);
			}
			if(product != null){
				this.enrollPromptData(property, product);
				this.enrollPromptData("unit", product.getMeasureUnits());
				this.enrollPromptData("standard", product.getSpecification());
				JSONObject params = this.getJqGridUtils().getJqGridEditModel("Supply", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, product);
				this.addInitData("returnValue", rowdata);
			}
		} else {
			super.parsePromptData();
		}
	}
	
	/**
	 * Rejects an order whose lines repeat a product with the same specification; lines with status
	 * 3 or no product are ignored on both sides. Each line is compared with every line including
	 * itself, so a count of 2 or more means a real duplicate (two null specifications count as
	 * equal). Each product is reported once, and all messages are thrown together as one
	 * exception.
	 */
	private void checkProductRepeat(PVoucherWithAttachmentVO vo) throws BfpException {
		Collection<StuffDeviceOrderDetailVO> productLines = vo.getLine("stuffDeviceOrderDetail");
		if (productLines != null && !productLines.isEmpty()) {
			Set<String> repeats = new HashSet<String>();
			List<BfpException> exceptions = new ArrayList<BfpException>();
			for (StuffDeviceOrderDetailVO productLine : productLines) {
				if (productLine.getOprStatus() == 3
						|| productLine.getSupplyName() == null) {
					continue;
				}
				int i = 0;
				for (StuffDeviceOrderDetailVO other : productLines) {
					if (other.getOprStatus() == 3
							|| other.getSupplyName() == null) {
						continue;
					}
					if (other.getSupplyName().getOid().equals(productLine.getSupplyName().getOid()) && 
							(other.getStandard() == null ? productLine.getStandard() == null
									: other.getStandard().equals(productLine.getStandard()))) {
						i++;
					}
				}
				if (i >= 2 && !repeats.contains(productLine.getSupplyName().getOid())) {
					repeats.add(productLine.getSupplyName().getOid());
					exceptions.add(new BfpException("产品【" + productLine.getSupplyName().getCode() + 
							":" + productLine.getSupplyName().getName() + "】的规格型号重复"));
				}
			}
			if (exceptions.size() != 0) {
				throw this.getBfpException(exceptions);
			}
		}
	}
	
	/**
	 * Tells the page whether the order may still be edited: outside a running process, any
	 * stuff-device check found for this order oid makes the answer false; inside a process the
	 * answer is always true.
	 */
	public void checkCanModify() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		boolean canModify = true;
		if (this.getMActivity().isInProcess() == false) {
			List list = (List)this.InvokeCtrlService("getStuffDeviceCheckByOrder", 
					new Object[]{oid}, new Class[]{String.class});
			if (list != null && !list.isEmpty()) {
				canModify = false;
			}
		}
		this.addInitData("returnValue", canModify);
	}
}
