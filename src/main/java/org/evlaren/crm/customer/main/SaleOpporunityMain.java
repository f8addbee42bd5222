/*
 * Serves the form, list and side-grid requests for a sale opportunity and for the customer edited
 * inside it. The current opportunity comes from getValueObject, which returns the customer stored
 * under add-info "Customer" whenever the request's property parameter, or the _currentProperty
 * request attribute, is customerContactLine; the contact-line detail handlers rely on this and
 * cast to CustomerVO. Form handlers fill the opportunity and publish page flags through
 * addInitData. initial rewrites the list query scheme, and the anonymous query main from
 * getQueryMain applies a per-node type filter and adds visit counts and last trace types to
 * results. save and tempSave rebuild questionnaire result lines before delegating.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.CustomCondition;
import java.util.Collection;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import java.util.LinkedHashSet;
import java.util.Set;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireAnswerVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultLineVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireResultVO;
import org.evlaren.membermanager.surveyactivitymanager.vo.QuestionnaireVO;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import java.io.IOException;
import javax.servlet.http.HttpServletResponse;
import net.sf.json.JSONObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.web.utils.Page;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.query.core.MQueryOrderBy;
import org.evlaren.web.main.BfpQueryMain;
import com.fennorex.ris.util.HDateTime;
import java.util.HashSet;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;
import org.evlaren.web.main.IBfpQueryMain;
import net.sf.json.JSONArray;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.webservice.domain.RIMSaleDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;

/**
 * Form controller for a sale opportunity voucher; the edited opportunity carries its customer
 * under the add-info key "Customer", and save, tempSave and create all read it from there.
 *
 * @Description：	销售机会控制层
 */
public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain{
	/**
	 * Runs only on a full page request, not a UI or ajax event, when the init data already holds
	 * an opportunity. It forces opporunity type 2 under the node code that the file pairs with
	 * type 2, publishes the rent config flag, and loads the full customer and latest trace through
	 * initOther. It then turns the group-level duplicate-check setting into a JSON map for the
	 * page. The superclass action runs afterwards in every case.
	 */
	@Override
	public void onExecute(MAction action) throws BfpException {
		// An isAjaxEvent=true request parameter counts the same as a framework ajax event, so such
		// requests skip all preparation below.
		boolean isAuto = isUiEvent()||isAjaxEvent()||"true".equals(getParameter("isAjaxEvent"));
		if(!isAuto && hasInitData("oprValueObject") && getValueObject()!=null){
			SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
			
			if(vo.getOpporunityType() != 2 && this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")) {
				vo.setOpporunityType((short)2);
			}
			// The rent config value for this company and project is published as rentOpporunity
			// for the page to read.
			short rentOpporunity = (Short)RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.RENTOPPORUNITY, vo.getCompany(), vo.getProject());
			this.addInitData("rentOpporunity", rentOpporunity);
			initOther();
			// The group parameter comes from the activity-context cache kept by
			// getGroupSaleParameter, so the service is asked at most once while it returns a
			// non-null value.
			ProjectSaleParameterVO groupParam = getGroupSaleParameter();
			if(groupParam!=null){
				Map param = new HashMap();
				short cus = groupParam.getCustomerNameDupCheck();
				// Values 1 to 4 each turn on exactly one key: name, tel, certificateID or all. Any
				// other value leaves all four keys out of the map. For example, 3 gives
				// {name:false, tel:false, certificateID:true, all:false}.
				if(cus==1){
					param.put("name", true);
					param.put("tel", false);
					param.put("certificateID", false);
					param.put("all", false);
				}else if(cus==2){
					param.put("name", false);
					param.put("tel", true);
					param.put("certificateID", false);
					param.put("all", false);
				}else if(cus==3){
					param.put("name", false);
					param.put("tel", false);
					param.put("certificateID", true);
					param.put("all", false);
				}else if(cus==4){
					param.put("name", false);
					param.put("tel", false);
					param.put("certificateID", false);
					param.put("all", true);
				}
				// alert is always present and carries customerCheckJustTip, even when no check key
				// was set.
				param.put("alert", groupParam.isCustomerCheckJustTip());
				this.addInitData("groupParam",Jacksons.toJson(param));
			}
		}
		super.onExecute(action);
	}

	

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * Maps action codes to view names. cardReaderEnable is read from the system parameters and
	 * published on every call, before any branch is taken. Codes with no branch here fall through
	 * to the superclass mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		this.addInitData("cardReaderEnable", cardReaderEnable);
		if(action.getCode().equals("createDetail") || "modifyDetail".equals(action.getCode())){
			return "mntInputDetail";
		}else if("refreshCardInfo".equals(action.getCode())){
			return "mntInput";
		}else if("certCustomer".equals(action.getCode())){
			
			// certCustomer sets oprStatus 0 when it finds an existing opportunity for the card
			// holder, so that case opens the read-only view. A newly created opportunity opens the
			// input form instead.
			SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
			if (vo !=null&& vo.getOprStatus()==0) {
				return "showInformation";
			}else {
				return "mntInput";
			}
		}else if("selectCustomer".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("initialQuestionList".equals(action.getCode())){
			return "initialQuestionList";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * After the superclass switches project, builds a fresh opportunity and defaults its sale
	 * group and sales to the current staff member. A group the staff leads comes first, then any
	 * group the staff belongs to with inGroup=1. The project sale parameter then sets the
	 * first-date edit flags and the default customer type. The new object becomes the operated
	 * value object.
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		IPDataVO valueObject = (IPDataVO) getValueObject();
		IProjectVO project = valueObject.getProject();
		this.addInitData("newProject", project);
		// This is the overriding createNewValueObject below, so the object already carries a
		// customer, a trace and a default group. The steps below overwrite the group and sales for
		// the new project.
		SaleOpporunityVO vo = (SaleOpporunityVO) createNewValueObject();
		if (project!=null) {
			vo.setProject(project);
			if(getUser().getStaff()!=null){
				String hql = "select SaleGroupVO.oid,SaleGroupVO.code,SaleGroupVO.name from SaleGroupVO SaleGroupVO left join SaleGroupVO.saleGroupMemberLine memberLine ";
				// The staff oid and project oid are written directly into the HQL text, unlike
				// createNewValueObject, which binds them as ? parameters.
				String where = new StringBuilder(" where memberLine.projectStaff.oid='").append(getUser().getStaff().getOid()).append("' and memberLine.inGroup=1 ").toString();
				if(vo.getProject()!=null){
					where = new StringBuilder(where).append(" and SaleGroupVO.project.oid='").append(vo.getProject().getOid()).append("'").toString();
				}
				// prefer a group the staff leads, otherwise any group the staff belongs to
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(new StringBuilder(hql).append(where).append(" and memberLine.leader=true ").toString(),String.class));
				// An empty argument array is passed because every value is already inside the HQL
				// string.
				paramList.add(new ServiceParam(new Object[0],Object[].class));
				
				List dataList = (List)this.InvokeCtrlService("findByHQL", paramList);
				// Only the first returned row is used. Its three columns are oid, code and name,
				// in the order of the select clause.
				if(dataList!=null && dataList.size()>0){
					Object[] row = (Object[])dataList.get(0);
					SaleGroupVO group = new SaleGroupVO();
					group.setOid((String)row[0]);
					group.setCode((String)row[1]);
					group.setName((String)row[2]);
					vo.setSaleGroup(group);
					vo.setSales(getUser().getStaff());
				}else{
					// Fallback query without the leader restriction. If this also returns nothing,
					// the sale group and sales are cleared to null.
					paramList = new ArrayList();
					paramList.add(new ServiceParam(new StringBuilder(hql).append(where).toString(),String.class));
					paramList.add(new ServiceParam(new Object[0],Object[].class));
					
					dataList = (List)this.InvokeCtrlService("findByHQL", paramList);
					if(dataList!=null && dataList.size()>0){
						Object[] row = (Object[])dataList.get(0);
						SaleGroupVO group = new SaleGroupVO();
						group.setOid((String)row[0]);
						group.setCode((String)row[1]);
						group.setName((String)row[2]);
						vo.setSaleGroup(group);
						vo.setSales(getUser().getStaff());
					}else{
						vo.setSaleGroup(null);
						vo.setSales(null);
					}
					
				}
			}
			
			ProjectSaleParameterVO ps = null;
			// An empty string stands for a missing company or project when the parameter setting
			// is looked up.
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
			ps =SaleManagementUtils.getParameterSetting(companyOid,projectOid);
			if(ps!=null){
				// An offset of zero or less allows editing the first date. For example, offset 0
				// publishes true and offset 3 publishes false, and firstDateOffset carries the raw
				// value either way.
				if(ps.getAllowModifyCustomerFirstDateOffset()<=0){
					this.addInitData("allowModifyCustomerFirstDate",true);
				}else this.addInitData("allowModifyCustomerFirstDate",false);
				this.addInitData("firstDateOffset",ps.getAllowModifyCustomerFirstDateOffset());
			}
			// vo.getProject() is non-null here because of the enclosing check. The default
			// customer type is applied only when the new opportunity already has a customer.
			ProjectSaleParameterVO cs = SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
			if(cs!=null && vo.getCustomer()!=null)
				vo.getCustomer().setCustomerType(cs.getDefaultCustomerType());
			
		}
		// Runs even when the new project is null, so the form always switches to the freshly
		// created opportunity.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	/**
	 * Prepares the list page. A messageType parameter together with a current staff member narrows
	 * the list to the oids the service returns. When the active scheme is SaleOpporunityQuery, it
	 * adds keyword, follow-up, visit-count and last-trace-type conditions and three intention
	 * columns. Schemes with any other code go straight to the superclass.
	 */
	@Override
	public void initial() throws BfpException {
		String messageType = getParameter("messageType");
		// The customWhere stored here in the activity context later replaces the scheme's own
		// customWhere in the query main's getQueryDataList, including the per-node type filter.
		if(!StringUtils.isEmpty(messageType) && getUser().getStaff()!=null){
			List params = new ArrayList();
			params.add(new ServiceParam(messageType,String.class));
			params.add(new ServiceParam(getUser().getStaff()!=null?getUser().getStaff().getOid():"",String.class));
			String customWhere = (String)InvokeCtrlService("getSaleOpporunityOids",params);
			// The service answers with comma-separated oids. For example, "a,b" becomes " and
			// SaleOpporunityVO.oid in ('a','b')", and an empty answer gives in ('').
			this.getBfpActivityContext().put("customWhere"," and SaleOpporunityVO.oid in ('"+customWhere.replaceAll(",", "','")+"')");
		}
		try{
			MQueryScheme scheme = this.getMActivity().getMQueryScheme();
			// Falls back to the first scheme in the query main's list when the activity has none.
			if(scheme==null){
				List list = this.getQueryMain().getQuerySchemeList();
				scheme = (MQueryScheme)list.get(0);
			}
			if(!"SaleOpporunityQuery".equals(scheme.getCode())){
				super.initial();
				return;
			}
			// The additions below are made on this clone, which is installed as the activity and
			// current scheme at the end of the try block.
			scheme = (MQueryScheme)scheme.clone();
			List<MQueryCondition> cs = scheme.getMQueryConditionList();
			cs = cs==null?new ArrayList():cs;
			scheme.setMQueryConditionList(cs);

			// keyword search across customer, sales and contact fields; '*' acts as a wildcard
			MQueryCondition conditionTel = new CustomCondition(){
				@Override
				public String getHTML() {
					StringBuffer sb = new StringBuffer();
					sb.append("<input class=\"text\" type=\"text\" value=\"\" name=\"keywordName\">");

					return sb.toString();
				}

				@Override
				public String getFrom(String value) {
					return null;
				}

				@Override
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					// An empty value or "-1" yields " 1=1 ", which matches every row. For example,
					// "13*88" becomes "13%88" and is matched as like '%13%88%' in each column.
					if(!StringUtils.isEmpty(value) && !"-1".equals(value)){
						
						if(value.contains("*"))
							value = value.replaceAll("\\*", "%");
						// quotes are doubled to stay inside the HQL string literal
						value = value.replace("'", "''");
						
						where.append(
								new StringBuilder(" ((SaleOpporunityVO.customer.officeTel like '%").append(value).append("%') ")
								.append("or (SaleOpporunityVO.customer.homeTel like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.customer.spareTel like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.customer.linkTel like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.customer.name like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.customer.certificateID like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.sales.name like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.saleGroup.name like '%").append(value).append("%')  ")
								.append("or (SaleOpporunityVO.requirement like '%").append(value).append("%')  ")
								.append("or ((select count(CustomerContactLineVO.oid) from CustomerContactLineVO CustomerContactLineVO ")
								.append("where CustomerContactLineVO.parent.oid=SaleOpporunityVO.customer.oid ")
								.append("and (CustomerContactLineVO.name like '%").append(value).append("%' ")
								.append("or CustomerContactLineVO.mobile like '%").append(value).append("%' ")
								.append("or CustomerContactLineVO.linkTel like '%").append(value).append("%' ")
								.append("or CustomerContactLineVO.certificate like '%").append(value).append("%'))<>0)  ")
								.append("or (SaleOpporunityVO.customer.mobile like '%").append(value).append("%') )")
								.toString()
								);
					}else where.append(" 1=1 ");
					return where.toString();
				}
			};
			// Operator type 8 and expression -1 are set on the condition. It goes in at index 0
			// unless the list already contains an equal condition.
			conditionTel.setOid("keywordName");
			conditionTel.setLabel("关键字");
			conditionTel.setPropertyPath("keywordName");
			conditionTel.setDisplay(true);
			conditionTel.setOperatorType((short)8);
			conditionTel.setExpression(-1);
			conditionTel.setMProperty(new MProperty());
			if(!cs.contains(conditionTel)){
				cs.add(0, conditionTel);
			}
			


			// Renders a follow-up/warning select whose options 1 to 5 map to the where fragments
			// in getWhere. Any other value, including the "--" option -1, gives " 1=1 ".
			MQueryCondition condition = new CustomCondition(){

				@Override
				public String getFrom(String value) {
					return null;
				}

				@Override
				public String getHTML() {
					StringBuffer sb = new StringBuffer();
					// The select's value attribute carries getExpression(), which is set to -1
					// below.
					sb.append(new StringBuilder("<select name='custom_type_trace' class='sel' value='")
							.append(getExpression()).append("'>").toString())
							.append("<option value='-1'>--</option>")
							.append("<option value='1'>待跟进新客户</option>")
							.append("<option value='2'>今日待跟进客户</option>")
							.append("<option value='3'>逾期未跟进客户</option>")
							.append("<option value='4'>有效期预警客户</option>")
							.append("<option value='5'>离职待转交客户</option>")
							.append("</select>");
					return sb.toString();
				}

				@Override
				public String getWhere(String value) {
					StringBuilder where = new StringBuilder();
					// Option 1 keeps opportunities distributed to the current staff member, either
					// as new sales or as a union sales member, that have no trace recorded by that
					// staff member.
					if("1".equals(value)){
												
						// With no staff on the user, " 1<>1 " matches nothing.
						if( SaleOpporunityMain.this.getUser().getStaff()==null){
							where.append(" 1<>1 ");
						}else{
							String staff = SaleOpporunityMain.this.getUser().getStaff().getOid();
							where.append(" (")
								.append(" select count(distr.oid) from SaleOpporunityDistributeVO distr left join distr.unionSales us where ")
								.append(" distr.saleOpporunity=SaleOpporunityVO.oid ")
								.append(new StringBuilder(" and (distr.newSaleMan.oid='").append(staff).append("' or us.oid='").append(staff).append("')").toString())
								.append(")>0 ");
							where.append(" and (")
								.append(" select count(trace.oid) from SaleOpporunityTraceVO trace where ")
								.append(" trace.saleOpporunity=SaleOpporunityVO.oid ")
								.append(new StringBuilder(" and trace.tracePeople.oid='").append(staff).append("'").toString())
								.append(")=0 ");
						}
					}else if("2".equals(value)){
						where.append(new StringBuilder(" SaleOpporunityVO.planTraceDate='").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))).append("' ").toString());
					}else if("3".equals(value)){
						where.append(new StringBuilder(" SaleOpporunityVO.planTraceDate<'").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))).append("' ").toString());
					}else if("4".equals(value)){
						// Option 4 asks the service for warning oids with an empty parameter list
						// and builds an in-list from the comma-separated answer.
						List params = new ArrayList();
						String oids = "";
						try {
							// A service failure is printed and oids stays "", which yields in ('')
							// and so matches no row.
							oids = (String)SaleOpporunityMain.this.InvokeCtrlService("getWarnSaleOpporunityOids",params);
						} catch (BfpException e) {
							e.printStackTrace();
						}
						where.append(new StringBuilder(" SaleOpporunityVO.oid in ('").append(oids.replaceAll(",", "','")).append("') ").toString());
					}else if("5".equals(value)){
						where.append(" SaleOpporunityVO.sales.quit=2 ");
					}else where.append(" 1=1 ");
					return where.toString();
				}

			};condition.setOid("custom_type_trace");
			// cs.add(9, …) puts the condition at position 9. This needs at least nine conditions
			// already in the list, the keyword condition included.
			condition.setProcessComponet((short)2);
			condition.setLabel("客户跟进/客户预警");
			condition.setPropertyPath("custom_type_trace");
			condition.setDisplay(true);
			condition.setOperatorType((short)1);
			condition.setExpression(-1);
			condition.setAddInfo("dataType", (short)0);
			condition.setMProperty(new MProperty());
			if(!cs.contains(condition))
				cs.add(9, condition);
		
		// The visit-count condition renders no HTML of its own. Its where fragment compares the
		// number of traces whose follow type has getOpportunityType 2 with the value entered.
		condition = new CustomCondition(){
			@Override
			public String getFrom(String value) {
				return null;
			}
			@Override
			public String getHTML() {
				return null;
			}
			@Override
			public String getWhere(String value) {
				// Only digit strings are accepted. For example, "3" gives "(select count…)=3 ",
				// and "3a" or an empty value gives an empty string.
				StringBuilder where = new StringBuilder();
				// the count is compared directly in HQL, so only plain digits are accepted
				if(StringUtils.isNotEmpty(value) && value.matches("\\d+")){
					where.append("(")
						.append(" select count(trace.oid) from SaleOpporunityTraceVO trace where ")
						.append(" trace.saleOpporunity=SaleOpporunityVO.oid ")
						.append(" and trace.traceTypeNew.getOpportunityType=").append(2).append(")=").append(value).append(" ");
				}
				return where.toString();
			}
		};condition.setOid("visitCount");
		// Process component 7 and an MDataType with primitive type 1 are set on this condition;
		// the visit-count value is checked for digits in getWhere.
		condition.setProcessComponet((short) 7);
		condition.setLabel("来访次数");
		condition.setPropertyPath("visitCount");
		condition.setDisplay(true);
		condition.setOperatorType((short)1);
		MProperty property =new MProperty();
		MDataType dataType = new MDataType();
		dataType.setMPrimitiveTypeCon((short)1);
		property.setMDataType(dataType);
		condition.setMProperty(property);
		if(!cs.contains(condition))
			cs.add(condition);
		
		// Matches opportunities that have a trace on their lastcontactDate whose traceTypeNew
		// equals the selected value. An empty value gives an empty where string.
		condition = new CustomCondition(){
			@Override
			public String getFrom(String value) {
				return null;
			}
			@Override
			public String getHTML() {
				return null;
			}
			@Override
			public String getWhere(String value) {
				StringBuilder where = new StringBuilder();
				// Single quotes in the value are doubled so it stays inside the HQL literal.
				if(StringUtils.isNotEmpty(value)){
					where.append("(select count(trace.oid) from SaleOpporunityTraceVO trace where ")
						.append(" trace.saleOpporunity=SaleOpporunityVO and trace.traceDate=SaleOpporunityVO.lastcontactDate")
						.append(new StringBuilder(" and trace.traceTypeNew='").append(value.replace("'", "''")).append("')>0").toString());
				}				
				return where.toString();
			}
		};
		// the last trace type condition borrows its component and metadata from the obtainType condition
		for(int i=0;i<cs.size();i++){
			MQueryCondition mcon = cs.get(i);
			if("obtainType".equals(mcon.getPropertyPath())) {
				condition.setOid("lastTraceType");
				condition.setProcessComponet(mcon.getProcessComponent());
				condition.setLabel("最近跟进方式");
				condition.setPropertyPath("lastTraceType");
				condition.setDisplay(true);
				condition.setOperatorType((short)1);
				condition.setMProperty(mcon.getMProperty());
				condition.setMClass(mcon.getMClass());
				condition.setSchemeOfProcessComponet(mcon.getSchemeOfProcessComponet());
				if(!cs.contains(condition))
					cs.add(condition);
				break;
			}
		}
		// Builds result columns for the three intention properties. Each gets a fixed oid "1", "2"
		// or "3", so sorting by oid gives layout, then format, then area order in the order of
		// those oids no matter how the class lists its properties.
		MClass mClass = this.getMClass();
		List l = new ArrayList();
		for(Iterator it = mClass.getMPropertyList().iterator();it.hasNext();){
			MProperty p = (MProperty)it.next();
			MQueryResult r = null;
			if("intentionalFormatLine".equals(p.getCode())){
				r = new MQueryResult();
				r.setOid("1");
				r.setMProperty(p);
				r.setPropertyPath("intentionalFormatLine");
				r.setDisplay(true);
				r.setWidth(120);
				r.setLabel("意向业态");
				l.add(r);
			}else if("intentionLayout".equals(p.getCode())){
				r = new MQueryResult();
				r.setOid("2");
				r.setMProperty(p);
				r.setPropertyPath("intentionLayout");
				r.setDisplay(true);
				r.setWidth(120);
				r.setLabel("意向户型");
				l.add(r);
			}else if("intentionArea".equals(p.getCode())){
				r = new MQueryResult();
				r.setOid("3");
				r.setMProperty(p);
				r.setPropertyPath("intentionArea");
				r.setDisplay(true);
				r.setWidth(120);
				r.setLabel("意向面积");
				l.add(r);
			}
		}
		// Columns already in the result list are dropped before the rest are inserted at index 11.
		// This needs at least eleven existing result columns.
		if(l.size()>0){
			CollectionUtils.sort(l,"oid");
			for(Iterator it = l.iterator();it.hasNext();){
				MQueryResult r = (MQueryResult)it.next();
				if(scheme.getMQueryResultList().contains(r))
					it.remove();
			}
			scheme.getMQueryResultList().addAll(11, l);
		}
		this.getQueryMain().getCurrentScheme();
		// The modified clone is installed on both the activity and the query main, so later list
		// queries use it.
		this.getMActivity().setMQueryScheme(scheme);
		this.getQueryMain().setCurrentScheme(scheme);

		// replace the cached scheme at its old position, or append it
		List list = (List)this.getBfpActivityContext().get("querySchemaList");
		// i counts the schemes passed. break skips the loop's i++, so a match leaves i at its old
		// position, and no match leaves i equal to the list size. For example, a match at position
		// 2 is removed and reinserted at 2.
		if(list!=null){
			int i=0;
			for(Iterator<MQueryScheme> it = list.iterator();it.hasNext();i++){
				MQueryScheme qs = it.next();
				if(qs.equals(scheme)){
					it.remove();
					break;
				}
			}
			list.add(i, scheme);
		}
		

	}catch (CloneNotSupportedException e) {
		// A failed clone is only printed, and super.initial still runs below with the scheme left
		// unmodified.
		e.printStackTrace();
	}
	
		super.initial();
	}

	/**
	 * 新增
	 * 
	 * @throws BfpException
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The chooseHouse path fills the opportunity from request parameters and locks company,
		// project and certificate number. The other path applies company-level, then project-level
		// sale parameters. Both paths then set today as first date, the creator and gestor, a new
		// linked trace, a default sale group and sale phase 1.
		SaleOpporunityVO vo = (SaleOpporunityVO) super.createNewValueObject();
		String fromType = this.getParameter("fromType");
		this.addInitData("canEditCustomerType", true);
		if("chooseHouse".equals(fromType)) {//从选房进入,公司、项目和证件号码锁定
			this.addInitData("canEditCustomerType", false);
			String companyOid = this.getParameter("companyOid");
			String projectOid = this.getParameter("projectOid");
			String credentialCode = this.getParameter("credentialCode");
			String customerName = this.getParameter("customerName");
			String chooseHouseOid = this.getParameter("chooseHouseOid");
			// Company and project are loaded through the caching findByPrimaryKey override in this
			// class.
			CompanyVO company = (CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid);
			ProjectVO project = (ProjectVO) this.findByPrimaryKey("ProjectVO", projectOid);
			CustomerVO customer = (CustomerVO) this.createNewValueObject("Customer");
			customer.setCertificateID(credentialCode);
			customer.setName(customerName);
			customer.setSex((short) 1);
			// In this path the customer is stored only under add-info "Customer" and is not set
			// with vo.setCustomer.
			vo.setAddInfo("Customer", customer);
			vo.setOpporunityType((short) 1);
			vo.setCompany(company);
			vo.setProject(project);
			vo.setSrcVoucherOid(chooseHouseOid);
			vo.setSrcMClassOid("CentralizedChooseHouse");
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			// The project dropdown is reduced to the chosen project alone.
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(project.getOid(), project.getName()));
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.addInfo.Customer.certificateID", true, true);
		}else{
			// These defaults hold unless a company or project parameter below overrides them.
			this.addInitData("allowModifyCustomerFirstDate", true);
			this.addInitData("firstDateOffset", 0);
			// Company-level parameter for the controller's current company. When it allows
			// multi-project sales, the project is cleared so the user picks one.
			ProjectSaleParameterVO cs = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
			if(cs!=null) {
				if(cs.getAllowModifyCustomerFirstDateOffset()<=0){
					this.addInitData("allowModifyCustomerFirstDate", true);
				}else{
					this.addInitData("allowModifyCustomerFirstDate", false);
				}
				this.addInitData("firstDateOffset", cs.getAllowModifyCustomerFirstDateOffset());
			}
			if(cs!=null && cs.isAllowSaleMultiProject()) {
				vo.setProject(null);
			}else if(vo.getProject()!=null) {
				// The intention region is copied from the project row, loaded directly through the
				// DAO with a bound oid.
				String sql=" from ProjectVO vo where vo.oid=?";
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List lst=dao.findByHQL(sql, new Object[] {vo.getProject().getOid()});
				if(lst!=null && !lst.isEmpty() && lst.get(0)!=null) {
					vo.setIntentionRegion(((ProjectVO) lst.get(0)).getIntentionRegion());
				}
			}
			
			ProjectSaleParameterVO ps=null;
			// The project-level setting is read only when multi-project sales are off and a
			// project is set. Its first-date flags replace the company-level ones published above.
			if((cs==null || !cs.isAllowSaleMultiProject()) && vo.getProject()!=null) {
				String companyOid=vo.getCompany()==null?"":vo.getCompany().getOid();
				String projectOid=vo.getProject()==null?"":vo.getProject().getOid();
				ps=SaleManagementUtils.getParameterSetting(companyOid, projectOid);
				if(ps!=null) {
					if(ps.getAllowModifyCustomerFirstDateOffset()<=0){
						this.addInitData("allowModifyCustomerFirstDate", true);
					}else{
						this.addInitData("allowModifyCustomerFirstDate", false);
					}
					this.addInitData("firstDateOffset", ps.getAllowModifyCustomerFirstDateOffset());
				}
			}
			
			// The customer type comes from the company default under multi-project sales,
			// otherwise from the project default when that setting exists.
			CustomerVO customer = (CustomerVO) this.createNewValueObject("Customer");
			if(cs!=null && cs.isAllowSaleMultiProject()) {
				customer.setCustomerType(cs.getDefaultCustomerType());
			}else if(ps!=null) {
				customer.setCustomerType(ps.getDefaultCustomerType());
			}
			vo.setCustomer(customer);
			vo.setAddInfo("Customer", customer);
		}
		
		// oldFirstDate is published as java.sql.Date.toString(), in the form yyyy-mm-dd.
		java.sql.Date currentDate = new java.sql.Date(System.currentTimeMillis());
		vo.setFirstDate(currentDate);
		this.addInitData("oldFirstDate", currentDate.toString());
		vo.setCreator(this.getUser());
		vo.setGestor(this.getUser().getStaff());
		// A new trace is linked back to the opportunity and kept under add-info
		// "SaleOpporunityTrace", which initOther and the form read.
		SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO) this.createNewValueObject("SaleOpporunityTrace");
		trace.setSaleOpporunity(vo);
		vo.setAddInfo("SaleOpporunityTrace", trace);
		
		//默认销售小组:优先取当前员工作为组长的小组,否则取其所在的小组
		if(this.getUser().getStaff()!=null) {
			String hql="select SaleGroupVO.oid,SaleGroupVO.code,SaleGroupVO.name from SaleGroupVO SaleGroupVO left join SaleGroupVO.saleGroupMemberLine memberLine ";
			// Only groups with status 3 qualify. The ? placeholders are bound in order, staff oid
			// and then project oid when a project is set, and whereArgs is reused for the fallback
			// query.
			String where=" where memberLine.projectStaff.oid=? and SaleGroupVO.status=3 ";
			List<Object> whereParams=new ArrayList<>();
			whereParams.add(this.getUser().getStaff().getOid());
			if(vo.getProject()!=null) {
				where=where+" and SaleGroupVO.project.oid=?";
				whereParams.add(vo.getProject().getOid());
			}
			Object[] whereArgs=whereParams.toArray();
			List paramList=new ArrayList<>();
			paramList.add(new ServiceParam(hql+where+" and memberLine.leader=true ", String.class));
			paramList.add(new ServiceParam(whereArgs, Object[].class));
			List dataList=(List) this.InvokeCtrlService("findByHQL", paramList);
			// A group the staff leads wins. Otherwise the first group the staff belongs to is
			// used, and if neither exists the superclass defaults stay in place.
			if(dataList!=null && dataList.size()>0) {
				Object[] row=(Object[]) dataList.get(0);
				SaleGroupVO group=new SaleGroupVO();
				group.setOid((String) row[0]);
				group.setCode((String) row[1]);
				group.setName((String) row[2]);
				vo.setSaleGroup(group);
				vo.setSales(this.getUser().getStaff());
			}else{
				paramList=new ArrayList<>();
				paramList.add(new ServiceParam(hql+where, String.class));
				paramList.add(new ServiceParam(whereArgs, Object[].class));
				dataList=(List) this.InvokeCtrlService("findByHQL", paramList);
				if(dataList!=null && dataList.size()>0) {
					Object[] row=(Object[]) dataList.get(0);
					SaleGroupVO group=new SaleGroupVO();
					group.setOid((String) row[0]);
					group.setCode((String) row[1]);
					group.setName((String) row[2]);
					vo.setSaleGroup(group);
					vo.setSales(this.getUser().getStaff());
				}
			}
		}
		// initialData trims the phase dropdown to keys 1 and 2, so new opportunities start on a
		// phase that stays selectable.
		vo.setOpporunitySalePhase((short) 1);
		this.addInitData("oprValueObject", vo);
		return vo;
	}

	/**
	 * 修改
	 * 
	 * @throws BfpException
	 */
	@Override
	public void modify() throws BfpException {
		// Records the customer's current name as oldName on both the customer and the opportunity.
		// Page flags are then derived from the company, project and rent parameters, in an order
		// where later settings override earlier ones. Fields such as customer name, sale channel,
		// introducer, level and customer category may be locked.
		super.modify();
		addInitData("canEditCustomerType", true);
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		// 旧名称
		vo.getCustomer().setAddInfo("oldName", vo.getCustomer().getName());
		vo.setAddInfo("oldName", vo.getCustomer().getName());
		// First-date defaults are replaced below by the parameter setting when it allows
		// multi-project sales, and then by the project sale parameter.
		this.addInitData("allowModifyCustomerFirstDate", true);
		this.addInitData("firstDateOffset", 0);
		this.addInitData("oldFirstDate", vo.getFirstDate()==null?null:vo.getFirstDate().toString());
		
		String project=vo.getProject()==null?"":vo.getProject().getOid();
		String company=vo.getCompany()==null?"":vo.getCompany().getOid();
        ProjectSaleParameterVO cs = SaleManagementUtils.getParameterSetting(company,project);
       //租赁参数
		RentPropertyConfigVO rentParam=RentPropertyConfigUtil.getInstance().getRentPropertyConfig(vo.getCompany(), vo.getProject());
		
		if(cs!=null && cs.isAllowSaleMultiProject()) {
			if(cs.getAllowModifyCustomerFirstDateOffset()<=0){
				this.addInitData("allowModifyCustomerFirstDate", true);
			}else{
				this.addInitData("allowModifyCustomerFirstDate", false);
			}
			this.addInitData("firstDateOffset", cs.getAllowModifyCustomerFirstDateOffset());
		}
		
	    // The mobile and obtain-type locks are published only when the parameter's status is not
	    // 1. For opporunity type 2, the rent config supplies both values instead.
	    if(cs!=null && cs.getStatus()!= 1) {
	    	boolean EnableMobileNotModify=cs.isEnableMobileNotModify();
	    	boolean EnableObtainTypeNotModify=cs.isEnableObtainTypeNotModify();
	    	if(vo.getOpporunityType()==2) {//租赁
	    		EnableMobileNotModify=rentParam.isEnableMobileNotModify();
	    		EnableObtainTypeNotModify=rentParam.isEnableObtainTypeNotModify();
	    	}
			this.addInitData("mobileNotModify", EnableMobileNotModify);
			this.addInitData("obtainTypeNotModify", EnableObtainTypeNotModify);
		}
	    
		// The project sale parameter is read last, so its first-date flags replace any published
		// above.
		if(vo.getProject()!=null) {
			ProjectSaleParameterVO ps=SaleManagementUtils.getProjectSaleParameter(this, vo.getProject().getOid());
			if(ps!=null) {
				if(ps.getAllowModifyCustomerFirstDateOffset()<=0){
					this.addInitData("allowModifyCustomerFirstDate", true);
				}else{
					this.addInitData("allowModifyCustomerFirstDate", false);
				}
				this.addInitData("firstDateOffset", ps.getAllowModifyCustomerFirstDateOffset());
			}
		}
		
		
		// For type 2 the rent config decides canNotModifyCustomer instead of the parameter
		// setting.
		boolean canNotModifyCustomer=cs!=null && cs.isCanNotModifyCustomer();
		if(vo.getOpporunityType()==2) {//租赁
			canNotModifyCustomer=rentParam.isCanNotModifyCustomer();
		}
		// When the setting is present and does not forbid changes, the customer name is locked
		// only if a document with status 2 or 3 already references this opportunity. In every
		// other case canNotModifyCustomer is published as false.
		if(cs!=null && !canNotModifyCustomer) {
			
			boolean has=false;
			if(vo.getOpporunityType()==2){//租赁 销售意向
				// sqlLiteral doubles single quotes in the opportunity oid before it is placed in
				// the SQL literal.
				String sql=" select count(foid) cnt from TRENTSIGNNING where fsaleOpporunity='"+sqlLiteral(vo.getOid())+"' and fstatus in (2,3)";
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List lst=dao.findBySQL(sql, true);
				if(lst!=null && lst.size()>0) {
					Map map=(Map) lst.get(0);
					// The count column is read through the cnt alias and cast to Integer.
					if((Integer) map.get("cnt")>0) {
						has=true;
					}
				}
			}else{//新房 放号 认购
				// Row-number rows are matched on fcustomer against this opportunity's oid.
				// Subscriptions are checked next only when no row number was found.
				String sql=" select count(*) cnt from trownumber where fcustomer='"+sqlLiteral(vo.getOid())+"' and fstatus in (2,3)";
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List lst=dao.findBySQL(sql, true);
				if(lst!=null && lst.size()>0) {
					Map map=(Map) lst.get(0);
					if((Integer) map.get("cnt")>0) {
						has=true;
					}
				}
				
				if(!has){
					sql=" select count(*) cnt from tsubscribev where FSALEOPPORUNITY='"+sqlLiteral(vo.getOid())+"' and fstatus in (2,3)";
					lst=dao.findBySQL(sql, true);
					if(lst!=null && lst.size()>0) {
						Map map=(Map) lst.get(0);
						if((Integer) map.get("cnt")>0) {
							has=true;
						}
					}
				}
			}
			
			// The customer name field's component status follows has: it is locked when has is
			// true and not otherwise.
			this.enrollComponentStatus("model.oprValueObject.addInfo.Customer.name", has, has);
			this.addInitData("canNotModifyCustomer", has);
		}else {
			this.addInitData("canNotModifyCustomer", false);
		}
		
		// When a filing id exists, sale channel and introducer are locked, but only where they
		// already hold a value.
		if(!StringUtils.isEmpty(vo.getFilingId())) {
			if(vo.getSaleChannel()!=null) {
				this.enrollComponentStatus("model.oprValueObject.saleChannel", true, true);
			}
			if(vo.getIntroducer()!=null) {
				this.enrollComponentStatus("model.oprValueObject.introducer", true, true);
			}
		}
		
		// The opportunity level is locked on every modify.
		this.enrollComponentStatus("model.oprValueObject.opporunityLevel", true, true);
		
		// When a yunkeId exists and the customer has a category, the category is locked.
		if(StringUtils.isNotEmpty(vo.getYunkeId())) {
			if(vo.getCustomer()!=null&&vo.getCustomer().getCustomerCategory()!=null) {
				this.enrollComponentStatus("model.oprValueObject.addInfo.Customer.customerCategory", true, true);
			}
		}
	}

	/**
	 * <P>
	 * 查看信息
	 * </P>
	 * 
	 * @throws BfpException
	 */
	@Override
	public void showInformation() throws BfpException {
		// Publishes the action permissions the view checks and the tab titles, adding the
		// transaction-record tab only when viewTransRecord is granted. It then rebuilds the union
		// sales dropdown from the opportunity's own union sales.
		super.showInformation();
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();

		if(this.getParameter("pageCus")!=null){
			this.addInitData("pageCus", this.getParameter("pageCus"));
		}

		this.addInitData("viewPhone", this.getActionAuthority("viewPhone", "SaleOpporunity"));
		this.addInitData("viewId", this.getActionAuthority("viewId", "SaleOpporunity"));
		this.addInitData("distributePer", this.getActionAuthority("distribute", "SaleOpporunity"));
		
		boolean viewTransRecord = this.getActionAuthority("viewTransRecord", "SaleOpporunity");
		this.addInitData("viewTransRecord", viewTransRecord);
		if(viewTransRecord){
			this.addInitData("subTitle", "详细信息,跟进信息,联系人,调查问卷,附件,修改记录,分配记录,交易记录,其他需求");
		}else{
			this.addInitData("subTitle", "详细信息,跟进信息,联系人,调查问卷,附件,修改记录,分配记录,其他需求");
		}
		
		//共同跟进人
		List unSales=(List) this.findValue("model.unionSales");
		// The dropdown list from the model is cleared and refilled, so it shows only this
		// opportunity's union sales, keyed by staff oid and labelled with the staff name.
		unSales.clear();
		Collection us=vo.getUnionSales();
		if(us!=null){
			Iterator it=us.iterator();
			while(it.hasNext()){
				StaffVO s=(StaffVO) it.next();
				Node node = new Node();
				node.setKey(s.getOid());
				node.setValue(s.getName());
				unSales.add(node);
			}
		}
	}

	/**
	 * 重写以下代码,销售机会查询加上来访次数和最近跟进方式,启用会员销售时加上会员卡号和有效积分
	 * 
	 * @param queryScheme
	 * @return
	 * @throws BfpException
	 */
	@Override
	protected List getTableTitle(MQueryScheme queryScheme)
			throws BfpException {
		// For SaleOpporunityQuery, appends visit-count and last-trace-type columns. Their values
		// are the add-info entries filled by fillSaleOpporunityQueryDatas. Member number and
		// points columns are added when member sales are enabled for the company.
		List tt = super.getTableTitle(queryScheme);
		int iCount = tt.size();
		if(queryScheme.getCode().equals("SaleOpporunityQuery")) {
			TableTitle t=new TableTitle();
			t.setWidth(60);
			t.setAlign("right");
			t.setDisplay("来访次数");
			t.setName("addInfo.visitCount");
			// iCount starts at the list size, so both columns are appended at the end, in order.
			tt.add(iCount++,t);
			
			t=new TableTitle();
			t.setWidth(80);
			t.setDisplay("最近跟进方式");
			t.setName("addInfo.lastTraceType");
			tt.add(iCount++,t);
		}
		
		// Uses the controller's company when set, otherwise the user's company.
		MemberManageParamVO para = MemberManageUtil.getMemberManageParam(this.getCompany()!=null?this.getCompany().getOid():this.getUser().getCompany().getOid());
		if(para!=null&&para.isEnableSale()){
			TableTitle t=new TableTitle();
			t.setWidth(80);
			t.setDisplay("会员卡号");
			t.setName("addInfo.memberNo");
			tt.add(t);
			
			t=new TableTitle();
			t.setWidth(80);
			t.setDisplay("有效积分");
			t.setName("addInfo.effectivePoints");
			tt.add(t);
		}
		return tt;
	}

	/**
	 * 初始化其他信息
	 * 
	 * @throws BfpException
	 */
	private void initOther() throws BfpException {
		// Skipped for oprStatus 1. Otherwise it replaces the customer with a fully loaded copy
		// unless it is already marked allInfo, sets the customer's MClass and oprStatus 2, and
		// stores it both as the customer and under add-info. It merges the customer's attachments
		// into the opportunity's and attaches the latest trace.
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if (vo.getOprStatus() != 1) {
			CustomerVO customer = vo.getCustomer();
			if (customer != null && customer.getOid() != null) {
				if (customer.getAddInfo("allInfo") == null
						|| ((Boolean) customer.getAddInfo("allInfo")) == false) {
					customer = (CustomerVO) this.findByPrimaryKey("CustomerVO",
							customer.getOid());// 客户客源
					// On the showInformation and modify operations, contact lines are dropped and
					// reloaded from the database through boundContaceLine.
					if ("showInformation".equals(this
							.getParameter("operation"))
							|| "modify".equals(this
									.getParameter("operation"))) {// 查看-客户联系人扫描

						customer.setCustomerContactLine(null);

						boundContaceLine(customer);// 联系人扫描
					}
				}
				if (customer != null) {
					customer.setOprStatus((short) 2);
				}
			}

			customer.getCustomerContactLine();
			customer.setMClass(this.getMClass("Customer"));
			vo.setAddInfo("Customer", customer);
			vo.setCustomer(customer);// 客户
			// Customer attachments are added to the opportunity's list. save and tempSave later
			// copy the opportunity's list back onto the customer.
			if (vo.getAttachments() != null && customer.getAttachments() != null)
				vo.getAttachments().addAll(customer.getAttachments());
			SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO) vo
					.getAddInfo("SaleOpporunityTrace");
			// The latest trace is fetched unless the add-info trace is already marked allInfo.
			// getLastSaleOpporunityTrace sets that mark on what it returns.
			if (trace == null
					|| trace.getAddInfo("allInfo") == null
					|| ((Boolean) trace.getAddInfo("allInfo")) == false) {
				trace = getLastSaleOpporunityTrace(vo.getOid());
			}

			if (trace != null) {
				trace.setOprStatus((short) 2);
			}
			vo.setAddInfo("SaleOpporunityTrace", trace);
		}
	}
	
	/**
	 * Looks up the parameter setting for the opportunity's company and project, with an empty
	 * string for whichever is missing.
	 */
	public ProjectSaleParameterVO getProjectSaleParameter(SaleOpporunityVO vo) throws BfpException {
		String comOid=vo.getCompany()==null?"":vo.getCompany().getOid();
		String proOid=vo.getProject()==null?"":vo.getProject().getOid();
		ProjectSaleParameterVO projectSale=SaleManagementUtils.getParameterSetting(comOid,proOid);
		return projectSale;
	}
	
	/**
	 * String.valueOf turns null into the text "null", and single quotes are doubled. For example,
	 * O'Neil becomes O''Neil.
	 */
	private static String sqlLiteral(String value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Parses the JSON in the data parameter into a map and keeps it as questionModelValue.
	 * parseQuestionResults reads this map when a request parameter for an answer oid is missing,
	 * using keys answerOid and answerOid_text.
	 */
	public void setQuestionValue(){
		this.setUiEvent(true);
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		String data=this.getParameter("data");
		Map map=Jacksons.toMap(data);
		if(map!=null) {
			vo.setAddInfo("questionModelValue", map);
		}
	}

	/**
	 * Builds the questionnaire tab. The service supplies questionnaires matching company, project,
	 * obtain type and customer category, and questionnaires that already have results for this
	 * opportunity are added to them. Lines are sorted with status-7 lines dropped, and one result
	 * per questionnaire is prepared, reusing stored results. Previous answers are published as
	 * answerMap.
	 */
	public void initialQuestionList() throws BfpException {
				SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
				if (vo != null) {
					// 问卷筛选条件：优先取页面参数，否则取销售机会自身的值
					String category = this.getParameter("category");
					// When the opportunity has oprStatus 1, or either filter parameter is given,
					// the parameters are used as they are, even if one is empty. Otherwise both
					// filters come from the opportunity and its customer.
					String obtainType = this.getParameter("obtainType");
					if (vo.getOprStatus() == 1
							|| !StringUtils.isEmpty(obtainType)
							|| !StringUtils.isEmpty(category)) {
					} else {
						if (vo.getObtainType() != null) {
							obtainType = vo.getObtainType().getOid();
						}
						if(vo.getCustomer() != null && vo.getCustomer().getCustomerCategory() !=  null 
						    && vo.getCustomer().getCustomerCategory().getOid() != null){
							category= vo.getCustomer().getCustomerCategory().getOid();
						}
						
					}

					String companyOid = vo.getCompany() == null ? "" : vo
							.getCompany().getOid();
					String projectOid = vo.getProject() == null ? "" : vo
							.getProject().getOid();
					// cond carries the opportunity oid under saleOpporunity as the service's fifth
					// argument.
					Map cond = new HashMap();
					cond.put("saleOpporunity", vo.getOid());
					
					List<ServiceParam> params = new ArrayList<ServiceParam>();
					params.add(new ServiceParam(companyOid,
							java.lang.String.class));
					params.add(new ServiceParam(projectOid,
							java.lang.String.class));
					params.add(new ServiceParam(obtainType,
							java.lang.String.class));
					params.add(new ServiceParam(category, java.lang.String.class));
					params.add(new ServiceParam(cond, java.util.Map.class));
					
					List<QuestionnaireVO> list = (List<QuestionnaireVO>) InvokeCtrlService(
							"queryQuestionaires", params);
					// 查询该销售机会已有的问卷结果
					String hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(new Object[] { vo.getOid() },
							Object[].class));
					// Questionnaires that have stored results for this opportunity but were not
					// returned by the service are appended, matched by oid, so earlier answers
					// stay visible.
					List rs = (List) InvokeCtrlService("findByHQL", paramList);
					if (rs != null && rs.size() > 0) {
						Iterator it = rs.iterator();
						while (it.hasNext()) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) it
									.next();
							boolean bHave = false;
							Iterator it2 = list.iterator();
							while (it2.hasNext()) {
								QuestionnaireVO que = (QuestionnaireVO) it2
										.next();
								if (result.getQuestionnaire().getOid()
										.equals(que.getOid())) {
									bHave = true;
								}
							}
							if (!bHave) { // 已有结果的问卷不在列表中时，补充加入
								list.add(result.getQuestionnaire());
							}
						}
					}
					String questionTitle = "";
					Set results = new LinkedHashSet();
					// questionTitle collects each name with a trailing comma, and the last comma
					// is cut off below.
					for (int i = 0; i < list.size(); i++) {
						QuestionnaireVO questioinnaire = list.get(i);
						questionTitle += questioinnaire.getName() + ",";
				// Lines and answers are copied into new lists sorted by index and set back on the
				// questionnaire, so later lookups see the sorted order.
				if (questioinnaire.getQuestionnaireLine() != null) {
					List ql = new ArrayList(
							questioinnaire.getQuestionnaireLine());
					CollectionUtils.sort(ql, "index");
					questioinnaire.setQuestionnaireLine(ql);
					Iterator it1 = ql.iterator();
					while (it1.hasNext()) {
						QuestionnaireLineVO qline = (QuestionnaireLineVO) it1.next();
						if (qline.getStatus() == 7) { // 去掉状态为7的题目
							it1.remove();
							continue;
						}
						if (qline.getQuestionnaireAnswer() != null) {
							List qal = new ArrayList(qline.getQuestionnaireAnswer());
							CollectionUtils.sort(qal, "index");
							qline.setQuestionnaireAnswer(qal);
						}
					}
				}
				
				// For oprStatus other than 1, stored results are loaded again on every pass of the
				// enclosing loop, marked oprStatus 2 and kept once each in the ordered results
				// set.
				if (vo.getOprStatus() != 1) {
					hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
					paramList = new ArrayList();
					paramList.add(new ServiceParam(hql, String.class));
					paramList.add(new ServiceParam(new Object[] { vo.getOid() },
							Object[].class));
					rs = (List) InvokeCtrlService("findByHQL", paramList);
					Map contains = new HashMap();
					if (rs != null && rs.size() > 0) {
						Iterator it = rs.iterator();
						while (it.hasNext()) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) it
									.next();
							result.setOprStatus((short) 2);
							// The oid check keeps a result from being added twice when the query
							// repeats on a later pass.
							if (CollectionUtils.fetchFirst(results, "'"
									+ result.getOid() + "'.equals(oid)") == null) {
								results.add(result);
							}
							contains.put(result.getQuestionnaire().getOid(),
									result);
						}
					}
					// answerMap holds an entry per stored answer and one for its text. For
					// example, answer A1 saved on result line L1 with text "blue" gives {A1: L1,
					// A1_text: "blue"}.
					Map answerMap = new HashMap();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						QuestionnaireVO qa = (QuestionnaireVO) it.next();
						if (contains.containsKey(qa.getOid())) {
							QuestionnaireResultVO result = (QuestionnaireResultVO) contains
									.get(qa.getOid());
							Collection details = result
									.getQuestionnaireResultLine();
							if (details != null && details.size() > 0) {
								if (qa.getQuestionnaireLine() != null
										&& qa.getQuestionnaireLine().size() > 0) {
									Iterator iter = details.iterator();
									while (iter.hasNext()) {
										QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter
												.next();
										QuestionnaireLineVO qline = (QuestionnaireLineVO) CollectionUtils
												.fetchFirst(
														qa.getQuestionnaireLine(),
														"'"
																+ line
																		.getQuestion()
																		.getOid()
																+ "'.equals(oid)");
										// A result line is skipped when its question is no longer
										// among the questionnaire's lines or has no answers.
										if (qline != null
												&& qline.getQuestionnaireAnswer() != null
												&& line.getAnswer() != null) {
											QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) CollectionUtils
													.fetchFirst(
															qline
																	.getQuestionnaireAnswer(),
															"'"
																	+ line
																			.getAnswer()
																			.getOid()
																	+ "'.equals(oid)");
											if (answer != null) {
												answerMap.put(answer.getOid(),
														line.getOid());
												answerMap.put(
														answer.getOid() + "_text",
														line.getAnswerText());
											}
										}
									}
								}
							}
						} else {
							// A questionnaire with no stored result gets a new empty result,
							// unless the set already holds one for that questionnaire.
							QuestionnaireResultVO obj = (QuestionnaireResultVO) CollectionUtils
									.fetchFirst(results, "'"
											+ qa.getOid()
											+ "'.equals(questionnaire.oid)");
							if (obj == null) {
								QuestionnaireResultVO result = (QuestionnaireResultVO) this
										.createNewValueObject("QuestionnaireResult");
								result.setQuestionnaire(qa);
								results.add(result);
							}
						}
					}
					if (answerMap.size() > 0) {
						super.addInitData("answerMap", answerMap);
					}
				} else {
					// For oprStatus 1, every questionnaire gets a new empty result.
					QuestionnaireResultVO result = (QuestionnaireResultVO) this
							.createNewValueObject("QuestionnaireResult");
					result.setQuestionnaire(questioinnaire);
					results.add(result);
				}
			}
					// The list and title are published only when at least one questionnaire was
					// found. For example, names A and B give the title "A,B".
					if (!"".equals(questionTitle)) {
						vo.setAddInfo("questions", list);
						addInitData("questionTitle", questionTitle.substring(0,
								questionTitle.length() - 1));
					}
					if (vo.getOprStatus() == 2) {
						if (results != null && !results.isEmpty()) {
							Iterator it = results.iterator();
							while (it.hasNext()) {
								QuestionnaireResultVO res = (QuestionnaireResultVO) it
										.next();
								boolean flag = true;
								for (int i = 0; i < list.size(); i++) {
									QuestionnaireVO qa = list.get(i);
									if (res.getQuestionnaire() != null
											&& res.getQuestionnaire().getOid()
													.equals(qa.getOid())) {
										flag = false;
									}
								}
								if (flag && res.getOprStatus() == 2) {
									res.setOprStatus((short) 3);
								}
							}
						}
					}
					if (results.size() > 0) {
						vo.setAddInfo("results", results);
					}
				}

	}
	
	
	/**
	 * Same preparation as initialQuestionList, but the questionnaires come from the project sale
	 * parameter's questionnAire collection. Each is swapped for a fully loaded and sorted copy,
	 * then given a new or stored result. Results are published under add-info "results", and the
	 * title is always published.
	 */
	private void initQuestionnaire() throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
		List questions = new ArrayList();
		Set results = new LinkedHashSet();
		IProjectVO project= (IProjectVO) this.findValue("model.newProject");
	    project= (project == null)? vo.getProject():project;
		// The parameter comes from getProjectSaleParameter(SaleOpporunityVO), keyed on the
		// opportunity's own company and project.
		ProjectSaleParameterVO parameter = getProjectSaleParameter(vo);
		
		if (parameter != null && parameter.getQuestionnAire() != null
				&& parameter.getQuestionnAire().size() > 0) {

			List list = new ArrayList();
			Iterator it = parameter.getQuestionnAire().iterator();
			while (it.hasNext()) {
				QuestionnaireVO qa = (QuestionnaireVO) it.next();
				if (qa.getAddInfo("allInfo") == null
						|| !(Boolean) qa.getAddInfo("allInfo")) {
					qa = (QuestionnaireVO) findByPrimaryKey("QuestionnaireVO",
							qa.getOid());
				}
				list.add(qa);
				// Each entry is removed through the iterator and its loaded copy is collected in
				// list, which addAll puts back after the loop, in the original order. This avoids
				// changing the collection while iterating it.
				it.remove();
				if (qa.getQuestionnaireLine() != null) {
					List ql = new ArrayList(qa.getQuestionnaireLine());
					CollectionUtils.sort(ql, "index");
					qa.setQuestionnaireLine(ql);
					Iterator it1 = ql.iterator();
					while (it1.hasNext()) {
						QuestionnaireLineVO qline = (QuestionnaireLineVO) it1
								.next();
						if (qline.getStatus() == 7) { // 去掉状态为7的题目
							it1.remove();
							continue;
						}
						if (qline.getQuestionnaireAnswer() != null) {
							List qal = new ArrayList(qline
									.getQuestionnaireAnswer());
							CollectionUtils.sort(qal, "index");
							qline.setQuestionnaireAnswer(qal);
						}
					}
				}
			}
			parameter.getQuestionnAire().addAll(list);
			questions.addAll(parameter.getQuestionnAire());
			// oprStatus 1 gets one new empty result per questionnaire. Any other status reuses
			// stored results and builds answerMap as in initialQuestionList.
			if (vo.getOprStatus() == 1) {
				it = parameter.getQuestionnAire().iterator();
				while (it.hasNext()) {
					QuestionnaireVO qa = (QuestionnaireVO) it.next();
					QuestionnaireResultVO result = (QuestionnaireResultVO) this
							.createNewValueObject("QuestionnaireResult");
					result.setQuestionnaire(qa);
					results.add(result);
				}
			} else {
				String hql = "from QuestionnaireResultVO vo where vo.answerSaleOpporunity.oid=?";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(hql, String.class));
				paramList.add(new ServiceParam(new Object[] { vo.getOid() },
						Object[].class));
				List rs = (List) InvokeCtrlService("findByHQL", paramList);
				Map contains = new HashMap();
				if (rs != null && rs.size() > 0) {
					Iterator it1 = rs.iterator();
					while (it1.hasNext()) {
						QuestionnaireResultVO result = (QuestionnaireResultVO) it1
								.next();
						result.setOprStatus((short) 2);
						results.add(result);
						contains.put(result.getQuestionnaire().getOid(), result);
					}
				}
				Map answerMap = new HashMap();
				it = parameter.getQuestionnAire().iterator();
				while (it.hasNext()) {
					QuestionnaireVO qa = (QuestionnaireVO) it.next();
					if (contains.containsKey(qa.getOid())) {
						QuestionnaireResultVO result = (QuestionnaireResultVO) contains
								.get(qa.getOid());
						Collection details = result
								.getQuestionnaireResultLine();

						if (details != null && details.size() > 0) {
							if (qa.getQuestionnaireLine() != null
									&& qa.getQuestionnaireLine().size() > 0) {
								Iterator iter = details.iterator();
								while (iter.hasNext()) {
									QuestionnaireResultLineVO line = (QuestionnaireResultLineVO) iter
											.next();
									QuestionnaireLineVO qline = (QuestionnaireLineVO) CollectionUtils
											.fetchFirst(qa
													.getQuestionnaireLine(), "'"
													+ line.getQuestion()
															.getOid()
													+ "'.equals(oid)");
									if (qline != null
											&& qline.getQuestionnaireAnswer() != null) {
										QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) CollectionUtils
												.fetchFirst(qline
														.getQuestionnaireAnswer(),
														"'"
																+ line
																		.getAnswer()
																		.getOid()
																+ "'.equals(oid)");
										if (answer != null) {
											answerMap.put(answer.getOid(), line
													.getOid());
											answerMap.put(answer.getOid()
													+ "_text", line
													.getAnswerText());
										}
									}
								}
							}
						}
					} else {

						QuestionnaireResultVO result = (QuestionnaireResultVO) this
								.createNewValueObject("QuestionnaireResult");
						result.setQuestionnaire(qa);
						results.add(result);
					}
				}
				if (answerMap.size() > 0) {
					super.addInitData("answerMap", answerMap);
				}
			}
		}
		// questionTitle is published even when empty, so the page always receives the key.
		String questionTitle = ""; // 问卷名称展示
		if (questions.size() > 0) {
			vo.setAddInfo("questions", questions);
			Iterator it = questions.iterator();
			while (it.hasNext()) {
				QuestionnaireVO qs = (QuestionnaireVO) it.next();
				questionTitle += qs.getName() + ",";
			}
			if (!StringUtils.isEmpty(questionTitle)) {
				questionTitle = questionTitle.substring(0, questionTitle
						.length() - 1);
			}
		}
		super.addInitData("questionTitle", questionTitle);

		// The results set is stored under add-info only when it is non-empty.
		if (results.size() > 0) {
			vo.setAddInfo("results", results);
		}
	}
	
	
	/**
	 * 根据页面提交的答案生成或更新问卷结果明细，并校验必填项和文本答案。
	 * @throws BfpException
	 */
	private void parseQuestionResults() throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
		Set results = (Set) vo.getAddInfo("results");
		Map map = (Map) vo.getAddInfo("questionModelValue");
		String answerOid = "";
		// For each result, existing lines are first marked oprStatus 3 and lines still at 1 are
		// removed. Then every answer chosen in the request is re-created or re-marked 2. So a
		// previously saved answer that is not submitted again stays marked 3.
		if (results != null) {
			Iterator it = results.iterator();
			while (it.hasNext()) {
				QuestionnaireResultVO result = (QuestionnaireResultVO) it
						.next();
				// A result in oprStatus 3 only has its lines cleared or marked and is not matched
				// against answers.
				if (result.getOprStatus() == 3) {
					if (result.getQuestionnaireResultLine() != null) {
						Iterator it2 = result.getQuestionnaireResultLine()
								.iterator();
						while (it2.hasNext()) {
							QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) it2
									.next();
							if (rl.getOprStatus() == 1) {
								it2.remove();
							} else {
								rl.setOprStatus((short) 3);
							}
						}

					}
					continue;
				}
				Collection lines = result.getQuestionnaire()
						.getQuestionnaireLine();
				// A result in oprStatus 1 starts from no lines, so each chosen answer creates a
				// new line.
				if (result.getOprStatus() == 1) {
					result.setQuestionnaireResultLine(null);
				} else {
					if (result.getQuestionnaireResultLine() != null) {
						Iterator it2 = result.getQuestionnaireResultLine()
								.iterator();
						while (it2.hasNext()) {
							QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) it2
									.next();
							if (rl.getOprStatus() == 1) {
								it2.remove();
							} else {
								rl.setOprStatus((short) 3);
							}
						}

					}
				}

				if (lines != null) {
					Iterator it1 = lines.iterator();

					while (it1.hasNext()) {
						QuestionnaireLineVO line = (QuestionnaireLineVO) it1
								.next();
						// Status-7 questions and questions without answers are skipped, so their
						// mandatory flag is never checked.
						if (line.getStatus() == 7
								|| line.getQuestionnaireAnswer() == null) {
							continue;
						}
						// flag stays true until any answer of this question is chosen. It drives
						// the mandatory check after the answer loop.
						boolean flag = true;
						Iterator it2 = line.getQuestionnaireAnswer().iterator();
						while (it2.hasNext()) {
							QuestionnaireAnswerVO answer = (QuestionnaireAnswerVO) it2
									.next();
							// Reset for each answer so a previous answer's value never carries
							// over.
							answerOid = "";
							// The request parameter named after the answer oid takes precedence
							// over the questionModelValue map.
							if (!StringUtils.isEmpty(this.getParameter(answer
									.getOid()))) {
								answerOid = this.getParameter(answer.getOid());
							} else if (map != null) {
								answerOid = (String) map.get(answer.getOid());
							}

							if (!StringUtils.isEmpty(answerOid)) {
								flag = false;
								if (result.getOprStatus() == 1) {
									QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) this
											.createNewDetailValueObject(this
													.getMClass("QuestionnaireResultLine"));
									rl.setQuestion(line);
									rl.setAnswer(answer);
									String text = map == null ? null : (String) map.get(answer
											.getOid()
											+ "_text");
									// The text falls back to the answer's name. A text answer
									// therefore fails when its text is missing or equals the name;
									// for example, an answer named Other with no Other_text entry
									// throws.
									text = StringUtils.isEmpty(text) ? answer.getName() 
											: text;
									if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
										throw new BfpException("页签【"
												+ result.getQuestionnaire()
														.getName()
												+ "】调查问卷："
												+ line.getIndex()
												+ "."
												+ line.getQuestionContent()
												+ ", 文本答案不能为空，请核实！");
									}
									// Only text answers keep the text; other answers store null.
									rl.setAnswerText(answer.isTextAnswer() ? text
											: null);
									rl.setParent(result);
									result.addLine("questionnaireResultLine", rl);
								} else {
									// The existing line is found by matching both question oid and
									// answer oid.
									QuestionnaireResultLineVO rl = (QuestionnaireResultLineVO) CollectionUtils
											.fetchFirst(result
													.getQuestionnaireResultLine(),
													"'" + line.getOid()
															+ "'.equals(question.oid)"
															+ "&&'"
															+ answer.getOid()
															+ "'"
															+ ".equals(answer.oid)");
									if (rl == null) {
										rl = (QuestionnaireResultLineVO) this
												.createNewDetailValueObject(this
														.getMClass("QuestionnaireResultLine"));
										rl.setQuestion(line);
										rl.setAnswer(answer);
										String text = map == null ? null : (String) map.get(answer
												.getOid()
												+ "_text");
										text = StringUtils.isEmpty(text) ? answer.getName() 
												: text;
										if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
											throw new BfpException("页签【"
													+ result.getQuestionnaire()
															.getName()
													+ "】调查问卷："
													+ line.getIndex()
													+ "."
													+ line.getQuestionContent()
													+ ", 文本答案不能为空，请核实！");
										}
										rl.setAnswerText(answer
												.isTextAnswer() ? text : null);
										rl.setParent(result);
										result.addLine(
												"questionnaireResultLine", rl);
									} else {
										String text = map == null ? null : (String) map.get(answer
												.getOid()
												+ "_text");
										text = StringUtils.isEmpty(text) ? answer.getName() 
												: text;
										if (answer.isTextAnswer() && (StringUtils.isEmpty(text) || text.equals(answer.getName()))) {
											throw new BfpException("页签【"
													+ result.getQuestionnaire()
															.getName()
													+ "】调查问卷："
													+ line.getIndex()
													+ "."
													+ line.getQuestionContent()
													+ ", 文本答案不能为空，请核实！");
										}
										rl.setAnswerText(answer
												.isTextAnswer() ? text : null);
										// A matched existing line goes back to oprStatus 2, which
										// undoes the mark 3 set before the loop.
										rl.setOprStatus((short) 2);
									}
								}
							}
						}
						// A mandatory question with no chosen answer aborts the parse, naming the
						// questionnaire tab, question index and question content.
						if (flag && line.isMandatory()) {
							throw new BfpException("页签【"
									+ result.getQuestionnaire().getName()
									+ "】调查问卷："
									+ line.getIndex() + "."
									+ line.getQuestionContent()
									+ ", 必填项不能为空，请核实！");
						}
					}
				}
			}
		}

	}
	/**
	 * After the superclass create, the opportunity gets type 1. A customerOid parameter swaps in
	 * that customer, and the ID-card certificate type of the default company is set on the
	 * customer held under add-info "Customer".
	 */
	public void create() throws BfpException {
		super.create();
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		vo.setOpporunityType((short)1);
		//销售界面录入，客户信息：证件类型默认为身份证。
		String customerOid = getParameter("customerOid");
		if(!StringUtils.isEmpty(customerOid)){
			CustomerVO customer = (CustomerVO)this.findByPrimaryKey("CustomerVO",customerOid);
			if(customer!=null){
				vo.setCustomer(customer);
				vo.setAddInfo("Customer", customer);
			}
		}
		// Only the first matching certificate type is used. If none matches, the customer's
		// certificate type is left as it is.
		String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
		List list = findByHQL(hql);
		if(list!=null && !list.isEmpty()){
			CertificateTypeVO cerType = (CertificateTypeVO)list.get(0);
			CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
			customer.setCertificateType(cerType);
		}
	}


	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException
	{
		SaleOpporunityVO vo = (SaleOpporunityVO)bfpValueObject ;
		//设置客户的附件信息
		CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
		// The customer receives the opportunity's attachment collection, which initOther filled
		// with the customer's own attachments.
		customer.setAttachments(vo.getAttachments());
		// Questionnaire parsing can throw a BfpException, in which case super.tempSave is never
		// reached.
		parseQuestionResults();
		return super.tempSave(vo);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO)bfpValueObject ; 
		// Type 2 requires, in this order, a rent property type, a manage brand and a salesperson.
		// The first one missing throws.
		if(vo.getOpporunityType()==2){
			if(vo.getRentPropertyType()==null){
				throw new BfpException("请选择业态！");
			}
			else if (StringUtils.isEmpty(vo.getManageBrand())){
				throw new BfpException("经营品牌未填写！");
			}
			else if (vo.getSales()==null){
				throw new BfpException("请选择业务员！");
			}
		}
		//设置客户的附件信息
		CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
		customer.setAttachments(vo.getAttachments());
		parseQuestionResults();
		return super.save(vo);
	}
	/**
	 * 根据参照的组件及录入的字段值，设置参照的参数、只读状态和附加查询条件。
	 */
	public void setQeruySchemeParam() throws BfpException
	{
		// On failure the exception is only printed and psp stays null, so the sales lookup below
		// does not restrict or lock the project.
		super.setQeruySchemeParam();
		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		
		ProjectSaleParameterVO psp = null;
		try {
			psp = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		String component = this.getParameter("component");
		// setCustomerParam restricts the customer lookup to one company unless the group parameter
		// allows customer sharing.
		if( "addInfo.Customer".equals(component) )
		{
			this.setCustomerParam();//设置客户档案的参数
			String name = this.getParameter("name");
			String officeTel = this.getParameter("officeTel");
			String homeTel = this.getParameter("homeTel");
			String mobile = this.getParameter("mobile");
			String certificateID = this.getParameter("certificateID");
			
			String where = "";
			// Each phone parameter must appear in one of the three phone columns. Quotes are
			// doubled, so O'Neil is matched as O''Neil.
			if(!StringUtils.isEmpty(name)){
				where+=" and CustomerVO.name='"+name.replace("'", "''")+"' ";
			}
			if(!StringUtils.isEmpty(officeTel)){
				where+=" and '"+officeTel.replace("'", "''")+"' in (CustomerVO.officeTel,CustomerVO.homeTel,CustomerVO.mobile) ";
			}
			if(!StringUtils.isEmpty(homeTel)){
				where+=" and '"+homeTel.replace("'", "''")+"' in (CustomerVO.officeTel,CustomerVO.homeTel,CustomerVO.mobile) ";
			}
			if(!StringUtils.isEmpty(mobile)){
				where+=" and '"+mobile.replace("'", "''")+"' in (CustomerVO.officeTel,CustomerVO.homeTel,CustomerVO.mobile) ";
			}
			if(!StringUtils.isEmpty(certificateID)){
				where+=" and CustomerVO.certificateID='"+certificateID.replace("'", "''")+"' ";
			}
			if (!StringUtils.isEmpty(where))
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		else if( "intentionLayout".equals(component)  ||  "opportunitySource".equals(component)  )
		{
			// The company and project lookup parameters are fixed to the opportunity's values and
			// shown read-only.
			Map params = new HashMap() ;
			params.put("company", vo.getCompany());
			params.put("project", vo.getProject());
			this.getBfpActivityContext().put("promptParam",params) ;
			
			//公司、项目设为只读
			Map readonly = new HashMap() ;
			readonly.put("company",true);
			readonly.put("project",true);
			this.getBfpActivityContext().put("viewSchemeStatus",readonly) ;
		}else if("sales".equals(component)){
			Map params = new HashMap() ;
			params.put("parent.company", vo.getCompany());
			// The project is fixed only when multi-project sales are off; otherwise only the
			// company is.
			if (psp != null && !psp.isAllowSaleMultiProject()){
				params.put("parent.project", vo.getProject());
			}
			this.getBfpActivityContext().put("promptParam",params) ;
			
			Map readonly = new HashMap() ;
			readonly.put("parent.company",true);
			if (psp != null && !psp.isAllowSaleMultiProject()){
				readonly.put("parent.project",true);
			}
			this.getBfpActivityContext().put("viewSchemeStatus",readonly) ;
			
			String where = "";
			// With a project, members of that project's groups qualify, as do members of groups
			// with no project and publicGroup 0. Without a project, only groups without a project
			// qualify.
			if(vo.getProject() != null){
				where = " and ((SaleGroupMemberLineVO.parent.project.oid="+StringUtils.fillSingleQuote(vo.getProject().getOid())+") "+
						"or (SaleGroupMemberLineVO.parent.project is null and SaleGroupMemberLineVO.parent.publicGroup = 0))" ;
			}else{
				where = " and (SaleGroupMemberLineVO.parent.project is null)" ;
			}
			if (!StringUtils.isEmpty(where))
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		else if("intentionalFormatLine".equals(component) ||"intentionArea".equals(component)||"intentionRegion".equals(component) || "saleChannel".equals(component)){
			// These lookups only lock the company field.
			Map readonly = new HashMap() ;
			readonly.put("company",true);
			this.getBfpActivityContext().put("viewSchemeStatus",readonly) ;
		}
		else if("rentPropertyType".equals(component)){
			// The rent property type lookup shows only leaf types, limited to the opportunity's
			// company, or to types without a company when none is set.
			Map readonly = new HashMap() ;
			readonly.put("company",true);
			this.getBfpActivityContext().put("viewSchemeStatus",readonly) ;
			
			//业态只取末级
			String where = " and RentPropertyTypeVO.leaf = true ";
			if(vo.getCompany()!=null){
				where += " and RentPropertyTypeVO.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"'";
			}else{
				where += " and RentPropertyTypeVO.company is null ";
			}
			if (!StringUtils.isEmpty(where))
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
	}
	
	/**
	 * Finds the first customer row matching the given name, phone and certificate values and
	 * publishes its oid as returnValue. Nothing is published when no row matches.
	 */
	public void findByCustomerByParameter() throws BfpException,UnsupportedEncodingException{
		this.setUiEvent(true);
		String name = "";
		// The name arrives URL-encoded and is decoded as UTF-8.
		if(this.getParameter("name")!=null && !"".equals(this.getParameter("name"))){
			name = URLDecoder.decode(this.getParameter("name"),"UTF-8");
		}
		String officeTel = this.getParameter("officeTel");
		this.getParameter("homeTel");
		this.getParameter("mobile");
		String spareTel = this.getParameter("spareTel");
		String certificateID = this.getParameter("certificateID");
		
		// select top 1 limits the result to a single customer row.
		String sql = 
			"select top 1 cus.foid oid from " +
			"tcustomer cus where 1=1 ";
		
		String where = "";
		if(!StringUtils.isEmpty(name)){
			where+=" and cus.fname='"+name.replace("'", "''")+"' ";
		}
		if(!StringUtils.isEmpty(officeTel)){
			where+=" and '"+officeTel.replace("'", "''")+"' in (fofficeTel,fspareTel) ";
		}
		if(!StringUtils.isEmpty(spareTel)){
			where+=" and '"+spareTel.replace("'", "''")+"' in (fofficeTel,fspareTel) ";
		}
		if(!StringUtils.isEmpty(certificateID)){
			where+=" and cus.fcertificateID='"+certificateID.replace("'", "''")+"' ";
		}
		// Unless the group parameter allows customer sharing, the match is limited to the
		// opportunity's company.
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		if(!parameter.isCustomerGroupShare()){
			CompanyVO company = getValueObject().getCompany();
			if(company!=null){
				where+=" and cus.fcompanyOid='"+escapeLiteral(company.getOid())+"' ";
			}
		}
		List list = this.findBySQLMap(sql+where);
		if(list!=null && !list.isEmpty()){
			Map map = (Map)list.get(0);
			String oid = (String)map.get("oid");
			this.addInitData("returnValue", oid);
		}
	}
	
	/**
	 * Attaches the customer chosen in a lookup. It reuses the add-info customer when the oids
	 * match, otherwise loads it. It reloads contact lines, refreshes the first-date flags, locks
	 * project and development process for saved opportunities, and sets the controller company
	 * from the opportunity.
	 */
	public void selectCustomer() throws BfpException {
		String selectOid = this.getParameter("selectOid");
		if (!StringUtils.isEmpty(selectOid)) {
			SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
			CustomerVO customer = (CustomerVO) vo.getAddInfo("Customer");
			// Loading goes through the caching findByPrimaryKey override below.
			if (customer == null || !selectOid.equals(customer.getOid())) {
				customer = (CustomerVO) this.findByPrimaryKey("CustomerVO",
						selectOid);
			}
			if (customer != null && customer.getOid() != null) {
				customer.setOprStatus((short) 2);
			}
			this.boundContaceLine(customer);
			vo.setCustomer(customer);
			vo.setAddInfo("Customer", customer);

			// Without a parameter setting the first date stays editable with offset 0. Without a
			// project, the flags are left unchanged.
			if (vo.getProject() != null) {
				ProjectSaleParameterVO ps = null;
				String companyOid = (vo.getCompany() == null) ? "" : vo
						.getCompany().getOid();
				String projectOid = (vo.getProject() == null) ? "" : vo
						.getProject().getOid();
				ps = SaleManagementUtils.getParameterSetting(companyOid,
						projectOid);
				if (ps != null) {
					if (ps.getAllowModifyCustomerFirstDateOffset() <= 0) {
						this.addInitData("allowModifyCustomerFirstDate", true);
					} else {
						this.addInitData("allowModifyCustomerFirstDate", false);
					}
					this.addInitData("firstDateOffset", ps
							.getAllowModifyCustomerFirstDateOffset());
				} else {
					this.addInitData("allowModifyCustomerFirstDate", true);
					this.addInitData("firstDateOffset", 0);
				}
			}

		}
		this.initEditUI();
		//公司取单据的公司
		this.setCompany(this.getValueObject().getCompany());

		// For oprStatus other than 1, project and developProcess name are locked.
		if (this.getValueObject().getOprStatus() != 1) {

			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
			this.enrollComponentStatus(
					"model.oprValueObject.developProcess.name", true, true);

		}
	}
    
	/**
	 * Returns the most recently created trace of the opportunity, or null when there is none.
	 */
	private SaleOpporunityTraceVO getLastSaleOpporunityTrace(String saleOpporunityOid)
		throws BfpException
	{
		String hql = "select vo from SaleOpporunityTraceVO vo where vo.saleOpporunity.oid=? order by vo.createTime desc";
    
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{saleOpporunityOid},Object[].class));
		// Start index 0 and count 1, so the service returns at most one row, the newest by
		// createTime.
		paramList.add(new ServiceParam(new Integer(0),int.class));
		paramList.add(new ServiceParam(new Integer(1),int.class));
    
		List rs = (List)this.InvokeCtrlService("findByHQLPage",paramList) ;
		if( rs != null && rs.size() > 0 )
		{
			SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO)rs.get(0) ;
			trace.setMClass(this.getMClass("SaleOpporunityTrace"));
			// The allInfo mark stops initOther from fetching this trace again.
			trace.setAddInfo("allInfo",true) ;
			return trace ;
		}
		else
			return null ;
	}

	public void initEditUI() throws BfpException {
		super.initEditUI();
	}

    public void initInformationUI() throws BfpException
    {
        super.initInformationUI();
    }
    

	/**
	 * Loads the customer and contact-line dropdowns, then the opportunity dropdowns unless the
	 * operation is showInformation, and finally the sales dropdowns through initSales.
	 */
	public void initialData() throws BfpException {
		super.initialData();
		MClass mClass = this.getMClass("Customer");
		this.initialData(mClass, new String[] {	"customerCategory","license", "artificialPerson",
			     "mobile","linkTel","certificateType","certificate","bankAccount", "taxAddressTel","address"});
		
		mClass = this.getMClass("CustomerContactLine");
		this.initialData(mClass, new String[] {"certificateType"});
		
		// Inside the contact-line context getValueObject returns the customer, so the opportunity
		// dropdowns and initSales are skipped.
		Object obj =this.getValueObject() ;
		if( obj instanceof CustomerVO )
		{			
			return ;
		}	
		String com = "" ;
		String sql = "" ;

		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		// Dropdowns are limited to the default company and the opportunity's company, or the
		// controller's company when the opportunity has none.
		if (vo != null && vo.getCompany() != null) {
			com = vo.getCompany().getOid();
		} else {
			com = this.getCompany().getOid();
		}
		List dd = new ArrayList();
		
		// 如果中间表单状态,则跳过.
		String operation = this.getParameter("operation");
		
		// The phase list keeps only keys 1 and 2: every other node is collected in dd and removed.
		if( !"showInformation".equals(operation)  ) // 中间查询状态,则不设置销售机会的一些列表两。
		{
			//初始化销售阶段下拉列表值。
		    List list = (List)this.findValue("model.opporunitySalePhase");
			if( list != null && !list.isEmpty())
			{
				for( int i = 0 ; i < list.size() ; i++ )
				{
					Node node = (Node)list.get(i);
					if( "1".equals(node.getKey()) || "2".equals(node.getKey()))
						continue ;
					dd.add(node);
				}
			}
			if( list != null )
				list.removeAll(dd);
			
			
				//初始化客户分类列表值。
			List customerCategory = (List)this.findValue("model.Customer_customerCategory") ;
			customerCategory.clear();
			sql = "select foid oid, fname name  from TcustomerCategory where fcompanyOid in ('_DefaultCompanyOId','"+escapeLiteral(com)+"') and fstatus=3 " ;
			// Under the node code paired with type 2, only categories with fopporunityType 2 are
			// shown; everywhere else those are excluded.
			String where = " and fopporunityType !=2 ";
			if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
				where = " and fopporunityType=2 ";
			}
			List customerCategorys = (List)this.InvokeCtrlService("findBySQL",sql+where,String.class) ;
			customerCategorys = CollectionUtils.backListbyCode(customerCategorys,new String[] {"oid","name"});
			dd = new ArrayList();
			if( customerCategorys != null && !customerCategorys.isEmpty() )
			{
				for( int i = 0 ; i < customerCategorys.size() ; i++ )
				{
					Map map = (Map)customerCategorys.get(i) ;
					String oid = (String)map.get("oid") ;
					String name = (String)map.get("name") ;
					Node node= new Node();
					node.setKey(oid) ;
					node.setValue(name) ;
					dd.add(node) ;
				}
				customerCategory.addAll(dd) ;
			}

			//初始化客户等级列表值。
			List cusLevel = (List)this.findValue("model.opporunityLevel") ;
			cusLevel.clear();
			// Levels use the same type filter. New or missing opportunities also exclude level
			// categories 1 and 2.
			sql = "select foid oid, fname name  from tOpporunityLevel where fcompanyOid in ('_DefaultCompanyOId','"+escapeLiteral(com)+"') and fstatus=3 " ;
			//展业：不能新增重点客户类型
			if(vo==null || (vo!=null && vo.getOprStatus()==1)){
				sql += " and fcustomerLevelCategory not in (1,2)" ;
			}
			where = " and fopporunityType !=2 ";
			if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
				where = " and fopporunityType=2 ";
			}
			List cusLevs = (List)this.InvokeCtrlService("findBySQL",sql+where,String.class) ;
			cusLevs = CollectionUtils.backListbyCode(cusLevs,new String[] {"oid","name"});
			dd = new ArrayList();
			if( cusLevs != null && !cusLevs.isEmpty() )
			{
				for( int i = 0 ; i < cusLevs.size() ; i++ )
				{
					Map map = (Map)cusLevs.get(i) ;
					String oid = (String)map.get("oid") ;
					String name = (String)map.get("name") ;
					Node node= new Node();
					node.setKey(oid) ;
					node.setValue(name) ;
					dd.add(node) ;
				}
				cusLevel.addAll(dd) ;
			}

			//初始化获得客户类型列表值。
			String allowExpandCustomerFollowType = SystemParametersUtil.getInstance().getValue("allowExpandCustomerFollowType");
			// When allowExpandCustomerFollowType is "1", follow types with getOpportunityType 6
			// join 1, 2 and 5. For example, the in-list becomes (1,2,5,6).
			String expandCustomerSQL="";
			if(StringUtils.isNotEmpty(allowExpandCustomerFollowType)&&allowExpandCustomerFollowType.equals("1")){
				expandCustomerSQL=",6";
			}
			sql = "select foid oid, fname name from TFOLLOWTYPE where fstatus=3 and fcompanyOid in ('_DefaultCompanyOId','"+ escapeLiteral(com) +"') and FGETOPPORTUNITYTYPE in (" + 
																	1 + "," + 2 + ","+ 5 + expandCustomerSQL + ") order by fcode ";
			List followTypes = (List)this.InvokeCtrlService("findBySQL",sql,String.class) ;
			followTypes = CollectionUtils.backListbyCode(followTypes,new String[] {"oid","name"});
			dd = new ArrayList();
			List obtainTypes = (List)this.findValue("model.obtainType");
			obtainTypes.clear();
			if( followTypes != null && !followTypes.isEmpty() )
			{
				for( int i = 0 ; i < followTypes.size() ; i++ )
				{
					Map map = (Map)followTypes.get(i) ;
					String oid = (String)map.get("oid") ;
					String name = (String)map.get("name") ;
					Node node= new Node();
					node.setKey(oid) ;
					node.setValue(name) ;
					dd.add(node) ;
				}
			}
			obtainTypes.addAll(dd) ;
			
			
			//客户档案中的列表
		//	客户档案中的证件类型（按公司设置.)
			List certificateType = (List)this.findValue("Customer_certificateType") ;
			// Certificate types are filled only when the model already has a
			// Customer_certificateType list.
			if( certificateType != null)
			{
				certificateType.clear();
				sql ="select foid oid,fname name from tcertificateType where fcompanyOid in " +
						"('_DefaultCompanyOId','"+ escapeLiteral(com) +"') and fstatus=3 ";
				List list2 = this.findBySQLMap(sql);
				if(list2!=null && !list2.isEmpty() )
				{
					for(int i=0;i<list2.size();i++)
					{
						Map item = (Map)list2.get(i);
						Node node = new Node();
						node.setKey((String)item.get("oid"));
						node.setValue((String)item.get("name"));
						certificateType.add(node);
					}
				}

			}
		}
		// Runs whenever the value object is not a CustomerVO, including on showInformation.
		this.initSales();
	}

	/**
	 * After the superclass loads project data, the sales dropdowns are rebuilt for the current
	 * project.
	 */
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		this.initSales() ;
	}

	/**
	 * Doubles single quotes, and returns null for null instead of a text.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Fills the sales and union sales dropdowns. For oprStatus other than 0, the lists come from
	 * the project's group members, keeping only groups whose type matches the node, and the
	 * current staff member is left out of union sales. For oprStatus 0, only the opportunity's own
	 * salesperson and union sales are shown.
	 */
	public void initSales() throws BfpException{
		IPDataVO vo = (IPDataVO)this.getValueObject();
		boolean isRent = false;
		if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
			isRent = true;
		}
        /*
         * 已提交 或者 已审批的机会已扫描的置业顾问进行处理
         */
        if(vo != null && vo.getOprStatus() != 0){
            // Arguments: company, project, a project restriction flag, true, and the opportunity's
            // oprStatus.
            List<ServiceParam> list = new ArrayList<ServiceParam>();
            list.add(new ServiceParam(vo.getCompany(), CompanyVO.class));
            list.add(new ServiceParam(vo.getProject(), ProjectVO.class));
            ProjectSaleParameterVO psp = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
            // In this branch oprStatus is never 0, so the flag is the opposite of
            // allowSaleMultiProject. The company parameter is read for the controller's company,
            // not the opportunity's.
            list.add(new ServiceParam(vo.getOprStatus() == 0?false:!psp.isAllowSaleMultiProject(), boolean.class));
            list.add(new ServiceParam(vo.getOprStatus() != 0?true:false, boolean.class));
            list.add(new ServiceParam(vo.getOprStatus(), short.class));
            List sales = (List)this.InvokeCtrlService("findsalesbyProject", list);
            List _sales = (List)this.findValue("model.sales");
            _sales.clear();
            if(sales != null){
                Iterator it = sales.iterator();
                while(it.hasNext()){
                    SaleGroupMemberLineVO sml = (SaleGroupMemberLineVO)it.next();
                    SaleGroupVO sg = sml.getParent();
                    // On the node paired with type 2 only type-2 groups count; on other nodes
                    // type-2 groups are skipped.
                    if(isRent){
                		if(sg.getOpporunityType() != 2){
                			continue;
                		}
                	}else{
                		if(sg.getOpporunityType() == 2){
                			continue;
                		}
                	}
                    StaffVO stf = sml.getProjectStaff();
                    Node node = new Node();
                    node.setKey(stf.getOid());
                    // Labels read staff name followed by the group name in brackets.
                    // updateSaleByGroup later reads the group name back out of such a label.
                    node.setValue(stf.getName()+"["+sg.getName()+"]");
                    _sales.add(node);
                    if(this.getUser().getStaff() != null && this.getUser().getStaff().getOid().equals(stf.getOid())){
                    }
                }
            }
            /*
             * 查询所有的提交支持混销方式
             */
            list = new ArrayList<ServiceParam>();
            // Second lookup for union sales, identical except that the last argument is status 0
            // instead of the opportunity's status.
            list.add(new ServiceParam(vo.getCompany(), CompanyVO.class));
            list.add(new ServiceParam(vo.getProject(), ProjectVO.class));
            list.add(new ServiceParam(vo.getOprStatus() == 0?false:!psp.isAllowSaleMultiProject(), boolean.class));
            list.add(new ServiceParam(vo.getOprStatus() != 0?true:false, boolean.class));
            list.add(new ServiceParam((short) 0, short.class));
            sales = (List)this.InvokeCtrlService("findsalesbyProject", list);
            List unionSales = (List)this.findValue("model.unionSales");
            unionSales.clear();
            if(sales != null){
                Iterator it = sales.iterator();
                while(it.hasNext()){
                    SaleGroupMemberLineVO sml = (SaleGroupMemberLineVO)it.next();
                    SaleGroupVO sg = sml.getParent();
                    if(isRent){
                		if(sg.getOpporunityType() != 2){
                			continue;
                		}
                	}else{
                		if(sg.getOpporunityType() == 2){
                			continue;
                		}
                	}
                    StaffVO stf = sml.getProjectStaff();
                    Node node = new Node();
                    node.setKey(stf.getOid());
                    node.setValue(stf.getName()+"["+sg.getName()+"]");
                    // The current staff member is left out of the union sales choices.
                    if(this.getUser().getStaff() != null && this.getUser().getStaff().getOid().equals(stf.getOid())){
                        continue;
                    }
                    unionSales.add(node);
                }
            }
        }
        /* 未提交 或者是 置业顾问数据已经存有*/
        else if(vo != null && vo instanceof SaleOpporunityVO){
        	// For oprStatus 0 only the stored salesperson is offered, labelled with the stored
        	// sale group's name in the same bracket form.
        	SaleOpporunityVO sp = (SaleOpporunityVO)vo;
        	if(sp.getSales() != null){
	        	List _sales = (List)this.findValue("model.sales");
	        	_sales.clear();
	        	Node node = new Node();
	        	node.setKey(sp.getSales().getOid());
	            node.setValue(sp.getSales().getName()+"["+sp.getSaleGroup().getName()+"]");
	            _sales.add(node);
        	}
            List unionSales = (List)this.findValue("model.unionSales");
            unionSales.clear();
            Collection us = sp.getUnionSales();
            if(us != null){
            	Iterator it = us.iterator();
                while(it.hasNext()){
                	StaffVO s = (StaffVO)it.next();
                	Node node = new Node();
	                node.setKey(s.getOid());
	                node.setValue(s.getName());
	                unionSales.add(node);
                }
            }
        }
	}
	
    /**
     * 加载枚举值数据
     *
     * @param clazz
     */
    @Override
    protected void setConstantData(MClass clazz) {
        // Also loads the maryState enumeration of the Customer class. A failure is only printed.
        super.setConstantData(clazz);
        try {
            MClass mClass = this.getMClass("Customer");
            this.setConstantData(mClass,new String[]{"maryState"});
        } catch (BfpException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 检查客户唯一性约束
     * 
     * @throws BfpException
     */
    public  void customerUniqueCheck() throws BfpException{
		// Sends the held customer, company oid and the name, phone and certificate parameters to
		// checkCustomerBySaleParameterSet, and writes the JSON result straight to the response.
		// For type 2 a trailing short 2 argument is added.
		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
		customer.setProject(vo.getProject());
        List paramList = new ArrayList();
		paramList.add(new ServiceParam(customer == null?null:customer,CustomerVO.class));
		paramList.add(new ServiceParam(vo.getCompany().getOid(),String.class));
		paramList.add(new ServiceParam(customer == null?null:customer.getOid(),String.class));
		paramList.add(new ServiceParam(this.getParameter("name"),String.class));
		paramList.add(new ServiceParam(this.getParameter("officeTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("spareTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("homeTel"),String.class));
		paramList.add(new ServiceParam(this.getParameter("certificateID"),String.class));
    	if(vo.getOpporunityType() != 2){
			Map rs = (Map)this.InvokeCtrlService("checkCustomerBySaleParameterSet", paramList);
			try {
				this.getResponse().setCharacterEncoding("utf-8");
				this.getResponse().getWriter().println(Jacksons.toJson(rs));
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}else{
    		paramList.add(new ServiceParam((short) 2,short.class));
    		Map rs = (Map)this.InvokeCtrlService("checkCustomerBySaleParameterSet", paramList);
			try {
				this.getResponse().setCharacterEncoding("utf-8");
				this.getResponse().getWriter().println(Jacksons.toJson(rs));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * 根据对象的唯一标识从后台获取数据对象
     * 
     * @param mClassCode
     * 	元数据类编码，如Product
     * @param oid
     * 	对象唯一标识oid
     * @return IBfpValueObject
     */
    @Override
    protected IBfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
        // Cached objects sit in the activity context under mClassCode plus "DataList". A cached
        // object already marked allInfo is returned as it is.
        IBfpValueObject vo =(IBfpValueObject) this.getBfpActivityContext().get(mClassCode + "DataList", oid);
        boolean has = vo != null;
        // Otherwise the object is loaded from the service, marked allInfo, and updated or added in
        // the cache depending on whether an entry existed.
        if(vo == null || vo.getAddInfo("allInfo") == null || (!(Boolean)vo.getAddInfo("allInfo"))){
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(mClassCode, String.class));
            paramList.add(new ServiceParam(oid, String.class));
            vo = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
            if(vo != null){
            	vo.setAddInfo("allInfo", true);
            	if(has){
            		this.getBfpActivityContext().updateItem(mClassCode + "DataList", vo);
            	}else{
            		this.getBfpActivityContext().addItem(mClassCode + "DataList", vo);
            	}
            	// A freshly loaded object is returned as vo.clone(), not as the cached instance.
            	// If cloning fails, the cached instance is returned.
            	try {
					vo = (IBfpValueObject)vo.clone();
				} catch (CloneNotSupportedException e) {
					
				}
            }
        }
        return vo;
    }
    
    /**
     * 获得公司级销售参数设置
     * 
     * @return ProjectSaleParameterVO
     */
    private ProjectSaleParameterVO getProjectSaleParameter(CompanyVO company) throws BfpException {
        // Asks findSaleParameter for the given company's setting.
        ProjectSaleParameterVO parameter = null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(company,CompanyVO.class));
        parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
        return parameter;
    }
    
    /**
     * 获得集团销售参数设置
     * 
     * @return ProjectSaleParameterVO
     * @throws BfpException
     */
    private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException {
        // Caches the group-level setting in the activity context under groupSaleParameter. The
        // service is called with no parameters, and a null answer is not cached, so the next call
        // asks again.
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) this.getBfpActivityContext().get("groupSaleParameter");
        if(parameter == null){
            parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", null);
            this.getBfpActivityContext().put("groupSaleParameter", parameter);
        }
        return parameter;
    }
    
    /**
     * Unless the group parameter allows customer sharing, the customer lookup is fixed to one
     * company and shown read-only.
     */
    protected void setCustomerParam() throws BfpException{
    	ProjectSaleParameterVO parameter = this.getGroupSaleParameter();
    	//集团层级参数设置不支持客户共享机制时
    	if(!parameter.isCustomerGroupShare()){
    		// The opportunity's company is used, or the controller's when the opportunity has
    		// none.
    		CompanyVO company = this.getValueObject().getCompany();
    		if(company == null){
    			company = this.getCompany();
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
     * 获得项目级销售参数设置
     * 
     * @return ProjectSaleParameterVO
     * @throws BfpException
     */
    private ProjectSaleParameterVO getProjectSaleParameter(ProjectVO project) throws BfpException {
        // Asks findSaleParameter for the given project's setting.
        ProjectSaleParameterVO parameter = null;
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(project,ProjectVO.class));
        parameter = (ProjectSaleParameterVO) this.InvokeCtrlService("findSaleParameter", paramList);
        return parameter;
    }
    
    /**
     * The detail grid edited on this form is the customer's contact lines.
     */
    @Override
    public String getEditDetailProperty(){
		return "customerContactLine";
	}
    
    /**
     * In the contact-line context, returns the A_Customer activity with its code replaced by this
     * form's activity code.
     */
    @Override
    public MActivity getMActivity(){
        String property = this.getParameter("property");
        // The request attribute set by parseJqGridDatas counts when no property parameter is
        // present.
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			MActivity activity = this.getMActivityByCode(null,"A_Customer");
			activity.setCode(super.getMActivity().getCode());
			return activity;
		}
		return super.getMActivity();
	}
	
	@Override
	public MActivity getMActivity(CompanyVO company){
		String property = this.getParameter("property");
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			MActivity activity = this.getMActivityByCode(company,"A_Customer");
			activity.setCode(super.getMActivity(company).getCode());
			return activity;
		}
		return super.getMActivity(company);
	}
    
    /**
     * In the contact-line context, returns the customer held under add-info "Customer", or null
     * when there is no opportunity.
     */
    @Override
    protected IBfpValueObject getValueObject(){
        String property = this.getParameter("property");
        property = StringUtils.isEmpty(property)?(String)this.getRequest().getAttribute("_currentProperty"):property;
		if(!StringUtils.isEmpty(property)&&"customerContactLine".equals(property)){
			IBfpValueObject vo = super.getValueObject();
			return vo == null?null:(IBfpValueObject)vo.getAddInfo("Customer");
		}
		return super.getValueObject();
    }
	
	/**
	 * For contact-line grids, _currentProperty is set while the superclass parses, so
	 * getValueObject and getMActivity switch to the customer.
	 */
	@Override
	protected void parseJqGridDatas(String tblProperty)throws BfpException{
    	if("customerContactLine".equals(tblProperty)){
	    	this.getRequest().setAttribute("_currentProperty",tblProperty);
	    	try{
	    		super.parseJqGridDatas(tblProperty);
	    	}finally{
	    		// finally removes the attribute even when parsing throws, so later calls on the
	    		// request see the opportunity again.
	    		this.getRequest().removeAttribute("_currentProperty");
	    	}
    	}else{
    		super.parseJqGridDatas(tblProperty);
    	}
    }

	/**
	 * Each of the four side grids caches its titles in the activity context under the titleKey
	 * from params, building them only on the first call.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        String property = this.getParameter("property")==null?"":this.getParameter("property");
        // A non-empty property in params overrides the request parameter.
        property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
        if("customerSaleOpporunity".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTableTitle(this.findQuerySchemeByCode("CustomerSaleOpporunityQuery"));
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("transactionRecords".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTransactionRecordsTableTitle();
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("operateLogDatas".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getOperateLogDatasTableTitle();
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }else if("distributeList".equals(property)){
        	List titles = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
        	if(titles == null){
        		titles = this.getTableTitle(this.getDistributeQueryScheme());
        		this.getBfpActivityContext().put(params.getString("titleKey"), titles);
        	}
        }
		return super.getJqGridModel(params);
	}

	/**
	 * The four side grids are paged here: a Page cached under pageKey, data from getOtherDataList
	 * stored under dataKey, and JSON written straight to the response. Any other property goes to
	 * the superclass.
	 */
	@Override
	public void getJqGridData() throws BfpException {
        String property = this.getParameter("property");
        JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
        if(!"customerSaleOpporunity".equals(property)&&!"transactionRecords".equals(property)&&!"operateLogDatas".equals(property)&&!"distributeList".equals(property)){
        	super.getJqGridData();
        }else{
        	try {
				// pageSize from params is applied only when a new Page is created. Later calls
				// reuse the cached page and its size.
				Page page = (Page)this.getBfpActivityContext().get(params.getString("pageKey"));
				if(page == null){
					page = new Page();
					if(params.get("pageSize") != null){
						page.setPageSize(params.getInt("pageSize"));
					}
					this.getBfpActivityContext().put(params.getString("pageKey"), page);
				}
		        String currentPage = this.getParameter("currentPage");
		        // A missing currentPage means page 1.
		        currentPage = StringUtils.isEmpty(currentPage)?"1":currentPage;
		        page.setCurrentPage(Integer.valueOf(currentPage));
		        page.autoCalculate();
		        Collection dataList = this.getOtherDataList(property,page);
		        this.getBfpActivityContext().put(params.getString("dataKey"), dataList);
		        JSONObject tb = this.getJqGridJsonData(params,dataList,page);
		        HttpServletResponse rep = this.getResponse();
		        rep.setContentType("text/json;charset=gbk");
		        // The regex "<\\\\/" matches the text <\/, so each escaped closing tag in the JSON
		        // is written back as </.
		        rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Returns null for any other property.
	 */
	private Collection getOtherDataList(String property,Page page) throws BfpException{
		if("customerSaleOpporunity".equals(property)){
			return this.customerSaleOpporunity(page);
        }else if("transactionRecords".equals(property)){
        	return this.transactionRecords(page);
        }else if("operateLogDatas".equals(property)){
        	return this.operateLogDatas(page);
        }else if("distributeList".equals(property)){
        	return this.distributeList(page);
        }
		return null;
	}
    
    /**
     * With a customerOid parameter, lists that customer's status-3 opportunities. Otherwise lists
     * the current customer's other status-3 opportunities, excluding this one. Returns null when
     * no customer is known.
     */
    private Collection customerSaleOpporunity(Page page) throws BfpException{
        MQueryScheme queryScheme = this.findQuerySchemeByCode("CustomerSaleOpporunityQuery");
        SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
        String customerOid = this.getParameter("customerOid");
        if(!StringUtils.isEmpty(customerOid)){
        	// quotes in the request value are doubled so it stays inside the literal
        	queryScheme.setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+customerOid.replace("'", "''")+"' and SaleOpporunityVO.status="+3);
        }else{
        	if(vo.getCustomer() == null || vo.getCustomer().getOid() == null){
                return null;
            }
            // The customer and opportunity oids are placed in the literal without doubling quotes.
            queryScheme.setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+vo.getCustomer().getOid()+"' and SaleOpporunityVO.oid<>'"+vo.getOid()+"' and SaleOpporunityVO.status="+3);
        }
        // noCompany and projectPermission are set on the scheme to widen the query.
        queryScheme.setValue("noCompany", true);
        queryScheme.setValue("projectPermission", false);
        MQueryData mQueryData = new MQueryData();
        mQueryData.setMQueryScheme(queryScheme);
        mQueryData.setFrom(page.getStartindex());
        mQueryData.setCount(page.getPageSize());
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(mQueryData,MQueryData.class));
        List dataList = (List)this.InvokeCtrlService("findByCond", paramList);
        // On the first page the service returns the total count as an Integer element in the list.
        // It is moved into page.totalNumber and removed, and only the first Integer is handled.
        if(dataList != null && mQueryData.getFrom() == 0){
	    	for(Object o : dataList){
				if(o instanceof Integer){
					if(page == null){
						page = new Page();
					}
					page.setTotalNumber((Integer)o);
					page.autoCalculate();
					dataList.remove(o);
					break;
				}
			}
        }else if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)){
	    	// With no data on the first page, the total is set to 1.
	    	page.setTotalNumber(Integer.valueOf(1));
	        page.autoCalculate();
	    }
        return dataList;
    }
    
    /**
     * Title set for the transaction grid. The oid, actionCode and activitycode columns have width
     * 0, so the grid carries their values without showing them.
     */
    private List getTransactionRecordsTableTitle(){
		List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("oid");
        tt.setDisplay("hidden");
        tt.setWidth(0);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("ind");
        tt.setDisplay("序号 ");
        tt.setAlign("center");
        tt.setWidth(30);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("status");
        tt.setDisplay("状态");
        tt.setWidth(40);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vouOid");
        tt.setDisplay("单据号");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vType");
        tt.setDisplay("类型");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("vDate");
        tt.setDisplay("日期");
        tt.setFormat("yyyy-MM-dd");
        tt.setWidth(80);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("roomCode");
        tt.setDisplay("房号");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("money");
        tt.setDisplay("金额");
        tt.setFormat("##,###.00");
        tt.setWidth(100);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("staffName");
        tt.setDisplay("置业顾问");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("staffG");
        tt.setDisplay("业务组");
        tt.setWidth(150);
        titleList.add(tt);
        tt = new TableTitle();
        tt.setName("actionCode");
        tt.setDisplay("业务Code");
        tt.setWidth(0);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("activitycode");
        tt.setDisplay("activitycode");
        tt.setWidth(0);
        titleList.add(tt);
        return titleList;
	}
	
	/**
	 * Title set for the customer change-log grid. The customerType column carries the CustomerType
	 * enumeration in its property data type.
	 */
	public List getOperateLogDatasTableTitle(){
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.customerType");
		tt.setDisplay("客户大类");
		tt.setWidth(80);
		// If the enumeration lookup fails, the column is kept without it.
		try {
			MEnumerationType mt = this.getMEnumerationTypeByCode("CustomerType");
			MProperty p = new MProperty();
			MDataType dt = new MDataType();
			dt.setMEnumerationType(mt);
			p.setMDataType(dt);
			tt.setMProperty(p);
		} catch (BfpException e) {
			
		}
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.name");
		tt.setDisplay("客户名称");
		tt.setWidth(100);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.linkTel");
		tt.setDisplay("联系电话");
		tt.setWidth(180);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.customerCategory.name");
		tt.setDisplay("客户类型");
		tt.setWidth(100);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateType.name");
		tt.setDisplay("证件类型");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateID");
		tt.setDisplay("证件号码");
		tt.setWidth(150);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.certificateAddress");
		tt.setDisplay("证件地址");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("data.address");
		tt.setDisplay("地址");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.requirement");
		tt.setDisplay("需求描述");
		tt.setWidth(200);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.obtainType.name");
		tt.setDisplay("首接方式");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.firstDate");
		tt.setDisplay("首接日期");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.opporunityLevel.name");
		tt.setDisplay("客户等级");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.saleChannel.name");
		tt.setDisplay("渠道分类");
		tt.setWidth(120);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.introducer");
		tt.setDisplay("推荐人");
		tt.setWidth(60);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.media.name");
		tt.setDisplay("媒体大类");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.mediaLine.lineName");
		tt.setDisplay("媒体子类");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.sales.name");
		tt.setDisplay("置业顾问");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("saleOpporunity.saleGroup.name");
		tt.setDisplay("业务组");
		tt.setWidth(80);
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("operateTime");
		tt.setDisplay("操作时间");
		tt.setWidth(140);
		tt.setFormat("yyyy-MM-dd HH:mm:ss");
		tts.add(tt);
		tt = new TableTitle();
		tt.setName("userName");
		tt.setDisplay("操作人");
		tt.setWidth(100);
		tts.add(tt);
		return tts;
	}

	/**
	 * Without a customerOid parameter, the opportunity's own oid is sent. With one, the oids of
	 * all that customer's opportunities are joined with commas; for example, rows o1 and o2 give
	 * "o1,o2". When no rows are found, the customer oid itself is sent.
	 */
	private List transactionRecords(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		String customerOid = this.getParameter("customerOid");
		if(StringUtils.isEmpty(customerOid)) {
			customerOid = vo.getOid();
		} else {
			String sql = new StringBuilder("select foid oid from tsaleopporunity where fcustomer='")
					.append(customerOid.replace("'", "''")).append("'").toString();
			List list = this.findBySQLMap(sql);
			if(list != null && !list.isEmpty()) {
				String oid = "";
				for(Iterator it = list.iterator();it.hasNext();) {
					Map map = (Map) it.next();
					String cusOid = (String) map.get("oid");
					if(StringUtils.isNotEmpty(cusOid)) {
						oid = new StringBuilder(oid).append(cusOid).append(",").toString();
					}
				}
				if(!"".equals(oid)) {
					customerOid = oid.substring(0, oid.length()-1);
				}
			}
		}
		List paramList = new ArrayList();
		// The first service argument is always null.
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(customerOid, String.class));
		// Both node branches make the same findTradingInfo call. A service failure is printed and
		// yields null.
		if(this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")) {
			try {
				return (List) InvokeCtrlService("findTradingInfo", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			try {
				return (List) InvokeCtrlService("findTradingInfo", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * Uses the customerOid parameter or the opportunity's customer, and passes the page size and
	 * current page to the service. Returns null when no opportunity or customer is known.
	 */
	private List operateLogDatas(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if(vo != null) {
			String customerOid = this.getParameter("customerOid");
			if(StringUtils.isEmpty(customerOid)) {
				customerOid = (vo!=null && vo.getCustomer() != null)?vo.getCustomer().getOid():null;
			}
			if(!StringUtils.isEmpty(customerOid)) {
				MClass mclass = this.getMClass("Customer");
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(mclass, MClass.class));
				paramList.add(new ServiceParam(customerOid, String.class));
				paramList.add(new ServiceParam(vo.getOid(), String.class));
				paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));
				paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));
				return (List) InvokeCtrlService("findCustomerOperateLogDatas", paramList);
			}
		}
		return null;
	}
	
	/**
	 * Lists distribution records of this opportunity's onlyOid within its current project. Returns
	 * null when onlyOid or project is missing.
	 */
	private List distributeList(Page page) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if(vo != null && vo.getOnlyOid() != null) {
			if(vo.getProject() == null) {return null;}
			//启动查询方案
			MQueryScheme queryScheme = getDistributeQueryScheme();
			queryScheme.setValue("customWhere", new StringBuilder(" and SaleOpporunityDistributeVO.saleOpporunity.onlyOid='")
				.append(String.valueOf(vo.getOnlyOid()).replace("'", "''")).append("' ").append("and SaleOpporunityDistributeVO.newProject.oid='")
				.append(String.valueOf(vo.getProject().getOid()).replace("'", "''")).append("'").toString());
			queryScheme.setValue("noCompany", true);
			MQueryData mQueryData = new MQueryData();
			mQueryData.setMQueryScheme(queryScheme);
			mQueryData.setFrom(page.getStartindex());
			mQueryData.setCount(page.getPageSize());
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(mQueryData, MQueryData.class));
			List dataList = (List) InvokeCtrlService("findByCond", paramList);
			// On the first page the Integer total is moved into the page and removed, as in
			// customerSaleOpporunity.
			if(dataList != null && mQueryData.getFrom() == 0){
				// the first page carries the total row count as an Integer element
				for(Object o: dataList) {
					if(o instanceof Integer) {
						if(page == null) {
							page = new Page();
						}
						page.setTotalNumber((Integer)o);
						page.autoCalculate();
						dataList.remove(o);
						break;
					}
				}
				return dataList;
			} else {
				// With no data on the first page, the total is set to 1.
				if(dataList == null && (mQueryData.getFrom() == 0 || mQueryData.getAddInfo("page") != null)) {
					page.setTotalNumber(1);
					page.autoCalculate();
				}
				return dataList;
			}
		} else {
			return null;
		}
	}
	
	@Override
	public List getCurrentActionList(String property) {
		return super.getCurrentActionList(property);
	}

	/**
	 * Builds a scheme over the SaleOpporunityDistribute class with nine fixed column slots,
	 * ordering by newProject and then distributeDate, and one condition on saleOpporunity. A slot
	 * whose property the class lacks stays null.
	 */
	private MQueryScheme getDistributeQueryScheme() throws BfpException {
		MQueryScheme scheme = (MQueryScheme)this.getBfpActivityContext().get("MQueryScheme_DistributeQuery");
		// A scheme cached under MQueryScheme_DistributeQuery is returned as it is.
		if(scheme != null) {return scheme;}
		scheme = new MQueryScheme();
		scheme.setCode("temp_DistributeQuery");
		MClass mClass = this.getMClass("SaleOpporunityDistribute");
		scheme.setMClass(mClass);
		MQueryResult[] results = new MQueryResult[9];
		MQueryOrderBy[] orders = new MQueryOrderBy[2];
		MQueryCondition[] conds = new MQueryCondition[1];
		scheme.setMQueryConditionList(new ArrayList());
		for(Iterator it=mClass.getMPropertyList().iterator();it.hasNext();) {
			MProperty p = (MProperty) it.next();
			if("oldSalesMan".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("oldSalesMan");
				r.setMProperty(p);
				r.setPropertyPath("oldSalesMan");
				r.setDisplay(true);
				r.setWidth(150);
				r.setLabel("原置业顾问");
				results[0] = r;
			} else if("oldSaleGroup".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("oldSaleGroup");
				r.setMProperty(p);
				r.setPropertyPath("oldSaleGroup");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("原业务组");
				results[1] = r;
			} else if("newSaleMan".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("newSaleMan");
				r.setMProperty(p);
				r.setPropertyPath("newSaleMan");
				r.setDisplay(true);
				r.setWidth(150);
				r.setLabel("置业顾问");
				results[2] = r;
			} else if("newSaleGroup".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("newSaleGroup");
				r.setMProperty(p);
				r.setPropertyPath("newSaleGroup");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("业务组");
				results[3] = r;
			} else if("unionSales".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("unionSales");
				r.setMProperty(p);
				r.setPropertyPath("unionSales");
				r.setDisplay(true);
				r.setWidth(200);
				r.setLabel("联合跟进");
				results[4] = r;
			} else if("distributeDate".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("distributeDate");
				r.setMProperty(p);
				r.setPropertyPath("distributeDate");
				r.setDisplay(true);
				r.setWidth(80);
				r.setLabel("开始日期");
				results[5] = r;
				MQueryOrderBy order = new MQueryOrderBy();
				order.setMProperty(p);
				order.setPropertyPath("distributeDate");
				order.setSeqNum(1);
				orders[1] = order;
			} else if("endDate".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("endDate");
				r.setMProperty(p);
				r.setPropertyPath("endDate");
				r.setDisplay(true);
				r.setWidth(80);
				r.setLabel("结束日期");
				results[6] = r;
			} else if("distributePeople".equals(p.getCode())) {
				MQueryResult r = new MQueryResult();
				r.setOid("distributePeople");
				r.setMProperty(p);
				r.setPropertyPath("distributePeople");
				r.setDisplay(true);
				r.setWidth(100);
				r.setLabel("分配人");
				results[8] = r;
			} else if("newProject".equals(p.getCode())) {
				MQueryOrderBy order = new MQueryOrderBy();
				order.setMProperty(p);
				order.setPropertyPath("newProject");
				order.setSeqNum(0);
				orders[0] = order;
			} else if("saleOpporunity".equals(p.getCode())) {
				MQueryCondition cond = new MQueryCondition();
				cond.setMProperty(p);
				cond.setPropertyPath("saleOpporunity");
				cond.setDisplay(true);
				conds[0] = cond;
			} 
		}
        // The expression computes days from the moment the scheme is built until distributeDate,
        // and gives 0 when distributeDate is null.
        long t = System.currentTimeMillis();
		MQueryResult r = new MQueryResult();
		r.setOid("traceDays");
		r.setMProperty(null);
		r.setPropertyPath("traceDays");
		r.setDisplay(true);
		r.setWidth(60);
		r.setAddInfo("expression", new StringBuilder("null==distributeDate?0:new org.evlaren.common.util.BFPUtils().subtractDay(").append(t).append("l,distributeDate.getTime())").toString());
		r.setLabel("跟进天数");
		r.setAddInfo("where", true);
		results[7] = r;
		//设置方案
		scheme.setMQueryResultList(Arrays.asList(results));
		scheme.setMOrderByList(Arrays.asList(orders));
		scheme.setMQueryConditionList(Arrays.asList(conds));
		return scheme;
	}
	
	/**
	 * Customer region comboboxes cascade province, then city, then district through the named
	 * query schemes. A city or district without a parent oid in cascade returns null, and any
	 * other component goes to the superclass.
	 */
	@Override
	public List<IBfpValueObject> getComboBoxDataList(String component, String cascade) throws BfpException {
		String schemeCode = null;
		String customWhere = null;
		if("model.oprValueObject.addInfo.Customer.liveRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionProvince".equals(component)) {
			schemeCode = "CustomerProvinceQuery";
		} else if("model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionCity".equals(component)) {
			schemeCode = "CustomerCityQuery";
			if(StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				customWhere = new StringBuilder(" and CustomerCityVO.province.oid='")
					.append(cascade.replace("'", "''")).append("'").toString();
			}
		} else if("model.oprValueObject.addInfo.Customer.liveRegion".equals(component) || "model.oprValueObject.addInfo.Customer.workRegion".equals(component)) {
			schemeCode = "CustomerDistrictQuery";
			if(StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				customWhere = new StringBuilder(" and CustomerDistrictVO.city.oid='")
					.append(cascade.replace("'", "''")).append("'").toString();
			}
		}
		// Arguments: login number, scheme code, null, and the parent filter. The province scheme
		// passes no filter.
		if(schemeCode != null) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(this.getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(customWhere, String.class));
			return (List) InvokeCtrlService("findByQueryScheme", paramList);
		} else {
			return super.getComboBoxDataList(component, cascade);
		}
	}
	
	/**
	 * Writes the combobox nodes as JSON, or "[]" when there are none.
	 */
	public void getComboBoxList() throws BfpException {
		String component = this.getParameter("component");
		String cascade = this.getParameter("cascade");
		String nullity = this.getParameter("nullity");
		List list = getComboBoxList(component, cascade);
		String nodes = "[]";
		if(list != null) {
			// The src field of region nodes is cleared before serialising.
			if("model.oprValueObject.addInfo.Customer.liveRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionProvince".equals(component) || "model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.workRegionCity".equals(component) || "model.oprValueObject.addInfo.Customer.liveRegion".equals(component) || "model.oprValueObject.addInfo.Customer.workRegion".equals(component)) {
				for(Iterator it=list.iterator();it.hasNext();) {
					Node node = (Node) it.next();
					node.setSrc(null);
				}
			}
			// nullity=true puts a placeholder node with an empty key at the top.
			if("true".equals(nullity)) {
				list.add(0, new Node("", "--请选择--"));
			}
			nodes = Jacksons.toJson(list);
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().print(nodes);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, String[]> getExcelExceptMap() {
		return null;
	}

	/**
	 * Lists the opportunity and customer properties included in the Excel export, in this order.
	 */
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		Map<String, String[]> m = new LinkedHashMap<String, String[]>();
		m.put("SaleOpporunity", new String[]{"company", "project", "firstDate", "obtainType", "requirement", "intentionalFormatLine", "intentionLayout",
			"intentionArea", "intentionRegion", "opportunitySource", "saleChannel", "sales", "saleGroup", "unionSales",
			"creator", "createTime", "opporunityLevel", "planSignDate", "planSignArea", "intendingAmount", "feasibility", "opporunityType", "opporunitySalePhase",
			"customer.name","customer.officeTel","customer.mobile","customer.homeTel","customer.customerType","customer.customerCategory","customer.sex","customer.birthday",
			"customer.country","customer.residence","customer.certificateType","customer.certificateID","customer.certificateAddress",
			"customer.workUnit","customer.email","customer.address","customer.province","customer.city","customer.district",
			"customer.longitude","customer.latitude","customer.fax","customer.zipcode","customer.liveRegion","customer.workRegion",
			"customer.maryState","customer.ageStructure","customer.familyStructure","customer.incomeLevel",
			"customer.educationLevel","customer.professionalIdentity","customer.hobby",
			"customer.contact","customer.artificialPerson","customer.license","customer.saleScope","customer.industry","customer.companyNature",
			"customer.enterpriseScale","customer.remark"});
		return m;
	}
	
	/**
	 * Query main for this controller, created on first use by getQueryMain and then reused.
	 */
	BfpQueryMain bqm = null;


	/**
	 * Creates the query main lazily. Its first getQueryDataList applies the per-node type filter
	 * and the activity filter for audit activities. The second clones the scheme, lets the
	 * activity-context customWhere win, records it, and fills extra columns for
	 * SaleOpporunityQuery results.
	 */
	@Override
	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {

				@SuppressWarnings("unchecked")
				public List getQueryDataList(boolean isFromPage,
						boolean isPagination) throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage, isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// The type 1 and type 2 node codes each filter the list to their opporunity
					// type. Other node codes leave customWhere as it is.
					if(getNodeCode().equals("BFPID000000LFY0001$SaleOpporunity")){
						queryScheme.setValue("customWhere", " and SaleOpporunityVO.opporunityType=1");
					}else if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
						queryScheme.setValue("customWhere", " and SaleOpporunityVO.opporunityType=2");
					}
					getBfpActivityContext().put("lastCustomWhere", queryScheme.getValue("customWhere"));
					// 处理待办事宜
					if (getMActivity() instanceof MAuditActivity && mQueryData != null) {
						// For audit activities, the activity.oid condition is bound to the current
						// activity's oid.
						Set<MQueryDataParam> mQueryDataParams = mQueryData.getMQueryDataParams();
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						Iterator iter = mQueryData.getMQueryScheme()
								.getMQueryConditionList().iterator();
						while (iter.hasNext()) {
							MQueryCondition mQueryCondition = (MQueryCondition) iter
									.next();
							if (mQueryCondition.getPropertyPath().equals(
									"activity.oid")) {
								mQueryDataParam.setMQueryCondition(mQueryCondition);
								mQueryDataParam.setOperator((short) 1);
								mQueryDataParam.setValue(getMActivity().getOid());
								mQueryDataParams.add(mQueryDataParam);
								break;
							}
						}
					}
					return getQueryDataList(mQueryData);
				}

				@SuppressWarnings({ "unchecked" })
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					MQueryScheme ms = null;
					// The scheme is cloned and the parameter set copied, so the changes below do
					// not touch the caller's scheme.
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while (it.hasNext()) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet<Object>(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					@SuppressWarnings("unused")
					Iterator iter = null; 
					if(ms!=null)
					iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					@SuppressWarnings("unused")
					Date date = new Date(System.currentTimeMillis());
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					// A customWhere stored in the activity context, such as the one set by initial
					// for messageType, replaces the scheme's value and with it the per-node type
					// filter.
					if(getBfpActivityContext().get("customWhere")!=null){
						customWhere = (String) getBfpActivityContext().get("customWhere");
					}
					
					// lastCustomWhere and customWhere_page record the filter actually used.
					getBfpActivityContext().put("lastCustomWhere", customWhere);
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					
					String property = getParameter("property");
					// When the grid is not marked initialised, the saved customWhere_page is put
					// back, which here equals the value just set.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List dataList = super.getQueryDataList(mQueryData);
					// Extra columns are filled only for the SaleOpporunityQuery scheme.
					if ("SaleOpporunityQuery".equals(ms.getCode())) {
						fillSaleOpporunityQueryDatas(dataList);
					}
					return dataList;
				}

				protected String getConditionValue(
						MQueryCondition mQueryCondition)
						throws BfpException {
					List data = null;
					Map initialData = (Map) getBfpActivityContext().get("findInitialData");
					if (initialData != null
							) {
						for (Object obj : initialData.keySet()) {
							if (obj != null && mQueryCondition.getMProperty() != null
									&& mQueryCondition.getMProperty().getOid() != null
									&& obj.equals(mQueryCondition.getMProperty())) {
								data = (List) initialData.get(obj);
							}
						}
					}
					return super.getConditionValue(mQueryCondition);
				}
			};
		}
		return bqm;
	}

	/**
	 * Outside the node code paired with type 2, counts public pool, expiring and quit-pending rows
	 * for the last stored query, separated by four non-breaking spaces. On that node, or when the
	 * service returns null, returnValue is empty.
	 */
	public void getBottomPageCountInfo() throws BfpException {
		setUiEvent(true);
		String info = "";
		if(!getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
			MQueryData mQueryData = (MQueryData) getBfpActivityContext().get("queryData");
			List params = new ArrayList();
			params.add(new ServiceParam(mQueryData, MQueryData.class));
			@SuppressWarnings("unchecked")
			Map count = (Map) InvokeCtrlService("getSaleOpporunityPageInfo", params );
			if (count != null) {
				info = "公池客户" + count.get("publicGroupCount") + "条&nbsp;&nbsp;&nbsp;&nbsp;预计到期" + count.get("warnCount") + "条&nbsp;&nbsp;&nbsp;&nbsp;离职待转交" + count.get("quitCount") + "条";
			}
		}
		addInitData("returnValue",info);
	}

	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	/**
	 * From the grid, returns the template file name for the node. Otherwise the superclass
	 * decides.
	 */
	public void exportTemplateFile() throws BfpException {
		if("true".equals(getParameter("grid"))){
			if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")){
				this.addInitData("exportFilePath","RentOpporunityImportTemplate.xlsx");
			}else{
				this.addInitData("exportFilePath","SaleOpporunityImportTemplate.xlsx");
			}
        }else{
        	super.exportTemplateFile();
        }
	}
	
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	
	/**
	 * Publishes the class properties by code for the page, with the project property's nullity
	 * adjusted. Multi-project sales make it nullable on a clone. oprStatus 2 or 0 with no project
	 * makes it nullable, and any other case makes it required.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected void setPropertyMap(MClass clazz,String expression) {
		SaleOpporunityVO bfpValueObject = null;
		try {
			bfpValueObject = (SaleOpporunityVO) getCurrentValueObject();
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
		ProjectSaleParameterVO psp = null;
		// Company-level setting. A failure is printed and psp stays null.
		try {
			psp = SaleManagementUtils
					.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		@SuppressWarnings("unchecked")
		Map propertyMap = new HashMap();
		for (int i = 0; clazz != null && clazz.getMPropertyList() != null
				&& i < clazz.getMPropertyList().size(); i++) {
			MProperty property = clazz.getMPropertyList().get(i);
			if (property.getCode().equals("project")) {
				if (psp != null && psp.isAllowSaleMultiProject()) {
					try {
						// Cloning keeps the nullity change off the shared property metadata.
						property = (MProperty) property.clone();
						property.setNullity(true);
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				} else if ((null != bfpValueObject)
						&& (bfpValueObject.getOprStatus() == 2 || bfpValueObject
								.getOprStatus() == 0)
						&& (bfpValueObject.getProject() == null)) {
					property.setNullity(true);
				} else {
					property.setNullity(false);
				}
				propertyMap.put(property.getCode(), property);
			} else {
				propertyMap.put(property.getCode(), property);
			}
		}
		propertyMap.put("voExpression", expression);
		// The map always holds voExpression, so a size of 1 means the class had no properties, and
		// nothing is published.
		if(propertyMap.size() != 1)
		this.addInitData("property", propertyMap);
	}

	/**
	 * Card-reader flow. It finds a customer by certificate number and name, or by number alone,
	 * and opens that customer's opportunity in the read-only view when one exists. If another
	 * salesperson holds the customer, it throws naming them. Otherwise it creates a new
	 * opportunity and fills empty customer fields from the card parameters.
	 */
	@SuppressWarnings("unchecked")
	public void certCustomer() throws BfpException {
		CustomerVO customer = null;
		if(!StringUtils.isEmpty(getParameter("certNumber"))){
			String hql="from CustomerVO where certificateID=? and name=?";
			List rs = (List) InvokeCtrlService("findByHQLPage", 
					new Object[]{hql,new Object[]{getParameter("certNumber"),getParameter("partyName")},0,1}, new Class[]{String.class,Object[].class});
			customer = rs!=null&&!rs.isEmpty()?(CustomerVO) rs.get(0):null;
			// The lookup by number alone runs only when no customer matched number and name
			// together.
			if(customer==null){
				hql="from CustomerVO where certificateID=?";
				rs = (List) InvokeCtrlService("findByHQLPage", 
						new Object[]{hql,new Object[]{getParameter("certNumber")},0,1}, new Class[]{String.class,Object[].class});
				customer =  rs!=null&&!rs.isEmpty()?(CustomerVO) rs.get(0):null;
			}
		}
		SaleOpporunityVO vo = null;
		if(customer!=null ) {
			BfpQueryMain qm = (BfpQueryMain) getQueryMain();
			// The query main's current scheme is reused with customWhere set to this customer, so
			// only opportunities that scheme can return are found.
			MQueryData mQueryData = qm.getMQueryData(false, true);
			mQueryData.setFrom(0);
			mQueryData.setCount(1);
			mQueryData.getMQueryScheme().setValue("customWhere", " and SaleOpporunityVO.customer.oid='"+customer.getOid()+"'");
			List list = new ArrayList();
			list.add(new ServiceParam(mQueryData, MQueryData.class));
			List dataList = (List) getServiceInvoker().servcieInvoker(null,
					"findByCond", list);
			if(dataList != null && !dataList.isEmpty()){
				vo = (SaleOpporunityVO) dataList.get(0);
				vo = (SaleOpporunityVO) findByPrimaryKey(
						"SaleOpporunityVO", vo.getOid());
				// oprStatus 0 makes getExecActionResult answer showInformation for certCustomer.
				vo.setOprStatus((short) 0);
				enrollCompany(vo.getCompany());
				enrollComponentStatus("model.oprValueObject.company", true, true);
				enrollComponentStatus("model.oprValueObject.project", true, true);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				customer.setOprStatus((short) 0);
					customer.setCustomerContactLine(null);
					boundContaceLine(customer);
				vo.setAddInfo("Customer", vo.getCustomer());
				  if (vo.getOprStatus() == 0){
					  getSession().put("detailData", vo);
					  showInformation();
				  }
				return;
			}else{// 不在当前人名下 查销售顾问
				// Reached when the customer exists but no opportunity came back. The newest
				// status-3 opportunity's salesperson name is read by plain SQL.
				String sql = "select r.tname from TSaleOpporunity s LEFT JOIN TSYSCORESTAFF r on r.toid=s.fsales where s.fstatus=3 and s.fcustomer='"+customer.getOid()+"' "
						+ "order by s.fcreateTime desc";
				List rs = (List) InvokeCtrlService("findBySQL", 
						new String[]{sql}, new Class[]{String.class});
				if(rs!=null && rs.size()>0){
					// Each row is itself a list, and its first element is the salesperson name
					// used in the message.
					rs = (List)rs.get(0);
					throw new BfpException("该客户已在置业顾问 "+rs.get(0)+" 名下，请核实！");
				}
			}
		}
		// Reached when no customer matched, or the customer has no status-3 opportunity with a
		// salesperson row.
		if(vo==null){
			create();
			vo = (SaleOpporunityVO) getValueObject();
			if(StringUtils.isNotEmpty(getParameter("tempID")))
				vo.setTempID(getParameter("tempID"));
		}
		initEditUI();
		customer = vo.getCustomer();
		if(StringUtils.isEmpty(customer.getCertificateID()))
			customer.setCertificateID(getParameter("certNumber"));
		if(StringUtils.isEmpty(customer.getCertificateAddress()))
			customer.setCertificateAddress(getParameter("certAddress"));
		if(StringUtils.isEmpty(customer.getName()))
			customer.setName(getParameter("partyName"));
		if(customer.getBirthday()==null&&StringUtils.isNotEmpty(getParameter("bornDay"))){
			try {
				// bornDay is parsed as yyyyMMdd. A parse failure leaves the birthday empty.
				Date d = HDateTime.parseDate(getParameter("bornDay"),"yyyyMMdd");
				customer.setBirthday(new java.sql.Date(d.getTime()));
			} catch (Exception e) {
			}
		}
		// A gender value of 男 gives sex 1, and any other non-empty value gives 2.
		if(customer.getSex()<=0&&StringUtils.isNotEmpty(getParameter("gender")))
			customer.setSex("男".equals(getParameter("gender"))?(short)1:(short)2);
		// The first certificate type dropdown entry whose name is contained in certType is used.
		if(customer.getCertificateType()==null&&StringUtils.isNotEmpty(getParameter("certType"))){
			List<Node> l = (List<Node>) findValue("model.Customer_certificateType");
			if(l!=null) for(Node o:l){
				if(getParameter("certType").contains(o.getValue())) {
					CertificateTypeVO ctype = new CertificateTypeVO();
					ctype.setOid(o.getKey());
					ctype.setName(o.getValue());
					customer.setCertificateType(ctype);
					break;
				}
			}
		}
		// A new opportunity without a project takes the first entry of the project dropdown.
		if(vo.getOprStatus()==1){
			if(vo.getProject()==null) {
				List<Node> l = (List<Node>) findValue("model.project");
				if(l!=null&&!l.isEmpty()){
					Node o = l.get(0);
					ProjectVO project = new ProjectVO();
					project.setOid(o.getKey());
					project.setName(o.getValue());
					vo.setProject(project);
				}
			}
		}
	}
	
	/**
	 * Always writes the text "2" to the response.
	 */
	public void certEnable() throws BfpException {
		 try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().print("2");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the lines of the selected media as oid@lineName entries, each followed by ^. For
	 * example, two lines give "o1@A^o2@B^", and no media or lines give an empty value.
	 */
	public void changeMedia() throws BfpException {
		setUiEvent(true);
		SaleOpporunityVO vo = (SaleOpporunityVO) super.getValueObject();
		AdvertisingMediaVO mediaVO = vo.getMedia();
		StringBuffer buffer = new StringBuffer();
		if(null!=mediaVO){
			// The media is reloaded only when it has an oid.
			AdvertisingMediaVO media = mediaVO.getOid() == null ? null
					: (AdvertisingMediaVO) findByPrimaryKey("AdvertisingMediaVO", mediaVO.getOid());
			List<AdvertisingMediaLineVO> list = null;
			if (media != null && media.getOid() != null) {
				String mediaOid = media.getOid().replace("'", "''");
				String hql = "from AdvertisingMediaLineVO where parent = '" + mediaOid + "'";
				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
				list = dao.findByHQL(hql);
			}
			if(null!=list) {
				for (Iterator iterator = list.iterator(); iterator.hasNext();) {
					AdvertisingMediaLineVO lineVo = (AdvertisingMediaLineVO) iterator.next();
					String oidAndName = lineVo.getOid()+"@"+lineVo.getLineName();
					buffer.append(oidAndName).append("^");
				}
				}
		}
		addInitData("returnValue",buffer);
	}
	/**
	 * 保存省 市 区
	 */
	 public void saveProCityDis() throws BfpException, UnsupportedEncodingException
	  {
		 // Stores the province, city and district from the datas parameter through the service,
		 // and keeps the answer for the region comboboxes and refreshCardInfo.
		 setUiEvent(true);
		  SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
	     // datas arrives URL-encoded as province-city-district and is decoded as UTF-8. An empty
	     // value or "--" skips the rest.
	     String datas = URLDecoder.decode(getParameter("datas"), "UTF-8");
	     if ((!StringUtils.isEmpty(datas))&&(!"--".equals(datas))){	    	 
	    	 // 保留末尾的空段，区可能为空
	    	 String[] data = datas.split("-", -1);
	    	 String province = data[0];
	    	 String city = data[1];
	    	 String district = data[2];
	    	 List paramList = new ArrayList();
	    	 paramList.add(new ServiceParam(vo, Object.class));
	    	 paramList.add(new ServiceParam(province, String.class));
	    	 paramList.add(new ServiceParam(city, String.class));
	    	 paramList.add(new ServiceParam(district, String.class));
	    	 String value = (String)InvokeCtrlService("saveProCityDis", paramList);
	    	 if (!StringUtils.isEmpty(value)){
	    		 String[] data1 = value.split(",");
	    		 
	    		 // modifyssq is set unless the answer's first comma field is "false".
	    		 // refreshCardInfo reads it once and clears it.
	    		 if (!"false".equals(data1[0])){	    			
	    			 vo.setAddInfo("modifyssq", value);
	    		 }else{
	    			 vo.setAddInfo("modifyssq", null);
	    		 }
	    		 
	    		 
	    	 }
	    	 // setDefaultMap feeds getComboBoxList, which offers its third and fourth comma fields
	    	 // as default city and district.
	    	 vo.setAddInfo("setDefaultMap", value);
	    	 addInitData("returnValue",value);	    	 
	     }
	  }
	 
	 /**
	  * 根据分组名称设置销售分组
	  */
	 public void updateSaleByGroup() throws UnsupportedEncodingException, BfpException{
		 // Sets the sale group from a sales label in name-bracket form, such as a dropdown label
		 // built by initSales. A label without [ clears the group.
		 setUiEvent(true);
		 SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
		 // When no salesperson is set yet, the staff with the oid parameter becomes the
		 // salesperson.
		 if(vo.getSales()==null){
			 String saleOid = getParameter("oid");
			 StaffVO sales = (StaffVO) findByPrimaryKey("StaffVO",saleOid);
			 vo.setSales(sales);
		 }
		 String currentAccount = URLDecoder.decode(getParameter("name"), "UTF-8");
		 String hql = "";
		 String projectC = "";
		 if(currentAccount.indexOf("[") != -1){
			 // 获取组名，形如code[name],此处需要取name
			 String groupName = currentAccount.substring(currentAccount.indexOf("[")+1,currentAccount.length()-1);
			 ProjectVO project = (vo.getProject() == null || vo.getProject().getOid() == null) ? null
					 : (ProjectVO) findByPrimaryKey("ProjectVO", vo.getProject().getOid());
			 if(project != null && project.getOid() != null){
				 projectC = " and (vo.project.oid='"+project.getOid().replace("'", "''")+"' or vo.project is null) ";
			 }else{
				 projectC = " and vo.project is null ";
			 }
			 // Groups with publicGroup 0 of that name qualify when they belong to the
			 // opportunity's project or have none. The first one found is used and returned as
			 // name,code,oid.
			 hql = "from  SaleGroupVO  vo where vo.publicGroup=0  and vo.name='"+groupName.replace("'", "''")+"' " +projectC;
			 List list = (List) InvokeCtrlService("findByHQL", hql, String.class);
			 if(list!=null && !list.isEmpty()){
				 SaleGroupVO gro = (SaleGroupVO) list.get(0);
				 vo.setSaleGroup(gro);
				 addInitData("returnValue",gro.getName()+","+gro.getCode()+","+gro.getOid());
			 }
		 }else{
			 vo.setSaleGroup(null);
		 }
	 }
	 
	 /**
	  * For contact lines, the value object here is the customer. A new line gets the next index,
	  * the default company's ID-card certificate type and customer type 1, and becomes the
	  * operated detail. Other properties go to the superclass.
	  */
	 public void createDetail() throws BfpException{
		 //根据客户创建联系人的默认行
		 if("customerContactLine".equals(getParameter("property"))){
				long currentTime = System.currentTimeMillis();
				CustomerVO customer=(CustomerVO)getValueObject();
				CustomerContactLineVO detailValueObject =  new CustomerContactLineVO();
				// id is 1 plus the number of lines not in oprStatus 3. For example, two such lines
				// and one line in 3 give index 3.
				int id = 1;
				IHdVO hdVO = (IHdVO) getValueObject();
				Collection lines =  customer.getLine("customerContactLine");
				if(lines!=null)
					for(Iterator it =lines.iterator();it.hasNext();){
						IDetailValueObject valueObject = (IDetailValueObject)it.next();
						if(valueObject.getOprStatus()!=3){
							id++;	
						}	
					}
				// 将默认的证件类型赋值为“身份证”
				String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
				List  list = this.findByHQL(hql);
				if(list!=null&&!list.isEmpty()){
					CertificateTypeVO cerType = (CertificateTypeVO) list.get(0);
					detailValueObject.setCertificateType(cerType);
				}
				detailValueObject.setCustomerType((short)1);
				detailValueObject.setParent(customer);
				detailValueObject.setIndex(id);
				enrollOprDetailValueObject(detailValueObject);
				addInitData("oprDetailValueObject",detailValueObject);
				// continueSave tells the page whether to open another new line after saving.
				if(getParameter("continueSave")!=null&&getParameter("continueSave").equals("true")){
					addInitData("continueSave",true);
				}else{
					addInitData("continueSave",false);
				}
			}else{
			super.createDetail();
		}
	 }

	/**
	 * For contact lines, the value object here is the customer. Name and mobile are required,
	 * mobile and link phone pass the StringUtils format checks, and a line without an oid gets a
	 * generated oid, oprStatus 1 and is added to the customer's lines. Lines with an oid and other
	 * properties go to the superclass.
	 */
	@Override
	 public void saveDetail(IDetailValueObject detailValueObject)
	 throws BfpException {
		if ("customerContactLine".equals(getParameter("property"))) {
		 CustomerVO cus =(CustomerVO)getValueObject();
		 // A missing line set is replaced with an ordered set so the new line can be added.
		 if(cus.getCustomerContactLine()==null)
		 {
			 cus.setCustomerContactLine(new LinkedHashSet<CustomerContactLineVO>());
		 }
		 CustomerContactLineVO line =(CustomerContactLineVO)detailValueObject;
		 if (StringUtils.isEmpty(line.getName())) {
			 throw new BfpException("名称不能为空,请核实!");
		 } else if (StringUtils.isEmpty(line.getMobile())) {
			 throw new BfpException("手机不能为空,请核实!");
		 } 
		 else{
			 StringUtils.checkMobileNumber(line.getMobile());
		 }
		 StringUtils.checkPhoneNumber(line.getLinkTel());
		if(detailValueObject.getOid()==null){// 新增
			CustomerContactLineVO cusLine=(CustomerContactLineVO)detailValueObject;
			// The oid is generated through the connection for the current login.
			cusLine.setOid(ObjectIdGenerator.generateId(ServiceContext. _singleton()
				       .getConnection(getLoginNo())));
	 		cusLine.setOprStatus((short) 1);
	 		cus.getCustomerContactLine().add(cusLine);
		 }else{
		  	super.saveDetail(detailValueObject);
		 }
		} else {
		 	super.saveDetail(detailValueObject);
		}
	 }
	 /**
	  * Renumbers lines not in oprStatus 3 from 1, in collection order. For example, statuses 2, 3
	  * and 1 get indexes 1, unchanged, and 2.
	  */
	 public void soreContactLine(CustomerVO cus)
	 {
		 int index=1;
		 Collection<CustomerContactLineVO> coll=cus.getCustomerContactLine();
		 if(coll==null||coll.isEmpty())
		 {
			 return;
		 }
		for(CustomerContactLineVO line:coll)
		{
			if(line.getOprStatus()!=3)
			{
				line.setIndex(index++);
			}
		}
	 }
	/**
	 * For contact lines, the value object here is the customer. The line with the oid parameter is
	 * dropped when its oprStatus is 1, otherwise it is set to 3, and the rest are renumbered.
	 */
	public void cusRecoveDetail(){
		setUiEvent(true);
		String oid=getParameter("oid");
		CustomerVO cus=(CustomerVO)getValueObject();
		Collection coll=cus.getCustomerContactLine();
		CustomerContactLineVO line=null;
		if(coll!=null&&oid!=null)
		{
			for(Object item:coll)
			{
				CustomerContactLineVO contactLine=(CustomerContactLineVO)item;
				if(oid.equals(contactLine.getOid()))
				{
					line=contactLine;
					break;
				}
			}
		}
		if (line.getOprStatus() == 1) {
			coll.remove(line);
		} else {
			line.setOprStatus((short) 3);
		}
		soreContactLine(cus);
		addInitData("returnValue", true);
	}

	 /**
	  * Replaces the customer's contact lines with the stored ones. Current lines are removed or
	  * marked by removeContaceLine, stored lines are loaded with oprStatus 2 and added, and
	  * everything is renumbered.
	  */
	 private void boundContaceLine(CustomerVO cus) throws BfpException {
	 
		 if(cus==null)
		 {
			 return;
		 }
		 removeContaceLine(cus);
		 
		 // The customer oid is placed in the HQL literal without doubling quotes.
		 String hql= "from CustomerContactLineVO where  parent.oid='"+cus.getOid()+"'";
		 Collection<CustomerContactLineVO> coll=(Collection<CustomerContactLineVO>) InvokeCtrlService("findByHQL",hql,String.class);
		 if(coll!=null &&!coll.isEmpty())
		 {
		  Set set=new LinkedHashSet();
		  for(CustomerContactLineVO line:coll)
		  {
		   line.setOprStatus((short) 2);
		   set.add(line);
		  }
		  if(cus.getCustomerContactLine()!=null)
		  {
		   cus.getCustomerContactLine().addAll(set);		 
		  }else
		  {
		   cus.setCustomerContactLine(set);
		  }
		 }
		 // Renumbering runs even when no stored lines were found.
		 soreContactLine(cus);
		 }

	 /**
	  * Among this customer's lines, those in oprStatus 1 are removed and the others are set to 3.
	  * Lines whose parent is another customer are removed.
	  */
	 private void removeContaceLine(CustomerVO cus) throws BfpException {
		 Collection<CustomerContactLineVO> coll=cus.getCustomerContactLine();
		 if(coll==null||coll.isEmpty())
		 {
			 return;
		 }
		 List list=new ArrayList();
		 for(CustomerContactLineVO line:coll)
		 {
			 if(line.getParent().getOid().equals(cus.getOid()))
			 {
				 if(line.getOprStatus()==1)
				 {
					 list.add(line);			
				 }else
				 {
					 line.setOprStatus((short) 3);
				 }
				 
			 }else
			 {
				 list.add(line);
			 }
		 }
		 // Removal is collected first and applied after the loop, so the collection is not changed
		 // while it is iterated.
		 coll.removeAll(list);
	 }

	 /**
	  * For the main grid, whose property is "", fills visit count, last trace type and member data
	  * first. Without the viewPhone permission, customer.linkTel is masked in every row.
	  */
	 @Override
	 protected JSONObject getJqGridJsonData(JSONObject params,
			    Collection dataList, Page page) throws BfpException {
	  boolean viewPhone = getActionAuthority("viewPhone");
	  //表格中手机号的显示模式
	 String notAllowViewPhoneFormat=SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
	  String property =(String) params.get("property");
	  // Extra columns are filled only when rows exist.
	  if ("".equals(property) && !dataList.isEmpty()) {
	   fillSaleOpporunityQueryDatas(dataList);
	  }
		 
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
	//判断客户的手机是否显示
		if (viewPhone == false) {
			JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
			if (jsonArray != null && !jsonArray.isEmpty()) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject obj =  (JSONObject) jsonArray.get(i);
					//判断只显示客户的前3后4   （184****9999）
					if(StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")){
						String linkTel =  (String) obj.get("customer.linkTel");
						obj.remove("customer.linkTel");
						 // With format "1", an 11-character number keeps its first three and last
						 // four characters. For example, 13812345678 becomes 138****5678, and any
						 // other length becomes ten asterisks.
						 if(StringUtils.isNotEmpty(linkTel) && linkTel.length()==11){
							 String templinkTel = linkTel.substring(0, 3)+"****"+linkTel.substring(7,11);
							 obj.accumulate("customer.linkTel", templinkTel);
						 }else{
							 // Without format "1", every number is shown as ten asterisks.
							 obj.accumulate("customer.linkTel", "**********");
						 }
						
	}else{
		//客户的手机全**显示
						obj.remove("customer.linkTel");
						obj.accumulate("customer.linkTel", "**********");
						
					}
				}
			}
		}
		return jsonObject;
	 }

	/**
	 * Hides the viewPhone, viewId and viewTransRecord buttons, whose permissions are checked
	 * elsewhere through getActionAuthority. It also hides the sale-flow actions on the node code
	 * paired with type 2, and hides and denies resetPushInfo when no push URL is configured.
	 */
	@Override
	protected List getActionListGroup(List actionList,MUI mui,String property) {
		String url = PropertiesUtil.getHwtwebParameter("wangxiaobao.url");
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction = (MActivityAction) actionList.get(i);
			MAction action = mAction.getMAction();
			if (action.getCode().equals("viewPhone") || action.getCode().equals("viewId")|| action.getCode().equals("viewTransRecord")) {
				mAction.setHide(true);
			}
			
			if(getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")&&(action.getCode().equals("rowNumber")
					||action.getCode().equals("chooseRoom")||action.getCode().equals("bookVoucher")
					||action.getCode().equals("subscribevCreate")||action.getCode().equals("saleContactCreate")
					||action.getCode().equals("customerHandOver"))){
				mAction.setHide(true);
			}
			if("resetPushInfo".equals(action.getCode())){
				if(StringUtils.isEmpty(url) ){							
					mAction.setHide(true);
					mAction.setPermission(false);
				}				
			}
		}

		return super.getActionListGroup(actionList, mui ,property);
	}
 
	
	
 /**
  * Checks whether the action named in type may run for the opportunity with the given oid. Phase 7
  * blocks the five listed actions with a message. chooseRoom returns an existing status-3 row
  * number as rowNumberOid=… when one exists. Otherwise returnValue is true.
  */
 public void checkOperaionAction() throws BfpException
 {
		setUiEvent(true);
		String oid=getParameter("oid");
		String type=getParameter("type");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
	    // Phase and level category are cast to char(8), so they arrive as padded text.
	    String sql="select CAST(oppor.fopporunitySalePhase as char(8)) phase,cus.fname name,CAST(oppoLevel.fcustomerLevelCategory as char(8)) cusCategory "+
	   				" from tsaleopporunity oppor "+
	   				" left join topporunityLevel oppoLevel on oppor.fopporunityLevel=oppoLevel.foid"+
	   				" left join tcustomer cus on oppor.fcustomer=cus.foid "+
	   				" where oppor.foid=?";
	   List list = dao.findBySQL(sql, new Object[] { oid });
	   if(list != null && !list.isEmpty())
	   {
		list=CollectionUtils.backListbyCode(list, new String[]{"phase","name","cusCategory"});
		Map map=(Map)list.get(0);
		
	 	String phase=(String) map.get("phase");
	 	String name=(String) map.get("name");
	 	// The phase is trimmed before parsing. For example, "7       " gives 7.
	 	Short paseCon=Short.parseShort(phase.trim());
	 	// Phase 7 with a type not listed falls through to the later checks.
	 	if(paseCon==7)
	 	{
	 		if("rowNumber".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以预约排号，请核实！");
		 		return;
	 		}else if("bookVoucher".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以小订，请核实");
		 		return;
	 		}else if("sub".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以认购，请核实！");
		 		return;
	 		}else if("sale".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以签约，请核实！");
		 		return;
	 		}else if("chooseRoom".equals(type))
	 		{
	 			addInitData("returnValue", "丢失客户，不可以选房，请核实！");
		 		return;
	 		}
	 		
	 	}
	 	if("chooseRoom".equals(type))
	 	{
	 		 // Looks for a status-3 row number whose fcustomer equals the given oid and whose
	 		 // project is that opportunity's project.
	 		 sql = "select foid oid from tRowNumber where fstatus=3 and fcustomer=? and fproject=(select top 1 isnull(fproject,'') from tsaleopporunity where foid=?)";
	 		 list=dao.findBySQL(sql, new Object[] { oid, oid });
	 		 if(list!=null &&!list.isEmpty())
	 		 {
	 			 list=CollectionUtils.backListbyCode(list, new String[]{"oid"});
	 			 Map maps=(Map)list.get(0);
	 			 String rowOid=(String) maps.get("oid");
	 			 addInitData("returnValue", "rowNumberOid="+rowOid);
		 		 return;
	 		 }
	 		 
	 	}
	  }
	  addInitData("returnValue", true);
  }

 
   /**
    * Reopens the edit form after card data changes. First-date flags come from the company-level
    * setting, with editing allowed at offset 0 when none exists. A pending modifyssq value is
    * published once as setComClue and then cleared; otherwise pageCus is set to "1".
    */
   public void refreshCardInfo() throws BfpException
  {
	  initEditUI();
	  addInitData("allowModifyCustomerFirstDate", true);
	  addInitData("firstDateOffset", 0);						
		ProjectSaleParameterVO cs= SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		if(cs!=null)
		{
			if(cs.getAllowModifyCustomerFirstDateOffset()<=0){
				addInitData("allowModifyCustomerFirstDate", true);
			}else{
				//偏移量大于0时不允许修改
				addInitData("allowModifyCustomerFirstDate", false);
			}
			addInitData("firstDateOffset", cs.getAllowModifyCustomerFirstDateOffset());
		}
	  SaleOpporunityVO cus = (SaleOpporunityVO) super.getValueObject();
	  if (cus!=null && cus.getAddInfo("modifyssq") != null) {
			addInitData("setComClue", cus.getAddInfo("modifyssq"));
			cus.setAddInfo("modifyssq", null);
		} else {
			addInitData("pageCus", "1");
		}
  }
   /**
    * An empty value passes. Type ID must pass isIdCard and type phone must pass isPhoneNumber,
    * otherwise info is thrown. Any other type passes.
    */
   public void verlyPhoneAndId(String value,String type, String info) throws BfpException
  {
	  if(StringUtils.isEmpty(value))
	  {return ;}
	  if("ID".equals(type))
	  {
		  if(!StringUtils.isIdCard(value))
		  {
			  throw new BfpException(info);
		  }
	  }else if("phone".equals(type))
	  {
		  if(!StringUtils.isPhoneNumber(value))
		  {
			  throw new BfpException(info);
		  }
	  }
  }
   
   
   
	 @Override
	 public List<Node> getComboBoxList(String component,String cascade) throws BfpException
	 {
		 List<Node> list= super.getComboBoxList(component, cascade);
		 if(list!=null)
		 {
			//默认赋值给客户居住地市、客户居住地区
				if("model.oprValueObject.addInfo.Customer.liveRegionCity".equals(component))
				{
					// For the city combobox, the third comma field of setDefaultMap is added as a
					// node keyed default.
					SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
					String setDefaultMap=(String) vo.getAddInfo("setDefaultMap");
					if (setDefaultMap!=null && !"".equals(setDefaultMap)) {
						String[] data = setDefaultMap.split(",");
						String value = data[2];
						if (!"".equals(value) && value != null) {
							Node node = new Node();
							node.setKey("default");
							node.setValue(value);
							list.add(node);
						}
					}
				}else if("model.oprValueObject.addInfo.Customer.liveRegion".equals(component))
				{
					// For the district combobox, the fourth comma field is added as a node keyed
					// default.
					SaleOpporunityVO vo = (SaleOpporunityVO) getValueObject();
					String setDefaultMap=(String) vo.getAddInfo("setDefaultMap");
					if (setDefaultMap!=null && !"".equals(setDefaultMap)) {
						String[] data = setDefaultMap.split(",");
						String value = data[3];
						if (!"".equals(value) && value != null) {
							Node node = new Node();
							node.setKey("default");
							node.setValue(value);
							list.add(node);
						}
					}
					// setDefaultMap is cleared after the district list, so the default values are
					// offered only once.
					vo.setAddInfo("setDefaultMap", "");
				}
		}
		 return list;
	   }
	
	/**
	 * For each opportunity in the list, sets add-info visitCount and lastTraceType. When member
	 * sales are enabled, it also adds memberNo and effectivePoints, the keys the table titles use.
	 * Each row costs two SQL queries, or three with membership.
	 */
	private void fillSaleOpporunityQueryDatas(Collection dataList)throws BfpException {
		if (CollectionUtils.isEmpty(dataList)) {
			return;
		}
		
		MemberManageParamVO para = MemberManageUtil.getMemberManageParam(getCompany()!=null?getCompany().getOid():getUser().getCompany().getOid());
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		for (Iterator it = dataList.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof SaleOpporunityVO) {
				SaleOpporunityVO vo = (SaleOpporunityVO) object;

				// Counts days, not traces. ROW_NUMBER restarts for each opportunity and day, which
				// comes from Convert style 23, yyyy-mm-dd. Only follow types with
				// getOpportunityType 2 count, and content containing 分配 is excluded. For example,
				// two visits on one day and one on the next give 2.
				List rs = dao.findBySQL("select count(*) from (Select trace.*,ROW_NUMBER () Over (Partition by FSALEOPPORUNITY,Convert(varchar(16),FTraceDate,23) Order by FTraceDate) as rowNum from TSALEOPPORUNITYTRACE trace "
						+ " left join TFOLLOWTYPE ft on trace.FTRACETYPENEW=ft.foid "
						+ " where trace.FSALEOPPORUNITY=? and ft.fgetOpportunityType=? and trace.FTRACECONTENT not like '%分配%') A Where rowNum = 1",
						new Object[] { vo.getOid(),
								(short)2 });
				if (rs != null && !rs.isEmpty()) {
					Integer visitCount = (Integer) ((List) rs.get(0)).get(0);
					vo.setAddInfo("visitCount", visitCount);
				}
				
				// Takes the follow type name of a trace dated on the opportunity's
				// lastcontactDate.
				rs = dao.findBySQL("select top 1 ft.fName from TSALEOPPORUNITYTRACE trace left join TFOLLOWTYPE ft on trace.FTRACETYPENEW=ft.foid where trace.FSALEOPPORUNITY=? and trace.ftraceDate=? order by trace.FTRACEDATE desc", 
						new Object[] {vo.getOid(),vo.getLastcontactDate()});
				if (rs != null && !rs.isEmpty()) {
					String lastTraceType = (String) ((List) rs.get(0)).get(0);
					vo.setAddInfo("lastTraceType", lastTraceType);
				}
				
				if (para!=null && para.isEnableSale()) {
					// Only the first membership row of the customer is read. Its memberNo and
					// effectivePoints columns are merged into the add-info map.
					List lists = findBySQLMap("select top 1 fmenberNo memberNo,feffectivePoints effectivePoints from TMembership where fcustomer='"+vo.getCustomer().getOid()+"'");
					if (lists.size()>0) {
						Map item = (Map)lists.get(0);
						vo.getAddInfo().putAll(item);
					}
				}
			}
		}
	}

	
	/**
	 * Re-sends a channel customer's visit to the external push service through RIMSaleDomain and
	 * publishes its msg, or an empty text. Only status-3 opportunities with a filing id qualify;
	 * others get a message instead.
	 */
	public void resetPushInfo() throws BfpException {
		
		setUiEvent(true);
		
		SaleOpporunityVO vo = (SaleOpporunityVO) getCurrentValueObject();
		if(vo.getStatus()!=3){
			addInitData("returnValue", "客户非有效,不可抛转数据,请核实！");
			return ;
		}
		if(StringUtils.isEmpty(vo.getFilingId())){
			addInitData("returnValue", "非渠道客户,不可抛转数据,请核实！");
			return ;
		}
		String msg = "";
		Map infos = new HashMap();
		
		// The creation time is sent as yyyy-MM-dd HH:mm:ss text.
		String visitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime());
		   
		infos.put("projectId", vo.getProject().getOid());
		infos.put("reportId", vo.getFilingId());
		infos.put("visitTime", visitTime);
		infos.put("operationName", vo.getSales().getName());
		infos.put("phone", vo.getCustomer().getOfficeTel());
		// The customer's office phone is sent as the phone value, together with project oid,
		// filing id and salesperson name.
		Map result = RIMSaleDomain.querenCustomerInfoToWangXiaoBao(infos);
		if(result != null && result.get("msg") != null){
			msg = (String)result.get("msg");
		}
		
		addInitData("returnValue", msg);
	}

}
