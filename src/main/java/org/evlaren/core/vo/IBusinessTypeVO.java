package org.evlaren.core.vo;

/**
 * 值对象根基类-业务类型。<br>
 * 此类在值对象的继承体系中表示为业务类型，一般为单据，基础数据等必须持久化实现的值对象。<br>
 * 
 */
public interface IBusinessTypeVO {
}
