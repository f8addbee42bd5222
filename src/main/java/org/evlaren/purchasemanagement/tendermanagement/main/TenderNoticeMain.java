/*
 * Backs the tender notice voucher screens: actions are routed through execAction and
 * getExecActionResult, and each handler reads the current TenderNoticeVO, calls backend control
 * services through InvokeCtrlService with positional ServiceParam lists, and hands results to the
 * page through addInitData or enrollOprValueObject. Lookup prompts for purchase plans, departments
 * and suppliers are narrowed by putting where-clause fragments and fixed parameters into the
 * activity context. getPurchasePlanChange, changeTenderDepartment and whetherDuplicate call
 * parseModeal before getValueObject, so they work on the values just submitted by the form.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileNewVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeSupplierLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TenderNoticeMain extends PVoucherWithAttachmentMain implements ITenderNoticeMain{

	/**
	 * The detail table is bound to tenderNoticeLine, while the editable table is bound to
	 * tenderNoticeSupplierLine, the same key that getPurchasePlanChange resets with setLine.
	 */
	public String getDetailProperty(){
		return "tenderNoticeLine";
	}
	public String getEditDetailProperty() {
		return "tenderNoticeSupplierLine";
	}
	
	/**
	 * The initialDetail result appends the request's "property" parameter, so property
	 * "tenderNoticeSupplierLine" yields "mntDetailInitialtenderNoticeSupplierLine";
	 * getPurchasePlanChange re-renders the input view "mntInput".
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");
		}
		if("getPurchasePlanChange".equals(action.getCode())){
			return "mntInput" ;
		}
	
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	public void execAction(MAction action) throws BfpException {
		// For showInformation, initialDetail runs before the base dispatch, and editTableActions
		// is set to null only after the base dispatch has run.
		if("showInformation".equals(action.getCode())){
			initialDetail();
			super.execAction(action);
			this.addInitData("editTableActions",null);
		}else{
			super.execAction(action);
		}
	}
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Blanks actionList after the base initialization has filled the detail data.
		this.addInitData("actionList", null);
	}
	public void showInformation() throws BfpException {
		super.showInformation();
		TenderNoticeVO tnvo = (TenderNoticeVO)this.getCurrentValueObject();
		// Every value added below, the tender file keys and the formatted dates alike, is
		// published only when the notice has a purchase plan.
		if(tnvo.getPurchasePlan()!= null){
			PurchasePlanVO ppvo = tnvo.getPurchasePlan();
			if(ppvo!=null){
				List<ServiceParam> paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(ppvo.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				
				// The tender file is looked up by the plan's oid, and its voucher ID and oid are
				// exposed only when a record comes back.
				TenderFileNewVO result = (TenderFileNewVO) InvokeCtrlService("findTenderFileNewVOByPlanOid", paramList);
				if(result!=null){
					this.addInitData("tenderFileVoucherID", result.getVoucherID());
					this.addInitData("tenderFileOid", result.getOid());
				}
			}
			// Formatting and then re-parsing with Date.valueOf drops the time of day, so each page
			// value is a plain yyyy-MM-dd string.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			if(tnvo.getVoucherDate()!=null){
				this.addInitData("voucherDate", Date.valueOf(sdf.format(tnvo.getVoucherDate())).toString());
			}
			if(tnvo.getBulletinTime()!=null){
				this.addInitData("bulletinTime", Date.valueOf(sdf.format(tnvo.getBulletinTime())).toString());
			}
			if(tnvo.getQualificationTime()!=null){
				this.addInitData("qualificationTime", Date.valueOf(sdf.format(tnvo.getQualificationTime())).toString());
			}
			if(tnvo.getGiveStandardTime()!=null){
				this.addInitData("giveStandardTime", Date.valueOf(sdf.format(tnvo.getGiveStandardTime())).toString());
			}
			if(tnvo.getOverStandardTime()!=null){
				this.addInitData("overStandardTime", Date.valueOf(sdf.format(tnvo.getOverStandardTime())).toString());
			}
			if(tnvo.getRatingStandardTime()!=null){
				this.addInitData("returnStandardTime", Date.valueOf(sdf.format(tnvo.getRatingStandardTime())).toString());
			}
			if(tnvo.getStartStandardTime()!=null){
				this.addInitData("startStandardTime", Date.valueOf(sdf.format(tnvo.getStartStandardTime())).toString());
			}
			if(tnvo.getRatingStandardTime()!=null){
				this.addInitData("ratingStandardTime", Date.valueOf(sdf.format(tnvo.getRatingStandardTime())).toString());
			}
			if(tnvo.getSetStandardTime()!=null){
				this.addInitData("setStandardTime", Date.valueOf(sdf.format(tnvo.getSetStandardTime())).toString());
			}
		}
	}
		
	//========================= 初始化VO对象=============================
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new notice defaults its gestor to the logged-in user's staff record, its company to
		// the current company and its voucher date to today; the format and valueOf round trip
		// strips the time part.
		TenderNoticeVO tnvo = (TenderNoticeVO) super.createNewValueObject();
		tnvo.setGestor(getUser().getStaff());
	    String date = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) ;
	    tnvo.setVoucherDate(Date.valueOf(date));
	    tnvo.setCompany(this.getCompany());
		return tnvo;
	}
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException{
		// The service takes positional arguments, class code first and oid second;
		// setParamProperty builds the same two-element list.
		List<ServiceParam> paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
		return result;
	}
	// 转义查询条件中的单引号
	private static String quoteSafe(String value){
		return value == null ? null : value.replace("'", "''");
	}
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		TenderNoticeVO tnvo = (TenderNoticeVO) this.getValueObject() ;
		String component = this.getParameter("component");
		// The purchase plan prompt is locked to the notice's project. It offers only plans with
		// status 3, with the same project (or no project when the notice has none), and with
		// purchaseForm 1 or 2. Their executionStatus must be 1, or 3 with a matching auditing
		// record. Plans already referenced by a tender notice in status 1 or 2 are left out.
		if(component!=null && component.equals("purchasePlan")){
			Map viewSchemeParam = new HashMap() ;
	    	viewSchemeParam.put("project",tnvo.getProject());
	    	this.getBfpActivityContext().put("promptParam",viewSchemeParam);
	    	Map readOnly = new HashMap();
		    readOnly.put("project", true);
		    this.getBfpActivityContext().put("viewSchemeStatus", readOnly);
			// 采购计划选择的过滤条件
			String where_ = " and PurchasePlanVO.status  = 3 " ;
		    if(tnvo.getProject()!=null){
		    	where_+=" and PurchasePlanVO.project.oid = '" + quoteSafe(tnvo.getProject().getOid())+"'" ;
		    }else{
				where_+=" and PurchasePlanVO.project.oid is null ";
		    }
			where_+=" and PurchasePlanVO.purchaseForm in (1,2)" ;
			where_+=" and "
			+" ( PurchasePlanVO.executionStatus=1"
			+" or( PurchasePlanVO.executionStatus=3  and PurchasePlanVO.oid in ( " 
			+"\tselect TenderNoticeAuditingVO.oid from TenderNoticeAuditingVO TenderNoticeAuditingVO " 
			+"\twhere TenderNoticeAuditingVO.calibrationisi = true  and TenderNoticeAuditingVO.status in(1,2))) )";
			
			where_+=" and PurchasePlanVO.oid not in ( select TenderNoticeVO.purchasePlan.oid"+
			" from TenderNoticeVO TenderNoticeVO "+
			"\twhere (TenderNoticeVO.status = 1 or TenderNoticeVO.status = 2) " +
			" and TenderNoticeVO.purchasePlan.oid is not null ) ";
			getBfpActivityContext().put("promptParamCustomWhere", where_);
		}
		if(component!=null && "tenderDepartment".equals(component)){
			String detp_oid = "";
			String svo_oid = "";
			// Without a tender charger the prompt is refused. When the charger has no department,
			// detp_oid stays "", so only the charger's part-time departments can match.
			if(tnvo.getTenderCharger() == null){
				throw new BizException("招标负责人不能为空！");
			}
			if(tnvo.getTenderCharger().getDepartment()!=null){
				detp_oid = tnvo.getTenderCharger().getDepartment().getOid();
			}
			svo_oid = tnvo.getTenderCharger().getOid();
			getBfpActivityContext().put("promptParamCustomWhere", 
					   " and DepartmentVO.oid = '" +  quoteSafe(detp_oid) +  "' "+
					   " or DepartmentVO.oid in " 
					   + "(select PartTimeInformationVO.partTimeDepartment.oid from PartTimeInformationVO PartTimeInformationVO "+
					   "where  PartTimeInformationVO.parent = '" + quoteSafe(svo_oid) +"' )");
		}
		// The else pairs only with this supplier check, so purchasePlan, tenderDepartment and
		// every other component still reach the base handler after the custom context entries are
		// put.
		if(component!=null && "supplier".equals(component)){
			Map params = new HashMap();
			params.put("certifiedProvider", true);
			getBfpActivityContext().put("promptParam",params);
		}else{
			super.setQeruySchemeParam();
		}
		// Whenever no exception was thrown, the call reports "true".
		this.addInitData("returnValue", "true") ;
	}
	//=== 采购计划改变后，带出的没有实体关联字段信息===============
	public void getPurchasePlanChange() throws BfpException{
		this.parseModeal();
		TenderNoticeVO tnvo =  (TenderNoticeVO) this.getValueObject();
		// The supplier lines are always replaced by this empty set, so picking or clearing a plan
		// discards any supplier rows already entered.
		Collection<TenderNoticeSupplierLineVO> tnslvo_col = new HashSet<TenderNoticeSupplierLineVO>() ;
		if(tnvo!=null){
			if(tnvo.getPurchasePlan()!=null){
				PurchasePlanVO ppvo = tnvo.getPurchasePlan() ;
				tnvo.setPurchasefrom(ppvo.getPurchaseForm()) ;
				tnvo.setPurchaseType(getPurchaseTypecon(ppvo.getPurchaseType())) ;
				// Contract type, purchase man and purchase department fall back to "," when the
				// plan lacks the linked entity.
				tnvo.setContractType(ppvo.getContractCatalog()==null?",":ppvo.getContractCatalog().getName()) ;
				tnvo.setProject((ProjectVO)ppvo.getProject()) ;
				tnvo.setPurchaseMan(ppvo.getFormulateMan()==null?",":ppvo.getFormulateMan().getName());
				tnvo.setPurchaseDept(ppvo.getFormulateDepart()==null?",":ppvo.getFormulateDepart().getName());
			}else{
				// With no plan selected, purchasefrom becomes -1 and the copied text fields are
				// blanked, the same reset that changeProject applies.
				tnvo.setPurchasefrom(Short.parseShort("-1")) ;
				tnvo.setPurchaseType("") ;
				tnvo.setContractType("") ;
				tnvo.setPurchaseMan("");
				tnvo.setPurchaseDept("");
			}
		}
		tnvo.setLine("tenderNoticeSupplierLine", tnslvo_col);
		this.addInitData("oprValueObject", tnvo);
		initEditUI();
		initialData();
	}
	/**
	 * Maps the purchase type codes 1, 2 and 3 to fixed labels; any other code yields "".
	 */
	public String getPurchaseTypecon(short pType){
		String result = "";
		if(pType==2){
			result = "公司采购" ;
		}else if(pType==3){
			result = "项目集中采购" ;
		}else if(pType==1){
			result = "项目采购" ;
		}else{
			result = "" ;
		}
		return result;
	}
	public void changeTenderNoticeSupplierLine() throws BfpException{
		this.setUiEvent(true);
		//供应商供应管理类别 ；供应商等级； 联系人；联系电话； 联系人岗位；签订合同的情况
		String result = "";
		// Returns six comma-terminated fields in a fixed order: provider class name, supplier
		// level name, linkman, telephone, linkman post and the contract count. A missing value
		// leaves an empty slot, e.g. "A,,B,C,D,2,". An empty oid or an unknown provider returns
		// "".
		String pd_oid = getParameter("oid");
		if(pd_oid != null && !"".equals(pd_oid)){
			ProviderDirectoryVO pdvo = (ProviderDirectoryVO) this.InvokeCtrlService("findByPrimaryKey", 
					setParamProperty("ProviderDirectoryVO",pd_oid));
			if(pdvo!=null){
				result += (pdvo.getProviderClass()==null)?",":pdvo.getProviderClass().getName()+",";//供应商供应管理类别
				result += (pdvo.getSuppliersLevel()==null)?",":pdvo.getSuppliersLevel().getName()+",";//供应商等级
				result += (pdvo.getLinkman()==null)?",":pdvo.getLinkman()+",";//联系人
				result += (pdvo.getLinkmanTelphone()==null)?",":pdvo.getLinkmanTelphone()+",";//联系电话
				result += (pdvo.getLinkmanPost()==null)?",":pdvo.getLinkmanPost()+",";//联系人岗位
				List<ServiceParam> splist = new ArrayList<ServiceParam>() ;
				splist.add(new ServiceParam(pd_oid, String.class)) ;
				int num = (Integer)this.InvokeCtrlService("findContractByProviderOid", splist) ; 
				result += (num)+",";//签订合同的情况
			}
		}
		this.addInitData("returnValue", result) ;
	}
	
	/**
	 * Packs property then value as two String parameters, matching the class-code-and-oid order
	 * that findByPrimaryKey expects.
	 */
	public List<ServiceParam> setParamProperty(String property ,String value){
		List<ServiceParam> splist = new ArrayList<ServiceParam>() ;
		ServiceParam sp1 = new ServiceParam() ;
		sp1.setParamType(String.class) ;
		sp1.setParam(property) ;
		splist.add(sp1) ;
		ServiceParam sp2 = new ServiceParam() ;
		sp2.setParamType(String.class) ;
		sp2.setParam(value) ;
		splist.add(sp2) ;
		return splist ;
	}
	public void changeTenderDepartment() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal() ; 
		String result = "";//招标部门名字,oid
		TenderNoticeVO tnvo = (TenderNoticeVO) this.getValueObject() ;
		if(tnvo!=null && tnvo.getTenderCharger() != null){
			// When a firm position was submitted, the department is derived from that position
			// rather than from the charger's own department.
			String firmPostionOid = getParameter("model.oprValueObject.tenderCharger_firmPosition");
			if(!StringUtils.isEmpty(firmPostionOid)){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
				paramList.add(param);
				param = new ServiceParam(firmPostionOid,String.class);
				paramList.add(param);
				FirmPositionVO firmPositionVO = (FirmPositionVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
				if(firmPositionVO != null){
					OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
					// Walks up superOrgUnit through nested firm positions and stops at the first
					// non-position unit, or after 50 steps, so even a looping chain ends. The
					// tender department is set only if the unit reached is a DepartmentVO;
					// otherwise the result stays "" and the department is left as it was.
					int i = 50;
					while(orgUnit instanceof FirmPositionVO && i > 0){
						orgUnit = ((FirmPositionVO)orgUnit).getSuperOrgUnit();
						i--;
					}
					if(orgUnit != null && orgUnit instanceof DepartmentVO){
						tnvo.setTenderDepartment((DepartmentVO)orgUnit);
						result = ((DepartmentVO)orgUnit).getName() +","+((DepartmentVO)orgUnit).getOid();
					}
				}
			}else{
				// Without a position, the charger's own department is used, in the form
				// "name,oid"; if the charger has none, the department is cleared and "," is
				// returned.
				StaffVO sv = tnvo.getTenderCharger() ;
				if(sv != null && sv.getDepartment()!= null){
					DepartmentVO tenderDepartment = sv.getDepartment() ;
					tnvo.setTenderDepartment(tenderDepartment) ;
					result = tenderDepartment.getName() +","+tenderDepartment.getOid();
				}
				else{
					tnvo.setTenderDepartment(null);
					result = "," ;
				}
			}
		}
		this.addInitData("returnValue", result) ;
		this.enrollOprValueObject(tnvo) ;
	}
	public void changeTendercharger(){
		this.setUiEvent(true);
		TenderNoticeVO tnvo =  (TenderNoticeVO) this.getValueObject();
		// Clears the department so that one derived from the previous charger does not carry over
		// to the new one.
		tnvo.setTenderDepartment(null);
		this.enrollOprValueObject(tnvo) ;
	}
	//重写项目改变的动作
	public void changeProject() throws BfpException{
		// After the base project change, the purchase plan and its copied fields are reset,
		// because the plan prompt only offers plans of the notice's project.
		super.changeProject();
		TenderNoticeVO tnvo =  (TenderNoticeVO) this.getValueObject();
		tnvo.setPurchasePlan(null);
		tnvo.setPurchasefrom(Short.parseShort("-1")) ;
		tnvo.setPurchaseType("") ;
		tnvo.setContractType("") ;
		tnvo.setPurchaseMan("");
		tnvo.setPurchaseDept("");
		this.addInitData("oprValueObject", tnvo);
		this.enrollOprValueObject(tnvo) ;
	}
	public void whetherDuplicate()throws BfpException{
		this.setUiEvent(true);
		this.parseModeal() ; 
		String result = "" ;
		TenderNoticeVO tnvo = (TenderNoticeVO) this.getValueObject() ;
		if(tnvo!=null && tnvo.getTenderNoticeSupplierLine() != null){
			Collection<TenderNoticeSupplierLineVO> col = tnvo.getTenderNoticeSupplierLine() ;
			List<TenderNoticeSupplierLineVO> list = this.getTenderNoticeSupplierLines(col);
			Iterator iters = col.iterator();
			// Each line counts the lines in the list whose supplier oid is the same, or that both
			// have no supplier. A line also counts itself, so flag>1 means a repeat: suppliers A,
			// B, A give the first A a flag of 2 and throw a BizException. With one line or none,
			// no check runs and returnValue is "".
			while(iters.hasNext()){
				TenderNoticeSupplierLineVO tnsplvo = (TenderNoticeSupplierLineVO)iters.next();
				ProviderDirectoryVO pdvo = tnsplvo.getSupplier();
				int flag = 0;
				if(col.size()>1){
					for (TenderNoticeSupplierLineVO tnsplvo_ : list) {
						ProviderDirectoryVO pdvo_ = tnsplvo_.getSupplier();
						if(pdvo!=null && pdvo_ != null){
							if(pdvo.getOid().equals(pdvo_.getOid())){
								flag++;
							}
						}else{
							if(pdvo==null && pdvo_==null){
								flag++;
							}
						}
					}
					if(flag>1){
						result="投标供应商列表中投标单位不能重复！";
						throw new BizException("供应商列表中供应商推荐不能重复！");
					}
				}
			}
		}
		this.addInitData("returnValue", result) ;
	}
	
	/**
	 * Copies the non-null elements into a new list, keeping iteration order; a null collection
	 * gives an empty list.
	 */
	public List<TenderNoticeSupplierLineVO> getTenderNoticeSupplierLines(Collection<TenderNoticeSupplierLineVO> col){
		List<TenderNoticeSupplierLineVO> list =  new ArrayList();
		if(col!=null ){
			Iterator iters = col.iterator();
			TenderNoticeSupplierLineVO tnslvo = new TenderNoticeSupplierLineVO();
			while(iters.hasNext()){
				tnslvo = (TenderNoticeSupplierLineVO)iters.next();
				if(tnslvo!=null){
					list.add(tnslvo);
				}
			}
			return list;
		}
		return list;
	}
}
