package org.evlaren.constructionreport.query;

/**
 * One cell of a row in a Queryd list: the column name, the shown value and whether the cell is
 * hidden (e.g. a carried oid).
 */
public class QueryElementllc {

	/**
	 * 列名
	 */
	private String name;
	/**
	 * 值
	 */
	private String value;
	/**
	 * 是否隐藏
	 */
	private boolean hidden;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}
}
