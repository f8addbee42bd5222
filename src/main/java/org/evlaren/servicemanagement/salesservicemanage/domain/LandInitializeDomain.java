/*
 * Handles land-initialization vouchers. On write and on unwrite, each line's room is pushed back
 * to storage through the DAO. tempSave stores a voucher as unsubmitted. saveRoomToLandInitialize
 * inserts one row per room by raw SQL. Outside a running process, write and unwrite touch rooms
 * only when the voucher's status is 3; inside a process they always do, and tempSave calls
 * validate only outside a process.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.LandInitializeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.LandInitializeVO;

public class LandInitializeDomain extends PHdVoucherDomain implements
		ILandInitializeDomain {

    /**
     * Log output goes under the HdVoucherDomain logger category, not under this class.
     */
    private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		LandInitializeVO livo = (LandInitializeVO) valueObject;
		// Outside a process, room updates run only for a voucher whose status is 3, and lines with
		// no room are skipped.
		if (!getActivity().isInProcess()) {
			if (livo.getStatus() == 3) {
					if (livo.getLandInitializeLine() != null) {
						Collection<LandInitializeLineVO> col = livo
								.getLandInitializeLine();

						Iterator iters = col.iterator();
						while (iters.hasNext()) {
							LandInitializeLineVO lilvo = (LandInitializeLineVO) iters
									.next();
							if (lilvo.getRoom() != null) {
								RoomVO room = lilvo.getRoom();
								getBfpDao().update(room);
							}
						}
					}
				}
            }else{

				// Inside a process, every line's room is updated whatever the voucher's status is.
				if (livo.getLandInitializeLine() != null) {
					Collection<LandInitializeLineVO> col = livo
							.getLandInitializeLine();

					Iterator iters = col.iterator();
					while (iters.hasNext()) {
						LandInitializeLineVO lilvo = (LandInitializeLineVO) iters
								.next();
						if (lilvo.getRoom() != null) {
							RoomVO room = lilvo.getRoom();
							getBfpDao().update(room);
						}
					}
				}
            }
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);
		LandInitializeVO livo = (LandInitializeVO) valueObject;
		// Unwrite follows the same rule as write: outside a process only status 3 triggers
		// updates, inside a process they always run. Rooms are saved as the lines carry them, with
		// no status change made here.
		if (!getActivity().isInProcess()) {
			if (livo.getStatus() == 3) {
					if (livo.getLandInitializeLine() != null) {
						Collection<LandInitializeLineVO> col = livo
								.getLandInitializeLine();

						Iterator iters = col.iterator();
						while (iters.hasNext()) {
							LandInitializeLineVO lilvo = (LandInitializeLineVO) iters
									.next();
							if (lilvo.getRoom() != null) {
								RoomVO room = lilvo.getRoom();
								getBfpDao().update(room);
							}
						}
					}
				}
            }else{

				if (livo.getLandInitializeLine() != null) {
					Collection<LandInitializeLineVO> col = livo
							.getLandInitializeLine();

					Iterator iters = col.iterator();
					while (iters.hasNext()) {
						LandInitializeLineVO lilvo = (LandInitializeLineVO) iters
								.next();
						if (lilvo.getRoom() != null) {
							RoomVO room = lilvo.getRoom();
							getBfpDao().update(room);
						}
					}
				}
            }

	}


    //临时保存单据
    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException
    {
		long startTime = System.currentTimeMillis();
		if(valueObject == null)
		{
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		IVoucherVO voucherVO = (IVoucherVO)valueObject;
		// Submit status 0 marks the voucher as not submitted before it is stored.
		voucherVO.setSubmitStauts((short) 0);
        checkStatus(valueObject);
		this.setSystemProperty(voucherVO);
		this.setVoucherProperty(voucherVO);
		this.setVoucherProperty(voucherVO);
		// Operation status picks the DAO call: 1 inserts and 2 updates, both forcing status 1, and
		// 3 deletes. Any other value writes nothing but still runs validation and logging.
		switch(valueObject.getOprStatus())
		{
		case 1 :
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			break;
		case 2 :
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			break;
		case 3 :
			getBfpDao().delete(valueObject);
			break;
		default:;
		}
        //修改相应房屋状态
		if(!getActivity().isInProcess())
		{
            // validate runs only outside a process, and only after the voucher has been stored.
            validate(voucherVO);
        }

        if(logger.isInfoEnabled())
		{
			long endTime = System.currentTimeMillis();
			logger.info((new StringBuilder("Param(BfpValueObject=")).append(valueObject.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
		}
		return clearOprStatus(voucherVO);
    }

	/*
	 * 将传入的房屋添加到土地初始化表中
	 */
	public void saveRoomToLandInitialize(List<RoomVO> roomList)
            throws BfpException {
		// A null or empty list inserts nothing; otherwise one INSERT is issued per room.
		if(roomList!=null && roomList.size()>0){
		for(RoomVO rvo : roomList ){
				String sql = "insert into tLandInitialize  (foid,fhouseCode,fstatus,fhandler,fgestor,fcompanyOid,fproject)"
						+ "values(?,?,?,?,?,?,?)";
				// The room oid fills both foid and fhouseCode, and status is fixed at 3. Handler
				// and gestor take the current staff's name and oid. A room whose company or
				// project is null throws before its row is inserted.
				getBfpDao().executeBySQL(
						sql,
						new Object[] { rvo.getOid(), rvo.getOid(),
								3,
								getUser().getStaff().getName(),
								getUser().getStaff().getOid(),
								rvo.getCompany().getOid(),
								rvo.getProject().getOid() });
			}
		}
	}

}
