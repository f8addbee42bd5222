package org.evlaren.core.persistence;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * Data access used by the domain layer; class arguments are entity names given as strings, such as
 * "BfpException".
 */
public interface IBfpDao {

	/**
	 * 是否是公司模式
	 * 
	 * @param hasCompany true为公司模式，false为非公司模式
	 */
	public void setHasCompany(boolean hasCompany);

	/**
	 * 设置登录用户名
	 * 
	 * @param value 用户登录名
	 */
	public void setLoginNo(String value);
	
	/**
	 * 插入
	 * 
	 * @param data 值对象
	 */
	public void insert(List data) throws SysException;

	/**
	 * 删除
	 * 
	 * @param data 值对象
	 */
	public void delete(List data) throws SysException;

	/**
	 * 更新
	 * 
	 * @param data 值对象
	 */
	public void update(List data) throws SysException;

	/**
	 * 插入
	 * 
	 * @param data 值对象
	 */
	public void insert(Object data) throws SysException;

	/**
	 * 删除
	 * 
	 * @param data 值对象
	 */
	public void delete(Object data) throws SysException;

	/**
	 * 更新
	 * 
	 * @param data 值对象
	 */
	public void update(Object data) throws SysException;

	/**
	 * 删除属性
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 属性名
	 * @param propertyValues 属性值
	 * @param propertyOperators 属性操作类型
	 * @throws SysException
	 */
	public void deleteByProperties(String bfpClass, String[] propertyNames, Object[] propertyValues, short[] propertyOperators) throws SysException;

	/**
	 * 通过主键更新实体的指定属性
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 属性名
	 * @param propertyValues 属性值
	 * @param primaryKey 主键
	 * @throws SysException
	 */
	public void updatePropertiesByPrimaryKey(String bfpClass, String[] propertyNames, Object[] propertyValues, String primaryKey) throws SysException;

	/**
	 * 传入的相关属性分别更新成相关新的属性值
	 * 
	 * @param bfpClass 实体类
	 * @param newPropertyNames 要更新的属性
	 * @param whereProperties 要操作的属性
	 * @param newPropertyValues 要更新的属性值
	 * @param whereValues 要操作的属性值
	 * @param operators 操作运算类型
	 * @throws SysException
	 */
	public void updatePropertiesByProperties(String bfpClass, String[] newPropertyNames, String[] whereProperties, Object[] newPropertyValues, Object[] whereValues,short[] operators) throws SysException;

	/**
	 * 查找所有的数据对象
	 * 
	 * @param bfpClass 实体类
	 * @param orderProperties 排序的属性
	 * @param orders 升序降序标志
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findAll(String bfpClass, String[] orderProperties, short[] orders) throws SysException;

	/**
	 * 通过主键查找单个数据对象
	 * 
	 * @param bfpClass 实体类
	 * @param primaryKey 主键
	 * @return 取出的一个bean
	 * @throws SysException
	 */
	public IBfpValueObject findByPrimaryKey(String bfpClass, String primaryKey) throws SysException;

	/**
	 * 通过相关属性查找对应的数据
	 * 
	 * @param bfpClass 实体类
	 * @param whereProperties 条件的属性名
	 * @param whereValues 条件的属性值
	 * @param whereTypes 条件的类型
	 * @param orderProperties 排序的属性
	 * @param orders 升序降序标志
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findByProperties(String bfpClass, String[] whereProperties, Object[] whereValues, short[] whereTypes, String[] orderProperties, short[] orders) throws SysException;

	/**
	 * 通过主键查找指定属性
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 要取出的属性
	 * @param primaryKey 主键
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findPropertiesByPrimaryKey(String bfpClass, String[] propertyNames, String primaryKey) throws SysException;

	/**
	 * 通过主键查找指定属性
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 要取出的属性
	 * @param primaryKey 主键
	 * @param isDistinct 是否去重
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findPropertiesByPrimaryKey(String bfpClass, String[] propertyNames, String primaryKey, boolean isDistinct) throws SysException;

	/**
	 * 通过相关属性查找对应的数据
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 要取出的属性
	 * @param whereProperties 条件的属性名
	 * @param whereValues 条件的属性值
	 * @param whereTypes 条件的类型
	 * @param orderProperties 排序的属性
	 * @param orders 升序降序标志
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findPropertiesByProperties(String bfpClass, String[] propertyNames, String[] whereProperties, Object[] whereValues, short[] whereTypes, String[] orderProperties, short[] orders) throws SysException;

	/**
	 * 通过相关属性查找对应的数据
	 * 
	 * @param bfpClass 实体类
	 * @param propertyNames 要取出的属性
	 * @param whereProperties 条件的属性名
	 * @param whereValues 条件的属性值
	 * @param whereTypes 条件的类型
	 * @param orderProperties 排序的属性
	 * @param orders 升序降序标志
	 * @param isDistinct 是否去重
	 * @return 取出的数据
	 * @throws SysException
	 */
	public List findPropertiesByProperties(String bfpClass, String[] propertyNames, String[] whereProperties, Object[] whereValues, short[] whereTypes, String[] orderProperties, short[] orders, boolean isDistinct) throws SysException;

	/**
	 * 查找指定列的总数合计
	 * 
	 * @param bfpClass 实体类
	 * @param aggregateProperties 计算的列名
	 * @param aggregateTypes 计算的类型
	 * @param whereProperties 条件的属性名
	 * @param whereValues 条件的属性值
	 * @param whereTypes 条件的类型
	 * @return 取出数据
	 * @throws SysException
	 */
	public List findAggregationPropertiesByProperties(String bfpClass, String[] aggregateProperties, short[] aggregateTypes, String[] whereProperties, Object[] whereValues, short[] whereTypes)
			throws SysException;

	/**
	 * 通过HQL查找对应的数据
	 * 
	 * @param queryString 查询语句
	 * @param values 参数
	 * @throws SysException
	 */
	public List findByHQL(String queryString, Object[] values) throws SysException;

	/**
	 * 通过HQL查找对应的数据
	 * 
	 * @param hql 查询语句
	 * @param parameterMap 参数
	 * @param isToEndForConst 模糊匹配标志
	 * @throws SysException
	 */
	public List findByHQL(String hql, Map<String, Object> parameterMap, boolean isToEndForConst) throws SysException;

	/**
	 * 根据给定的hql语句查询所有的记录
	 * 
	 * @param hqlStatement 查询语句
	 * @return 所有记录
	 * @throws SysException
	 */
	public List findByHQL(String hqlStatement) throws SysException;

	/**
	 * 通过HQL查找对应的数据
	 * 
	 * @param queryString 查询语句
	 * @param values 参数
	 * @param from 起始行数
	 * @param size 返回的条数
	 * @throws SysException
	 */
	public List findByHQLPage(final String queryString, final Object[] values, int from, int size) throws SysException;

	/**
	 * 通过HQL查找对应的数据
	 * 
	 * @param qs 查询语句
	 * @param parameterMap 参数
	 * @param from 起始行数
	 * @param size 返回的条数
	 * @param isToEndForConst 模糊匹配标志
	 * @throws SysException
	 */
	public List findByHQLPage(final String qs, final Map<String, Object> parameterMap, int from, int size, boolean isToEndForConst) throws SysException;

	/**
	 * 将HQL转换为SQL
	 * 
	 * @param hql 查询语句
	 * @return sql SQL语句
	 * @throws SysException
	 */
	public String transferHQLtoSQL(String hql) throws SysException;

	/**
	 * 
	 * 根据相应的一个属性来查询相应的对象
	 * 
	 * @param bfpClass 实体类
	 * @param propertyName 属性名
	 * @param value 属性值
	 * @return 取出的bean
	 * @throws SysException 允许相应的sql的异常抛出
	 */
	public List findByProperty(String bfpClass, String propertyName, Object value) throws SysException;

	/**
	 * 
	 * 根据相应的一个属性来查询相应的对象
	 * 
	 * @param bfpClass 实体类
	 * @param propertyName 属性名
	 * @param value 属性值
	 * @param orderProperty 用于排序的属性名
	 * @return 所有相应的bean的集合
	 * @throws SysException 允许相应的sql的异常抛出
	 */
	public List findByProperty(String bfpClass, String propertyName, Object value, String orderProperty) throws SysException;

	/**
	 * 
	 * 模糊查询
	 * 
	 * @param bfpClass 实体类
	 * @param propertyName 属性名
	 * @param value 属性值
	 * @return 取出的bean
	 * @throws SysException 允许相应的sql的异常抛出
	 */
	public List findLikeProperty(String bfpClass, String propertyName, Object value) throws SysException;

	/**
	 * 
	 * 模糊查询
	 * 
	 * @param bfpClass 实体类
	 * @param propertyName 属性名
	 * @param value 属性值
	 * @param orderProperty 用于排序的属性
	 * @return
	 * @throws SysException 允许相应的 sql 的异常抛出
	 */
	public List findLikeProperty(String bfpClass, String propertyName, Object value, String orderProperty) throws SysException;

	/**
	 * 判断实体是否存在
	 * 
	 * @param entityName 实体名称
	 * @return 是否存在
	 * @throws SysException
	 */
	public boolean exists(String entityName) throws SysException;

	/**
	 * 判断实体类中的其中一个属性是否存在
	 * 
	 * @param entityName 实体名称
	 * @param property 属性
	 * @param value 属性值
	 * @return 是否存在
	 * @throws SysException
	 */
	public boolean exists(String entityName, String property, Object... value) throws SysException;

	/**
	 * Returns one map per column of the named table.
	 */
	public List<Map<String, ?>> getColumns(String tableName) throws SysException;

	/**
	 * 通过SQL查找对应的数据
	 * 
	 * @param sql 查询语句
	 * @return 取出的数据
	 * @throws BfpException
	 */
	public List findBySQL(String sql) throws BfpException;

	/**
	 * Parameters bind in order to the placeholders in the SQL.
	 */
	public List findBySQL(String sql, Object... parameter) throws BfpException;

	/**
	 * isMapResult chooses whether rows come back as maps.
	 */
	public List findBySQL(String sql, Object[] parameter, boolean isMapResult) throws BfpException;
	
	/**
	 * pagestart and pageLimit set the first row and the row count; orderBy fixes a stable page
	 * order.
	 */
	public List findBySQLPage(String sql, String orderBy, int pagestart, int pageLimit) throws BfpException;

	/**
	 * Same paging as above with bound parameters.
	 */
	public List findBySQLPage(String sql, Object[] parameter, String orderBy, int pagestart, int pageLimit) throws BfpException;
	
	/**
	 * isToLowerCase sets whether column keys are lower-cased; LinkedHashMap keeps column order.
	 */
	public List<LinkedHashMap<String, Object>> findBySQL(String sql, boolean isToLowerCase) throws BfpException;
	
	/**
	 * Rows come back as column-ordered maps with bound parameters.
	 */
	public List<LinkedHashMap<String, Object>> findBySQLMap(String sql, Object... parameter) throws BfpException;

	/**
	 * Runs an HQL update or delete with positional parameters, returning nothing.
	 */
	public void executeByHQL(String sql, Object... parameter) throws SysException;

	/**
	 * Runs a SQL statement with positional parameters, returning nothing.
	 */
	public void executeBySQL(String sql, Object... parameter) throws SysException;

	/**
	 * returnVariablesMap carries output values from the call back to the caller.
	 */
	public Object executeBySQL(final String sql, final Object[] parameters, final Map returnVariablesMap) throws SysException;

	/**
	 * 通过HQL查找对应的数量
	 * 
	 * @param hql 查询语句
	 * @param o 参数
	 * @param isNeedConvert 是否需要转换
	 * @param countField 计数字段
	 * @throws SysException
	 */
	public List findByHQL(String hql, Object[] o, boolean isNeedConvert, String countField) throws SysException;

	/**
	 * 通过HQL查找对应的数量
	 * 
	 * @param hql 查询语句
	 * @param params 参数
	 * @param isNeedConvert 是否需要转换
	 * @param countField 计数字段
	 * @param isSimple 是否简单查询
	 * @throws SysException
	 */
	public List findByHQL(String hql, Map<String, Object> params, boolean isNeedConvert, String countField,boolean isSimple) throws SysException;

	/**
	 * 通过子表得到主表值对象
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject findOriginalValueObject(IBfpValueObject valueObject) throws BfpException;

	/**
	 * 判断值对象是否被引用
	 * 
	 * @param valueObject 值对象
	 * @param flag 标志
	 * @return 是否被引用
	 * @throws SysException
	 */
	public boolean isRelated(IBfpValueObject valueObject, boolean flag) throws SysException;

	/**
	 * 得到主子ID的mapping
	 * 
	 * @param bfpClass
	 * @param importLevel
	 * @return
	 */
	public Map<String, String> getDetailMapping(String bfpClass, int importLevel);

	/**
	 * 根据实体bean Class,取得相应的附件的Map
	 * 
	 * @param bfpClass 主实体bean
	 * @return 返回Map
	 */
	public Map<String, String> getAttachmentMapping(String bfpClass);

	/**
	 * 判断在父类的NAME中,是否存在子类属性
	 * <p>
	 * 获取父类实体的全部属性，判断在父类实体里，是否存在子类中出现的名字。
	 * </p>
	 * 
	 * @param entityName 父类实体名
	 * @param compareName 子表中出现的属性名
	 * @param messageName 子表在表头中出现的属性名
	 * @return
	 */
	public boolean hasManyToOneProperty(String entityName, String compareName, String messageName);

	/**
	 * Detaches the object from the current session so later changes are not written back.
	 */
	public void evict(Object object);
	
	/**
	 * Copies the state of a detached object onto its persistent copy.
	 */
	public void merge(Object object) throws SysException;
}
