/*
 * Serves contract dossier records as a controller layered on A_ContractSuperMain. It sends the
 * print and information actions to their own views and renders workflow audit opinions as an HTML
 * table in the session. On query actions it narrows result lists through the
 * "findContractAuthorizeDatas" control service. getSubTitleName reads contract and cost settings,
 * fills init-data flags and activity-context tables for the product and inquiry-price grids, and
 * returns the comma-separated tab titles. getActionListGroup caches the attachment actions under
 * the login number plus "attachments", and setAttachmentActions later reads that cache to decide
 * which attachment buttons to offer.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.workflow.vo.WfAuditVO;

public class ContractDossierMain extends A_ContractSuperMain implements
		IContractDossierMain, IAssignMain {
	/**
	 * Detail collections loaded when a dossier is viewed; the edit list below keeps only the
	 * subject, file and payment-item collections.
	 */
	@Override
	public String getDetailProperty() {
		return "subjectLine,contractFiles,contractPaymentItems," + "subjectLine,contractProductLine,inquiryPricePurchasingLine";
	}

	@Override
	public String getEditDetailProperty() {
		return "subjectLine,contractFiles,contractPaymentItems";
	}

	/**
	 * Routes the two dossier-specific action codes to their own result names ("showPrint" to
	 * "viewPrint", "showInformation" to "showInfo") and leaves every other code to the base class.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showPrint")){
			return "viewPrint";
		}
		if (action.getCode().equals("showInformation")) {
			return "showInfo";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Fetches audit records for the current object's oid through "findBySrcOid" and renders each
	 * as one table row: the handler, a result word, and the voucher date. The finished HTML is
	 * stored in the session under "otheroption" for the print view.
	 */
	public void showPrint() throws BfpException {
		IBfpValueObject bfpValueObject = this.getCurrentValueObject();
		this.addInitData("oprValueObject", bfpValueObject);
		StringBuffer sf = new StringBuffer();
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		CompanyVO company = getCompany();
		// The lookup runs under the record's own company, or under the current company when the
		// record has none; the finally block restores the original company even if the service
		// call throws.
		setCompany(bfpValueObject.getCompany() == null ? company : bfpValueObject.getCompany());
		List<WfAuditVO> valueObjects;
		try {
			valueObjects = (List<WfAuditVO>)InvokeCtrlService("findBySrcOid", paramList);
		} finally {
			setCompany(company);
		}
		sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		sf.append("<tr><td colspan=\"2\" height=\"30\" >他人意见</td></tr>");
		if(valueObjects!=null&&valueObjects.size()>0){
			Iterator iter = valueObjects.iterator();
			while (iter.hasNext()) {
				sf.append("<tr height=\"30\"><td colspan=\"2\">");
				
				WfAuditVO wfv = (WfAuditVO) iter.next();
				sf.append(wfv.getHandler());
				sf.append("&nbsp;");
				// Only result codes 1 and 2 produce text; any other code leaves just the handler
				// and the date in the row.
				if(wfv.getResult()==1)
				sf.append("同意");
				if(wfv.getResult()==2)
				sf.append("不同意");
				sf.append("&nbsp;");
				sf.append(wfv.getVoucherDate());
				sf.append("</td></tr>");
			}
			
		}else{
			// A null or empty audit list still yields one blank row, so the table keeps its shape.
			sf.append("<tr><td colspan=\"2\" height=\"30\" >&nbsp;</td></tr>");
		}
		sf.append("</table>");
		getSession().put("otheroption",sf.toString());
	}

	/**
	 * After the base modify, the contract is flagged as a dossier and registered again so that the
	 * flag belongs to the object being operated on; it is then exposed to the view as
	 * "oprValueObject".
	 */
	public void modify() throws BfpException {
		super.modify();
		ContractVO vo = (ContractVO) getCurrentValueObject();
		vo.setWhetherDossier(true);
		this.enrollOprValueObject(vo);
		
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * Runs raw SQL and returns the first column of the first row, treating each row as a List. It
	 * returns 0 when there are no rows or the value is null. The column must come back as an
	 * Integer because it is cast directly.
	 */
	public Integer getParameterShort(String sql) throws SysException{
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		List list = dao.findBySQL(sql);
		Integer num = 0;
		if(list!=null&&list.size()!=0){
			List bo = (List)list.get(0);
			if(bo.get(0)!=null){
				num = (Integer)bo.get(0);
			}
		}					
		return num;
	}
	
	/**
	 * Puts the current object in the session under "detailData" before the base view logic runs,
	 * so the information page can read it.
	 */
	@Override
	public void showInformation() throws BfpException {
		this.getSession().put("detailData", this.getCurrentValueObject());
		super.showInformation();
	}

	/**
	 * After the base handling, the three query codes pass the context's "queryList" through the
	 * authorization service. The filtered list (an empty list if the service returns null) goes to
	 * "valueObjectList" and replaces "queryList", so later steps see only filtered rows.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
        if("queryData".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "viewScheme".equals(action.getCode())) {
            List<ServiceParam> paramList = new ArrayList<ServiceParam>();
            ServiceParam param = new ServiceParam();
            param.setParam((List)this.getBfpActivityContext().get("queryList"));
            param.setParamType(List.class);
            paramList.add(param);
            List dataList = (List) InvokeCtrlService("findContractAuthorizeDatas", paramList);
            this.addInitData("valueObjectList", dataList == null?new ArrayList():dataList);
            this.getBfpActivityContext().put("queryList", dataList);
        }
		ContractVO contract = (ContractVO) this.getValueObject();
		// A subtitle is built only for "create" or when a value object is present; otherwise the
		// current object is fetched and no subtitle is added.
		if (!("create".equals(action.getCode())) && contract == null) {

			contract = (ContractVO) this.getCurrentValueObject();

		} else if ("create".equals(action.getCode()) || contract != null) {
			this.addInitData("subTitle", getSubTitleName(contract));
		}
	}

	/**
	 * Publishes setting flags as init data and returns the tab titles in a fixed order. For
	 * example, a unit-price contract with a project, the unit-price setting at 1 and the inquiry
	 * setting at 0 gives "成本归集,付款条款,产品与服务,附件". The contract must be non-null, because its company
	 * and project are read unconditionally.
	 */
	public String getSubTitleName(ContractVO contract) throws BfpException {
		StringBuilder titles = new StringBuilder();
		ProjectVO project = null;
		if (contract != null) {
			project = (ProjectVO) contract.getProject();
		}		
		boolean enableUnitpriceContract = (Boolean) ContractSettingsUtil
			.getInstance().getContractSettingValue(
					ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract,
					contract.getCompany(), contract.getProject());
		addInitData("enableUnitpriceContract", enableUnitpriceContract);
	
		boolean enableSubject = CostSettingsUtil.getInstance()
				.enableUnitpriceCost(contract.getCompany(), (ProjectVO) contract.getProject());
		addInitData("enableSubject", enableSubject);
		boolean contractEnable = CostSettingsUtil.getInstance().enableSubjectNot(contract.getCompany(), (ProjectVO) contract.getProject());
		addInitData("contractEnable", contractEnable);
		boolean enableContractPlan = CostSettingsUtil.getInstance().contractEnableContractPlan(contract.getCompany(), (ProjectVO) contract.getProject());
		addInitData("enableContractPlan", enableContractPlan);
		String projectOid = "";
		if (contract.getProject() != null) {
			projectOid = contract.getProject().getOid();
		}
		// The settings lookup uses the contract's company and falls back to the session company
		// when the contract has none.
		String companyOid = contract.getCompany() == null?this.getCompany().getOid():contract.getCompany().getOid();
		// An empty oid drops its condition, so the settings query then reads the first row of the
		// whole table; non-empty oids are embedded through toSqlLiteral.
		String companyCond = StringUtils.isEmpty(companyOid)?"":"and  fcompanyOid=" + toSqlLiteral(companyOid);
		String projectCond = StringUtils.isEmpty(projectOid)?"":"and  fproject=" + toSqlLiteral(projectOid);	
		//签约成本
		Integer num1 = 0;
		if(enableSubject){
			num1 = 1;
		}else {
			num1 = 0;
		}
		// "qycb" is 0 only when there is no project and the subject setting is off; in every other
		// case the cost-collection tab is shown.
		if(contract.getProject()==null&&num1!=1){
			addInitData("qycb", 0);	
		}else{
			titles.append("成本归集");	
			addInitData("qycb", 1);
		}

			// The payment-terms tab is always present; it gets a leading comma only when the cost
			// tab came first.
			if (titles.toString().length() == 0) {
				titles.append("付款条款");
			} else {
				titles.append(",付款条款");
			}

				String sql3 = " select FENABLEUNITPRICECONTRACT from TCONTRACTSETTINGS where 1=1 "+companyCond;
				Integer num3 = getParameterShort(sql3);
				this.addInitData("unitContractParameter", num3);
					String proSer = "";
			// The product-and-service tab needs both the company setting equal to 1 and a
			// unit-price contract; "djht" mirrors that result as 1 or 0.
			if (num3 == 1&&contract.isUnitContract()) {
				  titles.append(",产品与服务");
				  addInitData("djht", 1);
				 
				}
			else{addInitData("djht", 0);}
				// Product lines (kind 2) and their column titles are loaded into the activity
				// context whether or not their tab is shown.
				List cqfw = this.getPaymentPlanList1(contract, 2);
				this.addInitData("cqfw", true);
				this.getBfpActivityContext().put("cqfwList", cqfw);
				this.getBfpActivityContext().put("cqfwTitel", this.getPaymentPlanTitle1(2));
				String sql5 = " select FenditIncomeTax from TCONTRACTSETTINGS where 1=1 "+companyCond;
				Integer num5 = getParameterShort(sql5);
				this.addInitData("enditIncomeTax", num5);

				String sql4 = " select FinquiryPricePurchasing from TCONTRACTSETTINGS where 1=1 "+companyCond;
				Integer num4 = getParameterShort(sql4);
				this.addInitData("xjjeqd", num4);
				String xujia="";
				// The inquiry-price tab title depends on the setting, but its lines (kind 1) are
				// still loaded below in either case.
				if(num4 == 1){
					titles.append(",询价清单");	
				}
				List xujiaS = this.getPaymentPlanList1(contract, 1);
				this.addInitData("xujia", true);
				this.getBfpActivityContext().put("inquiryPricePurchasingLineList", xujiaS);
				this.getBfpActivityContext().put("inquiryPricePurchasingLineTitel", this.getPaymentPlanTitle1(1));
						// The attachments tab is always the last title.
						titles.append(",附件");
		return titles.toString();
	}
	
	/**
	 * Builds grid column definitions: kind 1 gives six inquiry-price columns, kind 2 gives ten
	 * product-line columns, and kind 3 gives twelve subject-line columns. Any other value returns
	 * an empty list. Each column name except "index" matches a column alias selected by
	 * getPaymentPlanList1 for the same kind.
	 */
	public List getPaymentPlanTitle1(Integer num) {
		List titleList = new ArrayList();
			if (num == 1) {
				TableTitle tt = new TableTitle();
				tt.setName("index");
				tt.setDisplay("序号");
				tt.setWidth(50);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("supplier");
				tt.setDisplay("询价单位");
				tt.setWidth(80);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("enquiryDate");
				tt.setDisplay("询价日期");
				tt.setWidth(180);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("quotationamount");
				tt.setDisplay("报价金额");
				tt.setWidth(80);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("commitment");
				tt.setDisplay("供方承诺");
				tt.setWidth(120);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("remarks");
				tt.setDisplay("备注");
				tt.setWidth(120);
				titleList.add(tt);
			} else if (num == 2) {
				TableTitle tt = new TableTitle();
				tt.setName("index");
				tt.setDisplay("序号");
				tt.setWidth(20);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("deliveryType");
				tt.setDisplay("供货类型");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("product");
				tt.setDisplay("产品");
				tt.setWidth(180);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("specityBrand");
				tt.setDisplay("规格型号");
				tt.setWidth(80);				
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("unit");
				tt.setDisplay("计量单位");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("checkPrice");
				tt.setDisplay("限价");
				tt.setWidth(80);				
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("unitPrice");
				tt.setDisplay("单价");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("count");
				tt.setDisplay("数量");
				tt.setWidth(80);				
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("totalPrice");
				tt.setDisplay("金额");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("remark");
				tt.setDisplay("备注");
				tt.setWidth(80);				
				titleList.add(tt);
			} else if (num == 3) {
				TableTitle tt = new TableTitle();
				tt.setName("index");
				tt.setDisplay("序号");
				tt.setWidth(20);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("companySubject");
				tt.setDisplay("公司科目");
				tt.setWidth(200);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("projectSubject");
				tt.setDisplay("项目科目");
				tt.setWidth(200);				
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("number");
				tt.setDisplay("数量");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("measureUnit");
				tt.setDisplay("计量单位");
				tt.setWidth(80);				
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("unitPrice");
				tt.setDisplay("单价");
				tt.setWidth(80);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("assignMoney");
				tt.setDisplay("金额");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("unAssignMoney");
				tt.setDisplay("未摊金额");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("planAmount");
				tt.setDisplay("合约规划金额");
				tt.setWidth(80);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("unPlanAmount");
				tt.setDisplay("呆发生合约规划");
				tt.setWidth(80);
				titleList.add(tt);
				
				tt = new TableTitle();
				tt.setName("planSurplus");
				tt.setDisplay("规划余量");
				tt.setWidth(80);
				titleList.add(tt);

				tt = new TableTitle();
				tt.setName("remark");
				tt.setDisplay("备注");
				tt.setWidth(80);
				titleList.add(tt);
			}
		return titleList;
	}

	/**
	 * Selects child rows whose fParent is the contract's oid from the table chosen by kind (1
	 * inquiry price, 2 product lines, 3 subject lines), aliasing columns to the names used by
	 * getPaymentPlanTitle1. Kinds 1 and 2 embed the oid as a quoted literal; kind 3 binds it
	 * through the values array.
	 */
	protected  List getPaymentPlanList1(ContractVO contract,Integer num) throws BfpException{		
		String sql = "";
		String sql1 = "";		
		Object[] values = null;
		if(num==1){
			 sql = "select foid oid, fsupplier supplier,fenquiryDate enquiryDate,fquotationamount quotationamount,fcommitment commitment,fremarks remarks from tInquiryPricePurchasingLine where fParent=" +toSqlLiteral(contract.getOid())+" ";			
			 sql1 = " select  oid=1, supplier=1, enquiryDate=1,  quotationamount=1,  commitment=1,  remarks=1  ";				
		}else if(num==2){
			 sql = "select foid oid, fdeliveryType deliveryType,fproduct product,fspecification specityBrand,funit unit, fcheckPrice checkPrice, funitPrice unitPrice, fcount count ,ftotalPrice totalPrice ,fremark remark from TCONTRACTPRODUCTLINE where fParent=" +toSqlLiteral(contract.getOid());
			 sql1 = " select oid=1, deliveryType=1, product=1, specityBrand=1, unit=1, checkPrice=1, unitPrice=1, count=1, totalPrice=1, remark=1"; 
		}else if(num==3){
			sql = "select foid oid, fcompanySubject companySubject,fprojectSubject projectSubject, FSUM number,fmeasureUnit measureUnit,FUNIT unitPrice,FUNASSIANMONEY unAssignMoney,fplanAmount planAmount,funPlanAmount unPlanAmount,fplanSurplus planSurplus,fremark remark,famount assignMoney ,freferOid referOid from TSUBJECTLINE where fParent=?"; 
			values = new Object[] { contract.getOid() };
			sql1 = " select  oid=1,  companySubject=1, projectSubject=1,  num=1, measureUnit=1, unitPrice=1, unAssignMoney=1, planAmount=1, unPlanAmount=1, planSurplus=1, remark=1,assignMoney=1 , referOid=1    ";
		}
		BfpDao dao = (BfpDao)BeanFactoryUtil
				._singleton().getBeanBfpDao("bfpDao",this.
						getLoginNo());
		List rs = dao.findBySQLPage(sql, values, "oid", Integer.MAX_VALUE, 1);
		return rs;
	}

	/**
	 * Quotes a value for embedding in SQL by doubling any single quotes, so O'Neil becomes
	 * 'O''Neil'; a null becomes the text 'null' through String.valueOf.
	 */
	private static String toSqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
	/**
	 * Uses the full base save only when the contract carries a "bizMail" add-info entry and the
	 * request parameter "mail" is "true"; every other save goes through saveInMatter.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		ContractVO contract = (ContractVO) bfpValueObject;
		if (contract.getAddInfo("bizMail") != null
				&& "true".equals(this.getParameter("mail"))) {
			return super.save(contract);
		} else
			return super.saveInMatter(contract);
	}

	/**
	 * The base query results are passed through the authorization service, and the service's list
	 * is returned in their place.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		List list = super.find(queryScheme);
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(list);
		param.setParamType(List.class);
		paramList.add(param);
		List results = (List) InvokeCtrlService("findContractAuthorizeDatas",
				paramList);
		return results;
	}

	public Map getContractPlanInfo() throws BfpException {
		return null;
	}

	public void productAutoShare(Object vo, String subjectOid,
			String productOids, BigDecimal unitPrice, BigDecimal number,
			BigDecimal assignMoney, BigDecimal incomeRates,
			BigDecimal inputTax) throws BfpException {

	}
	
	/**
	 * With a null property, the grouped list is cached under the login number plus "attachments"
	 * for setAttachmentActions. The per-row attachment create, modify and remove actions are then
	 * hidden; these are the same objects that were cached, so the cached entries are hidden too.
	 */
	protected List getActionListGroup(List actionList, MUI mui, String property){
		List list = super.getActionListGroup(actionList, mui,property);
		if(property==null){
			this.getBfpActivityContext().put((getLoginNo()+"attachments"), list);
		}
		if(CollectionUtils.isNotEmpty(list)) {
			Iterator it = list.iterator();
			while(it.hasNext()) {
				MActivityAction action = (MActivityAction)it.next();
				String code =action.getMAction().getCode();
				if ("attachments_create".equals(code) || 
						"attachments_modify".equals(code) || 
						"attachments_remove".equals(code)) {
					action.setHide(true);
				}
			}
			return list;
		} else {
			return list;
		}
		
	}
	
	public List getCurrentActionList(String property) {
		List<MActivityAction> list = super.getCurrentActionList(property);	
		return list;
	}
	
	/**
	 * Turns the cached attachment permissions into table buttons, published as init data
	 * "editTableActions" under the key "attachments". A directory button is added when the
	 * attachment UI's "directory" title value is non-null and not "0".
	 */
	protected void setAttachmentActions() throws BfpException {
		boolean attachments_create = false;
		boolean attachments_remove = false;
		List list = (this.getBfpActivityContext().get((getLoginNo()+"attachments") ) == null ? null
				: (List) this.getBfpActivityContext().get(
						(getLoginNo() + "attachments")));
		if (CollectionUtils.isNotEmpty(list)) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				MActivityAction action = (MActivityAction) it.next();
				String code = action.getMAction().getCode();
				if ("attachments_create".equals(code)) {
					attachments_create = action.isPermission();
					// Each permission entry is removed from the cached list once it has been read,
					// so a later call finds no such entries unless getActionListGroup caches the
					// list again.
					it.remove();
					continue;
				}
				if ("attachments_remove".equals(code)) {
					attachments_remove = action.isPermission();
					it.remove();
					continue;
				}
			}
		}
		
		Map actions = new HashMap();
		List actionList = new ArrayList();
		Object dir = getAttachmentUI().getTitleValue("directory",2);
		if(dir != null && !"0".equals(dir)) {	
			MActivityAction mActivityAction = new MActivityAction();
			MAction action = new MAction();
			action.setCode("setDirs");
			action.setName("批量归档");
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);	
			mActivityAction.setPermission(true);
			mActivityAction.setAddInfo("nocheck", true);
			actionList.add(mActivityAction);
		}
		MActivityAction mActivityAction = new MActivityAction();
		MAction action = new MAction();
		// Create permission adds two buttons, a batch add and a single add, each built from a
		// fresh action object so that both appear as separate entries.
		if (attachments_create) {
			action.setCode("addFiles");
			action.setName("批量增加");
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);	
			mActivityAction.setPermission(true);
			mActivityAction.setAddInfo("nocheck", true);
			actionList.add(mActivityAction);
			mActivityAction = new MActivityAction();
			action = new MAction();
			action.setCode("addAttachment");
			action.setName("增加");
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);	
			mActivityAction.setPermission(true);
			actionList.add(mActivityAction);
		}
		// Remove permission adds a single delete button; without either permission, only the
		// optional directory button remains.
		if (attachments_remove) {
			mActivityAction = new MActivityAction();
			action = new MAction();
			action.setCode("attachment_remove");
			action.setName("删除");
			mActivityAction.setMAction(action);
			mActivityAction.setMActivityActionCon(MActivityActionTypeCon.DETAIL);	
			mActivityAction.setPermission(true);
			actionList.add(mActivityAction);
		}
		actions.put("attachments", actionList);
		this.addInitData("editTableActions", actions);
	}
}
