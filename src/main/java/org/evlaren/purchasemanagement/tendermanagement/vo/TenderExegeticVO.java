/*
 * Holds a tender evaluation voucher, extending PHDVoucherVO, with a purchase programme, version,
 * end time, template and type code. Its reviewer lines are TenderExegeticLineVO items kept in the
 * base class's line store under "tenderExegeticLine". getStaffs walks those lines and joins the
 * reviewer names into one comma-separated string.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.common.util.StringUtils;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;

public class TenderExegeticVO extends PHDVoucherVO {
	
	public static final String PURCHASEPROGRAMME = "purchaseProgramme";
	private org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO purchaseProgramme;
	public static final String VERSION ="version";
	private int  version;
	
	public static final String ENDTIME= "endTime";
	/**
	 * No default; stays null until set.
	 */
	private Timestamp endTime;
	
	public static final String TEMPLATE= "template";
	
	private String template;
	

	
	
	/**
	 * Returns a raw Collection from the base line store. getStaffs casts each element to
	 * TenderExegeticLineVO, so only that type may be stored here.
	 */
	public Collection getTenderExegeticLine() {
		return super.getLine("tenderExegeticLine");
	}
	public void setTenderExegeticLine(Collection tenderExegeticLine) {
		setLine("tenderExegeticLine",tenderExegeticLine);
	}
	
	public PurchaseProgrammeVO getPurchaseProgramme() {
		return purchaseProgramme;
	}
	public void setPurchaseProgramme(PurchaseProgrammeVO purchaseProgramme) {
		this.purchaseProgramme = purchaseProgramme;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public Timestamp getEndTime() {
		return endTime;
	}
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}
	
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	
	public static final String TENDEREXEGETICTYPE = "tenderExegeticType";
	/**
	 * Defaults to -1 rather than 0, matching TenderExegeticOnlineVO.
	 */
	private short tenderExegeticType = -1;
	public short getTenderExegeticType() {
		return tenderExegeticType;
	}
	public void setTenderExegeticType(short tenderExegeticType) {
		this.tenderExegeticType = tenderExegeticType;
	}
	
	/**
	 * Builds a comma-joined list of reviewer names. For lines named A (status 1), B (status 3),
	 * one with no staff, and C (status 0), the loop appends "A," and "C," and the method returns
	 * "A,C".
	 */
	public String getStaffs() {
        String names = "";
        // A null line collection leaves names empty instead of throwing.
        if (this.getTenderExegeticLine() != null) {
            Iterator it = null;
            TenderExegeticLineVO td = null;
            for (it = this.getTenderExegeticLine().iterator(); it.hasNext();) {
                // This cast throws ClassCastException if the line store holds any other type.
                td = (TenderExegeticLineVO) it.next();
                // Skips lines whose getOprStatus() is 3 and lines with no staff.
                if(td.getOprStatus()!=3 && td.getStaff()!=null){
                	names+=td.getStaff().getName()+",";
                }
            }
        }
        // The trailing comma is cut off only when StringUtils.isEmpty reports names as non-empty,
        // so an empty result is returned unchanged.
        return StringUtils.isEmpty(names)?names:names.substring(0, names.length()-1);
    }
	
	
	
}
