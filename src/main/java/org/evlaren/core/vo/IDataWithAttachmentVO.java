package org.evlaren.core.vo;

/**
 * 具有附件接口。<br>
 * 需要在持久化对象中保存附件记录数据的值对象需实现此接口。<br>
 *  
 * 
 */
public interface IDataWithAttachmentVO extends IHdVO {

}
