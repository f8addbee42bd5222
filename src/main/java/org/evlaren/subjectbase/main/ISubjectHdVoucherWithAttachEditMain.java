/*
 * Interface for attachment-bearing subject voucher editors that expose a detail property name and
 * the metadata class for a given detail property.
 */
package org.evlaren.subjectbase.main;

import org.evlaren.metadata.core.MClass;

/**
 * 具备附件明细的汇总接口
 */
public interface ISubjectHdVoucherWithAttachEditMain extends ISubjectVoucherWithAttachmentMain {
	/**
	 * 返回明细的类
	 * @return
	 */
	public MClass getDetailMClass(String detailProperty);

	public String getDetailProperty();
	
	

}
