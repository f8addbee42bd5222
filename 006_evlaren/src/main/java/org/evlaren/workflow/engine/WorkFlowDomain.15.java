package org.evlaren.workflow.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {
	/**
	 * Builds the simulated participator list for a countersign node and marks the data with
	 * toNextNode when nobody is left to sign.
	 */
	private List getPartiForSimulation(WfBizMailVO bizMail,IBfpValueObject currData,WfNode wfNode)throws BfpException{
		// Audit records carry the business data, and the workflow state is read from that data.
		IBfpValueObject bfpValueObject=(currData instanceof WfAuditVO)?((WfAuditVO)currData).getBizData():currData;
		List partSet=new ArrayList();
		if(bizMail==null){//业务邮件对象为空
			return partSet;
		}
		List handledPart=new ArrayList();//已经经过会签的
		WfNode currentNode=(WfNode)bfpValueObject.getAddInfo("currentNode");//取得当前处理节点
		// Current handlers count only when the mail targets the node being processed; otherwise
		// handledPart stays empty.
		if(currentNode!=null && currentNode.getOid().equals(wfNode.getOid())){
			Collection partis=(Collection)bfpValueObject.getAddInfo("currentParti");//当前处理人集合
			if(partis!=null){
				Iterator it=partis.iterator();
				while(it.hasNext()){
					IBfpValueObject p=(IBfpValueObject)it.next();
					if(p instanceof UserVO){
						handledPart.add(p.getOid());
					}else if(p instanceof RoleVO){
						// A role handler is expanded to all of its users, so any member counts as
						// having handled the sign.
						IPermissionAuthorizeDomain permissionDomain=(IPermissionAuthorizeDomain)this.getDomain("permissionAuthorize");
						Collection users=permissionDomain.findUserByRole((RoleVO)p);
						if(users!=null){ //人员存在
							Iterator it2=users.iterator();
							while(it2.hasNext()){  //遍历人员
								IBfpValueObject auth=(IBfpValueObject)it2.next();
								handledPart.add(auth.getOid());//加上人员
							}
						}
					}
				}
			}
		}
		CollectionUtils.unique(handledPart);//去重复
		List list=findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid());//找到未处理的参与人
		List allUnHandledPart=new ArrayList();//所有未经过会签的
		for(int i=0;list!=null && i<list.size();i++){
			List row=(List)list.get(i);
			// The participator OID is read from index 2, so rows with fewer than three columns
			// would fail here. The query always returns seven columns.
			if(row==null || row.size()<=1){
				continue;
			}
			allUnHandledPart.add(row.get(2));//取得参与人OID
		}
		CollectionUtils.unique(allUnHandledPart);

		if(!allUnHandledPart.isEmpty()){//所有未经过会签的情况
			Iterator it=allUnHandledPart.iterator();//看看有没有被处理过的
			while(it.hasNext()){
					Object p=it.next();
					// Keeps only participators who are both pending and in the current handler
					// set; everyone else is dropped before the second query.
					if(!handledPart.contains(p)){//没有被处理过
							it.remove();
					}
			}
			// The second query excludes rows whose participator shares a staff record with a kept
			// OID, or whose parent OID matches such a row. The rows that remain are the pending
			// signers after the current handlers act.
			List unHandledPart=findUnhandledSignParticipator(bfpValueObject.getOid(),wfNode.getOid(),allUnHandledPart);
			Map<String,Set> umap=new LinkedHashMap<String,Set>();
		    int p=0;
		    for(Iterator it2=unHandledPart.iterator();it2.hasNext();){
		    	List row=(List)it2.next();
	      		if(row.get(2)==null)continue;
	      			String pOid=(String)row.get(6);
		    		// A row with no parent OID gets its own counter key ("0", "1", ...) so it
		    		// forms its own group. A real parent OID equal to such a number would share
		    		// that group.
		    		pOid=(pOid==null?String.valueOf(p++):pOid);
		    		Set set=(Set)umap.get(pOid);
		    		if(set==null)set=new LinkedHashSet();
		    		set.add(row);
		    		umap.put(pOid,set);
		    }
		    int i=0;
		    for(Iterator it2=umap.entrySet().iterator();it2.hasNext();){
        		// Entries come back in insertion order, so participators sharing a parent OID get
        		// the same id; for example, parents A, A, B give ids 1, 1, 2.
        		Map.Entry<String,Set> entry=(Map.Entry<String,Set>)it2.next();
        		String pOid=(String)entry.getKey();
        		Set rows=(Set)entry.getValue();
      		    i++;
      		    for(Iterator it3=rows.iterator();it3.hasNext();){
      		    		List row=(List)it3.next();
      		    		String oid=(String)row.get(2);
      		    		UserVO user=(UserVO)this.findByPrimaryKey(new UserVO().getMClassValueObjectCode(),oid);
      		    		WfMailParticipatorVO participatorVO=new WfMailParticipatorVO();
      		    		participatorVO.setCompany(this.getUser().getCompany());
      		    		participatorVO.setOprStatus((short)1);
      		    		participatorVO.setParent(bizMail);
      		    		participatorVO.setType((short)2);
      		    		participatorVO.setWfMailParticipator(user);
      		    		participatorVO.setStatus((short)1);
      		    		participatorVO.setId(i);
      		    		partSet.add(participatorVO);
      		    }
		    }
		    // No remaining signers means the countersign is finished, and the data is flagged to
		    // advance to the next node.
		    if(partSet.isEmpty()){//为空,表示已经全部会签完成
		    	bfpValueObject.setAddInfo("toNextNode","true");
		    }
		}else{ //没有未会签的
				// No pending rows at all also lets the flow advance.
				bfpValueObject.setAddInfo("toNextNode","true");
		}
		// The participator list is passed through addWorkAuthorize, so the list returned can
		// contain more entries than partSet.
		List allPartSet=addWorkAuthorize(bizMail, bfpValueObject, partSet);//添加授权人
		return allPartSet;
	}

	/**
	 * A role participator is stored as one UserVO row per user found for that role. If the role
	 * has no users, nothing is inserted and the method returns without storing a row for the role
	 * itself.
	 */
	public void insertSignParticipator(String srcVoucherOid,String participatorOid,String activityOid,String nodeOid,int sortId,String type,String partParentOid)throws BfpException{
		if(RoleVO.class.getSimpleName().equals(type)){
			String s="select u.foid from tuser u"+
			" left join TPERMISSIONAUTHORIZE p on u.foid=p.entityoid"+
			" left join TPERMISSIONAUTHORIZEROLEREL pr on p.foid=pr.fpermissionauthorizeoid "+
			" left join trole r on r.foid=pr.froleoid"+
			" where p.entitymetavalue='UserVO' and r.foid='"+String.valueOf(participatorOid).replace("'","''")+"'";
			List l=this.getBfpDao().findBySQL(s);
			if(l!=null && l.size()>0){
				for(int i=0;i<l.size();i++){
					List row=(List)l.get(i);
					if(row!=null){
							String oid=(String)row.get(0);
							String sql="insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus,fpartParentOid) values(?,?,?,?,?,?,?,?,?)";
							// Each inserted row gets a new OID; all rows start with status 1,
							// which the queries below treat as unhandled.
							String foid=ObjectIdGenerator.generateId(this.getConnection());//生成OID
							this.getBfpDao().executeBySQL(sql,
							                              foid,
							                              srcVoucherOid,
							                              oid,
							                              activityOid,
							                              nodeOid,
							                              Integer.valueOf(sortId),
														  UserVO.class.getSimpleName(),
							                              Integer.valueOf(1),
							                              partParentOid
							                             );
					}
				}
				return;
			}
		}else{
		String sql="insert into tsignparticipator(foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fType,fStatus,fpartParentOid) values(?,?,?,?,?,?,?,?,?)";
		String foid=ObjectIdGenerator.generateId(this.getConnection());//生成OID
		this.getBfpDao().executeBySQL(sql,
                                    foid,
                                    srcVoucherOid,
                                    participatorOid,
                                    activityOid,
                                    nodeOid,
                                    Integer.valueOf(sortId),
                                    type,
                                    Integer.valueOf(1),
                                    partParentOid
                                    );
		}
	}
	/**
	 * Status 1 means pending and 8 means the node is closed. Rows come back sorted by fSortId as
	 * lists of seven columns, with the participator at index 2 and the parent OID at index 6.
	 */
	public List findUnhandledSignParticipator(String srcVoucherOid,String nodeOid)throws BfpException{
		String sql="select foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fpartParentOid"+
		" from tsignparticipator where fStatus!=8 and fSrcVoucherOid='"+String.valueOf(srcVoucherOid).replace("'","''")+"' and fNode='"+String.valueOf(nodeOid).replace("'","''")+"' and fStatus=1 order by fSortId";
		return this.getBfpDao().findBySQL(sql);
	}

	public List findUnhandledSignParticipator(String srcVoucherOid,String nodeOid,Collection participators)throws BfpException{
			String oids="";
			for(Iterator it=participators.iterator();it.hasNext();){
					oids+="'"+String.valueOf(it.next()).replace("'","''")+"',";
			}
			// An empty participator collection gives an always-false IN clause, so no rows are
			// excluded.
			String s=" 1<>1 ";
			if(StringUtils.isNotEmpty(oids)){
				oids=oids.substring(0,oids.length()-1);
				s="u.foid in ("+oids+")";
			}
			String src=String.valueOf(srcVoucherOid).replace("'","''");
			String sql="select foid,fSrcVoucherOid,fParticipator,fActivity,fNode,fSortId,fpartParentOid"+
			" from tsignparticipator where fStatus!=8 and fSrcVoucherOid='"+src+"' and fNode='"+String.valueOf(nodeOid).replace("'","''")+"' and fStatus=1 "+
			" and foid not in("+
			" select fOid from tsignparticipator a where a.fStatus!=8 and a.fSrcVoucherOid='"+src+"' and ("+
			" a.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where "+s+") "+
			" or a.fpartParentOid in (select b.fpartParentOid from tsignparticipator b where b.fStatus!=8 and b.fSrcVoucherOid='"+src+"' and (b.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where "+s+")))"+
			"))"+
			" order by fSortId";
			return this.getBfpDao().findBySQL(sql);
	}

	/**
	 * Marks as handled (status 0) every pending row of the voucher whose participator shares a
	 * staff record with a given user, together with every row in the same parent group. The
	 * participators collection must not be empty, or the substring below throws.
	 */
	public void setSerialJointlySignHandled(String srcOid,Collection participators,WfBizMailVO mail)throws BfpException{
			String oids="";
			for(Iterator it=participators.iterator();it.hasNext();){
					oids+="'"+String.valueOf(it.next()).replace("'","''")+"',";
			}
			oids=oids.substring(0,oids.length()-1);
			String sql="update tsignparticipator set fstatus=?,fWfBizMail=?,fHandleTime=? where fStatus!=8 and fOid in("+
			" select fOid from tsignparticipator a where a.fStatus!=8 and a.fSrcVoucherOid=? and ("+
			" a.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where u.foid in ("+oids+")) "+
			" or a.fpartParentOid in (select b.fpartParentOid from tsignparticipator b where b.fStatus!=8 and b.fSrcVoucherOid=? and (b.fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid where u.foid in ("+oids+"))))"+
			"))";
			this.getBfpDao().executeBySQL(sql,
			                              Integer.valueOf(0),
                                          mail.getOid(),
                                          new Timestamp(System.currentTimeMillis()),
                                          srcOid,
                                          srcOid

                                          );
			//将节点的所有人员会签完成
			sql="update tsignparticipator set fStatus=8 where fStatus!=8 and fSrcVoucherOid=? and fNode=? and 0=(select count(fOid) from tsignparticipator where fStatus!=8 and fSrcVoucherOid=? and fNode=? and fStatus=?)";
			this.getBfpDao().executeBySQL(sql,
			                              srcOid,
			                              mail.getDestNodeOid(),
			                              srcOid,
			                              mail.getDestNodeOid(),
			                              Integer.valueOf(1)
			                             );
	}

	/**
	 * Handles rows whose participator shares a staff record with a type-2 participator of this
	 * mail. Unlike the serial version, it does not mark sibling rows that share a parent OID.
	 */
	public void setHandledSignParticipator(WfBizMailVO wfBizMail)throws BfpException{
			String sql="update tsignparticipator set fstatus=?,fWfBizMail=?,fHandleTime=? where fStatus!=8 and fSrcVoucherOid=? and fParticipator in (select u0.foid from tuser u0 left join tsyscorestaff s on u0.fstaff=s.toid left join tuser u on u.fstaff=s.toid "+
			" left join TWFMAILPARTICIPATOR part on part.entityOid=u.foid "+
			" where part.type=2 and part.fWfBizMail=? )";
			this.getBfpDao().executeBySQL(sql,
                          	              Integer.valueOf(0),
                                          wfBizMail.getOid(),
                                          new Timestamp(System.currentTimeMillis()),
                                          wfBizMail.getSrcOid(),
                                          wfBizMail.getOid()
                                          );
			//将节点的所有人员会签完成
			sql="update tsignparticipator set fStatus=8 where fStatus!=8 and fSrcVoucherOid=? and fNode=? and 0=(select count(fOid) from tsignparticipator where fStatus!=8 and fSrcVoucherOid=? and fNode=? and fStatus=?)";
			this.getBfpDao().executeBySQL(sql,
			                              wfBizMail.getSrcOid(),
			                              wfBizMail.getDestNodeOid(),
			                              wfBizMail.getSrcOid(),
			                              wfBizMail.getDestNodeOid(),
			                              Integer.valueOf(1)
			                             );
	}
	
}
