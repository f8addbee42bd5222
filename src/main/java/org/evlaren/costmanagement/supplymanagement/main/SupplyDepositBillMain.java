/*
 * Runs the screens for a supply deposit bill: a header, material lines copied from a supply
 * application, and subject lines copied from a chosen supply contract. The framework routes
 * actions and page events to methods here. Most event methods follow the same pattern: read the
 * current value object, change it, then hand it back through enrollOprValueObject and the
 * "oprValueObject" and "returnValue" init data. Quantities and amounts are compared with SQL/HQL
 * sums taken only from documents whose status is 3. Saving drops zero-quantity material lines and
 * renumbers the rest. The assignment methods split a subject line's money over product-structure
 * lines, giving the last product the rounding remainder.
 */
package org.evlaren.costmanagement.supplymanagement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.xwork.ActionContext;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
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
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillAssignLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillSubjectLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyMaterialsCheckLineVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyUnsubscribeLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class SupplyDepositBillMain  extends PSubjectVoucherWithAttachmentMain implements ISupplyDepositBillMain,IPHdVoucherEditMain,IAssignMain{
	
	/**
	 * Names the two detail collections, comma-separated. getEditDetailProperty returns the same
	 * pair, so adding a detail collection means changing both.
	 */
	public String getDetailProperty() {
		return "supplyDepositBillLine,supplyDepositBillSubjectLine";
	}
	
	@Override
	public String getEditDetailProperty() {
		return "supplyDepositBillLine,supplyDepositBillSubjectLine";
	}
	
	
	
	/**
	 * Runs after the superclass. It only acts when the superclass or an earlier step has put
	 * "oprValueObject" into init data, and it reads the cost-setting flags for the bill's own
	 * company and project.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		
		if(hasInitData("oprValueObject")) {
			SupplyDepositBillVO vo=(SupplyDepositBillVO)super.getValueObject();
			boolean enableUnitpriceCost=false;
			enableUnitpriceCost=CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());
			addInitData("enableUnitpriceCost",enableUnitpriceCost);
			
			boolean enableSubjectNot=false;
			//无科目设置
			enableSubjectNot=CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), (ProjectVO)vo.getProject());
			addInitData("enableSubjectNot",enableSubjectNot);
			if(enableSubjectNot){
				addInitData("enableSubjectNot",true);
			}
			// Only the read-only view gets the check and cancel tables. Both data methods return
			// null when there is nothing, so the flag and the title list are published only when
			// rows exist.
			if("showInformation".equals(getAction().getCode())) {
				List dataList=getCheckDataList(vo);
				if(CollectionUtil.isNotEmpty(dataList)) {
					addInitData("supplyCheckLine", true);
					this.getBfpActivityContext().put("supplyCheckLineList", dataList);
					this.getBfpActivityContext().put("supplyCheckLineTitle",getCheckTitle());
				}
				
				List dataList1=getCancelDataList(vo);
				if(CollectionUtil.isNotEmpty(dataList1)) {
					addInitData("supplyCancelLine", true);
					this.getBfpActivityContext().put("supplyCancelLineList", dataList1);
					this.getBfpActivityContext().put("supplyCancelLineTitle",getCancelTitle());
				}
				
				
			}
		}
	}
	/**
	 * Three action codes are handled here and the rest go to the superclass. Passing null to
	 * packageDataByQuery makes it fall back to the current value object.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		
		if("packageDataByQuery".equals(action.getCode())) {
			packageDataByQuery(null);
		}else if("relationSupplyContract".equals(action.getCode())) {
			relationSupplyContract();
		}else if("saveInMatter".equals(action.getCode())) {
			saveInMatter(this.getValueObject());
		}else {
			super.execAction(action);
		}
	}
	
	

	/**
	 * Maps action codes to result names. changeSupplyVoucherID returns to "mntInput", so the input
	 * page is redrawn with the lines it rebuilt.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())) {
			return "showInformation";
		}else if("changeSupplyVoucherID".equals(action.getCode())) {
			return "mntInput";
		}else if("relationSupplyContract".equals(action.getCode())) {
			return "relationSupplyContractInfo";
		}else if("relationContract".equals(action.getCode())) {
			return "relationContractInfo";
		}
		return super.getExecActionResult(action);
	}


	@Override
	public void initial() throws BfpException {
		super.initial();
		
	}
	
	/**
	 * Defaults for a new bill: the logged-in user's staff as gestor (null when there is no user),
	 * today for voucher and deposit dates, and no apply date until an application is chosen.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyDepositBillVO vo=(SupplyDepositBillVO)super.createNewValueObject();
		vo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setDepositDate(new Date(System.currentTimeMillis()));
		vo.setApplyDate(null);
		// A type other than "4" sets the check columns to zero width. tableMUIItem only does this
		// when a value object with a line collection is already present.
		tableMUIItem("supplyDepositBillLine", "1");
		return vo;
	}
	
	/**
	 * Clears the apply date again after super.create, so a new bill never starts with one. The
	 * bill is then registered and sent back to the page.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		vo.setApplyDate(null);
		tableMUIItem("supplyDepositBillLine", "2");
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		
	}
	
	/**
	 * Page event that reports the bill's supply-adjustment flag as the string "true" or "false".
	 * With no current value object the answer is "false".
	 */
	public void isSupplyAdjustment() throws BfpException {
		setUiEvent(true);
		boolean result = false;
		SupplyDepositBillVO bfpValueObject = (SupplyDepositBillVO)this.getCurrentValueObject();
		if(bfpValueObject!=null){
			result = bfpValueObject.isSupplyAdjustment();
		}
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		addInitData("returnValue", String.valueOf(result));
	}
	
	/**
	 * Column widths are set before super.modify so the edit table hides the check columns. The
	 * lines are then filled with checked quantities and amounts from the database.
	 */
	@Override
	public void modify() throws BfpException {
		tableMUIItem("supplyDepositBillLine", "3");
		super.modify();
		
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		editAndShowPackageLineVO(vo);
	}
	
	/**
	 * Same as modify except that column widths are left alone and initEditUI is called.
	 * getExecActionResult sends it to "relationSupplyContractInfo".
	 */
	public void relationSupplyContract() throws BfpException {
		super.modify();
		
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		editAndShowPackageLineVO(vo);
		initEditUI();
	}
	
	/**
	 * Unlike save, this keeps zero-quantity lines and runs no quantity check. It only refreshes
	 * totalAmount, and when there are no lines the old total is kept. It reads the lines from
	 * getValueObject rather than from the argument.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		Collection<SupplyDepositBillLineVO> lineVOs=vo.getSupplyDepositBillLine();
		if(CollectionUtil.isNotEmpty(lineVOs)) {
			BigDecimal totalAmount=BigDecimal.ZERO;
			for(SupplyDepositBillLineVO vo1:lineVOs) {
				totalAmount=totalAmount.add(vo1.getBillAmount());
				// Rounding after every addition can differ from rounding once at the end. For
				// example, 1.005 + 2.004 gives 1.01 after the first step and then 3.01.
				totalAmount=totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
			}
			vo.setTotalAmount(totalAmount);
		}
		return super.tempSave(bfpValueObject);
	}
	
	
	/**
	 * Same steps as relationSupplyContract, but getExecActionResult maps this action to
	 * "relationContractInfo".
	 */
	public void relationContract() throws BfpException {
		super.modify();
		
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		editAndShowPackageLineVO(vo);
		initEditUI();
	}
	
	@Override
	public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.saveInMatter(bfpValueObject);
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Builds a fresh default bill that carries over only the current project and company, so lines
	 * and other header fields are reset. The company falls back to the user's company when the
	 * bill has none.
	 */
	@Override
	public void changeProject() throws BfpException {
		SupplyDepositBillVO vo = (SupplyDepositBillVO)createNewValueObject();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		if(project!=null){
			vo.setProject(project);
		}else {
			vo.setProject(null);
		}
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		if(company!=null){
			vo.setCompany(company);
		}else {
			vo.setCompany(this.getCompany());
		}
		// The fresh object is registered before super.changeProject runs, so the superclass sees
		// the reset bill.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		super.changeProject();
	}
	
	
	/**
	 * Order matters: checkSave validates against the database first, then removeDetail runs, and
	 * only then are zero-quantity lines dropped and the rest numbered. The save is also aborted
	 * when every line is zero, because checkSave throws.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		checkSave(bfpValueObject);
		removeDetail();
		Collection<SupplyDepositBillLineVO> lineVOs=vo.getSupplyDepositBillLine();
		// A HashSet keeps no order, so the order of saved lines is carried only by the index set
		// below.
		Collection<SupplyDepositBillLineVO> resBillLineVOs=new HashSet<SupplyDepositBillLineVO>();
		if(CollectionUtil.isNotEmpty(lineVOs)) {
			List detailTableData = new ArrayList<SupplyDepositBillLineVO>(lineVOs);
			// Sorting by index first makes the new numbering follow the order the user sees. For
			// example, indexes 1, 2 and 3 with quantities 5, 0 and 2 are saved as indexes 1 and 2.
			CollectionUtils.sort3(detailTableData, new String[]{"index"}, false);
			BigDecimal totalAmount=BigDecimal.ZERO;
			int i=1;
			for(Iterator it=detailTableData.iterator();it.hasNext();) {
				SupplyDepositBillLineVO vo1 = (SupplyDepositBillLineVO)it.next();
				// Comparing float values treats 0 and 0.00 as equal, which BigDecimal.equals would
				// not. Only lines whose quantity is zero this way are dropped.
				if(vo1.getBillSum().floatValue()!=BigDecimal.ZERO.floatValue()) {
					vo1.setOprStatus((short)1);
					vo1.setIndex(i);
					resBillLineVOs.add(vo1);
					
					totalAmount=totalAmount.add(vo1.getBillAmount());
					totalAmount=totalAmount.setScale(2,BigDecimal.ROUND_HALF_UP);
					i++;
				}
			}
			// totalAmount covers only the kept lines, rounded to 2 places after each addition.
			vo.setTotalAmount(totalAmount);
			vo.setSupplyDepositBillLine(resBillLineVOs);
		}
		
		return super.save(bfpValueObject);
	}
	
	/**
	 * Type "4" gives the checked-number, checked-amount and difference columns visible widths of
	 * 80, 120 and 80 before the view is drawn.
	 */
	@Override
	public void showInformation() throws BfpException {
		tableMUIItem("supplyDepositBillLine", "4");
		super.showInformation();
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		editAndShowPackageLineVO(vo);
		
	}
	
	/**
	 * Builds the extra HQL condition, stored as "promptParamCustomWhere", that narrows the
	 * selection prompt for the component named in the request. The page always receives
	 * returnValue true.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		SupplyDepositBillVO vo = (SupplyDepositBillVO) this.getValueObject();
		// Offers only status-3 applications that still have at least one line with quantity left
		// to order. A line with applicationNum 10 and 7 already ordered qualifies; with 10 ordered
		// it does not.
		if(component.equals("supplyVoucherID")) {//申请中单号
			String oids = "";
			List<SupplyApplicationLineVO> applicationLineList = findByHQL("from SupplyApplicationLineVO a where a.parent.status="+3);
			if(CollectionUtil.isNotEmpty(applicationLineList)) {
				for(SupplyApplicationLineVO supplyApplicationLineVO:applicationLineList) {
					// One SQL sum is run per application line. It totals billSum on status-3 bills
					// for the same application and supply, and isnull makes the result 0 when
					// nothing has been ordered.
					List<List<BigDecimal>> totalNumList=this.findBySQL("select isnull(sum(isnull(a.fbillSum,0)),0) as totalNum from TSupplyDepositBillLine a left join TSupplyDepositBill b on a.fparent=b.fOid WHERE b.fStatus="+3+" and b.fsupplyVoucherID='"+escapeLiteral(supplyApplicationLineVO.getParent().getOid())+"' and a.fsupply='"+escapeLiteral(supplyApplicationLineVO.getCode().getOid())+"'");
					BigDecimal totalNum=BigDecimal.ZERO;
					if(CollectionUtil.isNotEmpty(totalNumList)) {
						totalNum=totalNum.add(totalNumList.get(0)==null?BigDecimal.ZERO:totalNumList.get(0).get(0));
					}
					// An application can be added once per qualifying line, so its oid may repeat
					// in the IN list, which does not change the result.
					if(totalNum.floatValue()<supplyApplicationLineVO.getApplicationNum().floatValue()) {
						oids+="'"+escapeLiteral(supplyApplicationLineVO.getParent().getOid())+"',";
					}
				}
				if(StringUtils.isNotEmpty(oids)) {
					// This drops the trailing comma. When no application qualifies, none is offered.
					oids=oids.substring(0, oids.length()-1);
				}else {
					oids="''";
				}
				oids=" and SupplyApplicationVO.oid in ("+oids+")";
			}
			// When no status-3 application line exists at all, oids stays empty and only the
			// status condition applies.
			String hql = " and SupplyApplicationVO.status="+3+oids;
			this.getBfpActivityContext().put("promptParamCustomWhere",hql);

		}else if(component.equals("supplyContract")) {//甲方合同
			// The view-scheme parameter map is taken from the main context under the login number
			// plus the activity code, and the bill's project is merged into it.
			Map viewSchemeParam = (Map) getBfpMainContext().getContext(this.getLoginNo()+this.getParameter("activitycode")).get("viewschemeparamsupplyContract");
			if(viewSchemeParam==null){
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", vo.getProject());
			getBfpActivityContext().put("viewschemeparamsupplyContract", viewSchemeParam); // 把参数值放入bfpcontext中
			Map map = new HashMap();
			map.put("company", true);
			map.put("project", true);
			getBfpActivityContext().put("viewSchemeStatus", map);
			// Keeps the other-party contract out of the supply-contract prompt so the same
			// contract cannot fill both fields.
			String constructionOid = vo.getConstruction()==null?"":vo.getConstruction().getOid();
			if(StringUtils.isNotEmpty(constructionOid)) {
				String hql=" and ContractVO.oid not in ('"+escapeLiteral(constructionOid)+"') ";
				getBfpActivityContext().put("promptParamCustomWhere",hql);
			}
			//项目
			if(vo.getProject()!=null){
				String projects=escapeLiteral(vo.getProject().getOid());
				String hql=" and ContractVO.project.oid in ('"+projects+"')";
				getBfpActivityContext().put("promptParamCustomWhere",hql);
			}
		}else if(component.equals("construction")) {//乙方合同
			// Mirror of the supplyContract branch: the supply contract is excluded, and a project
			// condition replaces that exclusion when a project is set.
			String supplyContractOid = vo.getSupplyContract()==null?"":vo.getSupplyContract().getOid();
			if(StringUtils.isNotEmpty(supplyContractOid)) {
				String hql=" and ContractVO.oid not in ('"+escapeLiteral(supplyContractOid)+"')";
				getBfpActivityContext().put("promptParamCustomWhere",hql);
			}
			//项目
			if(vo.getProject()!=null){
				String projects=escapeLiteral(vo.getProject().getOid());
				String hql=" and ContractVO.project.oid in ('"+projects+"')";
				getBfpActivityContext().put("promptParamCustomWhere",hql);
			}
		}else if(component.equals("selectSupply")){
			// Limits material selection to supplies listed on the chosen status-3 application.
			// Without an application, or with no lines, no condition is set.
			if(vo!=null&&vo.getSupplyVoucherID()!=null&&StringUtils.isNotEmpty(vo.getSupplyVoucherID().getOid())) {
				List<SupplyApplicationLineVO> list=findByHQL("from SupplyApplicationLineVO vo where vo.parent.oid='"+escapeLiteral(vo.getSupplyVoucherID().getOid())+"'"+" and vo.parent.status = "+3);
				String oids="";
				if(CollectionUtil.isNotEmpty(list)){
					for(int i=0;i<list.size();i++){
						if(list.get(i)!=null){
							oids+="'"+escapeLiteral(list.get(i).getCode().getOid())+"',";
						}
					}
					if(StringUtils.isNotEmpty(oids)) {
						oids=oids.substring(0, oids.length()-1);
						oids=" and SupplyVO.oid in ("+oids+")";
					}
					String hql=oids;
					getBfpActivityContext().put("promptParamCustomWhere",hql);
				}
			}
		}else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", true);
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}
	
	/**
	 * Page event for choosing a supply application. It copies the application's header fields and
	 * rebuilds the material lines from its lines. It also clears the supply contract, contract
	 * party and all subject lines, because those belong to the previous choice. Clearing the
	 * application instead blanks the header fields, including voucher number, dates and gestor.
	 */
	public void changeSupplyVoucherID() throws BfpException {
		parseModeal();
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		if(vo!=null&&vo.getSupplyVoucherID()!=null){
			SupplyApplicationVO supplyapp=vo.getSupplyVoucherID();
			//供应名称
			String supplyName=supplyapp.getName();
			vo.setSupplyName(supplyName);
			//使用部位
			String employPosition=supplyapp.getPartUsed();
			vo.setEmployPosition(employPosition);
			//申请部门
			DepartmentVO applyDepart=supplyapp.getApplicationDivision();
			vo.setApplyDepart(applyDepart);
			//申请人
			StaffVO applyMan=supplyapp.getApplicant();
			vo.setApplyMan(applyMan);
			//申请日期
			Date applyDate=supplyapp.getApplicationDate();
			vo.setApplyDate(applyDate);
			//工程名称
			ContractVO construction=supplyapp.getContract();
			vo.setConstruction(construction);
			vo.setConstructionName(supplyapp.getContractPart());
			vo.setContract(true);
			
			
			Collection<SupplyDepositBillLineVO> coll=new HashSet<SupplyDepositBillLineVO>();
			Collection<SupplyApplicationLineVO> applines = supplyapp.getSupplyApplicationLine();
			if(applines != null && !applines.isEmpty()){
				int id = 1;
				for(SupplyApplicationLineVO al : applines){
					if(al != null){
						// Each line's billSum is the application quantity minus what status-3
						// bills for the same application already ordered.
						SupplyDepositBillLineVO line=selectPackageLineVO(vo, al);
						// Fully ordered materials are left out. For example, with applicationNum
						// 10 and 10 already ordered, the remaining 0 is skipped; a non-zero
						// remainder, even a negative one, is kept.
						if(line.getBillSum().floatValue()==BigDecimal.ZERO.floatValue()) {
							continue;
						}
						// The application line's own index is kept, so numbering follows the
						// application rather than 1..n.
						line.setIndex(al.getIndex());
						coll.add(line);
						id++;
					}
				}
			}
			
			vo.setSupplyBillStatus((short)1);
			vo.setSupplyContract(null);
			vo.setContractPartA(null);
			vo.setSupplyDepositBillLine(coll);
			
		}else {
			vo.setSupplyName("");
			vo.setEmployPosition("");
			vo.setApplyDepart(null);
			vo.setApplyMan(null);
			vo.setApplyDate(null);
			vo.setConstruction(null);
			vo.setContract(true);
			vo.setVoucherID("");
			vo.setVoucherDate(null);
			vo.setGestor(null);
			
			vo.setConstructionName(null);
			vo.setDepositDate(null);
			Collection<SupplyApplicationLineVO> applines = new ArrayList<SupplyApplicationLineVO>();
			vo.setSupplyBillStatus((short)1);
			vo.setSupplyContract(null);
			vo.setContractPartA(null);
			vo.setSupplyDepositBillLine(applines);
		}
		// Subject lines come from the supply contract, which has just been cleared, so they are
		// removed in both branches.
		vo.removeAllLine("supplyDepositBillSubjectLine");
		this.addInitData("limitSubject", false);
		
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		this.initEditUI();
	}
	
	/**
	 * Fills the construction name from the contract's partB. The page receives "name,oid", or just
	 * "," when no contract is set.
	 */
	public void changConstruction() throws BfpException {
		this.setUiEvent(true);
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		if(vo!=null&&vo.getConstruction()!=null) {
			vo.setConstructionName(vo.getConstruction().getPartB());
			addInitData("returnValue", vo.getConstructionName().getName()+","+vo.getConstructionName().getOid());
		}else {
			vo.setConstructionName(null);
			addInitData("returnValue", ",");
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
	}
	
	/**
	 * Page event for choosing the supply contract. It first computes the amount summary map, then
	 * replaces every subject line with copies of the contract's subject lines. The map, with partA
	 * name and oid and an "isOrNot" marker, goes back as JSON and overwrites the returnValue set
	 * by packageDataByQuery.
	 */
	public void changeSupplyContract() throws BfpException {
		this.setUiEvent(true);
		String result="";
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		Map map = packageDataByQuery(vo);
		if(vo!=null) {
			vo.removeAllLine("supplyDepositBillSubjectLine");
			if(vo.getSupplyContract()!=null){
				vo.setSupplyContract(vo.getSupplyContract());
				// The contract party is taken from the supply contract's partB.
				vo.setContractPartA(vo.getSupplyContract().getPartB());
				map.put("partAName", vo.getContractPartA()==null?"":vo.getContractPartA().getName());
				map.put("partAId", vo.getContractPartA()==null?"":vo.getContractPartA().getOid());
				
				// Subject lines are matched by the contract oid in the parent column. "isOrNot" is
				// "true" only when at least one subject line was copied.
				List<SubjectLineVO> subjectLineList = findByHQL(" from SubjectLineVO a where a.parent='"+escapeLiteral(vo.getSupplyContract().getOid())+"'");
				if(CollectionUtil.isNotEmpty(subjectLineList)) {
					map.put("isOrNot", "true");
					for(SubjectLineVO subjectLineVO:subjectLineList) {
						SupplyDepositBillSubjectLineVO supplyDepositBillSubjectLineVO = packageSupplyDepositBillSubjectLine(vo,subjectLineVO);
						vo.addLine("supplyDepositBillSubjectLine", supplyDepositBillSubjectLineVO);
					}
				}else {
					map.put("isOrNot", "fasle");
				}
			}else {
				vo.setSupplyContract(null);
				vo.setContractPartA(null);
				map.put("isOrNot", "fasle");
			}
		}
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		addInitData("returnValue",Jacksons.toJson(map));
	}
	
	/**
	 * Builds five display amounts, each formatted with "###,##0.00", returns them in a map, and
	 * also puts them on returnValue as JSON. A null argument means the current value object.
	 */
	public Map packageDataByQuery(SupplyDepositBillVO vo) throws BfpException {
		this.setUiEvent(true);
		Map map = new HashMap();
		
		if(vo==null) {
			vo=(SupplyDepositBillVO)this.getValueObject();
		}
		
		
		// orderTotal is the unrounded sum of billAmount over the bill's current lines, including
		// any not yet saved.
		BigDecimal orderTotal=BigDecimal.ZERO;
		Collection<SupplyDepositBillLineVO> lineVOs = vo.getSupplyDepositBillLine();
		if(CollectionUtil.isNotEmpty(lineVOs)) {
			for(SupplyDepositBillLineVO supplyDepositBillLineVO:lineVOs) {
				orderTotal=orderTotal.add(supplyDepositBillLineVO.getBillAmount());
			}
		}
		
		
		//甲供合同原始金额
		BigDecimal totalOriginalAmount=BigDecimal.ZERO;
		if(vo.getSupplyContract()!=null) {
			BigDecimal amount = vo.getSupplyContract().getOriginalEffectiveAmount()==null?BigDecimal.ZERO:vo.getSupplyContract().getOriginalEffectiveAmount();
			// Original amount plus the sum of contract alterations. For example, 100000 plus
			// alterations of 2500.50 and -500 gives 102000.50.
			totalOriginalAmount=amount.add(this.getTotalOriginalAmount(vo.getSupplyContract()).setScale(2,BigDecimal.ROUND_HALF_UP));
		}
		//累计订货金额
		BigDecimal totalOrderAmount=BigDecimal.ZERO;
		// With no supply contract the oid is empty, and the cumulative-order query below runs with
		// an empty value.
		String supplyContractId="";
		if(vo.getSupplyContract()!=null) {
			supplyContractId=vo.getSupplyContract().getOid();
		}
		
		// Cumulative ordered amount is the sum of billAmount over all status-3 bills on the same
		// supply contract, rounded to 2 places in SQL.
		List<List<BigDecimal>> totalOrderAmountList=this.findBySQL("select Round(isnull(sum(a.fbillAmount),0),2) from  TSupplyDepositBillLine a left join TSupplyDepositBill b on a.fparent=b.fOid "+" where b.fsupplyContract='"+escapeLiteral(supplyContractId)+"' and b.fstatus = "+3);
		if(CollectionUtil.isNotEmpty(totalOrderAmountList)) {
			totalOrderAmount=totalOrderAmount.add(totalOrderAmountList.get(0).get(0)).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		
		//订货金额
		BigDecimal orderAmount=BigDecimal.ZERO;
		orderAmount=orderAmount.add(orderTotal).setScale(2, BigDecimal.ROUND_HALF_UP);
		
		//到货验收金额
		BigDecimal checkAmount=BigDecimal.ZERO;
		// Checked amount sums checkNumber times the billPrice of this bill's line with the same
		// supply, over status-3 check documents that reference this bill. For example, 4 checked
		// at a price of 2.50 gives 10.00.
		List<List<BigDecimal>> checkAmountList=this.findBySQL("select Round(isnull(sum(isnull(table1.price,0)),0),2) from (select isnull(isnull(a.fcheckNumber,0)*isnull(b.fbillPrice,0),0) as price from  TSupplyMaterialsCheckLine a  left join TSupplyDepositBillLine b on a.fsupplyInfo= b.fsupply left join TSupplyMaterialsCheck c on  a.fparent=c.fOid  where a.foddNumber='"+escapeLiteral(vo.getOid())+"'"+" and b.fparent='"+escapeLiteral(vo.getOid())+"' and c.fstatus = "+3+") table1");
		if(CollectionUtil.isNotEmpty(checkAmountList)) {
			checkAmount=checkAmount.add(checkAmountList.get(0).get(0)).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		//退订金额
		BigDecimal unsubscribeAmount=BigDecimal.ZERO;
		// Unsubscribe amount sums unsubscribeMoney over status-3 unsubscribe documents whose order
		// number is this bill.
		List<List<BigDecimal>> unsubscribeAmountList=this.findBySQL("SELECT Round(isnull(sum(isnull(a.funsubscribeMoney,0)),0),2) from TSupplyUnsubscribeLine a left join TSupplyUnsubscribe b on a.fparent=b.fOid  where b.forderNumber='"+escapeLiteral(vo.getOid())+"' and b.fstatus = "+3);
		if(CollectionUtil.isNotEmpty(unsubscribeAmountList)) {
			unsubscribeAmount=unsubscribeAmount.add(unsubscribeAmountList.get(0).get(0)).setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		
		
		map.put("totalOriginalAmount",formatToString(totalOriginalAmount.toString(),"###,##0.00",(short)7));
		map.put("totalOrderAmount",formatToString(totalOrderAmount.toString(),"###,##0.00",(short)7));
		map.put("orderAmount",formatToString(orderAmount.toString(),"###,##0.00",(short)7));
		map.put("checkAmount",formatToString(checkAmount.toString(),"###,##0.00",(short)7));
		map.put("unsubscribeAmount",formatToString(unsubscribeAmount.toString(),"###,##0.00",(short)7));
		addInitData("returnValue",Jacksons.toJson(map));
		return map;
	}
	
	/**
	 * Copies a contract subject line into a new bill subject line under the given bill. Plan,
	 * cost, tax-rate and alteration figures are carried over. Assigned, unassigned, unit-price,
	 * no-tax and input-tax amounts start at zero, and product assignments start empty, to be
	 * filled by the assignment methods.
	 */
	private SupplyDepositBillSubjectLineVO packageSupplyDepositBillSubjectLine(SupplyDepositBillVO vo,SubjectLineVO sourceVO) {
		SupplyDepositBillSubjectLineVO lineVO = new SupplyDepositBillSubjectLineVO();
		lineVO.setUnAssianMoney(BigDecimal.ZERO);
		lineVO.setAssignType(sourceVO.getAssignType());
		lineVO.setMeasureUnit(sourceVO.getMeasureUnit());
		lineVO.setUnit(sourceVO.getUnit());
		lineVO.setSum(sourceVO.getSum());
		lineVO.setCompanySubject(sourceVO.getCompanySubject());
		lineVO.setProjectSubject(sourceVO.getProjectSubject());
		lineVO.setYear(sourceVO.getYear());
		lineVO.setMonth(sourceVO.getMonth());
		lineVO.setSubjectName(sourceVO.getSubjectName());
		lineVO.setAmount(sourceVO.getAmount());
		lineVO.setRemark(sourceVO.getRemark());
		lineVO.setParent(vo);
		lineVO.setReferOid(sourceVO.getReferOid());
		lineVO.setSubjectCode(sourceVO.getSubjectCode());
		lineVO.setAssignProductLines(null);
		lineVO.setAssignMoney(BigDecimal.ZERO);
		lineVO.setPlanAmount(sourceVO.getPlanAmount());
		lineVO.setUnPlanAmount(BigDecimal.ZERO);
		lineVO.setPlanSurplus(sourceVO.getPlanSurplus());
		lineVO.setUnAssignMoney(BigDecimal.ZERO);
		lineVO.setUnitPrice(BigDecimal.ZERO);
		lineVO.setNumber(sourceVO.getNumber());
		lineVO.setTaxs(sourceVO.getTaxs());
		lineVO.setIncomeRates(sourceVO.getIncomeRates());
		lineVO.setNoTaxAmount(BigDecimal.ZERO);
		lineVO.setInputTax(BigDecimal.ZERO);
		lineVO.setEstimateAlterRemark(sourceVO.getEstimateAlterRemark());
		lineVO.setEstimateAlterAmount(sourceVO.getEstimateAlterAmount());
		lineVO.setCostproject(sourceVO.getCostproject());
		lineVO.setContractPLanoid(sourceVO.getContractPLanoid());
		lineVO.setTotalAlterationAmount(sourceVO.getTotalAlterationAmount());
		lineVO.setAlterationOccupyAmout(sourceVO.getAlterationOccupyAmout());
		lineVO.setCostAmount(sourceVO.getCostAmount());
		lineVO.setCostSurplus(sourceVO.getCostSurplus());
		lineVO.setEstimateAlterRest(sourceVO.getEstimateAlterRest());
		lineVO.setEstimateAlterAmountNoTax(sourceVO.getEstimateAlterAmountNoTax());
		return lineVO;
	}
	
	
	//合同变更金额合计
	public BigDecimal getTotalOriginalAmount(ContractVO contract) throws BfpException {
		if(contract==null) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = new BigDecimal(0);
		List<List<Object>> list = this.getContractAlterationInfoList(contract);
		if(list!=null && !list.isEmpty()){
			for(List<Object> o : list){
				sum = sum.add((BigDecimal)o.get(1)==null?BigDecimal.ZERO:(BigDecimal)o.get(1));
			}
			return sum;
		}
		return BigDecimal.ZERO;
	}
	/**
	 * Wraps the contract as one ServiceParam typed ContractVO and calls the
	 * "getContractAlterationInfoList" control service. The empty list created first is always
	 * replaced by the service's result.
	 */
	public List getContractAlterationInfoList(ContractVO contract) throws BfpException{
		List rs = new ArrayList();
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		rs = (List)InvokeCtrlService("getContractAlterationInfoList",paramList);
		return rs;
	}
	//保存明细行
	public void saveDepositBillLine() throws BfpException {
		this.setUiEvent(true);
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		String oid=this.getParameter("oid");
		String[] ids=oid.split(",");
		String oids="";
		if(ids.length>0) {
			for(String string:ids) {
				// Single quotes are doubled inline, the same escaping escapeLiteral applies.
				oids+="'"+string.replace("'", "''")+"',";
			}
			oids=oids.substring(0, oids.length()-1);
		}
		
		Map<String, SupplyDepositBillLineVO> map=new HashMap<String, SupplyDepositBillLineVO>();
		if(StringUtils.isNotEmpty(oids)) {
			Collection<SupplyDepositBillLineVO> lineVOs=vo.getSupplyDepositBillLine();
			if(CollectionUtil.isNotEmpty(lineVOs)) {
				for(SupplyDepositBillLineVO supplyDepositBillLineVO:lineVOs) {
					String key=supplyDepositBillLineVO.getSupply()==null?"":supplyDepositBillLineVO.getSupply().getOid();
					if(supplyDepositBillLineVO.getOprStatus()!=3) {
						map.put(key, supplyDepositBillLineVO);
					}
				}
			}
			
			// Matches application lines by supply oid in any status-3 application, not only the
			// bill's own. When several match one supply, the last one built wins in the map.
			String hql="from SupplyApplicationLineVO lineVO where lineVO.code.oid in ("+oids+")"+" and lineVO.parent.status = "+3;
			
			List<SupplyApplicationLineVO> applicationLinelist=this.findByHQL(hql);
			if(CollectionUtil.isNotEmpty(applicationLinelist)) {
				for(SupplyApplicationLineVO al:applicationLinelist) {
					SupplyDepositBillLineVO line = selectPackageLineVO(vo, al);
					map.put(al.getCode().getOid(), line);
				}
			}
			
			
			Collection<SupplyDepositBillLineVO> newlineVOs=new HashSet<SupplyDepositBillLineVO>();
			int i=1;
			// Numbering follows HashMap key order, so the new indexes are 1..n but not in any set
			// order.
			for(String string:map.keySet()) {
				map.get(string).setIndex(i);
				newlineVOs.add(map.get(string));
				i++;
			}
			vo.setSupplyDepositBillLine(newlineVOs);
		}
		
		String result="true";
		addInitData("oprValueObject",vo);
		this.enrollOprValueObject(vo);
		addInitData("returnValue",result);
	}
	
	
	/**
	 * Throws when any line would push the ordered total of its supply past the application
	 * quantity, or when every line's quantity is zero. A bill with no lines passes.
	 */
	private void checkSave(IBfpValueObject valueObject) throws BfpException {
		SupplyDepositBillVO vo=(SupplyDepositBillVO)valueObject;
		Collection<SupplyDepositBillLineVO> lineVOs=vo.getSupplyDepositBillLine();
		if(CollectionUtil.isNotEmpty(lineVOs)) {
			Boolean resBoolea=true;
			for(SupplyDepositBillLineVO vo1:lineVOs) {
				// list1 is the ordered quantity of this supply on all status-3 bills for the same
				// application. It includes this bill's stored quantity when the bill is itself
				// status 3.
				List<List<BigDecimal>> list1=this.findBySQL("select isnull(sum(isnull(a.fbillSum,0)),0) from TSupplyDepositBillLine a left join TSupplyDepositBill b on a.fparent=b.fOid where a.fsupply='"+escapeLiteral(vo1.getSupply().getOid())+"' and b.fsupplyVoucherID='"+escapeLiteral(vo1.getParent_2().getSupplyVoucherID().getOid())+"'"+" and b.fstatus = "+3);
				BigDecimal listNum1=BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(list1)) {
					listNum1=listNum1.add(list1.get(0).get(0));
				}

				List<List<BigDecimal>> list3=this.findBySQL("select isnull(sum(a.fapplicationNum),0) from TsupplyApplicationLine a left join TsupplyApplication b on a.fparent=b.fOid where b.fOid='"+escapeLiteral(vo1.getParent_2().getSupplyVoucherID().getOid())+"' and a.fcodeID='"+escapeLiteral(vo1.getSupply().getOid())+"'"+" and b.fstatus = "+3);
				BigDecimal listNum3=BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(list3)) {
					listNum3=listNum3.add(list3.get(0).get(0));
				}
				
				// list2 is this bill's own stored quantity for the supply. Subtracting it stops a
				// re-save from counting the old quantity twice.
				List<List<BigDecimal>> list2=this.findBySQL("select isnull(sum(isnull(a.fbillSum,0)),0) from TSupplyDepositBillLine a left join TSupplyDepositBill b on a.fparent=b.fOid where a.fparent='"+escapeLiteral(vo1.getParent_2().getOid())+"' and a.fsupply='"+escapeLiteral(vo1.getSupply().getOid())+"'"+" and b.fstatus = "+3);
				BigDecimal listNum2=BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(list2)) {
					listNum2=listNum2.add(list2.get(0).get(0));
				}
				
				// The rule is application quantity ≥ new quantity + ordered − own stored. For
				// example, with application 100, list1 90 and own stored 30, a new quantity of 45
				// gives 105 and throws.
				if(listNum3.floatValue()<vo1.getBillSum().add(listNum1).subtract(listNum2).floatValue()) {
					throw new BfpException("订单中材料总数量超过申请单中有效总数量，请检查各项数量值！");
				}
				if(vo1.getBillSum().floatValue()!=BigDecimal.ZERO.floatValue()) {
					resBoolea=false;
				}
			}
			if(resBoolea) {
				throw new BfpException("请检查各项数量，不能全部为0！");
			}
		}
	}
	/**
	 * Recomputes the check figures on every line from the database. It is used before edit and
	 * show so the displayed checked values are current.
	 */
	private void editAndShowPackageLineVO(IBfpValueObject valueObject) throws BfpException {
		SupplyDepositBillVO vo=(SupplyDepositBillVO)valueObject;
		if(vo!=null) {
			Collection<SupplyDepositBillLineVO> lineVOs=vo.getSupplyDepositBillLine();
			for(SupplyDepositBillLineVO line:lineVOs) {
				// checkNum is the total checkNumber on status-3 check documents that reference
				// this bill and the line's supply.
				List<List<BigDecimal>> totalCheckedNumList=this.findBySQL("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='"+escapeLiteral(vo.getOid())+"' and a.fsupplyInfo='"+escapeLiteral(line.getSupply().getOid())+"'"+" and b.fstatus = "+3);
				BigDecimal totalCheckedNum=BigDecimal.ZERO;
				if(CollectionUtil.isNotEmpty(totalCheckedNumList)) {
					totalCheckedNum=totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
				}
				line.setCheckNum(totalCheckedNum);
				// For example, 12.5 checked at a price of 3.333 gives 41.6625, shown as 41.66.
				line.setCheckAmount(totalCheckedNum.multiply(line.getBillPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
				// The difference flag has no status filter: any check line for this bill and
				// supply with differentNumber set marks the line.
				List list=findByHQL(" from SupplyMaterialsCheckLineVO a where a.oddNumber='"+escapeLiteral(vo.getOid())+"' and a.supplyInfo='"+escapeLiteral(line.getSupply().getOid())+"' and a.differentNumber=1 ");
				if(CollectionUtil.isNotEmpty(list)) {
					line.setDifferentNumber(true);
				}else {
					line.setDifferentNumber(false);
				}
			}
		}
	}
	
	
	
	
	/**
	 * Builds a new, unsaved bill line from an application line. It gets its own generated oid and
	 * oprStatus 1, and its check figures are filled the same way as in editAndShowPackageLineVO.
	 */
	private SupplyDepositBillLineVO selectPackageLineVO(SupplyDepositBillVO vo,SupplyApplicationLineVO al) throws BfpException {
		SupplyDepositBillLineVO line = (SupplyDepositBillLineVO)createNewDetailValueObject(getMClass(new SupplyDepositBillLineVO().getMClassCode()));
		line.setSupply(al.getCode());
		line.setSupplyType(al.getSupplytype());
		line.setCode(al.getCode()==null?"":al.getCode().getCode());
		line.setName(al.getName());
		line.setSpecification(al.getSpecification());
		line.setMeasureUnits(al.getMeasureUnits());
		
		// Ordered quantity of this supply on status-3 bills for the same application.
		List<List<BigDecimal>> list1=this.findBySQL("select isnull(sum(isnull(a.fbillSum,0)),0) from TSupplyDepositBillLine a left join TSupplyDepositBill b on a.fparent=b.fOid where a.fsupply='"+escapeLiteral(al.getCode().getOid())+"' and b.fsupplyVoucherID='"+escapeLiteral(al.getParent().getOid())+"'"+" and b.fstatus = "+3);
		BigDecimal list1Num=BigDecimal.ZERO;
		if(CollectionUtil.isNotEmpty(list1)) {
			list1Num=list1Num.add(list1.get(0).get(0));
		}
		line.setSum(al.getApplicationNum());
		// sum keeps the full application quantity while billSum gets the remainder. For example,
		// 50 applied with 20 already ordered gives a billSum of 30.
		line.setBillSum(al.getApplicationNum().subtract(list1Num));
		line.setExpectArrivalDate(al.getReachDate());
		line.setParent(vo);
		line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		line.setOprStatus((short)1);
		
		List<List<BigDecimal>> totalCheckedNumList=this.findBySQL("select isnull(sum(a.fcheckNumber),0) as checknum from TSupplyMaterialsCheckLine a left join TSupplyMaterialsCheck b on a.fparent=b.fOid where a.foddNumber='"+escapeLiteral(vo.getOid())+"' and a.fsupplyInfo='"+escapeLiteral(line.getSupply().getOid())+"'"+" and b.fstatus = "+3);
		BigDecimal totalCheckedNum=BigDecimal.ZERO;
		if(CollectionUtil.isNotEmpty(totalCheckedNumList)) {
			totalCheckedNum=totalCheckedNum.add(totalCheckedNumList.get(0).get(0));
		}
		line.setCheckNum(totalCheckedNum);
		line.setCheckAmount(totalCheckedNum.multiply(line.getBillPrice()).setScale(2, BigDecimal.ROUND_HALF_UP));
		
		List list=findByHQL(" from SupplyMaterialsCheckLineVO a where a.oddNumber='"+escapeLiteral(vo.getOid())+"' and a.supplyInfo='"+escapeLiteral(line.getSupply().getOid())+"' and a.differentNumber=1 ");
		if(CollectionUtil.isNotEmpty(list)) {
			line.setDifferentNumber(true);
		}else {
			line.setDifferentNumber(false);
		}
		
		return line;
	}
	
	//到货验收明细
	public List getCheckTitle(){
		List titleList = new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("验收单号");
		tt.setWidth(100);
		titleList.add(tt);		
		tt=new TableTitle();
		tt.setName("code");
		tt.setDisplay("材料编码");
		tt.setWidth(100);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("name");
		tt.setDisplay("材料名称");
		tt.setWidth(100);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("type");
		tt.setDisplay("材料类别");
		tt.setWidth(80);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("model");
		tt.setDisplay("规格型号");
		tt.setWidth(80);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("unit");
		tt.setDisplay("计量单位");
		tt.setWidth(60);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("checkNumber");
		tt.setDisplay("验收数量");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("checkPrice");
		tt.setDisplay("验收金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("differentNumber");
		tt.setDisplay("材料量差");
		tt.setAlign("center");
		tt.setWidth(60);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("checkDate");
		tt.setDisplay("验收日期");
		tt.setWidth(150);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("remark");
		tt.setDisplay("验收说明");
		tt.setWidth(250);
		titleList.add(tt);
		return titleList;
	}
	/**
	 * One map per status-3 check line that references this bill. It returns null for a null bill
	 * or when there are no rows, which onExecute relies on.
	 */
	protected List getCheckDataList(SupplyDepositBillVO vo) throws BfpException {
		if(vo==null) {
			return null;
		}
		List resList=new ArrayList();
		List<SupplyMaterialsCheckLineVO> list = findByHQL("from SupplyMaterialsCheckLineVO a where a.oddNumber.oid = '"+escapeLiteral(vo.getOid())+"'"+" and a.parent.status = "+3);
		if(CollectionUtil.isNotEmpty(list)) {
			for(SupplyMaterialsCheckLineVO obj:list) {
				Map map=new HashMap();
				map.put("primary_oid", obj.getOid());
				map.put("voucherID", obj.getParent_2().getVoucherID());
				map.put("code", obj.getSupplyInfo().getCode());
				map.put("name", obj.getName());
				map.put("type", obj.getType().getName());
				map.put("model", obj.getModel());
				map.put("unit", obj.getUnit().getName());
				map.put("checkNumber", obj.getCheckNumber().toPlainString());
				map.put("checkPrice", obj.getCheckPrice().toPlainString());
				// The difference flag is sent as a disabled checkbox whose value attribute holds
				// the boolean.
				map.put("differentNumber", "<input type='checkbox' value='"+obj.isDifferentNumber()+"' offval='no' disabled='disabled'>");
				// A new formatter is made per row. SimpleDateFormat is not thread-safe, so it is
				// not shared.
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				map.put("checkDate", sdf.format(obj.getParent_2().getCheckDate()));
				map.put("remark", obj.getRemark());
				resList.add(map);
			}
			return resList;
		}else {
			return null;
		}
	}
	
	//退订单明细
	public List getCancelTitle(){
		List titleList = new ArrayList();
		TableTitle tt=new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		tt=new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("退订单号");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt=new TableTitle();
		tt.setName("code");
		tt.setDisplay("材料编码");
		tt.setWidth(100);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("name");
		tt.setDisplay("材料名称");
		tt.setWidth(100);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("type");
		tt.setDisplay("材料类别");
		tt.setWidth(80);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("model");
		tt.setDisplay("规格型号");
		tt.setWidth(80);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("unit"); 
		tt.setDisplay("计量单位");
		tt.setWidth(60);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("thisUnsubscribeNumber");
		tt.setDisplay("退订数量");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("unsubscribeDate");
		tt.setDisplay("退订日期");
		tt.setWidth(150);
		titleList.add(tt);
		tt=new TableTitle();
		tt.setName("remark");
		tt.setDisplay("退订说明");
		tt.setWidth(250);
		titleList.add(tt);
		return titleList;
	}
	/**
	 * One map per line of a status-3 unsubscribe document whose order number is this bill. It
	 * returns null when there is nothing.
	 */
	protected List getCancelDataList(SupplyDepositBillVO vo) throws BfpException {
		if(vo==null) {
			return null;
		}
		List resList=new ArrayList();
		List<SupplyUnsubscribeLineVO> list = findByHQL("from SupplyUnsubscribeLineVO a where a.parent.orderNumber.oid = '"+escapeLiteral(vo.getOid())+"'"+" and a.parent.status = "+3);
		if(CollectionUtil.isNotEmpty(list)) {
			for(SupplyUnsubscribeLineVO obj:list) {
				Map<String, String> map=new HashMap<String, String>();
				map.put("primary_oid", obj.getOid());
				map.put("voucherID",obj.getParent().getVoucherID());
				map.put("code",obj.getMaterialCode());
				map.put("name",obj.getMaterialName());
				map.put("type",obj.getSupplyType().getName());
				map.put("model",obj.getModel());
				map.put("unit",obj.getUnit().getName());
				map.put("thisUnsubscribeNumber",obj.getThisUnsubscribeNumber().toPlainString());
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// A missing date or missing unsubscribe type becomes an empty cell instead of
				// failing. The remark column shows the unsubscribe type's name.
				if(obj.getParent().getUnsubscribeDate()!=null) {
					map.put("unsubscribeDate",sdf.format(obj.getParent().getUnsubscribeDate()));
				}else {
					map.put("unsubscribeDate","");
				}
				if(obj.getParent().getUnsubscribeType()!=null) {
					map.put("remark",obj.getParent().getUnsubscribeType().getName());
				}else {
					map.put("remark","");
				}
				resList.add(map);
			}
			return resList;
		}else {
			return null;
		}
	}


	/**
	 * Always returns null; this bill supplies no contract-plan information.
	 */
	@Override
	public Map getContractPlanInfo() throws BfpException {
		return null;
	}



	/**
	 * Splits assignMoney and its no-tax part over the selected products, in proportion to each
	 * product's money on the supply contract's matching subject line. It sends the result to the
	 * page as a JSON array. When the contract yields no product data, it falls back to
	 * subjectProductShare and reports the subject's product lines instead.
	 */
	@Override
	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
			throws BfpException {
		assignMoney = assignMoney == null?BigDecimal.ZERO:assignMoney;
		incomeRates = incomeRates == null?BigDecimal.ZERO:incomeRates;
		inputTax = inputTax == null?BigDecimal.ZERO:inputTax;
		// noTaxAmount is the money minus the given input tax. For example, 1130 − 130 gives
		// 1000.00.
		BigDecimal noTaxAmount = assignMoney.subtract(inputTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		JSONArray jsonArray = new JSONArray();
		List comboboxList = new ArrayList();
		SupplyDepositBillVO settle = (SupplyDepositBillVO)vo;
		ContractVO contract = settle.getSupplyContract();
		SupplyDepositBillSubjectLineVO _subject = null;
		Collection<SupplyDepositBillSubjectLineVO> subjectLines = settle.getSupplyDepositBillSubjectLine();
		// The subject line is found by oid among the bill's subject lines.
		for(SupplyDepositBillSubjectLineVO subject:subjectLines){
			if(subject.getOid().equals(subjectOid)){
				_subject = subject;
				break;
			}
		}
		int productNum = 0;
		productNum = productOids.split(",").length;
		Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = null;
		// Alteration subject lines are passed as null, so only the contract's own product
		// assignments are used.
		Map<String, Object[]> productData = getProductAssignLineData(contract, alteration_subjectLines, _subject);
		if (productData.size() > 0) {
			//获取需要分配产值的总产值
			BigDecimal totalProductAssignMoney = BigDecimal.ZERO;
			int selectedCount = 0;
			Set<Map.Entry<String, Object[]>> set = productData.entrySet();
			Iterator<Map.Entry<String, Object[]>> it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO)objs[2];
				// A product counts as selected when its oid is found in the comma-joined
				// productOids string. The same test is repeated in the second pass, so
				// selectedCount matches the number of products it handles.
				if(product != null && productOids.contains(product.getOid())){
					totalProductAssignMoney = totalProductAssignMoney.add((BigDecimal)objs[1]);
					selectedCount++;
				}
			}
			
			// n counts only selected products, because skipped entries continue before n++ runs.
			// The n-th selected product is therefore the last one.
			int n = 1;
			BigDecimal sumAssignMoney = BigDecimal.ZERO;
			BigDecimal sumContractAssignMoney = BigDecimal.ZERO; 
			BigDecimal sumNoTax = BigDecimal.ZERO;
			it = set.iterator();
			while (it.hasNext()) {
				Map.Entry<String, Object[]> entry = it.next();
				String productOid = entry.getKey();
				Object[] objs = entry.getValue();
				ProductStructLineVO product = (ProductStructLineVO)objs[2];
				if(product == null || !productOids.contains(product.getOid())){
					continue;
				}
				BigDecimal _assignMoney = BigDecimal.ZERO;
				BigDecimal price = BigDecimal.ZERO;
				BigDecimal newNumber = (BigDecimal)objs[0];
				BigDecimal noTax = BigDecimal.ZERO;
				//按结算金额最后一条数据直接取剩余金额，不按比例分配
				if(n != selectedCount){
					// This is a share in proportion to the product's money weight, rounded half-up
					// to 2 places. For example, 1000 × 300 / 900 = 333.33. When the selected
					// products total zero, the split is equal among them.
					BigDecimal shareBase = isBigDecimalZERO(totalProductAssignMoney) ? (BigDecimal)objs[1] : BigDecimal.ONE;
					BigDecimal shareTotal = isBigDecimalZERO(totalProductAssignMoney) ? totalProductAssignMoney : new BigDecimal(selectedCount);
					_assignMoney = (assignMoney
							.multiply(shareBase))
							.divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
					sumAssignMoney = sumAssignMoney.add(_assignMoney);
					
					noTax = (noTaxAmount
							.multiply(shareBase))
							.divide(shareTotal, 2, BigDecimal.ROUND_HALF_UP);
					sumNoTax = sumNoTax.add(noTax);
				}else{
					// The last product takes whatever is left, so the parts add up exactly. For
					// example, 1000 over three equal weights gives 333.33, 333.33 and 333.34.
					_assignMoney = assignMoney.subtract(sumAssignMoney);
					noTax = noTaxAmount.subtract(sumNoTax);
				}
				Map map = new HashMap();
				// Tax is derived as money minus no-tax per product, so the product taxes also add
				// up to the total tax.
				BigDecimal tax = _assignMoney.subtract(noTax);
				map.put("inputTax", tax);
				map.put("noTaxAmount", noTax);

				// A product with no quantity or a zero quantity gets unit price 0 instead of a
				// division error.
				if ((newNumber == null) || (newNumber.compareTo(new BigDecimal(0)) == 0)) {
					price = new BigDecimal(0);
				} else {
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
		jsonArray = JSONArray.fromObject(comboboxList);
		
		if(jsonArray.size() == 0){
			// This fallback rewrites the subject line's product assignments before they are read
			// back.
			subjectProductShare(_subject,productOids,settle,"SupplyDepositBillSubjectLineVO");
			Collection<IAssignProduct> pls = _subject.getAssignProductLines();
			
			if (pls != null && !pls.isEmpty()) {
				Map map = null;
				for (IAssignProduct pl : pls) {
					if (pl.getProductStruct() != null)
				    {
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
			if(jsonArray.size() == 0){
				addInitData("returnValue", null);
			}else{
				addInitData("returnValue", jsonArray.toString());
			}
		}else{
			addInitData("returnValue", jsonArray.toString());
		}
	}
		
	
	/**
	 * Distributes a subject line's assignMoney over product-structure lines and updates the line's
	 * product-assignment collection in place. The share per product comes from
	 * ContractBaseMain.subjectAutoShare. Existing lines are updated or removed, missing ones are
	 * created, and the collection is set back on the subject line.
	 */
	public void subjectProductShare(IAssignSubject l,String productOids,IAssignObject parent,String mclasscode) throws BfpException {
    	ContractBaseMain contractBase = new ContractBaseMain();
		Collection<IAssignProduct> pls = l.getAssignProductLines();
		
		// With no products given, the product list is the products already assigned, or else the
		// leaf products recorded against the subject's project subject.
		if(StringUtils.isEmpty(productOids)){
			productOids = "";
			if (pls != null && !pls.isEmpty()) {
				for (IAssignProduct p : pls) {
					if (p != null && p.getProductStruct() != null) {
						productOids += p.getProductStruct().getOid() + ",";
					}
				}
			} else {
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				ServiceParam param2 = new ServiceParam();
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid where pl.fleaf=1 and pr.fsubject='" + escapeLiteral(l.getProjectSubject().getOid()) + "'");
				param2.setParamType(String.class);
				paramList2.add(param2);
				List list = (List)InvokeCtrlService("findBySql", paramList2);
				if ((list != null) && (!list.isEmpty())) {
					Iterator it = list.iterator();
					while (it.hasNext()) {
						List ls = (List)it.next();
						if ((ls != null) && (ls.get(0) != null)) {
							productOids = productOids + ls.get(0).toString() + ",";
						}
					}
				}
			}
			// Drops the trailing comma left by the loops.
			if (StringUtils.isNotEmpty(productOids)) {
				productOids = productOids.substring(0, productOids.length() - 1);
			}
		}
		BigDecimal money = l.getAssignMoney() == null ? BigDecimal.ZERO : l.getAssignMoney();
		BigDecimal rate = l.getIncomeRates() == null ? BigDecimal.ZERO : l.getIncomeRates();
		
		// Splits the money at the rate, read as a percentage. For example, 1130 at rate 13 gives
		// 113000 / 113 = 1000.00 no-tax and 130.00 tax.
		BigDecimal noTax = (money.multiply(new BigDecimal(100))).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
		BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP);
		
		l.setAssignMoney(money);
		l.setNoTaxAmount(noTax);
		l.setInputTax(tax);
		Map map = contractBase.subjectAutoShare(l.getProjectSubject(), productOids, BigDecimal.ZERO, BigDecimal.ZERO, money, rate,tax);

		if ((pls == null) || (pls.isEmpty())) {
			pls = new HashSet();
		}
		Map existMap = new HashMap();
		Map noExistMap = new HashMap();
		for (Iterator it = pls.iterator(); it.hasNext();) {
			IAssignProduct p = (IAssignProduct)it.next();
		
			if (p.getProductStruct() != null) {
				// Selected existing lines are refreshed. A line whose oid has exactly 18
				// characters gets oprStatus 2 and a new update time; any other line gets oprStatus
				// 1.
				if (productOids.contains(p.getProductStruct().getOid())) {
					existMap.put(p.getProductStruct().getOid(), p);
					if ((p.getOid() != null) && (p.getOid().length() == 18)) {
						p.setOprStatus((short)2);
						p.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
					} else {
						p.setOprStatus((short)1);
					}
					Map info = (Map)map.get(p.getProductStruct().getOid());
					p.setAssignMoney(info == null ? BigDecimal.ZERO : (BigDecimal)info.get("money"));
					p.setNoTaxAmount(info == null ? BigDecimal.ZERO : (BigDecimal)info.get("noTaxAmount"));
					p.setInputTax(info == null ? BigDecimal.ZERO : (BigDecimal)info.get("inputTax"));
					p.setAddInfo("shareRate", info == null ? BigDecimal.ZERO : info.get("shareRate"));
					
					// A non-leaf product's figures become the sum of every entry whose struid
					// starts with its own struId, so a parent carries its children's totals.
					if (!p.getProductStruct().isLeaf() && map != null) {
						Set set = map.keySet();
						BigDecimal sum = BigDecimal.ZERO;
						BigDecimal sumNo = BigDecimal.ZERO;
						BigDecimal sumTax = BigDecimal.ZERO;
						for (Iterator np = set.iterator(); np.hasNext();) {
							String key = (String)np.next();
							Map nmap = (Map)map.get(key);
							String struid = (String)(nmap.get("struid") == null ? "" : nmap.get("struid"));
							if (struid.startsWith(p.getProductStruct().getStruId())) {
								sum = sum.add(nmap.get("money") == null ? BigDecimal.ZERO : (BigDecimal)nmap.get("money"));
								sumNo = sumNo.add(nmap.get("noTaxAmount") == null ? BigDecimal.ZERO : (BigDecimal)nmap.get("noTaxAmount"));
								sumTax = sumTax.add(nmap.get("inputTax") == null ? BigDecimal.ZERO : (BigDecimal)nmap.get("inputTax"));
							}
						}
						p.setAssignMoney(sum);
						p.setNoTaxAmount(sumNo);
						p.setInputTax(sumTax);
					}
				} else {
					// An unselected line with oprStatus 1 is removed from the collection; any
					// other unselected line is marked oprStatus 3.
					if (p.getOprStatus() == 1) {
						it.remove();
					} else {
						p.setOprStatus((short)3);
					}
				}
			}
		}
		String assginProductCode = "";
		// Only this class code is handled; it selects the bill's own assign-line class for the new
		// lines.
		if(mclasscode.equals("SupplyDepositBillSubjectLineVO")){
			assginProductCode = new SupplyDepositBillAssignLineVO().getMClassCode();
		}
		List<ProductStructLineVO> list_Product = contractBase.getProductStructLineVOs(l.getCostproject());
		Set<String> keys = map.keySet();
		for (String pOid : keys) {
			// Creates lines only for products the share map has that are not already present. When
			// productOids is non-empty, they must also be named in it.
			if (((!StringUtils.isEmpty(productOids)) && (!productOids.contains(pOid))) || (existMap.get(pOid) != null)) {
				continue;
			}
			Map info = (Map)map.get(pOid);
			MClass clazz = getMClass(assginProductCode);
			IDetailValueObject detailValueObject = null;
			try {
				// The VO class is loaded by name from the MClass package, ".vo.", the code and
				// "VO". Any failure becomes a BfpException.
				detailValueObject = (IDetailValueObject)Class.forName(clazz.getPackageName() + ".vo." + clazz.getCode() + "VO").newInstance();
				detailValueObject.setMClass(clazz);
				BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
				detailValueObject.setOprStatus((short)1);
			} catch (ClassNotFoundException ex) {
				throw new BfpException(clazz.getCode() + "VO class not found!",
						ex);
			} catch (Exception ex) {
				throw new BfpException(clazz.getCode() + "VO class initial error!",
						ex);
			}
			detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			detailValueObject.setCreateTime(new Timestamp(System.currentTimeMillis()));
			detailValueObject.setCreator(this.getUser());
			detailValueObject.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
			IAssignProduct caspalvo = (IAssignProduct)detailValueObject;
			caspalvo.setProductStruct(contractBase.getProductStructLine(list_Product, pOid));
			caspalvo.setAssignMoney((BigDecimal)info.get("money"));
			caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
			caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
			caspalvo.setAddInfo("shareRate", info.get("shareRate"));
			try {
				// The parent link is set through OGNL by property name. A failure is only printed,
				// and the line is still added.
				Ognl.setValue("parent", caspalvo, l);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			caspalvo.setOprStatus((short)1);
			pls.add(caspalvo);
		}
		l.setAssignProductLines(pls);
	}
	
	/**
	 * Returns true only for a non-null value that compareTo finds different from zero, so 0.00
	 * counts as zero. productAutoShare uses the true case for proportional shares.
	 */
	public boolean isBigDecimalZERO(BigDecimal b){
		if(b == null || b.compareTo(BigDecimal.ZERO) == 0)return false;
		else return true;
	}
	
	/**
	 * Doubles single quotes for use inside quoted SQL/HQL literals, so a'b becomes a''b. Null
	 * stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * Gathers, per product oid, the summed quantity, summed money and the product itself as
	 * {number, money, product}. Sources are the product assignments under the contract subject
	 * lines, and under alteration subject lines, that match the given bill subject line. For
	 * example, two lines for one product with 2/100 and 3/150 give {5, 250, product}.
	 */
	private Map<String, Object[]> getProductAssignLineData(ContractVO contract, Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines, SupplyDepositBillSubjectLineVO line_){
		Map<String, Object[]> productData = new HashMap<String, Object[]>();
		boolean isProjectAccount = true;
		
		Collection<SubjectLineVO> contract_subjectLines = null;
		
		if(contract != null){
			// A contract with no ProjectVO is matched on company subjects, otherwise on project
			// subjects.
			if(contract.getProjectVO() == null)isProjectAccount = false;
			contract_subjectLines = contract.getLine("subjectLine");
		}
		
		Collection<ContractProductAssignLineVO> contractProductAssignLines = null;
		Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines  = null;
		
		if(CollectionUtils.isNotEmpty(contract_subjectLines)){
			for(SubjectLineVO contract_subjectLine:contract_subjectLines){
				if(isProjectAccount){
					if(contract_subjectLine == null || line_ == null || 
						contract_subjectLine.getProjectSubject() == null || line_.getProjectSubject() == null || 
						!contract_subjectLine.getProjectSubject().getOid().equals(line_.getProjectSubject().getOid())){
						continue;
					}
				}else{
					if(contract_subjectLine == null || line_ == null || 
						contract_subjectLine.getCompanySubject() == null || line_.getCompanySubject() == null || 
						!contract_subjectLine.getCompanySubject().getOid().equals(line_.getCompanySubject().getOid())){
						continue;
					}
				}
				Collection<ContractProductAssignLineVO> contractProductAssignLines2 = contract_subjectLine.getLine("contractProductAssignLine");
				if(contractProductAssignLines2 == null){
					continue;
				}
				// The first matching collection becomes the accumulator, and later ones are
				// appended to it.
				if(contractProductAssignLines == null){
					contractProductAssignLines = contractProductAssignLines2;
					continue;
				}else{
					contractProductAssignLines.addAll(contractProductAssignLines2);
				}
			}
		}
		if(CollectionUtils.isNotEmpty(alteration_subjectLines)){
			for(ContractAlterationVSubjectLineVO alterationSubject:alteration_subjectLines){
				if(isProjectAccount){
					if(alterationSubject == null || line_ == null || 
						alterationSubject.getProjectSubject() == null || line_.getProjectSubject() == null || 
						!alterationSubject.getProjectSubject().getOid().equals(line_.getProjectSubject().getOid())){
						continue;
					}
				}else{
					if(alterationSubject == null || line_ == null || 
						alterationSubject.getCompanySubject() == null || line_.getCompanySubject() == null || 
						!alterationSubject.getCompanySubject().getOid().equals(line_.getCompanySubject().getOid())){
						continue;
					}
				}
				Collection<ContractAlterationVProductAssignVO> alterationProductAssignLines2 = alterationSubject.getLine("contractAlterationVProductAssign");
				if(alterationProductAssignLines2 == null){
					continue;
				}
				if(alterationProductAssignLines == null){
					alterationProductAssignLines = alterationProductAssignLines2;
					continue;
				}else{
					alterationProductAssignLines.addAll(alterationProductAssignLines2);
				}
			}
		}
		if(CollectionUtils.isNotEmpty(contractProductAssignLines)){
			for(ContractProductAssignLineVO contractProductLine:contractProductAssignLines){
				ProductStructLineVO product = contractProductLine.getProduct();
				if(product == null){
					continue;
				}
				BigDecimal money = contractProductLine.getMoney() == null?BigDecimal.ZERO:contractProductLine.getMoney();
				BigDecimal number = contractProductLine.getSum() == null?BigDecimal.ZERO:contractProductLine.getSum();
				
				Object[] objs = productData.get(product.getOid());
				if(objs == null){
					productData.put(product.getOid(), new Object[]{number, money, product});
				}else{
					objs[0] = ((BigDecimal)objs[0]).add(number);
					objs[1] = ((BigDecimal)objs[1]).add(money);
				}
			}
		}
		
		if(CollectionUtils.isNotEmpty(alterationProductAssignLines)){
			for(ContractAlterationVProductAssignVO alterationProductLine:alterationProductAssignLines){
				ProductStructLineVO product = alterationProductLine.getProduct();
				if(product == null){
					continue;
				}
				BigDecimal money = alterationProductLine.getMoney() == null?BigDecimal.ZERO:alterationProductLine.getMoney();
				BigDecimal number = alterationProductLine.getSum() == null?BigDecimal.ZERO:alterationProductLine.getSum();
				
				Object[] objs = productData.get(product.getOid());
				if(objs == null){
					productData.put(product.getOid(), new Object[]{number, money, product});
				}else{
					objs[0] = ((BigDecimal)objs[0]).add(number);
					objs[1] = ((BigDecimal)objs[1]).add(money);
				}
			}
		}
		return productData;
	}
	
	/**
	 * Binds the request first so the warning check sees the values on the page, then returns the
	 * superclass result on returnValue.
	 */
	public void checkWarnInfo() throws BfpException {
		setUiEvent(true);
		parseModeal();
		addInitData("returnValue", super.checkWarnInfo((IShareObject)getValueObject()));
	}
	
	/**
	 * Checks the bill against contract-plan and subject-amount rules and returns a comma-separated
	 * answer on returnValue. A subject line whose plan balance is below zero stops the check at
	 * once with a "-name-(...)^level" answer. Otherwise, when the bill has a contract plan, it
	 * reports: whether the order total is over the plan amount, whether the subject amounts differ
	 * from the order total, and whether any subject line has unassigned money. With no contract
	 * plan, returnValue is not set.
	 */
	public void checkTotalAmount() throws BfpException {
		setUiEvent(true);
		String rs="";
		SupplyDepositBillVO vo=(SupplyDepositBillVO)this.getValueObject();
		
		ProjectVO project = (ProjectVO)vo.getProject();
		boolean enableSubjectNot =  CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(), project);
		
		
		boolean enableUnitpriceCost =  CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), project);
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), project);
		ContractSettingsVO cSet = ContractSettingsUtil.getInstance().getContractSettings(vo.getCompany(),project);
		Collection<SupplyDepositBillSubjectLineVO> coll = vo.getSupplyDepositBillSubjectLine();
		if(coll!=null&&!coll.isEmpty()){
			for(SupplyDepositBillSubjectLineVO line : coll){
				if(line.getOprStatus()==3){
					continue;
				}
				if(line.getCostproject()==null){
					continue;
				}
				// The flags are replaced with each cost project's settings, so the later checks
				// use those of the last line processed that has a cost project.
				enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), line.getCostproject());
				enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(), line.getCostproject());

				// balanceHandleMode defaults to 2. Only mode 1 takes the savingsTax amount; any
				// other mode takes planSurplus.
				Short balanceHandleMode = (Short)line.getAddInfo("balanceHandleMode");
				balanceHandleMode = balanceHandleMode == null?(short)2:balanceHandleMode;
				BigDecimal amount = balanceHandleMode == 1?((BigDecimal)line.getAddInfo("savingsTax")):line.getPlanSurplus();
				short balanceHandleModeJC = (Short)(line.getAddInfo("balanceHandleModeJC") == null ? (short)0:line.getAddInfo("balanceHandleModeJC"));
				// Moves on unless the amount is below zero or balanceHandleModeJC is 1, and the
				// line has a contract-plan oid.
				if((!NumberUtils.lessZero(amount) && balanceHandleModeJC != 1) || StringUtils.isEmpty(line.getContractPLanoid())){
					continue;
				}
				String sql = "select  book.fname name from tContractPlanBook book   where book.fOid='"+escapeLiteral(line.getContractPLanoid())+"'";
				List list = findBySQLMap(sql);
				String name = "";
				if(list != null && !list.isEmpty()){
					Map map = (Map)list.get(0);
					name = (String)map.get("name");
				}
				String subjectName = line.getProjectSubject() == null ? "":line.getProjectSubject().getName();
				String costpName = line.getCostproject() == null?"":line.getCostproject().getName();
				// The level comes from the contract settings. The two false fields mean the later
				// subject checks were not run.
				addInitData("returnValue", "-" + name + "-(" + costpName + subjectName + ")^"+cSet.getContractPlanCheckLevel()+","+false+","+false+","+subjectName+",");
				return;
			}
		}
		ContractPlanBookVO bookVO=vo.getContractPlan();
		if(bookVO!=null) {
			List listParam1=new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(vo);
			param1.setParamType(ContractVO.class);
			listParam1.add(param1);
			
			BigDecimal orderTotal=BigDecimal.ZERO;
			Collection<SupplyDepositBillLineVO> lineVOs = vo.getSupplyDepositBillLine();
			if(CollectionUtil.isNotEmpty(lineVOs)) {
				for(SupplyDepositBillLineVO supplyDepositBillLineVO:lineVOs) {
					orderTotal=orderTotal.add(supplyDepositBillLineVO.getBillAmount());
				}
			}
			
			// The plan amount compared with the unrounded sum of billAmount over the bill's lines.
			BigDecimal amount = bookVO.getAmount();
			BigDecimal sum = BigDecimal.ZERO;
			boolean contractAmountAndsubject = false;
			boolean unStanfAmountisZero = false;
			String subjectName ="";
			String costpName = "";
			Collection<SupplyDepositBillSubjectLineVO> subjectlines = vo.getSupplyDepositBillSubjectLine();
			if(subjectlines != null && subjectlines.size() >0){
				for(Iterator iterator = subjectlines.iterator();iterator.hasNext();){
					SupplyDepositBillSubjectLineVO subjectline = (SupplyDepositBillSubjectLineVO)iterator.next();
					if(subjectline.getOprStatus() == 3){
						continue;
					}
					BigDecimal subjectamount = subjectline.getAmount() == null?BigDecimal.ZERO:subjectline.getAmount();
					sum = sum.add(subjectamount);
					BigDecimal unStanfAmount = subjectline.getUnAssianMoney() == null?BigDecimal.ZERO:subjectline.getUnAssianMoney();
					// A subject line with non-zero unassigned money sets the flag when unit-price
					// cost is enabled and enableSubjectNot is off. The last such line gives the
					// subject and cost-project names.
					if(enableUnitpriceCost && !enableSubjectNot && unStanfAmount.compareTo(BigDecimal.ZERO) != 0){
						unStanfAmountisZero = true;
						if (vo.getProject() != null) {
							subjectName = subjectline.getProjectSubject() == null?"":subjectline.getProjectSubject().getName();
							costpName = subjectline.getCostproject() == null?"":subjectline.getCostproject().getName();
						}else {
							subjectName = subjectline.getCompanySubject() == null?"":subjectline.getCompanySubject().getName();
						}
					}
				}
				// Flags a mismatch when the order total differs from the sum of amounts on subject
				// lines not in oprStatus 3.
				if(enableUnitpriceCost && !enableSubjectNot && orderTotal.compareTo(sum) != 0){
					contractAmountAndsubject = true;
				}
			}
			
			// The first field is the plan name only when contract-plan checking is on and the
			// order total is over the plan amount; otherwise it is "false".
			if(enableContractPlan){
				if(orderTotal.compareTo(amount)>0) {
					addInitData("returnValue",bookVO.getName()+","+contractAmountAndsubject+","+unStanfAmountisZero+","+subjectName+","+costpName);
				}else {
					addInitData("returnValue","false,"+contractAmountAndsubject+","+unStanfAmountisZero+","+subjectName+","+costpName);
				}
			}else {
				addInitData("returnValue","false,"+contractAmountAndsubject+","+unStanfAmountisZero+","+subjectName+","+costpName);
			}
		}
	}
	
	/**
	 * For the material-line table, it re-reads the detail rows from the value stack, sorts them by
	 * index, drops rows in oprStatus 3 and renumbers the rest from 1. For example, indexes 1, 2
	 * (oprStatus 3) and 3 become 1 and 2.
	 */
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		String propertyStr = getParameter("property")==null? "":getParameter("property").toString();
		if(StringUtils.isNotEmpty(propertyStr) && "supplyDepositBillLine".equals(propertyStr)) {
			Collection dataList = ((Collection)ActionContext.getContext().getValueStack().findValue("model.detailTableData"));
			if(dataList!=null) {
				List detailTableData = new ArrayList<SupplyDepositBillLineVO>(dataList);
				CollectionUtils.sort3(detailTableData, new String[]{"index"}, false);
				int i=1;
				for(Iterator it=detailTableData.iterator();it.hasNext();) {
					DetailValueObject line = (DetailValueObject)it.next();
					if(line!=null&&line.getOprStatus()==3){
						it.remove();
					}else {
						line.setIndex(i++);
					}
				}
				addInitData("detailTableData", detailTableData);
			}
		}
		
	}
	
	/**
	 * Sets the widths of the checkNum, checkAmount and differentNumber columns of the
	 * material-line table: type "4" gives them 80, 120 and 80, and any other type gives 0. It only
	 * acts when a value object with a line collection is present.
	 */
	public MUIItem tableMUIItem(String property,String type) throws BfpException{
		MUIItem tableItem = super.getTableMUIItem(property);
		if(tableItem != null && "supplyDepositBillLine".equals(property) && this.getValueObject()!=null){
			// The item list first seen is kept under "oldList", so later calls always start from
			// the same items.
			if(tableItem.getAddInfo("oldList") == null){
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			}
			// The copy holds the same item objects, so width changes land on the shared
			// MSubPropertyItem instances that the table item uses.
			List subPropertyItemList = new ArrayList((List)tableItem.getAddInfo("oldList"));
			SupplyDepositBillVO vo=(SupplyDepositBillVO)getValueObject();
			if(vo!=null && vo.getSupplyDepositBillLine() != null){
				for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
					MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
					if (item != null) {
						String valueName = item.getMProperty().getCode();
						if ("checkNum".equals(valueName)) {
							if ("4".equals(type))
								item.setWidth(80);
							else
								item.setWidth(0);
						}
						if ("checkAmount".equals(valueName)) {
							if ("4".equals(type))
								item.setWidth(120);
							else
								item.setWidth(0);
						}
						if ("differentNumber".equals(valueName)) {
							if ("4".equals(type))
								item.setWidth(80);
							else
								item.setWidth(0);
						}
					}
				}
				
			}

		}
		return tableItem;
	}

	
}
