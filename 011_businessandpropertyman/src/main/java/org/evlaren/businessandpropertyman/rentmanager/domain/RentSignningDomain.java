package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * Rent signing voucher domain. Saving and attachment handling are inherited from the parent class.
 * The constants below are fixed string values.
 */
public class RentSignningDomain extends PVoucherWithAttachmentDomain implements IRentSignningDomain {
    /**
     * 根据房间借合同查询房间信息
     * {@value}
     */
    public static final String FINDHOUSEBYRENTAREA="findHouseByRentArea";
    /**
     * 设置租赁合同数值
     * {@value}
     */
    public static final String SETHOUSEDETAILAREA="setHouseDetailArea";
    /**
     * 根据房间借合同判断房间是否生活用房
     * {@value}
     */
    public static final String ISRENTLIVING="isRentLiving";
    /**
     * 根据合同检查是否重签
     * {@value}
     */
    public static final String CHECKRENTSIGNNINGMONEY="checkRentSignningMoney";
    /**
     * 根据房间借合同查询合同信息
     * {@value}
     */
    public static final String FINDRENTCONTRACTBYROOM="findRentContractByRoom";
    /**
     * 计算合同分期
     * {@value}
     */
    public static final String caculateReceiveMoney="caculateReceiveMoney";
    /**
     * {@value}
     */
    public static final String FINDRENTSIGNREVERSE="findRentSignReverse";
    /**
     * {@value}
     */
    public static final String FINDRENTSIGNRELET="findRentSignRelet";
    /**
     * 计算合同分期
     * {@value}
     */
    public static final String caculateReceiveMoneyLiving="caculateReceiveMoney";


    /**
     * Adds no checks of its own, so the parent's beforeSave runs unchanged.
     */
    @Override
    protected void beforeSave(IBfpValueObject vo) throws BfpException {
            // Keep this call, or the parent's pre-save steps are skipped.
            super.beforeSave(vo);
    }
}
