package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyConfigVO;
import org.evlaren.businessandpropertyman.help.RentPropertyConfigUtil;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.membermanager.memberdata.util.MemberManageUtil;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;

public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain {

	/**
	 * 新增
	 * 
	 * @throws BfpException
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO) super.createNewValueObject();
		String fromType = this.getParameter("fromType");
		// Defaults to editable; only the choose-house branch turns it off.
		this.addInitData("canEditCustomerType", true);
		if("chooseHouse".equals(fromType)) {//从选房进入,公司、项目和证件号码锁定
			this.addInitData("canEditCustomerType", false);
			String companyOid = this.getParameter("companyOid");
			String projectOid = this.getParameter("projectOid");
			String credentialCode = this.getParameter("credentialCode");
			String customerName = this.getParameter("customerName");
			String chooseHouseOid = this.getParameter("chooseHouseOid");
			CompanyVO company = (CompanyVO) this.findByPrimaryKey("CompanyVO", companyOid);
			ProjectVO project = (ProjectVO) this.findByPrimaryKey("ProjectVO", projectOid);
			CustomerVO customer = (CustomerVO) this.createNewValueObject("Customer");
			customer.setCertificateID(credentialCode);
			customer.setName(customerName);
			customer.setSex((short) 1);
			vo.setAddInfo("Customer", customer);
			vo.setOpporunityType((short) 1);
			vo.setCompany(company);
			vo.setProject(project);
			vo.setSrcVoucherOid(chooseHouseOid);
			vo.setSrcMClassOid("CentralizedChooseHouse");
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			// The project dropdown is cut down to the single project passed in, so the locked
			// field cannot show another choice.
			List projects = (List) this.findValue("model.project");
			projects.clear();
			projects.add(new Node(project.getOid(), project.getName()));
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.addInfo.Customer.certificateID", true, true);
		}else{
			this.addInitData("allowModifyCustomerFirstDate", true);
			this.addInitData("firstDateOffset", 0);
			ProjectSaleParameterVO cs = SaleManagementUtils.getCompanySaleParameter(this, this.getCompany().getOid());
			if(cs!=null) {
				// An offset of zero or less lets the first date be changed freely; a positive
				// offset locks it and passes the offset to the page.
				if(cs.getAllowModifyCustomerFirstDateOffset()<=0){
					this.addInitData("allowModifyCustomerFirstDate", true);
				}else{
					this.addInitData("allowModifyCustomerFirstDate", false);
				}
				this.addInitData("firstDateOffset", cs.getAllowModifyCustomerFirstDateOffset());
			}
			// When the company allows selling across projects, no project is preset, so the
			// project lookup and the project-level parameters below are both skipped.
			if(cs!=null && cs.isAllowSaleMultiProject()) {
				vo.setProject(null);
			}else if(vo.getProject()!=null) {
				String sql=" from ProjectVO vo where vo.oid=?";
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List lst=dao.findByHQL(sql, new Object[] {vo.getProject().getOid()});
				if(lst!=null && !lst.isEmpty() && lst.get(0)!=null) {
					vo.setIntentionRegion(((ProjectVO) lst.get(0)).getIntentionRegion());
				}
			}
			
			ProjectSaleParameterVO ps=null;
			// Project parameters are read only when the company does not sell across projects;
			// when they exist they override the company values set above, because they are written
			// later.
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
			
			CustomerVO customer = (CustomerVO) this.createNewValueObject("Customer");
			// The company default type wins only under multi-project sale; otherwise the project
			// default applies, and with neither the customer type stays as created.
			if(cs!=null && cs.isAllowSaleMultiProject()) {
				customer.setCustomerType(cs.getDefaultCustomerType());
			}else if(ps!=null) {
				customer.setCustomerType(ps.getDefaultCustomerType());
			}
			vo.setCustomer(customer);
			vo.setAddInfo("Customer", customer);
		}
		
		java.sql.Date currentDate = new java.sql.Date(System.currentTimeMillis());
		vo.setFirstDate(currentDate);
		// The first date as a string is kept so the page can compare it with the edited value.
		this.addInitData("oldFirstDate", currentDate.toString());
		vo.setCreator(this.getUser());
		vo.setGestor(this.getUser().getStaff());
		SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO) this.createNewValueObject("SaleOpporunityTrace");
		trace.setSaleOpporunity(vo);
		vo.setAddInfo("SaleOpporunityTrace", trace);
		
		//默认销售小组:优先取当前员工作为组长的小组,否则取其所在的小组
		if(this.getUser().getStaff()!=null) {
			String hql="select SaleGroupVO.oid,SaleGroupVO.code,SaleGroupVO.name from SaleGroupVO SaleGroupVO left join SaleGroupVO.saleGroupMemberLine memberLine ";
			String where=" where memberLine.projectStaff.oid=? and SaleGroupVO.status=3 ";
			List<Object> whereParams=new ArrayList<>();
			whereParams.add(this.getUser().getStaff().getOid());
			if(vo.getProject()!=null) {
				where=where+" and SaleGroupVO.project.oid=?";
				whereParams.add(vo.getProject().getOid());
			}
			// Both queries share this argument array, so the placeholders in where must keep the
			// same order: staff first, then project when present.
			Object[] whereArgs=whereParams.toArray();
			List paramList=new ArrayList<>();
			paramList.add(new ServiceParam(hql+where+" and memberLine.leader=true ", String.class));
			paramList.add(new ServiceParam(whereArgs, Object[].class));
			List dataList=(List) this.InvokeCtrlService("findByHQL", paramList);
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
		super.modify();
		addInitData("canEditCustomerType", true);
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		// 旧名称
		vo.getCustomer().setAddInfo("oldName", vo.getCustomer().getName());
		vo.setAddInfo("oldName", vo.getCustomer().getName());
		this.addInitData("allowModifyCustomerFirstDate", true);
		this.addInitData("firstDateOffset", 0);
		this.addInitData("oldFirstDate", vo.getFirstDate()==null?null:vo.getFirstDate().toString());
		
		String project=vo.getProject()==null?"":vo.getProject().getOid();
		String company=vo.getCompany()==null?"":vo.getCompany().getOid();
        // Unlike createNewValueObject, this reads the combined company/project setting, with an
        // empty oid when company or project is missing.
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
		
	    // For lease opportunities, type 2, the lease property config replaces the sale setting for
	    // both locks; rentParam is dereferenced there without a null check.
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
	    
		// Project-level first-date settings run last, so they override the multi-project values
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
		
		
		// For leases the lease config decides alone, even when cs is null; the block below still
		// runs only when cs exists.
		boolean canNotModifyCustomer=cs!=null && cs.isCanNotModifyCustomer();
		if(vo.getOpporunityType()==2) {//租赁
			canNotModifyCustomer=rentParam.isCanNotModifyCustomer();
		}
		if(cs!=null && !canNotModifyCustomer) {
			
			// has becomes true when any row in status 2 or 3 refers to this opportunity: lease
			// signings for leases, otherwise row numbers, then subscriptions only if no row number
			// was found. It drives both the name field lock and canNotModifyCustomer.
			boolean has=false;
			if(vo.getOpporunityType()==2){//租赁 销售意向
				// The oid is quoted through sqlLiteral because it is concatenated into the SQL
				// text.
				String sql=" select count(foid) cnt from TRENTSIGNNING where fsaleOpporunity='"+sqlLiteral(vo.getOid())+"' and fstatus in (2,3)";
				BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				List lst=dao.findBySQL(sql, true);
				if(lst!=null && lst.size()>0) {
					Map map=(Map) lst.get(0);
					// The count is cast straight to Integer; a driver that returns another numeric
					// type would make this cast fail.
					if((Integer) map.get("cnt")>0) {
						has=true;
					}
				}
			}else{//新房 放号 认购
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
			
			this.enrollComponentStatus("model.oprValueObject.addInfo.Customer.name", has, has);
			this.addInitData("canNotModifyCustomer", has);
		}else {
			this.addInitData("canNotModifyCustomer", false);
		}
		
		// Channel and introducer are locked only for filed opportunities and only when already
		// set.
		if(!StringUtils.isEmpty(vo.getFilingId())) {
			if(vo.getSaleChannel()!=null) {
				this.enrollComponentStatus("model.oprValueObject.saleChannel", true, true);
			}
			if(vo.getIntroducer()!=null) {
				this.enrollComponentStatus("model.oprValueObject.introducer", true, true);
			}
		}
		
		this.enrollComponentStatus("model.oprValueObject.opporunityLevel", true, true);
		
		// The customer category is locked only when a yunke id is present and a category is
		// already set.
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
		// The tab list gains a transaction record tab only with the viewTransRecord right; the tab
		// order is fixed by these strings.
		if(viewTransRecord){
			this.addInitData("subTitle", "详细信息,跟进信息,联系人,调查问卷,附件,修改记录,分配记录,交易记录,其他需求");
		}else{
			this.addInitData("subTitle", "详细信息,跟进信息,联系人,调查问卷,附件,修改记录,分配记录,其他需求");
		}
		
		//共同跟进人
		List unSales=(List) this.findValue("model.unionSales");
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
		List tt = super.getTableTitle(queryScheme);
		int iCount = tt.size();
		// The two extra columns go right after the base columns, and iCount advances so the second
		// follows the first.
		if(queryScheme.getCode().equals("SaleOpporunityQuery")) {
			TableTitle t=new TableTitle();
			t.setWidth(60);
			t.setAlign("right");
			t.setDisplay("来访次数");
			t.setName("addInfo.visitCount");
			tt.add(iCount++,t);
			
			t=new TableTitle();
			t.setWidth(80);
			t.setDisplay("最近跟进方式");
			t.setName("addInfo.lastTraceType");
			tt.add(iCount++,t);
		}
		
		// Member columns go at the end; the member parameter is read for the current company, or
		// for the user's company when none is set.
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
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		if (vo.getOprStatus() != 1) {
			CustomerVO customer = vo.getCustomer();
			if (customer != null && customer.getOid() != null) {
				if (customer.getAddInfo("allInfo") == null
						|| ((Boolean) customer.getAddInfo("allInfo")) == false) {
					customer = (CustomerVO) this.findByPrimaryKey("CustomerVO",
							customer.getOid());// 客户客源
					if ("showInformation".equals(this
							.getParameter("operation"))
							|| "modify".equals(this
									.getParameter("operation"))) {// 查看-客户联系人扫描

						// Contacts are cleared before boundContaceLine rebinds them for show and
						// modify only.
						customer.setCustomerContactLine(null);

						boundContaceLine(customer);// 联系人扫描
					}
				}
				if (customer != null) {
					customer.setOprStatus((short) 2);
				}
			}

			// This line is reached even when customer is null or has no oid, and it would then
			// fail.
			customer.getCustomerContactLine();
			customer.setMClass(this.getMClass("Customer"));
			vo.setAddInfo("Customer", customer);
			vo.setCustomer(customer);// 客户
			if (vo.getAttachments() != null && customer.getAttachments() != null)
				vo.getAttachments().addAll(customer.getAttachments());
			SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO) vo
					.getAddInfo("SaleOpporunityTrace");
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
	
	public ProjectSaleParameterVO getProjectSaleParameter(SaleOpporunityVO vo) throws BfpException {
		String comOid=vo.getCompany()==null?"":vo.getCompany().getOid();
		String proOid=vo.getProject()==null?"":vo.getProject().getOid();
		ProjectSaleParameterVO projectSale=SaleManagementUtils.getParameterSetting(comOid,proOid);
		return projectSale;
	}
	
	private static String sqlLiteral(String value) {
		// Doubles single quotes so the value can sit inside a SQL string literal; a null becomes
		// the text "null".
		return String.valueOf(value).replace("'", "''");
	}
	
	public void setQuestionValue(){
		// Marked as a UI event; a JSON body that does not parse to a map leaves the stored answers
		// unchanged.
		this.setUiEvent(true);
		SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
		String data=this.getParameter("data");
		Map map=Jacksons.toMap(data);
		if(map!=null) {
			vo.setAddInfo("questionModelValue", map);
		}
	}
}
