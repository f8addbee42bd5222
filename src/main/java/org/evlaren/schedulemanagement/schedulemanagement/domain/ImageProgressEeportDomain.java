/*
 * Rejects saving an image progress voucher unless it has at least one line and every line not in
 * operation status 3 carries image content. The checks run before the parent voucher's own
 * pre-save step, so a voucher that fails them never reaches that step.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Collection;
import java.util.Iterator;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO;

public class ImageProgressEeportDomain extends PHdVoucherDomain
		implements
			IImageProgressEeportDomain {
	
	
	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException{
		ImageProgressEeportVO voucherVO = (ImageProgressEeportVO) vo;
		Collection coll = voucherVO.getImageProgressEeportLine();
		// A voucher with no lines fails here, before any line is inspected.
		if(CollectionUtils.isEmpty(coll)){
			throw new BfpException("图片不能为空,请添加图片!");
		}
		for(Iterator iter=coll.iterator();iter.hasNext();){
			ImageProgressEeportLineVO lvo= (ImageProgressEeportLineVO) iter.next();
			// 3: 删除状态的行不校验
			if(lvo.getOprStatus() != 3){
				if(StringUtils.isEmpty(lvo.getImgContent())){
					throw new BfpException("图片内容不能为空,双击图片填写内容!");
				}
			}
		}
		super.beforeSave(vo);
	}
	
}
