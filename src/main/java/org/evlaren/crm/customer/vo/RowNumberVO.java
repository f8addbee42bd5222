/*
 * Holds a row-number voucher: the customer's sale opportunity, contact and certificate details,
 * fees and refund figures, close details, and two line collections (sale lines and equity holders)
 * kept by the PHDVoucherVO superclass. A group of derived getters re-exposes these fields under
 * generic payer, voucher and amount names for the IFinanceCollectVoucherVO side, together with
 * fixed labels and codes. autoWriteSaleInfo reads the sale lines and rewrites saleDesc and
 * saleGroupDesc, and in some cases sales and salesGroup. It must therefore run after the sale
 * lines are set and before those fields are read. The owner getters read only equity lines whose
 * oprStatus is not 3.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.crm.crm_basedata.vo.BatchNumberVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.salemangement.financemanagement.vo.IFinanceCollectVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RowNumberVO extends PHDVoucherVO implements IFinanceCollectVoucherVO {

    public static final String VALIDDATE = "validDate";
    private java.sql.Date validDate;

    public static final String CUSTOMER = "customer";
    private SaleOpporunityVO customer;

    public static final String CONTACTNUMBER = "contactNumber";
    private String contactNumber;

    public static final String IDNUMBER = "idNumber";
    private String idNumber;

    public static final String CERTIFICATEADDRESS = "certificateAddress";
    private String certificateAddress;

    public static final String ROWNUMBERFEES = "rowNumberFees";
    /**
     * Starts at zero, so getVoucherAmount returns zero rather than null until another value is
     * set.
     */
    private BigDecimal rowNumberFees = BigDecimal.ZERO;

    public static final String ACTUALNUMBER = "actualNumber";
    private int actualNumber;

    public static final String ARRANGINGHOUSES = "arrangingHouses";
    private Collection arrangingHouses;

    public static final String CERTIFICATETYPE = "certificateType";
    private CertificateTypeVO certificateType;

    public static final String UNSUBSCRIBEDATE = "unsubscribeDate";
    private java.sql.Date unsubscribeDate;

    public static final String UNSUBSCRIBEAMOUNT = "unsubscribeAmount";
    private BigDecimal unsubscribeAmount;


    public static final String PAIDAMOUNT = "paidAmount";
    private BigDecimal paidAmount;

    // -1表示无号标；0表示正常认筹；1表示排队认筹
    public static final String QUEUED = "queued";
    private int queued;

    public static final String QRCODE = "qrcode";
    private String qrcode;
    // 拟认筹转合同、入会、关闭原因
    public static final String CLOSETYPE = "closeType";
    /**
     * Starts at -1 until a close type is recorded.
     */
    private short closeType = -1;

    // 拟认筹关闭单据OID值
    public static final String CLOSEVOUCHEROID = "closeVoucherOid";
    private String closeVoucherOid;

    // 拟认筹关闭单据ClassCode值
    public static final String CLOSEVOUCHERCLASSCODE = "closeVoucherClassCode";
    private String closeVoucherClassCode;

    public static final String SALES = "sales";
    private StaffVO sales;

    public static final String GESTORDATE = "gestorDate";
    private java.sql.Date gestorDate;

    public static final String BATCHNUMBER = "batchNumber";
    private BatchNumberVO batchNumber;

    public java.sql.Date getValidDate() {
        return validDate;
    }

    public void setValidDate(java.sql.Date validDate) {
        this.validDate = validDate;
    }

    public SaleOpporunityVO getCustomer() {
        return customer;
    }

    public void setCustomer(SaleOpporunityVO customer) {
        this.customer = customer;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getCertificateAddress() {
        return certificateAddress;
    }

    public void setCertificateAddress(String certificateAddress) {
        this.certificateAddress = certificateAddress;
    }

    public BigDecimal getRowNumberFees() {
        return rowNumberFees;
    }

    public void setRowNumberFees(BigDecimal rowNumberFees) {
        this.rowNumberFees = rowNumberFees;
    }

    public int getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(int actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Collection getArrangingHouses() {
        return arrangingHouses;
    }

    public void setArrangingHouses(Collection arrangingHouses) {
        this.arrangingHouses = arrangingHouses;
    }

    public CertificateTypeVO getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(CertificateTypeVO certificateType) {
        this.certificateType = certificateType;
    }

    public java.sql.Date getUnsubscribeDate() {
        return unsubscribeDate;
    }

    public void setUnsubscribeDate(java.sql.Date unsubscribeDate) {
        this.unsubscribeDate = unsubscribeDate;
    }

    public BigDecimal getUnsubscribeAmount() {
        return unsubscribeAmount;
    }

    public void setUnsubscribeAmount(BigDecimal unsubscribeAmount) {
        this.unsubscribeAmount = unsubscribeAmount;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }


    public int getQueued() {
        return queued;
    }

    public void setQueued(int queued) {
        this.queued = queued;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public short getCloseType() {
        return closeType;
    }

    public void setCloseType(short closeType) {
        this.closeType = closeType;
    }

    public String getCloseVoucherOid() {
        return closeVoucherOid;
    }

    public void setCloseVoucherOid(String closeVoucherOid) {
        this.closeVoucherOid = closeVoucherOid;
    }

    public String getCloseVoucherClassCode() {
        return closeVoucherClassCode;
    }

    public void setCloseVoucherClassCode(String closeVoucherClassCode) {
        this.closeVoucherClassCode = closeVoucherClassCode;
    }

    public StaffVO getSales() {
        return sales;
    }

	public void setSales(StaffVO sales) {
		this.sales = sales;
	}

	public java.sql.Date getGestorDate() {
		return gestorDate;
	}

	public void setGestorDate(java.sql.Date gestorDate) {
		this.gestorDate = gestorDate;
	}

	public BatchNumberVO getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(BatchNumberVO batchNumber) {
		this.batchNumber = batchNumber;
	}

	/**
	 * Alias for customer; getCustomerName reaches the opportunity through this method.
	 */
	public SaleOpporunityVO getSaleOpporunity() {
		return this.getCustomer();
	}
	
	/**
	 * Copies arrangingHouses into a list and returns the first element cast to RoomVO, or null
	 * when the collection is null or empty. Which element comes first follows the collection's own
	 * iteration order.
	 */
	public RoomVO getRoom() {
		if(this.getArrangingHouses()!=null&&this.getArrangingHouses().size()>0){
			List rooms = new ArrayList(this.getArrangingHouses());
			return (RoomVO) rooms.get(0);
		}
		return null;
	}

	/**
	 * Maps the voucher date inherited from the superclass to the sign-date name.
	 */
	public java.sql.Date getVoucherSignDate() {
		return this.getVoucherDate();
	}
	
	public BigDecimal getVoucherAmount() {
		return this.getRowNumberFees();
	}
	
	/**
	 * Returns an empty string, not null, when no sales staff is set.
	 */
	public String getSaleName(){
		return this.getSales()!=null?this.getSales().getName():"";
	}
	
	/**
	 * Fixed label text for this voucher type; getDateName and getVoucherAmountName return the
	 * matching fixed labels.
	 */
	public String getVoucherName() {
		return "预约排号";
	}
	
	public String getDateName() {
		return "预约日期";
	}
	
	public String getVoucherAmountName() {
		return "预约金";
	}
	
	/**
	 * Constant collect type code, the same for every instance whatever its fields hold.
	 */
	public short getCollectType() {
		return 2;
	}
	public String getPayer() {
		// The real name is used when the description is null or empty.
		return this.getSaleOpporunityDesc()!=null&&!"".equals(this.getSaleOpporunityDesc())?this.getSaleOpporunityDesc():this.getRealName();
	}
	
	
	public String getQrCode() {
		return this.getQrcode();
	}
	
	public String getActivityCode() {
		return "RowNumber";
	}
	
	
	/**
	 * The payer details come from this voucher's own fields: idNumber here, contactNumber for
	 * getMobile and certificateAddress for getPayerAddress.
	 */
	public String getPayerId() {
		return this.getIdNumber();
	}
	
	/**
	 * Computed on each call by passing the qrcode value to QRCodeUtils; nothing is cached.
	 */
	public String getQrCodeImg() {
		return QRCodeUtils.getQrCodeImage(this.getQrCode());
	}		
	
	/**
	 * Joins the name property of every arranging house. It returns null only when the collection
	 * is null; an empty collection is still passed to CollectionUtils.toString.
	 */
	public String getRowRooms(){
		if(this.getArrangingHouses()!=null){
			return CollectionUtils.toString(this.getArrangingHouses(), "name");
		}
		return null;
	}
	
	/**
	 * Returns an empty string when either the opportunity or its customer is null.
	 */
	public String getCustomerName(){
		return this.getSaleOpporunity()!=null&&this.getSaleOpporunity().getCustomer()!=null?this.getSaleOpporunity().getCustomer().getName():"";
	}
	
	
	public static final String OUTID = "outID";
	private String outID;
	
	public static final String REALNAME = "realName";
	private String realName;
	
	public static final String TRADEOID = "tradeOid";
	private String tradeOid;

	public static final String SALESGROUP = "salesGroup";
	private SaleGroupVO salesGroup;

	public String getOutID() {
		return outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}

	public SaleGroupVO getSalesGroup() {
		return salesGroup;
	}

	public void setSalesGroup(SaleGroupVO salesGroup) {
		this.salesGroup = salesGroup;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	/**
	 * Key under which the equity-holder lines are stored through the superclass getLine and
	 * setLine.
	 */
	public static final String EQUITYMENLINE = "equityMenLine";

	public Collection getEquityMenLine() {
        return super.getLine(EQUITYMENLINE);
    }

	public void setEquityMenLine(Collection equityMenLine) {
        setLine(EQUITYMENLINE, equityMenLine);
    }
	
	public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
	
	/**
	 * Defaults to ""; getPayer prefers it only when it is non-empty.
	 */
	private String saleOpporunityDesc = "";

	public String getSaleOpporunityDesc() {
		return saleOpporunityDesc;
	}

	public void setSaleOpporunityDesc(String saleOpporunityDesc) {
		this.saleOpporunityDesc = saleOpporunityDesc;
	}
	
	public String getMobile() {
		return this.getContactNumber();
	}
	
	public String getPayerAddress() {
		return this.getCertificateAddress();
	}

	/**
	 * Public field that also has accessors, so it can be written either directly or through
	 * setPutCustomerResult.
	 */
	public String putCustomerResult;
	
	public String getPutCustomerResult() {
		return putCustomerResult;
	}

	public void setPutCustomerResult(String putCustomerResult) {
		this.putCustomerResult = putCustomerResult;
	}
	
	/**
	 * Sale lines are stored in the superclass under the literal key rowNumberSaleLine, which has
	 * no constant here; autoWriteSaleInfo is their reader in this class.
	 */
	public Collection getRowNumberSaleLine(){
		return super.getLine("rowNumberSaleLine");
	}
	
	public void setRowNumberSaleLine(Collection rowNumberSaleLine){
		setLine("rowNumberSaleLine",rowNumberSaleLine);
	}
	
	/**
	 * Written by autoWriteSaleInfo; when several lines are active it holds staff names with their
	 * rates.
	 */
	private String saleDesc;
	
	public String getSaleDesc() {
		return saleDesc;
	}

	public void setSaleDesc(String saleDesc) {
		this.saleDesc = saleDesc;
	}

	private String saleGroupDesc;

	public String getSaleGroupDesc() {
		return saleGroupDesc;
	}

	public void setSaleGroupDesc(String saleGroupDesc) {
		this.saleGroupDesc = saleGroupDesc;
	}
	
	/**
	 * Builds the display strings from the sale lines and ignores lines with oprStatus 3. With one
	 * active line it copies that line's staff and group names and objects. With more than one, it
	 * lists each staff member as name rate% and sums the rates per group name. Example: A at 60 in
	 * G1 and B at 40 in G1 give saleDesc "A 60%,B 40%" and saleGroupDesc "G1 100%".
	 */
	public void autoWriteSaleInfo(){
		Collection<RowNumberSaleLineVO>set = this.getRowNumberSaleLine();
		String sale = "";
		String salesGroup = "";
		// A null or empty line collection skips all of this, and both descriptions end as empty
		// strings.
		if(set!=null&&!set.isEmpty()){
			List lists = CollectionUtils.fetch(set, "oprStatus!=3");//可用数据
			// Returns early with one active line, so sales and salesGroup are overwritten with
			// that line's values even if they were already set.
			if(lists!=null&&lists.size()==1){	//只有一条数据的时候直接显示名字，不显示比例
				RowNumberSaleLineVO saleLine = (RowNumberSaleLineVO) lists.get(0);
				this.setSaleDesc(saleLine.getSale().getName());
				this.setSaleGroupDesc(saleLine.getSaleGroup().getName());
				this.setSales(saleLine.getSale());
				this.setSalesGroup(saleLine.getSaleGroup());
				return;
			}
			// With several active lines an existing sales value is kept; only when it is null does
			// the first filtered line supply both sales and salesGroup.
			if(this.getSales()==null&&lists!=null&&!lists.isEmpty()){
				RowNumberSaleLineVO saleLine = (RowNumberSaleLineVO) lists.get(0);
				this.setSales(saleLine.getSale());
				this.setSalesGroup(saleLine.getSaleGroup());
			}
			Map map = new HashMap();
			// Loops over the unfiltered collection and repeats the oprStatus test, so it counts
			// the same lines as the filtered list. If every line has status 3, nothing is added
			// here.
			for(RowNumberSaleLineVO lines:set){
				if(lines.getOprStatus()!=3){
					StaffVO staff = lines.getSale();
					if(staff!=null){
						sale+=staff.getName()+" "+lines.getRate()+"%,";
					}
					SaleGroupVO groups = lines.getSaleGroup();
					if(groups!=null){
						String groupName = groups.getName();
						// The first rate seen for a group is stored as it is, and later rates for
						// the same name are added to it, so lines of 30 and 20 in one group give
						// 50.
						if(map.get(groupName)==null){
							map.put(groupName, lines.getRate());
						}else{
							BigDecimal ra = (BigDecimal) (map.get(groupName)==null?BigDecimal.ZERO:map.get(groupName));
							ra = ra.add(lines.getRate());
							map.put(groupName, ra);
						}
					}
				}
			}
			if(map!=null&&!map.isEmpty()){
				// The groups come out in HashMap order, so their order within saleGroupDesc is not
				// fixed.
				Iterator it = map.keySet().iterator();
				while(it.hasNext()){
					String key = (String) it.next();
					BigDecimal value = (BigDecimal) map.get(key);
					salesGroup+=key+" "+value+"%,";
				}
			}
			// Removes the trailing comma left by the last entry, turning "A 60%,B 40%," into "A
			// 60%,B 40%".
			if(!"".equals(sale)){
				if(sale.endsWith(",")){
					sale = sale.substring(0, sale.length()-1);
				}
				this.setSaleDesc(sale);
			}
			if(!"".equals(salesGroup)){
				if(salesGroup.endsWith(",")){
					salesGroup = salesGroup.substring(0, salesGroup.length()-1);
				}
				this.setSaleGroupDesc(salesGroup);
			}
		}
		// Every path that reaches this point writes the trimmed strings again, which leaves empty
		// strings when no active line had a staff member or a group.
		this.setSaleDesc(sale);
		this.setSaleGroupDesc(salesGroup);
	}
	
	
	
	/**
	 * Drops owner lines with oprStatus 3 and sorts the rest on index. Because getOwnerNames,
	 * getOwnerTels, getOwnerIds and getOwnerIdTypes all do this, they list the same owners in the
	 * same order and their joined values line up. Each returns null when equityMenLine is null.
	 */
	public String getOwnerNames(){
        if(this.getEquityMenLine()!=null){
            Collection cs = CollectionUtils.fetch(this.getEquityMenLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "name");
        }
        return null;
    }

	

	public String getOwnerTels() {
        if(this.getEquityMenLine()!=null){
            Collection cs = CollectionUtils.fetch(this.getEquityMenLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "mobile");
        }
        return null;
	}

	public String getOwnerIds() {
		if(this.getEquityMenLine()!=null){
            Collection cs = CollectionUtils.fetch(this.getEquityMenLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            return CollectionUtils.toString(ps, "certificate");
        }
        return null;
	}

	public String getOwnerIdTypes() {
        if(this.getEquityMenLine()!=null){
            Collection cs = CollectionUtils.fetch(this.getEquityMenLine(), "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            // Reads the nested name property of each owner's certificateType.
            return CollectionUtils.toString(ps, "certificateType.name");
        }
        return null;
	}

	public String getTradeOid() {
		return tradeOid;
	}

	public void setTradeOid(String tradeOid) {
		this.tradeOid = tradeOid;
	}

	/**
	 * Returns the same value as getPayer.
	 */
	public String getPayerName() {
		return this.getPayer();
	}
}
