package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.sale.vo.SaleContractVO;

/**
 * Project modification header for a sale contract. It keeps two line collections in the base
 * class: content lines and attachment files.
 */
public class ProjectModifyVVO extends PVoucherWithAttachmentVO {

	public final static String CONTRACT = "contract";
	private SaleContractVO contract;

	public final static String TITLE = "title";
	private String title;

	public final static String CONTENT = "content";
	private String content;

	public final static String AMOUNT = "amount";
	private BigDecimal amount;

	public final static String NOTIFY = "notify";
	/**
	 * Primitive boolean, so it reads as false until set. notifyDate is kept separately and is not
	 * cleared when this is set to false.
	 */
	private boolean notify;

	public final static String NOTIFYDATE = "notifyDate";
	private Date notifyDate;

	/**
	 * @return the projectModifyVFilesLine
	 */
	public Collection getProjectModifyVFilesLine() {
		return super.getLine("projectModifyVFilesLine");
	}

	/**
	 * @param projectModifyVFilesLine
	 *            the projectModifyVFilesLine to set
	 */
	public void setProjectModifyVFilesLine(Collection projectModifyVFilesLine) {
		setLine("projectModifyVFilesLine", projectModifyVFilesLine);
	}

	/**
	 * @return the contract
	 */
	public SaleContractVO getContract() {
		return contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return the projectModifyVLine
	 */
	public Collection getProjectModifyVLine() {
		return super.getLine("projectModifyVLine");
	}

	/**
	 * @param projectModifyVLine
	 *            the projectModifyVLine to set
	 */
	public void setProjectModifyVLine(Collection projectModifyVLine) {
		setLine("projectModifyVLine", projectModifyVLine);
	}

	/**
	 * @return the notify
	 */
	public boolean isNotify() {
		return notify;
	}

	/**
	 * @param notify
	 *            the notify to set
	 */
	public void setNotify(boolean notify) {
		this.notify = notify;
	}

	/**
	 * @return the notifyDate
	 */
	public Date getNotifyDate() {
		return notifyDate;
	}

	/**
	 * @param notifyDate
	 *            the notifyDate to set
	 */
	public void setNotifyDate(Date notifyDate) {
		this.notifyDate = notifyDate;
	}

	/**
	 * Must match the key used by the files line getter and setter, so that attachments are read
	 * from the same collection they were stored in.
	 */
	public String getAttachmentProperty() {
		return "projectModifyVFilesLine";
	}
}
