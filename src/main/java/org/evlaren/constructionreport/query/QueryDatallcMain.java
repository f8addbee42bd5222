/*
 * Web action that serves one operation itself and passes every other operation to GeneralDataMain.
 * For that operation it fills a Queryd with a title row, a total count and one page of rows. The
 * rows are construction-report types that have no guide element yet for the given projectid. The
 * count has to run before the page query, because setMaxrecord may clamp the page that
 * execstartnum then uses.
 */
package org.evlaren.constructionreport.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.GeneralDataMain;

public class QueryDatallcMain extends GeneralDataMain {
	private Queryd queryd;

	private String operation;

	private String projectid;

	/**  
	 * 获取:queryd
	 */
	public Queryd getQueryd()
	{
		return queryd;
	}

	/**  
	 * 设置:queryd
	 */
	public void setQueryd(Queryd queryd)
	{
		this.queryd = queryd;
	}
	
	/**  
	 * 获取:operation
	 */
	public String getOperation()
	{
		return operation;
	}

	/**  
	 * 获取:projectid
	 */
	public String getProjectid() {
		return projectid;
	}

	/**  
	 * 设置:operation
	 */
	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	/**  
	 * 设置:projectid
	 */
	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	@Override
	public String execute()
		throws Exception
	{
		// Only this exact operation string is handled locally, and it always returns "success".
		// Null and every other value fall through to super.execute().
		if("queryConstReCertiByProject".equals(operation))
		{
			queryConstReCertiByProject();

			return "success";
		}
		else
		{
			return super.execute();
		}
	}
	
	protected void queryConstReCertiByProject() throws BfpException{
		// A missing Queryd is created and stored, so the later calls through the queryd field
		// reach this same object.
		Queryd q=getQueryd();
		if(q==null)
		{
			q=new Queryd();
			setQueryd(q);
		}
		
		List titlelist=new ArrayList();
		titlelist.add("类型编码");
		titlelist.add("类型名称");
		titlelist.add("类型分类");
		q.setTitleList(titlelist);
	
		ArrayList paramlist=new ArrayList();//创建传递参数的LIST
		ServiceParam param=new ServiceParam();//创建传递参数的对象
		param.setParamType(String.class);
		paramlist.add(param);
		//转义单引号，防止拼接到SQL中的项目id被注入
		String safeProjectid = projectid == null ? null : projectid.replace("'", "''");
		//统计计算，得到记录总数
	param.setParam("SELECT count(*) FROM TCONSTRETYPE t left join (select fconstretype from TCONSTREGUIDEELEMENT e where e.fproject = '" + safeProjectid + "' ) nt on t.foid = nt.fconstretype where nt.fconstretype is null ");
		// The result is a list of rows, and each row is a list of columns. The count sits in the
		// first column of the first row and is read through Number, so any numeric type works.
		List countlist=(List)InvokeCtrlService("guidefindbysql",paramlist);
		Integer count2=((Number)((List)countlist.get(0)).get(0)).intValue();
		// This call updates maxpages and may pull the current page back inside range.
		q.setMaxrecord(count2);
	
		// The same ServiceParam object already in paramlist is reused, so the next call runs this
		// SQL instead. Rows are numbered by fcode and the first pagesize rows past the start
		// offset are kept. For example, page 3 with size 20 keeps rownumb 41 to 60.
		param.setParam("select top " +queryd.getPagesize()+" fcode,fname,ftype,foid from ("+
				" select row_number() over ( order by fcode  ) as rownumb , *"+
				" from (SELECT t.fcode ,t.fname , t.ftype ,t.foid FROM TCONSTRETYPE t left join (select fconstretype from TCONSTREGUIDEELEMENT e where e.fproject = '"+ safeProjectid+"' ) nt on t.foid = nt.fconstretype where nt.fconstretype is null ) t1 "+
				" ) tmp where rownumb > "+queryd.execstartnum());
		
		List typelist=(List)InvokeCtrlService("guidefindbysql",paramlist);
		
		List datalist=new ArrayList();
		
		for(Iterator it=typelist.iterator();it.hasNext();)
		{
			// The columns come back in the order fcode, fname, ftype, foid, which indexes 0 to 3
			// below rely on.
			List vo=(List)it.next();
			
			List rowdata=new ArrayList();
			QueryElementllc cell=new QueryElementllc();
			cell.setName("constretypecode");
			cell.setValue(vo.get(0)+"");
			rowdata.add(cell);
			
			cell=new QueryElementllc();
			cell.setName("constretypename");
			cell.setValue(vo.get(1)+"");
			rowdata.add(cell);
			
			cell=new QueryElementllc();
			cell.setName("constretypetype");
			
			// The type column is read as a Number and narrowed to short. Codes 1 to 7 get a stage
			// label, and any other code leaves this cell's value unset.
			switch(((Number)vo.get(2)).shortValue())
			{
			case 1:
				cell.setValue("用地前挂牌准备阶段");
				break;
			case 2:
				cell.setValue("用地摘牌后阶段");
				break;
			case 3:
				cell.setValue("设计方案及报批阶段");
				break;
			case 4:
				cell.setValue("施工许可证办理阶段");
				break;
			case 5:
				cell.setValue("开工后施工阶段");
				break;
			case 6:
				cell.setValue("工程验收备案阶段");
				break;
			case 7:
				cell.setValue("结尾阶段");
				break;
			}
			rowdata.add(cell);
			
			cell=new QueryElementllc();
			cell.setName("crtypeid");
			cell.setValue(vo.get(3)+"");
			// The oid travels with each row as a hidden cell, so it is kept but not shown as a
			// column.
			cell.setHidden(true);
			rowdata.add(cell);
			
			
			//最终将一条记录添加到数据集合中
			datalist.add(rowdata);
		}
		q.setDatalist(datalist);
		
	}
  
	
}
