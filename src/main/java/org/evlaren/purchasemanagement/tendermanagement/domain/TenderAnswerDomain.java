/*
 * Tender answer vouchers. Saving runs the parent and purchase-setting checks, then rebuilds an
 * attachment from the file field when none is attached. remove and cancel run checkNode first, and
 * the validate hooks set and clear validTime in the database and on the voucher.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.io.File;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashSet;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderAnswerVO;

public class TenderAnswerDomain extends PHdVoucherDomain implements ITenderAnswerDomain {

	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);	
		PurchaseSettingUtil.getInstance().checkFailMarked(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		
		TenderAnswerVO vo=(TenderAnswerVO) voucherVO;
		Collection files=vo.getAttachments();
		if(files==null){
			files=new HashSet();
		}
		// 没有附件时按 file 字段(md5:文件名)从附件存储目录还原附件
		if(files.isEmpty()&&StringUtils.isNotEmpty(vo.getFile())&&isStoreName(vo.getFile().split(":")[0]))
		{
			// Only the first bar-separated entry is used, and it must contain a colon. For
			// example, ab12:plan.pdf|cd34:x.doc yields md5 ab12 and name plan.pdf, with the file
			// expected at the host path plus /attachment/store/ab12.
			String[] infos = vo.getFile().split("\\|")[0].split(":");
			AttachmentVO item = new AttachmentVO();
			item.setMd5(infos[0]);
			item.setFileName(infos[1]);
			String base=ServiceContext._singleton().getHostRealPath();
			String path=base+"/attachment/store"+"/"+item.getMd5();
			File file=new File(path);
			item.setPath(file.getAbsolutePath());
			item.setRealName(file.getAbsolutePath());
			// File.length returns 0 when nothing exists at that path, so a missing stored file
			// gives size 0 rather than an error.
			item.setFileSize(file.length());
			item.setFileExt(FileUtils.getExtension(infos[1]));
			item.setVoucher(vo);
			// Each save that takes this branch generates a fresh oid for the rebuilt attachment.
			item.setOid(StringUtils.gennerateCode());
			files.add(item);
		}	
		vo.setAttachments(files);			
	
		
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		 PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
	}

	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		return super.cancel(voucherVO);
	}

	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.writeValidate(valueObject);
		TenderAnswerVO vo = (TenderAnswerVO) valueObject;
		Timestamp t=new Timestamp(System.currentTimeMillis());
		String hql="update TenderAnswerVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{t, vo.getOid()});
		vo.setValidTime(t);
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		TenderAnswerVO vo = (TenderAnswerVO) valueObject;
		String hql="update TenderAnswerVO set validTime=? where oid=?";
		getBfpDao().executeByHQL(hql, new Object[]{null, vo.getOid()});
		vo.setValidTime(null);
	}

	/**
	 * Accepts only a bare, non-empty name with no path separator that is not . or .., so the store
	 * path built from it stays inside the store directory.
	 */
	private static boolean isStoreName(String name) {
		return name.length()>0&&name.indexOf('/')<0&&name.indexOf('\\')<0
				&&!name.equals(".")&&!name.equals("..");
	}
	
	
}
