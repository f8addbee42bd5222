/*
 * Saves and validates centralized choose-house vouchers, on which a buyer picks a room during a
 * timed opening. beforeSave runs a chain of checks: the project's pricing rule, room status, an
 * active building setting that covers the creation time, customer data, room locks held by other
 * vouchers, and whether a linked reservation is already used. writeValidate creates or updates the
 * sale opportunity and customer, sends an instant message, closes the reservation and notifies
 * rimCustomer. unWriteValidate reverses the reservation close and removes the electronic opening
 * record. cancelHouse sets a room's status-3 vouchers to status 8 directly.
 */
package org.evlaren.salemangement.choosehousemanagement.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.domain.FollowTypeDomain;
import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.domain.CustomerDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.webservice.domain.RIMChooseHouseDomain;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCustomerDomain;
import org.evlaren.projectmanagement.constant.RoomLockTypeCon;
import org.evlaren.projectmanagement.crm.domain.RoomDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;

public class CentralizedChooseHouseDomain extends PGeneralVoucherDomain implements
		ICentralizedChooseHouseDomain {

	public static final String CANCELHOUSE = "cancelHouse";
	
	
	@SuppressWarnings("unchecked")
	@Override
	protected void beforeSave(IBfpValueObject valueObject)
			throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) valueObject;

		// 是否可购买
		ProjectSaleParameterVO projectParameterVO = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo
				.getProject().getOid());
		// The price check applies only when sale parameters exist and forbid selling unpriced
		// rooms; then a room without a price table oid is rejected. When no parameters are found,
		// the check is skipped.
		if (projectParameterVO != null && !projectParameterVO.isUnPricingAllowSale()) {
			if (StringUtils.isEmpty(vo.getRoom().getPriceTableOid()))
				throw new BfpException(vo.getRoom().getName() + "-尚未报价，不能选房，请核实！");
		}

		// 是否已售状态
		if (vo.getRoom() != null && vo.getRoom().getRoomStatus() != 2)
			throw new BfpException(vo.getRoom().getName() + "销售状态【已售】，不能选房，请核实！");

		
		// 判断楼盘选房设置是否存在且有效且是在有效时间段内
		String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getCreateTime());
		// Timestamps are compared as yyyy-MM-dd HH:mm:ss strings, start inclusive and end
		// exclusive, against the voucher's creation time rather than the current clock. For
		// example, a voucher created exactly at FENDDATE finds no row and is rejected.
		List lists = this.getBfpDao().findBySQL(
				"select foid from TCHOOSEHOUSESETTING where fbuilding='" + escapeLiteral(vo.getRoom().getBuilding().getOid()) + "'"
				+ " and FVALID=1 and FSTARTDATE<='"+currentTime+"' and FENDDATE>'"+currentTime+"'");
		if(lists.size() == 0){
			throw new BfpException("集中选房设置已停止启用或者选房时间已超出设置的集中选房时间,请核实!");
		}
		
		// 如果保存提交选房单时，客户信息未带出，先校验客户信息
		if (vo.getSaleOpporunity() == null && vo.getRowNumber() == null) {
			CustomerDomain customerDomain = (CustomerDomain)this.getDomain("Customer");
			
			// 客户手机号是否存在
			if( StringUtils.isNotEmpty(vo.getOfficeTel()) ) {
				// The phone is trimmed before the check and stays trimmed on the voucher, so the
				// stored value is the one that was checked.
				vo.setOfficeTel(vo.getOfficeTel().trim());
				customerDomain.checkOfficeTel(vo.getOfficeTel());
			}
			
			// 客户证件是否存在
			if (vo.getCredentialType() != null && "身份证".equals(vo.getCredentialType().getName())) {
				if( StringUtils.isNotEmpty(vo.getCredentialCode()) ){
					vo.setCredentialCode(vo.getCredentialCode().trim());
					customerDomain.checkCertificateID(vo.getCredentialCode());
				}
			}

			// 客户姓名手机号是否有效
			CustomerVO customer = new CustomerVO();
			// A fresh CustomerVO with a null oid carries the voucher's company, project, phone,
			// certificate and name into the sale-parameter customer check.
			customer.setOid(null);
			customer.setCompany(vo.getCompany());
			customer.setProject(vo.getProject());
			customer.setOfficeTel(vo.getOfficeTel());
			customer.setCertificateID(vo.getCredentialCode());
			customer.setName(vo.getCustomerName());
			customerDomain.checkCustomerBySaleParameterSet(customer, vo.getCompany().getOid(), null, 
					customer.getName(), customer.getOfficeTel(), null, null, customer.getCertificateID());
		}
		
		// 房屋锁定校验
		{
			// Counts active (status 3) lock lines on the room per lock type, leaving out locks
			// held by this voucher so that its own lock does not block it. Only the first group
			// returned is examined.
			String sql = "select COUNT(fOid) count, flockType lockType from TROOMLOCKLINE where fstatus = 3  and fParent = '"
					+ escapeLiteral(vo.getRoom().getOid()) + "' and FlockVoucherOid <> '" + escapeLiteral(vo.getOid()) + "' group by flockType";
			List result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				Integer count = (Integer) item.get("count");
				Integer lockType = (Integer) item.get("lockType");
				if (count > 0)
					throw new BfpException(vo.getRoom().getName() + "因为" + RoomLockTypeCon.getNameByKey(lockType.shortValue())
							+ "而被锁定, 不允许选房操作, 请核实!");
			}
		}
		
		// 若是预约关联新增
		if( vo.getRowNumber() != null ){
			// 校验是否已经选房
			String sql = "select COUNT(chooseHouse.FOid) count, room.fName roomName"
					+ " from TCENTRALIZEDCHOOSEHOUSE chooseHouse left join TROOM room on room.fOid = chooseHouse.froom"
					+ " where chooseHouse.fstatus in (2,3) and FROWNUMBER = '" + escapeLiteral(vo.getRowNumber().getOid()) + "' "
					+ "and chooseHouse.foid <> '"+escapeLiteral(vo.getOid())+"' group by room.fName";
			// Looks for other choose-house vouchers at status 2 or 3 on the same reservation,
			// grouped by room name so that the message can name the room.
			List result = getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				Integer count = (Integer) item.get("count");
				String roomName = (String) item.get("roomName");
				
				// 客户在线开盘选房单不做校验，且不关联预约，直接走正常流程
				if (count > 0) {
					// A voucher whose remark is exactly 客户在线开盘选房 is detached from the reservation
					// instead of being rejected. The null reservation then skips the sale-voucher
					// check below and the reservation close in writeValidate.
					if (!"客户在线开盘选房".equals(vo.getRemark())) {
						throw new BfpException("该预约客户" + vo.getRowNumber().getCustomer().getCustomer() + "已经预约选房" + roomName + ","
								+ " 请核实!");
					} else {
						vo.setRowNumber(null);
					}
				}
				
			}
			
			if (vo.getRowNumber() != null) {
				// 校验预约是否已生成销售单据
				sql = "select COUNT(sub.fOid) count, sub.fsaleVoucherType type, room.fName roomName"
						+ " from TSUBSCRIBEV sub, TROOM room"
						+ " where sub.FROOM = room.fOid and sub.fStatus in (2,3) "
						+ "and sub.fSrcVoucherOid = '" + escapeLiteral(vo.getRowNumber().getOid()) + "'"
						+ " group by fsaleVoucherType, room.fName";
				// Rejects the save when the reservation is already the source of a subscription
				// voucher at status 2 or 3; the message names that voucher's sale type and room.
				result = getBfpDao().findBySQLMap(sql, null);
				if (result != null && !result.isEmpty()) {
					Map item = (Map) result.get(0);
					Integer count = (Integer) item.get("count");
					Integer type = (Integer) item.get("type");
					String roomName = (String) item.get("roomName");
					if (count > 0)
						throw new BfpException("该预约客户" + vo.getRowNumber().getVoucherID() + "已经"
								+ SaleVoucherTypeCon.getName(type.shortValue()) + roomName + ","
								+ " 请核实!");
				}
			}
		}

		super.beforeSave(valueObject);
	}

	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {

		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) valueObject;
		// The oldRoom add-info marks a room that this voucher no longer uses; its lock for this
		// voucher's oid is released (type 0) before the base temp save.
		if (vo.getAddInfo("oldRoom") != null && !"".equals(vo.getAddInfo("oldRoom"))) {
			RoomDomain roomDomain = (RoomDomain) this.getDomain("Room");
			roomDomain.removeRoomUnLock((String) vo.getAddInfo("oldRoom"), vo.getOid(), (short) 0);
		}
		return super.tempSave(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) valueObject;

		if (vo.getAddInfo("oldRoom") != null && !"".equals(vo.getAddInfo("oldRoom"))) {
			RoomDomain roomDomain = (RoomDomain) getDomain("Room");
			roomDomain.removeRoomUnLock((String) vo.getAddInfo("oldRoom"), vo.getOid(), (short) 0);
		}

		// Without a sale opportunity, a new one is built and saved, carrying a new customer.
		// Otherwise the existing customer's name, phones, certificate and address are overwritten
		// with the voucher's values.
		if (vo.getSaleOpporunity() == null) {
			SaleOpporunityVO saleVO = createSaleOpporunity(vo);
			saleVO = (SaleOpporunityVO) getSaleOpporunityDomain().save(saleVO);
			vo.setSaleOpporunity(saleVO);
		} else {
			CustomerVO customer = vo.getSaleOpporunity().getCustomer();
			this.getBfpDao().updatePropertiesByPrimaryKey("CustomerVO",
					new String[] { "name", "officeTel", "spareTel", "certificateType", "certificateID", "address" },
					new Object[] { vo.getCustomerName(), vo.getOfficeTel(), vo.getBackupTel(), vo.getCredentialType(),
							vo.getCredentialCode(), vo.getAddress() }, customer.getOid());
		}

		// 消息服务
		String content = "恭喜" + vo.getCustomerName() + ", 电话号码 "
				+ vo.getSaleOpporunity().getCustomer().getOfficeTel() + "选中" + vo.getRoom().getName();
		// The message text reads the phone from the sale opportunity's customer, so it relies on
		// the sale opportunity set just above. The payload carries the room oid with roomStatus 1.
		MessageCenter.sendInstantMessage(this.getUser(), null, "/action", "", content, "xsdp", CollectionUtils.map().put(
				"roomOid", vo.getRoom().getOid()).put("roomStatus", "1").get());

		// 关闭预约
		if (vo.getRowNumber() != null) {
			// Closes the reservation with status 8 and closeType 7, recording this voucher's oid
			// and class code. The unsubscribe date is today's date, built into the HQL as a
			// yyyy-MM-dd literal.
			this.getBfpDao().executeByHQL(
					"update RowNumberVO vo set vo.status=" + 8 + ",vo.closeType="
							+ 7 + ",vo.closeVoucherOid=?,vo.closeVoucherClassCode=?,vo.unsubscribeDate='"
							+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "' where vo.oid=?",
					new Object[] { vo.getOid(), vo.getMClassCode(), vo.getRowNumber().getOid() });
		}

		super.writeValidate(valueObject);

		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleChooseHouseChange(vo, true);
	}
	
	
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		// Unlike writeValidate, the base logic runs first here, before the reservation is
		// reopened.
		super.unWriteValidate(valueObject);
		
		CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO) valueObject;
		// 开启预约
		if (vo.getRowNumber() != null) {
			// Undoes the reservation close from writeValidate: status 3, closeType -1 and the
			// close fields cleared.
			this.getBfpDao().executeByHQL(
					"update RowNumberVO vo set vo.status=" + 3
							+ ",vo.closeType=-1,vo.closeVoucherOid=null,vo.closeVoucherClassCode=null,vo.unsubscribeDate=null where vo.oid=?",
					new Object[] { vo.getRowNumber().getOid() });
		}
		// 删除电子开盘
		RIMChooseHouseDomain rimChooseHouseDomain = (RIMChooseHouseDomain) this.getDomain("rimChooseHouse");
		// Keyed by this voucher's own oid, so only its electronic opening record is removed.
		Map<String, String> conds = new HashMap<String, String>();
		conds.put("oid", vo.getOid());
		rimChooseHouseDomain.removeEKaiPanChooseHouseVoucher(conds);
		
		RIMCustomerDomain rimCustomerDomain = (RIMCustomerDomain) this.getDomain("rimCustomer");
		rimCustomerDomain.handleChooseHouseChange(vo, false);
	}

	
	
	
	/**
	 * Builds an unsaved sale opportunity at status 3, with a new oid and this voucher as its
	 * source. The visit follow type is its obtain type, and the voucher date is its first date.
	 * The current user's staff becomes the salesperson only when that staff is a member of a sale
	 * group for this project and company. A new customer built from the voucher fields is attached
	 * as the Customer add-info.
	 */
	private SaleOpporunityVO createSaleOpporunity(CentralizedChooseHouseVO vo) throws BfpException {
		SaleOpporunityVO saleVO = new SaleOpporunityVO();
		saleVO.setStatus((short) 3);
		saleVO.setOprStatus((short) 1);

		saleVO.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		saleVO.setSrcVoucherOid(vo.getOid());
		saleVO.setSrcVoucherID("CentralizedChooseHouse");

		saleVO.setOpporunityType((short) 1);
		saleVO.setOpporunitySalePhase((short) 1);

		// 选房日期作为商机首次日期
		saleVO.setFirstDate(vo.getVoucherDate());

		FollowTypeVO followTypeVO = ((FollowTypeDomain) this
				.getDomain("FollowType")).findVisitFollowType();
		saleVO.setObtainType(followTypeVO);

		// 销售人员
		if (this.getUser().getStaff() != null) {
			String sql = "select COUNT(*) count from TSALEGROUPMEMBERLINE line, TSALEGROUP parent "
					+ "where line.fParent = parent.fOid and FPROJECTSTAFF = '" + escapeLiteral(this.getUser().getStaff().getOid())
					+ "' and parent.FPROJECT = '" + escapeLiteral(vo.getProject().getOid()) + "' and parent.fCompanyOid = '"
					+ escapeLiteral(vo.getCompany().getOid()) + "'";
			List result = this.getBfpDao().findBySQLMap(sql, null);
			if (result != null && !result.isEmpty()) {
				Map item = (Map) result.get(0);
				// With a zero count, or when the user has no staff, the sales field is left unset.
				if ((Integer) item.get("count") > 0) {
					saleVO.setSales(this.getUser().getStaff());
				}
			}
		}

		// 客户
		CustomerVO customer = new CustomerVO();
		customer.setOid(ObjectIdGenerator.generateId(getConnection()));
		customer.setOprStatus((short) 1);
		customer.setCompany(vo.getCompany());
		customer.setProject(vo.getProject());

		customer.setCustomerType(vo.getCustomerType());
		customer.setName(vo.getCustomerName());
		customer.setOfficeTel(vo.getOfficeTel());
		customer.setSpareTel(vo.getBackupTel());
		customer.setCertificateType(vo.getCredentialType());
		customer.setCertificateID(vo.getCredentialCode());
		customer.setAddress(vo.getAddress());

		saleVO.setAddInfo("Customer", customer);

		return saleVO;
	}

	/**
	 * The login number is set on the domain on each call, before the sale opportunity is saved
	 * through it.
	 */
	private SaleOpporunityDomain getSaleOpporunityDomain() throws BfpException {
		SaleOpporunityDomain domain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");
		domain.setLoginNo(this.getLoginNo());
		return domain;
	}

	/**
	 * 取消选房
	 * @param roomOid
	 * @throws BfpException
	 */
	public void cancelHouse(String roomOid) throws BfpException{
		// Every voucher on the room at status 3 becomes status 8, with the current time and the
		// user's staff. This runs as a single HQL update without the voucher hooks, so the
		// reservation and the rim domains are not touched. Rooms with no status-3 voucher are left
		// unchanged.
		this.getBfpDao().executeByHQL("update CentralizedChooseHouseVO vo set vo.cancelDate = ?, vo.status = ?, vo.cancelPerson = ? where vo.room.oid = ? and vo.status = "
				+3, 
				new Object[]{new Timestamp(System.currentTimeMillis()), (short) 8, this.getUser().getStaff(), roomOid});
	}
	
}
