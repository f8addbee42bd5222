/*
 * Drives the edit, detail and save screens of a settlement that books a contract's unsettled
 * amount in a ContractUnProgressSettlementVO. Choosing a contract or changing the unsettled money
 * clears the old detail lines. It then rebuilds product lines from the contract, and subject lines
 * that split the unsettled amount by the contract's subject amounts, each with product-assign
 * children split again. UI handlers answer through the "returnValue" init data, and save runs
 * ordered checks before the base save. The product-assign editor writes tree-grid JSON from the
 * project's product structure, and saveDetail rebuilds assign lines from posted rows. Settings
 * flags, the structure list and default counts are cached in the activity context between calls.
 */
package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.util.BeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

import net.sf.json.JSONObject;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlSubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlementPALineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractUnProgressSettlementVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Every handler works on the ContractUnProgressSettlementVO returned by getValueObject, cast
 * directly. An oprStatus of 3 marks a line as deleted and is left out of the totals this class
 * takes. Lines at status 1 are removed outright, rather than marked, when lines are cleared.
 */
public class A_ContractUnProgressSettlementMain extends ContractBaseMain
		implements IA_ContractUnProgressSettlementMain, IAssignMain {

	/**
	 * Names the two detail collections edited inline as one comma list. The nested product-assign
	 * collection is reported separately by getDetailProperty and is filled by saveDetail from
	 * posted rows.
	 */
	@Override
	public String getEditDetailProperty() {
		return "contractUnProgressProductLine,contractUnProgressSettlSubjectLine";
	}

	@Override
	public String getDetailProperty() {
		return "contractUnProgressSettlementPALine";
	}

	/**
	 * Maps each custom action code to the result name that picks the next view; any other code
	 * goes to the base class. changeContract and refreshcontractUnProgressSettlement both lead
	 * back to the main input view.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("changeContract")) {
			return "mntInput";
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		else if("ProductAssign".equals(action.getCode())){
			return "mntDetailInputContractUnProgressSettlSubjectLine";
		}else if("initialDetail".equals(action.getCode())){
			// The detail property comes from the request, so for the property
			// contractUnProgressProductLine the result is
			// mntDetailInitialcontractUnProgressProductLine.
			return "mntDetailInitial"+getParameter("property");
		}else if("initContractUnProgressSettlementPALine".equals(action.getCode())){
			// initContractUnProgressSettlementPALine writes its JSON straight to the HTTP
			// response, so no view is rendered after it.
			return "none";
		}else if("refreshcontractUnProgressSettlement".equals(action.getCode()))
		{
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void changeProject() throws BfpException {
		// Runs the base project change first, then discards the current input. A fresh settlement
		// gets only the company and project read from the current object, plus the defaults set by
		// createNewValueObject.
		super.changeProject();
		enrollComponentStatus("model.oprValueObject.voucherID",true,true);
		CompanyVO company =(CompanyVO) BfpBeanUtils
				.getValueByProperty(getValueObject(), "company");
		ProjectVO project =(ProjectVO) BfpBeanUtils
				.getValueByProperty(getValueObject(), "project");
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO) createNewValueObject();
		if(company!=null)
			BfpBeanUtils.setValue(vo, "company", company,new Class[]{CompanyVO.class});
		if(project!=null)
			BfpBeanUtils.setValue(vo, "project", project,new Class[]{IProjectVO.class});
		
		// 传递小数点的位数
		passPLineNumScale(vo);
		
		addInitData("oprValueObject",vo);
		enrollOprValueObject(vo);
		initEditTable();
	}

    /**
     * Scopes prompt queries by the requested component. Contract prompts are filtered by company,
     * project and user rights, and product prompts by the chosen contract's lines; every other
     * component is left to the base class. Unless an exception is thrown first, returnValue is set
     * to "true" at the end.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException
    {
    	setUiEvent(true);
        String component = getParameter("component");
        ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
        if(component != null && component.equals("contract"))
        {
            // The company is required before the contract prompt can be scoped.
            if(vo.getCompany() == null)
                throw new BizException("\u8BF7\u9009\u62E9\u516C\u53F8");
            // An existing parameter map is reused so other keys in it survive; only the project
            // key is added to it.
            Map viewSchemeParam = (Map)getBfpActivityContext().get("viewschemeparamcontract");
            if(viewSchemeParam == null)
                viewSchemeParam = new HashMap();
            if(vo.getProject() != null){
                viewSchemeParam.put("project", vo.getProject());
                getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
            }else{
                // Without a project, the whole parameter map is removed from the context, not only
                // its project key.
                getBfpActivityContext().put("viewschemeparamcontract", null);
            }
        }
        if(component != null && "contract".equals(component))
        {
            // Only non-admin users get the customWhere clause; for an admin this branch adds no
            // filter of its own.
            if(!getUser().isAdmin())
            {
                // Non-admin users only see contracts of the chosen company and project that they
                // manage or are authorised for. Stopped contracts are excluded, as are contracts
                // with pending stop, unfinished settlement, charge-2 or alteration-2 records.
                getSession().put(
                        "customWhere",
                        (new StringBuilder()).append(" and ContractVO.company.oid = '")
                        .append(escapeHqlLiteral(vo.getCompany().getOid())).append("'")
                        .append(vo.getProject() == null ? " and ContractVO.project is null" : (new StringBuilder())
                        .append(" and ContractVO.project.oid = '")
                        .append(escapeHqlLiteral(vo.getProject().getOid())).append("'").toString())
                        .append(" and (ContractVO.gestor.oid = '")
                        .append(escapeHqlLiteral(getUser().getStaff().getOid())).append("' or ")
                        .append(getContractAuthorization()).append(")")
                        .append(" and ContractVO.stopContract = 0 and ContractVO.oid not in(select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )")
                        
                        .append(" and ContractVO.oid not in(select ContractSettlementVVO.contract.oid from ContractSettlementVVO ContractSettlementVVO where ContractSettlementVVO.status !=1 )")
                        
                        .append(" and ContractVO.oid not in(select ContractChargeVO.contract.oid from ContractChargeVO ContractChargeVO where ContractChargeVO.status =2 )")
                        .append(" and ContractVO.oid not in(select ContractAlterationVVO.contract.oid from ContractAlterationVVO ContractAlterationVVO where ContractAlterationVVO.status =2 )").toString());
           
            }
        }else if(component != null && "product".equals(component)){
            // When isContract is not "true", the product branch sets no filter and does not call
            // the base class either.
            boolean isContract = "true".equals(getParameter("isContract"));
            if(isContract){
                ContractVO contract = ((ContractUnProgressSettlementVO)getValueObject()).getContract();
                if(contract != null){
                    // Restricts the product prompt to this contract's lines with a positive unit
                    // price.
                    getBfpActivityContext().put("promptParamCustomWhere", (new StringBuilder()).append(" and ContractProductLineVO.parent='").append(escapeHqlLiteral(contract.getOid())).append("' and ContractProductLineVO.unitPrice>0").toString());
                    // The same clause goes to the activity context as promptParamCustomWhere and
                    // to the session as customWhere. Example: contract oid c1 gives " and
                    // ContractProductLineVO.parent='c1' and ContractProductLineVO.unitPrice>0".
                    getSession().put("customWhere", (new StringBuilder()).append(" and ContractProductLineVO.parent='").append(escapeHqlLiteral(contract.getOid())).append("' and ContractProductLineVO.unitPrice>0").toString());
                }
            }
        }else
        {
            super.setQeruySchemeParam();
        }
        addInitData("returnValue", "true");
    
    }

    /**
     * Example: an oid a'b becomes a''b. A null value stays null, and the StringBuilder callers
     * then append it as the text null.
     */
    private static String escapeHqlLiteral(String value) {
        // Doubles single quotes so an oid is kept as one quoted literal when it is placed into
        // HQL.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Starts from the base object and fills defaults from the login user. The gestor and report
	 * person are the user's staff record, and the report department is that staff's department
	 * when it has one. The deal and voucher dates are both set to today. With no staff record,
	 * only the two dates are set.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)super.createNewValueObject();
        StaffVO staff = getUser().getStaff();
        if(staff != null)
        {
            vo.setGestor(staff);
            vo.setReportPerson(staff);
            if(staff.getDepartment() != null)
                vo.setReportDept(staff.getDepartment());
        }
        vo.setDealDate(new java.sql.Date(System.currentTimeMillis()));
    	vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
        return vo;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
        super.execAction(action);
	}

	/**
	 * Reads the unit-price-contract flag from contract settings and the subject flag from cost
	 * settings. It hands each flag to the page and caches it in the activity context, where
	 * checkProductLine and setSubjectLineByContract read it before falling back to the settings.
	 * It then sends subTitle, the titles of the tabs that are enabled.
	 */
	private void setTablePageByConfig() throws BfpException {
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
		ProjectVO project =  null;
		if(vo != null)
			project = (ProjectVO) vo.getProject();
		// Throws NullPointerException if vo is null, despite the earlier check; the cast also
		// fails if the setting is null.
		boolean enable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, vo.getCompany(), vo.getProject());
		addInitData("enableUnitpriceContract", enable);
		getBfpActivityContext().put("enableUnitpriceContract", enable);
		boolean enableSubject = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());	//查询成本接口设置是否启用单价合同
		addInitData("enableSubject", enableSubject);
		getBfpActivityContext().put("enableSubject", enableSubject);

		// Builds a comma list of tab titles. The leading or trailing commas left by disabled
		// sections are trimmed below.
		StringBuffer sb = new StringBuffer();
		// The tab order is the subject-assign title, then the product title, then the attachment
		// title, which is always appended. Example: with the subject flag off and the contract
		// flag on, the text starts with a comma before the product title, and that comma is
		// trimmed below.
		if (enableSubject)	//启用单价合同
			sb.append("科目分摊");
		if (enable)
			sb.append(",产品与服务");
		sb.append(",附件");
		String str = sb.toString();
		if (str.startsWith(","))
			str = str.substring(1,str.length());
		if (str.endsWith(","))
			str = str.substring(0,str.length() - 1);
		if (str.isEmpty() == false)
			addInitData("subTitle", str);
		
	}

	/**
	 * Rebuilds the detail lines after a contract is picked. The posted form is parsed first so the
	 * new contract and amount are in the object. Old lines are cleared before new ones are added,
	 * because adding alone would leave the previous contract's lines next to the new ones. The
	 * result is then registered as the edit object and the edit UI is rebuilt.
	 */
	public void changeContract() throws BfpException {
		parseModeal();
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO) getValueObject();
		//清除产品明细结算内容
		clearProductLine(vo);
		//清除科目分摊和产品分摊内容
		clearSubjectAndProAssignLine(vo);
		//设置产品与服务明细
		setProductLineByContract(vo);
		//设置科目分摊明细
		setSubjectLineByContract(vo);		
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		initEditUI();
		// For a stored settlement being edited (status 2), component status is registered again
		// for company, project and development process, with the same flags changeProject uses for
		// the voucher ID.
		if(vo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.company",true,true);
			enrollComponentStatus("model.oprValueObject.project",true,true);
			enrollComponentStatus("model.oprValueObject.developProcess.name",true,true);
		}
	}
	
	/**
	 * 当填写未结金额时，分摊科目
	 */
	public void changeUnSettleMoney() throws BfpException{
		// Runs the same rebuild as changeContract but leaves product lines alone, since those are
		// built from the contract and not from the unsettled amount. Subject lines and their
		// product-assign children are re-split from the new amount, and returnValue true is sent
		// as well.
		setUiEvent(true);
		parseModeal();
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO) getValueObject();
		//清除科目分摊和产品分摊内容
		clearSubjectAndProAssignLine(vo);
		//设置科目分摊明细
		setSubjectLineByContract(vo);	
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		initEditUI();
		if(vo.getOprStatus()==2){
			enrollComponentStatus("model.oprValueObject.company",true,true);
			enrollComponentStatus("model.oprValueObject.project",true,true);
			enrollComponentStatus("model.oprValueObject.developProcess.name",true,true);
		}
		addInitData("returnValue", true);
	}
	
	
	/**
	 * <p>根据单价及数量宽设置科目分摊金额</p>
	 */
	public void getSubjectLineMoneyByPriceOrNum() throws BfpException{
		// Answers the page with the live subject money total and the unassigned money of one
		// subject line, named by the subjectLineOid parameter. Nothing is parsed or returned when
		// the parameter is empty or there are no subject lines.
		setUiEvent(true);
		String  subjectLineOid = getParameter("subjectLineOid");
		if(!StringUtils.isEmpty(subjectLineOid)){
			parseModeal();
			ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
			Collection collection = vo.getLine("contractUnProgressSettlSubjectLine");
			if(collection!=null&&!collection.isEmpty()){
				// Example reply: subject lines of 100.00 and 50.00, where the first is matched and
				// has 30.00 unassigned, give "150.00,30.00".
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				BigDecimal productunAssignMoney = null;
				 Iterator<ContractUnProgressSettlSubjectLineVO> it = collection.iterator();
				 while(it.hasNext()){
					 ContractUnProgressSettlSubjectLineVO line = it.next();
					 // Unassigned money is the line's money, with null read as zero, minus its
					 // live product-assign total from getProductTotal. Example: 100.00 minus
					 // assign lines of 60.50 and 9.50 gives 30.00.
					 if(line.getOid().equals(subjectLineOid)){
						 // setScale(2) without a rounding mode throws ArithmeticException if the
						 // difference has more than two decimals.
						 productunAssignMoney = (line.getMoney()==null?BigDecimal.ZERO:line.getMoney()).subtract(getProductTotal(line)).setScale(2);
					 }
					 // Lines with status 3 are excluded from every total here; they are treated as
					 // deleted lines.
					 if(line.getOprStatus()!=3&&line.getMoney()!=null)
						 subjectLine_moneySum = subjectLine_moneySum.add(line.getMoney());
				 }
				 // The reply is "sum,unassigned". The unassigned part is empty when no line
				 // matched the oid.
				 addInitData("returnValue",subjectLine_moneySum+","
						 +(productunAssignMoney == null?"":productunAssignMoney));
				 return;
			}	
		}
	}

	/**
	 * <p>获取科目明细行合计</p>
	 */
	public void changeSubjectLineMoney() throws BfpException {
		// Computes the same "sum,unassigned" reply as getSubjectLineMoneyByPriceOrNum, with the
		// same loop, status filter and two-place scale, for the subject line named by
		// subjectLineOid.
		setUiEvent(true);
		String  subjectLineOid = getParameter("subjectLineOid");
		if(!StringUtils.isEmpty(subjectLineOid)){
			parseModeal();
			ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
			Collection collection = vo.getLine("contractUnProgressSettlSubjectLine");
			if(collection!=null&&!collection.isEmpty()){
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				BigDecimal productunAssignMoney = null;
				 Iterator<ContractUnProgressSettlSubjectLineVO> it = collection.iterator();
				 while(it.hasNext()){
					 ContractUnProgressSettlSubjectLineVO line = it.next();
					 if(line.getOid().equals(subjectLineOid)){
						 // Example: a line of 80.00 with live assign lines of 50.00 and 30.00
						 // gives 0.00. A line at status 3 still gets its unassigned value computed
						 // when matched; only its money is left out of the sum.
						 productunAssignMoney = (line.getMoney()==null?BigDecimal.ZERO:line.getMoney()).subtract(getProductTotal(line)).setScale(2);
					 }
					 if(line.getOprStatus()!=3&&line.getMoney()!=null)
						 subjectLine_moneySum = subjectLine_moneySum.add(line.getMoney());
				 }
				 addInitData("returnValue",subjectLine_moneySum+","
						 +(productunAssignMoney == null?"":productunAssignMoney));
				 return;
			}	
		}
	}

	/**
	 * <p>根据单价及数量宽设置产品与服务明细金额</p>
	 */
	public void getProductLineMoneyByPriceOrNum() throws BfpException {
		// Recomputes the money of the product line named by productLineOid from its count and unit
		// price. It then answers with that money and the live product total, as
		// money=...,moneySum=... Nothing is returned when the oid is empty or no product lines
		// exist.
		setUiEvent(true);
		String  productLineOid = getParameter("productLineOid");
		if(!StringUtils.isEmpty(productLineOid)){
			parseModeal();
			ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
			Collection collection = vo.getLine("contractUnProgressProductLine");
			if(collection!=null&&!collection.isEmpty()){
				BigDecimal productLine_moneySum = BigDecimal.ZERO;
				BigDecimal money = null;
				 Iterator<ContractUnProgressProductLineVO> it = collection.iterator();
				 while(it.hasNext()){
					 ContractUnProgressProductLineVO line = it.next();
					 // A matched line with no price or no count is not recomputed, and money= is
					 // then sent empty.
					 if(line.getOid().equals(productLineOid)&&line.getUnitPrice()!=null&&line.getCount()!=null){	
						 SupplyVO product = line.getProduct();
						// Without a product, the count is truncated to two places instead of to a
						// unit scale.
						if(product!=null){
							// The scale comes from the product's measure unit. A product whose
							// getMeasureUnits() is null fails here.
							final int scale = product.getMeasureUnits().getScale();
							// Money is count truncated to the unit's scale times price truncated
							// to 2 places, then rounded half-up to 2. Example: 1.2345 at scale 2
							// gives 1.23; 1.23 × 10.005 (truncated to 10.00) = 12.30.
							line.setMoney(line.getCount().setScale(scale,BigDecimal.ROUND_DOWN).multiply(line.getUnitPrice().setScale(2,BigDecimal.ROUND_DOWN)).setScale(2, BigDecimal.ROUND_HALF_UP));
						}else
							line.setMoney(line.getCount().setScale(2,BigDecimal.ROUND_DOWN).multiply(line.getUnitPrice().setScale(2,BigDecimal.ROUND_DOWN)).setScale(2, BigDecimal.ROUND_HALF_UP));
						money = line.getMoney();
					 }
					 // The recomputed money is set before this add, so the total includes the new
					 // value. Example: the new 12.30 plus another live line of 100.00 gives
					 // money=12.30,moneySum=112.30.
					 if(line.getOprStatus()!=3&&line.getMoney()!=null)
						 productLine_moneySum = productLine_moneySum.add(line.getMoney());
				 }
				 addInitData("returnValue","money="+(money==null?"":money)+",moneySum="+productLine_moneySum);
				 return;
			}	
		}
	}
	
	/**
	 * <p>根据金额设置单价或数量</p>
	 */
	public void getProductLinePriceOrCountByMoney() throws BfpException {
		// Works the other way from getProductLineMoneyByPriceOrNum: the named line keeps its
		// money, and either its count or its unit price is derived from that money. The reply is
		// productLine_moneySum=... followed by num=... or price=... When neither could be derived,
		// nothing follows, which leaves a trailing comma.
		setUiEvent(true);
		String  productLineOid = getParameter("productLineOid");
		if(!StringUtils.isEmpty(productLineOid)){
			parseModeal();
			ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
			Collection collection = vo.getLine("contractUnProgressProductLine");
			if(collection!=null&&!collection.isEmpty()){
				BigDecimal productLine_moneySum = BigDecimal.ZERO;
				String priceOrNum = "";
				 Iterator<ContractUnProgressProductLineVO> it = collection.iterator();
				 while(it.hasNext()){
					 ContractUnProgressProductLineVO line = it.next();
					 // Lines without money are skipped and left out of the returned sum.
					 if(line.getMoney()!=null){
						 if(line.getOid().equals(productLineOid)){
								if(line.getUnitPrice()!=null&& line.getUnitPrice().compareTo(BigDecimal.ZERO)!=0){//单价不为0
									 // Two places is the count scale when the line has no product;
									 // otherwise the product's measure unit decides, as in
									 // getProductLineMoneyByPriceOrNum.
									 int scale = 2;
									 if(line.getProduct()!=null)
									 scale = line.getProduct().getMeasureUnits().getScale();
									 // With a non-zero price, count = money / price at the unit
									 // scale, rounded half-up. Example: 100 / 3 at scale 2 gives
									 // 33.33.
									 line.setCount(line.getMoney().divide(line.getUnitPrice(), scale, BigDecimal.ROUND_HALF_UP));
									 priceOrNum += "num="+line.getCount();
								}else if((line.getUnitPrice()==null || line.getUnitPrice().compareTo(BigDecimal.ZERO)==0)  
										&&line.getCount()!=null&&line.getCount().compareTo(BigDecimal.ZERO)!=0){//单价为0，数量不为0
									// With no usable price but a non-zero count, price = money /
									// count at 2 places. If both are zero or null, the line is
									// left unchanged.
									line.setUnitPrice(line.getMoney().divide(line.getCount(), 2, BigDecimal.ROUND_HALF_UP));
									priceOrNum += "price="+line.getUnitPrice();
								}
							}
						 if(line.getOprStatus()!=3&&line.getMoney()!=null)
							 productLine_moneySum = productLine_moneySum.add(line.getMoney());
					 }
				 }
				 // Example: a live total of 250.00 and a derived count of 33.33 give
				 // productLine_moneySum=250.00,num=33.33.
				 addInitData("returnValue","productLine_moneySum="+productLine_moneySum+","+priceOrNum);
				 return;
			}	
		}
	}
	
	@Override
	public void modify() throws BfpException {
	     // After the base class loads the record for editing, numScales is sent with each product
	     // line's quantity scale and its price and brand flags.
	     super.modify();
		passPLineNumScale((ContractUnProgressSettlementVO)getValueObject());
	}
	
	/**
	 * <p>详细信息界面</p>
	 */
	@Override
	public void showInformation() throws BfpException{
		// After the base detail view is set up, the live subject and product money totals are sent
		// as subjectLine_sum and productLine_sum. A total is sent only when its collection has
		// lines, and editTableActions is cleared to null.
		super.showInformation();
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
		Collection<ContractUnProgressSettlSubjectLineVO> subjectLines = vo.getLine("contractUnProgressSettlSubjectLine");
		if(subjectLines!=null&&!subjectLines.isEmpty()){
			BigDecimal subjectLine_sum = BigDecimal.ZERO;
			for(ContractUnProgressSettlSubjectLineVO subjectLine:subjectLines){
				if(subjectLine.getOprStatus()!=3&&subjectLine.getMoney()!=null)
					subjectLine_sum = subjectLine_sum.add(subjectLine.getMoney());
			}
			addInitData("subjectLine_sum", subjectLine_sum);
		}
		Collection<ContractUnProgressProductLineVO> productLines = vo.getLine("contractUnProgressProductLine");
		if(productLines!=null&&!productLines.isEmpty()){
			BigDecimal productLine_sum = BigDecimal.ZERO;
			for(ContractUnProgressProductLineVO productLine:productLines){
				if(productLine.getOprStatus()!=3&&productLine.getMoney()!=null)
					productLine_sum = productLine_sum.add(productLine.getMoney());
			}
			addInitData("productLine_sum", productLine_sum);
		}
		addInitData("editTableActions", null);
	}

	/**
	 * <p>是否启用单价合同科目设置</p>
	 */
	public void isStartContractSubject() throws BfpException {
			// Answers false when company or project is missing, without calling the service.
			// Otherwise returnValue is whatever the isStartContractSubject service returns for
			// that company and project, passed through unchanged.
			setUiEvent(true);
			ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
			if(vo.getCompany()==null) {
				addInitData("returnValue", false);
				return;
			}
			if(vo.getProject()==null) {
				addInitData("returnValue", false);
				return;
			}
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(vo.getCompany(),CompanyVO.class);
			spList.add(sp);
			sp = new ServiceParam(vo.getProject(),ProjectVO.class);
			spList.add(sp);
			Boolean isStart = (Boolean) InvokeCtrlService("isStartContractSubject", spList);
			addInitData("returnValue", isStart);
		}

	/**
	 * 保存前验证合同、上报日期、未结金额及明细
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		// The checks run in a fixed order on the value object filled by parseModeal, and the first
		// failure throws, so super.save is reached only when all of them pass. The bfpValueObject
		// argument is passed on to it unchanged.
		parseModeal();
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO) getValueObject();
		ContractVO contract = vo.getContract();
		if(contract == null){
			throw new BizException("请选择合同!");
		}else{
			//检查合同状态，不符合时弹出相应的错误消息
			checkContractStatus(contract, (short) 2, true);
			checkContractStatus(contract, (short) 1, true);
			if (contract != null && contract.getStatus() != 3)
				throw new BfpException("该合同已作废，请核实!");
		}
		
		// The voucher date is checked for null first because the following date comparison needs
		// it.
		if(vo.getVoucherDate() == null) throw new BizException("请填写上报日期!");
		//验证上报日期之后是否存在合同进度结算单
		checkExitsContractProgressSettlementAfterVoucherDate(contract, vo.getVoucherDate());
		if(vo.getUnSettleMoney() == null) throw new BizException("请填写未结金额!");
		// Zero or a negative amount is rejected, so the later proportional splits always get a
		// positive total.
		if(vo.getUnSettleMoney().compareTo(BigDecimal.ZERO) <= 0) throw new BizException("未结金额应大于0，请核实!");
		
		// Product lines are checked before assign lines. The product check also relies on the
		// unsettled money validated above, because it compares that money with the product total.
		checkProductLine(vo);
		checkProductAssignLine(vo);
		return super.save(bfpValueObject);
	}
	
	/**
	 * <p>验证上报日期之后是否存在其他合同单不进度结算单</p>
	 */
	private void checkExitsContractProgressSettlementAfterVoucherDate(ContractVO contract,Date	contractunProcessSettleDate)throws BfpException{
		// The service returns the latest voucher date among this contract's progress settlements,
		// or null when there is none, in which case any date passes. Example: a progress
		// settlement dated one day after this voucher date blocks the save, while one on the same
		// day does not.
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(contract,ContractVO.class);
		spList.add(sp);
		Date maxContractProcessSettleDate = (Date) InvokeCtrlService("getContractProgressSettlMaxVoucherDateByContract", spList);

		// Rejected when a progress settlement on this contract has a voucher date later than this
		// one's. An equal date is allowed.
		if(maxContractProcessSettleDate!=null&&contractunProcessSettleDate.compareTo(maxContractProcessSettleDate)<0)throw new BizException("上报日期之后存在合同进度结算单，请核实!");
	}
	
	/**
	 * <p>产品与服务明细验证</p>
	 */
	private void checkProductLine(ContractUnProgressSettlementVO vo) throws BfpException{
		// Prefers the flag cached by setTablePageByConfig. It falls back to the settings lookup
		// when that flag is absent, for example on a direct save.
		Boolean enable = (Boolean) getBfpActivityContext().get("enableUnitpriceContract");
		if(enable ==null){
			enable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, vo.getCompany(), vo.getProject());
		}
		// With the setting off, product lines get no checks at all; with no product lines, the
		// checks also end here.
		if(enable){
			Collection<ContractUnProgressProductLineVO> collection = vo.getLine("contractUnProgressProductLine");
			if(collection!=null&&!collection.isEmpty()){
				BigDecimal sum = BigDecimal.ZERO;
				for(ContractUnProgressProductLineVO line:collection){
					// Every live line must have a product, a specification, and positive money,
					// count and price. The first failure throws at once.
					if(line.getOprStatus()!=3){
						if(line.getProduct() ==null)throw new BizException("产品与服务明细产品不可以为空，请核实！");
						if(StringUtils.isEmpty(line.getSpecification()))throw new BizException("产品与服务明细规格型号不可以为空，请核实！");
						if(line.getMoney() ==null)throw new BizException("产品与服务明细金额不可以为空，请核实！");
						if(line.getMoney().compareTo(BigDecimal.ZERO)<=0)throw new BizException("产品与服务明细金额应大于零，请核实！");
						if(line.getCount() ==null)throw new BizException("产品与服务明细数量不可以为空，请核实！");
						if(line.getCount().compareTo(BigDecimal.ZERO)<=0)throw new BizException("产品与服务明细数量应大于零，请核实！");
						if(line.getUnitPrice() ==null)throw new BizException("产品与服务明细单价不可以为空，请核实！");
						if(line.getUnitPrice().compareTo(BigDecimal.ZERO)<=0)throw new BizException("产品与服务明细单价应大于零，请核实！");
						sum = sum.add(line.getMoney());
					}
				}
				
				// Duplicates are gathered rather than thrown at once, so one exception can report
				// several of them.
				List<BfpException> exceptions = new ArrayList<BfpException>();
				Set<String> repeats = new HashSet<String>();
				// This pairwise scan records each duplicated product and specification once, so
				// such lines stop the save.
				for(ContractUnProgressProductLineVO line:collection){
					if(line.getOprStatus()!=3){
						for(ContractUnProgressProductLineVO line2:collection){
							if(line2.getOprStatus()!=3){
								// A line is compared with every other live line; skipping its own
								// oid keeps it from matching itself.
								if(line2.getOid().equals(line.getOid()))continue;
								if(line.getProduct().getOid().equals(line2.getProduct().getOid())&&line.getSpecification().equals(line2.getSpecification())){
									// The repeats set is keyed by product oid, so one message is
									// produced for each product even if it repeats under more than
									// one specification.
									if(!repeats.contains(line.getProduct().getOid())){
										repeats.add(line.getProduct().getOid());
										exceptions.add(new BizException("产品与服务明细中产品"+line.getProduct().getName()+"规格型号"+line.getSpecification()+"重复，请核实！"));
										break;
									}
								}
							}
						}
					}	
				}
				// The unsettled amount must be at least the sum of live product money. Equal is
				// accepted.
				if(vo.getUnSettleMoney().compareTo(sum)<0)throw new BizException("未结金额应大于等于产品与服务明细金额合计，请核实！");
				// Duplicate messages are thrown only after the amount check passes, and
				// getBfpException turns the list into a single exception.
				if(exceptions.size()!=0)
					throw getBfpException(exceptions);
			}
		
		}
	}
	
	/**
	 * <p>科目分摊及产品分摊验证</p>
	 */
	private void checkProductAssignLine(ContractUnProgressSettlementVO vo) throws BizException{
		// Checks the product-assign children of each live subject line for a negative price,
		// number or money. A subject line with any such child ends the save, with one message per
		// field listing the offending product names.
		StringBuffer subjectSB = new StringBuffer();
		Collection<ContractUnProgressSettlSubjectLineVO> subjectCollection = vo.getLine("contractUnProgressSettlSubjectLine");
		if(subjectCollection!=null && !subjectCollection.isEmpty()){
			for(ContractUnProgressSettlSubjectLineVO subjectLine:subjectCollection){
				if(subjectLine.getOprStatus() != 3){
					// The buffer is renewed for each subject line, so each message describes a
					// single subject.
					subjectSB = new StringBuffer();

					//验证产品分摊
					Collection<ContractUnProgressSettlementPALineVO> productAssign_Collection = subjectLine.getLine("contractUnProgressSettlementPALine");
					if(productAssign_Collection!=null&&!productAssign_Collection.isEmpty()){
						StringBuffer productAssignPriceSB = new StringBuffer();
						StringBuffer productAssignNumberSB = new StringBuffer();
						StringBuffer productAssignMoneySB = new StringBuffer();
						for(ContractUnProgressSettlementPALineVO productAssignLine : productAssign_Collection){
							// Negative price, number or money are collected by product name. Null
							// values pass, and zero is allowed.
							if(productAssignLine.getPrice()!=null&&productAssignLine.getPrice().compareTo(BigDecimal.ZERO)<0)productAssignPriceSB.append(productAssignLine.getProduct().getName()+",");	//产品单价应大于等于0
							if(productAssignLine.getNumber()!=null&&productAssignLine.getNumber().compareTo(BigDecimal.ZERO)<0)productAssignNumberSB.append(productAssignLine.getProduct().getName()+",");	//产品数量应大于等于0
							if(productAssignLine.getMoney()!=null&&productAssignLine.getMoney().compareTo(BigDecimal.ZERO)<0)productAssignMoneySB.append(productAssignLine.getProduct().getName()+",");	//产品金额应大于等于0
						}
						//产品单价异常
						if(productAssignPriceSB.indexOf(",")!=-1)
							subjectSB.append((vo.getProject()==null?subjectLine.getCompanySubject().getName():subjectLine.getProjectSubject().getName()+"科目"))
							.append(productAssignPriceSB.substring(0, productAssignPriceSB.length()-1)+"产品单价应大于等于零,请核实!\t");

						//产品数量异常
						if(productAssignNumberSB.indexOf(",")!=-1)
							subjectSB.append((vo.getProject()==null?subjectLine.getCompanySubject().getName():subjectLine.getProjectSubject().getName()+"科目"))
							.append(productAssignNumberSB.substring(0, productAssignNumberSB.length()-1)+"产品数量应大于等于零,请核实!\t");

						//产品金额异常
						if(productAssignMoneySB.indexOf(",")!=-1)
							subjectSB.append((vo.getProject()==null?subjectLine.getCompanySubject().getName():subjectLine.getProjectSubject().getName()+"科目"))
							.append(productAssignMoneySB.substring(0, productAssignMoneySB.length()-1)+"产品金额应大于等于零,请核实!\t");						
					}
					// Stops at the first subject line that has a message.
					if(subjectSB.length() > 0)throw new BizException(subjectSB.toString());
				}
			}
		}
	}
	
	/**
	 * <p>设置产品与服务明细数量精度</p>
	 */
	private void passPLineNumScale(ContractUnProgressSettlementVO vo){
		// Builds the numScales text for the page. Example: a live line p1 with a unit of scale 3
		// and no matching contract line, plus a deleted line p2, give
		// oid=p1^scale=3^checkPrice=true^specifyBrand=false,oid=p2, with the flags taken from the
		// product.
		Collection<ContractUnProgressProductLineVO> productLine_collection = vo.getLine("contractUnProgressProductLine");
		if(productLine_collection!=null&&!productLine_collection.isEmpty()){
			StringBuffer sb = new StringBuffer();
			Iterator<ContractUnProgressProductLineVO> product_iterator = productLine_collection.iterator();
			while (product_iterator.hasNext()) {
				ContractUnProgressProductLineVO productLine = product_iterator.next();
				// The output has one "oid=...^scale=..^checkPrice=..^specifyBrand=.." entry per
				// line, each ending with a comma. Deleted lines give just their oid.
				sb.append("oid=" + productLine.getOid());
				if(productLine.getOprStatus()!=3&&productLine.getUnit()!=null)
					sb.append("^scale="+productLine.getUnit().getScale());
				SupplyVO product = productLine.getProduct();
				if(productLine.getOprStatus()!=3&&product!=null){
					boolean isContract = false;
					if(vo.getContract()!=null&&vo.getContract().getContractProductLine()!=null&&!vo.getContract().getContractProductLine().isEmpty()){
						Collection<ContractProductLineVO> contractProductLines = vo.getContract().getContractProductLine();
						for(ContractProductLineVO lineVO:contractProductLines){
							// The flags come from the matching contract line with delivery type 2
							// when one exists, and otherwise from the product itself.
							if(lineVO.getProduct().getOid().equals(product.getOid())&&lineVO.getDeliveryType()==2){
								isContract = true;
								sb.append("^checkPrice="+lineVO.isCheckPrice()+"^specifyBrand="+lineVO.isSpecifyBrand());
								break;
							}
						}
					}
					if(!isContract)
						sb.append("^checkPrice="+product.isCheckPrice()+"^specifyBrand="+product.isSpecifyBrand());
				}
				
				sb.append(",");
			}
			// numScales is not sent at all when there are no product lines.
			addInitData("numScales", sb.toString());
		}
	}
	
	/**
	 * Gives the default count for a contract product line when it is copied into the settlement or
	 * picked in the prompt. The product-to-amount map for the contract is fetched once through
	 * getUnProgressSettlementProductDefaultAmount and cached under ContractProductLineList_ plus
	 * the contract oid. An empty map is fetched again on the next call, and a line without a
	 * product gives zero.
	 */
	private BigDecimal getDefaultCount(ContractUnProgressSettlementVO vo,ContractProductLineVO contractProductLine)throws BfpException{
		if(contractProductLine.getProduct()==null)return BigDecimal.ZERO;
		// The cache key uses the line's parent contract, so the line must have a parent.
		ContractVO contract = contractProductLine.getParent();
		@SuppressWarnings("unchecked")
		Map<String,BigDecimal> map = (Map)getBfpActivityContext().get("ContractProductLineList_" + contract.getOid());
		if(map==null||map.isEmpty()){
			map = (Map<String, BigDecimal>) InvokeCtrlService("getUnProgressSettlementProductDefaultAmount",new Object[]{vo}, new Class[]{ContractUnProgressSettlementVO.class});
			getBfpActivityContext().put("ContractProductLineList_" + contract.getOid(),map);
		}
		if(map!=null&&!map.isEmpty()){
			// A product missing from the map gives null, not zero.
			return map.get(contractProductLine.getProduct().getOid());
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * 按比例计算合同科目分摊得到分摊金额Map
	 * @param contract 合同
	 * @param unSettleMoney 未结金额
	 * @return 合同科目分摊得到分摊金额Map
	 */
	@SuppressWarnings({ "unchecked" })
	private Map getSubjectAssignData(ContractVO contract,BigDecimal unSettleMoney){
		// Splits unSettleMoney over the contract's subject lines in proportion to their amounts,
		// keyed by contract subject line oid. Example: 100.00 over amounts 1, 1 and 1 gives 33.33
		// twice, from 100 × 1 / 3 rounded half-up, and the last line takes 100.00 − 66.66 = 33.34.
		Map map = new HashMap();
		Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
		// Returns null unless there is at least one contract subject line and a positive unsettled
		// amount.
		if(contract_subjectLines!=null && !contract_subjectLines.isEmpty() && unSettleMoney != null && unSettleMoney.compareTo(BigDecimal.ZERO)>0){
			//合同科目金额合计
			BigDecimal sumSubjectMoney = BigDecimal.ZERO;
			//科目分摊金额
			BigDecimal money;
			for(Iterator contractSubjectIt = contract_subjectLines.iterator();contractSubjectIt.hasNext();){
				SubjectLineVO contract_subjectLine = (SubjectLineVO)contractSubjectIt.next();
				// Null amounts count as zero in the total as well as in each share.
				sumSubjectMoney = sumSubjectMoney.add(contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount());
			}
			// A total of zero or less returns null, so callers leave the subject money unset and
			// avoid dividing by zero.
			if(sumSubjectMoney.compareTo(BigDecimal.ZERO) == 1){//科目合计大于0
				BigDecimal sum = BigDecimal.ZERO;
				int i = 1;
				for(Iterator contractSubjectIt = contract_subjectLines.iterator();contractSubjectIt.hasNext();){
					SubjectLineVO contract_subjectLine = (SubjectLineVO)contractSubjectIt.next();
					//按科目金额占科目合计的比例分摊未结金额
					money = (unSettleMoney.multiply(contract_subjectLine.getAmount()==null?BigDecimal.ZERO:contract_subjectLine.getAmount())).divide(sumSubjectMoney, 2, BigDecimal.ROUND_HALF_UP);
					// Only lines before the last are summed, so the last line can take the
					// remainder and the shares add up exactly to unSettleMoney.
					if(i!=contract_subjectLines.size())//合计除了最后一条
						sum = sum.add(money);
					// The position counter follows iteration order, so which line comes last, and
					// therefore takes the rounding remainder, depends on the collection's order.
					if(i!=contract_subjectLines.size())//不是最后一条
						map.put(contract_subjectLine.getOid(), money);
					else//最后一条
						map.put(contract_subjectLine.getOid(), unSettleMoney.subtract(sum));
					i++;
				}
				return map;
			}else
				return null;
		}
		return null;
	}
	
	/**
	 * Splits assignMoney over the contract's product-assign lines in proportion to their money,
	 * using the same round-then-remainder rule as the subject split.
	 */
	private Map getProductAssignData(Collection contract_proAssignLines,BigDecimal assignMoney){
		// Example: 50.00 over assign lines with money 2, null and 1 gives a total of 3 and
		// lastIndex 3. The first line gets 50 × 2 / 3 = 33.33, the null one gets no entry, and the
		// third takes 50.00 − 33.33 = 16.67.
		Map map = new HashMap();
		// With no lines or no positive amount, this returns an empty map and never null; the
		// caller then sets every product money to zero.
		if(contract_proAssignLines!=null && !contract_proAssignLines.isEmpty() && assignMoney != null && assignMoney.compareTo(BigDecimal.ZERO)==1){
			BigDecimal  sumAssignMoney = BigDecimal.ZERO;
			int lastIndex = 0;
			int j = 1;
			for(Iterator	contract_proAssignIt = contract_proAssignLines.iterator();contract_proAssignIt.hasNext();){
				ContractProductAssignLineVO contract_proAssignLine = (ContractProductAssignLineVO)contract_proAssignIt.next();
				if(contract_proAssignLine.getMoney()!=null){
					sumAssignMoney =sumAssignMoney.add(contract_proAssignLine.getMoney());
					// lastIndex ends as the position of the last line that has money, which is the
					// line that takes the remainder below.
					lastIndex = j;
				}
				j++;
			}
			if(sumAssignMoney.compareTo(BigDecimal.ZERO)==1){
				BigDecimal sum = BigDecimal.ZERO;
				int i = 1;
				for(Iterator	contract_proAssignIt = contract_proAssignLines.iterator();contract_proAssignIt.hasNext();){
					ContractProductAssignLineVO contract_proAssignLine = (ContractProductAssignLineVO)contract_proAssignIt.next();
					// Lines with null money get no map entry but still advance i. The remainder
					// goes to the last line that has money, so the map sums to assignMoney.
					if(contract_proAssignLine.getMoney()!=null){
						//按产品分摊金额占合计的比例分摊科目金额
						BigDecimal money = (assignMoney.multiply(contract_proAssignLine.getMoney())).divide(sumAssignMoney, 2, BigDecimal.ROUND_HALF_UP);
						if(i!=lastIndex)//合计除了最后一条
							sum = sum.add(money);
						if(i!=lastIndex)//不是最后一条
							map.put(contract_proAssignLine.getOid(), money);
						else//最后一条
							map.put(contract_proAssignLine.getOid(), assignMoney.subtract(sum));
					}
					i++;
				}
				return map;
			}else{
				return map;
			}
		}else{
			return map;
		}
	}
	
	/**
	 * <p>合同改变时清空产品与服务明细</p>
	 */
	private void clearProductLine(ContractUnProgressSettlementVO vo){
		// Walks with an explicit iterator so that lines can be removed during the loop through the
		// iterator itself.
		Collection productCollection = vo.getLine("contractUnProgressProductLine");
		if(productCollection!=null && !productCollection.isEmpty()){
			for(Iterator it = productCollection.iterator();it.hasNext();){
				ContractUnProgressProductLineVO pLine = (ContractUnProgressProductLineVO)it.next();
				// Lines with status 2 are kept and marked 3 so the deletion is persisted. Lines
				// with status 3 stay as they are. Any other line, such as an unsaved new one, is
				// simply dropped.
				if(pLine.getOprStatus()==3 ||pLine.getOprStatus()==2){
					if(pLine.getOprStatus()==2)pLine.setOprStatus((short)3);
				}else
					it.remove();
			}
		}
	}
	
	/**
	 * <p>清空科目分摊及产品分摊明细</p>
	 */
	private void clearSubjectAndProAssignLine(ContractUnProgressSettlementVO vo){
		// Clears both the subject lines and their nested product-assign lines, which
		// changeContract and changeUnSettleMoney do before the subject split is rebuilt.
		Collection	subCollection = vo.getLine("contractUnProgressSettlSubjectLine");
		if( subCollection!=null&&!subCollection.isEmpty()){
			for(Iterator	subIterator = subCollection.iterator();subIterator.hasNext();){
				ContractUnProgressSettlSubjectLineVO subjectLine = (ContractUnProgressSettlSubjectLineVO)subIterator.next();
				// Unsaved subject lines (status 1) are dropped together with their product-assign
				// children. Stored lines and their children are marked 3 so the deletes are
				// persisted.
				if(subjectLine.getOprStatus()==1){
					// The child collection is set to null before the line is removed, so its
					// product-assign lines go with it.
					subjectLine.setLine("contractUnProgressSettlementPALine",null);
					subIterator.remove();
				}else{
					// Any status other than 1, including lines already at 3, is set to 3, and each
					// child assign line is set to 3 whatever its own status.
					subjectLine.setOprStatus((short)3);
					Collection	paCollection = subjectLine.getLine("contractUnProgressSettlementPALine");
					if(paCollection!=null&&!paCollection.isEmpty()){
						for(Iterator	paIterator = paCollection.iterator();paIterator.hasNext();){
							ContractUnProgressSettlementPALineVO paLine = (ContractUnProgressSettlementPALineVO)paIterator.next();
							paLine.setOprStatus((short)3);
						}
					}
				}
			}
		}

	}
	/**
	 * <p>根据合同得到产品明细</p>
	 * @param vo
	 * @throws BfpException 
	 */
	private void setProductLineByContract(ContractUnProgressSettlementVO vo) throws BfpException{
		// Copies each contract product line with delivery type 2 and a positive price into a new
		// settlement product line. The new line has its own generated oid, the contract's product,
		// specification, unit and price, and the default count. The unit-price-contract setting is
		// read from the settings here, not from the activity context.
		ContractVO contract = vo.getContract();
		boolean enable = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, vo.getCompany(), vo.getProject());
		if(enable && contract!=null) {
			Collection<ContractProductLineVO> contract_productLines = contract.getContractProductLine();
			if(contract_productLines!=null&&!contract_productLines.isEmpty()){
				MClass productMClass = getDetailMClass("contractUnProgressProductLine");
				for(Iterator<ContractProductLineVO> contract_productLineIt = contract_productLines.iterator();contract_productLineIt.hasNext();){
					ContractProductLineVO contract_productLine = contract_productLineIt.next();
					// Only contract product lines with delivery type 2 and a positive unit price
					// are copied into the settlement.
					if(contract_productLine.getDeliveryType()==2 && contract_productLine.getUnitPrice()!=null && contract_productLine.getUnitPrice().compareTo(BigDecimal.ZERO)>0){
						ContractUnProgressProductLineVO productLine = (ContractUnProgressProductLineVO)createNewDetailValueObject(productMClass);
						// Each new line gets a fresh oid from ObjectIdGenerator, using the
						// connection tied to the login number.
						productLine.setOid(ObjectIdGenerator.generateId((ServiceContext._singleton()).getConnection(getLoginNo())));
						productLine.setSourceContract(true);				//来源于合同
						productLine.setProduct(contract_productLine.getProduct());	//产品
						productLine.setSpecification(contract_productLine.getSpecification());	//规格型号
						productLine.setUnit(contract_productLine.getUnit());	//单位
						productLine.setUnitPrice(contract_productLine.getUnitPrice()==null?BigDecimal.ZERO:contract_productLine.getUnitPrice());	//单价
						//默认数量
						productLine.setCount(getDefaultCount(vo,contract_productLine));	//数量
						//金额
						productLine.setMoney(productLine.getUnitPrice().multiply(productLine.getCount()));
						// The money set just above is price times count without rounding, so its
						// scale is the sum of their scales. Example: 12.50 × 4.000 gives 50.00000.
						productLine.setParent(vo);
						vo.addLine("contractUnProgressProductLine", productLine);
					}
				}
			}
		}
	}
	
	/**
	 * <p>通过合同设置|合同进度结算单科目分摊明细</p>
	 */
	@SuppressWarnings("unchecked")
	private void setSubjectLineByContract(ContractUnProgressSettlementVO vo)throws BfpException{
		// Builds one new settlement subject line for each contract subject line. It copies the
		// company and project subjects and the measure unit, and uses the contract line's unit as
		// the price. It then takes the line's money from the subject split and builds its
		// product-assign children.
		ContractVO contract = vo.getContract();
		Boolean enableSubject = (Boolean) getBfpActivityContext().get("enableSubject");
		if(enableSubject ==null){
			enableSubject = CostSettingsUtil.getInstance()
			.enableUnitpriceCost(vo.getCompany(), (ProjectVO)vo.getProject());	//查询成本接口设置是否启用单价合同
		}
		if(enableSubject && contract!=null){
			
			// Computed once per contract, before the loop, so that every subject line reads its
			// share from the same split.
			Map subjectAssignData = getSubjectAssignData(contract, vo.getUnSettleMoney());
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			if(contract_subjectLines!=null&&!contract_subjectLines.isEmpty()){
				MClass subjectMClass = getDetailMClass("contractUnProgressSettlSubjectLine");
				for(Iterator<SubjectLineVO> contractSubjectIt = contract_subjectLines.iterator();contractSubjectIt.hasNext();){
					SubjectLineVO contract_subjectLine = contractSubjectIt.next();
					ContractUnProgressSettlSubjectLineVO subjectLine = (ContractUnProgressSettlSubjectLineVO)createNewDetailValueObject(subjectMClass);
					subjectLine.setOid(ObjectIdGenerator.generateId((ServiceContext._singleton()).getConnection(getLoginNo())));
					//计算分摊
					subjectLine.setCompanySubject(contract_subjectLine.getCompanySubject());	//公司科目
					subjectLine.setProjectSubject(contract_subjectLine.getProjectSubject());	//项目科目
					subjectLine.setMeasureUnit(contract_subjectLine.getMeasureUnit());	//计量单位
					subjectLine.setPrice(contract_subjectLine.getUnit());	//单价
					// When the split is null, because of a zero subject total or a non-positive
					// amount, money is left unset, and so are the number and the unassigned
					// amount.
					if(subjectAssignData!=null&&subjectAssignData.size()>0)
						subjectLine.setMoney((BigDecimal)subjectAssignData.get(contract_subjectLine.getOid()));//金额
					// Number is money over price at two places, rounded half-up. Example: 33.33 /
					// 2.00 = 16.665, which rounds to 16.67.
					if(subjectLine.getMoney()!=null&&subjectLine.getPrice()!=null&&subjectLine.getPrice().compareTo(BigDecimal.ZERO)!=0)
						subjectLine.setNumber(subjectLine.getMoney().divide(subjectLine.getPrice(),2,BigDecimal.ROUND_HALF_UP));//数量
					Collection contractProAssign_lines = contract_subjectLine.getLine("contractProductAssignLine");
					// The unassigned amount is zeroed only when the subject has money and the
					// contract subject has product-assign lines.
					if(subjectLine.getMoney()!=null&&subjectLine.getMoney().compareTo(BigDecimal.ZERO)!=0&&contractProAssign_lines!=null&&contractProAssign_lines.size()>0)
						subjectLine.setUnAssianMoney(BigDecimal.ZERO);
					subjectLine.setParent(vo);

					setProductAssignLineByContract(contract_subjectLine,
							subjectLine);
					vo.addLine("contractUnProgressSettlSubjectLine", subjectLine);
				}
			}
		}
	}
	
	/**
	 * <p>通过合同设置|合同进度结算单产品分摊明细</p>
	 */
	@SuppressWarnings("unchecked")
	private void setProductAssignLineByContract(
			SubjectLineVO contract_subjectLine,
			ContractUnProgressSettlSubjectLineVO subjectLine) throws BfpException {
		// Creates one settlement assign line for each contract assign line. Each gets a fresh oid,
		// the same product and area, the contract line's unit as its price, and its share of the
		// subject money from getProductAssignData.
		Collection contract_proAssignLines = contract_subjectLine.getLine("contractProductAssignLine");
		if(contract_proAssignLines!=null&&!contract_proAssignLines.isEmpty()){
			// The product split uses this subject's freshly assigned money, so the subject money
			// must be set before this call.
			Map productAssignData = getProductAssignData(contract_proAssignLines,subjectLine.getMoney());
			MClass contracUnProcess_PAMClass = getDetailMClass("contractUnProgressSettlSubjectLine.contractUnProgressSettlementPALine");
			for(Iterator	contract_proAssignIt = contract_proAssignLines.iterator();contract_proAssignIt.hasNext();){
				ContractProductAssignLineVO contract_proAssignLine = (ContractProductAssignLineVO)contract_proAssignIt.next();
				ContractUnProgressSettlementPALineVO contracUnProcess_PALine = (ContractUnProgressSettlementPALineVO)createNewDetailValueObject(contracUnProcess_PAMClass);
				contracUnProcess_PALine.setOid(ObjectIdGenerator.generateId((ServiceContext._singleton()).getConnection(getLoginNo())));
				contracUnProcess_PALine.setProduct(contract_proAssignLine.getProduct());	//分摊产品
				contracUnProcess_PALine.setArea(contract_proAssignLine.getArea());	//面积
				contracUnProcess_PALine.setPrice(contract_proAssignLine.getUnit());	//单价
				if(productAssignData!=null&&productAssignData.size()>0)
					contracUnProcess_PALine.setMoney((BigDecimal)productAssignData.get(contract_proAssignLine.getOid()));//金额
				else
					contracUnProcess_PALine.setMoney(BigDecimal.ZERO);
				// Quantity is money / price at 2 places, and only for a non-zero price; otherwise
				// the number stays unset.
				if(contracUnProcess_PALine.getPrice()!=null&&contracUnProcess_PALine.getPrice().compareTo(BigDecimal.ZERO)!=0)
					contracUnProcess_PALine.setNumber(contracUnProcess_PALine.getMoney().divide(contracUnProcess_PALine.getPrice(), 2, BigDecimal.ROUND_HALF_UP));//数量
				// Example for the number above: a money of 16.67 at a price of 3.00 gives 5.56,
				// from 5.5566 rounded half-up.
				contracUnProcess_PALine.setParent(subjectLine);
				subjectLine.addLine("contractUnProgressSettlementPALine", contracUnProcess_PALine);
			}
		}
	}
	
	/**
	 * Handles the product prompt: the picked row is found by oid in the login's prompt context
	 * under queryList. A contract product line is sent back as ContractProductLine grid row data
	 * with its default count and isContract true. A plain supply record is sent as Supply row
	 * data. Any other property goes to the base class.
	 */
	@Override
	public void parsePromptData() throws BfpException {
		setUiEvent(true);
	    String oid = getParameter("oid");
	    String property = getParameter("comProperty");
	    getParameter("contract");
		if("product".equals(property)){
			SupplyVO product =null;
	        Object promptVO = getBfpMainContext().getContext((new StringBuilder()).append(getLoginNo()).append("prompt").toString()).get("queryList", oid);
	        if(promptVO instanceof ContractProductLineVO){
	        	ContractProductLineVO vo = (ContractProductLineVO) promptVO;
	        	product = vo.getProduct();
	        	JSONObject params = getJqGridUtils().getJqGridEditModel("ContractProductLine", "");
	        	JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, vo);
	        	BigDecimal count = getDefaultCount((ContractUnProgressSettlementVO)getValueObject(), vo);
	        	rowdata.put("count", count);
	        	rowdata.put("isContract", true);
	        	addInitData("returnValue", rowdata);
	        }else if(promptVO instanceof SupplyVO){
	        	product = (SupplyVO)promptVO;
	        	JSONObject params = getJqGridUtils().getJqGridEditModel("Supply", "");
	        	JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, product);
	    		addInitData("returnValue", rowdata);
	        }
	        // In both cases the product and its measure unit are registered as prompt data. The
	        // unit is the product's own, even for a contract line that carries its own unit.
	        if(product!=null){
	        	enrollPromptData(property, product);
	        	enrollPromptData("unit", product.getMeasureUnits());
	        }
		}else
			super.parsePromptData();
	}
	
	/**
	 * Serialises the product XML into a pretty-printed string with tab indents and a UTF-8
	 * declaration. A value that yields no element gives an empty productLines root.
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject){
		Element productLines = new Element("productLines");
		Element temp =  getProductElementXMl(valueObject);
		if(temp!=null){
			// When the element is already a productLines root it is used as it is; any other
			// element is wrapped.
			if("productLines".equals(temp.getName()))
				productLines = temp;
			else
				productLines.addContent(temp);
		}
		
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");
		format.setIndent("\t");
		XMLOutputter XMLOut = new XMLOutputter(format);

		return XMLOut.outputString(productLines);
	}
	
	/**
	 * Builds one productLine element. A contract product line is written from its own fields with
	 * contract set to true. A supply is written from the matching delivery-type-2 contract line,
	 * through a second call, when there is one. Otherwise it is written from its own fields with
	 * contract false, count 1 and a total equal to its price. Other types give null.
	 */
	private Element getProductElementXMl(IBfpValueObject valueObject){
		if(valueObject instanceof ContractProductLineVO){
			Element productLine = new Element("productLine");
			ContractProductLineVO contractProductLine = (ContractProductLineVO)valueObject;
			//来自合同
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);
			
			Element product = new Element("product");
			product.setAttribute("code", contractProductLine.getProduct().getCode());
			product.setAttribute("name", contractProductLine.getProduct().getName());
			product.addContent(new Text(contractProductLine.getProduct().getOid()));
			productLine.addContent(product);
			//指定品牌
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(contractProductLine.isSpecifyBrand())));
			productLine.addContent(specifyBrand);
			//规格型号
	  		Element specification = new Element("specification");
	  		specification.addContent(new Text(contractProductLine.getSpecification()));
	  		productLine.addContent(specification);
	  		
			Element measureUnits = new Element("measureUnits");
			// The measure unit is the line's own unit, falling back to the product's measure unit.
			// With neither, code, name, scale and oid are all written as empty text.
			MeasureUnitVO unit = contractProductLine.getUnit()==null?(contractProductLine.getProduct()==null?null:contractProductLine.getProduct().getMeasureUnits()):contractProductLine.getUnit();
			measureUnits.setAttribute("code", unit==null?"":unit.getCode());
			measureUnits.setAttribute("name", unit==null?"":unit.getName());
			measureUnits.setAttribute("scale", String.valueOf(unit==null?"":unit.getScale()));
			measureUnits.addContent(new Text(String.valueOf(unit==null?"":unit.getOid())));
			productLine.addContent(measureUnits);
			//验证价格
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(	contractProductLine.isCheckPrice())));
			productLine.addContent(checkPrice);
			//单价
			Element unitPrice = new Element("unitPrice");
			// String.valueOf writes a null price, count or total as the text null.
			unitPrice.addContent(new Text(String.valueOf(contractProductLine.getUnitPrice())));
			productLine.addContent(unitPrice);
			//数量
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(contractProductLine.getCount())));
			productLine.addContent(count);
			//总价
			Element totalPrice = new Element("totalPrice");
			totalPrice.addContent(new Text(String.valueOf(contractProductLine.getTotalPrice())));
			productLine.addContent(totalPrice);
			return productLine;
		}else if(valueObject instanceof SupplyVO){//来自子表行
			Element productLine = new Element("productLine");
			SupplyVO supply = (SupplyVO)valueObject;
			IBfpValueObject currentObject = supply;
			boolean contract_value = false;
			ContractUnProgressSettlementVO settlement = (ContractUnProgressSettlementVO)getValueObject();
			if(settlement.getContract()!=null&&settlement.getContract().getContractProductLine()!=null&&!settlement.getContract().getContractProductLine().isEmpty()){
				Collection<ContractProductLineVO> contractProductLines = settlement.getContract().getContractProductLine();
				for(ContractProductLineVO lineVO:contractProductLines){
					// A supply that matches a delivery-type-2 contract line is written from that
					// contract line instead.
					if(lineVO.getProduct().getOid().equals(supply.getOid()) && lineVO.getDeliveryType()==2){
						contract_value = true;
						currentObject = lineVO;
						break;
					}
				}
			}
			
			if(contract_value){
				return getProductElementXMl(currentObject);
			}else{
				//非来自合同
				Element contract = new Element("contract");
				contract.addContent(new Text(String.valueOf(contract_value)));
				productLine.addContent(contract);
				
				Element product = new Element("product");
				product.setAttribute("code", supply.getCode());
				product.setAttribute("name", supply.getName());
				product.addContent(new Text(supply.getOid()));
				productLine.addContent(product);
				//指定品牌
				Element specifyBrand = new Element("specifyBrand");
				specifyBrand.addContent(new Text(String.valueOf(supply.isSpecifyBrand())));
				productLine.addContent(specifyBrand);
				//规格型号
		  		Element specification = new Element("specification");
		  		specification.addContent(new Text(supply.getSpecification()));
		  		productLine.addContent(specification);
		  		
				Element measureUnits = new Element("measureUnits");
				measureUnits.setAttribute("code", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getCode());
				measureUnits.setAttribute("name", supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getName());
				measureUnits.setAttribute("scale", String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getScale()));
				measureUnits.addContent(new Text(String.valueOf(supply.getMeasureUnits()==null?"":supply.getMeasureUnits().getOid())));
				productLine.addContent(measureUnits);
				//验证价格
				Element checkPrice = new Element("checkPrice");
				checkPrice.addContent(new Text(String.valueOf(	supply.isCheckPrice())));
				productLine.addContent(checkPrice);
				//单价
				Element unitPrice = new Element("unitPrice");
				BigDecimal supplyPrice = supply.getPrice()==null?BigDecimal.ZERO:supply.getPrice();
				unitPrice.addContent(new Text(String.valueOf(supplyPrice)));
				productLine.addContent(unitPrice);
				//数量
				Element count = new Element("count");
				// A product not from the contract defaults to count 1, with the total equal to its
				// price.
				count.addContent(new Text(String.valueOf(1)));
				productLine.addContent(count);
				//总价
				Element totalPrice = new Element("totalPrice");
				totalPrice.addContent(new Text(String.valueOf(supplyPrice)));
				productLine.addContent(totalPrice);
				
				return productLine;
			}
		}
		return null;
	}

	
	public void setCASVOValueObject() throws BfpException {
		// Re-reads the posted form into the value object and registers it as the edit object,
		// without rebuilding any lines or UI.
		setUiEvent(true);
		parseModeal();
		enrollOprValueObject(getValueObject());
	}
	
	/**
	 * Prepares the subject-line detail editor for the current detail line, or for a blank line
	 * when none is selected. A null price, number, money or unassigned money is shown as zero. The
	 * edit UI metadata, action list and property map come from the detail class, and initialData
	 * runs last.
	 */
	public void ProductAssign() throws BfpException{
        ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO)getValueObject();
        ContractUnProgressSettlSubjectLineVO linevo = (ContractUnProgressSettlSubjectLineVO)getCurrentDetailValueObject();
        if(linevo==null)
        	linevo = new ContractUnProgressSettlSubjectLineVO();
        // A new settlement marks the line as new. On edit, a line that is not new is marked
        // modified.
        if(vo.getOprStatus()==1)
        	linevo.setOprStatus((short)1);
        else if(vo.getOprStatus()==2&&linevo.getOprStatus()!=1)
        	linevo.setOprStatus((short)2);
        
        
        // Code, name and assign type come from the company subject when there is no project, and
        // otherwise from the project subject.
        if(vo.getProject()==null)
        {
            if(linevo.getCompanySubject()!=null){
            	linevo.setSubjectCode(linevo.getCompanySubject().getCode());
            	linevo.setSubjectName(linevo.getCompanySubject().getName());
            	linevo.setAssignType(linevo.getCompanySubject().getApportionType());
            }
        } else if(linevo.getProjectSubject()!= null)
        {
        	linevo.setSubjectCode(linevo.getProjectSubject().getCode());
        	linevo.setSubjectName(linevo.getProjectSubject().getName());
        	linevo.setAssignType(linevo.getProjectSubject().getApportionType());
        }
        linevo.setPrice((linevo.getPrice()==null) ? BigDecimal.ZERO :linevo.getPrice());
        linevo.setNumber((linevo.getNumber()==null) ? BigDecimal.ZERO :linevo.getNumber());
        linevo.setMoney((linevo.getMoney()==null) ? BigDecimal.ZERO :linevo.getMoney());
        linevo.setUnAssianMoney((linevo.getUnAssianMoney()==null) ? BigDecimal.ZERO :linevo.getUnAssianMoney());
        enrollOprDetailValueObject(linevo);
        addInitData("oprDetailValueObject", linevo);
        MUI mui = getCurrentEditMUI(getDetailMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        setConstantData(getDetailMClass());
        setPropertyMap(getDetailMClass(), "oprDetailValueObject");
        this.initialData();
	}
	
	/**
	 * Writes the product-assign tree for the current subject line as JSON. The rows are the
	 * project's product structure lines in depth-first order, each joined to its assign line,
	 * followed by a footer with the assign totals. The structure list is cached in the activity
	 * context so saveDetail can match posted oids against it. Without a project, the fixed empty
	 * reply with a zero footer is written.
	 */
	public void initContractUnProgressSettlementPALine() throws BfpException {
		StringBuffer handlers = new StringBuffer();
		StringBuffer treeJson = new StringBuffer();
		ContractUnProgressSettlementVO vo = (ContractUnProgressSettlementVO) getValueObject();
		ContractUnProgressSettlSubjectLineVO linevo = (ContractUnProgressSettlSubjectLineVO) getDetailValueObject();
		if(linevo==null)
			linevo = new ContractUnProgressSettlSubjectLineVO();
		List<ProductStructLineVO> list_Product = getProductStructLineVOs((ProjectVO)vo.getProject());
		this.getBfpActivityContext().put("list_ProductStructLineVO", list_Product);
		if (list_Product != null) {
			Collection lines = list_Product;
			parseProductStructLineHtml(handlers, linevo, lines, "","");
			// total counts every structure line not at status 3. Example: three such lines and a
			// handlers text ending in a comma give {"total":3,"rows":[...],"footer":[...]} with
			// that last comma removed.
			int total = countLines(lines);
			
			treeJson.append("{\"total\":").append(total).append(",\"rows\":[");
			// Removes the trailing comma left after the last node.
			if(!handlers.toString().equals("")){
				treeJson.append(handlers.toString()
						.substring(0, handlers.toString().lastIndexOf(",")));
			}
			treeJson.append("],");	
			treeJson.append(parseContractUnProgressSettlSubjectLines(linevo));
			treeJson.append("}");
		} else {
			treeJson = treeJson.append("{\"total\":0,\"rows\":[],\"footer\":[{\"productName\":\"合计\",\"sum\":\"0.00\",\"money\":\"0.00\",\"iconCls\":\"icon-sum\"}]}");
		}

		try {
			HttpServletResponse rep = getResponse();
			// The response is written as GBK text, not UTF-8.
			rep.setContentType("text/html;charset=gbk");
			rep.getWriter().println(treeJson.toString());
		} catch (IOException e) {
			// A write failure is only printed, and no error reaches the page.
			e.printStackTrace();
		}

	
		
	}
	
	public List<ProductStructLineVO> getProductStructLineVOs(ProjectVO project) throws BfpException{
		// A null project returns null without calling findProductByProject, which sends
		// initContractUnProgressSettlementPALine down its empty reply.
		if (project != null) {
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project == null ? null : project,
					ProjectVO.class));
			List<ProductStructLineVO> list = (List) InvokeCtrlService(
					"findProductByProject", splist);
			return list;
		}
		return null;
	}
	/**
	 * <p>
	 * 将产品结构明细树的Json节点内容追加到handlers
	 * </p>
	 * 
	 * @throws BfpException
	 */
	private void parseProductStructLineHtml(StringBuffer handlers,
			ContractUnProgressSettlSubjectLineVO sublinevo, Collection lines,
			String struId,String parentOid) throws BfpException {
		// Appends the nodes one level below struId, sorted by struId, and recurses into each one,
		// so the rows come out depth-first. A structure line with no matching live assign line
		// gets a blank assign line, which shows zeros.
		List<ISimpleTreeVO> list = findTreeLinesNextLayer(lines, struId);
		list = sortTreeDatas(list, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				return ((ISimpleTreeVO) o1).getStruId().compareTo(
						((ISimpleTreeVO) o2).getStruId());
			}
		});
		if (list != null && list.size() > 0) {
			int i = 0;
			for (ISimpleTreeVO gavo : list) {
				i++;
				ProductStructLineVO pslvo = (ProductStructLineVO) gavo;
				ContractUnProgressSettlementPALineVO productlinevo = getContractUnProgressSettlementPALineVO(sublinevo, pslvo);
				if (productlinevo == null)
					productlinevo = new ContractUnProgressSettlementPALineVO();
				handlers.append(parseSubjectTreeToOpenNode(productlinevo,sublinevo.getAssignType(),
						pslvo,parentOid,i)).append(",");
				// Recurses depth-first, so each child row comes right after its parent in the JSON
				// list.
				parseProductStructLineHtml(handlers, sublinevo, lines, pslvo.getStruId(),productlinevo.getOid());
			}
		}
	}
	
	/**
	 * Returns the live lines exactly one level under struid. Example: with struid ABCD, a line
	 * ABCDEFGH is a child, while ABCDEFGHIJKL is two levels down and ABCE1234 has another parent.
	 */
	protected List findTreeLinesNextLayer(Collection lines, String struid) {
		List<ISimpleTreeVO> list = new ArrayList<ISimpleTreeVO>();
		if (lines != null && lines.size() > 0) {
			ProductStructLineVO lineVO = null;
			for (Iterator it = lines.iterator(); it.hasNext();) {
				lineVO = (ProductStructLineVO) it.next();
				if (lineVO.getOprStatus() != 3) {
					// Each tree level adds four characters to the struId. A child's id is its
					// parent's id plus four characters, and "" is the root.
					if (lineVO.getStruId().length() - 4 == struid.length()) {
						if (lineVO.getStruId().substring(0, struid.length())
								.equals(struid)) {
							((List) list).add(lineVO);
						}
					}
				}
			}
			return list;
		} else {
			return list;
		}
	}

	/**
	 * Sorts the given list in place and returns that same list; null is returned as null.
	 */
	protected List sortTreeDatas(List treeDatas, Comparator compare) {
		if (treeDatas == null) {
			return treeDatas;
		}
		Collections.sort(treeDatas, compare);
		return treeDatas;
	}
	
	/**
	 * <p>获取产品结构行对应的产品分摊行VO</p>
	 */
	private ContractUnProgressSettlementPALineVO getContractUnProgressSettlementPALineVO(
			ContractUnProgressSettlSubjectLineVO sublinevo, ProductStructLineVO pslvo) {
		// Returns the first live assign line whose product oid equals the structure line's oid, or
		// null. saveDetail sets each assign line's product to a structure line, which is why the
		// two oids can be compared.
		ContractUnProgressSettlementPALineVO lineVO = null;
		Collection contractASLines =  sublinevo.getContractUnProgressSettlementPALine();
		if (contractASLines != null && contractASLines.size() > 0) {
			for (Iterator iter = contractASLines.iterator(); iter.hasNext();) {
				 ContractUnProgressSettlementPALineVO linevo = (ContractUnProgressSettlementPALineVO) iter.next();
				if (linevo.getOprStatus() == 3)
					continue;
				// Matches assign lines to structure nodes by product oid, skipping lines with
				// status 3.
				if (linevo.getProduct().getOid().equals(pslvo.getOid())) {
					lineVO = linevo;
					break;
				}
			}
		}
		return lineVO;
	}
	
	/**
	 * <p>
	 * 返回明细树节点展示信息
	 * </p>
	 * 
	 * @param projductLine
	 *            产品分摊行
	 * @param assignType
	 *            科目分摊方式
	 * @param pslvo
	 *            产品结构行
	 * @return 明细树节点展示信息
	 */
	private String parseSubjectTreeToOpenNode(ContractUnProgressSettlementPALineVO projductLine,short assignType,
			ProductStructLineVO pslvo,String oid,int i) throws BfpException {
		// Builds one tree-grid row. The id is the structure line's oid, and unit, sum and money
		// are the assign line's price, number and money at two places. The area column is chosen
		// by assign type for leaves only.
		StringBuilder node = new StringBuilder();
		BigDecimal price = (projductLine.getPrice() == null) ? BigDecimal.ZERO
				: projductLine.getPrice();
		BigDecimal number = (projductLine.getNumber() == null) ? BigDecimal.ZERO
				:projductLine.getNumber();
		BigDecimal money = (projductLine.getMoney() == null) ? BigDecimal.ZERO
				:projductLine.getMoney();
		
		String remark = projductLine.getRemark();
		node.append("{\"id\":\"").append(pslvo.getOid()).append("\",");
		node.append("\"struId\":\"").append((pslvo.getStruId() ==null) ? "" : pslvo.getStruId()).append("\",");
		node.append("\"productName\":\"").append((pslvo.getName() ==null) ? "" : StringUtils.string2Json(pslvo.getName())).append("\",");
		node.append("\"check\":\"").append(pslvo.isLeaf()).append("\",");
		// Only leaf nodes show an area, chosen by the assign type; other nodes show 0.00.
		if(pslvo.isLeaf()){//获取面积的过程：1>如果当前节点是叶子节点：获取项目科目分摊方式，根据分摊方式获取分摊依据的面积，如果分摊依据非以上四类，面积为0；2>不是叶子节点，面积为0
			BigDecimal area = this.getAssignTypeArea(assignType,pslvo);
			node.append("\"area\":\"").append((area==null?BigDecimal.ZERO:area).setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		}else{
			node.append("\"area\":\"").append(BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		}
		// A null area is written as 0, and a present one is rounded half-up to two places.
		node.append("\"architectureArea\":\"").append((pslvo.getBuildingArea() ==null) ? (BigDecimal.ZERO) : pslvo.getBuildingArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"coverArea\":\"").append((pslvo.getOccupyArea() ==null) ? (BigDecimal.ZERO) : pslvo.getOccupyArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"salableArea\":\"").append((pslvo.getSaleableArea() ==null) ? (BigDecimal.ZERO) : pslvo.getSaleableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"comprisingConstructionArea\":\"").append((pslvo.getUsableArea() ==null) ? (BigDecimal.ZERO) : pslvo.getUsableArea().setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"unit\":\"").append(price.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"sum\":\"").append(number.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"money\":\"").append(money.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\",");
		node.append("\"remark\":\"").append(((remark ==null) ? "" : StringUtils.string2Json(remark))).append("\",");
		// The parent id is the struId without its last four characters, matching the level rule in
		// findTreeLinesNextLayer.
		node.append("\"_parentId\":\"").append(pslvo.getStruId().substring(0,pslvo.getStruId().length()-4)).append("\"}");
		// Example: struId ABCDEFGH gives _parentId ABCD, and a top-level ABCD gives an empty
		// parent.
		return node.toString();
	}

	public BigDecimal getAssignTypeArea(short assignType,ProductStructLineVO pslvo){
		BigDecimal area = BigDecimal.ZERO;
		// Types 1 to 4 select building, occupied, saleable or usable area. Any other type gives
		// zero. A null area is shown as zero by the caller.
		if(assignType == 1){
			area = pslvo.getBuildingArea();
		}else if(assignType == 2){
			area = pslvo.getOccupyArea();
		}else if(assignType == 3){
			area = pslvo.getSaleableArea();
		}else if(assignType == 4){
			area = pslvo.getUsableArea();
		}else{
			area = BigDecimal.ZERO;
		}
		return area;
	}


	
	/**
	 * Counts the entries not at status 3; null or empty input gives 0.
	 */
	private int countLines(Collection lines){
		int i = 0;
		if(lines!=null && lines.size()>0){
			for(Iterator iter = lines.iterator();iter.hasNext();){
				 IBfpValueObject valueObject = (IBfpValueObject) iter.next();
				 if(valueObject.getOprStatus() != 3){
					 i ++;
				 }
			}
			return i;
		}else{
			return i;
		}
	}
	
	/**
	 * Builds the footer fragment, without surrounding braces, that closes the tree JSON. Example:
	 * live assign lines with numbers 2 and 3.5 and money 10 and 7.255 give "sum":"5.50" and
	 * "money":"17.26". A null subject line gives zero totals.
	 */
	private String parseContractUnProgressSettlSubjectLines(ContractUnProgressSettlSubjectLineVO linevo){
		StringBuffer buffer = new StringBuffer();
		BigDecimal	totalUnit = BigDecimal.ZERO;
		BigDecimal	totalSum = BigDecimal.ZERO;
		BigDecimal	totalMoney = BigDecimal.ZERO;
		if(linevo!=null){
			Collection<ContractUnProgressSettlementPALineVO> lines = linevo.getContractUnProgressSettlementPALine();
			if(lines!=null && lines.size()>0){
				for(Iterator iter = lines.iterator();iter.hasNext();){
					ContractUnProgressSettlementPALineVO line = (ContractUnProgressSettlementPALineVO)iter.next();
					if(line!=null && line.getOprStatus() != 3){
						BigDecimal	unit = (line.getPrice()==null) ? BigDecimal.ZERO : line.getPrice();
						BigDecimal	sum = (line.getNumber()==null) ? BigDecimal.ZERO : line.getNumber();
						// Unit price is read but never totalled; the footer shows only quantity
						// and money.
						BigDecimal	moeny = (line.getMoney()==null) ? BigDecimal.ZERO : line.getMoney();
						totalSum = totalSum.add(sum);
						totalMoney = totalMoney.add(moeny);
					}
				}
			}
		}
		buffer.append("\"footer\":[{\"productName\":\"合计\"")
				.append(",\"sum\":\"" + totalSum.setScale(2,RoundingMode.HALF_UP) + "\"")
				.append(",\"money\":\"" + totalMoney.setScale(2,RoundingMode.HALF_UP) + "\"")
				.append(",\"iconCls\":\"icon-sum\"}]");
			
		return buffer.toString();
	}
	
	/**
	 * Replaces the subject line's product-assign lines with the rows posted in datas. Example:
	 * datas p1,2,3,6,note@p2,1,1,1 gives two new lines at status 1 with fresh oids, the first with
	 * remark note and the second with an empty remark. A remark cannot contain a comma or an @,
	 * since both split the text.
	 */
	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException
	{
		ContractUnProgressSettlSubjectLineVO linevo = (ContractUnProgressSettlSubjectLineVO)detailValueObject;
		if(linevo!=null){
			// Lines loaded before are marked deleted or dropped, and the posted rows are rebuilt
			// as new lines.
			removeAllDetail(linevo);
			Collection<ContractUnProgressSettlementPALineVO> col_product = new HashSet<ContractUnProgressSettlementPALineVO>();
			// The structure list cached by initContractUnProgressSettlementPALine resolves each
			// posted oid; without that list, every product is left null.
			List<ProductStructLineVO> list_products = (List<ProductStructLineVO>) this.getBfpActivityContext().get("list_ProductStructLineVO");
			String datas = this.getParameter("datas");
			if(datas!=null && !"".equals(datas)){
				// The expected format is rows separated by "@", each as
				// oid,price,number,money[,remark]. A short row or a bad number throws.
				String[] row_products = datas.split("@");
				if(row_products!=null && row_products.length>0){
					for(int i=0;i<row_products.length;i++){
						String[] data_prodcut = row_products[i].split(",");
						String oid = (data_prodcut[0]==null)? "":data_prodcut[0];
						BigDecimal unit = (data_prodcut[1]==null) ? BigDecimal.ZERO : new BigDecimal(data_prodcut[1]);
						BigDecimal sum = (data_prodcut[2]==null) ? BigDecimal.ZERO : new BigDecimal(data_prodcut[2]);
						BigDecimal money = (data_prodcut[3]==null) ? BigDecimal.ZERO : new BigDecimal(data_prodcut[3]);
						String remark = "";
						if(data_prodcut.length>4){
						remark = (data_prodcut[4]==null)? "" :data_prodcut[4].toString();
						}else{
							remark = "";
						}
						ContractUnProgressSettlementPALineVO caspalvo = (ContractUnProgressSettlementPALineVO) createNewDetailValueObject(this.getDetailMClass("contractUnProgressSettlSubjectLine.contractUnProgressSettlementPALine"));
						// Only leaf structure lines can match; a non-leaf or unknown oid leaves
						// the product null.
						caspalvo.setProduct(getProductStructLine(list_products,oid));
						caspalvo.setPrice(unit);
						caspalvo.setNumber(sum);
						caspalvo.setMoney(money);
						caspalvo.setRemark(remark);
						caspalvo.setParent(linevo);
						caspalvo.setOprStatus((short)1);
						caspalvo.setOid(ObjectIdGenerator
								.generateId((ServiceContext._singleton())
										.getConnection(getLoginNo())));
						col_product.add(caspalvo);
					}
				}
			}
			// The new set replaces the line's assign collection before the base detail save runs.
			linevo.setContractUnProgressSettlementPALine(col_product);
		}
		super.saveDetail(linevo);
	}
	
	@Override
	public ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid){
		// A null or empty list or oid gives null, and non-leaf lines do not match.
		ProductStructLineVO vo = null;
		if(list_products!=null && !list_products.isEmpty()){
			if(oid!=null && !"".equals(oid)){
				for(ProductStructLineVO pslvo:list_products){
					// The last matching leaf wins if oids repeat.
					if(pslvo.isLeaf()){
						if(pslvo.getOid().equals(oid)){
							vo = pslvo;
						}
					}
				}
				return vo;
			}
		}
		return vo;
	}
	
	public void refreshcontractUnProgressSettlement() throws BfpException{
		// Re-sends the current value object and rebuilds the edit UI without parsing the form, so
		// unsaved page input is not read here.
		getValueObject();
		addInitData("oprValueObject",getValueObject());
		enrollOprValueObject(getValueObject());
		initEditUI();
	}

	private void  removeAllDetail(IBfpValueObject valueobject){
		// Goes over every detail collection of the given line. Children at status 1 are removed
		// through the iterator, and the rest are passed to deleteOprStatus.
		Map lines = ((IHdVO)valueobject).getAllDetail();
		if(lines!=null){
			for(Iterator it = lines.entrySet().iterator();it.hasNext();){
				Map.Entry entry = (Map.Entry)it.next();
				Collection line = (Collection)entry.getValue();
				if(line!=null){
					for(Iterator iter = line.iterator();iter.hasNext();){
						IDetailValueObject valueObject = (IDetailValueObject) iter.next();
						// Unsaved children are removed outright. Stored ones are marked 3 together
						// with all their nested lines.
						if(valueObject.getOprStatus() == 1){
							iter.remove();
						}else{
							deleteOprStatus(valueObject);
						}
					}
				}
			}
		}
		
	}

	/**
	 * Marks this line and everything below it as deleted, recursively.
	 */
	private void deleteOprStatus(IDetailValueObject valueObject){
		// The recursion depth follows the nesting of the detail lines, and each nested collection
		// is read back by its key through getLine.
		valueObject.setOprStatus((short)3);
		Map lines = valueObject.getLines();
		if(lines!=null&&!lines.isEmpty()){
			for(Iterator it = lines.keySet().iterator();it.hasNext();){
				String linePropertyCode = (String)it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if(detail!=null && !detail.isEmpty()){
					for(Iterator iter = detail.iterator();iter.hasNext();){
						IDetailValueObject detailVO = (IDetailValueObject) iter.next();
						deleteOprStatus(detailVO);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public BigDecimal getProductTotal(ContractUnProgressSettlSubjectLineVO lineVO){
		// Sums the money of the subject line's live product-assign lines, with null money read as
		// zero. Example: lines of 10.00 and 5.00 plus a deleted 7.00 give 15.00. A null line or
		// one without children gives 0.
		BigDecimal sum = BigDecimal.ZERO;
		if(lineVO!=null){
			Collection<ContractUnProgressSettlementPALineVO> collection = (Collection<ContractUnProgressSettlementPALineVO>)lineVO.getContractUnProgressSettlementPALine();
			if(collection!=null&&collection.size()>0){
				for(Iterator iterator = collection.iterator();iterator.hasNext();){
					ContractUnProgressSettlementPALineVO contractProductAssignLineVO = (ContractUnProgressSettlementPALineVO)iterator.next();
					if(contractProductAssignLineVO!=null&&contractProductAssignLineVO.getOprStatus()!=3){
						BigDecimal amount = contractProductAssignLineVO.getMoney()==null?BigDecimal.ZERO:contractProductAssignLineVO.getMoney();
						sum = sum.add(amount);
					}
				}
				return sum;
			}
		}
		return sum;
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// The tab setup runs only when the action produced an edit object.
		if(hasInitData("oprValueObject"))
		setTablePageByConfig();
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		// For the subject-line grid, hides either the project-subject or the company-subject
		// column depending on whether the settlement has a project. Other grids use the table item
		// as it is.
		MUIItem tableItem = getTableMUIItem(property);
		if(tableItem!=null && "contractUnProgressSettlSubjectLine".equals(property)){
			boolean hasProject = false;
			// In the detail views, the project is read from the session's detailData when its oid
			// matches the oid parameter, and otherwise from the database by oid. Other actions
			// read it from the current value object.
			if(getAction().getCode().equals("showInformation")||getAction().getCode().equals("viewDetail")){
				IBfpValueObject bfpValueObject = null;
				if(bfpValueObject==null){
					bfpValueObject = (IBfpValueObject)getSession().get("detailData");
					if(!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject!=null && !getParameter("oid").equals(bfpValueObject.getOid())){
						bfpValueObject = null;
					}
					if(bfpValueObject==null){
						String bfpOid = getParameter("oid");
						if(!StringUtils.isEmpty(bfpOid)){
							// count(vo.project.oid) counts only rows whose project is set, so for
							// a single oid it is 1 with a project and 0 without.
							String hql = "select count(vo.project.oid) from ContractUnProgressSettlementVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, String.class));
							listParam.add(new ServiceParam(new Object[]{bfpOid}, Object[].class));
							List rs = (List) InvokeCtrlService("findByHQL", listParam);
							// Counts the rows with a project to decide which subject column is
							// shown when no cached detail matches.
							long count = (Long)rs.get(0);
							hasProject = count>0 ?true:false;
						}
					}
				}
				if(bfpValueObject!=null){
					hasProject = BeanUtils.getValue(bfpValueObject,"project")==null?false:true;
				}
			}else{
				hasProject = getValueObject() == null?false:BeanUtils.getValue(getValueObject(),"project")==null?false:true;
			}
			try {
				// Works on a clone so that hiding columns does not change the shared UI metadata.
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				// If cloning fails, the error is only printed and the original item is used.
				e.printStackTrace();
			}
			List<MSubPropertyItem> subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			for(int i=0;i<(subPropertyItemList!=null? subPropertyItemList.size():0);i++){
				MSubPropertyItem item = subPropertyItemList.get(i);
				if("projectSubject".equals(item.getMProperty().getCode())){
					// Project settlements show the project subject, and company-only ones show the
					// company subject; the other column is hidden by giving it width 0.
					if(!hasProject){
						item.setWidth(0);
					}
				}else if("companySubject".equals(item.getMProperty().getCode())){
					if(hasProject){
						item.setWidth(0);
					}
				}
			}
		}
		return getJqGridUtils().getJqGridEditModel(property, params, tableItem);
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}

	public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice, BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates,
			BigDecimal inputTax) throws BfpException {
		// 结算不需此方法
	}
}
