/*
 * Backs the cost-estimate voucher screens: a header object holds cost-subject lines under the
 * property named by getLineProperty, and each subject line holds product-share lines under
 * getProductLineProperty that spread its amount over the project's product tree. execAction maps
 * action codes to private handlers that read request parameters, change the working voucher in
 * memory, and write XML or text straight to the servlet response, which is why getExecActionResult
 * answers "none" for them. Subjects and products form trees through struId strings in which a
 * child's struId is its parent's plus four characters, so parent and child are found by length and
 * prefix. Lists such as companies, subjects, products, areas and measure units are cached in the
 * activity context, several under keys prefixed by the project oid. Short-lived keys like
 * "arealist" are put before rendering and removed after it.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HCommonUtil;
import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductAreaVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * Subclasses supply the two line property names and the factory for product-share line objects.
 * Everything else works on those names through reflective bean access. Across the handlers, lines
 * with oprStatus 3 are skipped. A line with status 1 is dropped from its collection instead of
 * being set to 3. Other lines are set to 2 when edited.
 */
public abstract  class CostSuperMain  extends HdVoucherMain{

	//替换子类中Main的成本名称
	public abstract  String getLineProperty();
	
	/**
	 * Factory called by createNewProductShareDetail. The object it returns must also implement
	 * IDetailValueObject, or that method's cast fails and is wrapped as a BfpException.
	 */
	public abstract BfpValueObject newProductShareLineVO();
	
	/**
	 * Property on each subject line that holds its product-share lines. The same string is also
	 * passed as an MClass code to getMClassByCode when new share lines are built.
	 */
	public abstract  String getProductLineProperty();

	/**
	 * Activity-context key under which the company list is cached after the first lookup.
	 */
	private static final String COMPANY_LIST="companyList";
	/**
	 * Loads the company list only when the context has none, then publishes it as oid/name Node
	 * entries under "companys" on every call.
	 */
	public void initCompany() throws BfpException{
		Collection<CompanyVO> companyList = (List<CompanyVO>)getBfpActivityContext().get(COMPANY_LIST);
		Map m=(Map)getBfpActivityContext().get("initialData");
		
		if(companyList==null){
			companyList=getCompanyList();
			getBfpActivityContext().put(COMPANY_LIST, companyList);
		}
		
		addInitData("companys",initCompanyComp(companyList));
	}
	
    @Override
	public void initial() throws BfpException{
		super.initial();
		
		initialData();
   }

    @Override
	public void fresh() throws BfpException{
		initial();
		super.fresh();
	}

	
	/**
	 * Turns each company into a Node of oid and name, keeping the order of the collection. Null or
	 * empty input gives an empty list, never null.
	 */
	private Collection<Node> initCompanyComp(Collection<CompanyVO> companyList){
		
		Collection<Node> companyNodeList=new java.util.ArrayList<Node>();
		if(companyList ==null||companyList.size()<=0)
			return companyNodeList;
		
		Node companyNode=null;
		for(CompanyVO cvo: companyList){
				companyNode=new Node(cvo.getOid(),cvo.getName());
				companyNodeList.add(companyNode);
			 }
		
		return companyNodeList;
	
	}
	
	/**
	 * Asks the "findAll" control service for every company, passing only the company VO class code
	 * as a String parameter.
	 */
	private Collection<CompanyVO> getCompanyList() throws BfpException{
		
		Collection<CompanyVO>companyList=null;
		
		List paramList=new ArrayList();
		ServiceParam mcode=new ServiceParam();
		mcode.setParam((new CompanyVO()).getMClassValueObjectCode());// 装配编号.
		mcode.setParamType(String.class);
		
		paramList.add(mcode);
		companyList=(Collection<CompanyVO>)InvokeCtrlService("findAll", paramList);
		return companyList;
	
	}
	
	/**
	 * Copies the department of calculator.staff onto the voucher's own department property. It
	 * then replies with that department as "oid^name^code" in UTF-8, for example "D1^Sales^S01".
	 * getExecActionResult returns "none" for this action, so this text is the whole response.
	 */
	public void choseCalculator(){
		BfpValueObject staff=(BfpValueObject) BfpBeanUtils.getValueByProperty(getValueObject(), "calculator.staff");
	   BfpValueObject department=(BfpValueObject) BfpBeanUtils.getValueByProperty(staff, "department");
	   BfpBeanUtils.setValue(getValueObject(), "department", department, new Class[]{});
	   
	   StringBuilder sb=new StringBuilder();
	   sb.append(BfpBeanUtils.getValueByProperty( department, "oid")).append("^").append(BfpBeanUtils.getValueByProperty( department, "name")).append("^").append(BfpBeanUtils.getValueByProperty( department, "code"));
	   
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(sb.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Page check before work starts. It refreshes initial data, then fails with a user message
	 * when no project oid is held in the activity context, and otherwise sends returnValue "isOK"
	 * to the page.
	 */
	public void checkData() throws BfpException{
		this.setUiEvent(true);
		
		initialData();
		String poid=(String)this.getBfpActivityContext().get("projectOid");
		if(poid==null||"".equals(poid)){
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}else{
			addInitData("returnValue","isOK");
			return;
		}
		
	}
	
	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
	//	重新装修该方法，使明细与主表数据一起获取
		String oid=getParameter("oid");
		IBfpValueObject valueObject=null;
		WfBizMailVO mailVO=null;
		if (oid != null) {
			//若在待我处理界面点击标题，则进入此if代码块
			if (getParameter("mail")!=null &&getParameter("mail").equals("true")) {
				// Task list entries live in a console context whose name is the login number
				// followed by "BFP_Console", keyed by the same oid.
				mailVO=(WfBizMailVO)getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("UserTaskList", oid);
				valueObject=mailVO.getBizData();
				// A task may carry no business data; a stub with the source oid and metaclass is
				// then built so the reload below can fetch it.
				if (valueObject==null) {
					 valueObject=new BfpValueObject();
					 valueObject.setOid(mailVO.getSrcOid());
					 valueObject.setMClass(mailVO.getMetaClass());
				}
			}else if(getParameter("optType")!=null&&getParameter("optType").equals("random")){//根据oid查询单据
				valueObject=new BfpValueObject();
				valueObject.setOid(oid);
				valueObject.setMClass(getMClass());
			}else {
		    valueObject=(IBfpValueObject) getBfpActivityContext().get("queryList",oid);
			}
			if (valueObject==null) {
					return null;
			}
		// Reload guard: the "allInfo" flag set below marks vouchers whose detail lines have
		// already been fetched together with the header.
		if(valueObject.getAddInfo()==null||valueObject.getAddInfo().get("allInfo")==null){
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(valueObject.getMClassValueObjectCode());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(valueObject.getOid());
				param.setParamType(String.class);
				paramList.add(param);

				// Replaces the object with the full copy from "findByPrimaryKey", called with the
				// VO class code and oid, so header and detail lines arrive together.
				valueObject = (IBfpValueObject)InvokeCtrlService("findByPrimaryKey",paramList);
				valueObject.getAddInfo().put("allInfo", true);
				if (mailVO!=null) {
					valueObject.setAddInfo("bizMail",mailVO);
				}
				// Stores the reloaded voucher back into queryList so the flag and mail info are
				// seen on the next request for this oid.
				getBfpActivityContext().updateItem("queryList",valueObject);
		}
	}
		try {
			// A clone is returned so edits made by the caller do not change the cached queryList
			// copy directly.
			return (valueObject == null) ? null : (IBfpValueObject)valueObject.clone();
		} catch (CloneNotSupportedException ex) {
			throw new BfpException(ex.getMessage(), ex); //封装CloneNotSupport异常。

		}
	}
	
	@Override
	public void execAction(MAction action) throws BfpException{
		if("detailDatas".equals(action.getCode())){
	//		从明细表格中获得数据
			try {
				detailDatas();
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException("得到明细行出错");
			}
		}else if("apportionTypeList".equals(action.getCode())){
//			取得分摊方式 
			apportionTypeList();
		}else if("productList".equals(action.getCode())){
//			产品层次信息
			productList();
		}else if("subjectProductShare".equals(action.getCode())){
			//取得某一个科目行分摊到另一个产品层次结构
			subjectProductShare();
		}else if("saveProductShareLine".equals(action.getCode())){
			//	保存产品分摊明细行
			saveProductShareLine();
		}else if("allProductShare".equals(action.getCode())){
			//所有的产品层次结构的分摊信息
			allProductShare();
		}else if("saveSubjectShareLine".equals(action.getCode())){
			//保存科目级的可变数据
			saveSubjectShareLine();
			
		}else if("autoProductShare".equals(action.getCode())){
			//自动分摊
			autoProductShare();
		}else if("clearProductShare".equals(action.getCode())){
			//清除产品的所有的分摊额
			clearProductShare();
			
		}else if("arithmeticList".equals(action.getCode())){
//		 算法的下拉框列表
			arithmeticList();
				
		}else if("unitList".equals(action.getCode())){
			//		 单位下拉框列表   
			unitList();
			
		}else if("save".equals(action.getCode())){
			IBfpValueObject m=super.save(getValueObject());
			if(!getMActivity().isInProcess()&&getValueObject().getStatus()!=1){
				List list=(List)getBfpActivityContext().get("queryList");
				if(list!=null&&list.size()>1){
					for(Object  obj:list){
						IBfpValueObject bv=(IBfpValueObject)obj;
						if(!bv.getOid().equals(m.getOid())){
							bv.setStatus((short)7);
							getBfpActivityContext().updateItem("queryList",bv);
						}
					}
				}
			}
			
		}else{
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		if("detailDatas".equals(action.getCode())){
			return "none";
		}else if("apportionTypeList".equals(action.getCode())||"productList".equals(action.getCode())
				||"subjectProductShare".equals(action.getCode())
				||"allProductShare".equals(action.getCode())||"saveSubjectShareLine".equals(action.getCode())
				||"saveProductShareLine".equals(action.getCode())||"autoProductShare".equals(action.getCode())
				||"clearProductShare".equals(action.getCode())||"unitList".equals(action.getCode())||"arithmeticList".equals(action.getCode())||"choseCalculator".equals(action.getCode())){
			return "none";
		}else if("exportCost".equals(action.getCode())){
			return "mntexportFile";
		}else if("initialDetail".equals(action.getCode())){
			return super.getExecActionResult(action)+getParameter("shareType");
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	//新建单据时设置计算日期和当前项目
    @Override
	protected IBfpValueObject createNewValueObject() throws BfpException{
		BfpValueObject vo=(BfpValueObject)super.createNewValueObject();
    	try {
			BeanUtils.setProperty(vo, "calculatorDate", new Date(System.currentTimeMillis()));
			BeanUtils.setProperty(vo, "project", getCurrentProject());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return vo;
	}   
	
    @Override
	public void create() throws BfpException{//把科目树当做查询面板，在弹出新建窗口时，去装配明细行
		super.create();
		HdVoucherVO  hbvo=(HdVoucherVO)getValueObject();
		Collection lines=hbvo.getLine(getLineProperty());
		if(lines==null||lines.size()<0){
			Collection<CostSubjectPVO> subjectList=getSubjectList();
			Collection<ProjectProductVO> productList=getProductList();
			if(subjectList!=null){
				for(CostSubjectPVO subject: subjectList){
						IDetailValueObject detailVO=createNewDetailValueObject();
						BfpBeanUtils.setValue(detailVO, "sumOfMoney", new BigDecimal(0), new Class[]{BigDecimal.class});
						BfpBeanUtils.setValue(detailVO, "costSubjectP", subject, new Class[]{});
						
						BfpBeanUtils.setValue(detailVO, "distribution",new BigDecimal(0),new Class[]{BigDecimal.class});
						// The subject's own apportion type becomes the line's starting
						// distribution type, which later picks the area type used for workload and
						// automatic sharing.
						BfpBeanUtils.setValue(detailVO, "distributionType", subject.getApportionType(), new Class[]{Short.class});
						
						
						for(ProjectProductVO product: productList){
							// Share lines get the MClass whose code equals the product-line
							// property name, loaded through getMClassByCode for each product.
							IDetailValueObject pdetailA=createNewDetailValueObject(getMClassByCode(getProductLineProperty()));
							BfpBeanUtils.setValue(pdetailA, "product",product, new Class[]{});
							BfpBeanUtils.setValue(pdetailA, "costSubjectP",subject, new Class[]{});
							BfpBeanUtils.setValue(pdetailA,"distribution",new BigDecimal(0),new Class[]{});
							// Each share line is attached to its subject line before that subject
							// line is added to the header by saveDetail below.
							saveProductShareDetail(pdetailA,detailVO);
						}
						saveDetail(detailVO);
					
					}
				//当前用户有对应员工时，带出计算人和所在部门
				if(getUser().getStaff()!=null){
				BfpBeanUtils.setValue(hbvo, "calculator",getProjectStaffByStaff(getUser().getStaff()), new Class[]{ProjectStaffVO.class});
				BfpBeanUtils.setValue(hbvo, "department",getUser().getStaff().getDepartment(), new Class[]{DepartmentVO.class});
					
				}
			
				enrollOprValueObject(hbvo);
				addInitData("oprValueObject", hbvo);
				enrollCompany(getUser().getCompany());
				setContinueSave();//设置连续保存
			
				getBfpActivityContext().put("oprValueObject",hbvo);
			}
			return;
		}else{
			return;
		}
		
	}
	
	//取得项目的参与人中的此计算人。
	private ProjectStaffVO getProjectStaffByStaff(StaffVO staff) throws BfpException{
		List paramlist=new ArrayList();
		ServiceParam param=new ServiceParam();
		param.setParam(staff);
		param.setParamType(StaffVO.class);
		paramlist.add(param);
		List list=(List)InvokeCtrlService("findInserviceProjectListStaffByStaff", paramlist);
		if(list.size()>0){
			ProjectStaffVO psvo=(ProjectStaffVO)list.get(0);
			return psvo;
		}else{
			return null;
		}
		
	}
	
	/**
	 * Links a subject line to the working header through its parent property and adds it to the
	 * header's subject lines. When the collection is missing, an empty HashSet is first set on the
	 * header, so lines carry no order there; readers sort them by subject code.
	 */
	public void saveDetail(IDetailValueObject detailValueObject)  throws BfpException{
		long startTime=System.currentTimeMillis();
		IHdVO hdVO=(IHdVO)getValueObject();
		try {
			BfpBeanUtils.setValue(detailValueObject, "parent",hdVO, new Class[]{});//设置明细行对应的主行
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}

		if (detailValueObject != null) {
			Collection lines=hdVO.getLine(getLineProperty());//添加新的明细行
			if(lines==null){
				lines=new HashSet();
				BfpBeanUtils.setValue(hdVO, getLineProperty(), lines, new Class[]{Collection.class});
			}
			hdVO.addLine(getLineProperty(), detailValueObject);
		}
	}
	
	/**
	 * Same linking one level down: the share line's parent becomes the subject line. A HashSet is
	 * created under the product-line property when absent, and the share line is added to it.
	 */
	public void saveProductShareDetail(IDetailValueObject pdvo,IDetailValueObject detailValueObject)  throws BfpException{
		
		try {
			BfpBeanUtils.setValue(pdvo, "parent",detailValueObject, new Class[]{});//设置明细行对应的主行
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}

		if (detailValueObject != null) {
			Collection lines=(Collection)BfpBeanUtils.getValueByProperty(detailValueObject,getProductLineProperty());//添加新的明细行
			if(lines==null){
				lines=new HashSet();
				BfpBeanUtils.setValue(detailValueObject, getProductLineProperty(), lines, new Class[]{Collection.class});
			}
			detailValueObject.addLine(getProductLineProperty(), pdvo);
		}
	}
	
	/**
	 * Builds a blank share line from the subclass factory with the detail MClass and initial
	 * values. Its oid is the current time in milliseconds and its oprStatus is 1. Any failure is
	 * wrapped with the detail class code in the message.
	 */
	protected IDetailValueObject createNewProductShareDetail()throws BfpException{
		IDetailValueObject detailValueObject=null;
		try {
			detailValueObject = (IDetailValueObject)newProductShareLineVO();
			detailValueObject.setMClass(getDetailMClass());
			BfpValueObjectUtils.initialVO(detailValueObject, getServiceInvoker());
			detailValueObject.setOid(String.valueOf((new java.util.Date()).getTime()));
			detailValueObject.setOprStatus((short)1);
			return detailValueObject;
		} catch (Exception ex) {
			throw new BfpException(getDetailMClass().getCode() + "VO class initial error!", ex);
		}

	}
	
	@SuppressWarnings("unchecked")
	private Collection<ProductAreaVO> getAreaList() throws BfpException{
		
		String projectOid=BfpBeanUtils.getValueByProperty(getValueObject()==null?getCurrentValueObject():getValueObject(), "project.oid").toString();
		
		Collection<ProductAreaVO> areaList=(Collection<ProductAreaVO>)getBfpActivityContext().get(projectOid+"_areaList");
		
		if(areaList==null||areaList.size()<0){
			List paramList=new ArrayList();
			ServiceParam oidparam=new ServiceParam();
			oidparam.setParam(projectOid);	
			oidparam.setParamType(String.class);	
			paramList.add(oidparam);
			
			areaList=(Collection<ProductAreaVO>)InvokeCtrlService("findByProjectOid", paramList);
			getBfpActivityContext().put(projectOid+"_areaList", areaList);
		}
			
		return areaList;
	}
	
	@SuppressWarnings("unchecked")
	private Collection<CostSubjectPVO> getSubjectList() throws BfpException{
		
		String projectOid=getCurrentProjectOid();
		
		Collection<CostSubjectPVO> subjectList=(Collection<CostSubjectPVO>)getBfpActivityContext().get(projectOid+"_subjectList");
		
		if(subjectList==null||subjectList.size()<0){
			List paramList=new ArrayList();
			ServiceParam oidparam=new ServiceParam();
			oidparam.setParam(projectOid);
			oidparam.setParamType(String.class);
			paramList.add(oidparam);
			
			oidparam=new ServiceParam();
			oidparam.setParam(this.getCompany().getOid());
			oidparam.setParamType(String.class);
			paramList.add(oidparam);
			
			subjectList=(Collection<CostSubjectPVO>)InvokeCtrlService("findSubjectByProjectOid", paramList);
			getBfpActivityContext().put(projectOid+"_subjectList", subjectList);
		}
		return subjectList;
	}
	
	//取得项目的产品层次结构
	@SuppressWarnings("unchecked")
	private Collection<ProjectProductVO> getProductList() throws BfpException{
		
		Collection<ProjectProductVO> productList=null;
		
		String poid=this.getCurrentProject().getOid();
		if(poid==null||"".equals(poid)){
			throw new BfpException("没有指定项目,请选择相应的项目。");
		}else{
			productList=(Collection<ProjectProductVO> )getBfpActivityContext().get(poid+"_productList");
			if(productList!=null&&productList.size()>0){
				return productList;
			}else{
				List paramList=new ArrayList();
				ServiceParam mcode=new ServiceParam();
				mcode.setParam((new ProjectProductVO()).getMClassValueObjectCode());// 装配编号.
				mcode.setParamType(String.class);
				
				ServiceParam projectOid=new ServiceParam();
				projectOid.setParam(poid);
				projectOid.setParamType(String.class);
				
				paramList.add(mcode);
				paramList.add(projectOid);
				productList=(Collection<ProjectProductVO> )InvokeCtrlService("findByProject", paramList);
				getBfpActivityContext().put(poid+"_productList", productList);
				return productList;
			}
		}
	
	}
	
	//加载页面上的一些数据，使计算先后效率比较高
	private void initdata()throws BfpException{
	
		List mlist=(List)this.findMeasureUnitList();
		this.getBfpActivityContext().put("MeasureUnitList", mlist);
		
		Collection<ProductAreaVO> areaList=getAreaList();
		this.getBfpActivityContext().put("productarealist", areaList);
		
		// Enumeration maps have Short keys mapping to display labels; rendering looks them up with
		// the line's type value.
		Map apportionTypelist=findEnumerationByCode("ApportionType");
		getBfpActivityContext().put("apportionTypelist", apportionTypelist);
		
		Map apportioncode=findEnumerationByCode("BA0912141416292903");//取得分摊算法枚举
		getBfpActivityContext().put("apportioncode", apportioncode);
		
		Collection<ProductAreaVO> arealist=getAreaList();
		getBfpActivityContext().put("arealist", arealist);
	}
	
	/**
	 * Removes the five keys set by initdata. The project-keyed caches behind them stay, so the
	 * next detail request rebuilds these entries from those caches.
	 */
	private void removedata() throws BfpException{
		this.getBfpActivityContext().remove("MeasureUnitList");
		this.getBfpActivityContext().remove("productarealist");
		this.getBfpActivityContext().remove("apportionTypelist");
		this.getBfpActivityContext().remove("apportioncode");
		this.getBfpActivityContext().remove("arealist");
	}
	
	//从页面中取得成本明细行的数据，装配到对象中，并将对象，转换为XML从流中流出
	private void detailDatas() throws  IOException, BfpException{
		
		StringBuilder rtn=new StringBuilder();
		initdata();
		parseDetailXML(rtn,"");
		removedata();
		responseWriter(rtn.toString());
		
	}
	
	/**
	 * The apportion-type option XML is cached in application scope under "apporTypeListXML". It is
	 * therefore built once and shared by every user of the application until the application scope
	 * is cleared.
	 */
	private void apportionTypeList() throws BfpException{
		String rtnStr=(String)ActionContext.getContext().getApplication().get("apporTypeListXML");
		if(rtnStr==null){
			rtnStr=getEnumXMLStringByCode("ApportionType");
			ActionContext.getContext().getApplication().put("apporTypeListXML", rtnStr);
		}
		responseWriter(rtnStr);
	
	}

	/**
	 * Same application-scope caching as apportionTypeList, under "arithmeticListXml", for the
	 * algorithm enumeration with the same code used in initdata.
	 */
	private void arithmeticList() throws BfpException{
		String rtnStr=(String)ActionContext.getContext().getApplication().get("arithmeticListXml");
		if(rtnStr==null){
			rtnStr=getEnumXMLStringByCode("BA0912141416292903");
			ActionContext.getContext().getApplication().put("arithmeticListXml", rtnStr);
		}
		responseWriter(rtnStr);
	
	}
	
	/**
	 * Writes the text as text/html in GBK and flushes without closing the writer. A failure to get
	 * the writer is only printed, so the client then gets an empty body.
	 */
	private void responseWriter(String rtnData){
		HttpServletResponse res=getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out=null;
		try {
			out = res.getWriter();
			out.print(rtnData); 
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(out!=null){
				out.flush();
			}
			
		}
	}
	
	/**
	 * Renders an enumeration as option XML, one child per entry in the map's key order. For
	 * example, a map {1 → "Area"} gives <Object><Object name="Area" value="1"/></Object>.
	 */
	private String getEnumXMLStringByCode(String enumCode) throws BfpException{

		StringBuilder rtn=new StringBuilder();
		
	    rtn.append("<Object>");
	    Map<Short,String> enumMap=findEnumerationByCode(enumCode);
	    for(Short value:enumMap.keySet()){
	    	rtn.append("<Object name=\"").append(enumMap.get(value));
	    	rtn.append("\" value=\"").append(value);
	    	rtn.append("\"/>");
	    }
	    rtn.append("</Object>");
	    
	    return rtn.toString();
	
	}
	
	/**
	 * Depth-first XML for the subject tree: each line's open tag is followed by its children's
	 * nodes and then its closing tag. For example, "0001" with child "00010002" gives <Object
	 * id="0001"…><Object id="00010002"…></Object></Object>. An empty struId starts at the top
	 * level.
	 */
	private void parseDetailXML(StringBuilder xmlBuf,String struId) throws BfpException{
		
		List<BfpValueObject> list=loadLines(struId);
		if(list==null||list.size()<=0)return;
		for(BfpValueObject palvo: list){
			xmlBuf.append(parseObjectToOpenNode(palvo));
			parseDetailXML(xmlBuf,BfpBeanUtils.getValueByProperty(palvo, "costSubjectP.struId").toString());
			xmlBuf.append("</Object>");
		}
		
	}
	
	/**
	 * Sorts subject lines by subject code, ignoring case.
	 */
	DetailComparator subjectLineComparator=new DetailComparator("costSubjectP.code");
	
	/**
	 * Sorts share lines by product code.
	 */
	DetailComparator productLineComparator=new DetailComparator("product.code");
	
	/**
	 * Sorts project products by their struId string.
	 */
	DetailComparator productComparator=new DetailComparator("struId");
	
	/**
	 * Compares two objects by the toString of a property path, ignoring case. It is used for
	 * codes, struIds and names, so numeric codes sort as text.
	 */
	private class DetailComparator implements Comparator<BfpValueObject>{
	
		private String sortedProperty=null;
		
		public DetailComparator(String sortedProperty){
			this.sortedProperty=sortedProperty;
		}
		
		@Override
		public int compare(BfpValueObject o1, BfpValueObject o2) {
			
			return BfpBeanUtils.getValueByProperty(o1, sortedProperty).toString().compareToIgnoreCase(BfpBeanUtils.getValueByProperty(o2, sortedProperty).toString());
		
		}
		
	}
	
	/**
	 * Gives the subject lines directly under a struId, sorted by subject code. An empty or null
	 * struId selects lines whose subject struId has at most four characters. Otherwise it selects
	 * lines whose struId without its last four characters equals the given one, so "0001" matches
	 * "00010003" but not "000100030001". A header without a line collection gives null.
	 */
	private List loadLines(String struId){
		HdVoucherVO pavo=(HdVoucherVO)this.getValueObject();
		Collection<BfpValueObject> lineList=(Collection<BfpValueObject>)BfpBeanUtils.getValueByProperty(pavo, getLineProperty());
		if(lineList==null){
			return null;
		}else{
			List list=new ArrayList();
			if(struId==null||"".equals(struId)){
				for(Iterator it=lineList.iterator();it.hasNext();){
					BfpValueObject palvo=(BfpValueObject)it.next();
					if(BfpBeanUtils.getValueByProperty(palvo, "costSubjectP.struId").toString().length()<=4){
						list.add(palvo);
					}
				}
			}else{
				for(BfpValueObject palvo: lineList){
					String subStruId=BfpBeanUtils.getValueByProperty(palvo, "costSubjectP.struId").toString();
					if(subStruId.substring(0,subStruId.length()-4).equals(struId)){
						list.add(palvo);
					}
				}
			}
			Collections.sort(list, this.subjectLineComparator);
			return list;
		}
	}
	
	/**
	 * Cache key for the measure-unit list, separate from "MeasureUnitList", which initdata uses
	 * for the short-lived rendering copy.
	 */
	private static final String MEASUREUNITLIST="measureUnitList";
	@SuppressWarnings("unchecked")
	private Collection getBfpObjectListByProperties(String className,String properyty,Collection value){

		Collection dataList=null;
		ArrayList paramList=new ArrayList();
		
		ServiceParam param1=new ServiceParam();
		param1.setParam(className);
		param1.setParamType(String.class);
		paramList.add(param1);
		
		ServiceParam param2=new ServiceParam();
		param2.setParam(properyty);
		param2.setParamType(String.class);
		paramList.add(param2);
		
		ServiceParam param3=new ServiceParam();
		param3.setParam(value);
		param3.setParamType(Collection.class);
		paramList.add(param3);
		
		try {
			dataList=(java.util.Collection)InvokeCtrlService("findCostByProperty", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
			dataList=null;
		}
		return dataList;
		
	}
	@SuppressWarnings("unchecked")
	private Collection findMeasureUnitList() throws BfpException{
		
		Collection measureUnitList=null;
		measureUnitList=(Collection)this.getBfpActivityContext().get(MEASUREUNITLIST);
		if(measureUnitList==null){
			List paramList=new ArrayList();
			
			measureUnitList=this.getBfpObjectListByProperties("MeasureUnitVO", "", paramList);
			this.getBfpActivityContext().put(MEASUREUNITLIST, measureUnitList);
		}
		return measureUnitList;
	}
	
	/**
	 * Suffix added to the voucher oid to build the activity-context key for
	 * getAllProducShareDetailList.
	 */
	private static final String ALLPRODUCTSHARELIST="allProductShareList";
	//将科目行的对象内容，转换为节点
	private String parseObjectToOpenNode(BfpValueObject hbdvo) throws BfpException{
		
		StringBuilder node=new StringBuilder();
		short apportionType=(Short)BfpBeanUtils.getValueByProperty(hbdvo, "distributionType");
		
		if(apportionType==-1){
			apportionType=(Short)BfpBeanUtils.getValueByProperty(hbdvo, "costSubjectP.apportionType");
			BfpBeanUtils.setValue(hbdvo, "distributionType", apportionType, new Class[]{Short.class});
		}
		
		short arithmetic=(Short)BfpBeanUtils.getValueByProperty(hbdvo, "arithmetic");
		
		// Algorithm codes of zero or less are shown as 1.
		if(arithmetic<=0){
			arithmetic=1;
		}
		
		MeasureUnitVO munit=(MeasureUnitVO)BfpBeanUtils.getValueByProperty(hbdvo, "unit");
		
		// unitOid is only filled when the default unit is taken here; a line that already has a
		// unit is sent with an empty unitOid.
		String munitName="";
		String munitOid="";
		if(munit==null){
			List mlist=(List)getBfpActivityContext().get("MeasureUnitList");
			if(mlist!=null&&mlist.size()>0){
				munit=(MeasureUnitVO)mlist.get(0);
				BfpBeanUtils.setValue(hbdvo, "unit", munit, new Class[]{munit.getClass()});
				munitName=munit.getName();
				munitOid=munit.getOid();
			}else{
				munit=null;
			}
		}
		//限制科目金额，只能有两位小数位，否则四舍五入
		BigDecimal sumOfMoney=(BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "sumOfMoney");
		if(sumOfMoney==null){
			sumOfMoney=(new BigDecimal(0)).setScale(2);
		}
		//从页面传回的数据，转换为页面OBJECT之后，自动转换为 科学计数法显示 0E+8，此方法保证为正常显示
		sumOfMoney=sumOfMoney.setScale(2,BigDecimal.ROUND_HALF_UP);
		sumOfMoney=sumOfMoney.setScale(2,BigDecimal.ROUND_HALF_UP);
		
		BfpValueObject product=(BfpValueObject)BfpBeanUtils.getValueByProperty(hbdvo, "product");
		// With no product on the line the struId stays empty, and getAreaLineByStruId then sums
		// the leaf areas of the whole project.
		String linProductStruId="";
		if(product!=null){
			linProductStruId=(String)BfpBeanUtils.getValueByProperty(product, "struId");
		}
		
		Short distributionType=(Short)BfpBeanUtils.getValueByProperty(hbdvo, "distributionType");
		
		Object productShareLine=BfpBeanUtils.getValueByProperty(hbdvo, "product");
		
		BigDecimal buildingArea= getAreaLineByStruId(linProductStruId,(short)1);//获取建筑面积	
		BigDecimal sellArea= getAreaLineByStruId(linProductStruId,(short)3);//获取可售面积	
		BigDecimal workload=getAreaLineByStruId(linProductStruId,distributionType);//按分摊类型获取工程量
		
		
		BigDecimal sellUnit=null;
		BigDecimal buildingUnit=null;
		
		if(buildingArea!=null&&buildingArea.compareTo(new BigDecimal(0))>0){//如果建筑面积不为空或者大于0则计算单方
			// For example, an amount of 1000.00 over a building area of 300 gives a building unit
			// cost of 3.33.
			buildingUnit=sumOfMoney.divide(buildingArea,2,BigDecimal.ROUND_HALF_UP);
		}else{
			buildingUnit=(new BigDecimal(0)).setScale(2);
		}
		
		if(sellArea!=null&&sellArea.compareTo(new BigDecimal(0))>0){
			sellUnit=sumOfMoney.divide(sellArea,2,BigDecimal.ROUND_HALF_UP);
		}else{
			sellUnit=(new BigDecimal(0)).setScale(2);
		}
		if(buildingArea==null){
			buildingArea=(new BigDecimal(0)).setScale(2);
		}
		
		BigDecimal price =(new BigDecimal(0)).setScale(2);
		 if(workload!=null&&workload.compareTo(new BigDecimal(0))>0){
			 // Price is the amount per unit of workload, for example 1000.00 over a workload of
			 // 400 gives 2.50.
			 price=sumOfMoney.divide(workload,2,BigDecimal.ROUND_HALF_UP);
		 }
		
		
		BigDecimal alreadyAmount=(BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "alreadyAmount");
		
		//成本科目名称 科目ID 计算金额 建筑单方  可售单方 计算方法 乘数 单价 量纲 分摊方式 已分摊金额
		node.append("<Object costSubject=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "costSubjectP.name")))).append("\" ").append("id=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "costSubjectP.struId")).append("\" ")
		
		.append("amount=\"").append(sumOfMoney).append("\" ");
		// Needs the map initdata put under "apportionTypelist"; a type with no label renders as an
		// empty attribute.
		String appType=(String)((Map)getBfpActivityContext().get("apportionTypelist")).get(apportionType);
		node
		.append("apportionType=\"").append(appType==null?"":appType).append("\" ")
		.append("alreadyAmount=\"").append(alreadyAmount.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ")
		.append("arithmetic=\"").append(((Map)getBfpActivityContext().get("apportioncode")).get(arithmetic)).append("\" ")
		.append("price=\"").append(price.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ")
		.append("unit=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "unit")).append("\" ")
		.append("workload=\"").append(workload==null?"0.00":workload.setScale(2,BigDecimal.ROUND_HALF_UP))
		
		.append("\" ").append("buildingUnit=\"").append(buildingUnit.setScale(2)).append("\" ").append("sellUnit=\"").append(sellUnit.setScale(2))
		.append("\" ").append("buildingArea=\"").append(buildingArea.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ").append("sellArea=\"").append(sellArea==null?"0.00":sellArea.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ").append("unitOid=\"").append(munitOid).append("\" ")
		.append("product=\"").append(BfpBeanUtils.getValueByProperty(hbdvo, "product.oid")).append("\" ").append("productName=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "product.name")))).append("\">");
		
		return node.toString();
		
	}
	
	/**
	 * Depth-first XML of one subject line's share lines under a product struId, skipping lines
	 * with status 3. Children come from loadProductLines(struId, subjectLine), so they are sorted
	 * by product code.
	 */
	private void parseProductXML(StringBuilder xmlBuf,String struId,IHdVO subjectLine) throws BfpException{
		
		List<BfpValueObject> list=null;
		list=loadProductLines(struId,subjectLine);
		if(list==null||list.size()<=0)return;
		for(BfpValueObject palvo: list){
			if(palvo.getOprStatus()==3){
				continue;
			}
			xmlBuf.append(parseProductToOpenNode(palvo));
			parseProductXML(xmlBuf,(String)BfpBeanUtils.getValueByProperty(palvo, "product.struId"),subjectLine);
			xmlBuf.append("</Object>");
		}
		
	}

	@SuppressWarnings("unchecked")
	private String parseProductToOpenNode(IBfpValueObject hbdvo) throws BfpException{
		
		StringBuilder node=new StringBuilder();
		
		BigDecimal amount=(BigDecimal)BfpBeanUtils.getValueByProperty(hbdvo, "distribution");
		
		String struid=(String)BfpBeanUtils.getValueByProperty(hbdvo, "product.struId");
		String remark=(String)BfpBeanUtils.getValueByProperty(hbdvo, "remark");
		
		node.append("<Object product=\"").append(StringUtils.escapeXMLstr(String.valueOf(BfpBeanUtils.getValueByProperty(hbdvo, "product.name")))).append("\" ").append("id=\"").append(struid).append("\" ")
		.append("amount=\"").append(amount.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ").append("workload=\"");
		
		Object distributionType= BfpBeanUtils.getValueByProperty(hbdvo, "parent.distributionType");
		if(distributionType!=null){
			BigDecimal workload=getAreaLineByStruId(struid,(Short)distributionType);
			workload= (workload==null?BigDecimal.ZERO:workload.setScale(2,BigDecimal.ROUND_HALF_UP));
			node.append(workload);
		}else{
			node.append(BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP));
		}
		node.append("\" remark=\"").append(remark==null?"":StringUtils.escapeXMLstr(String.valueOf(remark))).append("\">");			
		return node.toString();
		
	}

	/**
	 * Depth-first XML over the project's product tree rather than share lines. Each node shows the
	 * product's total share across all subject lines, using parseProductLineToOpenNode.
	 */
	private void parseProductLineXML(StringBuilder xmlBuf,String struId) throws BfpException{
		
		
		List<ProjectProductVO> list=null;
		list=loadProductLines(struId);
		
		if(list==null||list.size()<=0)return;
		for(ProjectProductVO palvo: list){
			xmlBuf.append(parseProductLineToOpenNode(palvo));
			parseProductLineXML(xmlBuf,palvo.getStruId());
			xmlBuf.append("</Object>");
		}
		
	}
	
	
	/**
	 * Direct children among the project's products: those whose struId is exactly four characters
	 * longer than struId and starts with it. With "" this gives the four-character roots, and
	 * "0001" gives "00010002". The result is sorted by struId and is empty, never null.
	 */
	private List loadProductLines(String struId) throws BfpException{
		
		List list=new ArrayList();
		
		Collection productList=getProductList();
		if(productList!=null&&productList.size()>0){
			Iterator iter=productList.iterator();
			for (;iter.hasNext();) {
				ProjectProductVO ppvo=(ProjectProductVO)iter.next();
				String pstruid=ppvo.getStruId();
				if(struId.length()+4==pstruid.length()&&pstruid.substring(0,pstruid.length()-4).equals(struId)){
					list.add(ppvo);
				}
			}
		
		}
		
		Collections.sort(list, this.productComparator);
		return list;
		
	}
	
	/**
	 * Open tag for a product: name, struId, the total share summed by getTotalProductAmt, and
	 * building and sellable area rounded to two places, with 0 when an area is missing.
	 */
	private String parseProductLineToOpenNode(ProjectProductVO ppvo) throws BfpException{
		
		StringBuilder node=new StringBuilder();
		String struid=ppvo.getStruId();
		node.append("<Object product=\"").append(StringUtils.escapeXMLstr(ppvo.getName())).append("\" ").append("id=\"").append(struid).append("\" ");
		
		BigDecimal amount=getTotalProductAmt(ppvo.getOid());
		
		amount=(amount==null?BigDecimal.ZERO:amount);
		node.append("amount=\"").append(amount.setScale(2,BigDecimal.ROUND_HALF_UP)).append("\" ").append("buildingArea=\"");
		
		
		BigDecimal buildingArea=getAreaLineByStruId(struid,(short)1);
		
		buildingArea=(buildingArea==null?BigDecimal.ZERO:buildingArea.setScale(2,BigDecimal.ROUND_HALF_UP));
		node.append(buildingArea);
		node.append("\" saleableArea=\"");
		
		BigDecimal sellArea=getAreaLineByStruId(struid,(short)3);
		sellArea=(sellArea==null?BigDecimal.ZERO:sellArea.setScale(2,BigDecimal.ROUND_HALF_UP));
		node.append(sellArea);
		node.append("\">");
		return node.toString();
		
	}
	
	@Override
	protected IDetailValueObject getCurrentDetailValueObject() throws BfpException {
		String struId=this.getParameter("subjectStruId");
		IDetailValueObject detailValueObject=null;
		
		if(struId!=null){
			Collection lines=this.getValueObject()==null?null:(Collection)BfpBeanUtils.getValueByProperty(getValueObject(), getLineProperty().toString());
			if(lines==null) return null;
			for(Iterator it=lines.iterator();it.hasNext();){
				IDetailValueObject detailVO=(IDetailValueObject)it.next();
				if(detailVO.getOprStatus() == 3)	continue;
				if(BfpBeanUtils.getValueByProperty(detailVO, "costSubjectP.struId".toString()).equals(struId)){
					detailValueObject=detailVO;
					break;
				}
			}
		}

		return detailValueObject;
	}
	
	//加载叶子科目下的产品层次节点信息
	private List loadProductLines(String struId,IHdVO hdvo) throws BfpException{
		 
		List list=new ArrayList();
		
		Collection productList=hdvo.getLine(getProductLineProperty());
		
		if(productList!=null&&productList.size()>0){
			Iterator iter=productList.iterator();
			for (;iter.hasNext();) {
				IBfpValueObject valueObject=(IBfpValueObject)iter.next();
				if(valueObject.getOprStatus()!=3){
					String pstruid=(String)BfpBeanUtils.getValueByProperty(valueObject, "product.struId");
					if(struId.length()+4==pstruid.length()&&pstruid.substring(0,pstruid.length()-4).equals(struId)){
						list.add(valueObject);
					}
				}
				
				
			}
		
		}
		
		Collections.sort(list, this.productLineComparator);
		return list;
	}
	
	/**
	 * Loads the project named by the activity's project oid with "findByPrimaryKey" on every call.
	 * It throws when no project oid is set.
	 */
	protected ProjectVO getCurrentProject() throws BfpException{
		ProjectVO project=null;
		String poid=this.getCurrentProjectOid();
		List paramList=new ArrayList();
		ServiceParam mCode=new ServiceParam();
		mCode.setParam((new ProjectVO()).getMClassValueObjectCode());
		mCode.setParamType(String.class);
		
		ServiceParam projectOid=new ServiceParam();
		projectOid.setParam(poid);
		projectOid.setParamType(String.class);
		
		paramList.add(mCode);
		paramList.add(projectOid);
		
		project=(ProjectVO) InvokeCtrlService("findByPrimaryKey",paramList);
		return project;
	}
	
	/**
	 * Project oid chosen for this activity. A null or empty value stops the caller with a user
	 * message instead of returning.
	 */
	private String getCurrentProjectOid() throws BfpException{
		String poid=(String)this.getBfpActivityContext().get("projectOid");
		if(poid==null||"".equals(poid)){
			throw new BfpException("目前您没有指定操作的项目,请选择一个项目!");
		}else{
			return poid;
		}
		
	}
	
	/**
	 * Asks "findEnumByCode" for an enumeration. Callers treat the result as a map from Short codes
	 * to labels.
	 */
	private Map findEnumerationByCode(String enumCode) throws BfpException{
		List paramList=new ArrayList();
		
		ServiceParam param=new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		Map result=(Map)InvokeCtrlService("findEnumByCode",paramList);
		
		return result;
	
	}
	/**
	 * Delegates to HCommonUtil for the label of an enumerated property of the object.
	 */
	public String getEnumString(IBfpValueObject obj,String key) throws BfpException{
		
		return HCommonUtil.getEnumString(obj, key);
	}

	
	/**
	 * Writes the whole project product tree as nested XML with id, code, name and project name,
	 * wrapped in one root <Object >.
	 */
	private void productList()  throws BfpException{
		
		StringBuilder xmlbuf=new StringBuilder();
		xmlbuf.append("<Object >");
		parseProductListXML(xmlbuf,"");
		xmlbuf.append("</Object>");
		HttpServletResponse res=getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out=null;
		
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
	     }
	}
	
	/**
	 * Returns the share subtree of one subject line under a chosen product. The subject line comes
	 * from subjectStruId and the product from productId among the project products. If the subject
	 * line has no share lines with a status other than 3, it first gets a zero share line for
	 * every project product. When the product is found, its own share node wraps the subtree;
	 * otherwise the subtree starts at the top level.
	 */
	private void subjectProductShare() throws BfpException{
		StringBuffer buffer=new StringBuffer();
		StringBuilder xmlbuf=new StringBuilder();
		String productId=this.getParameter("productId");
		String subjectStruId=this.getParameter("subjectStruId");
		
		String shareAmount=this.getParameter("shareAmount");
		
		IBfpValueObject bvo=this.getValueObject();
		
		
		Collection<ProjectProductVO> products=this.getProductList();
		
		//查找该产品
		ProjectProductVO product=(ProjectProductVO) this.findObjectByPropertyAtLines(products, "oid", productId);
		
		// An unknown or missing productId leaves the struId empty, so parseProductXML below starts
		// from the top-level products.
		String struid=product==null?"":product.getStruId();
		
		Collection subjectLines=(Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		
		//查找该明细行
		IHdVO subjectLine=(IHdVO)this.findObjectByPropertyAtLines(subjectLines, "costSubjectP.struId", subjectStruId);
		
		Collection productList=subjectLine.getLine(getProductLineProperty());
		//do add operation
		if(productList==null||productList.size()==0||this.getProductShareListBySubject(subjectLine).size()==0){	//直接分摊，分摊到这里，产品分摊已经不再准许分摊（父分摊），要求只能分摊（子分摊）
			for(ProjectProductVO ppvo: products){
					IDetailValueObject pdetailA=createNewDetailValueObject(getMClassByCode(getProductLineProperty()));
				
					BfpBeanUtils.setValue(pdetailA, "product",ppvo, new Class[]{});
					
					BfpBeanUtils.setValue(pdetailA, "costSubjectP",BfpBeanUtils.getValueByProperty(subjectLine, "costSubjectP"), new Class[]{});
					
					BfpBeanUtils.setValue(pdetailA,"distribution",new BigDecimal(0),new Class[]{});
					saveProductShareDetail(pdetailA,(IDetailValueObject)subjectLine);
				}
			
		}
		
		parseProductXML(xmlbuf,struid,subjectLine);
		if(!struid.equals("")){
			//产品不为空
			Collection productShares=subjectLine.getLine(getProductLineProperty());
			IBfpValueObject bfpValueObject=this.findObjectByPropertyAtLines(productShares, "product.struId", struid);
			
			buffer.append(parseProductToOpenNode(bfpValueObject)).append(xmlbuf.toString()).append("</Object>");
					
		}else{
			buffer.append(xmlbuf.toString());
		}
		
		// Only the short-lived area key is removed here; the share lines added above stay on the
		// subject line.
		this.removeSubjectProduct();

		HttpServletResponse res=getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out=null;
		
		try {
			out = res.getWriter();
			out.print(buffer.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
	     }
	}
	
	/**
	 * Recursive XML of products for a picker, each node with oid, code, name and project name;
	 * children come from getShowProductList.
	 */
	private void parseProductListXML(StringBuilder xmlbuf,String struId) throws BfpException{
		
		List list=getShowProductList(struId);
		if(list==null||list.size()<=0)return;
		
		for(Object obj: list){
			
			xmlbuf.append("<Object id=\"").append(BfpBeanUtils.getValueByProperty(obj, "oid"))
			                    .append("\" productCode=\"").append(BfpBeanUtils.getValueByProperty(obj, "code"))
			                    .append("\" productName=\"").append(BfpBeanUtils.getValueByProperty(obj, "name"))
			                    .append("\" productProject=\"").append(BfpBeanUtils.getValueByProperty(obj, "project.name")).append("\">");
			parseProductListXML(xmlbuf,BfpBeanUtils.getValueByProperty(obj,"struId").toString());
			xmlbuf.append("</Object>");
		}
		
	}
	
	/**
	 * Products directly under struId, sorted by name. A blank struId selects struIds of at most
	 * four characters; otherwise it compares each struId minus its last four characters with
	 * struId.
	 */
	private List getShowProductList(String struId) throws BfpException{
		
		List productList=new ArrayList();
		Collection allProductList=getProductList();
		if(struId==null||"".equals(struId.trim())){
			for(Object obj: allProductList){
				if(BfpBeanUtils.getValueByProperty(obj, "struId").toString().length()<=4){
					productList.add(obj);
				}
			}
		}else{
			for(Object obj: allProductList){
				String subStruId=BfpBeanUtils.getValueByProperty(obj, "struId").toString();
				subStruId=subStruId.substring(0,subStruId.length()-4);
				if(struId.equals(subStruId)){
					productList.add(obj);
				}
			}
		}
		
		Collections.sort(productList, new DetailComparator("name"));
		return productList;
		
	}
	
	/**
	 * Writes the project product tree with each product's total share, loading the area list into
	 * the context first and removing it afterwards.
	 */
	private void allProductShare() throws BfpException{
		StringBuilder xmlbuf=new StringBuilder();
		initSubjectProduct();
		parseProductLineXML(xmlbuf,"");
		removeSubjectProduct();
		HttpServletResponse res=getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out=null;
		
		try {
			out = res.getWriter();
			out.print(xmlbuf.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
	     }
	}
	
	@SuppressWarnings("unchecked")
	private Collection getAllProducShareDetailList() throws BfpException{
		IBfpValueObject bvo;
		Collection allproduct=(Collection)this.getBfpActivityContext().get(this.getValueObject().getOid()+ALLPRODUCTSHARELIST);
		
		if(allproduct==null){
				allproduct=new ArrayList();
				Collection productList=this.getProductList();
				for(Object obj: productList){
					
					bvo=this.createNewProductShareDetail();
					BfpBeanUtils.setValue(bvo, "product", obj, new Class[]{});
					BfpBeanUtils.setValue(bvo, "distribution", new BigDecimal(0), new Class[]{});
					BfpBeanUtils.setValue(bvo, "remark", " ", new Class[]{});
					allproduct.add(bvo);
				}
				
				this.getBfpActivityContext().put(this.getValueObject().getOid()+ALLPRODUCTSHARELIST, allproduct);
				return allproduct;		
		}else{
			return allproduct;
		}
		
	}
	
	/**
	 * Same "findCostByProperty" query as getBfpObjectListByProperties, but it returns only the
	 * first result. An empty or failed query gives null.
	 */
	private BfpValueObject findBfpValueObjectByOid(String className,String properyty,Collection value) throws BfpException{

		List dataList=null;
		ArrayList paramList=new ArrayList();
		
		ServiceParam param1=new ServiceParam();
		param1.setParam(className);
		param1.setParamType(String.class);
		paramList.add(param1);
		
		ServiceParam param2=new ServiceParam();
		param2.setParam(properyty);
		param2.setParamType(String.class);
		paramList.add(param2);
		
		ServiceParam param3=new ServiceParam();
		param3.setParam(value);
		param3.setParamType(Collection.class);
		paramList.add(param3);
		
		try {
			dataList=(List)InvokeCtrlService("findCostByProperty", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		if(dataList!=null&&dataList.size()>0){
			BfpValueObject bvo=(BfpValueObject)dataList.get(0);
			return bvo;
		}
		return null;
		
	}
	
	/**
	 * Rolls a change up the tree. It finds the line that is struId's direct parent, sets property
	 * on it to the sum of that parent's children from findNextLineByStruid, with null amounts
	 * counted as zero, then repeats for the parent's own parent. A null or four-character struId
	 * stops at once. For example, editing "000100020003" updates "00010002" and then "0001". The
	 * parent is marked 2 unless the header's status is 1.
	 */
	private void updateParent(String struId,String property,String struidProperty,String lineProperty){
		
		if(struId==null||struId.length()==4)	return;
		
		IBfpValueObject pavo=this.getValueObject();
		
		Collection lineList=(Collection)BfpBeanUtils.getValueByProperty(pavo, lineProperty);
		if(lineList!=null&&lineList.size()>0){
			 
			for(Iterator it=lineList.iterator();it.hasNext();){
					BfpValueObject palvo=(BfpValueObject)it.next();
					String subjectId=(String)BfpBeanUtils.getValueByProperty(palvo, struidProperty);
					if(palvo.getOprStatus()==3){
						continue;
					}else if(struId.length()==subjectId.length()+4&&struId.substring(0,struId.length()-4).equals(subjectId)){
						//找到父分摊行
						//若为父分摊行，则将所有儿子分摊总和放入到父分摊行的属性中
						
						List list=findNextLineByStruid(subjectId);
						BigDecimal total=BigDecimal.ZERO;
						// When no children are found, the parent keeps its value, but the rollup
						// still goes on to the next level.
						if(list.size()>0){//如果找到子分摊行
							for(Object obj: list){
								BigDecimal amt=(BigDecimal)BfpBeanUtils.getValueByProperty(obj, property);
								total=total.add(amt==null?BigDecimal.ZERO:amt);  
							}
							
							BfpBeanUtils.setValue(palvo, property, total, new Class[]{});
							if(pavo.getOprStatus()!=1){//增加主行的判断
								palvo.setOprStatus((short)2);
							}
						}
						updateParent(subjectId,property,struidProperty,lineProperty);
						break;
						
					}
			 }	
	   }
	}
	
	/**
	 * Subject lines directly under struid: those whose costSubjectP.struId is four characters
	 * longer and begins with struid, skipping status 3. The result is empty, never null.
	 */
	private List findNextLineByStruid(String struid){
		List list=new ArrayList();
		IBfpValueObject bfpValueObject=this.getValueObject();
		Collection lineList=(Collection)BfpBeanUtils.getValueByProperty(bfpValueObject, this.getLineProperty());
		if(lineList!=null&&lineList.size()>0){
			for(Iterator it=lineList.iterator();it.hasNext();){
					BfpValueObject palvo=(BfpValueObject)it.next();
					String subjectId=(String)BfpBeanUtils.getValueByProperty(palvo, "costSubjectP.struId");
					if(palvo.getOprStatus()==3){
						continue;
					}else if(struid.length()==subjectId.length()-4&&subjectId.substring(0,struid.length()).equals(struid)){
						//找到子分摊行
						list.add(palvo);
					}
			 }	
			return list;
	   }
		return list; 
	
	}
	
	/**
	 * Applies one edited cell of a subject line. Parameters changeType, struId, property and val
	 * must be present and must not be the text "null", or nothing changes. "decimal" sets a number
	 * and rolls it up. A changed "amount" also clears alreadyAmount and removes the line's shares.
	 * "string" sets text. "ref" with property "product" sets or clears the line's product and
	 * replies with the areas. Other ref properties change nothing.
	 */
	private void saveSubjectShareLine() throws BfpException{
		
	if(this.getBfpActivityContext().get("arealist")==null){//如果上下文信息中的面积数据还未装载到后台，
			Collection<ProductAreaVO> arealist=getAreaList();
			this.getBfpActivityContext().put("arealist", arealist);
		}
		
		StringBuffer buffer=new StringBuffer();
	
		String changeType=this.getParameter("changeType");
		String pstruId=this.getParameter("struId");
		String property=this.getParameter("property");
		String valStr=this.getParameter("val");
		if(valStr!=null&&changeType!=null&&property!=null&&!"null".equals(changeType)&&!"null".equals(property)&&!"null".equals(valStr)){
		
		Collection srcList=(Collection)BfpBeanUtils.getValueByProperty(this.getValueObject(), this.getLineProperty());
		IHdVO bvo=(IHdVO)this.findObjectByPropertyAtLines(srcList, "costSubjectP.struId", pstruId);
		if(bvo==null){
			// An unknown struId returns here, so "arealist" is left in the context and no response
			// is written.
			return;
		}
		IBfpValueObject valueObject=this.getValueObject();//完成页面的数据同步，以备手工引入时的数据校验
		short distributionType =(Short)BfpBeanUtils.getValueByProperty(bvo, "distributionType");
	
		if("decimal".equals(changeType)){
			//decimal类型
			BigDecimal amount=new BigDecimal(valStr);
			BigDecimal before=(BfpBeanUtils.getValueByProperty(bvo, property)==null?BigDecimal.ZERO:(BigDecimal)BfpBeanUtils.getValueByProperty(bvo, property));//更改前分摊额
			BfpBeanUtils.setValue(bvo, property, new BigDecimal(valStr), new Class[]{});
			if(bvo.getOprStatus()!=1){
				bvo.setOprStatus((short)2);
			}
			
			updateParent(pstruId,property,"costSubjectP.struId",this.getLineProperty());
				
			if("amount".equals(property)){//如果改变了计算金额，则删除该科目上关联的产品
				
				// compareTo ignores scale, so re-entering 100.0 over 100.00 keeps the existing
				// shares.
				if(amount.compareTo(before)!=0){
					BfpBeanUtils.setValue(bvo, "alreadyAmount", BigDecimal.ZERO, new Class[]{});
				//删除平均分摊方式的portduct分摊信息
					if(valueObject.getOprStatus()!=1){
						//查找产品分摊的单据头部
						Collection prodcutLines=bvo.getLine(this.getProductLineProperty());
						if(prodcutLines!=null&&prodcutLines.size()>0){
							for(Iterator iter=prodcutLines.iterator();iter.hasNext();){
								IBfpValueObject detail=(IBfpValueObject)iter.next();
								if(detail.getOprStatus()!=1){
									detail.setOprStatus((short)3);
								}else{
									iter.remove();
								}
							}
						}
					}else{
						bvo.removeAllLine(this.getProductLineProperty());
	                }	
				}
			}	
		}else if("string".equals(changeType)){
			//string类型
				BfpBeanUtils.setValue(bvo, property, valStr, new Class[]{});
				
				if(bvo.getOprStatus()!=1){
					bvo.setOprStatus((short)2);
				}
			
		}else if("ref".equals(changeType)){
			if(!"product".equals(property)){
				//联查case
			}else{
				//参照case product
				BigDecimal buildingArea=null;
				BigDecimal sellArea=null;
				IBfpValueObject product=null;
				
				BfpBeanUtils.setValue(bvo, "alreadyAmount", BigDecimal.ZERO, new Class[]{});
				
				// An empty val clears the product. Otherwise it is looked up by oid among the
				// project products, and an unknown oid leaves the line's product unchanged and
				// writes no areas.
				if(!valStr.equals("")){//如果不删除指定的产品
					Collection productList=this.getProductList();
					for(Object obj: productList){
						IBfpValueObject object=(IBfpValueObject)obj;
						if(object.getOid().equals(valStr)){
							product=object;
							BfpBeanUtils.setValue(bvo, "product", object, new Class[]{});
							break;
						}
					}
					if(product!=null){
						String struid=(String)BfpBeanUtils.getValueByProperty(product, "struId");
						buildingArea= getAreaLineByStruId(struid,(short)1);
						sellArea= getAreaLineByStruId(struid,(short)3);
						// Replies with the chosen product's building and sellable area, so the
						// page can refresh those cells without a reload.
						buffer.append("<Object buildingArea=\"").append(buildingArea).append("\" ")
					          .append("sellArea=\"").append(sellArea).append("\"></Object>");
					}
					
				}else{
					//删除字段，将字段设置为null
					try {
						BeanUtils.setProperty(bvo, "product", null);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					 // With the product cleared, the reply carries the leaf area totals of the
					 // whole project.
					 buildingArea= getAreaLineByStruId("",(short)1);
					sellArea= getAreaLineByStruId("",(short)3);
					
					buffer.append("<Object buildingArea=\"").append(buildingArea).append("\" ")
			          .append("sellArea=\"").append(sellArea).append("\"></Object>");
						
				}
				
				if(valueObject.getOprStatus()!=1){
					//查找产品分摊的单据头部
					Collection prodcutLines=bvo.getLine(this.getProductLineProperty());
					if(prodcutLines!=null&&prodcutLines.size()>0){
						for(Iterator iter=prodcutLines.iterator();iter.hasNext();){
							IBfpValueObject detail=(IBfpValueObject)iter.next();
							if(detail.getOprStatus()!=1){
								detail.setOprStatus((short)3);
							}else{
								iter.remove();
							}
						}
					}
				}else{
					bvo.removeAllLine(this.getProductLineProperty());
                }		
			}
		}
		}
		// On the normal path the area key is removed and the buffer is written; for non-ref
		// changes it is empty.
		this.getBfpActivityContext().remove("arealist");	
		
		HttpServletResponse res=getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out=null;
		
		try {
			out = res.getWriter();
			out.print(buffer.toString());
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
	    }
	}
	
	/**
	 * Applies one edited numeric value on a share line, found by productStruId under the subject
	 * line named by subjectStruId. Only changeType "decimal" is acted on. The value then rolls up
	 * through parent share lines by product.struId. Nothing is written to the response.
	 */
	private void saveProductShareLine() throws BfpException{
			
		if(this.getBfpActivityContext().get("arealist")==null){//如果上下文信息中的面积数据还未装载到后台，
				Collection<ProductAreaVO> arealist=getAreaList();
				this.getBfpActivityContext().put("arealist", arealist);
		}
	
		String changeType=this.getParameter("changeType");
		String pstruId=this.getParameter("productStruId");
		String property=this.getParameter("property");
		String valStr=this.getParameter("propertypeValue");
		String parentStruid=this.getParameter("subjectStruId");
		if(valStr!=null&&changeType!=null&&property!=null&&!"null".equals(changeType)&&!"null".equals(property)&&!"null".equals(valStr)){
		
		Collection srcList=(Collection)BfpBeanUtils.getValueByProperty(this.getValueObject(), this.getLineProperty());
		IHdVO parent =(IHdVO)this.findObjectByPropertyAtLines(srcList, "costSubjectP.struId", parentStruid);
		Collection productList=parent.getLine(getProductLineProperty());
		BfpValueObject bvo=this.findObjectByPropertyAtLines(productList, "product.struId", pstruId);
		if(bvo==null){
			return;
		}
		
		IBfpValueObject valueObject=this.getValueObject();//完成页面的数据同步，以备手工引入时的数据校验
	
		if("decimal".equals(changeType)){
			//decimal类型
			BigDecimal amount=new BigDecimal(valStr);
			BigDecimal before=(BfpBeanUtils.getValueByProperty(bvo, property)==null?BigDecimal.ZERO:(BigDecimal)BfpBeanUtils.getValueByProperty(bvo, property));//更改前分摊额
			BfpBeanUtils.setValue(bvo, property, new BigDecimal(valStr), new Class[]{});
			// Status 2 is set on the share line only when the header's status is not 1.
			if(valueObject.getOprStatus()!=1){
				bvo.setOprStatus((short)2);
			}
			
			updateParent(pstruId,property,"product.struId",this.getProductLineProperty());//父分摊纬度，则为product.struId
		}
		}
		this.getBfpActivityContext().remove("arealist");	
	}
	
	/**
	 * Linear search for the first line not marked 3 whose property equals value. Any exception
	 * during the scan, such as a null property value or an element that is not a BfpValueObject,
	 * ends the search with null, as does a null list.
	 */
	private BfpValueObject findObjectByPropertyAtLines(Collection list,String property,Object value){
		
		if(list==null)	return null;
		
		for(Iterator it=list.iterator();it.hasNext();){
			try{
				BfpValueObject bvo=(BfpValueObject)it.next();
				if(bvo.getOprStatus()==3)	continue;
				if(BfpBeanUtils.getValueByProperty(bvo, property).equals(value)){
					return bvo;
				}
			}catch(Exception ex){
					return null;
		   }
		}
		return null;
	}
	
	//初始化分摊的上下文信息
	private void initSubjectProduct() throws BfpException{
		Collection<ProductAreaVO> arealist=this.getAreaList();
		this.getBfpActivityContext().put("arealist", arealist);
		
	}
	//移除分摊的上下文信息
	private void removeSubjectProduct() throws BfpException{
		
		this.getBfpActivityContext().remove("arealist");
	
	
	}
	
	/**
	 * Spreads shareAmount over products by area. A missing, empty or zero amount does nothing, and
	 * a non-numeric one throws NumberFormatException. The subject line's alreadyAmount becomes the
	 * amount. With productId, that product's share line takes the whole amount, its children split
	 * it by productShare and its ancestors are rolled up. Without productId, the amount is split
	 * from the virtual root over the top-level products. Replies "true".
	 */
	private void autoProductShare() throws BfpException{
		
		String subjectStruId=this.getParameter("subjectStruId");
		String productId=this.getParameter("productId");
		String autoShareAmount=getParameter("shareAmount");
		
		BfpValueObject product=null;
		
		if(autoShareAmount == null || autoShareAmount.equals("")) return;
		
		BigDecimal amount=new BigDecimal(autoShareAmount);
		if(amount.compareTo(BigDecimal.ZERO)==0){
			return ;
		}
		
		initSubjectProduct();
		IBfpValueObject bvo=this.getValueObject();
		
		//查找单据头部
		Collection subjectLines=(Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		//查找当前的分摊行
		IHdVO subjectLine=(IHdVO)this.findObjectByPropertyAtLines(subjectLines, "costSubjectP.struId", subjectStruId);
		Collection productShareLines=(Collection)BfpBeanUtils.getValueByProperty(subjectLine, this.getProductLineProperty());//查找当前分摊行下的合分摊行
		BfpBeanUtils.setValue(subjectLine, "alreadyAmount", amount, new Class[]{});
		
		if(productId!=null){
			product=this.findObjectByPropertyAtLines(productShareLines, "product.oid", productId);
			BfpBeanUtils.setValue(product, "distribution",amount, new Class[]{});
			
			// The chosen share line is only marked 2 when neither it nor the header has status 1.
			if(bvo.getOprStatus()!=1&&product.getOprStatus()!=1){
				product.setOprStatus((short)2);
			}
			String struid=(String)BfpBeanUtils.getValueByProperty(product, "product.struId");
			productShare(struid,subjectLine,amount);//向下级联分摊
			
			String productStruid=(String)BfpBeanUtils.getValueByProperty(product, "product.struId");
			updateParent(productStruid,"distribution","product.struId",this.getProductLineProperty());//父行的跟新
		}else{
			//没有直接分摊到根上，而是分摊到虚拟的上级层次
			productShare("",subjectLine,amount);
		}
		
		if(subjectLine.getOprStatus()!=1){
			subjectLine.setOprStatus((short)2);
		}
		removeSubjectProduct();
		HttpServletResponse res=getResponse();
		res.setContentType("text/xml;charset=gbk");
		PrintWriter out=null;
		
		try {
			out = res.getWriter();
			out.println(true);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
     }
	}
	
	//清除产品的所有的分摊额
	private void clearProductShare() throws BfpException{
		
		// productId and productStruId are read but not used; every share line of the subject line
		// is reset.
		String productId=this.getParameter("productId");
		String struid=this.getParameter("productStruId");
		
		String subjectStruId=this.getParameter("subjectStruId");
		
		IBfpValueObject bvo=this.getValueObject();
		
		//查找单据头部
		Collection subjectLines=(Collection)BfpBeanUtils.getValueByProperty(bvo, getLineProperty());
		//查找当前的分摊行
		IHdVO subjectLine=(IHdVO)this.findObjectByPropertyAtLines(subjectLines, "costSubjectP.struId", subjectStruId);
		// Sets every share line not marked 3 under the subject line to zero distribution and marks
		// it 2 unless its status is 1. The subject's alreadyAmount is left as it was, and no
		// response is written.
		Collection productShareLines=subjectLine.getLine(this.getProductLineProperty());//查找当前分摊行下的合分摊行
		if(productShareLines!=null&&productShareLines.size()>0){
			for(Iterator iter=productShareLines.iterator();iter.hasNext();){
				IBfpValueObject product=(IBfpValueObject)iter.next();
				if(product.getOprStatus()==3){
					continue;
				}
				
				BfpBeanUtils.setValue(product, "distribution", new BigDecimal(0), new Class[]{});
				if(product.getOprStatus()!=1){
					product.setOprStatus((short)2);
				}
				
			}
		}
		
	}
	
	/**
	 * Splits amount among the direct child share lines of struid in proportion to their area of
	 * the subject's distribution type. The last child gets the remainder, so the children add up
	 * to exactly amount. Each child is then split again the same way. For example, 100 over three
	 * children of equal area gives scale 0.3333333333333333 (DECIMAL64), two shares of
	 * 33.33333333333333 and a last share of 33.33333333333334.
	 */
	private void productShare(String struid,IHdVO shareLine,BigDecimal amount) throws BfpException{
		
		short distributionType =(Short)BfpBeanUtils.getValueByProperty(shareLine, "distributionType");
		
		List productList=loadProductLines(struid,shareLine);
		
		if(productList.size()>0){//如果本行分摊信息中，包含有具体产品行，则对子产品行进行分摊
			int i=productList.size();
			// The parent's total area is used as the denominator; with an empty struid it is the
			// sum over the project's leaf products.
			BigDecimal total=getAreaLineByStruId(struid,distributionType);
			BigDecimal scale=BigDecimal.ZERO;
			BigDecimal alamt=BigDecimal.ZERO;
			BigDecimal amt = BigDecimal.ZERO;
			for(Object obj:productList){
				i--;
				IBfpValueObject productLine=((IBfpValueObject)obj);
				
				String pstruid=(String)BfpBeanUtils.getValueByProperty(productLine, "product.struId");
				if(i!=0){
						
					BigDecimal curAmt=getAreaLineByStruId(pstruid,distributionType);
					// A missing child area or a missing or zero total gives that child 0, which
					// pushes the whole amount onto the last child.
					scale=(curAmt==null||total==null||total.signum()==0?BigDecimal.ZERO:curAmt.divide(total, MathContext.DECIMAL64));
					amt =(amount.multiply(scale));
					alamt=alamt.add(amt);
					
				}else{
					amt = amount.subtract(alamt);//尾差处理
				}
				
				BfpBeanUtils.setValue(productLine, "distribution", amt, new Class[]{});
				if(productLine.getOprStatus()!=1){
					productLine.setOprStatus((short)2);
				}
				
				productShare(pstruid,shareLine,amt);//递归向下级联调用
			}
		}
	
	}

	/**
	 * Area of a product for one area type. It uses the area document with the highest areaType and
	 * returns 0 when there is none or when it has no lines. An empty or null struId sums the type
	 * over lines whose product is a leaf. Otherwise it takes the line whose project.struId
	 * matches; no match gives 0, and a matching line with no value for the type gives null.
	 */
	private BigDecimal getAreaLineByStruId(String struId,short type) throws BfpException{
		
		Collection<ProductAreaVO> areaList=getAreaList();
		
		ProductAreaVO parea=null;
		
		//取面积类型最大的面积单
		for(ProductAreaVO area: areaList){
			// A later document with the same areaType does not replace the one already chosen, so
			// ties keep the first in iteration order.
			if(parea==null||parea.getAreaType()<area.getAreaType()){
				parea=area;
			}
		}
		
		if(parea==null){
			return new BigDecimal(0);
		}
		
		Collection<ProductAreaLineVO> productAreaLines=parea.getProductAreaLine();
		
		if(productAreaLines == null || productAreaLines.size() == 0)return new BigDecimal(0);
		
		BigDecimal result=new BigDecimal(0);
		if(struId ==null || "".equals(struId)){
					
			for(ProductAreaLineVO palvo: productAreaLines){
				if(palvo.getProject().isLeaf()){
					BigDecimal area=getAreaByType(palvo,type);
					if(area==null){
						area= new BigDecimal(0);
					}
					result=result.add(area);
				}
			}
			return result;
			
		}else{
		
			ProductAreaLineVO palvo=(ProductAreaLineVO)this.findObjectByPropertyAtLines(productAreaLines, "project.struId", struId);
			
			 result=getAreaByType(palvo,type);
			return result;
		}
	
	}
	
	/**
	 * Maps type codes to the line's area getters: 1 building, 2 occupy, 3 saleable, 4 usable, and
	 * any other code the other area. A null line gives 0.
	 */
	private BigDecimal getAreaByType(ProductAreaLineVO palvo,short type){
		BigDecimal result=null;
		if(palvo==null)return new BigDecimal(0);
		switch(type){
			case 1:
				result=palvo.getBuildingArea();
				break;
			case 3:
				result=palvo.getSaleableArea();
				break;
			case 4:
				result=palvo.getUsableArea();
				break;
			case 2:
				result=palvo.getOccupyArea();
				break;
			default:
				result=palvo.getOtherArea();
		}
		return result;
	}

	/**
	 * Deep copy by Java serialization, so every object reachable from src must be Serializable. A
	 * null src gives null. An IO or class-loading failure is printed and also gives null.
	 */
	private Object deepClone(Object src) throws CloneNotSupportedException{
		Object o=null;
		try {
	        //将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝  
	        if(src!=null){
	        	ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	        	ObjectOutputStream oos = new ObjectOutputStream(baos);  
	        	oos.writeObject(src);  
	        	oos.close();  
	        	//将流序列化成对象  
	        	ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());  
	        	ObjectInputStream ois = new ObjectInputStream(bais);  
	        	o = ois.readObject(); 
	        	ois.close();
	        }
	        
        }
        catch (IOException e) {
        	e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
        	e.printStackTrace();
        }
        return o;
}
	
	/**
	 * Opens a copy of the current voucher as a new one. Header and lines get fresh oids, and
	 * creation data, voucher ID and for tree objects the struId are cleared or trimmed. Every
	 * subject and share line is set to status 1 with its parent pointing at the copy. Share
	 * amounts are kept, and the copy is registered for editing with continuous save on. A null
	 * current voucher fails at setOid, and any failure is wrapped as a BfpException.
	 */
	public void copy() throws BfpException{
		try {
			IBfpValueObject bfpValueObject=(IBfpValueObject)deepClone(getCurrentValueObject());
			bfpValueObject.setOid(String.valueOf(System.currentTimeMillis()));

			bfpValueObject.setCreateTime(null);
			bfpValueObject.setLastUpdTime(null);
			bfpValueObject.setCreator(null);
			if(bfpValueObject instanceof IVoucherVO){
				((IVoucherVO)bfpValueObject).setVoucherID(null);
			}
			if(bfpValueObject instanceof ISimpleTreeVO){
				String struid=((ISimpleTreeVO)bfpValueObject).getStruId();
				// The struId is cut back to its parent's, so "00010002" becomes "0001"; a
				// four-character or null struId becomes null.
				if(struid!=null&&struid.length()!=4){
					((ISimpleTreeVO)bfpValueObject).setStruId(struid.substring(0, struid.length() - 4));
				}else{
					((ISimpleTreeVO)bfpValueObject).setStruId(null);
				}
			}
			if(bfpValueObject instanceof IHdVO){
				Map lines=((IHdVO)bfpValueObject).getAllDetail();
				Iterator iter;
				int i=0;
				if(lines!=null){
					iter=lines.entrySet().iterator();
					while(iter.hasNext()){
						long startTime=System.currentTimeMillis();
						Map.Entry entry=(Map.Entry)iter.next();
						Collection line=(Collection)entry.getValue();
						if(line!=null&&line.size()>0){
							Iterator iter1=null;
							HashSet hs =new HashSet();
							int index=0;
							for(iter1=line.iterator();iter1.hasNext();){
								IDetailValueObject valueObject=(IDetailValueObject)iter1.next();
								// Oids are the current milliseconds followed by a counter, so
								// lines renamed within the same millisecond still differ; index
								// restarts for each detail collection.
								valueObject.setOid(new StringBuilder().append(System.currentTimeMillis()).append(index++).toString());
								BeanUtils.setProperty(valueObject, "parent", bfpValueObject);
								valueObject.setOprStatus((short)1);
								hs.add(valueObject);
								Collection productShare=(Collection)BfpBeanUtils.getValueByProperty(valueObject, this.getProductLineProperty());//直接复制原来的分摊结果
								if(productShare!=null&&productShare.size()>0){
									HashSet ps =new HashSet();
									int subjIndex=0;
									for (Iterator iterator = productShare.iterator(); iterator.hasNext();) {
										BfpValueObject bvo = (BfpValueObject) iterator.next();
										BfpValueObject newVO=bvo;
										// Share-line oids use counter i, which keeps counting
										// across all subject lines and collections of the copy.
										newVO.setOid(new StringBuilder().append(System.currentTimeMillis()).append(i).toString());
										BeanUtils.setProperty(newVO, "parent", valueObject);
										newVO.setOprStatus((short)1);
										ps.add(newVO);
										i++;
									}
									// The share lines are put back into new HashSets so each
									// collection holds the renamed objects under the new oids.
									valueObject.setLine(getProductLineProperty(), ps);
								}
							}
							((IHdVO)bfpValueObject).setLine((String)entry.getKey(), hs);
						}
					}
				}
			}
			
			bfpValueObject.setOprStatus((short)1);
			enrollOprValueObject(bfpValueObject);
			addInitData("oprValueObject",bfpValueObject);
			enrollCompany(getUser().getCompany());
			setContinueSave();//设置连续保存
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Writes the measure units as option XML with name and oid. If loading fails the error is
	 * printed and an empty <Object></Object> is sent.
	 */
	private void unitList(){
		StringBuilder xmltmp=new StringBuilder();
		 xmltmp.append("<Object>");
		 Collection<MeasureUnitVO> mlist=null;
		try {
				mlist = this.findMeasureUnitList();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		 if(mlist!=null){
			 for(MeasureUnitVO mvo: mlist){
			    	xmltmp.append("<Object name=\"").append(mvo.getName());
			    	xmltmp.append("\" value=\"").append(mvo.getOid());
			    	xmltmp.append("\"/>");
			   } 
		 }
	     xmltmp.append("</Object>");
	     responseWriter(xmltmp.toString());
	}
	
	@Override
	public void showInformation()throws BfpException{
		IBfpValueObject bfpValueObject=this.getCurrentValueObject();
		
		StringBuffer informationPage=new StringBuffer("jsp/");
		
		MActivity activity = this.getMActivity();
		
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(activity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		List packageList=(List) getServiceInvoker().servcieInvoker(null,"getPacageByActivity",paramList);

		for(int i = 0; packageList!=null&&i<packageList.size(); i++) {
			informationPage.append(packageList.get(i).toString().toLowerCase()).append("/");
		}
		informationPage.append(activity.getMUIMain().getCode()).append("Information").append(".jsp");
		String path=ServletActionContext.getServletContext().getRealPath("/");
		File file = new File(path+informationPage.toString());
		addInitData("isOverridedInformation", file.exists());
		if ( file.exists() ){
			addInitData("uifile", "/"+informationPage.toString());
			StringBuffer html = new StringBuffer();
			html.append("<input type='hidden' name='primary_oid' value='").append(bfpValueObject.getOid()).append("'>");
			addInitData("primary_oid",html.toString());
			getSession().put("detailData", bfpValueObject);
		}
		initDetailForFreshAndShow(bfpValueObject);
		addInitData("oprValueObject",bfpValueObject);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",null);
		addInitData("ui",mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),"oprValueObject");
	    initialData();
	    enrollOprValueObject(bfpValueObject);
	    // The shown voucher is set to status 0 after it has been registered.
	    bfpValueObject.setOprStatus((short)0);
	}
	
	/**
	 * Adds an empty subject line, with parent set, for every project subject that has no line yet
	 * on the voucher, so the view lists all subjects. Matching depends on CostSubjectPVO equality.
	 */
	private void initDetailForFreshAndShow(IBfpValueObject bfpValueObject) throws BfpException {
		Collection detailLine=(Collection) BfpBeanUtils.getValueByProperty(bfpValueObject, getLineProperty());
		Collection<CostSubjectPVO> coll=getSubjectList();
		for (CostSubjectPVO subject: coll) {
			if(!subjectInLineCollection(subject,detailLine)){
				BfpValueObject bvo=(BfpValueObject) createNewDetailValueObject();
				BfpBeanUtils.setValue(bvo, "costSubjectP", subject, new Class[]{});
				BfpBeanUtils.setValue(bvo, "parent", bfpValueObject, new Class[]{});
				detailLine.add(bvo);
			}
		}
 	}
	
	/**
	 * True when some object in the collection has a costSubjectP equal to subject.
	 */
	private boolean  subjectInLineCollection(CostSubjectPVO subject ,Collection<BfpValueObject> col){
		boolean isIn=false;
		for (Object obj : col) {
			if(BfpBeanUtils.getValueByProperty(obj, "costSubjectP").equals(subject)){
				isIn=true;
				break;
			}
		}
		return isIn;
		
	}
	
	
	//如果没有统计日期，那么保存时，统计日期为当日
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)  throws BfpException{
		if(BfpBeanUtils.getValueByProperty(bfpValueObject, "calculatorDate")==null){
			BfpBeanUtils.setValue(bfpValueObject, "calculatorDate", new Date(System.currentTimeMillis()), new Class[]{Date.class});
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Checks leaf subject lines only. Price times workload, rounded to two places, must equal
	 * sumOfMoney, and sumOfMoney must not be below alreadyAmount. For example, 12.50 × 8 = 100.00
	 * matches an amount of 100.00, and compareTo treats 100.0 and 100.00 as equal. All messages
	 * are collected and thrown together as one BizException.
	 */
	private void checkData(IBfpValueObject bfpValueObject) throws BizException {
		HdVoucherVO hd = (HdVoucherVO) bfpValueObject;
		Collection lines = hd.getLine(this.getLineProperty());
		BigDecimal amount=null;
		BigDecimal alreadyAmount =null;
		BigDecimal price=null;
		BigDecimal workload=null;
		BigDecimal temp=null;
		String costSubjectName=null;
		StringBuilder sd=new StringBuilder();
		for (Object obj : lines) {
			CostSubjectPVO costSubject = (CostSubjectPVO) BfpBeanUtils.getValueByProperty(obj, "costSubjectP");
			if(costSubject.isLeaf()){
				price=(BigDecimal)BfpBeanUtils.getValueByProperty(obj, "price");
				workload=(BigDecimal)BfpBeanUtils.getValueByProperty(obj, "workload");
				temp = price.multiply(workload).setScale(2,BigDecimal.ROUND_HALF_UP);
				
				amount=(BigDecimal) BfpBeanUtils.getValueByProperty(obj, "sumOfMoney");
				alreadyAmount=(BigDecimal) BfpBeanUtils.getValueByProperty(obj, "alreadyAmount");
				costSubjectName=(String) BfpBeanUtils.getValueByProperty(obj, "costSubjectP.name");
				if(temp.compareTo(amount)!=0){
					sd.append("成本科目：【").append(costSubjectName).append("】   测算金额数据计算有误<br/>");
				}
				if(amount.compareTo(alreadyAmount)<0){
					sd.append("成本科目：【").append(costSubjectName).append("】   测算金额小于已分摊金额<br/>");
				}
			}
		}
		if(sd.length()>0){
			throw new BizException(sd.toString());
		}
		
	}

	/**
	 * Exports the subject lines of the queryList voucher named by the oid parameter to an xls file
	 * under the transfer home. The file is named after the class code and login number and is
	 * reused if it exists. Row one holds class and scheme names, row two the column titles, then
	 * one row per line sorted by subject code. IO and service errors are only printed, so the
	 * export file name may then not be set.
	 */
	public void exportCost(){
		try {
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath=ServletActionContext.getServletContext().getRealPath("/");
			File excelFile=new File(realPath+templateFilePath+File.separator+this.getMClass().getCode()+"_"+getLoginNo()+"_data.xls");
			
			if(!excelFile.exists()){//如果不存在则新建
				excelFile.createNewFile();
			}
			List exportData =new ArrayList();
			String oid = getParameter("oid");
			exportData.add(getMClass().getName()+"_"+getQueryMain().getCurrentScheme().getName());
			String[] titles=new String[]{"科目代码","科目名称","成本金额","计算方法","建筑面积","建筑单方","可售单方","单价","工作量","计量单位","分摊类型","归属产品","已分摊金额"};
			exportData.add(titles);
			BfpValueObject valueobject = (BfpValueObject)getBfpActivityContext().get("queryList", oid);
			Collection ecostline=(Collection)BfpBeanUtils.getValueByProperty(valueobject, getLineProperty());
			List costLines=new ArrayList();
			if(ecostline!=null&&ecostline.size()>0){
				for(Iterator itor=ecostline.iterator();itor.hasNext();){
					costLines.add(itor.next());				
				}
			}
			Collections.sort(costLines, this.subjectLineComparator);
			for (Object obj : costLines) {
				List detailList =new ArrayList();
				BfpValueObject object =(BfpValueObject)obj;
				BigDecimal sumOfMoney = (BigDecimal) BfpBeanUtils.getValueByProperty(object, "sumOfMoney");
		        if(sumOfMoney!=null){
		        	// setScale(2) has no rounding mode, so an amount with more non-zero decimal
		        	// places throws ArithmeticException, which the catches below do not handle.
		        	sumOfMoney=sumOfMoney.setScale(2);
		        }else{
		        	sumOfMoney=new BigDecimal(0).setScale(2);
		        }
		        // Here areas are looked up by the subject's struId, not by the line's product as
		        // in the detail grid.
		        BigDecimal buildingArea = getAreaLineByStruId((String)BfpBeanUtils.getValueByProperty(object, "costSubjectP.struId"), (short)1);
		        BigDecimal sellArea = getAreaLineByStruId((String)BfpBeanUtils.getValueByProperty(object, "costSubjectP.struId"), (short)3);
		        BigDecimal sellUnit=null;
		        BigDecimal buildingUnit=null;
		        BigDecimal downBuildingUnit=null;
		        if(buildingArea!=null&&buildingArea.compareTo(new BigDecimal(0))>0){
		            buildingUnit = sumOfMoney.divide(buildingArea, 2, BigDecimal.ROUND_HALF_UP);
		        }else{
		            buildingUnit=(new BigDecimal(0)).setScale(2);
		        }

		        if(sellArea!=null&&sellArea.compareTo(new BigDecimal(0))>0){
		            sellUnit=sumOfMoney.divide(sellArea,2,BigDecimal.ROUND_HALF_UP);
		        }else{
		            sellUnit=(new BigDecimal(0)).setScale(2);
		        }
				BigDecimal  workload = (BigDecimal)BfpBeanUtils.getValueByProperty(object, "workload");
		        BigDecimal alreadyAmount = (BigDecimal)BfpBeanUtils.getValueByProperty(object, "alreadyAmount");
		        detailList.add(BfpBeanUtils.getValueByProperty(object, "costSubjectP.code"));
		        detailList.add(BfpBeanUtils.getValueByProperty(object, "costSubjectP.name"));
		        detailList.add(Double.valueOf(((BigDecimal)BfpBeanUtils.getValueByProperty(object, "sumOfMoney")).toString()));
		        detailList.add(getEnumValueByCode("BA0912141416292903", BfpBeanUtils.getValueByProperty(object, "arithmetic").toString()));
		        detailList.add(Double.valueOf(buildingArea==null?"0":buildingArea.toString()));
		        detailList.add(Double.valueOf(buildingUnit.toString()));
		        detailList.add(Double.valueOf(sellUnit.toString()));
		        detailList.add(Double.valueOf(((BigDecimal)BfpBeanUtils.getValueByProperty(object, "price")).toString()));
		        detailList.add(Double.valueOf(workload==null?"0":workload.toString()));
		        detailList.add(BfpBeanUtils.getValueByProperty(object, "unit"));
		        detailList.add(getEnumValueByCode("ApportionType",BfpBeanUtils.getValueByProperty(object, "distributionType").toString()));
		        detailList.add(BfpBeanUtils.getValueByProperty(object,"product.name"));
		        detailList.add(Double.valueOf(((BigDecimal)BfpBeanUtils.getValueByProperty(object, "alreadyAmount")).toString()));
		        
		        exportData.add(detailList);
			}
			TransferDataUtils._singleton().exportToExcel(getQueryMain().getCurrentScheme().getName(),exportData,excelFile);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * Label for an enumeration value given as text. It scans the map and returns "" when nothing
	 * matches; text that is not a short throws NumberFormatException.
	 */
	private String getEnumValueByCode(String enumCode,String val) throws BfpException{
	    String enums="";
	    Map<Short,String> enumMap=findEnumerationByCode(enumCode);
	    for(Short value:enumMap.keySet()){
	    	if(value.equals(Short.valueOf(val))){
	    		enums=enumMap.get(value);
	    		break;
	    	}
	    }
	    return enums;
	}
	
	/**
	 * Switches the query company. It stores currentCompanyOid, then looks for the request
	 * parameter literally named "getCompany()" among the company options in initialData (the entry
	 * whose MProperty code is "company"). A match becomes the current company, and the screen is
	 * initialized again whether or not one matched.
	 */
	public void changeQueryCompany() throws BfpException{
		String currentCompanyOid =getParameter("currentCompanyOid");
		getBfpActivityContext().put("currentCompanyOid", currentCompanyOid);
		String cpyOid = getParameter("getCompany()");
		try {
			Map initailData = (Map)getBfpActivityContext().get("initialData");
			if(initailData!=null){
			Iterator i = initailData.entrySet().iterator();
			for( ;i.hasNext(); ){
			Map.Entry e = (Map.Entry)i.next();
			if(e.getKey() instanceof MProperty){
				if(((MProperty)e.getKey()).getCode().equals("company")) {
					List list = (List)e.getValue();
					for(int j=0;list!=null&&j<list.size();j++){
						String oid = BeanUtils.getProperty(list.get(j), "oid");
						if(oid.equals(cpyOid) ) {
							setCompany((CompanyVO)list.get(j));
							break;
						}
					}
					break;
				}
			}
			}
			}
		} catch (Exception e) {
			throw new BfpException(e.getMessage(), e);
		}
		initial();
	}


	
	@SuppressWarnings("unchecked")
	private List getProductShareListBySubject(IHdVO hdvo){
		List list =new ArrayList();
		
		Collection lines=hdvo.getLine(this.getProductLineProperty());
        if(lines!=null&&lines.size()>0){
        	Iterator iter=lines.iterator();
        	while(iter.hasNext() ){
        		IBfpValueObject valueObejct=(IBfpValueObject)iter.next();
        		if(valueObejct.getOprStatus()!=3){
        			list.add(valueObejct);
        		}
        	}
        	return list;
        }
        return list;
	}
	
	//取得指定产品的总分摊额
    private BigDecimal  getTotalProductAmt(String productOid){
    	BigDecimal total=BigDecimal.ZERO;
        IHdVO hdvo=(IHdVO)this.getValueObject();
        Collection lines=hdvo.getLine(getLineProperty());
        if(lines==null||lines.size()<=0)return total;
        
        Iterator iter=lines.iterator();
        while(iter.hasNext()){
            IHdVO subjectLine=(IHdVO)iter.next();
            Collection productLines=subjectLine.getLine(this.getProductLineProperty());
            if(productLines!=null&&productLines.size()>0){
                Iterator it=productLines.iterator();
                while(it.hasNext()){
                    IBfpValueObject productLine=(IBfpValueObject)it.next();
                    if(productLine.getOprStatus()== 3){
                        continue;
                    }else{
                        String product=(String)BfpBeanUtils.getValueByProperty(productLine, "product.oid");
                            if(productOid.equals(product)){
                            	BigDecimal amt=(BigDecimal)BfpBeanUtils.getValueByProperty(productLine,"distribution");
                            	amt=(amt==null?BigDecimal.ZERO:amt);
                            	total=total.add(amt);
                            }else{
                                continue;
                            }
                    }
                }
            }else{
                continue;
            }
        }
        return total;
    }
	/**
	 * Loads the full metaclass for a code through "getClassAllByCode", passing the login number
	 * and the code.
	 */
	private MClass getMClassByCode(String code) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(code);
		param.setParamType(String.class);
		paramList.add(param);
		MClass mClass=(MClass)getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
		return mClass;
	}
	
}
