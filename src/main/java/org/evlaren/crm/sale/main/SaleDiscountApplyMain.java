/*
 * Drives the sale discount application voucher screen. execAction dispatches UI action codes to
 * handlers that update the current SaleDiscountApplyVO and send JSON back through the
 * "returnValue" init data. Choosing a room resets the quoted and discounted prices. Discount-plan
 * lines from getPaymentPlanList, filtered against the room and payment mode, become
 * saleDiscountApplyLine details. Each edit of rate, amount, total or unit price goes through
 * calcDiscountRelativeValue. That method rederives the linked header figures with the company's
 * precision settings, then reconciles the header discount amount with the detail lines, putting
 * any gap on a manual line with scope 12.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.SaleDiscountApplyLineVO;
import org.evlaren.crm.sale.vo.SaleDiscountApplyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerLineVO;
import org.evlaren.web.taglib.data.TableTitle;

public class SaleDiscountApplyMain extends PHdVoucherMain implements ISaleDiscountApplyMain{
	
	/**
	 * Both detail hooks name the same collection, "saleDiscountApplyLine", which every line lookup
	 * below also uses as a literal, so a rename has to reach all of them.
	 */
	public String getDetailProperty() {
		return "saleDiscountApplyLine";
	}
	@Override
	public String getEditDetailProperty() {
		return "saleDiscountApplyLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names. removeDetail answers "eventResult" only while
		// isUiEvent() is true, and removeDetail below sets that flag. Codes not listed here fall
		// back to the base mapping.
		if (action.getCode().equals("selectDiscountLine")) {
			return "selectDiscountLine";
		} else if (action.getCode().equals("removeDetail")
				&& (isUiEvent())) {
			return "eventResult";			
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}		
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		// Codes not matched here go to the base execAction. Several handlers set the UI-event flag
		// and leave their answer in "returnValue" rather than redirecting.
		if (action.getCode().equals("changeRoom")) {
			changeRoom();
		} else if (action.getCode().equals("changeCustomer")) {
			//客户改变触发的事件
			changeCustomer();
		} else if (action.getCode().equals("onDiscountSelect")) {
			onDiscountSelect();
		} else if (action.getCode().equals("calcDiscountRelativeValue")) {
			calcDicountValue();			
		} else if (action.getCode().equals("moveUp")) {
			//执行页面的上移动作
			moveUp();
		} else if (action.getCode().equals("moveDown")) {
			//执行页面的下移动作
			moveDown();
		} else if ((action.getCode().equals("selectDiscountLine"))) {
			// Puts the filtered plan rows and their column headers into the activity context, and
			// getExecActionResult then routes this action to the "selectDiscountLine" result.
			List plans = getPaymentPlanList();
			List title = getDiscountTitle();
			getBfpActivityContext().put("plansList", plans);
			getBfpActivityContext().put("plansTitle", title);
		} else if ((action.getCode().equals("getNewDiscountValue"))) {
			getNewDiscountValue();
		} else {
			super.execAction(action);
		}
	}

	@Override
	public void modify() throws BfpException {		
		super.modify();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {		
		return super.createNewValueObject();
	}
	
	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
	}
	@Override
	public void changeProject() throws BfpException {
		// Keeps only the chosen project. A fresh value object receives the project, set through
		// the IProjectVO type, and is registered as the operating object. The edit UI is then
		// rebuilt, and only after that does the base project data load run.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO) createNewValueObject();
		// With no project selected the new object stays without one.
		if (project != null)
			BfpBeanUtils.setValue(vo, "project", project,
					new Class[] { IProjectVO.class });
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
       	 super.initProjectData();
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		this.setUiEvent(true);
		String component = getParameter("component");
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)getValueObject();
		// Company and project are both required before any prompt opens, so the
		// getProject().getOid() calls further down always have a project to read.
		if (vo.getCompany() == null )
		{
			throw new BizException("请选择公司!");
		}
		if (vo.getProject() == null )
		{
			throw new BizException("请选择项目");
		}
		if (component != null && component.equals("room"))
		{
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			getBfpActivityContext().put("promptParam", params);
			// Room prompt filter: rooms with roomStatus 2 or 5 and isLock 0. A room is excluded if
			// it is referenced by a status-2 subscription, a status-2 contract, a status-2 type-2
			// transaction (as newRoom), a line of a status-2 reservation, or a status-2 booking
			// voucher.
			String hql_roomStatus = " and (RoomVO.roomStatus=2 or RoomVO.roomStatus=5 ) and RoomVO.isLock=0 ";
			String hql_sub_contract = " and RoomVO.oid not in (select SubscribeVVO.room.oid from SubscribeVVO " +
					" SubscribeVVO where SubscribeVVO.status = 2) and RoomVO.oid not in (select SaleContractVO.room.oid from SaleContractVO" +
					" SaleContractVO where SaleContractVO.status = 2) " +
					" and RoomVO.oid not in (select SaleTransactionVO.newRoom.oid from SaleTransactionVO" +
					" SaleTransactionVO " +
					" where SaleTransactionVO.status = 2 and SaleTransactionVO.transactionType=2) "
			+ " and RoomVO.oid not in (select SaleRoomReserveLineVO.room.oid from SaleRoomReserveLineVO" +
					" SaleRoomReserveLineVO where " +
					"SaleRoomReserveLineVO.parent.oid in( select SaleRoomReserveVO.oid from SaleRoomReserveVO" +
					" SaleRoomReserveVO where SaleRoomReserveVO.status = 2)) "
			+" and RoomVO.oid not in (select BookingVoucherVO.room.oid from BookingVoucherVO " +
			" BookingVoucherVO where BookingVoucherVO.status = 2)";
			// Each fragment starts with " and ", so the three are appended in order to the
			// prompt's own HQL where clause; this one limits the rooms to the voucher's project.
			String where = " and  RoomVO.project.oid = " + StringUtils.fillSingleQuote(vo.getProject().getOid()) + " and  RoomVO.isLock=0";
			//设置自定义过滤条件，该属性为hql的where子句
			getBfpActivityContext().put("promptParamCustomWhere",hql_roomStatus + hql_sub_contract + where);
			
		}
		//客户
		else if (component != null && component.equals("customer"))
		{
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("company", vo.getCompany());
			params.put("project", vo.getProject());
			getBfpActivityContext().put("promptParam", params);
			// Company and project are hidden in the customer prompt because they are already fixed
			// through promptParam above.
			Map<String,Object> readonly = new HashMap<String,Object>();
			readonly.put("company","hidden");
			readonly.put("project","hidden");
			getBfpActivityContext().put("viewSchemeStatus", readonly);
			String pWhere = " and SaleOpporunityVO.project.oid = " + StringUtils.fillSingleQuote(vo.getProject().getOid()) ;
			//设置自定义过滤条件，该属性为hql的where子句
			getBfpActivityContext().put("promptParamCustomWhere",pWhere);
		}
		else
		{
			super.setQeruySchemeParam();
		}
		// Set on every path that does not throw, including the base-class branch.
		addInitData("returnValue","true");
		
	}
	/**
	 * 根据选择的房间带出建筑面积,套内面积,报价总价,报价单价,并重置优惠信息
	 * @throws BfpException
	 */
	private void changeRoom() throws BfpException {
		// A room must be selected, because vo.getRoom() is read directly. A missing room price is
		// taken as zero, so the quoted and discounted price fields are never null.
		this.setUiEvent(true);
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		RoomVO room = vo.getRoom();
		vo.setBuildArea(room.getBuildArea());
		vo.setInnerArea(room.getInnerArea());
		BigDecimal buildPrice = room.getBuildPrice() == null? BigDecimal.ZERO : room.getBuildPrice();
		BigDecimal innerPrice = room.getInnerPrice() == null? BigDecimal.ZERO : room.getInnerPrice();
		BigDecimal amount = room.getAmount() == null? BigDecimal.ZERO : room.getAmount();
		vo.setQuotedBuildPrice(buildPrice);
		vo.setQuotedInnerPrice(innerPrice );
		vo.setQuotedTotalPrice(amount);
		vo.setDiscountedBuildPrice(buildPrice);
		vo.setDiscountedInnerPrice(innerPrice );
		// Resets the discount to none: rate 100 (the percent of the quoted price that is kept),
		// amount zero, and discounted total equal to the quoted total. For example, a room priced
		// 1,200,000 gives rate 100, amount 0 and discounted total 1,200,000.
		vo.setDiscountRate(new BigDecimal(100));
		vo.setDiscountAmount(BigDecimal.ZERO);
		vo.setDiscountedTotalPrice(amount);
		Jacksons.instanceNormal();
		// The LinkedHashMap keeps keys in insertion order in the JSON. Several key names differ
		// from the VO properties, e.g. discountBuildPrice versus discountedBuildPrice.
		Map datas = new LinkedHashMap();
		datas.put("buildArea", room.getBuildArea());//建筑面积
		datas.put("innerArea",  room.getInnerArea());//套内面积
		datas.put("buildPrice",buildPrice);//建筑面积单价
		datas.put("innerPrice",innerPrice );//套内面积单价
		datas.put("roomAmount",amount );//报价总价
		datas.put("discountBuildPrice",buildPrice );//建筑面积单价
		datas.put("discountInnerPrice",innerPrice );//套内面积单价
		datas.put("discountAmount",BigDecimal.ZERO);//优惠金额
		datas.put("discountRate",vo.getDiscountRate());//优惠率
		datas.put("discountedTotalPrice", vo.getDiscountedTotalPrice());
		String result = Jacksons.toJson(datas);
		this.addInitData("returnValue",result);
		
	}
	
	/**
	 * 通过客户得到销售和销售组
	 * @throws BfpException
	 */
	private void changeCustomer() throws BfpException {
		this.setUiEvent(true);
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		// A customer must be set. A missing sales person or sale group is sent as an empty string
		// rather than null.
		SaleOpporunityVO cus = vo.getCustomer();
		Jacksons.instanceNormal();
		Map datas = new LinkedHashMap();
		datas.put("sale", cus.getSales() == null?"":cus.getSales().getName());//客户的销售
		datas.put("saleGroup", cus.getSaleGroup() == null?"":cus.getSaleGroup().getName());//客户的销售组
		String result = Jacksons.toJson(datas);
		this.addInitData("returnValue",result);
		
	}
	/**
	 * 优惠单选择列表的表头
	 */
    public List getDiscountTitle() {
    	// Columns are listed in display order. Those marked "hidden" carry codes, while the
    	// *_title columns show names. Apart from primary_oid, each name equals a column alias in
    	// getPaymentPlanList's SQL, e.g. ParameterValue.
    	List titleList = new ArrayList();
        TableTitle tt = new TableTitle();
        tt.setName("primary_oid");
        tt.setDisplay("hidden");
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("discountName");
        tt.setDisplay("折扣名称");
        tt.setWidth(120);
        titleList.add(tt);
      
        tt = new TableTitle();
        tt.setName("discountParameter");
        tt.setDisplay("hidden");
        tt.setWidth(100);
        titleList.add(tt);
      
        tt = new TableTitle();
        tt.setName("discountParameter_title");
        tt.setDisplay("折扣参数");
        tt.setWidth(100);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("ParameterValue");
        tt.setDisplay("参数值");
        tt.setWidth(100);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("discountMethod");
        tt.setDisplay("hidden");
        tt.setWidth(90);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("discountMethod_title");
        tt.setDisplay("计算方法");
        tt.setWidth(90);
        titleList.add(tt);
        
        
        tt = new TableTitle();
        tt.setName("discountRate");
        tt.setDisplay("折扣比例(%)");
        tt.setWidth(80);
        titleList.add(tt);
        
        tt = new TableTitle();
        tt.setName("discountAmount");
        tt.setDisplay("折扣金额");
        tt.setWidth(80);
        titleList.add(tt);
        return titleList;
    }
    /**
     * 返回明细的付款信息(用于通过房间,客户的销售,渠道等获取优惠计划信息)
     * 注意:符合条件的优惠才会返回赋值
     * 
     * @throws BfpException
     */
	protected List getPaymentPlanList() throws BfpException {
	
		// The voucher needs a project, a voucher date and a room, since all three are read while
		// building the query.
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)getValueObject();
		this.getCompany().getOid();
		
		// Joins each discount header to its lines. The CASE turns the header's parameter code into
		// the name of the line's target (room, property type, channel, contract type, building,
		// room model category, orientation, sight or payment mode); codes 1 and 10 get a fixed
		// text. The two enumeration joins supply the names of the parameter and method codes.
		String sql = "select line.foid oid,dm.FdiscountName discountName,dm.fDiscountParameter discountParameter,lit.fname"
				+"  discountParameter_title, line.fDiscountMethod discountMethod , lit2.FNAME discountMethod_title,"
				+" line.fDiscountAmount discountAmount,line.fDiscountRate discountRate,"
				+" case dm.fDiscountParameter when 1 then '无' when 10 then '无' when 2 THEN "
				+ "(SELECT  fname from TROOM r where r.foid=line.fRoom) when 3 THEN "
				+ "(SELECT  fname from TPROPERTYTYPE pt where pt.foid=line.fPropertyType) WHEN 4 then "
				+ "(select  fname from TSALECHANNEL sc where sc.fOid=line.fSaleChannel) WHEN 5 then "
				+ "(select  fname from TsaleContractType sc where sc.fOid=line.FsaleContractType) WHEN 6 then "
				+ "(select  fname from TBUILDING sc where sc.fOid=line.fBuilding) WHEN 7 then "
				+ "(select  fname from TROOMMODELCAT sc where sc.fOid=line.fROOMMODELCAT) WHEN 8 then "
				+ "(select  fname from TORIENTATION sc where sc.fOid=line.fOrientation) WHEN 9 then "
				+ "(select  fname from TSIGHT sc where sc.fOid=line.fSight) WHEN 11 then "
				+ "(select  fname from TPAYMENTMODE sc where sc.fOid=line.FpaymentMode) end as ParameterValue,"
				+ "FpaymentMode  paymentMode"
				+" from TDISCOUNTMANAGER dm  LEFT JOIN  TDISCOUNTMANAGERLINE line ON  line.fparent=dm.fOid "
				+" LEFT JOIN TMENUMERATIONLITERAL lit ON lit.FID=dm.fDiscountParameter and lit.FMENUMERATIONTYPE='890806241145917001'"
				+" LEFT JOIN TMENUMERATIONLITERAL lit2 ON lit2.FID=line.fDiscountMethod and lit2.FMENUMERATIONTYPE='890806241146825602'";
		// Only headers of this project with status 3 qualify, and only if their date window
		// contains the voucher date; a null begin or end date leaves that side open. The voucher
		// date goes in as its toString(). Lines tied to a room are kept only for the current room.
		sql = sql + " where dm.fproject="+StringUtils.fillSingleQuote(vo.getProject().getOid())
				+" and dm.fstatus=3 and(( dm.fBeginDate<="+StringUtils.fillSingleQuote(vo.getVoucherDate().toString());	
		sql = sql + " ) or (dm.fBeginDate is null)) and(( dm.fenddate>="+StringUtils.fillSingleQuote(vo.getVoucherDate().toString())+")" +"  or (dm.fenddate is null))" 
				+" and (line.froom is null or line.froom = " + StringUtils.fillSingleQuote(vo.getRoom().getOid()) + ")";
		
		// Page size Integer.MAX_VALUE with page 1 fetches every matching row at once. Each row
		// comes back as a map keyed by the SQL aliases.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findBySQLPage(sql, "oid", Integer.MAX_VALUE ,1) ;
		
		// 去掉与当前房间、付款方式、客户不匹配的优惠
		Iterator it = rs.iterator();	
		// In-memory filter. For each listed parameter label, a row is dropped when its
		// ParameterValue differs from the matching attribute of the room or customer. Those
		// attributes must be present when such a row appears. Rows with any other label pass
		// unchanged.
		while (it.hasNext()) {
			Map map = (Map) it.next();
				if (map.get("discountParameter").equals("业态") ) {
					if(!map.get("ParameterValue").equals(vo.getRoom().getPropertyType().getName())){
						it.remove();
					}
			} else if (map.get("discountParameter").equals("付款方式") ) {
				// A payment-mode row is dropped only when the voucher has a pay mode and it
				// differs from the row's paymentMode; with no pay mode every such row stays.
				if(vo.getPayMode() != null)
					if(!map.get("paymentMode").equals(vo.getPayMode())){
							it.remove();
					}
			} else if (map.get("discountParameter").equals("客户类型") ) {
				if(!map.get("ParameterValue").equals(vo.getCustomer().getCustomer().getCustomerType())){
						it.remove();
				}
			}else if (map.get("discountParameter").equals("楼座") ) {
				if(!map.get("ParameterValue").equals(vo.getRoom().getBuilding().getName())){
						it.remove();
				}
			}else if (map.get("discountParameter").equals("户型") ) {
				if(!map.get("ParameterValue").equals(vo.getRoom().getRoomModel().getName())){
						it.remove();
				}
			}else if (map.get("discountParameter").equals("朝向") ) {
				if(!map.get("ParameterValue").equals(vo.getRoom().getOrientation().getName())){
						it.remove();
				}
			} else if (map.get("discountParameter").equals("景观") ) {
				if(!map.get("ParameterValue").equals(vo.getRoom().getSight().getName())){
						it.remove();
				}
			}else if (map.get("discountParameter").equals("特殊房屋") ) {
				if(!map.get("ParameterValue").equals(vo.getRoom().getName())){
						it.remove();
				}
			}
		} 					
		return rs;
	}
	
	
	@Override
	public void onExecute(MAction action) throws BfpException {		
		super.onExecute(action);
		this.hasInitData("oprValueObject");
	}
	/**
	 * 优惠单选中返回的事件处理
	 * oid : 优惠单明细编号
	 * 优惠单参数 :1 项目 2 房间 3 业态 4 渠道 5合同类型 
	 * 6楼座 7户型 8朝向 9景观 11付款方式 12手工计算
	 * @throws BfpException
	 */
	private void onDiscountSelect() throws BfpException {
		this.setUiEvent(true);
		// The oid parameter may hold several comma-separated plan-line oids, and each one becomes
		// an apply line. After that, source 0 reconciles the header with the lines.
		String oids = this.getParameter("oid");
		String discountLineOids = toQuotedInList(oids);
		
		contructDiscountDetail(discountLineOids);
		//计算相关的属性
		//1 触发优惠率的计算
		calcDiscountRelativeValue((short)0,null);
	}
	/**
	 * 将逗号分隔的编号转换为带引号的 in 列表
	 * @param commaStr
	 * @return
	 */
	private static String toQuotedInList(String commaStr) {
		// Trims each part, skips empty ones, passes the rest through fillSingleQuote and joins
		// them with commas inside parentheses. For example, " a, ,b" gives "(" +
		// fillSingleQuote("a") + "," + fillSingleQuote("b") + ")". A null string, or one made only
		// of commas and spaces, falls back to commaStrToSqlInValue on the original text.
		StringBuilder sb = new StringBuilder();
		if (commaStr != null) {
			for (String part : commaStr.split(",")) {
				String oid = part.trim();
				if (oid.isEmpty()) {
					continue;
				}
				sb.append(sb.length() == 0 ? "(" : ",").append(StringUtils.fillSingleQuote(oid));
			}
		}
		if (sb.length() == 0) {
			return StringUtils.commaStrToSqlInValue(commaStr);
		}
		return sb.append(")").toString();
	}
	/**
	 * 根据选中的优惠单明细生成申请明细
	 * @param discountLineOids
	 * @throws BfpException
	 */
	private void contructDiscountDetail(String discountLineOids) throws BfpException {
		
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		vo.getLine("saleDiscountApplyLine");
		// The in-list is concatenated straight into the HQL; toQuotedInList supplies the
		// parentheses.
		String hql = "from DiscountManagerLineVO where oid in "+discountLineOids;

		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		List rs = dao.findByHQL(hql) ;
		if (rs == null || hql.isEmpty()) {
			return;
		}
		Iterator<DiscountManagerLineVO> it = rs.iterator();
		while (it.hasNext()) {
			DiscountManagerLineVO lineVO = it.next();
			// Each selected plan line becomes one new apply line. It copies the parent header as
			// name, plus the method, rate, amount and the source line itself; the header's
			// discount parameter becomes the line's scope.
			SaleDiscountApplyLineVO newLine = (SaleDiscountApplyLineVO)createNewDetailValueObject(this.getDetailMClass("saleDiscountApplyLine"));
			newLine.setDiscountName(lineVO.getParent());
			newLine.setDiscountMethod(lineVO.getDiscountMethod());
			newLine.setDiscountRate(lineVO.getDiscountRate());
			newLine.setDiscountAmount(lineVO.getDiscountAmount());
			newLine.setDiscountLine(lineVO);
			newLine.setDiscountScope(lineVO.getParent().getDiscountParameter());
			// The parameter value and display name are set per scope code. Code 1 uses the
			// voucher's project; the others use the target the plan line references, looked up in
			// the named table. Any other code leaves both unset. The referenced target must exist
			// for its code, because getOid() is called on it.
			switch (lineVO.getParent().getDiscountParameter()) {
			case 1:
				newLine.setParameterValue(vo.getProject().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TProject" ,vo.getProject().getOid()));
				break;
			case 2:
				newLine.setParameterValue(lineVO.getRoom().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TRoom" ,lineVO.getRoom().getOid()));
				break;
			case 3:
				newLine.setParameterValue(lineVO.getPropertyType().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TPropertyType" ,lineVO.getPropertyType().getOid()));
				break;
			case 4:
				newLine.setParameterValue(lineVO.getSaleChannel().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TsaleChannel" ,lineVO.getSaleChannel().getOid()));
				break;
			case 5:
				newLine.setParameterValue(lineVO.getSaleContractType().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TsaleContractType" ,lineVO.getSaleContractType().getOid()));
				break;
			case 6:
					newLine.setParameterValue(lineVO.getBuilding().getOid());
					newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("tbuilding" ,lineVO.getBuilding().getOid()));
				break;
			case 7:
				newLine.setParameterValue(lineVO.getRoomModelCat().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TroomModelCat" ,lineVO.getRoomModelCat().getOid()));
				break;
			case 8:
				newLine.setParameterValue(lineVO.getOrientation().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TOrientation" ,lineVO.getOrientation().getOid()));
				break;
			case 9:
				newLine.setParameterValue(lineVO.getSight().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TSIGHT" ,lineVO.getSight().getOid()));
				break;
			case 11:
				newLine.setParameterValue(lineVO.getPaymentMode().getOid());
				newLine.setParameterValueDisplayName(SaleManagementUtils.getDiscountParameterDisplayName("TpaymentMode" ,lineVO.getPaymentMode().getOid()));
				break;
			default:
				break;
			}
			
			
			// Each new line gets a generated id taken through this login's connection.
			newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			newLine.setParent(vo);
			// 序号 = 未删除的明细数 + 1
			int index=1;
			// The index is one plus the number of lines not in oprStatus 3. Each new line is added
			// before the next loop pass, so lines created in one call get consecutive indexes. For
			// example, 2 live lines and 1 deleted give the first new line index 3 and the second
			// index 4.
			if (vo.getLine("saleDiscountApplyLine") == null || vo.getLine("saleDiscountApplyLine").isEmpty()) {
			} else {
				Iterator it2 = vo.getLine("saleDiscountApplyLine").iterator();
				while (it2.hasNext()) {
					SaleDiscountApplyLineVO oldLineVO = (SaleDiscountApplyLineVO) it2.next();
					if (oldLineVO.getOprStatus() == 3) {
						continue;
					} else {
						index++;
					}
				}
			}
			newLine.setIndex(index);
			newLine.setCompany(vo.getCompany());
			vo.addLine("saleDiscountApplyLine",newLine);
		}
		
	}
	/**
	 * 通过该方法来实现
	 * 1  折扣率折扣金额的自动反算
	 * 2 优惠后金额的计算(关联把建筑,套内单价一同计算出来) 
	 * @throws BfpException
	 */
	public void calcDicountValue() throws BfpException {
		this.setUiEvent(true);
		parseModeal(); //将界面上的数据转换到后台VO中，否则修改后的数据获取不到
		//操作的来源 ：折扣率:1  折扣金额:2 优惠后金额 3 优惠后建筑单价 4 优惠后套内单价 5
		String param  =StringUtils.cnulls(this.getParameter("param"), "0");
		// A non-numeric param throws NumberFormatException here. A value that comes in as an empty
		// string is treated as zero.
		short source = (short)Integer.parseInt(param);
		BigDecimal value = null;
		String valueStr = StringUtils.cnulls(this.getParameter("value"), "0");
		if ("".equals(valueStr)) {
			value = BigDecimal.ZERO;
		} else {
			value = new BigDecimal(valueStr);
		}
		calcDiscountRelativeValue(source, value);
	}
	/**
	 * 计算相关的属性
	 * 0 表示仅同步明细合计，不做属性之间的联动计算
	 * 1 表示在优惠率发生改变后
	 * 2 表示在优惠金额发生改变后
	 * 3 表示在优惠总价发生改变后
	 * 4 表示在优惠建筑单价发生改变后
	 * 5 表示在优惠套内单价发生改变后
	 * @param value 
	 * @throws BfpException 
	 */
	public void calcDiscountRelativeValue(short source,BigDecimal value) throws BfpException {
		
		// Without a value object nothing is computed and no returnValue is set.
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		if (vo == null)
		{
			return ;
		}
		// Totals use scale and rountType from the company's sale parameters. Unit prices use
		// unitPricePrecision, always with rounding type -1.
		ProjectSaleParameterVO projectSaleParameter = SaleManagementUtils.getCompanySaleParameter(this,vo.getCompany().getOid() );
		short scale = projectSaleParameter.getAmountPrecision();
		short rountType = projectSaleParameter.getAmountroundingType();
		short unitPricePrecision = projectSaleParameter.getUnitPricePrecision();
		short unitPriceType = -1;
	
		// Most branches divide by buildArea, innerArea or quotedTotalPrice, so these must be
		// non-null and non-zero, or BigDecimal throws.
		switch(source) {
			case 0 :
				// Source 0 edits no header field; only the reconciliation after the switch
				// applies.
				value = BigDecimal.ZERO;
				break;
			case 1 : //源于优惠率
				vo.setDiscountRate(value);
			    // The rate is the percentage kept. For example, quoted 1,000,000 at rate 95 gives
			    // 950000.00, a discount of 50000.00, and with build area 100 a build price of
			    // 9500.0000, then 9500.00 before unit-price scaling.
			    BigDecimal DiscountedTotalPrice = vo.getQuotedTotalPrice().multiply(value).divide(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
			    //rounding operation
			    DiscountedTotalPrice = SaleManagementUtils.getScaledBigDecimal(DiscountedTotalPrice, scale, rountType);
			    vo.setDiscountedTotalPrice(DiscountedTotalPrice);
			    vo.setDiscountAmount(vo.getQuotedTotalPrice().subtract(vo.getDiscountedTotalPrice()));
			    BigDecimal discountedBuildPrice = vo.getDiscountedTotalPrice().divide(vo.getBuildArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2, BigDecimal.ROUND_HALF_UP);
			    discountedBuildPrice = SaleManagementUtils.getScaledBigDecimal(discountedBuildPrice, unitPricePrecision, unitPriceType);
			    vo.setDiscountedBuildPrice(discountedBuildPrice);
			    vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getInnerArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
			    break;
			case 2 : //源于优惠金额
			case 3 : //源于优惠后总价
				if (source == 2)
				{
					vo.setDiscountAmount(value);
					// Discounted total = quoted minus the entered amount, then the rate is
					// rederived. For example, 1,000,000 and 50000 give 950000, and the ratio
					// 0.9500 times 100.00 gives a rate of 95.000000 at scale 6.
					BigDecimal DiscountedTotalPrice1 = vo.getQuotedTotalPrice().subtract(vo.getDiscountAmount());
					//rounding operation
					DiscountedTotalPrice1 = SaleManagementUtils.getScaledBigDecimal(DiscountedTotalPrice1, scale, rountType);
					vo.setDiscountedTotalPrice(DiscountedTotalPrice1 );
					vo.setDiscountRate(vo.getDiscountedTotalPrice().divide(vo.getQuotedTotalPrice(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100).setScale(2,BigDecimal.ROUND_HALF_UP)));
					vo.setDiscountedBuildPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getBuildArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
					vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getInnerArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
				}
				else
				{
					// Source 3 rounds the entered total first, so amount and rate come from the
					// rounded figure. The rate is value×100 divided by quoted at scale 2, e.g.
					// 950000 of 1,000,000 gives 95.00.
					value = SaleManagementUtils.getScaledBigDecimal(value, scale, rountType);
					vo.setDiscountedTotalPrice(value );
					vo.setDiscountAmount(vo.getQuotedTotalPrice().subtract(value));
					vo.setDiscountRate(value.multiply(new BigDecimal(100)).divide(vo.getQuotedTotalPrice(),2,BigDecimal.ROUND_HALF_UP));
					vo.setDiscountedBuildPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getBuildArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
					vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getInnerArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
				}
				
				break;
			case 4 : //源于建筑单价
				//优惠后建筑单价要做小数点的格式处理
				vo.setDiscountedBuildPrice(SaleManagementUtils.getScaledBigDecimal( value, unitPricePrecision, unitPriceType));
				BigDecimal DiscountedTotalPrice2 = value.multiply(vo.getBuildArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				DiscountedTotalPrice2 = SaleManagementUtils.getScaledBigDecimal(DiscountedTotalPrice2, scale, rountType);
				vo.setDiscountedTotalPrice(DiscountedTotalPrice2);
				vo.setDiscountAmount(vo.getQuotedTotalPrice().subtract(vo.getDiscountedTotalPrice()));
				vo.setDiscountRate(vo.getDiscountedTotalPrice().divide(vo.getQuotedTotalPrice(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
				vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getInnerArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
				break;
			case 5 : //源于套内单价
				//优惠后的套内单价要处理小数
				vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal( value, unitPricePrecision, unitPriceType));
				BigDecimal DiscountedTotalPrice3 = value.multiply(vo.getInnerArea()).setScale(2,BigDecimal.ROUND_HALF_UP);
				DiscountedTotalPrice3 = SaleManagementUtils.getScaledBigDecimal(DiscountedTotalPrice3, scale, rountType);
				vo.setDiscountedTotalPrice(DiscountedTotalPrice3);
				vo.setDiscountedBuildPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getBuildArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
				vo.setDiscountAmount(vo.getQuotedTotalPrice().subtract(vo.getDiscountedTotalPrice()));
				vo.setDiscountRate(vo.getDiscountedTotalPrice().divide(vo.getQuotedTotalPrice(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP));
				break;
			default:break;
		}
		// calDiscountValue gives the detail-line total. compareTo ignores scale, so 0 and 0.00
		// count as equal here.
		BigDecimal discountTotalValue=  calDiscountValue(vo);
		discountTotalValue =discountTotalValue == null?BigDecimal.ZERO: discountTotalValue;
		BigDecimal headerDiscountValue = vo.getDiscountAmount();
		headerDiscountValue = headerDiscountValue == null ? BigDecimal.ZERO : headerDiscountValue;
		if (discountTotalValue.compareTo(headerDiscountValue) == 0) { //明细得到的金额是一致的，不做变动
			
		} else if (source == 0) { //表示明细进行修改，影响到整单属性的变换
			// After a line change the header follows the lines. The amount becomes the line total,
			// the discounted total becomes quoted minus that amount, and the rate and unit prices
			// are rederived.
			vo.setDiscountAmount(discountTotalValue);
			vo.setDiscountedTotalPrice( 
					SaleManagementUtils.getScaledBigDecimal(vo.getQuotedTotalPrice().subtract(vo.getDiscountAmount())
					, scale, rountType));
			vo.setDiscountRate(vo.getDiscountedTotalPrice().divide(vo.getQuotedTotalPrice(),4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100).setScale(2,BigDecimal.ROUND_HALF_UP)));
			vo.setDiscountedBuildPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getBuildArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
			vo.setDiscountedInnerPrice(SaleManagementUtils.getScaledBigDecimal(vo.getDiscountedTotalPrice().divide(vo.getInnerArea(),4,BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP), unitPricePrecision, unitPriceType));
		} else {
			// 差额记到手工计算明细上，没有则新建
			BigDecimal deffienceAmount=headerDiscountValue.subtract(discountTotalValue);
			SaleDiscountApplyLineVO manualCalcLine=null;
			// A null detail collection is replaced by an empty HashSet on the VO, so the iteration
			// below and a new manual line both have a collection to use.
			Collection c = vo.getLine("saleDiscountApplyLine");
			if (c == null) {
				c = new HashSet();
				vo.setSaleDiscountApplyLine(c);
			}
			Iterator<SaleDiscountApplyLineVO> it = c.iterator();
			// The first non-deleted line with scope 12 found in the collection's iteration order
			// takes the gap.
			while (it.hasNext()) {
				SaleDiscountApplyLineVO line = it.next();
				if (line.getOprStatus() == 3) {
					continue;
				} else if (line.getDiscountScope() == 12) {
					manualCalcLine = line;
					break;
				}
			}
			
			if (manualCalcLine != null) {
				manualCalcLine.setDiscountAmount(manualCalcLine.getDiscountAmount().add(deffienceAmount));
			} else {
				creatManulDatail(vo,deffienceAmount);
			}
		}
		
		//计算优惠率,优惠总金额,优惠后总金额,优惠后建筑单价,优惠后套内单价   收集对象数据
		Jacksons.instanceNormal();
		// The five header figures go back as JSON. The VO is also registered again as the
		// operating object, as changeProject does.
		Map<String, BigDecimal> datas = new LinkedHashMap<String, BigDecimal>();
		datas.put("discountRate", vo.getDiscountRate());
		datas.put("discountAmount", vo.getDiscountAmount());
		datas.put("discountedTotalPrice", vo.getDiscountedTotalPrice());
		datas.put("discountedBuildPrice", vo.getDiscountedBuildPrice());
		datas.put("discountedInnerPrice", vo.getDiscountedInnerPrice());
		
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		String result = Jacksons.toJson(datas);
		this.addInitData("returnValue",result);
		
	}
	/**
	 * 手工创建 手工计算明细,在详细的优惠金额与计算出的优惠金额不一致的情况下  创建该明细
	 * @param vo
	 * @param discountAmount
	 * @throws BfpException 
	 */
	private void creatManulDatail(SaleDiscountApplyVO vo,
			BigDecimal discountAmount) throws BfpException {
		// The manual line has no discount name, method 1 and scope 12, the scope
		// calcDiscountRelativeValue searches for. Its index is one more than the number of
		// non-deleted lines, counted as in contructDiscountDetail.
		SaleDiscountApplyLineVO newLine = (SaleDiscountApplyLineVO)createNewDetailValueObject(this.getDetailMClass("saleDiscountApplyLine"));
		newLine.setParent(vo);
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));		
		newLine.setParent(vo);
		int index=1;
		if (vo.getLine("saleDiscountApplyLine") == null || vo.getLine("saleDiscountApplyLine").isEmpty()) {
		} else {
			Iterator it2 = vo.getLine("saleDiscountApplyLine").iterator();
			while (it2.hasNext()) {
				SaleDiscountApplyLineVO oldLineVO = (SaleDiscountApplyLineVO) it2.next();
				if (oldLineVO.getOprStatus() == 3) {
					continue;
				} else {
					index++;
				}
			}
		}
		newLine.setIndex(index);
		newLine.setCompany(vo.getCompany());
		newLine.setDiscountName(null);
		newLine.setDiscountMethod((short) 1);
		newLine.setDiscountAmount(discountAmount);
		newLine.setDiscountScope((short) 12);
		newLine.setParameterValueDisplayName("手工计算");
		vo.addLine("saleDiscountApplyLine",newLine);
		
	}
	/**
	 * 计算明细折扣总额；明细当前不参与累计，结果恒为零
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal calDiscountValue(SaleDiscountApplyVO vo) throws BfpException  {
		
	
		// With no live lines the early return gives BigDecimal.ZERO at scale 0; otherwise the
		// result has scale 2.
		BigDecimal discountValue= BigDecimal.ZERO;
		BigDecimal tempPrice = BigDecimal.ZERO;
		vo.getQuotedTotalPrice();
		vo.getQuotedBuildPrice();
		vo.getQuotedInnerPrice();
		vo.getBuildArea();
		vo.getInnerArea();
        
        // Lines whose oprStatus is not 3 are gathered and sorted by index in ascending order. Ties
        // keep collection order, because Collections.sort is stable.
        List detailTableData =new ArrayList();
        Collection lines = vo.getLine("saleDiscountApplyLine");
        if (lines == null || lines.size()==0)
        {
        	
        }else
        {
        	Iterator<SaleDiscountApplyLineVO> it = lines.iterator();
        	while(it.hasNext())
        	{
        		SaleDiscountApplyLineVO line = it.next();
        		if (line.getOprStatus() == 3)
        			continue;
        		detailTableData.add(line);
        	}
        }
        Collections.sort(detailTableData,new Comparator(){
			public int compare(Object arg0, Object arg1) {
				if(((IDetailValueObject) arg0).getIndex()>((IDetailValueObject) arg1).getIndex()){
					return 1;
				}else if(((IDetailValueObject) arg0).getIndex()<((IDetailValueObject) arg1).getIndex()){
					return -1;
				}
				return 0;
			}
		});
		if ( detailTableData == null || detailTableData.isEmpty() ) {
			return discountValue;
		}
        
        for(int i=0; i<detailTableData.size(); i++) {
        	SaleDiscountApplyLineVO line = (SaleDiscountApplyLineVO) detailTableData.get(i);
        	if (line.getOprStatus() == 3)
        		continue;
        }
        discountValue = tempPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		return discountValue ;
	}
	@Override
	public void removeDetail() throws BfpException {
		// The UI-event flag makes getExecActionResult answer "eventResult" for this action.
		setUiEvent(true);
		super.removeDetail();
		//明细一旦发生变化将优惠率优惠金额重新计算
		//0表示 只进行同步计算 不引发属性之间的联动性计算
		calcDiscountRelativeValue((short)0,null);
		
	}
	@Override
	public void createDetail() throws BfpException { 
		super.createDetail();
	}
	private void getNewDiscountValue() throws BfpException  {
		setUiEvent(true);
		
		// Reports the current header figures as JSON without recalculating, using the same five
		// keys as calcDiscountRelativeValue.
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		
		Jacksons.instanceNormal();
		Map<String, BigDecimal> datas = new LinkedHashMap<String, BigDecimal>();
		datas.put("discountRate", vo.getDiscountRate());
		datas.put("discountAmount", vo.getDiscountAmount());
		datas.put("discountedTotalPrice", vo.getDiscountedTotalPrice());
		datas.put("discountedBuildPrice", vo.getDiscountedBuildPrice());
		datas.put("discountedInnerPrice", vo.getDiscountedInnerPrice());
	
		String result = Jacksons.toJson(datas);
		this.addInitData("returnValue",result);
		
	}
	
	/**
	 * 上移触发 获取优惠明细的操作
	 * @throws BfpException 
	 */
	private void moveUp() throws BfpException{
		// The row oid comes from request parameter "rowoid", and type 1 selects the upward branch.
		String rowOid = this.getParameter("rowoid");
		adjustDiscountLineSort((short)1,rowOid);
	}
	

	
	/**
	 * 下移触发 获取优惠明细的操作
	 * @throws BfpException 
	 */
	private void moveDown() throws BfpException{
		// Same as moveUp, but type 2 selects the downward branch.
		String rowOid = this.getParameter("rowoid");
		adjustDiscountLineSort((short)2,rowOid);
	}
	/**
	 * 调整(reOrder)的状态(上移(1)或者下移(2))
	 * @param rowoid
	 * @throws BfpException 
	 */
	private void adjustDiscountLineSort(short type, String rowoid) throws BfpException{
		
		// Both branches collect the non-deleted lines and sort them by index in ascending order;
		// type only decides which branch runs.
		SaleDiscountApplyVO vo = (SaleDiscountApplyVO)this.getValueObject();
		List detailTableData =new ArrayList();
		// 明细数据排序
		if (type == 1) {
			// The detail collection must be non-null here, because it is iterated without the null
			// check that calDiscountValue makes.
			Collection lines = vo.getLine("saleDiscountApplyLine");
			
			Iterator<SaleDiscountApplyLineVO> it = lines.iterator();
			while (it.hasNext()) {
				SaleDiscountApplyLineVO line = it.next();
				if (line.getOprStatus()==3) {
					continue;
				}
				detailTableData.add(line);
			}
			Collections.sort(detailTableData, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
							.getIndex()) {
						return 1;
					} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
							.getIndex()) {
						return -1;
					}
					return 0;
				}
			});
			
		} else {
			Collection lines = vo.getLine("saleDiscountApplyLine");
			Iterator<SaleDiscountApplyLineVO> it = lines.iterator();
			while (it.hasNext()) {
				SaleDiscountApplyLineVO line = it.next();
				if (line.getOprStatus() == 3) {
					continue;
				}
				detailTableData.add(line);
			}
			Collections.sort(detailTableData, new Comparator() {
				public int compare(Object arg0, Object arg1) {
					if (((IDetailValueObject) arg0).getIndex() > ((IDetailValueObject) arg1)
							.getIndex()) {
						return 1;
					} else if (((IDetailValueObject) arg0).getIndex() < ((IDetailValueObject) arg1)
							.getIndex()) {
						return -1;
					}
					return 0;
				}
			});
		}
	}
 
}
