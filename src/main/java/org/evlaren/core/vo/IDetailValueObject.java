/*
 * A detail line is both a persistent object and header-like, plus an ordinal index.
 */
package org.evlaren.core.vo;

/**
 * 明细行持久化对象接口。<br>
 * 单据体本身在任务管理中不进行任何持久化，最终的持久化一定体现在单据所附加的类型中。<br>
 * 对于单据表体本身来说一定有一个序号， 接口中的Index属性可以表示该序号。<br>
 */
public interface IDetailValueObject extends IBfpValueObject,IHdVO {
    public int getIndex();
    public void setIndex(int index);    
}
