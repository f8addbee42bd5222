/*
 * Declares the subscription-voucher domain contract on top of IPVoucherWithAttachmentDomain. It
 * covers lookups keyed by a room, a status update by oid, a recomputation of the paid amount, and
 * project-scoped report queries. Most results are raw Collection, List or Object[], so callers
 * must cast the elements themselves.
 */
package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public interface ISubscribeVDomain extends IPVoucherWithAttachmentDomain {
    /**
     * Returns a raw Collection for the room, whereas findByRoom returns a single SubscribeVVO.
     */
    public Collection getSubscribesOnRoom(RoomVO room)throws BfpException;

    /**
     * 根据房间查询认购单
     */
    public SubscribeVVO findByRoom(RoomVO room) throws BfpException;

    /**
     * 更新认购单状态。
     *
     * @param newStatus short
     * @param oid String
     */
    public void updateSubscribeStatus(short newStatus, String oid)throws
            BfpException;

    /**
     * Returns a raw List, so the element type is not fixed by the signature.
     */
    public List findCancelVByRoom(RoomVO vo) throws BfpException;

    //根据认购单付款计划生成的收款计划及收款单信息，计算已收款，更新认购单

    public void updatePayedAmount(SubscribeVVO vo) throws BfpException;

    /**
     * Comes as three overloads that narrow by project, then by a start date, then by an end date.
     * The dates are java.sql.Date, not java.util.Date.
     */
    public  Object[] getPlanContactInfo(ProjectVO voPrj)throws BfpException;
    public Object[] getPlanContactInfo(ProjectVO voPrj,Date dateFrom) throws
            BfpException;
    public Object[] getPlanContactInfo(ProjectVO voPrj,Date dateFrom,Date dateTo)throws BfpException;



    /**
     * Follows the same project, start and end overload pattern and returns an untyped Object
     * array.
     */
    public Object[] getSubscribeVInfo(ProjectVO voPrj) throws BfpException;
    public Object[] getSubscribeVInfo(ProjectVO voPrj,Date dateFrom)throws
            BfpException;
    public Object[] getSubscribeVInfo(ProjectVO voPrj,Date dateFrom,Date dateTo)throws BfpException;

    /**
     * Follows the same three-step overload pattern, with Object array results.
     */
    public Object[] getExceedSubscribeInfo(ProjectVO voPrj)throws BfpException;
    public Object[] getExceedSubscribeInfo(ProjectVO voPrj,Date dateFrom)throws BfpException;
    public Object[] getExceedSubscribeInfo(ProjectVO voPrj,Date dateFrom,Date dateTo)throws BfpException;

    /**
     * Follows the same overload pattern but returns a raw List instead of an array.
     */
    public List getExceedSubscribeAlert(ProjectVO voPrj)throws BfpException;
    public List getExceedSubscribeAlert(ProjectVO voPrj,Date dateFrom)throws BfpException;
    public List getExceedSubscribeAlert(ProjectVO voPrj,Date dateFrom,Date dateTo)throws BfpException;

    /**
     * Takes three string identifiers rather than a voucher object and returns the amount as a
     * BigDecimal.
     */
    BigDecimal calPayedAmount(String idAble, String idCliams, String idEntry) throws BfpException;
}
