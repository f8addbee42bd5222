package org.evlaren.web.main.context;

/**
 * 表示界面上下文对象 
 */
public interface IBfpContext {

	/**
	 * 查询上下文对象
	 * @param type
	 * @return
	 */
    public Object get(String type);
    
    /**
     * 保存对象到上下文
     * @param type
     * @param value
     */
    public void put(String type,Object value);
    
    /**
     * 从上下文移除对象
     * @param type
     */
    public void remove(String type);
    
    /**
     * 检索所需对象
     * @param type
     * @param index
     * @return
     */
    public Object get(String type,int index);
    
    /**
     * 增加一项业务对象
     * @param type
     * @param value
     */
    public void addItem(String type,Object value);
    
    /**
     * 更新当前对象 
     * @param type
     * @param value
     */
    public void updateItem(String type,Object value);
    
    /**
     * 移出当前对象
     * @param type
     * @param value
     */
    public void removeItem(String type,Object value);
}
