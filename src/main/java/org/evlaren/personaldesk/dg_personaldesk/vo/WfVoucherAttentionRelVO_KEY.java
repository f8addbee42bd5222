/*
 * Composite key made of a workflow voucher oid and an attention-target oid, compared and hashed
 * field by field.
 */
package org.evlaren.personaldesk.dg_personaldesk.vo;

import java.io.Serializable;

/**
 * <p>
 * Title: WfVoucherAttentionRelVO_KEY
 * </p>
 * 
 * <p>
 * Description: 工作流单据关注对象关系
 * </p>
 * 
 */
public class WfVoucherAttentionRelVO_KEY implements Serializable {

	private static final long serialVersionUID = 8551376974918851271L;

	// AFP单据OID
	private String voucherOid;

	// 关注对象OID
	private String attentionOid;

	// getters/setters
	public String getVoucherOid() {
		return voucherOid;
	}

	public void setVoucherOid(String voucherOid) {
		this.voucherOid = voucherOid;
	}

	public String getAttentionOid() {
		return attentionOid;
	}

	public void setAttentionOid(String attentionOid) {
		this.attentionOid = attentionOid;
	}

	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof WfVoucherAttentionRelVO_KEY)) {
			return false;
		}
		WfVoucherAttentionRelVO_KEY castOther = (WfVoucherAttentionRelVO_KEY) other;

		// Two keys are equal when, for each oid, both values are null or the strings are equal; a
		// null never matches a non-null value.
		return ((this.getVoucherOid() == castOther.getVoucherOid()) || (this
				.getVoucherOid() != null && castOther.getVoucherOid() != null && this
				.getVoucherOid().equals(castOther.getVoucherOid())))
				&& ((this.getAttentionOid() == castOther.getAttentionOid()) || (this
						.getAttentionOid() != null
						&& castOther.getAttentionOid() != null && this
						.getAttentionOid().equals(castOther.getAttentionOid())));
	}

	public int hashCode() {
		// Combines the two hashes with multiplier 37 from seed 17, counting a null as 0, so equal
		// keys hash alike. Two null fields give 37 * (37 * 17) = 23273.
		int result = 17;

		result = 37 * result
				+ (getVoucherOid() == null ? 0 : this.getVoucherOid()
						.hashCode());
		result = 37
				* result
				+ (getAttentionOid() == null ? 0 : this.getAttentionOid()
						.hashCode());

		return result;
	}

}
