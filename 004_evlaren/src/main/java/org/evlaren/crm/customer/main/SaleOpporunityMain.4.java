package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityTraceVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.Node;

/**
 * Form controller for a sale opportunity voucher; the edited opportunity carries its customer
 * under the add-info key "Customer", and save, tempSave and create all read it from there.
 */
public class SaleOpporunityMain extends PHdVoucherMain implements ISaleOpporunityMain{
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
		// The identity-card certificate type is looked up by name on the default company with
		// status 3; if none is found the customer keeps its certificate type unchanged.
		String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
		List list = findByHQL(hql);
		if(list!=null && !list.isEmpty()){
			CertificateTypeVO cerType = (CertificateTypeVO)list.get(0);
			// Reads the customer back from add-info, so this throws a NullPointerException when no
			// customerOid was given or the lookup returned null.
			CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
			customer.setCertificateType(cerType);
		}
	}


	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException
	{
		// The customer must already sit in add-info; a missing entry throws a NullPointerException
		// before anything is saved.
		SaleOpporunityVO vo = (SaleOpporunityVO)bfpValueObject ;
		//设置客户的附件信息
		CustomerVO customer = (CustomerVO)vo.getAddInfo("Customer");
		// Copies the opportunity's attachments onto the customer so the customer record is stored
		// with the same attachment set.
		customer.setAttachments(vo.getAttachments());
		parseQuestionResults();
		IBfpValueObject vo1 = super.tempSave(vo);
		return vo1;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		SaleOpporunityVO vo = (SaleOpporunityVO)bfpValueObject ; 
		// Type 2 opportunities require business format, brand and salesman, checked in that order;
		// only the first missing field is reported.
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
		IBfpValueObject vo1 = super.save(vo);
		return vo1;
	}
	/**
	 * 根据参照的组件及录入的字段值，设置参照的参数、只读状态和附加查询条件。
	 */
	public void setQeruySchemeParam() throws BfpException
	{
		super.setQeruySchemeParam();
		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		
		// Failure to load the company sale parameter is only printed; psp then stays null and the
		// salesman prompt below is not restricted to the project.
		ProjectSaleParameterVO psp = null;
		try {
			psp = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		String component = this.getParameter("component");
		if( "addInfo.Customer".equals(component) )
		{
			this.setCustomerParam();//设置客户档案的参数
			String name = this.getParameter("name");
			String officeTel = this.getParameter("officeTel");
			String homeTel = this.getParameter("homeTel");
			String mobile = this.getParameter("mobile");
			String certificateID = this.getParameter("certificateID");
			
			// Each non-empty search field adds one AND clause; single quotes are doubled so a
			// value like O'Brien stays inside its literal. A phone number matches if it equals any
			// of the three customer phone fields.
			String where = "";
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
			// The custom where is only published when at least one field was filled, so an empty
			// form leaves any earlier condition in place.
			if (!StringUtils.isEmpty(where))
				this.getBfpActivityContext().put("promptParamCustomWhere", where);
		}
		else if( "intentionLayout".equals(component)  ||  "opportunitySource".equals(component)  )
		{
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
			// When one salesman may not serve several projects, both the prompt filter and the
			// read-only lock also cover the project.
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
			// With a project, members of that project's groups match, plus groups with no project
			// whose publicGroup is 0; without a project only project-less groups match.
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
			Map readonly = new HashMap() ;
			readonly.put("company",true);
			this.getBfpActivityContext().put("viewSchemeStatus",readonly) ;
		}
		else if("rentPropertyType".equals(component)){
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
	 * Looks up one matching customer oid by direct SQL and returns it as init data "returnValue";
	 * nothing is returned when no row matches.
	 */
	public void findByCustomerByParameter() throws BfpException,UnsupportedEncodingException{
		this.setUiEvent(true);
		String name = "";
		if(this.getParameter("name")!=null && !"".equals(this.getParameter("name"))){
			// The name arrives URL-encoded in UTF-8 and is decoded before use, for example
			// "%E5%BC%A0" becomes a single character.
			name = URLDecoder.decode(this.getParameter("name"),"UTF-8");
		}
		String officeTel = this.getParameter("officeTel");
		// homeTel and mobile are read but not used; only officeTel and spareTel take part in the
		// phone match, each against fofficeTel and fspareTel.
		this.getParameter("homeTel");
		this.getParameter("mobile");
		String spareTel = this.getParameter("spareTel");
		String certificateID = this.getParameter("certificateID");
		
		// "where 1=1" lets every optional condition start with " and ". "top 1" means only the
		// first match is taken when several customers fit.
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
		ProjectSaleParameterVO parameter = getGroupSaleParameter();
		// Unless customers are shared across the group, the search is limited to the voucher's
		// company; with no company set it is not limited.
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
	
	public void selectCustomer() throws BfpException {
		String selectOid = this.getParameter("selectOid");
		if (!StringUtils.isEmpty(selectOid)) {
			SaleOpporunityVO vo = (SaleOpporunityVO) this.getValueObject();
			CustomerVO customer = (CustomerVO) vo.getAddInfo("Customer");
			// A fresh load happens only when the selected oid differs from the customer already
			// held, so unsaved edits on the same customer are kept.
			if (customer == null || !selectOid.equals(customer.getOid())) {
				customer = (CustomerVO) this.findByPrimaryKey("CustomerVO",
						selectOid);
			}
			if (customer != null && customer.getOid() != null) {
				// Operation status 2 is set only on customers that already have an oid.
				customer.setOprStatus((short) 2);
			}
			this.boundContaceLine(customer);
			vo.setCustomer(customer);
			vo.setAddInfo("Customer", customer);

			if (vo.getProject() != null) {
				ProjectSaleParameterVO ps = null;
				String companyOid = (vo.getCompany() == null) ? "" : vo
						.getCompany().getOid();
				String projectOid = (vo.getProject() == null) ? "" : vo
						.getProject().getOid();
				ps = SaleManagementUtils.getParameterSetting(companyOid,
						projectOid);
				if (ps != null) {
					// An offset of 0 or less allows changing the customer's first date; no
					// parameter setting behaves like offset 0.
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

		// Outside status 1 the project and development process fields are enrolled with both flags
		// true.
		if (this.getValueObject().getOprStatus() != 1) {

			this.enrollComponentStatus("model.oprValueObject.project", true,
					true);
			this.enrollComponentStatus(
					"model.oprValueObject.developProcess.name", true, true);

		}
	}
    
	private SaleOpporunityTraceVO getLastSaleOpporunityTrace(String saleOpporunityOid)
		throws BfpException
	{
		// Newest trace first; the page call with start 0 and size 1 returns at most that single
		// record.
		String hql = "select vo from SaleOpporunityTraceVO vo where vo.saleOpporunity.oid=? order by vo.createTime desc";
    
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{saleOpporunityOid},Object[].class));
		paramList.add(new ServiceParam(new Integer(0),int.class));
		paramList.add(new ServiceParam(new Integer(1),int.class));
    
		List rs = (List)this.InvokeCtrlService("findByHQLPage",paramList) ;
		if( rs != null && rs.size() > 0 )
		{
			SaleOpporunityTraceVO trace = (SaleOpporunityTraceVO)rs.get(0) ;
			trace.setMClass(this.getMClass("SaleOpporunityTrace"));
			// The returned trace is given its metadata class and the "allInfo" flag; null when the
			// opportunity has no trace.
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

	public void initialData() throws BfpException {
		super.initialData();
		MClass mClass = this.getMClass("Customer");
		this.initialData(mClass, new String[] {	"customerCategory","license", "artificialPerson",
			     "mobile","linkTel","certificateType","certificate","bankAccount", "taxAddressTel","address"});
		
		mClass = this.getMClass("CustomerContactLine");
		this.initialData(mClass, new String[] {"certificateType"});
		
		// When the form edits a customer directly, the opportunity-specific lists and initSales
		// are skipped.
		Object obj =this.getValueObject() ;
		if( obj instanceof CustomerVO )
		{			
			return ;
		}	
		String com = "" ;
		String sql = "" ;

		SaleOpporunityVO vo = (SaleOpporunityVO)this.getValueObject();
		// The list filters use the voucher's company, falling back to the session company; both
		// also include default-company rows.
		if (vo != null && vo.getCompany() != null) {
			com = vo.getCompany().getOid();
		} else {
			com = this.getCompany().getOid();
		}
		List dd = new ArrayList();
		
		// 如果中间表单状态,则跳过.
		String operation = this.getParameter("operation");
		
		if( !"showInformation".equals(operation)  ) // 中间查询状态,则不设置销售机会的一些列表两。
		{
			//初始化销售阶段下拉列表值。
		    List list = (List)this.findValue("model.opporunitySalePhase");
			if( list != null && !list.isEmpty())
			{
				// Only keys "1" and "2" stay in the sale phase list; every other phase is removed.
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
			String where = " and fopporunityType !=2 ";
			// This node code shows only type 2 categories and levels; every other node shows those
			// that are not type 2.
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
			String expandCustomerSQL="";
			// Get-opportunity types 1, 2 and 5 are always listed; type 6 is added only when the
			// system parameter equals "1", giving "in (1,2,5,6)".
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
			// The certificate type list is filled only if the model holds one; the other lists are
			// assumed present and throw when absent.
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
		// Runs in both the show-information and edit cases.
		this.initSales();
	}

	protected void initProjectData() throws BfpException {
		super.initProjectData();
		this.initSales() ;
	}

	/**
	 * Doubles single quotes for SQL literals; null passes through and is concatenated as the text
	 * "null".
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	

}
