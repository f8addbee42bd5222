package org.evlaren.operationmanagement.financelinemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 主   题: 财务科目
 * 功能描述：财务科目值对象定义
 *
 */
public class FinanceSubjectVO extends GeneralBasicDataVO {

}
