package org.evlaren.costmanagement.dynamicscost.main;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.main.HdMain;
import org.evlaren.web.main.IVirtualMain;
import org.evlaren.web.taglib.data.TableTitle;

public class CostAccountingMain extends HdMain implements IVirtualMain,IAssignMain {

	
	protected Map getJqGridCustomModel(String property,JSONObject params) throws BfpException{
		// The grid is read-only when the isShowInformation parameter is present at all, whatever
		// its value, or when the cost settings check fails.
		boolean isShowInformation = this.getParameter("isShowInformation")!=null||!checkCostSettings();
		params.put("readOnly", isShowInformation);
		String currentType = this.getParameter("currentType");//目前拆解（成本拆解页面上的结构选中状态）
		IAssignObject vo = (IAssignObject)this.getValueObject();
		if (vo.getProject()!=null) {
			params.put("treeGrid", true);
			params.put("ExpandColumn", "addInfo.subjectPath");
		}
		// For product allocation, the requested property is replaced. The titles and the titleKey
		// are then built for productAssign, and the tree expands on product name instead of
		// subject path.
		if ("productAssign".equals(currentType)) {
			property = currentType;
			params.put("width", "100%");
			params.put("treeGrid", true);
			params.put("ExpandColumn", "productStruct.name");
			
		}
		
		
		// The key must match the one getTableTitle stores under in the activity context. Both are
		// built as property + "_titleKey".
		params.put("titleKey", property+"_titleKey");
		return getJqGridUtils().getJqGridEditModel(this.getTableTitle(property),params);
	}
	
	
	/**
	 * 是否按合同规划显示（业务参数开启合同规划，或已有拆解行关联了合同规划；员工申请除外）
	 */
	private  boolean isPlan(IAssignObject vo) throws BfpException{
		boolean plan = CostSettingsUtil.getInstance().contractEnableContractPlan(vo.getCompany(),vo.getProject());
		Collection lines = vo.getAssignSubjectLines();
		// The filter string is evaluated over the lines. It matches a row whose oprStatus is not 3
		// (3 marks a deleted row, per the comment below) and whose contractPLanoid is non-null and
		// non-empty. One such row turns plan on even when the business setting is off.
		if (lines!=null && CollectionUtils.contains(lines, "oprStatus!=3 && null!=contractPLanoid && !''.equals(contractPLanoid)")) {
			//已有未删除的行关联了合同规划
			plan=true;
		}
		// Staff applications never use plan columns, even when a line carries a plan oid. This
		// check runs last so it overrides both earlier results.
		if (vo instanceof StaffApplyVO) {
			plan=false;
		}
		return plan;
	}
	private boolean isTaxs(){
		IAssignObject vo = (IAssignObject)this.getValueObject();
		// The setting is cached per company oid only, so every project of a company reuses the
		// first value looked up. Both true and false are cached.
		Boolean taxs = (Boolean)this.getCache("taxs",vo.getCompany().getOid());
		if (taxs==null) {
			try {
				taxs = ((Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax,vo.getCompany(),vo.getProject())).booleanValue();
			} catch (BfpException e) {
				// If the setting lookup fails, the tax columns are hidden (false). That fallback
				// is cached too, so the lookup is not retried for that company.
				e.printStackTrace();
				taxs = false;
			}
			this.setCache(taxs,"taxs",vo.getCompany().getOid());
		}
		return taxs;
	}
	
	protected List<TableTitle> getTableTitle(String property) throws BfpException{
		List<TableTitle> tts = new ArrayList();
		IAssignObject vo = (IAssignObject)this.getValueObject();
		String assignSubject = getParameter("assignSubject");//要分摊的科目
		getParameter("assignProduct");
		getParameter("currentType");
		
		boolean tax = isTaxs();//是否开启增值税业务
		TableTitle tt =null;
		// Subject columns are built only when the requested property equals the assignSubject
		// parameter. Any other property, except productAssign, yields an empty list, which is
		// still stored in the context.
		if (property.equals(assignSubject)) {//科目拆解
			// Without a project there is no target cost. If plan is also false, the cost, surplus
			// and unassigned columns are all left out.
			boolean target = vo.getProject()!=null;//有项目才显示目标成本
			boolean plan = this.isPlan(vo);//是否计划
			tt = new TableTitle();
			tt.setName("oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
			tt = new TableTitle();
			//只是树形使用
			tt.setName("addInfo.struId");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    tt = new TableTitle();
			tt.setName("costproject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("projectSubject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("companySubject.oid");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    tt = new TableTitle();
			tt.setName("addInfo.lock");
			tt.setHidden(true);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    // Because && binds tighter than ||, payment plan and charge lines get the hidden
		    // contractPLanoid column whether or not plan is set. The other four line types get it
		    // only when plan is true.
		    if (plan && ("subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject)) ||
		    		"contractPaymentPlanVSubjectLine".equals(assignSubject) ||
		    		"contractChargeSubjectLine".equals(assignSubject) ) {//需要合同规划的隐藏列
		    	
			    tt = new TableTitle();
				tt.setName("contractPLanoid");
				tt.setHidden(true);
				tt.setEditable(false);
			    tts.add(tt);
		    }
		    
			tt = new TableTitle();
			tt.setName("addInfo.subjectPath");
			tt.setDisplay("科目");
			tt.setWidth(400);
			tt.setEditable(false);
		    tts.add(tt);
		    if (plan) {
		    	// Payment plan and charge lines never show plan amount or plan surplus. When plan
		    	// is true they also skip the target cost columns, because the target branch is an
		    	// else.
		    	if (!"contractPaymentPlanVSubjectLine".equals(assignSubject) && !"contractChargeSubjectLine".equals(assignSubject)) {
			    	tt = new TableTitle();
			    	tt.setName("planAmount");
			    	tt.setDisplay("规划金额"+(tax?"<br>(含税)":""));//不允许编辑
			    	tt.setDataType((short) 7);
			    	tt.setWidth(100);
		    		tt.setEditable(false);
				    tts.add(tt);
		    	}
		    	
		    } else if(target){
			    tt = new TableTitle();
			    tt.setName("costAmount");
			    tt.setDisplay("目标成本"+(tax?"<br>(含税)":""));//不允许编辑
			    tt.setDataType((short) 7);
			    tt.setWidth(100);
		    	tt.setEditable(false);
			    tts.add(tt);
		    }
		    
		    tt = new TableTitle();
		    tt.setName("assignMoney");
		    tt.setDisplay("归集金额"+(tax?"<br>(含税)":""));
		    tt.setDataType((short) 7);
		    tt.setWidth(100);
		    tts.add(tt);
		    if ("staffApplyLine".equals(assignSubject)) {
		    	tt = new TableTitle();
				tt.setName("findDate");
				tt.setDisplay("发生日期");
				tt.setWidth(100);
				tt.setDataType((short) 4);
			    tts.add(tt);
			    
			    tt = new TableTitle();
				tt.setName("moneyName");
				tt.setDisplay("款项名称");
				tt.setDataType((short) 10);
				tt.setWidth(100);
				{
			    	// The column metadata is parsed from this JSON-like text. It links the value
			    	// to the name property of MoneyName and sets nullity to 1.
			    	String p = "{code:'moneyName',name:'款项名称',nullity:1,"
			    			+"mrelation:{"
			    			+"mclass:{code:'MoneyName'},"
			    			+"mproperty:{code:'name'}"
			    			+"}}";
			    	tt.setMProperty((MProperty)Jacksons.toObj(p,MProperty.class));
			    }
				// This query scheme supplies the selectable money names for staff applications.
				tt.setSchemeCode("MoneyNameQueryForStaffApply");
			    tts.add(tt);
			    tt = new TableTitle();
				tt.setName("remark");
				tt.setDisplay("付款说明");
				tt.setWidth(300);
			    tts.add(tt);
		    }
		    
		    
		    // These four columns appear only when VAT is enabled. The rates column stays hidden
		    // but is still sent with each row.
		    if (tax) {
			    tt = new TableTitle();
			    tt.setName("taxs");
			    tt.setDisplay("进项税率");
				tt.setDataType((short) 11);
				tt.setWidth(100);
				{
			    	String p = "{code:'taxs',name:'进项税率',nullity:1,"
			    			+"mrelation:{"
			    			+"mclass:{code:'Taxs'},"
			    			+"mproperty:{code:'name'}"
			    			+"}}";
			    	tt.setMProperty((MProperty)Jacksons.toObj(p,MProperty.class));
			    }
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("incomeRates");
				tt.setHidden(true);
				tt.setEditable(false);
			    tts.add(tt);
			    tt = new TableTitle();
				tt.setName("inputTax");
				tt.setDisplay("进项税额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("noTaxAmount");
				tt.setDisplay("不含税金额");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tts.add(tt);
		    }    
		    if ("contractSettlementVSubjectLine".equals(assignSubject)) {
		    	tt = new TableTitle();
		   	    tt.setName("settlementMoney");
		   	    // These settlement columns are flagged both editable and read-only.
		   	    tt.setDisplay("金额<br/>(核定)");
		   		tt.setDataType((short) 7);
		   		tt.setWidth(100);
		   		tt.setEditable(true);
				tt.setReadonly(true);
		   		tts.add(tt);
		   		if (tax) {
		   			tt = new TableTitle();
				   	tt.setName("settleInputTax");
				   	tt.setDisplay("进项税额<br/>(核定)");
			   		tt.setDataType((short) 7);
			   		tt.setEditable(true);
					tt.setReadonly(true);
			   		tt.setWidth(100);
			   		tts.add(tt);
			   		tt = new TableTitle();
				   	tt.setName("settleNoTaxAmount");
				   	tt.setDisplay("不含税金额<br/>(核定)");
			   		tt.setDataType((short) 7);
			   		tt.setEditable(true);
					tt.setReadonly(true);
			   		tt.setWidth(100);
			   		tts.add(tt);
		   		}
		   		
		   	}
		    if ("subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject) || 
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject)) {
		    	// For alteration and settlement lines, only the remaining estimate is shown,
		    	// read-only. A contract's own subject line gets an editable estimate, a hidden
		    	// no-tax estimate and a read-only remaining amount.
		    	if (!"subjectLine".equals(assignSubject)) {
		    		tt = new TableTitle();
				    tt.setName("estimateAlterAmount");//合同预估变更余量
				    tt.setDisplay("预估变更余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					tt.setWidth(100);
				    tts.add(tt);
		    	} else {
		    		//合同成本拆解
		    		tt = new TableTitle();
				    tt.setName("estimateAlterAmount");//预估变更 编辑栏
				    tt.setDisplay("预估变更"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(true);
					tt.setWidth(100);
				    tts.add(tt);
				    tt = new TableTitle();
				    tt.setName("estimateAlterAmountNoTax");//预估变更 不含税额
				    // Without tax the two estimate headers read the same text. The no-tax column
				    // is hidden either way.
				    tt.setDisplay("预估变更"+(tax?"<br>(不含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					tt.setHidden(true);
				    tts.add(tt);
				   
				    tt = new TableTitle();
				    tt.setName("estimateAlterRest");//预估变更余量
				    tt.setDisplay("预估变更余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setEditable(false);
					
					tt.setWidth(100);
				    tts.add(tt);
		    	}
		    }
		    if (plan) {
		    	if (!"contractPaymentPlanVSubjectLine".equals(assignSubject) && !"contractChargeSubjectLine".equals(assignSubject)) {
			    	tt = new TableTitle();
					tt.setName("planSurplus");
					tt.setDisplay("规划余量"+(tax?"<br>(含税)":""));
					tt.setDataType((short) 7);
					tt.setWidth(100);
					tt.setEditable(false);
					tts.add(tt);
		    	}
		    	
		    } else if(target){
		    	tt = new TableTitle();
				tt.setName("costSurplus");
				tt.setDisplay("成本余量"+(tax?"<br>(含税)":""));
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setEditable(false);
				tts.add(tt);
		    }
		    // Balance handling and the hidden overrun/saving amounts apply only to the four
		    // contract-related line types, and only when plan columns are shown.
		    if ((plan) && (
		    		"subjectLine".equals(assignSubject) ||
		    		"contractAlterationVSubjectLine".equals(assignSubject) ||
		    		"contractSettlementVSubjectLine".equals(assignSubject) || 
		    		"contractAlterationSettlementSubjectLine".equals(assignSubject))) {//结算余额处理方式
				
				tt = new TableTitle();
			    tt.setName("balanceHandleMode");
			    tt.setPropertyPath("addInfo.balanceHandleMode");
			    tt.setDisplay("余额处理方式");
				tt.setDataType((short) 11);
				{
			    	// The code 'taxs' is reused here; only the display name and enumeration
			    	// differ. The empty mdataType object gives the parsed property a data type to
			    	// receive the balanceHandleMode enumeration on the next lines.
			    	String p = "{code:'taxs',name:'余额处理方式',nullity:1,"
			    			+"mdataType:{"
			    			+"}}";
			    	MProperty p1 = (MProperty)Jacksons.toObj(p,MProperty.class);
			    	MDataType mDataType = p1.getMDataType();
			    	mDataType.setMEnumerationType(this.getMEnumerationTypeByCode("balanceHandleMode"));
			    	tt.setMProperty(p1);
			    }
				tt.setWidth(80);
			    tts.add(tt);
			    
			    tt = new TableTitle();
				tt.setName("savingsTax");//超支节余（含税）
				tt.setPropertyPath("addInfo.savingsTax");
				tt.setDisplay("超支节余<br>(含税)");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setHidden(true);
				tt.setEditable(false);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("savingsNoTax");//超支节余（不含税）
				tt.setPropertyPath("addInfo.savingsNoTax");
				tt.setDisplay("超支节余<br>(不含税）");
				tt.setDataType((short) 7);
				tt.setWidth(100);
				tt.setHidden(true);
				tt.setEditable(false);
				tts.add(tt);
		    }
		    
		    // Unassigned product amount is shown only when there is a plan or target to measure
		    // against.
		    if (plan || target) {
		    	tt = new TableTitle();
			    tt.setName("unAssignMoney");
			    tt.setDisplay("产品未分摊金额"+(tax?"<br>(含税)":""));
			    tt.setDataType((short) 7);
			    tt.setWidth(100);
			    tt.setEditable(false);
			    tts.add(tt);
		    }
			
			
		} else if ("productAssign".equals(property)) {
			
			tt = new TableTitle();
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
			tt.setWidth(350);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    
			tt = new TableTitle();
			tt.setName("area");
			tt.setDisplay("面积");
			tt.setDataType((short) 7);
			tt.setWidth(70);
			tt.setEditable(false);
		    tts.add(tt);
		    
		    tt = new TableTitle();
			tt.setName("assignMoney");
			tt.setDisplay("产品分摊金额");
			tt.setDataType((short) 7);
			tt.setWidth(100);
			tts.add(tt);
			
			// Product allocation shows tax and no-tax amounts as read-only. Unlike subject lines,
			// there is no rate column here.
			if (tax) {
				tt = new TableTitle();
				tt.setName("inputTax");
				tt.setDisplay("进项税额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
				tt = new TableTitle();
				tt.setName("noTaxAmount");
				tt.setDisplay("不含税金额");
				tt.setDataType((short) 7);
				tt.setReadonly(true);
				tt.setWidth(100);
				tts.add(tt);
			}
			
			 tt = new TableTitle();
			 tt.setName("addInfo.ratio");
			 tt.setDisplay("占比%");
			 tt.setDataType((short) 7);
			 tt.setEditable(false);
			 tt.setWidth(60);
			 tts.add(tt);
		    
			// The hidden area columns travel with each row but are not editable.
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
		
		// The list is stored so the grid request, which looks it up via the "_titleKey" parameter,
		// finds the same column set. It is stored even when empty.
		this.getBfpActivityContext().put(property+"_titleKey", tts);
		return tts;
	}
	
	/**
	 * This returns the oid of the contract behind the current object by walking up from
	 * alteration, settlement, progress settlement or payment plan. Any other object type gives
	 * null.
	 */
	private String getContactOid(){
		IAssignObject vo = (IAssignObject)this.getValueObject();
		if (vo instanceof ContractVO) {
			return vo.getOid();
		} else if (vo instanceof ContractAlterationVVO) {
			return  ((ContractAlterationVVO) vo).getContract().getOid();
		} else if (vo instanceof ContractAlterationSettlementVO) {
			return ((ContractAlterationSettlementVO) vo).getContractAlteration().getContract().getOid();
		} else if (vo instanceof ContractSettlementVVO) {
			return ((ContractSettlementVVO) vo).getContract().getOid();
		} else if (vo instanceof ContractProgressSettlementVO) {
			return ((ContractProgressSettlementVO) vo).getContract().getOid();
		} else if (vo instanceof ContractPaymentPlanVVO) {
			return ((ContractPaymentPlanVVO) vo).getContract().getOid();
		}
		return null;
	}
	
}
