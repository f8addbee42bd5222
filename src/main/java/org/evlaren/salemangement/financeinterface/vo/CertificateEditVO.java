/*
 * Holds the data of one voucher being made. It extends HdVoucherVO with links to source vouchers,
 * category and finance-interface settings, transfer-out details and an attachment count. Its one
 * piece of logic is getFinanceStr, which turns whichever source voucher collection is filled into
 * a comma-separated list of HTML links. For two of those collections it uses
 * getVoucherActivityCode to name the document type. The public static String constants repeat the
 * names of the fields they sit beside, and line rows are kept in the superclass under the key
 * "certificateEditLine".
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.FinanceCollectMakeVO;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 凭证制作
 * 
 *
 */
public class CertificateEditVO extends HdVoucherVO {
	/**融资销售凭证编号*/
	public static final String FINANCESTR = "financeStr";
	/**
	 * Fallback that getFinanceStr returns only when none of the voucher collections yields a link.
	 */
	private String financeStr;
	
	/**凭证类型*/
	public static final String CERTITYPE = "certiType";
	private String certiType;
	
	public String getCertiType() {
		return certiType;
	}
	
	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}
	
	
	
	/** get融资销售凭证编号*/
	public String getFinanceStr(){

		// The collections are tried in a fixed order: financeVoucher, then certificatePayVouchers,
		// then financeCollectMakeVouchers. Only the first non-null, non-empty one is used, and the
		// rest are never looked at.
		StringBuilder saleFinanceSb = new StringBuilder();
		Iterator it;
		
  		// Only SaleFinanceCollectMakeVO elements produce links here, and any other element is
  		// skipped. If the set is non-empty but holds no such element, the later branches are not
  		// tried and the method returns financeStr.
  		if(getFinanceVoucher()!=null&&getFinanceVoucher().size() != 0){
  			Set set = getFinanceVoucher();
  	  		for(it = set.iterator();it.hasNext();){
  				Object obj = it.next();
  				if (obj instanceof SaleFinanceCollectMakeVO) {
  					SaleFinanceCollectMakeVO edit = (SaleFinanceCollectMakeVO)obj;
  					// This branch passes the fixed type 'SaleFinanceCollectMake' to viewCus
  					// instead of using getVoucherActivityCode.
  					saleFinanceSb.append("<a href=\"javascript:void(0);\" onclick=\"viewCus('"+edit.getOid()+"','SaleFinanceCollectMake');\">");
  					saleFinanceSb.append(edit.getVoucherID()+"</a>,");
  				
  				}
  				
  				
	  		}
  	  		// Drops the one trailing comma. For example, voucher IDs V1 and V2 give "<a
  	  		// ...>V1</a>,<a ...>V2</a>,", which is cut to "<a ...>V1</a>,<a ...>V2</a>".
  	  		if(!org.evlaren.common.util.StringUtils.isEmpty(saleFinanceSb.toString())){
  	  			return  saleFinanceSb.toString().substring(0, saleFinanceSb.toString().length()-1);
  	  		}
  		}else if(getCertificatePayVouchers()!=null&&getCertificatePayVouchers().size()!=0){
  			// Reached only when financeVoucher is null or empty. Every element is cast to
  			// ICertificatePayVoucherVO, so an element of another type throws ClassCastException.
  			Collection set = getCertificatePayVouchers();
  			for(it = set.iterator();it.hasNext();){
  				ICertificatePayVoucherVO edit = (ICertificatePayVoucherVO)it.next();
  				// The document type comes from getVoucherActivityCode, so it depends on
  				// voucherClassCode being set.
  				saleFinanceSb.append("<a href=\"javascript:void(0);\" onclick=\"viewCus('"+edit.getOid()+"','"+getVoucherActivityCode()+"');\">");
  				saleFinanceSb.append(edit.getVoucherID()+"</a>,");
  			}
  			
  			if(!org.evlaren.common.util.StringUtils.isEmpty(saleFinanceSb.toString())){
  				return  saleFinanceSb.toString().substring(0, saleFinanceSb.toString().length()-1);
  			}
  			
  		}else if(getFinanceCollectMakeVouchers()!=null&&getFinanceCollectMakeVouchers().size()!=0){
  			
  			// Reached only when both earlier sources are null or empty. Every element must be a
  			// FinanceCollectMakeVO, or the cast throws.
  			Collection set = getFinanceCollectMakeVouchers();
  			for(it = set.iterator();it.hasNext();){
  				FinanceCollectMakeVO edit = (FinanceCollectMakeVO)it.next();
  				saleFinanceSb.append("<a href=\"javascript:void(0);\" onclick=\"viewCus('"+edit.getOid()+"','"+getVoucherActivityCode()+"');\">");
  				saleFinanceSb.append(edit.getVoucherID()+"</a>,");
  			}
  	 			if(!org.evlaren.common.util.StringUtils.isEmpty(saleFinanceSb.toString())){
  				return  saleFinanceSb.toString().substring(0, saleFinanceSb.toString().length()-1);
  			}
  			
  		}
		// Also reached when the chosen collection produced no text, and it may return null if
		// setFinanceStr was never called.
		return financeStr;
	}

	
	/** get单据类型*/
	public String getVoucherActivityCode() {
		

		// Only this one class code is renamed. Any other value, including null, is returned
		// unchanged, because "ContractPaymentPlanV".equals(null) is false.
		if("ContractPaymentPlanV".equals(getVoucherClassCode())){
			return "A_ContractPaymentPlan";
		}
		return getVoucherClassCode();
	}
	
	/**
	 * These are public fields that also have accessors. getFinanceStr reads them through the
	 * getters.
	 */
	public Collection certificatePayVouchers;
	public Collection financeCollectMakeVouchers;
	
	public Collection getCertificatePayVouchers() {
		return certificatePayVouchers;
	}

	public void setCertificatePayVouchers(Collection certificatePayVouchers) {
		this.certificatePayVouchers = certificatePayVouchers;
	}
	
	public Collection getFinanceCollectMakeVouchers() {
		return financeCollectMakeVouchers;
	}

	public void setFinanceCollectMakeVouchers(Collection financeCollectMakeVouchers) {
		this.financeCollectMakeVouchers = financeCollectMakeVouchers;
	}


	/** set融资销售凭证编号*/
	public void setFinanceStr(String financeStr){
		this.financeStr = financeStr;
	}
	/**
	 * Starts at 0 until setAttachment is called.
	 */
	private int attachment = 0;
    //凭证类别设置
    public static final String CERTIFICATECATEGORY = "certificateCategory";
    private CertificateCategoryVO certificateCategory;
    
    /** 融资销售凭证*/
    public static final String FINANCEVOUCHER = "financeVoucher";
    /**
     * This is a raw Set, so its element types are not enforced. It is the first source that
     * getFinanceStr checks.
     */
    private java.util.Set financeVoucher;
    
    private String outId;
    
    /**
     * 是否自动生成
     * */
    public boolean isAutoCom() {
		return autoCom;
	}

	public void setAutoCom(boolean autoCom) {
		this.autoCom = autoCom;
	}
    
    /**是否自动生成*/
    public static final String AUTOCOM = "autoCom";
    private boolean autoCom;
    
	/**
	 * @return the outVoucherDate
	 */
	public Date getOutVoucherDate() {
		return outVoucherDate;
	}
	/**
	 * @param outVoucherDate the outVoucherDate to set
	 */
	public void setOutVoucherDate(Date outVoucherDate) {
		this.outVoucherDate = outVoucherDate;
	}
	/**
	 * @return the outStaff
	 */
	public StaffVO getOutStaff() {
		return outStaff;
	}
	/**
	 * @param outStaff the outStaff to set
	 */
	public void setOutStaff(StaffVO outStaff) {
		this.outStaff = outStaff;
	}
	/**
	 * @return the loseInfo
	 */
	public String getLoseInfo() {
		return loseInfo;
	}
	/**
	 * @param loseInfo the loseInfo to set
	 */
	public void setLoseInfo(String loseInfo) {
		this.loseInfo = loseInfo;
	}

	/** 对接NC设置 */
    public static final String FINANCEINTERFACE = "financeInterface";
    private FinanceInterfaceSettingVO financeInterface;
    
    /** 信息丢失描述*/
    private String loseInfo;
    public static final String LOSEINFO = "loseInfo";

    
	
    /** 转出日期*/
    private Date outVoucherDate;
    public static final String OUTVOUCHERDATE = "outVoucherDate";
	
    /** 转出人 */
    private StaffVO outStaff;
    public static final String OUTSTAFF = "outStaff";
    
	public FinanceInterfaceSettingVO getFinanceInterface() {
		return financeInterface;
	}

	public void setFinanceInterface(FinanceInterfaceSettingVO financeInterface) {
		this.financeInterface = financeInterface;
	}

	public static final String ATTACHMENT = "attachment";
    
	
 	public CertificateCategoryVO getCertificateCategory() {
		return certificateCategory;
	}

	public void setCertificateCategory(CertificateCategoryVO certificateCategory) {
		this.certificateCategory = certificateCategory;
	}
	
	
    public java.util.Set getFinanceVoucher() {
		return financeVoucher;
	}

	public void setFinanceVoucher(java.util.Set financeVoucher) {
		this.financeVoucher = financeVoucher;
	}
    

	
	public java.util.Collection getCertificateEditLine() {
        // The getter and setter must use the same key literal, or they would read and write
        // different line lists in the superclass.
        return super.getLine("certificateEditLine");
    }
    public void setCertificateEditLine(java.util.Collection lineSet) {
        super.setLine("certificateEditLine",lineSet);
    }
    
    public String getOutId() {
		return outId;
	}

	
	
	public void setOutId(String outId) {
		this.outId = outId;
	}

	//可能是多个voucherOid
	private String voucherOids = null;
	
	public String getVoucherOids() {
		return voucherOids;
	}

	public void setVoucherOids(String voucherOids) {
		this.voucherOids = voucherOids;
	}

	/**
	 * This value feeds getVoucherActivityCode and, through it, the links built in getFinanceStr.
	 */
	private String voucherClassCode = null;
	
	public String getVoucherClassCode() {
		return voucherClassCode;
	}

	public void setVoucherClassCode(String voucherClassCode) {
		this.voucherClassCode = voucherClassCode;
	}

	public int getAttachment() {
		return attachment;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}

}
