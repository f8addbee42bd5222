/*
 * Loads and saves a company's purchase settings and keeps a shared per-company cache in
 * PurchaseSettingUtil up to date. findPurchaseSettingByCompany returns the stored setting for a
 * company, or an empty one. save stores the setting, then caches the saved result by company oid.
 * beforeSave checks the node lines: it rejects duplicate names, duplicate non-common steps, and
 * non-common steps that are out of order.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingNodeLineVO;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.constant.PurchaseNodeTypeCon;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 采购设置
 *
 */
public class PurchaseSettingDomain extends HdBasicDataDomain implements IPurchaseSettingDomain {
	
	public static final String FINDPURCHASESETTINGBYCOMPANY = "findPurchaseSettingByCompany";

	/**
	 * A null company or no matching row yields a new empty PurchaseSettingVO, so callers never get
	 * null; when several rows match, the first one returned wins.
	 */
	public PurchaseSettingVO findPurchaseSettingByCompany(CompanyVO company, ProjectVO project) throws BfpException {
		PurchaseSettingVO vo = null;
		if(company == null) {
			return new PurchaseSettingVO();
		}
		String hql = "from PurchaseSettingVO vo where vo.company.oid=?";
		List list = this.getBfpDao().findByHQL(hql, new Object[]{company.getOid()});
		if(list != null && !list.isEmpty() && list.size() > 0) {
			vo = (PurchaseSettingVO)list.get(0);
		} else {
			vo = new PurchaseSettingVO();
		}
		return vo;
	}
	
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		PurchaseSettingVO ps = (PurchaseSettingVO) super.save(valueObject);
		// The cache key is the company oid, so this replaces that company's cached setting; the
		// saved setting must have a company, or this line throws.
		PurchaseSettingUtil.getInstance().getSettingsMap().put(ps.getCompany().getOid(), ps);
		return ps;
	}
	
	/**
	 * 保存前检查
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);
		PurchaseSettingVO vo = (PurchaseSettingVO) valueObject;
		if (vo.getPurchaseSettingNodeLine() != null) {
            Set<String> names = new HashSet<String>();
            List<Short> steps = new ArrayList<Short>();
            Map<Short, String> map = new HashMap<Short, String>();
            // Sorting a copy by index fixes the order in which steps are collected, and the order
            // check below depends on that order.
            List<PurchaseSettingNodeLineVO> lines = new ArrayList<PurchaseSettingNodeLineVO>(vo.getPurchaseSettingNodeLine());
    		CollectionUtils.sort(lines, "index");
            for (Iterator it = lines.iterator(); it.hasNext();) {
				PurchaseSettingNodeLineVO line = (PurchaseSettingNodeLineVO) it.next();
				// 待删除的行不参与检查
				if(line.getOprStatus() == 3) {
					continue;
				}
				// Names are compared with set equality, so two lines that are both unnamed also
				// count as duplicates.
				if(names.contains(line.getName())) {
					throw new BfpException("采购节点名称不能重复，请核实！");
				} else {
					names.add(line.getName());
				}
				// 步骤 1 为通用节点，不参与步骤检查
				if(line.getStep() != 1) {
					if (steps.contains(line.getStep())) {
						throw new BfpException("采购节点步骤不能重复，请核实！");
					} else {
						// steps keeps the lines' index order, and map lets an error message show
						// each step's node name.
						steps.add(line.getStep());
						map.put(line.getStep(), line.getName());
					}
				}
			}
            // Each step's position from PurchaseNodeTypeCon.index must not drop below the previous
            // one; for example, if positions come out as 4 and then 2, the check 2 < 4 throws.
            int prev = -1;
            for (Iterator it = steps.iterator(); it.hasNext();) {
                Short step = (Short) it.next();
                int index = PurchaseNodeTypeCon.index(step);
                if(index < prev) {
                	// Before throwing, the steps are re-sorted by their PurchaseNodeTypeCon
                	// position through an expression string, so the message lists node names in
                	// the required order joined by -->.
                	CollectionUtils.sort(steps, "@" + PurchaseNodeTypeCon.class.getName() + "@index(#this)");
                	String err = "采购节点(非通用节点)必须按顺序排列：";
                	for (int i = 0; i < steps.size(); i++) {
                		if(i > 0) {
                			err += "-->";
                		}
                		err += map.get(steps.get(i));
					}
                	throw new BfpException(err);
                } else {
                	prev = index;
                }
			}
        }
	}
	
}
