/*
 * Holds paging state for a list query. The page size is read from bfp.pageSize in the "bfpweb"
 * configuration through a lazily created shared BfpPropertiesConfig. The two-argument constructor
 * derives total pages, previous and next flags, their page numbers and the start offset through
 * autoCalculate. The setters do not recompute anything, so autoCalculate has to run after they
 * change values.
 */
package org.evlaren.web.utils;

import java.io.Serializable;

public class Page implements Serializable {

	private static BfpPropertiesConfig _singletonInstance = null;

	public static synchronized BfpPropertiesConfig _singleton() {
		if (_singletonInstance == null) {
			_singletonInstance = BfpPropertiesConfig._sigleton("bfpweb");
		}
		return _singletonInstance;
	}


	/**
	 * A missing or non-numeric bfp.pageSize makes Integer.parseInt throw NumberFormatException
	 * during construction.
	 */
	private final int PAGE_SIZE = Integer.parseInt(_singleton().getConfigProperty("bfp.pageSize"));//每页条数



	private int pageSize=PAGE_SIZE;

	private int totalNumber;

	private int totalPage = 1;

	private int currentPage;

	private int startindex = 0;

	private boolean hasPrevious;

	private int previousPageNumber;

	private boolean hasNext;

	private int nextPageNumber;

	public Page() {
	}

	
	public Page(int currentPage) {
		pageSize= Integer.parseInt(_singleton().getConfigProperty("bfp.pageSize"));
		// Only the current page is recorded; totalNumber stays 0 and the other fields keep
		// their defaults.
		this.currentPage = currentPage;
	}

	public Page(int currentPage, int totalRecord) {
		pageSize= Integer.parseInt(_singleton().getConfigProperty("bfp.pageSize"));
		// Page 3 with a page size of 20 starts at offset 40.
		this.startindex = (currentPage - 1) * pageSize;
		this.totalNumber = totalRecord;
		this.currentPage = currentPage;
		// With no records the current page becomes 0 and autoCalculate is skipped, so totalPage
		// stays 1 and both flags stay false.
		if (totalNumber == 0) {
			this.currentPage = 0;
		} else {
			this.autoCalculate();
		}
	}

	
	public void autoCalculate() {

		// Ceiling division: 45 records at 20 per page gives 3 pages. A page size of 0 throws
		// ArithmeticException.
		this.totalPage = (this.totalNumber + pageSize - 1) / pageSize;
		
		if (this.currentPage <= 1) {
			this.hasPrevious = false;	
			this.previousPageNumber = 1;
		} else {
			this.hasPrevious = true;
			this.previousPageNumber = this.currentPage - 1;
		}

		// A current page past the last one gets no next page, and nextPageNumber is held at
		// totalPage.
		if (this.currentPage >= this.totalPage) {
			this.hasNext = false;
			this.nextPageNumber = this.totalPage;
		} else {
			this.hasNext = true;
			this.nextPageNumber = this.currentPage + 1;
		}
		if (this.currentPage == 0) {
			this.startindex = 0;
		} else {
			this.startindex = (this.currentPage - 1) * pageSize;
		}
	}

	
	public int getCurrentPage() {
		return currentPage;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public boolean isHasPrevious() {
		return hasPrevious;
	}

	public int getNextPageNumber() {
		return nextPageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPreviousPageNumber() {
		return previousPageNumber;
	}

	public int getStartindex() {
		return startindex;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
