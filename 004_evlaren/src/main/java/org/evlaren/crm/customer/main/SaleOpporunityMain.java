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

public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain{
	@Override
	public void onExecute(MAction action) throws BfpException {
		// Setup runs only on a full page load. UI and ajax events, including requests that pass
		// isAjaxEvent=true as a parameter, go straight to super.onExecute.
		boolean isAuto = isUiEvent()||isAjaxEvent()||"true".equals(getParameter("isAjaxEvent"));
		if(!isAuto && hasInitData("oprValueObject") && getValueObject()!=null){
			SaleOpporunityVO vo = (SaleOpporunityVO)getValueObject();
			
			// Opening this node always forces opportunity type 2, whatever type the value object
			// arrived with.
			if(vo.getOpporunityType() != 2 && this.getNodeCode().equals("BFPID000000LFY0002$SaleOpporunity")) {
				vo.setOpporunityType((short)2);
			}
			// The rent-opportunity config is looked up per company and project and passed to the
			// page as init data.
			short rentOpporunity = (Short)RentPropertyConfigUtil.getInstance().getRentPropertyConfigValue(RentPropertyConfigUtil.RentPropertyConfigVOEnum.RENTOPPORUNITY, vo.getCompany(), vo.getProject());
			this.addInitData("rentOpporunity", rentOpporunity);
			initOther();
			ProjectSaleParameterVO groupParam = getGroupSaleParameter();
			if(groupParam!=null){
				// Each duplicate-check setting from 1 to 4 turns on exactly one of name, tel,
				// certificateID or all. Any other value leaves only the "alert" key in the map.
				Map param = new HashMap();
				short cus = groupParam.getCustomerNameDupCheck();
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
				// Whether a duplicate only raises a tip is sent for every setting, even one
				// outside 1 to 4.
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

	@Override
	public String getExecActionResult(MAction action) {
		String cardReaderEnable = SystemParametersUtil.getInstance().getValue("cardReaderEnable");
		this.addInitData("cardReaderEnable", cardReaderEnable);
		// Each listed action code picks a fixed view. Any other code falls through to the parent
		// result.
		if(action.getCode().equals("createDetail") || "modifyDetail".equals(action.getCode())){
			return "mntInputDetail";
		}else if("refreshCardInfo".equals(action.getCode())){
			return "mntInput";
		}else if("certCustomer".equals(action.getCode())){
			
			SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
			// A certCustomer action opens showInformation only when a value object exists with
			// oprStatus 0. Otherwise it returns to mntInput.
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

	@Override
	public void changeProject() throws BfpException {
		// The parent handles the project change first, so getValueObject() already holds the new
		// project here.
		super.changeProject();
		IPDataVO valueObject = (IPDataVO) getValueObject();
		IProjectVO project = valueObject.getProject();
		this.addInitData("newProject", project);
		// A new value object is built for the changed project. Only the project, group, sales and
		// customer type are filled in below.
		SaleOpporunityVO vo = (SaleOpporunityVO) createNewValueObject();
		if (project!=null) {
			vo.setProject(project);
			if(getUser().getStaff()!=null){
				// The three selected columns are oid, code and name, and the row mapping below
				// reads them in that order.
				String hql = "select SaleGroupVO.oid,SaleGroupVO.code,SaleGroupVO.name from SaleGroupVO SaleGroupVO left join SaleGroupVO.saleGroupMemberLine memberLine ";
				String where = new StringBuilder(" where memberLine.projectStaff.oid='").append(getUser().getStaff().getOid()).append("' and memberLine.inGroup=1 ").toString();
				if(vo.getProject()!=null){
					where = new StringBuilder(where).append(" and SaleGroupVO.project.oid='").append(vo.getProject().getOid()).append("'").toString();
				}
				// prefer a group the staff leads, otherwise any group the staff belongs to
				List paramList = new ArrayList();
				// The first query keeps only groups where the staff is leader. The second drops
				// that filter. Only the first row of either result is used.
				paramList.add(new ServiceParam(new StringBuilder(hql).append(where).append(" and memberLine.leader=true ").toString(),String.class));
				paramList.add(new ServiceParam(new Object[0],Object[].class));
				
				List dataList = (List)this.InvokeCtrlService("findByHQL", paramList);
				if(dataList!=null && dataList.size()>0){
					Object[] row = (Object[])dataList.get(0);
					SaleGroupVO group = new SaleGroupVO();
					group.setOid((String)row[0]);
					group.setCode((String)row[1]);
					group.setName((String)row[2]);
					vo.setSaleGroup(group);
					vo.setSales(getUser().getStaff());
				}else{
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
						// If the staff belongs to no group, the group and sales person are cleared
						// so no stale values remain.
						vo.setSaleGroup(null);
						vo.setSales(null);
					}
					
				}
			}
			
			ProjectSaleParameterVO ps = null;
			// A missing company or project is passed as an empty oid rather than null.
			String companyOid = vo.getCompany()==null?"":vo.getCompany().getOid();
			String projectOid = vo.getProject()==null?"":vo.getProject().getOid();
			ps =SaleManagementUtils.getParameterSetting(companyOid,projectOid);
			if(ps!=null){
				// An offset of zero or less lets the customer's first date be changed. A positive
				// offset disables it, and the offset itself is still passed to the page.
				if(ps.getAllowModifyCustomerFirstDateOffset()<=0){
					this.addInitData("allowModifyCustomerFirstDate",true);
				}else this.addInitData("allowModifyCustomerFirstDate",false);
				this.addInitData("firstDateOffset",ps.getAllowModifyCustomerFirstDateOffset());
			}
			ProjectSaleParameterVO cs = SaleManagementUtils.getProjectSaleParameter(this,vo.getProject().getOid());
			if(ps!=null && vo.getCustomer()!=null)
				vo.getCustomer().setCustomerType(cs.getDefaultCustomerType());
			
		}
		// The new object is registered as the operated value object and is also exposed as
		// oprValueObject init data for the page.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	@Override
	public void initial() throws BfpException {
		String messageType = getParameter("messageType");
		if(!StringUtils.isEmpty(messageType) && getUser().getStaff()!=null){
			List params = new ArrayList();
			params.add(new ServiceParam(messageType,String.class));
			params.add(new ServiceParam(getUser().getStaff()!=null?getUser().getStaff().getOid():"",String.class));
			String customWhere = (String)InvokeCtrlService("getSaleOpporunityOids",params);
			// The service returns a comma-separated oid list, which is turned into an IN list. For
			// example, "a,b" becomes ('a','b').
			this.getBfpActivityContext().put("customWhere"," and SaleOpporunityVO.oid in ('"+customWhere.replaceAll(",", "','")+"')");
		}
		try{
			MQueryScheme scheme = this.getMActivity().getMQueryScheme();
			if(scheme==null){
				List list = this.getQueryMain().getQuerySchemeList();
				// With no scheme on the activity, the first scheme from the query main is used.
				scheme = (MQueryScheme)list.get(0);
			}
			// Only the SaleOpporunityQuery scheme gets the extra conditions and result columns.
			if(!"SaleOpporunityQuery".equals(scheme.getCode())){
				super.initial();
				return;
			}
			// The cloned copy is changed, not the scheme held by the activity, until the copy is
			// set back below.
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
					// An empty value or "-1" means no keyword, and the condition becomes 1=1.
					if(!StringUtils.isEmpty(value) && !"-1".equals(value)){
						
						// For example, "13*8" becomes "13%8" and then matches as '%13%8%'.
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
			conditionTel.setOid("keywordName");
			conditionTel.setLabel("关键字");
			conditionTel.setPropertyPath("keywordName");
			conditionTel.setDisplay(true);
			conditionTel.setOperatorType((short)8);
			conditionTel.setExpression(-1);
			conditionTel.setMProperty(new MProperty());
			// contains depends on how CustomCondition equality is defined. When the keyword box is
			// added, it goes first.
			if(!cs.contains(conditionTel)){
				cs.add(0, conditionTel);
			}
			


			MQueryCondition condition = new CustomCondition(){

				@Override
				public String getFrom(String value) {
					return null;
				}

				@Override
				public String getHTML() {
					StringBuffer sb = new StringBuffer();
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
					// Option 1 selects opportunities distributed to this staff, as new sales
					// person or union sales, that this staff has not traced yet. With no staff,
					// 1<>1 matches nothing.
					if("1".equals(value)){
												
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
						List params = new ArrayList();
						String oids = "";
						// If the service throws, oids stays "" and the filter becomes oid in (''),
						// which matches no real oid.
						try {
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
			// The follow-up condition is inserted at index 9. add(9, ...) throws
			// IndexOutOfBoundsException unless the list already holds at least nine conditions.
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
				// The condition matches when a trace on the last contact date has the chosen trace
				// type.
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
		MClass mClass = this.getMClass();
		List l = new ArrayList();
		for(Iterator it = mClass.getMPropertyList().iterator();it.hasNext();){
			MProperty p = (MProperty)it.next();
			MQueryResult r = null;
			if("intentionalFormatLine".equals(p.getCode())){
				r = new MQueryResult();
				// The oids "1" to "3" fix the column order after sorting, as format, then layout,
				// then area.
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
		if(l.size()>0){
			CollectionUtils.sort(l,"oid");
			for(Iterator it = l.iterator();it.hasNext();){
				MQueryResult r = (MQueryResult)it.next();
				// Columns already in the scheme are dropped so they are not added twice.
				if(scheme.getMQueryResultList().contains(r))
					it.remove();
			}
			// The new columns are inserted at index 11. This throws unless the scheme already has
			// at least eleven result columns.
			scheme.getMQueryResultList().addAll(11, l);
		}
		this.getQueryMain().getCurrentScheme();
		// The cloned scheme becomes both the activity's scheme and the query main's current
		// scheme.
		this.getMActivity().setMQueryScheme(scheme);
		this.getQueryMain().setCurrentScheme(scheme);

		// replace the cached scheme at its old position, or append it
		List list = (List)this.getBfpActivityContext().get("querySchemaList");
		if(list!=null){
			int i=0;
			// If no equal scheme is found, i ends at the list size, so add(i, ...) appends.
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
		e.printStackTrace();
	}
	
		// This runs after the scheme is set. It also runs when cloning fails, in which case the
		// unmodified scheme is used.
		super.initial();
	}

}
