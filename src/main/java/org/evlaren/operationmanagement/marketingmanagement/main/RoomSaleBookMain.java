/*
 * Backs a monthly room-sales ledger screen: each ledger belongs to one project, year and month and
 * holds sold-room lines, and the header's cumulative and month-only figures are derived from those
 * lines. countSumAmount is the shared calculator: caluSumAmount calls it for live recalculation on
 * the form, and importGrid calls it for every ledger built from a spreadsheet. The month-only
 * figures depend on the latest approved ledger of an earlier month, so the approval status (3) and
 * the year/month fields drive both the calculations and the duplicate checks. The import path
 * reads rows through getPropertiesInfo's column map, groups them by project into sold-room ledgers
 * and unsold-room detail ledgers, then hands everything to a domain service in one call. Query
 * results and the project's property-type choices are narrowed by HQL fragments placed in the
 * activity context.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.operationmanagement.marketingmanagement.domain.RoomSaleBookDomain;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomDetailedBookLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomDetailedBookVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomSaleBookLineVO;
import org.evlaren.operationmanagement.marketingmanagement.vo.RoomSaleBookVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;

public class RoomSaleBookMain extends PHdVoucherMain implements IRoomSaleBookMain
{

	/**
	 * 定义主表所在行VO的集合属性名.
	 * 例如：保单（insurancePolicy）的明细字段叫做（insurancePolicyDetail）
	 */
	public String getDetailProperty() {
		return "roomSaleBookLine";
	}
	/**
	 * 定义待编辑主表所在行VO的集合属性名。
	 * 例如：保单（insurancePolicy）的待编辑的明细字段叫做（insurancePolicyDetailEdit）
	 */
	public String getEditDetailProperty() {
		return "roomSaleBookLine";
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Only when an operated value object was handed to the page does it get the approved
		// same-month figures attached; other actions leave the value object alone.
		if(this.hasInitData("oprValueObject")) {
			setUpSumAreaAmountInfo((RoomSaleBookVO) this.getValueObject());
		}
	}


	@Override
	public void execAction(MAction action) throws BfpException {
		// The Excel-table import action skips the generic handler entirely; the page is routed to
		// the import view by getExecActionResult, and the import itself runs through importGrid.
		if(!action.getCode().equals("importDataFromExcelTable"))
			super.execAction(action);
	}

	/**
	 * 执行ACTION后，返回主程序中添加的位置
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if("importDataFromExcelTable".equals(action.getCode())) {
			return "importDataFromExcelTable";
		}else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * 初始化界面，包括tab,treegrid等的初始化
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 *  按条件查询满足条件的行VO对象集合
	 */
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
	}

	/**
	 * Built lazily on first use and then reused for the life of this main object, so the
	 * overridden query logic below is created only once.
	 */
	BfpQueryMain queryMain = null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain == null) {
			queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameter set copied so that rewriting
						// customWhere below does not alter the scheme held by the caller's query
						// data.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if(ms != null)
						iter = ms.getMQueryConditionList() == null ? null : ms.getMQueryConditionList().iterator();
					Date d = new Date(System.currentTimeMillis());
					String customWhere = ms.getValue("customWhere") == null ? "" : (String) ms.getValue("customWhere");
					// The page filter that hides ledgers with status 7 is stored in the context on
					// every query so it is available whatever the grid state.
					getBfpActivityContext().put("customWhere_page", " and RoomSaleBookVO.status != 7 ");
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// Once the grid for this property has been initialised, the caller's own
					// customWhere is kept; before that, the scheme's customWhere is replaced by
					// the status filter, so the first load never shows status-7 ledgers.
					if(getBfpActivityContext().get("jqGridInitial_"+property) != null) {

					} else {
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));
					}
					ms.getMQueryConditionList();
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					return super.getQueryDataList(mQueryData);
				}

			};
		}
		return queryMain;
	}

	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}

	/**
	 * 新建时，业务对象创建成功后，如果有需要前端初始化的数据，可以放到addInitDate中
	 */
	@Override
	public void create() throws BfpException {
		super.create();
	}
	/**
	 * 根据classCode或者行VO的名称创建一个新的VO对象，设置必要的默认值
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Month from Calendar is zero-based, so March gives 2 + 1 = 3; the new ledger defaults to
		// the current year and month and to the logged-in staff member and that member's
		// department, each left null when there is no user or staff.
		RoomSaleBookVO vo = (RoomSaleBookVO) super.createNewValueObject();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH)+1;
		vo.setYear(year);
		vo.setMonth((short) month);
		vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
		vo.setGesterDepartMent(this.getUser() == null ? null : this.getUser().getStaff() == null ? null : this.getUser().getStaff().getDepartment());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setGesterDate(new Timestamp(System.currentTimeMillis()));
		return vo;
	}

	/**
	 * 保存数据，主表关联主键一致，并且明细保存到明细表内
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject paramValueObject)throws BfpException {
		return super.save(paramValueObject);
	}

	/**
	 * 当查询条件的组件不是文本框时，例如下拉列表是单选、树形对话框、多选的模态框时，给这些组件赋值。返回值要求：key:组件名字，value返回值
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		// Only the property-type picker is narrowed here; every other component falls through to
		// the inherited behaviour.
		if(component.equals("propertyType")) {
			RoomSaleBookVO vo = (RoomSaleBookVO) this.getValueObject();
			if(vo.getProject() == null)
				throw new BfpException("项目不能为空,请核实!");
			// The project's sale parameter settings supply the allowed property types; when none
			// are configured, the types actually used by rooms of the project are taken instead.
			ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(
					vo.getCompany().getOid(),vo.getProject().getOid());
			Collection projectFormats = projectSale.getProjectFormats();
			if(projectFormats == null || projectFormats.isEmpty()) {
				projectFormats = this.findByHQL("from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.oid in (select RoomVO.propertyType.oid from RoomVO RoomVO where RoomVO.project.oid='"+quoteLiteral(vo.getProject().getOid())+"')");
			}
			String poids = "";
			if(projectFormats != null) {
				Iterator it = projectFormats.iterator();
				while(it.hasNext()) {
					PropertyTypeVO property = (PropertyTypeVO) it.next();
					// Only leaf types are collected; for oids A and B poids becomes "'A','B'," and
					// the trailing comma is dropped below to give in ('A','B').
					if(property.isLeaf()) {
						poids += "'"+property.getOid()+"'"+",";
					}
				}
			}
			String where_oid = "";
			if(StringUtils.isNotEmpty(poids)) {
				where_oid = "  and  PropertyTypeVO.oid in ("+poids.substring(0,poids.length()-1)+")";
			}
			// When no leaf type is found, the picker is limited only to leaf types, with no oid
			// restriction.
			this.getBfpActivityContext().put("promptParamCustomWhere", " and PropertyTypeVO.leaf = true " +where_oid);
		} else {
			super.setQeruySchemeParam();
		}
		// Set in both branches so the front end always receives a completion flag.
		this.addInitData("returnValue", "true");

	}

	/**
	 * promptPicker的url和promptpicker的查询条件配置
	 */
	public Map getBfpTableOrgPromptpicker() {
		Map map = new HashMap();
		return map;
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}


	public void setUpSumAreaAmountInfo(RoomSaleBookVO vo) throws BfpException {
		if(vo != null && vo.getProject()!= null&& this.getDefaultProject() != null) {
			// The guard already requires a project, so poid is always the ledger's own project oid
			// here.
			String poid = vo.getProject() == null ? this.getDefaultProject().getOid() : vo.getProject().getOid();
			// Reads the stored cumulative figures of approved ledgers for the same project, year
			// and month; the loop below overwrites on each row, so with several matches the last
			// row returned wins.
			String hql = "select RoomSaleBookVO.sumDealSaleQuantity,RoomSaleBookVO.sumDealTotalAmount,RoomSaleBookVO.sumDealSaleArea  from RoomSaleBookVO RoomSaleBookVO where RoomSaleBookVO.status = 3 " +
					" and RoomSaleBookVO.project.oid ='"+quoteLiteral(poid)+"' " +
					" and RoomSaleBookVO.year = "+vo.getYear()+" " +
					" and RoomSaleBookVO.month = "+vo.getMonth()+" ";
			List list = this.findByHQL(hql);
			if(list == null || list.isEmpty())
				return;
			Iterator it = list.iterator();
			while(it.hasNext()) {
				Object[] obj = (Object[]) it.next();
				vo.setAddInfo("updealSaleQuantity", obj[0]);
				vo.setAddInfo("upsumDealTotalAmount", obj[1]);
				vo.setAddInfo("upsumDealSaleArea", obj[2]);
			}
		} else {
			return;
		}
	}
	/**
	 * 计算同一个项目，同一个月  审批通过的台账累计可售面积，累计总付款，累计可售成交套数
	 * 填入表头当月累计销售面积，当月累计销售金额，累计可售成交套数
	 * @throws BfpException
	 */
	public void caluSumAmount() throws BfpException{
		this.setUiEvent(true);
		// The submitted form is parsed into the value object first, so the totals reflect the
		// lines currently on screen rather than the saved ones.
		this.parseModeal();
		RoomSaleBookVO vo = (RoomSaleBookVO) this.getValueObject();
		vo = countSumAmount(vo);
		JSONObject result = new JSONObject();
		result.put("dealSaleArea", vo.getDealSaleArea());
		result.put("dealTotalAmount", vo.getDealTotalAmount());
		result.put("dealSaleQuantity", vo.getDealSaleQuantity());
		result.put("sumDealSaleArea", vo.getSumDealSaleArea());
		result.put("sumDealTotalAmount", vo.getSumDealTotalAmount());
		result.put("sumDealSaleQuantity", vo.getSumDealSaleQuantity());
		result.put("salePrice", vo.getSalePrice());
		result.put("subUnContract", vo.getSubUnContract());
		result.put("contractUnPayment", vo.getContractUnPayment());
		result.put("paymentAmount", vo.getPaymentAmount());
		result.put("realPayAmount", vo.getRealPayAmount());
		result.put("owePayAmount", vo.getOwePayAmount());


		// All twelve figures go back as one JSON string under returnValue, keyed by the same names
		// as the header fields.
		this.addInitData("returnValue", result.toString());
	}

	/**
	 * Cumulative figures come from the lines; month-only figures are cumulative minus the latest
	 * approved earlier ledger, or equal to cumulative when there is none. Example: lines totalling
	 * 500 area and 5,000,000 contract amount with a previous approved ledger at 350 area and
	 * 3,600,000 give 150 area and 1,400,000 for the month.
	 */
	public RoomSaleBookVO countSumAmount(RoomSaleBookVO vo) throws BfpException{
		Collection lines = vo.getRoomSaleBookLine();
		if(lines != null) {
			// The cumulative sold quantity is simply the number of lines, one room per line.
			vo.setSumDealSaleQuantity(new BigDecimal(lines.size()));
			BigDecimal sumDealAmount = BigDecimal.ZERO;
			BigDecimal sumDealArea = BigDecimal.ZERO;
			BigDecimal sumShouldAmount = BigDecimal.ZERO;
			BigDecimal sumPayedAmount = BigDecimal.ZERO;
			BigDecimal noToSignAmount = BigDecimal.ZERO;
			BigDecimal signNoPayedAmount = BigDecimal.ZERO;
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				RoomSaleBookLineVO l = (RoomSaleBookLineVO) it.next();
				// Every line must carry contract amount, build area, payment amount and real
				// amount values, since each is added without a null check.
				sumDealAmount = sumDealAmount.add(l.getContractAmount());
				sumDealArea = sumDealArea.add(l.getBuildArea());
				sumShouldAmount = sumShouldAmount.add(l.getPaymentAmount());
				sumPayedAmount = sumPayedAmount.add(l.getSumRealAmount());
				// A line with no contract date counts as subscribed but unsigned, adding its
				// contract amount; a signed line adds what is still owed, payment amount minus
				// real amount, e.g. 800,000 due and 500,000 received adds 300,000.
				if(l.getContractDate() == null) {
					noToSignAmount = noToSignAmount.add(l.getContractAmount());
				} else {
					signNoPayedAmount = signNoPayedAmount.add(l.getPaymentAmount().subtract(l.getSumRealAmount()));
				}
			}
			vo.setSumDealSaleArea(sumDealArea);
			vo.setSumDealTotalAmount(sumDealAmount);
			BigDecimal salePrice = BigDecimal.ZERO;
			// Zero area leaves the average price at zero instead of dividing by zero; otherwise
			// 5,000,000 over 500 gives 10000.00, rounded half-up to two decimals.
			if(sumDealArea.compareTo(BigDecimal.ZERO)!= 0)
				salePrice = sumDealAmount.divide(sumDealArea, 2, BigDecimal.ROUND_HALF_UP);
			vo.setSalePrice(salePrice);
			vo.setSubUnContract(noToSignAmount);
			vo.setContractUnPayment(signNoPayedAmount);
			vo.setPaymentAmount(sumShouldAmount);
			vo.setRealPayAmount(sumPayedAmount);
			// Owed amount is due minus received across all lines, signed or not.
			vo.setOwePayAmount(sumShouldAmount.subtract(sumPayedAmount));
			//当月录入金额
			vo.setDealSaleArea(sumDealArea);
			vo.setDealTotalAmount(sumDealAmount);
			vo.setDealSaleQuantity(vo.getSumDealSaleQuantity());
			vo.setBrealPayAmount(sumPayedAmount);//本月实收
		}
		List list = new ArrayList();
		if(vo != null && vo.getProject() != null) {
			String hql = "select RoomSaleBookVO.sumDealSaleArea,RoomSaleBookVO.sumDealTotalAmount,RoomSaleBookVO.sumDealSaleQuantity,RoomSaleBookVO.realPayAmount from RoomSaleBookVO RoomSaleBookVO " +
					"where RoomSaleBookVO.status = 3 and RoomSaleBookVO.project.oid ='"+quoteLiteral(vo.getProject().getOid())+"' ";
			// January has no earlier month in the same year, so the window becomes every approved
			// ledger of earlier years. For other months the window is the same year before this
			// month, so an approved ledger for the same month is not included.
			if(vo.getMonth() == 1) {
				hql += " and RoomSaleBookVO.year < "+vo.getYear()+" and RoomSaleBookVO.month <= 12 ";
			} else {
				hql += " and RoomSaleBookVO.year = "+vo.getYear()+" and RoomSaleBookVO.month < "+vo.getMonth();
			}
			// Sorted newest first by year, month and registration time, so the first row is the
			// latest approved ledger of the window.
			String orderStr = " order by RoomSaleBookVO.year desc,RoomSaleBookVO.month desc, RoomSaleBookVO.gesterDate desc ";
			list = this.findByHQL(hql +orderStr);
		}

		if(list != null && !list.isEmpty()) {
			Object[] obj = (Object[]) list.get(0);
			// Stored columns are converted through their string form into BigDecimal, and a null
			// column counts as zero so the cumulative value is kept unchanged.
			vo.setDealSaleArea(vo.getSumDealSaleArea().subtract(obj[0] == null ? BigDecimal.ZERO :new BigDecimal(obj[0]+"") ));
			vo.setDealTotalAmount(vo.getSumDealTotalAmount().subtract(obj[1] == null ? BigDecimal.ZERO : new BigDecimal(obj[1]+"")));
			vo.setDealSaleQuantity(vo.getSumDealSaleQuantity().subtract(obj[2] == null ? BigDecimal.ZERO : new BigDecimal(obj[2]+"")));
			// Month-only received amount is this ledger's cumulative received minus the earlier
			// ledger's cumulative received.
			vo.setBrealPayAmount(vo.getRealPayAmount().subtract(obj[3] == null ? BigDecimal.ZERO : new BigDecimal(obj[3]+"")));
		}

		return vo;
	}

	/**
	 * 定义任务明细表字段的在界面中的信息
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		return super.getTableMUIItem(property);
	}
	@Override
	public void showInformation() throws BfpException {
		// After the inherited display setup, every header figure is sent to the page as a
		// formatted string with grouping and two decimals.
		super.showInformation();

		//计算房号的表头汇总值
		RoomSaleBookVO vo = (RoomSaleBookVO) this.getValueObject();



		this.addInitData("dealTotalAmount",StringUtils.formatNumber(vo.getDealTotalAmount(),"##,###.00"));//  "当月累计销售金额"
		this.addInitData("dealSaleArea",StringUtils.formatNumber(vo.getDealSaleArea(),"##,###.00")); //"当月累计销售面积"
		this.addInitData("dealSaleQuantity",StringUtils.formatNumber(vo.getDealSaleQuantity(),"##,###.00"));// 累计可售成交套数

		this.addInitData("sumDealTotalAmount",StringUtils.formatNumber(vo.getSumDealTotalAmount(),"##,###.00"));//  "当月累计销售金额"
		this.addInitData("sumDealSaleArea",StringUtils.formatNumber(vo.getSumDealSaleArea(),"##,###.00")); //"当月累计销售面积"
		this.addInitData("sumDealSaleQuantity",StringUtils.formatNumber(vo.getSumDealSaleQuantity(),"##,###.00"));// 累计可售成交套数

		this.addInitData("salePrice",StringUtils.formatNumber(vo.getSalePrice(),"##,###.00"));//销售均价

		this.addInitData("subUnContract",StringUtils.formatNumber(vo.getSubUnContract(),"##,###.00"));//    认购未签约
		this.addInitData("contractUnPayment",StringUtils.formatNumber(vo.getContractUnPayment(),"##,###.00"));//签约未回款
		this.addInitData("paymentAmount",StringUtils.formatNumber(vo.getPaymentAmount(),"##,###.00"));//        累计总应收款
		this.addInitData("owePayAmount",StringUtils.formatNumber(vo.getOwePayAmount(),"##,###.00"));//累计总欠款额

		this.addInitData("realPayAmount",StringUtils.formatNumber(vo.getRealPayAmount(),"##,###.00"));//    当月总实收款
		this.addInitData("brealPayAmount",StringUtils.formatNumber(vo.getBrealPayAmount(),"##,###.00"));//当月实收金额

		int year = vo.getYear();
		int month = vo.getMonth();

		// For the ledger's project, sums month-only sales and month-only receipts of approved
		// ledgers from the start of the ledger's year through its month; isnull turns an empty sum
		// into 0.00, so one row is expected whenever the project exists.
		String sql =  "select isnull((select sum(fdealTotalAmount) from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth<="+month+" ),0.00)  saleAmount ,"+
				" isnull((select sum(fbrealPayAmount) from TRoomSaleBook where fstatus=3 and fproject=p.foid and fyear="+year+" and fmonth<="+month+" ),0.00)  yearPayedAmount "+
				" from TProject p "+
		"where  p.foid='"+quoteLiteral(vo.getProject().getOid())+"'";

		List ranks = findBySQLMap(sql);
		if(ranks.size()>0){
			Map r=(Map)ranks.get(0);
			// The sums are cast straight to BigDecimal, which relies on the database driver
			// returning decimal values for these columns.
			BigDecimal sa = (BigDecimal) r.get("saleAmount");
			BigDecimal pa = (BigDecimal) r.get("yearPayedAmount");
			this.addInitData("yearSaleAmount",StringUtils.formatNumber(sa,"##,###.00"));//   销售年累计金额
			this.addInitData("yearPayedAmount",StringUtils.formatNumber(pa,"##,###.00"));//   累计实收款
		}

	}


	//导入数据----------------------------------------------------------------------------------------------------------------
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	/** 导入中需要包含的字段进行配置 */
	public Map<String, String[]> getExcelIncludeMap() {
		Map map = new HashMap();
		return map;
	}

	/** 导入中需要排除的字段进行配置 */

	public Map<String, String[]> getExcelExceptMap() {
		Map map = new HashMap();
		// The taskImOid field of sale-book lines is left out of the import.
		String[] except = {"taskImOid"};
		map.put("RoomSaleBookLine", except);
		return map;
	}


	@Override
	public void importDataFromExcelHD(){
		super.importDataFromExcelHD();
	}

	/** 导出模板*/
	@Override
	public void exportTemplateFile() throws BfpException{
		super.exportTemplateFile();
	}
	/** 根据自定义条件导出Excel*/
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	public void importGrid() {
		StringBuffer sb = new StringBuffer();
		try {
			// The uploaded file list and its original file name are expected in the activity
			// context; only the first file of the list is read.
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
			if (null != fileItemList && fileItemList.size() > 0) {
				MClass mClass = this.getMClass();
				String classCode = mClass.getCode();
				Map properties = new LinkedHashMap();
				// Rows are read with this class's column map, keyed by the class code, so each row
				// comes back as a map from property name to cell value.
				properties.put(classCode, getPropertiesInfo());
				Map dataMap = TransferDataUtils._singleton().getGridData(classCode, (File) fileItemList.get(0), properties,6);
				if(dataMap != null && !dataMap.isEmpty()) {
					//日期
					Calendar c = Calendar.getInstance();
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH)+1;
					// When the sheet carries a date, the last four characters before the first
					// hyphen give the year and the text between the first and second hyphen gives
					// the month; without one, the current year and month are used for every
					// ledger.
					String datestr = dataMap.get("date") == null ? "" : dataMap.get("date").toString();
					if(StringUtils.isNotEmpty(datestr)) {
						String[] datas = datestr.split("-");
						year = Integer.valueOf(datas[0].substring(datas[0].length()-4,datas[0].length()));
						month = Integer.valueOf(datas[1]);
					}
					//行数信息
					List list = (List) dataMap.get(classCode);
					if(list != null && !list.isEmpty()) {
						// Three maps keyed by project oid hold, in turn, each project's ledger
						// header, its sold-line set and its unsold-line set.
						Map map_p = new HashMap();
						Map map_roomsale = new HashMap();
						Map map_roomd = new HashMap();
						Collection<RoomSaleBookLineVO> roomsalelist = new HashSet<RoomSaleBookLineVO>();
						Collection<RoomDetailedBookLineVO> roomdetaillist = new HashSet<RoomDetailedBookLineVO>();
						ProjectVO project = null;
						String poid = "";
						String poids = "";
						RoomSaleBookVO roomsalebook = null;
						// i numbers sold lines and j numbers unsold lines; both run across the
						// whole file and are not reset when a new project starts.
						int i = 1;
						int j = 1;
						Iterator it = list.iterator();
						while(it.hasNext()) {
							Map m = (Map) it.next();
							String sum = m.get("sum") == null ? "" : m.get("sum").toString();
							// Rows whose sum columns contain a total or subtotal marker are
							// summary rows and contribute nothing.
							if(StringUtils.isNotEmpty(sum) && (sum.indexOf("总计") >= 0 || sum.indexOf("合计") >= 0)) //总计
								continue;

							String sum1 = m.get("sum1") == null ? "" : m.get("sum1").toString();
							if(StringUtils.isNotEmpty(sum1) && (sum1.indexOf("总计") >= 0 || sum1.indexOf("合计") >= 0)) //总计
								continue;

							String pname = m.get("project") == null ? "" : m.get("project").toString();
							if(StringUtils.isNotEmpty(pname)) {
								// A total marker in the project column ends the current project:
								// fresh sets replace the current ones, and the next project row
								// registers whichever sets are current, which is what keeps each
								// project's lines apart.
								if(pname.indexOf("总计") >= 0 || pname.indexOf("合计") >= 0) {
									roomsalelist = new HashSet<RoomSaleBookLineVO>();
									roomdetaillist = new HashSet<RoomDetailedBookLineVO>();
									continue;
								}

								// The project name may match either the full or the simple name of
								// an approved project, and the first match is used; no match fails
								// the whole import.
								List plist = this.findByHQL("from ProjectVO ProjectVO where ProjectVO.status=3 and (ProjectVO.name='"+pname.replace("'", "''")+"' or ProjectVO.simpleName='"+pname.replace("'", "''")+"') ");
								if(plist == null || plist.isEmpty() ) {
									throw new BfpException(pname +"项目不存在，本次导入失败，请核实后重新导入！！");
								}
								project = (ProjectVO) plist.get(0);
								poid = project.getOid();
								poids = "";
								String sql="select  edit.foid  from tRoomSaleBook edit ";
								String where = " where 1=1 and edit.fproject='"+poid+"' and edit.fyear="+year+" and edit.fmonth = "+month+" ";
								// An approved ledger already stored for the same project, year and
								// month rejects the whole import before anything is saved.
								List l = this.findBySQL(sql+where+" and edit.fstatus=3 ");
								if(l != null && !l.isEmpty())
									throw new BfpException(project.getName()+"项目"+year+"年"+month+"月存在相同的房屋销售台账，本次导入失败，请核实后重新导入！！");

								roomsalebook = (RoomSaleBookVO) this.createNewValueObject(new RoomSaleBookVO().getMClassCode());
								roomsalebook.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								roomsalebook.setOprStatus((short) 1);
								roomsalebook.setProject(project);
								roomsalebook.setYear(year);
								roomsalebook.setCompany(roomsalebook.getProject().getCompany());
								roomsalebook.setMonth((short) month);
								// A later row naming the same project replaces its entries in all
								// three maps, so the earlier header and line sets for that project
								// are dropped.
								map_p.put(poid, roomsalebook);
								map_roomsale.put(poid, roomsalelist);
								map_roomd.put(poid, roomdetaillist);
								//根据项目 获取项目下的业态，若业态为空，取项目下的房号的业态
								ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(
										roomsalebook.getCompany().getOid(),poid);
								Collection projectFormats = projectSale.getProjectFormats();
								if(projectFormats == null || projectFormats.isEmpty()) {
									projectFormats = this.findByHQL("from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.oid in (select RoomVO.propertyType.oid from RoomVO RoomVO where RoomVO.project.oid='"+poid+"')");
								}
								//封装 业态集合
								if(projectFormats != null && !projectFormats.isEmpty()) {
									Iterator it1 = projectFormats.iterator();
									while(it1.hasNext()) {
										PropertyTypeVO property = (PropertyTypeVO) it1.next();
										if(property.isLeaf()) {
											// poids accumulates quoted oids of the current project
											// and is reset for each project row. The trailing comma
											// is stripped where it is used.
											poids += "'"+property.getOid()+"'"+",";
										}
									}
								}

							}

							// Rows after a project row reuse that project and its type list; a
							// data row seen before any project row has an empty list and fails
							// here.
							if(StringUtils.isEmpty(poids))
								throw new BfpException(pname +" 项目未设置业态，本次导入失败，请核实后重新导入！");

							String saleStatus = m.get("saleStatus") == null ? "" : m.get("saleStatus").toString();
							// Rows with an empty sale status are skipped, so only rows marked sold
							// or unsold become lines.
							if(StringUtils.isNotEmpty(saleStatus)) {
								PropertyTypeVO propertyType = null;
								String ptnme = m.get("propertyType") == null ? "" : m.get("propertyType").toString();
								if(StringUtils.isNotEmpty(ptnme)) {
									//根据变更的业态 确定业态，
									List ptlist = this.findByHQL("from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.leaf=true and  PropertyTypeVO.name like '%"+ptnme.replace("'", "''")+"%' "+
											" and PropertyTypeVO.oid in ("+poids.substring(0,poids.length()-1)+")");
									if(ptlist == null || ptlist.isEmpty())
										throw new BfpException(ptnme+"业态不存在或此项目未设置业态范围，本次导入失败，请核实后重新导入！");
									propertyType = (PropertyTypeVO) ptlist.get(0);
								}
								String build = m.get("build") == null ? "" : m.get("build").toString();
								String room = m.get("room") == null ? "" : m.get("room").toString();
								String customer = m.get("customer") == null ? "" : m.get("customer").toString();
								String subDate = m.get("subDate") == null ? null : m.get("subDate").toString();//       认购日期
								String contractDate = m.get("contractDate") == null ? null : m.get("contractDate").toString();
								String contractID = m.get("contractID") == null ? "" : m.get("contractID").toString();                      //        合同编号
								String paymentType = m.get("paymentType") == null ? "" : m.get("paymentType").toString();                    //         付款方式
								String buildArea = m.get("buildArea") == null ? "" : m.get("buildArea").toString();
								// Blank numeric cells become 0, and commas are stripped before
								// parsing, so "1,234.50" becomes 1234.50; any other non-numeric
								// text throws and fails the import.
								buildArea = StringUtils.isEmpty(buildArea) ? "0" : buildArea;
								String sideArea = m.get("sideArea") == null ? "" : m.get("sideArea").toString();
								sideArea =StringUtils.isEmpty(sideArea) ? "0" : sideArea;
								String price = m.get("price") == null ? "" : m.get("price").toString();                     //        单价
								price =StringUtils.isEmpty(price) ? "0" : price;
								String amount = m.get("amount") == null ? "" : m.get("amount").toString();                          //        总价
								amount =StringUtils.isEmpty(amount) ? "0" : amount;
								String contractPrice = m.get("contractPrice") == null ? "" : m.get("contractPrice").toString();              //                实际成交单价
								contractPrice =StringUtils.isEmpty(contractPrice) ? "0" : contractPrice;
								String contractAmount = m.get("contractAmount") == null ? "" : m.get("contractAmount").toString();  //        实际成交总价
								contractAmount =StringUtils.isEmpty(contractAmount) ? "0" : contractAmount;
								String paymentAmount = m.get("paymentAmount") == null ? "" : m.get("paymentAmount").toString();                         //        累计总应收款
								paymentAmount =StringUtils.isEmpty(paymentAmount) ? "0" : paymentAmount;
								String cashRealAmount = m.get("cashRealAmount") == null ? "" : m.get("cashRealAmount").toString();                  //                现金净回款
								cashRealAmount =StringUtils.isEmpty(cashRealAmount) ? "0" : cashRealAmount;
								String mortgageRealAmount = m.get("mortgageRealAmount") == null ? "" : m.get("mortgageRealAmount").toString();         //                按揭净回款
								mortgageRealAmount =StringUtils.isEmpty(mortgageRealAmount) ? "0" : mortgageRealAmount;
								String sumRealAmount = m.get("sumRealAmount") == null ? "" : m.get("sumRealAmount").toString();                          //        累计实际实收金额
								sumRealAmount =StringUtils.isEmpty(sumRealAmount) ? "0" : sumRealAmount;
								String sideAmount = m.get("sideAmount") == null ? "" : m.get("sideAmount").toString();                     //                累计现场面积销售额
								sideAmount =StringUtils.isEmpty(sideAmount) ? "0" : sideAmount;
								String saleAdviser = m.get("saleAdviser") == null ? "" : m.get("saleAdviser").toString();                   //            销售顾问


								String sumAmountDate = m.get("sumAmountDate") == null ? null : m.get("sumAmountDate").toString();                           //                累计实际实收到账日期
								// Unsold rooms become detail lines with sale status 2 and only
								// area, price and amount; sold rooms become sale-book lines
								// carrying the full contract and payment data.
								if(saleStatus.trim().equals("未销售")){
									RoomDetailedBookLineVO line = (RoomDetailedBookLineVO) this.createNewValueObject(new RoomDetailedBookLineVO().getMClassCode());
									line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
									line.setOprStatus((short) 1);
									line.setPropertyType(propertyType);
									line.setBuild(build);
									line.setRoom(room);
									line.setArea(new BigDecimal(buildArea.replace(",", "")));
									line.setPrice(new BigDecimal(price.replace(",", "")));
									line.setAmount(new BigDecimal(amount.replace(",", "")));
									line.setSaleStatus((short) 2);
									line.setIndex(j);
									j ++;
									roomdetaillist.add(line);
								} else if(saleStatus.trim().equals("已销售")) {
									RoomSaleBookLineVO line = (RoomSaleBookLineVO) this.createNewValueObject(new RoomSaleBookLineVO().getMClassCode());
									line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
									line.setOprStatus((short) 1);
									line.setPropertyType(propertyType);
									line.setBuild(build);
									line.setRoom(room);
									line.setCustomer(customer);
									// Date cells must be in yyyy-MM-dd form; a parse failure ends
									// the import with the parser's message in the error log.
									SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
									Date sdate = StringUtils.isEmpty(subDate) ? null : new Date(dateFormat.parse(subDate).getTime());
									line.setSubDate(sdate);
									Date cdate = StringUtils.isEmpty(contractDate) ? null : new Date(dateFormat.parse(contractDate).getTime());
									line.setContractDate(cdate);
									line.setContractID(contractID);
									line.setPaymentType(paymentType);
									line.setBuildArea(new BigDecimal(buildArea.replace(",", "")));
									line.setSideArea(new BigDecimal(sideArea.replace(",", "")));
									line.setPrice(new BigDecimal(price.replace(",", "")));
									line.setAmount(new BigDecimal(amount.replace(",", "")));
									line.setContractPrice(new BigDecimal(contractPrice.replace(",", "")));
									line.setContractAmount(new BigDecimal(contractAmount.replace(",", "")));
									line.setPaymentAmount(new BigDecimal(paymentAmount.replace(",", "")));
									line.setCashRealAmount(new BigDecimal(cashRealAmount.replace(",", "")));
									line.setMortgageRealAmount(new BigDecimal(mortgageRealAmount.replace(",", "")));
									line.setSumRealAmount(new BigDecimal(sumRealAmount.replace(",", "")));
									line.setSideAmount(new BigDecimal(sideAmount.replace(",", "")));
									line.setSaleAdviser(saleAdviser);
									Date sumdate = StringUtils.isEmpty(sumAmountDate) ? null : new Date(dateFormat.parse(sumAmountDate).getTime());
									line.setSumAmountDate(sumdate);
									line.setIndex(i);
									i++;
									roomsalelist.add(line);
								}
							}
						}
						// Each collected project now gets one sale-book ledger and one unsold-room
						// detail ledger, both stamped with the importing user, the current date
						// and an import remark.
						if(map_p != null && !map_p.isEmpty()) {
							List<RoomSaleBookVO> roomslist = new ArrayList<RoomSaleBookVO>();
							List<RoomDetailedBookVO> roomdlist = new ArrayList<RoomDetailedBookVO>();
							Iterator it1 = map_p.entrySet().iterator();
							while (it1.hasNext()) {
								Map.Entry entry = (Map.Entry) it1.next();
								String projectoid = (String) entry.getKey();

								RoomSaleBookVO s = (RoomSaleBookVO) entry.getValue();
								s.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
								s.setGesterDepartMent(this.getUser() == null ? null : this.getUser().getStaff() == null ? null : this.getUser().getStaff().getDepartment());
								s.setVoucherDate(new Date(System.currentTimeMillis()));
								s.setGesterDate(new Timestamp(System.currentTimeMillis()));
								s.setCompany(s.getProject().getCompany());
								s.setRemark("台账表 导入");

								Collection<RoomSaleBookLineVO> rooms = (Collection<RoomSaleBookLineVO>) map_roomsale.get(projectoid);
								Iterator it11 = rooms.iterator();
								while(it11.hasNext()) {
									RoomSaleBookLineVO line = (RoomSaleBookLineVO) it11.next();
									// Each line is pointed at its header before totals are
									// calculated, and countSumAmount then derives the cumulative
									// and month-only figures against earlier approved ledgers.
									line.setParent(s);
								}
								s.setRoomSaleBookLine(rooms);
								s = this.countSumAmount(s);
								roomslist.add(s);

								RoomDetailedBookVO d = (RoomDetailedBookVO) this.createNewValueObject(new RoomDetailedBookVO().getMClassCode());
								d.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
								d.setOprStatus((short) 1);
								d.setProject(s.getProject());
								d.setYear(year);
								d.setMonth((short) month);
								d.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
								d.setGesterDepartMent(this.getUser() == null ? null : this.getUser().getStaff() == null ? null : this.getUser().getStaff().getDepartment());
								d.setVoucherDate(new Date(System.currentTimeMillis()));
								d.setGesterDate(new Timestamp(System.currentTimeMillis()));
								d.setCompany(d.getProject().getCompany());
								d.setRemark("台账表 导入");

								// Unsold totals are plain sums over the detail lines: two rooms of
								// 80 and 120 area worth 1,200,000 and 1,800,000 give area 200,
								// value 3,000,000 and quantity 2.
								BigDecimal unSellValue = BigDecimal.ZERO;
								BigDecimal unSellArea = BigDecimal.ZERO;
								BigDecimal unSellQuantity = BigDecimal.ZERO;
								Collection<RoomDetailedBookLineVO> roomd = (Collection<RoomDetailedBookLineVO>) map_roomd.get(projectoid);
								Iterator it2 = roomd.iterator();
								while(it2.hasNext()) {
									RoomDetailedBookLineVO line = (RoomDetailedBookLineVO) it2.next();
									line.setParent(d);
									unSellArea = unSellArea.add(line.getArea());
									unSellValue = unSellValue.add(line.getAmount());
									unSellQuantity = unSellQuantity.add(BigDecimal.ONE);
								}
								d.setRoomDetailedBookLine(roomd);
								d.setUnSellArea(unSellArea);
								d.setUnSellValue(unSellValue);
								d.setUnSellQuantity(unSellQuantity);
								roomdlist.add(d);
							}
							// The built ledgers travel to the save service inside the same data
							// map, under these two keys.
							dataMap.put("RoomSaleBookVOlist", roomslist);
							dataMap.put("RoomDetailedBookVOlist", roomdlist);
						}
					}
				}

				handleGetImportDataMap(dataMap);
				Map uniqueKeys = new HashMap();
				if (!StringUtils.isEmpty(getParameter("uniqueKey")) )
				{
					// Each key is split at its last dot; for "RoomSaleBookLineVO.room_code" the
					// part before the dot, RoomSaleBookLineVO, maps to "room.code", with
					// underscores turned into dots. Keys without a dot are ignored.
					String[] keys = ( getParameter("uniqueKey")).split(",");

					for (int i = 0; i < keys.length; i++)
					{
						if(keys[i].contains("."))
						{
							int pos = keys[i].lastIndexOf(".");
							String k = keys[i].substring(0, pos);
							String v = keys[i].substring(pos+1);
							v = v.replaceAll("_", ".");
							uniqueKeys.put(k, v);
						}

					}
					// The alert type is stored only when unique keys were given, under a reserved
					// key in the same map.
					uniqueKeys.put("_alertType_",getParameter("alertType"));
				}
				dataMap.put("uniqueKeys", uniqueKeys);
				dataMap.put("importDataFile", fileItemList );
				dataMap.put("importDataFileRealName", importDataFileRealName);

				List paramList = new ArrayList();
				paramList.add(new ServiceParam(mClass, MClass.class));
				paramList.add(new ServiceParam(dataMap, Map.class));
				// All ledgers are saved by one domain service call that receives the class
				// metadata and the data map; only the first message it returns is shown.
				List question = (List)InvokeCtrlService(RoomSaleBookDomain.SAVEIMPORTDATA, paramList);

				if(question != null && question.size() > 0) {
					sb.append(question.get(0).toString());
				}
				// The grid list is reloaded after the import so the page shows the newly saved
				// ledgers.
				getBfpActivityContext().put("queryList", getQueryMain().getQueryDataList(false, true));
			} else
				sb.append("上传的文件为空,或者上传的过程中出错！*");
		} catch (Exception e) {
			// Any failure, including a rejected project or an unparsable cell, ends the import,
			// and its message is reported through errLog instead of being thrown.
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}

	private static String quoteLiteral(String value) {
		// Doubles single quotes so a value can sit inside an HQL or SQL string literal, e.g.
		// O'Neil becomes O''Neil; null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 获取主表组件和从表对应的组件信息属性集合
	 *
	 * key：Excel列序号
	 * 		value：对应的属性名
	 */
	public Map getPropertiesInfo(){
		// Keys are sheet column numbers and values are the row-map property names read by
		// importGrid; columns not listed, such as 11, 12, 18 and 22, are not read.
		Map keyMap = new LinkedHashMap();
		keyMap.put(2, "project");								//项目
		keyMap.put(3, "sum");

		keyMap.put(4, "sum1");
		keyMap.put(5, "propertyType");

		keyMap.put(6, "build");

		keyMap.put(7, "room");

		keyMap.put(8, "customer");
		keyMap.put(9, "subDate");

		keyMap.put(10, "contractDate");

		keyMap.put(13, "contractID");


		keyMap.put(14, "buildArea");
		keyMap.put(15, "sideArea");

		keyMap.put(16, "price");

		keyMap.put(17, "amount");

		keyMap.put(19, "paymentType");
		keyMap.put(20, "contractPrice");
		keyMap.put(21, "contractAmount");

		keyMap.put(23, "paymentAmount");
		keyMap.put(24, "cashRealAmount");
		keyMap.put(25, "mortgageRealAmount");
		keyMap.put(26, "sumRealAmount");

		keyMap.put(30, "sideAmount");
		keyMap.put(31, "saleAdviser");
		keyMap.put(33, "sumAmountDate");

		keyMap.put(34, "saleStatus");
		return keyMap;
	}

}
