package org.evlaren.report.base;

/**
 * 查询数据条件
 */
public class ReportQueryData {
    /**
     * 属性
     */
    private String property;

    /**
     * 查询的内容
     */
    private Object queryValue;

    /**
     * 查询的条件
     */
    private ReportCondition condition;

    /**
     * 得到查询的属性
     * 
     * @return 返回查询的属性
     */
    public String getProperty() {
        return this.property;
    }

    /**
     * 设置查询的属性
     * 
     * @param property
     *            实体属性
     */
    public void setProperty(String property) {
        this.property = property;
    }

    /**
     * 得到查询的内容
     * 
     * @return 返回查询的内容
     */
    public Object getQueryValue() {
        return this.queryValue;
    }

    /**
     * 设置查询的内容
     * 
     * @param queryValue
     *            查询的内容
     */
    public void setQueryValue(Object queryValue) {
        this.queryValue = queryValue;
    }

    /**
     * 得到查询的条件
     * 
     * @return 返回查询的条件
     */
    public ReportCondition getCondition() {
        return this.condition;
    }

    /**
     * 设置查询的条件
     * 
     * @param condition
     *            查询的条件
     */
    public void setCondition(ReportCondition condition) {
        this.condition = condition;
    }
}
