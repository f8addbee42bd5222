/*
 * Maintains a yearly sale plan: a header plus detail lines, one line per property type and plan
 * type, each holding twelve monthly values and a year total. Default lines are generated for leaf
 * property types when a plan is created or copied, or when its project changes. The line grid gets
 * four summary rows prepended, one per plan type. A separate plan-versus-actual list is built by
 * SQL, enriched per property type by the control service findSalePlanBackAmontData. Plan types 1
 * and 2 (amounts) are held in base units, divided by 10000 for display and multiplied back on
 * Excel import; Excel export writes a JXL template workbook, and a custom import merges returned
 * lines into the parent by unique key.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.SalePlanTypeCon;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalePlanLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.ProjectSalePlanVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.utils.BfpTagUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Header/detail voucher controller; most overrides act only when the detail property is
 * "projectSalePlanLine" or the read-only display property "projectSalePlanLineShow".
 */
public class ProjectSalePlanMain extends PHdVoucherMain implements IProjectSalePlanMain{

	@Override
	public String getEditDetailProperty() {
		// The same literal is compared in getJqGridJsonData and getTableMUIItem, so renaming the
		// detail property means changing all three places.
		return "projectSalePlanLine";
	}
	/*
	 * 导出到excel文件的信息，不含taskImOid
	 */
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// Keyed by the detail class code: exportToExcelAll(MClass, Collection) looks this up with
		// mClass.getCode(), so the key must equal that code or no column is excluded.
		String[] except = new String[] { "taskImOid" };
		Map map = new HashMap();

		map.put("ProjectSalePlanLine", except);
		return map;
	}
	
	/*
	 * 导出到excel文件的信息，只包含以下列
	 */
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// The array order becomes the leading column order of the export, because the writer
		// builds its include list in this order and moves those properties to the front.
		String[] except = new String[] {"propertyType","salePlanType","year","m01","m02","m03","m04","m05","m06","m07","m08","m09","m10","m11","m12","remark"};
		Map map = new HashMap();

		map.put("ProjectSalePlanLine", except);
		return map;
	}
	
	
	/**
	 * These four overrides delegate unchanged to PHdVoucherMain.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	protected List getBaseActions(MUI mui, String property) {
		return super.getBaseActions(mui, property);
	}

	@Override
	public void copy() throws BfpException {
		// The base copy runs first; the plan it leaves as the current value object is then given a
		// new oid so it no longer shares identity with the source plan.
		super.copy();
		ProjectSalePlanVO copyPlan = (ProjectSalePlanVO)this.getValueObject();
		
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		
		// Version numbers are stored times ten: a source at 10 ("V 1.0") becomes 20 ("V 2.0"). The
		// name uses integer division, so 25 would also show "V 2.0".
		int versionNum = copyPlan.getVersionNo()+10;
		String version = "V "+(versionNum/10) + ".0";
		copyPlan.setVersionName(version);
		copyPlan.setVersionNo(versionNum);
		addInitData("oprValueObject", copyPlan);
		this.enrollOprValueObject(copyPlan);
		copyPlan.setGestor(this.getUser().getStaff());
		
		enrollComponentStatus("model.oprValueObject.project",true,true);
		enrollComponentStatus("model.oprValueObject.company",true,true);
		addInitData("copy", true);
		// The copy gets the current time as its create time, not the source's.
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		// Each copied line gets its own oid and oprStatus 1, the status that setDefaultLineData
		// gives freshly built lines (modify uses 2 and clearAllDetailebyProperty uses 3).
		Collection  coll =copyPlan.getProjectSalePlanLine();
		if(coll!=null&&coll.size()>0)
		{
			for (Iterator it = coll.iterator(); it.hasNext();)
			{
				ProjectSalePlanLineVO planLine = (ProjectSalePlanLineVO) it.next();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				planLine.setOprStatus((short) 1);
			}
		}
		// hasPts in setDefaultLineData is built from the copied lines, so only property types the
		// copy lacks get new default lines.
		setDefaultLineData(copyPlan);

	}
	
	/**
	 * 填写默认的明细数据
	 * 按项目参数中的业态（未设置时取项目房间中用到的业态），为每个叶子业态生成四种计划项
	 * @param vo
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public void setDefaultLineData(ProjectSalePlanVO vo)
			throws BfpException
	{
		
		// Without a project there is nothing to derive property types from, so the lines are left
		// untouched. Once a project is set, the company must be set too, since its oid is read
		// below.
		if(vo==null||vo.getProject()==null){
			return;
		}
		
		// A missing collection is replaced with a LinkedHashSet so lines keep insertion order; it
		// is attached to the plan before any lines are added.
		Collection set = vo.getProjectSalePlanLine();
		if(set==null){
			set = new LinkedHashSet();
			vo.setProjectSalePlanLine(set);
		}

		// Comma-joined oids of property types already on the plan, for example "a,b". It is used
		// to exclude them in the HQL and to skip them in the loop below.
		String hasPts = CollectionUtils.toString(set, "propertyType.oid");
		
		//添加项目中的默认业态
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// Property types configured in the project's sale parameters take precedence; the room
		// query runs only when none are configured.
		Collection<PropertyTypeVO> projectFormats = projectSale.getProjectFormats();
		if(projectFormats==null||projectFormats.isEmpty()){
			//查询项目中所有用到的可售产品
			String hql = new StringBuilder(
					"from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.oid in (").append(
					"select RoomVO.propertyType.oid from RoomVO RoomVO where RoomVO.project.oid='").append(
					vo.getProject().getOid()).append("')").append(
					" and PropertyTypeVO.oid not in ('").append(hasPts.replaceAll(",", "','")).append(
					"')").append(" and PropertyTypeVO.status=3").toString();
			projectFormats = findByHQL(hql);
		}
		
		if(projectFormats!=null){
			for(Iterator it=projectFormats.iterator();it.hasNext();){
				PropertyTypeVO property = (PropertyTypeVO)it.next();
				//是否分类，Leaf属性为true，说明是叶子节点
				if(hasPts!=null&&hasPts.contains(property.getOid()))
					continue;
				// Category types get no lines. Each leaf gets four lines with index 1..4, where
				// salePlanType equals the index: 1 sales amount, 2 collected amount, 3 sales area,
				// 4 units sold (labels as in the SQL in getProjectSaleList).
				if(property.isLeaf()){
					for(int i=1;i<5;i++){
						// The line is created through the framework from the MClass of
						// ProjectSalePlanLineVO, so metadata defaults apply; it then gets its own
						// generated oid.
						ProjectSalePlanLineVO line = (ProjectSalePlanLineVO)this.createNewDetailValueObject(this.getMClass(new ProjectSalePlanLineVO().getMClassCode()));
						line.setOid(ObjectIdGenerator.generateId(
								ServiceContext._singleton().getConnection(getLoginNo())));
						line.setIndex(i);
						line.setOprStatus((short) 1);
						// The constant 1 is overwritten two lines later; the value that stays is
						// the loop index.
						line.setSalePlanType((short)1);
						line.setPropertyType(property);
						short salePlanType = Short.parseShort(""+i);
						line.setSalePlanType(salePlanType);;
						set.add(line);
					}
				}
			}
			// Re-attaching matters when the set was created above; otherwise it is the same
			// collection.
			vo.setProjectSalePlanLine(set);
		}
		
	}
	
	/* (non-Javadoc)
	 * @see org.evlaren.salemangement.marketingpromotion.main.IProjectSalePlanMain#changeProject()
	 */
	@Override
	public void changeProject() throws BfpException {
		// The base class switches the project first, then default lines for the new project's
		// property types are appended. Existing lines are not removed.
		super.changeProject();
		ProjectSalePlanVO vo = (ProjectSalePlanVO)this.getValueObject();

		setDefaultLineData(vo);
		
	}

	

	// 将明细的状态设为修改
	@Override
	public void modify() throws BfpException {
		// After the base modify, every existing line is marked oprStatus 2 so it is saved as an
		// update; a null or empty line collection is left alone.
		super.modify();

		ProjectSalePlanVO vo = (ProjectSalePlanVO) this.getValueObject();
		Collection<ProjectSalePlanLineVO> coll = vo.getProjectSalePlanLine();
		if (coll == null || coll.isEmpty()) {
			return;
		}
		for (ProjectSalePlanLineVO line : coll) {

			line.setOprStatus((short) 2);
		}
		

	}
	
	@SuppressWarnings("unchecked")
	public void clearAllDetailebyProperty(ProjectSalePlanVO vo, String property) {
		Collection<IDetailValueObject> coll = vo.getLine(property);
		if (coll == null || coll.isEmpty()) {
			return;
		}
		// Dropped lines are gathered first and removed after the loop, because removing inside the
		// for-each would throw ConcurrentModificationException.
		List list = new ArrayList();

		for (IDetailValueObject line : coll) {

			if (line.getOprStatus() == 2
					|| line.getOprStatus() == 3) {
				line.setOprStatus((short) 3);
			} else {
				list.add(line);
			}

		}
		coll.removeAll(list);

	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		
		// A new plan defaults to the current calendar year, the logged-in user's staff as gestor
		// and version 10. Default lines are added only if the base class already set a project.
		ProjectSalePlanVO vo = (ProjectSalePlanVO)super.createNewValueObject();
		
		Calendar c = Calendar.getInstance();
		int year = c.get(c.YEAR);  
		
		vo.setYear(year);
		vo.setGestor(getUser().getStaff());
		initVersionNo(vo);
		setDefaultLineData(vo);
		
		return vo;
		
	}

	/**
	 * Sets versionNo 10 and versionName "V 1.0"; the name is versionNo / 10 followed by ".0", the
	 * same format copy() uses.
	 */
	public void initVersionNo(ProjectSalePlanVO ppv)
			throws BfpException {

		String maxRelease = "";
		
		int versionNum;
		
		if("" == maxRelease){
			versionNum = 10;
		}else{
			versionNum = Integer.valueOf(maxRelease);
		}
		
		String version = "V "+(versionNum/10) + ".0";
		
		ppv.setVersionName(version);
		ppv.setVersionNo(versionNum);

	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property,
			MActivity mActivity) throws BfpException {
		// Only the editable line grid gets summary rows; they are prepended before the base class
		// turns the list into JSON.
		if("projectSalePlanLine".equals(property)){
			setDefaultSumCal(dataList);
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	@SuppressWarnings("unchecked")
	public void setDefaultSumCal(Collection dataList)
			throws BfpException {
		// dataList must be a List, because the summary rows are inserted by position.
		List list = (List) dataList;
		if (list != null && !list.isEmpty()) {
			// The totals are summed from the plan's whole line collection, not from the page of
			// rows passed in.
			ProjectSalePlanVO vo = (ProjectSalePlanVO) this.getValueObject();

		CollectionUtils.sort2(list, "taskImOid",false);
			List he = new ArrayList();
			
			// One summary line per plan type 1..4. oprStatus 0 sets them apart from the 1/2/3
			// statuses of stored lines; they only go into the grid list and are not added to the
			// plan.
			for (int i = 1; i < 5; i++)
			{
				ProjectSalePlanLineVO line = (ProjectSalePlanLineVO) this
						.createNewDetailValueObject(this.getMClass(new ProjectSalePlanLineVO()
								.getMClassCode()));
				line.setOid(ObjectIdGenerator
						.generateId(ServiceContext._singleton()
								.getConnection(getLoginNo())));
				line.setIndex(i);
				line.setOprStatus((short) 0);
				line.setSalePlanType((short) 1);
				short salePlanType = Short.parseShort("" + i);
				line.setSalePlanType(salePlanType);
				;
				this.calculSumLine(vo, line, salePlanType);
				he.add(line);
			}

			// After sorting by salePlanType and inserting at position 0, the grid starts with the
			// totals for types 1, 2, 3 and 4, followed by the real lines.
			CollectionUtils
					.sort2(he, "salePlanType", false);

			list.addAll(0, he);
			
		}
	
	}
	
	/**
	 * Sums the twelve months and the year of every line of the given type that has a property
	 * type, and writes the totals onto the summary line. If the plan has no lines, it returns
	 * early and the summary line keeps the values it was created with. Month and year values must
	 * be non-null or add/divide throws.
	 */
	public void calculSumLine(ProjectSalePlanVO vo,
			ProjectSalePlanLineVO lines, short type)
	{
		Collection<ProjectSalePlanLineVO> coll = vo.getProjectSalePlanLine();
		BigDecimal m1 = BigDecimal.ZERO;
		BigDecimal m2 = BigDecimal.ZERO;
		BigDecimal m3 = BigDecimal.ZERO;
		BigDecimal m4 = BigDecimal.ZERO;
		BigDecimal m5 = BigDecimal.ZERO;
		BigDecimal m6 = BigDecimal.ZERO;
		BigDecimal m7 = BigDecimal.ZERO;
		BigDecimal m8 = BigDecimal.ZERO;
		BigDecimal m9 = BigDecimal.ZERO;
		BigDecimal m10 = BigDecimal.ZERO;
		BigDecimal m11 = BigDecimal.ZERO;
		BigDecimal m12 = BigDecimal.ZERO;
		BigDecimal yearSum = BigDecimal.ZERO;
		if (coll == null || coll.isEmpty())
		{
			return;
		}
		for (ProjectSalePlanLineVO line : coll)
		{
			if((line.getSalePlanType()==type)&&line.getPropertyType()!=null){
				// 金额类明细存为元，每行只换算一次为万元，表格再次加载时不再重复除以10000
				if((line.getSalePlanType()==1||line.getSalePlanType()==2)&&line.getAddInfo("tenThousand")==null){
					BigDecimal amount = line.getM01().divide(new BigDecimal("10000"));
					line.setM01(amount);
					amount = line.getM02().divide(new BigDecimal("10000"));
					line.setM02(amount);
					amount = line.getM03().divide(new BigDecimal("10000"));
					line.setM03(amount);
					amount = line.getM04().divide(new BigDecimal("10000"));
					line.setM04(amount);
					amount = line.getM05().divide(new BigDecimal("10000"));
					line.setM05(amount);
					amount = line.getM06().divide(new BigDecimal("10000"));
					line.setM06(amount);
					amount = line.getM07().divide(new BigDecimal("10000"));
					line.setM07(amount);
					amount = line.getM08().divide(new BigDecimal("10000"));
					line.setM08(amount);
					amount = line.getM09().divide(new BigDecimal("10000"));
					line.setM09(amount);
					amount = line.getM10().divide(new BigDecimal("10000"));
					line.setM10(amount);
					amount = line.getM11().divide(new BigDecimal("10000"));
					line.setM11(amount);
					amount = line.getM12().divide(new BigDecimal("10000"));
					line.setM12(amount);
					amount = line.getYear().divide(new BigDecimal("10000"));
					line.setYear(amount);
					line.setAddInfo("tenThousand", Boolean.TRUE);
				}else{
					line.setM01(line.getM01());
					line.setM02(line.getM02());
					line.setM03(line.getM03());
					line.setM04(line.getM04());
					line.setM05(line.getM05());
					line.setM06(line.getM06());
					line.setM07(line.getM07());
					line.setM08(line.getM08());
					line.setM09(line.getM09());
					line.setM10(line.getM10());
					line.setM11(line.getM11());
					line.setM12(line.getM12());
					line.setYear(line.getYear());
					
				}
				m1 = m1.add(line.getM01());
				m2 = m2.add(line.getM02());
				m3 = m3.add(line.getM03());
				m4 = m4.add(line.getM04());
				m5 = m5.add(line.getM05());
				m6 = m6.add(line.getM06());
				m7 = m7.add(line.getM07());
				m8 = m8.add(line.getM08());
				m9 = m9.add(line.getM09());
				m10 = m10.add(line.getM10());
				m11 = m11.add(line.getM11());
				m12 = m12.add(line.getM12());
				yearSum = yearSum.add(line.getYear());
			}
			
		}
		
		lines.setM01(m1);
		lines.setM02(m2);
		lines.setM03(m3);
		lines.setM04(m4);
		lines.setM05(m5);
		lines.setM06(m6);
		lines.setM07(m7);
		lines.setM08(m8);
		lines.setM09(m9);
		lines.setM10(m10);
		lines.setM11(m11);
		lines.setM12(m12);
		lines.setYear(yearSum);
		
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException{
		// Adds two display-only columns to the line grid unless the metadata already has a
		// propertyName column. propertyName is centred, seq 10; monthSum is at seq 33. Either both
		// are added or neither.
		MUIItem muiItem = super.getTableMUIItem(property);
		if(StringUtils.isNotEmpty(property) && muiItem != null){
			MSubClassItem tableItem = (MSubClassItem)muiItem;
			if("projectSalePlanLine".equals(property)){
				List<MSubPropertyItem> list = tableItem.getMSubPropertyItemList();
				MSubPropertyItem mpi;
				
				boolean flag = true;
				
				for(int i = 0;i < list.size();i++){
					
					mpi = list.get(i);
					
					//业态列
					if("propertyName".equals(mpi.getName())){
						flag = false;
					}
					
					//计划类型
					else if("salePlanType".equals(mpi.getName())){
						// The plan-type column is centred whether or not the extra columns are
						// added.
						mpi.setAlign("center");
			                  
					}
				}
				
				if(flag){
					 // The column definitions are parsed from JSON by Jacksons into
					 // MSubPropertyItem and appended to the live item list of the table metadata.
					 MSubPropertyItem item=Jacksons.toObj("{name:'propertyName',align:'center',label:'业态',width:80,tableSeqNo:10,readOnly:true,mproperty:{oid:'业态',code:'propertyName', mdataType:{mprimitiveTypeCon:2}}}",
		                    MSubPropertyItem.class);
					  tableItem.getMSubPropertyItemList().add(item);	
					  MSubPropertyItem item1=Jacksons.toObj("{name:'monthSum',label:'合计',width:80,tableSeqNo:33,readOnly:true,mproperty:{oid:'月度合计',code:'monthSum', mdataType:{mprimitiveTypeCon:7}}}",
				                    MSubPropertyItem.class);
						 tableItem.getMSubPropertyItemList().add(item1);	
				}
			}
		}
		
		return muiItem;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The request parameter is the default; a non-empty "property" in params overrides it.
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		
		if("projectSalePlanLineShow".equals(property)){
			// The title list is cached in the activity context under the caller's titleKey and
			// built only on the first request for that key.
			List l = (List)this.getBfpActivityContext().get(params.getString("titleKey"));
			if(l==null){
				l= getProjectSaleTitle();
				this.getBfpActivityContext().put(params.getString("titleKey"), l);
			}
		}

		return super.getJqGridModel(params);
	}
	
	@Override
	public Map getJqGridData(String property) throws BfpException {

		// The plan-versus-actual rows are sorted by property type name and plan type, and stored
		// in the activity context as "projectSaleList" before the base class builds the grid data.
		if("projectSalePlanLineShow".equals(property)){
			List dataList = getProjectSaleList();
			if(dataList!=null)
				CollectionUtils.sort3(dataList, new String[]{"propertType","salePlanType"}, true);
			this.getBfpActivityContext().put("projectSaleList", dataList);
		}
		return super.getJqGridData(property);
	}
	
	private List getProjectSaleTitle(){

		// Columns: a hidden primary_oid, property type, plan item, then for i = 0..12 three
		// columns mi (plan), miAct (actual) and miRate (achievement %). m0 carries the year total
		// (the SQL aliases fyear as m0), giving 3 + 13 × 3 = 42 columns.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		tt.setWidth(0);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("propertType");
		tt.setDisplay("业态");
		tt.setAlign("center");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("salePlanType");
		tt.setDisplay("计划项");
		tt.setWidth(70);
		tt.setAlign("center");
		titleList.add(tt);
		
		for(int i=0;i<=12;i++){
			tt = new TableTitle();
			tt.setName("m"+i);
			tt.setDisplay("计划");
			tt.setWidth(70);
			titleList.add(tt);
			
			tt = new TableTitle();
			tt.setName("m"+i+"Act");
			tt.setDisplay("实际");
			tt.setWidth(70);
			titleList.add(tt);

			tt = new TableTitle();
			tt.setName("m"+i+"Rate");
			tt.setDisplay("达成率%");
			tt.setWidth(70);
			titleList.add(tt);
		}
		
		return titleList;
	}
	
	private List getProjectSaleList() throws BfpException{
		
		ProjectSalePlanVO vo = (ProjectSalePlanVO)this.getValueObject();
		
		// Rows whose year and monthly values are all zero are excluded from the display list.
		String where = " and (line.fyear <> 0 or line.fm01 <> 0  or line.fm01 <> 0  or line.fm02 <> 0  "
					+ "or line.fm03 <> 0  or line.fm04 <> 0  or line.fm05 <> 0  or line.fm06 <> 0  or line.fm07 <> 0  " 
					+ "or line.fm08 <> 0 or line.fm09 <> 0 or line.fm10 <> 0 or line.fm11 <> 0 or line.fm12 <> 0)";
	
		// ROW_NUMBER()+4 makes data row indexes start at 5, after the four summary rows. The plan
		// oid is concatenated into the SQL. salePlanV keeps the numeric type and salePlanType its
		// text label.
		String sql = new StringBuilder("select ROW_NUMBER() over(order by line.foid)+4 as 'index', ")
			.append("line.foid oid,proType.fname propertType,proType.foid proOid,line.fsalePlanType salePlanV, "
			+ "case line.fsalePlanType when 1  then '销售金额'  "
			+ "when 2 then '回款金额'  "
			+ "when 3  then '销售面积'  "
			+ "when 4  then '销售套数'  "
			+ "else '' end salePlanType, "
			+ "line.fyear m0, "
			+ "line.fm01 m1,line.fm02 m2,line.fm03 m3,line.fm04 m4,line.fm05 m5, "
			+ "line.fm06 m6,line.fm07 m7,line.fm08 m8,line.fm09 m9,line.fm10 m10,"
			+ "line.fm11 m11,line.fm12 m12 "
			+ " from tProjectSalePlanLine line "
			+ " left join TPROPERTYTYPE proType on line.fpropertyType = proType.foid "
			+ " where line.fparent='" + vo.getOid() +"' ").append(where)
			.append(" order by line.fpropertyType,line.fsalePlanType ")
			.toString();
		
		List list = this.findBySQLMap(sql);

		// A null or empty result is returned as it is, without summary rows.
		if (list==null||list.isEmpty()) return list;
		
		String company = vo.getCompany().getOid();
		String project = vo.getProject().getOid();
		boolean orDj = false;
		// The report standard comes from the setting read with "_DefaultCompanyOId" and a null
		// project, not from the plan's own company and project.
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId", null);
		
		// 年度
		String year = vo.getYear() + "";
		
		Map proMap = new HashMap();
		
		Map allData = null;
		
		// Actuals are fetched once per property type; proMap only records which oids were fetched.
		// allData keeps the latest result, which fits later rows of the same type because the SQL
		// orders by fpropertyType, so those rows are consecutive.
		for (int i = 0; i < list.size(); i++) {
			Map map = (Map) list.get(i);
			
			String proOid = (String)map.get("proOid");
			Integer salePlanV = (Integer) map.get("salePlanV");
			
			if(proMap.get(proOid)==null){
				// Nine positional parameters: company, project, property type, null, null, year,
				// null, an empty string, and the report standard as short. The order must match
				// the service signature.
				List serviceParamList = new ArrayList();
				serviceParamList.add(new ServiceParam(company,String.class));
				serviceParamList.add(new ServiceParam(project,String.class));
				serviceParamList.add(new ServiceParam(proOid,String.class)); 
				serviceParamList.add(new ServiceParam(null,String.class)); 
				serviceParamList.add(new ServiceParam(null,String.class)); 
				serviceParamList.add(new ServiceParam(year,String.class)); 
				serviceParamList.add(new ServiceParam(null,String.class)); 
				serviceParamList.add(new ServiceParam("",String.class));
				serviceParamList.add(new ServiceParam(projectSale.getSaleReportStand(),short.class));
				allData = (Map)this.InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
				proMap.put(proOid, proOid);
			}
			
			
			if(allData!=null){
				// allData is keyed by the SalePlanTypeCon code of the row's plan type. That
				// sub-map is merged into the row and can supply the miAct values read below.
				Map data = (Map)allData.get(SalePlanTypeCon.getCode(Short.parseShort("" + salePlanV)));
				if(data!=null)
					map.putAll(data);
			}

			// Rates are computed before any scaling, as act×100/plan rounded half-up to 2 places:
			// plan 200000 and actual 150000 give 75.00. If plan or actual is zero, the rate is the
			// Double 0.0.
			for(int j=0;j<=12;j++){
				String mKey = "m"+j;
				String acKey = "m"+j+"Act";
				BigDecimal mon = (BigDecimal)(map.get(mKey)==null?BigDecimal.ZERO:map.get(mKey));
				BigDecimal mAct = (BigDecimal)(map.get(acKey)==null?BigDecimal.ZERO:map.get(acKey));
				BigDecimal value;
				if (BigDecimal.ZERO.compareTo(mon) == 0
						|| BigDecimal.ZERO.compareTo(mAct) == 0) {
					map.put("m"+j+"Rate", 0.0);
				} else {
					value = NumberUtils.div(
							NumberUtils.mul(new BigDecimal[]{mAct, new BigDecimal("100")}), mon)
							.setScale(2, BigDecimal.ROUND_HALF_UP);
					map.put("m"+j+"Rate", value);
				}
				
				// For amount types, plan and actual are then shown in ten-thousands at 2 decimals:
				// 150000 becomes 15.00. The rate already stored is unchanged. Missing values end
				// up as 0.
				if((1==Short.parseShort(""+salePlanV)||2==Short.parseShort(""+salePlanV))){
					mon = mon.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
					mAct = mAct.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
				map.put(mKey, mon);
				map.put(acKey, mAct.setScale(2, BigDecimal.ROUND_HALF_UP));
			}
		}
		
		// Builds one total row per plan type 1..4 by matching rows on the text label returned by
		// SalePlanTypeCon.getName. Rows of other types add zero, because mon and mAct stay zero
		// for them.
		BigDecimal mz=null,mA=null;
		for(int i=1;i<=4;i++){
			Map mapSum = new HashMap();
			mapSum.put("oid", i);
			mapSum.put("index", i);
			mapSum.put("salePlanType", SalePlanTypeCon.getName(Short.parseShort(""+i)));
			mapSum.put("propertType", "合计");
			
			boolean flag = false;
			for(int j=0;j<=12;j++){
				
				
				mz = BigDecimal.ZERO;mA = BigDecimal.ZERO;
				String mKey = "m"+j;
				String acKey = "m"+j+"Act";
				for (int k = 0; k < list.size(); k++) {
					Map map = (Map) list.get(k);
					String salePlanType = (String)map.get("salePlanType");
					BigDecimal mon=BigDecimal.ZERO,mAct=BigDecimal.ZERO;
					if(salePlanType.equals(SalePlanTypeCon.getName(Short.parseShort(""+i)))){
						mon = (BigDecimal)(map.get(mKey)==null?BigDecimal.ZERO:map.get(mKey));
						mAct = (BigDecimal)(map.get(acKey)==null?BigDecimal.ZERO:map.get(acKey));
						
						// A matching row's actual is replaced by HTML text: red when below plan,
						// green otherwise. Each pass over i touches only rows of its own type, so
						// no row is read again after its value becomes a String.
						if(BigDecimal.ZERO.compareTo(mAct)!=0){
							if(mon.compareTo(mAct)>0)
								map.put(acKey, "<font style='color:red;'>"+mAct+"</font>");
							else
								map.put(acKey, "<font style='color:green;'>"+mAct+"</font>");
						}else{
							map.put(acKey, BigDecimal.ZERO.compareTo(mAct)==0?0.0:mAct);
						}
						
						
						if(BigDecimal.ZERO.compareTo(mon)!=0)
							flag = true;
					}
					
					mz = mz.add(mon);
					mA = mA.add(mAct);
				}
				mapSum.put(mKey, mz);
				if(BigDecimal.ZERO.compareTo(mA)!=0){
					if(mz.compareTo(mA)>0)
						mapSum.put(acKey, "<font style='color:red;'>"+mA+"</font>");
					else
						mapSum.put(acKey, "<font style='color:green;'>"+mA+"</font>");
				}else{
					mapSum.put(acKey, BigDecimal.ZERO.compareTo(mA)==0?0.0:mA);
				}
				
				// The summary rate uses the column totals, for example plan 30 and actual 24 give
				// 80.00.
				BigDecimal value = NumberUtils.div(
						NumberUtils.mul(new BigDecimal[]{mA, new BigDecimal("100")}), mz)
						.setScale(2, BigDecimal.ROUND_HALF_UP);
				mapSum.put("m"+j+"Rate", value);
			}
			// A total row is added only if some row of that type has a nonzero plan in some
			// column; it is inserted at position i-1.
			if(flag){
				list.add(i-1, mapSum);
			}
				
		}
		
		return list;
	}
	
	/*
	 * 读取Excel数据，并把金额换算为元
	 */
	@Override
	public void importDataFromExcel(){
		// Existing lines are cleared before the base import refills the collection. Afterwards
		// sales and collected amounts (types 1 and 2) are multiplied by 10000, turning the sheet's
		// ten-thousand units back into base units: 12.5 becomes 125000.
		ProjectSalePlanVO vo = (ProjectSalePlanVO)this.getValueObject();
		this.clearAllDetailebyProperty(vo, "projectSalePlanLine");
		super.importDataFromExcel();
		
		Collection<ProjectSalePlanLineVO> coll = vo.getProjectSalePlanLine();
		if(coll == null || coll.isEmpty())
			return;
		for(ProjectSalePlanLineVO line : coll){
			if(!(line.getSalePlanType()==1||line.getSalePlanType()==2)){
				continue;
			}
			BigDecimal amount = line.getM01().multiply(new BigDecimal("10000"));
			line.setM01(amount);
			amount = line.getM02().multiply(new BigDecimal("10000"));
			line.setM02(amount);
			amount = line.getM03().multiply(new BigDecimal("10000"));
			line.setM03(amount);
			amount = line.getM04().multiply(new BigDecimal("10000"));
			line.setM04(amount);
			amount = line.getM05().multiply(new BigDecimal("10000"));
			line.setM05(amount);
			amount = line.getM06().multiply(new BigDecimal("10000"));
			line.setM06(amount);
			amount = line.getM07().multiply(new BigDecimal("10000"));
			line.setM07(amount);
			amount = line.getM08().multiply(new BigDecimal("10000"));
			line.setM08(amount);
			amount = line.getM09().multiply(new BigDecimal("10000"));
			line.setM09(amount);
			amount = line.getM10().multiply(new BigDecimal("10000"));
			line.setM10(amount);
			amount = line.getM11().multiply(new BigDecimal("10000"));
			line.setM11(amount);
			amount = line.getM12().multiply(new BigDecimal("10000"));
			line.setM12(amount);
			amount = line.getYear().multiply(new BigDecimal("10000"));
			line.setYear(amount);
			
		}
		

	}
	
	@Override
	public void importDataFromExcelHD() {
		// Import entry point. With a "property" parameter it imports detail lines through the
		// importDetailData service; without one it imports the header class through importData.
		// Messages and exception text are gathered in sb and published as errLog.
		StringBuffer sb = new StringBuffer();
		
		try {

			MClass mClass = null;//目标类
			IHdVO hdvo = null;// 父对象
			String curProperty = null;
			String servicecode = "importData";
			if (!StringUtils.isEmpty(this.getParameter("property"))) {

				String property = this.getParameter("property");

				mClass = getDetailMClass(property);
				// Returns without publishing errLog when the property has no detail class.
				if (mClass == null) {

					return;
				}

				hdvo = getParentValueObject(property);

				// The last path segment is the line property on the parent, for example
				// "x.projectSalePlanLine" gives "projectSalePlanLine".
				String[] propertys = StringUtils.split(property, ".");
				curProperty = propertys[propertys.length - 1];

				servicecode = "importDetailData";
			} else {
				mClass = this.getMClass();

			}



			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");

			if (fileItemList != null && fileItemList.size() > 0) {
				// The temporary folder is tmpmodel\transfer\<activity code>\<user code> under the
				// web root, using backslash separators.
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\" + this.getMActivity().getCode() + "\\"
						+ this.getUser().getCode();

				Map dataMap = null;
				// 界面中的数据

				if ("true".equals(this.getParameter("grid"))) {

					dataMap = this.getGridData(mClass, fileItemList);


				} else {
					// 以下读文件
					dataMap = TransferDataUtils._singleton().getImportDataHD(
							mClass, fileItemList, path + tmp);

				}
					
				if (dataMap != null) {
					// dataMap must hold a "ProjectSalePlanLine" entry; otherwise the cast or
					// lookup throws and the outer catch logs the error.
					LinkedHashMap map = (LinkedHashMap) dataMap.get("ProjectSalePlanLine");
					
					List list = (List) map.get("propertyType");
					if(list!=null&&!list.isEmpty()){
						for (int i = 0; i < list.size(); i++) {
							//第一行为标题行，空的业态沿用上一行的值
							String value = (String)list.get(i);
						    // A blank property type takes the already-filled value above it, so
						    // runs of merged cells re-expand: ["T","A","",""] becomes
						    // ["T","A","A","A"]. Row 0 is the title row and is never filled.
						    if(i>0&&StringUtils.isEmpty(value)){
						    	
						    	String prop = (String)list.get(i-1);
						    	
						    	if(!StringUtils.isEmpty(prop)){
						    		list.set(i, prop.trim());
						    	}
						    }
						}
					}
				}
			
				handleGetImportDataMap(dataMap);

				// 数据预处理前的信息
				Map uniqueKeys = new HashMap();
				// 传过来的如：check.control,pay.check.control
				if (!StringUtils.isEmpty(this.getParameter("uniqueKey"))) {

					// For example "check.control,pay.check.control" gives {check: control,
					// pay.check: control}, splitting at the last dot; entries without a dot are
					// ignored. _alertType_ is added only when uniqueKey is given.
					String[] keys = this.getParameter("uniqueKey").split(",");

					for (int i = 0; i < keys.length; i++) {
						if (keys[i].contains(".")) {
							int pos = keys[i].lastIndexOf(".");

							String k = keys[i].substring(0, pos);
							String v = keys[i].substring(pos + 1);

							uniqueKeys.put(k, v);
						}

					}

					uniqueKeys.put("_alertType_",this.getParameter("alertType"));
				}


				String importDataFileRealName =(String) getBfpActivityContext().get("importDataFileRealName");
				// The uploaded file list and its real name are attached to the parent so the
				// import service can reach them.
				if (hdvo != null) {
					hdvo.setAddInfo("importDataFile", fileItemList);
					hdvo.setAddInfo("importDataFileRealName", importDataFileRealName);
				}

				List paramList = new ArrayList();

				// A detail import passes class, data, parent and unique keys; a header import
				// passes only data and unique keys, and the service code differs.
				if (curProperty != null) {
					paramList.add(new ServiceParam(mClass, MClass.class));

					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(hdvo, IHdVO.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));

				} else {

					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}

				Map rs = (Map)getServiceInvoker().servcieInvoker(this.getMActivity().getCode(),
						servicecode, paramList);
				
				
				if (rs != null && rs.size() > 0) {
					// "_info" holds a StringBuffer message that is appended with a "*" separator.
					// The remaining keys are class codes, each mapping to a list of detail
					// objects.
					sb.append((StringBuffer) rs.get("_info")).append("*");

					rs.remove("_info");

					// 数据回调处理

					if (hdvo != null) {
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						// 重复判断排序
						Collections.sort(ps, new Comparator<String>() {
							@Override
							public int compare(String o1, String o2) {
								return o1.compareTo(o2);
							}
						});

						for (int n = 0; n < ps.size(); n++) {
							String classCode = (String) ps.get(n);
							
							if (classCode.contains("."))
								continue;

							List question = (List) rs.get(classCode);

							Collection lines = hdvo.getLine(curProperty);

							// index starts at the highest index among lines not marked 3, so
							// numbered imports continue after the existing ones.
							int index = 0;
							if (lines != null) {
								Iterator<IDetailValueObject> it = lines
										.iterator();

								while (it.hasNext()) {
									IDetailValueObject line = it.next();
									if (line.getOprStatus() != 3) {
									
										index = index < line.getIndex() ? line
												.getIndex() : index;
									}
								}
							}

							for (int i = 0; i < question.size(); i++) {

								IDetailValueObject detail = (IDetailValueObject) question
										.get(i);
								
								//设置外键
								Ognl.setValue("parent", detail, hdvo);
								// 判断唯一性
								if (uniqueKeys != null
										&& uniqueKeys.get(classCode) != null) {
									
									String uniqueKey = (String) uniqueKeys
											.get(classCode);
									
									Collection c = hdvo.getLine(curProperty);
									if(c==null){
										c = new LinkedHashSet();
										hdvo.setLine(curProperty, c);
									}
									if (c != null) {
										Object unique = BeanUtils.getValue(
												detail, uniqueKey);

										if (unique == null
												|| "".equals(unique)) {
											index++;
											detail.setIndex(index);
										}else  {
											
											Iterator<IDetailValueObject> it = c
													.iterator();
											
											while (it.hasNext()) {
												IDetailValueObject line = it
														.next();
												
												Object unique1 = BeanUtils.getValue(
														line, uniqueKey);

												if (unique != null
														&& !"".equals(unique)
														&& unique1 != null
														&& !"".equals(unique1)
														&& unique.equals(unique1)) {
													//处理已经存在的对象，
													detail.setOid(line.getOid());
													// A matched line with status 1 (not yet stored)
													// stays as new; any other matched line becomes
													// status 2, an update of the stored record.
													if(line.getOprStatus()!=1)
														detail
														.setOprStatus((short) 2);
													it.remove();
													break;
												}
											}
										
										}
									}else{
										index++;
										detail.setIndex(index);
									}
								}
								
								// The beforeImportDataFromExcelHD hook decides per detail whether
								// it is added to the header.
								boolean b=this.beforeImportDataFromExcelHD(hdvo, curProperty, detail);
								if(b)
								hdvo.addLine(curProperty, detail);
							}

						}
					}

					
				}

			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}

		} catch (Exception e) {
			e.printStackTrace();

			sb.append(e.getMessage());
		}
		// errLog is set on every path that gets this far, including when an exception was caught.
		this.addInitData("errLog", sb == null ? "" : sb.toString());
	}
	
	/**
	 * Turns the VOs into maps of property code to value, skipping lines marked 3. It sorts them,
	 * writes <web root><bfp.transferFileHome>/<class code>_<login no>_data.xls, and publishes the
	 * file name as exportFilePath.
	 */
	public void exportToExcelAll(MClass mClass, Collection datas)
			throws BfpException
	{

		try
		{
			mClass.getName();

			List exportData = new ArrayList();

			String templateFilePath = BfpPropertiesConfig
					._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");

			File excelFile = new File(realPath + templateFilePath
					+ File.separator + mClass.getCode() + "_" + getLoginNo() + "_data.xls");

			if (!excelFile.exists())
			{
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0)
			{

				// An explicit orderby parameter wins, with desc="true" for descending. Otherwise
				// detail classes, found by checking that <package>.vo.<code>VO implements
				// IDetailValueObject, are sorted by index. Sorting works on a copy, so the
				// caller's collection keeps its order.
				String orderby = this.getParameter("orderby");
				if (!StringUtils.isEmpty(orderby))
				{
					// 默认按字符的升序，
					boolean desc = "true".equals(this.getParameter("desc"));
					datas = new ArrayList(datas);
					CollectionUtils.sort((List) datas, orderby, desc);

				} else
				{

					String className = mClass.getPackageName() + "."
							+ "vo" + "." + mClass.getCode() + "VO";

					if (ClassUtils.checkClassExtends(className,
							"org.evlaren.core.vo.IDetailValueObject"))
					{
						orderby = "index";

						datas = new ArrayList(datas);
						CollectionUtils.sort((List) datas, orderby);
					}
				}

				for (Iterator it = datas.iterator(); it.hasNext();)
				{
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject) o;

					// 需要过滤删除的数据
					if (bfpValueObject.getOprStatus() == 3)
						continue;

					Map data = new HashMap();


					for (Iterator it1 = mClass.getMPropertyList().iterator(); it1
							.hasNext();)
					{

						MProperty mProperty = (MProperty) it1.next();

						Object value = null;

						String propertyPath = mProperty.getCode();
						// A property that cannot be read is exported as an empty string instead of
						// aborting the export.
						try
						{
							value = BeanUtils.getValue(bfpValueObject,
									propertyPath);
						} catch (Exception e)
						{
							value = "";
						}

						// Type 8 values (attachment pictures, per the comment below) are wrapped
						// as File so the writer adds them as images.
						if (value == null || "".equals(value))
						{
							data.put(propertyPath, value);
						} else if (mProperty != null
								&& mProperty.getMDataType() != null
								&& mProperty.getMDataType()
										.getMPrimitiveTypeCon() == 8)
						{
							// 附件的图片
							data.put(propertyPath, new File(value + ""));
						} else
						{
							data.put(propertyPath, value);
						}

					}
					exportData.add(data);
				}
			}
			
			Map ExceptMap = this.getExcelExceptMap();
			String[] except = ExceptMap==null?null:(String[])ExceptMap.get(mClass.getCode());					

			
			Map includeMap = this.getExcelIncludeMap();
			String[] include = includeMap==null?null:(String[])includeMap.get(mClass.getCode());		
			//按照taskImOid排序
			if(exportData!=null&&!exportData.isEmpty())
				   CollectionUtils.sort2(exportData, "taskImOid",false);
			exportToExcelAll(mClass, exportData, excelFile,include,except);

			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);

		}
	}
	
	
	/**
	 * Writes the workbook: a note in row 0, the class code in row 1, the amount-unit note in row
	 * 2, display names in row 4, property codes in row 5 and data from row 6. Throws
	 * IllegalArgumentException if mClass has no properties.
	 */
	public void exportToExcelAll(MClass mClass, List data, File file,String[] include,String[] except) throws BfpException
	{
		if (!(mClass == null || mClass.getMPropertyList() == null || mClass
				.getMPropertyList().size() <= 0)) {

			WritableWorkbook wb=null;
			try {

				WritableFont headerFont = new WritableFont(
						WritableFont.ARIAL, 12, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(
						headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);

				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,
						10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
						Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(
						titleFont);
				
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				titleFormat.setBackground(Colour.GREY_25_PERCENT);

				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
						WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
						Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);


			
				// Double类型的
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);


				// 整数类型的
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);

				// 日期类型
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				
				DateFormat dtf = new DateFormat("yyyy-MM-dd HH:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				
				
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);

				wb = Workbook.createWorkbook(file);

				WritableSheet ws = wb.createSheet("导入数据模板", 0);


				
				// Works on a copy of the property list. Matched include properties are marked
				// "_include" through setAddInfo on the metadata objects themselves, and the mark
				// is read by isIn below.
				List propertyList=new ArrayList(mClass.getMPropertyList());
				//只包含属性
				List<MProperty> includelist=null;
				if(include!=null){
					includelist=new ArrayList<MProperty>();
					for (int i = 0; i < include.length; i++) {
						for (Iterator it1 = propertyList.iterator(); it1
							.hasNext();)
						{

						MProperty mp= (MProperty) it1.next();
						if (mp.getCode().equals(include[i])) {
							includelist.add(mp);
							mp.setAddInfo("_include", true);
							break;
						}
						
					}
					}
						
				}else{
					includelist=new ArrayList<MProperty>(propertyList);
				}
				
				// Excluded properties are removed from the include list and their "_include" mark
				// cleared.
				if(except!=null){
					for (Iterator it1 = includelist.iterator(); it1
							.hasNext();)
						{

						MProperty mp= (MProperty) it1.next();
						for(int j=0;j<except.length;j++){
						   if (mp.getCode().equals(except[j])) {
							it1.remove();
							mp.setAddInfo("_include", null);
							break;
						   }
									}
						
					}
				}
				
					// When include narrows the set, the included properties move to the front in
					// include order: [oid, propertyType, remark, x] with include [propertyType,
					// remark] gives [propertyType, remark, oid, x].
					if(includelist.size()<propertyList.size()){
						propertyList.removeAll(includelist);
						propertyList.addAll(0,includelist);
					}

				String className = mClass.getPackageName() + "."
						+ "vo" + "." + mClass.getCode() + "VO";


				// For a detail class, the "index" column is written even when not included, and
				// "company" is never written.
				boolean isLine = ClassUtils.checkClassExtends(className,
						"org.evlaren.core.vo.IDetailValueObject");

				
				//特殊的需要去除index,company
				int exceptPos=includelist.size();
				for (int i = 0; i < includelist.size(); i++) {
					MProperty mProperty = (MProperty) propertyList.get(i);
					
					boolean isIn = (mProperty.getAddInfo("_include") != null||!mProperty.isDerived()) ;
					
					if (!((!isLine && isIn )
							|| (isLine
							&&(isIn||
								(mProperty.getCode().trim().equals("index")))
									&& !((mProperty.getCode().trim().equals("company"))))))
					{
						exceptPos--;
					}
				}
				// Counts properties that are marked or not derived; the note in row 0 is merged
				// across columns 0..count.
				int count=0;
				
				MProperty mProperty=null;
				for (int i = 0; i < propertyList.size(); i++) {

					 mProperty = (MProperty) propertyList.get(i);
					boolean isIn = (mProperty.getAddInfo("_include") != null||!mProperty.isDerived()) ;
					if (isIn)
					{
				
						count++;
					}
				}
				
				ws.mergeCells(0, 0,count,0);
				StringBuffer sb=new StringBuffer();
				sb.append("数据导入文件,注：计划项填写值范围:")
				.append("销售金额,回款金额,销售面积,销售套数")
				.append("。")
				.append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				ws.addCell(new Label(0, 0, sb.toString(),
						normalFormat));
				//1
				ws.addCell(new Label(0, 1, mClass.getCode(),
						titleFormat));
				ws.addCell(new Label(1, 1, mClass.getCode(),
						normalFormat));
				
				//2
				//金额单位
				WritableCellFormat titleFormat2 = new WritableCellFormat(titleFont);
				
				titleFormat2.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat2.setAlignment(Alignment.LEFT);
				 ws.addCell(new Label(0, 2, "金额单位为:万元", titleFormat2));
				 // The amount-unit note spans columns 0..16. Rows 1, 3 and 5 are passed true to
				 // setRowView, which collapses them.
				 ws.mergeCells(0, 2, 16, 2);
				 ws.setRowView(2,500);
				  ws.setRowView(3,true);
				
				
				int row = 3;
				int col = 0;
				
				
				//显示中文名
				row = 4;
				col=0;
				for (int i = 0; i < propertyList.size(); i++) {
					
					mProperty = (MProperty) propertyList.get(i);
						boolean isIn = (mProperty.getAddInfo("_include") != null||!mProperty.isDerived()) ;
						
						// The same filter is used for the name row, the code row and the data
						// rows, so every data cell lines up under its header.
						if ((!isLine && isIn )
								|| (isLine
										&&(isIn||
											(mProperty.getCode().trim().equals("index")))
										 && !((mProperty.getCode().trim().equals("company")))))
						{

						ws.addCell(new Label(col, row, mProperty.getName(),
							titleFormat));
						col++;
					}
					
				}
				ws.setRowView(4,500);
				//显示英文名
				row = 5;
				col=0;
				for (int i = 0; i < propertyList.size(); i++) {
					
					mProperty = (MProperty) propertyList.get(i);
						boolean isIn = (mProperty.getAddInfo("_include") != null||!mProperty.isDerived())
								;
						
						if ((!isLine && isIn)
								|| (isLine
										&&(isIn
											||(mProperty.getCode().trim().equals("index")))
									&& !((mProperty.getCode().trim().equals("company")))))
						{

						ws.addCell(new Label(col, row, mProperty.getCode(),
							titleFormat));
						col++;
					}
					
				}
				ws.setRowView(5,true);

				ws.setRowView(1,true);
				
				Label xlslabel = null;
				row = 5;
				for (Iterator it = data.iterator(); it.hasNext();)
				{
					Map d = (Map) it.next();

					// Each map becomes one row; col advances only for written properties,
					// including null cells, which get an empty label.
					col = 0;
					row += 1;

					for (int k = 0; k < propertyList.size(); k++)
					{

						mProperty = (MProperty) propertyList.get(k);

						boolean isIn = (mProperty.getAddInfo("_include") != null||!mProperty.isDerived()) ;
						
						if ((!isLine && isIn)
								|| (isLine
										&&(isIn
											||(mProperty.getCode().trim().equals("index")))
										 && !((mProperty.getCode().trim().equals("company")))))
						{
							Object cellData = d.get(mProperty.getCode());
							
							if (cellData != null)
							{

								// Enumerations and booleans are written as display text via
								// BfpTagUtils. Timestamp is tested before Date because it is a
								// subclass, so the time part is kept.
								if (mProperty.getMDataType() != null
										&& mProperty.getMDataType()
												.getMEnumerationType() != null)
								{

									String txt = BfpTagUtils.parseToStr(
											cellData, mProperty);
									xlslabel = new Label(col, row, txt,
											normalFormat);

									ws.addCell(xlslabel);
								} else if (cellData instanceof Boolean) {
									String txt = BfpTagUtils.parseToStr(
											cellData, mProperty);
									xlslabel = new Label(col, row, txt,
											normalFormat);

									ws.addCell(xlslabel);
								} else if (cellData instanceof java.sql.Timestamp)
								{
									java.sql.Timestamp datetime = new java.sql.Timestamp(
											((java.sql.Timestamp) cellData)
													.getTime());
									
									ws.addCell(new DateTime(col, row, datetime,
											datetimeFormat));
								} else if (cellData instanceof Date)
								{
									Date date = new Date(
											((Date) cellData)
													.getTime());

									DateTime dateTime = new DateTime(col, row,
											date, dateFormat);

									ws.addCell(dateTime);
								} else if (cellData instanceof Integer)
								{
									jxl.write.Number number = new jxl.write.Number(
											col, row,
											((Number) cellData).doubleValue(),
											intFormat);
									ws.addCell(number);
								} else if (cellData instanceof java.lang.Double
										|| cellData instanceof BigDecimal)
								{
									jxl.write.Number number = new jxl.write.Number(
											col, row,
											((Number) cellData).doubleValue(),
											doubleFormat);
									ws.addCell(number);
								}
								else if (cellData instanceof byte[])
								{
									// Byte arrays and files become images spanning 2 columns by 3
									// rows, anchored at the cell.
									WritableImage  writableImage = new WritableImage(col, row,
											2.0, 3.0, (byte[]) cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof File)
								{
									WritableImage  writableImage = new WritableImage(col, row,
											2.0, 3.0, (File) cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof Collection)
								{

									// An empty collection writes no cell, though the column still
									// advances.
									if (((Collection) cellData).size() > 0)
									{
										String txt = CollectionUtils.toString(
												(Collection) cellData, "#this");
										xlslabel = new Label(col, row, txt,
												normalFormat);

										ws.addCell(xlslabel);
									}
								} else
								{

									String txt = cellData.toString();
									xlslabel = new Label(col, row, txt,
											normalFormat);

									ws.addCell(xlslabel);
								}

							} else
							{
								xlslabel = new Label(col, row, "", normalFormat);
								ws.addCell(xlslabel);

							}
							col++;
	

						}
					}
				}
				//合并单元格
				WritableCellFormat normalFormat1 = new WritableCellFormat(NormalFont);
				normalFormat1.setAlignment(Alignment.CENTRE);
				normalFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
				TransferDataUtils._singleton()
					.rowsMerger(data, normalFormat1, ws, "propertyType", 5, 0,false);
				// Columns from exceptPos to the end get width 0, hiding the properties that were
				// not included.
				if(exceptPos>0){
					//被隐藏的列
					for (int i = exceptPos; i < propertyList.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
				
				
				// write() must run before close(); close is in finally so the file handle is
				// released even after a failure, and a close error is wrapped in BfpException.
				wb.write();
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}
			finally{
				if(wb!=null){
					try {
						wb.close();
					} catch (Exception e) {
						throw new BfpException(e);
					}
				}
			
			}

		} else {
			throw new IllegalArgumentException(
					"the parameter is invalid!");
		}

	}
	
}
