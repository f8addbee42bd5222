/*
 * Drives the project value register voucher screen. When a voucher is created or its company or
 * project changes, initData clears the register lines and works out the leaf property types that
 * apply. It then runs one SQL query that takes sold figures from the latest status-3 room sale
 * book and unsold figures from the latest status-3 room detailed book, for the voucher's project,
 * year and month. From that result it builds one line per type, with averages and totals.
 * caluSumAmount sums the lines' value columns into the header and returns them as JSON, and
 * showInformation formats those header totals.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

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

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.operationmanagement.marketingmanagement.domain.ProjectValueRegisterDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.ProjectValueRegisterLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.ProjectValueRegisterVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.web.taglib.data.TableTitle;

/**
 * 项目货值登记MAIN接口实现类
 * 
 */
@SuppressWarnings("unchecked")
public class ProjectValueRegisterMain extends PHdVoucherMain implements
		IProjectValueRegisterMain {
	
	//单据上的明细属性
    public String getDetailProperty(){
    	// Viewing and editing use the same property, so the line collection that initData rebuilds
    	// is also the one the user edits.
    	return "projectValueRegisterLine";
    }
    //编辑单据上可编辑的明细属性
    public String getEditDetailProperty(){
    	return "projectValueRegisterLine";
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
		
		// After the parent has run the query, both codes pass the queryList from the activity
		// context through the domain's SETDATALISTSALEVALUEINFO service and store back what it
		// returns; a null or empty list skips the service and is put back unchanged.
		if(action.getCode().equals("commonQuery") ||
    			action.getCode().equals("initial")){
    		List dataList = (List)getBfpActivityContext().get("queryList");
    		if(dataList != null && !dataList.isEmpty()){
    			List<ServiceParam> splist = new ArrayList<ServiceParam>();
        		splist.add(new ServiceParam(dataList,List.class));
        		dataList = (List)InvokeCtrlService(ProjectValueRegisterDomain.SETDATALISTSALEVALUEINFO, splist);
    		}
    		getBfpActivityContext().put("queryList", dataList);
    	}
	}

	/**
	 * 得到动作执行后视图 <br>
	 * 
	 * @param action
	 * @return 返回要到的视图
	 * @throws BfpException
	 */
	public String getExecActionResult(MAction action) {
		// The showInformation code maps to a view of the same name; every other code keeps the
		// parent's view choice.
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	/**
	 * 组织改变事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
		// The lines are rebuilt because the property types and books read in initData depend on
		// the voucher's company and project.
		this.initData();
	}
	
	/**
	 * 项目变更事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
		// Same rebuild as for a company change, now for the newly chosen project.
		this.initData();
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
	 * 创建事件<br>
	 * 创建一个新的VO实例 <br>
	 * 
	 * @throws BfpException
	 */
	public void create() throws BfpException {
		// After the parent's create, initData loads lines; it returns at once while the new
		// voucher has no project.
		super.create();
		// 加载数据
		this.initData();
	}

	/**
	 * 创建一个新的可编辑VO<br>
	 * 
	 * @throws BfpException
	 * @return BfpValueObject
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectValueRegisterVO vo = (ProjectValueRegisterVO) super.createNewValueObject();
		Calendar c =  Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so one is added: in March get returns 2 and 3 is
		// stored. Year and month later select which books initData reads.
		int month = c.get(Calendar.MONTH) + 1;
		vo.setYear(year);
		vo.setMonth((short) month);
		// Handler and department become null when there is no user, and the department also when
		// the user has no staff record.
		vo.setGestor(getUser()==null ? null:getUser().getStaff());
		vo.setGestDept(getUser()==null ? null:(getUser().getStaff() == null? null:getUser().getStaff().getDepartment()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGestDate(new Timestamp(System.currentTimeMillis()));
		
		return vo;
	}
	
	/**
	 * 修改事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void modify() throws BfpException {
		super.modify();
	}

	/**
	 * 展现事件 <br>
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		
		ProjectValueRegisterVO vo = (ProjectValueRegisterVO) getValueObject();

		// Each header total is formatted with the pattern ##,###.00 before being passed to the
		// page; the values are whatever the header last held, for example after caluSumAmount.
		addInitData("projectTotalValue", StringUtils.formatNumber(vo
				.getProjectTotalValue(), "##,###.00"));/* 总计货值 */
		addInitData("soldValue", StringUtils.formatNumber(vo
				.getSoldValue(), "##,###.00"));/* 已售货值 */
		addInitData("noSaleValue", StringUtils.formatNumber(vo
				.getNoSaleValue(), "##,###.00"));/* 待售住宅货值 */
		addInitData("buildingValue", StringUtils.formatNumber(vo
				.getBuildingValue(), "##,###.00"));/* 未建货值 */
		addInitData("storageValue", StringUtils.formatNumber(vo
				.getStorageValue(), "##,###.00"));/* 储备货值 */

	}
	
	/**
	 * 调用TS层的方法
	 * @param vo 主表信息
	 * @param isline 是否刷新表体所有行，或者单行
	 * true 刷新所有行= = 所有数据
	 * false 刷新单行 = 所以数据
	 * @return
	 * @throws BfpException
	 */
	public ProjectValueRegisterVO setDataListSaleValueInfo(ProjectValueRegisterVO vo,boolean isline)throws BfpException{
		// Sends the header VO and the isline flag to the same domain service that execAction uses
		// for query lists, here with two parameters, and returns the VO the service hands back
		// rather than the one passed in.
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(vo,ProjectValueRegisterVO.class));
		splist.add(new ServiceParam(isline,boolean.class));
		vo = (ProjectValueRegisterVO) InvokeCtrlService(ProjectValueRegisterDomain.SETDATALISTSALEVALUEINFO, splist);
		
		return vo;
	}
	
	/**
	 * 根据不同的属性删除表体信息
	 * 状态为2、3的行标记为删除,其余行直接移除
	 * @param property
	 */
	public void clearAllDetailebyProperty(ProjectValueRegisterVO vo,String property){
		Collection<IDetailValueObject> coll = vo.getLine(property);
		// With no lines there is nothing to clear.
		if(coll == null || coll.isEmpty()){
   			return;
   		}
		// Lines to drop are gathered first and removed after the loop, because removing from the
		// collection inside the for-each would throw ConcurrentModificationException; lines with
		// status 2 or 3 stay in the collection with status 3.
		List list = new ArrayList();
		for(IDetailValueObject line : coll){
			if(line.getOprStatus() == 2 || line.getOprStatus() == 3){
				line.setOprStatus((short) 3);
			}else{
				list.add(line);
			}
		}
		coll.removeAll(list);
   		
	}
	
	/**
	 * 数据加载
	 * @throws BfpException
	 */
	public void initData()throws BfpException{
		// With no project the method returns before clearing, so the old lines stay and the
		// registration steps at the end are skipped too.
		this.setUiEvent(true);
		ProjectValueRegisterVO vo = (ProjectValueRegisterVO) getValueObject();
		if(vo.getProject() == null){
			return;
		}
		this.clearAllDetailebyProperty(vo, "projectValueRegisterLine");
		
		// Property types chosen in the project's sale parameters take priority over the room-based
		// fallback below.
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		Collection projectFormats = projectSale.getProjectFormats();/* 项目参数选择的业态 */
		// The oid is pasted into HQL and SQL string literals, so escapeLiteral doubles any single
		// quote in it first.
		String projectOid = escapeLiteral(vo.getProject().getOid());
		
		/* 默认获取这个项目下的所以业态 */
		if (projectFormats == null || projectFormats.isEmpty()) {
			// Fallback: every property type used by at least one room of this project.
			projectFormats = findByHQL("from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.oid in (select RoomVO.propertyType.oid from RoomVO RoomVO where RoomVO.project.oid='"
						+ projectOid + "')");
		}
		
		// If both sources give no types, no new lines are built, and after the clearing above only
		// the lines kept with status 3 remain.
		if(projectFormats != null && !projectFormats.isEmpty()){
			
			String poids = "";		
			PropertyTypeVO property;
			
			for(Iterator it = projectFormats.iterator();it.hasNext();){
				property = (PropertyTypeVO)it.next();
				// Only leaf types are collected, each as a quoted literal plus a comma; types A
				// and B give 'A','B', and the trailing comma is cut when the IN list is built.
				if(property.isLeaf())poids += "'"+escapeLiteral(property.getOid())+"',";
			}
			
			// If no format is a leaf, poids stays empty and the IN list below becomes '' so no
			// row matches. Each figure comes from the latest book in status 3 for this
			// project, year and month, ordered by gester date. ISNULL turns a missing book or
			// missing lines into 0.
			String sql = "select pt.foid propertyOid,ISNULL((select sum(l.fbuildArea) " +
					" from tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent " +
					" where l.fpropertyType=pt.foid and parent.foid =(select top 1 (p.foid) " +
					" from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+projectOid+"'  "+
					" and p.fyear="+vo.getYear()+" and p.fmonth="+vo.getMonth()+" order by p.fgesterDate desc )"+
					"  ),0) soldArea," +
					"ISNULL((select sum(l.fcontractAmount) "+
					"\tfrom tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent "+
					" where l.fpropertyType=pt.foid and parent.foid =(select top 1 (p.foid)"+
					" from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+projectOid+"'  "+
					" and p.fyear="+vo.getYear()+" and p.fmonth="+vo.getMonth()+" order by p.fgesterDate desc )"+
					"),0) soldValue,"+
					"ISNULL((select sum(farea)  "+
					" from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
					" where l.fpropertyType=pt.foid and parent.foid =(select top 1 (p.foid) " +
					" from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+projectOid+"'  "+
					" and p.fyear="+vo.getYear()+" and p.fmonth="+vo.getMonth()+" order by p.fgesterDate desc )"+
					" ),0) noSaleArea," +
					"ISNULL((select sum(fAmount) "+
					" from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
					" where l.fpropertyType=pt.foid and  parent.foid =(select top 1 (p.foid) " +
					" from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+projectOid+"'  "+
					" and p.fyear="+vo.getYear()+" and p.fmonth="+vo.getMonth()+" order by p.fgesterDate desc ) "+
					"),0) noSaleValue"+
					" from TPROPERTYTYPE pt where pt.fleaf>0 and pt.fstatus=3 and pt.foid in ("+(poids.length() > 0 ? poids.substring(0, poids.length()-1) : "''")+")"+
					" group by pt.foid";
			// Each row is a map keyed by the aliases propertyOid, soldArea, soldValue, noSaleArea
			// and noSaleValue, one row per type because of the group by, and only for types that
			// are leaves with status 3 in TPROPERTYTYPE.
			List list = this.findBySQLMap(sql);
			//list不为空循环处理数据
			if(list != null){
				int index = 1;
				Map item;
				ProjectValueRegisterLineVO line;
				// The set starts from the lines left after clearing, so new lines sit beside those
				// kept with status 3; a HashSet does not keep the insertion order given by index.
				Collection ptLines = new HashSet();
				if(vo.getProjectValueRegisterLine() != null){
					ptLines.addAll(vo.getProjectValueRegisterLine());
				}
				for(int i=0;i<list.size();i++){
					item = (Map)list.get(i);
					// The type is reloaded by the oid from the row; a null oid is looked up as an
					// empty key.
					PropertyTypeVO provo = (PropertyTypeVO) this.findByPrimaryKey("PropertyTypeVO", item.get("propertyOid") != null?item.get("propertyOid").toString():"");
					//增加行 
					line = (ProjectValueRegisterLineVO)createNewDetailValueObject(getDetailMClass("projectValueRegisterLine"));
					// New lines are numbered from 1 in query order.
					line.setIndex(index++);
					line.setPropertyType(provo);/* 业态 */
					
					line.setSoldArea((BigDecimal)item.get("soldArea"));/* 已售面积 */
					line.setSoldValue((BigDecimal)item.get("soldValue"));/* 已售面货值 */
					BigDecimal soldAvg = BigDecimal.ZERO;/* 已售均价 */
					// Averages divide value by area to two decimals with half-up rounding and stay
					// zero for a zero area; value 1,000,000 over area 800 gives 1250.00.
					if(line.getSoldArea().compareTo(BigDecimal.ZERO) != 0){//如果面积不等于0
						soldAvg= line.getSoldValue().divide(line.getSoldArea(),2,BigDecimal.ROUND_HALF_UP);
					}
					line.setSoldAvg(soldAvg);
					
					line.setNoSaleArea((BigDecimal)item.get("noSaleArea"));/* 待售面积 */
					line.setNoSaleValue((BigDecimal)item.get("noSaleValue"));/* 待售住宅面货值 */
					BigDecimal noSaleAvg = BigDecimal.ZERO;/* 待售均价 */
					if(line.getNoSaleArea().compareTo(BigDecimal.ZERO) != 0){//如果面积不等于0
						noSaleAvg= line.getNoSaleValue().divide(line.getNoSaleArea(),2,BigDecimal.ROUND_HALF_UP);
					}
					line.setNoSaleAvg(noSaleAvg);
					
					// Building and storage figures are always zero here, so the totals below equal
					// sold plus unsold.
					line.setBuildingAvg(new BigDecimal(0));/* 建造均价 */
					line.setBuildingArea(new BigDecimal(0));/* 建造面积 */
					line.setBuildingValue(new BigDecimal(0));/* 未建货值 */
					
					line.setStorageAvg(new BigDecimal(0));/* 储备货值均价 */
					line.setStorageArea(new BigDecimal(0));/* 储备货值面积 */
					line.setStorageValue(new BigDecimal(0));/* 储备货值 */
					
					
					//项目货值总面积和总计货值求和行计算
					line.setProjectTotalArea(line.getSoldArea().add(line.getNoSaleArea()).add(line.getBuildingArea()).add(line.getStorageArea()));/* 货值总面积 */
					// Total value adds the four value columns; sold 600 and unsold 400 with the
					// zeros above give 1000, and the total average uses the same zero-area rule.
					line.setProjectTotalValue(line.getSoldValue().add(line.getNoSaleValue()).add(line.getBuildingValue()).add(line.getStorageValue()));/* 项目货值总计 */
					
					BigDecimal projectTotalAvg = BigDecimal.ZERO;/* 项目货值均价 */
					if(line.getProjectTotalArea().compareTo(BigDecimal.ZERO) != 0){//如果面积不等于0
						projectTotalAvg= line.getProjectTotalValue().divide(line.getProjectTotalArea(),2,BigDecimal.ROUND_HALF_UP);
					}
					line.setProjectTotalAvg(projectTotalAvg);
					
					ptLines.add(line);
				}
				// Setting the set back on the VO is what puts the new lines on the voucher.
				vo.setProjectValueRegisterLine(ptLines);
			}
		}
		// These steps register the rebuilt VO and the company, return the VO to the page as
		// oprValueObject, and set continue-save; they run only when the voucher has a project.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		enrollCompany(vo.getCompany());//注册公司号
		this.setContinueSave();
	}
	
	/**
	 * 转义字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeLiteral(Object value) {
		// String.valueOf turns null into the text null; every single quote is doubled, so ab'c
		// becomes ab''c inside a SQL literal.
		return String.valueOf(value).replace("'", "''");
	}
	
	/*** 导出Execl数据处理遍历过程===========开始============ ***/

	/**
	 * 导出Execl数据处理遍历过程,添加例外的属性名 格式
	 * ：map.put("表编号",newString[]{"属性名","属性名"....},map.put("表编号2",newString
	 * []{"属性名","属性名"....} 例如： String[] ss1=new String[]{"company", "businessUnit",
	 * "sysFuncPermLine", "assignPerson"}; map.put("sysFuncUserAssign", ss1);
	 * 例外该表下这些属性
	 * 
	 * @return
	 */
	public Map<String, String[]> getExcelExceptMap() {
		// The only exclusion is taskImOid on RoomSaleBookLine.
		Map map = new HashMap();
		 String[] except = new String[] {"taskImOid"};
		map.put("RoomSaleBookLine", except);
		return map;
	}

	/**
	 * 导出Execl数据处理遍历过程,添加包含的属性名 格式 ：map.put("表编号",newString[]{"属性名","属性名"....},map.put("表编号2",newString[]{"属性名","属性名"....}
	 * String[] ss1=new String[]{"company", "businessUnit", "sysFuncPermLine",
	 * "assignPerson"}; map.put("sysFuncUserAssign", ss1); 包含该表下这些属性
	 * 一个表的包含属性和例外属性值取例外属性值，其它的全部包含
	 * 
	 * @return
	 */
	public Map<String, String[]> getExcelIncludeMap() {
		// Empty map: no table gets an include list.
		Map map = new HashMap();
		return map;
	}

	/**
	 * 个性化
	 * 
	 * @throws BfpException
	 */
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	

	/**
	 * excel数据导入PO
	 */
	public void importDataFromExcelHD() {
		super.importDataFromExcelHD();
	}
	/**
	 * 公用的导出文件方法
	 * 
	 * @throws BfpException
	 */
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	/**
	 * regFileds 为要改变的名字 <br>
	 * 
	 * @throws BfpException
	 */
	public void exportToExcel(String mClassCode, String mClassName,
			String sheetName, List<TableTitle> tableTitles, Collection datas)
			throws BfpException {
		super.exportToExcel(mClassCode, mClassName, sheetName, tableTitles,
				datas);
	}
	
	/***************************计算总计货值方法`**************************************/
	public void caluSumAmount()throws BfpException{
		// Totals are rebuilt from the lines each time. With no line collection, the header keeps
		// its previous totals, and those are still returned.
		this.setUiEvent(true);
		this.parseModeal();
		/**
		 * 货值登记表面板
		 */
		ProjectValueRegisterVO vo = (ProjectValueRegisterVO) getValueObject();
		Collection lines = vo.getProjectValueRegisterLine();
		if(lines !=null ){
			/** 货值登记表面板 = 总计货值 = 已售住宅货值 + 待售住宅货值 + 未建货值 + 储备货值 * */
			BigDecimal projectTotalValue = BigDecimal.ZERO;
			/** 1.已售住宅货值 */
			BigDecimal soldValue = BigDecimal.ZERO;
			/** 2.待售住宅货值 */
			BigDecimal noSaleValue = BigDecimal.ZERO;
			/** 3.未建货值 */
			BigDecimal buildingValue = BigDecimal.ZERO;
			/** 4.储备货值 */
			BigDecimal storageValue = BigDecimal.ZERO;
			ProjectValueRegisterLineVO l;
			for(Iterator it = lines.iterator();it.hasNext();){
				l = (ProjectValueRegisterLineVO) it.next();/** 货值登记表--相关指标--面板 */
				//1.已售住宅货值
				soldValue = soldValue.add(l.getSoldValue());
				//2.待售住宅货值
				noSaleValue = noSaleValue.add(l.getNoSaleValue());
				//3.未建货值
				buildingValue = buildingValue.add(l.getBuildingValue());
				//4.储备货值 
				storageValue = storageValue.add(l.getStorageValue());
				
			}
			//项目货值总计 = 已售住宅货值+待售住宅货值+未建货值+储备货值
			projectTotalValue = soldValue.add(noSaleValue).add(buildingValue).add(storageValue);
			System.out.println(soldValue+"+"+noSaleValue+"+"+buildingValue+"+"+storageValue+":="+projectTotalValue);
			
			// Two lines with sold 100 and 50, unsold 30 and 20, and zero building and storage give
			// header sold 150, unsold 50 and total 200.
			vo.setProjectTotalValue(projectTotalValue);/*项目货值总计*/
			vo.setSoldValue(soldValue);/*已售货值*/
			vo.setNoSaleValue(noSaleValue);/*待售住宅货值*/
			vo.setBuildingValue(buildingValue);/*建造货值*/
			vo.setStorageValue(storageValue);/*储备货值*/
		}
		
		// The five header values go back to the page as a JSON string under returnValue, read from
		// the VO so they reflect either the new sums or the old totals.
		JSONObject result = new JSONObject();
		result.put("projectTotalValue", vo.getProjectTotalValue());
		result.put("soldValue", vo.getSoldValue());
		result.put("noSaleValue", vo.getNoSaleValue());
		result.put("buildingValue", vo.getBuildingValue());
		result.put("storageValue", vo.getStorageValue());
		addInitData("returnValue", result.toString());
	}
	
}
