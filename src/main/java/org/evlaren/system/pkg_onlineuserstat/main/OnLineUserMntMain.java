/*
 * Shows the logged-in users one page at a time. initial runs the base setup and then queryData,
 * which reads the users from the shared OnLineUserMap, cuts out the current page's slice and puts
 * it into the activity context as "queryList". getTableTitle supplies five centred columns, each
 * 100 wide.
 */
package org.evlaren.system.pkg_onlineuserstat.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.SimpleProcessMain;
import org.evlaren.web.utils.Page;

public class OnLineUserMntMain extends SimpleProcessMain implements IOnLineUserMntMain{


	public void initData(MAction action) throws BfpException {
		super.initData(action);
	
	}
	

	public void initial() throws BfpException {
		super.initial();
		this.queryData();
	}
	@SuppressWarnings("unchecked")
	public void queryData() throws BfpException{
	
		// A page already held under "queryPage" takes its page number from the "currentPage"
		// parameter, with empty meaning 0; otherwise a new Page keeps its own defaults.
		Page page = (Page)this.getBfpActivityContext().get("queryPage");
		
		if(page ==null)
		{
			page = new Page();
		}else
		{
			//currentPage为空时默认为第0页
			String currentPage = this.getParameter("currentPage");
			if(StringUtils.isEmpty(currentPage))
					currentPage ="0";
			// A non-numeric parameter makes Integer.valueOf throw NumberFormatException.
			page.setCurrentPage(Integer.valueOf(currentPage));
		}
		
		List dataList = OnLineUserMap._singleton().getOnLineUsers();
		if(dataList !=null && dataList.size() >0){
			//只返回当前页数据
			page.setTotalNumber(dataList.size());
			page.autoCalculate();	
			// The end index is clamped: start 20, page size 10 and 25 users give 30, cut to 25, so
			// 5 rows remain. A null or empty list is passed on unsliced.
			int toIndex = page.getStartindex()+page.getPageSize();
			if(toIndex > dataList.size())
				toIndex =dataList.size();
			// subList returns a view backed by the list from getOnLineUsers, not a copy.
			dataList = dataList.subList(page.getStartindex(),
					toIndex);
		}
		
		this.getBfpActivityContext().put("queryList", dataList);
		
		
		
	}

	/**
	 * Column names are property paths into each row, such as userVO.code; the labels are headers
	 * for code, name, online minutes, host and IP address.
	 */
	protected List getTableTitle() throws BfpException {
		List tableTitles = new ArrayList();
		TableTitle title1 = new TableTitle();
		title1.setAlign("center");
		title1.setWidth(100);
		title1.setName("userVO.code");
		title1.setDisplay("用户编码");
		tableTitles.add(title1);
		
		TableTitle title2 = new TableTitle();
		title2.setAlign("center");
		title2.setWidth(100);
		title2.setName("userVO.name");
		title2.setDisplay("用户名称");
		tableTitles.add(title2);
		
		TableTitle title3 = new TableTitle();
		title3.setAlign("center");
		title3.setWidth(100);
		title3.setName("onLineTime");
		title3.setDisplay("在线时间(分钟)");
		tableTitles.add(title3);
		
		TableTitle title4 = new TableTitle();
		title4.setAlign("center");
		title4.setWidth(100);
		title4.setName("host");
		title4.setDisplay("主机");
		tableTitles.add(title4);
		
		TableTitle title5 = new TableTitle();
		title5.setAlign("center");
		title5.setWidth(100);
		title5.setName("ipAddress");
		title5.setDisplay("IP地址");
		tableTitles.add(title5);
		return tableTitles;
	}

	
	
	
	

}
