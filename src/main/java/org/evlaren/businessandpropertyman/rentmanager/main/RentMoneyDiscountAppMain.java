/*
 * Drives the editing screen for a rent price discount application voucher. A new voucher gets
 * defaults, and a change of project, room, customer, sale opportunity, fee name or discounted
 * price fills in dependent fields. Each handler reads the current value object, changes it,
 * republishes it under "oprValueObject" and often passes a comma-joined "returnValue" string back
 * to the page. Prices come from the newest approved (status 3) price line for a room and fee name,
 * and pick-list queries are narrowed by where clauses whose quoted values pass through
 * escapeSqlLiteral. savecheck runs before every save.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.MoenyPriceLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.ChooseHouseVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 租金价格优惠申请主界面控制类
 */
public class RentMoneyDiscountAppMain extends PHdVoucherMain implements
		IRentMoneyDiscountAppMain {

	/**
	 * @功能：切换项目触发的事件
	 */
	public void changeProject() throws BfpException {
		// A fresh voucher replaces the current one, so only project and company carry over and
		// every other field is reset; company falls back to the screen's own company when the
		// voucher has none.
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) this
				.createNewValueObject();
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(
				getValueObject(), "project");
		if (project != null) {
			vo.setProject(project);
		} else {
			vo.setProject(null);
		}
		CompanyVO company = (CompanyVO) BfpBeanUtils.getValueByProperty(getValueObject(), "company");
		if(company!=null){
			vo.setCompany(company);
		}else{
			vo.setCompany(this.getCompany());
		}
		// The new voucher is published and enrolled before the superclass handling runs, so that
		// handling sees the reset object.
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		super.changeProject();
	}

	/**
	 * @功能：控制action执行任务
	 */
	public void execAction(MAction action) throws BfpException {

		super.execAction(action);
	}

	/**
	 * @功能：返回Action执行后的返回值
	 */
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names: "showInformation" keeps its own name, "changeOpp"
		// answers "mntInput", and every other code is resolved by the superclass.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("changeOpp".equals(action.getCode())) {

			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * @功能：查询按钮事件方法
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {

		return super.find(queryScheme);
	}

	/**
	 * @功能：创建对象
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) super
				.createNewValueObject();

		// The gestor defaults to the logged-in user's staff record and is left unset when there is
		// no user or staff.
		if (vo != null && this.getUser() != null
				&& this.getUser().getStaff() != null) {
			StaffVO svo = this.getUser().getStaff();
			if (svo != null) {
				vo.setGestor(svo);
			}
		}
		// The voucher date is the current instant held as a java.sql.Date.
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) getValueObject();

		// A "room" request parameter preselects the room and sets the "zktroom" add-info flag; the
		// flag is set even when no room is found for that key, in which case the room stays empty.
		String roomOid = getParameter("room");
		if (StringUtils.isNotEmpty(roomOid)) {
			vo.setAddInfo("zktroom", true);
			RoomVO room = (RoomVO) this.findByPrimaryKey("RoomVO", roomOid);
			if (room != null)
				vo.setRoom(room);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		// setRoom runs last so building and rent area are copied from the preselected room;
		// without a room it publishes an empty returnValue.
		this.setRoom();

	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Validation uses the screen's current value object rather than the argument; savecheck
		// reports every failure by throwing, so super.save is reached only when all checks pass.
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) getValueObject();
		savecheck(vo);
		return super.save(bfpValueObject);
	}

	@Override
	public void modify() throws BfpException {

		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * 设置通用选择窗口的查询参数
	 */
	@SuppressWarnings( { "unchecked" })
	public void setQeruySchemeParam() throws BfpException {
		// The "component" parameter names the pick-list being opened; company and project are
		// required for every component, including those left to the superclass.
		this.setUiEvent(true);
		String component = getParameter("component");
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO)this.getValueObject();
		if(vo.getCompany()==null){
			throw new BizException("请选择公司!");
		}
		if(vo.getProject()==null){
			throw new BizException("请选择项目");
		}
		ProjectSaleParameterVO psp = null;
		try {
			// The sale parameter is read for the company chosen on the voucher; a failure is
			// only printed and leaves psp null.
			psp =  SaleManagementUtils.getCompanySaleParameter(this,vo.getCompany().getOid());
		} catch (BfpException e) {
			e.printStackTrace();
		}
		/* 选择房屋：取公司和项目值 */
		if (component.equals("room")) {
			Map params = new HashMap();
			params.put("project", vo.getProject());
			params.put("company", vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);

			// Rooms offered must have rentStatus 2 (the same status savecheck demands), be marked
			// rentable and belong to the voucher's project, and no RoomLockLineVO with status 3
			// may point at them.
			String hql_roomStatus = " and RoomVO.rentStatus = 2 ";
			String where = " and RoomVO.whetherRent=1 and RoomVO.project.oid = '"+escapeSqlLiteral(vo.getProject().getOid())+"'";
			where += " and RoomVO.oid not in (select  line.parent.oid from RoomLockLineVO line where  line.status=3 )";
			this.getBfpActivityContext().put("promptParamCustomWhere", hql_roomStatus+where);
			
			// This map replaces the promptParam stored a few lines above with the same company and
			// project values.
			Map paramsDefault = new HashMap();
			paramsDefault.put("company",vo.getCompany());
			paramsDefault.put("project",vo.getProject());
			this.getBfpActivityContext().put("promptParam", paramsDefault);
			// Company and project are preset and read-only in the room pick-list.
			Map readonly = new HashMap();
			readonly.put("company", true);
			readonly.put("project", true);
			this.getBfpActivityContext().put("viewSchemeStatus", readonly);	
			
		}
		/* 选择费用：只取当前房屋有定的费用 */
		else if (component.equals("moneyName")) {
			if (vo.getRoom() == null) {
				throw new BfpException("请先选择房屋！");
			}

			// Only fee names with an approved price for the chosen room are listed;
			// findmoneyNameIds throws when there are none, so the IN list is never empty.
			String moneyNameIds = this.findmoneyNameIds(vo.getRoom().getOid());
			String hql = " and MoneyNameVO.oid in (" + moneyNameIds + ")";

			this.getBfpActivityContext().put("promptParamCustomWhere", hql);

		}
		/* 选择机会点：取公司和项目 */
		else if (component.equals("saleOpporunity")) {
						// psp is null if reading the sale parameters failed above, and then the
						// project is fixed as well. When multiple projects are allowed, only the
						// company is fixed, so opportunities from other projects of the company
						// can be chosen.
						if(vo!=null && psp!=null && psp.isAllowSaleMultiProject()){
							if (vo.getProject() != null) {
								Map params = new HashMap();
								
								params.put("company", vo.getCompany());
								this.getBfpActivityContext().put("promptParam", params);
								Map readonly = new HashMap();
								readonly.put("company", "hidden");				
								getBfpActivityContext().put("viewSchemeStatus",
										readonly);
			
							}
						}else{
								if (vo.getProject() != null) {
									Map params = new HashMap();
									
									params.put("company", vo.getCompany());
									params.put("project", vo.getProject());
									this.getBfpActivityContext().put("promptParam", params);
									Map readonly = new HashMap();
									readonly.put("company", "hidden");								
									readonly.put("project", "hidden");	
									
									getBfpActivityContext().put("viewSchemeStatus",
											readonly);
				
								}				
			}
			// Whichever branch ran, opportunities must be of type 2 and either belong to the
			// voucher's project or have no project and belong to the voucher's company.
			String pWhere = " and SaleOpporunityVO.opporunityType=2 and ((SaleOpporunityVO.project.oid = '" + escapeSqlLiteral(vo.getProject().getOid())
					+ "') or (SaleOpporunityVO.project.oid is null and SaleOpporunityVO.company.oid='" + escapeSqlLiteral(vo.getCompany().getOid()) +"'))";
			getBfpActivityContext().put("promptParamCustomWhere", pWhere);
			
			this.getPermissions().put("commonPermission", true);
			
		}
		/* 其他由父类管理 */
		else {
			super.setQeruySchemeParam();
		}
		// The page receives returnValue true after every component, including those handled by the
		// superclass.
		this.addInitData("returnValue", true);
	}

	/**
	 * @功能：查找当前房屋定义的费用,拼成逗号分隔的字符串
	 * @param roomId
	 * @return
	 * @throws BfpException
	 */

	@SuppressWarnings( { "unchecked" })
	public String findmoneyNameIds(String roomId) throws BfpException {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// For each building, room and fee name the inner query finds the latest create time; only
		// price lines with that time are kept, and then only those whose parent price has status
		// 3, so a fee whose newest line sits under an unapproved price is not returned.
		String sql = "SELECT  money.fOid AS moid, money.FNAME AS moneyName   from TMoenyPriceLine mline  "
				+ " LEFT JOIN TMOENYPRICE m on mline.fparent=m.fOid "
				+ " INNER JOIN ( "
				+ "	SELECT fbuilding ,froom ,fmoneyName ,MAX(fCreateTime) as MaxDateTime  "
				+ "	from TMoenyPriceLine   "
				+ "	GROUP BY fbuilding,froom,fmoneyName) mlineb ON mline.fbuilding=mlineb.fbuilding  "
				+ "	AND mline.froom=mlineb.froom AND mline.fmoneyName=mlineb.fmoneyName AND mline.fCreateTime=mlineb.MaxDateTime  "
				+ "LEFT JOIN TMONEYNAME money on money.fOid=mline.fmoneyName  " + "WHERE m.fStatus=3 and mline.froom='"
				+ escapeSqlLiteral(roomId) + "'";
		List rs = dao.findBySQL(sql);
		String moneyNameIds = "";
		if (rs != null && rs.isEmpty() == false) {
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				List row = (List) it.next();
				// Each fee oid is quoted for an IN list, e.g. rows "a" and "b" give "'a','b',",
				// before the trailing comma is cut below.
				moneyNameIds += "'" + escapeSqlLiteral(String.valueOf(row.get(0))) + "',";
			}
			moneyNameIds = moneyNameIds.substring(0, moneyNameIds.length() - 1);
		}
		// No approved price rows means the room is treated as unpriced and an error is raised
		// instead of returning an empty string.
		if ("".equals(moneyNameIds)) {
			throw new BfpException("该房屋未定价，请核实！");
		}
		return moneyNameIds;
	}

	public void setRoom() throws BfpException {
		this.setUiEvent(true);
		// returnValue is "buildingName,rentArea", for example "B1,120.5"; a missing building gives
		// ",120.5", a missing rent area gives "B1,null", and a missing room gives "".
		String rs = "";
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) this
				.getValueObject();
		RoomVO room = vo.getRoom();
		if (room != null) {
			if (room.getBuilding() != null) {
				vo.setBuilding(room.getBuilding());
			}
			if (room.getRentArea() != null) {
				vo.setRentmeasure(room.getRentArea());
			}
			// The building name part is read again here because the building field on the voucher
			// is only set when the room has one.
			rs = (room.getBuilding() != null ? room.getBuilding().getName() : "") + "," + room.getRentArea();
		}
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", rs);
	}

	public void setCustomer() throws BfpException {
		this.setUiEvent(true);
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) this
				.getValueObject();
		CustomerVO cus = vo.getCustomer();
		// Manage brand copies the customer's sale scope and is left untouched when either is
		// missing; returnValue is that sale scope or null.
		if (cus != null && cus.getSaleScope() != null) {
			vo.setManageBrand(cus.getSaleScope());
		}
		this.addInitData("oprValueObject", vo);
		this.addInitData("returnValue", cus != null ? cus.getSaleScope() : null);
	}

	/***
	 * @功能：修改机会点后，带出客户、销售组、销售员和房屋
	 */
	public void changeOpp() throws Exception {
		// parseModeal runs before the value object is read, and initEditUI runs after it has been
		// republished.
		this.parseModeal();
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) getValueObject();
		if (vo.getSaleOpporunity() != null) {
			// Customer, sale group and salesperson are overwritten from the opportunity on every
			// change, while the room is taken from the choose-house record only when the voucher
			// has none yet.
			vo.setCustomer(vo.getSaleOpporunity().getCustomer());
			vo.setSaleGroup(vo.getSaleOpporunity().getSaleGroup());
			vo.setSaleMan(vo.getSaleOpporunity().getSales());
			
			ChooseHouseVO choose=findChooseHouse(vo);
			if(choose!=null){
				if (vo.getRoom()==null) {
					vo.setRoom(choose.getRoom());
				}
			}
		}
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/**
	 * 根据机会点查询看房信息
	 * @param vo
	 * @return
	 */
	public ChooseHouseVO findChooseHouse(RentMoneyDiscountAppVO vo) throws BfpException {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// Returns the first status-3 ChooseHouseVO the query yields for the bound value, or null;
		// with no order by, which record comes first when several match is not fixed.
		String hql = "from ChooseHouseVO vo where "   
			+ " vo.customer.oid = ? "
			+ "and vo.status =3 ";
		List list = dao.findByHQL(hql, new Object[] { vo.getSaleOpporunity().getOid() });
		if (list.size() > 0) {
			ChooseHouseVO choose = (ChooseHouseVO) list.get(0);
			return choose;
		}
		return null;
	}

	public MoenyPriceLineVO findMoenyPriceLineVO(String roomId,
			String moneyNameId) throws BfpException {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());

		// Among price lines for the room and fee name under an approved parent, the one whose
		// parent was most recently updated wins; null when none exist.
		String hql = " from MoenyPriceLineVO vo where vo.room.oid = ? "
				+ " and vo.moneyName.oid = ? "
				+ " and vo.parent.status =3 "
				+ " order by vo.parent.lastUpdTime desc";

		List list = dao.findByHQL(hql, new Object[] { roomId, moneyNameId });
		if (list.size() > 0) {
			MoenyPriceLineVO moenyPriceLineVO = (MoenyPriceLineVO) list.get(0);
			return moenyPriceLineVO;
		}
		return null;
	}

	/**
	 * @功能：保存时校验
	 * @param vo
	 * @return
	 * @throws BfpException
	 */

	@SuppressWarnings("unused")
	public boolean savecheck(RentMoneyDiscountAppVO vo) throws BfpException {
		// Requires a room on the voucher. The first check rejects a room whose rentStatus is not
		// 2; a room oid with no TRoom row yields no rows and passes.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		// 校验1：判断当前房屋状态是否可操作
		String sql1 = "SELECT foid from TRoom vo WHERE vo.frentStatus != 2  and vo.foid='"
				+ escapeSqlLiteral(vo.getRoom().getOid()) + "'";
		List rs1 = dao.findBySQL(sql1);
		if (CollectionUtils.isNotEmpty(rs1)) {
			throw new BfpException("该房屋状态不可操作，请核实");
		}
		// 校验2：判断当前房屋是否存在审核中的申请单
		String sql = " SELECT foid from TRentMoneyDiscountApp vo WHERE vo.fStatus =2"
				+ " and vo.froom='"
				+ escapeSqlLiteral(vo.getRoom().getOid()) + "'";
		// An already saved voucher excludes its own oid, so saving it again does not count as a
		// second application under review.
		if (StringUtils.isNotEmpty(vo.getOid())) {
			sql += " and vo.foid <> '" + escapeSqlLiteral(vo.getOid()) + "' ";
		}
		List rs = dao.findBySQL(sql);
		if (CollectionUtils.isNotEmpty(rs)) {
			throw new BfpException("该房屋已锁定，存在审核中的价格优惠申请，请核实！");
		}
		// 校验3:判断申请时间是否处于租凭中
		// 租赁管理(签约单)
		Date applyDate = vo.getApplyDate();
		if (applyDate != null) {
			String hql = "select vo.oid,vo.availableDate,vo.inavailableDate from RentSignningVO vo"
					+ " left join vo.houseDetail line where vo.company=? and vo.project=? and line.houseID=? and vo.status=? order by vo.lastUpdTime desc ";
			rs = dao.findByHQL(hql, new Object[] { vo.getCompany(),
					vo.getProject(), vo.getRoom(),
					Short.valueOf((short) 3) });
			if (CollectionUtils.isNotEmpty(rs)) {
				Object[] obj = (Object[]) rs.get(0);
				Date availableDate = obj[1] == null ? null : (Date) obj[1];
				Date inavailableDate = obj[2] == null ? null
						: (Date) obj[2];
				// The window is inclusive at both ends and compared in milliseconds: with
				// available date A and end date B, an apply date equal to A or B is rejected; a
				// signing missing either date never blocks.
				if (inavailableDate != null && availableDate != null
						&& applyDate.getTime() >= (availableDate.getTime())
						&& applyDate.getTime() <= (inavailableDate.getTime())) {
					throw new BfpException("该房屋在租赁签约期内，不允许价格优惠申请，请核实");
				}
			}
		}

		// The method answers true whenever it returns; every failed check ends in an exception.
		return true;
	}

	/***
	 * @功能：修改费用类型后，设置单价和总额
	 */
	public void setmoneyName() throws BfpException {
		this.setUiEvent(true);
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) getValueObject();

		RoomVO room = vo.getRoom();

		MoneyNameVO moneyName = vo.getMoneyName();
		// Nothing is updated unless both room and fee name are set. returnValue has five parts:
		// the unit text, unit price, total money, then the raw measurement and unit-time codes.
		if (room != null && moneyName != null) {
			MoenyPriceLineVO moenyPriceLineVO = findMoenyPriceLineVO(room
					.getOid(), moneyName.getOid());
			vo.setUnitPrice(moenyPriceLineVO.getUnitPrice());
			vo.setTotalMoney(moenyPriceLineVO.getTotalMoney());

			vo.setMeasurement(getUnitMeasurement(moenyPriceLineVO
					.getMeasurement(), moenyPriceLineVO.getUnitTime()));
			addInitData("oprValueObject", vo);

			this.addInitData(
					"returnValue",
					vo.getMeasurement() + "," + vo.getUnitPrice() + ","
							+ vo.getTotalMoney() + ","
							+ moenyPriceLineVO.getMeasurement() + ","
							+ moenyPriceLineVO.getUnitTime());
		}
	}

	/**
	 * @功能：获取单位计量
	 */
	public String getUnitMeasurement(short measurement, short unitTime) {
		// Builds the text from two codes: measurement picks the price unit and unitTime appends
		// the period. For example (1, 2) gives "元/平米/月", (4, 0) gives "元/次", and unknown codes add
		// nothing, so (0, 0) gives "".
		String unitMeasurement = "";
		switch (measurement) {
		case 1:
			unitMeasurement += "元/平米";
			break;

		case 2:
			unitMeasurement += "元/间";
			break;

		case 3:
			unitMeasurement += "元/个";
			break;

		case 4:
			unitMeasurement += "元/次";
			break;
		case 5:
			unitMeasurement += "元/营业额";
			break;
		case 6:
			unitMeasurement += "元/度";
			break;
		case 7:
			unitMeasurement += "元/立方米";
			break;
		case 8:
			unitMeasurement += "元/吨";
			break;
		case 9:
			unitMeasurement +=  "元/小时";
			break;

		}

		switch (unitTime) {
		case 1:
			unitMeasurement += "/天";
			break;

		case 2:
			unitMeasurement += "/月";
			break;

		case 3:
			unitMeasurement += "/季";
			break;

		case 4:
			unitMeasurement += "/年";
			break;
		}
		return unitMeasurement;
	}
	
	/***
	 * @功能：折扣后单价/折扣后面积变化，重新生成折扣后总额
	 */
	public void changeNumberAndPrice() throws BfpException {
		this.setUiEvent(true);
		RentMoneyDiscountAppVO vo = (RentMoneyDiscountAppVO) getValueObject();
		// Recalculation needs room, fee name and discounted price; the project is also read for
		// the precision lookup.
		if(vo.getRoom()!=null&&vo.getMoneyName()!=null&&vo.getDiscountPrice()!=null){
			//获取项目的总价精度：
			Integer unitPriceDegree = findUnitPriceDegree(vo.getProject().getOid(), vo.getMoneyName().getOid() );
			MoenyPriceLineVO moenyPriceLineVO =  findMoenyPriceLineVO(vo.getRoom().getOid(),vo.getMoneyName().getOid());
			short measurement = moenyPriceLineVO.getMeasurement();
			short unitTime = moenyPriceLineVO.getUnitTime();
			// The rent area is only used for per-square-metre prices, where it must be set.
			BigDecimal rentmeasure = vo.getRentmeasure();
			BigDecimal unitPrice = vo.getDiscountPrice();
			
			//计算折扣后总额
			if(measurement==1){//按平米
				if(unitTime==1){//日
					vo.setDiscountTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(365)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==2){//月
					vo.setDiscountTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(12)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==3){//季
					vo.setDiscountTotalMoney(rentmeasure.multiply(unitPrice).multiply(new BigDecimal(4)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==4){//年
					vo.setDiscountTotalMoney(rentmeasure.multiply(unitPrice).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else{
					vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));//次
				}
			
	        }else if(measurement==2){//按间
	        	if(unitTime==1){//日
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(365)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==2){//月
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(12)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==3){//季
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(4)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==4){//年
					vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else{//次
					vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}
			}else if(measurement==3){//按个
				if(unitTime==1){//日
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(365)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==2){//月
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(12)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==3){//季
					vo.setDiscountTotalMoney(unitPrice.multiply(new BigDecimal(4)).setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else if(unitTime==4){//年
					vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}else{//次
					vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
				}
			}else{
				vo.setDiscountTotalMoney(unitPrice.setScale(unitPriceDegree, BigDecimal.ROUND_HALF_UP));
			}
			
			//计算优惠单价/优惠总额
			vo.setDifferenceUnitPrice(vo.getUnitPrice().subtract(vo.getDiscountPrice()));
			vo.setDifferenceTotalMoney(vo.getTotalMoney().subtract(vo.getDiscountTotalMoney()));
			
			addInitData("oprValueObject", vo);
			// returnValue is "discountTotal,differenceUnitPrice,differenceTotal" for the page to
			// refresh those fields.
			this.addInitData(
					"returnValue",
					vo.getDiscountTotalMoney() + "," + vo.getDifferenceUnitPrice() + ","
							+ vo.getDifferenceTotalMoney());
		}
	}
	
	/**
	 * @功能：查找费用标准中的最大总价精度
	 */
	public Integer findUnitPriceDegree(String projectId,String moneyNameId ) throws BfpException {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", this.getLoginNo());
		String hql = "from FeeStandardDefineVO vo where  vo.project.oid = ? "
				+ " and vo.feeName.oid = ? ";
		// Returns the largest totalPriceDegree among fee standards for this project and fee name,
		// starting from 0; for degrees 2 and 4 the result is 4, and with no standards or only
		// negative degrees it stays 0.
		List list = dao.findByHQL(hql, new Object[] { projectId, moneyNameId });
		Integer unitPriceDegree=0;
		if (list.size() > 0) {
			for(int i=0;i<list.size();i++){
				FeeStandardDefineVO vo =(FeeStandardDefineVO)list.get(i);
				if(vo.getTotalPriceDegree()>unitPriceDegree ){
					unitPriceDegree=vo.getTotalPriceDegree();
				}
			}
			return unitPriceDegree;
		}
		return unitPriceDegree;
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, e.g. "a'b" becomes
	 * "a''b"; null comes back as null, which concatenation turns into the text "null".
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
