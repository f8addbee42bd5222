/*
 * Maintains a tree of rent property types in which each node's struId extends its parent's by four
 * characters, as in parent 0001 and child 00010002. save checks the code and the group company,
 * and for a new node with no chosen position it derives the parent from the code. beforeSave
 * rejects a name already found in tPropertyType. writeValidate applies the position change and
 * rebuilds the slash-joined allName paths, and remove passes the remaining branch nodes to a leaf
 * update. Tree upkeep goes through PropertyTypeDomain helpers called with the RentPropertyTypeVO
 * entity name.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class RentPropertyTypeDomain extends TreeBasicDataDomain implements IRentPropertyTypeDomain {

	
    // The name check runs after the inherited hook and excludes this node's own oid, so re-saving
    // an unchanged record passes; a null company fails on getOid first.
    @Override
	protected void beforeSave(IBfpValueObject valueObject)
	                        throws BfpException {
    	RentPropertyTypeVO vo = (RentPropertyTypeVO)valueObject;
		SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(),vo.getOprStatus(), vo.getCompany().getOid(), null,"RentPropertyTypeVO", vo.getName(),vo.getCode());
		super.beforeSave(valueObject);
		List lists=this.getBfpDao().findBySQL("select foid from tPropertyType where fname='"+escapeLiteral(vo.getName())+"' and foid<>'"+escapeLiteral(vo.getOid())+"'",true);
		// Any match aborts the save with a message that names the duplicate.
		if (lists.size()>0) {
			throw new BfpException("【"+vo.getName()+"】业态已经存在，不能重复!");
		}
	}


	// The blank-code check must come first, because later steps call trim and substring on struId.
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		RentPropertyTypeVO vo = (RentPropertyTypeVO)valueObject;
		if (vo != null) {
			if(StringUtils.isEmpty(vo.getStruId())
					|| StringUtils.isEmpty(vo.getStruId().trim())){
				throw new BfpException("结构码不能为空,请核实！");
			}
			
			if(vo.getCompany() == null){
				throw new BfpException("公司不能为空，请核实！");
			}
			
			// Only a group company may own a rent property type.
			if(vo.getCompany() != null && !vo.getCompany().isGroup()){
				throw new BfpException("公司必须是集团公司,请核实！");
			}

			String struId = vo.getStruId().trim();
			// The parent is derived only when the caller chose neither a target node nor a mode,
			// and only for codes longer than four characters; a four-character code is a root and
			// is saved as given.
			if(StringUtils.isEmpty(vo.getSelectOid())&&StringUtils.isEmpty(vo.getSelectType())){
				if(vo.getCompany()!=null && struId.length() > 4){
					// Mode 2 is the value writeValidate handles by turning the selected node into
					// a non-leaf.
					vo.setSelectType("2");
					String hql = "select vo.oid from RentPropertyTypeVO vo where vo.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"' ";
					// The parent code is struId minus its last four characters, so 000100020003
					// gives 00010002; the search is limited to the same company.
					hql += " and vo.struId='"+escapeLiteral(struId.substring(0, struId.length()-4)) + "' "; 
					List list = this.getBfpDao().findByHQL(hql);
					// No matching parent means the code points nowhere in the tree, so the save
					// stops.
					if(list == null || list.isEmpty()){
						throw new BfpException("数据有问题，请核实！");
					}
					vo.setSelectOid(list.get(0).toString());
		
					// A node created this way always starts as a leaf.
					vo.setLeaf(true);
				}
			}
		}
		// A null vo skips all the checks and goes straight to the base save.
		return super.save(vo);
	}
	
	@Override
	public List save(List valueObjects) throws BfpException {
		return super.save(valueObjects);
	}

	// Runs after the inherited validation and uses the selected node and mode set by the caller or
	// by save.
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		RentPropertyTypeVO vo = (RentPropertyTypeVO)valueObject;
		if(vo != null){
			String struId = vo.getStruId();
			
			if(StringUtils.isNotEmpty(vo.getSelectOid())
					&& StringUtils.isNotEmpty(vo.getSelectType())){
				String type = vo.getSelectType();//选择类型
				String soid = vo.getSelectOid();
				// Mode 2 puts this node under soid, so soid is marked as no longer a leaf.
				if("2".equals(type)){// 新建下级
					this.getBfpDao().updatePropertiesByPrimaryKey("RentPropertyTypeVO", new String[]{"leaf"}, 
							new Object[]{false}, soid);
				}else if("3".equals(type) || "4".equals(type)){//3，向山下延伸，4，增加同级  重新整理结构码
					
					// For modes 3 and 4, the codes around this node's struId are reordered, with
					// this node left out of the reordered set.
					this.getPropertyTypeDomain().updateBeforeOrAfterList("RentPropertyTypeVO", struId, vo.getOid(), type, " and RentPropertyTypeVO.oid!='"+escapeLiteral(vo.getOid()) + "'");
				}
			}
			// allName is the slash-joined path of names from the root of the branch down to the
			// node.
			String allName = "";
			//自己是叶子且具有父节点 取父节点所有名称叠加
			if(vo.isLeaf() && StringUtils.isNotEmpty(struId) && struId.length() > 4){
				// Fetches the non-leaf nodes in the same top-level branch, found by the first four
				// characters of the code. Sorting by struId gives root-to-node order because a
				// prefix sorts first: 0001 A and 00010002 B for node 000100020003 C give A/B/C.
				List l = this.getPropertyTypeDomain().findNextLayer("RentPropertyTypeVO", struId.substring(0, 4), 
						null, " and RentPropertyTypeVO.leaf =false ", true);
				if(CollectionUtils.isNotEmpty(l)){
					CollectionUtils.sort(l, "struId");
					for (Iterator it = l.iterator(); it.hasNext();) {
						RentPropertyTypeVO line  = (RentPropertyTypeVO)it.next();
						if(line.getStruId().length() < struId.length() && struId.startsWith(line.getStruId())){
							allName += line.getName() + "/";
						}
					}
					// If the query returns nothing, allName stays empty and the node is stored
					// with an empty path rather than its own name.
					allName = allName + vo.getName();
				}
				vo.setAllName(allName);
			}else{
				// A non-leaf or root node takes only its own name. Every deeper leaf in its
				// top-level branch then has its stored path rebuilt, since those paths may include
				// this node's name.
				allName = vo.getName();
				vo.setAllName(allName);
				List l = this.getPropertyTypeDomain().findNextLayer("RentPropertyTypeVO", struId.substring(0, 4), 
						null, null, true);
				if(CollectionUtils.isNotEmpty(l)){
					CollectionUtils.sort(l, "struId");
					for (Iterator it = l.iterator(); it.hasNext();) {
						RentPropertyTypeVO line  = (RentPropertyTypeVO)it.next();
						// Only leaves deeper than the root level are rewritten.
						if(line.isLeaf() && StringUtils.isNotEmpty(line.getStruId()) && line.getStruId().length() > 4){
							String allName1 = "";
							List l1= this.getPropertyTypeDomain().findNextLayer("RentPropertyTypeVO", line.getStruId().substring(0, 4), 
									null, " and RentPropertyTypeVO.leaf =false ", true);
							
							if(CollectionUtils.isNotEmpty(l1)){
								CollectionUtils.sort(l1, "struId");
								for (Iterator it2 = l1.iterator(); it2.hasNext();) {
									RentPropertyTypeVO line2  = (RentPropertyTypeVO)it2.next();
									// Only nodes whose codes are shorter prefixes of the leaf's
									// code count as its ancestors.
									if(line2.getStruId().length() < line.getStruId().length()
											&& line.getStruId().startsWith(line2.getStruId())){
										// When the ancestor is the node being saved, its name
										// comes from the object in hand instead of the row just
										// read, so a rename appears in the children's paths.
										if(line2.getStruId().equals(struId)){
											allName1 += allName + "/";
										}else{
											allName1 += line2.getName() + "/";
										}
									}
								}
							}
							// Writes the rebuilt path straight to that row, separately from this
							// node's own save.
							this.getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(), 
									new String[]{"allName"}, new Object[]{allName1 + line.getName()}, line.getOid());
						}
					}
				}
			}
		}
	}
	
	// After the base removal, each remaining non-leaf node goes to updateLeafOrParentLeaf in
	// struId order, ancestors before descendants; nothing happens when none remain.
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		
		List list = null;
		String hql = " from RentPropertyTypeVO RentPropertyTypeVO where 1=1";

		hql += " and RentPropertyTypeVO.leaf=false";
		
		list = this.getBfpDao().findByHQL(hql);
		if(list == null || list.isEmpty()){
			return;
		}
		CollectionUtils.sort(list, "struId");
		RentPropertyTypeVO pt = null;
		for(Iterator it = list.iterator(); it.hasNext(); ){
			pt = (RentPropertyTypeVO)it.next();
			this.getPropertyTypeDomain().updateLeafOrParentLeaf("RentPropertyTypeVO", pt, "");
		}
	}
	
	/** 
	 *Description：得到PropertyType的Domain
	 * @return  PropertyTypeDomain Domain
	 * @throws BfpException
	 */
	private PropertyTypeDomain getPropertyTypeDomain() throws BfpException{
		// Resolved from the PropertyTypeVO class code on every call; its tree helpers are called
		// here with RentPropertyTypeVO as the entity name.
		PropertyTypeDomain domain = (PropertyTypeDomain) this
				.getDomain(new PropertyTypeVO().getMClassCode());
		return domain;
	}

	// Doubles each single quote, so a'b becomes a''b; null stays null.
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
