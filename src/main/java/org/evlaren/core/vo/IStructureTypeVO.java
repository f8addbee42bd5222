package org.evlaren.core.vo;

/**
 * 值对象根基类-结构类型。<br>
 * 此类在值对象的继承体系中表示为结构类型，一般为必须持久化实现的结构值对象。<br>
 * 
 *
 */

public interface IStructureTypeVO {
}
