/*
 * Paging state and result holder for a tabular query: titles, rows of cells, page size, current
 * page, total records and page count. pagenum is kept zero-based inside the class but is exposed
 * and set one-based.
 */
package org.evlaren.constructionreport.query;

import java.util.List;

public class Queryd {

	/**
	 * 列表数据集
	 */
	private List<List<QueryElementllc>> datalist;
	
	/**
	 * 列表标题
	 */
	private List<String> titleList;
	/**
	 * 列表一页记录总数
	 */
	private int pagesize = DEFAULTSIZE;
	/**
	 * 当前页码
	 */
	private int pagenum;
	/**
	 * 查询到总的记录条数
	 */
	private int maxrecord;
	/**
	 * 最大页数
	 */
	private int maxpages;
	
	private static final int DEFAULTSIZE = 20;
	/**  
	 * 获取:datalist
	 */
	public List<List<QueryElementllc>> getDatalist()
	{
		return datalist;
	}
	/**  
	 * 设置:datalist
	 */
	public void setDatalist(List<List<QueryElementllc>> datalist)
	{
		this.datalist = datalist;
	}
	/**  
	 * 获取:titleList
	 */
	public List<String> getTitleList()
	{
		return titleList;
	}
	/**  
	 * 设置:titleList
	 */
	public void setTitleList(List<String> titleList)
	{
		this.titleList = titleList;
	}
	
	/**  
	 * 获取:pagesize
	 */
	public int getPagesize()
	{
		return pagesize;
	}
	/**  
	 * 获取:pagenum
	 */
	public int getPagenum()
	{
		// The stored zero-based index becomes a one-based page number here.
		return pagenum + 1;
	}
	
	/**  
	 * 获取:maxrecord
	 */
	public int getMaxrecord()
	{
		return maxrecord;
	}
	/**  
	 * 设置:pagesize
	 */
	public void setPagesize(int pagesize)
	{
		if(pagesize < 1){
			this.pagesize = DEFAULTSIZE;
		}else{
			this.pagesize = pagesize;
		}
	}
	/**  
	 * 设置:pagenum
	 */
	public void setPagenum(int pagenum)
	{
		// Page numbers below 1 map to the first page. Otherwise page n is stored as n-1.
		if(pagenum < 1){
			this.pagenum = 0;
		}else{
			this.pagenum = pagenum -1;
		}
		
	}
	
	/**
	 * 获取数据库执行起始条目数
	 * 
	 */
	public int execstartnum()
	{
		// This is the number of rows to skip. For example, page 3 with size 20 gives 2*20 = 40.
		return pagenum * pagesize;
	}
	
	/**  
	 * 设置:maxrecord
	 */
	public void setMaxrecord(int maxrecord)
	{
		this.maxrecord = maxrecord;
		
		// Set the page size first, because it is used here. For example, 45 records at size 20
		// give 44/20+1 = 3 pages, and 0 records give 1 page, since -1/20 is 0.
		maxpages=(maxrecord-1)/pagesize+1;
		
		// A page beyond the last one is pulled back to the last page. For example, with 45 records
		// a stored page index of 5 becomes 2.
		if(pagenum > 0 && pagenum >(maxrecord-1)/pagesize)
		{
			pagenum = (maxrecord-1)/pagesize;
		}
	}
	
	/**  
	 * 获取:maxpages
	 */
	public int getMaxpages()
	{
		return maxpages;
	}
	
	/**  
	 * 设置:maxpages
	 */
	public void setMaxpages(int maxpages)
	{
		this.maxpages = maxpages;
	}
}
