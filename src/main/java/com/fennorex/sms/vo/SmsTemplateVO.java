package com.fennorex.sms.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 短信模板 名称为模板名, 备注(remark)为短信正文
 */
public class SmsTemplateVO extends GeneralBasicDataVO {

}
