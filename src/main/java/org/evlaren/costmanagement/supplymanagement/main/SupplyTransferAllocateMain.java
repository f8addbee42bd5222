/*
 * Runs the edit, view and lookup pages of a supply transfer-allocate voucher, which moves material
 * from a transfer-out company and project (company, enterProject) to a transfer-in company and
 * project (enterCompany, project). Field-change handlers reset the fields and detail lines that
 * depend on the changed field. They answer the page through addInitData("returnValue"), often as a
 * comma-joined string read by position. Subject amounts are split into untaxed and tax parts and
 * shared over products, either from the transfer-in contract's product assign lines or through
 * ContractBaseMain.subjectAutoShare. The product-assign sub-page is a tree grid keyed by struId:
 * getJqGridModel stores its params, getJqGridData reads them back and writes the rows, and
 * saveDetail reads the edited rows back before the base save.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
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

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.OutSupplyTransferAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.OutSupplyTransferSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyTransferAllocateVO;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOperationsDomain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.JqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Besides the voucher form, the same instance serves as the IAssignMain for the voucher's subject
 * lines, so the product-assign sub-page is also handled here. The current value object is cast to
 * SupplyTransferAllocateVO in the voucher handlers and to IAssignObject in the grid handlers.
 */
public class SupplyTransferAllocateMain extends PSubjectVoucherWithAttachmentMain implements ISupplyTransferAllocateMain, IPHdVoucherEditMain, IAssignMain {
	/**
	 * The base loads these three detail collections with the voucher. changeProject,
	 * changSupplyVoucherID and getProjectsObject each clear all three together, so the lines never
	 * outlive the header fields they were built for.
	 */
	public String getDetailProperty(){
		return "supplyTransferAllocateLine,supplyTransferAllocateSubjectLine,outSupplyTransferSubjectLine";
	}
	/**
	 * This is the same list as getDetailProperty, so every detail collection that is loaded can
	 * also be edited.
	 */
	public String getEditDetailProperty(){
		return "supplyTransferAllocateLine,supplyTransferAllocateSubjectLine,outSupplyTransferSubjectLine";
	}
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		// The settings are read only when the base has put an oprValueObject into the init data.
		// That happens when a form with a voucher is being built, so plain actions skip the
		// settings lookups.
		if(hasInitData("oprValueObject")){
			SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) super.getValueObject();
			// The project is locked once the voucher is no longer in status 0.
			if(vo!=null && vo.getOprStatus()!=0){
				enrollComponentStatus("model.oprValueObject.project", false,false);
			}
			// The unit-price setting is read with the transfer-in company, while the subject
			// setting is read with the voucher company.
			boolean enableUnitpriceCost = enableUnitpriceCost= CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getEnterCompany(), (ProjectVO) vo.getProject());
			// The page receives the unit-price flag and the subject flag as separate init values,
			// so each can switch columns or checks on its own.
			this.addInitData("enableUnitpriceCost", enableUnitpriceCost);
			boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO) vo.getProject());
			this.addInitData("enableSubjectNot", enableSubjectNot);
			if(enableSubjectNot)
				addInitData("enableSubjectNot", true);
		}
	}
	public void execAction(MAction action) throws BfpException{
		super.execAction(action);
	}
	/**
	 * These two actions get their own result names, so the framework renders the view page and the
	 * product-assign detail page for them. Every other action keeps the result chosen by the base.
	 */
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode()))
			return "showInformation";
		else if("ProductAssign".equals(action.getCode())) {
			return "mntDetailInputAssignSubjectInfo";
		}
		else return super.getExecActionResult(action);
	}
	public void initial() throws BfpException{
		super.initial();	
	}
	public void initialData() throws BfpException{
		super.initialData();
	}
	public void create() throws BfpException{
		super.create();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The base builds the empty voucher. This sets the handler to the logged-in user's staff
		// record, or to null when no user is known, and stamps both the voucher date and the
		// transfer date with the current date.
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)super.createNewValueObject();
		vo.setGestor(getUser()==null?null:getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setTransferDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	/**
	 * This is called when a lookup field opens, and the component parameter names that field. Each
	 * filter piece begins with " and " because it is appended to the lookup's own where clause.
	 * Unknown components go to the base, and every path that does not throw ends with returnValue
	 * set to true.
	 */
	public void setQeruySchemeParam() throws BfpException {
		super.setUiEvent(true);
		String component = getParameter("component");
		parseModeal();
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		// Each lookup is filtered by the transfer-in company and project, and only status 3
		// records are offered. Oids are quoted through escapeSqlLiteral before they are placed
		// into the query text.
		if("enterContract".equals(component)) {
			// The company is checked before the project, so a page with neither field set reports
			// the missing company first. Both fields are needed because the filter below uses both
			// oids.
			if(vo == null || vo.getEnterCompany() == null){
				throw new BfpException("请先选择调入公司！");
			}
			if(vo == null || vo.getProject() == null){
				throw new BfpException("请先选择调入项目！");
			}
			// Only contracts of the transfer-in project and company are offered. A contract from
			// another company or project therefore cannot be picked as the transfer-in contract.
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and ContractVO.status=3 and ContractVO.project.oid='").append(escapeSqlLiteral(vo.getProject().getOid())).append("' ")
				.append(" and ContractVO.company.oid='").append(escapeSqlLiteral(vo.getEnterCompany().getOid())).append("' ")
				.toString());
		}else if("project".equals(component)){
			if(vo == null || vo.getEnterCompany() == null){
				throw new BfpException("请先选择调入公司！");
			}
			// Projects are filtered only by the transfer-in company, so this lookup needs no
			// project to be chosen yet.
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and ProjectVO.status=3").append(" and ProjectVO.company.oid='").append(escapeSqlLiteral(vo.getEnterCompany().getOid())).append("' ")
				.toString());
		}else if("supplyVoucherID".equals(component)){
			if(vo == null || vo.getEnterCompany() == null){
				throw new BfpException("请先选择调入公司！");
			}
			if(vo == null || vo.getProject() == null){
				throw new BfpException("请先选择调入项目！");
			}
			
			// Supply applications are narrowed the same way as contracts, to the transfer-in
			// project and company.
			getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
				.append(" and SupplyApplicationVO.status=3 and SupplyApplicationVO.project.oid='").append(escapeSqlLiteral(vo.getProject().getOid())).append("' ")
				.append(" and SupplyApplicationVO.company.oid='").append(escapeSqlLiteral(vo.getEnterCompany().getOid())).append("' ")
				.toString());
		} else if ( "SupplyMaterialsCheck".equals(component)) {
			// The check-sheet lookup needs all five fields, and they are checked in this order.
			// The user therefore sees the first missing field in the order company, transfer-out
			// project, transfer-in company, transfer-in project, supply voucher.
			if (vo == null || vo.getCompany() == null ) {
				throw new BfpException("请先选择公司！");
			}
			
			if (vo == null || vo.getEnterProject() == null ) {
				throw new BfpException("请先选择调出项目！");
			}
			
			if(vo == null || vo.getEnterCompany() == null){
				throw new BfpException("请先选择调入公司！");
			}
			if(vo == null || vo.getProject() == null){
				throw new BfpException("请先选择调入项目！");
			}
			
			// After this check supplyVoucherID is known to be set. The supplyApp test below
			// therefore always passes on this path, and the sub-query on the application's
			// materials is always part of the filter.
			if(vo == null || vo.getSupplyVoucherID() == null){
				throw new BfpException("请先材料采购单号！");
			}
			
			// Check sheets are narrowed to those with lines for materials on the chosen supply
			// application, then filtered by the transfer-out company and project. This filter goes
			// in the session as customWhere, not in the prompt context.
			SupplyApplicationVO supplyApp = vo.getSupplyVoucherID();
			// where starts empty. The optional sub-query comes first, and the status, company and
			// project conditions are always appended after it.
			String where = "";
			if ( supplyApp != null ) {
				where=new StringBuilder().append(" and SupplyMaterialsCheckVO.oid in (")
				.append(" select SupplyMaterialsCheckLineVO.parent.oid from SupplyMaterialsCheckLineVO SupplyMaterialsCheckLineVO ")
				.append( " WHERE SupplyMaterialsCheckLineVO.supplyInfo.oid in")
				.append(" ( select SupplyApplicationLineVO.code.oid"
						+ " from SupplyApplicationLineVO SupplyApplicationLineVO"
						+ " where SupplyApplicationLineVO.parent.oid ='").append( escapeSqlLiteral(supplyApp.getOid()) ).append("' )").append(") ").toString();
			}

			where += new StringBuilder(" and SupplyMaterialsCheckVO.status=3 ")
			.append(" and SupplyMaterialsCheckVO.company.oid = '").append(escapeSqlLiteral(vo.getCompany().getOid())).append("' ")
			.append(" and SupplyMaterialsCheckVO.project.oid = '").append(escapeSqlLiteral(vo.getEnterProject().getOid())).append("' ")
			.toString();
			
			getSession().put("customWhere", where );
		}else {
			super.setQeruySchemeParam();
		}
		
		
		
		// This line is reached only when no check above threw. A missing field leaves returnValue
		// unset and ends the call with the BfpException instead.
		addInitData("returnValue", "true");
	}
	
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}
	/**
	 * A new project makes every detail line and the supply voucher and contract picked for it
	 * invalid, so all of them are cleared before the form is rebuilt.
	 */
	public void changeProject() throws BfpException{
		SupplyTransferAllocateVO bfpValueObject = (SupplyTransferAllocateVO)getValueObject();
		CollectionUtils.clearAllDetailebyProperty(bfpValueObject, "supplyTransferAllocateLine");
		CollectionUtils.clearAllDetailebyProperty(bfpValueObject, "supplyTransferAllocateSubjectLine");
		CollectionUtils.clearAllDetailebyProperty(bfpValueObject, "outSupplyTransferSubjectLine");
		bfpValueObject.setSupplyVoucherID(null);
		bfpValueObject.setEnterContract(null);
		bfpValueObject.setEnterConstructionName(null);
		// The cleared voucher is both published as oprValueObject and enrolled before initEditUI
		// runs, so the rebuilt form is built from the object that now has no lines, supply voucher
		// or contract.
		addInitData("oprValueObject", bfpValueObject);
		enrollOprValueObject(bfpValueObject);
		initEditUI();
	}
	/**
	 * When the project field is locked on the page, the project may not be posted back. The copy
	 * stored as projectVO in addInfo is restored so the voucher keeps its project.
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException{
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)bfpValueObject;
		if(vo.getProject() == null){
			ProjectVO p = (ProjectVO)vo.getAddInfo("projectVO");
			vo.setProject(p);
		}
		return super.tempSave(bfpValueObject);
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)bfpValueObject;
		// This is the same project restore as in tempSave. Without it, a locked project field that
		// was not posted would send the voucher to the base save with no project.
		if(vo.getProject() == null){
			ProjectVO p = (ProjectVO)vo.getAddInfo("projectVO");
			vo.setProject(p);
		}
		return super.save(bfpValueObject);
	}
	public void modify() throws BfpException {
		super.modify();
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		if (vo != null) {
			// Keeps the project in addInfo so that tempSave and save can restore it if the page
			// does not send it back.
			vo.setAddInfo("projectVO", vo.getProject());
			// The cost amount, cost surplus and sub-assign total of each out line are worked out
			// again from current cost data every time the voucher is opened for edit.
			setLineCostAmount(vo);
		}
	}
	public void showInformation() throws BfpException {
		// The view path mirrors modify: the project copy and the out-line cost figures are
		// prepared in the same way, so the view and the edit page show the same cost numbers.
		super.showInformation();
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)getValueObject();
		if (vo != null) {
			vo.setAddInfo("projectVO", vo.getProject());
			setLineCostAmount(vo);
		}
	}
	protected MUIItem getTableMUIItem(String property)throws BfpException {
			MUIItem muiItem = super.getTableMUIItem(property);
			if(muiItem != null){
				// Only the out-transfer subject table is relabelled and reshaped. Every other
				// property returns the base item untouched.
				if(StringUtils.isNotEmpty(property) && "outSupplyTransferSubjectLine".equals(property)){
					MUIItem tableItem = null;
					try {
						// The item is cloned so the label and width changes apply to this render
						// only and do not change the shared metadata. If cloning fails, tableItem
						// stays null and the next line throws.
						tableItem = (MUIItem)muiItem.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)getValueObject();
					if(vo != null){
						boolean target = vo.getProject() == null;
						// The tax-inclusive setting renames the money columns. Cost columns are
						// collapsed to width 0 when the voucher has no project, because cost
						// figures come per project.
						boolean taxs = (Boolean)(ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getEnterCompany(), vo.getProject()));
						List subPropertyItemList = ((MSubClassItem)(Object)tableItem).getMSubPropertyItemList();
						for(int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++){
							MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
							if(item != null){
								String valueName = item.getMProperty().getCode();
								if(taxs){
									MProperty mp = item.getMProperty();
									if("assignMoney".equals(valueName)){
										mp.setName("归集金额<br>(含税)");
									}else if("unAssignMoney".equals(valueName)){
										mp.setName("未分摊金额<br>(含税)");
									}else if("costAmount".equals(valueName)){
										mp.setName("目标成本<br>(含税)");
									}else if("costSurplus".equals(valueName)){
										mp.setName("成本余量<br>(含税)");
									}
								}
								// Width 0 keeps the column in the table model but gives it no
								// space on screen. The check runs on every row item, so both cost
								// columns shrink when the voucher has no project.
								if(target && ("costAmount".equals(valueName) || "costSurplus".equals(valueName))){
									item.setWidth(0);
								}
							}
						}
					}
					return tableItem;
				}
			}
			return muiItem;
	}
	
	/**
	 * This copies party B of the chosen construction contract into constructionName and replies
	 * "oid,name". When no construction is chosen, the reply is empty and constructionName keeps
	 * its old value.
	 */
	public void changConstruction()  throws BfpException {
		super.setUiEvent(true);
		String rs="";
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();		
		if(vo!=null) {
			if (vo.getConstruction()!=null){
				vo.setConstructionName(vo.getConstruction().getPartB());
				rs+=vo.getConstruction().getPartB().getOid()+","+vo.getConstruction().getPartB().getName();
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}

	/**
	 * The reply is "contractOid,voucherID,partOid,partName", or ",,," when there is no contract,
	 * so the page can fill or clear the fields by position.
	 */
	public void changSupplyVoucherID() throws BfpException {
		super.setUiEvent(true);
		String rs="";
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
			
		// The three collections are cleared before the null test, so even clearing the supply
		// voucher on the page empties every detail line.
		CollectionUtils.clearAllDetailebyProperty(vo, "supplyTransferAllocateLine");
		CollectionUtils.clearAllDetailebyProperty(vo, "supplyTransferAllocateSubjectLine");
		CollectionUtils.clearAllDetailebyProperty(vo, "outSupplyTransferSubjectLine");
		if(vo!=null&&vo.getSupplyVoucherID()!=null) {
			SupplyApplicationVO supplyId=vo.getSupplyVoucherID();
			if(supplyId.getContract()!=null){
				vo.setEnterContract(supplyId.getContract());
				rs+=supplyId.getContract().getOid()+","+supplyId.getContract().getVoucherID();
				vo.setEnterConstructionName(supplyId.getContractPart());
				// This expects a contract part whenever a contract is set; a null part would throw
				// here.
				rs+=","+supplyId.getContractPart().getOid()+","+supplyId.getContractPart().getName();
			}else {
				vo.setEnterContract(null);
				vo.setEnterConstructionName(null);
				rs+=",,,";
			}
		}else {
			vo.setEnterContract(null);
			vo.setEnterConstructionName(null);
			rs+=",,,";
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}
	
	/**
	 * This takes party B of the transfer-in contract as the transfer-in construction name and
	 * replies "oid,name". An empty reply means no contract is set, and the fields keep their
	 * values.
	 */
	public void changEnterContract()  throws BfpException {
		super.setUiEvent(true);
		String rs="";
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		if(vo!=null) {
			if (vo.getEnterContract()!=null){
				vo.setEnterConstructionName(vo.getEnterContract().getPartB());
				rs+=vo.getEnterContract().getPartB().getOid()+","+vo.getEnterContract().getPartB().getName();
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}
	
	/**
	 * The oid parameter carries the chosen source rows as one string. The control service
	 * setSupplyTransferAllocateLineInfo receives the voucher and that string and returns the
	 * updated voucher, which replaces vo before the cost figures are refreshed on it. With no oids
	 * the voucher goes back unchanged, and returnValue is true in both cases.
	 */
	public void saveSupplyTransferAllocateLine()  throws BfpException {
		super.setUiEvent(true);
		parseModeal();
		String oids = getParameter("oid");
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		if(vo != null && StringUtils.isNotEmpty(oids)){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(vo, SupplyTransferAllocateVO.class));
			splist.add(new ServiceParam(oids, String.class));
			vo = (SupplyTransferAllocateVO)InvokeCtrlService("setSupplyTransferAllocateLineInfo", splist);
			setLineCostAmount(vo);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	
	public String formatToString(String expression, String format, short modelDataTypeCon) throws BfpException {
		return super.formatToString(expression, format, modelDataTypeCon);
	}
	
	/**
	 * This clears every detail line, the transfer-in project and the supply voucher, so a new
	 * project choice starts from an empty voucher. Unlike changeProject, it neither enrolls the
	 * object nor rebuilds the form, and the contract fields are kept.
	 */
	public void getProjectsObject()  throws BfpException {
		super.setUiEvent(true);
		String rs="";
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
			
		CollectionUtils.clearAllDetailebyProperty(vo, "supplyTransferAllocateLine");
		CollectionUtils.clearAllDetailebyProperty(vo, "supplyTransferAllocateSubjectLine");
		CollectionUtils.clearAllDetailebyProperty(vo, "outSupplyTransferSubjectLine");
			vo.setProject(null);
			vo.setSupplyVoucherID(null);
		
		addInitData("oprValueObject", vo);
		addInitData("returnValue", true);
	}
	/**
	 * The posted project parameter sets project, the transfer-in project, not enterProject. Only
	 * supplyTransferAllocateLine is cleared here; both subject line collections stay as they are.
	 */
	public void changEnterProject()  throws BfpException {
		super.setUiEvent(true);
		String project = getParameter("project");
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		
		CollectionUtils.clearAllDetailebyProperty(vo, "supplyTransferAllocateLine");
		// "-1" or an empty value from the page means no project.
		if(vo != null && StringUtils.isNotEmpty(project) && !project.equals("-1")){
			ProjectVO p = new ProjectVO();
			// The new ProjectVO holds only the oid that was posted. Any other project field read
			// from it stays unset on this object.
			p.setOid(project);
			vo.setProject(p);
		}else{
			vo.setProject(null);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		addInitData("returnValue", true);
	}
	
	public void initialDetail()throws BfpException {
		super.initialDetail();
		// A missing property parameter becomes an empty string, so the check below compares an
		// empty string and never null.
		String propertyStr = getParameter("property") == null ? "" : getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr) &&  "supplyTransferAllocateLine".equals(propertyStr)){
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			if(dataList != null){
				SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)getValueObject();
				short status = vo==null?0:vo.getStatus();
				// Filtering is done on a copy, so the collection on the value stack is not
				// changed. The filtered copy is published as detailTableData for the page.
				List detailTableData = new ArrayList(dataList);
				for(Iterator it = detailTableData.iterator(); it.hasNext();){
					SupplyTransferAllocateLineVO line = (SupplyTransferAllocateLineVO)it.next();
					// Deleted lines (status 3) are always hidden. When viewing a voucher in status
					// 2 or 3, lines with no transfer amount are hidden too.
					if(line != null && line.getOprStatus() == 3){
						it.remove();
					}
					else if(vo.getOprStatus() == 0 && 
							(status == 3 || status == 2)
							&& (line.getTransferAmount()==null || line.getTransferAmount().compareTo(BigDecimal.ZERO)==0)){
						it.remove();
					}
				}
				addInitData("detailTableData", detailTableData);
			}
		}
	}
	/** 获取合约规划信息 */
	public Map getContractPlanInfo() throws BfpException {
		return null;
	}
	/** 产品自动分摊 */
	public void productAutoShare(Object vo,String subjectOid,String productOids,BigDecimal unitPrice,BigDecimal number,BigDecimal assignMoney,BigDecimal incomeRates,BigDecimal inputTax) throws BfpException{
		assignMoney = assignMoney == null?BigDecimal.ZERO:assignMoney;
		incomeRates = incomeRates == null?BigDecimal.ZERO:incomeRates;
		inputTax = inputTax == null?BigDecimal.ZERO:inputTax;
		// The untaxed total is worked out once, before splitting, so each product's tax is its
		// gross share minus its untaxed share, and both columns keep to the header totals.
		BigDecimal noTaxAmount = assignMoney.subtract(inputTax).setScale(2, BigDecimal.ROUND_HALF_UP);	
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		
		SupplyTransferAllocateVO settle = (SupplyTransferAllocateVO)vo;
		ContractVO contract = settle.getEnterContract();
		SupplyTransferAllocateSubjectLineVO _subject = null;
		Collection<SupplyTransferAllocateSubjectLineVO> subjectLines = settle.getSupplyTransferAllocateSubjectLine();
		// The first subject line whose oid equals subjectOid is used. Its project or company
		// subject decides which contract lines feed the split.
		for (SupplyTransferAllocateSubjectLineVO subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}
		// productNum is computed but not read afterwards.
		int productNum = 0;
		productNum = productOids.split(",").length;
		
		// alteration_subjectLines is always null here, so only the contract's own product assign
		// lines feed the split.
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = null;
		
		// productData maps each product oid to {quantity, money, product}, summed over all
		// contract product assign lines of the matching subject. An empty map sends the split to
		// the fallback further down.
		Map<String,Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, _subject);
		if(productData!= null &&  productData.size()>0){
			BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
			int selectedCount = 0;
			Set<Map.Entry<String, Object[]>> set = productData.entrySet();
			Iterator<Map.Entry<String, Object[]>> it = set.iterator();
			while(it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];
				if(product!=null){
					// This is a substring test on the comma-joined oid list, not an exact match,
					// so an oid that is a substring of another selected oid also counts as
					// selected.
					if(productOids.contains(product.getOid())){
						// Only products named in productOids add to the total. Their shares are
						// therefore relative to each other, not to the whole contract amount for
						// the subject.
						totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal)objs[1]);
						selectedCount++;
					}
				}
			}
			// n starts at 1 and grows only for selected products; it is compared with the number
			// of selected products to detect the final share.
			int n = 1;
			BigDecimal sumAssignMoney = BigDecimal.ZERO;
			BigDecimal sumContractAssignMoney = BigDecimal.ZERO;
			BigDecimal sumNoTax = BigDecimal.ZERO;

			it = set.iterator();
			while(it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				String productOid = entry.getKey();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO) objs[2];
				if(product!=null){
					if(productOids.contains(product.getOid())){
						BigDecimal _assignMoney = BigDecimal.ZERO;	
						BigDecimal price = BigDecimal.ZERO;
						
						BigDecimal newNumber = (BigDecimal)objs[0];
						BigDecimal noTax=BigDecimal.ZERO;
						// Every product except the last gets a share rounded to 2 places, and the
						// last takes whatever is left, so the shares always add up to assignMoney
						// exactly. For example, 100.00 split 1:1:1 gives 33.33, 33.33 and 34.34 is
						// not possible; the last gets 100.00 - 66.66 = 33.34. When the selected
						// products total zero, the split is equal among them.
						if(n!=selectedCount){
							// A true result from isBigDecimalZERO means the total is non-zero, so
							// the split follows contract money. For example, with 100.00 over
							// products worth 300 and 100, a non-last product worth 300 gets 100.00
							// × 300 / 400 = 75.00. The last product is the last one in the map's
							// iteration order, and it takes the remainder.
							BigDecimal shareBase = isBigDecimalZERO(totalProductAssignMoney) ? (BigDecimal)objs[1] : BigDecimal.ONE;
							BigDecimal shareTotal = isBigDecimalZERO(totalProductAssignMoney) ? totalProductAssignMoney : new BigDecimal(selectedCount);
							_assignMoney = assignMoney.multiply(shareBase).
							divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
							sumAssignMoney = sumAssignMoney.add(_assignMoney);
							
							noTax=noTaxAmount.multiply(shareBase).
							divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
							sumNoTax = sumNoTax.add(noTax);
							
						}else{
							_assignMoney = assignMoney.subtract(sumAssignMoney);
							noTax=noTaxAmount.subtract(sumNoTax);
						}
						Map map = new HashMap();
						// Tax per product is its money minus its untaxed share, so both columns
						// add up. For example, with assignMoney 113.00 and inputTax 13.00,
						// noTaxAmount is 100.00. A 3:1 split gives 84.75 and 75.00 first, then
						// 28.25 and 25.00, with taxes of 9.75 and 3.25 that make 13.00.
						BigDecimal tax=_assignMoney.subtract(noTax);
						map.put("inputTax", tax);
						map.put("noTaxAmount", noTax);
						
						// Unit price is left at zero when the product quantity is null or zero,
						// which avoids a division by zero.
						if(newNumber != null && newNumber.compareTo(BigDecimal.ZERO) != 0) {
							// The unit price is the share divided by the contract quantity,
							// rounded to 2 places. For example, 84.75 over a quantity of 3 gives
							// 28.25.
							price = _assignMoney.divide(newNumber, 2, BigDecimal.ROUND_HALF_UP);
						} 
						map.put("productStruct", product.getOid());
						map.put("number", newNumber);
						map.put("unitPrice", price);
						map.put("money", _assignMoney);
						
						comboboxList.add(map);
						n++;
					}
				}
			}
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		// When the contract gives no product split for this subject, the split falls back to
		// subjectProductShare, which shares by the subject's product structure instead.
		if(jsonArray.size()==0){
			subjectProductShare(_subject, productOids,settle,"SupplyTransferAllocateSubjectLineVO");
			// subjectProductShare has rebuilt the subject's product lines in place, so the reply
			// is read back from them. Lines with no product are left out of the reply.
			Collection<IAssignProduct> pls = _subject.getAssignProductLines();
			if(pls!=null && !pls.isEmpty()){
				Map map = null;
				for (IAssignProduct pl : pls) {
					if(pl.getProductStruct() != null){
						map = new HashMap();							
							map.put("inputTax", pl.getInputTax());
							map.put("noTaxAmount", pl.getNoTaxAmount());
						map.put("productStruct", pl.getProductStruct().getOid());
						map.put("number", pl.getNumber());					
						map.put("unitPrice", pl.getUnitPrice());
						map.put("money", pl.getAssignMoney());
						comboboxList.add(map);
					}
				}
			}
			jsonArray = JSONArray.fromObject(comboboxList);
			// An empty result is sent as null rather than as an empty JSON array.
			if(jsonArray.size()==0){
				addInitData("returnValue", null);
			}else{
				addInitData("returnValue", jsonArray.toString());
			}
		}else{
			addInitData("returnValue", jsonArray.toString());
		}	
	}

	/**
	 * This sets the subject's untaxed amount and tax from its money and rate, then asks
	 * ContractBaseMain.subjectAutoShare for a per-product split. It then reconciles the subject's
	 * product lines with that split. Selected products update their existing line or get a new
	 * one, and products that are not selected are dropped if new or marked deleted if saved. The
	 * resulting set is written back to the subject.
	 */
	public void subjectProductShare(IAssignSubject assignSubject,String productOids,IAssignObject parent,String mclasscode) throws BfpException{
		ContractBaseMain contractBase = new ContractBaseMain();
		Collection<IAssignProduct> pls = assignSubject.getAssignProductLines();
		// With no products given, the list is built from the subject's existing product lines, or
		// failing that from every leaf product tied to the project subject. The trailing comma is
		// removed afterwards.
		if(StringUtils.isEmpty(productOids)){
			productOids = "";
			if(pls != null &&  !pls.isEmpty()){
				for (IAssignProduct p : pls) {
					if(p != null && p.getProductStruct() != null)
						productOids += p.getProductStruct().getOid()+",";
				}
			}else{//未指定产品时取科目关联的全部末级产品
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>() ;
				ServiceParam param2 = new ServiceParam() ;
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid "
						+"where pl.fleaf=1 and pr.fsubject='"+escapeSqlLiteral(assignSubject.getProjectSubject().getOid())+"'");
				param2.setParamType(String.class);
				paramList2.add(param2);
				// Each row from findBySql comes back as a List, and its first column holds the
				// product oid. Rows whose first column is null are skipped.
				List list=(List) InvokeCtrlService("findBySql", paramList2);
				if(list!= null && !list.isEmpty()){
					for (Iterator it = list.iterator(); it.hasNext();) {
						List ls = (List)it.next();
						if(ls!=null&&ls.get(0)!=null){
							productOids+=ls.get(0)+",";
						}
					}
				}
			}
			// This strips the trailing comma added after each oid; it is skipped when nothing was
			// found, so an empty list stays empty.
			if(StringUtils.isNotEmpty(productOids))
				productOids = productOids.substring(0,productOids.length()-1);
		}
		// Untaxed money is money × 100 / (100 + rate), rounded to 2 places, and tax is the rest.
		// For example, 113.00 at rate 13 gives 11300 / 113 = 100.00 untaxed and 13.00 tax. A null
		// rate gives a tax of 0.
		BigDecimal money = assignSubject.getAssignMoney() == null?BigDecimal.ZERO:assignSubject.getAssignMoney();
		BigDecimal rate = assignSubject.getIncomeRates() == null?BigDecimal.ZERO:assignSubject.getIncomeRates();	
		//计算税额和不含税金额
		BigDecimal noTax=money.multiply(new BigDecimal(100)).
		 divide(new BigDecimal(100).add(rate),2, BigDecimal.ROUND_HALF_UP);
		BigDecimal tax=money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		assignSubject.setAssignMoney(money);
		assignSubject.setNoTaxAmount(noTax);
		assignSubject.setInputTax(tax);
		// subjectAutoShare gets zero for unit price and quantity. It returns a map keyed by
		// product oid whose values are maps. The code below reads money, noTaxAmount, inputTax,
		// shareRate and struid from those values.
		Map map = contractBase.subjectAutoShare(assignSubject.getProjectSubject(),productOids,BigDecimal.ZERO,BigDecimal.ZERO,money,rate,tax);
 		
		// A fresh set is used when the subject has no product lines yet. It receives the new lines
		// and is written back to the subject at the end.
		if(pls == null ||  pls.isEmpty())
			pls = new HashSet<IAssignProduct>();
		
		Map existMap = new HashMap();
		Map temMap = new HashMap();
		for(Iterator it = pls.iterator();it.hasNext();){
			IAssignProduct p = (IAssignProduct)it.next();
			if(p.getProductStruct() == null)
				continue;
			// Existing lines whose product is selected are updated in place. Unselected lines that
			// are still new (status 1) are dropped from the set, and saved ones are marked deleted
			// (status 3) so the delete can be persisted.
			if(productOids.contains(p.getProductStruct().getOid())){
				existMap.put(p.getProductStruct().getOid(), p);
				// An 18-character oid is taken to be a stored id, and such lines are marked
				// modified (status 2) unless they are already deleted. Any other oid is treated as
				// a new line.
				if(p.getOid() != null && p.getOid().length() == 18){
					if(p.getOprStatus() != 3)
						p.setOprStatus((short) 2);
					p.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				}else
					p.setOprStatus((short) 1);
				Map info = (Map)map.get(p.getProductStruct().getOid());
				p.setAssignMoney(info == null?BigDecimal.ZERO:(BigDecimal)info.get("money"));
				p.setNoTaxAmount(info == null?BigDecimal.ZERO:(BigDecimal)info.get("noTaxAmount"));
				p.setInputTax(info == null?BigDecimal.ZERO:(BigDecimal)info.get("inputTax"));
				p.setAddInfo("shareRate", info == null?BigDecimal.ZERO:info.get("shareRate"));
				//非末级节点汇总下级金额
				if(!p.getProductStruct().isLeaf()&&map!=null){
					Set set = map.keySet();
					BigDecimal sum = BigDecimal.ZERO;
					BigDecimal sumNo = BigDecimal.ZERO;
					BigDecimal sumTax = BigDecimal.ZERO;
					for (Iterator np = set.iterator(); np.hasNext();) {
						String key=(String)np.next();
						Map nmap =(Map)map.get(key);
						String struid = (String) (nmap.get("struid")==null?"":nmap.get("struid"));
						if(struid.startsWith(p.getProductStruct().getStruId())){
							sum=sum.add(nmap.get("money")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("money"));
							sumNo=sumNo.add(nmap.get("noTaxAmount")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("noTaxAmount"));
							sumTax=sumTax.add(nmap.get("inputTax")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("inputTax"));
						}
					}
					p.setAssignMoney(sum);
					p.setNoTaxAmount(sumNo);
					p.setInputTax(sumTax);
				}
			}else if(p.getOprStatus() == 1){
				it.remove();
			}else
				p.setOprStatus((short) 3);
		}
		String  assginProductCode="";
		// The product line class is set only for this mclasscode. For any other code
		// assginProductCode stays empty, and getMClass is then called with "".
		if(mclasscode.equals("SupplyTransferAllocateSubjectLineVO")){
			assginProductCode = new SupplyDepositBillAssignLineVO().getMClassCode();
		}
		// These are the product structure lines of the subject's cost project. They turn each new
		// product oid into the ProductStructLineVO that is set on the new line.
		List<ProductStructLineVO> list_Product = contractBase.getProductStructLineVOs(assignSubject.getCostproject());
		Set<String> keys = map.keySet();
		// This adds a new product line, with a fresh generated oid, for each shared product that
		// is selected and has no existing line; existMap stops the same product being added twice.
		for(String pOid:keys){
			// The selection test is again a substring test on the comma-joined list. An empty
			// productOids lets every product in the split through.
			if(!StringUtils.isEmpty(productOids) && !productOids.contains(pOid))
				continue;
			if(existMap.get(pOid) != null)
				continue;
			Map info = (Map)map.get(pOid);
			MClass clazz = getMClass(assginProductCode);
			IDetailValueObject detailValueObject = null;
			try {
				// The detail class is loaded by name as <package>.vo.<code>VO from the metadata,
				// so the metadata code must match an existing class. Failures are rethrown as
				// BfpException with the class code in the message.
				detailValueObject = (IDetailValueObject) Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
				detailValueObject.setMClass(clazz);
				BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
				detailValueObject.setOprStatus((short) 1);
			} catch (ClassNotFoundException ex) {
				throw new BfpException(clazz.getCode() + "VO class not found!", ex);
			} catch (Exception ex) {
				throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
			}
			// Each new line gets an oid generated through the login's connection. Display-only
			// rows in the product grid instead get time-based oids.
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(getUser());
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			IAssignProduct caspalvo=(IAssignProduct)detailValueObject;
			caspalvo.setProductStruct(contractBase.getProductStructLine(list_Product,pOid));
			caspalvo.setAssignMoney((BigDecimal)info.get("money"));
			caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
			caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
			caspalvo.setAddInfo("shareRate", info.get("shareRate"));		
			try {
				// The parent link is set through OGNL. If it fails, the error is only printed and
				// the line is still added.
				Ognl.setValue("parent", caspalvo,assignSubject);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			// The status is set to 1 again after the parent is linked, so the line is stored as
			// new whatever initialVO or the OGNL call did to it.
			caspalvo.setOprStatus((short) 1);
			pls.add(caspalvo);
		}
		assignSubject.setAssignProductLines(pls);
	}
	/**
	 * This returns true only for a non-null value that is not zero; null and zero both give false.
	 * In productAutoShare a true result selects the split by contract money, and false selects the
	 * equal split.
	 */
	public boolean isBigDecimalZERO(BigDecimal b){
		if(b != null && b.compareTo(BigDecimal.ZERO) != 0)
			return true;
		return false;
	}
	/**
	 * This doubles each single quote so that a value can sit inside a quoted SQL literal. For
	 * example, a'b becomes a''b. Null is returned as null.
	 */
	private static String escapeSqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * This collects the product assign lines of every contract subject line that matches the given
	 * subject line, then sums quantity and money per product oid. A contract with a project
	 * matches on project subject, and one without a project matches on company subject. Alteration
	 * lines are added in the same way when they are given. A null contract or no match gives an
	 * empty map.
	 */
	private Map<String,Object[]> getProductAssignLineData(ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, SupplyTransferAllocateSubjectLineVO subjectLine)  {
		Map<String, Object[]> productData = new HashMap<String, Object[]>();
		boolean isProjectAccount = true;
		Collection<SubjectLineVO> contract_subjectLines = null;
		if (contract != null) {
			if (contract.getProjectVO() == null) {
				isProjectAccount = false;
			}
			contract_subjectLines = contract.getLine("subjectLine");
		}
		Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines = null;
		if (CollectionUtils.isNotEmpty(contract_subjectLines)) {
			for (SubjectLineVO contract_subjectLine : contract_subjectLines) {
				if (isProjectAccount) {
					if (contract_subjectLine != null && subjectLine != null && 
							contract_subjectLine.getProjectSubject() != null && subjectLine.getProjectSubject() != null && contract_subjectLine.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
						Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
						if (contractProductAssignLines2 != null) {
							if (contractProductAssignLines == null) {
								contractProductAssignLines = contractProductAssignLines2;
							} else {
								contractProductAssignLines.addAll(contractProductAssignLines2);
							}
						}
					}
				} else {
					if (contract_subjectLine != null && subjectLine != null && 
							contract_subjectLine.getCompanySubject() != null && subjectLine.getCompanySubject() != null && contract_subjectLine.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
						Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
						if (contractProductAssignLines2 != null) {
							if (contractProductAssignLines == null) {
								contractProductAssignLines = contractProductAssignLines2;
							} else {
								contractProductAssignLines.addAll(contractProductAssignLines2);
							}
						}
					}
				}
			}
		}
		if (CollectionUtils.isNotEmpty(alteration_subjectLines)) {
			for (ContractAlterationVSubjectLineVO alterationSubject : alteration_subjectLines) {
				if (isProjectAccount) {
					if (alterationSubject != null && subjectLine != null && 
							alterationSubject.getProjectSubject() != null && subjectLine.getProjectSubject() != null && alterationSubject.getProjectSubject().getOid().equals(subjectLine.getProjectSubject().getOid())) {
						Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
						if (alterationProductAssignLines2 != null) {
							if (alterationProductAssignLines == null) {
								alterationProductAssignLines = alterationProductAssignLines2;
							} else {
								alterationProductAssignLines.addAll(alterationProductAssignLines2);
							}
						}
					}
				} else {
					if (alterationSubject != null && subjectLine != null && 
							alterationSubject.getCompanySubject() != null && subjectLine.getCompanySubject() != null && alterationSubject.getCompanySubject().getOid().equals(subjectLine.getCompanySubject().getOid())) {
						Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
						if (alterationProductAssignLines2 != null) {
							if (alterationProductAssignLines == null) {
								alterationProductAssignLines = alterationProductAssignLines2;
							} else {
								alterationProductAssignLines.addAll(alterationProductAssignLines2);
							}
						}
					}
				}
			}
		}
		if (CollectionUtils.isNotEmpty(contractProductAssignLines)) {
			for (ContractProductAssignLineVO contractProductLine : contractProductAssignLines) {
				ProductStructLineVO product = contractProductLine.getProduct();
				if (product != null) {
					BigDecimal money = contractProductLine.getMoney() == null ? BigDecimal.ZERO : contractProductLine.getMoney();
					BigDecimal number = contractProductLine.getSum() == null ? BigDecimal.ZERO : contractProductLine.getSum();
					// Slot 0 holds the quantity (sum), slot 1 the money and slot 2 the product.
					// When a product appears on several lines, its quantity and money are added
					// into the first entry.
					Object[] objs = productData.get(product.getOid());
					if(objs==null){
						productData.put(product.getOid(), new Object[]{number,money,product});
					}else{
						objs[0] = ((BigDecimal)objs[0]).add(number);
						objs[1] = ((BigDecimal)objs[1]).add(money);
					}
				}
			}
		}
		if (CollectionUtils.isNotEmpty(alterationProductAssignLines)) {
			for (ContractAlterationVProductAssignVO alterationProductLine : alterationProductAssignLines) {
				ProductStructLineVO product = alterationProductLine.getProduct();
				if (product != null) {
					BigDecimal money = alterationProductLine.getMoney() == null ? BigDecimal.ZERO : alterationProductLine.getMoney();
					BigDecimal number = alterationProductLine.getSum() == null ? BigDecimal.ZERO : alterationProductLine.getSum();
					Object[] objs = productData.get(product.getOid());
					if(objs==null){
						productData.put(product.getOid(), new Object[]{number,money,product});
					}else{
						objs[0] = ((BigDecimal)objs[0]).add(number);
						objs[1] = ((BigDecimal)objs[1]).add(money);
					}
				}
			}
		}
		return productData;
	}
	
	/**
	 * The posted form is parsed before the base warning check, which receives the voucher as an
	 * IShareObject. Whatever that check returns becomes returnValue.
	 */
	public void checkWarnInfo()throws BfpException {
		super.setUiEvent(true);
		parseModeal();
		
		addInitData("returnValue",super.checkWarnInfo((IShareObject) getValueObject()));
	}
	
	/**
	 * This checks the voucher against its contract plan in two stages. First, the first live
	 * subject line with a cost project and a short plan balance ends the method with a reply
	 * naming that plan. Otherwise, if the voucher has a contract plan, the order total is compared
	 * with the plan amount and with the sum of subject amounts. With no plan and no short line,
	 * returnValue is not set.
	 */
	public void checkTotalAmount()throws BfpException{
		super.setUiEvent(true);
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO)getValueObject();
		ProjectVO project = (ProjectVO) vo.getProject();
		boolean enableSubjectNot =  CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), project);
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), project);
		ContractSettingsVO conSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(), project);
		Collection<SupplyTransferAllocateSubjectLineVO> coll = vo.getSupplyTransferAllocateSubjectLine();
		if(coll!=null && !coll.isEmpty()){
			for(SupplyTransferAllocateSubjectLineVO line : coll){
				if(line.getOprStatus() != 3){
					if(line.getCostproject() != null){
						// The per-line settings overwrite the voucher-level ones. After the loop,
						// enableUnitpriceCost and enableContractPlan therefore hold the values of
						// the last live line with a cost project, and the plan check below uses
						// those values.
						enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), line.getCostproject());
						enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());
						Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
						balanceHandleMode = balanceHandleMode==null?(short)2:balanceHandleMode;
						// Mode 1 checks savingsTax and any other mode, 2 by default, checks the
						// plan surplus. A negative amount, or a JC mode of 1, stops the check at
						// the first contract-plan line that is short.
						BigDecimal amount = balanceHandleMode == 1 ? (BigDecimal)(line.getAddInfo("savingsTax")) : line.getPlanSurplus();
						short balanceHandleModeJC = line.getAddInfo("balanceHandleModeJC")==null?0:(Short)line.getAddInfo("balanceHandleModeJC");
						if (NumberUtils.lessZero(amount) || balanceHandleModeJC==1) {
							if (StringUtils.isNotEmpty(line.getContractPLanoid())) {
								String sql = "select  book.fname name from tContractPlanBook book "
										+ "  where book.fOid='" + escapeSqlLiteral(line.getContractPLanoid()) + "'";
								// findBySQLMap returns each row as a map keyed by column alias, so
								// the plan name is read under "name". If no row is found, the name
								// stays empty.
								List list = super.findBySQLMap(sql);
								String name = "";
								if (list != null && !list.isEmpty()){
									Map map = (Map) list.get(0);
									name = (String) map.get("name");
								}
								String subjectName = line.getProjectSubject() == null ? "" : line.getProjectSubject().getName();
								String costpName = line.getCostproject() == null ? "" : line.getCostproject().getName();
								// Reply format:
								// "-planName-(costProjectSubject)^checkLevel,false,false,subjectName,".
								addInitData("returnValue", "-" + name + "-" +"(" + costpName + subjectName + ")^" + conSet.getContractPlanCheckLevel() + "," + false + "," + false + "," + subjectName + ",");
								return;
							}
						}
					}
				}
			}
		}
		
		ContractPlanBookVO bookVO = vo.getContractPlan();
		List listParam1 = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
	    param1.setParam(vo);
	    param1.setParamType(ContractVO.class);
	    listParam1.add(param1);
		if(bookVO != null){
			// A null header total counts as zero, and a zero total is rebuilt by adding the
			// transfer amount of every live transfer line.
			BigDecimal orderTotal = vo.getTotalAmount() == null?BigDecimal.ZERO:vo.getTotalAmount();
			// If the header total is zero, it is rebuilt from the live transfer lines.
			if(orderTotal.compareTo(BigDecimal.ZERO) == 0){
				Collection<SupplyTransferAllocateLineVO> lineVOs = vo.getSupplyTransferAllocateLine();
				if(CollectionUtil.isNotEmpty(lineVOs)){
					for(SupplyTransferAllocateLineVO line:lineVOs){
						if(line != null && line.getOprStatus() != 3){
							orderTotal = orderTotal.add(line.getTransferAmount() == null?BigDecimal.ZERO:line.getTransferAmount());
						}
					}
				}
			}
			// This is the plan amount that the order total is compared against when contract-plan
			// checks are on.
			BigDecimal amount = bookVO.getAmount();         //合约金额
			BigDecimal sum = BigDecimal.ZERO;
			boolean contractAmountAndsubject = false;
			boolean unStanfAmountisZero = false;
			
			String subjectName = "";
			String costpName = "";
			Collection<SupplyTransferAllocateSubjectLineVO> subjectlines = vo.getSupplyTransferAllocateSubjectLine();
			if(subjectlines!=null&&subjectlines.size()>0){
				for(Iterator iterator = subjectlines.iterator();iterator.hasNext();){
					SupplyTransferAllocateSubjectLineVO subjectline = (SupplyTransferAllocateSubjectLineVO)iterator.next();
					if(subjectline.getOprStatus() == 3){
						continue;
					}
					BigDecimal subjectamount = subjectline.getAmount() == null?BigDecimal.ZERO:subjectline.getAmount();
					// sum adds up the amount of every live subject line. It is compared with the
					// order total below to detect a split that differs from the header.
					sum = sum.add(subjectamount);
					BigDecimal unStanfAmount = subjectline.getUnAssignMoney()==null?BigDecimal.ZERO:subjectline.getUnAssignMoney();
					// Unassigned money is only flagged when unit-price costing is on and the
					// subject setting is off. The names reported are those of the last line found
					// with money left over.
					if(enableUnitpriceCost &&  !enableSubjectNot){
						if(unStanfAmount.compareTo(BigDecimal.ZERO)!=0 ){
							unStanfAmountisZero = true;
							if(vo.getProject() != null){
								subjectName = subjectline.getProjectSubject()==null?"":subjectline.getProjectSubject().getName();
								costpName = subjectline.getCostproject()==null?"":subjectline.getCostproject().getName();
							}else{
								subjectName = subjectline.getCompanySubject()==null?"":subjectline.getCompanySubject().getName();
							}
						}
					}
				}
				
				// The header total must equal the subject sum exactly. For example, 100.00 against
				// 99.99 sets the mismatch flag.
				if(enableUnitpriceCost && !enableSubjectNot){
					if(orderTotal.compareTo(sum)!=0)
						contractAmountAndsubject = true;
				}
			}
			
			// Reply: the plan name if the total exceeds the plan amount, otherwise "false", then
			// the mismatch flag, the unassigned flag, the subject name and the cost project name.
			if(enableContractPlan){
				// The over-plan test is strict: a total of 5000.00 against a plan of 5000.00
				// passes, and 5000.01 reports the plan name.
				if(orderTotal.compareTo(amount) > 0){
					addInitData("returnValue", new StringBuilder()
						.append(bookVO.getName()).append(",")
						.append(contractAmountAndsubject).append(",")
						.append(unStanfAmountisZero).append(",")
						.append(subjectName).append(",")
						.append(costpName).toString());
				}else{
					addInitData("returnValue", new StringBuilder()
						.append("false,").append(contractAmountAndsubject)
						.append(",").append(unStanfAmountisZero).append(",")
						.append(subjectName).append(",")
						.append(costpName).toString());
				}
			}else{
				addInitData("returnValue", new StringBuilder()
					.append("false,").append(contractAmountAndsubject).append(",")
					.append(unStanfAmountisZero).append(",")
					.append(subjectName).append(",")
					.append(costpName).toString());
			}
		}
	}
		
	/**
	 * rowOid picks the out subject line whose tax code changed. The reply is that line's new rate,
	 * or empty when no live line matches or rowOid is missing.
	 */
	public void changeTaxs()  throws BfpException {
		super.setUiEvent(true);
		String rs="";
		parseModeal();
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		if(vo != null && getParameter("rowOid") != null && vo.getOutSupplyTransferSubjectLine() != null && !vo.getOutSupplyTransferSubjectLine().isEmpty()){
			String rowOid = getParameter("rowOid").toString();
			Collection<OutSupplyTransferSubjectLineVO> lines = vo.getOutSupplyTransferSubjectLine();
			for(Iterator<OutSupplyTransferSubjectLineVO> it = lines.iterator(); it.hasNext();){
				OutSupplyTransferSubjectLineVO line = it.next();
				if(line != null && line.getOprStatus()!=3 && rowOid.equals(line.getOid())){
					if(line.getTaxs() != null){
						BigDecimal money = line.getAssignMoney() == null?BigDecimal.ZERO:line.getAssignMoney();
						BigDecimal incomeRates = line.getTaxs().getIncomeRates();
						line.setIncomeRates(incomeRates);
						BigDecimal currNoTaxAmount = NumberUtils.getBD(line.getNoTaxAmount());
						BigDecimal currInputTax = NumberUtils.getBD(line.getInputTax());
						// Tax is re-split only when the stored parts do not add up to the money,
						// so a split the user entered and kept consistent is left alone. The
						// comparison is done on doubles.
						if (money.doubleValue() != currNoTaxAmount.doubleValue() + currInputTax.doubleValue()) {
							// The split uses the same formula as the subject share. For example,
							// money 226.00 at rate 13 gives 22600 / 113 = 200.00 untaxed and 26.00
							// tax.
							BigDecimal noTaxAmount = money.multiply(new BigDecimal(100)).
									divide(new BigDecimal(100).add(incomeRates),2, BigDecimal.ROUND_HALF_UP);
							BigDecimal inputTax = NumberUtils.sub(money, noTaxAmount);
							line.setInputTax(inputTax);
							line.setNoTaxAmount(noTaxAmount);
						}
					}else{
						// A line with no tax code gets a zero rate and zero for both parts,
						// whatever its money is.
						line.setIncomeRates(BigDecimal.ZERO);
						line.setInputTax(BigDecimal.ZERO);
						line.setNoTaxAmount(BigDecimal.ZERO);
					}
					rs += line.getIncomeRates();
					break;
				}
			}
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", rs);
	}
	
	/**
	 * For each live out-transfer subject line, this fills in the target cost of its project
	 * subject in the transfer-out project, the cost left after this line's money, and the total of
	 * its live sub-assign lines. modify, showInformation and saveSupplyTransferAllocateLine all
	 * call it after the voucher changes.
	 */
	public void setLineCostAmount(SupplyTransferAllocateVO vo) throws BfpException{
		// Cost figures need both the transfer-out and transfer-in projects; without either, or
		// with no out lines, nothing is changed.
		if(vo == null || vo.getEnterProject() == null || vo.getOutSupplyTransferSubjectLine() == null || vo.getOutSupplyTransferSubjectLine().isEmpty() || vo.getProject() == null){
			return;
		}
		// The operations bean is taken from the bean factory and given the current login number
		// before the cost queries run.
		RIMOperationsDomain domain =(RIMOperationsDomain) BeanFactoryUtil._singleton().getBean("rimOperationsDomain");
		domain.setLoginNo(getLoginNo());
		for(Iterator it = vo.getOutSupplyTransferSubjectLine().iterator();it.hasNext();){
			OutSupplyTransferSubjectLineVO line = (OutSupplyTransferSubjectLineVO)it.next();
			if(line != null && line.getOprStatus() != 3){
				if(line.getProjectSubject() != null){
					// findCostBySubject is asked with the transfer-out project oid and the project
					// subject oid, and the middle argument is left null.
					BigDecimal costAmount = domain.findCostBySubject(vo.getEnterProject().getOid(), null, line.getProjectSubject().getOid());
					BigDecimal assignMoney = line.getAssignMoney() == null?BigDecimal.ZERO:line.getAssignMoney();
					// For example, a cost of 500.00 with assignMoney 300.00 gives a surplus of
					// 200.00, while 500.00 against 620.00 gives −120.00 and is shown as 0.
					BigDecimal costSurplus = NumberUtils.sub(costAmount, assignMoney);
					// Surplus is shown as zero when no cost is budgeted or when the budget is
					// overspent, so it is never negative.
					if(costAmount.compareTo(BigDecimal.ZERO) == 0 || costSurplus.compareTo(BigDecimal.ZERO) < 0)
						line.setCostSurplus(BigDecimal.ZERO);
					else
						line.setCostSurplus(costSurplus);
					line.setCostAmount(costAmount);
				}
				// assignMoneysum adds up only the live sub-assign lines, so lines marked deleted
				// do not count.
				BigDecimal assignMoneysum = BigDecimal.ZERO;//分摊到下级的归集金额合计
				if(CollectionUtils.isNotEmpty(line.getOutSupplyTransferAssignLine())){
					for(Iterator ita = line.getOutSupplyTransferAssignLine().iterator();ita.hasNext();){
						OutSupplyTransferAssignLineVO ass = (OutSupplyTransferAssignLineVO)ita.next();
						if (ass != null && ass.getOprStatus() != 3) {
							BigDecimal assignMoney = ass.getAssignMoney() == null?BigDecimal.ZERO:ass.getAssignMoney();
							assignMoneysum = assignMoneysum.add(assignMoney);
						}
					}
				}
				line.setAssignMoneysum(assignMoneysum);
			}
		}
	}
	
	/**
	 * This lets the page push its current form state to the server. The posted form is parsed and
	 * enrolled as the current voucher, and the reply is always true.
	 */
	public void setHdVOValueObject()throws BfpException {
		super.setUiEvent(true);
		parseModeal();
		enrollOprValueObject(getValueObject());
		addInitData("returnValue", true);
	}
	
	/** 产品分摊 */
	public void ProductAssign()throws BfpException{
		IAssignObject vo = (IAssignObject)getValueObject();
		// viewProduct is false only in header status 0, the same status in which onExecute leaves
		// the project field unlocked.
		if(vo.getOprStatus()==0)
			addInitData("viewProduct",false);
		else	
			addInitData("viewProduct",true);
		IAssignSubject linevo = (IAssignSubject)getCurrentDetailValueObject();
		if(linevo == null) throw new BfpException("科目分摊行不能为空！");
		
		// The subject line follows the header status: new headers make it new, and edited headers
		// mark it modified unless it is new or deleted.
		if(vo.getOprStatus() == 1){
			linevo.setOprStatus((short) 1);
		}else if(vo.getOprStatus()==2){
			if(linevo.getOprStatus()!=1 && linevo.getOprStatus()!=3){
				linevo.setOprStatus((short) 2);
			}
		}
		String shareTypeName="";	
		String name="";
		if(vo.getProject()==null){//非项目核算			
			if(linevo.getCompanySubject() != null){				
				name += linevo.getCompanySubject().getCode() + ":"+linevo.getCompanySubject().getName();
				linevo.setAssignType(linevo.getCompanySubject().getApportionType());
			}
		}else{
			if(linevo.getProjectSubject() != null){
				name += linevo.getProjectSubject().getCode() + ":"+linevo.getProjectSubject().getName();
				// A project subject's apportion type is used only when the line has none yet (-1
				// or 0). Company subjects always take theirs.
				if(linevo.getAssignType()==-1||linevo.getAssignType()==0){
					linevo.setAssignType(linevo.getProjectSubject().getApportionType());
				}
			}
		} 
		// The display name is taken from the assign type after the project or company subject may
		// have replaced it above.
		shareTypeName= ApportionTypeCon.getEnumString(linevo.getAssignType());
		addInitData("shareTypeName", shareTypeName);
		// Nulls become zero, so the product assign page always gets numbers to work with.
		linevo.setUnitPrice(linevo.getUnitPrice()==null?BigDecimal.ZERO:linevo.getUnitPrice());
		linevo.setNumber(linevo.getNumber()==null?BigDecimal.ZERO:linevo.getNumber());
		linevo.setAssignMoney(linevo.getAssignMoney()==null?BigDecimal.ZERO:linevo.getAssignMoney());
		linevo.setUnAssignMoney(linevo.getUnAssignMoney()==null?BigDecimal.ZERO:linevo.getUnAssignMoney());
		addInitData("subjectPath", name);
		// The tax-inclusive setting is read with the header company and project here. onExecute,
		// by contrast, reads the unit-price setting with the transfer-in company.
		boolean jxs =(Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		addInitData("jxs", jxs);
		enrollOprDetailValueObject(linevo);
		addInitData("oprDetailValueObject",linevo);
		// The edit UI, action list, constants and property map all come from the detail MClass.
		// They are registered before initialData, so that call sees the sub-page's metadata.
		MUI mui = this.getCurrentEditMUI(getDetailMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui",mui);
		setConstantData(getDetailMClass());
		setPropertyMap(getDetailMClass(), "oprDetailValueObject");
		initialData();
	}
	
	/** 修改科目分摊金额时重新计算科目的税额和不含税金额 */
	public void changeSubjectAssignMoney()  throws BfpException {
		super.setUiEvent(true);
		SupplyTransferAllocateVO vo = (SupplyTransferAllocateVO) getValueObject();
		String subjectOid = getParameter("subjectOid");
		BigDecimal money = getParameter("assignMoney")==null?BigDecimal.ZERO:new BigDecimal(getParameter("assignMoney"));
		Collection<OutSupplyTransferSubjectLineVO> coll = vo.getOutSupplyTransferSubjectLine();
		String result = "";
		if(coll != null){
			for(OutSupplyTransferSubjectLineVO s : coll){
				if(s.getOid().equals(subjectOid)){
					BigDecimal rate = (s.getIncomeRates()==null ? BigDecimal.ZERO : s.getIncomeRates());
					BigDecimal noTax=money.multiply(new BigDecimal(100))
								.divide(new BigDecimal(100).add(rate),2, BigDecimal.ROUND_HALF_UP);
					BigDecimal tax=money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
					result = "" + noTax + "," + tax;
					s.setAssignMoney(money);
					s.setNoTaxAmount(noTax);
					s.setInputTax(tax);
					break;
				}
			}			
		}
		addInitData("returnValue", result);
	}
	/** 产品自动分摊 */
 	public void productAutoShare()  throws BfpException {
		// This handles the page's product-assign request. It writes the posted money, tax and rate
		// into the matching out subject line, reshares that line over products through the
		// three-argument subjectProductShare, and replies with one map per resulting product line.
		super.setUiEvent(true);
		String subjectOid = getParameter("subjectOid");
		String productOids = getParameter("productOids");
		// assignProduct names the product line class for this grid. It is passed to
		// subjectProductShare as mclasscode and decides which class new lines are made from.
		String assignProductCode = getParameter("assignProduct");
		// Empty or "NaN" values from the page count as zero. assignMoney has no NaN guard, so
		// "NaN" there throws NumberFormatException.
		BigDecimal incomeRates = StringUtils.isEmpty(getParameter("incomeRates")) || "NaN".equals(getParameter("incomeRates")) ? BigDecimal.ZERO : new BigDecimal(getParameter("incomeRates"));
		BigDecimal inputTax = StringUtils.isEmpty(getParameter("inputTax")) || "NaN".equals(getParameter("inputTax")) ? BigDecimal.ZERO : new BigDecimal(getParameter("inputTax"));
		BigDecimal assignMoney = StringUtils.isEmpty(getParameter("assignMoney"))?BigDecimal.ZERO:new BigDecimal(getParameter("assignMoney"));
		
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		
		SupplyTransferAllocateVO settle = (SupplyTransferAllocateVO)getValueObject();
		OutSupplyTransferSubjectLineVO _subject = null;
		Collection<OutSupplyTransferSubjectLineVO> subjectLines = settle.getOutSupplyTransferSubjectLine();
		for (OutSupplyTransferSubjectLineVO subject : subjectLines) {
			if (subject.getOid().equals(subjectOid)) {
				_subject = subject;
				break;
			}
		}
		if(_subject != null){
			_subject.setAssignMoney(assignMoney);
			_subject.setInputTax(inputTax);
			// The untaxed amount is taken straight from the client's tax figure, but
			// subjectProductShare recalculates all three from the rate and overwrites them.
			_subject.setNoTaxAmount(assignMoney.subtract(inputTax));
			_subject.setIncomeRates(incomeRates);
		}
		// _subject can still be null here if no line matches subjectOid, and the calls that follow
		// would then throw.
		subjectProductShare(_subject, productOids,assignProductCode);
		// The lines are read back after the share, so the reply shows the reconciled set. Saved
		// lines that were only marked deleted are still in it.
		Collection<IAssignProduct> pls = _subject.getAssignProductLines();
		if(pls!= null){
			Map map = null;
			for(IAssignProduct pl:pls){
				if(pl.getProductStruct() != null){
					map = new HashMap();						
						map.put("inputTax", pl.getInputTax());
						map.put("noTaxAmount", pl.getNoTaxAmount());
					map.put("productStruct", pl.getProductStruct().getOid());
					map.put("number", pl.getNumber());	
					map.put("unitPrice", pl.getUnitPrice());
					map.put("money", pl.getAssignMoney());
					// A parent row's tax and untaxed amount are rebuilt from its leaf descendants
					// only, found by struId prefix, so they match what is shown under it.
					if(!pl.getProductStruct().isLeaf()){
						String parentStruid = pl.getProductStruct().getStruId();
						BigDecimal sumInput = BigDecimal.ZERO;
						BigDecimal sumTaxAmount = BigDecimal.ZERO;
						for(IAssignProduct pll : pls){
							// For example, parent "0001" takes tax and untaxed totals from leaf
							// rows "00010001" and "00010002" only. Its money is not summed here
							// and keeps the value that subjectProductShare set.
							if(pll.getProductStruct().isLeaf() && pll.getProductStruct().getStruId().startsWith(parentStruid)){
								sumInput = sumInput.add(NumberUtils.getBD(pll.getInputTax()));
								sumTaxAmount = sumTaxAmount.add(NumberUtils.getBD(pll.getNoTaxAmount()));
							}
						}
						map.put("inputTax", sumInput);
						map.put("noTaxAmount", sumTaxAmount);
					}
					comboboxList.add(map);
				}
			}				
		}
		jsonArray = JSONArray.fromObject(comboboxList);
		if(jsonArray.size()==0){
			addInitData("returnValue", null);
		}else{
			addInitData("returnValue", jsonArray.toString());
		}
	}
	
	/**
	 * This is the same as the four-argument overload but has no parent assign object. It is used
	 * by the no-argument productAutoShare for the out-transfer subject lines.
	 */
	public void subjectProductShare(IAssignSubject assignSubject,String productOids,String mclasscode) throws BfpException{
		ContractBaseMain contractBase = new ContractBaseMain();
		Collection<IAssignProduct> pls = assignSubject.getAssignProductLines();
		if(StringUtils.isEmpty(productOids)){
			productOids = "";
			if(pls != null &&  !pls.isEmpty()){
				for (IAssignProduct p : pls) {
					if(p != null && p.getProductStruct() != null)
						productOids += p.getProductStruct().getOid()+",";
				}
			}else{//未指定产品时取科目关联的全部末级产品
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>() ;
				ServiceParam param2 = new ServiceParam() ;
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid "
						+"where pl.fleaf=1 and pr.fsubject='"+escapeSqlLiteral(assignSubject.getProjectSubject().getOid())+"'");
				param2.setParamType(String.class);
				paramList2.add(param2);
				List list=(List) InvokeCtrlService("findBySql", paramList2);
				if(list!= null && !list.isEmpty()){
					for (Iterator it = list.iterator(); it.hasNext();) {
						List ls = (List)it.next();
						if(ls!=null&&ls.get(0)!=null){
							productOids+=ls.get(0)+",";
						}
					}
				}
			}
			if(StringUtils.isNotEmpty(productOids))
				productOids = productOids.substring(0,productOids.length()-1);
		}
		// Untaxed money and tax are worked out as in the four-argument overload: 113.00 at rate 13
		// gives 100.00 and 13.00. The results overwrite any values the caller set on the subject.
		BigDecimal money = assignSubject.getAssignMoney() == null?BigDecimal.ZERO:assignSubject.getAssignMoney();
		BigDecimal rate = assignSubject.getIncomeRates() == null?BigDecimal.ZERO:assignSubject.getIncomeRates();
		//计算税额和不含税金额
		BigDecimal noTax=money.multiply(new BigDecimal(100)).
		divide(new BigDecimal(100).add(rate),2, BigDecimal.ROUND_HALF_UP);
		BigDecimal tax=money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		assignSubject.setAssignMoney(money);
		assignSubject.setNoTaxAmount(noTax);
		assignSubject.setInputTax(tax);
		Map map = contractBase.subjectAutoShare(assignSubject.getProjectSubject(),productOids,BigDecimal.ZERO,BigDecimal.ZERO,money,rate,tax);
 		
		if(pls == null ||  pls.isEmpty())
			pls = new HashSet<IAssignProduct>();
		
		Map existMap = new HashMap();
		Map temMap = new HashMap();
		for(Iterator it = pls.iterator();it.hasNext();){
			IAssignProduct p = (IAssignProduct)it.next();
			if(p.getProductStruct() == null)
				continue;
			// Selection again uses a substring test on productOids. A selected existing line keeps
			// its oid and only its amounts, share rate and status change.
			if(productOids.contains(p.getProductStruct().getOid())){
				existMap.put(p.getProductStruct().getOid(), p);
				if(p.getOid() != null && p.getOid().length() == 18){
					if(p.getOprStatus() != 3)
						p.setOprStatus((short) 2);
					p.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
				}else
					p.setOprStatus((short) 1);
				Map info = (Map)map.get(p.getProductStruct().getOid());
				p.setAssignMoney(info == null?BigDecimal.ZERO:(BigDecimal)info.get("money"));
				p.setNoTaxAmount(info == null?BigDecimal.ZERO:(BigDecimal)info.get("noTaxAmount"));
				p.setInputTax(info == null?BigDecimal.ZERO:(BigDecimal)info.get("inputTax"));
				p.setAddInfo("shareRate", info == null?BigDecimal.ZERO:info.get("shareRate"));
				//非末级节点汇总下级金额
				if(!p.getProductStruct().isLeaf()&&map!=null){
					Set set = map.keySet();
					BigDecimal sum = BigDecimal.ZERO;
					BigDecimal sumNo = BigDecimal.ZERO;
					BigDecimal sumTax = BigDecimal.ZERO;
					for (Iterator np = set.iterator(); np.hasNext();) {
						String key=(String)np.next();
						Map nmap =(Map)map.get(key);
						String struid = (String) (nmap.get("struid")==null?"":nmap.get("struid"));
						if(struid.startsWith(p.getProductStruct().getStruId())){
							sum=sum.add(nmap.get("money")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("money"));
							sumNo=sumNo.add(nmap.get("noTaxAmount")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("noTaxAmount"));
							sumTax=sumTax.add(nmap.get("inputTax")==null?BigDecimal.ZERO:(BigDecimal)nmap.get("inputTax"));
						}
					}
					p.setAssignMoney(sum);
					p.setNoTaxAmount(sumNo);
					p.setInputTax(sumTax);
				}
			}else if(p.getOprStatus() == 1){
				it.remove();
			}else
				p.setOprStatus((short) 3);
		}
		String  assginProductCode="";
		// Only SupplyTransferAllocateSubjectLineVO maps to a fixed product line class. Any other
		// code leaves assginProductCode empty, so the class is resolved through getDetailMClass
		// below.
		if(mclasscode.equals("SupplyTransferAllocateSubjectLineVO")){
			assginProductCode = new SupplyDepositBillAssignLineVO().getMClassCode();
		}
		List<ProductStructLineVO> list_Product = contractBase.getProductStructLineVOs(assignSubject.getCostproject());
		Set<String> keys = map.keySet();
		// Every split entry that is selected and has no line yet gets a new line with a generated
		// oid, so each product ends up with at most one line from this pass.
		for(String pOid:keys){
			if(!StringUtils.isEmpty(productOids) && !productOids.contains(pOid))
				continue;
			if(existMap.get(pOid) != null)
				continue;
			Map info = (Map)map.get(pOid);
			// other codes are the page's product line property (assignProduct), as the grid reads it
			MClass clazz = StringUtils.isEmpty(assginProductCode) ? getDetailMClass(mclasscode) : getMClass(assginProductCode);
			IDetailValueObject detailValueObject = null;
			try {
				detailValueObject = (IDetailValueObject) Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
				detailValueObject.setMClass(clazz);
				BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
				detailValueObject.setOprStatus((short) 1);
			} catch (ClassNotFoundException ex) {
				throw new BfpException(clazz.getCode() + "VO class not found!", ex);
			} catch (Exception ex) {
				throw new BfpException(clazz.getCode() + "VO class initial error!", ex);
			}
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(getUser());
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			IAssignProduct caspalvo=(IAssignProduct)detailValueObject;
			caspalvo.setProductStruct(contractBase.getProductStructLine(list_Product,pOid));
			caspalvo.setAssignMoney((BigDecimal)info.get("money"));
			caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
			caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
			caspalvo.setAddInfo("shareRate", info.get("shareRate"));		
			try {
				Ognl.setValue("parent", caspalvo,assignSubject);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			caspalvo.setOprStatus((short) 1);
			pls.add(caspalvo);
		}
		assignSubject.setAssignProductLines(pls);
	}
	/**
	 * Product lines are rebuilt and checked first, so the base save stores the subject together
	 * with its corrected product lines.
	 */
	public void saveDetail(IDetailValueObject detailValueObject)throws BfpException{
		saveProductAssignInfo(detailValueObject);
		super.saveDetail(detailValueObject);
	}
	/**
	 * JsonDataSrc_assignSubject carries the edited product grid. Non-leaf rows are never stored. A
	 * leaf row with zero money is removed if it is new (status -1 or 1), and otherwise marked
	 * deleted. All other rows are created or updated and linked to their product by struId.
	 */
	public void saveProductAssignInfo(IDetailValueObject detailValueObject) throws BfpException{
		String datas=getParameter("JsonDataSrc_assignSubject");
		if(!StringUtils.isEmpty(datas)){
			JSONArray ja = JSONArray.fromObject(datas);	
			IAssignSubject assignSubject = (IAssignSubject) detailValueObject;
			// These are the products of the subject's cost project. Each posted row is linked to
			// one of them by struId further down.
			List<ProductStructLineVO> list_Product = this.getProductStructLineVOs(assignSubject.getCostproject());
			for(Iterator it = ja.iterator(); it.hasNext();){
				JSONObject json = (JSONObject)it.next();
				IAssignProduct assignProduct = null;
				if(assignSubject.getAssignProductLines() != null){
					for(Iterator it1 = assignSubject.getAssignProductLines().iterator(); it1.hasNext();){
						IAssignProduct cp = (IAssignProduct)it1.next();
						// Rows are matched to existing lines by oid. For display-only rows, that
						// oid is the time-based one given in getJqGridJsonData_productAssign.
						if(cp.getOid().equals(json.getString("oid"))){
							assignProduct = cp;
							break;
						}
					}
				}
				// Parent rows are only display totals in the tree grid, so any stored line for one
				// is removed.
				if(!"true".equals(json.getString("leaf_field"))){
					if(assignProduct != null){
						assignSubject.getAssignProductLines().remove(assignProduct);
					}
					continue;
				}
				// Money is compared as a double, so "0" and "0.00" both count as zero.
				if(Double.valueOf(json.getString("assignMoney")) == 0){//归集金额为零时，产品分摊将删除
					if(assignProduct != null)
						if(assignProduct.getOprStatus() == -1 || assignProduct.getOprStatus() == 1)
							assignSubject.getAssignProductLines().remove(assignProduct);
						else
							assignProduct.setOprStatus((short) 3);
					continue;
				}
				// A row with no matching line becomes a new detail object of the class named by
				// assignProduct, or by property when assignProduct is absent. The row's oid is
				// kept, and the new object is linked to the subject as its parent.
				if(assignProduct == null){
					String code="";
					if(this.getParameter("assignProduct")==null){
						code=this.getParameter("property");
					}else{
						code=this.getParameter("assignProduct");
					}
					assignProduct = (IAssignProduct)this.createNewDetailValueObject(getDetailMClass(code));
					assignProduct.setOid(json.getString("oid"));
					BeanUtils.setValue(assignProduct, "parent", assignSubject);
				}
				// Values pass through double before BigDecimal.valueOf, so "12.30" is stored as
				// 12.3. A missing number, unitPrice, area, inputTax or noTaxAmount becomes 0.
				assignProduct.setAssignMoney(BigDecimal.valueOf(Double.valueOf(json.getString("assignMoney"))));
				assignProduct.setNumber(BigDecimal.valueOf(json.get("number") == null?0:Double.valueOf(json.getString("number"))));
				assignProduct.setUnitPrice(BigDecimal.valueOf(json.get("unitPrice") == null?0:Double.valueOf(json.getString("unitPrice"))));
				assignProduct.setArea(BigDecimal.valueOf(json.get("area") == null?0:Double.valueOf(json.getString("area"))));
				// Status -1 marks a row that was made up for display and never saved, so it is
				// stored as new (1). Deleted rows (3) keep their status, and everything else
				// becomes modified (2).
				short oprStatus = json.getString("oprStatus").equals("-1")?(short)1:Short.valueOf(json.getString("oprStatus"));
				assignProduct.setInputTax(BigDecimal.valueOf(json.get("inputTax") == null?0:Double.valueOf(json.getString("inputTax"))));
				assignProduct.setNoTaxAmount(BigDecimal.valueOf(json.get("noTaxAmount") == null?0:Double.valueOf(json.getString("noTaxAmount"))));
				if(oprStatus == -1 || oprStatus == 1)
					assignProduct.setOprStatus((short) 1);
				else if (oprStatus != 3)
					assignProduct.setOprStatus((short) 2);
				
				if(list_Product != null){
					for (Iterator<ProductStructLineVO> it2 = list_Product.iterator();it2.hasNext();) {
						ProductStructLineVO productStructLine = it2.next();
						// When no product matches the row's struId, the line keeps its earlier
						// product or has none. Lines left without a product are dropped in the
						// pass below.
						if(productStructLine.getStruId().equals(json.getString("productStruct.struId"))){
							assignProduct.setProductStruct(productStructLine);
							break;
						}
					}
				}
				assignSubject.addAssignProductLine(assignProduct);
			}
			// Lines without a product are dropped, and the unassigned amount is the subject money
			// minus every live leaf line. Any non-zero remainder on a project subject stops the
			// save, so the leaf shares must add up to the subject amount exactly.
			if(assignSubject.getAssignProductLines() != null){
				BigDecimal unAssignMoney = assignSubject.getAssignMoney();
				unAssignMoney = unAssignMoney == null?BigDecimal.ZERO:unAssignMoney;
				for(Iterator it1 = assignSubject.getAssignProductLines().iterator(); it1.hasNext();){
					IAssignProduct assignProduct = (IAssignProduct)it1.next();
					if(assignProduct.getProductStruct() == null){
						it1.remove();
						continue;
					}
					if(assignProduct.getOprStatus() != 3 && assignProduct.getProductStruct().isLeaf()){
						BigDecimal am = assignProduct.getAssignMoney() == null?BigDecimal.ZERO:assignProduct.getAssignMoney();
						unAssignMoney = unAssignMoney.subtract(am);
					}
				}
				assignSubject.setUnAssignMoney(unAssignMoney);
				// For example, a subject of 1000.00 with live leaf lines of 600.00 and 399.99
				// leaves 0.01, and the save stops. A subject with only a company subject stores
				// the remainder as unassigned money instead.
				if(unAssignMoney.compareTo(BigDecimal.ZERO) != 0 && assignSubject.getProjectSubject() != null){
					throw new BfpException(assignSubject.getProjectSubject().getName()+"科目金额不等于科目产品金额合计，请进行【产品分摊】并核实！");
				}
			}
		}
		
	}
	
	/**
	 * This loads the product structure lines of a project through the findProductByProject control
	 * service. A null project gives null, so callers check for null before iterating.
	 */
	public List<ProductStructLineVO> getProductStructLineVOs(IProjectVO project) throws BfpException{
		if(project != null){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project==null?null:project, ProjectVO.class));
			List<ProductStructLineVO> list = (List<ProductStructLineVO>)InvokeCtrlService("findProductByProject", splist);
			return list;
		}
		return null;
	}
	
	/**
	 * This builds the column list for the product-assign grid: hidden key columns, product name,
	 * area, money, share ratio and four hidden area columns. Any other property gets an empty
	 * list.
	 */
	protected List<TableTitle> getTableTitle(String property)throws BfpException{
		List<TableTitle> tts = new ArrayList<TableTitle>();
		if("productAssign".equals(property)){
			TableTitle tt = new TableTitle();
			tt.setName("oid");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("productStruct.struId");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("productStruct.oid");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("productStruct.name");
			tt.setDisplay("产品");
			tt.setWidth(400);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("area");
			tt.setDisplay("面积");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("assignMoney");
			tt.setDisplay("产品分摊金额");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("addInfo.ratio");
			tt.setDisplay("占比%");
			tt.setDataType((short) 7);
			tt.setWidth(80);
			tts.add(tt);
			

			tt = new TableTitle();
			tt.setName("architectureArea");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("coverArea");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("salableArea");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
			
			tt = new TableTitle();
			tt.setName("comprisingConstructionArea");
			tt.setHidden(true);
			tt.setEditable(false);
			tts.add(tt);
		}
		// The list is always stored under property + "_titleKey", even when empty.
		// getJqGridCustomModel points the grid at that key.
		getBfpActivityContext().put(property+"_titleKey", tts);
		return tts;
	}
	
	protected Map getJqGridCustomModel(String property,JSONObject params) throws BfpException {
		// The grid is read-only when viewing, or when unit-price costing is turned off.
		boolean isShowInformation = getParameter("isShowInformation")!=null || !checkCostSettings();
		params.put("readOnly", isShowInformation);
		
		String currentType = getParameter("currentType");
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// A voucher with a project shows its subject grid as a tree expanded on the subject path.
		// The productAssign branch below then switches the expand column to the product name.
		if(vo.getProject() != null){
			params.put("treeGrid", true);
			params.put("ExpandColumn", "addInfo.subjectPath");
		}
		// For productAssign, property is replaced by currentType, so both the titles and the
		// titleKey come from the productAssign branch of getTableTitle.
		if("productAssign".equals(currentType)){
			property = currentType;
			params.put("width", "100%");
			params.put("treeGrid", true);
			params.put("ExpandColumn", "productStruct.name");
		}
		params.put("titleKey", property+"_titleKey");
		return getJqGridUtils().getJqGridEditModel(getTableTitle(property),params);
	}

	protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException {
		Map map = super.getJqGridEditModel(property, params);
		
		String currentType = getParameter("currentType");
		if(!"productAssign".equals(currentType))
			return map;
		
		IAssignObject vo = (IAssignObject)getValueObject();
		// The class code is read only to open shouldPayDate for FinancePayMake vouchers further
		// down.
		String classCode = vo.getMClassValueObjectCode();
		
		boolean isShowInformation = Boolean.valueOf(getParameter("isShowInformation")) || !checkCostSettings();
		
		JSONArray colModel =(JSONArray)map.get("colModel");
		Iterator it = colModel.iterator();
		// With a contract plan in place, the project subject column is locked.
		boolean nomodify = false;    //有合约规划时项目科目不可编辑
		if(vo != null && vo.getProject() != null && vo.getContractPlan() != null)
			nomodify = true;
		String key;
		while (it.hasNext()) {
			JSONObject model = (JSONObject) it.next();
			key = model.getString("name");
			if ("referOid".equals(key)) {
				model.put("hidden", true);
			}  else if ("companySubject".equals(key)) {
				// The company subject is shown only when there is no project, and the project
				// subject only when there is one. Both are hidden in the product-assign view.
				if(((IAssignObject)getValueObject()).getProject() == null){
					JSONObject editrules = (JSONObject)model.get("editrules");
					editrules = editrules == null?new JSONObject():editrules;
					model.put("editrules", editrules);
				}else
					model.put("hidden", true);
				
				if("productAssign".equals(currentType)){
					model.put("hidden", true);
				}
			}else if ("projectSubject".equals(key)) {
				if(((IAssignObject)getValueObject()).getProject() == null){
					model.put("hidden", true);
				}else{
					JSONObject editrules = (JSONObject)model.get("editrules");
					editrules = editrules == null?new JSONObject():editrules;
					model.put("editrules", editrules);
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);
				}
			}else if(key.equals("assignMoney")) {
				JSONObject editoptions = (JSONObject)model.get("editoptions");
				editoptions = editoptions == null?new JSONObject():editoptions;
				editoptions.put("style", "width:30");
				model.put("editoptions", editoptions);
			}else if(key.equals("unAssignMoney") || key.equals("measureUnit")) {
				// The unassigned money and measure unit columns are hidden in both the product and
				// the product-assign views.
				if("product".equals(currentType)){
					model.put("hidden", true);				
				}
				if("productAssign".equals(currentType)){
					model.put("hidden", true);
				}
			}else if(("planAmount".equals(key) || "unPlanAmount".equals(key) || "planSurplus".equals(key)) && (((IAssignObject)getValueObject()).getContractPlan() == null || "product".equals(currentType))){
				model.put("hidden", true);
			}
			if("unPlanAmount".equals(key)) {
				model.put("hidden", true);
			}
			// Every column outside this list is disabled. The list holds the subject, quantity,
			// price, money, tax and remark columns that may be edited.
			String[] cols = new String[]{"companySubject","projectSubject","number","measureUnit","unitPrice","assignMoney",
					"unPlanAmount","taxs","remark","oprStatus"};
			if(!StringUtils.contains(cols, key)){
				model.put("disabled", true);
			}
			
			// Every column is marked editable, and the disabled flag set above decides which ones
			// can actually change.
			model.put("editable", true);
			
			if(("projectSubject".equals(key)) && nomodify){ 
				model.put("disabled", true);
			}
			// This comes after the disable steps above, so in an editable product-assign view
			// money and remark are opened again.
			if("productAssign".equals(currentType) && !isShowInformation && ("money".equals(key) || "remark".equals(key)) ){
				model.put("readOnly", false);
				model.put("disabled", false);
				model.put("editable", true);
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				editoptions = editoptions == null?new JSONObject():editoptions;
				editoptions.put("disabled", false);
				model.put("editoptions", editoptions);
			}
			
			// moneyName and findDate are opened whatever the view or class code is.
			if("moneyName".equals(key) || "findDate".equals(key)){
				model.put("readOnly", false);
				model.put("disabled", false);
				model.put("editable", true);
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				editoptions = editoptions == null?new JSONObject():editoptions;
				editoptions.put("disabled", false);
				model.put("editoptions", editoptions);
			}
			// shouldPayDate is opened only when the voucher's class code is FinancePayMake.
			if("FinancePayMake".equals(classCode) && "shouldPayDate".equals(key)){
				model.put("readOnly", false);
				model.put("disabled", false);
				model.put("editable", true);
				JSONObject editoptions = (JSONObject) model.get("editoptions");
				editoptions = editoptions == null?new JSONObject():editoptions;
				editoptions.put("disabled", false);
				model.put("editoptions", editoptions);
			}
			
		}
		// In product-assign mode only the product columns are kept. The hidden key, checkbox and
		// area columns are then put at the front, and the four area columns at the end, with
		// headers that line up with colModel.
		if("productAssign".equals(currentType)){
			
			String[] array = new String[]{"productStruct","productStructOid","area","number","unitPrice","money","noTaxAmount",
					"inputTax","remark","oprStatus","id_field","oid"};
			
			List<String> cols = new ArrayList<String>();
			Map m = new HashMap();
			m.put("productStructOid", "产品Oid");
			m.put("productStruct", "产品");
			m.put("chk_row", "<input type=\"checkbox\" id=\"chk_all\" style=\"vertical-align:middle\">&nbsp;&nbsp;</input>");
			m.put("area", "面积");
			m.put("number", "数量");
			m.put("unitPrice", "单价");
			m.put("money", "金额");
			m.put("noTaxAmount", "不含税金额");
			m.put("inputTax", "进项税额");
			m.put("remark", "备注");
			m.put("oprStatus", "操作");
			m.put("id_field", "id_field");
			m.put("oid", "oid");
			m.put("architectureArea", "architectureArea");
			m.put("coverArea", "coverArea");
			m.put("salableArea", "salableArea");
			m.put("comprisingConstructionArea", "comprisingConstructionArea");
			
			
			// Columns not in array are removed, and cols records the names that are kept, in
			// order. colNames is then rebuilt from cols through m, so the headers follow the
			// columns that survive.
			for(Iterator it1 = colModel.iterator(); it1.hasNext();){
				JSONObject model = (JSONObject)it1.next();
				if(!StringUtils.contains(array, model.getString("name"))){
					it1.remove();
					cols.remove(model.getString("name"));
					continue;
				}
				cols.add(model.getString("name"));
				if("money".equals(model.getString("name")))
					model.put("width", 150);
			}
			JSONArray colNames = new JSONArray();
			for(Iterator it1 = cols.iterator(); it1.hasNext();){
				String col = (String)it1.next();
				colNames.add(m.get(col));
			}
			// index counts the columns already put at the front, so each new one goes right after
			// the last. productStruct, productStructOid, chk_row and area come first, in that
			// order, when they are added.
			int index = 0;
			
			JSONObject model = null;
			if(!cols.contains("productStruct")){
				model = new JSONObject();
				model.put("name", "productStruct");
				model.put("index", "productStruct");
				model.put("expression", "productStruct.name");
				model.put("width", 200);
				model.put("align", "left");
				colModel.add(index,model);
				colNames.add(index,m.get("productStruct"));
				index++;
			}
			if(!cols.contains("productStructOid")){
				model = new JSONObject();
				model.put("name", "productStructOid");
				model.put("index", "productStructOid");
				model.put("expression", "productStruct.oid");
				model.put("width", 0);
				model.put("hidden", true);
				model.put("align", "left");
				colModel.add(index,model);
				colNames.add(index,m.get("productStructOid"));
				index++;
			}
			
			
			model = new JSONObject();
			model.put("name", "chk_row");
			model.put("index", "chk_row");
			model.put("expression", "false");
			model.put("width", 60);
			// The formatter draws a checkbox only on leaf rows, carrying the row oid as its value.
			// leaf_field is accepted both as a boolean and as the string "true".
			model.put("formatter", "function(cellvalue, options, rowdata){return rowdata.leaf_field==true||rowdata.leaf_field=='true' ? " +
			"'<input type=\"checkbox\" name=\"chk_row\" value='+rowdata.oid+' style=\"margin-left:7px;\"/>' : '&nbsp;';}");
			colModel.add(index,model);
			colNames.add(index,m.get("chk_row"));
			index++;
			
			if(!cols.contains("area")){
				model = new JSONObject();
				model.put("name", "area");
				model.put("index", "area");
				model.put("expression", "area");
				model.put("width", 100);
				model.put("align", "right");
				colModel.add(index,model);
				colNames.add(index,m.get("area"));
				index++;
			}
			
			// The grid's row key is id_field, whose value is the product's struId. Rows are
			// therefore identified by struId, not by line oid.
			map.put("keyName", "id_field");
			
			model = new JSONObject();
			model.put("name", "id_field");
			model.put("index", "id_field");
			model.put("expression", "productStruct.struId");
			model.put("width", 0);
			model.put("key", true);
			model.put("hidden", true);
			colModel.add(index,model);
			// The header pushed here is m.get("area") even though the column is id_field; the
			// column is hidden.
			colNames.add(index,m.get("area"));
			
			model = new JSONObject();
			model.put("name", "architectureArea");
			model.put("index", "architectureArea");
			model.put("expression", "productStruct.buildingArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("architectureArea"));
			
			model = new JSONObject();
			model.put("name", "coverArea");
			model.put("index", "coverArea");
			model.put("expression", "productStruct.occupyArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("coverArea"));
			
			model = new JSONObject();
			model.put("name", "salableArea");
			model.put("index", "salableArea");
			model.put("expression", "productStruct.saleableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("salableArea"));
			
			model = new JSONObject();
			model.put("name", "comprisingConstructionArea");
			model.put("index", "comprisingConstructionArea");
			model.put("expression", "productStruct.usableArea");
			model.put("hidden", true);
			colModel.add(model);
			colNames.add(m.get("comprisingConstructionArea"));

			map.put("colNames", colNames);
		}
		
		map.get("colNames");
		return map;
	}
	
	
	public void getJqGridData() throws BfpException{
		String property = getParameter("property");
		
		String currentType = getParameter("currentType");
		// Product-assign data is written straight to the response as JSON, skipping the usual
		// detail handling. Escaped "</" sequences are restored before writing.
		if("productAssign".equals(currentType)){//产品分摊的数据在getJqGridJsonData_productAssign()中生成
			((HdMain)this).initialDetail();
			currentType = StringUtils.isEmpty(currentType)?"subject":currentType;
			// These are the params that getJqGridModel stored under "jqgridParams_" + property +
			// type. Without that earlier call, params is null here.
			JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property+currentType);
			Collection dataList = (Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData");
			Page page = null;
			JSONObject tb = getJqGridJsonData(params,dataList,page,property,getMActivity());
			HttpServletResponse rep = getResponse();
			rep.setContentType("text/json;charset=gbk");
			try {
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
			super.getJqGridData();
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException{
		String currentType = getParameter("currentType");
		if("productAssign".equals(currentType))
			return getJqGridJsonData_productAssign(params, dataList, page, property, mActivity);
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	/**
	 * This builds the product-assign tree rows. Every product of the subject's cost project gets a
	 * line, either an existing live line with the same struId or a new display-only one, and area
	 * and parent totals are set on it. The incoming dataList is replaced by the subject's live
	 * lines sorted by struId, and the userdata totals are added to the result.
	 */
	protected JSONObject getJqGridJsonData_productAssign(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException{
		IAssignSubject assignSubject = (IAssignSubject) this.getDetailValueObject();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(assignSubject.getCostproject());
		int index =0;
		// With no assignProduct parameter, no rows are built and the grid gets null data.
		if(list_Product != null && !StringUtils.isEmpty(getParameter("assignProduct"))){
			for(Iterator<ProductStructLineVO> it = list_Product.iterator(); it.hasNext();){
				ProductStructLineVO productStruct = it.next();
				// A product with no struId is removed from list_Product by the else branch, so it
				// never becomes a row.
				if(productStruct != null && productStruct.getStruId() != null){
					IAssignProduct assignProduct = getIAssignProductByStruId(assignSubject,productStruct.getStruId());
					if(assignProduct == null){
						assignProduct = (IAssignProduct)createNewDetailValueObject(getDetailMClass(this.getParameter("assignProduct")));
						assignProduct.setOprStatus((short) -1);
						// Rows made up for display get a time-based oid with a counter suffix.
						// Their status is -1, and saveProductAssignInfo treats that as a new row.
						assignProduct.setOid(System.currentTimeMillis()+""+index++);
						BeanUtils.setValue(assignProduct, "parent", assignSubject);
						assignSubject.addAssignProductLine(assignProduct);
					}
					assignProduct.setProductStruct(productStruct);	
					// The product and its area are set on every row, old or new, so they follow
					// the current product structure and the current assign type.
					BigDecimal area = getAssignTypeArea(assignSubject.getAssignType(),productStruct);
					assignProduct.setArea(area);	
					// Parent rows show the sum over all leaf descendants (level 2 with the leaf
					// condition), so the totals are recomputed every time the grid loads.
					if(!productStruct.isLeaf()){
						BigDecimal tassignMoney = BigDecimal.ZERO;
						BigDecimal tax = BigDecimal.ZERO;
						BigDecimal notax = BigDecimal.ZERO;
						List<IAssignProduct> list = getIAssignProductsByStruId(assignSubject, productStruct.getStruId(), 2, "productStruct.leaf");
						if(list != null){
							for(Iterator it1 = list.iterator();it1.hasNext();){
								IAssignProduct scp = (IAssignProduct)it1.next();
								tassignMoney = tassignMoney.add(scp.getAssignMoney()==null?BigDecimal.ZERO:scp.getAssignMoney());
								tax = tax.add(scp.getInputTax()==null?BigDecimal.ZERO:scp.getInputTax());
								notax = notax.add(scp.getNoTaxAmount()==null?BigDecimal.ZERO:scp.getNoTaxAmount());
							}
						}
						assignProduct.setAssignMoney(tassignMoney);
						assignProduct.setInputTax(tax);
						assignProduct.setNoTaxAmount(notax);
					}
				}else
					it.remove();
			}
			
			// Only lines not marked deleted are shown. Lines without a product or struId are
			// removed from the subject itself.
			dataList = new ArrayList();
			if(assignSubject.getAssignProductLines() != null){
				for(Iterator it1 = assignSubject.getAssignProductLines().iterator(); it1.hasNext();){
					IAssignProduct cp = (IAssignProduct)it1.next();
					if(cp.getProductStruct() == null || cp.getProductStruct().getStruId() == null){
						it1.remove();
						continue;
					}
					if(cp.getOprStatus() != 3)
						dataList.add(cp);
				}
			}
			// Rows are sorted by struId so that parents come before their children, which the tree
			// grid needs. Rows without a product return -1, which breaks the comparator contract,
			// but those rows are already removed above.
			Collections.sort((List<IAssignProduct>)dataList, new Comparator<IAssignProduct>(){
				public int compare(IAssignProduct o1, IAssignProduct o2) {
					if(o1.getProductStruct() != null && o2.getProductStruct() != null)
						return o1.getProductStruct().getStruId().compareTo(o2.getProductStruct().getStruId());
					return -1;
				}
			});
		}else
			dataList = null;
		
		// The tree model links rows through productStruct.struId and marks leaves through
		// productStruct.leaf.
		JqGridTreeModel treeModel = JqGridTreeModel.instance(params, dataList, "productStruct.struId", "productStruct.leaf");
		JSONObject jsonData =super.getJqGridJsonData(params, dataList, page, property, mActivity, treeModel);
		// userdata carries the subject total, the shared amount and the unshared amount.
		jsonData.put("userdata",getUserData_productAssign());
		return jsonData;
	}
	
	/**
	 * This returns the subject total, the amount shared over leaf products and the remainder. It
	 * returns an empty object when no detail line is current.
	 */
	public JSONObject getUserData_productAssign() throws BfpException{
		IAssignSubject shareSubject = (IAssignSubject) this.getDetailValueObject();
		JSONObject userData = new JSONObject();
		if (shareSubject == null) {
			return userData;
		}
		// Unshared is the subject money minus all live leaf product lines.
		BigDecimal totalAmount = shareSubject.getAssignMoney()==null ? BigDecimal.ZERO : shareSubject.getAssignMoney();
		// Only live leaf lines with money count, so parent rows, which hold sums of their leaves,
		// are not counted twice.
		BigDecimal sharedAmount = BigDecimal.ZERO;
		BigDecimal unShareAmount = BigDecimal.ZERO;

		Collection dataList = shareSubject.getAssignProductLines();
		if (dataList != null) {
			for (Iterator it = dataList.iterator(); it.hasNext();) {
				IAssignProduct line = (IAssignProduct) it.next();
				if (line.getOprStatus() != 3 && line.getAssignMoney() != null
						&& line.getProductStruct() != null && line.getProductStruct().isLeaf()){
					sharedAmount = sharedAmount.add(line.getAssignMoney());
				}
			}
		}

		// For example, a subject of 1000.00 with leaf lines of 300.00 and 450.00 gives shared
		// 750.00 and unshared 250.00. The remainder can be negative when the leaves exceed the
		// subject.
		unShareAmount = totalAmount.subtract(sharedAmount);

		userData.put("totalAmount", totalAmount);
		userData.put("sharedAmount", sharedAmount);
		userData.put("unShareAmount", unShareAmount);

		return userData;
	}

	/**
	 * Lines marked deleted (status 3) are skipped, so a deleted line is never reused for display.
	 */
	public IAssignProduct getIAssignProductByStruId(IAssignSubject assignSubject,String struId){
		// This returns the first live line whose product has this struId. A null or empty line set
		// gives null.
		if (assignSubject.getAssignProductLines() == null
				|| assignSubject.getAssignProductLines().size() < 1) {
			return null;
		}
		for (Iterator<IAssignProduct> iter = assignSubject.getAssignProductLines().iterator(); iter.hasNext();) {
			IAssignProduct linevo = iter.next();
			if (linevo.getProductStruct()!=null
					&& linevo.getOprStatus() != 3
					&& linevo.getProductStruct().getStruId()
							.equals(struId)) {
				return linevo;
			}
		}
		return null;
	}
	
	/**
	 * @param level 0:自己;1:儿子;2:全部后代;3:自己+后代
	 * @param condition 附加的OGNL过滤条件
	 */
	public List<IAssignProduct> getIAssignProductsByStruId(IAssignSubject assignSubject,String struId,int level,String condition){
		int self = 0;
		int children = 1;
		int allChildren = 2;
		int all = 3;
		
		// A list is always returned, empty when nothing matches, never null.
		List<IAssignProduct> assignProducts = new ArrayList<IAssignProduct>();
		if (assignSubject.getAssignProductLines() == null
				|| assignSubject.getAssignProductLines().size() < 1) {
			return assignProducts;
		}
		boolean flag;
		for (Iterator<IAssignProduct> iter = assignSubject.getAssignProductLines().iterator(); iter.hasNext();) {
			IAssignProduct linevo = iter.next();
			if (linevo.getOprStatus() != 3){
				flag = false;
				if(linevo.getProductStruct()!=null	&& linevo.getProductStruct().getStruId() != null){
					switch (level) {
					case 0:
						flag = linevo.getProductStruct().getStruId().equals(struId);
						break;
					case 1:
						// Level 1 assumes each tree level adds 4 characters to struId. For
						// example, "0001" has the child "00010002".
						flag = linevo.getProductStruct().getStruId().startsWith(struId) && linevo.getProductStruct().getStruId().length() == struId.length() + 4;
						break;
					case 2:
						// Level 2 means strict descendants: a prefix match with a different
						// length, so the node itself is left out.
						flag = linevo.getProductStruct().getStruId().startsWith(struId) && linevo.getProductStruct().getStruId().length() != struId.length();
						break;
					case 3:
						// Level 3 includes the node itself. For "0001", both "0001" and "00010002"
						// match, but "0002" does not.
						flag = linevo.getProductStruct().getStruId().startsWith(struId);
						break;
					default:
						break;
					}
					if(!StringUtils.isEmpty(condition)){
						try {
							// If the OGNL condition fails to evaluate, the line is excluded rather
							// than an error being thrown.
							flag = flag && (Boolean)Ognl.getValue(condition, linevo);
						} catch (OgnlException e) {
							flag = false;
						}
					}
					if(flag){
						assignProducts.add(linevo);
						// Level 0 returns on the first match.
						if(level == 0)
							return assignProducts;
					}
				}
			}
		}
		return assignProducts;
	}
	/**
	 * Accounts not tied to a project always count as enabled. Otherwise this follows the
	 * unit-price cost setting, and an error in reading that setting counts as disabled.
	 */
	public boolean checkCostSettings(){
		boolean enable = false;
		if(((IAssignObject)getValueObject()).getProject() == null)
			enable = true;
		else
			try {
				enable = CostSettingsUtil.getInstance().enableUnitpriceCost(getValueObject().getCompany(), (ProjectVO) ((IAssignObject)getValueObject()).getProject());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		return enable;
	}
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		String property = getParameter("property");
		// A property inside params wins over the request parameter.
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		
		String currentType = getParameter("currentType");
		if("productAssign".equals(currentType)){
			((HdMain)this).initialDetail();
			// A rowNum of -1 shows every product row on one page, which a tree grid needs.
			params.put("rowNum", -1);
			// The edit flag in params chooses the edit model, built through getJqGridEditModel, or
			// the read-only model built from the detail table list.
			boolean edit=params.getBoolean("edit");
			if(edit){
				params.put("property", property);
				params.put("rowNum", -1);
				params.put("paper", null);
				this.getJqGridEditModel(property, params);
			}else{
				// The read-only model is built from the detail table list that initialDetail
				// prepared just above.
				this.getJqGridNormalModel(((HdMain)this).getDetailTableList(), params);
			}
		}else
			params = super.getJqGridModel(params);
		// The params are stored under the property and type, so that getJqGridData can find them
		// again.
		getBfpActivityContext().put("jqgridParams_"+property+(StringUtils.isEmpty(currentType)?"":currentType), params);
		return params;
	}
	
	/**
	 * Assign type selects the area used for sharing. For example, 1 is building area and 3 is
	 * saleable area; any other value falls back to building area.
	 */
	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo){
		BigDecimal area = BigDecimal.ZERO;
		// Whatever the product returns is passed through, so a product with no area of that kind
		// gives null rather than zero.
		if(assignType==1){
			area =pslvo.getBuildingArea();
		}else if(assignType==2){
			area = pslvo.getOccupyArea();
		}else if(assignType==3){
			area = pslvo.getSaleableArea();
		}else if(assignType==4){
			area = pslvo.getUsableArea();
		}else if(assignType==5){
			area = pslvo.getUndergroundArea();
		}else{
			area = pslvo.getBuildingArea();
		}
		return area;
	}
}
