/*
 * Holds the header of a room reservation voucher: the reservation period, reserving staff member
 * and department, reservation date and name. Its detail rows and attachments are not fields of
 * this class. They are kept in the PHDVoucherVO base through getLine and setLine under the keys
 * "saleRoomReserveLine" and "saleRoomReserveAnnex". getAttachmentProperty reports the same annex
 * key, so the base class's attachment property names the collection that setSaleRoomReserveAnnex
 * fills.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>title:SaleRoomReserve</p>
 */
public class SaleRoomReserveVO extends PHDVoucherVO
{
    public static final String STARTDATE = "startDate";
    /**
     * startDate and endDate are java.sql.Date values stored as given; nothing here checks that the
     * end falls on or after the start.
     */
    private Date startDate;
    public static final String ENDDATE = "endDate";
    private Date endDate;
    public static final String RESERVEMAN = "reserveMan";
    private StaffVO reserveMan;
    public static final String RESERVEDEPARTMENT = "reserveDepartment";
    private DepartmentVO reserveDepartment;
    public static final String RESERVEDATE = "reserveDate";
    private Date reserveDate;

    public static final String RESERVENAME = "reserveName";
    private String reserveName;

    @SuppressWarnings("unchecked")
    public Collection getSaleRoomReserveLine()
    {
        // Returns the raw Collection that the base class keeps under this key; the element type is
        // not enforced, so callers must cast what they read.
        return super.getLine("saleRoomReserveLine");
    }

    public void setSaleRoomReserveLine(Collection saleRoomReserveLine)
    {
        // The key must match the one read in getSaleRoomReserveLine exactly; a different spelling
        // would store the rows under a separate entry that the getter never returns.
        setLine("saleRoomReserveLine", saleRoomReserveLine);
    }

    @SuppressWarnings("unchecked")
    public Collection getSaleRoomReserveAnnex()
    {
        // Reads the attachment rows under the same key that getAttachmentProperty returns.
        return super.getLine("saleRoomReserveAnnex");
    }

    public void setSaleRoomReserveAnnex(Collection saleRoomReserveAnnex)
    {
        setLine("saleRoomReserveAnnex", saleRoomReserveAnnex);
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public StaffVO getReserveMan()
    {
        return reserveMan;
    }

    public void setReserveMan(StaffVO reserveMan)
    {
        this.reserveMan = reserveMan;
    }

    public DepartmentVO getReserveDepartment()
    {
        return reserveDepartment;
    }

    public void setReserveDepartment(DepartmentVO reserveDepartment)
    {
        this.reserveDepartment = reserveDepartment;
    }

    public Date getReserveDate()
    {
        return reserveDate;
    }

    public void setReserveDate(Date reserveDate)
    {
        this.reserveDate = reserveDate;
    }

    public String getReserveName()
    {
        return reserveName;
    }

    public void setReserveName(String reserveName)
    {
        this.reserveName = reserveName;
    }

    @Override
    public String getAttachmentProperty()
    {
        // Must stay equal to the key used by getSaleRoomReserveAnnex and setSaleRoomReserveAnnex;
        // if the two differ, the attachment property no longer names the collection those
        // accessors use.
        return "saleRoomReserveAnnex";
    }
}
