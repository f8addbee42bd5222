/*
 * Keeps a room's status in step with reservation vouchers as they are saved, removed or cancelled,
 * and counts or lists a project's vouchers in status 1 whose end date falls in a date range. Save,
 * remove and cancel set the room status through the room domain, which is looked up by the class
 * code of a new RoomVO. The count and alert methods share one pattern: null bounds become fixed
 * dates, equal bounds match one end date exactly, and other bounds match an inclusive range. The
 * shorter overloads pass a null start and, if needed, the current date as the end.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.ReserveVoucherVO;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 认购单据Domain实现类,负责认购单据保存、删除时的房间状态维护及超期认购单统计
 */
public class ReserveVoucherDomain extends PGeneralVoucherDomain implements
		IReserveVoucherDomain {


	@Override
	protected void beforeSave(IBfpValueObject vo) throws BfpException {
		ReserveVoucherVO rv = (ReserveVoucherVO) vo;
		RoomVO room = rv.getRoom();
		// The default of 3 means any voucher status other than 1 or 2 also sets room status 3.
		short roomStatus = 3;
		// 认购单状态1对应房间状态3,状态2对应房间状态2
		if (rv.getReserveVoucherStatus() == 1) {
			roomStatus = 3;
		} 
		else if (rv.getReserveVoucherStatus() == 2) {
			roomStatus = 2;
		}

		// The room is updated before the parent hook runs, so if the room update throws,
		// super.beforeSave is never reached.
		getRoomDomain().updateRoomStatus(room, roomStatus);
		super.beforeSave(vo);
	}

	@Override
	protected void beforeRemove(IBfpValueObject vo) throws BfpException {
		ReserveVoucherVO rv = (ReserveVoucherVO) vo;
		RoomVO room = rv.getRoom();
		// Removal always sets room status 2, whatever status the voucher had.
		getRoomDomain().updateRoomStatus(room, (short) 2);
		super.beforeRemove(vo);
	}

	private IRoomDomain getRoomDomain() throws BfpException {
		// The room domain is looked up with the class code of a new RoomVO, so no stored room is
		// needed for the lookup.
		String roomMClassCode = new RoomVO().getMClassCode();
		return (IRoomDomain) getDomain(roomMClassCode);
	}

	/**
	 * 返回超过指定日期段内发放的认购单个数
	 * 
	 * @param projectVO 项目
	 * @param startExceedDate 起始日期
	 * @param endExceedDate 结束日期
	 * @return 返回超过指定日期段内发放的认购单个数，结果数组的第一个元素为满足条件的所有认购单个数
	 * @throws BfpException
	 */
	@Override
	public Object[] getExceedReserveInfo(ProjectVO projectVO,
			Date startExceedDate, Date endExceedDate) throws BfpException {

		// 如果不指定起始日期,则从1980-01-01开始统计
		// 如果不指定结束日期,则直至2050-12-31
		try {
			// A null start or end is replaced by a fixed parsed date, so the query always has both
			// bounds. A parse failure is printed and rethrown as a BfpException that keeps only
			// the message.
			startExceedDate = startExceedDate == null ? 
					HDateTime
					.parseDate("1980-01-01", "yyyy-MM-dd") : startExceedDate;
			endExceedDate = endExceedDate == null ? 
					HDateTime
					.parseDate("2050-12-31", "yyyy-MM-dd") : endExceedDate;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		}
		
		List temp = null;
		StringBuffer hql = new StringBuffer(
				"select count(*) from ReserveVoucherVO vo where vo.project=? and vo.reserveVoucherStatus=?");
		// Equal bounds give a query with three parameters and "vo.endDate=?". Different bounds
		// give four parameters and a range that includes both ends.
		if (startExceedDate.equals(endExceedDate)) {
			hql.append(" and vo.endDate=?");
			temp = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO,
																	  new Short((short) 1),
																	  startExceedDate});
		} else {
			hql.append(" and vo.endDate>=? and vo.endDate<=?");
			temp = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO,
																	  new Short((short) 1),
																	  startExceedDate,
																	  endExceedDate	});
		}
		
		Object[] result = new Object[1];
		
		// count(*) gives one row, and it is read through Number.intValue, so any numeric type the
		// DAO returns works. A null or empty list gives 0, and the array always has exactly one
		// element.
		if (temp != null && temp.size() > 0) {
			//[0]所有认购单个数
			result[0] = ((Number)temp.get(0)).intValue();
		} else {
			result[0] = 0;
		}
		return result;
	}

	/**
	 * 返回超过指定日期段内还保留发放的认购单个数
	 * 此方法的语义上,如果不指定起始日期,则从1980-01-01开始统计到结束日期
	 * @param projectVO
	 * @param exceedDate
	 * @return 返回超过指定日期内发放的认购单信息，结果数组的第一个元素为满足条件的所有认购单个数
	 * @throws BfpException
	 */
	@Override
	public Object[] getExceedReserveInfo(ProjectVO projectVO, Date exceedDate)
			throws BfpException {

		// The start becomes the fixed earliest date. If exceedDate is also null, the end becomes
		// the fixed latest date.
		return getExceedReserveInfo(projectVO, null, exceedDate);
	}

	/**
	 * 返回截至到当前还保留发放的认购单个数
	 * 此方法的语义上认为从1980-01-01开始统计到当前
	 * @param projectVO
	 * @return 返回超过指定日期内发放的认购单的个数，结果数组的第一个元素为满足条件的所有认购单个数
	 * @throws BfpException
	 */
	@Override
	public Object[] getExceedReserveInfo(ProjectVO projectVO)
			throws BfpException {

		// The current time is wrapped in a java.sql.Date and used as the end bound.
		return getExceedReserveInfo(projectVO, new Date(System
				.currentTimeMillis()));
	}

	/**
	 * 返回满足条件的认购单提醒信息
	 * 
	 * @param projectVO
	 *            项目
	 * @param startExceedDate
	 *            起始日期
	 * @param endExceedDate
	 *            结束日期
	 * @return 返回超过指定日期段内发放的认购单信息，格式为List<Object[]>，每个元素为一条认购单记录，
	 * [0]为编号,[1]为包含认购单单号,房号,开始日期,截至日期的提醒内容；无记录时返回null
	 */
	@Override
	public List getExceedReserveAlert(ProjectVO projectVO, Date startExceedDate,
			Date endExceedDate) throws BfpException {

		// 如果不指定起始日期,则从1980-01-01开始统计
		// 如果不指定结束日期,则直至2050-12-31
		try {
			startExceedDate = startExceedDate == null ? 
					HDateTime
					.parseDate("1980-01-01", "yyyy-MM-dd") : startExceedDate;
			endExceedDate = endExceedDate == null ? 
					HDateTime
					.parseDate("2050-12-31", "yyyy-MM-dd") : endExceedDate;
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage());
		}

		List temp = null;
		// The order of the selected columns sets the indexes read below: oid, voucher number, room
		// code, start date, end date.
		StringBuffer hql = new StringBuffer(
			"select vo.oid,vo.voucherID,vo.room.code,vo.startDate,vo.endDate from ReserveVoucherVO vo" +
			" where vo.project=? and vo.reserveVoucherStatus=?");
		
		if (startExceedDate.equals(endExceedDate)) {
			hql.append(" and vo.endDate=?");
			temp = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO,
																	  new Short((short) 1),
																	  startExceedDate});
		} else {
			hql.append(" and vo.endDate>=? and vo.endDate<=?");
			temp = getBfpDao().findByHQL(hql.toString(), new Object[]{projectVO,
																	  new Short((short) 1),
																	  startExceedDate,
																	  endExceedDate });
		}
		// Callers get null rather than an empty list when no voucher matches.
		if (temp != null && temp.size() > 0) {
			List result = new ArrayList();
			for (int i = 0; i < temp.size(); i++) {
				Object[] values = (Object[]) temp.get(i);
				//[0]编号,[1]认购单单号,[2]房号,[3]开始日期,[4]截至日期
				String alterContent = null;
				// Both dates are cast to java.sql.Date and formatted as yyyy-MM-dd inside the
				// alert text.
				alterContent = 
					new StringBuilder("保留单号:").append(values[1]). //保留单号
					append(",房号:").append(values[2]).  //房号
					append(",保留日期:").append(HDateTime.format((Date)values[3], "yyyy-MM-dd")). //保留日期
					append(",截止日期:").append(HDateTime.format((Date)values[4], "yyyy-MM-dd")).toString(); //截止日期
					
				Object[] alertValue = new Object[2];
				// Each alert pair holds the voucher oid next to its text, so callers can reach the
				// record behind the alert.
				alertValue[0] = values[0]; //编号
				alertValue[1] = alterContent; //内容
				result.add(alertValue);
			}
			return result;
		}
		
		return null;
	}

	/**
	 * 返回满足条件的认购单提醒信息
	 * @param projectVO
	 * @param exceedDate
	 * @return 返回超过指定日期内发放的认购单信息，格式为List<Object[]>，每个元素为一条认购单记录，
	 * [0]为编号,[1]为提醒内容；无记录时返回null
	 * @throws BfpException
	 */
	@Override
	public List getExceedReserveAlert(ProjectVO projectVO, Date exceedDate)
			throws BfpException {

		// This delegates like the matching count overload: a null start, and exceedDate as the
		// end.
		return getExceedReserveAlert(projectVO, null, exceedDate);
	}

	/**
	 * 返回满足条件的认购单提醒信息
	 * @param projectVO
	 * @return 返回截至当前的认购单信息，格式为List<Object[]>，每个元素为一条认购单记录，
	 * [0]为编号,[1]为提醒内容；无记录时返回null
	 * @throws BfpException
	 */
	@Override
	public List getExceedReserveAlert(ProjectVO projectVO) throws BfpException {

		return getExceedReserveAlert(projectVO, new Date(System
				.currentTimeMillis()));
	}
	
	public void cancelReserve(ReserveVoucherVO vo) throws BfpException{
		// The voucher is persisted as passed in before the room is set to status 2. This method
		// does not change the voucher's own status.
		getBfpDao().update(vo);
		this.getRoomDomain().updateRoomStatus(vo.getRoom(), (short) 2);
	}
}
