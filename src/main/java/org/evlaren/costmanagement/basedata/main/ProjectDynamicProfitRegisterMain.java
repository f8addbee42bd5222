/*
 * Backs the project dynamic profit register voucher: it sets default report dates, warns about
 * duplicates on save, and fills and recalculates two detail grids. The grids are sales income per
 * property type and dynamic cost per project account. changeMeasuringPhase fills both grids from
 * SQL over sales, rooms, registers and the latest cost prediction. autoCalData recomputes them
 * from the figures the user typed. Both then call autoCalDataResult, which sums the lines into
 * land transfer, VAT payable, profit, income tax and rates, and sends the KPIs to the client as
 * JSON under "returnValue". A synthetic "项目应缴增值税" row in the cost grid carries the VAT payable; it
 * is left out of cost totals, cannot be edited in a row and is dropped from grid exports.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.DynamicOutputSummaryLineVO;
import org.evlaren.costmanagement.basedata.vo.ProjectDynamicProfitRegisterVO;
import org.evlaren.costmanagement.basedata.vo.SaleIncomeSummaryLineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.newoperationmanagement.newoperationdata.main.OperationSettingUtils;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationSettingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.transfer.util.TransferDataUtils;

/**
 *项目动态利润填报单
 */
public class ProjectDynamicProfitRegisterMain extends PHdVoucherMain implements
IProjectTargetProfitRegisterMain {
	
	@Override
	public void targetIncomeCal() throws BfpException {
		
	}

	@Override
	public void targetIncomeInputExcel() throws BfpException {
		
	}

	@Override
	public void targetOutputCal() throws BfpException {
		
	}

	@Override
	public void targetOutputInputExcel() throws BfpException {
		
	}

	/**
	 * Comma-separated names of the two detail collections; they must match the line property names
	 * used with getLine, addLine and getDetailMClass in this class.
	 */
	public String getDetailProperty() {
		return "saleIncomeSummaryLine,dynamicOutputSummaryLine";
	}
	
	/**
	 * The same two collections are editable, so row edits in either grid arrive at detailRowEdit
	 * with one of these names.
	 */
	public String getEditDetailProperty() {
		return "saleIncomeSummaryLine,dynamicOutputSummaryLine";
	}
	
	/**
	 * 保存表単
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	/**
	 * 创建新的值对象
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Calendar.MONTH is zero-based, so January yields 0 and is stored as reportMonth 1; the
		// voucher date is the current instant as a java.sql.Date.
		ProjectDynamicProfitRegisterVO vo = (ProjectDynamicProfitRegisterVO) (super.createNewValueObject());
		Calendar c = Calendar.getInstance();
		vo.setReportYear(c.get(Calendar.YEAR));
		vo.setReportMonth(c.get(Calendar.MONTH)+1);
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		return vo;
	}
	
	
	
	/**
	 * 新增表単
	 */
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	/**
	 * 编辑表単
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		// After the base class loads the voucher for editing, a synthetic VAT row is appended to
		// the cost grid; addAddTax does not look for an existing one.
		addAddTax();
	}
	
	/**
	 * 显示表単
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		// Same as in modify: the displayed voucher gets a VAT row built from the stored
		// projectAddTax.
		addAddTax();
	}
	
	/**
	 * 保存时验证
	 */
	public void checkVoucherSave() throws BfpException {
		// Puts "true" in returnValue when no other approved (status 3) register exists for this
		// project, year and month; otherwise it puts a question that the client shows before it
		// continues saving.
		setUiEvent(true);
		ProjectDynamicProfitRegisterVO vo = (ProjectDynamicProfitRegisterVO) getValueObject();
		// Text ids are quoted through escapeSql, while year and month are numbers concatenated
		// directly; excluding the voucher's own oid keeps a re-save from matching itself.
		List lists = findBySQL("select foid from TProjectDynamicProfitRegister where fstatus=3 and fproject='"
				+ escapeSql(vo.getProject().getOid())
				+ "' and fReportYear=" + vo.getReportYear() + " and fReportMonth=" + vo.getReportMonth() + " and foid<>'" + escapeSql(vo.getOid()) + "'");
		String msg="true";
		if (lists.size() > 0) {
			msg = vo.getProject()+" 项目已存在【"+vo.getReportYear()+"年"+vo.getReportMonth()+"月】的动态利润填报单,是否继续?";
		}
		addInitData("returnValue", msg);
	}
	
	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. a'b becomes
	 * a''b; String.valueOf turns null into the text "null".
	 */
	private static String escapeSql(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	public void addAddTax() throws BfpException {
		ProjectDynamicProfitRegisterVO incomevo = (ProjectDynamicProfitRegisterVO) getValueObject();
		//汇总输出-项目应缴增值税
		DynamicOutputSummaryLineVO detailValueObject = (DynamicOutputSummaryLineVO) createNewDetailValueObject(getDetailMClass("dynamicOutputSummaryLine"));
		// The index is one past the current row count, so with 5 cost rows the VAT row gets index
		// 6.
		detailValueObject.setIndex(incomevo.getLine("dynamicOutputSummaryLine").size()+1);
		ProjectAccountLineVO provo = new ProjectAccountLineVO();
		provo.setName("项目应缴增值税");
		// Name and oid are both the label: autoCalDataResult finds this row by name, exportGrid
		// and detailRowEdit find it by its rendered text, and changeMeasuringPhase matches rows by
		// real account oids, so this row never matches one.
		provo.setOid("项目应缴增值税");
		detailValueObject.setProjectAccountLine(provo);
		// Only the before-tax cost column is filled, using the projectAddTax last stored on the
		// header.
		detailValueObject.setDynamicCostAmountBeforeTax(incomevo.getProjectAddTax());
		incomevo.addLine("dynamicOutputSummaryLine", detailValueObject);
	}
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}
	
	@Override
	public JSONArray detailRowEdit(Map rowdata, String tblProperty)
			throws BfpException {
		// Without a table property the edit belongs to the header and goes to the base handler.
		if (tblProperty == null) {
			return super.detailRowEdit(rowdata, null);
		}
		// The grid settings for this table are kept in the activity context under "jqgridParams_"
		// plus the table property and are needed to map row cells onto the line.
		JSONObject params = (JSONObject) getBfpActivityContext().get("jqgridParams_"+tblProperty);
		String[] propertys = StringUtils.split(tblProperty,".");
		// Only the last segment of a dotted path names the collection, e.g.
		// "x.dynamicOutputSummaryLine" gives "dynamicOutputSummaryLine".
		String property = propertys == null ? null : propertys[propertys.length - 1];
		String id = (String) rowdata.get("oid");
		String oprStatus = (String) rowdata.get("oprStatus");
		IHdVO vo = getParentValueObject(tblProperty);
		// The reply starts as [true, ""]; the re-rendered row is appended as a third element only
		// when a matching line is updated.
		JSONArray result = new JSONArray();
		result.add(true);
		result.add("");
		// oprStatus "-1" or empty marks a row created on the client; if no line with that oid
		// exists yet, one is made with the client's id so the lookup below can find it.
		if ("-1".equals(oprStatus) || "".equals(oprStatus)) {
			boolean has = false;
			
			Collection c = vo.getLine(property);
			if (c != null) {
				for (Iterator it = c.iterator();it.hasNext();) {
					IBfpValueObject line = (IBfpValueObject) it.next();
					if (line.getOid().equals(id)) {
						has = true;
						break;
					}
				}
			}
			if (!has) {
				MClass pMClass = getMClass(vo.getMClassCode());
				IDetailValueObject detailValueObject = createNewDetailValueObject(getDetailMClass(pMClass,property));
				detailValueObject.setOid(id);
				detailValueObject.setCreator(getUser());
				try {
					// The parent link is set reflectively; if that fails the stack trace is
					// printed and the line is still added.
					BeanUtils.setProperty(detailValueObject, "parent", vo);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				vo.addLine(property, detailValueObject);
			}
		}
		if (vo != null && vo.getLine(property) != null) {
			Iterator it = vo.getLine(property).iterator();
			IDetailValueObject line;
			// Scans for the line whose oid equals the posted id; if none matches, the reply stays
			// [true, ""].
			while (true) {
				if (!it.hasNext()) {
					return result;
				}
				line = (IDetailValueObject) it.next();
				if (!line.getOid().equals(id)) {
					continue;
				}
				//项目应缴增值税行不可编辑，移除后继续查找
				if (tblProperty.equals("dynamicOutputSummaryLine") && rowdata.get("projectAccountLine").equals("项目应缴增值税,项目应缴增值税,项目应缴增值税")) {
					it.remove();
				}else{
					break;
				}
			}
			// Copies the posted cell values onto the line using the table's UI metadata.
			MUIItem tableItem = getTableMUIItem(property);
			getJqGridUtils().setJqGridRowData(params, line, tableItem, rowdata);
			// Lines with status 1 keep it, so they stay marked as new; any other line is marked 2,
			// modified.
			if(line.getOprStatus()!=1) {
				line.setOprStatus((short) 2);//将标识修改后的明细添加状态为已修改。
			}
			// The line is rendered again so the client shows the values as stored, not as typed.
			JSONObject data = getJqGridUtils().getJqGridRowData(params, line, tableItem,null);
			result.add(data);

			return result;
		}
		
		
		return result;
	}
	
	/**
	 * 测算阶段切换填充数据
	 */
	public void changeMeasuringPhase() throws BfpException {
		setUiEvent(true);
		ProjectDynamicProfitRegisterVO vo = (ProjectDynamicProfitRegisterVO) getValueObject();
		// Without a project there is nothing to query, so the grids are left as they are.
		if(vo.getProject()==null) return;
		
		//系统预算参数
		OperationSettingVO ps = OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// Operation settings are required because autoCalDataResult later reads the land and
		// income tax rates from them.
		if (ps == null) {
			throw new BfpException("请在 系统参数-运营参数 中设置参数数据，请核实！");
		}
		
		//销售预算参数
		ProjectSaleParameterVO psp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		
		ps.getDeductionTaxRateOfLandTransferFee();
		ps.getIncomeTaxRate();
		// The sales VAT rate is stored as a percent, so 9 becomes 0.09; dividing by 100 always
		// gives an exact decimal.
		BigDecimal houseTaxRate = psp.getValueAddedTax().divide(new BigDecimal(100));//销售预算增值税设置
		
		// The escaped project oid is reused in every query below. The default query returns one
		// row per active leaf property type (fleaf>0, fstatus=3) with sold area, sold amount and
		// sold tax from subscriptions in status 2 or 3 with sale voucher type 2 or 3. Area falls
		// back to a count of records when the areas sum to zero. Unsold area and amount come from
		// rooms with status below 6, amount falling back to area times target price, and
		// registered area and amount from value registrations.
		String projectOid = escapeSql(vo.getProject().getOid());
		//获取不同物业类型销售情况
		String sql ="select tp.foid oid,isnull((select (case when sum(isnull(FBUILDAREA,0))=0 then count(xsd.foid) else sum(isnull(FBUILDAREA,0)) end) from TSUBSCRIBEV xsd where xsd.fproject='"+
				projectOid+"' and xsd.FROOM in (select foid from TROOM where fPropertyType=tp.foid) and xsd.fStatus in (2,3) and xsd.FSALEVOUCHERTYPE in(2,3)),0) soldArea, "+
				" isnull((select sum(isnull(FSALEROOMAMOUNT,0)) from TSUBSCRIBEV xsd where  xsd.fproject='"+projectOid
				+"' and  xsd.FROOM in (select foid from TROOM where fPropertyType=tp.foid) and xsd.fStatus in (2,3) and xsd.FSALEVOUCHERTYPE in(2,3)),0) soldPriceTotal, "+
				" isnull((select sum(isnull(FtaxAmount,0)) from TSUBSCRIBEV xsd where  xsd.fproject='"+projectOid
				+"' and  xsd.FROOM in (select foid from TROOM where fPropertyType=tp.foid) and xsd.fStatus in (2,3) and xsd.FSALEVOUCHERTYPE in(2,3)),0) soldTax, "+
				" isnull((select (case when sum(isnull(FBUILDAREA,0))=0 then count(room.foid) else sum(isnull(FBUILDAREA,0)) end) from TROOM room where room.fproject='"+
				projectOid+ "' and room.froomStatus<6 and room.fpropertyType=tp.foid),0) unSaleArea, "+
				" isnull((select sum(isnull(fAmount,FBUILDAREA*ftargetPrice)) from TROOM room where room.fproject='"+
				projectOid+ "' and room.froomStatus<6 and room.fpropertyType=tp.foid),0) unSaleAmount, "+
				" isnull((select sum(isnull(fnotArea+fokArea,0)) from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject='"+
				projectOid+ "' and l.fproType=tp.foid),0) registBuildArea, "+
				" isnull((select sum(isnull(ftotalPrice,0)) from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject='"+
				projectOid+ "' and l.fproType=tp.foid),0) registAmount "+
				" from TPROPERTYTYPE tp where tp.fleaf>0 and tp.fstatus=3 order by tp.foid";
		
		//合营项目取售楼部填报数据
		ProjectVO p = (ProjectVO) vo.getProject();
		// Projects with nature 3, or a type name containing "合营", instead read the latest approved
		// sale book, room detail book and value register of the report year and month. Sold tax is
		// fixed at 0.00, and unsold area and amount are the detail book plus the value register
		// figures.
		if(p.getProjectType().getProjectNature() ==Short.valueOf("3") || p.getProjectType().getName().contains("合营")){
			new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
			
			sql="select tp.foid oid,ISNULL((select sum(l.fbuildArea)  from tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent  where l.fpropertyType=tp.foid and parent.foid =(select top 1 (p.foid)  from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+projectOid+"' "
				+ " and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgesterDate desc )"
				+ "  ),0) soldArea,"+
				"ISNULL((select sum(l.fcontractAmount) "+
				"\tfrom tRoomSaleBookLine l LEFT JOIN TRoomSaleBook parent on parent.foid=l.fparent "+
				" where l.fpropertyType=tp.foid and parent.foid =(select top 1 (p.foid) from TRoomSaleBook p where p.fstatus=3 and p.fproject='"+projectOid+"' "+
				" and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgesterDate desc )"+
				"),0) soldPriceTotal,0.00 soldTax,"+
				
				"(ISNULL((select sum(farea)  "+
				" from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
				" where l.fpropertyType=tp.foid and parent.foid =(select top 1 (p.foid)  from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+projectOid+"' "+
				" and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgesterDate desc )"+
				" ),0)"+
				"+(ISNULL((select sum(l.fstorageArea+l.fbuildingArea)  "+
				" from TPROJECTVALUEREGISTERLine l LEFT JOIN TPROJECTVALUEREGISTER parent on parent.foid=l.fparent "+
				" where l.fpropertyType=tp.foid and parent.foid =(select top 1 (p.foid)  from TPROJECTVALUEREGISTER p where p.fstatus=3 and p.fproject='"+projectOid+"' "+
				" and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgestDate desc )"+
				" ),0)"+
				")) unSaleArea,"+
				
				"(ISNULL((select sum(fAmount) "+
				" from TRoomDetailedBookLine l LEFT JOIN TRoomDetailedBook parent on parent.foid=l.fparent "+
				" where l.fpropertyType=tp.foid and  parent.foid =(select top 1 (p.foid)  from TRoomDetailedBook p where p.fstatus=3 and p.fproject='"+projectOid+"' "+
				" and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgesterDate desc ) "+
				"),0)"+
				"+(ISNULL((select sum(l.fstorageValue+l.fbuildingValue)  "+
				" from TPROJECTVALUEREGISTERLine l LEFT JOIN TPROJECTVALUEREGISTER parent on parent.foid=l.fparent "+
				" where l.fpropertyType=tp.foid and parent.foid =(select top 1 (p.foid)  from TPROJECTVALUEREGISTER p where p.fstatus=3 and p.fproject='"+projectOid+"' "+
				" and p.fyear="+vo.getReportYear()+" and p.fmonth="+vo.getReportMonth()+" order by p.fgestDate desc )"+
				" ),0)"+
				")) unSaleAmount,"+
				
				" isnull((select sum(isnull(fnotArea+fokArea,0)) from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject='"+
				projectOid+ "' and l.fproType=tp.foid),0) registBuildArea, "+
				" isnull((select sum(isnull(ftotalPrice,0)) from TProjectValueRegistLine l left join TProjectValueRegist p on p.foid=l.fparent where p.fproject='"+
				projectOid+ "' and l.fproType=tp.foid),0) registAmount "+
				" from TPROPERTYTYPE tp where tp.fleaf>0 and tp.fstatus=3 order by tp.foid";
		}
		new HashMap<String,BigDecimal>();
		// Each row comes back as a map keyed by column alias, so the aliases in both SQL variants
		// must match the keys read below.
		List list = findBySQLMap(sql);
		// Existing lines are reused, so running this again overwrites the figures instead of
		// adding rows; a new set is created when the voucher has none and is stored back on the
		// voucher after the loop.
		Collection<SaleIncomeSummaryLineVO> ptLines = vo.getSaleIncomeSummaryLine();
		if (ptLines == null) {
			ptLines = new HashSet<SaleIncomeSummaryLineVO>();
		}
		if (list != null) {
			int index=1;
			for (Iterator it = list.iterator();it.hasNext();) {
				Map item = (Map) it.next();
				String pt = (String) item.get("oid");
				// fetchFirst evaluates the expression against each line; the property type oid is
				// embedded in quotes, so it finds the first line with that property type.
				SaleIncomeSummaryLineVO line = (SaleIncomeSummaryLineVO) CollectionUtils.fetchFirst(ptLines, "'"+pt+"'.equals(propertyType.oid)");
				if (line == null) {
					line = (SaleIncomeSummaryLineVO) createNewDetailValueObject(getDetailMClass("saleIncomeSummaryLine"));
					// Only newly created lines take an index, counting from 1, so when 2 of 4
					// types already have lines the two new ones get 1 and 2.
					line.setIndex(index++);
					PropertyTypeVO provo = (PropertyTypeVO) findByPrimaryKey("PropertyTypeVO", pt);
					line.setPropertyType(provo);
					ptLines.add(line);
				}
				BigDecimal soldArea = (BigDecimal) item.get("soldArea");
				BigDecimal soldPriceTotal = (BigDecimal) item.get("soldPriceTotal");
				BigDecimal unSaleArea = (BigDecimal) item.get("unSaleArea");
				BigDecimal unSaleAmount = (BigDecimal) item.get("unSaleAmount");
				BigDecimal registBuildArea = (BigDecimal) item.get("registBuildArea");
				BigDecimal registAmount = (BigDecimal) item.get("registAmount");
				
				//登记的面积或货值大于查询值时，以登记值补足未售部分
				if(registBuildArea.compareTo(soldArea.add(unSaleArea))>0){
					unSaleArea=registBuildArea.subtract(soldArea);
				}
				if(registAmount.compareTo(soldPriceTotal.add(unSaleAmount))>0){
					unSaleAmount=registAmount.subtract(soldPriceTotal);
				}
				line.setSoldArea(soldArea);
				line.setSoldAmountAfterTax(soldPriceTotal);
				
				BigDecimal soldOutputTax = (BigDecimal) item.get("soldTax");
				line.setSoldOutputTax(soldOutputTax);
				// Sold before-tax income is the queried total minus the queried tax; in the joint
				// venture variant the tax is 0, so both are equal.
				line.setSoldAmountBeforeTax(line.getSoldAmountAfterTax().subtract(line.getSoldOutputTax()));
				// Average sold price is amount over area to 2 places, e.g. 1,200,000 / 100 =
				// 12000.00; zero area gives 0 instead of a division error.
				line.setSoldPrice(line.getSoldArea().compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:line.getSoldAmountAfterTax().divide(line.getSoldArea(),2, BigDecimal.ROUND_HALF_UP));
				line.setRemainValue(unSaleAmount);
				line.setRemainValueArea(unSaleArea);
				line.setRemainValuePrice(unSaleArea.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:unSaleAmount.divide(unSaleArea,2, BigDecimal.ROUND_HALF_UP));
				line.setDynamicValueAfterTax(line.getSoldAmountAfterTax().add(line.getRemainValue()));
				// VAT is taken out of a tax-inclusive value as v*r/(1+r), e.g. 1090 at 0.09 gives
				// 98.10/1.09 = 90.00 tax and 1000.00 before tax.
				BigDecimal tax = line.getDynamicValueAfterTax().multiply(houseTaxRate).divide(BigDecimal.ONE.add(houseTaxRate),2, BigDecimal.ROUND_HALF_UP);
				line.setDynamicValueOutputTax(tax);
				line.setDynamicValueBeforeTax(line.getDynamicValueAfterTax().subtract(tax));
			}
		}
		vo.setSaleIncomeSummaryLine(ptLines);
		
		//动态成本-分类开发成本/成本指标/开发成本 面积指标取值
		sql=" Select isnull(Sum(cpmx.FBUILDINGAREA),0) as buildArea, isnull(Sum(cpmx.FSALEABLEAREA),0) as saleArea from TPRODUCTSTRUCT cpjg Inner Join TProductStructLine cpmx "+
			" On cpjg.fOid = cpmx.fParent Where cpjg.FPROJECT='"+projectOid+"' and cpmx.FLEAF = 1 and cpjg.FNEWVER = 1";
		
		// Both sums are wrapped in isnull over the newest product structure (FNEWVER = 1) leaf
		// lines, so the aggregate yields exactly one row and get(0) is present even when there are
		// no lines.
		list = findBySQLMap(sql);
		Map map =  (Map) list.get(0);
		BigDecimal buildArea =(BigDecimal) map.get("buildArea");
		BigDecimal saleArea =(BigDecimal) map.get("saleArea");
		
		// The header totals are also copied to every cost line below as the divisors for unit
		// costs.
		vo.setTotalBuildArea(buildArea);
		vo.setTotalCanSaleArea(saleArea);
		
		
		//成本预测-分类开发成本取值（最新一张成本预测）
		sql =" Select xmkm.foid oid,xmkm.FACCTNAME,(dtcbmx.fdynamicCost) as amountTax,(dtcbmx.fdynamicCost-dtcbmx.FdynamicCost_noTax) as tax,  (dtcbmx.FdynamicCost_noTax) as amountNoTax "+
			" from TCostPredictionLine dtcbmx Inner Join(Select ROW_NUMBER () Over (Order by fVoucherDate Desc,fCreateTime desc) as RowNum,* from TCOSTPREDICTION  Where FPROJECT = '"+projectOid+"') dtcb  "+
			" On dtcbmx.fParent = dtcb.fOid and dtcb.RowNum = 1 "+
			" Inner Join TPROJECTACCOUNTLINE xmkm On dtcbmx.FSUBJECT = xmkm.fOid Where len(xmkm.FSTRUID) = 4 order by xmkm.foid ";
		// The query takes the newest cost prediction, ordered by voucher date and then creation
		// time and numbered with ROW_NUMBER, and its lines for accounts whose FSTRUID is four
		// characters long. It returns cost with tax, the tax part and cost without tax.
		list = findBySQLMap(sql);
		Collection<DynamicOutputSummaryLineVO> otLines = vo.getDynamicOutputSummaryLine();
		if (otLines == null) {
			otLines = new HashSet<DynamicOutputSummaryLineVO>();
		}
		// As with the income grid, only rows created here take an index, starting at 1.
		int index=1;
		for (int i = 0; i < list.size(); i++) {
			Map item = (Map) list.get(i);
			String pal  = (String) item.get("oid");
			// Lines are matched by project account oid; the VAT row's oid is its label, so it is
			// never picked here.
			DynamicOutputSummaryLineVO line = (DynamicOutputSummaryLineVO) CollectionUtils.fetchFirst(otLines, "'"+pal+"'.equals(projectAccountLine.oid)");
			if (line == null) {
				line = (DynamicOutputSummaryLineVO) createNewDetailValueObject(getDetailMClass("dynamicOutputSummaryLine"));
				line.setIndex(index++);
				ProjectAccountLineVO provo = (ProjectAccountLineVO) findByPrimaryKey("ProjectAccountLineVO", pal);
				line.setProjectAccountLine(provo);
				otLines.add(line);
			}
			line.setDynamicCostAmountAfterTax((BigDecimal) item.get("amountTax"));
			line.setDynamicCostInputTax((BigDecimal) item.get("tax"));
			line.setDynamicCostAmountBeforeTax((BigDecimal) item.get("amountNoTax"));
			line.setSaleArea(saleArea);
			line.setBuildArea(buildArea);
			// Before-tax cost is recomputed as after-tax minus input tax; because the query
			// computes tax as cost minus cost without tax, this equals the amountNoTax already
			// set.
			line.setDynamicCostAmountBeforeTax(line.getDynamicCostAmountAfterTax().subtract(line.getDynamicCostInputTax()));
			// Unit cost per build or saleable area is rounded to 2 places; a null or zero area
			// gives 0.
			line.setBuildAreaPrice(line.getBuildArea()!=null && line.getBuildArea().compareTo(BigDecimal.ZERO)!=0?line.getDynamicCostAmountAfterTax().divide(line.getBuildArea(),2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
			line.setSaleAreaPrice(line.getSaleArea()!=null && line.getSaleArea().compareTo(BigDecimal.ZERO)!=0?line.getDynamicCostAmountAfterTax().divide(line.getSaleArea(),2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
		}
		vo.setDynamicOutputSummaryLine(otLines);
		
		//自动计算数据返回kpi指标信息
		String result = autoCalDataResult(vo);
		addInitData("returnValue", result);
    }
    
	/**
	 * 自动计算数据返回kpi指标信息
	 * @param vo
	 */
	public String autoCalDataResult(ProjectDynamicProfitRegisterVO vo) throws BfpException{
		//系统预算参数
		OperationSettingVO ps = OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		// The rates and the list of land transfer fee accounts below all come from these settings.
		if (ps == null) {
			throw new BfpException("请在 系统参数-运营参数 中设置参数数据，请核实！");
		}
		// Both rates are stored as percents and divided by 100, e.g. 9 becomes 0.09.
		BigDecimal landTransferFeeRate = ps.getDeductionTaxRateOfLandTransferFee().divide(new BigDecimal(100));//土地出让金抵扣税率
		BigDecimal incomeTaxRate = ps.getIncomeTaxRate().divide(new BigDecimal(100));//企业所得税设置
		Collection landAccount = ps.getLandTransferFeeAccount();
		String landAccountOids = "";
		// Builds a quoted, comma-separated oid list for the IN clause, e.g. 'a','b'; null entries
		// are skipped.
		for(Iterator itc =landAccount.iterator();itc.hasNext();){
			GroupAccountLineVO groupAcc = (GroupAccountLineVO) itc.next();
			if(groupAcc!=null){
				landAccountOids += "'"+escapeSql(groupAcc.getOid())+"',";
			}
		}
		// The trailing comma is removed, so 'a','b', becomes 'a','b'.
		if(landAccountOids.endsWith(",")){
			landAccountOids = landAccountOids.substring(0,landAccountOids.length()-1);
		}
		// With no land accounts, the list becomes '' so the IN clause is still valid SQL.
		if(StringUtils.isEmpty(landAccountOids.toString())){
			landAccountOids="''";
		}
		// Sums land account cost in the latest approved cost measure for the chosen measuring
		// phase and project dated on or before the last day of the report month.
		String sql2 = "Select sum(dtcbmx.FCOST) cost from TCostMeasureLine dtcbmx "
				+ " LEFT JOIN TCOSTMEASURE p on dtcbmx.fParent=p.foid"
				+ " Inner Join TPROJECTACCOUNTLINE xmkm On dtcbmx.FSUBJECT = xmkm.fOid "
				+ "Inner Join TGroupAccountLine jtkm On xmkm.FSHARETYPEID = jtkm.fOid Where jtkm.fOid in("+ landAccountOids
				+ ") "+ "and p.foid in (select top 1 foid from TCOSTMEASURE where fstatus=3 and FSTAGE = '" + escapeSql(vo.getMeasuringPhase().getOid()) + "' "
				+ "and FPROJECT = '" + escapeSql(vo.getProject().getOid()) + "' and fvoucherDate<='" + DateUtils.getLastDayOfMonth(vo.getReportYear(), vo.getReportMonth()) + "' order by fvoucherDate desc)";
		List list2 = findBySQLMap(sql2);
		BigDecimal landTransfer = BigDecimal.ZERO;
		if(list2!=null && list2.size()>0){
			Map map2 =  (Map) list2.get(0);
			landTransfer =(BigDecimal) map2.get("cost");
		}
		// SUM over no rows returns SQL NULL, which arrives as null and is treated as zero.
		if(landTransfer==null) landTransfer=BigDecimal.ZERO;
		
		// Adds land account adjustments from approved final cost adjustments for the same project
		// and month-end cut-off, whose plan phase has the chosen stage.
		sql2 ="Select sum(dtcbmx.FADJUSTMENTCOST) cost from TFinalCostAdjustLine dtcbmx LEFT JOIN TFINALCOSTADJUST p on dtcbmx.fParent=p.foid LEFT JOIN TCostMeasureGather cm on cm.foid=p.fplanPhase"
				+" Inner Join TPROJECTACCOUNTLINE xmkm On dtcbmx.FSUBJECT = xmkm.fOid Inner Join TGroupAccountLine jtkm On xmkm.FSHARETYPEID = jtkm.fOid Where jtkm.fOid in(" + landAccountOids + ") "
								+ "and  p.fstatus=3 and cm.FSTAGE = '" + escapeSql(vo.getMeasuringPhase().getOid()) + "' "
								+ "and p.FPROJECT = '" + escapeSql(vo.getProject().getOid()) + "' and p.fvoucherDate<='" + DateUtils.getLastDayOfMonth(vo.getReportYear(), vo.getReportMonth()) + "'";
		list2 = findBySQLMap(sql2);
		if(list2!=null && list2.size()>0){
			Map map2 =  (Map) list2.get(0);
			BigDecimal adjust =(BigDecimal) map2.get("cost");
			if(adjust!=null) {
				landTransfer=landTransfer.add(adjust);
			}
		}
		vo.setLandTransfer(landTransfer);
		
		//获取汇总计算数据
		BigDecimal targetValueBeforeTax = BigDecimal.ZERO;
		BigDecimal targetOutputTax = BigDecimal.ZERO;
		
		// Total before-tax value and total output tax are summed over all income lines.
		for (Iterator it = vo.getSaleIncomeSummaryLine().iterator();it.hasNext();) {
			SaleIncomeSummaryLineVO item = (SaleIncomeSummaryLineVO) it.next();
			targetValueBeforeTax = targetValueBeforeTax.add(item.getDynamicValueBeforeTax());
			targetOutputTax = targetOutputTax.add(item.getDynamicValueOutputTax());
		}
		vo.setDynamicValueBTax(targetValueBeforeTax);

		BigDecimal targetCostAmountAfterTax = BigDecimal.ZERO;
		BigDecimal targetCostAmountBeforeTax = BigDecimal.ZERO;
		BigDecimal targetCostInputTax = BigDecimal.ZERO;
		//总开发成本
		for (Iterator it = vo.getDynamicOutputSummaryLine().iterator();it.hasNext();) {
			DynamicOutputSummaryLineVO item = (DynamicOutputSummaryLineVO) it.next();
			// The VAT row is skipped so that VAT from an earlier run is not counted as cost again.
			if (item.getProjectAccountLine() != null && "项目应缴增值税".equals(item.getProjectAccountLine().getName())) {
				continue;
			}
			targetCostAmountAfterTax = targetCostAmountAfterTax.add(item.getDynamicCostAmountAfterTax());
			targetCostAmountBeforeTax = targetCostAmountBeforeTax.add(item.getDynamicCostAmountBeforeTax());
			targetCostInputTax = targetCostInputTax.add(item.getDynamicCostInputTax());
		}
		
		//土地出让金抵扣税额
		BigDecimal landTransferTax = (vo.getLandTransfer().multiply(landTransferFeeRate)).divide(BigDecimal.ONE.add(landTransferFeeRate),2, BigDecimal.ROUND_HALF_UP);
		vo.setLandTransferTax(landTransferTax);
		
		//项目应缴增值税
		BigDecimal projectAddTax = (targetOutputTax.subtract(targetCostInputTax)).subtract(landTransferTax);
		vo.setProjectAddTax(projectAddTax);
		//查找汇总输出-项目应缴增值税
		DynamicOutputSummaryLineVO detailValueObject = (DynamicOutputSummaryLineVO) CollectionUtils.fetchFirst(vo.getDynamicOutputSummaryLine(), "'项目应缴增值税'.equals(projectAccountLine.name)");
		if(detailValueObject==null){
			detailValueObject = (DynamicOutputSummaryLineVO) createNewDetailValueObject(getDetailMClass("dynamicOutputSummaryLine"));
			detailValueObject.setIndex(vo.getDynamicOutputSummaryLine().size()+1);
			ProjectAccountLineVO provo = new ProjectAccountLineVO();
			provo.setName("项目应缴增值税");
			provo.setOid("项目应缴增值税");
			detailValueObject.setProjectAccountLine(provo);
			vo.getDynamicOutputSummaryLine().add(detailValueObject);
		}
		detailValueObject.setDynamicCostAmountBeforeTax(projectAddTax);
		// esOutputBTax is the before-tax cost including VAT payable.
		targetCostAmountBeforeTax = targetCostAmountBeforeTax.add(projectAddTax);
		
		vo.setEsOutputBTax(targetCostAmountBeforeTax);
		//动态利润=动态价值（不含税）-（动态成本（不含税）-项目应缴增值税）+土地出让金抵扣税额+营业外收入
		BigDecimal targetProfit = targetValueBeforeTax.subtract(targetCostAmountBeforeTax.subtract(projectAddTax)).add(landTransferTax).add(vo.getIncomeOutOfBusiness());
		vo.setDynamicProfit(targetProfit);
		
		// Profit rate is profit × 100 / before-tax value to 2 places, e.g. 4000 on 10000 gives
		// 40.00; zero value gives 0.
		BigDecimal saleProfitRateBeforeTax = targetValueBeforeTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:(targetProfit.multiply(new BigDecimal(100))).divide(targetValueBeforeTax,2, BigDecimal.ROUND_HALF_UP);
		vo.setSaleProfitRateBeforeTax(saleProfitRateBeforeTax);
		
		//动态利润大于零时计算所得税
		BigDecimal incomeTax =targetProfit.compareTo(BigDecimal.ZERO)>0?targetProfit.multiply(incomeTaxRate):BigDecimal.ZERO;
		vo.setIncomeTax(incomeTax);
		//动态税后利润 = 动态利润 - 所得税 - 无票土地价款
		BigDecimal targetNetProfit =  targetProfit.subtract(incomeTax).subtract(vo.getLandPremiumOfNoBill());
		vo.setDynamicNetProfit(targetNetProfit);
		// The after-tax profit rate uses the same before-tax value as its divisor, with the same
		// zero guard.
		BigDecimal saleProfitRateAfterTax = targetValueBeforeTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:(targetNetProfit.multiply(new BigDecimal(100))).divide(targetValueBeforeTax,2, BigDecimal.ROUND_HALF_UP);
		vo.setSaleProfitRateAfterTax(saleProfitRateAfterTax);
		
		//重新设置动态成本占比情况
		for (Iterator it = vo.getDynamicOutputSummaryLine().iterator();it.hasNext();) {
			DynamicOutputSummaryLineVO item = (DynamicOutputSummaryLineVO) it.next();
			BigDecimal v = item.getDynamicCostAmountAfterTax();
			BigDecimal r = targetCostAmountAfterTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:v.multiply(new BigDecimal(100)).divide(targetCostAmountAfterTax, 2, BigDecimal.ROUND_HALF_UP);
			item.setProportion(r);
		}
		JSONObject result = new JSONObject();
		// Codes and property names pair by position, 14 each, so both arrays must keep the same
		// length and order; getProperty reads each value from the voucher.
		String[] codes={"A","A2","B","B2","C","D","E","F","G","H","I","J","buildArea","saleArea"};
		String[] vs = {"dynamicProfit","saleProfitRateBeforeTax","dynamicNetProfit","saleProfitRateAfterTax","landTransfer","projectAddTax","dynamicValueBTax","esOutputBTax","landTransferTax","incomeOutOfBusiness","incomeTax","landPremiumOfNoBill","totalBuildArea","totalCanSaleArea"};
		for(int i=0;i<codes.length;i++){
			result.put(codes[i], getProperty(vs[i], vo));
		}
		return result.toString();
	}
	
	/**
	 * 自动计算经营情况、动态成本（不含税）、动态价值（不含税）
	 * @throws BfpException
	 */
	public void autoCalData() throws BfpException {
		setUiEvent(true);
		// The value object is read only after parseModeal runs.
		parseModeal();
		ProjectDynamicProfitRegisterVO vo = (ProjectDynamicProfitRegisterVO) getValueObject();
		//获取表体信息
		Collection<SaleIncomeSummaryLineVO> incomeData = vo.getSaleIncomeSummaryLine();
		Collection<DynamicOutputSummaryLineVO> outputData = vo.getDynamicOutputSummaryLine();
		
		//系统预算参数
		OperationSettingVO ps = OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		ProjectSaleParameterVO psp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
		
		ps.getDeductionTaxRateOfLandTransferFee();
		ps.getIncomeTaxRate();
		BigDecimal houseTaxRate = psp.getValueAddedTax().divide(new BigDecimal(100));//销售预算增值税设置
		
		// “已售部分价税合计”="已售部分面积"*“成交均价”（含税），“已售销项税额”=“已售部分价税合计”*税率/（1+税率）；
		// “已售部分不含税收入”="已售部分价税合计"-"已售销项税额"；
		if(incomeData!=null){
			for(Iterator it = incomeData.iterator();it.hasNext();){
				SaleIncomeSummaryLineVO line = (SaleIncomeSummaryLineVO) it.next();
				// Sold total is area × average price with no rounding; tax and before-tax income
				// then follow as in changeMeasuringPhase.
				line.setSoldAmountAfterTax(line.getSoldArea().multiply(line.getSoldPrice()));
				line.setSoldOutputTax(line.getSoldAmountAfterTax().multiply(houseTaxRate).divide(BigDecimal.ONE.add(houseTaxRate),2, BigDecimal.ROUND_HALF_UP));
				line.setSoldAmountBeforeTax(line.getSoldAmountAfterTax().subtract(line.getSoldOutputTax()));
				
				//可销售部分
				BigDecimal unSaleArea = line.getRemainValueArea();
				BigDecimal unSalePrice = line.getRemainValuePrice();
				// Remaining value is remaining area × remaining price, so user edits to either
				// drive the dynamic value and its VAT split.
				line.setRemainValue(unSaleArea.multiply(unSalePrice));
				line.setDynamicValueAfterTax(line.getSoldAmountAfterTax().add(line.getRemainValue()));
				BigDecimal tax = line.getDynamicValueAfterTax().multiply(houseTaxRate).divide(BigDecimal.ONE.add(houseTaxRate),2, BigDecimal.ROUND_HALF_UP);
				line.setDynamicValueOutputTax(tax);
				line.setDynamicValueBeforeTax(line.getDynamicValueAfterTax().subtract(tax));
			}
		}
		if(outputData!=null){
			for(Iterator it = outputData.iterator();it.hasNext();){
				DynamicOutputSummaryLineVO line = (DynamicOutputSummaryLineVO) it.next();
				// Cost lines keep their typed after-tax and input tax figures; only before-tax
				// cost and unit costs are derived again.
				line.setDynamicCostAmountBeforeTax(line.getDynamicCostAmountAfterTax().subtract(line.getDynamicCostInputTax()));
				line.setBuildAreaPrice(line.getBuildArea()!=null && line.getBuildArea().compareTo(BigDecimal.ZERO)!=0?line.getDynamicCostAmountAfterTax().divide(line.getBuildArea(),2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
				line.setSaleAreaPrice(line.getSaleArea()!=null && line.getSaleArea().compareTo(BigDecimal.ZERO)!=0?line.getDynamicCostAmountAfterTax().divide(line.getSaleArea(),2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
			}
		}
		
		//自动计算数据返回kpi指标信息
		String result = autoCalDataResult(vo);
		addInitData("returnValue", result.toString());
	}

	/**
	* 将Excel中的数据导入到指定单据的指定表格中
	*/
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	@Override
	public void exportGrid() throws BfpException {
		String property = getParameter("property");
		// Without a property this is a header export and the base class handles it.
		if (StringUtils.isEmpty(property)) {
			super.exportGrid();
			return;
		}
		MClass mClass = getDetailMClass(property);
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
		if (setting == null) {
			// If no grid settings are cached for this table, they are built from a map holding
			// only the property.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		// Grid data is loaded unless the action is a template export without exportAll.
		if(!"exportTemplateFile".equals(getAction().getCode())|| "true".equals(getParameter("exportAll"))){
			tb = getJqGridData(property);
		}
		String mClassCode = mClass != null ?  mClass.getCode():property;
		String sheetName = mClass != null ? mClass.getName() :property;
		List rows = (List) (tb == null ? null : tb.get("rows"));
		List dataLists = new ArrayList();
		if(rows != null){
			for(Iterator it = rows.iterator();it.hasNext();){
				Map row = (Map) it.next();
				// Each row is copied so that trimming values does not change the grid data held
				// elsewhere.
				row = new HashMap(row);
				Set<String> keys = row.keySet();
				boolean tax = false;
				for(Iterator iterator = keys.iterator();iterator.hasNext();){
					String key = (String) iterator.next();
					Object val = row.get(key);
					if(val!=null && val instanceof String){
						String v = val.toString();
						// Comma-joined text values are cut to their first part, e.g. "x,y,z" is
						// exported as "x".
						if(v.contains(",")){
							String[] vs = v.split(",");
							row.put(key, vs[0]);
						}
						// A row with any text value containing the VAT label is treated as the
						// synthetic VAT row and is not exported.
						if(v.contains("项目应缴增值税")){
							tax= true;
						}
					}
				}
				//项目应缴增值税行不导出
				if(!tax){
					dataLists.add(row);
				}
			}
		}
		// When no data was loaded, null is passed, so only the sheet layout is produced.
		Map sheetData = getSheetData(sheetName, mClassCode, setting, (tb == null ? null : dataLists));
		// The file name is the class code plus "_data", and the resulting path goes to the client
		// as exportFilePath.
		String filePath = TransferDataUtils._singleton().exportGrid(mClassCode + "_data", sheetData);
		addInitData("exportFilePath", filePath);
	}
	
	@Override
	public Map getJqGridData(String property) throws BfpException {
		return super.getJqGridData(property);
	}
}
