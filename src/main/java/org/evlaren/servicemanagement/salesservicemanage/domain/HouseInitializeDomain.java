/*
 * Handles HouseInitialize vouchers whose lines each reference a room. writeValidate and
 * unWriteValidate share one gate, a workflow activity or a voucher status of 3, and both persist
 * the room on every line that has one, so rooms are written when the voucher is validated and
 * again when that is undone. tempSave stores drafts according to the operation flag. The
 * saveRoomToHouseInitialize overloads insert one row per supplied room by raw SQL.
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
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseInitializeLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseInitializeVO;

public class HouseInitializeDomain  extends PHdVoucherDomain implements IHouseInitializeDomain
{
    /**
     * Logs under HdVoucherDomain's logger name rather than this class's own.
     */
    private Logger logger = Logger.getLogger(HdVoucherDomain.class);

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        HouseInitializeVO hivo = (HouseInitializeVO) valueObject;
        // Outside a workflow only status-3 vouchers touch rooms; e.g. a status-1 draft updates
        // none.
        if ((!this.getActivity().isInProcess() && hivo.getStatus() == 3) || (this.getActivity().isInProcess())) {
            if (hivo.getHouseInitializeLine() != null) {
                RoomVO room;
                HouseInitializeLineVO hilvo;
                Collection<HouseInitializeLineVO> col = hivo.getHouseInitializeLine();
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    hilvo = (HouseInitializeLineVO) iters.next();
                    // Lines with a null room are skipped.
                    if (hilvo.getRoom() != null) {
                        room = hilvo.getRoom();
                        this.getBfpDao().update(room);
                    }
                }
            }
        }
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        // The parent's undo logic runs first, then the same room updates as writeValidate.
        super.unWriteValidate(valueObject);
        HouseInitializeVO hivo = (HouseInitializeVO) valueObject;
        if ((!this.getActivity().isInProcess() && hivo.getStatus() == 3) || (this.getActivity().isInProcess())) {
            if (hivo.getHouseInitializeLine() != null) {
                RoomVO room;
                HouseInitializeLineVO hilvo;
                Collection<HouseInitializeLineVO> col = hivo.getHouseInitializeLine();
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    hilvo = (HouseInitializeLineVO) iters.next();
                    if (hilvo.getRoom() != null) {
                        room = hilvo.getRoom();
                        this.getBfpDao().update(room);
                    }
                }
            }
        }
    }

    public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (valueObject == null)
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        IVoucherVO voucherVO = (IVoucherVO) valueObject;
        // Submit status 0 marks the voucher as a draft before any checks run.
        voucherVO.setSubmitStauts((short) 0);
        //暂存动作的是否可以操作的状态检查
        checkStatus(valueObject);
        setSystemProperty(voucherVO);
        //由Voucher VO提供相关属性的设置
        setVoucherProperty(voucherVO);
        setVoucherProperty(voucherVO);
        // Flag 1 inserts and flag 2 updates, each with status 1; flag 3 deletes; other flags write
        // nothing yet still pass through validation and flag clearing.
        switch (valueObject.getOprStatus()) {
            case 1:
                valueObject.setStatus((short) 1);
                this.getBfpDao().insert(valueObject);
                break;
            case 2:
                //备注等功能 没有修改单据  需要设置状态 不然 提交的时候会检查不通过
                valueObject.setStatus((short) 1);
                this.getBfpDao().update(valueObject);
                break;
            case 3:
                this.getBfpDao().delete(valueObject);
                break;
        }

        //非流程场景下 进行性质有效性的验证
        if (!this.getActivity().isInProcess()) {
            //非工作流场景 单据的有效性验证
            validate(voucherVO);
        }

        // Elapsed milliseconds are end minus start; the message is not built unless info logging
        // is enabled.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                    + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime)
                    + "ms.");
        }
        // 操作标志状态的清理！
        return clearOprStatus(voucherVO);
    }
    /** As HouseInitializeMain asks: the rooms, and a house initialize voucher that it leaves empty. */
    public void saveRoomToHouseInitialize(List<RoomVO> roomList, HouseInitializeVO vo) throws BfpException {
        // Delegates to the one-argument overload, so vo plays no part in the inserted rows.
        saveRoomToHouseInitialize(roomList);
    }

         /**
          * A null or empty list inserts nothing; otherwise each room gets its own insert
          * statement.
          */
         public void saveRoomToHouseInitialize(List<RoomVO> roomList) throws BfpException {
        if (roomList != null && roomList.size() > 0) {
            for (RoomVO rvo : roomList) {
                // The room oid fills both the row id and the house code, status is 3, and handler
                // and gestor take the current staff's name and oid.
                String sql = "insert into tHouseInitialize  (foid,fhouseCode,fstatus,fhandler,fgestor,fcompanyOid,fproject)" +
                        "values(?,?,?,?,?,?,?)";
                this.getBfpDao().executeBySQL(sql, new Object[]
                        {rvo.getOid(), rvo.getOid(), 3,
                                this.getUser().getStaff().getName(), this.getUser().getStaff().getOid()
                                , rvo.getCompany().getOid(), rvo.getProject().getOid()});
            }
        }
    }
}
