package org.evlaren.contractmanagement.contractregister.main;

import bsh.EvalError;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.sf.json.JSONObject;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ContractRegisterMain extends A_ContractSuperMain implements
		IA_ContractRegisterMain, IAssignMain, IPHdVoucherEditMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");

		ContractVO contractVO = getValueObject();
		if(component!=null&&component.equals("mainContract")){
			if(!getUser().isAdmin()){
				// Only non-admin users get this filter: the same company, the same project (or no
				// project), and subpackageContract 0. Admins see every main contract. This throws
				// if the contract has no company.
				this.getSession().put(
					"promptParamCustomWhere",
					" and ContractVO.company.oid = "+hqlLiteral(contractVO.getCompany().getOid())+
					(contractVO.getProject()==null?" and ContractVO.project is null":
						" and ContractVO.project.oid = "+hqlLiteral(contractVO.getProject().getOid()))
					+" and ContractVO.subpackageContract = 0");
			}
		}
		else if(component!=null&&component.equals("purchaseApply")){
			
			// The project is pushed into the prompt only when one is set. The project field is
			// made read-only in either case.
			if(contractVO.getProject()!=null)
			{   
				Map viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", contractVO.getProject());
				this.getBfpActivityContext().put(
						"promptParam", viewSchemeParam);
			}
			Map readOnly_p=new HashMap();
			readOnly_p.put("project", true);
			
			this.getBfpActivityContext().put(
					"viewSchemeStatus", readOnly_p);
			
			String where_="";
			where_+=" and PurchasePlanVO.status = 3"
				+" and  PurchasePlanVO.whetherSign=1  "
				+" and  PurchasePlanVO.purchaseFormD is not null ";
			
			// Leaves out purchase plans already referenced by a contract whose status is 2 or 3.
			where_ += " and PurchasePlanVO.oid not in ( select con.purchaseApply.oid from ContractVO  con "
				+"	where ( con.status = 3  or con.status =2   )  and con.purchaseApply.oid is not null )) ";
			
			
			where_+=" and ((PurchasePlanVO.purchaseFormD.type =4）"+
					" or (PurchasePlanVO.purchaseFormD.type <> 4"+
					" and PurchasePlanVO.executionStatus  in (2,4)))";
			
				this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}
		else if(component!=null&&component.equals("contractPlan")){
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					(contractVO.getProject()==null?" and ContractPlanBookVO.project is null":
						" and ContractPlanBookVO.project.oid = "+hqlLiteral(contractVO.getProject().getOid()))
					+" and ContractPlanBookVO.executeStatus != "+3
					+" and ContractPlanBookVO.leaf=1");
		}
		else if (component != null && component.equals("moneyName")) {
			String moneySql=(" and MoneyNameVO.status=3"+
									" and MoneyNameVO.inExpenseType=-2"
									+" and MoneyNameVO.inExpenseProperty in (84,100,102)");
			
			if(contractVO.getProject()!=null){
				// A missing parameter is treated as an empty string, so equals("1") below never
				// meets a null.
				String filterMoneyNameByProject = SystemParametersUtil
						.getInstance().getValue("filterMoneyNameByProject") == null ? ""
						: SystemParametersUtil.getInstance().getValue(
								"filterMoneyNameByProject");	
				// Only the value "1" turns on the name match against the money name remark. Any
				// other value keeps the base filter.
				if (filterMoneyNameByProject.equals("1")) { 
					ProjectVO project=(ProjectVO)contractVO.getProject();
					// quotes doubled so the name stays inside the HQL literal
					moneySql+=" and MoneyNameVO.remark like '%"+String.valueOf(project.getName()).replace("'", "''")+"%' ";
				}
			} 
		this.getBfpActivityContext().put(
					"promptParamCustomWhere", moneySql);
		}else if("partD".equals(component)){
			super.setQeruySchemeParam();
		}
		else if("SupplyApplication".equals(component)){
			this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				"");
		}
		else if(contractVO!=null&&"code".equals(component)){
			Collection<ContractProductLineVO> vo=contractVO.getContractProductLine();
			// When the contract has no product lines, no custom where is put into the context at
			// all, rather than an empty one.
			if(vo!=null&&!vo.isEmpty())
			{
				String supplyOids="";
				for(ContractProductLineVO contractProductLineVO:vo)
				{   if(contractProductLineVO.getOprStatus()!=3&&contractProductLineVO.getCode()!=null)
				{
					
				    // Each product line contributes its quoted product oid plus a trailing comma,
				    // and the comma is trimmed below. Lines with oprStatus 3 or with no code are
				    // left out, so they are not excluded from the prompt.
				    supplyOids += hqlLiteral(contractProductLineVO.getCode().getOid())+",";
				}
				}
				if(StringUtils.isNotEmpty(supplyOids))
				{
					supplyOids = supplyOids.substring(0,
							supplyOids.length() - 1);
				}
				else
				{
					// With no eligible lines the list becomes a single empty literal, so the
					// clause still reads "not in ('')" and stays valid HQL instead of "not in ()".
					supplyOids = "''";
				}
				String where = "and  SupplyVO.oid not in (" + supplyOids
						+ ")";
				this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					where);
			}
		}
		else if("contractType".equals(component)){
			this.getBfpActivityContext().put(
				"promptParamCustomWhere",
				"");
		}
		else if("decideMarked".equals(component)){
			
			if(contractVO.getProject()!=null)
			{   
				Map viewSchemeParam = new HashMap();
				viewSchemeParam.put("project", contractVO.getProject());
				this.getBfpActivityContext().put(
						"promptParam", viewSchemeParam);
			}
			Map readOnly_p=new HashMap();
			readOnly_p.put("project", true);
			
			this.getBfpActivityContext().put(
					"viewSchemeStatus", readOnly_p);
			
			String where_="";
			where_+=" and DecideMarkedVO.status = 3";
				this.getBfpActivityContext().put("promptParamCustomWhere",where_);
		}
		else
			super.setQeruySchemeParam();
		
		this.addInitData("returnValue", "true"); 
	}

	// quotes doubled so the value stays inside the HQL literal
	private static String hqlLiteral(Object value) {
		// Wraps any value as a single-quoted HQL literal, doubling embedded quotes. For example,
		// O'Neil becomes 'O''Neil'. A null value becomes the text 'null'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	protected ContractVO getValueObject() {
		return (ContractVO) super.getValueObject();
	}

	@Override
	public void cancel(IVoucherVO voucherVO) throws BfpException {
		super.cancel(voucherVO);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	@Override
	public void changeProject() throws BfpException {
		// The project is read before the fields below are cleared. It is reused for the tax lookup
		// and for the party A query.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.getValueObject();
		if (project != null) {
			// Both branches clear the same purchase apply, subject line and amount fields, so a
			// project change always resets them.
			BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});
			((ContractVO)bfpObject).setPurchaseApply(null);
			((ContractVO)bfpObject).setSubjectLine(null);
			((ContractVO)bfpObject).setOriginalEffectiveAmount(null);
			((ContractVO)bfpObject).setIncomeTaxRateMoney(null);
			((ContractVO)bfpObject).setNoIncomeTaxRateMoney(null);
		}else{
			((ContractVO)bfpObject).setPurchaseApply(null);
			((ContractVO)bfpObject).setSubjectLine(null);
			((ContractVO)bfpObject).setOriginalEffectiveAmount(null);
			((ContractVO)bfpObject).setIncomeTaxRateMoney(null);
			((ContractVO)bfpObject).setNoIncomeTaxRateMoney(null);
		}

		ContractVO vo = ((ContractVO) bfpObject);
		
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(vo.getCompany(),
						(ProjectVO) vo.getProject());

		enableUnitpriceCost = enableUnitpriceCost
				&& (enableUnitpriceCost || vo.getProject() != null);
		// 单价合同不取默认税率
		if (enableUnitpriceCost) {
			vo.setTaxs(null);
			vo.setDefaultIncomeTaxRate(0);
		} else {
			// The setting is unboxed to int. A null setting value would throw here.
			int defaultIncomeTaxRate = (Integer) ContractSettingsUtil
					.getInstance().getContractSettingValue(
							ContractSettingsUtil.ContractSettingEnum.defaultIncomeTaxRate,
							vo.getCompany(), vo.getProject());
			String hql = " from TaxsVO taxs where taxs.incomeRates='"
					+ defaultIncomeTaxRate + "'";
			List paramList1 = new ArrayList();
			ServiceParam param1 = new ServiceParam(hql, String.class);
			paramList1.add(param1);
			List taxs = (List) InvokeCtrlService("findByHql", paramList1);
			// When no tax row matches the configured rate, taxs and defaultIncomeTaxRate keep
			// their earlier values.
			if (taxs == null || taxs.size() == 0)
				;
			else {
				// Only the first matching tax is used when several share the same income rate.
				TaxsVO tax = (TaxsVO) taxs.get(0);
				vo.setTaxs(tax);
				vo.setDefaultIncomeTaxRate(tax.getIncomeRates().intValue());
			}
		}
		// Without a project, an empty oid is sent, so party A comes from whatever the service
		// returns for "".
		vo.setPartA(queryFirstParter(project == null ? "" : project.getOid()));
		// 自动生成合同编号
		if (this.isAutoGenVoucherID()) {
			// The voucher ID component status follows the auto-generation switch. It is set again
			// on every project change.
			this
					.enrollComponentStatus("model.oprValueObject.voucherID",
							true, true);
		} else {
			this.enrollComponentStatus("model.oprValueObject.voucherID", false,
					true);
		}
		// The object is re-registered and the edit UI rebuilt last, so the UI reflects all the
		// fields reset above.
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
		this.initEditUI();
	}

	private ProjectPartnerVO queryFirstParter(String projectOid)
			throws BfpException {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(projectOid, String.class));
		ProjectPartnerVO partner = (ProjectPartnerVO) InvokeCtrlService(
				"queryFirstParter", params);
		return partner;
	}

	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		String property = getParameter("operation");
		// The flag is sent only for the exact operation "saveContractProductLines".
		if (!StringUtils.isEmpty(property)
		&& "saveContractProductLines".equals(property)) {
			this.addInitData("saveContractProductLines", "true");
		}
	}

	@Override
	public void parsePromptData() throws BfpException {
		String oid = this.getParameter("oid");
		String property = this.getParameter("comProperty");
		if ("product".equals(property)) {
			this.setUiEvent(true);
			// The product is looked up in the per-login prompt context under "queryList". If
			// nothing is found, no prompt data or row data is returned.
			SupplyVO product = (SupplyVO) this.getBfpMainContext().getContext(
					this.getLoginNo() + "prompt").get("queryList", oid);
			if (product != null) {
				this.enrollPromptData(property, product);
				this.enrollPromptData("unit", product.getMeasureUnits());
				JSONObject params = this.getJqGridUtils().getJqGridEditModel(
						"Supply", "");
				JSONObject rowdata = this.getJqGridUtils().getJqGridRowData(
						params, product);
				this.addInitData("returnValue", rowdata);
			}
		} else {
			super.parsePromptData();
		}

	}

	/**
	 * When the element built for the object is itself a productLines list, it becomes the root.
	 * Otherwise a single line is wrapped in a new root. A null result still yields an empty root.
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject) {
		Element productLines = new Element("productLines");
		Element temp = getProductElementXMl(valueObject);
		if (temp != null) {
			if ("productLines".equals(temp.getName()))
				productLines = temp;
			else
				productLines.addContent(temp);
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");// 设置xml文件的字符为UTF-8
		format.setIndent("\t");
		XMLOutputter XMLOut = new XMLOutputter(format);
		return XMLOut.outputString(productLines);
	}

	private Element getProductElementXMl(IBfpValueObject valueObject) {
		if (valueObject instanceof ContractProductLineVO) {
			Element productLine = new Element("productLine");
			ContractProductLineVO contractProductLine = (ContractProductLineVO) valueObject;
			// 合同
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);

			// 產品
			Element product = new Element("product");
			// Name and oid are also blanked when the product code is null, not only when the
			// product is null.
			product.setAttribute(
					"code",
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getCode()));
			product.setAttribute(
					"name",
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getName()));
			product.addContent(new Text(
					(contractProductLine.getProduct() == null || contractProductLine
							.getProduct().getCode() == null ? "" : contractProductLine
							.getProduct().getOid())));
			productLine.addContent(product);

			// 是否指定品牌
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String
					.valueOf(contractProductLine.isSpecifyBrand())));
			productLine.addContent(specifyBrand);

			// 規格型號
			Element specification = new Element("specification");
			specification.addContent(new Text(contractProductLine
					.getSpecification()));
			productLine.addContent(specification);

			// 單位
			Element measureUnits = new Element("measureUnits");
			// The unit falls back to the product's measure unit when the line has none.
			MeasureUnitVO unit = contractProductLine.getUnit() == null ? (contractProductLine
					.getProduct() == null ? null : contractProductLine
					.getProduct().getMeasureUnits())
					: contractProductLine.getUnit();
			measureUnits.setAttribute("code",
					(unit == null || unit.getCode() == null ? "" : unit
							.getCode()));
			measureUnits.setAttribute("name",
					(unit == null || unit.getName() == null ? "" : unit
							.getName()));
			// With no unit, the scale attribute is the empty string rather than a number.
			measureUnits.setAttribute("scale", String
					.valueOf((unit == null ? "" : unit.getScale())));
			measureUnits.addContent(new Text(String
					.valueOf((unit == null || unit.getOid() == null ? "" : unit
							.getOid()))));
			productLine.addContent(measureUnits);

			// 单价是否含税
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String
					.valueOf(contractProductLine.isCheckPrice())));
			productLine.addContent(checkPrice);

			// 单价
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String
					.valueOf((contractProductLine.getUnitPrice()))));
			productLine.addContent(unitPrice);

			// 数量
			Element count = new Element("count");
			count.addContent(new Text(String.valueOf(contractProductLine
					.getCount())));
			productLine.addContent(count);
			// 產品单价是否含税
			Element productCheckPrice = new Element("productCheckPrice");
			if (contractProductLine.getProduct() != null
					&& contractProductLine.getProduct().isCheckPrice())
				productCheckPrice.addContent(new Text("true"));
			else
				productCheckPrice.addContent(new Text("false"));
			productLine.addContent(productCheckPrice);
			// 產品是否指定品牌
			Element productSpecifyBrand = new Element("productSpecifyBrand");
			if (contractProductLine.getProduct() != null
					&& contractProductLine.getProduct().isSpecifyBrand())
				productSpecifyBrand.addContent(new Text("true"));
			else
				productSpecifyBrand.addContent(new Text("false"));
			productLine.addContent(productSpecifyBrand);
			return productLine;
		} else if (valueObject instanceof SupplyVO) {
			Element productLine = new Element("productLine");
			SupplyVO supply = (SupplyVO) valueObject;
			// 合同
			Element contract = new Element("contract");
			contract.addContent(new Text(String.valueOf(true)));
			productLine.addContent(contract);

			// 產品
			Element product = new Element("product");
			// Unlike the product line branch, these values are not null-guarded.
			product.setAttribute("code", supply.getCode());
			product.setAttribute("name", supply.getName());
			product.addContent(new Text(supply.getOid()));
			productLine.addContent(product);

			// 是否指定品牌
			Element specifyBrand = new Element("specifyBrand");
			specifyBrand.addContent(new Text(String.valueOf(supply
					.isSpecifyBrand())));
			productLine.addContent(specifyBrand);

			// 規格型號
			Element specification = new Element("specification");
			specification.addContent(new Text(supply.getSpecification()));
			productLine.addContent(specification);

			// 單位
			Element measureUnits = new Element("measureUnits");
			measureUnits.setAttribute("code", (supply.getMeasureUnits() == null ? ""
					: supply.getMeasureUnits().getCode()));
			measureUnits.setAttribute("name", (supply.getMeasureUnits() == null ? ""
					: supply.getMeasureUnits().getName()));
			measureUnits.setAttribute("scale", String.valueOf((supply
					.getMeasureUnits() == null ? "" : supply.getMeasureUnits()
					.getScale())));
			measureUnits.addContent(new Text(String.valueOf((supply
					.getMeasureUnits() == null ? "" : supply.getMeasureUnits()
					.getOid()))));
			productLine.addContent(measureUnits);

			// 单价是否含税
			Element checkPrice = new Element("checkPrice");
			checkPrice.addContent(new Text(String.valueOf(supply
					.isCheckPrice())));
			productLine.addContent(checkPrice);

			// 单价
			Element unitPrice = new Element("unitPrice");
			unitPrice.addContent(new Text(String.valueOf(supply.getPrice())));
			productLine.addContent(unitPrice);

			// 数量
			Element count = new Element("count");
			// A supply always becomes a line with count 1, and both product flags set to true.
			count.addContent(new Text(String.valueOf(1)));
			productLine.addContent(count);
			// 產品单价是否含税
			Element productCheckPrice = new Element("productCheckPrice");
			productCheckPrice.addContent(new Text("true"));
			productLine.addContent(productCheckPrice);
			// 產品是否指定品牌
			Element productSpecifyBrand = new Element("productSpecifyBrand");
			productSpecifyBrand.addContent(new Text("true"));
			productLine.addContent(productSpecifyBrand);
			return productLine;
		} else if (valueObject instanceof ContractVO) {
			ContractVO contract = (ContractVO) valueObject;
			Collection<ContractProductLineVO> contractProductLines = contract
					.getContractProductLine();
			Element productLines = new Element("productLines");
			// An empty or null line collection still returns an empty productLines element, never
			// null.
			if (contractProductLines == null || contractProductLines.isEmpty()) {
				return productLines;
			} else {
				for (ContractProductLineVO line : contractProductLines) {
					productLines.addContent(getProductElementXMl(line));
				}
				return productLines;
			}
		}
		// Any other object type yields null. The caller then emits an empty root.
		return null;
	}
	
	public void unitContractChanged() throws BfpException{
		ContractVO bfpValueObject = getValueObject();
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);
		this.initEditUI();
	}
	
	
	/**
	 * Builds the comma-separated tab titles in display order. The same settings are also pushed to
	 * the client as init data.
	 */
	public String getSubTitleName(ContractVO contract)
			throws BfpException {
		StringBuilder titles=new StringBuilder();
		boolean unitContract = contract.isUnitContract();
		addInitData("unitContract", unitContract);

		// 产品与服务是否展示
		boolean enable = (Boolean) ContractSettingsUtil.getInstance()
				.getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,
						contract.getCompany(), contract.getProject());
		addInitData("enableUnitpriceContract", enable);

		// 询价结果清单是否展示
		boolean inquiryPricePurchasing = (Boolean) ContractSettingsUtil
				.getInstance().getContractSettingValue(
						ContractSettingsUtil.ContractSettingEnum.inquiryPricePurchasing,
						contract.getCompany(), contract.getProject());
		addInitData("inquiryPricePurchasing", inquiryPricePurchasing);

		// 是否启用单价成本
		boolean enableUnitpriceCost = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(contract.getCompany(),
						(ProjectVO) contract.getProject());

		enableUnitpriceCost = enableUnitpriceCost
				&& (enableUnitpriceCost || contract.getProject() != null);
		addInitData("enableUnitpriceCost", enableUnitpriceCost);
		// 是否启用合同计划
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(
				contract.getCompany(),
				(ProjectVO) contract.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(
				contract.getCompany(),
				(ProjectVO) contract.getProject());
		addInitData("enableSubjectNot", enableSubjectNot);
		//Tab标签
		if (enableUnitpriceCost) {
			titles.append("成本归集");
		}
		if (enable) {
			// A leading comma is added only when an earlier title exists, so the first tab never
			// starts with a comma.
			if (!StringUtils.isEmpty(titles.toString()))
			    titles.append(",产品与服务");
			else
				titles.append("产品与服务");
		}

		if (!StringUtils.isEmpty(titles.toString()))
			
			titles.append(",付款条款");
		else
			titles.append("付款条款");
		titles.append(",其他条款");
		if (inquiryPricePurchasing) {
			titles.append(",询价结果清单");
		}
		// Material check and invoice tabs are added only for the showInformation operation. The
		// check tab also needs a non-empty data list.
		if ("showInformation".equals(getParameter("operation"))) {
			List dataList = this.getSupplyMaterialsCheckDataList(contract);
			if (CollectionUtil.isNotEmpty(dataList)) {
				titles.append(",材料验收明细");
				addInitData("supplyCheckLine", true);
				this.getBfpActivityContext().put("supplyCheckLineList",
						dataList);
				this.getBfpActivityContext().put("supplyCheckLineTitle",
						getSupplyMaterialsCheckTitle());
			}

			ContractSettingsVO conSet = ContractSettingsUtil.getInstance()
					.getContractSettings(contract.getCompany(), null);
			addInitData("enableBill", conSet.isEnableBill());
			if (conSet.isEnableBill()) {
				titles.append(",发票");
			}
		}
		titles.append(",附件");
		// 构造多页签
		try {
			// Extra tabs are appended after the attachment tab, and only when the action code is
			// showInformation. A script error is printed and the titles built so far are returned.
			if ("showInformation".equals(this.getAction().getCode()))
				titles.append(constructMultiTabTitle(contract));
		} catch (EvalError e) {
			e.printStackTrace();
		}
		return titles.toString();
	}
	

	
}
