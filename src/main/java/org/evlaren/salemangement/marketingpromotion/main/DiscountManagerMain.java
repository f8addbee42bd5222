/*
 * Runs the discount-policy voucher screen. It creates new policy records with defaults and links
 * them to the project's sale settings. It lists policies along with the buildings or rooms each
 * one covers, and trial-runs a policy's calculation formula in the expression engine. Request
 * parameters and the current value object feed SQL or HQL lookups, whose results go back to the UI
 * as init data such as "returnValue", "oprValueObject" and dropdown lists. A trial run
 * (calculation(vo)) sets the addInfo flag "enableCalculation" to false on entry and to true on
 * normal completion, and save() reads that flag. Room binding is a two-step sequence: chooseRoom
 * stores the picked oids in addInfo "chooseRoomId", and bindRoomInfo later reads them back.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.alibaba.fastjson.JSON;
import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 折扣政策管理main实现
 */
public class DiscountManagerMain extends PHdVoucherMain implements IDiscountManagerMain{
	/**
	 * Names the voucher's detail collection; getEditDetailProperty returns the same name, so view
	 * and edit share one detail list.
	 */
	public String getDetailProperty() {
		return "attachments";
	}
	
	
	public String getEditDetailProperty() {
		return getDetailProperty();
	}
	/**
	 * Before choosing the result view, it publishes whether side prices are enabled for the
	 * voucher's company and project. A BfpException from that lookup is printed and swallowed, so
	 * the view mapping below still runs.
	 */
	public String getExecActionResult(MAction action) {
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		if(vo!=null&& vo.getProject() != null){
			try{
				ProjectSaleParameterVO psp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject().getOid());
				this.addInitData("sideAgressAmountEnable", psp.isEnableSidePrice());
			}catch(BfpException e){
				e.printStackTrace();
			}
		}
		// changeProject and changeRoom both reopen the input form. The two calculation actions
		// each get their own view, and every other code falls back to the parent's mapping.
		if(action.getCode().equals("changeProject") || action.getCode().equals("changeRoom")){
			return "mntInput";
		}else if(action.getCode().equals("calculation")){
			return "calculation";
		}else if(action.getCode().equals("discount_calculation")){
			return "eventResult";
		}else{
			return super.getExecActionResult(action);
		}
	}
	/**
	 * 重写父类setQeruySchemeParam方法
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		// Falls back to an empty string when there is no value object or no project, so the room
		// filter below then compares against ''.
		String projectId = vo!=null?(vo.getProject() != null?vo.getProject().getOid():""):"";
		
		String component = this.getParameter("component");
		
		// Only the "rooms" prompt is narrowed, to rooms of the current project with status 3. The
		// condition is put into the activity context before the parent call, so that call can read
		// it.
		if(component != null && component.equals("rooms")){
			// 构建默认的条件
			this.getBfpActivityContext().put("promptParamCustomWhere", "and RoomVO.project = '"+escapeSqlLiteral(projectId)+"' and RoomVO.status = "+3);
		}
		
		super.setQeruySchemeParam();
	}
	/**
	 * For discount method 5, the formula is trial-run here unless "enableCalculation" says a run
	 * already completed. Any exception inside the try, including the formula's own message, is
	 * replaced by a request to trial-calculate first, and the save does not happen.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		DiscountManagerVO vo = (DiscountManagerVO)bfpValueObject;
		try {
			Boolean enableCalculation = (Boolean)vo.getAddInfo("enableCalculation");
			if(vo.getDiscountMethod()==5 && !enableCalculation){
				// On success, calculation(vo) sets "enableCalculation" to true on this object
				// before the parent save.
				this.calculation(vo);
			}
		} catch (Exception e) {
			throw new BfpException("定义的计算公式请先进行试算核实!");
		}	
		return super.save(bfpValueObject);
	}
	/**
	 * 改变项目重新加载初始化数据
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void changeProject() throws BfpException{
		// Only the project survives the change. Every other field is discarded because a fresh
		// object from createNewValueObject, with its defaults, replaces the old one.
		IPDataVO valueObject = (IPDataVO)this.getValueObject();
		IProjectVO project = valueObject.getProject();
		IPDataVO vo = (IPDataVO)this.createNewValueObject();
		//重新赋值项目
		if(project!=null)
			vo.setProject(project);
		// createNewValueObject already registered the fresh object; it is registered and published
		// again here so the copy that carries the project is the one the rebuilt edit UI uses.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	/**
	 * Looks up the project sale parameters, using empty strings for a missing company or project,
	 * and copies the daily-discount switch into addInfo "dailyDiscount" for the UI.
	 */
	public void getProjectParameter(IPDataVO vo) throws BfpException{
		//同项目参数设置联动
		String comOid = vo.getCompany() == null?"":vo.getCompany().getOid();
		String proOid = vo.getProject() == null?"":vo.getProject().getOid();
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(comOid, proOid);
		//是否启用每日优惠
		vo.setAddInfo("dailyDiscount", projectSale.isEnableDailyDiscount());
	}
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Runs after the parent handled the action, so the flag is computed from whatever
		// getValueObject returns once that action has run.
		if(this.hasInitData("oprValueObject") || this.getValueObject() != null){
			IPDataVO valueObject = (IPDataVO)this.getValueObject();
			this.getProjectParameter(valueObject);
		}
	}
	
	/**
	 * Each entry is a one-element key array. The two keys tied to the project are the literal
	 * "buildings" and the metadata class code of BuildingVO.
	 */
	protected List getProjectInitDataKey() {
		List result = new ArrayList();
		result.add(new String[] { "buildings" });
        result.add(new String[] { (new BuildingVO()).getMClassValueObjectCode() });
        
        return result;
	}
	public void initialData() throws BfpException {		
		super.initialData();
		List discountMethodList = (List)this.findValue("model.discountMethod");
		// The sixth option (index 5) is dropped whenever the list has at least six entries.
		// Example: seven methods become six. A shorter list is left as it is and is not
		// republished under "discountMethod".
		if(discountMethodList!=null && !discountMethodList.isEmpty()&& discountMethodList.size() >= 6){
			discountMethodList.remove(5);
			this.addInitData("discountMethod", discountMethodList);
		}
		
	}

	/**
	 * Discount parameter 1 is the default. The grid code below looks up linked buildings (2) or
	 * rooms (3) only for other values, so a fresh policy shows no building column text. Begin date
	 * and voucher date are today, and the end date is left open.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DiscountManagerVO vo = (DiscountManagerVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff()); // 经手人
		vo.setCreator(getUser());
		vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setEnable(true);	
		vo.setBeginDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setEndDate(null);
		vo.setDiscountType((short) 1);
		vo.setDiscountParameter((short) 1);
		vo.setDiscountValue(BigDecimal.ZERO);
		
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		return vo;
	}
	
	@SuppressWarnings("unchecked")
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tt = super.getTableTitle(queryScheme);
		TableTitle tableTitle = new TableTitle();
		tableTitle.setDisplay("楼座(房屋)名称");
		tableTitle.setName("addInfo.building");
		tableTitle.setWidth(100);
		// Inserts a building or room name column at index 6, the seventh position. List.add with
		// an index needs the parent list to hold at least six titles, or it throws
		// IndexOutOfBoundsException.
		tt.add(6, tableTitle);
		return tt;
	}
	
	/**
	 * Created lazily on the first getQueryMain call and then reused for the life of this instance.
	 */
	BfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain(){
	  if(queryMain == null){
		  queryMain = new BfpQueryMain(){
			  // Runs the list query against a copy of the scheme and its parameters. It then
			  // decorates each DiscountManagerVO with the joined names of its linked buildings or
			  // rooms, plus a formula name stripped of HTML tags.
			  public List getQueryDataList(MQueryData mQueryData) throws BfpException{
				  MQueryScheme ms = null;
				  //记录原有的参数值
				  Set qdps = mQueryData.getMQueryDataParams();
				  Map maps = new HashMap();
				  Iterator it = qdps.iterator();
				  while(it.hasNext()){
					  MQueryDataParam m = (MQueryDataParam)it.next();
					  maps.put(m.getMQueryCondition().getOid(), m.getValue());
				  }
				  
				  
				  Set mdp = null;
				  try {
					MQueryScheme m = mQueryData.getMQueryScheme();
					// The scheme is cloned and the parameters are copied into a new HashSet.
					// Changing customWhere below then touches only this query's copy, not the
					// scheme held by mQueryData's owner. A clone failure is only printed.
					ms = (MQueryScheme) m.clone();
					 mdp = new HashSet(mQueryData.getMQueryDataParams());
				
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				  Iterator iter = null;
				  if(ms!=null)
					   iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
				   // A missing customWhere becomes an empty string. It is also kept in the
				   // activity context as "customWhere_page" for later page requests.
				   String customWhere  = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere"); 
				   getBfpActivityContext().put("customWhere_page", customWhere);
				   ms.setValue("customWhere",customWhere );
				   String property = getParameter("property");
				   // Until the grid named by the "property" parameter has an "jqGridInitial_"
				   // entry in the context, customWhere is reset from the page-level copy.
				   if(this.getBfpActivityContext().get("jqGridInitial_"+property)==null){
					   ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
				   }
				  
				  // The modified clone and copied parameters must be installed before the parent
				  // query runs, because that query reads them from mQueryData.
				  mQueryData.setMQueryScheme(ms);
				  mQueryData.setMQueryDataParams(mdp);
				  List rs = super.getQueryDataList(mQueryData);
				  	  if(rs!=null && !rs.isEmpty()){
						 for(int i = 0;i<rs.size();i++){
							 DiscountManagerVO vo = (DiscountManagerVO)rs.get(i);
							 // Only parameter 2, buildings through the building relation table,
							 // and parameter 3, rooms through the room relation table, build a
							 // lookup. Other values leave sql empty, and no "building" addInfo is
							 // set for them.
							 if(vo!=null && vo.getDiscountParameter() != 1 ){
								 String buildingName = "";
								 String sql ="";
							 if(vo.getDiscountParameter() == 2){
								 sql = "select building.fName as buildingName from TDiscountManagerBuildingRel saleRel,TBUILDING building where saleRel.fBuildingOid = building.fOid and saleRel.fDiscountManagerOid = '"+vo.getOid()+"'";
							 }else if(vo.getDiscountParameter() == 3){
								 sql = "select room.fName as buildingName from TDiscountManagerRoomRel saleRel,TROOM room where saleRel.fRoomOid = room.fOid and saleRel.fDiscountManagerOid = '"+vo.getOid()+"'";
							 }
								if(StringUtils.isNotEmpty(sql)){
									List list = this.findBySQL(sql);
									if(list != null && list.size() > 0){
										Iterator iterator = list.iterator();
										while(iterator.hasNext()){
											List newList = (List) iterator.next();
											// Each SQL row is a positional list whose first column
											// is the name. A null name contributes an empty string
											// but still adds a comma.
											String bName = newList.get(0) != null?newList.get(0).toString():"";
											buildingName = buildingName+bName+",";
										}
									}
									// The != compares references, and it is false only while
									// buildingName is still the initial "" literal, that is, when
									// no row was read. Otherwise the trailing comma is cut off.
									// Example: rows A and B give "A,B," and then "A,B".
									vo.setAddInfo("building", buildingName!=""?(buildingName.subSequence(0,buildingName.length()-1)):"");
								}
							 }
							 
							 //处理计算公式相关的<i></i>标签
							 if(vo!=null && StringUtils.isNotEmpty(vo.getCalculFormula_name())){
								 //去除所有的html标签<XXXXX>
								 vo.setAddInfo("calculFormulaName", StringUtils.getRemoveHtmlString(vo.getCalculFormula_name()));
							 }
						 }	
					  return rs;
				  	 }	
					return rs;
			  }	  
		  };
	  }
	  return queryMain;
	}  
	  @SuppressWarnings("unchecked")
	  protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		  if(dataList!= null && dataList.size()>0){
			  for(Object obj :dataList){
				 DiscountManagerVO vo = (DiscountManagerVO)obj;
				 if(vo!=null && vo.getDiscountParameter() != 1 ){
					 String buildingName = "";
					 String sql ="";
				 if(vo.getDiscountParameter() == 2){
					 sql = "select building.fName as buildingName from TDiscountManagerBuildingRel saleRel,TBUILDING building where saleRel.fBuildingOid = building.fOid and saleRel.fDiscountManagerOid = '"+vo.getOid()+"'";
				 }else if(vo.getDiscountParameter() == 3){
					 sql = "select room.fName as buildingName from TDiscountManagerRoomRel saleRel,TROOM room where saleRel.fRoomOid = room.fOid and saleRel.fDiscountManagerOid = '"+vo.getOid()+"'";
				 }
					if(StringUtils.isNotEmpty(sql)){
						List list = this.findBySQL(sql);
						if(list != null && list.size() > 0){
							Iterator iterator = list.iterator();
							while(iterator.hasNext()){
								List newList = (List) iterator.next();
								String bName = newList.get(0) != null?newList.get(0).toString():"";
								buildingName = buildingName+bName+",";
							}
						}
						vo.setAddInfo("building", buildingName!=""?(buildingName.subSequence(0,buildingName.length()-1)):"");
					}
				 }
				 
				 //处理计算公式相关的<i></i>标签
				 if(vo!=null && StringUtils.isNotEmpty(vo.getCalculFormula_name())){
					 String calculFormula_name = vo.getCalculFormula_name();
					 int startIndex = 0,endIndex = 0;
					 if(StringUtils.isNotEmpty(calculFormula_name)){
						 // Takes the first '<' and the next '>' after it, removes every occurrence
						 // of that exact tag text, and repeats. Example: "<i>x</i>+1" becomes
						 // "x</i>+1", then "x+1". A '<' with no later '>' stops the loop and stays
						 // in place.
						 while((startIndex = calculFormula_name.indexOf('<'))!= -1 && (endIndex = calculFormula_name.indexOf('>', startIndex))!=-1){//循环去除<...>标签
							String calculFormulaName =  calculFormula_name.substring(startIndex,endIndex+1);
							calculFormula_name = calculFormula_name.replace(calculFormulaName, "");
						 }
						 vo.setAddInfo("calculFormulaName", calculFormula_name);
					 }
				 }
			  }	
		  }
		
		// Must come after the loop so the JSON includes the addInfo values set above.
		return super.getJqGridJsonData(params, dataList, page);
	}	
	
	
	@SuppressWarnings("unchecked")
	public void calculation() throws BfpException{
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		String projectId = vo.getProject()!=null?vo.getProject().getOid():"";
		String companyId = vo.getCompany()!=null?vo.getCompany().getOid():"";
		
		// Both filters begin with "and" so they can be appended directly after a WHERE clause.
		// Quotes in the ids are doubled by escapeSqlLiteral.
		String projectWhere = "and fproject = '"+escapeSqlLiteral(projectId)+"'";
		String companyWhere = "and fcompanyOid = '"+escapeSqlLiteral(companyId)+"'";
		
		String calculFormula = this.getParameter("calculFormula");
		String conditionFormula = this.getParameter("conditionFormula");
		
	    //根据公司获取关联的项目，根据项目以及公司来获取到各种数据
		//房屋类别
		List propertyList = new ArrayList();
		Node node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		propertyList.add(node);
		// Looked up by project alone; the company argument is null here.
		ProjectSaleParameterVO projectParams = SaleManagementUtils.getParameterSetting(null, projectId);
		if(projectParams != null){
			if(projectParams.getProjectFormats() != null){
				List projectFormats = new ArrayList(projectParams.getProjectFormats());
				
				// Property types of the company or of the default company are offered only when
				// their name equals one of the project's format entries. Two types with the same
				// name both appear.
				String propertySql = "select vo.foid as oid,vo.fname as name from TPROPERTYTYPE vo where vo.fstatus = 3 and (vo.fCompanyOid = '"+escapeSqlLiteral(companyId)+"' or vo.fCompanyOid = '_DefaultCompanyOId')";
				
				List rs = findBySQLMap(propertySql);
				if(rs!=null&&!rs.isEmpty()){
					for(int j=0;j<rs.size();j++){
						Map propertyTypeMap = (Map)rs.get(j);
						
						String propertyTypeName = propertyTypeMap.get("name")!=null?propertyTypeMap.get("name").toString():"";
						//匹配房屋类别
						for(int t=0;t<projectFormats.size();t++){
							String projectFormatsName = projectFormats.get(t).toString();
							if(projectFormatsName.equals(propertyTypeName)){
								node = new Node();
								node.setKey(propertyTypeMap.get("oid")!=null?propertyTypeMap.get("oid").toString():"");
								node.setValue(propertyTypeMap.get("name")!=null?propertyTypeMap.get("name").toString():"");
								propertyList.add(node);
							}
						}
					}
				}
			}
			
			this.addInitData("propertyType", propertyList);	
		}
		
		//楼座
		List buildList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		buildList.add(node);
		String buildSql = "select foid as oid,fname as name from TBUILDING where fstatus = 3 ";
		// Rows come back as positional lists, oid in column 0 and name in column 1, which become
		// the node key and value.
		List rs = this.findBySQL(buildSql+companyWhere+projectWhere);
			if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List) it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					buildList.add(node);
				}
				this.addInitData("building", buildList);
			}
			
		//房屋型号
		List roomModelCatList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		roomModelCatList.add(node);
		String roomModelCatSql = "select foid as oid,fname as name from TROOMMODEL where fstatus = 3 ";
		rs = this.findBySQL(roomModelCatSql+companyWhere+projectWhere);
		if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					roomModelCatList.add(node);
				}
				this.addInitData("roomModel", roomModelCatList);
			}
			
		//付款方式
		List paymentModeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		paymentModeList.add(node);
		String paymentModeSql = "select foid as oid,fname as name from TPAYMENTMODE where fstatus = 3 ";
		rs = this.findBySQL(paymentModeSql+companyWhere+projectWhere);
		if(rs != null && rs.size() > 0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					paymentModeList.add(node);
				}
				this.addInitData("paymentMode", paymentModeList);
			}
			
		//经手部门
		List departmentList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		departmentList.add(node);
		String sql = "select foid as oid,fname as name from TORGUNIT where ftype=2";
		// Departments are org units of type 2 for the company only, with no project filter. ORDER
		// BY must follow the company filter because it closes the statement.
		rs = this.findBySQL(sql+companyWhere+" ORDER BY fstruid asc ");
		if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					departmentList.add(node);
				}
				this.addInitData("department", departmentList);
			}
			
		//动态房号
		List batchNumberList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		batchNumberList.add(node);
		String batchNumberSql = "select foid as oid,fname as name from TBatchNumber where fstatus = 3 ";
		// Batch numbers are filtered by company only, as are the customer categories and sale
		// channels below.
		rs = this.findBySQL(batchNumberSql+companyWhere);
			if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					batchNumberList.add(node);
				}
				this.addInitData("batchNumber", batchNumberList);
			}
			
		//客户类型
		List customerTypeList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerTypeList.add(node);
		// Customer types come from enumeration literals of the "customerType" enumeration, with
		// the id cast to int as the key. calculation(vo) later parses that key with
		// Short.parseShort.
		String customerTypeSql = "select cast(literal.fid as int) as id,literal.fname as name from TMENUMERATIONTYPE type,TMENUMERATIONLITERAL literal where type.foid = literal.fmenumerationtype and type.fcode = 'customerType'";
		rs = this.findBySQL(customerTypeSql);
			if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					customerTypeList.add(node);
				}
				this.addInitData("customerType", customerTypeList);
			}
			
		//客户类别
		List customerCategoryList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		customerCategoryList.add(node);
		String customerCategorySql = "select foid as id ,fname as name from TCUSTOMERCATEGORY where fstatus = 3 ";
		rs = this.findBySQL(customerCategorySql+companyWhere);
		if(rs != null && rs.size() > 0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					customerCategoryList.add(node);
				}
				this.addInitData("customerCategory", customerCategoryList);
			}
			
		//来源渠道
		List saleChannelList = new ArrayList();
		node = new Node();
		node.setKey("");
		node.setValue("--请选择--");
		saleChannelList.add(node);
		String saleChannelSql = "select foid as id ,fname as name from TSaleChannel where fstatus = 3 ";
		rs = this.findBySQL(saleChannelSql+companyWhere);
		if(rs!=null && rs.size() >0){
			Iterator it = rs.iterator();
				while(it.hasNext()){
					List lineList = (List)it.next();
					node = new Node();
					node.setKey(lineList.get(0).toString());
					node.setValue(lineList.get(1).toString());
					saleChannelList.add(node);
				}
				this.addInitData("saleChannel", saleChannelList);
			}
		
		// Formula text from the request overwrites the object's formulas only when it is
		// non-empty, so an empty field keeps the stored formula.
		if(StringUtils.isNotEmpty(calculFormula)){
			vo.setCalculFormula(calculFormula);
		}
		if(StringUtils.isNotEmpty(conditionFormula)){
			vo.setConditionFormula(conditionFormula);
		}
		// Clears any room code left over from an earlier dialog.
		this.addInitData("roomCode", null);
	}
	
	/**
	 * 函数公式,条件公式试算
	 * 
	 * @throws BfpException
	 */
	public void discount_calculation() throws BfpException {
		// Runs the trial calculation on the current object and hands the engine's result back to
		// the page as a string under "returnValue".
		this.setUiEvent(true);
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		Object o = this.calculation(vo);
		addInitData("returnValue", o.toString());
	}
	
	
	/**
	 * Builds sample room, subscription, customer and sale-opportunity objects from the JSON
	 * "params" request value, then evaluates the policy formula with them. Missing or blank keys
	 * default to "" for lookups, 0 for amounts and false for signOnTime. When the map is null, the
	 * sample objects stay empty.
	 */
	public Object calculation(DiscountManagerVO vo) throws BfpException {
		// Cleared first, so the flag reads true afterwards only if this run reaches its end
		// without an exception.
		vo.setAddInfo("enableCalculation", false);
		RoomVO roomVO = new RoomVO();//房屋信息
		SubscribeVVO subscribeVVO = new SubscribeVVO();
		SaleOpporunityVO saleOpporunityVO = new SaleOpporunityVO();
		CustomerVO customerVO = new CustomerVO();
		Map map = JSON.parseObject(getParameter("params"), Map.class);
		String calculFormula = vo != null ? vo.getCalculFormula() : "";
		if(map!=null){
			//房屋信息参数
			
			 //房屋类型
			String propertyTypeStr = (map.get("propertyType") != null && StringUtils.isNotEmpty(map.get("propertyType").toString())) 
										?map.get("propertyType").toString():"";
			PropertyTypeVO propertyType = (PropertyTypeVO)this.findByPrimaryKey("PropertyTypeVO",propertyTypeStr);
			roomVO.setPropertyType(propertyType);
			
			 //楼座
			
			String buildingStr = (map.get("building") != null && StringUtils.isNotEmpty(map.get("building").toString()))
										?map.get("building").toString():"";
			BuildingVO building = (BuildingVO)this.findByPrimaryKey("BuildingVO", buildingStr);
			roomVO.setBuilding(building);
			
		 //房屋型号		
			String roomModelStr = (map.get("roomModel") != null && StringUtils.isNotEmpty(map.get("roomModel").toString())) 
										?map.get("roomModel").toString():"";
			RoomModelVO roomModel = (RoomModelVO)this.findByPrimaryKey("RoomModelVO", roomModelStr);
			roomVO.setRoomModel(roomModel);
			
		 //房号
			String roomCode = (map.get("roomCode") != null && StringUtils.isNotEmpty(map.get("roomCode").toString())) 
										?map.get("roomCode").toString():"";
			roomVO.setCode(roomCode);
			subscribeVVO.setRoom(roomVO);
		 //建筑面积
			BigDecimal buildArea = new BigDecimal((map.get("buildArea")!= null && StringUtils.isNotEmpty(map.get("buildArea").toString())) 
																?map.get("buildArea").toString():"0");
			subscribeVVO.setBuildArea(buildArea);
			
		//是否按时签约
			boolean signOnTime = Boolean.valueOf((map.get("signOnTime")!= null && StringUtils.isNotEmpty(map.get("signOnTime").toString())) 
																?map.get("signOnTime").toString():"false");
			subscribeVVO.setSignOnTime(signOnTime);
			
		 //建筑价格
			BigDecimal buildPrice = new BigDecimal((map.get("buildPrice") != null && StringUtils.isNotEmpty(map.get("buildPrice").toString())) 
																?map.get("buildPrice").toString():"0");
			subscribeVVO.setBuildPrice(buildPrice);
			
		 //定价
			BigDecimal quotedAmount = new BigDecimal((map.get("quotedAmount") != null && StringUtils.isNotEmpty(map.get("quotedAmount").toString())) 
																?map.get("quotedAmount").toString():"0");
			subscribeVVO.setQuotedAmount(quotedAmount);
			
		 //销售单价
			BigDecimal saleBuildPrice = new BigDecimal((map.get("saleBuildPrice") != null && StringUtils.isNotEmpty(map.get("saleBuildPrice").toString())) 
																?map.get("saleBuildPrice").toString():"0");
			subscribeVVO.setSaleBuildPrice(saleBuildPrice);
			
		 //签约金额
			BigDecimal saleRoomAmount = new BigDecimal((map.get("saleRoomAmount")!= null && StringUtils.isNotEmpty(map.get("saleRoomAmount").toString())) 
        														?map.get("saleRoomAmount").toString():"0");
			subscribeVVO.setSaleRoomAmount(saleRoomAmount);
			
		 //付款方式	
			String paymentModeStr = ( map.get("paymentMode")!=null && StringUtils.isNotEmpty(map.get("paymentMode").toString())) 
        														?map.get("paymentMode").toString():"";
			PaymentModeVO paymentMode = (PaymentModeVO)this.findByPrimaryKey("PaymentModeVO",paymentModeStr);
			subscribeVVO.setPaymentMode(paymentMode);
			
		 //动态房号
			String batchNumberStr =  (map.get("batchNumber")!= null && StringUtils.isNotEmpty(map.get("batchNumber").toString())) 
        															?map.get("batchNumber").toString():"";
			BatchNumberVO batchNumber =(BatchNumberVO)this.findByPrimaryKey("BatchNumberVO",batchNumberStr);
			// The chosen batch serves both as the subscription's row-number group and as the batch
			// of a fresh row-number voucher, whose date is set further down.
			RowNumberVO rowNumber = new RowNumberVO();
			rowNumber.setBatchNumber(batchNumber);
			
			subscribeVVO.setRowNumberGroup(batchNumber);
			
			subscribeVVO.setRowNumberVoucherID(rowNumber);
			
		 //代签金额
			BigDecimal sideAgreementAmount = new BigDecimal((map.get("sideAgreementAmount")!= null && StringUtils.isNotEmpty(map.get("sideAgreementAmount").toString()))
		        													?map.get("sideAgreementAmount").toString():"0");
			subscribeVVO.setSideAgreementAmount(sideAgreementAmount);
 			
			//客户信息参数
		 //客户类型
			short customerType = (map.get("customerType")!= null && StringUtils.isNotEmpty(map.get("customerType").toString())) 
																?Short.parseShort(map.get("customerType").toString()):0;
			customerVO.setCustomerType(customerType);
			
		 //客户类别
			String customerCategoryStr = (map.get("customerCategory") != null && StringUtils.isNotEmpty(map.get("customerCategory").toString()))
     													?map.get("customerCategory").toString():"";
			CustomerCategoryVO customerCategory = (CustomerCategoryVO)this.findByPrimaryKey("CustomerCategoryVO",customerCategoryStr);
			customerVO.setCustomerCategory(customerCategory);
			
		 //来源渠道
			String saleChannelStr = (map.get("saleChannel") != null && StringUtils.isNotEmpty(map.get("saleChannel").toString())) 
     														?map.get("saleChannel").toString():"";
			SaleChannelVO saleChannel = (SaleChannelVO)this.findByPrimaryKey("SaleChannelVO",saleChannelStr);
			saleOpporunityVO.setSaleChannel(saleChannel);
			
		 //经手部门		
			String departmentStr = (map.get("department") != null && StringUtils.isNotEmpty(map.get("department").toString())) 
     														?map.get("department").toString():"";
			DepartmentVO department = (DepartmentVO)this.findByPrimaryKey("DepartmentVO",departmentStr);
			// A new staff record carries only the chosen department into the subscription's
			// handler.
			StaffVO staff = new StaffVO();
			staff.setDepartment(department);
			subscribeVVO.setGestor(staff);
			
			// Unlike the other keys, this one has no default. A missing or non-numeric value makes
			// Integer.valueOf throw.
			String rowNumberToSaleVoucherDays = (String)map.get("rowNumberToSaleVoucherDays");
			int days = Integer.valueOf(rowNumberToSaleVoucherDays);
			Calendar c = Calendar.getInstance();
			//当前日期
			subscribeVVO.setVoucherDate(new java.sql.Date(c.getTime().getTime()));
			//往前推rowNumberToSaleVoucherDays天
			c.add(Calendar.DAY_OF_MONTH, (0 - days));
			
			rowNumber.setVoucherDate(new java.sql.Date(c.getTime().getTime()));
		}
		Object o = null;
		if(vo!=null){
		//引擎计算
			try{
				if(calculFormula != null){
					// Typographic quotes “ and ” are turned into straight double quotes in both
					// formulas so the engine sees ordinary string literals. Example: “A” becomes
					// "A".
					calculFormula = calculFormula.replaceAll("“", "\"").replaceAll("”", "\"");
				}
				vo.setCalculFormula(calculFormula);
				String conditionFormula = vo.getConditionFormula();
				if(conditionFormula != null){
					conditionFormula = conditionFormula.replaceAll("“", "\"").replaceAll("”", "\"");
					vo.setConditionFormula(conditionFormula);
				}
				// The engine evaluates getCalculFormulaStr(), read after the normalised formulas
				// were stored on the object.
				String calculFormulaStr =  vo.getCalculFormulaStr();
				// These four names are the variables a formula can refer to.
				Map param = CollectionUtils.map().put("roomVO", roomVO)
					         .put("subscribeVVO", subscribeVVO)
					         .put("customerVO", customerVO)
					         .put("saleOpporunityVO", saleOpporunityVO).get();
				o = this.expEngine().calExpression(calculFormulaStr, param);
		   }catch(Exception e){
			   // An integer division by zero ("/ by zero") is swallowed and leaves the result
			   // null. A null message, or one containing "null", becomes a hint to add null checks
			   // to the formula. Every other exception is rethrown.
			   if(!"/ by zero".equals(e.getMessage())){
				   if(e.getMessage() == null || e.getMessage().contains("null")){
					   throw new BfpException("定义的折扣计算公式存在变量为空的情况,请加判空条件!");
				   }else{
					   throw e;
				   }
		       }
		    }
		}
		// Marks a completed run so save() does not repeat it for this object.
		vo.setAddInfo("enableCalculation", true);
		return o;
	}
	
	 /**
	   * 
	   * 取表达式引擎对象
	   * 
	   * @return ExpressionDomain
	   * 
	   */
	  public ExpressionDomain expEngine() {
	    // Fetches the "expressionDomain" bean and stamps it with the current login number on every
	    // call before returning it.
	    ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
	    engine.setLoginNo(getLoginNo());
	    return engine;
	  }
	
	/**
	 * 根据oid集合获取名称(tab表多个楼座界面使用)
	 * @throws BfpException
	 */
	public void getBuildNamesByOid() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		String buildingOid = this.getParameter("buildingOid");
		// The parameter is a comma-separated oid list. Quotes are doubled and each comma becomes
		// "','", so "a,b" gives in ('a','b'). Names are joined with commas and the last comma is
		// removed, while no match leaves "".
		String sql = "select build.fName as buildName from TBUILDING build where build.foid in ('"+buildingOid.replaceAll("'", "''").replaceAll(",", "','")+"')";
		List list = this.findBySQLMap(sql);
		if(list != null && list.size() > 0){
			for(Object obj :list){
				Map map = (Map)obj;
				result += map.get("buildName")+",";
			}
			result = result.substring(0, result.length()-1);
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 根据oid集合获取名称(tab表多个房屋界面使用)
	 * @throws BfpException
	 */
	public void getRoomNamesByOid() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		String roomOid = this.getParameter("roomOid");
		// Same scheme as the building lookup, applied to the room table; a null name shows as the
		// text "null" through string concatenation.
		String sql = "select room.fName as roomName from TRoom room where room.foid in ('"+roomOid.replaceAll("'", "''").replaceAll(",", "','")+"')";
		List list = this.findBySQLMap(sql);
		if(list != null && list.size() > 0){
			for(Object obj :list){
				Map map = (Map)obj;
				result += map.get("roomName")+",";
			}
			result = result.substring(0, result.length()-1);
		}
		this.addInitData("returnValue", result);
	}
	
	/**
	 * 选择房屋信息，校验房屋所属项目并记录所选房屋Oid
	 * @throws BfpException
	 */
	public void chooseRoom() throws BfpException{
		// Checks that every picked room belongs to the voucher's project before remembering the
		// picks for bindRoomInfo. Rooms without a project pass. When the voucher has no project,
		// any room with a project fails.
		this.setUiEvent(true);
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		if(vo != null){
			String oids = this.getParameter("oids");
			if("".equals(oids) || oids == null){//如果为空的话直接返回false不重新加载界面
				this.addInitData("returnValue", false);
				return;
			}
			// A single trailing comma from the client list is dropped so the IN list does not end
			// with an empty ''.
			if(oids.endsWith(",")){
				oids = oids.substring(0, oids.length()-1);
			}
			
			List<RoomVO> list_room =  this.findByHQL(" from RoomVO where oid in ('"+oids.replaceAll("'", "''").replaceAll(",", "','")+"')");
			if (list_room != null && !list_room.isEmpty()) {
				for (RoomVO room : list_room) {
					if (room != null) {
						ProjectVO roomProject = room.getProject() != null? (ProjectVO)room.getProject(): null;
						if(roomProject != null && !roomProject.getOid().equals(vo.getProject()!=null?vo.getProject().getOid():"")){
							throw new BfpException("选择的房屋项目和当前单据的项目不一致，请核实！");
						}
					}
				}
			}
			// Only the oid string is stored here; bindRoomInfo later turns it into room objects.
			vo.setAddInfo("chooseRoomId", oids);
			addInitData("oprValueObject", vo);
			enrollOprValueObject(vo);
			this.addInitData("returnValue", true);
			return;
		}
		this.addInitData("returnValue", false);
	}
	
	/**
	 * 绑定参与折扣房屋信息，返回房屋名称及Oid的JSON
	 * @throws BfpException
	 */
	public void bindRoomInfo() throws BfpException{
		// Reads the oids saved by chooseRoom and replaces the voucher's rooms with the loaded
		// RoomVO set. It returns JSON with comma-joined "name" and "oid" strings built in the same
		// row order. If nothing was chosen or nothing was found, it returns false.
		this.setUiEvent(true);
		DiscountManagerVO vo = (DiscountManagerVO)this.getValueObject();
		if(vo != null){
			// A HashSet, so rooms that compare equal are kept once.
			Collection col = new HashSet();
			String oids = (String)vo.getAddInfo("chooseRoomId");
			if("".equals(oids) || oids == null){//如果为空的话直接返回false不重新加载界面
				this.addInitData("returnValue", false);
				return;
			}
			if(oids.endsWith(",")){
				oids = oids.substring(0, oids.length()-1);
			}
			List<RoomVO> list_room =  this.findByHQL(" from RoomVO where oid in ('"+oids.replaceAll("'", "''").replaceAll(",", "','")+"')");
			if (list_room != null && !list_room.isEmpty()) {
				String roomName = "";
				String roomId = "";
				for (RoomVO room : list_room) {
					if (room != null) {
						roomName += room.getName()+",";
						roomId += room.getOid() + ",";
						col.add(room);
					}
				}
				if(!roomName.equals(""))
					roomName = roomName.substring(0, roomName.length()-1);
				if(!roomId.equals(""))
					roomId = roomId.substring(0, roomId.length()-1);
				
				Map map = new HashMap();
				map.put("name", roomName);
				map.put("oid", roomId);
				vo.setRooms(col);
				this.addInitData("returnValue", Jacksons.toJson(map));					
				this.addInitData("oprValueObject", vo);
				this.enrollOprValueObject(vo);
				// The edit UI is rebuilt only after the new room set is registered, so the form
				// shows the bound rooms.
				this.initEditUI();
				return;
			}
		}
		this.addInitData("returnValue", false);
	}
	
	/**
	 * 改变房屋重新加载编辑界面
	 * @throws BfpException
	 */
	public void changeRoom() throws BfpException{
		// Only rebuilds the edit UI; getExecActionResult sends this action back to the input form.
		this.initEditUI();
	}
	
	/**
	 * Doubles single quotes so a value stays inside one quoted SQL literal, for example a'b
	 * becomes a''b. A null value is returned as null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
