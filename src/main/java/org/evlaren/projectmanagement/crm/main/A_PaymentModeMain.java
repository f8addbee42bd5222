/*
 * Drives the payment-mode voucher screens, where each voucher has detail lines and linked
 * buildings, on top of PHdVoucherMain. It maps action codes to result views, fills new vouchers
 * with defaults, trims dropdown choices and builds prompt filters for the import list. It also
 * adds a comma-joined "building" display value to list rows, taken from SQL lookups or from each
 * voucher's building collection. savePaymentModeInProject copies the vouchers picked by
 * getSelectedPaymentMode into a chosen project by cloning the header and its lines and saving each
 * copy through updatePayMentMoel. Request values spliced into SQL text pass through escapeQuotes
 * first.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class A_PaymentModeMain extends PHdVoucherMain implements IA_PaymentModeMain {

	/**
	 * Both the view and the edit detail grids bind to the same paymentModeLine collection.
	 */
	public String getDetailProperty() { return "paymentModeLine"; }
	public String getEditDetailProperty() {return "paymentModeLine";}
	
	/**
	 * changeCompany returns to importPayment only when pageSource is exactly "daoru"; an empty,
	 * missing or other pageSource goes to mntInput, and codes not matched here fall through to the
	 * parent.
	 */
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}else if(action.getCode().equals("changeCompany")){
			String pageSource = getParameter("pageSource");
			if(!StringUtils.isEmpty(pageSource)){
				if(pageSource.equals("daoru")){
					return "importPayment";
				}else {
					return "mntInput";
				}
			}else{
				return "mntInput";
			}
		}else if(action.getCode().equals("importPayment")){
			return "importPayment";
		}else if(action.getCode().equals("savePaymentModeInProject")){
			return "mainSuccess";
		}else if(action.getCode().equals("changeProject")){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	
	/**
	 * With no UI metadata the parent is skipped and a fixed list of four base actions is returned.
	 */
	protected List getBaseActions(MUI mui,String property){
		if(mui == null){
			return CollectionUtils.list(new Object[]{"create", "modify", "remove", "view"});
		}
		return super.getBaseActions(mui,property);
	}
	
	/**
	 * Rebuilds the edit form around a fresh value object that carries over only the current
	 * project; every other field takes the defaults set in createNewValueObject.
	 */
	public void changeProject() throws BfpException {
		IPDataVO valueObject = (IPDataVO)getValueObject();
		IProjectVO project = valueObject.getProject();
		IPDataVO vo = (IPDataVO) createNewValueObject();
		if(project != null){
			vo.setProject(project);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	public void initialData() throws BfpException {
		super.initialData();
		// The list returned by findValue is changed in place and then republished under the
		// shorter key.
		List scopeList = (List)findValue("model.scope");
		if (scopeList != null && !scopeList.isEmpty() && scopeList.size() >= 3) {
			scopeList.remove(2); // 销售
			addInitData("scope", scopeList);
		}
		
		List loanAccuracyList = (List)findValue("model.loanAccuracy");
		if (loanAccuracyList != null && !loanAccuracyList.isEmpty() && loanAccuracyList.size() >= 6) {
			// The second remove(5) takes the element that was at index 6, because the first
			// removal shifts the tail left; for a list of 8, indexes 5 and 6 go and 6 entries
			// remain.
			loanAccuracyList.remove(5); // 千
			loanAccuracyList.remove(5);// 万
			addInitData("loanAccuracy", loanAccuracyList);
		}
		List fundAccuracyList = (List)findValue("model.fundAccuracy");
		if (fundAccuracyList != null && !fundAccuracyList.isEmpty() && fundAccuracyList.size() >= 6) {
			fundAccuracyList.remove(5); // 千
			fundAccuracyList.remove(5);// 万
			addInitData("fundAccuracy", fundAccuracyList);
		}
	}
	
	/**
	 * Returns two key arrays, the literal "buildings" and the class code of BuildingVO.
	 */
	protected List getProjectInitDataKey(){
		List result = new ArrayList();
		result.add(new String[]{"buildings"});
		result.add(new String[]{new BuildingVO().getMClassValueObjectCode()});
		return result;
	}
	
	
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");
		String pageSource = getParameter("pageSource");
		// The component and pageSource checks run only when component is "paymentModeList"; a null
		// pageSource in that case falls through to the default scheme setup.
		if(component != null && component.equals("paymentModeList") && "daoru".equals(pageSource)){
			// With no poid the filter keeps the company's status-3 payment modes that have no
			// project; with a poid it keeps those whose project differs from it.
			String poid = getParameter("poid");
			String coid = getParameter("coid");
			if(StringUtils.isEmpty(poid)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and PaymentModeVO.company ='").append(escapeQuotes(coid)).append("' and PaymentModeVO.project.oid=null and PaymentModeVO.status=3 ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and PaymentModeVO.company ='").append(escapeQuotes(coid)).append("' and PaymentModeVO.project.oid<>'").append(escapeQuotes(poid)).append("' and PaymentModeVO.status=3 ").toString());
			}
		}else{
			super.setQeruySchemeParam();
		}	
		// returnValue is set to "true" on both branches.
		addInitData("returnValue", "true");
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PaymentModeVO vo = (PaymentModeVO) super.createNewValueObject();
		// The handling staff member and the creator come from the logged-in user, and the creation
		// time and handling date are both set to now.
		vo.setGestor(getUser().getStaff());
		vo.setCreator(getUser());
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// Scope, the two accuracy fields and type all start at the numeric code 1, and enable
		// starts true.
		vo.setScope((short) 1);
		vo.setEnable(true);
		vo.setLoanAccuracy((short) 1);// 贷款精度
		vo.setFundAccuracy((short) 1);// 公积金精度
		vo.setType((short) 1);
		vo.setGestorDate(new java.sql.Date(System.currentTimeMillis()));
		// Enrolling and publishing here means importPayment and changeProject receive an object
		// that is already the operating value object.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}
	
	public void modify() throws BfpException {
		super.modify();
		// After the parent's modify setup, registers a component status for the type field with
		// both flags true.
		enrollComponentStatus("model.oprValueObject.type", true, true);
	}
	
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tt;
		tt = super.getTableTitle(queryScheme);
		TableTitle tableTitle = new TableTitle();
		tableTitle.setDisplay("指定楼座");
		tableTitle.setName("addInfo.building");
		tableTitle.setWidth(200);
		// The building column is inserted at position 6, so the parent's list must already hold at
		// least 6 titles or add throws IndexOutOfBoundsException.
		tt.add(6,tableTitle);
		return tt;
	}
	
	
	/**
	 * Built on first use and kept in this field, so the anonymous query main is created once per
	 * controller instance.
	 */
	BfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null){
			queryMain = new BfpQueryMain(){
				public List getQueryDataList(MQueryData mQueryData)throws BfpException {
					MQueryScheme ms = null;
					Set qdps=mQueryData.getMQueryDataParams();
					Map maps=new HashMap();
					Iterator it=qdps.iterator();
					while(it.hasNext()){
						MQueryDataParam m=(MQueryDataParam)it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameters copied into a new set; both are
						// put back on mQueryData before the parent query runs, so the customWhere
						// change lands on the copy.
						ms = (MQueryScheme)m.clone();
						mdp  = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}

					Iterator iter = null;
					if(ms != null){
						iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
					}
					// A missing customWhere becomes an empty string and is saved in the activity
					// context as customWhere_page.
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
		    		getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					
					String property=getParameter("property");
					// When no jqGridInitial_ entry exists for the requested property, customWhere
					// is set again from the context value written just above.
					if(getBfpActivityContext().get("jqGridInitial_"+property)==null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List rs = super.getQueryDataList(mQueryData);
					if(rs != null  && !rs.isEmpty()){
						for(int i=0;i<rs.size();i++){
							PaymentModeVO vo = (PaymentModeVO)rs.get(i);
							String buildingName = "";
							// One building lookup runs per returned row, matched on that row's
							// oid.
							String sql = new StringBuilder("select building.fName as buildingName from TPaymentModelBuildingRel saleRel,TBUILDING building where saleRel.fBuildingOid = building.fOid ")
							.append("and saleRel.fPaymentModeOid = '").append(escapeQuotes(vo.getOid())).append("'").toString();
							List list  = this.findBySQL(sql);
							if(list!= null && list.size()>0){
								for(Object obj:list){
									List newList = (List)obj;
									String bName = newList.get(0)!=null ? newList.get(0).toString() : "";
									buildingName = new StringBuilder(buildingName).append(bName).append(",").toString();
								}
							}
							// Names are joined with trailing commas and the last comma is cut, so
							// buildings A and B give "A,B," and then "A,B"; a row with no
							// buildings gets "".
							vo.setAddInfo("building", buildingName != "" ? buildingName.subSequence(0, buildingName.length()-1) : "");
						}
						return rs;
					}
					return rs;				
				}			
			};
		}
		return queryMain;
	}
	
	
	
	
	/**
	 * Builds the same comma-joined building names from each voucher's in-memory building
	 * collection before the parent writes the JSON; vouchers with no buildings keep their existing
	 * addInfo value.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException{
		if(dataList!=null && dataList.size()>0){
			Iterator iters = dataList.iterator();
			while(iters.hasNext()){
				PaymentModeVO vo = (PaymentModeVO)iters.next();
				String buildingName = "";
				Collection buildSet = vo.getBuildings();
				if(buildSet!= null && buildSet.size()>0){
					Iterator<BuildingVO> it = buildSet.iterator(); 
					while(it.hasNext()){
						BuildingVO buildingVo = it.next();
						buildingName = new StringBuilder(buildingName).append(buildingVo.getName()).append(",").toString();
					}
					vo.setAddInfo("building", buildingName != "" ? buildingName.subSequence(0, buildingName.length()-1) : "");
				}
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	
	/**
	 * Answers a UI event with the finExpenseProperty of the given money name; with several rows
	 * the last one wins, a null column yields "0" and no row yields "".
	 */
	public void getMoneyNameProperty() throws BfpException{
		setUiEvent(true);
		String result = "";
		String moneyNameId = getParameter("moneyNameId");
		String sql = new StringBuilder("select finExpenseProperty as finExpenseProperty from TMONEYNAME where foid = '").append(escapeQuotes(moneyNameId)).append("'").toString();
		List list  = this.findBySQL(sql);
		if(list!= null && list.size()>0){
			for(Object obj:list){
				List newList = (List)obj;
				result = newList.get(0) != null ? newList.get(0).toString() : "0";
			}
		}
		addInitData("returnValue", result);
	}
	
	/**
	 * Sets up the import form: a new value object, the edit UI and its action list, constants and
	 * the property map, then initialData to trim the option lists.
	 */
	public void importPayment() throws BfpException {
				IBfpValueObject BfpValueObject = createNewValueObject();
				enrollOprValueObject(BfpValueObject);
				addInitData("oprValueObject", BfpValueObject);
				MUI mui = getCurrentEditMUI(getMClass());
				addInitData("actionList", getCurrentMActionList(mui, null));
				addInitData("ui", mui);		
				setConstantData(getMClass());
				setPropertyMap(getMClass(), "oprValueObject");
				initialData();
	}
	
	public void savePaymentModeInProject() throws BfpException,
	CloneNotSupportedException {
		// initialData runs first; the project options are then read from the initialData map in
		// the activity context, whose keys are MProperty objects.
		this.initialData();
		PaymentModeVO b = (PaymentModeVO) this.getValueObject();
		String pOid = this.getParameter("pOid");
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		Iterator i = initialData.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry e = (Map.Entry) i.next();
			if (((MProperty) e.getKey()).getCode().equals("project")) {
				List<ProjectVO> pList = (List<ProjectVO>) e.getValue();
				for (int j = 0; pList != null && j < pList.size(); j++) {
					// Only the project whose oid equals the pOid parameter is attached; if none
					// matches, the BizException below stops the copy.
					if (pList.get(j).getOid().equals(pOid)) {
						b.setProject(pList.get(j));
						break;
					}
				}
			}
		}
		if (b.getProject() == null) {
			throw new BizException("请选择引入项目");
		}
	
	List<PaymentModeVO> list = this.getSelectedPaymentMode();
	
	if(list!=null && list.size() > 0) {
	for (PaymentModeVO paymentMode : list) {
		if(paymentMode != null){
			Collection<PaymentModeLineVO> newPaymentLineList = new HashSet<PaymentModeLineVO>();;
			// Each copy gets a fresh oid and the target company and project, loses its buildings,
			// and gets oprStatus 1, which makes updatePayMentMoel add it to the cached queryList
			// instead of updating it.
			PaymentModeVO newPaymentMode = (PaymentModeVO) paymentMode.clone();
			newPaymentMode.setOid(ObjectIdGenerator.generateId(ServiceContext
					._singleton().getConnection(getLoginNo())));
			newPaymentMode.setCompany(b.getCompany());
			newPaymentMode.setProject(b.getProject());
			newPaymentMode.setBuildings(null);
			newPaymentMode.setOprStatus((short) 1);
			newPaymentMode.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
			newPaymentMode.setGestor(getUser().getStaff());
			newPaymentMode.setGestorDate(new java.sql.Date(System.currentTimeMillis()));
			newPaymentMode.setHandler(getUser().getName());
			Collection paymentLineList = paymentMode.getPaymentModeLine();
			if(paymentLineList!=null && paymentLineList.size()>0){
				Iterator iter = paymentLineList.iterator();
						while(iter.hasNext()){
							PaymentModeLineVO lineVO = (PaymentModeLineVO)iter.next();
							// Lines are cloned and re-parented to the new header so the source
							// voucher's lines stay untouched.
							PaymentModeLineVO newLieVO = (PaymentModeLineVO)lineVO.clone();
							newLieVO.setParent(newPaymentMode);	
							newPaymentLineList.add(newLieVO);
						}
			}
			newPaymentMode.setPaymentModeLine(newPaymentLineList);
			updatePayMentMoel(newPaymentMode);			
		}		
	}
  }
}
	/**
	 * Saves the voucher through the "save" control service, then gives each line of the returned
	 * object a new oid and inserts it through the bfpDao.
	 */
	private IBfpValueObject updatePayMentMoel(PaymentModeVO paymentMode) throws BfpException{
		// 保存一行数据
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(paymentMode);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);	
		// oprStatus is read before the save because the local reference is then replaced by the
		// object the service returns.
		short oprStatus = paymentMode.getOprStatus();
		paymentMode = (PaymentModeVO) InvokeCtrlService("save", paramList);
			Collection lineList = paymentMode.getPaymentModeLine();
			Iterator iter = lineList.iterator();
					while(iter.hasNext()){
						PaymentModeLineVO lineVO = (PaymentModeLineVO)iter.next();
						lineVO.setOid(ObjectIdGenerator.generateId(ServiceContext
								._singleton().getConnection(getLoginNo())));
						BfpDao bfpDao = (BfpDao) BeanFactoryUtil
								._singleton().getBeanBfpDao("bfpDao",
										getLoginNo());
						bfpDao.insert(lineVO);
					}		
		
			// Status 1 adds the saved voucher to the cached queryList; any other status updates it
			// only if it is already cached under its oid.
			if(oprStatus == 1){
				getBfpActivityContext().addItem("queryList", paymentMode);
			}else {					
				IBfpValueObject cahceValueObject = (IBfpValueObject) getBfpActivityContext().get("queryList",
						paymentMode.getOid());
				if (cahceValueObject != null) {
					getBfpActivityContext().updateItem("queryList", paymentMode);
				}
			}	
			return paymentMode;
	}
	
	/**
	 * Splits the oid parameter on commas and loads each voucher, so "a,b" gives two lookups; ids
	 * not found are skipped and a missing parameter gives an empty list.
	 */
	private List getSelectedPaymentMode() throws BfpException{
		List selectedPaymentModeList = new ArrayList();
		String[] oids = this.getParameter("oid") == null ?  null :this.getParameter("oid").split(",");
		for(int i=0;oids!=null && i < oids.length;i++){
			PaymentModeVO vo = (PaymentModeVO)this.findByPrimaryKey("PaymentModeVO", oids[i]);
			if(vo != null){
				selectedPaymentModeList.add(vo);
			}			
		}
		return selectedPaymentModeList;
	}
	 
	/**
	 * Answers with "formula^name" from the newest status-3 fee setting for the given money name
	 * and the current project, with HTML stripped from the name; with no row the answer is empty.
	 */
	public void getCalculFormula() throws BfpException{
		setUiEvent(true);
		String result = "";
		PaymentModeVO vo = (PaymentModeVO)this.getValueObject();
		String moneyNameId = getParameter("moneyNameId");
		String sql = new StringBuilder("select fcalculFormula as calculFormula,fcalculFormula_name as calculFormulaName from TCOLLECTIONFEESETTING where FMONEYNAME = '").append(escapeQuotes(moneyNameId))
		.append("' and fproject='").append(escapeQuotes(vo.getProject().getOid()))
		.append("' and fstatus=3 order by fcreateTime desc ").toString();
		List list  = this.findBySQLMap(sql);
		if(list!= null && list.size()>0){
			Map map = (Map)list.get(0);
			String calculFormulaName = map.get("calculFormulaName")!=null ? map.get("calculFormulaName").toString() : "";
			result = result+map.get("calculFormula").toString()+"^"+StringUtils.getRemoveHtmlString(calculFormulaName);
		}
		addInitData("returnValue", result);
	}
	
	protected Map getJqGridEditModel(String property,JSONObject params) throws BfpException{
		PaymentModeVO vo = (PaymentModeVO)this.getValueObject();
		
		// Only the paymentModeLine grid is customised, by filling the moneyName column's select
		// options from the money-name query.
		if ("paymentModeLine".equals(property)) {
			Map map = super.getJqGridEditModel(property, params);
			JSONArray jsonArray = (JSONArray) map.get("colModel");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.size(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					if ("moneyName".equals(jsonObject.get("name"))) {
						JSONObject moneyNames =(JSONObject)jsonObject.get("editoptions");
						// The first fragment ends with a space, so "finExpenseType=2" is
						// separated from the following "and".
						String sql = new StringBuilder("select foid oid ,fname name from tmoneyName where fstatus=3 and finExpenseType=2 ")
						.append("and fcompanyOid in('_DefaultCompanyOId','").append(escapeQuotes(vo.getCompany().getOid()))
						.append("') and finExpenseProperty in(").append(InExpensePropertyCon.getSaleRoomType()).append(")").toString();
						List list  = this.findBySQLMap(sql);
						if(list!= null && !list.isEmpty()){
							StringBuffer options = new StringBuffer("");
							for(int j=0;j<list.size();j++){
								Map moneyName = (Map)list.get(j);
								moneyName.get("name");
								// Options are built as oid:name pairs each followed by a
								// semicolon, and the last semicolon is dropped, giving for example
								// "m1:Rent;m2:Fee".
								options.append(moneyName.get("oid")).append(":").append(moneyName.get("name")).append(";");
							}
							if (options.length() > 0) {
								options = options.deleteCharAt(options.length() - 1);
								// The editor's value is replaced only when the query returns rows;
								// otherwise the column keeps its existing options.
								moneyNames.put("value", options.toString());
							}
						}	
					}
				}
				return map;
			}
			return map;
		}else{		
			return super.getJqGridEditModel(property, params);
		}
	}

	// Doubles single quotes so a request value stays inside its quoted SQL literal
	private static String escapeQuotes(String value) {
		// A null value passes through unchanged; O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}
}
