package org.evlaren.messagecenter.engine.webservice.domain;

import com.opensymphony.util.BeanUtils;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.VoucherVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.web.utils.Page;

public class WSBaseDomain extends BfpDomain{

	protected List<MRelation> parsePropertyCode( MClass mClass , String propertycode ) throws BfpException {
		List<MRelation> list = new ArrayList<MRelation>() ;
		if( propertycode.contains( "." ) && mClass != null ){
			if( mClass.getMPropertyList() == null ){
 				mClass = this.getMClass( mClass.getCode() );
			}
			propertycode.split( "." );
			String p1 = propertycode.substring( 0 , propertycode.indexOf( "." ) ) ;
			String p2 = propertycode.substring( propertycode.indexOf( "." ) + 1 ) ;
			MProperty p ;
			MClass mclass = null ;
			for( Iterator it = mClass.getMPropertyList().iterator() ; it.hasNext() ; ){
				p = (MProperty) it.next();
				if( p.getCode().equals( p1 ) && p.getMRelation() != null && p.getMRelation().getMClass() != null ){
					mclass = p.getMRelation().getMClass() ;
					list.add( p.getMRelation() ) ;
					break ;
				}
			}
			list.addAll( parsePropertyCode( mclass , p2)); 
			return list;
		}
		if( mClass != null ){
			if( mClass.getMPropertyList() == null ){
				mClass = this.getMClass( mClass.getCode() );
			}
			MProperty p ;
			for( Iterator it = mClass.getMPropertyList().iterator() ; it.hasNext() ; ){
				p = (MProperty) it.next();
				if( p.getCode().equals( propertycode ) && p.getMRelation() != null &&
						p.getMRelation().getMClass() != null &&
						p.getMRelation().getMAssociationKindCon() ==  1  ){
					list.add( p.getMRelation() ) ;
					return list;
				}
			}
 		}
		return list ;
	}
	/**
	 * 获得val对象的clone对象
	 * @param val
	 * @return
	 */
	protected IBfpValueObject getClone( IBfpValueObject val ){
		if( Boolean.TRUE.equals( val.getAddInfo( "_clone" ) ) ){
			return val ;
		}
		try {
			IBfpValueObject retval = (IBfpValueObject) val.clone() ;
			retval.setAddInfo( "_clone" , true );
			return retval ;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return val ;
	}
	
	
	/**
	 * 根据MClass对象创建对应BfpValueObject 
	 * @param mClass
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject createNewValueObject( MClass mClass )  throws BfpException{
		IBfpValueObject bfpValueObject = null;
		try{
			bfpValueObject = (IBfpValueObject) Class
					.forName( mClass.getPackageName()+".vo."+ mClass.getCode() + "VO" ).newInstance();
			bfpValueObject.setMClass(mClass);
			BfpValueObjectUtils.initialVO(bfpValueObject, getServiceInvoker());
			bfpValueObject.setCompany(this.getCompany());
			bfpValueObject.setOprStatus((short) 1);
			if( bfpValueObject instanceof VoucherVO ){
				VoucherVO voucher = (VoucherVO)bfpValueObject;
				voucher.setGestor( getUser().getStaff() );
				voucher.setVoucherDate(new Date(System.currentTimeMillis()));
			}
			return bfpValueObject ;
		}catch(ClassNotFoundException ex){
			throw new BfpException(mClass.getCode() + "VO class not found!",ex);
		}catch(Exception ex){
			throw new BfpException(mClass.getCode() + "VO class initial error!",ex);
		}
	}
	
	/**
	 * 根据单据ID获取单据附件List
	 * 
	 * @param voucherOid
	 * @param tabName
	 * @param currentPage
	 * @param pageSize
	 * @return
	 * @throws BfpException
	 */
	protected Map getAttachmentByVoucherOid( String voucherOid ,String tabName , int currentPage, int pageSize ) throws BfpException{
		currentPage = currentPage <= 0 ? 1:currentPage;
		pageSize = pageSize <= 0 ? 4:pageSize;
		Page page = new Page();
		page.setCurrentPage( currentPage );
		page.setPageSize( pageSize );
		int totalNumber = 0;
		//转义单引号后再拼入SQL
		String safeVoucherOid = String.valueOf(voucherOid).replace("'", "''");
		String sql ="select count(FOID) from TATTACHMENT where FVOUCHEROID='"+safeVoucherOid+"' and fsource<>'数据导入'";
		if( StringUtils.isEmpty(tabName) == false ){
			sql += " and FTABNAME='"+tabName.replace("'", "''")+"'";
		}
		List rs = getBfpDao().findBySQL(sql);
		if (rs != null && rs.size() > 0) {
			totalNumber = ((Number)((List)rs.get( 0 )).get(0)).intValue();
		}
		page.setTotalNumber( totalNumber );
		page.autoCalculate();
		Map map = new LinkedHashMap();
		sql = "select FOID,FFILENAME,FFULLNAME,FTABNAME,FMD5 from TATTACHMENT where FVOUCHEROID='"
				+ safeVoucherOid+"'  and fsource<>'数据导入'";
		if( StringUtils.isEmpty(tabName) == false ){
			sql += " and FTABNAME='"+tabName.replace("'", "''")+"'";
		}
		rs = getBfpDao().findBySQLPage(sql, "FOID", pageSize, currentPage );
		AttachmentVO atta ;
		Map row;
		List alist = new ArrayList();
		if (rs != null && rs.size() > 0) {
			for(Iterator it = rs.iterator() ; it.hasNext() ; ){
				row = (Map)it.next();
				atta = new AttachmentVO();
				atta.setOid((String)row.get("FOID")) ;
				atta.setFileName((String)row.get("FFILENAME"));
				atta.setRealName((String)row.get("FFULLNAME"));
				atta.setTabName((String)row.get("FTABNAME"));
				atta.setMd5( (String)row.get("FMD5")) ;
				String realName = atta.getRealName() ;
				if( StringUtils.isEmpty(realName) == false ){
					File file = new File( realName );
					String hostRealPath = ServiceContext._singleton().getHostRealPath() ;
					if( StringUtils.isEmpty(hostRealPath) ){
						HttpServletRequest request = WebServiceContext.instance().getRequest() ;
						hostRealPath = request == null ? null:request.getSession().getServletContext().getRealPath("/");
					}
					realName = realName.replaceAll("\\/","\\\\" );
					if( hostRealPath != null && realName.startsWith( hostRealPath ) ){
						realName = realName.substring( hostRealPath.length() );
					}else{
						if( realName.contains( "\\ROOT\\" ) ){
							realName = realName.substring( realName.indexOf( "\\ROOT\\" )+6) ;
						}
					}
					atta.setAddInfo("filePath", realName );
					atta.setAddInfo("md5", atta.getMd5() );
					if( file.exists() && file.isFile() ){
						String size = "";
						long space = file.length() ;
						size = NumberUtils.div(NumberUtils.getBD(Long.valueOf(space)), new BigDecimal(1024*1024), 2 ).toPlainString()+"M";
						atta.setAddInfo("size",  size );
					}
				}
				alist.add(atta);
			}
		}
		map.put("dataList" , alist );
		map.put("page" , page );
		return map;
	}
	/**
	 * 检查单据是否可以修改，返回：
			NOTMODIFYSTATUS 提交到审批中时，修改非法
			ISNULL 修改的单据已经被删除的情况
			UNVALIDSTATUS  与数据库中单据的状态不一致(可能再次被修改) 
			RANDOM 满足修改条件的情况
			CANCALLBACK 是否只在审批中的情况
			NOTCALLBACK 不允许撤回再次提交修改
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException 
	 */
	public  String checkActivityModified( IBfpValueObject bfpValueObject ) throws BfpException{
		if( bfpValueObject == null ){
			return "ISNULL" ;
		}
		List l = getBfpDao().findPropertiesByPrimaryKey(bfpValueObject.getMClass().getCode() + "VO", 
				new String[]{"status"}, bfpValueObject.getOid() );
		if( l == null || l.size() == 0 ){
			return "ISNULL" ;
		}else{
			short status = ((Number)l.get(0)).shortValue() ;
			if( status != bfpValueObject.getStatus() ){
				return "UNVALIDSTATUS" ;
			}
			if( getActivity().isInProcess() ){
				if( bfpValueObject.getCompany() == null || bfpValueObject.getCompany().getStruId() == null ){
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("select vo.company.oid,vo.company.struId from " + bfpValueObject.getMClass().getCode() + "VO vo" +
							" where vo.oid=?",String.class));
					paramList.add(new ServiceParam(new Object[]{bfpValueObject.getOid()},Object[].class));
					List rs = (List)InvokeCtrlService("findByHQL",paramList);
					if( rs != null && rs.size() > 0 ){
						Object[] row = (Object[])rs.get(0) ;
						String companyOid = (String)row[0];
						String struId = (String)row[1];
						if( bfpValueObject.getCompany() == null ){
							bfpValueObject.setCompany(new CompanyVO());
						}
						bfpValueObject.getCompany().setOid( companyOid );
						bfpValueObject.getCompany().setStruId( struId );
					}
				}
				if( status == 1 ){
					return "RANDOM" ;
				}else if( status == 7 || status == 8 ){
					//此状态下不能修改
					return "NOTMODIFYSTATUS";
				}else{
					List paramList = new ArrayList();
					getLoginNo();
					paramList.add(new ServiceParam( getLoginNo(),String.class));
					paramList.add(new ServiceParam( bfpValueObject,IBfpValueObject.class));
					Short ret = (Short) getServiceInvoker().servcieInvoker( getActivity().getCode() ,"checkActivityModified" ,paramList );
					if( ret.shortValue() == 3 ){
						//不允许撤回再次提交
						return "NOTCALLBACK";
					}else if( ret.shortValue() == 2 ){
						String can = null ;
						try {
							can = (new BfpPropertiesConfig( "hwtweb" )).getConfigProperty( "workflowCanCallBack" );
						} catch (Exception e) {
						}
						if( "false".equals( can ) ){
							return "NOTCALLBACK";
						}else{
							//在审批中
							return "CANCALLBACK" ;
						}
					}else{
						return "RANDOM";
					}
				}
			}else{
				if( bfpValueObject != null && ( status == 7 || status == 8 )
						&& (bfpValueObject instanceof SaleOpporunityVO) == false ){
					//此状态下不能修改
					return "NOTMODIFYSTATUS";
				}
				return "RANDOM";
			}
		}
	}
	/**
	 * 撤回单据的修改
	 * 
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	protected IBfpValueObject pullBackData( IBfpValueObject bfpValueObject ) throws BfpException{
		if( getActivity().isInProcess() && bfpValueObject.getStatus() != 1 ){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(bfpValueObject,IBfpValueObject.class));
			bfpValueObject = (IBfpValueObject) getServiceInvoker().servcieInvoker( getActivity().getCode(),
					"pullBackData", paramList);
			return bfpValueObject; 
		}else{
			return bfpValueObject;
		}
	}
	
	/**
	 * 根据元数据对象转换为元数据json字串
	 * @param metaData
	 * @return
	 */
	protected String getMetaDataJson( MValueObject metaData ){
		Jacksons jackson = Jacksons.instanceNormal() ;
		jackson.include( MQueryResult.class, new String[]{
				"propertyPath","mproperty","label","addInfo"
		} );
		jackson.include( MProperty.class , new String[]{
			"code","name","nullity","mdataType","format","mrelation"
		});
		jackson.include( MDataType.class , new String[]{
			"code","mprimitiveTypeCon","menumerationType"
		});
		jackson.include( MRelation.class , new String[]{
			"mmultiplicityTypeCon","massociationKindCon","mproperty","mclass"
		});
		jackson.include( MEnumerationType.class, new String[]{
			"menumerationLiteralList"
		} );
		jackson.include( MEnumerationLiteral.class, new String[]{
			"id","name"
		} );
		jackson.include( MClass.class, new String[]{
			"code","name"
		} );
		return jackson.obj2Json( metaData ) ;
	}
	/**
	 * 从缓存获取valueobject
	 * @param oid
	 * @return
	 */
	protected IBfpValueObject getCurrentValueObject(String oid){
		if( WebServiceContext.instance()!=null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects != null){
	        	return (IBfpValueObject)valueObjects.get(oid);
	        }else{
	        return null;
	        }
		}else if(WebServiceContext.instance()!=null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects != null){
	        	return (IBfpValueObject)valueObjects.get(oid);
	        }else{
	        return null;
	        }
		}
		return null;
	}

	
	/**
	 * 加入缓存或者更新缓存
	 * @param valueObject
	 */
	protected void updateValueObjectItem(IBfpValueObject valueObject){
		if( WebServiceContext.instance()!= null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().getSession().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObject.setAddInfo( "_c_t" , System.currentTimeMillis() );
	        	valueObjects.put(valueObject.getOid(),valueObject);
	        }
		}else if(WebServiceContext.instance()!= null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObject.setAddInfo( "_c_t" , System.currentTimeMillis() );
	        	valueObjects.put(valueObject.getOid(),valueObject);
	        }
		}
	}

	
	/**
	 * 移除缓存
	 * @param valueObject
	 */
	protected void removeValueObjectItem(IBfpValueObject valueObject){
		if( WebServiceContext.instance()!= null && WebServiceContext.instance().getSession() != null ){
	        Map valueObjects = (Map) WebServiceContext.instance().getSession().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().getSession().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObjects.remove(valueObject.getOid());
	        }
		}else if(WebServiceContext.instance()!= null){
			Map valueObjects = (Map) WebServiceContext.instance().get("valueObjects");
	        if(valueObjects == null){
	        	valueObjects = new HashMap();
	        	WebServiceContext.instance().put("valueObjects",valueObjects);
	        }
	        if (valueObject.getOid() != null) {
	        	valueObjects.remove(valueObject.getOid());
	        }
		}
	}
	/**
	 * 获取动态查询对象
	 * 
	 * @param mUIItem
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	protected MQueryScheme getMQueryScheme( MUIItem mUIItem ) throws BfpException{
		MQueryScheme queryScheme = new MQueryScheme();
		MProperty mp = (MProperty)BeanUtils.getValue( mUIItem , "mProperty" ) ;
		MClass pMClass = null ;
		if( mp != null ){
			queryScheme.setCode(mp.getCode());
			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain") ;
			pMClass = (MClass)mClassDomain.findAllByPrimaryKey(this.getLoginNo(),mp.getMClass().getOid());
		}
		if( pMClass == null  ){
			return null ;
		}
		queryScheme.setMClass(getMClass( mp.getCode() ) );
		List subPropertyItemList = ((MSubClassItem)mUIItem).getMSubPropertyItemList();
		List<MQueryResult> mQueryResultList = new ArrayList<MQueryResult>();
		MSubPropertyItem item ;
		MQueryResult r;
		if( subPropertyItemList != null ){
			for( Iterator<MSubPropertyItem> it = subPropertyItemList.iterator() ; it.hasNext() ; ){
				item = it.next() ;
				r = new MQueryResult();
				r.setMProperty(item.getMProperty());
				r.setDisplay(true);
				r.setSeqNum(item.getTableSeqNo());
				r.setPropertyPath(item.getMProperty().getCode());
				mQueryResultList.add(r);
			}
		}
		String cond = "{mproperty:{code:'parent',name:'parent',mrelation:{mclass:{code:'"+pMClass.getCode()+"'},mproperty:{code:'oid'}}},propertyPath:'parent',operatorType:1}" ;
		MQueryCondition condition = (MQueryCondition)Jacksons.instanceNormal().json2Obj( cond ,MQueryCondition.class); 
		List<MQueryCondition> mQueryConditionList = new ArrayList<MQueryCondition>();
		mQueryConditionList.add( condition );
		queryScheme.setMQueryResultList(mQueryResultList);
		queryScheme.setMQueryConditionList(mQueryConditionList);
		return queryScheme;
	}
	
	/**
	 * 根据activity与mclass获取可以使用的属性字段
	 * 
	 * @param activity
	 * @param mClass
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List<MPropertyItem> getMPropertyItems( MActivity activity , MClass mClass ) throws BfpException{
		if( activity == null ){
			return null ;
		}
		List itemList = null;
		List<MPropertyItem> items = new ArrayList<MPropertyItem>() ;
		if( mClass == null || mClass.getCode().equals( activity.getMClass().getCode() ) ){
			MUI mui = null ;
			List list = activity.getMUIMain().getMUIList();
			for( int i = 0 ; list != null && i< list.size() ; i++ ){
				if( ((MUI)list.get( i )).getMUITypeCon() == 1 ){
					mui = (MUI)list.get( i );
					break;
				}
			}
			if( mui != null ){
				itemList = mui.getMUIItemList();
			}
		}else{
			MSubClassItem subClassItem = (MSubClassItem)getTableMUIItem( activity.getMClass().getCode() ,mClass.getCode() );
			if( subClassItem != null ){
				itemList = subClassItem.getMSubPropertyItemList() ;
			}
		}
		if( itemList != null && itemList.size() > 0 ){
			Set mSubPropertyItems = new HashSet();
			//记住所有已经移到子表的字段
			for( int i = 0 ; itemList != null && i < itemList.size() ; i++ ){
				MUIItem item = (MUIItem)itemList.get(i);
				if( item.getMUIItemTypeCon() == 1 ){
					MPropertyItem mPropertyItem = (MPropertyItem)item ;
					if( mPropertyItem.getMUIComponentTypeCon() == 4 ){
						MSubClassItem mSubClassItem = (MSubClassItem)item ;
						if( mSubClassItem.getMSubPropertyItemList() != null ){
							Iterator it = mSubClassItem.getMSubPropertyItemList().iterator() ;
							while( it.hasNext() ){
								MSubPropertyItem mSubPropertyItem = (MSubPropertyItem)it.next();
								mSubPropertyItems.add( mSubPropertyItem.getOid() );
							}
						}
					}
				}
			}
			for( int i = 0 ; itemList != null && i < itemList.size() ; i++ ){
				MUIItem item = (MUIItem)itemList.get(i);
				if( item.getMUIItemTypeCon() == 1 ){
					MPropertyItem mPropertyItem = (MPropertyItem)item ;
					if( 
							//过滤子表对象
							mPropertyItem.getMUIComponentTypeCon() != 4 
							&& mPropertyItem.getMUIComponentTypeCon() != 18  
							//过滤已在子表中的字段
							&& mSubPropertyItems.contains( item.getOid() ) == false ){
						items.add( mPropertyItem );
						//辅助核算行对象额外加入code字段
						if( mPropertyItem.getMProperty() != null &&
								mPropertyItem.getMProperty().getMRelation() != null && mPropertyItem.getMProperty().getMRelation().getMClass() != null ){
							MClass mc = mPropertyItem.getMProperty().getMRelation().getMClass(); 
							if( "CmpAndProAccountLine".equals( mc.getCode() ) || "ProjectAccountLine".equals(mc.getCode())  ){
								String propertyPath = mPropertyItem.getPropertyPath() == null ? 
										mPropertyItem.getMProperty().getCode():mPropertyItem.getPropertyPath();
								MSubPropertyItem ci = new MSubPropertyItem();
								MProperty mp = new MProperty();
								mp.setCode("code");
								ci.setMProperty(mp);
								ci.setPropertyPath( propertyPath + ".code" );
								ci.setWidth( 0 );
								((List) items).add( ci );
							}
						}
					}
				}
			}
		}
		if( items.size() == 0 ){
			//如果相应生命周期视图不存在 则获取默认任意查询
			MQueryScheme scheme = getMQuerySchemeTrue( mClass );
			if( scheme != null && scheme.getMQueryResultList() != null ){
				for( Iterator it = scheme.getMQueryResultList().iterator() ; it.hasNext() ; ){
					MQueryResult result = (MQueryResult)it.next();
					if( result.isDisplay() && result.getMProperty() != null ){
						MSubPropertyItem item = new MSubPropertyItem() ;
						item.setMProperty(result.getMProperty());
						item.setTableSeqNo(Short.valueOf(result.getSeqNum()+""));
						item.setPropertyPath( result.getPropertyPath() );
						((List) items).add( item ) ;
					}
				}
			}
		}
		this.getUIHelper().constructPropertyItem( mClass , items);
		return items ;
	}
	
}
