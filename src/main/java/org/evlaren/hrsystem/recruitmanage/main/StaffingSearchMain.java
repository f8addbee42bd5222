/*
 * Serves a staffing-plan query view for the logged-in user's company and a requested year, and
 * returns the result as JSON. It loads plan lines from the "YearStaffingPlan" service and finds
 * the company's own line. updateTree then builds one line per org unit under the company and rolls
 * up plan numbers. getTree links each line to its parent and totals supplement and actual counts
 * from further service calls, after which last-year and vacancy numbers are derived. _initTreeList
 * writes flat rows linked by _parentId, and initTreeList writes nested children numbered through
 * the shared id field.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.hrsystem.recruitmanage.vo.YearStaffingPlanLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

/**
 * 编制计划查询编辑主视图类
 *
 */

public class StaffingSearchMain extends GeneralVoucherMain implements IStaffingSearchMain
{
	/**
	 * Running node number for the nested output. initTreeList resets it to 0 before each build,
	 * and every emitted node increments it first, so the company gets 1 and its descendants get 2,
	 * 3, … in depth-first order.
	 */
	private int id;

	/**
	 * Action code "initTreeList" yields result "none" and "init" yields "detailList"; any other
	 * code is resolved by the superclass.
	 */
	@Override
	public String getExecActionResult(MAction action)
	{
		if ("initTreeList".equals( action.getCode() ))
		{
			return "none";
		} else if ("init".equals( action.getCode() ))
		{
			return "detailList";
		}
		return super.getExecActionResult( action );
	}

	/**
	 * Nothing is prepared here; the "detailList" result chosen for this action selects the view.
	 */
	public void init() throws BfpException
	{
	}

	/**
	 * Builds the same data as initTreeList but writes it as a flat object
	 * {"total":n,"rows":[...]}, where each row points to its parent through _parentId.
	 */
	public void _initTreeList() throws BfpException
	{
		// A missing "year" parameter becomes 0; a non-numeric value makes parseInt throw
		// NumberFormatException.
		int year = Integer.parseInt( getParameter( "year" ) == null ? "0" : getParameter( "year" ) );
		List list = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam( this.getUser().getCompany() );
		serviceParam.setParamType( CompanyVO.class );
		list.add( serviceParam );
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam( year );
		serviceParam2.setParamType( Integer.class );
		list.add( serviceParam2 );
		// Service arguments travel as ordered value/type pairs: the user's company first, then the
		// year.
		List<YearStaffingPlanLineVO> _yearStaffingPlanList = (List<YearStaffingPlanLineVO>) this.getServiceInvoker().servcieInvoker( "YearStaffingPlan", "yearStaffingPlanExistsLastYear", list );
		if ( _yearStaffingPlanList != null && _yearStaffingPlanList.size() > 0 )
		{
			List<YearStaffingPlanLineVO> tree = new ArrayList<YearStaffingPlanLineVO>();
			YearStaffingPlanLineVO parent = null;
			// Stops at the first line whose org unit is the user's company. If none matches, tree
			// stays empty and parent is left as the last line of the list.
			for ( int i = 0; i < _yearStaffingPlanList.size(); i++ )
			{
				parent = _yearStaffingPlanList.get( i );
				if ( parent.getOrgunit().getOid().equals( this.getUser().getCompany().getOid() ) )
				{
					tree.add( parent );
					break;

				}
			}
			// Returns one line per org unit under the company in struId order, reusing any service
			// line for the same unit and creating empty lines for the rest.
			List<YearStaffingPlanLineVO> _lines = this.updateTree( _yearStaffingPlanList, this.getUser().getCompany() );
			// Appends every descendant line to tree in depth-first order and returns {sum of
			// changeNum, sum of nowStaffNum} over the company's direct children, each already
			// holding its own subtree total.
			int total[] = this.getTree( tree, _lines, parent.getOid(), this.getUser().getCompany(), this.getUser().getCompany(), null, null, year );
			// 赋予公司总的增补编制数和实在编制数
			parent.setChangeNum( total[0] );
			parent.setNowStaffNum( total[1] );

			this.getBfpActivityContext().put( "queryList", tree );
			YearStaffingPlanLineVO line = null;
			StringBuffer resultHTML = new StringBuffer();
			this.getUser().getCompany();
			// Example: nowYearPlanNum 10 and changeNum 2 give lastYearPlanNum 12; with nowStaffNum
			// 9 that gives lackNum 3.
			for ( int i = 0; i < tree.size(); i++ )
			{
				line = tree.get( i );
				// 去年编制数 = 本年编制数 + 增补编制数
				line.setLastYearPlanNum( line.getNowYearPlanNum() + line.getChangeNum() );
				// 编制空缺数 = 去年编制数 - 实在编制数
				line.setLackNum( line.getLastYearPlanNum() - line.getNowStaffNum() );
				// Each row is appended with a trailing comma.
				this.parse( resultHTML, line );
			}
			StringBuffer json = new StringBuffer( "{\"total\":" );
			// total is the size of the service list, which can differ from the number of rows
			// written from tree.
			json.append( _yearStaffingPlanList.size() );
			json.append( ",\"rows\":[" );
			// Drops the comma left after the last row.
			resultHTML.deleteCharAt( resultHTML.length() - 1 );
			json.append( resultHTML );
			json.append( "]}" );
			//获取当前请求的会话的reponse
			HttpServletResponse rep;
			try
			{
				rep = getResponse();
				rep.setContentType( "text/html;charset=gbk" );
				rep.getWriter().println( json.toString() );
			} catch (IOException e)
			{
				// On a write failure the stack trace is printed and nothing more is sent.
				e.printStackTrace();
				return;
			}
		}

	}

	/**
	 * Writes a one-element array holding the company node, with each unit nested under its parent
	 * in a children array and numbered by the id counter.
	 */
	public void initTreeList() throws BfpException
	{
		int year = Integer.parseInt( getParameter( "year" ) == null ? "0" : getParameter( "year" ) );
		List list = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam( this.getUser().getCompany() );
		serviceParam.setParamType( CompanyVO.class );
		list.add( serviceParam );
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam( year );
		serviceParam2.setParamType( Integer.class );
		list.add( serviceParam2 );
		List<YearStaffingPlanLineVO> _yearStaffingPlanList = (List<YearStaffingPlanLineVO>) this.getServiceInvoker().servcieInvoker( "YearStaffingPlan", "yearStaffingPlanExistsLastYear", list );

		if ( _yearStaffingPlanList != null && _yearStaffingPlanList.size() > 0 )
		{
			List<YearStaffingPlanLineVO> tree = new ArrayList<YearStaffingPlanLineVO>();
			YearStaffingPlanLineVO parent = null;
			for ( int i = 0; i < _yearStaffingPlanList.size(); i++ )
			{
				parent = _yearStaffingPlanList.get( i );
				if ( parent.getOrgunit().getOid().equals( this.getUser().getCompany().getOid() ) )
				{
					tree.add( parent );
					break;

				}
			}
			List<YearStaffingPlanLineVO> _lines = this.updateTree( _yearStaffingPlanList, this.getUser().getCompany() );
			int total[] = this.getTree( tree, _lines, parent.getOid(), this.getUser().getCompany(), this.getUser().getCompany(), null, null, year );
			// 赋予公司总的增补编制数和实在编制数
			parent.setChangeNum( total[0] );
			parent.setNowStaffNum( total[1] );

			this.getBfpActivityContext().put( "queryList", tree );
			YearStaffingPlanLineVO line = null;
			// The opening bracket is written here and the matching one is appended just before the
			// response is written.
			StringBuffer resultHTML = new StringBuffer( "[" );
			this.getUser().getCompany();
			for ( int i = 0; i < tree.size(); i++ )
			{
				line = tree.get( i );
				// 去年编制数 = 本年编制数 + 增补编制数
				line.setLastYearPlanNum( line.getNowYearPlanNum() + line.getChangeNum() );
				// 编制空缺数 = 去年编制数 - 实在编制数
				line.setLackNum( line.getLastYearPlanNum() - line.getNowStaffNum() );
			}
			// 计数器
			id = 0;
			if ( parent != null )
			{
				// 根目录：公司
				id++;
				// oid carries the plan line's oid, while id carries the sequential node number.
				resultHTML.append( "{oid:\"" );
				resultHTML.append( parent.getOid() );
				resultHTML.append( "\",id:\"" );
				resultHTML.append( id );
				resultHTML.append( "\",orgunit:\"" );
				resultHTML.append( StringUtils.string2Json( parent.getOrgunit().getName() ) );
				resultHTML.append( "\",lastYearPlanNum:\"" );
				resultHTML.append( parent.getLastYearPlanNum() );
				resultHTML.append( "\",nowStaffNum:\"" );
				resultHTML.append( parent.getNowStaffNum() );
				resultHTML.append( "\",lackNum:\"" );
				resultHTML.append( parent.getLackNum() );
				resultHTML.append( "\",nowYearPlanNum:\"" );
				resultHTML.append( parent.getNowYearPlanNum() );
				resultHTML.append( "\",changeNum:\"" );
				resultHTML.append( parent.getChangeNum() );
				resultHTML.append( "\",children:[" );
				// A leaf company is written with an empty children array.
				if ( !parent.getOrgunit().isLeaf() )
				{
					this.parse( resultHTML, tree, parent.getOrgunit() );
					// Removes the comma left after the last child object.
					if ( resultHTML.charAt( resultHTML.length() - 1 ) == ',' ) resultHTML.deleteCharAt( resultHTML.length() - 1 );
				}
				resultHTML.append( "]}" );
			}
			//获取当前请求的会话的reponse
			HttpServletResponse rep;
			try
			{
				rep = getResponse();
				rep.setContentType( "text/html;charset=gbk" );
				resultHTML.append( "]" );
				rep.getWriter().println( resultHTML.toString() );
			} catch (IOException e)
			{
				e.printStackTrace();
				return;
			}
		}

	}

	/**
	 * Takes every org unit whose struId starts with the company's struId and pairs each with its
	 * plan line, creating a line where none exists. It then recomputes nowYearPlanNum for non-leaf
	 * units bottom-up.
	 */
	private List<YearStaffingPlanLineVO> updateTree(List<YearStaffingPlanLineVO> tree, CompanyVO company) throws BfpException
	{
		List serviceParamList = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		// Ascending struId order puts each parent before its descendants and the company's own
		// unit first.
		serviceParam.setParam( "select ou from OrgUnitVO as ou where ou.struId like '" + company.getStruId() + "%' order by ou.struId asc" );
		serviceParam.setParamType( String.class );
		serviceParamList.add( serviceParam );
		ServiceParam serviceParam2 = new ServiceParam();
		// A null Object[] supplies no query parameters.
		serviceParam2.setParam( null );
		serviceParam2.setParamType( Object[].class );
		serviceParamList.add( serviceParam2 );
		List<YearStaffingPlanLineVO> _yearStaffingPlanLineList = new ArrayList();
		try
		{
			List<OrgUnitVO> all = (List<OrgUnitVO>) this.getServiceInvoker().servcieInvoker( null, "findByHQL", serviceParamList );
			YearStaffingPlanLineVO line = null;
			for ( int i = 0; i < all.size(); i++ )
			{
				line = null;
				// Linear search for a service line on the same org unit; the first match is reused
				// as is.
				for ( int j = 0; j < tree.size(); j++ )
				{
					if ( all.get( i ).getOid().equals( tree.get( j ).getOrgunit().getOid() ) )
					{
						line = tree.get( j );
						break;
					}
				}
				if ( line == null )
				{
					line = new YearStaffingPlanLineVO();
					// 临时 oid：当前时间加下标
					line.setOid( String.valueOf( System.currentTimeMillis() + i ) );
					// Looks for the line already built for the unit just before this one in struId
					// order and, if found, takes its oid as parentId.
					Iterator iter = _yearStaffingPlanLineList.iterator();
					while ( iter.hasNext() )
					{
						YearStaffingPlanLineVO yearStaffingPlanLine = (YearStaffingPlanLineVO) iter.next();
						if ( yearStaffingPlanLine.getOrgunit().getOid().equals( all.get( i - 1 ).getOid() ) )
						{
							line.setParentId( yearStaffingPlanLine.getOid() );
							break;
						}

					}
					line.setOrgunit( all.get( i ) );
				}
				_yearStaffingPlanLineList.add( line );
			}
			// Element 0 is the company's own line under the ordering above, so it receives the sum
			// over the company's direct children.
			int total = this.recalculat( _yearStaffingPlanLineList, company );
			_yearStaffingPlanLineList.get( 0 ).setNowYearPlanNum( total );
			return _yearStaffingPlanLineList;
		} catch (BfpException e)
		{
			// Rethrown unchanged, so the caller sees the same BfpException.
			throw e;
		}
	}

	/**
	 * Sums nowYearPlanNum over the direct children of parent. Each non-leaf child is first
	 * overwritten with its own recursive sum, so every level holds the total of the leaves below
	 * it. Each call scans the whole list.
	 */
	private int recalculat(List<YearStaffingPlanLineVO> tree, OrgUnitVO parent)
	{
		int total = 0;
		Iterator iter = tree.iterator();
		while ( iter.hasNext() )
		{
			YearStaffingPlanLineVO line = (YearStaffingPlanLineVO) iter.next();
			// Direct child test: the struId is exactly four characters longer and starts with the
			// parent's. For example, "00010001" is a child of "0001", but "000100010001" is not.
			if ( ( parent.getStruId().length() == ( line.getOrgunit().getStruId().length() - 4 ) ) && parent.getStruId().equals( line.getOrgunit().getStruId().substring( 0, ( line.getOrgunit().getStruId().length() - 4 ) ) ) )
			{
				if ( !line.getOrgunit().isLeaf() )
				{
					int _total = recalculat( tree, line.getOrgunit() );
					line.setNowYearPlanNum( _total );
				}
				// Leaves contribute their stored value; non-leaf lines contribute the sum just
				// written to them.
				total += line.getNowYearPlanNum();
			}

		}
		return total;
	}

	/**
	 * Asks the service for the count of staffing applications for a position in the given year.
	 * getTree only builds a position for type 3 units, so all other units get 0 here.
	 */
	private int getNowYearStaffingApplyCount(CompanyVO company, DepartmentVO dept, FirmPositionVO position, int year)
	{
		if ( position == null ) { return 0; }
		List list = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam( company );
		serviceParam.setParamType( CompanyVO.class );
		list.add( serviceParam );
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam( dept );
		serviceParam2.setParamType( DepartmentVO.class );
		list.add( serviceParam2 );
		ServiceParam serviceParam3 = new ServiceParam();
		serviceParam3.setParam( position );
		serviceParam3.setParamType( FirmPositionVO.class );
		list.add( serviceParam3 );
		ServiceParam serviceParam4 = new ServiceParam();
		serviceParam4.setParam( year );
		serviceParam4.setParamType( int.class );
		list.add( serviceParam4 );
		try
		{
			// The service result is turned into an int through toString and parseInt; on a
			// BfpException the trace is printed and 0 is returned.
			return Integer.parseInt( this.getServiceInvoker().servcieInvoker( "YearStaffingPlan", "yearStaffingPlanStaffingApplyCount", list ).toString() );
		} catch (BfpException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取当前职位的编制数量
	 * @param company 公司
	 * @param dept 部门
	 * @param position 职位
	 * @return 编制数量，职位为空或调用失败时返回0
	 */
	public int getNowStaffNum(CompanyVO company, DepartmentVO dept, FirmPositionVO position)
	{
		if ( position == null ) { return 0; }
		List list = new ArrayList();
		ServiceParam serviceParam = new ServiceParam();
		serviceParam.setParam( company );
		serviceParam.setParamType( CompanyVO.class );
		list.add( serviceParam );
		ServiceParam serviceParam2 = new ServiceParam();
		serviceParam2.setParam( dept );
		serviceParam2.setParamType( DepartmentVO.class );
		list.add( serviceParam2 );
		ServiceParam serviceParam3 = new ServiceParam();
		serviceParam3.setParam( position );
		serviceParam3.setParamType( FirmPositionVO.class );
		list.add( serviceParam3 );
		try
		{
			// Same argument order as the apply count, without the year.
			return Integer.parseInt( this.getServiceInvoker().servcieInvoker( "YearStaffingPlan", "yearStaffingPlanGetNowStaffNum", list ).toString() );
		} catch (BfpException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Appends one flat row as a JSON object followed by a comma; the caller removes the final
	 * comma.
	 */
	private void parse(StringBuffer json, YearStaffingPlanLineVO line)
	{

		json.append( "{\"id\":\"" );
		json.append( line.getOid() );
		json.append( "\"," );
		json.append( "\"orgunit\":\"" );
		json.append( StringUtils.string2Json( line.getOrgunit().getName() ) );
		json.append( "\",\"lastYearPlanNum\":\"" );
		json.append( line.getLastYearPlanNum() );
		json.append( "\",\"nowStaffNum\":\"" );
		json.append( line.getNowStaffNum() );
		json.append( "\",\"lackNum\":\"" );
		json.append( line.getLackNum() );
		json.append( "\",\"nowYearPlanNum\":\"" );
		json.append( line.getNowYearPlanNum() );
		json.append( "\",\"changeNum\":\"" );
		json.append( line.getChangeNum() );
		// Rows without a parentId are written without _parentId, so they appear at the top level
		// of the flat list.
		if ( line.getParentId() != null )
		{
			json.append( "\",\"_parentId\":\"" );
			json.append( line.getParentId() );
			json.append( "\"}," );
		} else
		{
			json.append( "\"}," );
		}
	}

	/**
	 * Depth-first writer of nested nodes: for each direct child of orgUnit it writes the node,
	 * recurses into non-leaf units and closes the children array.
	 */
	private void parse(StringBuffer json, List<YearStaffingPlanLineVO> lines, OrgUnitVO orgUnit)
	{
		Iterator iter = lines.iterator();
		while ( iter.hasNext() )
		{
			YearStaffingPlanLineVO line = (YearStaffingPlanLineVO) iter.next();
			// Same four-character struId child rule as recalculat and getTree.
			if ( ( ( line.getOrgunit().getStruId().length() - 4 ) == orgUnit.getStruId().length() ) && line.getOrgunit().getStruId().substring( 0, ( line.getOrgunit().getStruId().length() - 4 ) ).equals( orgUnit.getStruId() ) )
			{
				// 子结点
				id++;
				json.append( "{oid:\"" );
				json.append( line.getOid() );
				json.append( "\",id:\"" );
				json.append( id );
				json.append( "\",orgunit:\"" );
				json.append( StringUtils.string2Json( line.getOrgunit().getName() ) );
				json.append( "\",lastYearPlanNum:\"" );
				json.append( line.getLastYearPlanNum() );
				json.append( "\",nowStaffNum:\"" );
				json.append( line.getNowStaffNum() );
				json.append( "\",lackNum:\"" );
				json.append( line.getLackNum() );
				json.append( "\",nowYearPlanNum:\"" );
				json.append( line.getNowYearPlanNum() );
				json.append( "\",changeNum:\"" );
				json.append( line.getChangeNum() );
				json.append( "\",children:[" );
				if ( !line.getOrgunit().isLeaf() )
				{
					this.parse( json, lines, line.getOrgunit() );
					// Trims the comma after the last grandchild so the children array closes
					// cleanly.
					if ( json.charAt( json.length() - 1 ) == ',' ) json.deleteCharAt( json.length() - 1 );
				}
				// Every child ends with "]},", and the caller trims the last comma.
				json.append( "]}," );
			}
		}
	}

	/**
	 * Walks the direct children of orgunit in list order, sets each child's parentId, appends it
	 * to tree and returns {changeNum total, nowStaffNum total}. Example: a department with two
	 * leaf positions whose apply counts are 1 and 2 and staff counts 4 and 5 gets {3, 9}, which
	 * also adds 3 and 9 to the company's totals.
	 */
	private int[] getTree(List<YearStaffingPlanLineVO> tree, Collection list, String parentId, OrgUnitVO orgunit, CompanyVO company, DepartmentVO dept, FirmPositionVO position, int year)
	{
		// A null list yields {0, 0} without iterating.
		Iterator iterator = list == null ? null : list.iterator();
		YearStaffingPlanLineVO temp;
		CompanyVO _company = null;
		DepartmentVO _dept = null;
		FirmPositionVO _position = null;
		int[] total = new int[2];
		while ( iterator != null && iterator.hasNext() )
		{
			temp = (YearStaffingPlanLineVO) iterator.next();
			if ( ( temp.getOrgunit().getStruId().length() - 4 ) == orgunit.getStruId().length() && temp.getOrgunit().getStruId().substring( 0, ( temp.getOrgunit().getStruId().length() - 4 ) ).equals( orgunit.getStruId() ) )
			{
				// Links the child to the parent line's oid, which parse(StringBuffer,
				// YearStaffingPlanLineVO) writes as _parentId.
				temp.setParentId( parentId );
				_company = null; _dept = null; _position = null;
				// Type 1 builds a company value, 2 a department value and 3 a position value, each
				// copied from the org unit's oid, code, name and struId.
				if ( temp.getOrgunit().getType() == 1 )
				{
					_company = new CompanyVO();
					_company.setOid( temp.getOrgunit().getOid() );
					_company.setCode( temp.getOrgunit().getCode() );
					_company.setName( temp.getOrgunit().getName() );
					_company.setStruId( temp.getOrgunit().getStruId() );
				} else if ( temp.getOrgunit().getType() == 2 )
				{
					_dept = new DepartmentVO();
					_dept.setOid( temp.getOrgunit().getOid() );
					_dept.setCode( temp.getOrgunit().getCode() );
					_dept.setName( temp.getOrgunit().getName() );
					_dept.setStruId( temp.getOrgunit().getStruId() );
					// A department keeps the company passed down from the level above.
					_company = company;

				} else if ( temp.getOrgunit().getType() == 3 )
				{
					_position = new FirmPositionVO();
					_position.setOid( temp.getOrgunit().getOid() );
					_position.setCode( temp.getOrgunit().getCode() );
					_position.setName( temp.getOrgunit().getName() );
					_position.setStruId( temp.getOrgunit().getStruId() );
				}
				if ( temp.getOrgunit().isLeaf() )
				// 叶子结点（岗位）
				{
					// The company and dept arguments come from the level above, and only the
					// position is built for this node. A leaf that is not type 3 therefore gets 0
					// from both counts.
					temp.setChangeNum( this.getNowYearStaffingApplyCount( company, dept, _position, year ) );
					temp.setNowStaffNum( this.getNowStaffNum( company, dept, _position ) );
					tree.add( temp );
				} else
				// 非叶子结点
				{
					tree.add( temp );
					// The company, department or position built for this node becomes the context
					// for its children.
					int _total[] = this.getTree( tree, list, temp.getOid(), temp.getOrgunit(), _company, _dept, _position, year );
					temp.setChangeNum( _total[0] );
					temp.setNowStaffNum( _total[1] );
				}
				// 根据子结点分别统计部门和岗位的编制增补数和实在编制数
				total[0] += temp.getChangeNum();
				total[1] += temp.getNowStaffNum();
			}
		}
		return total;
	}

}
