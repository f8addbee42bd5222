package org.evlaren.businessandpropertyman.help;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.constant.InRentExpensePropertyCon;
import org.evlaren.businessandpropertyman.constant.RentStatusCon;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentDecorationHouseLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.web.utils.Page;

/**
 * 租赁业务帮助类: room states and rent status changes, rent area of contract house lines, reduce
 * money of charge lines and the list data shown with rent contracts.
 * instance() works on the thread's own login; the IBizHelper constructor (web service log
 * handling) keeps cache and service calls on the given provider.
 */
public class BusinessHelper extends BizHelper {

	private IBizHelper provider;

	protected BusinessHelper() {
		super();
	}

	public BusinessHelper(IBizHelper provider) {
		super();
		this.provider = provider;
	}

	public static BusinessHelper instance() {
		return new BusinessHelper();
	}

	@Override
	public Object getCache(String key) {
		return provider == null ? super.getCache(key) : provider.getCache(key);
	}

	@Override
	public void putCache(String key, Object o) {
		if (provider == null) {
			super.putCache(key, o);
		} else {
			provider.putCache(key, o);
		}
	}

	@Override
	public Object InvokeCtrlService(String serviceCode, List paramList) throws BfpException {
		return provider == null ? super.InvokeCtrlService(serviceCode, paramList)
				: provider.InvokeCtrlService(serviceCode, paramList);
	}

	/**
	 * First column of the first row of a query result (rows are lists or arrays); null when empty.
	 */
	private static Object first(List rs) {
		if (rs == null || rs.isEmpty()) {
			return null;
		}
		Object row = rs.get(0);
		if (row instanceof List) {
			return ((List) row).isEmpty() ? null : ((List) row).get(0);
		}
		if (row instanceof Object[]) {
			return ((Object[]) row).length == 0 ? null : ((Object[]) row)[0];
		}
		return row;
	}

	/**
	 * 房屋状态: name, status and rent status of the room; its locks are looked up by RoomState.
	 */
	public RoomState getRoomState(String roomOid) throws BfpException {
		RoomVO room = (RoomVO) query().findByPrimaryKey("RoomVO", roomOid);
		if (room == null) {
			throw new BizException("房屋不存在，请核实！");
		}
		RoomState state = new RoomState();
		state.setOid(room.getOid());
		state.setName(room.getName());
		state.setStatus(room.getStatus());
		state.setRentStatus(room.getRentStatus());
		return state;
	}

	/**
	 * 房屋最新的有效租赁合同 (latest available date first); null when the room has none.
	 */
	public String findContractOidNewest(String roomOid) throws BfpException {
		List rs = query().findByHQLPage(
				"select line.parent.oid from HouseDetailVO line where line.houseID.oid=? and line.parent.status=3 "
						+ "order by line.parent.availableDate desc",
				new Object[] { roomOid }, 0, 1);
		Object oid = first(rs);
		return oid == null ? null : oid.toString();
	}

	/**
	 * 特价房数量: rooms marked as special offer (specialOffer=1), narrowed by whichever of project,
	 * building and room oid is given.
	 */
	public long countRentSpecialPriceLine(String projectOid, String buildingOid, String roomOid)
			throws BfpException {
		StringBuilder hql = new StringBuilder("select count(*) from RoomVO vo where vo.specialOffer=1 and vo.status<>7");
		List<Object> values = new ArrayList<Object>();
		if (StringUtils.isNotEmpty(projectOid)) {
			hql.append(" and vo.project.oid=?");
			values.add(projectOid);
		}
		if (StringUtils.isNotEmpty(buildingOid)) {
			hql.append(" and vo.building.oid=?");
			values.add(buildingOid);
		}
		if (StringUtils.isNotEmpty(roomOid)) {
			hql.append(" and vo.oid=?");
			values.add(roomOid);
		}
		return NumberUtils.getLong(first(query().findByHQL(hql.toString(), values.toArray())));
	}

	/**
	 * 审批中信息: names the submitted (status 2) rent contracts or contract revisions holding the
	 * room, leaving out the voucher vo itself; empty when there is none.
	 */
	public String getAuditingInfo(String roomOid, IBfpValueObject vo) throws BfpException {
		String self = vo == null || vo.getOid() == null ? "" : vo.getOid();
		StringBuilder info = new StringBuilder();
		List rs = query().findByHQL("select distinct line.parent.voucherID from HouseDetailVO line "
				+ "where line.houseID.oid=? and line.parent.status=2 and line.parent.oid<>?", new Object[] { roomOid, self });
		if (rs != null && !rs.isEmpty()) {
			info.append("正在租赁合同").append(rs).append("审批中");
		}
		rs = query().findByHQL("select distinct line.parent.voucherID from ReverseHouseDetailVO line "
				+ "where line.houseID.oid=? and line.parent.status=2 and line.parent.oid<>?", new Object[] { roomOid, self });
		if (rs != null && !rs.isEmpty()) {
			info.append(info.length() > 0 ? "，" : "").append("正在租赁合同变更").append(rs).append("审批中");
		}
		return info.toString();
	}

	/**
	 * 设置房屋租赁状态: stores the rent status that the voucher source (such as "RentSplitMerge")
	 * gives the room.
	 */
	public void updateRentStatus(String roomOid, String source, short rentStatus) throws BfpException {
		getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" },
				new Object[] { Short.valueOf(rentStatus) }, roomOid);
	}

	/**
	 * 回滚房屋租赁状态: when the room still has the rent status that source set, it gets the status
	 * its contracts give it again: rented while an effective contract holds it, else not rented.
	 */
	public void rollbackRentStatus(String roomOid, String source, short rentStatus) throws BfpException {
		RoomVO room = (RoomVO) query().findByPrimaryKey("RoomVO", roomOid);
		if (room == null || room.getRentStatus() != rentStatus) {
			return;
		}
		long count = NumberUtils.getLong(first(query().findByHQL("select count(*) from HouseDetailVO line "
				+ "where line.houseID.oid=? and line.parent.status=3 and line.parent.outRent<>1", new Object[] { roomOid })));
		short status = count > 0 ? RentStatusCon.rent : RentStatusCon.unRent;
		getBfpDao().updatePropertiesByPrimaryKey("RoomVO", new String[] { "rentStatus" },
				new Object[] { Short.valueOf(status) }, roomOid);
	}

	private org.evlaren.core.persistence.IBfpDao getBfpDao() {
		return (org.evlaren.core.persistence.IBfpDao) org.evlaren.common.util.BeanFactoryUtil._singleton()
				.getBean("bfpDao");
	}

	/**
	 * 租金费项: the valid money name whose expense property is rent; null when none is set up.
	 */
	public MoneyNameVO getRentMoneyName() throws BfpException {
		List rs = query().findByHQL("from MoneyNameVO vo where vo.inExpenseProperty=? and vo.status=3",
				new Object[] { Short.valueOf(InRentExpensePropertyCon.hireMoney) });
		return rs == null || rs.isEmpty() ? null : (MoneyNameVO) rs.get(0);
	}

	/**
	 * 计算两个日期之间相差的年、月、日 (database function dbo.fn_getDateDiff); {0,0,0} when the
	 * query fails.
	 */
	public int[] getNeturalAge(Calendar calendarBirth, Calendar calendarNow) {
		int[] age = new int[] { 0, 0, 0 };
		try {
			java.sql.Timestamp from = new java.sql.Timestamp(calendarBirth.getTimeInMillis());
			java.sql.Timestamp to = new java.sql.Timestamp(calendarNow.getTimeInMillis());
			List rs = query().findBySQL("SELECT dbo.fn_getDateDiff('Y',?,?) as intYear, dbo.fn_getDateDiff('M',?,?) as intMonth,"
					+ " dbo.fn_getDateDiff('D',?,?) as intDay", new Object[] { from, to, from, to, from, to });
			if (rs != null && !rs.isEmpty()) {
				Object row = rs.get(0);
				List cols = row instanceof Object[] ? java.util.Arrays.asList((Object[]) row) : (List) row;
				for (int i = 0; i < 3; i++) {
					age[i] = cols.get(i) == null ? 0 : ((Number) cols.get(i)).intValue();
				}
			}
		} catch (Exception e) {
		}
		return age;
	}

	/**
	 * Rented area of a room over the other contracts (submitted or effective) whose term meets
	 * [begin, end]; excluded are the given contract oids.
	 */
	private BigDecimal rentedArea(String roomOid, Date begin, Date end, String[] exclude) throws BfpException {
		StringBuilder sql = new StringBuilder("select sum(hd.fcurrentRentArea) from tHouseDetail hd inner join tRentSignning rs on rs.foid=hd.fparent "
				+ "where (rs.fstatus=2 or rs.fstatus=3) "
				+ "and (case when rs.funRentDate is not null then rs.funRentDate else rs.finavailableDate end)>=? "
				+ "and rs.favailableDate<=? and hd.fhouseID=?");
		List<Object> values = new ArrayList<Object>();
		values.add(begin);
		values.add(end);
		values.add(roomOid);
		for (String oid : exclude) {
			if (StringUtils.isNotEmpty(oid)) {
				sql.append(" and rs.foid<>?");
				values.add(oid);
			}
		}
		return NumberUtils.getBD(first(query().findBySQL(sql.toString(), values.toArray())));
	}

	private RoomVO room(RoomVO room) throws BfpException {
		if (room == null || room.getOid() == null) {
			return room;
		}
		RoomVO loaded = (RoomVO) query().findByPrimaryKey("RoomVO", room.getOid());
		return loaded == null ? room : loaded;
	}

	/**
	 * 设置租赁合同房产明细行的面积: rentable area of the room, area rented by other contracts in the
	 * same term and the area still to rent. vo defaults to the line's parent.
	 */
	public RentSignningVO setHouseDetailArea(RentSignningVO vo, HouseDetailVO line) throws BfpException {
		if (vo == null) {
			vo = line.getParent();
		}
		RoomVO room = room(line.getHouseID());
		if (vo == null || room == null || vo.getAvailableDate() == null || vo.getInavailableDate() == null) {
			return vo;
		}
		line.setRentArea(room.getRentArea() == null ? BigDecimal.ZERO : room.getRentArea());
		Date end = vo.getUnRentDate() != null ? vo.getUnRentDate() : vo.getInavailableDate();
		BigDecimal rented = rentedArea(room.getOid(), vo.getAvailableDate(), end,
				new String[] { vo.getOid(), vo.getSrcVoucherOid() });
		line.setRentedArea(rented);
		line.setRentingArea(line.getRentArea().subtract(rented));
		return vo;
	}

	/**
	 * 设置租赁合同变更房产明细行的面积, as above; the contract under revision is not counted.
	 */
	public RentSignReverseWHVO setHouseDetailArea(RentSignReverseWHVO vo, ReverseHouseDetailVO line)
			throws BfpException {
		if (vo == null) {
			vo = line.getParent();
		}
		RoomVO room = room(line.getHouseID());
		if (vo == null || room == null || vo.getAvailableDate() == null || vo.getInavailableDate() == null) {
			return vo;
		}
		line.setRentArea(room.getRentArea() == null ? BigDecimal.ZERO : room.getRentArea());
		BigDecimal rented = rentedArea(room.getOid(), vo.getAvailableDate(), vo.getInavailableDate(),
				new String[] { vo.getRentContract() == null ? null : vo.getRentContract().getOid() });
		line.setRentedArea(rented);
		line.setRentingArea(line.getRentArea().subtract(rented));
		return vo;
	}

	/**
	 * 费用明细的减免金额: reduced money of the effective reduce applies on the line's bill; zero when
	 * there is none.
	 */
	public void setReduceMoneyForChargeDetail(RentSignningLineVO line) throws BfpException {
		List rs = query().findBySQL("select sum(isnull(jm.freducedMoney,0)) from TSERVICECOMEGOBOOK book, TREDUCEAPPLYLINE jm, TREDUCEAPPLY apply "
				+ "where book.foid=jm.fbill and apply.foid=jm.fparent and apply.fstatus=3 and book.fmclasslineoid=?",
				new Object[] { line.getOid() });
		line.setReduceMoney(NumberUtils.getBD(first(rs)));
	}

	/**
	 * 合同装修房屋列表: the house lines of the valid customer decorations of the contract, as grid
	 * data ("page" and "dataList").
	 */
	public Map initAllRentDecorationHouseLineInitData(RentSignningVO vo) throws BfpException {
		List list = query().findByHQL("from RentDecorationHouseLineVO line where line.parent.rentVoucherId.oid=? "
				+ "and line.parent.status=3", new Object[] { vo.getOid() });
		String[][] titles = { { "building", "楼栋" }, { "houseID", "房号" }, { "money", "装修金额" },
				{ "dealDate", "办理日期" }, { "remark", "备注" } };
		List<Map> rows = new ArrayList<Map>();
		if (list != null) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				RentDecorationHouseLineVO line = (RentDecorationHouseLineVO) it.next();
				Object[] values = { line.getBuilding(), line.getHouseID(), line.getMoney(), line.getDealDate(),
						line.getRemark() };
				rows.add(gridRow(line.getOid(), titles, values, "AllRentDecorationHouseLine"));
			}
		}
		Map datas = new LinkedHashMap();
		datas.put("page", page(rows.size()));
		datas.put("dataList", rows);
		return datas;
	}

	/**
	 * 合同应收款列表: the receivables of the contract ("lists": maps with inexP, the expense
	 * property of the fee, and shouldPayment) and their "page".
	 */
	public Map initReceivableMoneyListInitData(RentSignningVO vo) throws BfpException {
		List rs = query().findBySQL("select rec.foid, convert(varchar(10),rec.freceivingDate,120), isnull(rec.frecivingMoney,0), "
				+ "isnull(rec.fReduceMoney,0), isnull(money.finExpenseProperty,-1), money.FNAME "
				+ "from TRECEIVABLEMONEY rec left join TFEESTANDARDDEFINE st on rec.ffeeStandard=st.fOid "
				+ "left join TMoneyName money on money.foid=st.ffeeName "
				+ "where rec.entityOId=? and isnull(rec.fremark,'')<>'待删除' order by rec.freceivingDate",
				new Object[] { vo.getOid() });
		List<Map> lists = new ArrayList<Map>();
		if (rs != null) {
			for (Iterator it = rs.iterator(); it.hasNext();) {
				Object row = it.next();
				List cols = row instanceof Object[] ? java.util.Arrays.asList((Object[]) row) : (List) row;
				Map item = new HashMap();
				item.put("oid", cols.get(0));
				item.put("shouldPayDate", cols.get(1));
				item.put("shouldPayment", NumberUtils.getBD(cols.get(2)));
				item.put("reducedMoney", NumberUtils.getBD(cols.get(3)));
				item.put("inexP", Integer.valueOf(((Number) cols.get(4)).intValue()));
				item.put("money", cols.get(5));
				lists.add(item);
			}
		}
		Map datas = new LinkedHashMap();
		datas.put("page", page(lists.size()));
		datas.put("lists", lists);
		return datas;
	}

	private static Page page(int total) {
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		page.setTotalNumber(total);
		page.autoCalculate();
		return page;
	}

	/**
	 * One grid row: oid, the column values by property and the addInfo.initData column list that
	 * the log handling reads (propertyPath, addInfo.valueString).
	 */
	private static Map gridRow(String oid, String[][] titles, Object[] values, String mClassCode) {
		Map data = new LinkedHashMap();
		data.put("oid", oid);
		data.put("oprStatus", "0");
		Collection initDatas = new ArrayList();
		for (int i = 0; i < titles.length; i++) {
			String v = values[i] == null ? "" : values[i].toString();
			data.put(titles[i][0], v);
			Map addInfo = new HashMap();
			addInfo.put("valueString", v);
			addInfo.put("index", Integer.valueOf(i));
			addInfo.put("hidden", Boolean.FALSE);
			Map column = new HashMap();
			column.put("addInfo", addInfo);
			column.put("propertyPath", titles[i][0]);
			column.put("label", titles[i][1]);
			initDatas.add(column);
		}
		Map addInfo = new HashMap();
		addInfo.put("initData", initDatas);
		addInfo.put("mClassCode", mClassCode);
		data.put("addInfo", addInfo);
		return data;
	}
}
