/*
 * Saves tender questions: records the first attachment as md5:fileName in file, stamps the
 * programme's latest version, and refuses a question that has neither attachments nor a
 * description.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderQuestionVO;

public class ProviderTenderQuestionDomain extends PHdVoucherDomain implements
		IProviderTenderQuestionDomain {

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProviderTenderQuestionVO vo=(ProviderTenderQuestionVO) valueObject;
		if(vo.getAttachments()!=null){
			List<AttachmentVO> attas=new ArrayList();
			attas.addAll(vo.getAttachments());
			if(attas.size()>0){
				// 第一个附件记录为 md5:文件名
				AttachmentVO line=attas.get(0);
				vo.setFile(line.getMd5() + ":" + line.getFileName());
			}
		}
		// The version always comes from the purchase programme, overwriting any value on the
		// incoming voucher.
		vo.setVersion(vo.getPurchaseProgramme().getLastVersion());
		// file and version are set before this check, so a refused save has already changed the
		// object in memory.
		if((vo.getAttachments()==null||vo.getAttachments().isEmpty())&&(StringUtils.isEmpty(vo.getRemark())))
		{
			throw new BfpException("疑问描述和疑问附件不可同时空,请核实!");
		}
		return super.save(valueObject);
	}
}
