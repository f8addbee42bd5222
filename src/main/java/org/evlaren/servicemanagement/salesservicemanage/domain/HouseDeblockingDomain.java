/*
 * Handles HouseDeblocking vouchers whose lines each point at a room. On write validation and on
 * undoing a submit, both gated on a workflow activity or a voucher status of 3, it persists the
 * room of every line that has one. tempSave stores drafts according to the operation flag.
 * saveRoomForHouseDeblocking inserts one row per supplied room by raw SQL and links each row to a
 * source voucher.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseDeblockingLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseDeblockingVO;

public class HouseDeblockingDomain extends PHdVoucherDomain implements IHouseDeblockingDomain {
    /**
     * Logs under HdVoucherDomain's logger name rather than this class's own.
     */
    private Logger logger = Logger.getLogger(HdVoucherDomain.class);

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        HouseDeblockingVO hivo = (HouseDeblockingVO) valueObject;
        // Outside a workflow only status-3 vouchers update their rooms; inside one, every write
        // does.
        if ((!this.getActivity().isInProcess() && hivo.getStatus() == 3) || (this.getActivity().isInProcess())) {
            if (hivo.getHouseDeblockingLine() != null) {
                RoomVO room;
                HouseDeblockingLineVO hilvo;
                Collection<HouseDeblockingLineVO> col = hivo.getHouseDeblockingLine();
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    hilvo = (HouseDeblockingLineVO) iters.next();
                    // Rooms are read through getHouseID, and lines where it is null are skipped.
                    if (hilvo.getHouseID() != null) {
                        room = hilvo.getHouseID();
                        this.getBfpDao().update(room);
                    }
                }
            }
        }
    }

    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        super.unWriteSubmit(valueObject);
        HouseDeblockingVO hivo = (HouseDeblockingVO) valueObject;
        // Applies the same gate and room updates as writeValidate, after the parent's submit undo,
        // so rooms are written on this path too.
        if ((!this.getActivity().isInProcess() && hivo.getStatus() == 3) || (this.getActivity().isInProcess())) {
            if (hivo.getHouseDeblockingLine() != null) {
                RoomVO room;
                HouseDeblockingLineVO hilvo;
                Collection<HouseDeblockingLineVO> col = hivo.getHouseDeblockingLine();
                Iterator iters = col.iterator();
                while (iters.hasNext()) {
                    hilvo = (HouseDeblockingLineVO) iters.next();
                    if (hilvo.getHouseID() != null) {
                        room = hilvo.getHouseID();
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
        // A temporary save marks the voucher as not submitted before any checks run.
        voucherVO.setSubmitStauts((short) 0);
        //暂存动作的是否可以操作的状态检查
        checkStatus(valueObject);
        setSystemProperty(voucherVO);
        //由Voucher VO提供相关属性的设置
        setVoucherProperty(voucherVO);
        setVoucherProperty(voucherVO);
        // Flags 1 and 2 insert or update with status 1; flag 3 deletes; any other value skips the
        // DAO but still validates outside a workflow and clears the flags.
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

        // Elapsed time is end minus start, e.g. 1000 and 1042 ms log 42ms; the message is built
        // only when info logging is enabled.
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                    + ") started at " + startTime + " ended at " + endTime + " total process " + (endTime - startTime)
                    + "ms.");
        }
        // 操作标志状态的清理！
        return clearOprStatus(voucherVO);
}

    /**
     * 保存传入的所有房间数据到房间封解表
     * @param roomList 前台传入的房间集合
     * @throws BfpException 异常
     */
    public void saveRoomForHouseDeblocking(List<RoomVO> roomList,HouseDeblockingVO hvo) throws BfpException {
        // Each room becomes one row with status 3, a new row id, the room oid as the house code
        // and hvo's oid as its source voucher.
        if (roomList != null && roomList.size() > 0) {
            // A null or empty room list inserts nothing; otherwise each room runs its own insert.
            for (RoomVO rvo : roomList) {
               // The eight placeholders bind in column order; handler takes the current staff's
               // name and gestor takes the staff's oid.
               String sql = "insert into tHouseDeblocking  (foid,fhouseCode,fstatus,fhandler,fgestor,fcompanyOid,fproject,fsrcVoucherOid)values(?,?,?,?,?,?,?,?)";

                this.getBfpDao().executeBySQL(sql, new Object[]
                        {StringUtils.gennerateCode(), rvo.getOid(), 3,
                                this.getUser().getStaff().getName(), this.getUser().getStaff().getOid(),
                                rvo.getCompany().getOid(), rvo.getProject().getOid(), hvo.getOid()});
            }
        }
    }

}
