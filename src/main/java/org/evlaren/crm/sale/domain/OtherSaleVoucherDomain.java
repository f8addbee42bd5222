/*
 * Handles other-sale vouchers. Before a voucher is removed, it sets the linked room's status to 2
 * through the room domain and then runs the parent's remove hook.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PGeneralVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.vo.OtherSaleVoucherVO;
import org.evlaren.projectmanagement.crm.domain.IRoomDomain;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class OtherSaleVoucherDomain extends PGeneralVoucherDomain
        implements IOtherSaleVoucherDomain {
    public OtherSaleVoucherDomain() {
    }

    @Override
    protected void beforeSave(IBfpValueObject vo) throws BfpException {
        OtherSaleVoucherVO os = (OtherSaleVoucherVO) vo;
        os.getRoom();
        super.beforeSave(os);
    }

    /**
     * Looks up the room domain by the class code of a new RoomVO and casts it to IRoomDomain.
     */
    private IRoomDomain getRoomDomain() throws BfpException {
        String roomMClassCode = new RoomVO().getMClassCode();
        return (IRoomDomain) getDomain(roomMClassCode);
    }

    //删除其它销售时更新房间销售状态
    @Override
    protected void beforeRemove(IBfpValueObject vo) throws BfpException {
        OtherSaleVoucherVO os = (OtherSaleVoucherVO) vo;
        RoomVO room = os.getRoom();
        // The room status is changed before super.beforeRemove runs, with 2 passed as a short.
        getRoomDomain().updateRoomStatus(room, (short) 2);
        super.beforeRemove(vo);
    }
}
