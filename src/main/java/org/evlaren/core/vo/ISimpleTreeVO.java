package org.evlaren.core.vo;

/**
 * 简单树状结构值对象接口。<br>
 * 用于保存简单树状结构的数据，内部只包含对上级结构的引用，不可以对树结构根据业务规则进行密度分级划分。<br>
 *
 */

public interface ISimpleTreeVO extends IStructureTypeVO ,IBfpValueObject{
    /**
     * Code and name accessors are declared here; SimpleTreeVO returns null for both.
     */
    public String getCode(); 
    public String getName();
    /**
     * 父结构主键名称
     */
    public final static String STRUID = "struId";
    
    /**
     * 是否是叶子节点字段名称
     */
    public final static String LEAF = "leaf";
    /**
     * 获取父结构主键
     * @return 父结构主键
     */
    public String getStruId();
    /**
     * 设置父结构主键
     * @param superStruId 父结构主键
     */
    public void setStruId(String superStruId);
    
    /**
     * 获取是否叶子节点
     * @return true 是叶子节点
     */
    public boolean isLeaf();
    /**
     * 设置是否是叶子节点
     * @param isLeaf true 是叶子节点
     */
    public void setLeaf(boolean isLeaf);
}
