package org.evlaren.report.base;

import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MClass;

/**
 * BFP验证中的报表主类
 */
public class ReportQueryBaseMain extends ReportBaseMain {

    /**
     * 取得查询条件
     * 
     * @return 查询条件列表
     */
    @Override
    public List<ReportCondition> getConditionList() {
        // The base class gives no conditions; concrete reports override these hooks.
        return null;
    }

    /**
     * 获得视图标题
     * 
     * @return 返回视图的标题
     */
    @Override
    public List<ReportQueryTitle> getTableTitle() {
        return null;
    }

    /**
     * 模块查询
     * 
     * @param queryDataList
     *            查询数据条件
     * @return 返回查询数据
     * @throws BfpException
     *             执行错误
     */
    @Override
    public List<Map<String, Object>> queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        // The base class returns null; queryData then stores null as the data list.
        return null;
    }

    /**
     * @return 返回模块编码
     */
    @Override
    public String getMClassCode() {
        return null;
    }

    /**
     * @param mClassCode
     *            模块编码
     * @return 返回模块的类信息
     */
    @Override
    public MClass getMClass(String mClassCode) {
        return null;
    }

    /**
     * @return 活动编码
     */
    @Override
    public String getMActivityCode() {
        // The fixed activity code used by this base report.
        return "ReportQueryBase";
    }
}
