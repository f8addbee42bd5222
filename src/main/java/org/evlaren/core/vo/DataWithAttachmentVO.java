package org.evlaren.core.vo;

/**
 * Title:带附件数据对象基类
 */

public class DataWithAttachmentVO extends HdVO
        implements IDataWithAttachmentVO {

}
