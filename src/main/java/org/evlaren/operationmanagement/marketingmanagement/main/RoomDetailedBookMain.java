/*
 * Backs the room detailed book voucher screen. The list and paged queries hide books with status
 * 7. The property type picker is limited to leaf types chosen in the project's sale parameters, or
 * else to types used by the project's rooms. New vouchers start with the current year, month, user
 * and date, and the detail view formats the unsold totals. Most other methods pass straight to the
 * parent template.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomDetailedBookVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * 货值登记_明细表MAIN接口实现类
 */
public class RoomDetailedBookMain extends HdVoucherMain implements IRoomDetailedBookMain {
	//单据上的明细属性
    public String getDetailProperty(){
    	// Viewing and editing use the same line property, so the roomDetailedBookLine collection
    	// is both shown and editable.
    	return "roomDetailedBookLine";
    }
    //编辑单据上可编辑的明细属性
    public String getEditDetailProperty(){
    	return "roomDetailedBookLine";
    }

    /**
     * 默认方法处理<br>
     * 设置代码对应的处理方法,如果传来的一个代码不用其它方法处理,而是默认方法处理,首先调用该方法<br>
     * 
     * @param action
     * @throws BfpException
     */
    public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}
	/**
	 * 动作执行 <br>
	 * 代码编号对应的处理方法 <br>
	 * 
	 * @param action
	 * @throws BfpException
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	/**
	 * 得到动作执行后视图 <br>
	 * 
	 * @param action
	 * @return 返回要到的视图
	 * @throws BfpException
	 */
	public String getExecActionResult(MAction action) {
		// The showInformation code maps to a view of the same name; other codes keep the parent's
		// choice.
		if ("showInformation".equals(action.getCode()))
			return "showInformation";		
		return super.getExecActionResult(action);
	}
	/**
	 * 初始化面板切换事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void initial() throws BfpException {
		super.initial();
	}
	
	/**
	 * 分页查询面板的包装类<br>
	 * 
	 * @param queryScheme
	 * @return List<VOHeader>
	 * @throws BfpException
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		/* 取消状态的不显示 */
		this.getBfpActivityContext().put(
				"promptParamCustomWhere", " and RoomDetailedBookVO.status != 7");
		// The extra condition is placed in the activity context before the parent query runs, so
		// the list leaves out books with status 7.
		return super.find(queryScheme);
	}
	
	/**
	 * Created on the first call to getQueryMain and reused on every later call.
	 */
	BfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException{
					MQueryScheme ms = null;
					Set mdp = null;
		            try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameters copied into a new set, so the
						// changes below go to this request's copies, not to the scheme held by
						// mQueryData.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}
					Iterator iter = null;
					if(ms != null){
						iter = ms.getMQueryConditionList()==null?null:ms.getMQueryConditionList().iterator();
					}
					Date now = new Date(System.currentTimeMillis());/*当前时间*/
					
					// A missing customWhere is replaced by an empty string.
					String customWhere = ms.getValue("customWhere")==null?"":(String)ms.getValue("customWhere");
					getBfpActivityContext().put("customWhere_page", " and RoomDetailedBookVO.status != 7 ");
					ms.setValue("customWhere", customWhere);
					
					//初始化自定义查询条件
					String property = getParameter("property");
					// The status-7 filter becomes customWhere only when the context has no
					// jqGridInitial_ entry for the requested property; otherwise the scheme's own
					// customWhere is kept.
					if(getBfpActivityContext().get("jqGridInitial_"+property) == null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					ms.getMQueryConditionList();
					// The changed clone and the copied parameters are written back into mQueryData
					// before the parent query uses them.
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}
	
	/**
	 * 创建事件<br>
	 * 创建一个新的VO实例 <br>
	 * 
	 * @throws BfpException
	 */
	public void create() throws BfpException {
		super.create();
	}
	/**
	 * 创建一个新的可编辑VO<br>
	 * 
	 * @throws BfpException
	 * @return BfpValueObject
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomDetailedBookVO vo = (RoomDetailedBookVO) super.createNewValueObject();
		Calendar c =  Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so March gives 2 and 3 is stored.
		int month = c.get(Calendar.MONTH) + 1;
		
		vo.setYear(year);
		vo.setMonth((short) month);
		vo.setGestor(getUser()==null ? null:getUser().getStaff());
		vo.setGesterDepartMent(getUser()==null ? null:(getUser().getStaff() == null? null:getUser().getStaff().getDepartment()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGesterDate(new Timestamp(System.currentTimeMillis()));
		return vo;
	}
	
	/**
	 * 设置表头参照查询项目的参数 重写 父类方法 <br>
	 * 设置不同参照查询的参数，把值保存到日志上下文中<br>
	 * 动态设置查询条件
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		// Only the propertyType picker is customised; any other component goes to the parent, and
		// both paths answer returnValue true.
		this.setUiEvent(true);
		String component = getParameter("component");
		//获取房屋属性类型
		if(component.equals("propertyType")){
			RoomDetailedBookVO vo = (RoomDetailedBookVO) getValueObject();
			
			/* 项目为空时不允许录入 */
			if(vo.getProject() == null){
				// The allowed types depend on the project, so the picker is refused until one is
				// chosen.
				throw new BfpException("项目不能为空,请核实!");
			}
			
			ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
			Collection projectFormats = projectSale.getProjectFormats();/* 项目参数选择的业态 */
			
			// 默认获取这个项目下的所以业态
			if (projectFormats == null || projectFormats.isEmpty()) {
				// Fallback: every property type used by at least one room of the project, with the
				// oid quoted through escapeLiteral.
				projectFormats = findByHQL("from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.oid in (select RoomVO.propertyType.oid from RoomVO RoomVO where RoomVO.project.oid='"
						+ escapeLiteral(vo.getProject().getOid()) + "')");
			}
			
			// 末级业态
			String poids = "";
			if (projectFormats != null) {
				PropertyTypeVO property;
				for (Iterator it = projectFormats.iterator(); it.hasNext();) {
					property = (PropertyTypeVO) it.next();
					// Only leaf types are kept, each as a quoted literal plus a comma, for example
					// 'A','B', for types A and B.
					if(property.isLeaf()){
						poids += "'" + escapeLiteral(property.getOid()) + "',";
					}
				}
			}
			// 限定可选业态
			String where_oid = ""; 
			// With no leaf type found the oid filter is left out, so the picker still offers every
			// leaf type; leaf types A and B give and PropertyTypeVO.oid in ('A','B').
			if (StringUtils.isNotEmpty(poids)) {
				where_oid = " and PropertyTypeVO.oid in (" + poids.substring(0, poids.length() - 1)+ ")";
			}
			getBfpActivityContext().put("promptParamCustomWhere", " and PropertyTypeVO.leaf = true "+where_oid);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * 转义字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(Object value) {
		// Doubles each single quote so the value can sit inside a SQL literal; null becomes the
		// text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * 初始化表体
	 * @throws BfpException
	 */
	public void initialDetail()throws BfpException{
		super.initialDetail();
	}
	/**
	 * 获取指定属性的批录入类型
	 * @return
	 */
	public Map getBfpTableOrgPromptpicker(){
		// Returns an empty map, so no property gets a batch-entry type.
		Map map = new HashMap();
		return map;
	}
	/**
	 * 动作类型：修改<br>
	 * 设置界面上哪些控件可以编辑。如果元数据有定义,当面界面数据校验,保存,提交等都需要用到此方法 <br>
	 * 代码编号对应的处理方法 <br>
	 * 
	 * @throws BfpException
	 */
	public void modify() throws BfpException {
		super.modify();
	}
	
	/**
	 * 获取表体某一属性的定义
	 * @return
	 * @throws BfpException
	 */
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem item = super.getTableMUIItem(property);
		return item;
	}
	/**
	 * 展现事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		RoomDetailedBookVO vo = (RoomDetailedBookVO) getValueObject();
		// The unsold area, value and quantity are formatted with the pattern ##,###.00 before
		// going to the page.
		addInitData("unSellArea",StringUtils.formatNumber(vo.getUnSellArea(),
				"##,###.00"));/* 待售面积 */
		addInitData("unSellValue",StringUtils.formatNumber(vo.getUnSellValue(),
				"##,###.00"));/* 待售金额 */
		addInitData("unSellQuantity",StringUtils.formatNumber(vo.getUnSellQuantity(),
				"##,###.00"));/* 待售数量 */
	}
	/**
	 * EXECL行数据导表头
	 */
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	public Map<String, String[]> getExcelIncludeMap(){
	    Map map = new HashMap();
	    // Export includes these seven line properties of RoomDetailedBookLine.
	    String[] except = new String[] {"index","propertyType","build","room","area","price","amount"};
	    map.put("RoomDetailedBookLine", except);
	    return map;
	}
	public Map<String, String[]> getExcelExceptMap(){
	    Map map = new HashMap();
	     // taskImOid is excluded for RoomDetailedBookLine, which the include list above does not
	     // name anyway.
	     String[] except = new String[] {"taskImOid"};
	    map.put("RoomDetailedBookLine", except);
	    return map;
	}
	/**
	 * excel数据导入PO
	 */
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	
	/**
	 * 个性化
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	/**
	 * 公用的导出文件方法
	 * @throws BfpException
	 */
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	
	
}
