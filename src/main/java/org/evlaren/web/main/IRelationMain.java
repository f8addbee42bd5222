/*
 * Contract for mains that build the current document from a previous one. getGenerateValueObjects
 * collects what the user entered, getCurrVOWithWF finds the current record for a workflow record,
 * and the split-table methods render and parse a flattened multi-level child table with a checkbox
 * column.
 */
package org.evlaren.web.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUIItem;

/**
 * 单据间关联Main的接口，涉及3个单据：上一单据、当前单据、子单据
 */
public interface IRelationMain extends IMntMain {

    /**
     * Builds a list title from a position and a total count.
     */
    public abstract String getMultiListTitle(int pos, int total)
            throws BfpException;

    public abstract void activize() throws BfpException;

    /**
     * 获取界面上用户录入的对象实例，包含从上一单据复制的值和手工录入的值
     * @throws BfpException
     */
    public abstract List getGenerateValueObjects() throws BfpException;

    /**
     * 获取当前单据
     */

    public abstract IBfpValueObject getCurrVOWithWF(IBfpValueObject wfVO)
            throws BfpException;

    /**
     * This no-argument save sits beside the save(IBfpValueObject) inherited from IMntMain;
     * saveInMatter is a second save operation.
     */
    public abstract void save() throws BfpException;

    public abstract void saveInMatter() throws BfpException;

    /**
     * 获得从值对象生成列表时，要添加的列UI
     */
    public abstract MUIItem getTableUIItem(MClass detailMClass)
            throws BfpException;

    /**
     * 获得添加插件列(checkbox)时，表头行中除插件列头部的标题字符串
     */
    public abstract String getSplitTableTitle(MClass mClass, MUIItem tbItem)
            throws BfpException;

    /**
     * 获得添加插件列(checkbox)时，数据行中除插件列内容的数据字符串
     */
    public abstract String getSplitTableData(List datas, MUIItem tbItem)
            throws BfpException;

    /**
     * 平铺状态的多重子表，要解析当中的子孙关系
     */
    public abstract List parseSplitTableData(List datas) throws BfpException;

    /**
     * 取得在平铺型列表选中的VO列表 平铺型列表，要解析当中的子孙关系
     */
    public abstract List getSplitedDatas() throws BfpException;
}
