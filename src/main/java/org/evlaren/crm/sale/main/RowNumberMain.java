/*
 * Drives the edit form and list grid for a queue-number voucher (RowNumberVO) on top of the
 * voucher base class. It picks the view for each UI action and narrows lookup queries by project
 * and company. It fills defaults on create and works out the next actual and queued numbers per
 * project and batch. It copies customer, contact and sales-manager data from the chosen sales
 * opportunity into equity-holder and sales lines, and runs grid export and spreadsheet import.
 * Most methods work on the shared current value object and activity context, and the UI-event
 * handlers answer the page through addInitData("returnValue", ...).
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.crm.customer.vo.BackNumberVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.customer.vo.RowNumberSaleLineVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.crm.vo.SaleQrCodeLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * Both detail collections, equityMenLine and rowNumberSaleLine, are edited on this voucher.
 * Equity-holder rates are re-split by the same whole-percent rule in saveDetail, autoRemoveOwnLine
 * and intoWnerDetailsByList, so a change to that rule must be made in all three places.
 */
public class RowNumberMain  extends PHdVoucherMain  implements IRowNumberMain{
	
	/**
	 * The comma-separated list names the detail collections the base class loads with the voucher.
	 */
	public String getDetailProperty() {
		return "equityMenLine,rowNumberSaleLine";
	}
	
	@Override
	public String getEditDetailProperty() {
		// importDataFromExcelHDGridRows splits this list on commas to decide which "line_prop_n"
		// spreadsheet columns become detail rows, so a new detail collection must be listed here
		// before it can be imported.
		return "equityMenLine,rowNumberSaleLine";
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	@Override
	public String getExecActionResult(MAction action) {
		/**若启用读卡器 读卡器类型读取key */
		String cardReaderEnable=SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		addInitData("cardReaderEnable",cardReaderEnable);
		
		if(action.getCode().equals("showInformation")){
			return "showInformation"; 
		}
		if(action.getCode().equals("createDetail") 
				|| action.getCode().equals("modifyDetail")){
			// Equity-holder lines have their own input view. Any other property name is appended
			// to the view name as is, so "rowNumberSaleLine" gives
			// "mntDetailInitialrowNumberSaleLine", and a missing parameter gives
			// "mntDetailInitialnull".
			if("equityMenLine".equals(getParameter("property"))){
				return "mntInputEquityMenLine"; 
			}
			return "mntDetailInitial" + getParameter("property");
		}
		if (action.getCode().equals("ownerDetailView")) {
			return "ownerDetailView";
		}
		// These three actions rebuild the batch-number dropdown for the current company before the
		// input view is shown again. Only batches with fstatus 3 are listed, newest created first;
		// initProjectData builds the same list but orders it by fcode.
		if(action.getCode().equals("changeCustomer")
				||"refreshCardInfo".equals(action.getCode())
				||action.getCode().equals("changeRoom")){
			// findValue hands back the list the model holds. Clearing it and refilling it in place
			// is what refreshes the dropdown; assigning a new list would not.
			List batchNumberList = (List) findValue("model.batchNumber");
			//先清空
			batchNumberList.clear();
			//获取批次号数据列表
			String sql =
			new StringBuilder()
			.append("select vo.foid as oid,")
			.append("vo.fName as name ")
			.append("from TBatchNumber vo where vo.fstatus = 3 ")
			.append("and vo.fCompanyOid = '")
			.append(this.getCompany().getOid())
			.append("' order by fcreateTime desc")
			.toString();
			List list = null;
			try {
				// A failed query is printed and swallowed. The list then stays null, the dropdown
				// stays empty, and the view is still "mntInput".
				list = this.findBySQLMap(sql);
			} catch (BfpException e) {
				e.printStackTrace();
			}
			if (list != null && !list.isEmpty()) {
				Iterator it = list.iterator();
				while(it.hasNext()){
					Map map = (Map)it.next();
					Node node = new Node();
					// Each option uses the batch oid as its key and the name as its text. A row
					// whose oid is null gets an empty key and an empty text.
					node.setKey( map.get("oid") != null ? map.get("oid").toString() : "");
					node.setValue( map.get("oid") != null ? map.get("name").toString() : "");
					batchNumberList.add(node);
				}
				
				// Both the filled and the empty case lead to the same input view.
				return "mntInput";
			}
			return "mntInput";
		}
		if(action.getCode().equals("changeQrCode")){
			return "mntInput";
		}
		if(action.getCode().equals("changeRowNumberFees")){
			return "changeRowNumberFees";	
		}
		return super.getExecActionResult(action);
	}
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		
		// The push URL is taken from "wangxiaobao.url", or from "wangke.url" when the first is
		// empty; getTableTitle reads only the first key.
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		if(StringUtils.isEmpty(url)){
			url = PropertiesUtil.getHwtwebParameter("wangke.url");
		}
		for(int i=0;i < actionList.size();i++){
			MActivityAction mAction = (MActivityAction)(actionList.get(i));
			MAction action = mAction.getMAction();
			// With neither URL set, the resetPushInfo action is hidden and its permission removed.
			// Every other action is passed on unchanged to the base grouping.
			if("resetPushInfo".equals(action.getCode()) && StringUtils.isEmpty(url)){
				mAction.setHide(true);
				mAction.setPermission(false);
				continue;
			}
		}
		
		return super.getActionListGroup(actionList, mui, property);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "component" request parameter names the lookup being opened. The extra HQL condition
		// is stored under "paramCustomWhere" for the base query-scheme setup, which runs after
		// these branches.
		String component = getParameter("component");
		RowNumberVO vo = (RowNumberVO)getValueObject();
		if("customer".equals(component)){
			
			String fWhere = "";
			if(vo.getProject() != null){
				//查询项目
				ProjectVO p = (ProjectVO)findByPrimaryKey("ProjectVO",vo.getProject().getOid());
				fWhere += "  and (SaleOpporunityVO.project.oid='"
						+vo.getProject().getOid()+"'"+"or SaleOpporunityVO.project.oid is null "
						+(p.getTotalProject()!=null?"or SaleOpporunityVO.project.oid='"+p.getTotalProject().getOid()+"'":"")+")";
			}
			if(vo.getCompany() != null){
				fWhere += "  and SaleOpporunityVO.company.oid='"+vo.getCompany().getOid()+"'";
			}
			// Opportunities in phase 7 are left out of the customer lookup in every case.
			fWhere += "  and SaleOpporunityVO.opporunitySalePhase!=7"; 
			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
		}else if("arrangingHouses".equals(component)){
			if(vo.getProject() != null){
				this.getBfpActivityContext().put("paramCustomWhere", " and RoomVO.project.oid = '"+vo.getProject().getOid()+"'");
			}else{
				// With no project chosen, rooms are compared with the literal text 'null', which
				// keeps the room lookup scoped to that value rather than open to all projects.
				this.getBfpActivityContext().put("paramCustomWhere", " and RoomVO.project.oid = 'null'");
			}
		}else if("saleOpporunity".equals(component)){//参照客户经理
			String fWhere = "";
			String saleDesc = getParameter("saleDesc");
			if(vo.getProject() != null){
				fWhere += "  and (SaleOpporunityVO.project.oid='"
						+vo.getProject().getOid()+"'"+"or SaleOpporunityVO.project.oid is null)";
			}
			if(vo.getCompany() != null){
				fWhere += "  and SaleOpporunityVO.company.oid='"+vo.getCompany().getOid()+"'";
			}
			//参照根据客户姓名和电话过滤
			if(!StringUtils.isEmpty(saleDesc)){
				// Single quotes are doubled so the typed text stays inside the SQL literal. Name
				// and the three phone fields are prefix matches; contact-line names are substring
				// matches.
				saleDesc = saleDesc.replace("'", "''");
				fWhere+="  and (SaleOpporunityVO.customer.name like '"+saleDesc+"%'"
						+" or SaleOpporunityVO.customer.linkTel like '"+saleDesc+"%'"
						+" or SaleOpporunityVO.customer.homeTel like '"+saleDesc+"%'"
						+" or SaleOpporunityVO.customer.spareTel like '"+saleDesc+"%' "
						+" or (SaleOpporunityVO.customer.oid in ("
						+"select CustomerContactLineVO.parent.oid from CustomerContactLineVO CustomerContactLineVO "
						+"where CustomerContactLineVO.name like '%" +saleDesc+"%'))"+")";
			}
			fWhere += "  and SaleOpporunityVO.opporunitySalePhase!=7"; 
			this.getBfpActivityContext().put("paramCustomWhere", fWhere);
	    }
		super.setQeruySchemeParam();
	}
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request, but a non-empty "property" in the JSON params takes
		// precedence over it.
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		
		if("ownerLineList".equals(property)){
			// Owner-line column titles are cached in the activity context under the caller's
			// titleKey, so getOwnerLineTitle runs only once per activity.
			List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
			if (titles == null) {
				titles = this.getOwnerLineTitle();
				this.getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
		}
		// Row numbering is switched on for every grid this class builds, whatever the caller
		// passed.
		params.put("rownumbers", true);
		return super.getJqGridModel(params);
	}
	/**
	 * The visible column names match the aliases selected by getOwnerLineList, so the grid can
	 * bind each result map by key. The first column, "primary_oid", is hidden. Widths are in grid
	 * units.
	 */
	public List getOwnerLineTitle(){
		List titleList = new ArrayList();
		
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("名称");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("customerType");
		tt.setDisplay("类型");
		tt.setWidth(50);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("certificateType");
		tt.setDisplay("证件类型");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("certificate");
		tt.setDisplay("证件号码");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("mobile");
		tt.setDisplay("手机");
		tt.setWidth(90);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("linkTel");
		tt.setDisplay("备用电话");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("license");
		tt.setDisplay("社会信用编码");
		tt.setWidth(150);
		titleList.add(tt);
		
		
		tt = new TableTitle();
		tt.setName("artificialPerson");
		tt.setDisplay("法人");
		tt.setWidth(80);
		titleList.add(tt);
		
		return titleList;
	}
	@SuppressWarnings("unchecked")
	public void exportToExcelFile() throws BfpException {
		// Only the grid export (grid=true) does any work here; every other request returns without
		// producing a file.
		boolean grid = "true".equals(getParameter("grid"));
		if(grid){
			exportGrid();
			return ;
		}
	}
	/**
	 * 导出form表格
	 * @throws BfpException 
	 *
	 */
	@SuppressWarnings("unchecked")
	public void exportGrid() throws BfpException {
		// An empty property exports the voucher's own class; otherwise it exports the named detail
		// class. With no class there is nothing to export and no path is published.
		String property = getParameter("property");
		MClass mClass = null;
		if(StringUtils.isEmpty(property)){
			mClass = getMClass();
		}else{
			mClass = getMClass(property);
		}
		if(mClass==null) return ;
		// "exportCurrentPage" is a comma list of activity codes. When the current activity is in
		// it, the export may reuse the rows already on screen instead of querying again.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		property = property==null?"":property;
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		
		// When no grid model is cached under "jqgridParams_" + property, one is built the same way
		// the grid itself would be built.
		if(setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		
		Map tb = null;
		boolean singleImport = "true".equals(getParameter("exportAll"));
		// For a template export without exportAll, no data is gathered, tb stays null, and the
		// sheet is built with column headings only.
		if("exportTemplateFile".equals(this.getAction().getCode())&&!singleImport){
			
		}else{
			Page page = (Page)getBfpActivityContext().get(setting.getString("pageKey"));
			if(page==null){
				page = new Page();
				getBfpActivityContext().put(setting.getString("pageKey"), page);
			}
			
			// Page position, page size and the cached row list are saved here and put back in the
			// finally block. Exporting therefore never changes the page the user is viewing, even
			// when the export fails.
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			String dataKey = (String)setting.get("dataKey");//导出当前页除以为导出不对当前页重新赋值
			List oldList = (List)getBfpActivityContext().get(dataKey);
			try{
				// The query runs again unless the activity allows current-page export and the
				// request is not "all" only. For example, an unlisted activity always re-queries,
				// while a listed one with exportPage=currentPage reuses the cached rows.
				if(!isCurrentPage||(all&&!currentPage)){//导出所有(或 非当前页则)
					MQueryData mQueryData = (MQueryData)this.getBfpActivityContext().get("queryData");
					//导出全部数据时从第0行开始查询，最多查询65500行
					mQueryData.setFrom(0);
					mQueryData.setCount(65500);
					
					ServiceParam param = new ServiceParam();
					param.setParamType(MQueryData.class);
					param.setParam(mQueryData);
					List list = new ArrayList();
					list.add(param);
					//设置拉下框的查询条件
					//设置忽略拉下框的条件
					Boolean promptQuerySchemeCompanyCondition = (Boolean) getBfpMainContext().getContext(getLoginNo()+ getParameter("activitycode"))
					.get("PromptQuerySchemeCompanyCondition");
					// When the company-condition flag is set in the main context for this login
					// and activity, an extra boolean false argument is passed to findByCond.
					if (promptQuerySchemeCompanyCondition != null		&& promptQuerySchemeCompanyCondition) {
						param = new ServiceParam();
						param.setParamType(boolean.class);
						param.setParam(Boolean.FALSE);
						list.add(param);
					}
					
					
					String customFrom = (String)getBfpActivityContext().get("lastCustomFrom"); 
					String customWhere = (String)getBfpActivityContext().get("lastCustomWhere");
					// The last custom from and where clauses, plus the default class and project
					// permissions, are applied again so the export matches the user's last search.
					mQueryData.getMQueryScheme().setValue("customFrom", customFrom); 
					mQueryData.getMQueryScheme().setValue("customWhere", customWhere);
					getQueryMain().addDefaultMClassPermission(mQueryData.getMQueryScheme());
				    getQueryMain().addDefaultProjectPermission(mQueryData.getMQueryScheme());
				    
					 List queryData= (List)this.getServiceInvoker()
					    		 .servcieInvoker(this.getMActivity().getCode(), "findByCond", list);
					 if (queryData != null && queryData.size() > 0) {
						// 查询结果达到行数上限时不允许导出
						if(queryData.size() >= 65500){
							throw new BfpException("数据过多，只支持"+65500+"行以内的数据导出！");
						}
						// The loop stops at the first Integer in the result and removes it. Each
						// voucher before that point with a customer ID number has the number
						// wrapped in single spaces, so "123" becomes " 123 ". This changes the
						// loaded customer objects themselves.
						for (Iterator it = queryData.iterator(); it.hasNext();) {
							Object o = it.next();
							if(o instanceof Integer){
								it.remove();
								break;
							}
							if(o instanceof RowNumberVO){
								RowNumberVO vo = (RowNumberVO)o;
								if(vo.getCustomer()!=null && vo.getCustomer().getCustomer()!=null){
									vo.getCustomer().getCustomer().setCertificateID(vo.getCustomer().getCustomer().
											getCertificateID()==null?null:" "
													+vo.getCustomer().getCustomer().getCertificateID()+" ");
									
								}
							}
						}
					 }
					 // The fresh rows are placed under dataKey only so getJqGridJsonData can
					 // format them; the finally block restores the original list.
					 getBfpActivityContext().put(dataKey, queryData);
				}
				List dataList = (List)getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
				getBfpActivityContext().put(dataKey,oldList);
			}
		}
		
		// The sheet is named after the activity. Its rows are the "rows" entry of the formatted
		// grid data, or null when no data was gathered.
		Map sheetData = getSheetData(getMActivity().getName(), mClass.getCode(), setting, 
				tb==null?null:(List<Map<String,Object>>)tb.get("rows"));
		
		
		// The file base name is the class code plus "_data", and the page receives the resulting
		// path as "exportFilePath".
		String filePath = TransferDataUtils._singleton().exportGrid(mClass.getCode() + "_data", sheetData);
		
		this.addInitData("exportFilePath", filePath);
	}
	
	@SuppressWarnings("unchecked")
	protected List getBaseActions(MUI mui,String property){
		if(mui == null){
			// With no UI definition, a fixed set of four basic actions is returned instead of
			// asking the base class.
			return  CollectionUtils.list(new Object[]{"create","modify","remove","view"});
		}
		List baseActions = super.getBaseActions(mui, property);
		
		return baseActions;
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		
		if(dataList!=null&&dataList.size()>0){
			for (Iterator iter = dataList.iterator(); iter.hasNext();) {
				// Every element is cast to RowNumberVO, so this grid formatter only accepts
				// voucher rows.
				RowNumberVO vo = (RowNumberVO) iter.next();
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(vo, BfpValueObject.class));
				// A null money name is passed to the payment service, so the figures cover the
				// voucher as a whole and not one fee type.
				serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
				Map temp = (Map) InvokeCtrlService(
						"getVoucherPaymentAmountInfo", serviceParamList);
				BigDecimal paidAmount = (BigDecimal) temp.get("paymented");
				
				BigDecimal surplusAmount = (BigDecimal) temp.get("surplusAmount");
				// The grid's paid-amount column is filled from the service's "surplusAmount"
				// entry. getPrintData and checkPaidAmount read paidAmount with the same meaning.
				vo.setPaidAmount(surplusAmount);

			}
		}
		
		return super.getJqGridJsonData(params, dataList, page);
	}
	public void initial() throws BfpException{
		super.initial();
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		RowNumberVO vo = (RowNumberVO)super.createNewValueObject();
		
		// New vouchers start with the logged-in user's staff as handler, today as both handler and
		// voucher date, and no valid date.
		vo.setGestor(getUser().getStaff());
		vo.setGestorDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setValidDate(null);
		//日期
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}
	public void create() throws BfpException {
		super.create();
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		/** 其他功能转入（销售期）创建默认信息*/
		String saleOpporunityOid = this.getParameter("customerOid");
		if(StringUtils.isNotEmpty(saleOpporunityOid)){
			SaleOpporunityVO saleVO = (SaleOpporunityVO)this.findByPrimaryKey("SaleOpporunityVO", saleOpporunityOid);
			vo.setCompany(saleVO.getCompany());
			vo.setProject(saleVO.getProject());
			vo.setCustomer(saleVO);
			this.setCompany(vo.getCompany());
			//将当公司enroll到运行环境
			this.enrollCompany(vo.getCompany());
			
			// The project dropdown is cut down to the opportunity's project, or left empty when it
			// has none, so a different project cannot be picked.
			List projects = (List) findValue("model.project");
			projects.clear();
			if (vo.getProject() != null) {
				projects.add(new Node(vo.getProject().getOid(),vo.getProject()
						.toString()));
			}
			// changeCustomerInit fills the equity-holder and sales lines and the numbers before
			// the value object is enrolled and sent to the page.
			changeCustomerInit(vo);
			//将变动信息enroll到运行环境
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject", vo);
			
			//设置公司、项目、客户不可编辑
			this.enrollComponentStatus("model.oprValueObject.company", true,true);
			this.enrollComponentStatus("model.oprValueObject.project", true,true);
			this.enrollComponentStatus("model.oprValueObject.customer.customer.name", true,true);
			
		}
	/**创建时读取项目参数预约金额*/
		ProjectSaleParameterVO projectParam = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject()!=null?vo.getProject().getOid():"");
		if(projectParam!=null){
			vo.setRowNumberFees(projectParam.getAdvanceMoney());
		}
	}
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this
				.getValueObject(), "project");
		// Changing the project discards everything typed so far: a brand-new value object is
		// built, and only the chosen project is copied onto it.
		RowNumberVO vo = (RowNumberVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", project,
					new Class[] { IProjectVO.class });
		}
		/**根据项目，读取预约金额*/
		ProjectSaleParameterVO projectParam = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject()!=null?vo.getProject().getOid():"");
		if(projectParam!=null){
			vo.setRowNumberFees(projectParam.getAdvanceMoney());
		}
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		// The edit UI, its actions, constants and property map are rebuilt for the new object so
		// the form shows the reset state.
		MUI mui = getCurrentEditMUI(this.getMClass());
		
		this.addInitData("actionList", getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
	}
	
	/**
	 * 获得当前楼盘排号单的最大实际号和最大楼盘排号单号
	 * @param vo 排号单
	 * @throws BfpException
	 */
	public void setMaxActualNumber(RowNumberVO vo) throws BfpException{
		
		// Both numbers default to 1 and are then raised to the highest existing value plus one.
		// Only vouchers in the same project and batch count; status 7 vouchers and this voucher
		// itself are left out. For example, a max actual number of 12 and a max queued of 5 give
		// 13 and 6.
		vo.setActualNumber(1);//实际号默认值
		vo.setQueued(1);//排号序号默认值
		if(vo != null){
			// A missing project, batch or oid is compared as an empty string. A new, unsaved
			// voucher therefore excludes only oid '', and a voucher with no batch is numbered
			// against others that have an empty batch value.
			String projectId = vo.getProject() != null ? 
					vo.getProject().getOid()
					: "";
			String batchNumberId = vo.getBatchNumber() != null ? 
					vo.getBatchNumber().getOid()
					: "";
			String rowNumberId = vo.getOid() != null ? 
					vo.getOid()
					: "";
			
			String actualSQL = 
			new StringBuilder()
			.append("select max(factualNumber) as actualNumber,")
			.append("max(fqueued) as projectNumber ")
			.append("from tRowNumber where fstatus<> 7 ")
			.append("and fproject = '")
			.append(projectId)
			.append("' and fbatchNumber = '")
			.append(batchNumberId)
			.append("' and foid not in ('")
			.append(rowNumberId)
			.append("')")
			.toString();
			//执行sql
			List list = this.findBySQLMap(actualSQL);
			// The aggregate returns a single row. A null max, meaning no matching vouchers, leaves
			// the default of 1 in place.
			if(list != null && list.size() > 0){
				for (Object obj : list) {
					Map map = (Map)obj;
					String actualNum = map.get("actualNumber") != null ? map.get("actualNumber").toString() : "";
					//最大实际号加1
  		 			if(StringUtils.isNotEmpty(actualNum)){
						vo.setActualNumber(Integer.parseInt(actualNum)+ 1);
					}
  		 			String projectNum = map.get("projectNumber") != null ? map.get("projectNumber").toString() : "";
  		 			//最大排号序号加1
  		 			if(StringUtils.isNotEmpty(projectNum)){
  		 				vo.setQueued(Integer.parseInt(projectNum)+ 1);
  		 			};
				}
			}
		}
	}
	@SuppressWarnings("unchecked")
	public void changeCustomer() throws BfpException {
		// The customer change resets the lines, enrolls the result and redraws the form.
		// "returnValue" false goes back to the page.
		RowNumberVO vo = (RowNumberVO)getValueObject();
		changeCustomerInit(vo);
		//将变动信息enroll到运行环境
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		
		initEditUI();
		this.addInitData("returnValue", false);
		
	}
	@SuppressWarnings("unchecked")
	public void changeCustomerInit(RowNumberVO vo) throws BfpException {
		// Lines tied to the previous customer are dropped. At oprStatus 1 (new, per the note) they
		// are removed from the set. At oprStatus 2 they stay in the set but are marked 3, the
		// status the code's other comments call deleted.
		if(vo.getOprStatus()==1&&vo.getEquityMenLine()!=null){
			//当前为新增状态并且权益人不为空 清空信息
			vo.getEquityMenLine().clear();
		}else if(vo.getOprStatus()==2&&vo.getEquityMenLine()!=null){
			Iterator<EquityMenLineVO> it =  vo.getEquityMenLine().iterator();
			while(it.hasNext()){
				EquityMenLineVO l = it.next();
				l.setOprStatus((short) 3);
			}
		}
		
		if(vo.getOprStatus()==1&&vo.getRowNumberSaleLine()!=null){
			//当前为新增状态并且销售明细不为空 清空信息
			vo.getRowNumberSaleLine().clear();
		}else if(vo.getOprStatus()==2&&vo.getRowNumberSaleLine()!=null){
			Iterator<RowNumberSaleLineVO> it =  vo.getRowNumberSaleLine().iterator();
			while(it.hasNext()){
				RowNumberSaleLineVO l = it.next();
				l.setOprStatus((short) 3);
			}
		}
		//获取二维码信息 
		if(vo.getQrcode()!=null&&vo.getCustomer()==null){
			List<SaleQrCodeLineVO> lists = this.findByHQL(
					new StringBuilder()
					.append(" from SaleQrCodeLineVO where codeStr='")
					.append(vo.getQrcode().replace("'", "''"))
					.append("'")
					.toString());
			if(lists.size()>0){
				SaleQrCodeLineVO qr = lists.get(0);
				vo.setCustomer(qr.getSaleOpporunity());
				//根据 二维码定位公司 项目
				if(!vo.getCompany().getOid().equals(qr.getParent().getCompany().getOid())){
					vo.setCompany(qr.getParent().getCompany());
					//将当公司enroll到运行环境
					this.setCompany(vo.getCompany());
					enrollCompany(vo.getCompany());
					//控制活动参与数据范围的公司、公司组、用户组、用户
					initialData();
				}
				//根据二维码定位项目
				if(!vo.getProject().getOid().equals(qr.getParent().getProject().getOid())){
					vo.setProject(qr.getParent().getProject());
					// A project switch reloads the sales and batch dropdowns and may select a
					// batch and renumber; see initProjectData.
					initProjectData();
				}
			}
		}
		// Contact and QR fields and the numbers are refreshed before the equity-holder lines are
		// built from the opportunity's customer.
		initRowNumberInfo(vo);
		SaleOpporunityVO sale = vo.getSaleOpporunity();
		if(sale!=null&&sale.getCustomer()!=null){
			intoEquityMenLineBySale(vo);
		}
		
	}
	/**根据客户信息，自动转入权益人到排号，客户和客户联系人*/
	@SuppressWarnings("unchecked")
	public void intoEquityMenLineBySale(RowNumberVO vo) throws BfpException{
		
		//约号信息,客户信息
		Map info = new HashMap();
		if(vo.getSaleOpporunity()!=null&&vo.getSaleOpporunity().getCustomer()!=null){
			List mobiles = new ArrayList();
			 CustomerVO cus = vo.getSaleOpporunity().getCustomer();
			 EquityMenLineVO line =(EquityMenLineVO)this.createNewDetailValueObject(this.getMClass(
						new EquityMenLineVO().getMClassCode()));
			 line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
			 line.setIndex(1);
			 //源订单参照行(客户、预约单)
			 line.setSrcVoucherLineOid(cus.getOid());
			 line.setCreateTime(new Timestamp(System.currentTimeMillis()));
			 line.setOprStatus((short) 1);   
			 line.setName(cus.getName());
			 line.setSex(cus.getSex());
			 line.setCustomerType(cus.getCustomerType());
			 line.setCertificate(cus.getCertificateID());
			 line.setCertificateType(cus.getCertificateType());
			 // The main customer's mobile is taken from its office phone and its spare phone
			 // becomes the link phone; contact lines below copy mobile and link phone directly.
			 line.setMobile(cus.getOfficeTel());
			 line.setLinkTel(cus.getSpareTel());
			 line.setAddress(cus.getAddress());
			 line.setAddInfo("saleTitle",true);
			 line.setCertificateAddress(cus.getCertificateAddress());
			 line.setArtificialPerson(cus.getArtificialPerson());
			 line.setCustomerContactOid(cus.getOid());
			 //默认100%
			 line.setRate(new BigDecimal("100"));
			 line.setLicense(cus.getLicense());
			 line.setParent(vo);
			 if(vo.getEquityMenLine()!=null){
				 vo.getEquityMenLine().add(line);
			 } else{
				Set set = new LinkedHashSet();
				set.add(line);
				vo.setEquityMenLine(set);
			 }
			 
			 // Lines are keyed by name so that a contact with the same name as the main customer
			 // is skipped.
			 info.put(line.getName(),line);
			 // Contact lines are numbered from the current collection size plus one. After a clear
			 // that gives 2, 3, and so on. When lines marked 3 were kept (oprStatus 2), those
			 // lines still count toward the size.
			 int index = vo.getEquityMenLine().size()+1;
			// 销售期客户的联系人
			 List clines = this.findByHQL(
						new StringBuilder()
						.append(" from CustomerContactLineVO CustomerContactLineVO where CustomerContactLineVO.parent.oid='"+vo.getSaleOpporunity().getCustomer().getOid()+"'")
						.toString());
			 if(clines!=null&&clines.size()>0){
				 for(Iterator it = clines.iterator();it.hasNext();){
					 CustomerContactLineVO lcus = (CustomerContactLineVO)it.next();
					 /**
					  * 1.当前主客户的联系人没有加入到权益人
					  * 2.当前电话没有加入到权益人
					  */
					 if(mobiles.contains(lcus.getMobile())||info.get(lcus.getName())!=null){
						 continue ;
					 }
					 line =(EquityMenLineVO)this.createNewDetailValueObject(this.getMClass(
								new EquityMenLineVO().getMClassCode()));
					 line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					 line.setIndex(index++);
					 line.setCreateTime(new Timestamp(System.currentTimeMillis()));
					 line.setOprStatus((short) 1);   
					//默认100%
					 line.setRate(new BigDecimal(100));
					 line.setName(lcus.getName());
					 line.setSex(lcus.getSex());
					 line.setCustomerType(lcus.getCustomerType());
					 line.setCertificate(lcus.getCertificate());
					 line.setCertificateType(lcus.getCertificateType());
					 line.setMobile(lcus.getMobile());
					 line.setLinkTel(lcus.getLinkTel());
					 line.setAddress(lcus.getAddress());
					 line.setCertificateAddress(lcus.getCertificateAddress());
					 line.setArtificialPerson(lcus.getArtificialPerson());
					 line.setTaxAddressTel(lcus.getTaxAddressTel());
					 line.setBankAccount(lcus.getBankAccount());
					 line.setCustomerContactOid(lcus.getOid());
					 line.setLicense(lcus.getLicense());
					 line.setParent(vo);
					 vo.getEquityMenLine().add(line);
				 }
			 }
		}
		/**读取客户 信息，销售期赋值**/
		Collection sales = vo.getRowNumberSaleLine();
		// The sales-line collection is created when missing so the customer's sales manager can be
		// added to it.
		if(sales==null){
			sales = new HashSet();
			vo.setRowNumberSaleLine(sales);
		}
		if(vo.getCustomer().getSales() != null) {
			//销售期客户经理加入销售明细
			RowNumberSaleLineVO saleLine = (RowNumberSaleLineVO)createNewDetailValueObject(getMClass("RowNumberSaleLine"));
			saleLine.setSale(vo.getCustomer().getSales());
			saleLine.setSaleGroup(vo.getCustomer().getSaleGroup());
			//占比默认100%
			saleLine.setRate(new BigDecimal(100));
			saleLine.setIndex(1);
			sales.add(saleLine);
			vo.autoWriteSaleInfo();
		}
	}
	
	
	
	/**关闭销售参照返回销售客户经理*/
	public void saveRowNumberSaleLine() throws BfpException{
		// The posted form is parsed into the value object first, so sales lines edited in the
		// lookup window are included. The response is JSON whose "saleInfo" is the sales
		// description and the group description joined by "^".
		this.setUiEvent(true);
		this.parseModeal();
		RowNumberVO vo = (RowNumberVO)getValueObject();
		this.enrollOprValueObject(vo);
		vo.autoWriteSaleInfo();
		
		String saleInfo = vo.getSaleDesc()+"^"+vo.getSaleGroupDesc();
		Map res = new HashMap();
		res.put("saleInfo", saleInfo);
		this.addInitData("returnValue", Jacksons.toJson(res));
	}
	/**添加销售关闭窗口时将自动检测，销售期信息*/
	public void addSaleLine() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		RowNumberVO vo = (RowNumberVO)getValueObject();
		Collection sales = vo.getRowNumberSaleLine();
		Map ms = new HashMap();
		int index = 1;
		// Existing sales lines are keyed by staff oid, and numbering continues after them: two
		// existing lines make the first new line index 3.
		for(Iterator it = sales.iterator(); it.hasNext();) {
			RowNumberSaleLineVO l = (RowNumberSaleLineVO)it.next();
			 ms.put(l.getSale().getOid(), l);
			 index++;
		}
		String oids = this.getParameter("oids");
		
		if(StringUtils.isNotEmpty(oids)){
			// "oids" is a comma list of staff oids, quoted one by one by the replaceAll. Only
			// members of active groups (status 3) of the voucher's project are matched.
			List<SaleGroupMemberLineVO> lists = this.findByHQL(new StringBuilder()
			.append("from SaleGroupMemberLineVO where projectStaff.oid")
			.append(" in ('"+oids.replace("'", "''").replaceAll(",", "','")+"')")
			.append(" and parent.project.oid='"+vo.getProject().getOid()+"'")
			.append(" and parent.status=3").toString());
			for(SaleGroupMemberLineVO ml:lists){
				// Staff already on the voucher are skipped. New lines start at a zero rate for the
				// user to fill in.
				if(ms.get(ml.getProjectStaff().getOid())==null){
					RowNumberSaleLineVO l = (RowNumberSaleLineVO)createNewDetailValueObject(getMClass("RowNumberSaleLine"));
					l.setSale(ml.getProjectStaff());
					l.setSaleGroup(ml.getParent());
					l.setRate(BigDecimal.ZERO);
					l.setIndex(index++);
					sales.add(l);
				}
			}
		}
		// The description texts are recomputed after the additions and sent back as JSON with
		// saleDesc and saleGroupDesc.
		vo.autoWriteSaleInfo();
		Map res = new HashMap();
		res.put("saleDesc",vo.getSaleDesc());
		res.put("saleGroupDesc",vo.getSaleGroupDesc());
		this.addInitData("returnValue", Jacksons.toJson(res));
	}
	
	private void initRowNumberInfo(RowNumberVO vo) throws BfpException{
		// Name, sales manager, sales group, office phone and certificate fields are copied from
		// the opportunity's customer onto the voucher header.
		if(vo.getCustomer() !=null){
			SaleOpporunityVO saleOpp = vo.getCustomer();
			if(saleOpp != null){
				CustomerVO cusVO = saleOpp.getCustomer();
				if(cusVO != null){
					vo.setRealName(cusVO.getName());
				}
				
				vo.setSales(saleOpp.getSales());
				vo.setSalesGroup(saleOpp.getSaleGroup());
				CustomerVO customer = saleOpp.getCustomer();
				if(customer!=null){
					vo.setContactNumber(customer.getOfficeTel());
					vo.setIdNumber(customer.getCertificateID());
					vo.setCertificateAddress(customer.getCertificateAddress());
					vo.setCertificateType(customer.getCertificateType());
				}
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(saleOpp, IBfpValueObject.class));
				serviceParamList.add(new ServiceParam((short)2, short.class));
				
				// The opportunity's type-2 QR code is reused when one exists; otherwise a new
				// type-2 code string is generated for the voucher.
				SaleQrCodeLineVO qrLine = (SaleQrCodeLineVO)InvokeCtrlService("getSaleQrCodeInfo", serviceParamList);
				if(qrLine != null){
					vo.setQrcode(qrLine.getCodeStr());
				}else{
					//生成
					vo.setQrcode(SaleManagementUtils.createQrCodeStr((short)2));
				}
			}
		}
		// Numbering runs even when no customer is set, so every caller ends with current actual
		// and queued numbers.
		this.setMaxActualNumber(vo);
	}
	
	/**
	 * 选改批次号触发的事件
	 */
	public void batchNumberChange() throws BfpException{
		// Picking another batch renumbers the voucher within that batch. The page receives JSON
		// holding the new queued and actualNumber.
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO) this.getValueObject();
		this.setMaxActualNumber(vo);
		JSONObject res = new JSONObject();
		res.put("queued",vo.getQueued());
		res.put("actualNumber",vo.getActualNumber());
		this.addInitData("returnValue", res.toString());
	}
	
	
	protected void initProjectData() throws BfpException{
		// Nothing below runs for a value object at oprStatus 0.
		super.initProjectData();
		RowNumberVO vo = (RowNumberVO)getValueObject();
		if(vo != null && vo.getOprStatus() != 0){
		List list = new ArrayList();
		list.add(new ServiceParam(vo.getCompany(), CompanyVO.class));//公司
		list.add(new ServiceParam(vo.getProject(), ProjectVO.class));//项目
		// The sales lookup is restricted to this project when the company's sale parameter does
		// not allow selling across projects.
		ProjectSaleParameterVO psp = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		list.add(new ServiceParam(!psp.isAllowSaleMultiProject(), boolean.class));
		list.add(new ServiceParam(vo.getOprStatus()!=0?true:false, boolean.class));
		list.add(new ServiceParam(vo.getOprStatus(), short.class));
		List sales = (List) InvokeCtrlService("findsalesbyProject",list);
		
		List mSales = (List) findValue("model.sales");
		mSales.clear();
		if(sales!=null){
			for(Iterator it =sales.iterator();it.hasNext();){
				SaleGroupMemberLineVO sml = (SaleGroupMemberLineVO)it.next();
				SaleGroupVO sg = sml.getParent();
				StaffVO stf = sml.getProjectStaff();
				Node node = new Node();
				node.setKey(stf.getOid());
				// Each option shows the staff name followed by the group name in brackets, keyed
				// by the staff oid.
				node.setValue(stf.getName()+"["+sg.getName()+"]");
				mSales.add(node);
			}
		}
		
		// The batch list is refilled in place with the company's status-3 batches, ordered by
		// code.
		List batchNumberList = (List) findValue("model.batchNumber");
		//先清空
		batchNumberList.clear();
		//获取批次号数据列表
		RowNumberVO rowNumberVO = (RowNumberVO) this.getValueObject();
		String companyOid = "";
		
		if (rowNumberVO != null) {
			companyOid = vo.getCompany() != null ? vo.getCompany().getOid()
					: "";
		}
		
		String sql =
		new StringBuilder()
		.append("select vo.foid as oid,")
		.append("vo.fName as name ")
		.append("from TBatchNumber vo where vo.fstatus = 3 ")
		.append("and vo.fCompanyOid = '")
		.append(companyOid)
		.append("' order by fcode asc ")
		.toString();
		List list1 = null;
		
		list1 = this.findBySQLMap(sql);
		
		if (list1 != null && !list1.isEmpty()) {
			Iterator it = list1.iterator();
			while(it.hasNext()){
				Map map = (Map)it.next();
				Node node = new Node();
				node.setKey( map.get("oid") != null ? map.get("oid").toString() : "");
				node.setValue( map.get("oid") != null ? map.get("name").toString() : "");
				batchNumberList.add(node);
			}	
		}
		
		// When no batch is chosen yet, the first batch in code order is selected and the voucher
		// is renumbered for it.
		if(vo.getBatchNumber() == null&&batchNumberList.size()>0){
			Node n = (Node)batchNumberList.get(0);
			vo.setBatchNumber((BatchNumberVO)findByPrimaryKey("BatchNumberVO",n.getKey()));
			this.setMaxActualNumber(vo);
		}
		}
	}
	
	/**变动选取二维码信息*/
	public void changeQrCode() throws BfpException {
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)getValueObject();
		
		String qrcode  = this.getParameter("qrcode");//二维码号
		if(StringUtils.isNotEmpty(qrcode)){
			// Codes that do not start with "YY" are rejected before any lookup.
			if(qrcode.indexOf("YY")!=0)
				throw new BizException("非法二维码，无法识别，请核实!");
			String saleQrCodeSql = 
			new StringBuilder()
			.append("select saleQrCodeLine.fSaleOpporunity as saleOppId ")  
			.append("from tSaleQrCode saleQrCode ")  
			.append("left join TSaleQrCodeLine saleQrCodeLine ")  
        	.append("on saleQrCode.foid = saleQrCodeLine.fParent ")  
        	.append("where saleQrCode.ftype =2 ")  
        	.append("and saleQrCodeLine.qrCodeStr = '")  
        	.append(qrcode.replace("'", "''"))
        	.append("' ")
        	.append("and fvoucherOid is not null ")
        	.toString();
			// A type-2 code line for this code that is already tied to a voucher (fvoucherOid set)
			// makes the code count as used, and the method throws.
			List list = this.findBySQLMap(saleQrCodeSql);
			if(list!=null&&list.size()>0){
				throw new BizException("二维码已使用，请核实!");
			}
			
			for(Object obj : list){
				Map map = (Map)obj;
				String saleOppId = map.get("saleOppId").toString();
				if(StringUtils.isNotEmpty(saleOppId)){
					String saleOppHql = 
					new StringBuilder()
					.append("from SaleOpporunityVO where foid = '")
					.append(saleOppId)
					.append("'")
					.toString();
					List saleOpplist = this.findByHQL(saleOppHql);
					if(saleOpplist != null && saleOpplist.size() > 0){
						SaleOpporunityVO saleOppVO =(SaleOpporunityVO)saleOpplist.get(0);
						vo.setCustomer(saleOppVO);
					}
				}
			
			}
		}
		// The contact phone and certificate fields are refreshed from whichever customer the
		// voucher now has, and the edit UI is redrawn.
		if(vo.getCustomer()!=null){
			SaleOpporunityVO saleOpp = vo.getCustomer();
			if(saleOpp != null){
				CustomerVO customer = saleOpp.getCustomer();
				if(customer!=null){
					vo.setContactNumber(customer.getOfficeTel());
					vo.setIdNumber(customer.getCertificateID());
					vo.setCertificateAddress(customer.getCertificateAddress());
					vo.setCertificateType(customer.getCertificateType());
				}
			}
			
		}
		
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
		
	}
	/**
	 * 客户身份证引入客户 
	 * @throws BfpException
	 */
	public void certCustomer() throws BfpException{
		String res = "";//返回信息
		RowNumberVO rowNumber = (RowNumberVO)getValueObject();
		//销售期信息
		SaleOpporunityVO vo = null;
		if(rowNumber!=null&&rowNumber.getCustomer()!=null) vo = rowNumber.getCustomer();
		//销售期客户取销售期客户资料
		CustomerVO customer =null;
		// A customer already on the voucher wins. The card lookup runs only when there is none and
		// a certificate number was sent.
		if(rowNumber!=null&&rowNumber.getCustomer()!=null)customer = rowNumber.getCustomer().getCustomer();
		/**根据证件号码获取客户信息*/
		if(customer== null&&!StringUtils.isEmpty(this.getParameter("certNumber"))){
			String hql = "from CustomerVO where certificateID=? and name=? and company=?";
			// The customer is matched on certificate number, name and company first, then on
			// certificate number and company alone. Only the first row of each query is fetched.
			List rs = (List)this.InvokeCtrlService("findByHQLPage",
					new Object[]{hql,new Object[]{this.getParameter("certNumber"),this.getParameter("partyName"),rowNumber.getCompany()},0,1}, 
					new Class[]{String.class,Object[].class});
			customer = (rs!=null&&!rs.isEmpty())?(CustomerVO)rs.get(0):null;
			
			if(customer == null){
				hql = "from CustomerVO where certificateID=? and company=?";
				rs = (List)this.InvokeCtrlService("findByHQLPage",
						new Object[]{hql,new Object[]{this.getParameter("certNumber"),rowNumber.getCompany()},0,1}, 
						new Class[]{String.class,Object[].class});
				customer = (rs!=null&&!rs.isEmpty())?(CustomerVO)rs.get(0):null;	
			}
			
		}
		if(customer != null&&vo==null){
			//取得排号项目的oid
			String projectoid = rowNumber.getProject() == null ? getDefaultProject().getOid(): rowNumber.getProject().getOid();
				String hql = " from SaleOpporunityVO where status=3 and customer='"+customer.getOid()+"'";
				if(!StringUtils.isEmpty(projectoid)){
					   hql+=" and (project is null or project='"+projectoid+"')";
				}
				hql+=" order by project desc ";
				List list = this.findByHQL(hql);
				if(list != null && !list.isEmpty()){
					vo = (SaleOpporunityVO)list.get(0);
					res = vo.getOid();
				}
		}
		if(rowNumber!=null){
			// The voucher's customer is overwritten with the result, which may be null when
			// nothing matched.
			rowNumber.setCustomer(vo);
			if(vo!=null&&vo.getCustomer()!=null)
			   rowNumber.setContactNumber(vo.getCustomer().getOfficeTel());
			if (!StringUtils.isEmpty(this.getParameter("certNumber"))) {
				rowNumber.setIdNumber(this.getParameter("certNumber"));
			}
			if (!StringUtils.isEmpty(this.getParameter("certAddress"))) {
				rowNumber.setCertificateAddress(this.getParameter("certAddress"));
			}
			if(!StringUtils.isEmpty(this.getParameter("certType"))){
				//根据证件类型，读取;证件类型
				List l = (List)this.findValue("model.certificateType");
				
				if(l!=null){
					for(Iterator it = l.iterator();it.hasNext();){
						Node o = (Node)it.next();
						// The reader's type text is matched by containment against each option's
						// name, and the first option whose name appears in it wins. With no
						// dropdown list, the first certificate type whose name ends in the ID-card
						// text is used instead.
						if(this.getParameter("certType").contains(o.getValue())){
							CertificateTypeVO ctype = new CertificateTypeVO();
							ctype.setOid(o.getKey());
							ctype.setName(o.getValue());
							rowNumber.setCertificateType(ctype);
							break;
						}
							
					}
					
				} else{
					//无权限读取默认证件类别
					List list = this.findByHQL("from CertificateTypeVO where name like '%身份证'");
					if(list!=null&&!list.isEmpty())
						rowNumber.setCertificateType((CertificateTypeVO)list.get(0));
				}
			}
			// Numbers are recomputed before the answer is built so that queued and actual values
			// are current.
			this.setMaxActualNumber(rowNumber);
			if(customer!=null&&vo!=null){
				// The answer joins six fields with "^": opportunity oid, customer name, office
				// phone, sales oid, queued and actual number, e.g. "o1^Name^555^s1^4^9". When the
				// customer or the opportunity is missing, the answer is empty.
				res= vo.getOid()+"^"+//客户OId
					 customer.getName()+"^"+//客户姓名
					 customer.getOfficeTel()+"^"+//电话
					 (vo==null?"":vo.getSales().getOid())+"^"+//销售
					 rowNumber.getQueued()+"^"+//批次内序号
					 rowNumber.getActualNumber();//批次序号
			} else{
				res="";
			}
			
			//将信息enroll到运行环境
			this.enrollOprValueObject(rowNumber);
			this.addInitData("oprValueObject", rowNumber);
		}
		
		try {
			// The answer is written straight to the HTTP response as UTF-8 rather than through
			// addInitData. Write failures are only printed.
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print(res);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**刷新子表和身份证信息*/
	public void refreshCardInfo()throws BfpException{
		this.initEditUI();
 	    // The edit UI is redrawn first, and then the numbers are recomputed for the current batch.
 	    RowNumberVO vo =(RowNumberVO)this.getValueObject();
 	    this.setMaxActualNumber(vo);
	}
	public void canCancel() throws BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)getCurrentValueObject();
		
		String result = "";
		
		if(vo != null){
			//已有退号记录时不可作废
			String sql=
			new StringBuilder()
			.append("select count(*) from tbacknumber where frownumber='")
			.append(vo.getOid())
 	    	.append("'")
 	    	.toString();
			// Back-number records that point at this voucher block voiding.
			List res= this.findBySQL(sql);
			int cnt= (Integer)((List)res.get(0)).get(0);
			if(cnt>0)
				result = "当前排号单已有退号记录，不能作废，请核实！";
			
			/** 已有收款记录时不可作废*/
			BigDecimal tem = SaleManagementUtils.findPayedAmountByOid(vo.getOid());
			// Received payments also block voiding. This check runs second, so its message
			// replaces the back-number message when both apply; an empty result means voiding is
			// allowed.
			if(tem.compareTo(BigDecimal.ZERO)!=0){
				result = "当前排号单已有收款记录，不能作废，请核实！";
			}
		}
		
		this.addInitData("returnValue", result);
		
	}
	
	public void canUnCancel() throws BfpException{
		this.setUiEvent(true);
		// Un-voiding is never blocked here; the page always receives an empty message.
		this.addInitData("returnValue","");
	}
	
	
	/**
	 * 校验排号单是否可退号，返回排号单oid
	 * @throws Exception
	 */
	public void backNumber()throws Exception{
		this.setUiEvent(true);
		//获取排号单
		String rowNumberOid = this.getParameter("oid");
		List paramList = new ArrayList();
  		ServiceParam param = new ServiceParam("RowNumberVO",String.class);
		paramList.add(param);
		param =  new ServiceParam(rowNumberOid,String.class);
		paramList.add(param);
		// The voucher is reloaded by oid through the service instead of using the form object, so
		// the check sees the stored status.
		RowNumberVO vo = (RowNumberVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
		// Only status 2 or 3 may go on; the page receives the oid followed by "^".
		if(!(vo.getStatus()==2||vo.getStatus()==3)){
			throw new BizException("非有效状态预约单不允许退号/转认购/转签约，请核实!");
		}
		
		
		this.addInitData("returnValue",vo.getOid()+"^");
	}
	
	/**
	 * 校验排号单是否可转小订，返回销售期oid
	 * @throws Exception
	 */
	public void subscription()throws Exception{
		
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)getCurrentValueObject();
		// Only status 3 passes, and the page receives the linked opportunity's oid followed by
		// "^".
		if(vo.getStatus()!=3){
			throw new BizException("非有效状态预约单不允许退号/转小订/转认购/转签约，请核实!");
		}
		this.addInitData("returnValue",vo.getCustomer().getOid()+"^");
	}
	
	/**
	 * 修改排号单，已作废或关闭的单据不允许修改。
	 */
	public void modify() throws BfpException {
		super.modify();
		RowNumberVO vo = (RowNumberVO)getValueObject();//主表
		// The base modify runs first; a voucher at status 7 or 8 then fails with the
		// voided-or-closed message.
		if(vo.getStatus() != 7 && vo.getStatus() != 8) {
			return;
		}
		
		throw new BizException("该单据已经作废或关闭，请核实!");
		
	}
	/**
	 * 跳转退号明细
	 */
	public void showInformation() throws BfpException{
		super.showInformation();
		RowNumberVO vo = (RowNumberVO)getValueObject();
		BackNumberVO backNumber = new BackNumberVO();
		if(vo!=null){
			String hql = new StringBuilder().append("from BackNumberVO where rowNumber = '")
					.append(vo.getOid())
					.append("'")
					.toString();
			List list = this.findByHQL(hql);
			if(list != null && list.size() > 0){
				// Only the first back-number record is shown. Its handler date is reset to today
				// for display, and its reason is wrapped in a one-item list to feed the reason
				// dropdown.
				backNumber = (BackNumberVO)list.get(0);
				backNumber.setGestorDate(new java.sql.Date(System.currentTimeMillis()));
				this.addInitData("backNumber", backNumber);
				List unsubscribeReasonList = new ArrayList();
				unsubscribeReasonList.add(backNumber.getUnsubscribeReason());
				this.addInitData("unsubscribeReason", unsubscribeReasonList);
			}
		}
		this.enrollOprValueObject(vo);
	}
	
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	/**
	 * 导出模板
	 * @throws BfpException 
	 */
	public void exportTemplateFile() throws BfpException{
		// grid=row returns the fixed name of the import template file instead of a generated
		// template.
		if("row".equals(getParameter("grid"))){
			//excel模板
			this.addInitData("exportFilePath","RowNumberImportTemplate.xlsx");
		}else
			super.exportTemplateFile();
	}
	
	public Map<String,String[]> getExcelExceptMap(){
		return super.getExcelExceptMap();
	}
	
	public Map<String,String[]> getExcelIncludeMap(){
		return super.getExcelIncludeMap();
	}
	
	public void checkPaidAmount() throws BfpException{
		this.setUiEvent(true);
		String errMsg = "";
		RowNumberVO vo = (RowNumberVO)getCurrentValueObject();
		if(vo!=null){
			//已回款金额（默认为0）
			BigDecimal paidAmount = vo.getPaidAmount()!=null?vo.getPaidAmount():BigDecimal.ZERO;
				//系统参数  
				String payedRowNumberCanModify = SystemParametersUtil.getInstance().getValue("payedRowNumberCanModify");//已回款排号单是否可以修改
				// Unless the system parameter "payedRowNumberCanModify" is exactly "1", any
				// non-zero paid amount blocks changing or deleting the voucher.
				if(!StringUtils.isNotEmpty(payedRowNumberCanModify)||!payedRowNumberCanModify.equals("1")){
					if(paidAmount.compareTo(BigDecimal.ZERO)!=0){
						throw new BfpException("已回款的排号单不允许修改或删除，请核实！");
					}
				}
		}
		
		this.addInitData("returnValue", errMsg);
	}
	
	protected Object getPrintData() throws BfpException {
		RowNumberVO vo = (RowNumberVO)super.getPrintData();
		// Print settings are looked up by company and project, with an empty project oid when none
		// is set.
		ProjectSaleParameterVO par = 
			SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject()!=null?vo.getProject().getOid():"");
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(vo, BfpValueObject.class));
		serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));
		Map temp = (Map) InvokeCtrlService(
				"getVoucherPaymentAmountInfo", serviceParamList);
		BigDecimal paidAmount = (BigDecimal) temp.get("paymented");
		BigDecimal surplusAmount = (BigDecimal) temp.get("surplusAmount");
		// The paid amount is reset from the service's surplusAmount, and the unpaid amount is the
		// fee minus that figure: a fee of 5000 with 2000 gives 3000.
		vo.setPaidAmount(surplusAmount);
		//未回款金额
		vo.setUnsubscribeAmount(vo.getRowNumberFees().subtract(surplusAmount));
		
		// When the print setting "1" applies, only status-3 vouchers may be printed. This check
		// comes after the amounts are computed, so a refused print still queries payments.
		if(par.isCanPrint("1")&&vo.getStatus()!=3){
			throw new BfpException("【"+vo.getVoucherID()+"】的单据状态非有效状态不可打印,请核实项目参数打印设置!");
		}
		
		return vo;
	}
	
	/**
	 * 根据销售取销售组
	 * @throws UnsupportedEncodingException 
	 * @throws BfpException 
	 */
	public void updateSaleByGroup() throws UnsupportedEncodingException, BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		String saleOid = this.getParameter("oid");//销售oid
		// The staff oid from the request is mapped to a sales group in two steps. First the group
		// holding that staff is found by SQL, scoped to the voucher's project or no project when
		// one is set. Then that group is confirmed by HQL as non-public and in scope.
		String saleGroupOid = ""; 	//销售组oid
		String sql = "";	//sql语句	
		String projectC = "" ;	//范围where条件包含项目或全局项目
		if(vo.getProject() !=null){
			projectC = new StringBuilder()
					.append(" and (vo.project.oid='")
					.append(vo.getProject().getOid())
					.append("' ")
					.append("or vo.project is null) ")
					.toString();
			sql = 
	        new StringBuilder()
	        .append("select line.fParent from TSALEGROUPMEMBERLINE line ")
	        .append("Inner Join TSALEGROUP gp On line.fParent = gp.fOid where line.FPROJECTSTAFF='")
	        .append(String.valueOf(saleOid).replace("'", "''"))
	        .append("' ")
	        .append(" and (gp.FPROJECT")
	        .append(" is null or gp.FPROJECT")
	        .append(" = '")
	        .append(vo.getProject().getOid())
	        .append("')")
	        .toString();
		}else{
			projectC = new StringBuilder()
		 			.append(" and vo.project is null ")
		 			.toString();
			sql = 
	        new StringBuilder()
	        .append("select line.fParent from TSALEGROUPMEMBERLINE line ")
	        .append("Inner Join TSALEGROUP gp On line.fParent = gp.fOid where line.FPROJECTSTAFF='")
	        .append(String.valueOf(saleOid).replace("'", "''"))
	        .append("' ")
	        .toString();
		}
		
		List res = this.findBySQL(sql);
		if(res!=null&&!res.isEmpty()){
			// Only the first group found is used when the staff belongs to several.
			saleGroupOid = (String)((List)res.get(0)).get(0);
		}
 	    if(!saleGroupOid.equals("")){//由销售组和范围锁定唯一销售组
 	    	String hql = 
	 	         new StringBuilder()
	 	         .append("from  SaleGroupVO  vo ")
	 	         .append("where vo.publicGroup=0 ")
	 	         .append(" and vo.oid = '")
	 	         .append(saleGroupOid)
	 	         .append("' ")
	 	         .append(projectC)
	 	         .toString();
 	    	List list = (List)this.InvokeCtrlService("findByHQL", hql, String.class);
 	    	if(list != null && !list.isEmpty()){
	 	    		SaleGroupVO gro = (SaleGroupVO)list.get(0);
	 	    		vo.setSalesGroup(gro);
	 	    		// On success the group is set on the voucher and the page receives
	 	    		// "name,code,oid".
	 	    		this.addInitData("returnValue",
	 	 					new StringBuilder()
							.append(gro.getName())
							.append(",")
							.append(gro.getCode())
							.append(",")
							.append(gro.getOid())
							.toString());
				return;	
			}
 	    }else{
			// When no group holds the staff, the voucher's group is cleared. When a group was
			// found but failed the HQL check, the voucher's group is left unchanged and no
			// returnValue is set.
			vo.setSalesGroup(null);
		}
	}
	
	
	/**
	 * 去选择房屋页面
	 * @throws BfpException
	 */
	public void chooseRoom() throws BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		if(vo != null){
			
			String oids = this.getParameter("oids");
			
			// An empty or missing oid list answers false without touching the voucher.
			if("".equals(oids) || oids == null){
				addInitData("returnValue",false);
				return;
			}
			
			//排除结尾逗号
			if(oids.endsWith(",")){
				oids = oids.substring(0, oids.length()-1);
			}
			
			String hqlRoom = 
			new StringBuilder()
			.append(" from RoomVO where oid in ('")
			.append(oids.replace("'", "''").replaceAll(",", "','"))
			.append("')")
			.toString();
			
			List<RoomVO> list_room = this.findByHQL(hqlRoom);
			if(list_room != null && !list_room.isEmpty()){
				for (RoomVO room : list_room) {
					if(room != null){
						ProjectVO roomProject = 
							room.getProject() != null ? (ProjectVO)room.getProject() : null;
						if(roomProject !=null){
							// Every room that has a project must belong to the voucher's project;
							// one mismatch fails the whole selection. Rooms with no project are
							// accepted.
							if(!roomProject.getOid().equals(
									vo.getProject() != null ? vo.getProject().getOid() : "")){
								throw new BfpException("选择的房屋项目和当前单据的项目不一致，请核实！");
							}
						}
					}
				}
			}
			// The chosen oids are kept on the voucher as "chooseRoomId" so that bindRoomInfo can
			// load them in a later request.
			vo.setAddInfo("chooseRoomId", oids);
			this.addInitData("oprValueObject", vo);
			this.enrollOprValueObject(vo);
			addInitData("returnValue",true);
			return;
		}
		
		this.addInitData("returnValue", false);
	}
	
	/**
	 * 绑定选中的房屋信息
	 * @throws BfpException
	 */
	public void bindRoomInfo() throws BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		if(vo != null){
			Collection col = new HashSet();
			
			// This method relies on chooseRoom having stored the oids; without them the page
			// receives false.
			String oids = (String)vo.getAddInfo("chooseRoomId");
			
			if("".equals(oids) || oids == null){
				addInitData("returnValue",false);
				return;
			}
			
			//排除结尾逗号
			if(oids.endsWith(",")){
				oids = oids.substring(0, oids.length()-1);
			}
			
			String hqlRoom = 
			new StringBuilder()
			.append(" from RoomVO where oid in ('")
			.append(oids.replace("'", "''").replaceAll(",", "','"))
			.append("')")
			.toString();
			
			List<RoomVO> list_room = this.findByHQL(hqlRoom);
			if(list_room != null && !list_room.isEmpty()){
				String roomName = "";
				String roomId = "";
				for (RoomVO room : list_room) {
					if(room != null){
						// Names and oids are joined with commas and the last comma is dropped, so
						// rooms A and B give name "A,B".
						roomName += (room.getName() + ",");
						roomId += (room.getOid() + ",");
						col.add(room);
					}
				}
				if(!roomName.equals("")){
					roomName = roomName.substring(0,roomName.length()-1);
				}
				if(!roomId.equals("")){
					roomId = roomId.substring(0, roomId.length()-1);
				}
				
				Map map = new HashMap();
				map.put("name", roomName);
				map.put("oid", roomId);
				
				// The room set replaces the voucher's arranging houses outright; earlier rooms are
				// not merged in.
				vo.setArrangingHouses(col);
				addInitData("returnValue",Jacksons.toJson(map));
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				return;
			}
		}
		
		this.addInitData("returnValue", false);
	}
	
	/**
	 * 更换房屋信息 楼盘
	 * @throws BfpException
	 */
	public void changeRoom() throws BfpException{
		this.initEditUI();
	}
	
	/**
	 * 权益人信息查看
	 * @throws BfpException
	 */
	public void ownerDetailView() throws BfpException{
		}
	
	/**
	 * 将联系人信息 权益人信息导入到权益人信息
	 */
	public void intoWnerDetailsByList() throws BfpException{
		this.setUiEvent(true);
		String oids = this.getParameter("oids");
		//	--------------------------------客户联系人信息导入到权益人信息
		if(!StringUtils.isEmpty(oids)){
			RowNumberVO vo = (RowNumberVO)this.getValueObject();
		//查询出客户联系人根据oid
		String hql = "from CustomerContactLineVO where oid in "+toQuotedInList(oids);
		List<CustomerContactLineVO> list = this.findByHQL(hql);
		int index =1;
		//获取当前单据索引
		Collection lines = vo.getEquityMenLine();
		// New lines are numbered after the lines not marked 3: two active lines make the first new
		// line index 3.
		if(lines!=null&&!lines.isEmpty()){
			for(Iterator it = lines.iterator();it.hasNext();){
				IDetailValueObject valueObject = (IDetailValueObject)it.next();
				if(valueObject.getOprStatus()!=3){//非删除状态
					index++;
				}
			}
		}
		
				if(list != null&&!list.isEmpty()){
					List das= new ArrayList();
					for(CustomerContactLineVO cus:list){
						EquityMenLineVO line =(EquityMenLineVO)this.createNewDetailValueObject(this.getMClass(
								new EquityMenLineVO().getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						line.setIndex(index++);
						line.setCreateTime(new Timestamp(System.currentTimeMillis()));
						line.setOprStatus((short) 1);   
						//默认100%
						line.setRate(new BigDecimal(100));
						line.setName(cus.getName());
						line.setSex(cus.getSex());
						line.setCustomerType(cus.getCustomerType());
						line.setCertificate(cus.getCertificate());
						line.setCertificateType(cus.getCertificateType());
						line.setMobile(cus.getMobile());
						line.setLinkTel(cus.getLinkTel());
						line.setAddress(cus.getAddress());
						line.setCertificateAddress(cus.getCertificateAddress());
						line.setArtificialPerson(cus.getArtificialPerson());
						line.setTaxAddressTel(cus.getTaxAddressTel());
						line.setBankAccount(cus.getBankAccount());
						line.setCustomerContactOid(cus.getOid());
						line.setLicense(cus.getLicense());
						line.setParent(vo);
						das.add(line);
					}
					
					if(vo.getEquityMenLine()!=null){
						 vo.getEquityMenLine().addAll(das);
					 } else{
						Set set = new LinkedHashSet();
						set.addAll(das);
						vo.setEquityMenLine(set);
					 }
					Collection propertyOwners = vo.getEquityMenLine();
					if(propertyOwners != null){
						/**根据人数默认占比*/
						BigDecimal avg = BigDecimal.ONE;
						BigDecimal total = new BigDecimal("100");
						int poCount = 0,poCount2=0;
						for(Iterator it = propertyOwners.iterator();it.hasNext();){
							EquityMenLineVO l = (EquityMenLineVO)it.next();
							if(l.getOprStatus() == 1 ||
									l.getOprStatus() == 2 ||
									l.getOprStatus() == 0){
								poCount++;
							}
							
						}
						BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
						if(poCountB.compareTo(BigDecimal.ZERO)!=0)
							 avg =  total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
						for(Iterator it = propertyOwners.iterator();it.hasNext();){
							EquityMenLineVO l = (EquityMenLineVO)it.next();
							if(l.getOprStatus() == 1 ||
									l.getOprStatus() == 2 ||
									l.getOprStatus() == 0){
								
								// The last counted line gets what is left instead of the average,
								// which absorbs the rounding difference.
								if(poCount==++poCount2){
									l.setRate(total);
									break;
								}
								l.setRate(avg);
								total = total.subtract(avg);
							}
						}
					}
				}
			
		//	--------------------------------权益人信息导入到权益人信息
				//查询出权益人根据oid
				hql = "from EquityMenLineVO where oid in "+toQuotedInList(oids);
				// Copies of existing equity lines are appended after the contacts. Their numbering
				// continues from the contact counter, and their rates stay at 100 without a
				// re-split.
				List<EquityMenLineVO> list2 = this.findByHQL(hql);
				int index2 =1;
				//获取当前单据索引
				Collection lines2 = vo.getEquityMenLine();
				if(lines2!=null&&!lines2.isEmpty()){
					for(Iterator it = lines2.iterator();it.hasNext();){
						IDetailValueObject valueObject = (IDetailValueObject)it.next();
						if(valueObject.getOprStatus()!=3){//非删除状态
							index2++;
						}
					}
				}
					if(list2 != null&&!list2.isEmpty()){
						List das= new ArrayList();
						for(EquityMenLineVO cus:list2){
							EquityMenLineVO line =(EquityMenLineVO)this.createNewDetailValueObject(this.getMClass(
									new EquityMenLineVO().getMClassCode()));
							line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
							line.setIndex(index++);
							line.setCreateTime(new Timestamp(System.currentTimeMillis()));
							line.setOprStatus((short) 1);   
							//默认100%
							line.setRate(new BigDecimal(100));
							line.setName(cus.getName());
							line.setSex(cus.getSex());
							line.setCustomerType(cus.getCustomerType());
							line.setCertificate(cus.getCertificate());
							line.setCertificateType(cus.getCertificateType());
							line.setMobile(cus.getMobile());
							line.setLinkTel(cus.getLinkTel());
							line.setAddress(cus.getAddress());
							line.setCertificateAddress(cus.getCertificateAddress());
							line.setArtificialPerson(cus.getArtificialPerson());
							line.setTaxAddressTel(cus.getTaxAddressTel());
							line.setBankAccount(cus.getBankAccount());
							line.setCustomerContactOid(cus.getOid());
							line.setLicense(cus.getLicense());
							line.setParent(vo);
							das.add(line);
						}
						
						if(vo.getEquityMenLine()!=null){
							 vo.getEquityMenLine().addAll(das);
						 } else{
							Set set = new LinkedHashSet();
							set.addAll(das);
							vo.setEquityMenLine(set);
						 }
				}
		this.addInitData("returnValue", true);
	}
		
	}
	
	private static String toQuotedInList(String commaStr){
		// Turns a comma list into a quoted SQL IN list with single quotes doubled, so "a,b"
		// becomes "('a','b')".
		return "('" + commaStr.replace("'", "''").replaceAll(",", "','") + "')";
	}
	
	private static EquityMenLineVO findEquityMenLineByOid(Collection coll, String oid){
		// A null oid is compared as the text "null". When nothing matches, the result is null.
		String target = String.valueOf(oid);
		for (Object o : coll) {
			if(o instanceof EquityMenLineVO && target.equals(((EquityMenLineVO)o).getOid())){
				return (EquityMenLineVO)o;
			}
		}
		return null;
	}
	
	public void findPropertyOwnerLine(){
		this.setUiEvent(true);
		String data = "false";
		
		// Lines are sorted by index and the ones marked 3 are skipped. The rest go to the page as
		// a JSON list of display maps with empty strings in place of nulls, or "false" when no
		// line is left.
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		Collection<EquityMenLineVO> coll = vo.getEquityMenLine();
		if(coll != null && !coll.isEmpty()){
			List list = new ArrayList();
			List<EquityMenLineVO> datas = new ArrayList<EquityMenLineVO>(coll);
			//排序
			CollectionUtils.sort(datas,"index");
			for (EquityMenLineVO line : datas) {
				if(line.getOprStatus() != 3){
					Map map = new HashMap();
					map.put("index", line.getIndex());
					map.put("oid", line.getOid());
					map.put("name", StringUtils.isEmpty(line.getName())?"":line.getName());
					map.put("equityType",line.getCustomerType());
					map.put("sex", line.getSex());
					map.put("valuePersent", line.getRate() == null ? "" : line.getRate());
					map.put("telNumber", line.getMobile() == null ? "" : line.getMobile());
					map.put("telNumberB", line.getLinkTel() == null ? "" : line.getLinkTel());
					map.put("certificateType", line.getCertificateType() == null ? "" : line.getCertificateType().getName());
					map.put("idNumber", line.getCertificate() == null ? "" : line.getCertificate());
					map.put("artificialPerson", line.getArtificialPerson() == null ? "" : line.getArtificialPerson());
					map.put("bankAccount", line.getBankAccount() == null ? "" : line.getBankAccount());
					map.put("license", line.getLicense() == null ? "" : line.getLicense());
					map.put("taxAddressTel", line.getTaxAddressTel() == null ? "" : line.getTaxAddressTel());
					map.put("idAddress", line.getCertificateAddress() == null ? "" : line.getCertificateAddress());
					map.put("address", line.getAddress() == null ? "" : line.getAddress());
					
					list.add(map);
				}
			}
			if(!list.isEmpty()){
				data = Jacksons.toJson(list);
			}
		}
		
		this.addInitData("returnValue", data);
	}
	
	
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		if(detailValueObject instanceof EquityMenLineVO){
			EquityMenLineVO line = (EquityMenLineVO)detailValueObject;
			//权益人先验证信息
			if(line.getOprStatus() != 3){
				if(StringUtils.isEmpty(line.getMobile())){
					throw new BfpException("手机号不允许为空，请核实！");
				}else{
					if(!StringUtils.isMobile(line.getMobile())){
						throw new BfpException("手机号输入有误，请核实！");
					}
				}
				if(StringUtils.isEmpty(line.getCertificate())){
					// Certificate number and address may stay empty unless
					// "subCertificateidCanEmpty" is exactly "false". A number that is present is
					// still checked by checkCertificateID.
					if("false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))){
						throw new BfpException("权益人 "+line.getName()+" 证件号码不可空，请核实！");
					}
				}
				if(StringUtils.isEmpty(line.getCertificateAddress())){
					if("false".equals(SystemParametersUtil.getInstance().getValue("subCertificateidCanEmpty"))){
						throw new BfpException("权益人 "+line.getName()+" 证件地址不可空，请核实！");
					}
				}
				if(!StringUtils.isEmpty(line.getCertificate())){
					StringUtils.checkCertificateID(line.getCertificate());
				}
				if(StringUtils.isEmpty(line.getName())){
					throw new BfpException("权益人名称不允许为空，请核实！");
				}
				if(line.getCertificateType()==null){
					throw new BfpException("权益人证件类型不允许为空，请核实！");
				}
				// Customer type 2 lines must also carry a credit code and a legal person.
				if(line.getCustomerType()==2){
					if(StringUtils.isEmpty(line.getLicense())){
						throw new BfpException("权益人(类型等于公司):社会信用编码不允许为空，请核实！");
					}
					if(StringUtils.isEmpty(line.getArtificialPerson())){
						throw new BfpException("权益人(类型等于公司):法人不允许为空，请核实！");
					}
				}
			}
			
		}
		super.saveDetail(detailValueObject);
		
		if(detailValueObject instanceof EquityMenLineVO){
			EquityMenLineVO line = (EquityMenLineVO)detailValueObject;
			
			// When a new line is saved with no rate or a rate of zero or less, the whole
			// collection is re-split by the shared rule, which can change other lines' rates too.
			if(line.getOprStatus() == 1 && (line.getRate() == null||line.getRate().compareTo(BigDecimal.ZERO)<=0)){
				Collection propertyOwners = vo.getEquityMenLine();
				if(propertyOwners != null){
					/**根据人数默认占比*/
					BigDecimal avg = BigDecimal.ONE;
					BigDecimal total = new BigDecimal("100");
					int poCount = 0,poCount2=0;
					for(Iterator it = propertyOwners.iterator();it.hasNext();){
						EquityMenLineVO l = (EquityMenLineVO)it.next();
						if(l.getOprStatus() == 1 ||
								l.getOprStatus() == 2 ||
								l.getOprStatus() == 0){
							poCount++;
						}
						
					}
					BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
					if(poCountB.compareTo(BigDecimal.ZERO)!=0)
						 avg =  total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
					for(Iterator it = propertyOwners.iterator();it.hasNext();){
						EquityMenLineVO l = (EquityMenLineVO)it.next();
						if(l.getOprStatus() == 1 ||
								l.getOprStatus() == 2 ||
								l.getOprStatus() == 0){
							
							if(poCount==++poCount2){
								l.setRate(total);
								break;
							}
							l.setRate(avg);
							total = total.subtract(avg);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 自动移除选中的权益人
	 * @throws BfpException
	 */
	public void autoRemoveOwnLine() throws BfpException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");//当前权益人oid
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		Collection<EquityMenLineVO> coll = vo.getEquityMenLine();//当前权益人集合
		
		if(coll != null && !coll.isEmpty()){
			// Every line whose index is above the removed line's index moves down by one,
			// including lines marked 3, so the numbering stays gap-free.
			EquityMenLineVO curVO = findEquityMenLineByOid(coll, oid);
			for (Iterator it = coll.iterator(); it.hasNext();) {
				IDetailValueObject detailValueObject = (IDetailValueObject)it.next();
				if(detailValueObject.getIndex() > curVO.getIndex()){
					detailValueObject.setIndex(detailValueObject.getIndex()-1);
				}
			}
			//设置权益人状态为已删除
			if(vo.getOprStatus() == 2){
				curVO.setOprStatus((short) 3);
			}else{
				coll.remove(curVO);
			}
			/**根据人数默认占比*/
			BigDecimal avg = BigDecimal.ONE;
			BigDecimal total = new BigDecimal("100");
			int poCount = 0,poCount2=0;
			for(Iterator it = coll.iterator();it.hasNext();){
				EquityMenLineVO l = (EquityMenLineVO)it.next();
				if(l.getOprStatus() == 1 ||
						l.getOprStatus() == 2 ||
						l.getOprStatus() == 0){
					poCount++;
				}
				
			}
			BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
			if(poCountB.compareTo(BigDecimal.ZERO)!=0)
				 avg =  total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
			for(Iterator it = coll.iterator();it.hasNext();){
				EquityMenLineVO l = (EquityMenLineVO)it.next();
				if(l.getOprStatus() == 1 ||
						l.getOprStatus() == 2 ||
						l.getOprStatus() == 0){
					
					if(poCount==++poCount2){
						l.setRate(total);
						break;
					}
					l.setRate(avg);
					total = total.subtract(avg);
				}
			}
		
			//重新设置权益人vo
			vo.setEquityMenLine(coll);
			addInitData("returnValue",true);
			return;
		}
		
	}

	
	/**
	 * 权益人子表上移 下移
	 * @throws BfpException
	 */
	public void equityMenMoveType() throws BfpException{
		this.setUiEvent(true);
		String type = this.getParameter("moveType");
		if("moveUp".equals(type)){
			String oid = this.getParameter("oid");//当前权益人oid
			RowNumberVO vo = (RowNumberVO)this.getValueObject();
			Collection<EquityMenLineVO> coll = vo.getEquityMenLine();//当前权益人集合
			EquityMenLineVO curLine = findEquityMenLineByOid(coll, oid);
			
			int index = curLine.getIndex();
			
			// The neighbour is the non-deleted line whose index is one lower. For index 3, the
			// line at 2 swaps indexes with it; with no such neighbour, nothing changes.
			EquityMenLineVO upLine = (EquityMenLineVO)CollectionUtils.fetchFirst
			(coll,(index-1)+"==(index) && oprStatus!="+3);
			
			if(upLine!=null){
				curLine.setIndex(upLine.getIndex());
				upLine.setIndex(index);
			}
		}else if("moveDown".equals(type)){
			String oid = this.getParameter("oid");//当前权益人oid
			RowNumberVO vo = (RowNumberVO)this.getValueObject();
			Collection<EquityMenLineVO> coll = vo.getEquityMenLine();//当前权益人集合
			EquityMenLineVO curLine = findEquityMenLineByOid(coll, oid);
			
			int index = curLine.getIndex();
			
			// Moving down works the same way with the line whose index is one higher.
			EquityMenLineVO downLine = (EquityMenLineVO)CollectionUtils.fetchFirst
			(coll,(index+1)+"==(index) && oprStatus!="+3);
			
			if(downLine!=null){
				curLine.setIndex(downLine.getIndex());
				downLine.setIndex(index);
			}
		}
		addInitData("returnValue",true);
	}
	
	
	@SuppressWarnings("unchecked")
	public Map getJqGridData(String property) throws BfpException {
		if("ownerLineList".equals(property)){
			// The owner list is stored under "showOwnerLineList" before the base class builds the
			// grid data.
			Collection dataList = this.getOwnerLineList(property,null);
			this.getBfpActivityContext().put("showOwnerLineList", dataList);
		}
		return super.getJqGridData(property);
	}
	
	public List getOwnerLineList(String property,Page page){
		if("ownerLineList".equals(property)){
			//读取当前单据中的客户
			RowNumberVO vo = (RowNumberVO)this.getValueObject();
			// Without an opportunity customer there is nothing to list and the result is null.
			if(vo!=null&&vo.getSaleOpporunity()!=null&& vo.getSaleOpporunity().getCustomer()!=null){
				//查询客户sql
				String sql =
				new StringBuilder()
				.append("select line.foid oid,")
				.append(" line.FNAME name,case line.fcustomerType when 1  then '个人' else '企业' end    customerType ,")
				.append("cerType.fName certificateType, line.fcertificate certificate, ")
				.append("line.fmobile mobile,line.flinkTel linkTel,line.flicense license,line.fartificialPerson artificialPerson ")
			    .append(" from tcustomerContactLine line ")
			    .append(" left join  tcertificateType cerType on line.fcertificateType=cerType.fOid ")
			    .append(" where fParent='")
		    	.append(vo.getSaleOpporunity().getCustomer().getOid())
		    	.append("'  ")

		    	.append(" union all ")

		    	.append(" select line.foid oid, line.FNAME name,case line.fcustomerType when 1  then '个人' else '企业' end    customerType ,cerType.fName certificateType, line.fcertificate certificate, ")
		    	.append(" line.FMobile mobile,line.FLinkTel linkTel,line.flicense license,line.fartificialPerson artificialPerson ")
		    	.append(" from TEQUITYMENLINE line ")
		    	.append(" left join  tcertificateType cerType on line.fcertificateType=cerType.fOid ")
		    	.append(" where fParent=(select foid from trownumber where fcustomer=(select foid from TSALEOPPORUNITY where fcustomer='")
		    	.append(vo.getSaleOpporunity().getCustomer().getOid())
		    	.append("')) and fid>1 ")
				.toString();
				/**将已加入权益人的联系人oid过滤掉*/
				Collection<EquityMenLineVO> coll = vo.getEquityMenLine();
				if(coll != null && !coll.isEmpty()){
					String oids = "";
					for (EquityMenLineVO line : coll) {
						// Contacts already copied into active equity lines, recognised by
						// customerContactOid, are left out of the list.
						if(line.getOprStatus() != 3&&!StringUtils.isEmpty(line.getCustomerContactOid()))
							oids += (line.getCustomerContactOid()+",");
					}
					if(!"".equals(oids)){
						oids = oids.substring(0, oids.length()-1);
						sql += (" and line.foid not in "+toQuotedInList(oids));
					}
				}

				List list;
				try {
					list = this.findBySQLMap(sql);
					return list;
				} catch (BfpException e) {
					// Query failures are printed and the method falls through to return null.
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	
	public void autoSaleOppor() throws BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		String oid = this.getParameter("oid");
		
		if(!StringUtils.isEmpty(oid)){
			String hql = " from SaleOpporunityVO where oid='"+oid.replace("'", "''")+"'";
			
			List<SaleOpporunityVO> list = this.findByHQL(hql);
			if(!CollectionUtils.isEmpty(list)){
				SaleOpporunityVO sale = list.get(0);
				vo.setCustomer(sale);
				// The page receives the customer name twice and then the opportunity oid,
				// comma-separated, or an empty string when the oid matches nothing.
				this.addInitData("returnValue",
						new StringBuilder()
									.append(sale.getCustomer()==null?"":sale.getCustomer().getName())
									.append(",")
									.append(sale.getCustomer()==null?"":sale.getCustomer().getName())
									.append(",")
									.append(sale.getOid()).toString());
				return;
			}
		}
		
		this.addInitData("returnValue","");
	}
	
	protected IDetailValueObject createNewDetailValueObject()
			throws BfpException {
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		if(detailValueObject instanceof EquityMenLineVO){
			EquityMenLineVO line = (EquityMenLineVO)detailValueObject;
			// New equity lines default to the active ID-card certificate type of the
			// "_DefaultCompanyOId" company when such a type exists.
			String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
			List list = this.findByHQL(hql);
			if(list != null && !list.isEmpty()){
				CertificateTypeVO cerType = (CertificateTypeVO)list.get(0);
				line.setCertificateType(cerType);
			}
		}
		return detailValueObject;
	}
	public void setIdAd() throws BfpException{
		this.setUiEvent(true);
		String idNumber = this.getParameter("idNumber");
		RowNumberVO vo = (RowNumberVO)this.getValueObject();
		// The ID number from the request replaces the voucher's value without any check.
		vo.setIdNumber(idNumber);
		this.addInitData("returnValue",true);
	}
	
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List list = super.getTableTitle(queryScheme);
		TableTitle tt = null;
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		for (Iterator it = list.iterator(); it.hasNext();) {
			tt = (TableTitle) it.next();
			// The "putCustomerResult" column is widened to 200 only when "wangxiaobao.url" is set.
			if(!StringUtils.isEmpty(url) && "putCustomerResult".equals(tt.getName())){
				tt.setWidth(200);
			}
		}
		return list;
	}
	
	
	
	/**
	 * 重新推送排号单信息
	 * @throws BfpException
	 */
	public void resetPushInfo() throws BfpException{
		this.setUiEvent(true);
		RowNumberVO vo = (RowNumberVO)this.getCurrentValueObject();
		String wangkeUrl = PropertiesUtil.getHwtwebParameter("wangke.url");
		String msg = "";
		List projectList = this.findByHQL(new StringBuilder().append(" from ProjectVO where oid = '").append(vo.getProject().getOid()).append("'").toString());
		ProjectVO tempProject = null;
		if(projectList!=null && !projectList.isEmpty() && projectList.size()>0){
			tempProject=(ProjectVO)projectList.get(0);
		}
		// When "wangke.url" is set and the project carries an outside ID, the order is sent
		// through addOrderToWangke. Otherwise it goes through putRowNumberInfoToFace, which first
		// requires status 3 and a filing ID on the opportunity. Either path returns the result's
		// "msg" text.
		if(StringUtils.isNotEmpty(wangkeUrl)&&vo != null && tempProject !=null && tempProject.getOutID() != null){
				RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
				Map result = wangkeDomain.addOrderToWangke(vo);
				if(result != null && result.get("msg")!=null){
					msg = (String)result.get("msg");
				}
		} else {
			if (vo.getStatus() != 3) {
				this.addInitData("returnValue", "排号单非有效不可抛转数据,请核实！");
				return;
			}
			if (StringUtils.isEmpty(vo.getSaleOpporunity().getFilingId())) {
				this.addInitData("returnValue", "排号单客户非渠道报备带看客户不可抛转数据,请核实！");
				return;
			}
			Map result = QuDaoEngine.putRowNumberInfoToFace(vo);
			if (result != null && result.get("msg") != null) {
				msg = (String) result.get("msg");
			}
		}
		
		this.addInitData("returnValue",msg);
	}
	
	public void changeRowNumberFees() throws BfpException{
		// Loads the selected voucher and redraws the edit UI; getExecActionResult routes this
		// action to its own "changeRowNumberFees" view.
		RowNumberVO vo = (RowNumberVO)this.getCurrentValueObject();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	
	public void saveRowNumberFees() throws BfpException, ParseException, UnsupportedEncodingException{
		this.setUiEvent(true);
		this.addInitData("returnValue", "");
		RowNumberVO vo = (RowNumberVO)this.getCurrentValueObject();
		this.getParameter("oid");
		String rowNumberFees = this.getParameter("rowNumberFees");
		// The fee comes URL-encoded and is decoded as UTF-8 before parsing.
		rowNumberFees = URLDecoder.decode(rowNumberFees,"UTF-8");//解码
		try{
			if(!StringUtils.isEmpty(rowNumberFees)){
				BigDecimal newFees = new BigDecimal(rowNumberFees);
				// A new fee below the paid amount is refused with a message; with 2000 paid, 1500
				// is refused and 2000 is accepted.
				if(newFees.compareTo(vo.getPaidAmount())==-1){
					this.addInitData("returnValue", "修改后的预约金小于已收款金额!");
				}else{
					vo.setRowNumberFees(newFees);
					//将数据保存到数据库
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(vo,BfpValueObject.class));
					// The new fee is saved through the service, and the list entry is updated so
					// the grid shows it. Service errors are sent back as the message text.
					InvokeCtrlService("saveRowNumberFees",paramList);
					// 将更改后的数据重新enroll到当前单据中(防止被其它数据给冲掉。)
					this.getBfpActivityContext().updateItem("queryList", vo);
				}
			}else{
				this.addInitData("returnValue", "请填写预约金!");
			}
		}catch(BfpException e){
			e.printStackTrace();
			this.addInitData("returnValue", e.getMessage());
		}
	}
	
	
	public void importDataFromExcelHDGridRows() {
		MClass mClass = this.getMClass();
		Map uniqueKeys = new HashMap();
		if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
			// Each "uniqueKey" entry is split at its last dot into class code and field, so
			// "A.b.c" gives key "A.b" and field "c". Entries without a dot are ignored.
			String[] keys = this.getParameter("uniqueKey").split(",");
			for (int i=0;i < keys.length;i++) {
				if(keys[i].contains(".")){
					int pos = keys[i].lastIndexOf(".");
					String k = keys[i].substring(0,pos);
					String v = keys[i].substring(pos+1);
					uniqueKeys.put(k,v);
				}
			}
			uniqueKeys.put("_alertType_", this.getParameter("alertType"));
			
			//处理数据
			String pUniqueKey = (String)uniqueKeys.get(mClass.getCode());
			if(pUniqueKey == null){
				this.addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			// Several main-table key fields may be given joined by "^"; they are turned into a
			// comma list, so "x^y" becomes "x,y".
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			
			
			try {
				List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");
				if(fileItemList!=null&&fileItemList.size()>0){
					Map dm = this.getGridData(mClass, fileItemList);
					if(dm!=null){
						List<Map> rows = (List<Map>)dm.get(mClass.getCode());
						if(rows!=null &&!rows.isEmpty()){
							
							for (Iterator rit = rows.iterator(); rit.hasNext();) {
								Map data = (Map) rit.next();

								String company = (String) data.get("company");
								// Rows with no company are removed from the import entirely.
								if (StringUtils.isEmpty(company)) {
									rit.remove();
									continue;
								}
								/** 根据项目，联系电话查询对应的客户*/
								String project = (String) data.get("project");
								
								String officeTel =(String) data.get("contactNumber");
								
								//排号时间转化为数据库标准日期
								String createTime = (String) data.get("createTime");
								// A date-only time of ten characters is padded with " 00:00:00" so
								// it parses as a full timestamp.
								if(!StringUtils.isEmpty(createTime)&&createTime.trim().length()<11){
									data.put("createTime",createTime.trim()+" 00:00:00");
								}
								
								String saleOpporunity = (String) data.get("customer");
								
								String outID = data.get("outID") == null?"":data.get("outID").toString();
								
								String voucherId=null;
								
								// An outside ID of the form "a;b" resolves the opportunity's
								// voucher ID from its second part. Otherwise the row is matched by
								// company name, project name or short name (or no project),
								// customer name and, when given, office phone, and the first hit
								// is used.
								if (!StringUtils.isEmpty(outID) && outID.contains(";")) {
									
									voucherId = SaleManagementUtils.getSaleOppVoucherID(outID.split(";")[1]);
								}
							 
								if (StringUtils.isEmpty(voucherId)) {
								/**
								 * 1.根据项目和客户名称 电话查找对应的销售期
								 * 2.未查询到 则不导入
								 */
								String sql = 
								new StringBuilder()
								.append("select sale.fVoucherId voucherId from tsaleopporunity sale left join TCUSTOMER cus on sale.FCUSTOMER=cus.fOid ")
								.append(" left join tproject project on project.fOid=sale.FPROJECT")
								.append(" \tleft join TORGUNIT org on org.FOID=sale.fCompanyOid ")
								.append(" where org.fname='").append(company.replace("'", "''")).append("'")
								.append(" and (project.fname='").append(String.valueOf(project).replace("'", "''")).append("' ").append("or project.FSIMPLENAME='").append(String.valueOf(project).replace("'", "''")).append("' ")
								.append("or sale.fproject is null) ")
								.append(" and cus.fname='").append(saleOpporunity.trim().replace("'", "''")).append("'")
								.append(StringUtils.isEmpty(officeTel)?"":new StringBuilder().append(" and cus.fofficeTel='").append(officeTel.replace("'", "''")).append("'").toString())
								.toString();
								List names = this.findBySQLMap(sql);
								
								if(names!=null&&!names.isEmpty()){
									Map name = (Map) names.get(0);
									if(name!=null){
										voucherId = (String) name.get("voucherId");
									}
								}else{
									System.out.println(project);
								}
									
								}
								// The customer cell is replaced by the opportunity voucher ID,
								// which stays null when nothing matched.
								data.put("customer", voucherId);
								
								String staff = "";
								/** 获取客户经理：客户经理比 客户经理项目组比*/
								String staffGroup = "";
								Map groups = new HashMap();
								int num = 0;
								//获取当前客户经理录入客户经理个数
								for (Iterator it = data.keySet().iterator(); it.hasNext();) {
									String key = (String) it.next();
									if(key.trim().startsWith("rowNumberSaleLine_sale") && 
											!key.trim().startsWith("rowNumberSaleLine_saleGroup")){
										num = num+1;
									}
								}
								for (Iterator it = data.keySet().iterator(); it.hasNext();) {
									String key = (String) it.next();
									if (key.trim().startsWith("rowNumberSaleLine_sale") && !key.trim().startsWith("rowNumberSaleLine_saleGroup")) {
										String value = (String) data.get(key);
										if (!StringUtils.isEmpty(value)) {
											staff += (value.trim());
											// The staff and group columns of slot n share one rate
											// column. For example, "rowNumberSaleLine_sale_1"
											// reads "rowNumberSaleLine_rate_1".
											key = key.replace("rowNumberSaleLine_sale","rowNumberSaleLine_rate");
											
											String rate = (String) data.get(key);
											// With more than one sales column each name is
											// followed by its rate, e.g. "A 60%,B 40%". With one
											// column only the name and a space remain.
											staff+=(" "+(num>1?(rate+"%,"):"")+"");
										}
									}
									if (key.trim().startsWith("rowNumberSaleLine_saleGroup")) {
										String value = (String) data.get(key);
										if (!StringUtils.isEmpty(value)) {
											String groupName = value.trim();
											
											key = key.replace("rowNumberSaleLine_saleGroup","rowNumberSaleLine_rate");
											
											String rate = (String) data.get(key);
											if(rate!=null){
												rate = rate.replaceAll("%", "");
											}
											
											// Group rates lose their "%" sign, count as 0 when
											// empty, and are summed per group name, so G at 60 and
											// 40 totals 100.
											if(StringUtils.isEmpty(rate)){
												rate = "0";
											}
											
											
											if(groups.get(groupName)==null && StringUtils.isNotEmpty(rate))
												groups.put(groupName, new BigDecimal(rate));
											else{
											
												BigDecimal ra = (BigDecimal)(groups.get(groupName)==null?BigDecimal.ZERO:groups.get(groupName));
												ra = ra.add(new BigDecimal(rate));
												groups.put(groupName, ra);
											}
										}
									}
								}
								
								if(groups!=null&&!groups.isEmpty()){
									for (Iterator it = groups.keySet().iterator(); it.hasNext();) {
										String key = (String) it.next();
										BigDecimal value = (BigDecimal)groups.get(key);
										// Group totals are shown only when there is more than one
										// group, e.g. "G100%,H50%"; a single group appears by name
										// alone.
										staffGroup+=(key+ (groups.keySet().size()>1?(value+"%,"):""));
									}
								}
								if(!"".equals(staff)){
									if(staff.endsWith(",")){
										staff = staff.substring(0,staff.length()-1);
									}
									
									data.put("saleDesc", staff);
								}
								
								if(!"".equals(staffGroup)){
									if(staffGroup.endsWith(",")){
										staffGroup = staffGroup.substring(0,staffGroup.length()-1);
									}
									data.put("saleGroupDesc", staffGroup);
								}
							}
						}
							Map dataMap = new HashMap();
							String editDetailProperty = this.getEditDetailProperty();
							String[] linePs = editDetailProperty.split(",");
							if(rows!=null){
								Map infos = new HashMap();
								Map parentMap = new HashMap();
								// Columns are learned from the first row's keys only. Keys with
								// exactly three "_" parts, "line_prop_n", are detail columns, and
								// the largest n per line is kept as line+"Max". Every other key is
								// a main-table column.
								Map item = rows.get(0);
								Set<String> itemKeys = item.keySet();
								for (String k : itemKeys) {
									String[] ks = k.split("_");
									if(ks.length==3){
										Map lm = (Map)infos.get(ks[0]);
										if(lm==null){
											lm = new HashMap();
											// Each detail map starts with "parent" and "index"
											// lists, which later hold the link key and slot number
											// of each kept detail row.
											lm.put("parent",new ArrayList());
											lm.put("index",new ArrayList());
											infos.put(ks[0], lm);
										}
										List lps = (List)lm.get(ks[1]);
										if(lps==null){
											lm.put(ks[1], new ArrayList());
										}
										
										/**字表根据主键记录最大的记录数*/
										Integer maxC = (Integer)infos.get(ks[0]+"Max");
										if(maxC==null){
											maxC = 0;
										}
										if(Integer.valueOf(ks[2])>maxC){
											infos.put(ks[0]+"Max", Integer.valueOf(ks[2]));
										}
									}else{
										List lps = (List)parentMap.get(k);
										if(lps==null){
											parentMap.put(k, new ArrayList());
										}
									}
								}
								
								
								
								String[] pks = pUniqueKey.split(",");
								//主表与子表的关联键
								pUniqueKey = "addInfo.parent";
								parentMap.put(pUniqueKey,new ArrayList());
								for(Iterator it = rows.iterator();it.hasNext();){
									item = (Map)it.next();
									StringBuilder isb = new StringBuilder();
									for (String pk : pks) {
										isb.append(item.get(pk)).append("-");
									}
									item.put(pUniqueKey,"IMPORT"+isb.substring(0, isb.length()-1));
									
									Set<String> parentPs = parentMap.keySet();
									for (String p : parentPs) {
										List list = (List)parentMap.get(p);
										// Each main-table column list gets this row's value, so
										// all lists stay aligned by row position.
										list.add(item.get(p));
									}
									
									for (String l : linePs) {
										Integer maxC = (Integer)infos.get(l+"Max");
										
										int isnull = 0;
										
										if(maxC !=null&&maxC>0){
											Map psm = (Map)infos.get(l);
											Set<String> ps = psm.keySet();
											// Slots 1 to Max are checked per row. A slot whose
											// cells are all empty, ignoring "parent", is skipped;
											// otherwise its slot number, link key and cell values
											// are appended to the detail lists.
											for (int i=1;i <= maxC;i++) {
												boolean allEmpty = true;
												for (String p : ps) {
													String k = l+"_"+p+"_"+i;
													//addInfo.parent 字段不参与判空
													if("parent".equals(p))
														continue;
													if(item.get(k)!=null && !StringUtils.isEmpty(item.get(k).toString())){
														allEmpty = false;
														break;
													}
												}
												
												if(!allEmpty){
													
													isnull++;
													for (String p : ps) {
														List list = (List)psm.get(p);
														if("index".equals(p)){
															list.add(i);
														}else{
															String k = l+"_"+p+"_"+i;
															//子表不为空时填充主表关联键
															if("parent".equals(p))
																list.add(item.get(pUniqueKey));
															else
																list.add(item.get(k));
														}
													}
												}
											}
										}
									}
								}
								
								// Metadata tells the import service the row count and class of
								// each map. The detail maps name "addInfo.parent" as the foreign
								// key and the main class as its target, and are stored under
								// "Main.Detail" class codes.
								parentMap.put("_dataRowCount", rows.size());
								parentMap.put("_MClassVO", mClass);
								parentMap.put("_fkCode", null);
								parentMap.put("_fkDataType", (short) 2);  
								parentMap.put("_fkMClass",null);
								
								dataMap.put(mClass.getCode(), parentMap);
								
								for (String l : linePs) {
									Map psm = (Map)infos.get(l);
									if(psm!=null){
										MClass mcl  = getMClass(l);
										List pss = (List)psm.get("parent");
										psm.put("_dataRowCount", pss.size());
										psm.put("_MClassVO", mcl);
										psm.put("_fkCode", pUniqueKey);
										psm.put("_fkDataType", (short) 2);   
										psm.put("_fkMClass",mClass);
										
										dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
									}
								}
								
							}
							// The subclass hook may adjust the maps before the file items and name
							// are attached and the "importData" service runs. Its "_info" text
							// becomes the log.
							this.handleGetImportDataMap(dataMap);
							String importDataFileRealName = (String)this.getBfpActivityContext().get("importDataFileRealName");
							dataMap.put("importDataFile", fileItemList);
							dataMap.put("importDataFileRealName", importDataFileRealName);
							
							List paramList = new ArrayList();
					    	paramList.add(new ServiceParam(dataMap,Map.class));
					    	paramList.add(new ServiceParam(uniqueKeys,Map.class));
					    	Map rs = (Map) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "importData", paramList);
					    	if(rs!=null){
					    		sb.append(rs.get("_info"));
					    	}
					}
				}else{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			} catch (Exception e) {
				// Any failure, including one from the service, is caught, and its message is
				// appended to the log shown to the user.
				e.printStackTrace();
				
				sb.append(e.getMessage());
			}
			this.addInitData("errLog", sb==null?"":StringUtils.convertSpecialChar(sb.toString()));
			return ;
			
		}else{
			// A request without "uniqueKey" gets the same message as one that is missing the
			// main-table key.
			this.addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
}
