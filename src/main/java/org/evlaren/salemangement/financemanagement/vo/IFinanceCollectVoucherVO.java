package org.evlaren.salemangement.financemanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 收款相关的单据（ e.g. RoomVouchersVO,SaleOpporunityVO etc.）, the interface of the obj
 * that must be implemented by all vo of finance collect .
 */
public interface IFinanceCollectVoucherVO extends IHdVoucherVO
{
    /**
     * Project the voucher belongs to; SaleCostVO narrows this same getter to ProjectVO via a
     * covariant override.
     */
    IProjectVO getProject();

    /**
     * Sales opportunity behind the voucher; SaleFinanceCollectMakeVO exposes a getter with this
     * same signature.
     */
    SaleOpporunityVO getSaleOpporunity();

    /**
     * 客户名称 customer
     */
    String getCustomerName();

    /**
     * 单据所涉及房间
     */
    RoomVO getRoom();

    /**
     * 单据的签创日期
     */
    Date getVoucherSignDate();

    /**
     * 单据金额
     */
    BigDecimal getVoucherAmount();

    /**
     * 销售名称
     */
    String getSaleName();

    /**
     * 单据名称
     */
    String getVoucherName();

    /**
     * 日期名称
     */
    String getDateName();

    /**
     * 金额名称
     */
    String getVoucherAmountName();

    /**
     * 付方类别枚举
     */
    short getCollectType();

    /**
     * 付方名称
     */
    String getPayer();

    /**
     * 付方名称
     */
    String getPayerName();

    /**
     * 付方证件号码
     */
    String getPayerId();

    /**
     * 二维码
     */
    String getQrCode();

    /**
     * 二维码图片
     */
    String getQrCodeImg();
    
    /**
     * 认购协议数字化编号
     */
    String getActivityCode();
    
    /**
     * Payer contact number, read alongside getPayerName and getPayerId.
     */
    String getMobile();
    
    /**
     * Payer postal address, read alongside the other payer fields.
     */
    String getPayerAddress();
}
