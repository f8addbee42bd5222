/*
 * Drives the customer screens of a CRM web layer on top of a generic data controller. It builds
 * new customer objects with defaults and maps actions to views. It sends the group's
 * duplicate-check rules to the page as JSON, trims the project combobox, filters customer queries
 * by node, feeds cascading province, city and district comboboxes, and keeps contact lines loaded,
 * numbered and validated. The methods share the current value object, init data handed to the
 * page, and the activity context, where the group sale parameter is cached. Most methods cast the
 * value object to CustomerVO, so one must be set before they run.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;

/**
 * @see org.evlaren.crm.customer.vo.CustomerVO
 * 
 */
public class A_CustomerMain extends PHdBasicDataMain implements
		IA_CustomerMain {

	/**
	 * Returns the two detail collection property codes, comma separated, that this screen edits.
	 */
	public String getEditDetailProperty() {

		return "customerContactLine,customerProjectLine";
	}

	/**
	 * createDetail and modifyDetail share the detail input view, refreshCardInfo reloads the main
	 * input view, and showInformation has its own view; any other code falls back to the
	 * superclass.
	 */
	public String getExecActionResult(MAction action) {

		if (action.getCode().equals("createDetail")
				|| "modifyDetail".equals(action.getCode()))
			return "mntInputDetail";
		else if ("refreshCardInfo".equals(action.getCode())) {
			return "mntInput";
		}
		else if("showInformation".equals(action.getCode()))
		{
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	

	/**
	 * 创建一个新的对象
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast assumes the superclass builds a CustomerVO for this screen.
		CustomerVO vo = (CustomerVO) super.createNewValueObject();
		ProjectSaleParameterVO psp=null;
		// A failure to read the company sale parameter is printed and swallowed, so psp stays null
		// and the default-project branch below runs.
		try {
			psp= SaleManagementUtils.getCompanySaleParameter(this,getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		// When the company allows selling across several projects, the project is cleared so the
		// user must pick one; otherwise an unset project gets the default project.
		if(psp!=null&&psp.isAllowSaleMultiProject())
			vo.setProject(null);
		else{
			if (vo.getProject() == null)
				vo.setProject(getDefaultProject());			
		}

		
		String hql = " from CertificateTypeVO where name='身份证' and status=3 and company.oid='_DefaultCompanyOId'";
		List list = this.findByHQL(hql);
		// Only the first matching certificate type is used; with no match the field keeps what the
		// superclass set.
		if (list != null && !list.isEmpty()) {
			CertificateTypeVO cerType = (CertificateTypeVO) list.get(0);
			vo.setCertificateType(cerType);
		}

		// The handler is set only when the logged-in user has a staff record, while the creator is
		// always the current user.
		if (getUser().getStaff() != null) {
			vo.setHandler(getUser().getStaff());
		}
		vo.setCreator(getUser());
		return vo;
	}

	/**
	 * 执行方法
	 * 
	 * @throws BfpException
	 */
	public void onExecute(MAction action) throws BfpException {
		// A request counts as a UI event if the framework flags it as UI or Ajax, or the
		// isAjaxEvent parameter is exactly "true"; such requests skip the duplicate-check setup.
		boolean uiEvent = isUiEvent() || isAjaxEvent()
				|| "true".equals(getParameter("isAjaxEvent"));
		if (!uiEvent && hasInitData("oprValueObject")&&getValueObject()!=null) {
			
			ProjectSaleParameterVO groupParam = getGroupSaleParameter();
			if (groupParam != null) {
				Map param = new HashMap();
				// The setting becomes four flags with exactly one true for values 1 to 4; any
				// other value leaves them out, and only "alert" is sent. Example: cus == 2 gives
				// name false, tel true, certificateID false, all false.
				short cus = groupParam.getCustomerNameDupCheck();
				// 客户建立唯一性规则
				if (cus == 1) { // 客户姓名重复监测
					param.put("name", true);
					param.put("tel", false);
					param.put("certificateID", false);
					param.put("all", false);
				} else if (cus == 2) { // 客户联系电话重复监测
					param.put("name", false);
					param.put("tel", true);
					param.put("certificateID", false);
					param.put("all", false);
				} else if (cus == 3) { // 证件号码重复监测
					param.put("name", false);
					param.put("tel", false);
					param.put("certificateID", true);
					param.put("all", false);
				} else if (cus == 4) {
					param.put("name", false);
					param.put("tel", false);
					param.put("certificateID", false);
					param.put("all", true);
				}
				param.put("alert", groupParam.isCustomerCheckJustTip());
				addInitData("groupParam", Jacksons.toJson(param));
			}

		}
		// The superclass runs the action first, so the combobox rebuild below works on the model
		// it produced.
		super.onExecute(action);
		
		if (hasInitData("oprValueObject")) {
			getMActivity().getCode();
			// The project combobox list is cleared in place and refilled from the initial data's
			// project list. Only projects flagged tenement, tenantry or marketing are kept; for
			// example, three projects of which one has none of these flags give two nodes.
			List comboboxList = (List) findValue("model.project");
			if (comboboxList != null) {
				comboboxList.clear();
				Map initialData = (Map) getBfpActivityContext().get(
						"initialData");
				if (initialData != null) {
					Iterator it = initialData.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						if (entry.getKey() instanceof MProperty
								&& ((MProperty) entry.getKey()).getCode()
										.equals("project")) {
							List<ProjectVO> pList = (List<ProjectVO>) entry
									.getValue();
							if (pList != null && !pList.isEmpty()) {
								for (int i = 0; i < pList.size(); i++) {
									ProjectVO p = pList.get(i);
									if (p.isTenement() || p.isTenantry()
											|| p.isMarketing()) {
										comboboxList.add(new Node(p.getOid(), p
												.getName()));
									}
								}
							}
							// The loop stops after the first project property entry, whether or
							// not it held any projects.
							break;

						}
					}
				}
			}
		}

	}

	/**
	 * The query helper is created lazily and kept on this object, so the anonymous subclass is
	 * built only once.
	 */
	BfpQueryMain bqm = null;


	public IBfpQueryMain getQueryMain() {
		if (bqm == null) {
			bqm = new BfpQueryMain() {
				@SuppressWarnings("unchecked")
				public List getQueryDataList(boolean isFromPage,
						boolean isPagination) throws BfpException {
					MQueryData mQueryData = getMQueryData(isFromPage,
							isPagination);
					MQueryScheme queryScheme = mQueryData.getMQueryScheme();
					// The two fixed node codes pick opposite filters: the first hides customers
					// linked to any opportunity with opporunityType 2, the second shows only
					// those. Other nodes get no extra where clause.
					if (getNodeCode().equals("751307251522241805$Customer")) {
						queryScheme
								.setValue("customWhere",
										" and CustomerVO.oid not in (select SaleOpporunityVO.customer.oid from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.opporunityType=2)");
					} else if (getNodeCode().equals(
							"751307251522245709$Customer")) {
						queryScheme
								.setValue("customWhere",
										" and CustomerVO.oid in (select SaleOpporunityVO.customer.oid from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.opporunityType=2)");
					}
					// In an audit activity, the first condition on activity.oid is bound to the
					// current activity's oid with operator code 1; if no condition has that path,
					// no parameter is added.
					if (getMActivity() instanceof MAuditActivity
							&& mQueryData != null) {
						Set mQueryDataParams = mQueryData.getMQueryDataParams();
						MQueryDataParam mQueryDataParam = new MQueryDataParam();
						for (Iterator it = mQueryData.getMQueryScheme()
								.getMQueryConditionList().iterator(); it
								.hasNext();) {
							MQueryCondition mQueryCondition = (MQueryCondition) it
									.next();
							if (mQueryCondition.getPropertyPath().equals(
									"activity.oid")) {
								mQueryDataParam
										.setMQueryCondition(mQueryCondition);
								mQueryDataParam
										.setOperator((short) 1);
								mQueryDataParam.setValue(getMActivity()
										.getOid());
								mQueryDataParams.add(mQueryDataParam);
								break;
							}
						}
					}
					return getQueryDataList(mQueryData);
				}
			};
		}
		return bqm;
	}

	/**
	 * 联动项目的时候，重新构造 IOprValueObject,对应的property必须为 oprValueObject
	 * 
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException {
		// The project on the current object is carried over, and a fresh customer is built with
		// createNewValueObject, so all its defaults apply again. If the current project is null,
		// the new object keeps the project createNewValueObject chose.
		IPDataVO valueObject = (IPDataVO) getValueObject();
		IProjectVO project = valueObject.getProject();
		IPDataVO vo = (IPDataVO) this.createNewValueObject();
		if (project != null) {
			vo.setProject(project);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		setContinueSave();
	}

	public void customerUniqueCheck() throws BfpException {
		
		// The control service gets these arguments in this order: the object, company oid, object
		// oid, then the raw request values for name, three phone fields and certificate ID.
		List paramList = new ArrayList();
		CustomerVO vo = (CustomerVO) getValueObject();
		paramList.add(new ServiceParam(vo, CustomerVO.class));
		paramList.add(new ServiceParam(this.getValueObject().getCompany().getOid(), String.class));
		paramList.add(new ServiceParam(this.getValueObject().getOid(), String.class));
		paramList.add(new ServiceParam(getParameter("name"), String.class));
		paramList.add(new ServiceParam(getParameter("officeTel"), String.class));
		paramList.add(new ServiceParam(getParameter("homeTel"), String.class));
		paramList.add(new ServiceParam(getParameter("mobile"), String.class));
		paramList.add(new ServiceParam(getParameter("certificateID"), String.class));

		Map rs = (Map)this.InvokeCtrlService("checkCustomerBySaleParameterSet", paramList);
	
		// The result map is written to the response as UTF-8 JSON. A write failure is only
		// printed, so the client may get an empty or partial body.
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().println(Jacksons.toJson(rs));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The parameter is cached in the activity context under groupSaleParameter. A null result is
	 * stored too, but it reads back as null, so the next call asks the service again.
	 */
	private ProjectSaleParameterVO getGroupSaleParameter() throws BfpException {
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO) getBfpActivityContext()
				.get("groupSaleParameter");

		if (parameter == null) {

			parameter = (ProjectSaleParameterVO) InvokeCtrlService(
					"findSaleParameter", null);
			getBfpActivityContext().put("groupSaleParameter", parameter);
		}
		return parameter;
	}

	public List<IBfpValueObject> getComboBoxDataList(String component,
			String cascade) throws BfpException {
		String schemeCode = null;
		String customWhere = null;

		// Province lists need no parent. City and district lists need the parent oid in cascade
		// and return null without one.
		if ("model.oprValueObject.liveRegionProvince".equals(component)||"workRegionProvince".equals(component)) {

			schemeCode = "CustomerProvinceQuery";
		} else if ("model.oprValueObject.liveRegionCity".equals(component)||"workRegionCity".equals(component)) {

			schemeCode = "CustomerCityQuery";
			if (StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				// Single quotes are doubled before the oid is placed in the where clause; for
				// example, cascade a'b gives province.oid='a''b'.
				customWhere = new StringBuilder(" and CustomerCityVO.province.oid='").append(cascade.replace("'", "''"))
						.append("'").toString();
			}
		} else if ("model.oprValueObject.liveRegion".equals(component)||"workRegion".equals(component)) {
			schemeCode = "CustomerDistrictQuery";
			if (StringUtils.isEmpty(cascade)) {
				return null;
			} else {
				customWhere = new StringBuilder(" and CustomerDistrictVO.city.oid='").append(cascade.replace("'", "''"))
						.append("'").toString();
			}
		}

		if (schemeCode != null) {
			List paramList = new ArrayList();
			// The service takes, in order, the login number, the scheme code, a null third
			// argument and the custom where clause; components matching no branch go to the
			// superclass.
			paramList.add(new ServiceParam(getLoginNo(), String.class));
			paramList.add(new ServiceParam(schemeCode, String.class));
			paramList.add(new ServiceParam(null, String.class));
			paramList.add(new ServiceParam(customWhere, String.class));
			return (List) InvokeCtrlService("findByQueryScheme", paramList);
		}
		return super.getComboBoxDataList(component, cascade);
	}

	public void modify() throws BfpException {
		super.modify();
		CustomerVO vo = (CustomerVO) getValueObject();
		// Contact lines are reloaded from storage and renumbered after the superclass loads the
		// record.
		boundContaceLine(vo);
		ProjectSaleParameterVO cs = SaleManagementUtils.getCompanySaleParameter(this, getCompany().getOid());
		// When the company forbids modifying customers, three tables are checked in turn for rows
		// tied to this customer's sale opportunities. Checking stops at the first count above
		// zero, and the outcome reaches the page as canNotModifyCustomer.
		if(cs!=null&&cs.isCanNotModifyCustomer()){
			boolean has=false;
			String sql=new StringBuilder(" select count(*) cnt from trownumber v,TSALEOPPORUNITY s where v.fcustomer=s.foid and s.fcustomer='")
			.append(vo.getOid()).append("'").toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			List l = dao.findBySQL(sql, true);
			if(l!=null&&l.size()>0){
				Map m=(Map)l.get(0);
				// The count must come back as an Integer under the alias cnt.
				if(((Integer)m.get("cnt")).intValue()>0){
					has=true;
				}
			}
			if(!has){
				sql=new StringBuilder(" select count(*) cnt from tsubscribev v ,TSALEOPPORUNITY s where v.FSALEOPPORUNITY=s.foid and s.fcustomer='")
				.append(vo.getOid()).append("'").toString();
				l= dao.findBySQL(sql, true);
				if(l!=null&&l.size()>0){
					Map m=(Map)l.get(0);
					if(((Integer)m.get("cnt")).intValue()>0){
						has=true;
					}
				}
			}
			if(!has){
				sql=new StringBuilder(" select count(*) cnt from TBOOKINGVOUCHER v,TSALEOPPORUNITY s  where  v.FSALEOPPORUNITY=s.foid and s.fcustomer='")
				.append(vo.getOid()).append("'").toString();
				l= dao.findBySQL(sql, true);
				if(l!=null&&l.size()>0){
					Map m=(Map)l.get(0);
					if(((Integer)m.get("cnt")).intValue()>0){
						has=true;
					}
				}
			}
			
			addInitData("canNotModifyCustomer",has);
		}
		else{
			addInitData("canNotModifyCustomer",false);
		}
	}

	public void saveProCityDis() throws BfpException, UnsupportedEncodingException {
		setUiEvent(true);
		CustomerVO vo =(CustomerVO)getValueObject();
		//所在地区的省市区
		String datas =URLDecoder.decode(getParameter("datas"),"UTF-8");
		String returnValue=null;
		if(!StringUtils.isEmpty(datas)){
			String[] data = datas.split("-", -1);
			String province =data[0];
			String city=data.length>1?data[1]:null;
			String district=data.length>2?data[2]:null;
			//对省市区的id进行保存显示
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(vo,Object.class));
			paramList.add(new ServiceParam(province,String.class));
			paramList.add(new ServiceParam(city,String.class));
			paramList.add(new ServiceParam(district,String.class));
			returnValue = (String)InvokeCtrlService("saveProCityDis", paramList);
			// The reply is comma separated. A first field of "false" clears the modifyssq marker;
			// any other first field stores the whole reply there for refreshCardInfo to pick up.
			if(!StringUtils.isEmpty(returnValue)){
			  String[] data1 = returnValue.split(",");	
			  if(!"false".equals(data1[0])){
				      vo.setAddInfo("modifyssq",returnValue);
			  }else{
				     vo.setAddInfo("modifyssq",null); 
			  }
			}
		 
			// The raw reply, which may be null, is passed to the page.
			addInitData("returnValue", returnValue);
		}
	}
	
	public void cusRecoveDetail() {
		setUiEvent(true);
		String oid=getParameter("oid");
		CustomerVO cus=(CustomerVO)getValueObject();
		Collection coll=cus.getCustomerContactLine();
		CustomerContactLineVO line=null;
		for(Object o:coll){
			CustomerContactLineVO l=(CustomerContactLineVO)o;
			if(String.valueOf(oid).equals(l.getOid())){
				line=l;
				break;
			}
		}
		// Lines with oprStatus 1 are dropped from the collection outright; the others are marked
		// 3, which soreContactLine skips when numbering.
		if(line.getOprStatus()==1){
			coll.remove(line);
		}else{
			line.setOprStatus((short)3);
		}
		soreContactLine(cus);
		addInitData("returnValue", true);
	}

	public void initialData() throws BfpException {		

		super.initialData();

	}

	public void showInformation() throws BfpException {
		super.showInformation();
		CustomerVO cus=(CustomerVO)getValueObject();
		boundContaceLine(cus);
	}

	
	/**
	 * Indexes start at 1 in collection order and skip lines with oprStatus 3, so the visible
	 * numbering has no gaps. Example: statuses 1, 3, 2 get index 1, no change, 2.
	 */
	public void soreContactLine(CustomerVO cus){
		int index=1;
		Collection<CustomerContactLineVO> coll=cus.getCustomerContactLine();
		if(coll!=null&&!coll.isEmpty()){
			
			for(CustomerContactLineVO line:coll){
				if(line.getOprStatus()!=3){
					line.setIndex(index++);
				}				
			}
		}
	}
	
	private void boundContaceLine(CustomerVO cus) throws BfpException{
	
		// The lines are fetched by HQL on the parent oid through the control service, replace the
		// object's collection, and are then renumbered.
		String hql=new StringBuilder("from CustomerContactLineVO where  parent.oid='").append(cus.getOid()).append("'").toString();
		Collection<CustomerContactLineVO> list=(Collection<CustomerContactLineVO>)InvokeCtrlService("findByHQL", hql,String.class);
		cus.setCustomerContactLine(list);
		soreContactLine(cus);
	}
	
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException{
		CustomerContactLineVO line=(CustomerContactLineVO)detailValueObject;
		// Name and mobile must be non-empty, and the mobile and link phone get format checks
		// before the superclass saves. The lines are renumbered afterwards, so a new line takes
		// the next index.
		if(StringUtils.isEmpty(line.getName())){
			throw new BfpException("名称不能为空,请核实!");
		}
		if(StringUtils.isEmpty(line.getMobile())){
			throw new BfpException("手机不能为空,请核实!");
		}
		StringUtils.checkMobileNumber(line.getMobile());		
		StringUtils.checkPhoneNumber(line.getLinkTel());
		super.saveDetail(detailValueObject);
		CustomerVO cus=(CustomerVO)getValueObject();
		soreContactLine(cus);
	}
	
	public void refreshCardInfo() throws BfpException {
		CustomerVO cus=(CustomerVO)getValueObject();
		// The modifyssq marker is used once: it is copied to setComClue init data and then
		// cleared, so a second refresh does not repeat it.
		if(cus!=null&&cus.getAddInfo("modifyssq")!=null){
			addInitData("setComClue", cus.getAddInfo("modifyssq"));
			cus.setAddInfo("modifyssq", null);
		}
		initEditUI();
	}
	
	public void verlyPhoneAndId(String value,String type,String info) throws BfpException{
		//验证手机或身份证号码
		if(StringUtils.isEmpty(value)){
			return;
		}
		if("ID".equals(type)){
			if(!StringUtils.isIdCard(value)){
				throw new BfpException(info);
			}
		}else if("phone".equals(type)){
			if(!StringUtils.isPhoneNumber(value)){
				throw new BfpException(info);
			}
		}
	}
	

}
