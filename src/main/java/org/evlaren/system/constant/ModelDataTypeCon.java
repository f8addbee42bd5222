package org.evlaren.system.constant;

/**
 * 模型中属性类型
 *
 */
public class ModelDataTypeCon {
	/**
	 * 组合
	 */
	public static final short compose = -3;
	/**
	 * 聚合
	 */
	public static final short aggregation = -2;
	/**
	 * 普通关联
	 */
	public static final short association = -1;
	/**
	 * 字符枚举
	 */
	public static final short menum = 0;
	/**
	 * 整数
	 */
	public static final short _int = 1;
	/**
	 * 字符
	 */
	public static final short _string = 2;
	/**
	 * 布尔
	 */
	public static final short _boolean = 3;
	/**
	 * 日期
	 */
	public static final short _date = 4;
	/**
	 * 日期时间
	 */
	public static final short _timestemp = 5;
	/**
	 * 多行文本
	 */
	public static final short _text = 6;
	/**
	 * 浮点数
	 */
	public static final short _decimal = 7;
	/**
	 * 多媒体文件
	 */
	public static final short _multimedia = 8;
	/**
	 * 自定义SQL
	 */
	public static final short _customSql = 9;
	/**
	 * 表达式
	 */
	public static final short _exp = 10;
	/**
	 * 图片类型
	 */
	public static final short _image = 11;
}
